/*
 * Body for preferential/add and the base of the edit body; type and discountValue use the codes
 * PreferentialEntity describes, and every field stays a String.
 */
package vip.uptime.b.app.modules.preferential.model.entity.qo;

public class AddPreferentialQo {
    private String name;
    private String type;
    private String discountValue;
    private String companyId;

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
