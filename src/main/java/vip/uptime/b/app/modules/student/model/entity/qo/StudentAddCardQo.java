/*
 * Carries every field of a new card as a String, filled through setters only.
 * StudentAddSetmealPresenter.addCard passes it unchanged to the model in a single request.
 */
package vip.uptime.b.app.modules.student.model.entity.qo;

/** A new card for a student (userId): price, hours (null: unlimited), start date with end type and valid days, course type. */
public class StudentAddCardQo {
    private String userId;
    private String companyId;
    /**
     * Price, hours and valid days are all Strings, so nothing here checks that they are numbers;
     * whatever the view sets is sent as it is.
     */
    private String price;
    private String totalFrequency;
    private String startDate;
    private String endType;
    private String validDays;
    private String courseType;
    private String remarks;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTotalFrequency(String totalFrequency) {
        this.totalFrequency = totalFrequency;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndType(String endType) {
        this.endType = endType;
    }

    public void setValidDays(String validDays) {
        this.validDays = validDays;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
