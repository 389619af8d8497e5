package vip.uptime.b.app.widget.dialog.single;

import java.io.Serializable;

/** One choice of a NewSingleDialog: its id, its title and what it stands for. */
public class SingleItemEntity implements Serializable {
    private String id;
    private String title;
    private Object obj;

    public SingleItemEntity() {
    }

    public SingleItemEntity(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public SingleItemEntity(String id, String title, Object obj) {
        this(id, title);
        this.obj = obj;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public Object getObj() {
        return obj;
    }
}
