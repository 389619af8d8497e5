/*
 * Shows the details of one scheduled lesson and its student attendance list, and lets the user
 * change, stop, un-stop or restore the lesson, set each student's status, insert students and open
 * booking. initData reads scheduleId, scheduDate and classId from the launching Intent and asks
 * the presenter to load. The presenter answers through showScheduleDetail, which fills the screen
 * and caches the teacher, room, time and booking fields. Later Intents to CourseChangeActivity and
 * AppointmentActivity carry those cached fields. Presenter requests from the student listener, the
 * confirmation dialogs and the event handlers are keyed by the current scheduleId and
 * scheduleDate, which onRestoreSuccess and a CourseChangeResultEvent can replace. EventBus
 * registration happens in initView and is undone in onDestroy.
 */
package vip.uptime.b.app.modules.course.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.b.app.R;
import vip.uptime.b.app.config.ImageOptions;
import vip.uptime.b.app.event.AppointmentStatusEvent;
import vip.uptime.b.app.event.CourseChangeResultEvent;
import vip.uptime.b.app.event.StudentSelectEvent;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.course.contract.CourseDetailsContract;
import vip.uptime.b.app.modules.course.di.component.CourseDetailsComponent;
import vip.uptime.b.app.modules.course.di.module.CourseDetailsModule;
import vip.uptime.b.app.modules.course.model.entity.DaokeDetailEntity;
import vip.uptime.app.modules.course.presenter.CourseDetailsPresenter;
import vip.uptime.app.modules.course.ui.adapter.DetailsListAdapter;
import vip.uptime.b.app.modules.course.ui.dialog.AvatarDialog;
import vip.uptime.b.app.modules.course.ui.dialog.CourseOperationMenu;
import vip.uptime.b.app.modules.course.ui.dialog.StudentActionDialog;
import vip.uptime.b.app.modules.student.ui.activity.ClassStudentInsertSelectActivity;
import vip.uptime.b.app.modules.timetable.model.entity.qo.TimetableAddQo;
import vip.uptime.b.app.modules.timetable.ui.activity.AppointmentActivity;
import vip.uptime.b.app.modules.user.model.entity.UserHelper;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/**
 * 课程到课详情
 */
public class CourseDetailsActivity extends BaseToolbarActivity<CourseDetailsPresenter> implements CourseDetailsContract.CourseDetailsView {

    /**
     * Backing list handed to studentAdapter. showScheduleDetail clears and refills it in place, so
     * the adapter keeps reading the same list object.
     */
    private List<DaokeDetailEntity.StuListBean> students = new ArrayList<>();
    private DetailsListAdapter studentAdapter;
    /**
     * Last loaded detail. It is null until the first successful load, and the more-menu and avatar
     * handlers do nothing while it is null.
     */
    private DaokeDetailEntity detailEntity;
    /**
     * Copied from the detail and sent to AppointmentActivity as the "YueBean" extra.
     */
    private TimetableAddQo.AddListBean.YueBean yueBean;
    private String teacherId;
    private String teacherName;
    private String classRoomId;
    private String classRoomName;
    private String classId;
    /**
     * Together with scheduleDate, this identifies the lesson for every presenter request. Both
     * start from the Intent and are replaced after a restore or a course-change event.
     */
    private String scheduleId;
    private String scheduleDate;
    private String classHour;
    private String startDate;
    private String startTime;
    private String endTime;
    private String weekDay;
    private String yueOpen;
    /**
     * Kept so showScheduleDetail can clear the menu once the lesson has ended. It stays null if
     * the detail arrives before onCreateOptionsMenu, and the clear is then skipped.
     */
    private Menu optionsMenu;
    private CourseOperationMenu operationMenu;
    /**
     * Created on the first avatar tap and reused afterwards.
     */
    private AvatarDialog avatarDialog;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.user_avatar)
    RoundedImageView userAvatar;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_classHour)
    TextView tvClassHour;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.iv_suspend)
    ImageView ivSuspend;
    @BindView(R.id.tv_daoke_title)
    TextView tvDaokeTitle;
    @BindView(R.id.rl_daoke_title)
    RelativeLayout rlDaokeTitle;
    @BindView(R.id.v_daoke_title)
    View vDaokeTitle;

    @BindView(R.id.tv_insert_class)
    TextView tvInsertClass;
    @BindView(R.id.tv_appointment_count)
    TextView tvAppointmentCount;
    @BindView(R.id.ll_yueke)
    LinearLayout llYueke;

    private String courseName;

    /**
     * Builds the Dagger component around a CourseDetailsModule that holds this view, then injects
     * this activity.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        CourseDetailsComponent.builder()
                .appComponent(appComponent)
                .courseDetailsModule(new CourseDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // The "courseName" extra becomes the toolbar title. This is the only place the title is
        // set.
        courseName = getIntent().getStringExtra("courseName");
        setTitle(courseName);
        // The adapter wraps the students list, so later changes to that list only need a notify
        // call to show up.
        studentAdapter = new DetailsListAdapter(this, students);
        mRecyclerView.setAdapter(studentAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.divider_color_55dddddd)
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp))
                .build());
        // A status the user picks in the student action dialog goes straight to the presenter,
        // together with the current schedule date and id and the given clock value.
        studentAdapter.setStudentListener(new StudentActionDialog.StudentListener() {
            @Override
            public void onStudentAction(DaokeDetailEntity.StuListBean student,String status,String clock) {
                mPresenter.updateStudentStatus(scheduleDate, scheduleId, student.getStudentId(), status,clock);
            }
        });

        operationMenu = new CourseOperationMenu(getActivity());
        // Of the four operation-menu choices, "change" opens another screen. Stop, cancel-stop and
        // restore each show a confirmation first and call the presenter only on the positive
        // button.
        operationMenu.setOperationListener(new CourseOperationMenu.CourseOperationListener() {
            @Override
            public void onChangeCourse() {
                // These extras come from fields that showScheduleDetail fills. The receiver
                // expects the exact keys "ClassRoomName", "ClassRoomId" and "scheduDate".
                Intent intent = new Intent(getActivity(), CourseChangeActivity.class);
                intent.putExtra("teacherId",teacherId);
                intent.putExtra("teacherName",teacherName);
                intent.putExtra("ClassRoomName",classRoomName);
                intent.putExtra("classId",classId);
                intent.putExtra("ClassRoomId",classRoomId);
                intent.putExtra("scheduleId",scheduleId);
                intent.putExtra("scheduDate",scheduleDate);
                intent.putExtra("classHour",classHour);
                intent.putExtra("startTime",startTime);
                intent.putExtra("endTime",endTime);
                intent.putExtra("weekDay",weekDay);
                AppUtils.startActivity(getActivity(),intent);
            }

            @Override
            public void onStopCourse() {
                // The negative button has an empty handler, so it only dismisses the dialog.
                AlertDialog tipDialog = new AlertDialog.Builder(getActivity())
                        .setTitle("温馨提示")
                        .setMessage("停掉后可在课表里手动恢复，请确认是否停课？  ")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.stopCourse(scheduleDate, scheduleId);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create();            // 创建
                tipDialog.show();// 显示
                // Colours are applied after show() because AlertDialog creates its buttons only
                // when it is shown. Calling getButton before that returns null.
                tipDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(getActivity().getResources().getColor(R.color.color_EC5281));
                tipDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setTextColor(getActivity().getResources().getColor(R.color.color_9fa7b2));
            }

            @Override
            public void onCancelStopCourse() {
                AlertDialog tipDialog = new AlertDialog.Builder(getActivity())
                        .setTitle("温馨提示")
                        .setMessage("取消停课后，该节课将重新生效，请确认？ ")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.cancelStopCourse(scheduleDate, scheduleId);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create();            // 创建
                tipDialog.show();// 显示
                tipDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(getActivity().getResources().getColor(R.color.color_EC5281));
                tipDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setTextColor(getActivity().getResources().getColor(R.color.color_9fa7b2));

            }

            @Override
            public void onRestoreCourse() {
                AlertDialog tipDialog = new AlertDialog.Builder(getActivity())
                        .setTitle("温馨提示")
                        .setMessage("你将恢复这节课至调整前的状态，请确认是否恢复？ ")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.restoreCourse(scheduleDate, scheduleId);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create();            // 创建
                tipDialog.show();// 显示
                tipDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(getActivity().getResources().getColor(R.color.color_EC5281));
                tipDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setTextColor(getActivity().getResources().getColor(R.color.color_9fa7b2));
            }
        });

        // Users without reserve permission never see the booking section.
        if (!UserHelper.haveReservePermission(this)) {
            llYueke.setVisibility(View.GONE);
        }
        // Registration lets this activity receive CourseChangeResultEvent and StudentSelectEvent.
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);//订阅
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The date key is spelled "scheduDate", and every screen that starts this one must use
        // that spelling.
        scheduleId = getIntent().getStringExtra("scheduleId");
        scheduleDate = getIntent().getStringExtra("scheduDate");
        classId = getIntent().getStringExtra("classId");
        // Starts the detail load. The CourseChangeResultEvent handler repeats the same call with
        // the same first argument.
        mPresenter.loadScheduleDetail(true, scheduleId, scheduleDate);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_course_details;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so that a later detail load can clear the items of this menu.
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.menu_more, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // If no detail has loaded yet, the tap is still consumed but shows nothing. An isStop
        // value of "1" picks the stopped menu, and any other value picks the normal menu.
        if (item.getItemId() == R.id.action_more) {
            if (detailEntity != null) {
                if ("1".equals(detailEntity.getIsStop())) {
                    operationMenu.showStoppedMenu();
                } else {
                    operationMenu.showNormalMenu();
                }
            }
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
    public void showScheduleDetail(ResultData<DaokeDetailEntity> r) {
        // A null result or null data leaves the screen and all cached fields unchanged.
        if (r == null || r.getData() == null) {
            return;
        }
        detailEntity = r.getData();
        Glide.with(getActivity()).load(detailEntity.getTeacherAvatar()).apply(ImageOptions.detailOptions).into(userAvatar);
        // These cached values feed the CourseChangeActivity extras.
        teacherId = r.getData().getTeacherId();
        teacherName = r.getData().getTeacherName();
        classRoomName = r.getData().getClassRoomName();
        classRoomId = r.getData().getClassRoomId();
        classHour = r.getData().getUseClock();
        startTime = detailEntity.getStudyStartTime();
        endTime = detailEntity.getStudyEndTime();
        weekDay = detailEntity.getWeekDay();
        mTvName.setText(detailEntity.getTeacherName());
        tvClass.setText(detailEntity.getClassRoomName());
        // Example: weekDay "周一", start "09:00" and end "10:30" display as "周一 09:00-10:30".
        tv1.setText(detailEntity.getWeekDay() + " " + detailEntity.getStudyStartTime() + "-" + detailEntity.getStudyEndTime());
        tv2.setText(detailEntity.getScheduDate());
        // For example, useClock "2" is shown as "2课时".
        tvClassHour.setText(detailEntity.getUseClock() + "课时");
        tvDaokeTitle.setText("到课详情（" + detailEntity.getDaokelv() + "）");
        tvAppointmentCount.setText(detailEntity.getYueCount() + "人已预约");
        yueBean = detailEntity.getYue();
        yueOpen = detailEntity.getYueOpen();
        startDate = detailEntity.getStartDate();
        // An isEnd value of "1" removes every item from the options menu, which takes the more
        // action away.
        if ("1".equals(detailEntity.getIsEnd())){
            //clear menu item
            if (optionsMenu!=null){
                optionsMenu.clear();
            }
        }
        // Both branches set all four views. Each reload therefore shows either the suspend image
        // alone or the attendance title, divider and list, never a mix.
        if ("1".equals(detailEntity.getIsStop())) {
            //停课中
            ivSuspend.setVisibility(View.VISIBLE);
            rlDaokeTitle.setVisibility(View.GONE);
            vDaokeTitle.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            rlDaokeTitle.setVisibility(View.VISIBLE);
            vDaokeTitle.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            ivSuspend.setVisibility(View.GONE);
        }
        //恢复菜单是否可点
        operationMenu.setRestoreEnabled( "1".equals(detailEntity.getIsTiaoke()));

        // The list is refilled in place. A null stuList leaves it empty, which leads to the empty
        // view below.
        students.clear();
        if (detailEntity.getStuList() != null) {
            students.addAll(detailEntity.getStuList());
        }
        // The clock value is set before the notify call, so the rebound rows see the current
        // useClock.
        studentAdapter.setClock(detailEntity.getUseClock());
        studentAdapter.notifyDataSetChanged();
        // An empty list switches to the full-height empty view. A non-empty reload sets the list
        // back to WRAP_CONTENT, which undoes the MATCH_PARENT height that showEmptyView set.
        if (studentAdapter.getData().size() == 0) {
            showEmptyView();
        } else {
            mRecyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    public void onStopSuccess() {
        showMessage("停课成功！");
        EventBus.getDefault().post(new AppointmentStatusEvent(4));
    }

    @Override
    public void onRequestFailed(String message) {
        EventBus.getDefault().post(new AppointmentStatusEvent(4));
    }

    @Override
    public void onCancelStopSuccess() {
        showMessage("取消停课成功！");
        EventBus.getDefault().post(new AppointmentStatusEvent(4));
    }

    @Override
    public void onRestoreSuccess(String newScheduleId, String newScheduleDate) {
        scheduleId = newScheduleId;
        scheduleDate = newScheduleDate;
        showMessage("恢复调课成功！");
        EventBus.getDefault().post(new AppointmentStatusEvent(4));
    }

    @Override
    public void onTempInsertSuccess() {
        showMessage("临时插班成功！");
        EventBus.getDefault().post(new AppointmentStatusEvent(4));
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Resets the title without the attendance rate and inflates the empty layout against the
     * list's parent without attaching it. It removes any footers, installs the empty view, sets
     * the adapter on the list again and stretches the list to the parent's height.
     */
    public void showEmptyView(){
        tvDaokeTitle.setText("到课详情");
        View emptyView = LayoutInflater.from(mRecyclerView.getContext())
                .inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);

        TextView tv_title = emptyView.findViewById(R.id.tv_title);
        tv_title.setText("班内暂无学员");

        TextView tv_content = emptyView.findViewById(R.id.tv_content);
        tv_content.setText("如课表无效请尽快删除，或立即核实班内学员情况");

        studentAdapter.removeAllFooterView();
        studentAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(studentAdapter);
        mRecyclerView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 去插班
     */
    @OnClick(R.id.tv_insert_class)
    void onClickInsertClass() {
        // Only the schedule id and date are passed. The selection screen works out which lesson to
        // insert into from these two values.
        Intent intent = new Intent(getActivity(), ClassStudentInsertSelectActivity.class);
        intent.putExtra("scheduleId", scheduleId);
        intent.putExtra("scheduDate", scheduleDate);
        AppUtils.startActivity(getActivity(), intent);
    }

    @OnClick(R.id.tv_appointment)
    void onClickAppointment() {
        // The booking data comes from the last detail load. Before any load, all of these values
        // except scheduleId are null.
        Intent intent = new Intent(getActivity(), AppointmentActivity.class);
        intent.putExtra("YueBean", yueBean);
        intent.putExtra("startDate", startDate);
        intent.putExtra("scheduleId", scheduleId);
        intent.putExtra("yueOpen", yueOpen);
        AppUtils.startActivity(getActivity(), intent);
    }

    /**
     * Does nothing until a detail with a non-null teacherId has loaded.
     */
    @OnClick(R.id.ll_avatar)
    void onClickAvatar(){
        // The dialog is built once and given the current detail each time it opens.
        if (detailEntity!=null && detailEntity.getTeacherId()!=null){
            if (avatarDialog==null){
              avatarDialog=new AvatarDialog(this);
            }
            avatarDialog.setDetail(detailEntity);
            avatarDialog.showDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView. Without it, EventBus would keep a reference to
        // the destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);// 反注册EventBus
    }

    /**
     * A null id or date in the event keeps the current value. The detail is then reloaded for
     * whichever schedule results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CourseChangeResultEvent event) {
        if (event.getScheduleId() != null) {
            scheduleId = event.getScheduleId();
        }
        if (event.getScheduleDate() != null) {
            scheduleDate = event.getScheduleDate();
        }
        mPresenter.loadScheduleDetail(true, scheduleId, scheduleDate);
    }

    /**
     * The keys of the selected-students map become the id list. It is inserted into the current
     * scheduleDate and scheduleId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StudentSelectEvent event) {
        List<String> list = new ArrayList<>(event.getSelectedStudents().keySet());
        mPresenter.insertStudents(scheduleDate, scheduleId, list);
    }

}
