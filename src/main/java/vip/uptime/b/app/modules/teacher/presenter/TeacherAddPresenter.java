/*
 * Presenter of the teacher form. It fetches the store's courses and sends create, edit and delete
 * requests through the model, routing each response to a view callback. Add and edit can end in a
 * prompt instead of success. In that case the same qo object goes back to the view, which can fill
 * in the answer and call the same method again. request from BasePresenter subscribes to each
 * observable and hands the ResultData to the consumer given here.
 */
package vip.uptime.b.app.modules.teacher.presenter;

import android.text.TextUtils;

import java.util.List;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.RepeatEntity;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.teacher.contract.TeacherAddContract;
import vip.uptime.b.app.modules.teacher.model.entity.CourseEntity;
import vip.uptime.b.app.modules.teacher.model.entity.qo.TeacheAddQo;
import vip.uptime.b.app.modules.teacher.model.entity.qo.TeacheEditQo;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;

public class TeacherAddPresenter extends BasePresenter<TeacherAddContract.Model, TeacherAddContract.TeacherAddView> {
    public TeacherAddPresenter(TeacherAddContract.Model model, TeacherAddContract.TeacherAddView rootView) {
        super(model, rootView);
    }

    /** The courses of the current store. */
    public void loadCourseList() {
        // The store id is read through DataHelper under "COMPANY_ID" on every call, so a changed
        // store applies to the next load.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        request(mModel.loadCourseList(companyId), new Consumer<ResultData<List<CourseEntity>>>() {
            @Override
            public void accept(ResultData<List<CourseEntity>> resultData) {
                // The list goes to the view unchanged; a null list is passed on as null.
                mRootView.showCourseList(resultData.getData());
            }
        });
    }

    /** A mobile the store already holds comes back as a repeat: the SMS code sent to it confirms the resubmit. */
    public void addTeacher(final TeacheAddQo qo) {
        request(mModel.addTeacher(qo), new Consumer<ResultData<RepeatEntity>>() {
            @Override
            public void accept(ResultData<RepeatEntity> resultData) {
                // Null data counts as no repeat, so a success without a body goes straight to
                // onAddSuccess.
                if (resultData.getData() != null && resultData.getData().isRepeat()) {
                    // The same qo goes back with getFuzzySms passed through untouched, so the view
                    // can set twiceSure and smsCode on it and call addTeacher again.
                    mRootView.showRepeatTips(qo, resultData.getData().getFuzzySms());
                    return;
                }
                mRootView.onAddSuccess();
            }
        });
    }

    /** Dropping a course the teacher still has lessons of asks first whether those lessons go (deleteSure). */
    public void editTeacher(final TeacheEditQo qo) {
        request(mModel.editTeacher(qo), new Consumer<ResultData<String>>() {
            @Override
            public void accept(ResultData<String> resultData) {
                // Any non-empty string in data is the backend's question about lessons still to
                // come; null or "" means the edit is finished.
                if (!TextUtils.isEmpty(resultData.getData())) {
                    // The view gets the message and the same qo, so it can set deleteSure and
                    // resubmit through editTeacher.
                    mRootView.showDeleteConfirm(qo, resultData.getData());
                    return;
                }
                mRootView.onEditSuccess();
            }
        });
    }

    /**
     * isDeleteAll goes to the model untouched. The response body is not read, so every result
     * handed to this consumer ends in onDeleteSuccess.
     */
    public void deleteTeacher(String teacherId, String isDeleteAll) {
        request(mModel.deleteTeacher(teacherId, isDeleteAll), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                mRootView.onDeleteSuccess();
            }
        });
    }
}
