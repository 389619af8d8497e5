/*
 * Body for preferential/delete, naming the discount by id alone.
 */
package vip.uptime.b.app.modules.preferential.model.entity.qo;

public class DelPreferentialQo {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
