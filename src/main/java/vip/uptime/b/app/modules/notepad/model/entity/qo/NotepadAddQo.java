/*
 * Setters only: the caller fills the object, and NotepadApi.saveRecord sends it as the record/add
 * body.
 */
package vip.uptime.b.app.modules.notepad.model.entity.qo;

/** A follow-up record to save: the id only when it updates one. */
public class NotepadAddQo {
    private String id;
    private String companyId;
    private String userId;
    private String contactWay;
    private String remarks;
    /**
     * NotepadRecordEntity holds remindDate as a long, but here it is a String, so any conversion
     * from a long happens in the caller before this setter.
     */
    private String remindDate;
    private String remindText;

    public void setId(String id) {
        this.id = id;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRemindDate(String remindDate) {
        this.remindDate = remindDate;
    }

    public void setRemindText(String remindText) {
        this.remindText = remindText;
    }
}
