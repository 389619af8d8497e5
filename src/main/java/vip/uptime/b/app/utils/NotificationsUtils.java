/*
 * Prompts the user to turn on the app's notifications when they are off. The dialog's confirm
 * button opens the system notification settings page for this package.
 */
package vip.uptime.b.app.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AlertDialog;

public class NotificationsUtils {
    /** When the app's notifications are off, offers to open their settings. */
    public static void requestPermission(final Activity activity) {
        // Returns at once when notifications are already enabled, so calling this on every start
        // shows nothing in the usual case.
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) return;
        // The cancel button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(activity).setTitle("温馨提示").setMessage("请打开通知，以便收到上课提醒")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        // EXTRA_APP_PACKAGE tells the settings screen which app's notification
                        // page to open.
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                        activity.startActivity(intent);
                    }
                }).show();
    }
}
