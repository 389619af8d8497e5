/*
 * Drives a card's detail page. Each action builds a string map with the body helper, or sends a qo
 * object, through BasePresenter.request, and calls one view method on success. The stop and
 * cancel-stop replies carry the card, and its new end date is passed to the view. The four
 * confirmable actions (add course, select class, change class, change course) share needSure: when
 * it is true the view gets the original qo with the tips, otherwise its success callback.
 */
package vip.uptime.b.app.modules.student.presenter;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.course.model.entity.CourseEntity;
import vip.uptime.b.app.modules.student.contract.StudentSetmealDetailsContract;
import vip.uptime.b.app.modules.student.model.entity.StudentCardDetaileEntity;
import vip.uptime.b.app.modules.student.model.entity.StudentDetailsEntity;
import vip.uptime.b.app.modules.student.model.entity.TipsEntity;
import vip.uptime.b.app.modules.student.model.entity.qo.SetmealAddCourseQo;
import vip.uptime.b.app.modules.student.model.entity.qo.SetmealChangeClassQo;
import vip.uptime.b.app.modules.student.model.entity.qo.SetmealChangeCourseQo;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;

/**
 * A card's page. The course and class changes come back with tips when the backend wants them
 * confirmed first (the view resubmits with sure "1").
 */
public class StudentSetmealDetailsPresenter extends BasePresenter<StudentSetmealDetailsContract.Model, StudentSetmealDetailsContract.View> {
    public StudentSetmealDetailsPresenter(StudentSetmealDetailsContract.Model model, StudentSetmealDetailsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Turns alternating key and value arguments into a map; for example, body("a","1","b","2")
     * gives {a=1, b=2}. An odd count throws ArrayIndexOutOfBoundsException when it reads the value
     * after the last key, a repeated key keeps the later value, and null values are stored as
     * null.
     */
    private static Map<String, String> body(String... keysAndValues) {
        Map<String, String> body = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) body.put(keysAndValues[i], keysAndValues[i + 1]);
        return body;
    }

    /** The card's courses, then the store's courses with their classes (for adding and changing). */
    public void loadCardDetail(String stuGroupId) {
        // The card detail and the course list are two separate requests, each with its own view
        // callback, and neither reads the other's result.
        request(mModel.getCardDetail(body("stuGroupId", stuGroupId)), new Consumer<ResultData<StudentCardDetaileEntity>>() {
            @Override
            public void accept(ResultData<StudentCardDetaileEntity> resultData) {
                mRootView.showCardDetail(resultData.getData());
            }
        });
        // The store is the COMPANY_ID value, read through the view's activity each time the page
        // loads.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        // Unlike every other call in this class, this one passes an extra false argument to
        // request.
        request(mModel.getCourseList(body("companyId", companyId)), false, new Consumer<ResultData<PageData<CourseEntity>>>() {
            @Override
            public void accept(ResultData<PageData<CourseEntity>> resultData) {
                mRootView.showCourses(resultData.getData());
            }
        });
    }

    /** The backend moves the end date on by the stopped days and answers with the card. */
    public void stopCard(final String stopEndDate, final String stopStartDate, String stuGroupId, String endDate) {
        // The parameters run stop end date first, then stop start date, so callers must keep that
        // order; the map itself is keyed by name.
        request(mModel.stopCard(body("stuGroupId", stuGroupId, "stopStartDate", stopStartDate, "stopEndDate", stopEndDate, "endDate", endDate)),
                new Consumer<ResultData<StudentDetailsEntity.CardListBean>>() {
                    @Override
                    public void accept(ResultData<StudentDetailsEntity.CardListBean> resultData) {
                        // The view gets the caller's two stop dates back unchanged, plus the end
                        // date taken from the card in the backend's reply.
                        mRootView.onStopCardSuccess(stopEndDate, stopStartDate, resultData.getData().getEndDate());
                    }
                });
    }

    /** endDate is not sent: the backend moves the end date back and answers with the card. */
    public void cancelStopCard(String endDate, String stuGroupId) {
        request(mModel.cancelStopCard(body("stuGroupId", stuGroupId)), new Consumer<ResultData<StudentDetailsEntity.CardListBean>>() {
            @Override
            public void accept(ResultData<StudentDetailsEntity.CardListBean> resultData) {
                // Only the restored end date is read from the returned card.
                mRootView.onCancelStopSuccess(resultData.getData().getEndDate());
            }
        });
    }

    /** endDate "0": closed today. */
    public void refundCard(String endDate, String stuGroupId) {
        // endDate is sent exactly as given, so the caller chooses between "0" and an actual date.
        request(mModel.refundCard(body("stuGroupId", stuGroupId, "endDate", endDate)), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                mRootView.onCardRefunded();
            }
        });
    }

    public void deleteCard(String stuGroupId) {
        request(mModel.deleteCard(body("stuGroupId", stuGroupId)), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                mRootView.onCardDeleted();
            }
        });
    }

    public void dropCourse(String studentId, String stuGroupId) {
        // Only the student id and the card id are sent; the reply's data is ignored.
        request(mModel.dropCourse(body("studentId", studentId, "stuGroupId", stuGroupId)), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                mRootView.onDropCourseSuccess();
            }
        });
    }

    public void addCourse(final SetmealAddCourseQo qo) {
        request(mModel.addCourse(qo), new Consumer<ResultData<TipsEntity>>() {
            @Override
            public void accept(ResultData<TipsEntity> resultData) {
                // When confirmation is needed, the unchanged qo and the tips go to the confirm
                // method so it can be resubmitted; otherwise the view hears of success.
                if (needSure(resultData)) mRootView.confirmAddCourse(qo, resultData.getData().getTips());
                else mRootView.onAddCourseSuccess();
            }
        });
    }

    /**
     * Uses the same qo type as changeClass but a different model call and view callbacks; the
     * caller, not this method, chooses which of the two to use.
     */
    public void selectClass(final SetmealChangeClassQo qo) {
        request(mModel.selectClass(qo), new Consumer<ResultData<TipsEntity>>() {
            @Override
            public void accept(ResultData<TipsEntity> resultData) {
                if (needSure(resultData)) mRootView.confirmSelectClass(qo, resultData.getData().getTips());
                else mRootView.onSelectClassSuccess();
            }
        });
    }

    public void changeClass(final SetmealChangeClassQo qo) {
        request(mModel.changeClass(qo), new Consumer<ResultData<TipsEntity>>() {
            @Override
            public void accept(ResultData<TipsEntity> resultData) {
                // The branching is the same as in addCourse; only the model call and the two view
                // methods differ.
                if (needSure(resultData)) mRootView.confirmChangeClass(qo, resultData.getData().getTips());
                else mRootView.onChangeClassSuccess();
            }
        });
    }

    public void changeCourse(final SetmealChangeCourseQo qo) {
        request(mModel.changeCourse(qo), new Consumer<ResultData<TipsEntity>>() {
            @Override
            public void accept(ResultData<TipsEntity> resultData) {
                // On confirmation the view gets this course-change qo back to resubmit after the
                // user agrees.
                if (needSure(resultData)) mRootView.confirmChangeCourse(qo, resultData.getData().getTips());
                else mRootView.onChangeCourseSuccess();
            }
        });
    }

    /**
     * Missing data reads as no confirmation needed: a reply with no data and one whose
     * isNeedSure() is false both lead to the success callback.
     */
    private static boolean needSure(ResultData<TipsEntity> resultData) {
        return resultData.getData() != null && resultData.getData().isNeedSure();
    }
}
