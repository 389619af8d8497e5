/*
 * Lists the company's discount schemes, lets the user enable, disable or delete them, and opens
 * PreferentialAddActivity to add or edit one. The presenter loads the list and hands it to
 * showList, which refills the shared entities list that the adapter renders. Adapter callbacks
 * turn switch and menu actions into enable or delete requests through mPresenter. After any add,
 * edit or delete on either screen, a PreferentialRefreshEvent reaches onMessageEvent and reloads
 * the list. The EventBus registration made in initView is removed in onDestroy.
 */
package vip.uptime.b.app.modules.preferential.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import vip.uptime.b.app.event.PreferentialRefreshEvent;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.modules.preferential.contract.PreferentialContract;
import vip.uptime.b.app.modules.preferential.di.component.PreferentialComponent;
import vip.uptime.b.app.modules.preferential.di.module.PreferentialModule;
import vip.uptime.b.app.modules.preferential.model.entity.PreferentialEntity;
import vip.uptime.b.app.modules.preferential.model.entity.qo.DelPreferentialQo;
import vip.uptime.b.app.modules.preferential.model.entity.qo.EnablePreferentialQo;
import vip.uptime.b.app.modules.preferential.presenter.PreferentialPresenter;
import vip.uptime.b.app.modules.preferential.ui.adapter.PreferentialAdapter;
import vip.uptime.b.app.widget.dialog.ConfirmDeleteDialog;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;

/**
 * 优惠方案
 */
public class PreferentialActivity extends BaseToolbarActivity<PreferentialPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, PreferentialContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_count)
    TextView tvCount;
    private PreferentialAdapter adapter;
    private ConfirmDeleteDialog deleteDialog;
    /**
     * The adapter is built on this exact list instance, so showList refills it in place instead of
     * replacing it; a new list would leave the adapter showing stale rows.
     */
    private List<PreferentialEntity> entities = new ArrayList<PreferentialEntity>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds this module's component with the activity as the view and injects its fields,
        // including the mPresenter used by every later load, enable and delete call.
        PreferentialComponent.builder()
                .appComponent(appComponent)
                .preferentialModule(new PreferentialModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_preferential;
    }

    @Override
    public void initView() {
        // One dialog is reused for every delete; each delete click installs a new confirm
        // listener, so confirming always deletes the entity whose menu was last used.
        deleteDialog = new ConfirmDeleteDialog(PreferentialActivity.this);
        adapter = new PreferentialAdapter(entities);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PreferentialActivity.this, PreferentialAddActivity.class);
                // The position indexes entities, which is the adapter's own list, so the tapped
                // row's entity is passed on; PreferentialAddActivity reads it back with
                // getSerializableExtra, and its presence switches that screen into edit mode.
                intent.putExtra("PreferentialObj", entities.get(position));
                AppUtils.startActivity(PreferentialActivity.this, intent);
            }
        });
        adapter.setListener(new PreferentialAdapter.Listener() {
            @Override
            public void onSwitchChanged(PreferentialEntity entity, String isOn) {
                EnablePreferentialQo qo = new EnablePreferentialQo();
                qo.setIsOn(isOn);
                qo.setId(entity.getId());
                // The company id comes from shared preferences under "COMPANY_ID"; if it is
                // missing, the request goes out without one.
                String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
                if (companyId != null)
                    qo.setCompanyId(companyId);
                mPresenter.enablePreferential(qo);
            }

            @Override
            public void onDeleteClick(final PreferentialEntity entity) {
                // onConfirm ignores isItem and deletes only by id; cancelling just closes the
                // dialog.
                deleteDialog.setOnDialogConfirmListener(new ConfirmDeleteDialog.DialogConfirmListener() {
                    @Override
                    public void onConfirm(boolean isItem) {
                        DelPreferentialQo qo = new DelPreferentialQo();
                        qo.setId(entity.getId());
                        mPresenter.deletePreferential(qo);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            }
        });
        // The subscription starts once the views exist, because onMessageEvent reloads data into
        // them.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first load passes true, while pull-to-refresh and event reloads pass false.
        mPresenter.loadPreferentialList(true);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadPreferentialList(false);
    }

    @Override
    public void onLoadComplete() {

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
    public void showMessage(String msg) {
        AppUtils.makeText(getActivity(), msg);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showList(PageData<PreferentialEntity> data) {
        // Clearing and refilling keeps the adapter's list identity. A null page list leaves it
        // empty, which sets the count to 0 and shows the empty view.
        entities.clear();
        if (data.getList() != null)
            entities.addAll(data.getList());
        adapter.notifyDataSetChanged();
        // The count comes from the adapter's data, which is entities; for example, three schemes
        // display "3".
        tvCount.setText(String.valueOf(adapter.getData().size()));
        if (adapter.getData().size() == 0)
            showEmptyView();
    }

    @OnClick({R.id.tv_add})
    void onClickAdd() {
        AppUtils.startActivity(this, PreferentialAddActivity.class);
    }

    public void showEmptyView() {
        // The view is inflated with the RecyclerView's parent for layout params only (attach is
        // false). Footers are removed, and the adapter is set again so that the RecyclerView shows
        // the empty view.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext())
                .inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText("系统没有你们的优惠信息");
        ((TextView) emptyView.findViewById(R.id.tv_content)).setText("立即点击上方的按钮，录入优惠信息吧");
        adapter.removeAllFooterView();
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onDeleteSuccess() {
        showMessage("删除成功");
        // This activity also subscribes to PreferentialRefreshEvent, so posting it makes the list reload from
        // the presenter.
        EventBus.getDefault().post(new PreferentialRefreshEvent());
        if (adapter.getData().size() == 0)
            showEmptyView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity whose views can no
        // longer be updated.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Add, edit and delete on either screen post PreferentialRefreshEvent. Delivery is on the main thread
     * because the reload updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PreferentialRefreshEvent event) {
        mPresenter.loadPreferentialList(false);
    }
}
