/*
 * Collects a classroom name, a capacity and remarks, checks that the first two are not blank, and
 * hands the trimmed values to the presenter's addClassroom. mPresenter is filled by the Dagger
 * injection in setupActivityComponent, so submit relies on that having run. The presenter reports
 * back through the contract view: showLoading and stopLoading drive a progress dialog, showMessage
 * shows text, and onAddSuccess moves on to the success screen. Cancel goes back to MainActivity
 * instead.
 */
package vip.uptime.b.app.modules.firstlogin.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.firstlogin.contract.ClassroomAddContract;
import vip.uptime.b.app.modules.firstlogin.di.component.DaggerClassroomAddComponent;
import vip.uptime.b.app.modules.firstlogin.di.module.ClassroomAddModule;
import vip.uptime.b.app.modules.firstlogin.presenter.ClassroomAddPresenter;
import vip.uptime.b.app.modules.welcome.ui.activity.MainActivity;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DeviceUtils;

public class ClassroomAddActivity extends BaseToolbarActivity<ClassroomAddPresenter> implements ClassroomAddContract.View {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_remaks)
    EditText mEtRemaks;
    /**
     * Filled in initView with the three edit fields so submit can hide the soft keyboard for
     * whichever one has focus.
     */
    private List<View> views = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerClassroomAddComponent.builder().appComponent(appComponent).classroomAddModule(new ClassroomAddModule(this)).build().inject(this);
    }

    @Override
    protected void initToolbarHelper() {
        super.initToolbarHelper();
        // Hides the toolbar's back text view on this screen.
        mActionBarHelper.mTvBack.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_classroom_add;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        views.add(etName);
        views.add(etNum);
        views.add(mEtRemaks);
    }

    @OnClick(R.id.tv_submit)
    void onClickSubmit() {
        submit();
    }

    @OnClick(R.id.tv_cancel)
    void onClickCancel() {
        // MainActivity is opened and this screen finished, so the form is not left on the back
        // stack.
        AppUtils.startActivity(this, MainActivity.class);
        finish();
    }

    private void submit() {
        // The keyboard is hidden first so it is gone even when validation stops early.
        DeviceUtils.hideSoftKeyboard(this, views);
        // A blank or whitespace-only name stops here with a prompt; for example "  " trims to ""
        // and fails. Remarks are never checked and may be empty.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            showMessage("请输入教室名称");
            return;
        }
        if (TextUtils.isEmpty(etNum.getText().toString().trim())) {
            showMessage("请输入容纳人数");
            return;
        }
        // Each value is trimmed again here, and capacity is passed on as text without being parsed
        // to a number.
        mPresenter.addClassroom(etName.getText().toString().trim(), etNum.getText().toString().trim(), mEtRemaks.getText().toString().trim());
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onAddSuccess() {
        showMessage("添加成功");
        // The success screen replaces this one, and finish keeps the filled form off the back
        // stack.
        AppUtils.startActivity(this, ClassroomAddSuccessActivity.class);
        finish();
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
}
