/*
 * Holds the class-student selection response, read through getters only. It has a count, two
 * student lists that share one bean type, and a list of classes, each with id, course, name and
 * packageType.
 */
package vip.uptime.b.app.modules.student.model.entity;

import java.util.List;

/** A class's students (current, and those whose card has expired or closed) and the store's other classes. */
public class ClassStudentSelectListEntity {
    /**
     * A separate value, not derived from the sizes of either list.
     */
    private int studentCount;
    private List<StudentListBean> studentList;
    /**
     * This list uses the same StudentListBean as studentList, so code that handles the two apart
     * must track which list an entry came from.
     */
    private List<StudentListBean> expireStuList;
    private List<ClassListBean> classList;

    public int getStudentCount() {
        return studentCount;
    }

    public List<StudentListBean> getStudentList() {
        return studentList;
    }

    public List<StudentListBean> getExpireStuList() {
        return expireStuList;
    }

    /**
     * Nothing here replaces a missing list with an empty one, so callers should check for null.
     */
    public List<ClassListBean> getClassList() {
        return classList;
    }

    public static class StudentListBean {
        private String userId;
        private String name;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }
    }

    /** packageType: who the class is for, 1 成人, 2 0-18岁, 3 其他. */
    public static class ClassListBean {
        private String id;
        private String courseName;
        private String name;
        private String packageType;

        public String getId() {
            return id;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getName() {
            return name;
        }

        public String getPackageType() {
            return packageType;
        }
    }
}
