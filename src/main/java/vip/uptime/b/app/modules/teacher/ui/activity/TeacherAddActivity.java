/*
 * Creates a new teacher or edits the one passed in the intent extra "TeacherObj", gathering form
 * fields into a TeacheAddQo or TeacheEditQo for the injected presenter. initData fills the form
 * and the selected-course set and map in edit mode, then asks the presenter for the course list,
 * which returns through showCourseList. The course, work-type and birthday dialogs update fields
 * directly. The country code and hour-price settings arrive as EventBus events, received from
 * registration in initView until onDestroy. teacherEntity is shared state: it marks edit mode and
 * also carries the hour-price settings into whichever query submitForm builds.
 */
package vip.uptime.b.app.modules.teacher.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.ClassDataChangedEvent;
import vip.uptime.b.app.event.CourseHourPriceEvent;
import vip.uptime.b.app.event.SmsCountryEvent;
import vip.uptime.b.app.event.TeacherChangedEvent;
import vip.uptime.b.app.modules.course.ui.activity.CourseEditActivity;
import vip.uptime.b.app.modules.course.ui.activity.HourPriceActivity;
import vip.uptime.b.app.modules.teacher.contract.TeacherAddContract;
import vip.uptime.b.app.modules.teacher.di.component.TeacherAddComponent;
import vip.uptime.b.app.modules.teacher.di.module.TeacherActivityModule;
import vip.uptime.b.app.modules.teacher.model.entity.CourseEntity;
import vip.uptime.b.app.modules.teacher.model.entity.TeacherListEntity;
import vip.uptime.b.app.modules.teacher.model.entity.qo.TeacheAddQo;
import vip.uptime.b.app.modules.teacher.model.entity.qo.TeacheEditQo;
import vip.uptime.b.app.modules.teacher.presenter.TeacherAddPresenter;
import vip.uptime.b.app.modules.teacher.ui.dialog.CourseSelectDialog;
import vip.uptime.b.app.modules.user.model.entity.SmsCountryEntity;
import vip.uptime.b.app.modules.user.ui.activity.SmsCountryActivity;
import vip.uptime.b.app.utils.AuthenticationUtils;
import vip.uptime.b.app.widget.dialog.ConfirmDeleteDialog;
import vip.uptime.b.app.widget.dialog.DeleteDialog;
import vip.uptime.b.app.widget.dialog.NoDataDialog;
import vip.uptime.b.app.widget.dialog.RepeatTipsDialog;
import vip.uptime.b.app.widget.dialog.single.NewSingleDialog;
import vip.uptime.b.app.widget.dialog.single.SingleItemEntity;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DeviceUtils;

/**
 * 新增或修改老师
 */
public class TeacherAddActivity extends BaseToolbarActivity<TeacherAddPresenter> implements TeacherAddContract.TeacherAddView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.rb_sex_1)
    RadioButton rbSex1;
    @BindView(R.id.rb_sex_0)
    RadioButton rbSex0;
    @BindView(R.id.et_work_type)
    TextView mEtWorkType;
    @BindView(R.id.et_basic_salary)
    EditText mEtBasicSalary;
    @BindView(R.id.et_course)
    TextView mEtCourse;
    @BindView(R.id.et_remarks)
    EditText mEtRemarks;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_emergency_phone)
    EditText mEtEmergencyPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_basic_salary)
    LinearLayout llBasicSalary;
    @BindView(R.id.view_basic_salary)
    View viewBasicSalary;

    @BindView(R.id.et_royalty_rate_percent)
    EditText mEtRoyaltyRatePercent;//提成比例
    @BindView(R.id.tv_sms_country)
    TextView tvSmsCountry;
    @BindView(R.id.tv_teacher_ksf)
    TextView tvTeacherKsf;

    /**
     * Replaced whenever a SmsCountryEvent carries a non-null country; submitForm sends its
     * phonecode as the area, or "86" while it is null.
     */
    private SmsCountryEntity.SmsCountryListBean smsCountry; //为空时默认为 86 中国

    private CourseSelectDialog courseDialog; // 课程选择器
    /**
     * Inputs whose soft keyboard is hidden before a picker dialog opens and before submitting.
     */
    private List<View> focusViews = new ArrayList<>();
    private DatePickerDialog birthdayDialog; // 生日选择器
    /**
     * Set only in onDateSet, so submitForm sends a birthday only after a date was confirmed in the
     * picker during this session.
     */
    private boolean birthdayPicked; // 生日已选
    private NewSingleDialog workTypeDialog; //工作性质选择
    /**
     * Holding a teacherId means edit mode; the CourseHourPriceEvent handler can also create it
     * empty just to hold hour-price settings for a new teacher.
     */
    private TeacherListEntity teacherEntity; //外部传入的老师实体
    private ConfirmDeleteDialog confirmDeleteDialog;
    private DeleteDialog deleteDialog;

    /**
     * Kept in step with selectedCourseMap: both are filled together in initData and replaced
     * together in onCourseSelected; this set is what is submitted as courseIdList.
     */
    private Set<String> selectedCourseIds = new HashSet<>(); //当前已选择的课程Id值集合 || 外部传入的关联关系
    private Map<String, CourseEntity> selectedCourseMap = new HashMap<>(); //已选择的课程集合 || 外部传入的关联关系对象集合
    /**
     * The organisation's courses from the presenter; their selected flags mirror the current
     * choice for the course dialog.
     */
    private List<CourseEntity> courseList = new ArrayList<>();
    /**
     * Taken when the activity is created and used as the birthday picker's maximum date.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Ids "1" and "2" match the workType codes that submitForm sends.
     */
    private List<SingleItemEntity> workTypeItems = new ArrayList<>();


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component, passing this view to TeacherActivityModule, and injects
        // this activity's dependencies.
        TeacherAddComponent.builder()
                .appComponent(appComponent)
                .teacherActivityModule(new TeacherActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        focusViews.add(mEtName);
        focusViews.add(mEtMobile);
        focusViews.add(mEtEmergencyPhone);
        focusViews.add(mEtWorkType);
        focusViews.add(mEtBasicSalary);
        focusViews.add(mEtRemarks);
        focusViews.add(mEtRoyaltyRatePercent);
        // The thorough-delete option lets the user choose a flag that is sent to deleteTeacher as
        // "1" or "0".
        confirmDeleteDialog = new ConfirmDeleteDialog(this);
        confirmDeleteDialog.setShowThoroughDelete(true);
        confirmDeleteDialog.setMessage("此操作将在之前的课表中保留此老师，在之后的课表中删除此老师，是否确认操作");

        deleteDialog = new DeleteDialog(this);
        // Deletion takes two steps: the menu opens deleteDialog, its onDel opens the confirmation,
        // and only onConfirm calls the presenter. The listener is set again on each onDel.
        deleteDialog.setOnSelectedListener(new DeleteDialog.DialogOnSelectedListener() {
            @Override
            public void onDel() {
                confirmDeleteDialog.setOnDialogConfirmListener(new ConfirmDeleteDialog.DialogConfirmListener() {
                    @Override
                    public void onConfirm(boolean isThorough) {
                        mPresenter.deleteTeacher(teacherEntity.getTeacherId(), isThorough ? "1" : "0");
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            }
        });
        // The three @Subscribe handlers below receive events only while registered; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Edit mode is used only when the intent carries a serialized TeacherListEntity under this
        // key.
        if (getIntent().hasExtra("TeacherObj")) {
            teacherEntity = (TeacherListEntity) getIntent().getSerializableExtra("TeacherObj");
        }


        if (teacherEntity != null) {
            tvTitle.setText("修改老师");
            tvSubmit.setText("确认修改");

            mEtName.setText(teacherEntity.getName());
            mEtMobile.setText(teacherEntity.getMobile());
            mEtEmergencyPhone.setText(teacherEntity.getEmergencyPhone());
            // workType "1" shows 全职; any other value, null included, shows 兼职.
            mEtWorkType.setText("1".equals(teacherEntity.getWorkType()) ? "全职" : "兼职");
            mEtBasicSalary.setText(teacherEntity.getBasicSalary());
            mEtRemarks.setText(teacherEntity.getRemarks());
            mTvBirthday.setText(teacherEntity.getBirthDay());
            mEtRoyaltyRatePercent.setText(teacherEntity.getRoyaltyRatePercent());
            // A null area shows "+86 "; an area of "852" shows "+852 ", with the trailing space
            // kept.
            tvSmsCountry.setText("+" + (teacherEntity.getArea() == null ? "86" : teacherEntity.getArea()) + " ");
            smsCountry = new SmsCountryEntity.SmsCountryListBean();
            smsCountry.setPhonecode(teacherEntity.getArea());
            // Sex "男" checks rbSex1 and anything else checks rbSex0, so in edit mode one of the
            // two is checked.
            if ("男".equals(teacherEntity.getSex())) {
                rbSex1.setChecked(true);
            } else {
                rbSex0.setChecked(true);
            }

            // Each name is appended with " | " and the last three characters are trimmed below,
            // e.g. Piano, Violin gives "Piano | Violin | " and then "Piano | Violin".
            String tempCourseNames = "";
            if (teacherEntity.getCourseList() != null && teacherEntity.getCourseList().size() > 0) {
                for (TeacherListEntity.CourseClassListBean courseBean : teacherEntity.getCourseList()) {
                    selectedCourseIds.add(courseBean.getCourseId());
                    CourseEntity courseEntity = new CourseEntity();
                    courseEntity.setId(courseBean.getCourseId());
                    courseEntity.setName(courseBean.getCourseName());
                    selectedCourseMap.put(courseBean.getCourseId(), courseEntity);
                    tempCourseNames += courseBean.getCourseName() + " | ";
                }
            }
            if (tempCourseNames.length() > 0) {
                tempCourseNames = tempCourseNames.substring(0, tempCourseNames.length() - 3);
            }
            // The label shows 已设置 only when an hour price is present; the price itself is not
            // displayed.
            if (TextUtils.isEmpty(teacherEntity.getHourPrice())) {
                tvTeacherKsf.setText("");
            } else {
                tvTeacherKsf.setText("已设置");
            }
            mEtCourse.setText(tempCourseNames);

            // Focuses the name field with the cursor after its last character.
            mEtName.setFocusable(true);
            mEtName.setFocusableInTouchMode(true);
            mEtName.requestFocus();
            mEtName.setSelection(teacherEntity.getName().length());
        }
        workTypeItems.add(new SingleItemEntity("1", "全职"));
        workTypeItems.add(new SingleItemEntity("2", "兼职"));
        // Requested in both modes; the result arrives in showCourseList.
        mPresenter.loadCourseList(); // 加载课程信息
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete item appears only in edit mode and only with the "app:teacher:del"
        // permission. Returning true still shows the menu when nothing was inflated.
        if (teacherEntity != null) {
            if (AuthenticationUtils.hasPermission("app:teacher:del")) {
                getMenuInflater().inflate(R.menu.menu_del, menu);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_del) {
            deleteDialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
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
        // Subscribers are notified before finish; the delete case posts TYPE_DELETE instead.
        EventBus.getDefault().post(new TeacherChangedEvent());
        finish();
    }

    @Override
    public void onEditSuccess() {
        showMessage("修改成功");
        EventBus.getDefault().post(new TeacherChangedEvent());
        finish();
    }

    @Override
    public void onDeleteSuccess() {
        showMessage("删除成功");
        EventBus.getDefault().post(new TeacherChangedEvent(TeacherChangedEvent.TYPE_DELETE));
        finish();
    }

    @Override
    public void showCourseList(List<CourseEntity> courseList) {
        // Cleared first, so a reload triggered by ClassDataChangedEvent replaces the list instead
        // of appending to it.
        this.courseList.clear();
        // With no courses, a dialog offers to open CourseEditActivity. courseList stays empty, so
        // onClickCourse shows a message instead of the selector.
        if(courseList== null || courseList.size() == 0){
            NoDataDialog dialog = new NoDataDialog(this);
            dialog.setOnDialogConfirmListener(new NoDataDialog.DialogConfirmListener() {
                @Override
                public void onConfirm() {
                    AppUtils.startActivity(getActivity() ,CourseEditActivity.class );
                }
            });
            dialog.show();
            return;
        }
        this.courseList.addAll(courseList);
        // Marks courses preselected in edit mode. Courses with a null class list are skipped and
        // stay unselected even when their id matches. The inner break stops at the first matching
        // course.
        if (selectedCourseIds.size() > 0 && courseList != null && courseList.size() > 0) {
            for (String id : selectedCourseIds) {
                for (CourseEntity courseEntity : courseList) {
                    if (courseEntity.getClassList() == null) continue; // 跳过未建班的课程
                    if (id.equals(courseEntity.getId())) {
                        courseEntity.setSelected(true);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void showRepeatTips(final TeacheAddQo qo, String repeatMobile) {
        // Created once and reused across repeated-mobile responses.
        if (repeatTipsDialog == null) {
            repeatTipsDialog = new RepeatTipsDialog(getActivity());
        }
        repeatTipsDialog.setMobile(qo.getMobile());
        // The listener is replaced on each call so it captures the latest qo. Confirming resends
        // the add with twiceSure "1" and the entered SMS content as smsCode.
        repeatTipsDialog.setOnConfirmListener(new RepeatTipsDialog.DialogOnConfirmListener() {
            @Override
            public void onConfirm(String smsContent) {
                qo.setTwiceSure("1");
                qo.setSmsCode(smsContent);
                mPresenter.addTeacher(qo);
            }
        });
        repeatTipsDialog.show();
    }

    @Override
    public void showDeleteConfirm(final TeacheEditQo qo, String courseNames) {
        // Both buttons resend the same edit query, with deleteSure "1" for 确认删除 or "0" for 不删除.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("温馨提示")
                .setMessage("是否要将原有数据删除?")
                .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        qo.setDeleteSure("1");
                        mPresenter.editTeacher(qo);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("不删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        qo.setDeleteSure("0");
                        mPresenter.editTeacher(qo);
                    }
                }).create();
        dialog.show();
        // Button colours are set after show(), because AlertDialog buttons exist only once the
        // dialog is shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_EC5281));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9fa7b2));
    }

    @OnClick(R.id.tv_teacher_ksf)
    void onClickTeacherKsf() {
        // Passes the five current hour-price settings when teacherEntity exists; otherwise the
        // screen opens with no extras. New values come back through the CourseHourPriceEvent
        // handler.
        Intent intent = new Intent(this, HourPriceActivity.class);
        if (teacherEntity != null) {
            intent.putExtra("advanced", teacherEntity.getAdvanced());
            intent.putExtra("hourPrice", teacherEntity.getHourPrice());
            intent.putExtra("classPersonNum", teacherEntity.getClassPersonNum());
            intent.putExtra("incrementFee", teacherEntity.getIncrementFee());
            intent.putExtra("incrementMax", teacherEntity.getIncrementMax());
        }
        AppUtils.startActivity(this, intent);
    }

    @OnClick(R.id.et_course)
    void onClickCourse() {
        DeviceUtils.hideSoftKeyboard(this, focusViews);
        if(courseList.size() == 0){
            showMessage("尚未录入机构的课程信息");
            return;
        }
        // A new dialog is built on each open from the live list, set and map, so it starts from
        // the current selection.
        courseDialog = new CourseSelectDialog(this);
        courseDialog.setData(courseList, selectedCourseIds, selectedCourseMap);
        courseDialog.setOnCourseSelectedListener(new CourseSelectDialog.OnCourseSelectedListener() {
            @Override
            public void onCourseSelected(Set<String> courseIds, Map<String, CourseEntity> courseMap) {
                // Copies the dialog's result into the shared set and map. Names are joined in
                // HashMap key order, not course-list order.
                selectedCourseIds.clear();
                selectedCourseIds.addAll(courseIds);
                selectedCourseMap.clear();
                selectedCourseMap.putAll(courseMap);
                String courseNames = "";
                for (String k : selectedCourseMap.keySet()) {
                    courseNames += (selectedCourseMap.get(k).getName() + " | ");
                }
                // Re-syncs every course's selected flag with the map, so the next dialog opens
                // with the current choice.
                for (CourseEntity courseEntity : courseList) {
                    if (selectedCourseMap.get(courseEntity.getId()) != null) {
                        courseEntity.setSelected(true);
                    } else {
                        courseEntity.setSelected(false);
                    }

                }
                if (courseNames.length() > 0) {
                    courseNames = courseNames.substring(0, courseNames.length() - 3);
                }
                mEtCourse.setText(courseNames);
            }
        });

        courseDialog.showDialog();
    }


    @OnClick(R.id.tv_birthday)
    void onClickSelectBirthday() {
        // Built once and reused, so it reopens at the last chosen date; it first opens at
        // 2000-01-01, since month 0 is January.
        if (birthdayDialog == null) {
            birthdayDialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // The picker month is zero-based, so 1990, 4, 20 shows "1990-5-20", without
                    // zero padding.
                    mTvBirthday.setText(view.getYear() + "-" + (view.getMonth() + 1) + "-" + view.getDayOfMonth());
                    birthdayPicked = true;
                }
            }, 2000, 0, 1);
            // Any exception from setting the maximum date or title is swallowed, so the dialog is
            // still shown.
            try {
                birthdayDialog.getDatePicker().setMaxDate(calendar.getTime().getTime());
                birthdayDialog.setTitle(null);
            } catch (Exception e) {
            }

        }
        birthdayDialog.show();
    }


    @OnClick(R.id.et_work_type)
    void onClickWorkType() {
        DeviceUtils.hideSoftKeyboard(this, focusViews);
        // Built on first use and reused; each open shows the first item.
        if (workTypeDialog == null) {
            workTypeDialog = new NewSingleDialog(this, "请选择工作性质");
            workTypeDialog.setData(workTypeItems);
            workTypeDialog.setOnSelectedListener(new NewSingleDialog.DialogOnSelectedListener() {
                @Override
                public void onSelected(SingleItemEntity entity) {
                    // Id "2" shows 兼职 and "1" shows 全职; any other id leaves the text unchanged.
                    if ("2".equals(entity.getId())) {
                        mEtWorkType.setText("兼职");
                    } else if ("1".equals(entity.getId())) {
                        mEtWorkType.setText("全职");
                    }
                }
            });
        }
        workTypeDialog.showFirstItem();
    }

    private RepeatTipsDialog repeatTipsDialog;

    /**
     * Validates name, then mobile, then sex; the first failure shows a message and stops without
     * sending anything.
     */
    private void submitForm() {
        DeviceUtils.hideSoftKeyboard(this, focusViews);

        if (TextUtils.isEmpty(mEtName.getText())) {
            showMessage("请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(mEtMobile.getText())) {
            showMessage("请输入手机号码");
            return;
        }

        if (!rbSex1.isChecked() && !rbSex0.isChecked()) {
            showMessage("请选择性别");
            return;
        }


        // The birthday is read back from the picker, not from mTvBirthday. If no date was set in
        // the picker, birthday is sent as null, even in edit mode where the text shows the stored
        // value.
        String birthday = null;
        if (birthdayPicked && birthdayDialog != null && birthdayDialog.getDatePicker() != null) {
            int year = birthdayDialog.getDatePicker().getYear();
            int month = birthdayDialog.getDatePicker().getMonth() + 1; // 0-x => 1-12
            int day = birthdayDialog.getDatePicker().getDayOfMonth();

            // A new GregorianCalendar starts at the current time, and only year, month and date
            // are replaced. Picking 1990-5-20 sets MONTH to 4 and yields millis for 20 May 1990 at
            // the current time of day in the default time zone.
            GregorianCalendar calendar = new GregorianCalendar();

            calendar.set(GregorianCalendar.YEAR, year);
            calendar.set(GregorianCalendar.MONTH, month - 1);
            calendar.set(GregorianCalendar.DATE, day);
            birthday = String.valueOf(calendar.getTimeInMillis());
        }

        // A teacherEntity without a teacherId, such as one created only to hold hour-price
        // settings, takes the add branch.
        if (teacherEntity != null && teacherEntity.getTeacherId() != null) {
            TeacheEditQo teacherEdit = new TeacheEditQo();
            teacherEdit.setTeacherId(teacherEntity.getTeacherId());
            teacherEdit.setBasicSalary(mEtBasicSalary.getText().toString());
            teacherEdit.setEmergencyPhone(mEtEmergencyPhone.getText().toString());
            teacherEdit.setMobile(mEtMobile.getText().toString());
            teacherEdit.setName(mEtName.getText().toString());
            teacherEdit.setRemarks(mEtRemarks.getText().toString());
            teacherEdit.setBirthday(birthday);
            teacherEdit.setSex(rbSex1.isChecked() ? "男" : "女");
            teacherEdit.setCourseIdList(new ArrayList<>(selectedCourseIds));
            // workType is sent only when the field has text: "全职" sends "1" and any other text
            // sends "2".
            if (!TextUtils.isEmpty(mEtWorkType.getText().toString()))
                teacherEdit.setWorkType("全职".equals(mEtWorkType.getText().toString()) ? "1" : "2");
            teacherEdit.setRoyaltyRatePercent(mEtRoyaltyRatePercent.getText().toString());
            teacherEdit.setArea(smsCountry == null ? "86" : smsCountry.getPhonecode());
            // The company id is read from shared preferences under "COMPANY_ID" and set only when
            // non-null.
            String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
            if (companyId != null) {
                teacherEdit.setCompanyId(companyId);
            }


            // Hour-price settings come from teacherEntity, which holds the intent's values or
            // those replaced by the last CourseHourPriceEvent.
            teacherEdit.setIncrementMax(teacherEntity.getIncrementMax());
            teacherEdit.setHourPrice(teacherEntity.getHourPrice());
            teacherEdit.setClassPersonNum(teacherEntity.getClassPersonNum());
            teacherEdit.setIncrementFee(teacherEntity.getIncrementFee());
            teacherEdit.setAdvanced(teacherEntity.getAdvanced());

            mPresenter.editTeacher(teacherEdit);
        } else {/* 新增 */
            TeacheAddQo teacherAdd = new TeacheAddQo();
            teacherAdd.setBasicSalary(mEtBasicSalary.getText().toString());
            teacherAdd.setEmergencyPhone(mEtEmergencyPhone.getText().toString());
            teacherAdd.setMobile(mEtMobile.getText().toString());
            teacherAdd.setName(mEtName.getText().toString());
            teacherAdd.setRemarks(mEtRemarks.getText().toString());
            teacherAdd.setCourseIdList(new ArrayList<>(selectedCourseIds));
            teacherAdd.setBirthday(birthday);
            teacherAdd.setSex(rbSex1.isChecked() ? "男" : "女");
            teacherAdd.setRoyaltyRatePercent(mEtRoyaltyRatePercent.getText().toString());
            teacherAdd.setArea(smsCountry == null ? "86" : smsCountry.getPhonecode());
            if (!TextUtils.isEmpty(mEtWorkType.getText().toString()))
                teacherAdd.setWorkType("全职".equals(mEtWorkType.getText().toString()) ? "1" : "2");

            String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
            if (companyId != null) {
                teacherAdd.setCompanyId(companyId);
            }

            //设置KSF
            if (teacherEntity != null) {
                // Reached only when teacherEntity exists without a teacherId, so the settings
                // chosen in HourPriceActivity go into the new teacher.
                teacherAdd.setIncrementMax(teacherEntity.getIncrementMax());
                teacherAdd.setHourPrice(teacherEntity.getHourPrice());
                teacherAdd.setClassPersonNum(teacherEntity.getClassPersonNum());
                teacherAdd.setIncrementFee(teacherEntity.getIncrementFee());
                teacherAdd.setAdvanced(teacherEntity.getAdvanced());
            }

            mPresenter.addTeacher(teacherAdd);
        }
    }

    /**
     * Static, so the one-second window is shared by every instance of this activity.
     */
    private static long lastClickTime;

    // 一秒内的重复点击视为快速点击
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean isNow = (time - lastClickTime) < 1000;
        lastClickTime = time;
        return isNow;
    }

    @OnClick(R.id.tv_submit)
    void onClickSubmit() {
        // Drops a submit within one second of the previous one, so a double tap does not send two
        // requests.
        if (isFastClick()) {
            return;
        }
        submitForm();
    }

    @OnClick(R.id.tv_sms_country)
    void onClickSmsCountry() {
        // The chosen country comes back as a SmsCountryEvent.
        AppUtils.startActivity(this, SmsCountryActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SmsCountryEvent event) {
        // Events without a country leave the current code and label unchanged.
        if (event.getSmsCountry() != null) {
            smsCountry = event.getSmsCountry();
            tvSmsCountry.setText("+" + smsCountry.getPhonecode() + " ");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClassDataChangedEvent event) {
        // Reloads courses, which refreshes which courses count as having classes for preselection.
        mPresenter.loadCourseList();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CourseHourPriceEvent event) {
        // Creates an empty entity in add mode so the settings can be copied into TeacheAddQo on
        // submit.
        if (teacherEntity == null) {
            teacherEntity = new TeacherListEntity();
        }
        teacherEntity.setIncrementMax(event.getIncrementMax());// 最大加减课时费用 incrementMax
        teacherEntity.setHourPrice(event.getHourPrice());// 课时费 hourPrice
        teacherEntity.setClassPersonNum(event.getClassPersonNum());// 加课人数 classPersonNum
        teacherEntity.setIncrementFee(event.getIncrementFee());// 每节课递增 incrementFee
        teacherEntity.setAdvanced(event.getAdvanced()); // 是否设置高级 advanced
        // The label shows 已设置 only when the event carries a non-empty hour price.
        if (TextUtils.isEmpty(event.getHourPrice())) {
            tvTeacherKsf.setText("");
        } else {
            tvTeacherKsf.setText("已设置");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so events stop reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_teacher_add;
    }
}
