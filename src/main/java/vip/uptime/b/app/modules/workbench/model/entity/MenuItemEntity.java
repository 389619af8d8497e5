package vip.uptime.b.app.modules.workbench.model.entity;

/** An item of the workbench: its id, picture, title, a description and the permission that shows it. */
public class MenuItemEntity {
    private final int id;
    private final int drawable;
    private final String title;
    private final String description;
    private final String permission;

    public MenuItemEntity(int id, int drawable, String title, String description, String permission) {
        this.id = id;
        this.drawable = drawable;
        this.title = title;
        this.description = description;
        this.permission = permission;
    }

    public int getId() {
        return id;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getTitle() {
        return title;
    }

    public String getPermission() {
        return permission;
    }
}
