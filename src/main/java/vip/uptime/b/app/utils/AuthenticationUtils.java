/*
 * Checks a permission string against the user stored by UserHelper in the application.
 */
package vip.uptime.b.app.utils;

import vip.uptime.b.app.modules.user.model.entity.UserEntity;
import vip.uptime.b.app.modules.user.model.entity.UserHelper;
import vip.uptime.core.base.BaseApplication;

/** Whether the stored user holds a permission string. */
public class AuthenticationUtils {
    /**
     * Returns false when no user is stored or the user has no permission collection, so callers
     * need no null checks of their own.
     */
    public static boolean hasPermission(String permission) {
        UserEntity user = UserHelper.getUser(BaseApplication.getInstance());
        return user != null && user.getPermissions() != null && user.getPermissions().contains(permission);
    }
}
