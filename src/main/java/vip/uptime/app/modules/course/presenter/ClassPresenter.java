/*
 * Links the class screen's model and view through BasePresenter and adds no requests of its own.
 */
package vip.uptime.app.modules.course.presenter;

import vip.uptime.b.app.modules.course.contract.ClassContract;
import vip.uptime.core.mvp.BasePresenter;

public class ClassPresenter extends BasePresenter<ClassContract.Model, ClassContract.View> {
    public ClassPresenter(ClassContract.Model model, ClassContract.View rootView) {
        super(model, rootView);
    }
}
