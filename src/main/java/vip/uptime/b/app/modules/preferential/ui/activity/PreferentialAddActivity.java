/*
 * Form that either adds a new discount scheme or edits an existing one, decided by whether the
 * launching intent carries a "PreferentialObj" entity. In edit mode, initView fills the fields and
 * the delete menu appears; submit then sends an edit request, and otherwise an add request with
 * the company id. The type is picked in a two-item dialog, and the choice also sets the discount
 * field's hint and the matching validation message. When add, edit or delete succeeds, the form
 * posts PreferentialRefreshEvent so the list screen reloads, then closes itself.
 */
package vip.uptime.b.app.modules.preferential.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.PreferentialRefreshEvent;
import vip.uptime.b.app.modules.preferential.contract.PreferentialAddContract;
import vip.uptime.b.app.modules.preferential.di.component.PreferentialAddComponent;
import vip.uptime.b.app.modules.preferential.di.module.PreferentialAddModule;
import vip.uptime.b.app.modules.preferential.model.entity.PreferentialEntity;
import vip.uptime.b.app.modules.preferential.model.entity.qo.AddPreferentialQo;
import vip.uptime.b.app.modules.preferential.model.entity.qo.DelPreferentialQo;
import vip.uptime.b.app.modules.preferential.model.entity.qo.EditPreferentialQo;
import vip.uptime.b.app.modules.preferential.presenter.PreferentialAddPresenter;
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
 * 添加/编辑 优惠信息
 */
public class PreferentialAddActivity extends BaseToolbarActivity<PreferentialAddPresenter>
        implements PreferentialAddContract.View {

    /**
     * The views passed to hideSoftKeyboard before validation runs.
     */
    private List<View> focusViews = new ArrayList<>();

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_type)
    EditText mEtType;
    @BindView(R.id.et_discountValue)
    EditText mEtDiscountValue;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private DeleteDialog deleteDialog;
    private ConfirmDeleteDialog confirmDeleteDialog;
    private List<SingleItemEntity> typeItems = new ArrayList<>();
    /**
     * validateInput treats a null id as no type chosen. Edit mode sets the id from the entity, and
     * the type dialog replaces this object with the chosen item.
     */
    private SingleItemEntity selectedType = new SingleItemEntity();
    /**
     * Non-null only in edit mode; the title, submit branch, options menu and delete flow all test
     * it.
     */
    private PreferentialEntity editingEntity;
    private NewSingleDialog typeDialog;
    /**
     * The toast shown when the discount value is empty; it is kept in step with the field's hint.
     */
    private String discountHint="请输入立减金额";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        PreferentialAddComponent.builder()
                .appComponent(appComponent)
                .preferentialAddModule(new PreferentialAddModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_preferential_add;
    }

    @Override
    public void initView() {
        if (getIntent().hasExtra("PreferentialObj"))
            editingEntity = (PreferentialEntity) getIntent().getSerializableExtra("PreferentialObj");
        if (editingEntity != null) {
            tvTitle.setText("修改优惠");
            tvSubmit.setText("确认修改");
            mEtName.setText(editingEntity.getName());
            // Type "1" displays as an amount off (立减金额), and any other value, null included,
            // displays as a discount (折扣).
            mEtType.setText("1".equals(editingEntity.getType())?"立减金额":"折扣");
            mEtDiscountValue.setText(String.valueOf(editingEntity.getDiscountValue()));
            selectedType.setId(editingEntity.getType());
            // The hint is chosen from the displayed text, so it follows the same rule: "1" gives
            // the amount hint and anything else gives the 0–10 discount hint.
            if(mEtType.getText().toString().equals("立减金额")){
                mEtDiscountValue.setHint("请输入立减金额");
                discountHint="请输入立减金额";
            }else{
                mEtDiscountValue.setHint("请输入0到10之间的折扣值");
                discountHint="请输入0到10之间的折扣值";
            }
            mEtName.setFocusable(true);
            mEtName.setFocusableInTouchMode(true);
            mEtName.requestFocus();
            // Puts the cursor after the prefilled name; this call needs getName() to be non-null.
            mEtName.setSelection(editingEntity.getName().length());
        }
        focusViews.add(mEtName);
        focusViews.add(mEtName);
        focusViews.add(mEtName);
        confirmDeleteDialog = new ConfirmDeleteDialog(this);
        deleteDialog = new DeleteDialog(this);
        // Deletion takes two steps: the DeleteDialog option, then a confirmation. In add mode,
        // onDel does nothing.
        deleteDialog.setOnSelectedListener(new DeleteDialog.DialogOnSelectedListener() {
            @Override
            public void onDel() {
                if (editingEntity != null) {
                    confirmDeleteDialog.setOnDialogConfirmListener(new ConfirmDeleteDialog.DialogConfirmListener() {
                        @Override
                        public void onConfirm(boolean isItem) {
                            DelPreferentialQo qo = new DelPreferentialQo();
                            qo.setId(editingEntity.getId());
                            mPresenter.deletePreferential(qo);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();

                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // These ids are the type codes read in initView: "1" is an amount off and "2" is a
        // discount.
        typeItems.add(new SingleItemEntity("1","立减金额"));
        typeItems.add(new SingleItemEntity("2","折扣"));
    }


    //获取菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete menu is inflated only in edit mode; returning true still shows the (possibly
        // empty) menu.
        if (editingEntity != null)
            getMenuInflater().inflate(R.menu.menu_del, menu);
        return true;
    }

    //菜单项的选择事件
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //通过菜单项的id来判断哪个菜单项被选中
        if (item.getItemId() == R.id.action_del) {
            deleteDialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tv_submit})
    void onclickSubmit() {
        submit();
    }

    private void submit() {
        // Validation stops at the first failing field and shows a toast instead of sending
        // anything.
        if (!validateInput())
            return;
        if (editingEntity != null) {
            //修改优惠
            EditPreferentialQo qo = new EditPreferentialQo();
            qo.setId(editingEntity.getId());
            qo.setName(mEtName.getText().toString());
            // The discount value is sent as the raw text entered.
            qo.setDiscountValue(mEtDiscountValue.getText().toString());
            qo.setType(selectedType.getId());
            mPresenter.editPreferential(qo);
        } else {
            //添加优惠
            AddPreferentialQo qo = new AddPreferentialQo();
            qo.setDiscountValue(mEtDiscountValue.getText().toString());
            qo.setName(mEtName.getText().toString());
            qo.setType(selectedType.getId());
            // Only an add sends the company id, and only when one is stored; an edit identifies
            // the scheme by its id alone.
            String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
            if (companyId != null)
                qo.setCompanyId(companyId);
            mPresenter.addPreferential(qo);
        }
    }

    private boolean validateInput() {
        DeviceUtils.hideSoftKeyboard(this, focusViews);
        if (TextUtils.isEmpty(mEtName.getText())) {
            showMessage("请输入优惠名称");
            return false;
        }
        // Checks run in order: name, then type, then discount value.
        if (selectedType.getId()==null) {
            showMessage("请选择优惠方式");
            return false;
        }
        if (TextUtils.isEmpty(mEtDiscountValue.getText())) {
            // For example, after choosing 折扣 (discount), an empty value shows the 0–10 discount
            // message.
            showMessage(discountHint);
            return false;
        }
        return true;
    }

    @OnClick({R.id.et_type})
    void onclickSelectType() {
        // The dialog is built on first use and reused afterwards; its listener replaces
        // selectedType with the picked item.
        if (typeDialog == null) {
            typeDialog = new NewSingleDialog(PreferentialAddActivity.this, "请选择优惠方式");
            typeDialog.setData(typeItems);
            typeDialog.setOnSelectedListener(new NewSingleDialog.DialogOnSelectedListener() {
                @Override
                public void onSelected(SingleItemEntity entity) {
                    selectedType = entity;
                    mEtType.setText(entity.getTitle().toString());
                    // The hint is chosen by comparing the item title, not its id.
                    if(entity.getTitle().toString().equals("立减金额")){
                        mEtDiscountValue.setHint("请输入立减金额");
                        discountHint="请输入立减金额";
                    }else{
                        mEtDiscountValue.setHint("请输入0到10之间的折扣值");
                        discountHint="请输入0到10之间的折扣值";
                    }
                }
            });
        }
        typeDialog.showFirstItem();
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
    public void onAddSuccess() {
        showMessage("添加成功");
        // The list screen reloads on PreferentialRefreshEvent before this screen closes. Edit and delete do
        // the same.
        EventBus.getDefault().post(new PreferentialRefreshEvent());
        // The event is posted before finishing, so the list screen receives it while this screen
        // closes.
        finish();
    }

    @Override
    public void onEditSuccess() {
        showMessage("修改成功");
        EventBus.getDefault().post(new PreferentialRefreshEvent());
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onDeleteSuccess() {
        showMessage("删除成功");
        EventBus.getDefault().post(new PreferentialRefreshEvent());
        // A successful delete also closes the form, because the entity it was editing no longer
        // exists.
        finish();
    }
}
