/*
 * Holds a class as parsed from a response: its name, its course name, a student count, and a list
 * of students with name and photo, all read through getters only.
 */
package vip.uptime.b.app.modules.student.model.entity;

import java.util.List;

/** A class with its course and its students. */
public class ClassDetailsEntity {
    private String name;
    private String courseName;
    /**
     * studentCount is a field of its own; nothing here computes it from studentPartList.
     */
    private int studentCount;
    private List<StudentPartListBean> studentPartList;

    public String getName() {
        return name;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public List<StudentPartListBean> getStudentPartList() {
        return studentPartList;
    }

    public static class StudentPartListBean {
        private String name;
        private String photo;

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
