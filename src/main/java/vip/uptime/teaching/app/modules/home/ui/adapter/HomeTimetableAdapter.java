/*
 * Binds today's timetable entries into home-screen rows showing teacher, classroom, course, class
 * and time, plus a clock-in status line and an action button. bindTimetable first resets every
 * recycled view to a default state. It then picks one of four mutually exclusive cases, tested in
 * order: no students, all students handled, no students allowed to clock in, or students still
 * pending. The pending case fills a nested horizontal list of students whose visibility follows
 * the item's expand flag. Tapping a student hands a built entity to the ClockInHelper, which
 * reports back through the callback set with setCallback.
 */
package vip.uptime.teaching.app.modules.home.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Date;
import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.config.ImageOptions;
import vip.uptime.b.app.modules.course.model.entity.DaokeDetailEntity;
import vip.uptime.b.app.modules.course.ui.helper.ClockInHelper;
import vip.uptime.b.app.modules.face.ui.activity.arcsoft.FaceClockinDetecterActivity;
import vip.uptime.b.app.modules.student.ui.activity.StudentActivity;
import vip.uptime.b.app.modules.video.ui.activity.VideoAddActivity;
import vip.uptime.b.app.modules.welcome.model.entity.HomeEntity;
import vip.uptime.b.app.utils.AuthenticationUtils;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DateUtils;

public class HomeTimetableAdapter extends BaseQuickAdapter<HomeEntity.KebiaoResultListBean,BaseViewHolder> {
    private Activity activity;
    /**
     * Created once in the constructor from the Activity, so setCallback can be called at any time
     * after construction.
     */
    private ClockInHelper clockInHelper;

    public void setCallback(ClockInHelper.ClockInCallback callback) {
        clockInHelper.setCallback(callback);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.KebiaoResultListBean item) {
        bindTimetable(helper,item);
    }

    public HomeTimetableAdapter(Activity activity, @Nullable List<HomeEntity.KebiaoResultListBean> datas) {
        super(R.layout.item_home_timetable_list, datas);
        this.activity = activity;
        clockInHelper = new ClockInHelper(activity);
    }



    /**
     * Branches compare count strings against "0", so a null count does not match. When no case
     * matches, the row keeps only the reset state applied before the chain.
     */
    protected void bindTimetable(BaseViewHolder helper, HomeEntity.KebiaoResultListBean item) {
        helper.setText(R.id.txt_name,item.getTeacherName());
        helper.setText(R.id.txt_classroom,item.getClassRoomName());
        helper.setText(R.id.txt_class_name,item.getCourseName()+" "+item.getClassName());
        helper.setText(R.id.txt_time,item.getStudyStartTime()+"-"+item.getStudyEndTime());

        RoundedImageView img = helper.getView(R.id.user_avatar);
        Glide.with(mContext).load(item.getTeacherAvatar()).apply(ImageOptions.avatarOptions).into(img);
        // Listeners, button visibility, colour, arrow icon and the student list are all reset
        // first, because a recycled view could still hold the previous entry's state. setGone
        // takes a visible flag: true shows the view, false hides it.
        helper.setOnClickListener(R.id.txt_clock,null);
        helper.setOnClickListener(R.id.btn_clock,null);
        helper.setGone(R.id.btn_clock,true);
        helper.setTextColor(R.id.txt_clock,activity.getResources().getColor(R.color.color_579FFB));
        helper.setGone(R.id.iv_out,false);
        helper.setGone(R.id.recyclerView,false);
        ((TextView) helper.getView(R.id.txt_clock)).setCompoundDrawables(null,null,null,null);
        // This case is checked first, so an empty class shows the enter-students action even if
        // the other counts are also "0".
        if ("0".equals(item.getStuAllCount())){ // 学生数为0
            helper.setText(R.id.txt_clock,"班内无学员");
            helper.setText(R.id.btn_clock,"录入学员");
            helper.setOnClickListener(R.id.btn_clock,new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    AppUtils.startActivity(mContext, StudentActivity.class);
                }
            });
            helper.setTextColor(R.id.txt_clock,activity.getResources().getColor(R.color.color_77));
        }else if ("0".equals(item.getClassStudentCount())){
            helper.setText(R.id.txt_clock,"已全部操作");
            helper.setText(R.id.btn_clock,"上传视频");
            ((TextView) helper.getView(R.id.txt_clock)).setCompoundDrawables(null,null,null,null);

            helper.setOnClickListener(R.id.btn_clock,new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    Intent it=new Intent(mContext, VideoAddActivity.class);
                    it.putExtra("ScheduleId",item.getScheduleId());
                    it.putExtra("CourseName",item.getCourseName()+" "+item.getClassName());
                    // The date sent is the device's current date formatted as year-month-day, not
                    // a date taken from the entry.
                    it.putExtra("ScheduDate", DateUtils.getDateToString(new Date().getTime(),"yyyy-MM-dd"));
                    AppUtils.startActivity(mContext,it);

                }
            });
            helper.setTextColor(R.id.txt_clock,activity.getResources().getColor(R.color.color_50E3C2));
        }else if ("0".equals(item.getPermClock())){
                helper.setText(R.id.txt_clock,"班内学生均已无权签到");
                helper.setGone(R.id.btn_clock,false);
                helper.setTextColor(R.id.txt_clock,activity.getResources().getColor(R.color.color_77));
            }else if (item.getStuList()!=null&&item.getStuList().size()>0){ // 未签到
                helper.setText(R.id.txt_clock,item.getStuList().size()+"人待操作  ");
                helper.setText(R.id.btn_clock,"签到");
                helper.setTextColor(R.id.txt_clock,activity.getResources().getColor(R.color.color_579FFB));
                // The expand flag lives on the data item, so a recycled view restores the correct
                // arrow and list visibility on every rebind.
                if (item.isExpand()){
                    Drawable drawable= mContext.getResources().getDrawable(R.drawable.icon_home_timetable_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ((TextView) helper.getView(R.id.txt_clock)).setCompoundDrawables(null,null,drawable,null);
                    helper.setGone(R.id.iv_out,true);
                    helper.setGone(R.id.recyclerView,true);
                }else{
                    Drawable drawable= mContext.getResources().getDrawable(R.drawable.icon_home_timetable_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ((TextView) helper.getView(R.id.txt_clock)).setCompoundDrawables(null,null,drawable,null);
                }

                // Face clock-in is started for the whole schedule. Its extra keys use lower-case
                // spelling, unlike the video extras above.
                helper.setOnClickListener(R.id.btn_clock,new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        Intent it=new Intent(mContext, FaceClockinDetecterActivity.class);
                        it.putExtra("scheduleId",item.getScheduleId());
                        it.putExtra("scheduleName",item.getCourseName()+" "+item.getClassName());
                        AppUtils.startActivity(mContext,it);
                    }
                });

                // toggles the student list below the item
                helper.setOnClickListener(R.id.txt_clock,new View.OnClickListener(){

                    // The toggle updates the views directly and flips item.setExpand without
                    // notifying the adapter, so the flag and the views stay in step until the next
                    // rebind reads the flag again.
                    @Override
                    public void onClick(View v) {
                        if (item.isExpand()){
                            Drawable drawable= mContext.getResources().getDrawable(R.drawable.icon_home_timetable_down);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            ((TextView) v).setCompoundDrawables(null,null,drawable,null);
                            item.setExpand(false);
                            helper.setGone(R.id.iv_out,false);
                            helper.setGone(R.id.recyclerView,false);
                        }else{
                            Drawable drawable= mContext.getResources().getDrawable(R.drawable.icon_home_timetable_up);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            ((TextView) v).setCompoundDrawables(null,null,drawable,null);
                            item.setExpand(true);
                            helper.setGone(R.id.iv_out,true);
                            helper.setGone(R.id.recyclerView,true);
                            // After the list is shown it is made focusable and asked for focus,
                            // undoing the setFocusable(false) applied on each bind.
                            helper.getView(R.id.recyclerView).setFocusable(true);
                            helper.getView(R.id.recyclerView).setFocusableInTouchMode(true);
                            helper.getView(R.id.recyclerView).requestFocus();
                        }
                    }
                });
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                // The horizontal LinearLayoutManager is created only once per recycled
                // RecyclerView; on later binds the existing one is reused.
                if (recyclerView.getLayoutManager()==null) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                }
                // Nested scrolling is turned off so the inner horizontal list does not pass its
                // scroll on to the outer list.
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setFocusable(false);
                ClockInStudentAdapter adapter;
                // An existing inner adapter is reused with setNewData rather than replaced, so
                // each view keeps one ClockInStudentAdapter.
                if (recyclerView.getAdapter()!=null){
                    adapter = (ClockInStudentAdapter) recyclerView.getAdapter();
                    adapter.setNewData(item.getStuList());
                }else{
                    adapter = new ClockInStudentAdapter(item.getStuList());
                    recyclerView.setAdapter(adapter);
                }
                // adapter is assigned in two branches, so it is not effectively final; this final
                // copy is what lets the anonymous listener capture it.
                ClockInStudentAdapter studentAdapter = adapter;
                // The listener is replaced on every bind, so clicks always refer to the current
                // item and its current student list.
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only the fields listed here are copied from the home student bean. The
                        // status is fixed to the not-arrived text, and the item's permClock value
                        // is passed both on the entity and as the second argument.
                        DaokeDetailEntity.StuListBean entity = new DaokeDetailEntity.StuListBean();
                        entity.setMobile(studentAdapter.getData().get(position).getMobile());
                        entity.setName(studentAdapter.getData().get(position).getName());
                        entity.setPhoto(studentAdapter.getData().get(position).getPhoto());
                        entity.setSex(studentAdapter.getData().get(position).getSex());
                        entity.setStudentId(studentAdapter.getData().get(position).getStudentId());
                        entity.setUserId(studentAdapter.getData().get(position).getUserId());
                        entity.setScheduleId(item.getScheduleId());
                        entity.setStatus("未到");
                        entity.setUseClock(item.getPermClock());
                        clockInHelper.showClockIn(entity,item.getPermClock());
                    }
                });
                // Without the app:daka:view permission, only the sign-in button is hidden; the
                // student list and its expand toggle still work.
                if (!AuthenticationUtils.hasPermission("app:daka:view")){
                    helper.setGone(R.id.btn_clock,false);
                }
            }
    }
}
