/*
 * Loads the course list of the current store. It puts the store id into the body, sends it through
 * BasePresenter's request, and gives the view the items of the returned page.
 */
package vip.uptime.app.modules.course.presenter;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.course.contract.CourseContract;
import vip.uptime.b.app.modules.course.model.entity.CourseEntity;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;

public class CoursePresenter extends BasePresenter<CourseContract.Model, CourseContract.View> {
    public CoursePresenter(CourseContract.Model model, CourseContract.View rootView) {
        super(model, rootView);
    }

    /** The current store's courses with their classes. */
    public void loadCourseList() {
        Map<String, String> body = new HashMap<>();
        // The same COMPANY_ID value that CourseEditPresenter sends, read through DataHelper from
        // the activity.
        body.put("companyId", DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID"));
        request(mModel.getCourseList(body), new Consumer<ResultData<PageData<CourseEntity>>>() {
            @Override
            public void accept(ResultData<PageData<CourseEntity>> resultData) {
                // Only the page's list goes to the view; the page, pageSize and total are dropped.
                mRootView.showCourseList(resultData.getData().getList());
            }
        });
    }
}
