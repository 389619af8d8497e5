/*
 * Teacher list screen built on StaffListActivity, which owns the adapter. This subclass supplies
 * its component, the form class, the extra key and the readers for name and mobile. initData asks
 * the presenter to load, and the presenter's result arrives in showTeacherList, which replaces the
 * adapter data. A TeacherChangedEvent starts the same load again.
 */
package vip.uptime.b.app.modules.teacher.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import vip.uptime.b.app.base.StaffListActivity;
import vip.uptime.b.app.event.TeacherChangedEvent;
import vip.uptime.b.app.modules.teacher.contract.TeacherListContract;
import vip.uptime.b.app.modules.teacher.di.component.TeacherListComponent;
import vip.uptime.b.app.modules.teacher.di.module.TeacherListModule;
import vip.uptime.b.app.modules.teacher.model.entity.TeacherListEntity;
import vip.uptime.b.app.modules.teacher.presenter.TeacherListPresenter;
import vip.uptime.core.di.component.AppComponent;

/** The store's teachers; a row opens the teacher's form ("TeacherObj"). Reloads on TeacherChangedEvent. */
public class TeacherListActivity extends StaffListActivity<TeacherListPresenter, TeacherListEntity> implements TeacherListContract.View {
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // inject sets mPresenter, which initData and onMessageEvent use, so both depend on this
        // having run first.
        TeacherListComponent.builder().appComponent(appComponent).teacherListModule(new TeacherListModule(this)).build().inject(this);
    }

    @Override
    protected Class<?> form() {
        // The base class opens this form for a row; the row travels under the key that rowKey
        // returns.
        return TeacherAddActivity.class;
    }

    @Override
    protected String rowKey() {
        return "TeacherObj";
    }

    @Override
    protected String name(TeacherListEntity row) {
        return row.getName();
    }

    @Override
    protected String mobile(TeacherListEntity row) {
        return row.getMobile();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.loadTeacherList();
    }

    @Override
    public void showTeacherList(List<TeacherListEntity> teachers) {
        // setNewData replaces all rows rather than adding to them, so each reload shows just the
        // latest list.
        adapter.setNewData(teachers);
    }

    /**
     * MAIN mode delivers the event on the UI thread, so a post from a background thread still
     * starts the reload safely for the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TeacherChangedEvent event) {
        mPresenter.loadTeacherList();
    }
}
