package vip.uptime.b.app.modules.welcome.model.entity;

/** The unread counts of the message page: notices, birthdays and leave requests. */
public class NoticeCountEntity {
    private int noticeCount;
    private int birthCount;
    private int leaveCount;

    public int getNoticeCount() {
        return noticeCount;
    }

    public int getBirthCount() {
        return birthCount;
    }

    public int getLeaveCount() {
        return leaveCount;
    }
}
