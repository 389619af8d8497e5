package vip.uptime.b.app.modules.timetable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import vip.uptime.b.app.AppTestCase;
import vip.uptime.core.utils.DateUtils;

/** Helpers for the timetable's screens: the screen started next, rows of lists, list dialogs, dates. */
public abstract class TimetableTestCase extends AppTestCase {
    /** The screen the app started next, which must be of this class, set up. */
    public static <T extends Activity> T open(Class<T> screen) throws Exception {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Waits until the list holds this many rows. */
    public static void waitForRows(Activity activity, int id, int count) throws Exception {
        waitFor(() -> list(activity, id).getAdapter().getItemCount() == count);
    }

    /** The row at the position, laid out. */
    public static View row(Activity activity, int id, int position) {
        RecyclerView list = list(activity, id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the item of the list dialog showing last. */
    public static void choose(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the dialog showing last. */
    public static void confirm() {
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The date so many days after this week's Monday, "yyyy-MM-dd". */
    public static String thisWeek(int days) {
        return DateUtils.getString(DateUtils.addDays(DateUtils.getMonday(new Date()), days), "yyyy-MM-dd");
    }

    /** A lesson of 钢琴一班 (钢琴, 刘老师) in the store, as the backend keeps it. */
    public JsonObject lesson(String date, String start, String end, String classroomId) {
        JsonObject lesson = backend.store.find("schedule", "A16").deepCopy();
        lesson.remove("paikeId");
        lesson.addProperty("scheduDate", date);
        lesson.addProperty("startTime", start);
        lesson.addProperty("endTime", end);
        lesson.addProperty("classroomId", classroomId);
        return backend.store.insert("schedule", lesson);
    }
}
