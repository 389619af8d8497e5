package vip.uptime.b.app.modules.timetable.model.entity;

/** One of the store's time slots for lessons, with the colour it shows in. */
public class ScheduleTimeListEntity {
    private String id;
    private String startTime;
    private String endTime;
    private String color;

    public String getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
