/*
 * SetmealEditPresenter sends one StudentEditSetmealQo through editStudentSetmeal and hands that
 * same object to onSaveSuccess. SetmealEditModule supplies StudentModel as the model.
 */
package vip.uptime.b.app.modules.setmeal.contract;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.setmeal.model.entity.qo.StudentEditSetmealQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/** Editing a student's card. */
public interface SetmealEditContract {
    interface SetmealEditView extends IView {
        void onSaveSuccess(StudentEditSetmealQo qo);
    }

    interface SetmealEditModel extends IModel {
        Observable<ResultData<Object>> editStudentSetmeal(StudentEditSetmealQo qo);
    }
}
