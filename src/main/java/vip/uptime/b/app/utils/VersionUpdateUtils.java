/*
 * Shows a dialog for a newer app version, titled with its name and holding its release notes.
 * Confirming hands the download URL to whichever app handles ACTION_VIEW for it.
 */
package vip.uptime.b.app.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import vip.uptime.b.app.modules.welcome.model.entity.AppVersionEntity;

public class VersionUpdateUtils {
    /** Tells of the newer version; on confirm opens its download address. */
    public void update(final Activity activity, final AppVersionEntity version) {
        // The instance keeps no state, and the "later" button does nothing but dismiss.
        new AlertDialog.Builder(activity).setTitle("发现新版本 " + version.getAppVersionName())
                .setMessage(version.getContent())
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uri.parse accepts any string; if no installed app can view the result,
                        // startActivity throws ActivityNotFoundException.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getDownloadUrl())));
                    }
                }).show();
    }
}
