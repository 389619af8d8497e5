/*
 * Shows one week as an eight-column grid fetched by getWeek for weekStart, with one label column
 * followed by the seven days. Picks are indexed twice. selectedDates is keyed by date and then by
 * "start-end". selectedTimes is keyed by "start-end" and then by date. Both can be preloaded from
 * the selDate and vSelList extras, so earlier picks light up again. showList marks the cells found
 * in selectedDates, onItemClick updates both maps through pick, and confirm turns selectedDates
 * into one AddListBean for validate. onDone posts both maps with the validation result and closes.
 */
package vip.uptime.b.app.modules.timetable.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.TimeSlotSelectEvent;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableSelectTimeEntity;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableSelectTimeTitleEntity;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableSelectTimeValidateEntity;
import vip.uptime.b.app.modules.timetable.model.entity.qo.TimetableAddQo;
import vip.uptime.b.app.modules.timetable.ui.adapter.TimetableGridAdapter;
import vip.uptime.b.app.modules.timetable.ui.adapter.TimetableSelectTitleAdapter;
import vip.uptime.core.utils.DateUtils;

/**
 * A week of the store's time slots for the room, teacher and class in the extras (tv_prev_week /
 * tv_next_week move a week, the head's week control comes back to this one). Free slots are
 * picked (one only with "isSingleSelect"); tv_confirm asks the backend for the first and last
 * lesson dates they give and sends the pick back as TimeSlotSelectEvent.
 */
public class TimetableSelectTimeActivity extends BaseTimetableListActivity<TimetableSelectTimeEntity.KebiaoResultListBean> {
    /**
     * One pattern serves both the getWeek request and the scheduDate strings, so the keys built
     * from them match.
     */
    private static final String DAY = "yyyy-MM-dd";
    private boolean singleSelect;
    /**
     * The Monday of the week on screen; the prev and next buttons move from here by seven days.
     */
    private Date weekStart;
    private List<TimetableSelectTimeTitleEntity> titles = new ArrayList<>();
    private TimetableSelectTitleAdapter titleAdapter;
    /**
     * Outer key is scheduDate, inner key is "startTime-endTime", and the value is the picked cell.
     * pick drops an outer entry once its inner map is empty, so an empty map means nothing was
     * picked here.
     */
    private HashMap<String, HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean>> selectedDates = new HashMap<>();
    /**
     * The same picks indexed the other way round: outer key "startTime-endTime", inner key
     * scheduDate.
     */
    private HashMap<String, HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean>> selectedTimes = new HashMap<>();

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_timetable_select_time;
    }

    @Override
    protected BaseQuickAdapter<TimetableSelectTimeEntity.KebiaoResultListBean, BaseViewHolder> createAdapter() {
        return new TimetableGridAdapter(null);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Eight columns, one label column plus seven days; the title row uses the same count so
        // the headers line up with the cells.
        return new GridLayoutManager(this, 8);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        super.initView();
        singleSelect = getIntent().getBooleanExtra("isSingleSelect", false);
        // The presence of selDate alone decides whether earlier picks are restored; vSelList is
        // read under the same check.
        if (getIntent().getSerializableExtra("selDate") != null) {
            selectedDates = (HashMap) getIntent().getSerializableExtra("selDate");
            selectedTimes = (HashMap) getIntent().getSerializableExtra("vSelList");
        }
        RecyclerView titleView = findViewById(R.id.rv_title);
        titleView.setLayoutManager(new GridLayoutManager(this, 8));
        titleAdapter = new TimetableSelectTitleAdapter(this, titles);
        titleView.setAdapter(titleAdapter);
        // Any child click in the title row brings the grid back to the current week.
        titleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                showWeek(new Date());
            }
        });
        findViewById(R.id.tv_prev_week).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts from the stored Monday, so getMonday in showWeek lands on the Monday
                // seven days earlier.
                showWeek(DateUtils.addDays(weekStart, -7));
            }
        });
        findViewById(R.id.tv_next_week).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWeek(DateUtils.addDays(weekStart, 7));
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        showWeek(new Date());
    }

    private void showWeek(Date day) {
        // Any day is turned into its week's Monday, so the first load and the "this week" tap both
        // start the grid there.
        weekStart = DateUtils.getMonday(day);
        // Compared as day strings, so the time of day does not affect which column is marked as
        // today.
        String today = DateUtils.getString(new Date(), DAY);
        titles.clear();
        // A blank header for the label column keeps the titles at eight entries, matching the
        // grid.
        titles.add(new TimetableSelectTimeTitleEntity(weekStart, "", "", false));
        // i runs from 0 to 6, so with weekStart on Monday the last header is Sunday.
        for (int i = 0; i < 7; i++) {
            Date date = DateUtils.addDays(weekStart, i);
            titles.add(new TimetableSelectTimeTitleEntity(weekStart, DateUtils.getStrWeek(date),
                    DateUtils.getString(date, "MM-dd"), today.equals(DateUtils.getString(date, DAY))));
        }
        titleAdapter.notifyDataSetChanged();
        // Room, teacher and class ids come straight from the intent; the answer arrives in
        // showList.
        mPresenter.getWeek(DateUtils.getString(weekStart, DAY), getIntent().getStringExtra("classRoomId"),
                getIntent().getStringExtra("teacherId"), getIntent().getStringExtra("classId"));
    }

    @Override
    public void showList(List<TimetableSelectTimeEntity.KebiaoResultListBean> list) {
        for (TimetableSelectTimeEntity.KebiaoResultListBean cell : list) {
            // Cells without a scheduDate are passed through unchanged.
            if (cell.getScheduDate() != null) {
                // The parsed date is kept on the cell because confirm needs it to get the weekday
                // text.
                cell.setDate(DateUtils.getDate(cell.getScheduDate(), DAY));
                Map<String, TimetableSelectTimeEntity.KebiaoResultListBean> times = selectedDates.get(cell.getScheduDate());
                // A cell is shown as picked only when its date is in selectedDates and its
                // "start-end" key is in that date's inner map. Picks made in one week therefore
                // appear again when the user pages back to that week.
                cell.setSelect(times != null && times.containsKey(time(cell)));
            }
        }
        super.showList(list);
    }

    private static String time(TimetableSelectTimeEntity.KebiaoResultListBean cell) {
        // Shared key for a slot; for example, start 09:00 and end 10:00 give "09:00-10:00".
        return cell.getStartTime() + "-" + cell.getEndTime();
    }

    @Override
    protected void onItemClick(TimetableSelectTimeEntity.KebiaoResultListBean item, int position) {
        // Column 0 of every row is the label, not a slot, so taps on it are ignored.
        if (position % 8 == 0) {
            return;
        }
        if (!item.isEnable()) {
            showMessage("该时间段已有课程");
            return;
        }
        // In single mode the tapped cell always ends up picked, so a second tap does not clear it;
        // in multi mode the tap toggles it.
        boolean select = singleSelect || !item.isSelect();
        if (singleSelect) {
            // Clears both indexes and every loaded cell, so at most one pick exists across all
            // weeks.
            selectedDates.clear();
            selectedTimes.clear();
            for (TimetableSelectTimeEntity.KebiaoResultListBean cell : adapter.getData()) {
                cell.setSelect(false);
            }
        }
        item.setSelect(select);
        // Both indexes get the same cell with their keys swapped, which keeps them mirrors of each
        // other.
        pick(selectedDates, item.getScheduDate(), time(item), item, select);
        pick(selectedTimes, time(item), item.getScheduDate(), item, select);
        // A full refresh is needed because single mode may have cleared cells other than the
        // tapped one.
        adapter.notifyDataSetChanged();
    }

    /**
     * Puts the cell at map[key][innerKey], creating the inner map on first use. On removal it
     * drops the inner map once it is empty. Removing an entry that is not there does nothing.
     */
    private static void pick(Map<String, HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean>> map, String key,
                             String innerKey, TimetableSelectTimeEntity.KebiaoResultListBean cell, boolean select) {
        HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean> inner = map.get(key);
        if (select) {
            if (inner == null) {
                inner = new HashMap<>();
                map.put(key, inner);
            }
            inner.put(innerKey, cell);
        } else if (inner != null) {
            inner.remove(innerKey);
            if (inner.isEmpty()) {
                map.remove(key);
            }
        }
    }

    private void confirm() {
        // Only selectedDates is checked, since both indexes hold the same picks.
        if (selectedDates.isEmpty()) {
            showMessage("请选择上课时间");
            return;
        }
        TimetableAddQo.AddListBean bean = new TimetableAddQo.AddListBean();
        // A single pick is sent as repeat type "0" with no total count. Otherwise the caller's
        // repeatType is used (1 when the extra is absent), along with its totalClock.
        bean.setRepeatType(singleSelect ? "0" : String.valueOf(getIntent().getIntExtra("repeatType", 1)));
        bean.setTotalClock(singleSelect ? null : getIntent().getStringExtra("totalClock"));
        // Defaults to 1 when the caller gave no singleClock.
        bean.setSingleClock(getIntent().getIntExtra("singleClock", 1));
        List<TimetableAddQo.AddListBean.TimeListBean> timeList = new ArrayList<>();
        // One TimeListBean per picked cell across all dates; the order follows HashMap iteration,
        // not the calendar.
        for (HashMap<String, TimetableSelectTimeEntity.KebiaoResultListBean> times : selectedDates.values()) {
            for (TimetableSelectTimeEntity.KebiaoResultListBean cell : times.values()) {
                TimetableAddQo.AddListBean.TimeListBean slot = new TimetableAddQo.AddListBean.TimeListBean();
                slot.setStartTime(cell.getStartTime());
                slot.setEndTime(cell.getEndTime());
                slot.setValidStartDate(cell.getScheduDate());
                // Uses the Date that showList parsed onto the cell.
                slot.setWeekDay(DateUtils.getStrWeek(cell.getDate()));
                timeList.add(slot);
            }
        }
        bean.setTimeList(timeList);
        // The backend's answer comes back through onDone.
        mPresenter.validate(bean);
    }

    @Override
    public void onDone(Object data) {
        // The result is cast to the validation entity and posted together with the same two map
        // objects built here.
        EventBus.getDefault().post(new TimeSlotSelectEvent(selectedDates, selectedTimes, (TimetableSelectTimeValidateEntity) data));
        finish();
    }
}
