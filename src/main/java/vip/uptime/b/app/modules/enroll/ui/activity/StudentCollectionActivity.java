/*
 * Collects a new student's enrollment form (name, phone, sex, birthday, course, class, card
 * package, discount, start date, payment method and source) and submits it through the injected
 * EnrollPresenter. initData asks the presenter to load data, which comes back through
 * showEnrollData as card types and course items for the lazily built selection dialogs. Choices
 * made on other screens (imported student, discount, country code, finish signals) arrive as
 * EventBus events handled on the main thread. Picking a card or discount recomputes the paid
 * amount in updateTotalPay. submitEnroll validates the fields in order, builds an EnrollAddQo and
 * hands it to the presenter, which answers with showRepeatTips for an SMS-confirmed resubmit or
 * with onEnrollSuccess.
 */
package vip.uptime.b.app.modules.enroll.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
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

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.PreferentialSelectEvent;
import vip.uptime.b.app.event.SmsCountryEvent;
import vip.uptime.b.app.event.CardChangedEvent;
import vip.uptime.b.app.event.FinishActivityEvent;
import vip.uptime.b.app.event.SelectStudentEvent;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.enroll.contract.EnrollContract;
import vip.uptime.b.app.modules.enroll.di.component.DaggerEnrollComponent;
import vip.uptime.b.app.modules.enroll.di.module.EnrollModule;
import vip.uptime.b.app.modules.enroll.model.entity.EnrollEntity;
import vip.uptime.b.app.modules.enroll.model.entity.qo.EnrollAddQo;
import vip.uptime.b.app.modules.enroll.presenter.EnrollPresenter;
import vip.uptime.b.app.modules.enroll.ui.activity.select.SelectDiscountActivity;
import vip.uptime.b.app.modules.enroll.ui.dialog.CardTypeSelector;
import vip.uptime.b.app.modules.preferential.model.entity.PreferentialEntity;
import vip.uptime.b.app.modules.student.ui.activity.StudentActivity;
import vip.uptime.b.app.modules.user.model.entity.SmsCountryEntity;
import vip.uptime.b.app.modules.user.ui.activity.SmsCountryActivity;
import vip.uptime.b.app.widget.dialog.RepeatTipsDialog;
import vip.uptime.b.app.widget.dialog.single.NewSingleDialog;
import vip.uptime.b.app.widget.dialog.single.SingleItemEntity;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DeviceUtils;

/**
 * 学员建档
 */
public class StudentCollectionActivity extends BaseToolbarActivity<EnrollPresenter> implements EnrollContract.View {

    /**
     * Shows the chosen start date; submitEnroll only checks that this text is non-empty, while the
     * start date it sends is read from dateDialog's picker.
     */
    @BindView(R.id.tv_date)
    TextView mTvdate;
    @BindView(R.id.et_name)
    EditText mEtName;
    /**
     * Submit requires one of the two sex buttons to be checked; rbSex1 checked sends male,
     * anything else sends female.
     */
    @BindView(R.id.rb_sex_1)
    RadioButton rbSex1;
    @BindView(R.id.rb_sex_0)
    RadioButton rbSex0;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_card_list)
    TextView mTvCardList;
    @BindView(R.id.tv_course)
    TextView mTvCourse;
    /**
     * The divider and the class row below are shown only when the chosen course carries a
     * non-empty class list.
     */
    @BindView(R.id.view_class)
    View mViewClass;
    @BindView(R.id.ll_class)
    LinearLayout mllClass;
    @BindView(R.id.et_emergency_phone)
    EditText mEtEmergencyPhone;
    @BindView(R.id.et_remarks)
    EditText mEtRemarks;
    /**
     * Filled by updateTotalPay and the discount handler but still editable, and submit sends
     * whatever text it holds.
     */
    @BindView(R.id.et_totalPay)
    EditText mEtTotalPay;
    @BindView(R.id.tv_discountList)
    TextView mTvDiscountList;
    @BindView(R.id.et_clockCount)
    EditText etClockCount;
    @BindView(R.id.tv_sms_country)
    TextView tvSmsCountry;
    @BindView(R.id.tv_source)
    TextView tvSource;

    /**
     * Starts as an empty bean so submitEnroll can call getId and getName before any card is
     * chosen; the card selector replaces it.
     */
    private EnrollEntity.CardTypeListBean.CardListBeanX selectedCard = new EnrollEntity.CardTypeListBean.CardListBeanX();
    /**
     * Starts empty, but each course selection sets it to null, which is why submitEnroll
     * null-checks it.
     */
    private SingleItemEntity selectedClass = new SingleItemEntity();
    private SingleItemEntity selectedCourse = new SingleItemEntity();
    /**
     * Stays null until a source is picked, and then dataFrom is sent as null.
     */
    private SingleItemEntity selectedSource;


    private DatePickerDialog dateDialog;
    private DatePickerDialog birthdayDialog;
    /**
     * Set only in the birthday dialog's onDateSet; it gates sending a birthday, because the picker
     * holds its default values even if the user never confirms a date.
     */
    private boolean birthdayPicked;
    private CardTypeSelector cardTypeSelector;
    private NewSingleDialog courseDialog;
    private NewSingleDialog classDialog;
    private NewSingleDialog sourceDialog;

    /**
     * These lists stay null until showEnrollData fills them; a null list makes the matching click
     * handler show a message instead of a dialog.
     */
    private List<EnrollEntity.CardTypeListBean> cardTypes;
    private List<SingleItemEntity> courseItems;
    private List<SingleItemEntity> classItems;
    /**
     * Fixed source list filled in initView; the ids are what setDataFrom sends.
     */
    private List<SingleItemEntity> sourceItems = new ArrayList<>();
    /**
     * Passed to hideSoftKeyboard at the start of submitEnroll.
     */
    private List<View> inputViews = new ArrayList<>();
    /**
     * Chosen discount; null when none was picked or when the no-discount entry was chosen.
     */
    private PreferentialEntity preferential;
    /**
     * totalPay keeps the unclamped result of the last calculation, while the field only shows it
     * clamped at zero; cardPrice stays 0 until a card is chosen.
     */
    private double totalPay = 0;
    private double cardPrice = 0;
    /**
     * When null, submitEnroll sends area code 86.
     */
    private SmsCountryEntity.SmsCountryListBean smsCountry;
    /**
     * Kept as a field so onEnrollSuccess can put the returned id into the same request and pass it
     * on.
     */
    private EnrollAddQo enrollRequest;
    /**
     * Set from a SelectStudentEvent; stays null when no student was imported and is sent as is.
     */
    private String userId;
    private RepeatTipsDialog repeatTipsDialog;
    /**
     * Captured when the activity object is created; it seeds the start-date dialog and caps the
     * birthday picker's max date.
     */
    private Calendar calendar = Calendar.getInstance();// 此时打印它获取的是系统当前时间

    // payType 支付方式（1现金，2微信，3支付宝，4银行卡，5其它）
    private String payTypeCode = "2";
    /**
     * Changed together with payTypeCode in onClickSelectPayTypeList; the defaults match code 2,
     * and both code and name go into the request.
     */
    private String payTypeName = "微信";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with an EnrollModule bound to this view and injects mPresenter,
        // which initData and submitEnroll call.
        DaggerEnrollComponent
                .builder()
                .appComponent(appComponent)
                .enrollModule(new EnrollModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_student_collection;
    }

    @Override
    public void initView() {
        // The five editable fields whose soft keyboard submitEnroll hides.
        inputViews.add(mEtName);
        inputViews.add(mEtPhone);
        inputViews.add(mEtEmergencyPhone);
        inputViews.add(mEtRemarks);
        inputViews.add(mEtTotalPay);


        sourceItems.add(new SingleItemEntity("1", "美团"));
        sourceItems.add(new SingleItemEntity("2", "地推"));
        sourceItems.add(new SingleItemEntity("3", "官网"));
        sourceItems.add(new SingleItemEntity("4", "学员介绍"));
        sourceItems.add(new SingleItemEntity("5", "门店自身流量"));
        sourceItems.add(new SingleItemEntity("6", "活动"));
        sourceItems.add(new SingleItemEntity("7", "其它"));
        sourceItems.add(new SingleItemEntity("8", "登记客户导入"));

        // Must run before any of the @Subscribe handlers can receive events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The result comes back through showEnrollData.
        mPresenter.loadData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectStudentEvent event) {

        // With student data the form is prefilled and userId is kept; with no data, only a finish
        // flag that is explicitly true closes the screen, and the null check avoids unboxing a
        // null Boolean.
        if (event.getData() != null) {
            mEtName.setText(event.getData().getName());
            mEtPhone.setText(event.getData().getMobile());
            mEtEmergencyPhone.setText(event.getData().getEmergencyPhone());
            mEtRemarks.setText(event.getData().getRemarks());
            userId = event.getData().getUserId();
        } else {
            if (event.isFinish() != null && event.isFinish()) {
                finish();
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
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public void onEnrollSuccess(String id) {
        // enrollRequest is the object built by the last submitEnroll; it gets the returned id and
        // travels as the "EnrollObj" extra, and CardChangedEvent is posted for any other
        // subscriber.
        Intent intent = new Intent(this, EnrollSuccessActivity.class);
        enrollRequest.setUserId(id);
        intent.putExtra("EnrollObj", enrollRequest);
        AppUtils.startActivity(this, intent);
        EventBus.getDefault().post(new CardChangedEvent());
    }


    @Override
    public void showEnrollData(ResultData<EnrollEntity> resultData) {
        // A null payload leaves both lists as they were, so the dialogs keep showing messages or
        // old data.
        if (resultData.getData() == null) {
            return;
        }
        if (resultData.getData().getCardTypeList() != null) {
            cardTypes = new ArrayList<>();

            if (resultData.getData().getCardTypeList() != null) {
                cardTypes.addAll(resultData.getData().getCardTypeList());
            }

        }

        if (resultData.getData().getCourseList() != null) {
            courseItems = new ArrayList<>();
            for (EnrollEntity.CourseListBean course : resultData.getData().getCourseList()) {
                // Each course keeps its class list as the item's object, which the course dialog
                // listener casts back.
                courseItems.add(new SingleItemEntity(course.getId(), course.getName(), course.getClassList()));
            }

        }

    }

    @Override
    public void showRepeatTips(EnrollAddQo request, String fuzzySms) {
        // The dialog is reused, but the listener is replaced on every call so it captures the
        // latest request.
        if (repeatTipsDialog == null) {
            repeatTipsDialog = new RepeatTipsDialog(getActivity());
        }
        repeatTipsDialog.setMobile(request.getMobile());
        repeatTipsDialog.setOnConfirmListener(new RepeatTipsDialog.DialogOnConfirmListener() {
            @Override
            public void onConfirm(String code) {
                // 弹窗提示短信验证码
                request.setTwiceSure("1");
                request.setSmsCode(code);
                mPresenter.enroll(request);
            }
        });
        repeatTipsDialog.show();
    }

    @OnClick(R.id.tv_date)
    void onClickSelectDate() {


        // Built once with the calendar's date; later openings keep the last chosen date. The text
        // is year-month-day without zero padding, with month + 1 because DatePicker months start
        // at 0, so month index 2 shows as 3.
        if (dateDialog == null) {
            dateDialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    mTvdate.setText((view.getYear()) + "-" + (view.getMonth() + 1) + "-" + view.getDayOfMonth());
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        dateDialog.show();
    }

    @OnClick(R.id.tv_birthday)
    void onClickSelectBirthday() {

        if (birthdayDialog == null) {
            // Built once with a fixed default date; birthdayPicked is raised only here, when a
            // date is actually set.
            birthdayDialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    mTvBirthday.setText((view.getYear()) + "-" + (view.getMonth() + 1) + "-" + view.getDayOfMonth());
                    birthdayPicked = true;
                }
            }, 2000, Calendar.JANUARY, 1);
            // The max date stops future birthdays; any exception from these calls is swallowed so
            // the dialog is still shown.
            try {
                birthdayDialog.getDatePicker().setMaxDate(calendar.getTime().getTime());
                birthdayDialog.setTitle(null);
            } catch (Exception e) {
            }

        }
        birthdayDialog.show();
    }

    @OnClick(R.id.rl_import_student)
    void onClickImportStudent() {
        // The imported student comes back as a SelectStudentEvent.
        AppUtils.startActivity(this, ImportStudentActivity.class);
    }

    @OnClick(R.id.tv_course)
    void onClickSelectCourse() {
        // A null list means course data never arrived, so the user is told to create a course
        // first.
        if (courseItems == null) {
            showMessage("暂无课程信息，请在首页创建课程");
            return;
        }
        // The dialog is built on the first open with the list as it was then.
        if (courseDialog == null) {
            courseDialog = new NewSingleDialog(this, "请选择课程");
            courseDialog.setData(courseItems);
            courseDialog.setOnSelectedListener(new NewSingleDialog.DialogOnSelectedListener() {
                @Override
                public void onSelected(SingleItemEntity course) {
                    selectedCourse = course;
                    mTvCourse.setText(selectedCourse.getTitle().toString());

                    // 暂时隐藏班级部分
                    mllClass.setVisibility(View.GONE);
                    mViewClass.setVisibility(View.GONE);
                    // 清空上次的数据
                    selectedClass = null;
                    mTvClassName.setText("");
                    //根据选择的课程班级项目
                    if (selectedCourse.getObj() != null) {
                        // Unchecked cast that relies on showEnrollData storing the course's class
                        // list as the item's object.
                        List<EnrollEntity.CourseListBean.ClassListBean> classList = (List<EnrollEntity.CourseListBean.ClassListBean>) selectedCourse.getObj();
                        if (classList != null && classList.size() > 0) {
                            mllClass.setVisibility(View.VISIBLE);
                            mViewClass.setVisibility(View.VISIBLE);
                            classItems = new ArrayList<>();
                            for (EnrollEntity.CourseListBean.ClassListBean classBean : classList) {
                                classItems.add(new SingleItemEntity(classBean.getId(), classBean.getName()));
                            }
                        }
                    }
                    // Keeps an existing class dialog in step with the class list of the newly
                    // chosen course.
                    if (classDialog != null) {
                        classDialog.setData(classItems);
                    }
                }
            });
        }
        courseDialog.show();
    }

    @OnClick(R.id.tv_class_name)
    void onClickSelectClassName() {
        // An empty or null list means no course with classes has been chosen yet.
        if (classItems == null || classItems.size() == 0) {
            showMessage("暂无班级信息，请在首页创建课程班级");
            return;
        }
        // Built on the first open; later course changes push new data into it through setData.
        if (classDialog == null) {
            classDialog = new NewSingleDialog(this, "请选择班级");
            classDialog.setData(classItems);
            classDialog.setOnSelectedListener(new NewSingleDialog.DialogOnSelectedListener() {
                @Override
                public void onSelected(SingleItemEntity classItem) {
                    selectedClass = classItem;
                    mTvClassName.setText(selectedClass.getTitle().toString());
                }
            });
        }
        classDialog.show();
    }

    @OnClick(R.id.tv_card_list)
    void onClickSelectCardList() {
        // Null only when the loaded data had no card type list.
        if (cardTypes == null) {
            showMessage("暂无套餐信息，请创建套餐");
            return;
        }
        if (cardTypeSelector == null) {
            cardTypeSelector = new CardTypeSelector(this);
            cardTypeSelector.setData(cardTypes);
            cardTypeSelector.setOnCardSelectedListener(new CardTypeSelector.OnCardSelectedListener() {
                @Override
                public void onCardSelected(EnrollEntity.CardTypeListBean.CardListBeanX card) {
                    selectedCard = card;
                    mTvCardList.setText(selectedCard.getName());
                    // The price string is parsed to a double, and a non-numeric price makes
                    // parseDouble throw; the total is then recomputed with any current discount.
                    cardPrice = Double.parseDouble(selectedCard.getPrice());
                    updateTotalPay();
                }
            });
        }
        cardTypeSelector.show();
    }


    @OnClick(R.id.tv_discountList)
    void onClickSelectDiscountList() {
        // The chosen discount returns through PreferentialSelectEvent.
        AppUtils.startActivity(getActivity(), SelectDiscountActivity.class);
    }

    // 处理优惠选择回传
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PreferentialSelectEvent event) {
        if (event.getData() != null) {
            preferential = event.getData();
            mTvDiscountList.setText(preferential.getName());
            // Choosing the no-discount entry while the pay field has text clears the discount and
            // resets the total to the card price; any other entry goes through updateTotalPay.
            if ("无优惠".equals(preferential.getName()) && !TextUtils.isEmpty(mEtTotalPay.getText())) {
                preferential = null;
                totalPay = cardPrice;
                mEtTotalPay.setText(String.format("%.2f", totalPay < 0 ? 0 : totalPay));
            } else {
                updateTotalPay();
            }
        }
    }

    /**
     * 根据选择的卡套和折扣优惠
     * 计算实付金额
     */
    private void updateTotalPay() {
        // Without a card price or a typed discount, the field just shows the card price, for
        // example "0.00" before any card is chosen. Type "1" subtracts the value: price 200 with
        // value 50 gives 150.00. Any other type treats the value as tenths: price 200 with value 8
        // gives 200 * 0.8 = 160.00.
        if (cardPrice != 0 && preferential != null && preferential.getType() != null) {
            String type = preferential.getType();
            // A non-numeric discount value makes parseDouble throw here.
            totalPay = Double.parseDouble(preferential.getDiscountValue());
            if ("1".equals(type)) {
                // 减免金额
                totalPay = cardPrice - totalPay;
            } else {
                // 折扣
                totalPay = cardPrice * (totalPay / 10);
            }
            // Only the shown text is clamped: price 30 with a reduction of 50 gives -20 in
            // totalPay and "0.00" in the field.
            mEtTotalPay.setText(String.format("%.2f", totalPay < 0 ? 0 : totalPay));
        } else {
            mEtTotalPay.setText(String.format("%.2f", cardPrice < 0 ? 0 : cardPrice));
        }
    }

    @OnClick({R.id.rb_playtype_1, R.id.rb_playtype_2, R.id.rb_playtype_3, R.id.rb_playtype_4, R.id.rb_playtype_5})
    void onClickSelectPayTypeList(View view) {
        // Each of the five buttons maps to its code and name; no other id reaches this handler.
        switch (view.getId()) {
            case R.id.rb_playtype_1:
                payTypeCode = "1";
                payTypeName = "现金";
                break;
            case R.id.rb_playtype_2:
                payTypeCode = "2";
                payTypeName = "微信";
                break;
            case R.id.rb_playtype_3:
                payTypeCode = "3";
                payTypeName = "支付宝";
                break;
            case R.id.rb_playtype_4:
                payTypeCode = "4";
                payTypeName = "银行卡";
                break;
            case R.id.rb_playtype_5:
                payTypeCode = "5";
                payTypeName = "其它";
                break;
        }
    }

    @OnClick(R.id.tv_source)
    void onClickSelectSource() {
        // Built once over the fixed sourceItems list.
        if (sourceDialog == null) {
            sourceDialog = new NewSingleDialog(getActivity(), "请选择报名来源");
            sourceDialog.setData(sourceItems);
            sourceDialog.setOnSelectedListener(new NewSingleDialog.DialogOnSelectedListener() {
                @Override
                public void onSelected(SingleItemEntity source) {
                    selectedSource = source;
                    tvSource.setText(selectedSource.getTitle().toString());

                }
            });
        }
        sourceDialog.show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_customer_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // 跳转 学员列表页面
        if (item.getItemId() == R.id.action_list) {
            // Opens the student list screen from the toolbar action.
            AppUtils.startActivity(this, StudentActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.tv_submit)
    void onclickSubmit() {
        submitEnroll();
    }

    private void submitEnroll() {
        // Hides the keyboard first, then checks fields in a fixed order; the first failed check
        // shows a message and stops.
        DeviceUtils.hideSoftKeyboard(this, inputViews);

        if (TextUtils.isEmpty(mEtName.getText())) {
            showMessage("请输入学员姓名");
            return;
        }

        // Digits only, so a number with a plus sign, spaces or dashes is rejected.
        if (TextUtils.isEmpty(mEtPhone.getText()) || !TextUtils.isDigitsOnly(mEtPhone.getText())) {
            showMessage("请输入正确手机号");
            return;
        }

        if (!rbSex1.isChecked() && !rbSex0.isChecked()) {
            showMessage("请选择性别");
            return;
        }

        if (TextUtils.isEmpty(mTvCourse.getText())) {
            showMessage("请选择课程");
            return;
        }

        if (TextUtils.isEmpty(mTvCardList.getText())) {
            showMessage("请选择套餐");
            return;
        }


        if (TextUtils.isEmpty(mTvdate.getText())) {
            showMessage("请选择生效时间");
            return;
        }

        if (TextUtils.isEmpty(mEtTotalPay.getText())) {
            showMessage("实缴金额不能为空");
            return;
        }


        enrollRequest = new EnrollAddQo();
        // Missing ids are sent as empty strings, and the class may be null after a course change.
        enrollRequest.setCardId(selectedCard.getId() == null ? "" : selectedCard.getId());
        enrollRequest.setClassId(selectedClass == null || selectedClass.getId() == null ? "" : selectedClass.getId());
        enrollRequest.setCourseId(selectedCourse.getId() == null ? "" : selectedCourse.getId());
        enrollRequest.setDiscountId(preferential == null || preferential.getId() == null ? "" : preferential.getId());
        enrollRequest.setPayType(payTypeCode);
        // Reads the stored company id from preferences; when it is absent, no company id is set.
        String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
        if (companyId != null) {
            enrollRequest.setCompanyId(companyId);
        }
        enrollRequest.setEmergencyPhone(mEtEmergencyPhone.getText().toString());
        enrollRequest.setMobile(mEtPhone.getText().toString());
        enrollRequest.setName(mEtName.getText().toString());
        enrollRequest.setRemarks(mEtRemarks.getText().toString());
        enrollRequest.setSex(rbSex1.isChecked() ? "男" : "女");
        enrollRequest.setArea(smsCountry == null ? "86" : smsCountry.getPhonecode());
        enrollRequest.setClockCount(etClockCount.getText().toString());

        // Only runs if the date dialog was ever created. The calendar starts at now with only
        // year, month and day replaced, so the millisecond value keeps the current time of day.
        if (dateDialog != null && dateDialog.getDatePicker() != null) {
            int year = dateDialog.getDatePicker().getYear();
            int month = dateDialog.getDatePicker().getMonth() + 1;
            int day = dateDialog.getDatePicker().getDayOfMonth();
            GregorianCalendar startCalendar = new GregorianCalendar();
            startCalendar.set(Calendar.YEAR, year);
            startCalendar.set(Calendar.MONTH, month - 1);
            startCalendar.set(Calendar.DAY_OF_MONTH, day);
            enrollRequest.setStartDate(String.valueOf(startCalendar.getTimeInMillis()));
            enrollRequest.setData(year + "-" + month + "-" + day);
        }

        // Birthday is sent only if a date was set in its dialog, using the picker's current
        // values.
        if (birthdayPicked && birthdayDialog != null && birthdayDialog.getDatePicker() != null) {
            int year = birthdayDialog.getDatePicker().getYear();
            int month = birthdayDialog.getDatePicker().getMonth() + 1;
            int day = birthdayDialog.getDatePicker().getDayOfMonth();
            // As with the start date, the time of day in the millisecond value is the moment of
            // submission.
            GregorianCalendar birthdayCalendar = new GregorianCalendar();
            birthdayCalendar.set(Calendar.YEAR, year);
            birthdayCalendar.set(Calendar.MONTH, month - 1);
            birthdayCalendar.set(Calendar.DAY_OF_MONTH, day);
            enrollRequest.setBirthday(String.valueOf(birthdayCalendar.getTimeInMillis()));
        }

        // Sends the field text, so a hand-edited amount wins over the computed totalPay.
        enrollRequest.setTotalPay(mEtTotalPay.getText().toString());
        enrollRequest.setUserId(userId);
        enrollRequest.setCardName(
                selectedCard.getName() == null ? "" : selectedCard.getName());
        enrollRequest.setClassName(
                selectedClass == null || selectedClass.getTitle() == null ? "" : selectedClass.getTitle());
        enrollRequest.setCourseName(selectedCourse.getTitle() == null ? "" : selectedCourse.getTitle());
        enrollRequest.setDiscountName(
                preferential == null || preferential.getName() == null ? "" : preferential.getName());
        enrollRequest.setPayTypeName(payTypeName);

        // Sends the chosen source id, or null when none was picked.
        enrollRequest.setDataFrom(selectedSource == null ? null : selectedSource.getId());
        mPresenter.enroll(enrollRequest);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishActivityEvent event) {
        // Closes this screen whatever the event holds.
        finish();
    }

    @OnClick(R.id.tv_sms_country)
    void onClickSmsCountry() {
        AppUtils.startActivity(this, SmsCountryActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SmsCountryEvent event) {
        // Keeps the chosen country for the area code and shows its dialing code with a leading
        // plus, such as "+86 ".
        if (event.getSmsCountry() != null) {
            smsCountry = event.getSmsCountry();
            tvSmsCountry.setText("+" + smsCountry.getPhonecode() + " ");
        }
    }

    @Override
    public Activity getActivity() {
        // Lets dialogs and helpers that take an Activity use this screen.
        return this;
    }

}
