/*
 * Drives a form screen that creates a new setmeal or, when a serialized SetmealEntity arrives
 * under the "SetmeaObj" extra, edits or deletes that one. Whether the setmeal field is null
 * decides the mode everywhere: the titles, the prefilled values, the permission checks, the menu
 * and the Qo type built on submit. Text inputs, three package-type radio buttons and three picker
 * dialogs fill the form, and each picker writes its choice into paired fields that submitForm
 * reads later. submitForm validates, builds an AddSetmealQo or EditSetmealQo and hands it to the
 * injected presenter, which answers through the SetmealView callbacks. Each success callback posts
 * SetmealRefreshEvent on EventBus and closes the screen.
 */
package vip.uptime.b.app.modules.setmeal.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.SetmealRefreshEvent;
import vip.uptime.b.app.modules.setmeal.contract.SetmealContract;
import vip.uptime.b.app.modules.setmeal.di.component.SetmealComponent;
import vip.uptime.b.app.modules.setmeal.di.module.SetmealModule;
import vip.uptime.b.app.modules.setmeal.model.entity.SetmealEntity;
import vip.uptime.b.app.modules.setmeal.model.entity.qo.AddSetmealQo;
import vip.uptime.b.app.modules.setmeal.model.entity.qo.DelSetmealQo;
import vip.uptime.b.app.modules.setmeal.model.entity.qo.EditSetmealQo;
import vip.uptime.b.app.modules.setmeal.presenter.SetmealAddPresenter;
import vip.uptime.b.app.modules.setmeal.ui.dialog.ClassHourDialog;
import vip.uptime.b.app.modules.setmeal.ui.dialog.TotalBuyDialog;
import vip.uptime.b.app.utils.AuthenticationUtils;
import vip.uptime.b.app.widget.dialog.ConfirmDeleteDialog;
import vip.uptime.b.app.widget.dialog.DeleteDialog;
import vip.uptime.b.app.widget.dialog.single.NewSingleDialog;
import vip.uptime.b.app.widget.dialog.single.SingleItemEntity;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DeviceUtils;

/**
 * 描述：添加套餐页面
 */
public class SetmealAddActivity extends BaseToolbarActivity<SetmealAddPresenter> implements SetmealContract.SetmealView {

    @BindView(R.id.et_name)
    EditText mEtName;

    @BindView(R.id.tv_classHour)
    TextView mTvClassHour;

    @BindView(R.id.rb_type_1)
    RadioButton rbType1;

    @BindView(R.id.rb_type_2)
    RadioButton rbType2;

    @BindView(R.id.rb_type_3)
    RadioButton rbType3;

    @BindView(R.id.et_price)
    EditText mEtPrice;

    @BindView(R.id.et_validDays)
    EditText mEtValidDays;

    @BindView(R.id.tv_totalFrequency)
    TextView mTvTotalFrequency;

    @BindView(R.id.tv_courseType)
    TextView mTvCourseType;

    @BindView(R.id.et_remarks)
    EditText mEtRemarks;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    // 输入框
    private List<View> inputViews = new ArrayList<>();

    // 单选弹窗 课程类型
    private NewSingleDialog courseTypeDialog;
    private List<SingleItemEntity> courseTypeItems = new ArrayList<>();
    /**
     * Only its id is sent. When adding it stays null until the course-type dialog returns, so
     * validateInput blocks submission; when editing it is rebuilt from the entity.
     */
    private SingleItemEntity selectedCourseType = null;

    // 选择课时 弹窗 类型：1-数字 2-不限课时
    private ClassHourDialog classHourDialog;
    /**
     * -1 means the dialog has not returned a choice on this screen, and submitForm then falls back
     * to the text shown in mTvClassHour.
     */
    private int classHourType = -1;
    private String classHourValue;

    // 选择总购买 弹窗 类型：1-数字 2-不限总购买
    private TotalBuyDialog totalBuyDialog;
    /**
     * Same -1/1/2 scheme as classHourType, applied to the total-buy dialog and mTvTotalFrequency.
     */
    private int totalBuyType = -1;
    private String totalBuyValue;

    // 套餐详情
    private SetmealEntity setmeal;

    private DeleteDialog deleteDialog;
    /**
     * Second step of deletion: deleteDialog's onDel opens it, and its confirm callback sends the
     * delete request.
     */
    private ConfirmDeleteDialog confirmDeleteDialog;//删除的前置条件

    /**
     * Read only when adding, where the "pageType" extra overwrites it; "1", "2" or "3" preselects
     * the matching radio button, while any other value, including a missing extra, leaves none
     * checked.
     */
    private String pageType = "1";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects this activity's dependencies through a SetmealComponent whose module is given
        // this activity.
        SetmealComponent
                .builder()
                .appComponent(appComponent)
                .setmealModule(new SetmealModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_setmeal_add;
    }

    @Override
    public void initView() {

        // 获取参数
        if (getIntent().hasExtra("SetmeaObj")) {
            // Without this extra, setmeal stays null and the screen works in add mode.
            setmeal = (SetmealEntity) getIntent().getSerializableExtra("SetmeaObj");
        }

        // 设置默认值
        if (setmeal != null) {
            tvTitle.setText("修改套餐");
            tvSubmit.setText("确认修改");

            mEtName.setText(setmeal.getName());
            // The class-hour text shows the entity's total frequency and the total-frequency text
            // shows its total buy; submitForm sends each view's text back to those same Qo fields.
            mTvClassHour.setText(setmeal.getTotalFrequency());
            mEtPrice.setText(setmeal.getPrice());
            mEtValidDays.setText(String.valueOf(setmeal.getValidDays()));
            mTvTotalFrequency.setText(setmeal.getTotalBuy());
            // Course type "1" is shown as a single course and any other value as all courses,
            // matching the two items built in initData.
            mTvCourseType.setText(("1".equals(setmeal.getCourseType()) ? "单一课程" : "所有课程"));
            mEtRemarks.setText(setmeal.getRemarks());

            // 套餐类型
            if(1 == setmeal.getPackageType()) {
                rbType1.setChecked(true);
            } else if(2 == setmeal.getPackageType()) {
                rbType2.setChecked(true);
            } else if(3 == setmeal.getPackageType()){
                rbType3.setChecked(true);
            }

            // 课程类型
            selectedCourseType = new SingleItemEntity(setmeal.getCourseType(), setmeal.getCourseType());

            mEtName.setFocusable(true);
            mEtName.setFocusableInTouchMode(true);
            mEtName.requestFocus();
            // Puts the cursor after the prefilled name so typing appends to it.
            mEtName.setSelection(setmeal.getName().length());

        } else {//添加的时候预设值
            pageType = getIntent().getStringExtra("pageType");

            if("1".equals(pageType)) {
                rbType1.setChecked(true);
            } else if("2".equals(pageType)) {
                rbType2.setChecked(true);
            } else if("3".equals(pageType)){
                rbType3.setChecked(true);
            }
        }

        // Runs after setmeal is assigned because the permission rule applies only in edit mode.
        initPermission();//权限相关

        inputViews.add(mEtName);
        inputViews.add(mEtPrice);
        inputViews.add(mEtValidDays);
        inputViews.add(mEtRemarks);

        // The delete menu item can appear only in edit mode, so setmeal is non-null whenever onDel
        // runs.
        confirmDeleteDialog = new ConfirmDeleteDialog(this);

        deleteDialog = new DeleteDialog(this);//删除
        deleteDialog.setOnSelectedListener(new DeleteDialog.DialogOnSelectedListener() {
            @Override
            public void onDel() {
                confirmDeleteDialog
                        .setOnDialogConfirmListener(new ConfirmDeleteDialog.DialogConfirmListener() {
                            @Override
                            public void onConfirm(boolean isConfirm) {
                                // The request carries only the entity id; onDeleteSuccess later
                                // closes the screen.
                                mPresenter.deleteSetmeal(new DelSetmealQo(setmeal.getId()));
                            }

                            @Override
                            public void onCancel() {}
                        }).show();
            }
        });
    }

    //处理权限相关的控件
    @Override
    public void initPermission() {
        //修改时
        if (setmeal != null){
            // Without edit permission the submit button is removed, so changes cannot be sent from
            // this screen.
            if (!AuthenticationUtils.hasPermission("app:discount:edit")){
                tvSubmit.setVisibility(View.GONE);//提交按钮
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 课程类型
        courseTypeItems.add(new SingleItemEntity("1", "单一课程"));
        // The ids "1" and "2" are what submitForm sends as the course type; initView maps an
        // existing id to display text the same way.
        courseTypeItems.add(new SingleItemEntity("2", "所有课程"));
    }


    /**
     * 加载menu菜单
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete item is added only in edit mode with delete permission; returning true still
        // shows the menu even when nothing was inflated.
        if (setmeal != null) {
            if (AuthenticationUtils.hasPermission("app:discount:del")){//删除
                getMenuInflater().inflate(R.menu.menu_del, menu);
            }
        }

        return true;
    }

    /**
     * menu点击
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_del) {

            // Keeps the delete dialog from opening in add mode.
            if(setmeal != null) {
                deleteDialog.show();
            }

            return true;
        }


        // Other items fall through to the base class.
        return super.onOptionsItemSelected(item);
    }

    /**
     * 数据提交
     */
    private void submitForm() {

        // Validation shows its own message, so a failed check just stops here.
        if (!validateInput()) {
            return;
        }

        if (setmeal != null) {
            // The edit path fills the same fields as the add path, plus the entity id.
            EditSetmealQo qo = new EditSetmealQo();
            qo.setId(setmeal.getId());
            qo.setName(mEtName.getText().toString());
            qo.setPrice(mEtPrice.getText().toString());
            qo.setValidDays(mEtValidDays.getText().toString());
            // String.valueOf wraps the chosen id, or "" when nothing is chosen, although
            // validateInput already rejects that case.
            qo.setCourseType(String.valueOf(selectedCourseType == null ? "" : selectedCourseType.getId()));
            qo.setRemarks(mEtRemarks.getText().toString());

            // 套餐类型
            if (rbType1.isChecked()) {
                qo.setPackageType("1");
            } else if (rbType2.isChecked()) {
                qo.setPackageType("2");
            } else if (rbType3.isChecked()) {
                qo.setPackageType("3");
            }

            // 课时
            if (classHourType == 1) {
                qo.setTotalFrequency(classHourValue);
            } else {
                if (classHourType == 2 || "不限课时".equals(mTvClassHour.getText().toString())) {
                    qo.setTotalFrequency(null);
                } else {
                    qo.setTotalFrequency(mTvClassHour.getText().toString());
                }
            }

            // 总购买数
            if (totalBuyType == 1) {
                qo.setTotalBuy(totalBuyValue);
            } else {
                if (totalBuyType == 2 || "不限次数".equals(mTvTotalFrequency.getText().toString())) {
                    qo.setTotalBuy(null);
                } else {
                    qo.setTotalBuy(mTvTotalFrequency.getText().toString());
                }
            }

            // The company id is read from shared preferences under "COMPANY_ID"; when it is
            // absent, the Qo's company id is left unset.
            String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");

            if(companyId != null) {
                qo.setCompanyId(companyId);
            }

            // The presenter answers through onEditSuccess.
            mPresenter.editSetmeal(qo);
        } else {
            AddSetmealQo qo = new AddSetmealQo();
            qo.setName(mEtName.getText().toString());
            qo.setPrice(mEtPrice.getText().toString());
            qo.setValidDays(mEtValidDays.getText().toString());
            qo.setCourseType(String.valueOf(selectedCourseType == null ? "" : selectedCourseType.getId()));
            qo.setRemarks(mEtRemarks.getText().toString());

            // 套餐类型
            if (rbType1.isChecked()) {
                qo.setPackageType("1");
            } else if (rbType2.isChecked()) {
                qo.setPackageType("2");
            } else if (rbType3.isChecked()) {
                qo.setPackageType("3");
            }

            // 课时
            if (classHourType == 1) {
                qo.setTotalFrequency(classHourValue);
            } else if (classHourType == 2) {
                qo.setTotalFrequency(null);
            } else {
                qo.setTotalFrequency(mTvClassHour.getText().toString());
            }

            // 总购买数
            if (totalBuyType == 1) {
                qo.setTotalBuy(totalBuyValue);
            } else if (totalBuyType == 2) {
                qo.setTotalBuy(null);
            } else {
                qo.setTotalBuy(mTvTotalFrequency.getText().toString());
            }

            String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");

            if(companyId != null) {
                qo.setCompanyId(companyId);
            }

            // The presenter answers through onAddSuccess.
            mPresenter.addSetmeal(qo);
        }
    }

    /**
     * 数据校验
     */
    private boolean validateInput() {
        // The keyboard for every input view is hidden before any check, whether or not validation
        // passes.
        DeviceUtils.hideSoftKeyboard(this, inputViews);

        // Checks run in the order name, valid days, course type and stop at the first failure, so
        // only one message shows. Example: an empty name and empty days show only the name
        // message. Price is not checked.
        boolean isOk = true;
        if(TextUtils.isEmpty(mEtName.getText())) {
            showMessage("请输入套餐名称");
            isOk = false;
        } else if(TextUtils.isEmpty(mEtValidDays.getText())) {
            showMessage("请输入有效天数");
            isOk = false;
        } else if(selectedCourseType == null || selectedCourseType.getId() == null || TextUtils.isEmpty(selectedCourseType.getId())) {
            showMessage("请选择课程限制");
            isOk = false;
        }

        return isOk;
    }

    /**
     * 选择课程类型
     */
    @OnClick(R.id.tv_courseType)
    void onclickSelectType() {
        // Built once and reused; its listener keeps writing the pick to selectedCourseType and the
        // text view.
        if (courseTypeDialog == null) {
            courseTypeDialog = new NewSingleDialog(this, "请选择课程限制");
            courseTypeDialog.setData(courseTypeItems);
            courseTypeDialog.setOnSelectedListener(new NewSingleDialog.DialogOnSelectedListener() {
                @Override public void onSelected(SingleItemEntity item) {
                    selectedCourseType = item;
                    mTvCourseType.setText(item.getTitle().toString());
                }
            });
        }

        courseTypeDialog.show();
    }

    /**
     * 选择课时
     */
    @OnClick(R.id.tv_classHour)
    void onclickClassHour() {
        // Created once; its listener records the type and value and shows either the number or the
        // unlimited text.
        if (classHourDialog == null) {
            classHourDialog = new ClassHourDialog(this);
            classHourDialog.setOnSelectedListener(new ClassHourDialog.OnClassHourSelectedListener() {
                @Override
                public void onSelected(int type, String value) {
                    classHourType = type;
                    classHourValue = value;

                    if (classHourType == 1) {
                        mTvClassHour.setText(value);
                    } else {
                        mTvClassHour.setText("不限课时");
                    }
                }
            });
        }

        // Reopening prefills the dialog with the current number, or "" when the view shows the
        // unlimited text.
        classHourDialog.setValue("不限课时".equals(mTvClassHour.getText().toString()) ? "" : mTvClassHour.getText().toString());
        classHourDialog.showDialog();
    }

    /**
     * 选择总购买
     */
    @OnClick(R.id.tv_totalFrequency)
    void onclickTotalBuy() {
        if (totalBuyDialog == null) {
            totalBuyDialog = new TotalBuyDialog(this);
            totalBuyDialog.setOnSelectedListener(new TotalBuyDialog.OnTotalBuySelectedListener() {
                @Override
                public void onSelected(int type, String value) {
                    totalBuyType = type;
                    totalBuyValue = value;

                    if (totalBuyType == 1) {
                        mTvTotalFrequency.setText(value);
                    } else {
                        mTvTotalFrequency.setText("不限次数");
                    }
                }
            });
        }

        // Same prefill rule as the class-hour dialog, keyed on "不限次数".
        totalBuyDialog.setValue("不限次数".equals(mTvTotalFrequency.getText().toString()) ? "" : mTvTotalFrequency.getText().toString());
        totalBuyDialog.showDialog();
    }

    /**
     * 数据提交
     */
    @OnClick(R.id.tv_submit)
    void onclickSubmit() {
        submitForm();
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
    public void onAddSuccess() {
        showMessage("添加成功");
        // EventBus subscribers get the refresh event before this screen finishes.
        EventBus.getDefault().post(new SetmealRefreshEvent());

        finish();
    }

    @Override
    public void onEditSuccess() {
        showMessage("修改成功");
        EventBus.getDefault().post(new SetmealRefreshEvent());

        finish();
    }

    @Override
    public void onDeleteSuccess() {
        showMessage("删除成功");
        // Deletion posts the same refresh event as add and edit.
        EventBus.getDefault().post(new SetmealRefreshEvent());

        finish();
    }

    @Override
    public Activity getActivity() {
        // Gives DataHelper and AppUtils calls this activity as their context.
        return this;
    }
}
