/*
 * Connects the enrolment form's layout to StudentCollectionActivity. The constructor looks up each
 * required view, casts it into the activity's field, and attaches a click listener that calls the
 * matching activity method; unbind undoes both. Clickable views are also kept in this object's own
 * fields, so unbind can remove their listeners after the activity's fields are cleared. source
 * must already contain every id, and unbind may run only once.
 */
package vip.uptime.b.app.modules.enroll.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.b.app.R;

/** Binds the enrolment form's views and clicks. */
public class StudentCollectionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind finds it null and throws.
     */
    private StudentCollectionActivity target;

    /**
     * Each of these holds a clicked view so unbind can clear its listener. Views bound only as
     * fields are not kept here.
     */
    private View viewtv_date;
    private View viewtv_birthday;
    private View viewtv_class_name;
    private View viewtv_card_list;
    private View viewtv_course;
    private View viewtv_discountList;
    private View viewtv_sms_country;
    private View viewtv_source;
    private View viewrl_import_student;
    private View viewrb_playtype_1;
    private View viewrb_playtype_2;
    private View viewrb_playtype_3;
    private View viewrb_playtype_4;
    private View viewrb_playtype_5;
    private View viewSubmit;

    /**
     * findRequiredView throws when an id is missing from source, naming the field or method in its
     * message. A layout lacking any of these views therefore fails here, not at first use.
     */
    @UiThread
    public StudentCollectionActivity_ViewBinding(final StudentCollectionActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is found once, cast, and stored in the
        // activity field and in viewtv_date. Only then is its listener attached.
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvdate' and method 'onClickSelectDate'");
        target.mTvdate = Utils.castView(view, R.id.tv_date, "field 'mTvdate'", TextView.class);
        viewtv_date = view;
        // The debouncing listener ignores further clicks until its re-enable, posted to the main
        // thread, has run. A fast double tap therefore calls onClickSelectDate once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelectDate();
            }
        });
        // Plain field bindings are found and cast in one step and get no listener, so nothing
        // about them is kept for unbind.
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.rbSex1 = Utils.findRequiredViewAsType(source, R.id.rb_sex_1, "field 'rbSex1'", RadioButton.class);
        target.rbSex0 = Utils.findRequiredViewAsType(source, R.id.rb_sex_0, "field 'rbSex0'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday' and method 'onClickSelectBirthday'");
        target.mTvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
        viewtv_birthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelectBirthday();
            }
        });
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        // The class picker's view is bound as a field and wired to its own click handler, like the
        // date.
        view = Utils.findRequiredView(source, R.id.tv_class_name, "field 'mTvClassName' and method 'onClickSelectClassName'");
        target.mTvClassName = Utils.castView(view, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        viewtv_class_name = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelectClassName();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_card_list, "field 'mTvCardList' and method 'onClickSelectCardList'");
        target.mTvCardList = Utils.castView(view, R.id.tv_card_list, "field 'mTvCardList'", TextView.class);
        viewtv_card_list = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelectCardList();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_course, "field 'mTvCourse' and method 'onClickSelectCourse'");
        target.mTvCourse = Utils.castView(view, R.id.tv_course, "field 'mTvCourse'", TextView.class);
        viewtv_course = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelectCourse();
            }
        });
        // mViewClass is checked only as a View, while mllClass must be a LinearLayout or the cast
        // fails.
        target.mViewClass = Utils.findRequiredViewAsType(source, R.id.view_class, "field 'mViewClass'", View.class);
        target.mllClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'mllClass'", LinearLayout.class);
        target.mEtEmergencyPhone = Utils.findRequiredViewAsType(source, R.id.et_emergency_phone, "field 'mEtEmergencyPhone'", EditText.class);
        target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mEtRemarks'", EditText.class);
        target.mEtTotalPay = Utils.findRequiredViewAsType(source, R.id.et_totalPay, "field 'mEtTotalPay'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_discountList, "field 'mTvDiscountList' and method 'onClickSelectDiscountList'");
        target.mTvDiscountList = Utils.castView(view, R.id.tv_discountList, "field 'mTvDiscountList'", TextView.class);
        viewtv_discountList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelectDiscountList();
            }
        });
        target.etClockCount = Utils.findRequiredViewAsType(source, R.id.et_clockCount, "field 'etClockCount'", EditText.class);
        // The area-code picker is both a field and a click target.
        view = Utils.findRequiredView(source, R.id.tv_sms_country, "field 'tvSmsCountry' and method 'onClickSmsCountry'");
        target.tvSmsCountry = Utils.castView(view, R.id.tv_sms_country, "field 'tvSmsCountry'", TextView.class);
        viewtv_sms_country = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSmsCountry();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_source, "field 'tvSource' and method 'onClickSelectSource'");
        target.tvSource = Utils.castView(view, R.id.tv_source, "field 'tvSource'", TextView.class);
        viewtv_source = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelectSource();
            }
        });
        // rl_import_student is only a click target, not an activity field. The view is kept here
        // solely so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.rl_import_student, "method 'onClickImportStudent'");
        viewrl_import_student = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickImportStudent();
            }
        });
        // All five payment buttons share one handler and pass the clicked view, which is how
        // onClickSelectPayTypeList tells them apart. For example, a tap on rb_playtype_3 arrives
        // with that button as its argument.
        view = Utils.findRequiredView(source, R.id.rb_playtype_1, "method 'onClickSelectPayTypeList'");
        viewrb_playtype_1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelectPayTypeList(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_playtype_2, "method 'onClickSelectPayTypeList'");
        viewrb_playtype_2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelectPayTypeList(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_playtype_3, "method 'onClickSelectPayTypeList'");
        viewrb_playtype_3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelectPayTypeList(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_playtype_4, "method 'onClickSelectPayTypeList'");
        viewrb_playtype_4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelectPayTypeList(p0);
            }
        });
        // The fifth payment button is wired the same way as the other four.
        view = Utils.findRequiredView(source, R.id.rb_playtype_5, "method 'onClickSelectPayTypeList'");
        viewrb_playtype_5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelectPayTypeList(p0);
            }
        });
        // Submit is wired last; like the other click-only views it has no activity field.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onclickSubmit'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickSubmit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and the field cleared before anything else. A second call to unbind
        // therefore hits the null check and throws instead of clearing twice.
        StudentCollectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity fields are nulled so the activity holds no views after unbinding.
        target.mTvdate = null;
        target.mEtName = null;
        target.rbSex1 = null;
        target.rbSex0 = null;
        target.mTvBirthday = null;
        target.mEtPhone = null;
        target.mTvClassName = null;
        target.mTvCardList = null;
        target.mTvCourse = null;
        target.mViewClass = null;
        target.mllClass = null;
        target.mEtEmergencyPhone = null;
        target.mEtRemarks = null;
        target.mEtTotalPay = null;
        target.mTvDiscountList = null;
        target.etClockCount = null;
        target.tvSmsCountry = null;
        target.tvSource = null;

        // Removing each listener stops the kept views from calling into the activity. Dropping the
        // references means this object holds no views either.
        viewtv_date.setOnClickListener(null);
        viewtv_date = null;
        viewtv_birthday.setOnClickListener(null);
        viewtv_birthday = null;
        viewtv_class_name.setOnClickListener(null);
        viewtv_class_name = null;
        viewtv_card_list.setOnClickListener(null);
        viewtv_card_list = null;
        viewtv_course.setOnClickListener(null);
        viewtv_course = null;
        viewtv_discountList.setOnClickListener(null);
        viewtv_discountList = null;
        viewtv_sms_country.setOnClickListener(null);
        viewtv_sms_country = null;
        viewtv_source.setOnClickListener(null);
        viewtv_source = null;
        viewrl_import_student.setOnClickListener(null);
        viewrl_import_student = null;
        // The payment buttons are cleared one by one, each with its own listener removed.
        viewrb_playtype_1.setOnClickListener(null);
        viewrb_playtype_1 = null;
        viewrb_playtype_2.setOnClickListener(null);
        viewrb_playtype_2 = null;
        viewrb_playtype_3.setOnClickListener(null);
        viewrb_playtype_3 = null;
        viewrb_playtype_4.setOnClickListener(null);
        viewrb_playtype_4 = null;
        viewrb_playtype_5.setOnClickListener(null);
        viewrb_playtype_5 = null;
        // Submit is cleared last, matching the order in which it was bound.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
