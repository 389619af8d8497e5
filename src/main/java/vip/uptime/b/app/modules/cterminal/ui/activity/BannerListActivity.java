/*
 * Shows the banner (头图) list as a paged RecyclerView with pull-to-refresh, sends user actions to
 * the injected presenter, and gets results back through the BannerListContract.View callbacks.
 * bannerList is the one list shared with the adapter: showBanners and onBannerRemoved change it
 * and then notify the adapter. Tapping a row opens BannerAddActivity to edit that banner. The
 * disable button goes through two dialogs before removeBanner is called, and the overflow menu
 * offers either adding a banner or overwriting all stores' banners through syncBanners. The
 * activity subscribes to EventBus in initView, unsubscribes in onDestroy, and reloads from the
 * first page whenever a BannerSyncEvent arrives.
 */
package vip.uptime.b.app.modules.cterminal.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.b.app.R;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.event.BannerSyncEvent;
import vip.uptime.b.app.modules.cterminal.contract.BannerListContract;
import vip.uptime.b.app.modules.cterminal.di.component.DaggerBannerListComponent;
import vip.uptime.b.app.modules.cterminal.di.module.BannerListModule;
import vip.uptime.b.app.modules.cterminal.model.entity.BannerEntity;
import vip.uptime.b.app.modules.cterminal.presenter.BannerListPresenter;
import vip.uptime.b.app.modules.cterminal.ui.adapter.BannerListAdapter;
import vip.uptime.b.app.modules.cterminal.ui.dialog.BannerDeleteDialog;
import vip.uptime.b.app.modules.cterminal.ui.dialog.BannerMoreDialog;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/**
 * Banner 广告管理
 */

public class BannerListActivity extends BaseToolbarActivity<BannerListPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BannerListContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Built in initView around bannerList, so the adapter's data is the same list object that the
     * callbacks below modify.
     */
    private BannerListAdapter adapter;
    private List<BannerEntity> bannerList = new ArrayList<>();
    private BannerDeleteDialog deleteDialog;//下架对话框
    private BannerMoreDialog moreDialog;//更多
    /**
     * Set on each disable tap just before the dialog opens. The reused delete dialog's confirm
     * handler reads this field when it runs, so it acts on the row tapped most recently.
     */
    private BannerEntity selectedBanner;//当前选中的广告


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger graph from the app-wide component plus a module holding this view,
        // then injects mPresenter. initData and every listener below call mPresenter, so they rely
        // on this injection having run first.
        DaggerBannerListComponent
                .builder()
                .appComponent(appComponent)
                .bannerListModule(new BannerListModule(BannerListActivity.this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {

        //初始化列表
        adapter = new BannerListAdapter(bannerList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(BannerListActivity.this));
        mRecyclerView.setAdapter(adapter);

        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(this);

        //下架
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_disable:
                        //下架
                        //弹出下架的对话框，确定后，执行下架
                        selectedBanner = bannerList.get(position);
                        // The dialog and its listener are created on the first tap and reused for
                        // later taps.
                        if (deleteDialog == null) {
                            deleteDialog = new BannerDeleteDialog(getActivity());
                            deleteDialog.setListener(new BannerDeleteDialog.BannerDeleteListener() {
                                @Override
                                public void showConfirm() {
                                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                                            .setTitle("温馨提示")
                                            .setMessage("暂无限制；删除后，将头图从列表中移除")
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    mPresenter.removeBanner(selectedBanner);
                                                }
                                            })
                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            }).create();
                                    alertDialog.show();
                                    // Button colours are set only after show() because AlertDialog
                                    // creates its buttons when shown, and getButton returns null
                                    // before that.
                                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getActivity().getResources().getColor(R.color.color_EC5281));
                                    alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getActivity().getResources().getColor(R.color.color_9fa7b2));
                                }

                            });
                        }
                        deleteDialog.show();
                        break;
                    default:
                        break;
                }
            }
        });


        //点击跳转到编辑广告
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(BannerListActivity.this, BannerAddActivity.class);
                // The entity is passed as an Intent extra, so BannerEntity must be Serializable or
                // Parcelable for this call to compile.
                intent.putExtra("BannerObj", bannerList.get(position));
                AppUtils.startActivity(BannerListActivity.this, intent);
            }
        });
        //创建完成之后开启订阅
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first load and the sync-event reload pass (true, true), pull-to-refresh passes
        // (false, true) and load-more passes (false, false). The presenter decides what the two
        // flags mean.
        mPresenter.loadBanners(true, true);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_recyclerview_refresh_paddingtop_10;
    }


    //菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_more, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_more) {
            // Created on the first tap of the more action and reused afterwards, together with its
            // listener.
            if (moreDialog == null) {
                moreDialog = new BannerMoreDialog(this);
                moreDialog.setListener(new BannerMoreDialog.BannerMoreListener() {
                    @Override
                    public void onAddClick() {
                        //添加头图
                        AppUtils.startActivity(getActivity(), BannerAddActivity.class);
                    }

                    @Override
                    public void onOverwriteClick() {
                        //显示对话框，确定后执行——覆盖逻辑
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                                .setMessage("机构下所有门店的头图都将被覆盖，请确认是否继续？ ")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // onSyncSuccess only shows a toast and does not reload the
                                        // list. A reload happens only when a BannerSyncEvent is
                                        // delivered.
                                        mPresenter.syncBanners();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).create();
                        alertDialog.show();
                        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getActivity().getResources().getColor(R.color.color_EC5281));
                        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getActivity().getResources().getColor(R.color.color_9fa7b2));
                    }
                });
            }
            moreDialog.show();
            return true;
        }
        // Any other menu item falls through to the base class handling.
        return super.onOptionsItemSelected(item);
    }

    //加载更多监听
    @Override
    public void onLoadMoreRequested() {
        // The load-more listener is attached only inside showBanners, so this runs only after at
        // least one page has been shown.
        mPresenter.loadBanners(false, false);
    }

    //刷新监听
    @Override
    public void onRefresh() {
        mPresenter.loadBanners(false, true);
    }

    //==========================回调============

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        // If the swipe spinner is running, only the spinner is stopped and the progress dialog is
        // left alone. Otherwise the progress dialog from showLoading is closed. The null check
        // guards against views already cleared by unbind.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            stopProgressDialog();
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public void showBanners(PageData<BannerEntity> pageData, boolean firstPage) {
        // The first page replaces the list; a later page is appended to what is already shown.
        if (firstPage) {
            bannerList.clear();
        }
        // A null page list is treated as empty, so a first page without a list still clears the
        // rows already shown.
        if (pageData.getList() != null) {
            bannerList.addAll(pageData.getList());
        }
        adapter.notifyDataSetChanged();

        //有分页，允许加载更多
        if (pageData.getPage() < pageData.getPageSize()) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(BannerListActivity.this, mRecyclerView);
            // loadMoreComplete resets the load-more state so the next scroll to the bottom can
            // trigger onLoadMoreRequested again.
            adapter.loadMoreComplete();
        } else {
            if (adapter.isLoadMoreEnable()) {
                adapter.setEnableLoadMore(false);
            }
        }

        //空状态
        if (adapter.getData().size() == 0) {
            // Checked after merging, so an empty later page does not bring up the empty view while
            // earlier rows remain.
            showEmptyView();
        }
    }

    @Override
    public void onBannerRemoved(BannerEntity banner) {
        // Removal uses BannerEntity's equals(), so nothing is removed if the entity passed back
        // matches no row. The success toast is shown either way.
        showMessage("下架成功");
        //移除列表
        bannerList.remove(banner);
        adapter.notifyDataSetChanged();
        //空状态
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void onSyncSuccess() {
        showMessage("同步成功");
    }

    /**
     * 空状态
     */
    public void showEmptyView() {
        // Inflated against the RecyclerView's parent to get layout params, but not attached to it.
        // The adapter takes the view as its empty view.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent(), false);
        TextView titleTextView = emptyView.findViewById(R.id.tv_title);
        titleTextView.setText("注意啦！");

        TextView contentTextView = emptyView.findViewById(R.id.tv_content);
        contentTextView.setText("头图是你设置在学员端APP上面的广告位\n你尚未设置头图哦");

        // Footers are removed so only the empty view shows. Setting the adapter again makes the
        // RecyclerView rebuild its rows with the empty view in place.
        adapter.removeAllFooterView();
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
    }


    //=======================EventBus===================================

    @Override
    public Activity getActivity() {
        // Supplies this activity as the context for the dialogs, toasts and navigation calls
        // above.
        return this;
    }

    /**
     * Unregistering pairs with the register in initView. Without it, EventBus would keep a
     * reference to the destroyed activity and keep delivering events to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除 EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * 监听banner同步
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BannerSyncEvent event) {
        // Delivered on the main thread, so the reload can reach the presenter and then the views
        // directly. It uses the same flags as initData.
        mPresenter.loadBanners(true, true);
    }
}
