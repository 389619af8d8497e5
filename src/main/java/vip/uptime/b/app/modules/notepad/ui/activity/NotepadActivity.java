/*
 * Runs the screen for adding or viewing one follow-up record for a student, in three modes chosen
 * by intent extras in initView. With a "StudentEntity" extra the student is fixed; with a
 * "NotepadDetails" extra an existing record is shown read-only and can be deleted from the menu;
 * with neither the user picks a student in NotepadImportStudentActivity, which reports back
 * through a StudentSelectedEvent. onClickSubmit checks the form, builds a NotepadAddQo and hands
 * it to the presenter. The presenter answers through onSaveSuccess or onDeleteSuccess, and both
 * post a NotepadChangedEvent. EventBus registration in initView is paired with unregistering in
 * onDestroy.
 */
package vip.uptime.b.app.modules.notepad.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.NotepadChangedEvent;
import vip.uptime.b.app.event.StudentSelectedEvent;
import vip.uptime.b.app.modules.notepad.contract.NotepadContract;
import vip.uptime.b.app.modules.notepad.di.component.NotepadComponent;
import vip.uptime.b.app.modules.notepad.di.module.NotepadModule;
import vip.uptime.b.app.modules.notepad.model.entity.NotepadRecordEntity;
import vip.uptime.b.app.modules.notepad.model.entity.qo.NotepadAddQo;
import vip.uptime.b.app.modules.notepad.presenter.NotepadPresenter;
import vip.uptime.b.app.modules.student.model.entity.StudentEntity;
import vip.uptime.b.app.utils.AuthenticationUtils;
import vip.uptime.b.app.widget.dialog.ConfirmDeleteDialog;
import vip.uptime.b.app.widget.dialog.DeleteDialog;
import vip.uptime.b.app.widget.dialog.single.NewSingleDialog;
import vip.uptime.b.app.widget.dialog.single.SingleItemEntity;
import vip.uptime.b.app.widget.timepicker.CustomDatePicker;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DateUtils;
import vip.uptime.core.utils.DeviceUtils;

public class NotepadActivity extends BaseToolbarActivity<NotepadPresenter> implements NotepadContract.View {

    @BindView(R.id.tv_sel_student)
    TextView mTvSelStudent;
    @BindView(R.id.tv_sel_type)
    TextView mTvSelType;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_remind)
    TextView mTvRemind;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_sel_time)
    TextView mTvSelTime;
    /**
     * Filled in initData with the four contact ways the type dialog offers; their ids must match
     * the label-to-id mapping in initView.
     */
    private List<SingleItemEntity> contactWayList = new ArrayList<>();
    /**
     * Its id is sent as the contact way on submit. It starts as an empty entity with no id, so a
     * submit before any pick sends "". It is set to null after a free add, and submit handles that
     * case too.
     */
    private SingleItemEntity contactWay = new SingleItemEntity();
    /**
     * Built on the first click of the type selector and reused after that, so the list and
     * listener are set only once.
     */
    private NewSingleDialog typeDialog;
    private CustomDatePicker datePicker;
    /**
     * Formatted to the minute when initView runs; it is both the earliest time the picker allows
     * and the picker's starting point when no time is shown.
     */
    private String defaultTime; // 当前时间
    /**
     * Stays null until the picker returns a time, and is cleared again after a free add; submit
     * uses it to tell a new pick from an existing record's date.
     */
    private String selectedTime; // 用户选择的跟进时间
    /**
     * Comes from the intent, from a StudentSelectedEvent, or is rebuilt from the record carrying
     * only its userId, which is all submit reads.
     */
    private StudentEntity.StudentListBean student;
    @BindView(R.id.et_event)
    EditText mEtEvent;
    @BindView(R.id.ll_next_time)
    LinearLayout llNextTime;
    @BindView(R.id.switch1)
    Switch switch1;
    @BindView(R.id.tv_event)
    TextView tvEvent;
    @BindView(R.id.iv_sel_user)
    ImageView ivSelUser;
    @BindView(R.id.iv_sel_type)
    ImageView ivSelType;
    @BindView(R.id.iv_sel_time)
    ImageView ivSelTime;

    private ConfirmDeleteDialog confirmDeleteDialog;
    private DeleteDialog deleteDialog;
    /**
     * Non-null only when opened with "NotepadDetails"; it switches the menu to delete, locks the
     * form, and makes submit send the record id as an update.
     */
    private NotepadRecordEntity record;
    private String remindText;
    private List<View> inputViews = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        NotepadComponent.builder()
                .appComponent(appComponent)
                .notepadModule(new NotepadModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_notepad;
    }

    @Override
    public void initView() {
        // Null when the extra is absent; a student given here locks the picker, which also makes
        // onMessageEvent ignore later selections.
        student = (StudentEntity.StudentListBean) getIntent().getSerializableExtra("StudentEntity");
        if (student != null) {
            mTvSelStudent.setText(student.getName());
            mTvSelStudent.setEnabled(false);
            ivSelUser.setVisibility(View.GONE);
        }
        if (getIntent().hasExtra("NotepadDetails")) {
            record = (NotepadRecordEntity) getIntent().getSerializableExtra("NotepadDetails");
        }
        if (record != null) {
            mTvSelStudent.setText(record.getReFollowUserName());
            mTvSelType.setText(record.getContactWay());
            mTvSelType.setHint("");
            mEtContent.setText(record.getRemarks());
            // A remind date of 0 means none was set, so the field stays empty; otherwise the
            // millisecond value is shown to the minute.
            mTvSelTime.setText(0 == record.getRemindDate() ? "" : DateUtils.getDateToString(record.getRemindDate(), "yyyy-MM-dd HH:mm"));
            tvEvent.setText(record.getRemindText());

            // The reminder switch counts as on if either a date or a text exists; the section's
            // visibility is set by hand because the change listener is only attached further down.
            if (0 == record.getRemindDate() && TextUtils.isEmpty(record.getRemindText())) {
                switch1.setChecked(false);
                llNextTime.setVisibility(View.GONE);
            } else {
                llNextTime.setVisibility(View.VISIBLE);
                switch1.setChecked(true);
            }


            // Only the userId is copied; the shown name comes from the record's reFollowUserName
            // set above.
            student = new StudentEntity.StudentListBean();
            student.setUserId(record.getReFollowUserId());
            contactWay = new SingleItemEntity();
            // Maps the stored label back to the id used in contactWayList; a label not in the list
            // leaves the id null, so a later submit would send "".
            if ("电话".equals(record.getContactWay())) {
                contactWay.setId("1");
            } else if ("面谈".equals(record.getContactWay())) {
                contactWay.setId("2");
            } else if ("微信".equals(record.getContactWay())) {
                contactWay.setId("3");
            } else if ("发短信".equals(record.getContactWay())) {
                contactWay.setId("4");
            }

            contactWay.setTitle(record.getContactWay());

            // Locks every input and hides the submit button and selector arrows; the read-only
            // tvEvent replaces the editable event field.
            mTvSelStudent.setEnabled(false);
            mTvSelType.setEnabled(false);
            switch1.setEnabled(false);
            mTvSelTime.setEnabled(false);
            mEtEvent.setVisibility(View.GONE);
            tvEvent.setVisibility(View.VISIBLE);
            mEtContent.setEnabled(false);
            ivSelUser.setVisibility(View.INVISIBLE);
            mTvSubmit.setVisibility(View.INVISIBLE);
            ivSelType.setVisibility(View.INVISIBLE);
            ivSelTime.setVisibility(View.INVISIBLE);
        }
        defaultTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        // The picker's range runs from the current minute to the end of 2049; a picked time
        // updates both the shown text and selectedTime, which submit reads.
        datePicker = new CustomDatePicker(this, "请选择时间", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTvSelTime.setText(time);
                selectedTime = time;
            }
        }, defaultTime, "2049-12-31 23:59");

        datePicker.showSpecificTime(true); // 显示时和分
        datePicker.setIsLoop(true); // 允许循环滚动
        // Shows or hides the next-reminder section as the switch changes.
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {  //选中
                    llNextTime.setVisibility(View.VISIBLE);
                } else {
                    llNextTime.setVisibility(View.GONE);
                }
            }
        });

        confirmDeleteDialog = new ConfirmDeleteDialog(this);
        deleteDialog = new DeleteDialog(this);

        // Deleting takes two dialogs: the menu opens deleteDialog, and its delete choice opens the
        // confirm dialog, whose confirm calls the presenter with the record id. The delete menu is
        // only inflated when record is non-null.
        deleteDialog.setOnSelectedListener(new DeleteDialog.DialogOnSelectedListener() {
            @Override
            public void onDel() {
                confirmDeleteDialog.setOnDialogConfirmListener(new ConfirmDeleteDialog.DialogConfirmListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm(boolean confirmed) {
                        mPresenter.deleteRecord(record.getRecordId());
                    }
                }).show();
            }
        });
        // Needed so onMessageEvent receives student selections from the picker screen.
        EventBus.getDefault().register(this);//注册EventBus
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        contactWayList.add(new SingleItemEntity("1", "电话"));
        contactWayList.add(new SingleItemEntity("2", "面谈"));
        contactWayList.add(new SingleItemEntity("3", "微信"));
        contactWayList.add(new SingleItemEntity("4", "发短信"));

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

    @OnClick(R.id.tv_sel_student)
    void onClickSelectStudent() {
        // The chosen student comes back through onMessageEvent, not through an activity result.
        AppUtils.startActivity(this, NotepadImportStudentActivity.class);
    }

    @OnClick(R.id.tv_sel_type)
    void onClickSelectType() {
        // The selected entity is kept whole so that submit can send its id while the label shows
        // its title.
        if (contactWayList != null && contactWayList.size() != 0) {
            if (typeDialog == null) {
                typeDialog = new NewSingleDialog(this, "请选择跟进方式");
                typeDialog.setData(contactWayList);
                typeDialog.setOnSelectedListener(new NewSingleDialog.DialogOnSelectedListener() {
                    @Override
                    public void onSelected(SingleItemEntity data) {
                        contactWay = data;
                        mTvSelType.setText(contactWay.getTitle().toString());
                    }
                });
            }
            typeDialog.show();
        }
    }

    @OnClick(R.id.tv_submit)
    void onClickSubmit() {
        // The keyboard is hidden before validation, so any error toast is not covered by it.
        DeviceUtils.hideSoftKeyboard(this, inputViews);
        NotepadAddQo notepadAddQo = new NotepadAddQo();

        // The content is checked first; blank or whitespace-only text stops the submit before any
        // reminder check.
        if(TextUtils.isEmpty(mEtContent.getText().toString().trim())){
            showMessage("请输入跟进记录");
            return;
        }
        // With the reminder on, a new record needs a picked time. When editing, the record's old
        // date is kept if no new time was picked.
        if (switch1.isChecked()) {
            if (TextUtils.isEmpty(selectedTime) && record == null) {
                showMessage("请选择提醒时间");
                return;
            }
            if (selectedTime != null) {
                // The picker gives a minute-precision string, so ":00" is added to match the
                // seconds pattern; the parsed Date becomes epoch milliseconds sent as a decimal
                // string.
                notepadAddQo.setRemindDate(String.valueOf(DateUtils.getDate(selectedTime + ":00", "yyyy-MM-dd HH:mm:ss").getTime()));
            } else if (record != null) {
                notepadAddQo.setRemindDate(String.valueOf(record.getRemindDate()));
            }
            remindText = mEtEvent.getText().toString();
            notepadAddQo.setRemindText(remindText);
        } else {
            // With the reminder off, both fields are sent as empty strings rather than left unset.
            notepadAddQo.setRemindDate("");
            notepadAddQo.setRemindText("");
        }



        // No student gives a null userId; submit does not block on it.
        notepadAddQo.setUserId(student != null ? student.getUserId() : null);
        notepadAddQo.setContactWay(contactWay != null && contactWay.getId() != null ? contactWay.getId() : "");
        notepadAddQo.setRemarks(mEtContent.getText().toString().trim());

        // Set only when the company id is stored in shared preferences.
        String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID"); // 公司id
        if (companyId != null){
            notepadAddQo.setCompanyId(companyId);
        }

        // The record id is what marks this request as an update instead of an add.
        if (record != null){  //更新的时候需要这个字段
            notepadAddQo.setId(record.getRecordId());
        }

        // The outcome comes back through onSaveSuccess or a showMessage call.
        mPresenter.saveRecord(notepadAddQo);
    }

    @OnClick(R.id.tv_sel_time)
    void onClickSelectTime() {
        // Opens the picker at the time already shown, or at the current minute if none is shown.
        String time = mTvSelTime.getText().toString();
        if (TextUtils.isEmpty(time)) {
            time = defaultTime;
        }
        datePicker.show(time);
    }

    @Override
    public void onSaveSuccess() {
        // There are three outcomes. Editing and a fixed-student add both close the screen. A free
        // add stays open and clears the inputs so another record can be entered. Every path posts
        // NotepadChangedEvent so other screens can reload.
        if(record!=null){
            showMessage("修改成功");
            finish();
            EventBus.getDefault().post(new NotepadChangedEvent());
        }else if (student != null) {
            showMessage("添加成功");
            finish();
            EventBus.getDefault().post(new NotepadChangedEvent());
        } else {
            showMessage("添加成功");
            selectedTime = null;
            remindText = null;
            contactWay = null;
            mEtContent.setText("");
            mTvSelStudent.setText("");
            mTvSelType.setText("");
            mEtEvent.setText("");
            mTvSelTime.setText("");
            EventBus.getDefault().post(new NotepadChangedEvent());
        }
    }

    @Override
    public void onDeleteSuccess() {
        // Called by the presenter after deleteRecord succeeds; the screen closes and listeners are
        // told to reload.
        showMessage("删除成功");
        finish();
        EventBus.getDefault().post(new NotepadChangedEvent());
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu depends on the mode and the user's permissions: delete for an existing record,
        // history for a new one, or nothing if the permission is missing.
        if (record != null) {
            if (AuthenticationUtils.hasPermission("app:record:del")) {
                getMenuInflater().inflate(R.menu.menu_del, menu);
            }
        } else {
            if (AuthenticationUtils.hasPermission("app:record:history")) {
                getMenuInflater().inflate(R.menu.menu_notepad_record, menu);
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_record) {
            AppUtils.startActivity(this, NotepadRecordActivity.class);
            return true;

        } else if (id == R.id.action_del) {
            // Opens the first of the two delete dialogs.
            deleteDialog.show();
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so the bus does not keep this destroyed activity.
        EventBus.getDefault().unregister(this);//解除注册
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StudentSelectedEvent msg) {
        // Only type 2 selections apply, and only to a screen whose student picker is on; a student
        // or record from the intent stays.
        if (msg.getType() == 2 && mTvSelStudent.isEnabled()) {
            // The event's student replaces any earlier pick, and its name becomes the selector's
            // label.
            student = msg.getStudent();
            mTvSelStudent.setText(student.getName());
        }

    }
}
