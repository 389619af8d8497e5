package vip.uptime.b.app.modules.timetable.model.entity;

import java.util.Date;

/** A head cell of the week grid: the week control (week1 is its Monday), or a day's weekday and date. */
public class TimetableSelectTimeTitleEntity {
    private final Date week1;
    private final String week;
    private final String date;
    private final boolean today;

    public TimetableSelectTimeTitleEntity(Date week1, String week, String date, boolean today) {
        this.week1 = week1;
        this.week = week;
        this.date = date;
        this.today = today;
    }

    public Date getWeek1() {
        return week1;
    }

    public String getWeek() {
        return week;
    }

    public String getDate() {
        return date;
    }

    public boolean isToday() {
        return today;
    }
}
