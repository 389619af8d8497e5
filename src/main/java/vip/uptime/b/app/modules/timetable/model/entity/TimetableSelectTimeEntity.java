package vip.uptime.b.app.modules.timetable.model.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A week of the store's time slots, row by row: a time cell, then one cell for each day, Monday
 * first. A day cell is taken (not enabled) when a lesson of the same room, teacher or class is there.
 */
public class TimetableSelectTimeEntity {
    private List<KebiaoResultListBean> kebiaoResultList;

    public List<KebiaoResultListBean> getKebiaoResultList() {
        return kebiaoResultList;
    }

    public static class KebiaoResultListBean implements Serializable {
        private String scheduDate;
        private Date date;
        private String startTime;
        private String endTime;
        private boolean enable;
        private boolean select;
        private List<KebiaoCountBean> kebiaoCount;
        private String courseName;
        private String className;
        private String teacherName;
        private String classRoomName;
        private String isStop;

        /** "yyyy-MM-dd" as the backend gives it; null on a time cell. */
        public String getScheduDate() {
            return scheduDate;
        }

        public Date getDate() {
            return date;
        }

        public void setDate(Date date) {
            this.date = date;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public boolean isEnable() {
            return enable;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<KebiaoCountBean> getKebiaoCount() {
            return kebiaoCount;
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

        public String getIsStop() {
            return isStop;
        }

        /** A lesson in the cell. */
        public static class KebiaoCountBean implements Serializable {
            private String scheduleId;
        }
    }
}
