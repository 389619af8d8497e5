/*
 * Base screen for a store's staff lists. A subclass supplies the form class, the extra key, and
 * how to read a row's name and mobile, and this class builds the list, the add menu and the row
 * clicks from them. Rows reuse the student item layout. The screen registers with EventBus in
 * initView and unregisters in onDestroy, so it stays subscribed for the activity's whole life.
 */
package vip.uptime.b.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;

import vip.uptime.b.app.R;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.utils.AppUtils;

/**
 * A store's staff (name, mobile): 添加 opens the empty form, a row the form with that row. The
 * screen is on the event bus, where a subclass hears its changed event and reloads.
 */
public abstract class StaffListActivity<P, T extends Serializable> extends BaseToolbarActivity<P> {
    /**
     * Protected so a subclass can set the loaded rows on it.
     */
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;

    /** The form that 添加 and a row open. */
    protected abstract Class<?> form();

    /** The extra the form reads its row from. */
    protected abstract String rowKey();

    /**
     * The text shown in the row's name field.
     */
    protected abstract String name(T row);

    /**
     * The text shown in the row's mobile field.
     */
    protected abstract String mobile(T row);

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the subclass fills it later.
        adapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_student_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                // Hides the selection checkbox of the shared student row layout, since this list
                // has no selecting.
                helper.setGone(R.id.cb_select, false);
                helper.setText(R.id.tv_name, name(item));
                helper.setText(R.id.tv_mobile, mobile(item));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Intent intent = new Intent(getActivity(), form());
                // The row goes in as a Serializable extra under rowKey, which is why T must be
                // Serializable.
                intent.putExtra(rowKey(), adapter.getItem(position));
                AppUtils.startActivity(getActivity(), intent);
            }
        });
        recyclerView.setAdapter(adapter);
        // EventBus rejects a second register of the same object, so this must run only once per
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_student_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            // Opened without the row extra, so the form starts empty.
            AppUtils.startActivity(this, form());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering balances the register in initView, so the bus keeps no hold on the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
