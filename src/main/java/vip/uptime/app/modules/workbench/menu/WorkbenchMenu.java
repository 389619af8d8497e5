/*
 * A static catalogue of ten workbench menu items, each tied to a permission string, split into a
 * primary group of four and a secondary group of six, plus a combined list of all ten. Each getter
 * clears its matching "visible" list and refills it with the items for which
 * AuthenticationUtils.hasPermission returns true. The getters return that shared static list
 * itself, so a later call to the same getter clears and refills the list an earlier caller still
 * holds.
 */
package vip.uptime.app.modules.workbench.menu;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.workbench.model.entity.MenuItemEntity;
import vip.uptime.b.app.utils.AuthenticationUtils;

public class WorkbenchMenu {

    /**
     * Master lists filled once in the static block and never changed afterwards; only the getters
     * read them.
     */
    private static List<MenuItemEntity> allMenuItems = new ArrayList<MenuItemEntity>();
    private static List<MenuItemEntity> primaryMenuItems = new ArrayList<MenuItemEntity>();
    private static List<MenuItemEntity> secondaryMenuItems = new ArrayList<MenuItemEntity>();

    /**
     * Reusable output lists, one per getter; their contents are only valid until the next call of
     * the same getter.
     */
    private static List<MenuItemEntity> allVisibleMenuItems = new ArrayList<MenuItemEntity>();
    private static List<MenuItemEntity> primaryVisibleMenuItems = new ArrayList<MenuItemEntity>();
    private static List<MenuItemEntity> secondaryVisibleMenuItems = new ArrayList<MenuItemEntity>();

    static {
        primaryMenuItems.add(new MenuItemEntity(1, R.drawable.bg_work_1, "排课", "", "app:paike:view"));
        primaryMenuItems.add(new MenuItemEntity(2, R.drawable.bg_work_2, "财务", "", "app:financial:view"));
        primaryMenuItems.add(new MenuItemEntity(3, R.drawable.bg_work_3, "老师", "", "app:teacher:view"));
        primaryMenuItems.add(new MenuItemEntity(4, R.drawable.bg_work_4, "员工", "", "app:employee:view"));

        secondaryMenuItems.add(new MenuItemEntity(5, R.drawable.bg_work_5, "课程", "", "app:course:view"));
        secondaryMenuItems.add(new MenuItemEntity(6, R.drawable.bg_work_6, "套餐", "", "app:card:view"));
        secondaryMenuItems.add(new MenuItemEntity(7, R.drawable.bg_work_7, "优惠", "", "app:discount:view"));
        secondaryMenuItems.add(new MenuItemEntity(8, R.drawable.bg_work_8, "教室", "", "app:classroom:view"));
        secondaryMenuItems.add(new MenuItemEntity(9, R.drawable.bg_work_9, "C端App", "", "app:capp:view"));
        secondaryMenuItems.add(new MenuItemEntity(10, R.drawable.bg_work_10, "视频仓库", "", "app:video:view"));

        // The combined list gets its own new entities with the same ids, icons, labels and
        // permissions as the two groups, so its items are equal in content but are not the same
        // objects as those in primaryMenuItems or secondaryMenuItems.
        allMenuItems.add(new MenuItemEntity(1, R.drawable.bg_work_1, "排课", "", "app:paike:view"));
        allMenuItems.add(new MenuItemEntity(2, R.drawable.bg_work_2, "财务", "", "app:financial:view"));
        allMenuItems.add(new MenuItemEntity(3, R.drawable.bg_work_3, "老师", "", "app:teacher:view"));
        allMenuItems.add(new MenuItemEntity(4, R.drawable.bg_work_4, "员工", "", "app:employee:view"));

        allMenuItems.add(new MenuItemEntity(5, R.drawable.bg_work_5, "课程", "", "app:course:view"));
        allMenuItems.add(new MenuItemEntity(6, R.drawable.bg_work_6, "套餐", "", "app:card:view"));
        allMenuItems.add(new MenuItemEntity(7, R.drawable.bg_work_7, "优惠", "", "app:discount:view"));
        allMenuItems.add(new MenuItemEntity(8, R.drawable.bg_work_8, "教室", "", "app:classroom:view"));
        allMenuItems.add(new MenuItemEntity(9, R.drawable.bg_work_9, "C端App", "", "app:capp:view"));
        allMenuItems.add(new MenuItemEntity(10, R.drawable.bg_work_10, "视频仓库", "", "app:video:view"));

    }

    public static List<MenuItemEntity> getPrimaryMenu() {
        // Clearing first keeps repeated calls from stacking duplicates; for example, two calls
        // without it would return eight primary items for a user allowed all four.
        primaryVisibleMenuItems.clear();
        for (MenuItemEntity menuEntity : primaryMenuItems) {
            // The permission is checked again on every call, so a change in the user's permissions
            // shows up the next time the menu is built.
            if (AuthenticationUtils.hasPermission(menuEntity.getPermission())) {
                primaryVisibleMenuItems.add(menuEntity);
            }
        }
        // Returns the shared static list, not a copy; if no item passes the check, it is empty,
        // never null.
        return primaryVisibleMenuItems;
    }

    public static List<MenuItemEntity> getSecondaryMenu() {
        secondaryVisibleMenuItems.clear();
        for (MenuItemEntity menuEntity : secondaryMenuItems) {
            if (AuthenticationUtils.hasPermission(menuEntity.getPermission())) {
                secondaryVisibleMenuItems.add(menuEntity);
            }
        }

        return secondaryVisibleMenuItems;
    }

    public static List<MenuItemEntity> getAllMenu() {
        allVisibleMenuItems.clear();
        for (MenuItemEntity menuEntity : allMenuItems) {
            if (AuthenticationUtils.hasPermission(menuEntity.getPermission())) {
                allVisibleMenuItems.add(menuEntity);
            }
        }
        return allVisibleMenuItems;
    }
}
