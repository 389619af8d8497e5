/*
 * Screen for adding a package card to one student: the user enters a price, optional remarks, a
 * course restriction, a class-hour amount and an optional validity period. Submitting builds a
 * StudentAddCardQo that the injected presenter sends through addCard. The validity period exists
 * only once a start date is picked, which reveals the end-mode rows. Mode one takes a fixed end
 * date and mode two a number of days. Every change to start date, end date, day count or mode goes
 * through updateEffectiveDate, which recomputes effectiveDays and the summary line that
 * onclickSubmit later reads; on success the screen posts CardChangedEvent and finishes.
 */
package vip.uptime.b.app.modules.student.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.CardChangedEvent;
import vip.uptime.b.app.modules.student.contract.StudentAddSetmealContract;
import vip.uptime.b.app.modules.student.di.component.StudentActivityComponent;
import vip.uptime.b.app.modules.student.di.module.StudentAddSetmealModule;
import vip.uptime.b.app.modules.student.model.entity.qo.StudentAddCardQo;
import vip.uptime.b.app.modules.student.presenter.StudentAddSetmealPresenter;
import vip.uptime.b.app.modules.student.ui.dialog.ClassHourDialog;
import vip.uptime.app.modules.timetable.ui.dialog.SingleDateDialog;
import vip.uptime.b.app.widget.dialog.single.NewSingleDialog;
import vip.uptime.b.app.widget.dialog.single.SingleItemEntity;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DateUtils;

/**
 * <p>描述：添加套餐卡页面</p>
 */
public class StudentAddSetmealActivity extends BaseToolbarActivity<StudentAddSetmealPresenter> implements StudentAddSetmealContract.View {


    private NewSingleDialog courseTypeDialog;
    private ClassHourDialog classHourDialog;
    /**
     * Set only by the class-hour dialog callback; onclickSubmit uses it to decide where the total
     * frequency comes from.
     */
    private int classHourType = -1;  //课时类型 -1 未选择 1 选择   2  不限课时
    /**
     * Hours string from the dialog, sent as the total frequency only when classHourType is 1.
     */
    private String selectedClassHour;  //选择课时
    /**
     * Stays null until a course restriction is picked, and submit then sends an empty course type.
     */
    private SingleItemEntity selectedCourseType = null;

    @BindView(R.id.tv_classHour)
    TextView mTvClassHour;

    @BindView(R.id.ll_end_date)
    LinearLayout llEndDate;
    @BindView(R.id.v_end_date)
    View vEndDate;
    @BindView(R.id.tv_effective_date)
    TextView tvEffectiveDate;//有效日期
    @BindView(R.id.et_price)
    EditText mEtPrice;//套餐价格

    @BindView(R.id.ll_validDays)
    LinearLayout llValidDays;
    @BindView(R.id.v_validDays)
    View vValidDays;
    @BindView(R.id.rb_type_1)
    RadioButton rbType1;
    @BindView(R.id.rb_type_2)
    RadioButton rbType2;
    @BindView(R.id.et_validDays)
    EditText mEtValidDays;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_courseType)
    TextView mTvCourseType;  //选择课程类型
    @BindView(R.id.et_remarks)
    EditText mEtRemarks;//备注
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.v_show_del)
    ImageView vShowDel;
    private SingleDateDialog startDatePicker;
    private SingleDateDialog endDatePicker;
    private String userId;
    @BindView(R.id.ll_card_data)
    LinearLayout llCardData;
    @BindView(R.id.ll_card_day)
    LinearLayout llCardDay;

    private String effectiveDate;
    /**
     * Day count recomputed by updateEffectiveDate and sent as validDays when the validity rows are
     * shown; it is zero when no count can be derived.
     */
    private int effectiveDays;
    @BindView(R.id.tv_effective)
    TextView tvEffective;


    /**
     * Two fixed options added in initData and handed to the course-type dialog when that dialog is
     * first built.
     */
    private List<SingleItemEntity> courseTypes = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the contract view, which injects the
        // mPresenter that onclickSubmit calls.
        StudentActivityComponent.builder().appComponent(appComponent).studentAddSetmealModule(new StudentAddSetmealModule(this)).build().inject(this);
    }

    @OnClick(R.id.tv_start_date)
    void onclickStartDate() {
        startDatePicker.show();
    }

    @OnClick(R.id.v_show_del)
    void onclickShowDel() {
        // Clearing the start date and hiding the validity rows drops the whole validity period:
        // submit then skips the end-date checks and sends no end type, days or start date.
        tvStartDate.setText("");
        vShowDel.setVisibility(View.GONE);
        llCardData.setVisibility(View.GONE);
        llCardDay.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_end_date)
    void onclickEndDate() {
        endDatePicker.show();
    }

    @OnClick(R.id.rb_type_1)
    void onclickRbType1() {
        llEndDate.setVisibility(View.VISIBLE);
        vEndDate.setVisibility(View.VISIBLE);
        llValidDays.setVisibility(View.GONE);
        vValidDays.setVisibility(View.GONE);
        // Switching mode recomputes the summary because the two modes derive it from different
        // inputs.
        updateEffectiveDate();
    }

    @OnClick(R.id.rb_type_2)
    void onclickRbType2() {
        llEndDate.setVisibility(View.GONE);
        vEndDate.setVisibility(View.GONE);
        llValidDays.setVisibility(View.VISIBLE);
        vValidDays.setVisibility(View.VISIBLE);
        updateEffectiveDate();
    }

    @OnClick(R.id.tv_classHour)
    void onclickTotalHours() {
        // The dialog is built once, and its preset hours are read from the label only at that
        // moment; the unlimited label is mapped to an empty string so the dialog starts blank.
        if (classHourDialog == null) {
            classHourDialog = new ClassHourDialog(this);
            classHourDialog.setOnHoursSelectedListener(new ClassHourDialog.OnHoursSelectedListener() {
                @Override
                public void onHoursSelected(int type, String hours) {
                    classHourType = type;
                    selectedClassHour = hours;
                    // Any type other than 1 shows the unlimited label, which submit also treats as
                    // no limit.
                    if (classHourType == 1) mTvClassHour.setText(hours);
                    else mTvClassHour.setText("不限课时");
                }
            });
            classHourDialog.setHours("不限课时".equals(mTvClassHour.getText().toString()) ? "" : mTvClassHour.getText().toString());
        }
        classHourDialog.show();
    }

    //选择课程类型
    @OnClick(R.id.tv_courseType)
    void onclickSelectType() {
        // Built on the first click with the courseTypes list; the chosen entry is kept in
        // selectedCourseType and its title is shown.
        if (courseTypeDialog == null) {
            courseTypeDialog = new NewSingleDialog(this, "请选择课程限制");
            courseTypeDialog.setData(courseTypes);
            courseTypeDialog.setOnSelectedListener(new NewSingleDialog.DialogOnSelectedListener() {
                @Override
                public void onSelected(SingleItemEntity data) {
                    selectedCourseType = data;
                    mTvCourseType.setText(data.getTitle().toString());
                }
            });
        }
        courseTypeDialog.show();
    }

    @OnClick(R.id.tv_submit)
    void onclickSubmit() {
        // Price is the one field checked on every submit; its text is sent as entered, without
        // numeric parsing.
        if (TextUtils.isEmpty(mEtPrice.getText())) {
            showMessage("请输入价格");
            return;
        }
        // The end-date or day-count check applies only after a start date was picked, because the
        // delete icon becomes visible exactly when a start date is accepted.
        if (vShowDel.getVisibility() == View.VISIBLE) {
            if (rbType1.isChecked()) {
                if (TextUtils.isEmpty(tvEndDate.getText())) {
                    showMessage("请选择失效日期");
                    return;
                }
            } else {
                if (TextUtils.isEmpty(mEtValidDays.getText())) {
                    showMessage("请填写有效时长");
                    return;
                }
            }
        }

        StudentAddCardQo qo = new StudentAddCardQo();
        qo.setUserId(userId);
        qo.setPrice(mEtPrice.getText().toString());
        qo.setRemarks(mEtRemarks.getText().toString());
        // String.valueOf turns the id into text, or yields an empty string when no restriction was
        // chosen.
        qo.setCourseType(String.valueOf(selectedCourseType == null ? "" : selectedCourseType.getId()));
        // Validity fields are sent only with a start date. effectiveDays comes from the last
        // updateEffectiveDate run, so in mode one it is the day count derived from the two dates,
        // not a typed value.
        if (llCardData.getVisibility() == View.VISIBLE) {
            qo.setEndType(rbType1.isChecked() ? "1" : "2");
            qo.setValidDays(String.valueOf(effectiveDays));
            qo.setStartDate(tvStartDate.getText().toString());
        }

        // Example: type 1 with hours "20" sends "20"; type 2 or the unlimited label sends null; if
        // the dialog was never used (type -1), the label's current text is sent as is.
        if (classHourType == 1) {
            qo.setTotalFrequency(selectedClassHour);
        } else if (classHourType == 2 || "不限课时".equals(mTvClassHour.getText().toString())) {
            qo.setTotalFrequency(null);
        } else {
            qo.setTotalFrequency(mTvClassHour.getText().toString());
        }
        // The company id is read from shared preferences and set only when a value is stored.
        String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
        if (companyId != null) qo.setCompanyId(companyId);
        mPresenter.addCard(qo);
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
    public void onAddCardSuccess() {
        showMessage("添加套餐卡成功");
        // The event is posted before finish so subscribers learn that this student's cards
        // changed.
        EventBus.getDefault().post(new CardChangedEvent());
        finish();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_student_add_setmeal;
    }

    @Override
    public void initView() {
        //时间选择器配置
        startDatePicker = new SingleDateDialog(getActivity());
        startDatePicker.setTitle("请选择时间");
        startDatePicker.setListener(new SingleDateDialog.OnSingleDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // In fixed-end mode a start date later than the chosen end date gives a negative
                // count and is refused, leaving every field unchanged.
                if (rbType1.isChecked()) {
                    String endDateStr = tvEndDate.getText().toString();
                    if (!TextUtils.isEmpty(endDateStr)) {
                        Date endDate = DateUtils.getDate(endDateStr, "yyyy-MM-dd");
                        int days = DateUtils.getDays(date, endDate);
                        if (days < 0) {
                            showMessage("生效时间必须小于失效时间");
                            return;
                        }
                    }
                }
                // Accepting a start date reveals the delete icon and the validity rows, which
                // switches on the checks and extra fields in onclickSubmit.
                vShowDel.setVisibility(View.VISIBLE);
                llCardData.setVisibility(View.VISIBLE);
                llCardDay.setVisibility(View.VISIBLE);
                tvStartDate.setText(DateUtils.getString(date, "yyyy-MM-dd"));
                updateEffectiveDate();
            }
        });
        endDatePicker = new SingleDateDialog(getActivity());
        endDatePicker.setTitle("请选择时间");
        endDatePicker.setListener(new SingleDateDialog.OnSingleDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // An end date before the start is refused whatever the mode; with no start date
                // yet, any end date is kept.
                String startDateStr = tvStartDate.getText().toString();
                if (!TextUtils.isEmpty(startDateStr)) {
                    Date startDate = DateUtils.getDate(startDateStr, "yyyy-MM-dd");
                    int days = DateUtils.getDays(startDate, date);
                    if (days < 0) {
                        showMessage("失效时间必须大于生效时间");
                        return;
                    }
                }
                tvEndDate.setText(DateUtils.getString(date, "yyyy-MM-dd"));
                updateEffectiveDate();
            }
        });
        mEtValidDays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone zero is erased. That setText call runs this watcher again with empty
                // text, so the nested update clears the summary before this call's update runs
                // too.
                if (mEtValidDays.getText().toString().equals("0")) mEtValidDays.setText("");
                updateEffectiveDate();

            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Ids "1" and "2" are what onclickSubmit sends as the course type.
        courseTypes.add(new SingleItemEntity("1", "单一课程"));
        courseTypes.add(new SingleItemEntity("2", "所有课程"));
        // The student id comes from the launching intent and is set on every submitted card.
        userId = getIntent().getStringExtra("UserId");
    }

    /**
     * Derives the summary from whichever mode is checked: in mode one it shows a day count, in
     * mode two a computed last day.
     */
    private void updateEffectiveDate() {
        // Without a start date nothing is derived and effectiveDays keeps its old value; submit
        // ignores that value then because the validity rows are hidden.
        if (TextUtils.isEmpty(tvStartDate.getText().toString())) {
            tvEffectiveDate.setText("");
            return;
        }
        String startDateStr = tvStartDate.getText().toString();
        String validDaysStr = mEtValidDays.getText().toString();
        String endDateStr = tvEndDate.getText().toString();

        // Both results are reset on each run so values from a previous mode or input do not carry
        // over.
        effectiveDays = 0;
        effectiveDate = "";

        if (rbType1.isChecked()) {
            tvEffective.setText("套餐有效时长：");
            if (TextUtils.isEmpty(endDateStr)) tvEffectiveDate.setText("");
            else {
                effectiveDate = endDateStr;
                Date startDate = DateUtils.getDate(startDateStr, "yyyy-MM-dd");
                Date endDate = DateUtils.getDate(endDateStr, "yyyy-MM-dd");
                // One is added to the getDays difference, so a difference of 9 gives a 10-day
                // card; a total of zero or less clears the end date and the summary.
                effectiveDays = DateUtils.getDays(startDate, endDate) + 1;
                if (effectiveDays > 0) tvEffectiveDate.setText(effectiveDays + "天");
                else {
                    effectiveDays = 0;
                    tvEndDate.setText("");
                    tvEffectiveDate.setText("");
                }
            }
        } else {
            tvEffective.setText("套餐失效时间：");
            if (TextUtils.isEmpty(validDaysStr)) tvEffectiveDate.setText("");
            else {
                // The typed count is parsed directly. Adding count minus one to the start gives
                // the last valid day, so 30 days ends 29 days after the start date.
                effectiveDays = Integer.parseInt(validDaysStr);
                Date startDate = DateUtils.getDate(startDateStr, "yyyy-MM-dd");
                Date endDate = DateUtils.addDays(startDate, effectiveDays - 1);
                effectiveDate = DateUtils.getString(endDate, "yyyy-MM-dd");
                tvEffectiveDate.setText(effectiveDate);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(this, message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
