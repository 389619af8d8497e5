/*
 * Gives the timetable list screens a shared skeleton. It injects the TimetablePresenter, inflates
 * a layout holding a RecyclerView, asks the subclass for its adapter, and forwards item clicks and
 * incoming lists to that adapter. Subclasses supply createAdapter and may override the layout, the
 * layout manager, onItemClick and onDone. initView has to run before any list arrives, because
 * showList uses the adapter that initView stores.
 */
package vip.uptime.b.app.modules.timetable.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.timetable.contract.TimetableContract;
import vip.uptime.b.app.modules.timetable.di.component.TimetableComponent;
import vip.uptime.b.app.modules.timetable.di.module.TimetableModule;
import vip.uptime.b.app.modules.timetable.presenter.TimetablePresenter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;

/** A timetable screen that lists what the backend gives (layout with a recyclerView) through its adapter. */
public abstract class BaseTimetableListActivity<T> extends BaseToolbarActivity<TimetablePresenter> implements TimetableContract.View<T> {
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;

    /**
     * Called once from initView, and the result is stored in adapter before any listener is set on
     * it.
     */
    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        TimetableComponent.builder()
                .appComponent(appComponent)
                .timetableModule(new TimetableModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initView() {
        // A layout returned by an overriding getLayoutId must still contain a view with the id
        // recyclerView.
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(createLayoutManager());
        adapter = createAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The item is looked up by position in the adapter's current data and passed to
                // the typed hook, so subclasses never handle the raw adapter.
                BaseTimetableListActivity.this.onItemClick(adapter.getItem(position), position);
            }
        });
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * Does nothing by default; screens whose items open something override it.
     */
    protected void onItemClick(T item, int position) {
    }

    @Override
    public void showList(List<T> list) {
        // Replaces the whole shown data instead of appending to it.
        adapter.setNewData(list);
    }

    @Override
    public void onDone(Object data) {
    }
}
