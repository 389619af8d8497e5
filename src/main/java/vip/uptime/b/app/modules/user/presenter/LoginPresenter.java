/*
 * Runs the model's login call and, on success, saves the session to device storage in this order:
 * user, first office, first store if there is one, then the login flag. It then tells the view
 * where to go. The saved keys are what UserHelper and later screens read back.
 */
package vip.uptime.b.app.modules.user.presenter;

import android.app.Activity;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.user.contract.LoginContract;
import vip.uptime.b.app.modules.user.model.entity.UserEntity;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;

public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Stores the session: the user, its first office and that office's first store. Like the
     * welcome screen, an office admin with no store goes on to add one.
     */
    public void login(String mobile, String password) {
        request(mModel.login(mobile, password), new Consumer<ResultData<UserEntity>>() {
            @Override
            public void accept(ResultData<UserEntity> resultData) {
                // The activity is needed as the context for every save below.
                Activity activity = mRootView.getActivity();
                UserEntity user = resultData.getData();
                DataHelper.saveDeviceData(activity, "KEY_USER_BEAN", user);
                // Expects at least one office in the response; the first becomes the current
                // office.
                UserEntity.UserOfficeListBean office = user.getUserOfficeList().get(0);
                DataHelper.saveDeviceData(activity, "OFFICE_BEAN", office);
                // A null list and an empty list both count as having no store.
                boolean hasCompany = office.getCompanyList() != null && !office.getCompanyList().isEmpty();
                if (hasCompany) {
                    UserEntity.UserOfficeListBean.CompanyListBean company = office.getCompanyList().get(0);
                    DataHelper.saveDeviceData(activity, "COMPANY_BEAN", company);
                    // The store id is also kept as a plain string under COMPANY_ID.
                    DataHelper.setStringSF(activity, "COMPANY_ID", company.getCompanyId());
                }
                // Set only after the user and office have been saved.
                DataHelper.setStringSF(activity, "LOGIN_STATE", "Successful");
                // Goes to the main screen unless the user is an office admin without a store. For
                // example, an admin with no stores gives false, while a non-admin with no stores
                // still gives true.
                mRootView.onLoginSuccess(hasCompany || !user.isOfficeAdmin());
            }
        });
    }
}
