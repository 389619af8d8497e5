/*
 * Collects one timetable entry at a time: classroom, course, class or one-to-one student, teacher,
 * hours per sign-in, repeat type, time slots, teacher pay and reservation settings. Most choices
 * arrive as EventBus events posted by the picker screens it starts. Once every choice is set,
 * buildAddItem turns them into an AddListBean and appends it to addQo. Confirm either submits a
 * single entry through the presenter or, when entries are already queued, opens a confirmation
 * list. The presenter callbacks re-enable the confirm button and clear or keep the queue, and the
 * EventBus registration made in initView is undone in onDestroy.
 */
package vip.uptime.b.app.modules.timetable.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.ClassSelectEvent;
import vip.uptime.b.app.event.ClassroomSelectEvent;
import vip.uptime.b.app.event.CoursePickedEvent;
import vip.uptime.b.app.event.ClassUpdateEvent;
import vip.uptime.b.app.event.ClassDataChangedEvent;
import vip.uptime.b.app.event.AppointmentStatusEvent;
import vip.uptime.b.app.event.CourseHourPriceEvent;
import vip.uptime.b.app.event.TimeSlotSelectEvent;
import vip.uptime.b.app.event.TeacherSelectEvent;
import vip.uptime.b.app.event.YueOpenEvent;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.classroom.model.entity.ClassroomEntity;
import vip.uptime.b.app.modules.course.model.entity.CourseEntity;
import vip.uptime.b.app.modules.course.model.entity.CouseClassEntity;
import vip.uptime.b.app.modules.course.ui.activity.HourPriceActivity;
import vip.uptime.b.app.modules.teacher.model.entity.TeacherSelectListEntity;
import vip.uptime.b.app.modules.timetable.contract.TimetableAddContract;
import vip.uptime.b.app.modules.timetable.di.component.DaggerTimetableAddComponent;
import vip.uptime.b.app.modules.timetable.di.module.TimetableAddModule;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableAddEntity;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableSelectTimeEntity;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableSelectTimeValidateEntity;
import vip.uptime.b.app.modules.timetable.model.entity.qo.TimetableAddQo;
import vip.uptime.b.app.modules.timetable.presenter.TimetableAddPresenter;
import vip.uptime.b.app.modules.timetable.ui.activity.select.SelectClassActivity;
import vip.uptime.b.app.modules.timetable.ui.activity.select.SelectClassRoomActivity;
import vip.uptime.b.app.modules.timetable.ui.activity.select.SelectCourseActivity;
import vip.uptime.b.app.modules.timetable.ui.activity.select.SelectTeacherActivity;
import vip.uptime.app.modules.timetable.ui.dialog.HourSelectDialog;
import vip.uptime.b.app.modules.user.model.entity.UserHelper;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DateUtils;

/**
 * Implements the presenter's View contract. showInitData, onAddSuccess, onAddConflict and
 * onAddFailed are the results of presenter calls made from initData and onClickConfirm.
 */
public class TimetableAddActivity extends BaseToolbarActivity<TimetableAddPresenter> implements TimetableAddContract.View {


    @BindView(R.id.et_class_hour)
    EditText mEtClassHour;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_hour)
    TextView mTvHour;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.rb_repeat_1)
    RadioButton mRbRepeat1;
    @BindView(R.id.rb_repeat_2)
    RadioButton mRbRepeat2;
    @BindView(R.id.tv_selClassRoom)
    TextView tvSelClassRoom;
    @BindView(R.id.tv_add_count)
    TextView mTvAddCount;
    @BindView(R.id.ll_timetable_add_btn)
    LinearLayout mLlTimetableAddBtn;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_selTeacher)
    TextView mTvSelTeacher;
    @BindView(R.id.tv_teacher_ksf)
    TextView tvTeacherKsf;

    @BindView(R.id.ll_subscribe)
    View ll_subscribe;
    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;
    @BindView(R.id.v_subscribe)
    View v_subscribe;


    /**
     * Filled by showInitData, which appends to whatever these lists already hold.
     */
    private List<TimetableAddEntity.ClassroomListBean> classroomList = new ArrayList<>();
    private List<TimetableAddEntity.CourseListBean> courseList = new ArrayList<>();
    /**
     * Together with course, classInfo and teacher, this is a required choice checked by
     * isInputValid. Each is set by its picker event and nulled by resetForm.
     */
    private ClassroomEntity classroom;
    private CourseEntity course;
    /**
     * Holds either a class or a one-to-one student. buildAddItem and onClickSelectTime branch on
     * which one is non-null.
     */
    private ClassSelectEvent classInfo;
    private TeacherSelectListEntity.TeacherListBean teacher;

    /**
     * Queue of finished entries. It is cleared on success or failure and replaced wholesale by an
     * AppointmentStatusEvent of type 2.
     */
    private TimetableAddQo addQo = new TimetableAddQo();
    //重复类型
    private Integer repeatType = 1;
    //每次签到消耗
    private Integer singleClock;
    /**
     * Created lazily on the first tap and then reused, so the text watcher refreshes it only after
     * it exists.
     */
    private HourSelectDialog hourPicker;
    //已选择的日期
    private Map<String, HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean>> selectedDates;
    //已选择的开始--结束时间
    private Map<String, HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean>> selectedTimes;
    //每次课时输入前的值，用于后面判断是否有修改
    private String lastClassHour;
    /**
     * Gives the start and end dates for buildAddItem and the end-date label. resetForm nulls it,
     * but the hours watcher does not.
     */
    private TimetableSelectTimeValidateEntity validateEntity;

    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    //预约设置
    private TimetableAddQo.AddListBean.YueBean yueSetting;
    /**
     * Only set when the launching intent carries a "CouseClassEntity" extra.
     */
    private CouseClassEntity courseClass;
    //教师课酬费 相关
    private CourseHourPriceEvent hourPriceInfo = new CourseHourPriceEvent();
    //是否开启预约
    private String yueOpen = "0";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter, which initData, the confirm flow and ClassDataChangedEvent all call.
        DaggerTimetableAddComponent.builder()
                .appComponent(appComponent)
                .timetableAddModule(new TimetableAddModule(this))
                .build().inject(this);
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_timetable_add;
    }

    @Override
    public void initData(Bundle savedInstanceState) {


       // The classroom and course lists arrive asynchronously in showInitData.
       mPresenter.getInitData();


    }
    @BindView(R.id.ll_course)
    LinearLayout mllCourse;
    @BindView(R.id.ll_class)
    LinearLayout mllClass;
    @Override
    public void initView() {


        // Prefill path: when launched with a class, the course and class pickers can be skipped.
        if(getIntent().hasExtra("CouseClassEntity")){
            courseClass = (CouseClassEntity) getIntent().getSerializableExtra("CouseClassEntity");
        }
        if(courseClass!=null){
            mTvClassName.setText(courseClass.getName()+"  ");
            mTvCourseName.setText(courseClass.getCourseName()+"  ");
            // Builds a minimal CourseEntity and ClassSelectEvent holding only ids and names, so
            // isInputValid passes its course and class checks. buildAddItem then takes the class
            // branch because getCouseClass is non-null.
            course=new CourseEntity();
            course.setId(courseClass.getCourseId());
            course.setName(courseClass.getCourseName());
            classInfo=new ClassSelectEvent(null,new CouseClassEntity());
            classInfo.getCouseClass().setId(courseClass.getId());
            classInfo.getCouseClass().setCourseId(courseClass.getCourseId());
            classInfo.getCouseClass().setName(courseClass.getName());
        }

        // Baseline for the watcher, so that setting the same text again does not wipe the other
        // choices.
        lastClassHour = mEtClassHour.getText().toString();
        mEtClassHour.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Returns early when the text is unchanged. For example, resetForm's setText("")
                // on an already empty field does nothing here.
                if (lastClassHour.equals(s.toString())) {
                    return;
                }
                // Per-sign-in hours and selected times are derived against the total, so changing
                // the total discards them. The picker is refreshed with the new total if it
                // exists.
                mTvHour.setText("");
                mTvEndTime.setText("");
                singleClock=null;
                lastClassHour = s.toString();
                if (hourPicker != null) {
                    hourPicker.setData(10, lastClassHour);
                }
                selectedDates=null;
                selectedTimes=null;
                mTvTime.setText("");
                mTvEndTime.setText("");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

        });
        // The reservation row and its divider are shown only with reserve permission. Otherwise
        // they keep the visibility the layout gives them.
        if(UserHelper.haveReservePermission(getActivity())){
            v_subscribe.setVisibility(View.VISIBLE);
            ll_subscribe.setVisibility(View.VISIBLE);
        }
        // Registered last, after the prefill. All the @Subscribe handlers below then run on the
        // main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_timetable_add, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the timetable action is handled here; other items fall through to the base class.
        if (item.getItemId() == R.id.action_timetable) {
            TimetableActivity.start(getActivity());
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
    public Activity getActivity() {
        return this;
    }


    /**
     * Opens the success screen, then clears both the form and the queue. It re-enables the confirm
     * button that onClickConfirm disabled before submitting.
     */
    @Override
    public void onAddSuccess() {
       AppUtils.startActivity(this, TimetableAddSuccessActivity.class);
        resetForm();
        addQo.getAddList().clear();
        tvConfirm.setEnabled(true);
    }

    @Override
    public void showInitData(ResultData<TimetableAddEntity> value) {
        // A response with no data leaves the lists untouched, and a null list inside the data is
        // skipped.
        if (value.getData() == null) {
            return;
        }
        if (value.getData().getClassroomList() != null) {
            classroomList.addAll(value.getData().getClassroomList());
        }
        if (value.getData().getCourseList() != null) {
            courseList.addAll(value.getData().getCourseList());
        }


    }




    /**
     * Shows the server message with two choices. Overwrite resubmits the same qo through
     * overwriteTimetable with true; cancel empties qo's list.
     */
    @Override
    public void onAddConflict(ResultData value, TimetableAddQo qo) {
        tvConfirm.setEnabled(true);
        AlertDialog conflictDialog = new AlertDialog.Builder(this)
                .setMessage(value.getErrMsg())
                .setPositiveButton("覆盖", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.overwriteTimetable(qo, true);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        qo.getAddList().clear();
                    }
                }).create();
        conflictDialog.show();
        // The buttons are recoloured after show(), because AlertDialog creates its buttons only
        // once the dialog is shown.
        conflictDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_6478D3));
        conflictDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9fa7b2));
    }

    /**
     * Empties addQo, whichever qo was passed in, and re-enables confirm so the user can retry.
     */
    @Override
    public void onAddFailed(ResultData value, TimetableAddQo qo) {
        addQo.getAddList().clear();
        tvConfirm.setEnabled(true);
    }

    /**
     * The dialog is built once. Its listener parses the picked string with Integer.parseInt, so it
     * must be numeric.
     */
    @OnClick(R.id.edit_hour)
    void onClickSelectHour() {

        if (hourPicker == null) {
            hourPicker = new HourSelectDialog(this);
            hourPicker.setData(10, lastClassHour);
            hourPicker.setOnSelectListener(new HourSelectDialog.HourSelectListener() {
                @Override
                public void onHourSelected(String hour) {
                    mTvHour.setText(hour + "  ");
                    singleClock = Integer.parseInt(hour);
                    // Changing the per-sign-in hours invalidates chosen dates and times, since the
                    // time picker receives singleClock.
                    selectedDates=null;
                    selectedTimes=null;
                    mTvTime.setText("");
                    mTvEndTime.setText("");
                }
            });
        }


        hourPicker.showDialog();
    }

    @OnClick(R.id.ll_selClassRoom)
    void onClickSelectClassRoom() {
        AppUtils.startActivity(this.getActivity(), SelectClassRoomActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClassroomSelectEvent event) {
        tvSelClassRoom.setText(event.getClassroom().getName() + "  ");
        classroom = event.getClassroom();
    }

    /**
     * Picking a course clears the class, because the class list is filtered by the course id
     * passed in onClickSelectClass.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CoursePickedEvent event) {
        mTvCourseName.setText(event.getCourse().getName() + "  ");
        course = event.getCourse();
        mTvClassName.setText("");
        classInfo = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClassSelectEvent event) {
        // classInfo is stored even when both getters return null, in which case the label is left
        // as it was.
        classInfo = event;
        if (event.getCouseClass() != null) {
            mTvClassName.setText(event.getCouseClass().getName() + "  ");
        } else if (event.getStudent() != null) {
            mTvClassName.setText(event.getStudent().getName() + "(一对一)  ");
        }
    }

    @OnClick({R.id.ll_class,R.id.ll_selClass})
    void onClickSelectClass() {
        // The class picker needs a course id, so a course must be picked first.
        if (course == null) {
            showMessage("请选择课程");
            return;
        }
        Intent intent = new Intent(this, SelectClassActivity.class);
        intent.putExtra("CourseId", course.getId());
        AppUtils.startActivity(this, intent);
    }
    @OnClick(R.id.ll_course)
    void onClickSelectCourse() {

        AppUtils.startActivity(this.getActivity(), SelectCourseActivity.class);
    }
    @OnClick(R.id.ll_selTime)
    void onClickSelectTime() {
        // Checks every choice except the dates, since this opens the screen that picks them. The
        // result returns as a TimeSlotSelectEvent.
        if (isInputValid(true, false)) {
            Intent intent = new Intent(this, TimetableSelectTimeActivity.class);
            intent.putExtra("classRoomId",classroom.getId());
            intent.putExtra("teacherId",teacher.getTeacherId());
            // A class sends its id, while a one-to-one student sends only a display name with the
            // same suffix used for the label.
            if(classInfo.getCouseClass()!=null){
                intent.putExtra("classId",classInfo.getCouseClass().getId());
            }else if(classInfo.getStudent()!=null){
                intent.putExtra("className",classInfo.getStudent().getName()+"(一对一)");
            }
            intent.putExtra("courseId",course.getId());
            intent.putExtra("repeatType",repeatType);
            intent.putExtra("singleClock",singleClock);
            // Sent as the raw text, which may be empty because isInputValid does not check this
            // field.
            intent.putExtra("totalClock",mEtClassHour.getText().toString());
            intent.putExtra("selDate",(Serializable) selectedDates);
            intent.putExtra("vSelList",(Serializable) selectedTimes);
            AppUtils.startActivity(this, intent);
        }
    }

    @OnClick(R.id.ll_teacher_ksf)
    void onClickSelectTeacherKsf() {
        // Passes the current pay values so the screen opens prefilled. Its result comes back as a
        // CourseHourPriceEvent.
        Intent intent = new Intent(this, HourPriceActivity.class);
        intent.putExtra("advanced", hourPriceInfo.getAdvanced());
        intent.putExtra("hourPrice", hourPriceInfo.getHourPrice());
        intent.putExtra("classPersonNum", hourPriceInfo.getClassPersonNum());
        intent.putExtra("incrementFee", hourPriceInfo.getIncrementFee());
        intent.putExtra("incrementMax", hourPriceInfo.getIncrementMax());
        AppUtils.startActivity(this, intent);
    }

    @OnClick(R.id.ll_selTeacher)
    void onClickSelectTeacher() {

        Intent intent = new Intent(this.getActivity(), SelectTeacherActivity.class);
        AppUtils.startActivity(this.getActivity(), intent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TeacherSelectEvent event) {
        mTvSelTeacher.setText(event.getTeacher().getName() + "  ");
        teacher = event.getTeacher();
        //老师课酬费显示
        hourPriceInfo.setIncrementMax(teacher.getIncrementMax());
        hourPriceInfo.setHourPrice(teacher.getHourPrice());
        hourPriceInfo.setClassPersonNum(teacher.getClassPersonNum());
        hourPriceInfo.setIncrementFee(teacher.getIncrementFee());
        hourPriceInfo.setAdvanced(teacher.getAdvanced());
        // Only hourPrice decides the label. For example, a teacher with an empty hourPrice but
        // other fields set still shows a blank label.
        if (TextUtils.isEmpty(teacher.getHourPrice())) {
            tvTeacherKsf.setText("");
        } else {
            tvTeacherKsf.setText("已设置  ");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CourseHourPriceEvent event) {
        // Overwrites all five pay fields at once. The label follows the same hourPrice rule as the
        // teacher handler.
        hourPriceInfo.setIncrementMax(event.getIncrementMax());
        hourPriceInfo.setHourPrice(event.getHourPrice());
        hourPriceInfo.setClassPersonNum(event.getClassPersonNum());
        hourPriceInfo.setIncrementFee(event.getIncrementFee());
        hourPriceInfo.setAdvanced(event.getAdvanced());
        if (TextUtils.isEmpty(event.getHourPrice())) {
            tvTeacherKsf.setText("");
        } else {
            tvTeacherKsf.setText("已设置  ");
        }
    }


    /**
     * Changing the repeat type does not clear selectedDates. The new value reaches the time picker
     * only on its next launch.
     */
    @OnClick(R.id.rb_repeat_0)
    void onClickSelectRepeat0() {
        repeatType = 0;
    }

    @OnClick(R.id.rb_repeat_1)
    void onClickSelectRepeat1() {
        repeatType = 1;
    }

    @OnClick(R.id.rb_repeat_2)
    void onClickSelectRepeat2() {
        repeatType = 2;
    }


    /**
     * Checks run in a fixed order: classroom, course, class, teacher, singleClock, then dates only
     * when isTime is true. The first failure returns false, with a toast if showErrorTip is set.
     * For example, singleClock 0 fails, and so does an empty selectedDates map when isTime is
     * true.
     */
    private boolean isInputValid(boolean showErrorTip, boolean isTime) {
        if (classroom == null) {
            if (showErrorTip) {
                showMessage("请选择教室");
            }
            return false;
        }
        if (course == null) {
            if (showErrorTip) {
                showMessage("请选择课程");
            }
            return false;
        }
        if (classInfo == null) {
            if (showErrorTip) {
                showMessage("请选择班级");
            }
            return false;
        }
        if (teacher == null) {
            if (showErrorTip) {
                showMessage("请选择老师");
            }
            return false;
        }


        if (singleClock == null || singleClock < 1) {
            if (showErrorTip) {
                showMessage("请选择每次签到消耗的课时数");
            }
            return false;
        }
        if(isTime){
            if (selectedDates == null||selectedDates.size()==0) {
                if (showErrorTip) {
                    showMessage("请选择上课时间");
                }
                return false;
            }
        }
        return true;
    }

    @OnClick(R.id.tv_confirm)
    void onClickConfirm() {

        // With an empty queue, confirm submits just this entry. The button stays disabled until a
        // presenter callback re-enables it.
        if (addQo.getAddList().size() == 0) {
            if (!isInputValid(true, true)) {
                return;
            }
            buildAddItem();
            tvConfirm.setEnabled(false);
            mPresenter.addTimetable(addQo);
        } else {
            // With a non-empty queue, the current form is added silently only if complete. The
            // confirmation list then opens either way, carrying addQo as a Serializable extra.
            if (isInputValid(false, true)) {
                buildAddItem();
                if (mTvAddCount.getVisibility() == View.GONE) {
                    mTvAddCount.setVisibility(View.VISIBLE);
                }
                mTvAddCount.setText(String.valueOf(addQo.getAddList().size()));
                resetForm();
            }
            Intent intent = new Intent(this,TimetableAddConfirmListActivity.class);
            intent.putExtra("TimetableAddObj",addQo);
            startActivity(intent);
        }
    }

    /**
     * Precondition: isInputValid(..., true) has passed and a TimeSlotSelectEvent has set
     * validateEntity, which gives the start and end dates. Each call appends one entry to addQo,
     * and addQo keeps growing until it is cleared or replaced.
     */
    private void buildAddItem() {
        TimetableAddQo.AddListBean listBean = new TimetableAddQo.AddListBean();
        listBean.setClassroomId(classroom.getId());
        listBean.setClassroomName(classroom.getName());
        listBean.setTeacherId(teacher.getTeacherId());
        listBean.setCourseId(course.getId());
        listBean.setRepeatType(String.valueOf(repeatType));
        listBean.setSingleClock(singleClock);
        listBean.setTotalClock(mEtClassHour.getText().toString());
        listBean.setTeacherName(teacher.getName());
        listBean.setCourseName(course.getName());
        listBean.setStartDate(validateEntity.getStartDate());
        listBean.setEndDate(validateEntity.getEndDate());
        // A YueBean is always attached. It stays empty when no reservation settings were loaded.
        TimetableAddQo.AddListBean.YueBean yueBean = new TimetableAddQo.AddListBean.YueBean();
        if (yueSetting != null) {
            yueBean.setStuView(yueSetting.getStuView());
            yueBean.setCancelNum(yueSetting.getCancelNum());
            yueBean.setCancelType(yueSetting.getCancelType());
            yueBean.setOpenType(yueSetting.getOpenType());
            yueBean.setOpenNum(yueSetting.getOpenNum());
            yueBean.setEndNum(yueSetting.getEndNum());
            yueBean.setEndType(yueSetting.getEndType());
            yueBean.setMinPerson(yueSetting.getMinPerson());
            yueBean.setMaxPerson(yueSetting.getMaxPerson());
        }
        listBean.setYue(yueBean);
        listBean.setYueOpen(yueOpen);

        // A class entry carries classId. A one-to-one entry instead carries a single-element
        // userIdList holding the student's user id.
        if (classInfo.getCouseClass() != null) {
            listBean.setClassId(classInfo.getCouseClass().getId());
            listBean.setClassName(classInfo.getCouseClass().getName());
        } else if (classInfo.getStudent() != null) {
            List<String> userIdList = new ArrayList<>();
            userIdList.add(classInfo.getStudent().getUserId());
            listBean.setUserIdList(userIdList);
            listBean.setClassName(classInfo.getStudent().getName() + "(一对一)");
        }
        List<TimetableAddQo.AddListBean.TimeListBean> timeListBeans = new ArrayList<>();
        // Flattens the nested date map so that each selected slot becomes one TimeListBean. The
        // order follows the maps' iteration order.
        for (HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean> timeMap : selectedDates.values()) {
            for (TimetableSelectTimeEntity.KebiaoResultListBean timeBean : timeMap.values()) {
                TimetableAddQo.AddListBean.TimeListBean timeListBean = new TimetableAddQo.AddListBean.TimeListBean();
                timeListBean.setStartTime(timeBean.getStartTime());
                timeListBean.setEndTime(timeBean.getEndTime());
                // Each slot gets its date formatted as yyyy-MM-dd as the valid start date, plus
                // the week string for the same date.
                timeListBean.setValidStartDate(DateUtils.getString(timeBean.getDate(), "yyyy-MM-dd"));
                timeListBean.setWeekDay(DateUtils.getStrWeek(timeBean.getDate()));
                timeListBeans.add(timeListBean);
            }
        }
        // The company id is read from shared preferences and set only when present.
        String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
        if (companyId != null) {
            listBean.setCompanyId(companyId);
        }
        listBean.setIncrementMax(hourPriceInfo.getIncrementMax());
        listBean.setHourPrice(hourPriceInfo.getHourPrice());
        listBean.setClassPersonNum(hourPriceInfo.getClassPersonNum());
        listBean.setIncrementFee(hourPriceInfo.getIncrementFee());
        listBean.setAdvanced(hourPriceInfo.getAdvanced());
        listBean.setTimeList(timeListBeans);
        addQo.getAddList().add(listBean);
    }

    /**
     * Same validation as the first submit, but the entry is only queued. The badge shows the queue
     * size and the form is cleared for the next entry.
     */
    @OnClick(R.id.tv_onemore)
    void onClickOnemore() {
        if (!isInputValid(true, true)) {
            return;
        }
        buildAddItem();
        if (mTvAddCount.getVisibility() == View.GONE) {
            mTvAddCount.setVisibility(View.VISIBLE);
        }
        mTvAddCount.setText(String.valueOf(addQo.getAddList().size()));
        resetForm();
    }

    @OnClick(R.id.ll_subscribe)
    void onClickSubscribe() {
        // Passes the current yueOpen. The reservation screen's answer arrives as a YueOpenEvent.
        Intent intent = new Intent(this.getActivity(), AppointmentActivity.class);
        intent.putExtra("yueOpen", yueOpen);
        AppUtils.startActivity(this.getActivity(), intent);
    }

    /**
     * Clears every per-entry choice but leaves addQo's queued entries untouched. Setting the hours
     * field to empty also fires the text watcher. After a reset, yueOpen is back to its starting
     * "0" until a YueOpenEvent arrives.
     */
    private void resetForm() {
        mTvTime.setText("");
        mTvHour.setText("");
        mTvSelTeacher.setText("");
        tvSelClassRoom.setText("");
        mTvCourseName.setText("");
        mTvClassName.setText("");
        mEtClassHour.setText("");
        mTvEndTime.setText("");
        classroom = null;
        course = null;
        classInfo = null;
        yueSetting = null;

        yueOpen = "0";
        singleClock = null;
        teacher = null;
        selectedDates = null;
        selectedTimes = null;
        validateEntity=null;
        // Kept in step with the radio group, since rb_repeat_1 maps to repeatType 1.
        repeatType=1;
        mRbRepeat1.setChecked(true);

        // Pay fields are reset to empty strings, so the TextUtils.isEmpty checks treat them as
        // unset.
        hourPriceInfo.setIncrementMax("");
        hourPriceInfo.setHourPrice("");
        hourPriceInfo.setClassPersonNum("");
        hourPriceInfo.setIncrementFee("");
        hourPriceInfo.setAdvanced("");
        tvTeacherKsf.setText("");
        tvSubscribe.setText("");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClassUpdateEvent event) {
        event.getData();
    }

    /**
     * Reloads the initial lists, and showInitData appends the fresh results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClassDataChangedEvent event) {
        mPresenter.getInitData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppointmentStatusEvent event) {
        // Type 1 closes this screen. Type 2 replaces the queue with the list sent back from the
        // confirmation screen and syncs the badge, hiding it when the list is empty. Any other
        // type is ignored.
        if (event.getType() == 1) {
            finish();
        } else if (event.getType() == 2) {
            addQo.getAddList().clear();
            addQo.getAddList().addAll(event.getAddList());
            if (addQo.getAddList().size() > 0) {
                mTvAddCount.setVisibility(View.VISIBLE);
            } else {
                mTvAddCount.setVisibility(View.GONE);
            }
            mTvAddCount.setText(String.valueOf(addQo.getAddList().size()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(YueOpenEvent event) {
        // The label appears only for "1". The detailed settings are read from device data under
        // the reservation screen's key.
        tvSubscribe.setText(event.getYueOpen().equals("1") ? "已开启  " : "");
        yueOpen = event.getYueOpen();
        yueSetting = (TimetableAddQo.AddListBean.YueBean) DataHelper.getDeviceData(this, AppointmentActivity.KEY_APPOINTMENT_BEAN);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimeSlotSelectEvent event) {
        String showContent="";
        // All three values are replaced together, so an event with null dates also clears the
        // previous selection.
        selectedDates=event.getSelectedDates();
        selectedTimes=event.getSelectedTimes();
        validateEntity=event.getValidateEntity();
        //最多显示三个上课时间
        if(event.getSelectedDates()!=null){
            // Builds a summary of at most three slots. The inner break fires once num reaches 3,
            // and the outer check stops the remaining days.
            int num=0;
            for(HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean> hashMap:event.getSelectedDates().values()){
               for(TimetableSelectTimeEntity.KebiaoResultListBean bean:hashMap.values()){
                   showContent+=DateUtils.getStrWeek(bean.getDate())+" "+bean.getStartTime()+"-"+bean.getEndTime()+" , ";
                   if(++num>2){break;}
               }
               if(num>2){break;}
            }
        }

        // Drops the trailing ", ". For example, "Mon 08:00-09:00 , " becomes "Mon 08:00-09:00 ",
        // and an empty string is left alone.
        if(showContent.length()>3){
            showContent=showContent.substring(0,showContent.length()-2);
        }
        mTvTime.setText(showContent);
        // Dereferences validateEntity, so the event must carry one.
        mTvEndTime.setText("结课时间："+validateEntity.getEndDate());


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView, so that events are no longer delivered to this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);//解除注册
    }
}
