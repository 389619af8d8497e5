/*
 * Carries one CompanyAddQo, set in the constructor and read back unchanged.
 */
package vip.uptime.b.app.event;

import vip.uptime.b.app.modules.user.model.entity.qo.CompanyAddQo;

public class AddCompanyEvent {
    private final CompanyAddQo company;

    public AddCompanyEvent(CompanyAddQo company) {
        this.company = company;
    }

    public CompanyAddQo getCompany() {
        return company;
    }
}
