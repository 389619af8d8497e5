package vip.uptime.b.app.modules.notepad.model.entity;

import java.io.Serializable;

/** A follow-up record as the record list gives it: the student followed, the way of contact (its label) and the reminder. */
public class NotepadRecordEntity implements Serializable {
    private String recordId;
    private String reFollowUserId;
    private String reFollowUserName;
    private String contactWay;
    private String remarks;
    private long remindDate;
    private String remindText;
    private String createDate;

    public String getRecordId() {
        return recordId;
    }

    public String getReFollowUserId() {
        return reFollowUserId;
    }

    public String getReFollowUserName() {
        return reFollowUserName;
    }

    public String getContactWay() {
        return contactWay;
    }

    public String getRemarks() {
        return remarks;
    }

    public long getRemindDate() {
        return remindDate;
    }

    public String getRemindText() {
        return remindText;
    }

    public String getCreateDate() {
        return createDate;
    }
}
