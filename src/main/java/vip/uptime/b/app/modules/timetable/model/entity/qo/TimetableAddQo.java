/*
 * Builds the request for scheduling lessons. Callers fill one AddListBean per course entry, each
 * with its ids and names, who attends, hours, repeat, dates, appointment settings and weekly
 * TimeListBean slots, and the whole batch is posted at once. The same AddListBean also goes alone
 * to the validate call, and AppointmentEditQo reuses its YueBean for appointment edits. Setters
 * are the main way in: several fields have no getter and are read only when the object is sent.
 * All three nested types are Serializable, so a batch can be serialized in one piece.
 */
package vip.uptime.b.app.modules.timetable.model.entity.qo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A batch of lessons to schedule; cover "1" resends it to replace the lessons it clashes with. */
public class TimetableAddQo implements Serializable {
    /**
     * Starts as an empty ArrayList, so callers add entries through getAddList(), which hands back
     * this live list rather than a copy.
     */
    private List<AddListBean> addList = new ArrayList<>();
    /**
     * Stays null until setCover is called, so a first send has cover null.
     */
    private String cover;

    public List<AddListBean> getAddList() {
        return addList;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /** One scheduled course: its room, course, class (or one-to-one student), teacher, hours, repeat and slots. */
    public static class AddListBean implements Serializable {
        /**
         * companyId, like the other id fields, is write-only here: it is set before sending and
         * never read back by this class.
         */
        private String companyId;
        private String classroomId;
        private String classroomName;
        private String teacherId;
        private String teacherName;
        private String courseId;
        private String courseName;
        private String classId;
        private String className;
        /**
         * Null until setUserIdList is called. The setter stores the caller's list itself, so later
         * changes to that list show up here.
         */
        private List<String> userIdList;
        private String repeatType;
        /**
         * singleClock is a boxed Integer and may stay null, while totalClock beside it is a
         * String, so a caller reading both must treat them differently.
         */
        private Integer singleClock;
        private String totalClock;
        private String startDate;
        private String endDate;
        private YueBean yue;
        /**
         * yueOpen sits beside yue, not inside it, and AppointmentEditQo has the same pair.
         */
        private String yueOpen;
        /**
         * The price, advance, class size and increment values are all strings, and nothing here
         * checks that they hold numbers.
         */
        private String hourPrice;
        private String advanced;
        private String classPersonNum;
        private String incrementFee;
        private String incrementMax;
        /**
         * Null until setTimeList is called; the stored list is the caller's own, not a copy.
         */
        private List<TimeListBean> timeList;
        /**
         * Marked transient, so Java serialization skips it and a deserialized entry always comes
         * back unselected.
         */
        private transient boolean selected;

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setClassroomId(String classroomId) {
            this.classroomId = classroomId;
        }

        public String getClassroomName() {
            return classroomName;
        }

        public void setClassroomName(String classroomName) {
            this.classroomName = classroomName;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setUserIdList(List<String> userIdList) {
            this.userIdList = userIdList;
        }

        public String getRepeatType() {
            return repeatType;
        }

        public void setRepeatType(String repeatType) {
            this.repeatType = repeatType;
        }

        public void setSingleClock(Integer singleClock) {
            this.singleClock = singleClock;
        }

        public String getTotalClock() {
            return totalClock;
        }

        public void setTotalClock(String totalClock) {
            this.totalClock = totalClock;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setYue(YueBean yue) {
            this.yue = yue;
        }

        public void setYueOpen(String yueOpen) {
            this.yueOpen = yueOpen;
        }

        public void setHourPrice(String hourPrice) {
            this.hourPrice = hourPrice;
        }

        public void setAdvanced(String advanced) {
            this.advanced = advanced;
        }

        public void setClassPersonNum(String classPersonNum) {
            this.classPersonNum = classPersonNum;
        }

        public void setIncrementFee(String incrementFee) {
            this.incrementFee = incrementFee;
        }

        public void setIncrementMax(String incrementMax) {
            this.incrementMax = incrementMax;
        }

        public List<TimeListBean> getTimeList() {
            return timeList;
        }

        public void setTimeList(List<TimeListBean> timeList) {
            this.timeList = timeList;
        }

        /** Checked on the confirm list. */
        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Appointment settings. Each restriction type starts empty (none chosen yet, which the
         * settings screen's checks ask for), not null, since the screens pass the types on and
         * compare them.
         */
        public static class YueBean implements Serializable {
            /**
             * Null unless setConfigId is called; no getter reads it back.
             */
            private String configId;
            /**
             * openType, endType and cancelType each pair with the Num field after them, and only
             * the types have a non-null default.
             */
            private String openType = "";
            private String openNum;
            private String endType = "";
            private String endNum;
            private String cancelType = "";
            private String cancelNum;
            /**
             * minPerson and maxPerson are strings, and their order is not checked here.
             */
            private String minPerson;
            private String maxPerson;
            private String stuView;

            public void setConfigId(String configId) {
                this.configId = configId;
            }

            /**
             * Returns "" rather than null until a type is set, so getOpenType().equals(x) is
             * null-safe in that state; passing null to the setter undoes that.
             */
            public String getOpenType() {
                return openType;
            }

            public void setOpenType(String openType) {
                this.openType = openType;
            }

            public String getOpenNum() {
                return openNum;
            }

            public void setOpenNum(String openNum) {
                this.openNum = openNum;
            }

            public String getEndType() {
                return endType;
            }

            public void setEndType(String endType) {
                this.endType = endType;
            }

            public String getEndNum() {
                return endNum;
            }

            public void setEndNum(String endNum) {
                this.endNum = endNum;
            }

            public String getCancelType() {
                return cancelType;
            }

            public void setCancelType(String cancelType) {
                this.cancelType = cancelType;
            }

            public String getCancelNum() {
                return cancelNum;
            }

            public void setCancelNum(String cancelNum) {
                this.cancelNum = cancelNum;
            }

            public String getMinPerson() {
                return minPerson;
            }

            public void setMinPerson(String minPerson) {
                this.minPerson = minPerson;
            }

            public String getMaxPerson() {
                return maxPerson;
            }

            public void setMaxPerson(String maxPerson) {
                this.maxPerson = maxPerson;
            }

            public String getStuView() {
                return stuView;
            }

            public void setStuView(String stuView) {
                this.stuView = stuView;
            }
        }

        /** A weekly slot: its weekday and times, from the date of its first lesson. */
        public static class TimeListBean implements Serializable {
            /**
             * weekDay is kept as a string, and nothing here checks its range or format, nor that
             * startTime comes before endTime.
             */
            private String weekDay;
            private String startTime;
            private String endTime;
            /**
             * validStartDate is write-only in this class; its value travels with the object when
             * it is sent or serialized.
             */
            private String validStartDate;

            public String getWeekDay() {
                return weekDay;
            }

            public void setWeekDay(String weekDay) {
                this.weekDay = weekDay;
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

            public void setValidStartDate(String validStartDate) {
                this.validStartDate = validStartDate;
            }
        }
    }
}
