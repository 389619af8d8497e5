/*
 * Request body for creating a teacher, filled one setter at a time; TeacheEditQo extends it and
 * adds the teacher id and deleteSure. Every value is a String except the course id list, so
 * salary, royalty rate, price and fees all travel as text. Mobile is the only field with a getter.
 * Outside code can read the others only by reflection, for example when the request is serialized.
 */
package vip.uptime.b.app.modules.teacher.model.entity.qo;

import java.util.List;

/**
 * A new teacher (birthday in epoch milliseconds), the ids of the courses they teach and their hour
 * price; twiceSure "1" with smsCode confirms a mobile the store already holds.
 */
public class TeacheAddQo {
    /**
     * No default value: it stays null unless setCompanyId is called, because nothing in this class
     * reads the store id itself.
     */
    private String companyId;
    private String name;
    private String mobile;
    private String area;
    private String sex;
    /**
     * Set as a string of epoch milliseconds, so the caller converts the picked date before calling
     * setBirthday.
     */
    private String birthday;
    private String emergencyPhone;
    private String workType;
    private String basicSalary;
    private String royaltyRatePercent;
    private String remarks;
    /**
     * setCourseIdList stores the caller's list reference without copying it, so later changes to
     * that list also show in this request.
     */
    private List<String> courseIdList;
    private String hourPrice;
    private String advanced;
    private String classPersonNum;
    private String incrementFee;
    private String incrementMax;
    /**
     * Stays null on a plain submit; only a resubmit after the repeat prompt gives it and smsCode a
     * value.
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
     * The single getter, so mobile is the one value other code can read back from a built request
     * without reflection.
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

    public void setCourseIdList(List<String> courseIdList) {
        this.courseIdList = courseIdList;
    }

    public void setHourPrice(String hourPrice) {
        this.hourPrice = hourPrice;
    }

    public void setAdvanced(String advanced) {
        this.advanced = advanced;
    }

    public void setClassPersonNum(String classPersonNum) {
        this.classPersonNum = classPersonNum;
    }

    public void setIncrementFee(String incrementFee) {
        this.incrementFee = incrementFee;
    }

    public void setIncrementMax(String incrementMax) {
        this.incrementMax = incrementMax;
    }

    public void setTwiceSure(String twiceSure) {
        this.twiceSure = twiceSure;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
