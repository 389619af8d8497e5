/*
 * Pairs the teacher list view, which receives the loaded list, with the model that fetches it for
 * a company id as an Observable; TeacherListModule and TeacherListModel supply both.
 */
package vip.uptime.b.app.modules.teacher.contract;

import java.util.List;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.teacher.model.entity.TeacherListEntity;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/** The store's teachers. */
public interface TeacherListContract {
    interface View extends IView {
        void showTeacherList(List<TeacherListEntity> teachers);
    }

    interface Model extends IModel {
        Observable<ResultData<List<TeacherListEntity>>> loadTeacherList(String companyId);
    }
}
