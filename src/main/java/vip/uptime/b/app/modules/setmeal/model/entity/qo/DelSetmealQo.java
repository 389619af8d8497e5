/*
 * Body of setmeal/delete, holding only the setmeal id, which is fixed at construction.
 */
package vip.uptime.b.app.modules.setmeal.model.entity.qo;

public class DelSetmealQo {
    private final String id;

    public DelSetmealQo(String id) {
        this.id = id;
    }
}
