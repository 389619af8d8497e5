/*
 * Edits the booking settings of a timetable entry: whether booking is open, when it opens and
 * closes, cancellation limits, minimum and maximum head count, and which students may book.
 * initView reads the starting values from the intent and registers on the EventBus. initData fills
 * the screen from a YueBean taken from the intent, else from device storage, else a new empty one.
 * Each limit row opens AppointmentRestrictionActivity, and its AppointmentRestrictionEvent is
 * written back into the shared yueBean. On submit, with no scheduleId the open status is posted as
 * a YueOpenEvent and the screen closes; otherwise the user confirms and the presenter saves,
 * ending in onAppointmentSaved.
 */
package vip.uptime.b.app.modules.timetable.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.AppointmentRestrictionEvent;
import vip.uptime.b.app.event.AppointmentStatusEvent;
import vip.uptime.b.app.event.CourseChangeResultEvent;
import vip.uptime.b.app.event.YueOpenEvent;
import vip.uptime.b.app.modules.timetable.contract.AppointmentContract;
import vip.uptime.b.app.modules.timetable.di.component.AppointmentComponent;
import vip.uptime.b.app.modules.timetable.di.module.AppointmentModule;
import vip.uptime.b.app.modules.timetable.model.entity.qo.AppointmentEditQo;
import vip.uptime.b.app.modules.timetable.model.entity.qo.TimetableAddQo;
import vip.uptime.b.app.modules.timetable.presenter.AppointmentPresenter;
import vip.uptime.b.app.widget.dialog.single.NewSingleDialog;
import vip.uptime.b.app.widget.dialog.single.SingleItemEntity;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DateUtils;

public class AppointmentActivity extends BaseToolbarActivity<AppointmentPresenter> implements AppointmentContract.View {
    /**
     * Key under which DataHelper keeps the YueBean on the device; initData reads it and both
     * submit paths write it.
     */
    public static String KEY_APPOINTMENT_BEAN = "KEY_APPONTMENT_BEAN";
    /**
     * "1" means booking is open and any other value is treated as closed; it comes from the intent
     * and is rewritten from the switch on submit.
     */
    private String openStatus;
    /**
     * Empty or null means the settings belong to a course not yet saved, so submit hands them back
     * by event instead of calling the presenter.
     */
    private String scheduleId;
    /**
     * Built on the first tap and reused afterwards, so its item list and listener are set only
     * once.
     */
    private NewSingleDialog scopeDialog;
    private List<SingleItemEntity> scopeItems = new ArrayList<>();
    /**
     * Lesson date as yyyy-MM-dd; used only in the confirmation message, where it is parsed with a
     * zero time appended.
     */
    private String startDate;
    @BindView(R.id.ll_advanced_settings)
    LinearLayout llAdvancedSettings;
    @BindView(R.id.et_MaxPeople)
    EditText etMaxPeople;
    @BindView(R.id.et_incrementFee)
    EditText etMinPeople;
    // Only settings not passed in through the intent are cached on the device
    private boolean isNewRecord = true;
    @BindView(R.id.Switch)
    Switch mSwitch;
    /**
     * Stays null until a scope is picked or matched in initData. With the switch on, submit
     * refuses a null scope; with it off, an empty stuView is stored.
     */
    private SingleItemEntity selectedScope;
    @BindView(R.id.tv_AppointmentDeadline)
    TextView tvAppointmentDeadline;
    @BindView(R.id.tv_CancelAppointmentLimit)
    TextView tvCancelAppointmentLimit;
    @BindView(R.id.tv_ScheduleableTimePeriod)
    TextView tvScheduleableTimePeriod;
    @BindView(R.id.tv_ScopeStudent)
    TextView tvScopeStudent;
    /**
     * Shared working copy of the settings: restriction events and submit write into it, and it is
     * what gets cached or sent. initData makes sure it is non-null after startup.
     */
    private TimetableAddQo.AddListBean.YueBean yueBean;

    /**
     * Stores the chosen scope and shows its title; the id is copied into yueBean only on submit.
     */
    class ScopeSelectedListener implements NewSingleDialog.DialogOnSelectedListener {
        ScopeSelectedListener() {
        }

        @Override
        public void onSelected(SingleItemEntity entity) {
            AppointmentActivity.this.selectedScope = entity;
            AppointmentActivity.this.tvScopeStudent.setText(AppointmentActivity.this.selectedScope.getTitle().toString());
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_timetable_appointment_setting;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger injection that supplies mPresenter, with this activity as the view handed to
        // AppointmentModule.
        AppointmentComponent.builder().appComponent(appComponent).appointmentModule(new AppointmentModule(this)).build().inject(this);
    }

    @Override
    public void initView() {
        // Intent extras: startDate, yueOpen and scheduleId as strings, plus an optional serialized
        // YueBean.
        this.startDate = getIntent().getStringExtra("startDate");
        this.openStatus = getIntent().getStringExtra("yueOpen");
        this.scheduleId = getIntent().getStringExtra("scheduleId");
        this.yueBean = (TimetableAddQo.AddListBean.YueBean) getIntent().getSerializableExtra("YueBean");
        // Switch and panel start in the same state: the advanced settings are shown only when
        // yueOpen is exactly "1".
        this.mSwitch.setChecked("1".equals(this.openStatus));
        if ("1".equals(this.openStatus)) {
            this.llAdvancedSettings.setVisibility(View.VISIBLE);
        } else {
            this.llAdvancedSettings.setVisibility(View.GONE);
        }
        // Toggling only shows or hides the panel; the values inside are kept and are still written
        // to yueBean on submit.
        this.mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOpen) {
                if (isOpen) {
                    AppointmentActivity.this.llAdvancedSettings.setVisibility(View.VISIBLE);
                } else {
                    AppointmentActivity.this.llAdvancedSettings.setVisibility(View.GONE);
                }
            }
        });
        // A bean from the intent marks an existing record, so later saves skip the device cache.
        if (this.yueBean != null) {
            this.isNewRecord = false;
        }
        // Registered here and unregistered in onDestroy; this is how AppointmentRestrictionEvent
        // from the restriction screens arrives.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) throws ParseException {
        // Scope options with ids "0" to "3"; the id is what stuView stores and what initData
        // matches against.
        this.scopeItems.add(new SingleItemEntity("0", "仅限当前班级"));
        this.scopeItems.add(new SingleItemEntity("1", "仅限当前课程"));
        this.scopeItems.add(new SingleItemEntity("2", "仅限当前门店"));
        this.scopeItems.add(new SingleItemEntity("3", "不限制"));
        // Fallback order is intent bean, then cached bean, then a new empty one. isNewRecord was
        // already decided in initView, so a bean from the cache still counts as new and is cached
        // again on save.
        if (this.yueBean == null) {
            this.yueBean = (TimetableAddQo.AddListBean.YueBean) DataHelper.getDeviceData(this, KEY_APPOINTMENT_BEAN);
        }
        // A new empty bean has nothing to show, so the rows keep their layout defaults.
        if (this.yueBean == null) {
            this.yueBean = new TimetableAddQo.AddListBean.YueBean();
            return;
        }
        // Example: openType "1" with openNum "3" shows 3 days before class; type "2" would show 3
        // hours.
        setLimitText(this.yueBean.getOpenType(), this.yueBean.getOpenNum(), this.tvScheduleableTimePeriod);
        setLimitText(this.yueBean.getEndType(), this.yueBean.getEndNum(), this.tvAppointmentDeadline);
        setCancelLimitText(this.yueBean.getCancelType(), this.yueBean.getCancelNum());
        this.etMinPeople.setText(this.yueBean.getMinPerson());
        // Moves the cursor to the end of the restored text.
        this.etMinPeople.setSelection(this.etMinPeople.getText().length());
        this.etMaxPeople.setText(this.yueBean.getMaxPerson());
        this.etMaxPeople.setSelection(this.etMaxPeople.getText().length());
        // Finds the scope whose id equals stuView; the return stops at the first match, and an
        // unknown id leaves selectedScope null.
        if (!TextUtils.isEmpty(this.yueBean.getStuView())) {
            Iterator<SingleItemEntity> it = this.scopeItems.iterator();
            while (it.hasNext()) {
                SingleItemEntity entity = it.next();
                if (entity.getId().equals(this.yueBean.getStuView())) {
                    this.selectedScope = entity;
                    this.tvScopeStudent.setText(this.selectedScope.getTitle().toString());
                    return;
                }
            }
        }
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
        AppUtils.makeText(this, message);
    }

    /**
     * Each limit row opens AppointmentRestrictionActivity with type 1, 2 or 3 and the current type
     * and number as preselection; the answer comes back through onMessageEvent, not as an activity
     * result.
     */
    @OnClick({R.id.tv_ScheduleableTimePeriod})
    void onClickScheduleableTimePeriod() {
        Intent intent = new Intent(this, AppointmentRestrictionActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("selType", this.yueBean.getOpenType());
        intent.putExtra("selNum", this.yueBean.getOpenNum());
        AppUtils.startActivity(this, intent);
    }

    @OnClick({R.id.tv_AppointmentDeadline})
    void onClickAppointmentDeadline() {
        // Type 2 is the booking deadline.
        Intent intent = new Intent(this, AppointmentRestrictionActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("selType", this.yueBean.getEndType());
        intent.putExtra("selNum", this.yueBean.getEndNum());
        AppUtils.startActivity(this, intent);
    }

    @OnClick({R.id.tv_CancelAppointmentLimit})
    void onClickCancelAppointmentLimit() {
        // Type 3 is the cancellation limit.
        Intent intent = new Intent(this, AppointmentRestrictionActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("selType", this.yueBean.getCancelType());
        intent.putExtra("selNum", this.yueBean.getCancelNum());
        AppUtils.startActivity(this, intent);
    }

    @OnClick({R.id.tv_ScopeStudent})
    void onClickScopeStudent() {
        if (this.scopeDialog == null) {
            this.scopeDialog = new NewSingleDialog(this, "请选择学员范围");
            this.scopeDialog.setData(this.scopeItems);
            this.scopeDialog.setOnSelectedListener(new ScopeSelectedListener());
        }
        this.scopeDialog.show();
    }

    @OnClick({R.id.tv_submit})
    void onClickSubmit() {
        // Checks run only while booking is switched on, in row order, and stop at the first
        // missing value with a message. A closed booking skips them all, so empty fields are
        // stored as they are.
        if (this.mSwitch.isChecked()) {
            if (TextUtils.isEmpty(this.yueBean.getOpenType())) {
                showMessage("请设置可约时间段");
                return;
            } else if (TextUtils.isEmpty(this.yueBean.getEndType())) {
                showMessage("请设置预约截止时间");
                return;
            } else if (TextUtils.isEmpty(this.yueBean.getCancelType())) {
                showMessage("请设置取消预约限制");
                return;
            } else if (TextUtils.isEmpty(this.etMinPeople.getText().toString())) {
                showMessage("请设置最少人数限制");
                return;
            } else if (TextUtils.isEmpty(this.etMaxPeople.getText().toString())) {
                showMessage("请设置最多人数限制");
                return;
            } else if (Integer.parseInt(this.etMinPeople.getText().toString()) > Integer.parseInt(this.etMaxPeople.getText().toString())) {
                showMessage("预约最大人数限制需大于等于最小人数限制");
                return;
            } else if (this.selectedScope == null) {
                showMessage("请设置学员范围");
                return;
            }
        }
        this.openStatus = this.mSwitch.isChecked() ? "1" : "0";
        this.yueBean.setMinPerson(this.etMinPeople.getText().toString());
        this.yueBean.setMaxPerson(this.etMaxPeople.getText().toString());
        // Stores the scope id, or an empty string when no scope was chosen.
        this.yueBean.setStuView(this.selectedScope == null ? "" : this.selectedScope.getId());
        // Without a scheduleId nothing goes to the server: configId is cleared, a new record is
        // cached, and the caller receives only the open status through YueOpenEvent.
        if (TextUtils.isEmpty(this.scheduleId)) {
            this.yueBean.setConfigId(null);
            if (this.isNewRecord) {
                DataHelper.saveDeviceData(this, KEY_APPOINTMENT_BEAN, this.yueBean);
            }
            EventBus.getDefault().post(new YueOpenEvent(this.openStatus));
            finish();
            return;
        }
        // Asks for confirmation because the change applies from this lesson onward; startDate gets
        // " 00:00:00" appended, is parsed, and is shown again in a year-month-day form.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle("温馨提示").setMessage("你即将修改本次课从" + DateUtils.getString(DateUtils.getDate(this.startDate + " 00:00:00", "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月dd日") + "开始的相关课表，请确认").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The request carries the bean, the schedule id and the open status; success
                // arrives through onAppointmentSaved.
                AppointmentEditQo qo = new AppointmentEditQo();
                qo.setYue(AppointmentActivity.this.yueBean);
                qo.setScheduleId(AppointmentActivity.this.scheduleId);
                qo.setYueOpen(AppointmentActivity.this.openStatus);
                AppointmentActivity.this.mPresenter.editAppointment(qo);
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create();
        dialog.show();
        // Buttons exist only after show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_6478D3));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9fa7b2));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so views can be updated directly. The event type picks which pair
     * of yueBean fields is set, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppointmentRestrictionEvent event) {
        if (event.getType() == 1) {
            this.yueBean.setOpenNum(event.getSelNum());
            this.yueBean.setOpenType(event.getSelType());
            setLimitText(event.getSelType(), event.getSelNum(), this.tvScheduleableTimePeriod);
        } else if (event.getType() == 2) {
            this.yueBean.setEndNum(event.getSelNum());
            this.yueBean.setEndType(event.getSelType());
            setLimitText(event.getSelType(), event.getSelNum(), this.tvAppointmentDeadline);
        } else if (event.getType() == 3) {
            this.yueBean.setCancelNum(event.getSelNum());
            this.yueBean.setCancelType(event.getSelType());
            setCancelLimitText(event.getSelType(), event.getSelNum());
        }
    }

    /**
     * Type "0" shows no limit; "1", "2" and "3" show the number as a total count, a per person per
     * month count or a per person per week count. Any other type leaves the text unchanged.
     */
    private void setCancelLimitText(String type, String num) {
        if ("0".equals(type)) {
            this.tvCancelAppointmentLimit.setText("不限制");
        } else if ("1".equals(type)) {
            this.tvCancelAppointmentLimit.setText("总次数" + num + "次");
        } else if ("2".equals(type)) {
            this.tvCancelAppointmentLimit.setText("每人每月次数" + num + "次");
        } else if ("3".equals(type)) {
            this.tvCancelAppointmentLimit.setText("每人每周次数" + num + "次");
        }
    }

    /**
     * Shared by the open-period and deadline rows: "0" shows no limit, "1" days before class, "2"
     * hours before class; any other type leaves the text as it was.
     */
    private void setLimitText(String type, String num, TextView tv) {
        if ("0".equals(type)) {
            tv.setText("不限制");
        } else if ("1".equals(type)) {
            tv.setText("上课前" + num + "天");
        } else if ("2".equals(type)) {
            tv.setText("上课前" + num + "小时");
        }
    }

    @Override
    public void onAppointmentSaved() {
        this.yueBean.setConfigId(null);
        if (this.isNewRecord) {
            DataHelper.saveDeviceData(this, KEY_APPOINTMENT_BEAN, this.yueBean);
        }
        EventBus.getDefault().post(new CourseChangeResultEvent(null, null));
        EventBus.getDefault().post(new AppointmentStatusEvent(4));
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
