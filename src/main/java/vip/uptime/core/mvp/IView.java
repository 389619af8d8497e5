/*
 * Defines what a presenter needs from its screen.
 */
package vip.uptime.core.mvp;

import android.app.Activity;

public interface IView {
    void showLoading();

    void stopLoading();

    void showMessage(String message);

    Activity getActivity();
}
