/*
 * Wraps the reply to a day's lesson list: a single courseList of lessons, each with its schedule
 * id and date, names, teacher avatar, room, times and two status flags, all strings.
 */
package vip.uptime.b.app.modules.timetable.model.entity;

import java.util.List;

/** The store's lessons of a day. */
public class TimetableListEntity {
    /**
     * This is null when the reply omits the list, so check it before iterating.
     */
    private List<CourseListBean> courseList;

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    /** A lesson: isStop "1" when it is stopped, yueOpen "1" when it takes appointments. */
    public static class CourseListBean {
        private String scheduleId;
        private String scheduDate;
        private String classId;
        private String courseName;
        private String className;
        private String teacherName;
        /**
         * teacherAvatar is a plain string from the reply; this class neither loads nor checks it.
         */
        private String teacherAvatar;
        private String room;
        private String startTime;
        private String endTime;
        /**
         * Compare isStop and yueOpen with "1".equals(...), since either may be null when the reply
         * leaves it out.
         */
        private String isStop;
        private String yueOpen;

        public String getScheduleId() {
            return scheduleId;
        }

        public String getScheduDate() {
            return scheduDate;
        }

        public String getClassId() {
            return classId;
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

        public String getTeacherAvatar() {
            return teacherAvatar;
        }

        public String getRoom() {
            return room;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getIsStop() {
            return isStop;
        }

        public String getYueOpen() {
            return yueOpen;
        }
    }
}
