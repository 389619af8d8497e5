package vip.uptime.b.app.modules.setmeal.model.entity.qo;

/** The setmeal's id with all its fields as they are now. */
public class EditSetmealQo extends AddSetmealQo {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
