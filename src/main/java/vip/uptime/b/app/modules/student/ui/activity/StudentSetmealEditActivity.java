/*
 * Edits the settings of one student card passed in the intent. The card fills the form, and the
 * user can change the start date, either a fixed end date or a count of valid days, the course
 * scope, the class hours and the amount paid; submit then sends a StudentEditSetmealQo through the
 * presenter. refreshEffectiveTime is the shared step that runs after every date, mode or day-count
 * change. It derives effectiveDays and effectiveEndDate, which submit sends instead of re-reading
 * the inputs. The two radio buttons choose the mode and switch which input row is visible, and a
 * successful save posts CardChangedEvent and closes the screen.
 */
package vip.uptime.b.app.modules.student.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import vip.uptime.b.app.modules.setmeal.contract.SetmealEditContract;
import vip.uptime.b.app.modules.setmeal.di.component.DaggerSetmealEditComponent;
import vip.uptime.b.app.modules.setmeal.di.module.SetmealEditModule;
import vip.uptime.b.app.modules.setmeal.model.entity.qo.StudentEditSetmealQo;
import vip.uptime.b.app.modules.setmeal.presenter.SetmealEditPresenter;
import vip.uptime.b.app.modules.student.model.entity.StudentDetailsEntity;
import vip.uptime.b.app.modules.student.ui.dialog.ClassHourDialog;
import vip.uptime.app.modules.timetable.ui.dialog.SingleDateDialog;
import vip.uptime.b.app.modules.user.model.entity.UserHelper;
import vip.uptime.b.app.utils.AuthenticationUtils;
import vip.uptime.b.app.widget.dialog.single.NewSingleDialog;
import vip.uptime.b.app.widget.dialog.single.SingleItemEntity;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DateUtils;

public class StudentSetmealEditActivity extends BaseToolbarActivity<SetmealEditPresenter> implements
        SetmealEditContract.SetmealEditView {

    @BindView(R.id.tv_classHour)
    TextView mTvClassHour;
    @BindView(R.id.ll_end_date)
    LinearLayout llEndDate;
    @BindView(R.id.v_end_date)
    View vEndDate;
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
    @BindView(R.id.tv_effective_date)
    TextView tvEffectiveDate;
    @BindView(R.id.tv_effective)
    TextView tvEffective;
    @BindView(R.id.tv_courseType)
    TextView mTvCourseType;
    @BindView(R.id.et_totalPay)
    EditText mEtTotalPay;
    private ClassHourDialog hoursDialog;
    /**
     * Stays -1 until the class-hour dialog reports a choice. A value of 1 means a specific hour
     * count held in selectedHoursText, and any other reported type is submitted as unlimited.
     */
    private int selectedHoursType = -1;
    private String selectedHoursText;
    private List<SingleItemEntity> typeItems = new ArrayList<>();
    private NewSingleDialog typeDialog;
    /**
     * initView seeds this from the card's course type, the type dialog replaces it, and submit
     * falls back to an empty course type when it or its id is null.
     */
    private SingleItemEntity selectedType = null;
    /**
     * Card being edited, read from the "CardObj" extra; submit takes its stuGroupId to address the
     * edit.
     */
    private StudentDetailsEntity.CardListBean cardListBean;
    private SingleDateDialog startDatePicker;
    private SingleDateDialog endDatePicker;
    /**
     * Output of the last refreshEffectiveTime run, sent by submit as the end date; every input
     * change must go through that method for this to stay current.
     */
    private String effectiveEndDate;
    /**
     * Day count from the last refreshEffectiveTime run, sent by submit as the card's valid days.
     */
    private int effectiveDays;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and a module wrapping this view,
        // then injects the presenter used as mPresenter.
        DaggerSetmealEditComponent
                .builder()
                .appComponent(appComponent)
                .setmealEditModule(new SetmealEditModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_setmeal_edit;
    }

    @Override
    public void initView() {
        // Course-scope choices for the type dialog; ids "1" and "2" are the values sent as
        // courseType and are also read back from the card below.
        typeItems.add(new SingleItemEntity("1", "单一课程"));
        typeItems.add(new SingleItemEntity("2", "所有课程"));
        if(getIntent().hasExtra("CardObj")){
            cardListBean = (StudentDetailsEntity.CardListBean) getIntent().getSerializableExtra("CardObj");
        }
        if(cardListBean != null){
            // A null total frequency means no hour limit, shown with the same "不限课时" label that
            // submit maps back to null.
            if(cardListBean.getCardTotalFrequency() == null){
                mTvClassHour.setText("不限课时");
            }else{
                mTvClassHour.setText(cardListBean.getCardTotalFrequency());
            }

            tvStartDate.setText(cardListBean.getStartDate());
            tvEndDate.setText(cardListBean.getEndDate());
            mEtTotalPay.setText(cardListBean.getTotalPay());
            // A stored day count is put in the field only when the card has one, with focus given
            // and the cursor placed after the last digit.
            if(!TextUtils.isEmpty(cardListBean.getCardValidDays())){
                mEtValidDays.setText(cardListBean.getCardValidDays());
                mEtValidDays.setFocusable(true);
                mEtValidDays.setFocusableInTouchMode(true);
                mEtValidDays.requestFocus();
                mEtValidDays.setSelection(cardListBean.getCardValidDays().length());
            }
            if(!TextUtils.isEmpty(cardListBean.getCardCourseType()))
                mTvCourseType.setText("1".equals(cardListBean.getCardCourseType()) ? "单一课程" : "所有课程");
            // Uses the course type as both id and title. Only the id is read at submit, so a card
            // whose scope is not touched keeps its course type.
            selectedType = new SingleItemEntity(cardListBean.getCardCourseType(), cardListBean.getCardCourseType());
            // setChecked does not fire the click listeners bound to the radio buttons, so the
            // matching handler is called directly to show the right input row and compute the
            // initial effective period.
            if("1".equals(cardListBean.getEndType())){ //固定时间
                rbType1.setChecked(true);
                onclickRbType1();
            }else{ //固定时效
                rbType2.setChecked(true);
                onclickRbType2();
            }
            // The amount paid stays editable only for office admins; other users see it but cannot
            // change it.
            mEtTotalPay.setEnabled(UserHelper.isOfficeAdmin(getActivity()));
        }
        startDatePicker = new SingleDateDialog(getActivity());
        startDatePicker.setTitle("请选择时间");
        startDatePicker.setListener(new SingleDateDialog.OnSingleDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // The start is checked against the end only in fixed end-date mode with an end
                // date already chosen. A negative day gap rejects the pick and leaves the shown
                // start date unchanged, while equal dates pass with a gap of 0.
                if(rbType1.isChecked()){
                    String endDateStr = tvEndDate.getText().toString();
                    if(!TextUtils.isEmpty(endDateStr)){
                        int days = DateUtils.getDays(date, DateUtils.getDate(endDateStr, "yyyy-MM-dd"));
                        if(days < 0){
                            StudentSetmealEditActivity.this.showMessage("生效时间必须小于失效时间");
                            return;
                        }
                    }
                }
                tvStartDate.setText(DateUtils.getString(date, "yyyy-MM-dd"));
                refreshEffectiveTime();
            }
        });
        endDatePicker = new SingleDateDialog(getActivity());
        endDatePicker.setTitle("请选择时间");
        endDatePicker.setListener(new SingleDateDialog.OnSingleDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // The end pick is checked against the start whenever a start exists, and a
                // negative gap keeps the old end date.
                String startDateStr = tvStartDate.getText().toString();
                if(!TextUtils.isEmpty(startDateStr)){
                    int days = DateUtils.getDays(DateUtils.getDate(startDateStr, "yyyy-MM-dd"), date);
                    if(days < 0){
                        StudentSetmealEditActivity.this.showMessage("失效时间必须大于生效时间");
                        return;
                    }
                }
                tvEndDate.setText(DateUtils.getString(date, "yyyy-MM-dd"));
                refreshEffectiveTime();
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
                // A lone "0" is cleared so a zero day count never reaches the calculation or
                // submit. Clearing re-enters this watcher with empty text, which refreshes once
                // more.
                if(mEtValidDays.getText().toString().equals("0")){
                    mEtValidDays.setText("");
                }
                refreshEffectiveTime();
            }
        });
    }

    // Recomputes the validity period from the start date and either the end date or the number of valid days
    private void refreshEffectiveTime(){
        // Without a start date nothing can be derived, and effectiveDays and effectiveEndDate keep
        // their earlier values because the reset below is skipped.
        if(TextUtils.isEmpty(tvStartDate.getText().toString())){
            return;
        }
        String startStr = tvStartDate.getText().toString();
        String daysStr = mEtValidDays.getText().toString();
        String endStr = tvEndDate.getText().toString();
        // Reset before the mode branches, so an early return on a missing end date or day count
        // leaves no value from the other mode behind.
        effectiveEndDate = "";
        effectiveDays = 0;
        if(rbType1.isChecked()){
            tvEffective.setText("套餐有效时长：");
            if(TextUtils.isEmpty(endStr)){
                tvEffectiveDate.setText("");
                return;
            }
            effectiveEndDate = endStr;
            Date start = DateUtils.getDate(startStr, "yyyy-MM-dd");
            Date end = DateUtils.getDate(endStr, "yyyy-MM-dd");
            // The +1 counts both the start day and the end day: if getDays gives 9 for the pair,
            // the period shows as 10天.
            int days = DateUtils.getDays(start, end) + 1;
            if(days > 0){
                effectiveDays = days;
                tvEffectiveDate.setText(days + "天");
            }else{
                effectiveDays = 0;
                tvEndDate.setText("");
                tvEffectiveDate.setText("");
            }
        }else{
            tvEffective.setText("套餐失效时间：");
            if(TextUtils.isEmpty(daysStr)){
                tvEffectiveDate.setText("");
                return;
            }
            // In valid-days mode the end is the start plus days minus one, so the start counts as
            // day one. For example, 30 days ends 29 days after the start, and 1 day ends on the
            // start date itself.
            effectiveDays = Integer.parseInt(daysStr);
            Date start = DateUtils.getDate(startStr, "yyyy-MM-dd");
            Date endTime = DateUtils.addDays(start, effectiveDays - 1);
            effectiveEndDate = DateUtils.getString(endTime, "yyyy-MM-dd");
            tvEffectiveDate.setText(effectiveEndDate);
        }
    }
    @Override
    public void initPermission() {
        if (cardListBean != null){
            AuthenticationUtils.hasPermission("app:discount:edit");
        }
    }
    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @OnClick(R.id.tv_start_date)
    void onclickStartDate(){
        startDatePicker.show();
    }
    @OnClick(R.id.tv_end_date)
    void onclickEndDate(){
        endDatePicker.show();
    }
    @OnClick(R.id.rb_type_1)
    void onclickRbType1(){
        llEndDate.setVisibility(View.VISIBLE);
        vEndDate.setVisibility(View.VISIBLE);
        llValidDays.setVisibility(View.GONE);
        vValidDays.setVisibility(View.GONE);
        refreshEffectiveTime();
    }
    @OnClick(R.id.rb_type_2)
    void onclickRbType2(){
        llEndDate.setVisibility(View.GONE);
        vEndDate.setVisibility(View.GONE);
        llValidDays.setVisibility(View.VISIBLE);
        vValidDays.setVisibility(View.VISIBLE);
        refreshEffectiveTime();
    }
    @OnClick(R.id.tv_courseType)
    void onclickSelectType(){
        // Built on the first tap and reused after that; its listener stores the picked entity so
        // that submit sends its id.
        if(typeDialog == null){
            typeDialog = new NewSingleDialog(this, "请选择课程限制");
            typeDialog.setData(typeItems);
            typeDialog.setOnSelectedListener(new NewSingleDialog.DialogOnSelectedListener() {
                @Override
                public void onSelected(SingleItemEntity entity) {
                    selectedType = entity;
                    mTvCourseType.setText(entity.getTitle().toString());
                }
            });
        }
        typeDialog.show();
    }
    @OnClick({R.id.ll_total_hours, R.id.tv_classHour})
    void onclickTotalHours(){
        // Built once and reused; the dialog is seeded with the current label only at creation,
        // getting an empty value when the label shows unlimited hours.
        if(hoursDialog == null){
            hoursDialog = new ClassHourDialog(this);
            hoursDialog.setOnHoursSelectedListener(new ClassHourDialog.OnHoursSelectedListener() {
                @Override
                public void onHoursSelected(int type, String hours) {
                    selectedHoursType = type;
                    selectedHoursText = hours;
                    if(selectedHoursType == 1){
                        mTvClassHour.setText(hours);
                    }else{
                        mTvClassHour.setText("不限课时");
                    }
                }
            });
            hoursDialog.setHours("不限课时".equals(mTvClassHour.getText().toString()) ? "" : mTvClassHour.getText().toString());
        }
        hoursDialog.show();
    }
    @OnClick(R.id.tv_submit)
    void onclickSubmit(){
        // Validation follows the mode. Fixed end-date mode needs an end date and valid-days mode
        // needs a day count, while a start date and an amount paid are needed in both.
        if(TextUtils.isEmpty(tvStartDate.getText())){
            showMessage("请选择生效日期");
            return;
        }
        if(rbType1.isChecked()){
            if(TextUtils.isEmpty(tvEndDate.getText())){
                showMessage("请选择失效日期");
                return;
            }
        }else{
            if(TextUtils.isEmpty(mEtValidDays.getText())){
                showMessage("请填写有效时长");
                return;
            }
        }
        if(TextUtils.isEmpty(mEtTotalPay.getText())){
            showMessage("实缴金额不能为空");
            return;
        }

        StudentEditSetmealQo qo = new StudentEditSetmealQo();
        // Sends derived values rather than raw inputs: in fixed end-date mode the day count is
        // computed, and in valid-days mode the end date is computed.
        qo.setCardValidDays(String.valueOf(effectiveDays));
        // "1" marks fixed end-date mode and "2" valid-days mode, matching the card's endType read
        // in initView.
        qo.setEndType(rbType1.isChecked() ? "1" : "2");
        qo.setStartDate(tvStartDate.getText().toString());
        qo.setEndDate(effectiveEndDate);
        qo.setCourseType(selectedType == null || selectedType.getId() == null ? "" : selectedType.getId());
        qo.setStuGroupId(cardListBean.getStuGroupId());
        qo.setTotalPay(mEtTotalPay.getText().toString());
        // A specific hour choice from the dialog wins, and an unlimited choice or label sends
        // null. If the dialog was never used, the card's original hour count still shown in the
        // label is sent back unchanged.
        if(selectedHoursType == 1){
            qo.setCardTotalFrequency(selectedHoursText);
        }else if(selectedHoursType == 2 || "不限课时".equals(mTvClassHour.getText().toString())){
            qo.setCardTotalFrequency(null);
        }else{
            qo.setCardTotalFrequency(mTvClassHour.getText().toString());
        }
        // The company id from stored preferences is added only when one is present.
        String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
        if(companyId != null){
            qo.setCompanyId(companyId);
        }
        mPresenter.editStudentSetmeal(qo);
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
    public void onSaveSuccess(StudentEditSetmealQo qo) {
        showMessage("修改成功");
        // Posts CardChangedEvent so that EventBus subscribers can reload card data, then closes
        // this screen.
        EventBus.getDefault().post(new CardChangedEvent());
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
