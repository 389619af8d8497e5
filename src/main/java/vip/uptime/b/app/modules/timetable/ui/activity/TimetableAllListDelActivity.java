/*
 * Fetches the course list with getAllList and lets the user check rows by toggling a flag on each
 * entity from a child click. On submit it collects the ids of the checked rows and sends them to
 * stopTimetable or deleteTimetable. The isStop extra, read once in initView, decides the title,
 * the button text, which call is made and the success message. onDone shows that message and asks
 * getAllList again, so the screen reflects the backend after the change.
 */
package vip.uptime.b.app.modules.timetable.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableAllListEntity;
import vip.uptime.b.app.modules.timetable.ui.adapter.TimetableAllListDelAdapter;

/**
 * The store's scheduled courses to check: tv_submit deletes the checked ones with their lessons,
 * or with "isStop" stops their lessons from today on.
 */
public class TimetableAllListDelActivity extends BaseTimetableListActivity<TimetableAllListEntity> {
    /**
     * Read from the intent once; every later branch goes by this value rather than reading the
     * extra again.
     */
    private boolean stop;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_timetable_del;
    }

    @Override
    protected BaseQuickAdapter<TimetableAllListEntity, BaseViewHolder> createAdapter() {
        return new TimetableAllListDelAdapter(null);
    }

    @Override
    public void initView() {
        super.initView();
        // A missing extra means delete mode, so the default screen keeps its layout title and
        // button text.
        stop = getIntent().getBooleanExtra("isStop", false);
        TextView submit = findViewById(R.id.tv_submit);
        if (stop) {
            setTitle("停课");
            submit.setText("停课");
        }
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                TimetableAllListEntity item = adapter.getItem(position);
                // The checked state lives on the entity itself, which is what lets the submit
                // click find it by scanning adapter.getData(); notifyItemChanged redraws only this
                // row.
                item.setSelected(!item.isSelected());
                adapter.notifyItemChanged(position);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids follow list order; for example, checking rows 0 and 2 gives [id of row 0, id
                // of row 2].
                List<String> ids = new ArrayList<>();
                for (TimetableAllListEntity item : adapter.getData()) {
                    if (item.isSelected()) {
                        ids.add(item.getId());
                    }
                }
                // No request is sent when nothing is checked.
                if (ids.isEmpty()) {
                    showMessage("请选择课程");
                } else if (stop) {
                    mPresenter.stopTimetable(ids);
                } else {
                    mPresenter.deleteTimetable(ids);
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.getAllList();
    }

    @Override
    public void onDone(Object data) {
        showMessage(stop ? "停课成功" : "删除成功");
        // Refetches the list after a successful stop or delete rather than editing the rows
        // locally.
        mPresenter.getAllList();
    }
}
