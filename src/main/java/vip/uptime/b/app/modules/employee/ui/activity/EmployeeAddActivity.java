/*
 * Shows one form that either adds an employee or, when an EmployeeEntity arrives under the intent
 * extra "userObj", edits that employee and lets it be deleted; whether the field employee is null
 * decides the mode throughout. initView fills the input list, sets up the delete dialogs and
 * registers with EventBus. initData fills the form in edit mode, and submit validates the inputs
 * and builds an AddEmployeeQo or EditEmployeeQo for the presenter. The presenter's results come
 * back through the view methods, where each success posts an EmployeeChangedEvent and closes the
 * screen. Country codes come back as a SmsCountryEvent, and the EventBus registration is undone in
 * onDestroy.
 */
package vip.uptime.b.app.modules.employee.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.SmsCountryEvent;
import vip.uptime.b.app.event.EmployeeChangedEvent;
import vip.uptime.b.app.modules.employee.contract.EmployeeAddContract;
import vip.uptime.b.app.modules.employee.di.component.DaggerEmployeeComponent;
import vip.uptime.b.app.modules.employee.di.module.EmployeeActivityModule;
import vip.uptime.b.app.modules.employee.model.entity.EmployeeEntity;
import vip.uptime.b.app.modules.employee.model.entity.qo.AddEmployeeQo;
import vip.uptime.b.app.modules.employee.model.entity.qo.EditEmployeeQo;
import vip.uptime.b.app.modules.employee.presenter.EmployeeAddPresenter;
import vip.uptime.b.app.modules.user.model.entity.SmsCountryEntity;
import vip.uptime.b.app.modules.user.ui.activity.SmsCountryActivity;
import vip.uptime.b.app.utils.AuthenticationUtils;
import vip.uptime.b.app.widget.dialog.ConfirmDeleteDialog;
import vip.uptime.b.app.widget.dialog.DeleteDialog;
import vip.uptime.b.app.widget.dialog.RepeatTipsDialog;
import vip.uptime.b.app.widget.dialog.single.NewSingleDialog;
import vip.uptime.b.app.widget.dialog.single.SingleItemEntity;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DeviceUtils;

/**
 * 添加员工
 */
public class EmployeeAddActivity extends BaseToolbarActivity<EmployeeAddPresenter> implements EmployeeAddContract.EmployeeAddView {
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_emergency_phone)
    EditText mEtEmergencyPhone;
    @BindView(R.id.et_work_type)
    EditText mEtWorkType;   //工作性质
    @BindView(R.id.et_basic_salary)
    EditText mEtBasicSalary;
    @BindView(R.id.et_royalty_rate_percent)
    EditText mEtRoyaltyRatePercent;
    @BindView(R.id.et_remarks)
    EditText mEtRemarks;

    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;

    @BindView(R.id.rb_sex_0)
    RadioButton rbSex0;
    @BindView(R.id.rb_sex_1)
    RadioButton rbSex1;
    @BindView(R.id.ll_basic_salary)
    LinearLayout llBasicSalary;
    @BindView(R.id.view_basic_salary)
    View viewBasicSalary;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_sms_country)
    TextView tvSmsCountry;

    /**
     * Null in add mode. It is set from the intent in initData and not changed afterwards, so it
     * also decides the title, the delete menu and which request submit builds.
     */
    private EmployeeEntity employee;
    private DatePickerDialog birthdayDialog;
    /**
     * Set only by the picker's callback; submit sends a birthday only when this is true.
     */
    private boolean birthdayPicked;
    private NewSingleDialog workTypeDialog;
    /**
     * 输入控件
     */
    private List<View> inputViews = new ArrayList<>();
    private ConfirmDeleteDialog deleteConfirmDialog;
    private DeleteDialog deleteDialog;
    private RepeatTipsDialog repeatTipsDialog;
    /**
     * Holds the moment the activity object was created; the birthday picker uses it as its max
     * date, so no future birthday can be chosen.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Null until a country is picked, or until initData runs in edit mode; while it is null,
     * submit sends area "86".
     */
    private SmsCountryEntity.SmsCountryListBean smsCountry; //国家编号
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the employee component from the app-wide component plus a module that holds this
        // view, then injects into this activity's fields.
        DaggerEmployeeComponent
                .builder()
                .appComponent(appComponent)
                .employeeActivityModule(new EmployeeActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_employee_add;
    }

    @Override
    public void initView() {
        // This list is passed to DeviceUtils.hideSoftKeyboard before the work-type dialog opens
        // and before submitting, so every text field added here is covered.
        inputViews.add(mEtName);
        inputViews.add(mEtMobile);
        inputViews.add(mEtEmergencyPhone);
        inputViews.add(mEtWorkType);
        inputViews.add(mEtBasicSalary);
        inputViews.add(mEtRoyaltyRatePercent);
        inputViews.add(mEtRemarks);
        //删除确认
        deleteConfirmDialog = new ConfirmDeleteDialog(this);
        deleteConfirmDialog.setShowThoroughDelete(true);
        //删除
        deleteDialog = new DeleteDialog(this);
        // Delete takes two steps: choosing delete in the first dialog opens the confirmation, and
        // only its confirm sends the request.
        deleteDialog.setOnSelectedListener(new DeleteDialog.DialogOnSelectedListener() {
            @Override
            public void onDel() {
                deleteConfirmDialog.setOnDialogConfirmListener(new ConfirmDeleteDialog.DialogConfirmListener() {
                    @Override
                    public void onConfirm(boolean isDeleteAll) {
                        // employee is non-null here because the menu item that opens deleteDialog
                        // is only inflated in edit mode; isDeleteAll is sent as "1" when true and
                        // "0" otherwise.
                        mPresenter.deleteEmployee(employee.getEmployeeId(), isDeleteAll ? "1" : "0");
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            }
        });
        //注册事件
        EventBus.getDefault().register(this);
    }




    @Override
    public void initData(Bundle savedInstanceState) {
        //获取传递过来的参数
        if (getIntent().hasExtra("userObj")) {
            employee = (EmployeeEntity)getIntent().getSerializableExtra("userObj");
        }

        if (employee != null) {
            tvTitle.setText("修改员工");
            tvSubmit.setText("确认修改");
            //赋值
            mEtName.setText(employee.getName());
            mEtMobile.setText(employee.getMobile());
            mEtEmergencyPhone.setText(employee.getEmergencyPhone());
            // Work type "1" shows 全职; any other value, null included, shows 兼职, so "2" and "" both
            // give 兼职.
            mEtWorkType.setText("1".equals(employee.getWorkType()) ? "全职" : "兼职");
            mEtBasicSalary.setText(employee.getBasicSalary());
            mEtBasicSalary.setTag(employee.getBasicSalary());
            mEtRoyaltyRatePercent.setText(employee.getRoyaltyRatePercent());
            mEtRemarks.setText(employee.getRemarks());
            mTvBirthday.setText(employee.getBirthday());
            // Shows "+86 " when the employee has no area; an area of "852" shows "+852 ".
            tvSmsCountry.setText("+"+(employee.getArea() == null?"86":employee.getArea())+" ");

            // smsCountry is non-null from here, so submit() sends the stored area (86 when none, as
            // shown) unless another country is picked.
            smsCountry = new SmsCountryEntity.SmsCountryListBean();
            smsCountry.setPhonecode(employee.getArea() == null ? "86" : employee.getArea());

            // Only "男" checks rbSex1; any other value, null included, checks rbSex0, so in edit
            // mode a sex is always selected.
            if ("男".equals(employee.getSex())) {
                rbSex1.setChecked(true);
            } else {
                rbSex0.setChecked(true);
            }
            mEtName.setFocusable(true);
            mEtName.setFocusableInTouchMode(true);
            mEtName.requestFocus();
            // Places the cursor at the end of the loaded name.
            mEtName.setSelection(employee.getName().length());
        }
        // These are added on every initData call; their ids match the "1" and "2" codes used when
        // loading and submitting.
        workTypeItems.add(new SingleItemEntity("1", "全职"));
        workTypeItems.add(new SingleItemEntity("2", "兼职"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete menu appears only for an existing employee when the permission
        // "app:employee:del" is held; otherwise nothing is inflated, but true is still returned.
        if (employee != null && AuthenticationUtils.hasPermission("app:employee:del")) {
            this.getMenuInflater().inflate(R.menu.menu_del, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the delete item is handled here; every other item goes to the base class.
        if (item.getItemId() == R.id.action_del) {
            deleteDialog.show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * 底部集合
     */
    private List<SingleItemEntity> workTypeItems = new ArrayList<>();
    @OnClick(R.id.et_work_type)
    void onClickWorkType() {
        //隐藏软键盘
        DeviceUtils.hideSoftKeyboard(this, inputViews);
        // The dialog is built once and reused; its listener writes the label text, which submit
        // later maps back to a code.
        if (workTypeDialog == null) {
            workTypeDialog = new NewSingleDialog(this, "请选择工作性质");
            workTypeDialog.setData(workTypeItems);
            workTypeDialog.setOnSelectedListener(new NewSingleDialog.DialogOnSelectedListener() {
                @Override
                public void onSelected(SingleItemEntity item) {
                    // An id other than "1" or "2" leaves the field unchanged.
                    if ("2".equals(item.getId())) {
                        mEtWorkType.setText("兼职");
                    } else if ("1".equals(item.getId())) {
                        mEtWorkType.setText("全职");
                    }
                }
            });
        }
        workTypeDialog.showFirstItem();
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
        showMessage("添加成功");
        // Notifies EventBus subscribers before the screen closes.
        EventBus.getDefault().post(new EmployeeChangedEvent());
        finish();
    }

    @Override
    public void onEditSuccess() {
        showMessage("修改成功");
        EventBus.getDefault().post(new EmployeeChangedEvent());
        finish();
    }

    @Override
    public void onDeleteSuccess() {
        showMessage("删除成功！");
        // Uses the TYPE_DELETE variant so subscribers can tell a removal from an add or an edit.
        EventBus.getDefault().post(new EmployeeChangedEvent(EmployeeChangedEvent.TYPE_DELETE));
        finish();
    }

    /**
     * 显示重新验证提示
     */
    @Override
    public void showRepeatTips(final AddEmployeeQo body, String fuzzySms) {
        // One dialog is reused across repeats; the mobile and the listener are set again on each
        // call, so they match the body passed in this time.
        if (repeatTipsDialog == null) {
            repeatTipsDialog = new RepeatTipsDialog(getActivity());
        }
        repeatTipsDialog.setMobile(body.getMobile());
        repeatTipsDialog.setOnConfirmListener(new RepeatTipsDialog.DialogOnConfirmListener() {
            @Override
            public void onConfirm(String code) {
                // Marks the same request as confirmed, attaches the entered code and sends it
                // again through addEmployee; the body object is reused, so all earlier fields stay
                // as they were.
                body.setTwiceSure("1");
                body.setSmsCode(code);
                mPresenter.addEmployee(body);
            }
        });

        repeatTipsDialog.show();
    }

    /**
     * 生日输入
     */
    @OnClick(R.id.tv_birthday)
    void onClickSelectBirthday() {
        // Built once and opens on 1 January 2000 the first time; later shows keep the last chosen
        // date.
        if (birthdayDialog == null) {
            birthdayDialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // DatePicker months are zero-based, hence the +1, and there is no zero
                    // padding, so 5 March 1990 shows "1990-3-5".
                    mTvBirthday.setText(view.getYear() + "-" + (view.getMonth() + 1) + "-" + view.getDayOfMonth());
                    birthdayPicked = true;
                }
            }, 2000, Calendar.JANUARY, 1);
            try {
                birthdayDialog.getDatePicker().setMaxDate(calendar.getTime().getTime());
                birthdayDialog.setTitle(null);
            } catch (Exception e) {
            }
        }
        birthdayDialog.show();
    }

    /**
     * 提交
     */
    private void submit() {
        //隐藏软键盘
        DeviceUtils.hideSoftKeyboard(this, inputViews);

        //姓名
        if (TextUtils.isEmpty(mEtName.getText())) {
            // Checks run in the order name, mobile, sex; the first one that fails shows its
            // message and stops, so no request is sent. Other fields are sent as typed, even when
            // empty.
            showMessage("请输入姓名");
            return;
        }
        //手机号码
        if (TextUtils.isEmpty(mEtMobile.getText())) {
            showMessage("请输入手机号码");
            return;
        }
        //性别
        if (!rbSex1.isChecked() && !rbSex0.isChecked()) {
            showMessage("请选择性别");
            return;
        }



        // The stamp comes only from the picker, so it stays null unless a date was set in it on
        // this screen. The text in mTvBirthday is never parsed.
        String birthdayStamp = null;
        if (birthdayPicked && birthdayDialog != null && birthdayDialog.getDatePicker() != null) {
            int year = birthdayDialog.getDatePicker().getYear();
            // The +1 here and the -1 below cancel out, so MONTH receives the picker's zero-based
            // month unchanged.
            int month = birthdayDialog.getDatePicker().getMonth() + 1;
            int day = birthdayDialog.getDatePicker().getDayOfMonth();

            // Starts from the current date and time and replaces only the date parts, so the stamp
            // keeps the current time of day; picking 5 March 1990 at 14:30 gives the epoch
            // milliseconds of 1990-03-05 14:30 in the device's time zone.
            GregorianCalendar gregorianCalendar = new GregorianCalendar();
            gregorianCalendar.set(Calendar.YEAR, year);
            gregorianCalendar.set(Calendar.MONTH, month - 1);
            gregorianCalendar.set(Calendar.DAY_OF_MONTH, day);
            birthdayStamp = String.valueOf(gregorianCalendar.getTimeInMillis());
        }
        //修改 用户
        if (employee != null) {
            // The edit request carries the employee id and sends every form field again, including
            // a null birthday when no date was picked.
            EditEmployeeQo qo = new EditEmployeeQo();
            //员工ID
            qo.setEmployeeId(employee.getEmployeeId());
            //基本信息
            qo.setBasicSalary(mEtBasicSalary.getText().toString());
            qo.setEmergencyPhone(mEtEmergencyPhone.getText().toString());
            qo.setMobile(mEtMobile.getText().toString());
            qo.setName(mEtName.getText().toString());
            qo.setBirthday(birthdayStamp);
            qo.setArea(smsCountry==null?"86":smsCountry.getPhonecode());
            qo.setSex(rbSex1.isChecked() ? "男" : "女");
            qo.setRemarks(mEtRemarks.getText().toString());
            //其他
            qo.setRoyaltyRatePercent(mEtRoyaltyRatePercent.getText().toString());
            // Only the exact label 全职 maps to "1"; 兼职 or an empty field both map to "2".
            qo.setWorkType("全职".equals(mEtWorkType.getText().toString()) ? "1" : "2");
            //所属门店
            String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
            // The stored company id is attached only when present; otherwise that field of the
            // request is left unset.
            if (companyId != null) {
                qo.setCompanyId(companyId);
            }
            mPresenter.editEmployee(qo);
        } else { //添加用户
            // Holds the same fields as the edit request except the employee id.
            AddEmployeeQo qo = new AddEmployeeQo();
            //基本信息
            qo.setBasicSalary(mEtBasicSalary.getText().toString());
            qo.setEmergencyPhone(mEtEmergencyPhone.getText().toString());
            qo.setMobile(mEtMobile.getText().toString());
            qo.setName(mEtName.getText().toString());
            qo.setRemarks(mEtRemarks.getText().toString());
            qo.setBirthday(birthdayStamp);
            qo.setArea(smsCountry==null?"86":smsCountry.getPhonecode());
            qo.setSex(rbSex1.isChecked() ? "男" : "女");
            //其他
            qo.setRoyaltyRatePercent(mEtRoyaltyRatePercent.getText().toString());
            qo.setWorkType("全职".equals(mEtWorkType.getText().toString()) ? "1" : "2");

            //所属门店
            String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
            if (companyId != null) {
                qo.setCompanyId(companyId);
            }

            mPresenter.addEmployee(qo);
        }

    }

    @OnClick(R.id.tv_submit)
    void onclickSubmit() {
        submit();
    }

    @OnClick(R.id.tv_sms_country)
    void onClickSmsCountry() { //选择国家
        // Opens the country list; the choice is received by onMessageEvent when a SmsCountryEvent
        // is posted.
        AppUtils.startActivity(this, SmsCountryActivity.class);
    }

    /**
     * Runs on the main thread because it updates tvSmsCountry; an event with a null country is
     * ignored, so the previous choice stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SmsCountryEvent event) {
        //更新
        if (event.getSmsCountry() != null) {
            smsCountry = event.getSmsCountry();
            tvSmsCountry.setText("+"+smsCountry.getPhonecode()+" ");
        }
    }
    @Override
    public void onDestroy() {
        // Matches the register call in initView.
        super.onDestroy();
        //注销
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Activity getActivity() {
        // Returns this so the AppUtils and DataHelper calls get the activity as their context.
        return this;
    }
}
