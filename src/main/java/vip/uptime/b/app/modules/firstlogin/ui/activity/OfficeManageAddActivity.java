/*
 * Form for adding a company under the office saved on the device. The company name is required,
 * the manager name and mobile are optional but must be given together, and remarks are free. Valid
 * input is copied into the shared companyAddQo field and sent through the presenter's addCompany.
 * The presenter answers either with onAddSuccess, which posts the object on EventBus and moves to
 * the success screen, or with onRepeatCompany, which asks for an SMS code in a dialog and resends
 * the request marked as confirmed. The isEnableBack intent extra decides whether the back key may
 * close the form.
 */
package vip.uptime.b.app.modules.firstlogin.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.AddCompanyEvent;
import vip.uptime.b.app.modules.firstlogin.contract.OfficeManageAddContract;
import vip.uptime.b.app.modules.firstlogin.di.component.DaggerOfficeManageAddComponent;
import vip.uptime.b.app.modules.firstlogin.di.module.OfficeManageAddModule;
import vip.uptime.b.app.modules.firstlogin.presenter.OfficeManageAddPresenter;
import vip.uptime.b.app.modules.user.model.entity.UserEntity;
import vip.uptime.b.app.modules.user.model.entity.qo.CompanyAddQo;
import vip.uptime.b.app.widget.dialog.RepeatTipsDialog;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DeviceUtils;

public class OfficeManageAddActivity extends BaseToolbarActivity<OfficeManageAddPresenter> implements OfficeManageAddContract.View {

    @BindView(R.id.et_companyName)
    EditText mEtCompanyName;
    @BindView(R.id.et_userName)
    EditText mEtUserName;
    @BindView(R.id.et_userMobile)
    EditText mEtUserMobile;
    @BindView(R.id.et_remaks)
    EditText mEtRemaks;
    @BindView(R.id.tv_officeName)
    TextView tvOfficeName;
    /**
     * Set from the isEnableBack extra; when it is false the back key does nothing.
     */
    private boolean enableBack = true;
    private List<View> views = new ArrayList<>();
    /**
     * One request object is kept for the activity's life. Each submit overwrites its name,
     * remarks, mobile and user name, and onAddSuccess posts this same object.
     */
    private CompanyAddQo companyAddQo = new CompanyAddQo();

    /**
     * Created on the first repeat notice and reused for later ones.
     */
    private RepeatTipsDialog repeatTipsDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerOfficeManageAddComponent.builder().appComponent(appComponent).officeManageAddModule(new OfficeManageAddModule(this)).build().inject(this);
    }

    @Override
    protected void initToolbarHelper() {
        super.initToolbarHelper();
        mActionBarHelper.mTvBack.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_office_manage_add;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // Defaults to true, so an intent without the extra leaves back enabled.
        enableBack = getIntent().getBooleanExtra("isEnableBack", true);

        views.add(mEtCompanyName);
        views.add(mEtUserName);
        views.add(mEtUserMobile);
        views.add(mEtRemaks);

        // Reads the office bean stored on the device under OFFICE_BEAN; when it is absent, the
        // office name label is left unchanged.
        UserEntity.UserOfficeListBean userOfficeListBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(getActivity(), "OFFICE_BEAN");
        if (userOfficeListBean != null) {
            tvOfficeName.setText(userOfficeListBean.getOfficeName());
        }
    }

    @OnClick(R.id.tv_submit)
    void onClickSubmit() {
        submit();
    }

    private void submit() {
        DeviceUtils.hideSoftKeyboard(this, views);
        if (TextUtils.isEmpty(mEtCompanyName.getText().toString().trim())) {
            showMessage("请填写门店名称");
            return;
        }
        // Manager name and mobile are all-or-nothing. Both blank passes. A name with a blank
        // mobile stops with the mobile prompt, and a blank name with a mobile stops with the name
        // prompt.
        if (!TextUtils.isEmpty(mEtUserName.getText().toString().trim()) || !TextUtils.isEmpty(mEtUserMobile.getText().toString().trim())) {
            if (TextUtils.isEmpty(mEtUserName.getText().toString().trim())) {
                showMessage("请填写店长姓名");
                return;
            }
            if (TextUtils.isEmpty(mEtUserMobile.getText().toString().trim())) {
                showMessage("请填写店长手机");
                return;
            }
        }
        // Values are copied only after every check passes, so a rejected submit leaves the earlier
        // request contents as they were.
        companyAddQo.setCompanyName(mEtCompanyName.getText().toString().trim());
        companyAddQo.setRemaks(mEtRemaks.getText().toString().trim());
        companyAddQo.setUserMobile(mEtUserMobile.getText().toString().trim());
        companyAddQo.setUserName(mEtUserName.getText().toString().trim());
        mPresenter.addCompany(companyAddQo);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public void onAddSuccess() {
        // Broadcasts the submitted request object on the default EventBus before this screen
        // leaves.
        EventBus.getDefault().post(new AddCompanyEvent(companyAddQo));
        showMessage("添加成功");
        Intent intent = new Intent(getActivity(), OfficeManageAddSuccessActivity.class);
        // Passing false here makes the success screen skip AppUtils.killAll when its cancel area
        // is used.
        intent.putExtra("isEnableBack", false);
        AppUtils.startActivity(getActivity(), intent);
        finish();
    }

    @Override
    public void onRepeatCompany(final CompanyAddQo companyAddQo, String fuzzySms) {
        // The dialog is built once and reused. Each call refreshes the shown mobile and replaces
        // the confirm listener so it acts on the companyAddQo passed in this time.
        if (repeatTipsDialog == null){
            repeatTipsDialog = new RepeatTipsDialog(getActivity());
        }
        repeatTipsDialog.setMobile(companyAddQo.getUserMobile());
        repeatTipsDialog.setOnConfirmListener(new RepeatTipsDialog.DialogOnConfirmListener() {
            @Override
            public void onConfirm(String smsCode) {
                // Marks the retry as a confirmed repeat carrying the entered SMS code. The same
                // presenter call sends it, so onAddSuccess or onRepeatCompany follows again.
                companyAddQo.setTwiceSure("1");
                companyAddQo.setSmsCode(smsCode);
                mPresenter.addCompany(companyAddQo);
            }
        });
        repeatTipsDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed in both cases: finish runs only when enableBack is true, and otherwise
        // the press is ignored. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (enableBack) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
