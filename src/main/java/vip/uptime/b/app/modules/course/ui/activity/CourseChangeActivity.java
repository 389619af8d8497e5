/*
 * Lets the user move one scheduled lesson to another classroom, teacher, hours-per-lesson count,
 * hour price and time slot, then sends the change to the presenter. initData fills the fields from
 * the launching intent and asks the presenter for init data, which comes back in
 * onCourseChangeInit with the classroom and teacher lists, the total clock and the price settings.
 * The classroom and hour choices are made in dialogs on this screen, while the teacher, time and
 * price screens answer with EventBus events; every choice writes to shared fields that fall back
 * to the values from the intent. checkInput guards both the time picker and submission, and a
 * successful change posts result events and closes the screen. EventBus registration in initView
 * is undone in onDestroy.
 */
package vip.uptime.b.app.modules.course.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.AppointmentStatusEvent;
import vip.uptime.b.app.event.CourseChangeResultEvent;
import vip.uptime.b.app.event.CourseHourPriceEvent;
import vip.uptime.b.app.event.TimeSlotSelectEvent;
import vip.uptime.b.app.event.TeacherSelectEvent;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.course.contract.CourseChangeContract;
import vip.uptime.b.app.modules.course.di.component.CourseChangeComponent;
import vip.uptime.b.app.modules.course.di.module.CourseChangeModule;
import vip.uptime.b.app.modules.course.model.entity.CourseChangeInitEntity;
import vip.uptime.b.app.modules.course.model.entity.qo.CourseChangeQo;
import vip.uptime.app.modules.course.presenter.CourseChangePresenter;
import vip.uptime.b.app.modules.teacher.model.entity.TeacherSelectListEntity;
import vip.uptime.b.app.modules.teacher.model.entity.TeacherListEntity;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableAddEntity;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableSelectTimeEntity;
import vip.uptime.b.app.modules.timetable.ui.activity.TimetableSelectTimeActivity;
import vip.uptime.b.app.modules.timetable.ui.activity.select.SelectTeacherActivity;
import vip.uptime.app.modules.timetable.ui.dialog.ClassroomSelectDialog;
import vip.uptime.app.modules.timetable.ui.dialog.HourSelectDialog;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DateUtils;

public class CourseChangeActivity extends BaseToolbarActivity<CourseChangePresenter> implements CourseChangeContract.View {

    @BindView(R.id.tv_selClassRoom)
    TextView tvSelClassRoom;
    @BindView(R.id.tv_selTeacher)
    TextView mTvSelTeacher;
    @BindView(R.id.tv_hour)
    TextView mTvHour;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_hour_price)
    TextView tvHourPrice;
    /**
     * The values the lesson had when the screen opened, taken from the intent; the submit code
     * uses them whenever the user has not picked something new.
     */
    private String teacherId, teacherName, totalClock, classHour,  classroomId, classroomName;
    private String weekDay, startTime, endTime, scheduleId, scheduleDate;
    private String classId;
    /**
     * Built from the intent's date and times in initData, then replaced by a bean from each
     * time-slot event; submit reads its date and times.
     */
    TimetableSelectTimeEntity.KebiaoResultListBean selectedSchedule;
    private TimetableAddEntity.ClassroomListBean selectedClassroom;
    private TeacherSelectListEntity.TeacherListBean selectedTeacher;
    private CourseChangeInitEntity initEntity;
    /**
     * Hours used per sign-in; null until parsed from the intent or picked in the hour dialog, and
     * checkInput rejects null or values below 1.
     */
    private Integer singleClock;
    private ClassroomSelectDialog classroomDialog;
    private HourSelectDialog hourDialog;
    private List<TeacherListEntity> teacherList = new ArrayList<>();
    private List<TimetableAddEntity.ClassroomListBean> classroomList = new ArrayList<>();
    /**
     * Time slots from the last TimeSlotSelectEvent, keyed in two levels; set to null when the hour
     * count changes.
     */
    private Map<String, HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean>> selectedTimeMap;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        CourseChangeComponent.builder().appComponent(appComponent).courseChangeModule(new CourseChangeModule(this)).build().inject(this);
    }

    @Override
    public void initView() {
        // The three onMessageEvent methods only get events while registered, and onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(@Nullable Bundle state) {
        // Each extra is null when the caller did not put it, and the fallback logic treats a null
        // id as "not chosen".
        scheduleId = getIntent().getStringExtra("scheduleId");
        scheduleDate = getIntent().getStringExtra("scheduDate");
        teacherId = getIntent().getStringExtra("teacherId");
        teacherName = getIntent().getStringExtra("teacherName");
        classroomName = getIntent().getStringExtra("ClassRoomName");
        classroomId = getIntent().getStringExtra("ClassRoomId");
        classHour = getIntent().getStringExtra("classHour");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        weekDay = getIntent().getStringExtra("weekDay");
        classId = getIntent().getStringExtra("classId");

        tvSelClassRoom.setText(classroomName);
        mTvSelTeacher.setText(teacherName);
        mTvHour.setText(classHour);
        // An empty or missing hour count leaves singleClock null so checkInput asks for it; any
        // other value must be a plain integer, or parseInt throws.
        if(!TextUtils.isEmpty(classHour)) {
            singleClock = Integer.parseInt(classHour);
        }
        mTvTime.setText(weekDay + " " + startTime + "-" + endTime);

        selectedSchedule = new TimetableSelectTimeEntity.KebiaoResultListBean();
        // The date extra must be in yyyy-MM-dd form; if parsing fails the trace is printed and the
        // bean has no date.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            selectedSchedule.setDate(dateFormat.parse(scheduleDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        selectedSchedule.setStartTime(startTime);
        selectedSchedule.setEndTime(endTime);

        // The presenter answers through onCourseChangeInit.
        mPresenter.loadCourseChangeInit(scheduleDate,scheduleId);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_course_change;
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
        AppUtils.makeText(getActivity(),message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onCourseChangeInit(ResultData<CourseChangeInitEntity> data) {
        // A null result leaves the lists empty, so a later classroom tap only shows the
        // no-classroom tip.
        if(data == null) {
            return;
        }
        initEntity = data.getData();
        if(data.getData().getClassroomList() != null){
            // addAll adds to what the lists already hold; the classroom dialog is later handed
            // this same list object.
            classroomList.addAll(data.getData().getClassroomList());
        }
        if(data.getData().getTeacherList() != null) {
            teacherList.addAll(data.getData().getTeacherList());
        }
        totalClock =  data.getData().getTotalClock();
        // The hour dialog may have been opened before the data arrived, so its range is set again
        // with the new total clock.
        if(hourDialog != null) {
            hourDialog.setData(10, totalClock);
        }
        // The label text "已设置" is the marker that checkInput reads to decide that a price is set;
        // an empty hour price clears it.
        if (TextUtils.isEmpty(initEntity.getHourPrice())) {
            tvHourPrice.setText("");
        } else {
            tvHourPrice.setText("已设置");
        }
    }

    @Override
    public void onCourseChangeSuccess(String newScheduleId, String scheduleDate){
        showMessage("调课成功");
        finish();
        // The server's date is used when it sends one, and otherwise the date the lesson had
        // before; finish() comes first, but the events are still posted before this method
        // returns.
        EventBus.getDefault().post(new CourseChangeResultEvent(newScheduleId, scheduleDate == null ? this.scheduleDate : scheduleDate));
        EventBus.getDefault().post(new AppointmentStatusEvent(4));
    }

    @OnClick(R.id.tv_selClassRoom)
    void onClickSelectClassRoom() {
        // The list field starts empty and is never set to null here, so in practice only the size
        // check decides.
        if(classroomList == null || classroomList.size() == 0){
            showMessage("还没有教室信息哦");
            return;
        }

        // The dialog is built once, on the first tap, and reused on later taps.
        if(classroomDialog == null) {
            classroomDialog = new ClassroomSelectDialog(this);
            classroomDialog.setData(classroomList);
            classroomDialog.setOnSelectListener(new ClassroomSelectDialog.ClassroomSelectListener() {
                @Override
                public void onClassroomSelected(TimetableAddEntity.ClassroomListBean classroom) {
                    tvSelClassRoom.setText(classroom.getName());
                    // A chosen classroom takes the place of classroomId in checkInput, the time
                    // picker and submit.
                    selectedClassroom = classroom;
                }
            });
        }
        classroomDialog.showDialog();
    }

    @OnClick(R.id.tv_selTeacher)
    void onClickSelectTeacher() {
        // The teacher picked there comes back as a TeacherSelectEvent.
        Intent intent = new Intent(this.getActivity(), SelectTeacherActivity.class);
        AppUtils.startActivity(getActivity(), intent);
    }

    @OnClick(R.id.tv_hour)
    void onClickSelectHour() {
        if(hourDialog == null) {
            hourDialog = new HourSelectDialog(this);
            // totalClock is still null if the init data has not arrived; onCourseChangeInit sets
            // the range again once it does.
            hourDialog.setData(10, totalClock);
            hourDialog.setOnSelectListener(new HourSelectDialog.HourSelectListener() {
                @Override
                public void onHourSelected(String hourSelected) {
                    mTvHour.setText(hourSelected);
                    singleClock = Integer.parseInt(hourSelected);
                    // Slots picked for the old hour count are dropped; selectedSchedule is left as
                    // it is.
                    selectedTimeMap = null;
                }
            });
        }
        hourDialog.showDialog();
    }

    /**
     * Checks run in order (classroom, teacher, price, hour count, then the time if checkTime is
     * set) and stop at the first failure. showTip hides the tips, but the price tip is shown
     * either way.
     */
    private boolean checkInput(boolean showTip, boolean checkTime){
        // The effective id is the chosen classroom's id when it has one, otherwise the id from the
        // intent; it is null only when both are missing.
        String id =  selectedClassroom != null && selectedClassroom.getId() != null ? selectedClassroom.getId() : classroomId;
        if (id == null) {
            if(showTip) {
                showMessage("请选择教室");
            }
            return false;
        }
        id = selectedTeacher != null && selectedTeacher.getTeacherId() != null ? selectedTeacher.getTeacherId() : teacherId;
        if (id == null) {
            if(showTip) {
                showMessage("请选择老师");
            }
            return false;
        }

        // The price is judged by the label text, which the init data and the price and teacher
        // events all keep up to date.
        if (!"已设置".equals(tvHourPrice.getText().toString())) {
            showMessage("请填写课时费");
            return false;
        }

        // For example, a count of 0 fails here and so does a count never set.
        if (singleClock == null || singleClock < 1) {
            if(showTip) {
                showMessage("请选择每次签到消耗的课时数");
            }
            return false;
        }

        // The time picker passes false, since the time is what it is about to choose.
        if(checkTime) {
            if(selectedSchedule == null){
                if(showTip) {
                    showMessage("请选择上课时间");
                }
                return false;
            }
        }
        return true;
    }

    @OnClick(R.id.tv_time)
    void onClickSelectTime(){
        // 检查输入
        if(checkInput(true,false)) {
            // The picker gets the effective classroom and teacher ids, the class and both clock
            // counts, and answers with a TimeSlotSelectEvent.
            Intent intent = new Intent(this, TimetableSelectTimeActivity.class);
            intent.putExtra("isSingleSelect", true);
            intent.putExtra("classRoomId",selectedClassroom != null && selectedClassroom.getId() != null ? selectedClassroom.getId() : classroomId);
            intent.putExtra("teacherId",selectedTeacher != null && selectedTeacher.getTeacherId() != null ? selectedTeacher.getTeacherId() : teacherId);
            intent.putExtra("classId",classId);
            intent.putExtra("singleClock",singleClock);
            intent.putExtra("totalClock",totalClock);
            AppUtils.startActivity(this, intent);
        }
    }

    @OnClick(R.id.tv_hour_price)
    void onClickHourPrice() {
        // The current price settings are sent when known; without init data the price screen opens
        // with no extras. The result comes back as a CourseHourPriceEvent.
        Intent intent = new Intent(this, HourPriceActivity.class);
        if (initEntity != null) {
            intent.putExtra("advanced",initEntity.getAdvanced());
            intent.putExtra("hourPrice",initEntity.getHourPrice());
            intent.putExtra("classPersonNum",initEntity.getClassPersonNum());
            intent.putExtra("incrementFee",initEntity.getIncrementFee());
            intent.putExtra("incrementMax",initEntity.getIncrementMax());
        }
        AppUtils.startActivity(this, intent);
    }

    /**
     * 提交调课
     */
    @OnClick(R.id.tv_submit)
    void OnClickSubmit(){
        // Unlike the time picker, submission also needs a time.
        if(!checkInput(true,true)) {
            return;
        }

        // 生成调课数据
        final CourseChangeQo qo = new CourseChangeQo();
        qo.setNewClassRoomId(selectedClassroom != null && selectedClassroom.getId() != null ? selectedClassroom.getId() : classroomId);
        qo.setNewTeacherId(selectedTeacher != null && selectedTeacher.getTeacherId() != null ? selectedTeacher.getTeacherId() : teacherId);
        // The hour count is read from the label text, not from singleClock.
        qo.setNewSingleClockCount(mTvHour.getText().toString());

        qo.setOldScheduleDate(scheduleDate);
        qo.setOldScheduleId(scheduleId);

        // These price fields hold whatever came last: the init data, a price event or a teacher
        // event.
        if(initEntity != null){
            qo.setIncrementMax(initEntity.getIncrementMax());
            qo.setHourPrice(initEntity.getHourPrice());
            qo.setClassPersonNum(initEntity.getClassPersonNum());
            qo.setIncrementFee(initEntity.getIncrementFee());
            qo.setAdvanced(initEntity.getAdvanced());
        }

        if(selectedSchedule != null){
            // The date goes out in yyyy-MM-dd form and the time as start-end, the same forms read
            // in initData.
            qo.setNewScheduleDate(DateUtils.getString(selectedSchedule.getDate(), "yyyy-MM-dd"));
            qo.setNewScheduleTime(selectedSchedule.getStartTime() + "-" + selectedSchedule.getEndTime());
        }

        // Nothing is sent until the user confirms; the cancel listener does nothing, so only the
        // dialog closes.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("温馨提示").setMessage("这节课的信息将会改变，确认调课？ ")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        mPresenter.submitCourseChange(qo);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                    }
                })
                .create();
        dialog.show();
        // AlertDialog buttons exist only after show(), so the colors are set after it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_EC5281));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9fa7b2));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps the slot map and shows at most three slots. With two slots A and B the tip is "A , B ,
     * ", and cutting the last two characters leaves "A , B ". selectedSchedule ends as the last
     * bean read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimeSlotSelectEvent event){
        // 收到选择时间事件
        selectedTimeMap = event.getSelectedDates();
        String tip = "";
        if(selectedTimeMap != null) {
            int count = 0;
            for(HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean> map : event.getSelectedDates().values()) {
                for(TimetableSelectTimeEntity.KebiaoResultListBean bean : map.values()) {
                    selectedSchedule = bean;
                    tip += (DateUtils.getStrWeek(bean.getDate()) + " " + bean.getStartTime() + "-" + bean.getEndTime() + " , ");
                    // count reaches 3 on the third slot, and both loops stop there.
                    if(++ count > 2) {
                        break;
                    }
                }
                if(count > 2) {
                    break;
                }
            }
        }

        // With no slots the tip stays empty and the label is cleared.
        if(tip.length() > 3) {
            tip = tip.substring(0, tip.length() - 2);
        }
        mTvTime.setText(tip);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CourseHourPriceEvent event){
        if (initEntity == null) {
            initEntity = new CourseChangeInitEntity();
        }
        initEntity.setIncrementMax(event.getIncrementMax());
        initEntity.setHourPrice(event.getHourPrice());
        initEntity.setClassPersonNum(event.getClassPersonNum());
        initEntity.setIncrementFee(event.getIncrementFee());
        initEntity.setAdvanced(event.getAdvanced());
        if (TextUtils.isEmpty(event.getHourPrice())) {
            tvHourPrice.setText("");
        } else {
            tvHourPrice.setText("已设置");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TeacherSelectEvent event){
        mTvSelTeacher.setText(event.getTeacher().getName());
        selectedTeacher = event.getTeacher();
        if (initEntity == null) {
            initEntity = new CourseChangeInitEntity();
        }
        initEntity.setIncrementMax(selectedTeacher.getIncrementMax());
        initEntity.setHourPrice(selectedTeacher.getHourPrice());
        initEntity.setClassPersonNum(selectedTeacher.getClassPersonNum());
        initEntity.setIncrementFee(selectedTeacher.getIncrementFee());
        initEntity.setAdvanced(selectedTeacher.getAdvanced());
        if (TextUtils.isEmpty(selectedTeacher.getHourPrice())) {
            tvHourPrice.setText("");
        } else {
            tvHourPrice.setText("已设置");
        }
    }

}
