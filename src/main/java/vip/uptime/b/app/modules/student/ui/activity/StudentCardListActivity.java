/*
 * Lists the student's cards passed in the launching intent and opens a details screen when one is
 * tapped. The cards list is given to the adapter once and then changed only in place, so the
 * CardListEvent handler refreshes the screen by clearing and refilling it and notifying the
 * adapter. The activity registers with the default EventBus in initView and unregisters in
 * onDestroy. When the list is empty at start or after a refresh, showEmptyView shows a no-data
 * placeholder.
 */
package vip.uptime.b.app.modules.student.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.CardListEvent;
import vip.uptime.b.app.modules.student.model.entity.StudentDetailsEntity;
import vip.uptime.b.app.modules.student.ui.adapter.CardListAdapter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

public class StudentCardListActivity extends BaseToolbarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private CardListAdapter adapter;
    /**
     * Given to the adapter at creation and afterwards only cleared and refilled, so the adapter
     * and the click handler read the same items.
     */
    private List<StudentDetailsEntity.CardListBean> cards;
    private String userId;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        // UserId is forwarded to the details screen; "list" is an optional serialized card list,
        // and a missing or null one becomes an empty list.
        userId = getIntent().getStringExtra("UserId");
        if (getIntent().hasExtra("list"))
            cards = (List<StudentDetailsEntity.CardListBean>) getIntent().getSerializableExtra("list");
        if (cards == null)
            cards = new ArrayList<>();
        adapter = new CardListAdapter(cards);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.color_fe)
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_10dp))
                .build());
        // Position i indexes cards directly; the tapped card, the user id and the card's package
        // type go to the details screen.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent setmealIntent = new Intent(StudentCardListActivity.this, StudentSetmealDetailsActivity.class);
                setmealIntent.putExtra("CardObj", cards.get(i));
                setmealIntent.putExtra("UserId", userId);
                setmealIntent.putExtra("PackageType", cards.get(i).getPackageType());
                AppUtils.startActivity(StudentCardListActivity.this, setmealIntent);
            }
        });
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
        // Registration comes after the adapter is set up, because the event handler uses it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CardListEvent event) {
        // An event without details is ignored; details with a null card list leave the list empty
        // and show the placeholder.
        if (event.getDetails() != null) {
            cards.clear();
            if (event.getDetails().getCardList() != null)
                cards.addAll(event.getDetails().getCardList());
            adapter.notifyDataSetChanged();
            if (adapter.getData().size() == 0) {
                showEmptyView();
            }
        }
    }

    /**
     * Builds the placeholder inside the RecyclerView's parent without attaching it, and sets its
     * title to the no-cards message.
     */
    public void showEmptyView(){
        View view = LayoutInflater.from(mRecyclerView.getContext())
                .inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("还没有学员卡");
        // Footers are removed so that only the placeholder shows on the empty list.
        adapter.removeAllFooterView();
        adapter.setEmptyView(view);
        mRecyclerView.setAdapter(adapter);
    }
}
