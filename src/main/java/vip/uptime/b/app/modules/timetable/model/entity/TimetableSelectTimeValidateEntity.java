package vip.uptime.b.app.modules.timetable.model.entity;

/** The dates of the first and the last lesson that the picked slots give. */
public class TimetableSelectTimeValidateEntity {
    private String startDate;
    private String endDate;

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
