/*
 * Shows a student's name, mobile and cards. It starts from the StudentListBean passed under
 * "StudentEntity" and loads the rest through StudentDetailsPresenter by user id. Three buttons
 * open the card list with a copy of the current cards, the notepad, and the add-card screen.
 * Registered on EventBus between initView and onDestroy, it reloads on each CardChangedEvent, and
 * each load refreshes the views and posts CardListEvent.
 */
package vip.uptime.b.app.modules.student.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.CardChangedEvent;
import vip.uptime.b.app.event.CardListEvent;
import vip.uptime.b.app.modules.notepad.ui.activity.NotepadActivity;
import vip.uptime.b.app.modules.student.contract.StudentContract;
import vip.uptime.b.app.modules.student.di.component.DaggerStudentDetailsComponent;
import vip.uptime.b.app.modules.student.di.module.StudentDetailsModule;
import vip.uptime.b.app.modules.student.model.entity.StudentDetailsEntity;
import vip.uptime.b.app.modules.student.model.entity.StudentEntity;
import vip.uptime.b.app.modules.student.presenter.StudentDetailsPresenter;
import vip.uptime.b.app.modules.student.ui.adapter.CardListAdapter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/**
 * A student ("StudentEntity") and their cards. A card changed anywhere (CardChangedEvent) reloads
 * the student, and every load posts CardListEvent so the card screens follow.
 */
public class StudentDetailsActivity extends BaseToolbarActivity<StudentDetailsPresenter> implements StudentContract.DetailsView {
    RxPermissions rxPermissions;
    /**
     * Set once in initView from the intent; every load and button uses its user id, never an id
     * taken from the reloaded details.
     */
    private StudentEntity.StudentListBean student;
    private TextView tvName;
    private TextView tvMobile;
    private CardListAdapter adapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStudentDetailsComponent.builder().appComponent(appComponent).studentDetailsModule(new StudentDetailsModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_student_details;
    }

    @Override
    public void initView() {
        student = (StudentEntity.StudentListBean) getIntent().getSerializableExtra("StudentEntity");
        tvName = findViewById(R.id.tv_name);
        tvMobile = findViewById(R.id.tv_mobile);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starting with an empty list means adapter.getData() already holds a list before the
        // first load, so the card-list button can send it at any time.
        adapter = new CardListAdapter(new ArrayList<StudentDetailsEntity.CardListBean>());
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_card_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), StudentCardListActivity.class);
                intent.putExtra("UserId", student.getUserId());
                // A new ArrayList is passed because this putExtra overload takes a Serializable;
                // it holds the cards as they are at tap time.
                intent.putExtra("list", new ArrayList<>(adapter.getData()));
                AppUtils.startActivity(getActivity(), intent);
            }
        });
        findViewById(R.id.tv_notepad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NotepadActivity.class);
                intent.putExtra("StudentEntity", student);
                AppUtils.startActivity(getActivity(), intent);
            }
        });
        findViewById(R.id.tv_add_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), StudentAddSetmealActivity.class);
                // Only the user id is passed to the add-card screen.
                intent.putExtra("UserId", student.getUserId());
                AppUtils.startActivity(getActivity(), intent);
            }
        });
        // Pairs with the unregister in onDestroy, so the subscriber below only receives events
        // while the screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Loads by the id from the intent; the name and mobile appear once this reply arrives.
        mPresenter.loadStudentDetails(student.getUserId());
    }

    @Override
    public void showStudentDetails(StudentDetailsEntity details) {
        tvName.setText(details.getName());
        tvMobile.setText(details.getMobile());
        // setNewData replaces all rows with the cards just loaded.
        adapter.setNewData(details.getCardList());
        // Posted on every load, including the first, so listeners for CardListEvent get the same
        // details this screen shows.
        EventBus.getDefault().post(new CardListEvent(details));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CardChangedEvent event) {
        // Reloads from the backend instead of patching the list, so the whole student and all
        // cards are refreshed.
        mPresenter.loadStudentDetails(student.getUserId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
