/*
 * Carries one enrolment from the form to the enrol request and then, as an Intent extra, on to the
 * success screen. Being Serializable is what lets it travel through putExtra and
 * getSerializableExtra. Setters fill the request; the getters cover what the success screen and
 * the repeat prompt read back. Every field is a String, so amounts, counts, dates and flags all
 * travel as text, and an unset field stays null.
 */
package vip.uptime.b.app.modules.enroll.model.entity.qo;

import java.io.Serializable;

/**
 * An enrolment: the student (name, mobile with its area code, sex, birthday in milliseconds, ...), the card
 * (cardId is the setmeal's id; startDate in milliseconds and data as y-M-d), what is paid and how, and on the
 * resubmit for a held mobile twiceSure "1" with the SMS code. The names ride along for the success screen.
 */
public class EnrollAddQo implements Serializable {
    /**
     * The four ids below pick the setmeal, class, course and discount. Each has a matching name
     * field further down for display.
     */
    private String cardId;
    private String classId;
    private String courseId;
    private String discountId;
    /**
     * Code of the payment method; payTypeName carries the label printed in brackets after the
     * amount.
     */
    private String payType;
    /**
     * The store the enrolment belongs to.
     */
    private String companyId;
    private String emergencyPhone;
    private String mobile;
    private String name;
    private String remarks;
    private String sex;
    /**
     * Area code that goes with mobile.
     */
    private String area;
    /**
     * The number of clocks entered on the form, kept as text.
     */
    private String clockCount;
    private String startDate;
    private String data;
    private String birthday;
    /**
     * Amount actually paid, as entered. The success screen prints it unchanged.
     */
    private String totalPay;
    private String userId;
    /**
     * These name fields mirror the labels of the picked ids, and the success screen prints them as
     * they are.
     */
    private String cardName;
    private String className;
    private String courseName;
    private String discountName;
    private String payTypeName;
    /**
     * Where the student came from, as picked on the form.
     */
    private String dataFrom;
    private String twiceSure;
    private String smsCode;

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    /**
     * Read back by the success screen's summary.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setClockCount(String clockCount) {
        this.clockCount = clockCount;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Printed by the success screen as the effective time.
     */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Printed by the success screen followed by payTypeName in brackets.
     */
    public String getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(String totalPay) {
        this.totalPay = totalPay;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }

    public void setTwiceSure(String twiceSure) {
        this.twiceSure = twiceSure;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
