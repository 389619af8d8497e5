package vip.uptime.b.app.modules.enroll.contract;

import io.reactivex.Observable;
import vip.uptime.b.app.base.RepeatEntity;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.enroll.model.entity.EnrollEntity;
import vip.uptime.b.app.modules.enroll.model.entity.qo.EnrollAddQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/** Enrolling a student: the form's choices, then the enrolment (or the repeat prompt for a held mobile). */
public interface EnrollContract {
    interface View extends IView {
        void onEnrollSuccess(String id);

        void showEnrollData(ResultData<EnrollEntity> resultData);

        void showRepeatTips(EnrollAddQo request, String fuzzySms);
    }

    interface Model extends IModel {
        Observable<ResultData<EnrollEntity>> loadData(String companyId);

        Observable<ResultData<RepeatEntity>> enroll(EnrollAddQo qo);
    }
}
