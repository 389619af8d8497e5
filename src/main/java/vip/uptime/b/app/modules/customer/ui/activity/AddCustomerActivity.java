/*
 * Collects four fields from its layout and stops at the first required one that is missing.
 * Otherwise it hands all four trimmed values to AddCustomerPresenter, and the screen closes only
 * after onAddSuccess.
 */
package vip.uptime.b.app.modules.customer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.customer.contract.AddCustomerContract;
import vip.uptime.b.app.modules.customer.di.component.DaggerAddCustomerComponent;
import vip.uptime.b.app.modules.customer.di.module.AddCustomerModule;
import vip.uptime.b.app.modules.customer.presenter.AddCustomerPresenter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;

/** Registers a customer (from the empty import list): name and mobile required, emergency phone and remarks. */
public class AddCustomerActivity extends BaseToolbarActivity<AddCustomerPresenter> implements AddCustomerContract.View {
    private EditText etName;
    private EditText etMobile;
    private EditText etEmergencyPhone;
    private EditText etRemarks;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAddCustomerComponent.builder().appComponent(appComponent).addCustomerModule(new AddCustomerModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_customer;
    }

    @Override
    public void initView() {
        etName = findViewById(R.id.et_name);
        // In the layout, the mobile field's id is et_phone.
        etMobile = findViewById(R.id.et_phone);
        etEmergencyPhone = findViewById(R.id.et_emergency_phone);
        etRemarks = findViewById(R.id.et_remarks);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed before they are checked, so spaces alone count as empty.
                String name = etName.getText().toString().trim();
                String mobile = etMobile.getText().toString().trim();
                // Name is checked first, so when both are blank only the name prompt shows.
                // Example: name "" and mobile "" gives 请输入客户姓名, and nothing is sent.
                if (TextUtils.isEmpty(name)) {
                    showMessage("请输入客户姓名");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    showMessage("请输入手机号");
                    return;
                }
                // The optional fields are trimmed but never checked, and may go out as empty
                // strings.
                mPresenter.addCustomer(name, mobile, etEmergencyPhone.getText().toString().trim(), etRemarks.getText().toString().trim());
            }
        });
    }

    /**
     * Nothing to load: the form starts empty and no intent extras are read.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onAddSuccess() {
        // Toast, then finish; the screen stays open until the presenter calls this.
        showMessage("添加成功");
        finish();
    }
}
