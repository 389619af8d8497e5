package vip.uptime.b.app.modules.course;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.b.app.AppTestCase;

/**
 * Starts screens (destroyed after each test, so none stays subscribed to the next test's events)
 * and taps on list rows and on the dialogs the screens of courses, classes and cards open.
 */
public abstract class ScreenTestCase extends AppTestCase {
    private final List<ActivityController<?>> started = new ArrayList<>();

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(0, controller);
        return controller.get();
    }

    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
    }

    /** The row of a list, scrolled to and laid out. */
    public static View row(final RecyclerView list, final int position) throws Exception {
        list.scrollToPosition(position);
        AppTestCase.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The AlertDialog showing last, other than the one given (progress dialogs aside), waited for. */
    public static AlertDialog alert(final Dialog previous) throws Exception {
        final AlertDialog[] found = new AlertDialog[1];
        AppTestCase.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof AlertDialog && dialog != previous && dialog.isShowing()) found[0] = (AlertDialog) dialog;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The titles a list dialog offers. */
    public static List<String> items(AlertDialog dialog) {
        List<String> items = new ArrayList<>();
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) items.add(String.valueOf(list.getAdapter().getItem(i)));
        return items;
    }

    /** Picks the item with this title in the latest list dialog. */
    public static void pick(String title) throws Exception {
        AlertDialog dialog = alert(null);
        int position = items(dialog).indexOf(title);
        assertTrue(title + " in " + items(dialog), position >= 0);
        dialog.getListView().performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a button of the latest AlertDialog. */
    public static AlertDialog press(int which) throws Exception {
        AlertDialog dialog = alert(null);
        tap(dialog.getButton(which));
        return dialog;
    }
}
