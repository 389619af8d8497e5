/*
 * The add fields plus the id of the discount being changed.
 */
package vip.uptime.b.app.modules.preferential.model.entity.qo;

public class EditPreferentialQo extends AddPreferentialQo {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
