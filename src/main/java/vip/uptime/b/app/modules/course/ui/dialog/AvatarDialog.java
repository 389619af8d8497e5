/*
 * Shows the lesson's teacher in a dialog: photo and name. The constructor builds the dialog once;
 * setDetail fills it and showDialog opens it, so setDetail must come first for the photo and name
 * to appear.
 */
package vip.uptime.b.app.modules.course.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import vip.uptime.b.app.R;
import vip.uptime.b.app.config.ImageOptions;
import vip.uptime.b.app.modules.course.model.entity.DaokeDetailEntity;

/** The lesson's teacher: the photo, large, and the name. */
public class AvatarDialog {
    private final Activity activity;
    private final Dialog dialog;

    public AvatarDialog(Activity activity) {
        this.activity = activity;
        // The content view is set here so setDetail can find the photo and name views before the
        // dialog is shown.
        dialog = new Dialog(activity, R.style.ContainerGroupDialogStyle);
        dialog.setContentView(R.layout.dialog_avatar);
    }

    public void setDetail(DaokeDetailEntity detail) {
        // Glide is tied to the activity, and the photo loads asynchronously into the dialog's
        // image view.
        Glide.with(activity).load(detail.getTeacherAvatar()).apply(ImageOptions.detailOptions)
                .into((ImageView) dialog.findViewById(R.id.iv_avatar));
        ((TextView) dialog.findViewById(R.id.tv_name)).setText(detail.getTeacherName());
    }

    public void showDialog() {
        dialog.show();
    }
}
