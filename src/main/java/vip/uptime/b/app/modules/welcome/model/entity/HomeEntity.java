/*
 * Models the home page reply: a list of today's lessons, each with its teacher, room, times,
 * counts and students. The data fields have only getters, and the single setter is for expand.
 */
package vip.uptime.b.app.modules.welcome.model.entity;

import java.util.List;

/** The home page: today's lessons of the store. */
public class HomeEntity {
    /**
     * Stays null if the reply doesn't fill it, so check before iterating.
     */
    private List<KebiaoResultListBean> kebiaoResultList;

    public List<KebiaoResultListBean> getKebiaoResultList() {
        return kebiaoResultList;
    }

    /**
     * A lesson of today: stuAllCount the class's students, classStudentCount those not yet marked,
     * stuList those students, permClock the hours a clock-in uses, "0" when none of them can be clocked in (none holds a card).
     */
    public static class KebiaoResultListBean {
        private String scheduleId;
        private String teacherName;
        private String teacherAvatar;
        private String classRoomName;
        private String courseName;
        private String className;
        private String studyStartTime;
        private String studyEndTime;
        /**
         * Counts arrive as strings and must be parsed before any arithmetic; for example
         * stuAllCount "12" with classStudentCount "3" means three of twelve students are still
         * unmarked.
         */
        private String stuAllCount;
        private String classStudentCount;
        /**
         * Test the no-clock-in case with "0".equals(permClock) so that a null value does not
         * throw.
         */
        private String permClock;
        /**
         * The students the two counts refer to; it may be null or empty like any list field here.
         */
        private List<StuListBean> stuList;
        /**
         * Starts false for every lesson and changes only through setExpand.
         */
        private boolean expand;

        public String getScheduleId() {
            return scheduleId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherAvatar() {
            return teacherAvatar;
        }

        public String getClassRoomName() {
            return classRoomName;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getClassName() {
            return className;
        }

        public String getStudyStartTime() {
            return studyStartTime;
        }

        public String getStudyEndTime() {
            return studyEndTime;
        }

        public String getStuAllCount() {
            return stuAllCount;
        }

        public String getClassStudentCount() {
            return classStudentCount;
        }

        public String getPermClock() {
            return permClock;
        }

        public List<StuListBean> getStuList() {
            return stuList;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        /**
         * One student of the lesson; studentId and userId are separate fields, and every value,
         * sex included, is kept as a string.
         */
        public static class StuListBean {
            private String studentId;
            private String userId;
            private String name;
            private String photo;
            private String sex;
            private String mobile;

            public String getStudentId() {
                return studentId;
            }

            public String getUserId() {
                return userId;
            }

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }

            public String getSex() {
                return sex;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
