/*
 * Static helpers for toasts, starting activities, fullscreen windows, MD5 text, dp to pixel
 * conversion and screen width. ACTIVITIES, filled by BaseApplication, lets killAll finish every
 * live screen. Toasts and activity starts are routed through runOnMain, so they can be called from
 * background threads.
 */
package vip.uptime.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.Toast;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class AppUtils {
    /** The activities alive now, kept by BaseApplication. */
    public static final List<Activity> ACTIVITIES = new ArrayList<>();

    public static void makeText(final Context context, final String text) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // The application context is used so that the toast doesn't hold the calling
                // activity.
                Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void makeText(Context context, int stringId) {
        makeText(context, context.getString(stringId));
    }

    public static void startActivity(Context context, Class<?> activityClass) {
        startActivity(context, new Intent(context, activityClass));
    }

    public static void startActivity(final Context context, final Intent intent) {
        // Android needs a new task to start an activity from a context that isn't an activity,
        // such as the application.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                context.startActivity(intent);
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        // On the main thread the work runs at once; from any other thread it is posted to the main
        // looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static String encodeToMD5(String text) {
        try {
            // getBytes uses the platform's default charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            // The signum of 1 makes the digest positive, and %032x pads it to 32 hex digits with
            // leading zeros.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Finishes every activity that is alive. */
    public static void killAll() {
        // The loop runs over a copy, so removals from ACTIVITIES by onActivityDestroyed can't
        // disturb it.
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            activity.finish();
        }
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 rounds to the nearest pixel. Example: 3dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
