/*
 * Reads the saved user back from device storage and answers two access questions: admin status
 * from that user, and reserve viewing from a permission string.
 */
package vip.uptime.b.app.modules.user.model.entity;

import android.content.Context;

import vip.uptime.b.app.utils.AuthenticationUtils;
import vip.uptime.core.utils.DataHelper;

public class UserHelper {
    public static UserEntity getUser(Context context) {
        // Returns whatever is stored under the key that LoginPresenter writes the user to.
        return (UserEntity) DataHelper.getDeviceData(context, "KEY_USER_BEAN");
    }

    public static boolean isOfficeAdmin(Context context) {
        UserEntity user = getUser(context);
        // A missing user counts as not an admin.
        return user != null && user.isOfficeAdmin();
    }

    public static boolean haveReservePermission(Context context) {
        // The context is not used; the answer rests on the permission string alone.
        return AuthenticationUtils.hasPermission("app:reserve:view");
    }
}
