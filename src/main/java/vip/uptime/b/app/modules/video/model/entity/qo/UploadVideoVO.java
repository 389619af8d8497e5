package vip.uptime.b.app.modules.video.model.entity.qo;

import java.io.Serializable;

/** A lesson's video: the lesson it was filmed in and, once uploaded, where it lies in the bucket. */
public class UploadVideoVO implements Serializable {
    private String scheduleId;
    private String courseName;
    private String scheduDate;
    private String videoUrl;

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setScheduDate(String scheduDate) {
        this.scheduDate = scheduDate;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
