/*
 * Holds the answer of schedule/detail. Every outer field has a getter and none a setter, so the
 * page reads the lesson as sent. Flags, counts and rates are strings: compare flags as text, as in
 * "1".equals(getIsStop()), and parse numbers before using them; any field the answer leaves out
 * stays null.
 */
package vip.uptime.b.app.modules.course.model.entity;

import java.util.List;

import vip.uptime.b.app.modules.timetable.model.entity.qo.TimetableAddQo;

/**
 * A lesson's page: teacher, room, day and time, hours, attendance rate (daokelv), appointments and
 * the students. isStop "1" stopped, isEnd "1" over, isTiaoke "1" changed (it can be restored).
 */
public class DaokeDetailEntity {
    /**
     * The teacher's avatar, id and name come as flat fields, not as a nested teacher object.
     */
    private String teacherAvatar;
    private String teacherId;
    private String teacherName;
    private String classRoomName;
    private String classRoomId;
    /**
     * The lesson's hours; each student row keeps its own useClock.
     */
    private String useClock;
    private String studyStartTime;
    private String studyEndTime;
    private String weekDay;
    /**
     * Spelled scheduDate, the same key ScheduleModel sends when it asks for this detail.
     */
    private String scheduDate;
    private String daokelv;
    private String yueCount;
    private String yueOpen;
    private String startDate;
    private String isEnd;
    private String isStop;
    private String isTiaoke;
    /**
     * Reuses the appointment type nested in TimetableAddQo, so its shape follows that class.
     */
    private TimetableAddQo.AddListBean.YueBean yue;
    /**
     * Null if the answer has no list, since nothing here creates one; check before looping.
     */
    private List<StuListBean> stuList;

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getClassRoomName() {
        return classRoomName;
    }

    public String getClassRoomId() {
        return classRoomId;
    }

    public String getUseClock() {
        return useClock;
    }

    public String getStudyStartTime() {
        return studyStartTime;
    }

    public String getStudyEndTime() {
        return studyEndTime;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public String getScheduDate() {
        return scheduDate;
    }

    public String getDaokelv() {
        return daokelv;
    }

    public String getYueCount() {
        return yueCount;
    }

    public String getYueOpen() {
        return yueOpen;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getIsEnd() {
        return isEnd;
    }

    public String getIsStop() {
        return isStop;
    }

    public String getIsTiaoke() {
        return isTiaoke;
    }

    public TimetableAddQo.AddListBean.YueBean getYue() {
        return yue;
    }

    public List<StuListBean> getStuList() {
        return stuList;
    }

    /**
     * A student of the lesson: status as shown (未到, 已签到, 已请假), the hours it took, isYue "1"
     * booked, isChaban "1" inserted for this lesson only.
     */
    public static class StuListBean {
        private String studentId;
        /**
         * userId, mobile, photo and sex have setters but no getters, so code here can fill them
         * but not read them back.
         */
        private String userId;
        /**
         * Each row also carries its lesson's scheduleId.
         */
        private String scheduleId;
        private String name;
        private String mobile;
        private String photo;
        private String sex;
        /**
         * status and useClock have setters, so a row can be updated in place without reloading the
         * lesson.
         */
        private String status;
        private String useClock;
        /**
         * isYue and isChaban are read-only here; like the outer flags they are strings, not
         * booleans.
         */
        private String isYue;
        private String isChaban;

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUseClock() {
            return useClock;
        }

        public void setUseClock(String useClock) {
            this.useClock = useClock;
        }

        public String getIsYue() {
            return isYue;
        }

        public String getIsChaban() {
            return isChaban;
        }
    }
}
