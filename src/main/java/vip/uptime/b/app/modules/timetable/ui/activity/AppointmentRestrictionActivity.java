/*
 * Edits one appointment rule chosen by the int extra "type": types 1 and 2 share the first radio
 * group (options 0 to 2), and type 3 uses the second group (options 0 to 3). initView reads the
 * earlier choice from the "selType" and "selNum" extras and replays it by clicking the matching
 * button, so the same click handlers set the check marks and show that option's number row.
 * onClickSubmit reads the checked button back as a code string plus the typed number, validates
 * them, posts an AppointmentRestrictionEvent on the default EventBus and closes the screen.
 */
package vip.uptime.b.app.modules.timetable.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.ParseException;

import org.greenrobot.eventbus.EventBus;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.AppointmentRestrictionEvent;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

public class AppointmentRestrictionActivity extends BaseToolbarActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Group for types 1 and 2; initView shows it only for those types and hides it for type 3.
     */
    @BindView(R.id.rg_1_2)
    RadioGroup radioGroup1_2;
    /**
     * Group for type 3 only; initView hides it for types 1 and 2.
     */
    @BindView(R.id.rg_3)
    RadioGroup radioGroup3;

    @BindView(R.id.rb_type1_0)
    RadioButton rbType1_0;
    @BindView(R.id.rb_type1_1)
    RadioButton rbType1_1;
    @BindView(R.id.rb_type1_2)
    RadioButton rbType1_2;
    /**
     * Number rows for options 1 and 2 of the first group; the handlers make a row visible only
     * while its own button is checked.
     */
    @BindView(R.id.ll_1_1)
    LinearLayout ll1_1;
    @BindView(R.id.ll_1_2)
    LinearLayout ll1_2;
    @BindView(R.id.et_number1_1)
    EditText etNumber1_1;
    @BindView(R.id.et_number1_2)
    EditText etNumber1_2;

    @BindView(R.id.rb_type3_0)
    RadioButton rbType3_0;
    @BindView(R.id.rb_type3_1)
    RadioButton rbType3_1;
    @BindView(R.id.rb_type3_2)
    RadioButton rbType3_2;
    @BindView(R.id.rb_type3_3)
    RadioButton rbType3_3;
    /**
     * Number rows for options 1 to 3 of the second group, shown one at a time by the type-3
     * handlers.
     */
    @BindView(R.id.ll_3_1)
    LinearLayout ll3_1;
    @BindView(R.id.ll_3_2)
    LinearLayout ll3_2;
    @BindView(R.id.ll_3_3)
    LinearLayout ll3_3;
    @BindView(R.id.et_number3_1)
    EditText etNumber3_1;
    @BindView(R.id.et_number3_2)
    EditText etNumber3_2;
    @BindView(R.id.et_number3_3)
    EditText etNumber3_3;


    /**
     * Left empty, so nothing is injected into this screen.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Kept from the intent because onClickSubmit needs it later to pick the group to read and the
     * prompt to show.
     */
    private int type;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_timetable_appointment_setting_restriction;
    }

    @Override
    public void initView() {

        // Defaults to 0 when the extra is absent, and 0 matches no branch below, so the title and
        // group visibility stay as the layout defines them.
        type = getIntent().getIntExtra("type", 0);
        // A code not listed below, or none, leaves every button unchecked.
        String selType = getIntent().getStringExtra("selType");
        String selNum = getIntent().getStringExtra("selNum");

        // Types 1 and 2 differ here only in the title text; both drive the first group.
        if (type == 1) {
            tvTitle.setText("可预约时间段");
            if ("0".equals(selType)) {
                // performClick goes through the bound click listener, so onClicktype1_0 runs and
                // sets check marks and rows exactly as a user tap would.
                rbType1_0.performClick();
            } else if ("1".equals(selType)) {
                rbType1_1.performClick();
                // Prefills the saved number and moves the cursor past its last character; a null
                // selNum leaves the field empty, with the cursor at 0.
                etNumber1_1.setText(selNum);
                etNumber1_1.setSelection(etNumber1_1.getText().length());
            } else if ("2".equals(selType)) {
                rbType1_2.performClick();
                etNumber1_2.setText(selNum);
                etNumber1_2.setSelection(etNumber1_2.getText().length());
            }
            radioGroup1_2.setVisibility(View.VISIBLE);
            radioGroup3.setVisibility(View.GONE);
        } else if (type == 2) {
            tvTitle.setText("预约截止时间");
            if ("0".equals(selType)) {
                rbType1_0.performClick();
            } else if ("1".equals(selType)) {
                rbType1_1.performClick();
                etNumber1_1.setText(selNum);
                etNumber1_1.setSelection(etNumber1_1.getText().length());
            } else if ("2".equals(selType)) {
                rbType1_2.performClick();
                etNumber1_2.setText(selNum);
                etNumber1_2.setSelection(etNumber1_2.getText().length());
            }
            radioGroup1_2.setVisibility(View.VISIBLE);
            radioGroup3.setVisibility(View.GONE);
        } else if (type == 3) {
            // For type 3 the groups are switched before the replayed click, so the chosen row
            // appears inside a group that is already visible.
            tvTitle.setText("取消预约限制");
            radioGroup3.setVisibility(View.VISIBLE);
            radioGroup1_2.setVisibility(View.GONE);
            if ("0".equals(selType)) {
                rbType3_0.performClick();
            } else if ("1".equals(selType)) {
                rbType3_1.performClick();
                etNumber3_1.setText(selNum);
                etNumber3_1.setSelection(etNumber3_1.getText().length());
            } else if ("2".equals(selType)) {
                rbType3_2.performClick();
                etNumber3_2.setText(selNum);
                etNumber3_2.setSelection(etNumber3_2.getText().length());
            } else if ("3".equals(selType)) {
                rbType3_3.performClick();
                etNumber3_3.setText(selNum);
                etNumber3_3.setSelection(etNumber3_3.getText().length());
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) throws ParseException {

    }

    /**
     * Each handler checks its own button, unchecks the others in the group, and shows only the
     * number row that belongs to it; option 0 has no row, so both rows are hidden.
     */
    @OnClick(R.id.rb_type1_0)
    void onClicktype1_0() {
        rbType1_0.setChecked(true);
        rbType1_1.setChecked(false);
        rbType1_2.setChecked(false);
        ll1_1.setVisibility(View.GONE);
        ll1_2.setVisibility(View.GONE);
    }

    @OnClick(R.id.rb_type1_1)
    void onClicktype1_1() {
        rbType1_0.setChecked(false);
        rbType1_1.setChecked(true);
        rbType1_2.setChecked(false);
        ll1_1.setVisibility(View.VISIBLE);
        ll1_2.setVisibility(View.GONE);
    }

    @OnClick(R.id.rb_type1_2)
    void onClicktype1_2() {
        rbType1_0.setChecked(false);
        rbType1_1.setChecked(false);
        rbType1_2.setChecked(true);
        ll1_1.setVisibility(View.GONE);
        ll1_2.setVisibility(View.VISIBLE);
    }


    /**
     * Same pattern for the second group: option 0 hides all three number rows.
     */
    @OnClick(R.id.rb_type3_0)
    void onClickType3_0() {
        rbType3_0.setChecked(true);
        rbType3_1.setChecked(false);
        rbType3_2.setChecked(false);
        rbType3_3.setChecked(false);
        ll3_1.setVisibility(View.GONE);
        ll3_2.setVisibility(View.GONE);
        ll3_3.setVisibility(View.GONE);
    }

    @OnClick(R.id.rb_type3_1)
    void onClickType3_1() {
        rbType3_0.setChecked(false);
        rbType3_1.setChecked(true);
        rbType3_2.setChecked(false);
        rbType3_3.setChecked(false);
        ll3_1.setVisibility(View.VISIBLE);
        ll3_2.setVisibility(View.GONE);
        ll3_3.setVisibility(View.GONE);
    }

    @OnClick(R.id.rb_type3_2)
    void onClicktype3_2() {
        rbType3_0.setChecked(false);
        rbType3_1.setChecked(false);
        rbType3_2.setChecked(true);
        rbType3_3.setChecked(false);
        ll3_1.setVisibility(View.GONE);
        ll3_2.setVisibility(View.VISIBLE);
        ll3_3.setVisibility(View.GONE);
    }

    @OnClick(R.id.rb_type3_3)
    void onClicktype3_3() {
        rbType3_0.setChecked(false);
        rbType3_1.setChecked(false);
        rbType3_2.setChecked(false);
        rbType3_3.setChecked(true);
        ll3_1.setVisibility(View.GONE);
        ll3_2.setVisibility(View.GONE);
        ll3_3.setVisibility(View.VISIBLE);

    }

    /**
     * Maps the checked button back to the code that initView accepts, so a screen reopened with
     * the posted values shows the same state.
     */
    @OnClick(R.id.tv_submit)
    void onClickSubmit() {

        String selType = null;
        String selNum = null;
        if (type == 1 || type == 2) {
            // The first checked button in the order 0, 1, 2 wins, and only options with a number
            // row read text.
            if (rbType1_0.isChecked()) {
                selType = "0";
            } else if (rbType1_1.isChecked()) {
                selType = "1";
                selNum = etNumber1_1.getText().toString();
            } else if (rbType1_2.isChecked()) {
                selType = "2";
                selNum = etNumber1_2.getText().toString();
            }

            // No button checked yields a prompt that depends on type, and the screen stays open.
            if (selType == null) {
                if (type == 1) {
                    AppUtils.makeText(this, "请选择可约时间类型");
                } else if (type == 2) {
                    AppUtils.makeText(this, "请选择预约截止时间类型");
                }
                return;
            } else {
                // The number must be non-empty unless option 0 is chosen. For example, option 2
                // with an empty field gives selType "2" and selNum "", so the prompt appears and
                // nothing is posted; option 0 passes with selNum still null.
                if (TextUtils.isEmpty(selNum) && !"0".equals(selType)) {
                    AppUtils.makeText(this, "请填写数字");
                    return;
                }
            }
        } else if (type == 3) {
            // Same mapping for the second group, with code "3" for the fourth button.
            if (rbType3_0.isChecked()) {
                selType = "0";
            } else if (rbType3_1.isChecked()) {
                selType = "1";
                selNum = etNumber3_1.getText().toString();
            } else if (rbType3_2.isChecked()) {
                selType = "2";
                selNum = etNumber3_2.getText().toString();
            } else if (rbType3_3.isChecked()) {
                selType = "3";
                selNum = etNumber3_3.getText().toString();
            }

            if (selType == null) {
                AppUtils.makeText(this, "请选择取消预约限制类型");
                return;
            } else {
                if (TextUtils.isEmpty(selNum) && !"0".equals(selType)) {
                    AppUtils.makeText(this, "请填写数字");
                    return;
                }
            }
        }

        // The number is posted as raw text. A type other than 1, 2 or 3 skips both blocks and
        // arrives here with selType and selNum null. finish runs only after a successful post.
        EventBus.getDefault().post(new AppointmentRestrictionEvent(type, selType, selNum));
        finish();
    }
}
