/*
 * Carries one scheduled course from the full list as the backend sends it, plus a selected flag
 * set on the client. Every count, date and flag is a string, so callers parse or compare the
 * values themselves. The class and both nested types are Serializable, so a whole course with its
 * change log can be serialized in one piece.
 */
package vip.uptime.b.app.modules.timetable.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A scheduled course (the lessons one entry of the form made): names, hours, repeat, weekdays and
 * times, the span of its lessons, the hours taught so far, and its changes by lesson date.
 */
public class TimetableAllListEntity implements Serializable {
    private String id;
    private String courseName;
    private String className;
    private String teacherName;
    private String classRoomName;
    /**
     * totalClock and singleClockCount are strings, not numbers; a caller doing arithmetic must
     * parse them and handle null or non-numeric text.
     */
    private String totalClock;
    private String singleClockCount;
    private String repeatType;
    private String weekDay;
    private String startTime;
    private String endTime;
    private String startDate;
    private String endDate;
    private String clockCount;
    /**
     * isExpire is a String flag, so test it with equals on the literal rather than as a boolean.
     */
    private String isExpire;
    /**
     * This is null when the reply leaves the list out, so check it before iterating.
     */
    private List<TiaokeDateListBean> tiaokeDateList;
    /**
     * Not part of the reply: it starts false on each object and only setSelected changes it.
     * Unlike the batch entry's selected flag, it is not transient, so it is kept when the object
     * is serialized.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getClassName() {
        return className;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getClassRoomName() {
        return classRoomName;
    }

    public String getTotalClock() {
        return totalClock;
    }

    public String getSingleClockCount() {
        return singleClockCount;
    }

    public String getRepeatType() {
        return repeatType;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getClockCount() {
        return clockCount;
    }

    public String getIsExpire() {
        return isExpire;
    }

    public List<TiaokeDateListBean> getTiaokeDateList() {
        return tiaokeDateList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The changes made to the lesson of one date. */
    public static class TiaokeDateListBean implements Serializable {
        /**
         * The lesson date that the changes below apply to, as a string.
         */
        private String tiaokeDate;
        private List<TiaokeLogListBean> tiaokeLogList;

        public String getTiaokeDate() {
            return tiaokeDate;
        }

        public List<TiaokeLogListBean> getTiaokeLogList() {
            return tiaokeLogList;
        }

        /** Type "1": moved to nowValue; else logName changed from oldValue to nowValue. */
        public static class TiaokeLogListBean implements Serializable {
            private String type;
            private String logName;
            private String oldValue;
            private String nowValue;

            public String getType() {
                return type;
            }

            public String getLogName() {
                return logName;
            }

            public String getOldValue() {
                return oldValue;
            }

            public String getNowValue() {
                return nowValue;
            }
        }
    }
}
