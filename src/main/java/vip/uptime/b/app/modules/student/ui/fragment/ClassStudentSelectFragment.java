/*
 * Shows a class's students and, in batch mode, lets the user tick rows and send the ticked ones
 * out as an event. The student list, the map of ticks keyed by userId and the batch flag are
 * shared by the row binder, the click handler and the event handler. Batch mode is switched from
 * outside by a BatchSelectEvent of type 2. The fragment itself posts types 1 and 3, which its own
 * handler ignores. It subscribes to the event bus when the view is made and unsubscribes when the
 * view is destroyed.
 */
package vip.uptime.b.app.modules.student.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.BatchSelectEvent;
import vip.uptime.b.app.modules.student.model.entity.ClassStudentSelectListEntity.StudentListBean;
import vip.uptime.core.utils.AppUtils;

/**
 * One page of a class's students (argument "type": 1 current, 2 expired). In batch mode the rows
 * can be checked, and 调班 / 移除 post the checked students as BatchSelectEvent type 1 / 3.
 */
public class ClassStudentSelectFragment extends Fragment {
    /**
     * LinkedHashMap keeps ticks in the order they were made, and that order carries into the
     * posted copy.
     */
    private final Map<String, StudentListBean> selected = new LinkedHashMap<>();
    private List<StudentListBean> students = new ArrayList<>();
    private boolean batch;
    private BaseQuickAdapter<StudentListBean, BaseViewHolder> adapter;
    private View llBatch;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_student_select, container, false);
        llBatch = view.findViewById(R.id.ll_batch);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts on whatever list setStudentList stored before the view existed.
        adapter = new BaseQuickAdapter<StudentListBean, BaseViewHolder>(R.layout.item_student_list, students) {
            @Override
            protected void convert(BaseViewHolder helper, StudentListBean item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setGone(R.id.cb_select, batch);
                helper.setChecked(R.id.cb_select, selected.containsKey(item.getUserId()));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View v, int position) {
                if (!batch) return;
                StudentListBean student = students.get(position);
                // remove returns null when the student was not ticked, so one tap adds the student
                // and the next removes them: tap the same row twice and the map is as it was.
                if (selected.remove(student.getUserId()) == null) selected.put(student.getUserId(), student);
                adapter.notifyItemChanged(position);
            }
        });
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.tv_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postSelected(1);
            }
        });
        view.findViewById(R.id.tv_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postSelected(3);
            }
        });
        EventBus.getDefault().register(this);
        return view;
    }

    private void postSelected(int type) {
        if (selected.isEmpty()) {
            AppUtils.makeText(getActivity(), "请选择学员");
            return;
        }
        // Posts a copy, so ticks changed after posting don't alter the event's map.
        EventBus.getDefault().post(new BatchSelectEvent(type, new LinkedHashMap<>(selected)));
    }

    public void setStudentList(List<StudentListBean> list) {
        // A new list clears the ticks, so no tick from the old list is posted with the new one;
        // before onCreateView the list is only stored.
        students = list == null ? new ArrayList<StudentListBean>() : list;
        selected.clear();
        if (adapter != null) adapter.setNewData(students);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BatchSelectEvent event) {
        if (event.getType() != 2) return;
        // Entering and leaving batch mode both drop the ticks; notifyDataSetChanged redraws each
        // row so the checkboxes show or hide.
        batch = event.isBatch();
        selected.clear();
        llBatch.setVisibility(batch ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
