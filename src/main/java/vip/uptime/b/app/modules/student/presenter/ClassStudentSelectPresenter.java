/*
 * Presents a class's student list and its class moves and removals. Each method builds the request
 * body, passes it with the model's call to BasePresenter.request, and hands the reply to the view.
 * Listing sends a map holding classId. Changing a class sends the ChangeClassQo as given and
 * branches on the reply's need-sure flag. Removing sends classId together with the list of user
 * ids.
 */
package vip.uptime.b.app.modules.student.presenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.student.contract.model.ClassStudentSelectModel;
import vip.uptime.b.app.modules.student.contract.view.ClassStudentSelectView;
import vip.uptime.b.app.modules.student.model.entity.ClassStudentSelectListEntity;
import vip.uptime.b.app.modules.student.model.entity.TipsEntity;
import vip.uptime.b.app.modules.student.model.entity.qo.ChangeClassQo;
import vip.uptime.core.mvp.BasePresenter;

public class ClassStudentSelectPresenter extends BasePresenter<ClassStudentSelectModel, ClassStudentSelectView> {
    public ClassStudentSelectPresenter(ClassStudentSelectModel model, ClassStudentSelectView rootView) {
        super(model, rootView);
    }

    public void getClassStudentList(String classId) {
        // The map is built fresh for each call, and its key must match the field name the backend
        // reads.
        Map<String, String> body = new HashMap<>();
        body.put("classId", classId);
        request(mModel.getClassStudentList(body), new Consumer<ResultData<ClassStudentSelectListEntity>>() {
            @Override
            public void accept(ResultData<ClassStudentSelectListEntity> resultData) {
                // The whole ResultData goes to the view, not just its data, so the view decides
                // what to do with an empty payload.
                mRootView.showStudentList(resultData);
            }
        });
    }

    /** A move the backend wants confirmed comes back with its tips; else it is done. */
    public void changeClass(final ChangeClassQo qo) {
        request(mModel.changeClass(qo), new Consumer<ResultData<TipsEntity>>() {
            @Override
            public void accept(ResultData<TipsEntity> resultData) {
                // Null data counts as no confirmation needed, so a reply without a body is treated
                // as a finished move.
                if (resultData.getData() != null && resultData.getData().isNeedSure()) {
                    // The same qo goes back to the view so the confirmation can act on exactly the
                    // request the user made.
                    mRootView.showChangeConfirm(qo, resultData.getData().getTips());
                } else {
                    mRootView.onClassChangeSuccess();
                }
            }
        });
    }

    public void removeStudents(String classId, List<String> userIdList) {
        // The values are Objects because userIdList is a List; it is sent as it is, even when
        // empty.
        Map<String, Object> body = new HashMap<>();
        body.put("classId", classId);
        body.put("userIdList", userIdList);
        request(mModel.removeStudents(body), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                // The reply's data is never read; the success callback runs only when request
                // calls this consumer.
                mRootView.onRemoveSuccess();
            }
        });
    }
}
