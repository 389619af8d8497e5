package vip.uptime.b.app.modules.student;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zyyoona7.picker.DatePickerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.course.ScreenTestCase;
import vip.uptime.b.app.modules.student.model.entity.StudentEntity;
import vip.uptime.b.app.modules.student.ui.activity.StudentCardListActivity;
import vip.uptime.b.app.modules.student.ui.activity.StudentDetailsActivity;
import vip.uptime.b.app.modules.student.ui.activity.StudentSetmealDetailsActivity;

/** Opens a student's page and their cards' pages through the screens; picks dates. */
public abstract class StudentTestCase extends ScreenTestCase {
    static final int YEAR = LocalDate.now().getYear();

    /** Picks the date on the picker of the date dialog showing now, and confirms. */
    static void pickDate(int picker, LocalDate date) {
        DatePickerView view = ShadowDialog.getLatestDialog().findViewById(picker);
        view.setSelectedYear(date.getYear());
        view.setSelectedMonth(date.getMonthValue());
        view.setSelectedDay(date.getDayOfMonth());
    }

    static void confirmDate() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
    }

    /** The student's page, loaded. */
    StudentDetailsActivity details(String userId, int cards) throws Exception {
        StudentEntity.StudentListBean student = new StudentEntity.StudentListBean();
        student.setUserId(userId);
        StudentDetailsActivity details = start(StudentDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudentDetailsActivity.class).putExtra("StudentEntity", student));
        RecyclerView list = details.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == cards);
        return details;
    }

    /** A card's page, opened from the student's card list, with its courses loaded. */
    StudentSetmealDetailsActivity cardPage(String userId, int cards, int card, int courses) throws Exception {
        click(details(userId, cards), R.id.tv_card_list);
        StudentCardListActivity cardList = start(StudentCardListActivity.class, nextStarted());
        tap(row(cardList.findViewById(R.id.recyclerView), card));
        StudentSetmealDetailsActivity page = start(StudentSetmealDetailsActivity.class, nextStarted());
        RecyclerView list = page.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == Math.max(courses, 1) && list.getChildCount() > 0);
        // The store's courses (for the add / change pickers) come in their own reply.
        Field courseList = StudentSetmealDetailsActivity.class.getDeclaredField("courseList");
        courseList.setAccessible(true);
        waitFor(() -> !((List<?>) courseList.get(page)).isEmpty());
        return page;
    }
}
