package vip.uptime.b.app.modules.timetable.model.entity;

import java.util.Date;

/** A head cell of the week grid: the week control (weekStart is its Monday), or a day's weekday and date. */
public class TimetableSelectTimeTitleEntity {
    private final Date weekStart;
    private final String week;
    private final String date;
    private final boolean today;

    public TimetableSelectTimeTitleEntity(Date weekStart, String week, String date, boolean today) {
        this.weekStart = weekStart;
        this.week = week;
        this.date = date;
        this.today = today;
    }

    public Date getWeekStart() {
        return weekStart;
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
