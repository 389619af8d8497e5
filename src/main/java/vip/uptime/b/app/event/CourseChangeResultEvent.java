package vip.uptime.b.app.event;

/** A lesson was changed: the id and date of the lesson that now stands (null keeps the current ones). */
public class CourseChangeResultEvent {
    private final String scheduleId;
    private final String scheduleDate;

    public CourseChangeResultEvent(String scheduleId, String scheduleDate) {
        this.scheduleId = scheduleId;
        this.scheduleDate = scheduleDate;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }
}
