/*
 * Saves a new course. It builds a body from the store id, the name and the course's classes, sends
 * it through BasePresenter's request, and tells the view once the save's consumer runs.
 */
package vip.uptime.app.modules.course.presenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.course.contract.CourseEditContract;
import vip.uptime.b.app.modules.course.model.entity.CouseClassEntity;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;

public class CourseEditPresenter extends BasePresenter<CourseEditContract.Model, CourseEditContract.View> {
    public CourseEditPresenter(CourseEditContract.Model model, CourseEditContract.View rootView) {
        super(model, rootView);
    }

    /** Saves a new course of the current store with its classes. */
    public void addCourse(String name, List<CouseClassEntity> classList) {
        // The values are Objects because classList is a list, not a string.
        Map<String, Object> body = new HashMap<>();
        // The store id is read with DataHelper under the key COMPANY_ID, so it must have been
        // stored there before a course is added.
        body.put("companyId", DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID"));
        body.put("name", name);
        body.put("classList", classList);
        request(mModel.addCourse(body), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                // The reply's data is not read; a reply reaching this consumer is enough to report
                // the save.
                mRootView.onSaveSuccess();
            }
        });
    }
}
