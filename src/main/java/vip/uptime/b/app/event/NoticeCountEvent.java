/*
 * Holds one NoticeCountEntity, set in the constructor and read back unchanged through
 * getNoticeCount.
 */
package vip.uptime.b.app.event;

import vip.uptime.b.app.modules.welcome.model.entity.NoticeCountEntity;

public class NoticeCountEvent {
    private final NoticeCountEntity noticeCount;

    public NoticeCountEvent(NoticeCountEntity noticeCount) {
        this.noticeCount = noticeCount;
    }

    public NoticeCountEntity getNoticeCount() {
        return noticeCount;
    }
}
