/*
 * Empty View and Model interfaces over IView and IModel, adding no calls of their own.
 */
package vip.uptime.b.app.modules.course.contract;

import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface ClassContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
