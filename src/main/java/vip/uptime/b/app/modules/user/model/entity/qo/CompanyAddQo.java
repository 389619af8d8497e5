/*
 * A request object for adding a store, with the store name, a note, and the owner's name and
 * mobile. For the second confirmation it also carries twiceSure and the SMS code. Only companyName
 * and userMobile have getters; the other fields have setters only.
 */
package vip.uptime.b.app.modules.user.model.entity.qo;

import java.io.Serializable;

/** A new store; twiceSure "1" with the SMS code confirms a store the backend already holds. */
public class CompanyAddQo implements Serializable {
    private String companyName;
    /**
     * Free-text note, set through setRemaks.
     */
    private String remaks;
    private String userName;
    private String userMobile;
    /**
     * Holds "1" when the backend's duplicate-store prompt is being confirmed.
     */
    private String twiceSure;
    private String smsCode;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setRemaks(String remaks) {
        this.remaks = remaks;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setTwiceSure(String twiceSure) {
        this.twiceSure = twiceSure;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
