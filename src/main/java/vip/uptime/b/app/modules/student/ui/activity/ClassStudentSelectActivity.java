/*
 * Shows the students of one class in two tab pages, current and expired, and lets the user
 * transfer or remove a batch of selected students. initView reads the class id and name from the
 * intent, builds both pages and registers for EventBus events, and initData then asks the
 * presenter for the list. showStudentList fills the counts, the tab labels and the target-class
 * options, and hands each list to its page. onMessageEvent opens confirmation dialogs that call
 * the presenter, and each success callback reloads the list and posts ClassDataChangedEvent.
 */
package vip.uptime.b.app.modules.student.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.BatchSelectEvent;
import vip.uptime.b.app.event.ClassDataChangedEvent;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.student.contract.view.ClassStudentSelectView;
import vip.uptime.b.app.modules.student.di.component.StudentComponent;
import vip.uptime.b.app.modules.student.di.module.StudentActivityModule;
import vip.uptime.b.app.modules.student.model.entity.ClassStudentSelectListEntity;
import vip.uptime.b.app.modules.student.model.entity.qo.ChangeClassQo;
import vip.uptime.b.app.modules.student.presenter.ClassStudentSelectPresenter;
import vip.uptime.b.app.modules.student.ui.fragment.ClassStudentSelectFragment;
import vip.uptime.b.app.widget.dialog.single.NewSingleDialog;
import vip.uptime.b.app.widget.dialog.single.SingleItemEntity;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/**
 *  选择学生的班级的学生
 */
public class ClassStudentSelectActivity extends BaseToolbarActivity<ClassStudentSelectPresenter> implements ClassStudentSelectView {
    /**
     * Read from the intent extra, used as the class for every presenter call, and as the old class
     * id when transferring.
     */
    private String classId;
    private String className;

    @BindView(R.id.viewpager_tab)
    SmartTabLayout mTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.tv_operation)
    TextView tvOperation;

    @BindView(R.id.tv_all_student_count)
    TextView tvAllStudentCount;

    /**
     * Options for the target-class dialog, null until a response carries a class list; a later
     * response without one leaves the previous options in place.
     */
    private List<SingleItemEntity> singleItemList;

    /**
     * Its insertion order fixes the tab and page indexes used in showStudentList.
     */
    private FragmentPagerItems pagerItems;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_class_student_select;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the student component with this activity in its module and injects it, which is
        // how mPresenter gets set before initData uses it.
        StudentComponent.builder().appComponent(appComponent).studentActivityModule(new StudentActivityModule(this)).build().inject(this);
    }

    @Override
    public void initView() {
        classId = getIntent().getStringExtra("classId");
        className = getIntent().getStringExtra("className");
        setTitle(className);
        // The two pages use the same fragment class and differ only in the "type" argument: "1"
        // for current students and "2" for expired.
        pagerItems = new FragmentPagerItems(this);
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        pagerItems.add(FragmentPagerItem.of("在读学员", ClassStudentSelectFragment.class, bundle));
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        pagerItems.add(FragmentPagerItem.of("过期学员", ClassStudentSelectFragment.class, bundle2));

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pagerItems);
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);
        // Registered here and unregistered in onDestroy; events arrive in onMessageEvent on the
        // main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The result comes back through showStudentList.
        mPresenter.getClassStudentList(classId);
    }

    @Override
    public void showStudentList(ResultData<ClassStudentSelectListEntity> data) {
        // A null payload leaves everything as it was, including the batch-mode label.
        if (data.getData() == null) {
            return;
        }
        // Every successful load resets batch mode, setting the label back and posting the same
        // event the cancel tap posts.
        tvOperation.setText("批量操作");
        EventBus.getDefault().post(new BatchSelectEvent(false));
        tvAllStudentCount.setText("全部学员（" + data.getData().getStudentCount() + "）");
        // The casts rely on the layout's custom tab, whose root is an AppCompatTextView. Tab indexes
        // follow the pagerItems order: 0 is current students, 1 is expired students.
        AppCompatTextView tab1 = (AppCompatTextView) mTabLayout.getTabAt(0);
        AppCompatTextView tab2 = (AppCompatTextView) mTabLayout.getTabAt(1);

        // Null lists count as zero, so 3 current and a null expired list give tab counts of 3 and
        // 0.
        int studentCount = data.getData().getStudentList() == null ? 0 : data.getData().getStudentList().size();
        int expireCount = data.getData().getExpireStuList() == null ? 0 : data.getData().getExpireStuList().size();

        tab1.setText("在读学员（" + studentCount + "）");
        tab2.setText("过期学员（" + expireCount + "）");

        if (data.getData().getClassList() != null) {
            singleItemList = new ArrayList<>();
            for (ClassStudentSelectListEntity.ClassListBean classListBean : data.getData().getClassList()) {
                // Each option title is the course name, a space, then the class name; packageType
                // is parsed from text to an int.
                singleItemList.add(new SingleItemEntity(classListBean.getId(), classListBean.getCourseName() + " " + classListBean.getName(), Integer.valueOf(classListBean.getPackageType())));
            }
        }
        // Pages 0 and 1 follow the pagerItems order, so the current list goes to the first page
        // and the expired list to the second, either possibly null.
        ClassStudentSelectFragment fragment1 = (ClassStudentSelectFragment) ((FragmentPagerItemAdapter) mViewPager.getAdapter()).getPage(0);
        ClassStudentSelectFragment fragment2 = (ClassStudentSelectFragment) ((FragmentPagerItemAdapter) mViewPager.getAdapter()).getPage(1);
        fragment1.setStudentList(data.getData().getStudentList());
        fragment2.setStudentList(data.getData().getExpireStuList());
    }

    @Override
    public void onClassChangeSuccess() {
        showMessage("调班成功");
        // Reloading refreshes counts and lists after the transfer, and the posted event tells
        // other subscribers that class data changed.
        mPresenter.getClassStudentList(classId);
        EventBus.getDefault().post(new ClassDataChangedEvent());
    }

    @Override
    public void showChangeConfirm(ChangeClassQo qo, String tips) {
        // Shown when the presenter asks for confirmation; continuing marks the same request as
        // sure with "1" and submits it again, while cancel does nothing.
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(tips)
                .setPositiveButton("继续提交", (dialogInterface, i) -> {
                    qo.setSure("1");
                    mPresenter.changeClass(qo);
                    dialogInterface.dismiss();
                }).setNegativeButton("取消", (dialogInterface, i) -> {

                }).create();
        dialog.show();
        // AlertDialog buttons can only be fetched after show, so the colours are applied
        // afterwards.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_6478D3));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9fa7b2));
    }

    @Override
    public void onRemoveSuccess() {
        showMessage("移除成功");
        mPresenter.getClassStudentList(classId);
        EventBus.getDefault().post(new ClassDataChangedEvent());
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

    @OnClick(R.id.tv_operation)
    void onclickOperation(TextView view) {
        // The mode is read from the current label text: the batch label switches to cancel and
        // posts true, and any other text switches back and posts false.
        if ("批量操作".equals(view.getText().toString())) {
            view.setText("取消");
            EventBus.getDefault().post(new BatchSelectEvent(true));
        } else {
            view.setText("批量操作");
            EventBus.getDefault().post(new BatchSelectEvent(false));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BatchSelectEvent event) {
        // Type 1 is a transfer, which first needs at least one target class option.
        if (event.getType() == 1) {
            if (singleItemList == null || singleItemList.size() == 0) {
                showMessage("还没有可以调的班级哦");
                return;
            }
            NewSingleDialog singleDialog = new NewSingleDialog(this, "请选择班级");
            singleDialog.setData(singleItemList);
            singleDialog.setOnSelectedListener(entity -> {
                // Keys of the selected map are the ids sent to the presenter and values supply
                // names; with three students and A first in map order, the message names "A等3人".
                ArrayList ids = new ArrayList(event.getSelectedStudents().keySet());
                List<ClassStudentSelectListEntity.StudentListBean> studentList = new ArrayList<>(event.getSelectedStudents().values());
                String students = studentList.size() == 1 ? studentList.get(0).getName() : (studentList.get(0).getName() + "等" + studentList.size() + "人");
                AlertDialog dialog = new AlertDialog.Builder(getActivity())
                        .setTitle("温馨提示")
                        .setMessage("确认将" + students + "换至" + entity.getTitle() + "吗？ ").setPositiveButton("确定", (dialogInterface, i) -> {
                            // The request moves the students from this screen's class to the id of
                            // the chosen option.
                            ChangeClassQo qo = new ChangeClassQo();
                            qo.setOldClassId(classId);
                            qo.setNewClassId(entity.getId());
                            qo.setUserIdList(ids);
                            mPresenter.changeClass(qo);
                        }).setNegativeButton("取消", (dialogInterface, i) -> {
                        }).create();
                dialog.show();
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_EC5281));
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9fa7b2));
            });
            singleDialog.show();
        } else if (event.getType() == 3) {
            ArrayList ids = new ArrayList(event.getSelectedStudents().keySet());
            List<ClassStudentSelectListEntity.StudentListBean> studentList = new ArrayList<>(event.getSelectedStudents().values());
            String students = studentList.size() == 1 ? studentList.get(0).getName() : (studentList.get(0).getName() + "等" + studentList.size() + "人");
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle("温馨提示")
                    .setMessage("确认将" + students + "从" + className + "移除吗？ ").setPositiveButton("确定", (dialogInterface, i) -> {
                        // Success comes back through onRemoveSuccess, which reloads the list.
                        mPresenter.removeStudents(classId, ids);
                        dialogInterface.dismiss();
                    }).setNegativeButton("取消", (dialogInterface, i) -> {
                    }).create();
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_EC5281));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9fa7b2));
        }
    }

    /**
     * Returns this activity for the view contract, toasts and dialogs.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
