/*
 * Body for preferential/enable; besides the id and the new switch state, it carries the store's
 * companyId, which the delete body leaves out.
 */
package vip.uptime.b.app.modules.preferential.model.entity.qo;

/** Switches a discount on (isOn "1") or off ("0"). */
public class EnablePreferentialQo {
    private String id;
    private String isOn;
    private String companyId;

    public void setId(String id) {
        this.id = id;
    }

    public void setIsOn(String isOn) {
        this.isOn = isOn;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
