/*
 * Body of editStudentSetmeal, built through setters only. SetmealEditPresenter sends it and, after
 * the reply, hands this very object to onSaveSuccess, so any later change to it is seen by the
 * view too.
 */
package vip.uptime.b.app.modules.setmeal.model.entity.qo;

/** A student's card as edited: hours (null: unlimited), dates, end type, valid days, course type, the amount paid. */
public class StudentEditSetmealQo {
    private String stuGroupId;
    private String companyId;
    private String cardTotalFrequency;
    private String startDate;
    private String endDate;
    private String endType;
    private String cardValidDays;
    private String courseType;
    /**
     * Every field is a String, dates and amounts included. No setter parses or checks its value,
     * so the caller must format the values before setting them.
     */
    private String totalPay;

    public void setStuGroupId(String stuGroupId) {
        this.stuGroupId = stuGroupId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCardTotalFrequency(String cardTotalFrequency) {
        this.cardTotalFrequency = cardTotalFrequency;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndType(String endType) {
        this.endType = endType;
    }

    public void setCardValidDays(String cardValidDays) {
        this.cardValidDays = cardValidDays;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setTotalPay(String totalPay) {
        this.totalPay = totalPay;
    }
}
