/*
 * Drives a student's card page through the screens against the test backend, then checks both the
 * page and the backend store after each action. The actions covered are choosing a class, adding,
 * changing and dropping a course, stopping and un-stopping the card, refunding and deleting cards,
 * the prompts for repeated enrolment, and editing the card. Each test logs in and opens the page
 * with the inherited cardPage helper for student st1, who has two cards. It drives menus and
 * dialogs with pick, press and tap, and waits for the toast that ends each step before reading the
 * store. Record ids such as B101 (card at row 0), B104 (row 1) and B201 (the course enrolment on
 * card 0) belong to the store's data, which every expected string depends on.
 */
package vip.uptime.b.app.modules.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.student.ui.activity.StudentCardListActivity;
import vip.uptime.b.app.modules.student.ui.activity.StudentDetailsActivity;
import vip.uptime.b.app.modules.student.ui.activity.StudentSetmealDetailsActivity;
import vip.uptime.b.app.modules.student.ui.activity.StudentSetmealEditActivity;

public class CardTest extends StudentTestCase {
    /**
     * Reads android.R.id.message, the standard view that AlertDialog fills from its message.
     */
    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Class name in the tv_class view of the course row at position; an unassigned row reads 未选班.
     */
    private static String classOf(RecyclerView courses, int position) throws Exception {
        return text(row(courses, position), R.id.tv_class);
    }

    /**
     * The card's record in the backend store; it is null once the card is deleted, as the refund
     * test relies on.
     */
    private JsonObject card(String id) {
        return backend.store.find("card", id);
    }

    /**
     * Card 0 of st1 with its one course. The enrolment's classId is removed first, so the row
     * starts as 未选班 and choosing a class can be seen to write B12 back.
     */
    @Test
    public void cardPageShowsItsHeaderAndCoursesAndTakesAClassAndACourse() throws Exception {
        login();
        backend.store.find("classStudent", "B201").remove("classId");
        StudentSetmealDetailsActivity page = cardPage("st1", 2, 0, 1);
        View content = page.findViewById(android.R.id.content);
        assertEquals("48课时卡", text(content, R.id.txt_cardName));
        assertEquals("2024.01.01 - 2099.12.31", text(content, R.id.tv_date));
        assertEquals("¥ 4500", text(content, R.id.tv_cardPrice));
        assertEquals("（已减300元)  ", text(content, R.id.tv_discountPrice));
        assertEquals("已报课程：小提琴", text(content, R.id.tv_courseSituation));
        RecyclerView courses = page.findViewById(R.id.recyclerView);
        assertEquals("未选班", classOf(courses, 0));

        // The class is chosen through the row's own button. The row only changes after the backend
        // replies, hence waitFor rather than an immediate assert.
        tap(row(courses, 0).findViewById(R.id.tv_replace_class));
        pick("小提琴提高班");
        waitForToast("选班成功");
        waitFor(() -> "小提琴提高班".equals(classOf(courses, 0)));
        assertEquals("B12", backend.store.find("classStudent", "B201").get("classId").getAsString());

        // Adding a course takes two picks, course then class. The header's course summary then
        // lists both courses joined with 、.
        click(page, R.id.tv_add_course);
        pick("国画");
        pick("国画一班");
        waitForToast("添加成功");
        waitFor(() -> courses.getAdapter().getItemCount() == 2);
        assertEquals("国画一班", classOf(courses, 1));
        waitFor(() -> "已报课程：小提琴、国画".equals(text(content, R.id.tv_courseSituation)));
    }

    /**
     * Stopping from 1 June to 5 June counts both ends, 5 days, so the end date 2099-12-31 moves to
     * 2100-01-05. Cancelling restores 2099-12-31, and isStop goes back to 0.
     */
    @Test
    public void stoppingMovesTheEndDateByTheStoppedDaysAndCancellingMovesItBack() throws Exception {
        login();
        StudentSetmealDetailsActivity page = cardPage("st1", 2, 0, 1);
        View content = page.findViewById(android.R.id.content);
        // The overflow action opens a list of card actions. After 停卡 is picked, a date dialog
        // follows with a start picker and an end picker.
        shadowOf(page).clickMenuItem(R.id.action_more);
        pick("停卡");
        pickDate(R.id.dpv_custom_1, LocalDate.of(YEAR, 6, 1));
        pickDate(R.id.dpv_custom_2, LocalDate.of(YEAR, 6, 5));
        confirmDate();
        // The confirmation already states the shifted end date before anything is saved.
        assertTrue(message(alert(null)).contains("停止使用，期间无法通过该卡签到打卡，有效期顺延至2100-01-05"));
        press(AlertDialog.BUTTON_POSITIVE);
        waitForToast("停卡成功");
        assertEquals("2024.01.01 - 2100.01.05", text(content, R.id.tv_date));
        assertEquals("2100-01-05", card("B101").get("endDate").getAsString());
        // The stop-period row appears only after the page reloads, so the test waits for it.
        waitFor(() -> page.findViewById(R.id.ll_stopEnd).getVisibility() == View.VISIBLE);
        assertEquals("停卡时间：" + YEAR + ".06.01-" + YEAR + ".06.05", text(content, R.id.tv_stopEndDate));

        shadowOf(page).clickMenuItem(R.id.action_more);
        pick("取消停卡");
        assertTrue(message(alert(null)).contains("有效期恢复至2099-12-31"));
        press(AlertDialog.BUTTON_POSITIVE);
        waitForToast("取消停卡成功");
        assertEquals("2024.01.01 - 2099.12.31", text(content, R.id.tv_date));
        assertEquals("0", card("B101").get("isStop").getAsString());
        assertEquals("2099-12-31", card("B101").get("endDate").getAsString());

        // Reopens card 0 through the list, but B101 is removed from the store after the row's tap
        // and before its page starts, so the page's load fails.
        click(details("st1", 2), R.id.tv_card_list);
        tap(row(start(StudentCardListActivity.class, nextStarted()).findViewById(R.id.recyclerView), 0));
        backend.store.delete("card", "B101");
        StudentSetmealDetailsActivity failed = start(StudentSetmealDetailsActivity.class, nextStarted());
        waitForToast("学员卡不存在");
        // After the failed load, 停卡 no longer brings up the date dialog: the latest dialog has no
        // start picker.
        shadowOf(failed).clickMenuItem(R.id.action_more);
        pick("停卡");
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.dpv_custom_1));
    }

    /**
     * Refunding card 0 closes it: the closed mark shows, the menu empties, isClose becomes 1 and
     * endDate becomes today. The card list, still open behind, shows the row as 已退卡. Card 1 (B104)
     * is then deleted, which finishes its page and shrinks the list to one row.
     */
    @Test
    public void refundClosesTheCardAndDeletingAnotherTakesItOffTheList() throws Exception {
        login();
        StudentDetailsActivity details = details("st1", 2);
        click(details, R.id.tv_card_list);
        RecyclerView cards = start(StudentCardListActivity.class, nextStarted()).findViewById(R.id.recyclerView);
        tap(row(cards, 0));
        StudentSetmealDetailsActivity page = start(StudentSetmealDetailsActivity.class, nextStarted());
        Toolbar toolbar = page.findViewById(R.id.toolbar);
        // Waits until the one-item menu is inflated before using it. After the refund the menu is
        // empty, so a closed card offers no further actions.
        waitFor(() -> toolbar.getMenu().size() == 1);
        shadowOf(page).clickMenuItem(R.id.action_more);
        pick("退卡");
        pick("立即退卡");
        waitForToast("退卡成功");
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_card_Close).getVisibility());
        assertEquals(0, toolbar.getMenu().size());
        assertEquals("1", card("B101").get("isClose").getAsString());
        assertEquals(LocalDate.now().toString(), card("B101").get("endDate").getAsString());
        waitFor(() -> "已退卡".equals(text(row(cards, 0), R.id.tv_card_state)));

        tap(row(cards, 1));
        StudentSetmealDetailsActivity other = start(StudentSetmealDetailsActivity.class, nextStarted());
        shadowOf(other).clickMenuItem(R.id.action_more);
        // Card 1 offers exactly these actions, in this order.
        assertEquals(Arrays.asList("编辑", "退卡", "删卡"), items(alert(null)));
        pick("删卡");
        // Deleting asks first with a warning that teachers' historical fees will change.
        assertEquals("此操作将改变老师的历史课时费等财务数据", message(alert(null)));
        press(AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> ShadowToast.showedToast("删除卡成功"));
        assertTrue(other.isFinishing());
        assertNull(card("B104"));
        waitFor(() -> cards.getAdapter().getItemCount() == 1);
    }

    /**
     * The course picker for a change offers every course except the one the row already has, and
     * the change writes class B21 to enrolment B201. Dropping the course deletes B201. The adapter
     * data becomes empty, yet row 0 still exists as the placeholder row.
     */
    @Test
    public void courseChangedThenDropped() throws Exception {
        login();
        StudentSetmealDetailsActivity page = cardPage("st1", 2, 0, 1);
        RecyclerView courses = page.findViewById(R.id.recyclerView);
        tap(row(courses, 0).findViewById(R.id.tv_replace_course));
        assertFalse(items(alert(null)).contains("小提琴"));
        pick("国画");
        pick("国画一班");
        waitForToast("换课成功");
        waitFor(() -> "国画".equals(text(row(courses, 0), R.id.tv_course)));
        assertEquals("B21", backend.store.find("classStudent", "B201").get("classId").getAsString());

        tap(row(courses, 0).findViewById(R.id.iv_del));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitForToast("退课成功");
        assertNull(backend.store.find("classStudent", "B201"));
        waitFor(() -> ((BaseQuickAdapter<?, ?>) courses.getAdapter()).getData().isEmpty());
        assertEquals("还没有课程信息", text(row(courses, 0), R.id.tv_title));
    }

    /**
     * Card 1 has no courses yet, hence cardPage with 1 and 0. Adding 小提琴 asks first because the
     * student already takes it, and the positive answer adds it. Moving that class to one the
     * student is already in asks again, and the negative answer leaves B12 with its single
     * enrolment.
     */
    @Test
    public void courseOrClassTheStudentAlreadyTakesAsksFirst() throws Exception {
        login();
        StudentSetmealDetailsActivity page = cardPage("st1", 2, 1, 0);
        RecyclerView courses = page.findViewById(R.id.recyclerView);
        click(page, R.id.tv_add_course);
        pick("小提琴");
        pick("小提琴提高班");
        assertEquals("张小明已报读小提琴，是否继续添加？", message(alert(null)));
        press(AlertDialog.BUTTON_POSITIVE);
        waitForToast("添加成功");
        waitFor(() -> ((BaseQuickAdapter<?, ?>) courses.getAdapter()).getData().size() == 1);
        assertEquals("小提琴提高班", classOf(courses, 0));

        tap(row(courses, 0).findViewById(R.id.tv_replace_class));
        pick("小提琴初级班");
        assertEquals("张小明已在小提琴初级班，是否继续？", message(alert(null)));
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, backend.store.where("classStudent", "classId", "B12").size());
    }

    /**
     * Edits card 1 (B104), which starts with unlimited hours. Submitting without a start date is
     * refused. Choosing 60 hours renames the card 60课时卡, and the total paid, 2800, becomes the
     * header's balance.
     */
    @Test
    public void editedCardTakesItsNewDatesAndHours() throws Exception {
        login();
        StudentSetmealDetailsActivity page = cardPage("st1", 2, 1, 0);
        shadowOf(page).clickMenuItem(R.id.action_more);
        pick("编辑");
        StudentSetmealEditActivity form = start(StudentSetmealEditActivity.class, nextStarted());
        View content = form.findViewById(android.R.id.content);
        assertEquals("不限课时", text(content, R.id.tv_classHour));
        click(form, R.id.tv_submit);
        assertEquals("请选择生效日期", ShadowToast.getTextOfLatestToast());

        click(form, R.id.tv_start_date);
        pickDate(R.id.dpv_custom_1, LocalDate.of(YEAR, 3, 1));
        confirmDate();
        type(form, R.id.et_validDays, "90");
        // The start day counts as day 1, so 90 valid days end 89 days later; for example, 1 March
        // plus 89 days is 29 May.
        String end = LocalDate.of(YEAR, 3, 1).plusDays(89).toString();
        assertEquals(end, text(content, R.id.tv_effective_date));
        click(form, R.id.tv_classHour);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_hours)).setText("60");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        type(form, R.id.et_totalPay, "2800");
        click(form, R.id.tv_submit);
        waitForToast("修改成功");
        assertTrue(form.isFinishing());
        assertEquals(end, card("B104").get("endDate").getAsString());
        assertEquals("60课时卡", card("B104").get("cardName").getAsString());
        assertEquals("90", card("B104").get("cardValidDays").getAsString());
        View header = page.findViewById(android.R.id.content);
        // The header shows the store's dashed dates with dots, so end is converted before
        // comparing.
        waitFor(() -> (YEAR + ".03.01 - " + end.replace("-", ".")).equals(text(header, R.id.tv_date)));
        assertEquals("（已减200元)  ", text(header, R.id.tv_discountPrice));
        assertEquals("余额  2800", text(header, R.id.txt_balance));
    }
}
