/*
 * Exercises the student enrolment form, StudentCollectionActivity, and the screens it opens: the
 * discount, country, import-customer and add-customer screens, and the success screen. The helpers
 * share the form field, so openForm or an explicit assignment must run before fill, choices,
 * pickDate or pickDiscount. Screens the form starts are built by started() from the queued intent,
 * and each one's result flows back into the form's fields. The tests then check the student, card,
 * classStudent and customer rows a submit wrote. They also check that the card table keeps its
 * size whenever the form refuses.
 */
package vip.uptime.b.app.modules.enroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.customer.ui.activity.AddCustomerActivity;
import vip.uptime.b.app.modules.enroll.ui.activity.EnrollSuccessActivity;
import vip.uptime.b.app.modules.enroll.ui.activity.ImportStudentActivity;
import vip.uptime.b.app.modules.enroll.ui.activity.StudentCollectionActivity;
import vip.uptime.b.app.modules.enroll.ui.activity.select.SelectDiscountActivity;
import vip.uptime.b.app.modules.setmeal.ListTestCase;
import vip.uptime.b.app.modules.student.ui.activity.StudentActivity;
import vip.uptime.b.app.modules.user.ui.activity.SmsCountryActivity;
import vip.uptime.b.app.widget.dialog.RepeatTipsDialog;

public class EnrollTest extends ListTestCase {
    /**
     * The form under test. It is set by openForm, or in the first test by the student list's add
     * action.
     */
    private StudentCollectionActivity form;

    /**
     * The form shows a dialog on opening. The helper waits for it to close so that no later click
     * lands while it is still up.
     */
    private void openForm() throws Exception {
        login();
        form = Robolectric.buildActivity(StudentCollectionActivity.class).setup().get();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Builds the screen the app started last, checking which it is. */
    private static <T extends Activity> T started(Class<T> screen) throws Exception {
        // Each call takes one intent off the started queue, so calls must follow the clicks that
        // start the screens, in the same order.
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Months are zero-based, as in DatePicker. pickDate(2024, 2, 5) gives 2024-3-5 on the form and
     * startDate 2024-03-05 in the store.
     */
    private void pickDate(int year, int month, int day) {
        click(form, R.id.tv_date);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Everything the form requires, for the mobile, with the 十次卡 card. */
    private void fill(String mobile) {
        type(form, R.id.et_name, "赵六");
        type(form, R.id.et_phone, mobile);
        // The other required fields are split into choices(), so the import test can reuse them
        // with the name and phone the import already set.
        choices();
    }

    /** The sex, course, card and start date the form requires. */
    private void choices() {
        click(form, R.id.rb_sex_1);
        click(form, R.id.tv_course);
        choose("少儿钢琴");
        click(form, R.id.tv_card_list);
        choose("成人 · 十次卡  ¥1000");
        pickDate(2024, 2, 5);
    }

    private void pickDiscount(String name) throws Exception {
        click(form, R.id.tv_discountList);
        SelectDiscountActivity select = started(SelectDiscountActivity.class);
        RecyclerView rows = select.findViewById(R.id.recyclerView);
        // Two discounts are listed, and waiting for both keeps the click from landing before the
        // list has loaded.
        waitFor(() -> texts(rows, R.id.tv_title).size() == 2);
        row(rows, R.id.tv_title, name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking a row closes the selector and hands the discount back to the form.
        assertTrue(select.isFinishing());
    }

    /**
     * The newest card is the table's last row, the one the latest submit added.
     */
    private JsonObject card() {
        List<JsonObject> cards = backend.store.table("card");
        return cards.get(cards.size() - 1);
    }

    @Test
    public void enrolANewStudentAndTheStudentListShowsThem() throws Exception {
        login();
        StudentActivity list = Robolectric.buildActivity(StudentActivity.class).setup().get();
        RecyclerView shown = list.findViewById(R.id.recyclerView);
        // The list stays open throughout, so its later reload showing the new student can be
        // checked.
        waitFor(() -> texts(shown, R.id.tv_name).contains("张小明"));
        shadowOf(list).clickMenuItem(R.id.action_add);
        form = started(StudentCollectionActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        fill("13700001111");
        // The class row shows for this course. The missing-fields test picks 少儿美术, for which the
        // row stays hidden.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_class).getVisibility());
        click(form, R.id.tv_class_name);
        choose("钢琴周六班");
        // Choosing the class sets the paid total to the card's price, 1000.00, with no discount.
        assertEquals("1000.00", text(form, R.id.et_totalPay));
        click(form, R.id.tv_source);
        choose("官网");
        click(form, R.id.rb_playtype_3);
        click(form, R.id.tv_sms_country);
        SmsCountryActivity country = started(SmsCountryActivity.class);
        ListView countries = country.findViewById(R.id.listView);
        waitFor(() -> countries.getAdapter() != null);
        countries.performItemClick(null, 1, 1);
        assertEquals("+852 ", text(form, R.id.tv_sms_country));
        assertEquals("2024-3-5", text(form, R.id.tv_date));
        click(form, R.id.tv_birthday);
        // The birthday picker is cancelled, so the student is saved with no birthday field at all.
        ShadowDialog.getLatestDialog().cancel();
        click(form, R.id.tv_submit);

        EnrollSuccessActivity success = started(EnrollSuccessActivity.class);
        JsonObject student = backend.store.where("student", "mobile", "13700001111").get(0);
        assertEquals("赵六", student.get("name").getAsString());
        assertEquals("男", student.get("sex").getAsString());
        assertEquals("852", student.get("area").getAsString());
        assertEquals("3", student.get("dataFrom").getAsString());
        assertFalse(student.has("birthday"));
        JsonObject card = card();
        assertEquals(student.get("id").getAsString(), card.get("studentId").getAsString());
        assertEquals("十次卡", card.get("cardName").getAsString());
        // The card as card/add writes it: hours, balance, discount, the form's labels, 180 days from the start.
        assertEquals("10", card.get("cardTotalFrequency").getAsString());
        assertEquals("1000.00", card.get("balance").getAsString());
        assertEquals("0", card.get("discountPrice").getAsString());
        assertEquals("支付宝", card.get("payType").getAsString());
        assertEquals("官网", card.get("dataFromStr").getAsString());
        assertEquals("2024-03-05", card.get("startDate").getAsString());
        // The end date counts the start as day one: 2024-03-05 plus 179 days is 2024-08-31.
        assertEquals("2024-08-31", card.get("endDate").getAsString());
        // The course and class are linked through a classStudent row keyed by the card's id.
        JsonObject course = backend.store.where("classStudent", "cardId", card.get("id").getAsString()).get(0);
        assertEquals("C21", course.get("courseId").getAsString());
        assertEquals("C31", course.get("classId").getAsString());
        assertTrue(text(success, R.id.tv_content).contains("课程：少儿钢琴 钢琴周六班"));
        assertTrue(text(success, R.id.tv_content).contains("实缴：1000.00（支付宝）"));

        // The list opened at the start picks up the new student without being reopened.
        waitFor(() -> texts(shown, R.id.tv_name).contains("赵六"));
        click(success, R.id.tv_submit);
        // Leaving the success screen also finishes the form. The form's list menu then opens
        // StudentActivity.
        assertTrue(form.isFinishing());
        shadowOf(form).clickMenuItem(R.id.action_list);
        assertEquals(StudentActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void discountChangesTheTotal() throws Exception {
        openForm();
        // A discount picked before any card leaves the total at 0.00. It is applied once a card
        // price is known.
        pickDiscount("老学员八五折");
        assertEquals("0.00", text(form, R.id.et_totalPay));
        fill("13700002222");
        // 八五折 on the 1000 card gives 1000 × 0.85 = 850.00.
        assertEquals("850.00", text(form, R.id.et_totalPay));
        pickDiscount("开业立减");
        assertEquals("开业立减", text(form, R.id.tv_discountList));
        // 开业立减 replaces it and takes off a fixed 100: 1000 − 100 = 900.00 on this card, and 3600 −
        // 100 = 3500.00 on the year card.
        assertEquals("900.00", text(form, R.id.et_totalPay));
        click(form, R.id.tv_card_list);
        choose("0-18岁 · 少儿年卡  ¥3600");
        assertEquals("3500.00", text(form, R.id.et_totalPay));
        click(form, R.id.tv_submit);
        started(EnrollSuccessActivity.class);
        // The stored discountPrice is the 100 taken off. The year card stores cardTotalFrequency
        // as JSON null, where the ten-session card stored 10.
        assertEquals("100", card().get("discountPrice").getAsString());
        assertEquals("3500.00", card().get("totalPay").getAsString());
        assertTrue(card().get("cardTotalFrequency").isJsonNull());
    }

    @Test
    public void anImportedCustomerIsEnrolledAndLeavesTheImportList() throws Exception {
        openForm();
        click(form, R.id.rl_import_student);
        ImportStudentActivity customers = started(ImportStudentActivity.class);
        RecyclerView rows = customers.findViewById(R.id.recyclerView);
        waitFor(() -> texts(rows, R.id.tv_name).contains("孙悦"));
        // The import list is ordered by name initial, and the sidebar holds one letter per group:
        // 何 H, 马 M, 孙 S.
        assertEquals(Arrays.asList("何琳", "马骏", "孙悦"), texts(rows, R.id.tv_name));
        ViewGroup bar = customers.findViewById(R.id.share_add_contact_sidebar);
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) letters.add(((TextView) bar.getChildAt(i)).getText().toString());
        assertEquals(Arrays.asList("H", "M", "S"), letters);
        // Each row can hide its remarks line, as 何琳's does, while 孙悦's remarks reach the form
        // below.
        assertEquals(View.GONE, row(rows, R.id.tv_name, "何琳").findViewById(R.id.tv_remarks).getVisibility());

        row(rows, R.id.tv_name, "孙悦").performClick();
        // Picking a customer closes the list and copies its mobile, emergency mobile and remarks
        // into the form. The name is checked later, on the saved student.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(customers.isFinishing());
        assertEquals("13400000001", text(form, R.id.et_phone));
        assertEquals("13400000011", text(form, R.id.et_emergency_phone));
        assertEquals("想学舞蹈", text(form, R.id.et_remarks));
        choices();
        click(form, R.id.tv_submit);
        started(EnrollSuccessActivity.class);
        JsonObject student = backend.store.where("student", "mobile", "13400000001").get(0);
        assertEquals("孙悦", student.get("name").getAsString());
        assertEquals(student.get("id"), card().get("studentId"));
        // Enrolling links customer F1 to the new student, and the next import list no longer shows
        // it.
        assertEquals(student.get("id"), backend.store.find("customer", "F1").get("studentId"));

        click(form, R.id.rl_import_student);
        ImportStudentActivity again = started(ImportStudentActivity.class);
        waitFor(() -> texts(again.findViewById(R.id.recyclerView), R.id.tv_name).equals(Arrays.asList("何琳", "马骏")));
    }

    @Test
    public void aCustomerRegisteredFromTheEmptyImportListShowsThere() throws Exception {
        // With the customer table cleared, the import list shows its empty-state row, whose tv_ok
        // leads to the add-customer form.
        backend.store.table("customer").clear();
        openForm();
        click(form, R.id.rl_import_student);
        // The list is kept as a controller so it can be paused and resumed later to load again.
        ActivityController<ImportStudentActivity> none = Robolectric.buildActivity(ImportStudentActivity.class, nextStarted()).setup();
        RecyclerView rows = none.get().findViewById(R.id.recyclerView);
        waitFor(() -> texts(rows, R.id.tv_title).contains("你还没有登记客户"));
        none.get().findViewById(R.id.tv_ok).performClick();
        AddCustomerActivity add = started(AddCustomerActivity.class);
        // The add form refuses in order, name first and then mobile. These toasts are read
        // straight after the click, with no wait.
        click(add, R.id.tv_submit);
        assertEquals("请输入客户姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_name, "周琪");
        click(add, R.id.tv_submit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_phone, "13400000009");
        type(add, R.id.et_remarks, "下周试听");
        click(add, R.id.tv_submit);
        waitFor(add::isFinishing);
        JsonObject customer = backend.store.where("customer", "mobile", "13400000009").get(0);
        assertEquals("周琪", customer.get("name").getAsString());
        // companyId c1 is never entered on the form.
        assertEquals("c1", customer.get("companyId").getAsString());

        // Pausing and resuming the list makes it load again, now showing the new customer with its
        // remarks.
        none.pause().resume();
        waitFor(() -> texts(rows, R.id.tv_name).contains("周琪"));
        assertEquals("下周试听", text(row(rows, R.id.tv_name, "周琪"), R.id.tv_remarks));
        shadowOf(none.get()).clickMenuItem(R.id.action_add);
        started(AddCustomerActivity.class);
    }

    @Test
    public void heldMobileAsksForTheSmsCode() throws Exception {
        openForm();
        // Counts are taken first, so the test can show that a wrong code adds no card and the
        // right one adds no student.
        int students = backend.store.table("student").size();
        int cards = backend.store.table("card").size();
        // 13600000001 belongs to the seed student st1, so submitting asks for the SMS code instead
        // of saving.
        fill("13600000001");
        click(form, R.id.tv_submit);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RepeatTipsDialog);
        RepeatTipsDialog dialog = (RepeatTipsDialog) ShadowDialog.getLatestDialog();
        String code = backend.store.lastSms("13600000001");
        // A code is entered that surely differs from the one sent.
        field().setText("000000".equals(code) ? "111111" : "000000");
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitForToast("验证码错误");
        assertEquals(cards, backend.store.table("card").size());

        // Resubmitting reshows the same dialog. The right code then enrols the existing student:
        // the card goes to st1, and the student table keeps its size.
        click(form, R.id.tv_submit);
        waitFor(() -> dialog.isShowing());
        field().setText(backend.store.lastSms("13600000001"));
        dialog.findViewById(R.id.tv_confirm).performClick();
        started(EnrollSuccessActivity.class);
        assertEquals("st1", card().get("studentId").getAsString());
        assertEquals(students, backend.store.table("student").size());
    }

    @Test
    public void missingFieldsAreRefusedInTheFormsOrder() throws Exception {
        openForm();
        int cards = backend.store.table("card").size();
        // Each step pairs the toast a submit must raise with what to fill before the next submit.
        // The form reports only the first missing field, in this order.
        String[][] steps = {
                {"请输入学员姓名", "name"}, {"请输入正确手机号", "phone"}, {"请输入正确手机号", "digits"},
                {"请选择性别", "sex"}, {"请选择课程", "course"}, {"请选择套餐", "card"},
                {"请选择生效时间", "date"}, {"实缴金额不能为空", ""}};
        for (String[] step : steps) {
            click(form, R.id.tv_submit);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            switch (step[1]) {
                // 137a is not a valid mobile, so the next two submits both raise the phone toast
                // until the digits replace it.
                case "name": type(form, R.id.et_name, "赵六"); type(form, R.id.et_phone, "137a"); break;
                case "phone": break;
                case "digits": type(form, R.id.et_phone, "13700003333"); break;
                case "sex": click(form, R.id.rb_sex_0); break;
                case "course": click(form, R.id.tv_course); choose("少儿美术"); break;
                // Choosing the card fills in its price, so the paid total is cleared to reach the
                // last check.
                case "card": click(form, R.id.tv_card_list); choose("成人 · 十次卡  ¥1000"); type(form, R.id.et_totalPay, ""); break;
                case "date": pickDate(2024, 0, 1); break;
            }
        }
        // 少儿美术 leaves the class row hidden, and no refused submit added a card.
        assertEquals(View.GONE, form.findViewById(R.id.ll_class).getVisibility());
        assertEquals(cards, backend.store.table("card").size());
    }
}
