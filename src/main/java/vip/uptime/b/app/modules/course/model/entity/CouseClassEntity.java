/*
 * Serializable so it can be written out inside a CourseEntity. The id, the name and the two course
 * fields have setters; studentCount has a getter only.
 */
package vip.uptime.b.app.modules.course.model.entity;

import java.io.Serializable;

/** A class of a course; edit marks a class being renamed in the course form. */
public class CouseClassEntity implements Serializable {
    private String id;
    private String name;
    private String courseId;
    private String courseName;
    /**
     * A string with no setter, so code here cannot change it.
     */
    private String studentCount;
    /**
     * A primitive boolean, so it is false until setEdit runs, and it is serialized along with the
     * other fields.
     */
    private boolean edit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCourseId() {
        return courseId;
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

    public String getStudentCount() {
        return studentCount;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
