/*
 * Checks the student screens against the test backend. The store's student list opens a student's
 * page with their cards, and that page hands its cards and user id to the card list and add-card
 * screens. The add-card form is then checked for how it validates input and saves new cards. Each
 * test logs in first and reads results back from the backend store. New cards appear in an already
 * open card list or student page without that screen being reopened.
 */
package vip.uptime.b.app.modules.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.student.model.entity.StudentEntity;
import vip.uptime.b.app.modules.student.ui.activity.StudentActivity;
import vip.uptime.b.app.modules.student.ui.activity.StudentAddSetmealActivity;
import vip.uptime.b.app.modules.student.ui.activity.StudentCardListActivity;
import vip.uptime.b.app.modules.student.ui.activity.StudentDetailsActivity;

public class StudentTest extends StudentTestCase {
    @Test
    public void studentListOpensAStudentWithTheirCards() throws Exception {
        login();
        StudentActivity students = start(StudentActivity.class, null);
        RecyclerView list = students.findViewById(R.id.recyclerView);
        // The list is complete once its row count matches the store's students of company c1. 张小明
        // is then found by scanning the adapter data, so the test does not rely on the list's
        // order.
        waitFor(() -> list.getAdapter().getItemCount() == backend.store.where("student", "companyId", "c1").size());
        List<?> shown = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        int position = 0;
        while (!"张小明".equals(((StudentEntity.StudentListBean) shown.get(position)).getName())) position++;
        assertEquals("张小明", text(row(list, position), R.id.tv_name));
        tap(row(list, position));
        // Tapping the row only records the intent. The student travels in it as a serialized
        // StudentListBean under StudentEntity, and the details page is then started from that same
        // intent.
        Intent open = nextStarted();
        assertEquals(StudentDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("st1", ((StudentEntity.StudentListBean) open.getSerializableExtra("StudentEntity")).getUserId());

        StudentDetailsActivity details = start(StudentDetailsActivity.class, open);
        RecyclerView cards = details.findViewById(R.id.recyclerView);
        waitFor(() -> cards.getAdapter().getItemCount() == 2);
        assertEquals("张小明", text(details.findViewById(android.R.id.content), R.id.tv_name));
        assertEquals("48课时卡", text(row(cards, 0), R.id.tv_card_name));
        // Card rows here show dashed dates. A card without a start date shows 暂不开卡 instead of its
        // dates.
        assertEquals("2024-01-01 - 2099-12-31", text(row(cards, 0), R.id.tv_card_date));
        assertEquals("暂不开卡", text(row(cards, 1), R.id.tv_card_date));

        click(details, R.id.tv_card_list);
        Intent cardList = nextStarted();
        assertEquals(StudentCardListActivity.class.getName(), cardList.getComponent().getClassName());
        // The card list screen receives the already loaded cards, both of them, in the intent's
        // list extra.
        assertEquals(2, ((List<?>) cardList.getSerializableExtra("list")).size());
        click(details, R.id.tv_add_card);
        Intent add = nextStarted();
        assertEquals(StudentAddSetmealActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("st1", add.getStringExtra("UserId"));
    }

    /**
     * Student st2 starts with one card. The card list is opened before the form, so it is still
     * live when the card is saved and must pick the card up by itself.
     */
    @Test
    public void cardAddedWithAStartDateAndValidDaysJoinsTheCardList() throws Exception {
        login();
        StudentDetailsActivity details = details("st2", 1);
        click(details, R.id.tv_card_list);
        StudentCardListActivity cardList = start(StudentCardListActivity.class, nextStarted());
        click(details, R.id.tv_add_card);
        StudentAddSetmealActivity form = start(StudentAddSetmealActivity.class, nextStarted());

        // An empty form is refused first for its missing price.
        click(form, R.id.tv_submit);
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        click(form, R.id.tv_classHour);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_hours)).setText("30");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        click(form, R.id.tv_start_date);
        pickDate(R.id.dpv_custom_1, LocalDate.of(YEAR, 3, 1));
        confirmDate();
        type(form, R.id.et_validDays, "30");
        // Valid days count the start day: 1 March with 30 days ends on 30 March.
        assertEquals(YEAR + "-03-30", text(form.findViewById(android.R.id.content), R.id.tv_effective_date));
        type(form, R.id.et_price, "3000");
        click(form, R.id.tv_courseType);
        pick("单一课程");
        click(form, R.id.tv_submit);
        waitForToast("添加套餐卡成功");
        assertTrue(form.isFinishing());

        // The new card is the second of st2's cards in the store, after the one the student
        // already had.
        JsonObject card = backend.store.where("card", "studentId", "st2").get(1);
        assertEquals(YEAR + "-03-01", card.get("startDate").getAsString());
        assertEquals(YEAR + "-03-30", card.get("endDate").getAsString());
        assertEquals("30课时卡", card.get("cardName").getAsString());
        // Choosing 单一课程 stores cardCourseType 1.
        assertEquals("1", card.get("cardCourseType").getAsString());
        assertEquals("3000", card.get("price").getAsString());
        RecyclerView cards = cardList.findViewById(R.id.recyclerView);
        waitFor(() -> cards.getAdapter().getItemCount() == 2);
        assertEquals("30课时卡", text(row(cards, 1), R.id.tv_card_name));
    }

    /**
     * A start date alone is refused for the missing valid days. rb_type_1 switches the form to an
     * end date instead, which must come after the start. Hiding the date block with v_show_del
     * saves the card with no startDate, and with no hours chosen it is named 不限课时卡.
     */
    @Test
    public void newCardChecksItsEndAndMayWaitToOpen() throws Exception {
        login();
        StudentDetailsActivity details = details("st3", 1);
        click(details, R.id.tv_add_card);
        StudentAddSetmealActivity form = start(StudentAddSetmealActivity.class, nextStarted());
        type(form, R.id.et_price, "800");
        click(form, R.id.tv_start_date);
        pickDate(R.id.dpv_custom_1, LocalDate.of(YEAR, 5, 10));
        confirmDate();
        click(form, R.id.tv_submit);
        assertEquals("请填写有效时长", ShadowToast.getTextOfLatestToast());
        click(form, R.id.rb_type_1);
        click(form, R.id.tv_submit);
        assertEquals("请选择失效日期", ShadowToast.getTextOfLatestToast());
        click(form, R.id.tv_end_date);
        pickDate(R.id.dpv_custom_1, LocalDate.of(YEAR, 5, 1));
        confirmDate();
        // An end date before the start is rejected as soon as it is confirmed.
        assertEquals("失效时间必须大于生效时间", ShadowToast.getTextOfLatestToast());
        click(form, R.id.tv_end_date);
        pickDate(R.id.dpv_custom_1, LocalDate.of(YEAR, 5, 19));
        confirmDate();
        // 10 to 19 May counts both ends, giving 10 days.
        assertEquals("10天", text(form.findViewById(android.R.id.content), R.id.tv_effective_date));

        click(form, R.id.v_show_del);
        assertEquals(View.GONE, form.findViewById(R.id.ll_card_data).getVisibility());
        click(form, R.id.tv_submit);
        waitForToast("添加套餐卡成功");
        JsonObject card = backend.store.where("card", "studentId", "st3").get(1);
        assertFalse(card.has("startDate"));
        assertEquals("不限课时卡", card.get("cardName").getAsString());
        waitFor(() -> ((RecyclerView) details.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
    }
}
