package vip.uptime.b.app.modules.student.model.entity;

import java.util.List;

/**
 * A card's courses: one row per student's course (studentId is the row's id, classId null while no
 * class is picked); validCount how many there are; lastClockDate the last day the card was used.
 */
public class StudentCardDetaileEntity {
    private String lastClockDate;
    private String isClock;
    private int validCount;
    private List<StuListBean> stuList;

    public String getLastClockDate() {
        return lastClockDate;
    }

    public String getIsClock() {
        return isClock;
    }

    public int getValidCount() {
        return validCount;
    }

    public List<StuListBean> getStuList() {
        return stuList;
    }

    public static class StuListBean {
        private String studentId;
        private String name;
        private String courseId;
        private String courseName;
        private String classId;
        private String className;

        public String getStudentId() {
            return studentId;
        }

        public String getName() {
            return name;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }
    }
}
