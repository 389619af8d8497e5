/*
 * Drives the screen that lists a class's students in a current tab and an expired tab, and checks
 * batch moves and removals against the backend store. Each test opens the screen for class B11 and
 * waits for the first tab title. It then switches batch mode on, checks rows on the current page
 * and follows the chain of dialogs: a list of target classes, a confirmation and, for a class of
 * another course, a tips dialog. Finally it reads the classStudent rows back from the store.
 */
package vip.uptime.b.app.modules.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.student.ui.activity.ClassStudentSelectActivity;

public class ClassStudentSelectTest extends ScreenTestCase {
    /**
     * Set by open(); every helper below reads it, so open() must run first.
     */
    private ClassStudentSelectActivity screen;

    private void open() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassStudentSelectActivity.class)
                .putExtra("classId", "B11").putExtra("className", "小提琴初级班");
        screen = start(ClassStudentSelectActivity.class, intent);
        // The tab title shows a count only after the students have loaded, so waiting for its
        // prefix keeps later assertions from reading an empty list.
        waitFor(() -> tab(0).startsWith("在读学员（"));
    }

    private String tab(int position) {
        return ((TextView) ((SmartTabLayout) screen.findViewById(R.id.viewpager_tab)).getTabAt(position)).getText().toString();
    }

    /** The students list of page 0 (current) or 1 (expired). */
    private RecyclerView page(int position) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        return ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(position).getView().findViewById(R.id.recyclerView);
    }

    private String classOf(String rowId) {
        // If the row has no classId property this gives null, which is how a removed student looks
        // in the store: the row stays and only its class link goes.
        return backend.store.find("classStudent", rowId).has("classId") ? backend.store.find("classStudent", rowId).get("classId").getAsString() : null;
    }

    /** Batch mode on, the rows of page 0 checked, then 调班 or 移除. */
    private void batch(int button, int... rows) throws Exception {
        // This button toggles batch mode, so calling batch while batch mode is already on would
        // turn it off instead.
        click(screen, R.id.tv_operation);
        for (int position : rows) tap(row(page(0), position));
        // The change and remove buttons are searched from the list's parent view, not from the
        // whole screen.
        tap(((View) page(0).getParent()).findViewById(button));
    }

    @Test
    public void tabsCountCurrentAndExpiredAndBatchMovesToAnotherCourseAfterItsTips() throws Exception {
        open();
        // The seed data for B11 has two current students and one expired student, three in all.
        assertEquals("在读学员（2）", tab(0));
        assertEquals("过期学员（1）", tab(1));
        assertEquals("全部学员（3）", ((TextView) screen.findViewById(R.id.tv_all_student_count)).getText().toString());
        assertEquals("王芳", ((TextView) row(page(1), 0).findViewById(R.id.tv_name)).getText().toString());

        batch(R.id.tv_change, 0, 1);
        // The targets include other classes of the same course and classes of other courses, but
        // never the class the students are in.
        assertTrue(items(alert(null)).containsAll(Arrays.asList("小提琴 小提琴提高班", "国画 国画一班")));
        assertFalse(items(alert(null)).contains("小提琴 小提琴初级班"));
        pick("国画 国画一班");
        AlertDialog confirm = alert(null);
        // The message names the first checked student plus the count: two checked rows gives
        // 张小明等2人. The trailing space belongs to the expected text.
        assertEquals("确认将张小明等2人换至国画 国画一班吗？ ", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        press(AlertDialog.BUTTON_POSITIVE);
        AlertDialog tips = alert(confirm);
        assertTrue(((TextView) tips.findViewById(android.R.id.message)).getText().toString().contains("调班后学员将改学「国画」"));
        // Nothing has moved yet, because the move is sent only after the tips are accepted.
        assertEquals("B11", classOf("B201"));

        press(AlertDialog.BUTTON_POSITIVE);
        waitForToast("调班成功");
        waitFor(() -> "在读学员（0）".equals(tab(0)));
        assertEquals("B21", classOf("B201"));
        assertEquals("B21", classOf("B202"));
        // A move across courses changes courseId as well as classId, so B202 now belongs to course
        // B2.
        assertEquals("B2", backend.store.find("classStudent", "B202").get("courseId").getAsString());
        // Of the three, only the expired student stays in B11.
        assertEquals(1, backend.store.where("classStudent", "classId", "B11").size());
        // A successful move ends batch mode and restores the button's label.
        assertEquals("批量操作", ((TextView) screen.findViewById(R.id.tv_operation)).getText().toString());
    }

    @Test
    public void batchRemovesAStudentFromTheClass() throws Exception {
        open();
        batch(R.id.tv_remove, 0);
        AlertDialog confirm = alert(null);
        assertEquals("确认将张小明从小提琴初级班移除吗？ ", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        press(AlertDialog.BUTTON_POSITIVE);
        waitForToast("移除成功");
        waitFor(() -> "在读学员（1）".equals(tab(0)));
        // Removal clears the class link but keeps the row and its courseId.
        assertEquals(null, classOf("B201"));
        assertEquals("B1", backend.store.find("classStudent", "B201").get("courseId").getAsString());
        assertEquals("B11", classOf("B202"));
    }

    @Test
    public void movesWithinTheCourseGoStraightAndCancelledTipsMoveNothing() throws Exception {
        open();
        click(screen, R.id.tv_operation);
        assertEquals(View.VISIBLE, row(page(0), 0).findViewById(R.id.cb_select).getVisibility());
        tap(((View) page(0).getParent()).findViewById(R.id.tv_change));
        // Pressing change with nothing checked gives this toast instead of a dialog.
        assertEquals("请选择学员", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.tv_operation);
        assertEquals(View.GONE, row(page(0), 0).findViewById(R.id.cb_select).getVisibility());

        batch(R.id.tv_change, 1);
        assertTrue(((CheckBox) row(page(0), 1).findViewById(R.id.cb_select)).isChecked());
        pick("国画 国画一班");
        // A class of another course still brings the tips. Declining them leaves B202 in B11.
        AlertDialog confirm = press(AlertDialog.BUTTON_POSITIVE);
        tap(alert(confirm).getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("B11", classOf("B202"));

        // Batch mode and the checked row survive the cancelled tips, so change can be pressed
        // again without checking the row again.
        tap(((View) page(0).getParent()).findViewById(R.id.tv_change));
        pick("小提琴 小提琴提高班");
        // A class in the same course skips the tips: one confirmation, then the move.
        press(AlertDialog.BUTTON_POSITIVE);
        waitForToast("调班成功");
        assertEquals("B12", classOf("B202"));
    }
}
