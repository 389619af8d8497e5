/*
 * Shows a batch of lessons from the scheduling form, lets the user prune it, and submits it
 * through TimetableAddPresenter. The batch arrives as a serialized TimetableAddQo, and the adapter
 * is built on that object's own add list. Removing entries from that list and then notifying the
 * adapter therefore keeps the two in step. A submission may come back as a clash, which is
 * answered by a dialog that can resend with cover; success moves to the success screen.
 */
package vip.uptime.b.app.modules.timetable.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;

import vip.uptime.b.app.R;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.event.AppointmentStatusEvent;
import vip.uptime.b.app.modules.timetable.contract.TimetableAddContract;
import vip.uptime.b.app.modules.timetable.di.component.DaggerTimetableAddComponent;
import vip.uptime.b.app.modules.timetable.di.module.TimetableAddModule;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableAddEntity;
import vip.uptime.b.app.modules.timetable.model.entity.qo.TimetableAddQo;
import vip.uptime.b.app.modules.timetable.presenter.TimetableAddPresenter;
import vip.uptime.b.app.modules.timetable.ui.adapter.TimetableAddConfirmAdapter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/**
 * The batch of the scheduling form ("TimetableAddObj"). The checked entries can be deleted (the
 * form's batch follows: AppointmentStatusEvent 2); tv_submit adds them all, and then the form
 * closes (AppointmentStatusEvent 1).
 */
public class TimetableAddConfirmListActivity extends BaseToolbarActivity<TimetableAddPresenter> implements TimetableAddContract.View {
    /**
     * Holds the batch taken from the intent, and the adapter works directly on its add list.
     */
    private TimetableAddQo addQo;
    private TimetableAddConfirmAdapter adapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTimetableAddComponent.builder()
                .appComponent(appComponent)
                .timetableAddModule(new TimetableAddModule(this))
                .build().inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_timetable_add_confirm_list;
    }

    @Override
    public void initView() {
        // The extra must be present, because addQo is used on the next line.
        addQo = (TimetableAddQo) getIntent().getSerializableExtra("TimetableAddObj");
        adapter = new TimetableAddConfirmAdapter(addQo.getAddList());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Tapping a child toggles that entry's selection, and only its row is redrawn.
                TimetableAddQo.AddListBean item = adapter.getItem(position);
                item.setSelected(!item.isSelected());
                adapter.notifyItemChanged(position);
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole batch is submitted, checked entries included; the selection only
                // matters for deleting.
                mPresenter.addTimetable(addQo);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_del, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_del) {
            boolean removed = false;
            // The iterator's remove is what allows entries to be dropped while the list is being
            // walked.
            for (Iterator<TimetableAddQo.AddListBean> it = addQo.getAddList().iterator(); it.hasNext(); ) {
                if (it.next().isSelected()) {
                    it.remove();
                    removed = true;
                }
            }
            // With nothing checked, nothing changes and no event is posted.
            if (!removed) {
                showMessage("请选择要删除的课程");
                return true;
            }
            adapter.notifyDataSetChanged();
            // The event carries a fresh copy of what remains, so later edits here leave the list
            // the receiver got unchanged; for example, three entries with the first one checked
            // leave two, and the event carries those two.
            EventBus.getDefault().post(new AppointmentStatusEvent(2, new ArrayList<>(addQo.getAddList())));
            // Deleting the last entry closes the screen, because nothing is left to submit.
            if (addQo.getAddList().isEmpty()) {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAddSuccess() {
        // Posted before the success screen starts; finishing afterwards keeps the back button from
        // returning to a batch that was already submitted.
        EventBus.getDefault().post(new AppointmentStatusEvent(1));
        AppUtils.startActivity(this, TimetableAddSuccessActivity.class);
        finish();
    }

    @Override
    public void showInitData(ResultData<TimetableAddEntity> value) {
    }

    @Override
    public void onAddConflict(ResultData value, final TimetableAddQo qo) {
        // The server's message explains the clash; the positive button resends the same object
        // with cover, and the negative one only closes the dialog.
        new AlertDialog.Builder(this).setMessage(value.getErrMsg())
                .setPositiveButton("覆盖", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.overwriteTimetable(qo, true);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onAddFailed(ResultData value, TimetableAddQo qo) {
    }
}
