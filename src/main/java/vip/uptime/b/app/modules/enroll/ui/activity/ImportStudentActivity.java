/*
 * Shows the entries of StudentEntity groups in one list, with a letter side bar and sticky group
 * headers. When an entry is tapped, it is posted as a SelectStudentEvent and the screen closes.
 * The presenter is asked for data on every resume. showStudents flattens the groups into
 * studentBeans and records in letterPositions where each group starts; the index bar reads that
 * map and the header decoration was given it. When the result is empty, an empty view offers the
 * same add-customer screen as the menu's add action.
 */
package vip.uptime.b.app.modules.enroll.ui.activity;

import android.app.Activity;
import android.os.Bundle;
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
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.SelectStudentEvent;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.modules.customer.ui.activity.AddCustomerActivity;
import vip.uptime.b.app.modules.enroll.contract.ImportStudentContract;
import vip.uptime.b.app.modules.enroll.di.component.DaggerImportStudentComponent;
import vip.uptime.b.app.modules.enroll.di.module.ImportStudentModule;
import vip.uptime.b.app.modules.enroll.presenter.ImportStudentPresenter;
import vip.uptime.app.modules.enroll.ui.adapter.StudentListAdapter;
import vip.uptime.b.app.modules.student.model.entity.StudentEntity;
import vip.uptime.b.app.widget.FloatingBarItemDecoration;
import vip.uptime.b.app.widget.IndexBar;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/**
 * 导入客户信息
 */
public class ImportStudentActivity extends BaseToolbarActivity<ImportStudentPresenter> implements ImportStudentContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.share_add_contact_sidebar)
    IndexBar indexBar;

    //adapter
    private LinearLayoutManager layoutManager;
    private StudentListAdapter adapter;
    /**
     * Groups as returned by the presenter, each carrying its pinyin initial and its own list of
     * entries.
     */
    private List<StudentEntity> students = new ArrayList<>();
    /**
     * Flat list of all entries in group order; RecyclerView positions and click positions index
     * into this list.
     */
    private List<StudentEntity.StudentListBean> studentBeans = new ArrayList<>();


    /**
     * Maps the flat index of each group's first entry to that group's letter, in group order. For
     * example, group A with 2 entries and group B with 3 entries give {0=A, 2=B}.
     */
    private LinkedHashMap<Integer, String> letterPositions = new LinkedHashMap<>();


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and a module given this activity
        // as the contract view, then injects into this activity.
        DaggerImportStudentComponent
                .builder()
                .appComponent(appComponent)
                .importStudentModule(new ImportStudentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {

        adapter = new StudentListAdapter(this, studentBeans);
        mRecyclerView.setAdapter(adapter);


        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // 添加分割线
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.color_F1F3F8)
                .showLastDivider()
                .size(getResources().getDimensionPixelSize(R.dimen.divider_item_height_1dp)).build());

        // 创建条目位置map对应的 Decoration ，该类是实现吸顶效果的关键类
        FloatingBarItemDecoration decoration = new FloatingBarItemDecoration(this, letterPositions);
        // The decoration is handed the letterPositions instance, so showStudents refills that map
        // rather than replacing it.
        mRecyclerView.addItemDecoration(decoration);

        indexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {

                // Scans the groups in order for the touched letter; a letter with no group leaves
                // the list where it is. Offset 0 puts the group's first row at the very top.
                for (Integer pos : letterPositions.keySet()) {
                    String value = letterPositions.get(pos);
                    if (value.equals(letter)) {
                        layoutManager.scrollToPositionWithOffset(pos, 0);
                        return;
                    }

                }

            }
        });

        // A tap posts the entry at that flat position and then finishes, so the choice reaches the
        // caller through the event bus rather than an activity result.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {



                //选择了学员
                EventBus.getDefault().post(new SelectStudentEvent(studentBeans.get(position)));

                finish();
            }
        });
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_import_student;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_student_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the add-customer screen; the new entry shows up on return because onResume
        // reloads.
        if (item.getItemId() == R.id.action_add) {
            AppUtils.startActivity(this, AddCustomerActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so a customer added from the 添加 action or the empty view's
        // button shows up when the user returns.
        mPresenter.loadStudents();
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
    public Activity getActivity() {
        return this;
    }


    @Override
    public void showStudents(PageData<StudentEntity> data) {
        // Cleared first so repeated loads from onResume do not pile up duplicates; a null list
        // leaves it empty.
        students.clear();
        if (data.getList() != null) {
            this.students.addAll(data.getList());
        }


        // Both are cleared and refilled in place, not reassigned, because the adapter and the
        // decoration were given these same instances in initView.
        letterPositions.clear();
        studentBeans.clear();

        {int i = 0;
            for (int j = 0; j < this.students.size(); j++) {

                // i counts the entries already flattened, so it is the flat index where the
                // current group starts. For groups of 2 and 3 entries, the second group is
                // recorded at i = 2.
                letterPositions.put(i, students.get(j).getPinyinFirst());

                for (StudentEntity.StudentListBean bean : students.get(j).getStudentList()) {
                    i++;
                    studentBeans.add(bean);
                }
            }}

        // Side-bar letters follow the map's insertion order, which is group order.
        indexBar.setNavigators(new ArrayList<String>(letterPositions.values()));

        adapter.notifyDataSetChanged();



        // Checked after the refresh, so an empty result swaps in the empty view.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }


    public void showEmptyView() {


        // Inflated against the list's parent so it gets proper layout params, without attaching
        // it; placement is left to the adapter's empty view.
        View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_2, (ViewGroup) mRecyclerView.getParent(), false);

            view.findViewById(R.id.tv_ok).setVisibility(View.VISIBLE);

            view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.startActivity(getActivity(), AddCustomerActivity.class);
                }
            });
            ((TextView) view.findViewById(R.id.tv_ok)).setText("添加客户");
            ((TextView) view.findViewById(R.id.tv_title)).setText("你还没有登记客户");
            ((TextView) view.findViewById(R.id.tv_content)).setText("客户登记后，可将客户信息一键导入\n快速填写报名信息");


        // Footers are removed so only the empty view shows, and the adapter is set on the list
        // again.
        adapter.removeAllFooterView();
        adapter.setEmptyView(view);
        mRecyclerView.setAdapter(adapter);
    }


}
