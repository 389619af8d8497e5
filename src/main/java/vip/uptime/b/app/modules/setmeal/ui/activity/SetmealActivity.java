/*
 * Shows the set meal list in a RecyclerView and keeps the count label and an empty placeholder in
 * step with it. SetmealPresenter loads the data and calls back showSetmealList or removeEntity.
 * The adapter's switch and menu actions come back through OnSetmealActionListener and become
 * enable or delete requests on the presenter, with deletion only after a confirm dialog. Tapping a
 * row or the add button opens SetmealAddActivity.
 */
package vip.uptime.b.app.modules.setmeal.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.SetmealRefreshEvent;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.modules.setmeal.contract.SetmealListContract;
import vip.uptime.b.app.modules.setmeal.di.component.SetmealListComponent;
import vip.uptime.b.app.modules.setmeal.di.module.SetmealListModule;
import vip.uptime.b.app.modules.setmeal.model.entity.SetmealEntity;
import vip.uptime.b.app.modules.setmeal.model.entity.qo.EnableSetmealQo;
import vip.uptime.b.app.modules.setmeal.presenter.SetmealPresenter;
import vip.uptime.app.modules.setmeal.ui.adapter.SetmealAdapter;
import vip.uptime.b.app.utils.AuthenticationUtils;
import vip.uptime.b.app.widget.GridDividerItemDecoration;
import vip.uptime.b.app.widget.dialog.ConfirmDeleteDialog;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;

public class SetmealActivity extends BaseToolbarActivity<SetmealPresenter> implements SwipeRefreshLayout.OnRefreshListener, SetmealListContract.SetmealView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    private SetmealAdapter adapter;
    private ConfirmDeleteDialog deleteDialog;

    /**
     * The list handed to the adapter in initView; it is cleared and refilled in place and never
     * reassigned, so it stays the instance the adapter was constructed with.
     */
    private List<SetmealEntity> entities = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the list component with a SetmealListModule bound to this activity as its view,
        // then injects this activity before the presenter is used.
        SetmealListComponent.builder().appComponent(appComponent).setmealListModule(new SetmealListModule(this)).build().inject(this);
    }

    @Override
    public void initView() {
        deleteDialog = new ConfirmDeleteDialog(this);

        adapter = new SetmealAdapter(entities);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(15, getResources().getColor(R.color.transparent)));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SetmealActivity.this, SetmealAddActivity.class);
                // The clicked row's entity is passed under the key "SetmeaObj", which the
                // receiving screen must read under that exact name.
                intent.putExtra("SetmeaObj", entities.get(position));
                AppUtils.startActivity(SetmealActivity.this, intent);
            }
        });

        adapter.setListener(new SetmealAdapter.OnSetmealActionListener() {
            @Override
            public void onStatusChange(SetmealEntity entity, String isOn) {
                // Builds the request from the row's id and the "0" or "1" chosen in the adapter.
                // The company id comes from the shared-preferences key COMPANY_ID and is left
                // unset when that lookup returns null.
                EnableSetmealQo qo = new EnableSetmealQo();
                qo.setIsOn(isOn);

                qo.setId(entity.getId());
                String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
                if (companyId != null) {
                    qo.setCompanyId(companyId);
                }

                mPresenter.enableSetmeal(qo);
            }

            @Override
            public void onDelete(final SetmealEntity entity) {
                // The confirm listener is replaced on each delete, so onConfirm captures this
                // call's entity while the one dialog is reused; cancelling sends nothing.
                deleteDialog.setOnDialogConfirmListener(new ConfirmDeleteDialog.DialogConfirmListener() {
                    @Override
                    public void onConfirm(boolean isConfirm) {
                        mPresenter.deleteSetmeal(entity);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            }
        });

        initPermission();

        // This is registered at the end of initView and unregistered in onDestroy. Each
        // SetmealRefreshEvent reloads the list.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initPermission() {
        // 套餐添加
        if (!AuthenticationUtils.hasPermission("app:discount:add")) {
            tvAdd.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first load passes true. Pull-to-refresh and SetmealRefreshEvent reloads pass false.
        mPresenter.loadSetmealList(true);
    }

    @OnClick({R.id.tv_add})
    void onClickAdd() {
        // The permission is checked again at click time, separately from initPermission hiding the
        // button.
        if (AuthenticationUtils.hasPermission("app:discount:add")) {
            AppUtils.startActivity(this, SetmealAddActivity.class);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            AppUtils.startActivity(this, SetmealAddActivity.class);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_setmeal;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onEmptyCallback() {

    }

    @Override
    public void onRefresh() {
        mPresenter.loadSetmealList(false);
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
    public void showSetmealList(PageData<SetmealEntity> pageData) {
        // Each load replaces the whole list. If the page holds 3 entries, entities becomes exactly
        // those 3 and the count shows "3". A null list leaves it empty, the count shows "0" and
        // the empty view is installed.
        entities.clear();

        if (pageData.getList() != null) {
            entities.addAll(pageData.getList());
        }

        adapter.notifyDataSetChanged();
        tvCount.setText(String.valueOf(adapter.getData().size()));

        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    public void showEmptyView() {
        // The placeholder is inflated against the RecyclerView's parent for layout parameters but
        // not attached. It is then given the texts above and handed to the adapter after its
        // footers are removed.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);

        ((TextView) emptyView.findViewById(R.id.tv_title)).setText("系统没有你们的套餐信息");
        ((TextView) emptyView.findViewById(R.id.tv_content)).setText("立即点击上方的按钮，录入套餐信息吧");

        adapter.removeAllFooterView();
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void removeEntity(SetmealEntity entity) {
        // List.remove matches by equals and drops only the first match; if none matches, the list
        // is unchanged and only the count is rewritten.
        entities.remove(entity);
        adapter.notifyDataSetChanged();
        tvCount.setText(String.valueOf(entities.size()));

        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SetmealRefreshEvent event) {
        // ThreadMode.MAIN delivers this on the main thread, so the reload starts from the UI
        // thread whichever thread posted the event.
        mPresenter.loadSetmealList(false);
    }
}
