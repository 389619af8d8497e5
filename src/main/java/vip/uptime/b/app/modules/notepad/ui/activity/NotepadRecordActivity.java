/*
 * Lists the store's follow-up records and keeps the list current: loadRecords posts the stored
 * COMPANY_ID to record/list and replaces the adapter's rows with the result, once from initData
 * and again on every NotepadChangedEvent. Tapping a row passes that NotepadRecordEntity to
 * NotepadActivity, and the add menu item opens NotepadActivity with no extras. The activity is
 * registered with EventBus from initView until onDestroy, and it calls the static
 * BasePresenter.request itself rather than going through a presenter.
 */
package vip.uptime.b.app.modules.notepad.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.R;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.event.NotepadChangedEvent;
import vip.uptime.b.app.modules.notepad.model.api.NotepadApi;
import vip.uptime.b.app.modules.notepad.model.entity.NotepadRecordEntity;
import vip.uptime.b.app.modules.notepad.ui.adapter.NotepadRecordAdapter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.mvp.IView;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;

/**
 * The store's follow-up records; a record opens read only in NotepadActivity ("NotepadDetails"), 添加 opens it
 * with no extras (the student is picked there). Reloads on NotepadChangedEvent.
 */
public class NotepadRecordActivity extends BaseToolbarActivity implements IView {
    private AppComponent appComponent;
    private NotepadRecordAdapter adapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NotepadRecordAdapter(new ArrayList<NotepadRecordEntity>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(NotepadRecordActivity.this, NotepadActivity.class);
                // NotepadRecordEntity implements Serializable, which is what lets the whole record
                // travel in the Intent extra.
                intent.putExtra("NotepadDetails", adapter.getItem(position));
                AppUtils.startActivity(NotepadRecordActivity.this, intent);
            }
        });
        // Registering needs the @Subscribe method below; it happens once per initView, since
        // EventBus rejects a second registration of the same object.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadRecords();
    }

    private void loadRecords() {
        BasePresenter.request(appComponent.obtainRetrofitService(NotepadApi.class)
                .loadRecords(Collections.singletonMap("companyId", DataHelper.getStringSF(this, "COMPANY_ID"))), false, this,
                new Consumer<ResultData<PageData<NotepadRecordEntity>>>() {
                    @Override
                    public void accept(ResultData<PageData<NotepadRecordEntity>> resultData) {
                        // Replaces the rows instead of appending, so a reload after a change shows
                        // the server's list as it now is; an empty list clears the screen.
                        adapter.setNewData(resultData.getData().getList());
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses menu_student_add; only its action_add item is handled here, and any other item
        // goes to the base class.
        getMenuInflater().inflate(R.menu.menu_student_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            AppUtils.startActivity(this, NotepadActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NotepadChangedEvent event) {
        // The event's contents are not used: any change triggers a full reload of the list.
        loadRecords();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity, whose reload would update
        // a dead adapter and keep EventBus holding a reference to it.
        EventBus.getDefault().unregister(this);
    }
}
