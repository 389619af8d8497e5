/*
 * Request body for adding an employee and, through EditEmployeeQo, for editing one. Fields are
 * filled by setters and go out as the serialized body of employee/add or employee/edit.
 */
package vip.uptime.b.app.modules.employee.model.entity.qo;

/** A new employee (birthday in epoch milliseconds); twiceSure "1" with smsCode confirms a mobile the store already holds. */
public class AddEmployeeQo {
    /**
     * The store the employee is added to, matching the companyId other requests send.
     */
    private String companyId;
    private String name;
    private String mobile;
    private String area;
    private String sex;
    private String birthday;
    private String emergencyPhone;
    private String workType;
    private String basicSalary;
    private String royaltyRatePercent;
    private String remarks;
    /**
     * Stays null until a caller sets it. showRepeatTips hands back this same object, so setting
     * twiceSure and smsCode on it reuses every other field for the resubmit.
     */
    private String twiceSure;
    private String smsCode;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The only getter; every other field can be set but not read back through this class.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public void setBasicSalary(String basicSalary) {
        this.basicSalary = basicSalary;
    }

    public void setRoyaltyRatePercent(String royaltyRatePercent) {
        this.royaltyRatePercent = royaltyRatePercent;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTwiceSure(String twiceSure) {
        this.twiceSure = twiceSure;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
