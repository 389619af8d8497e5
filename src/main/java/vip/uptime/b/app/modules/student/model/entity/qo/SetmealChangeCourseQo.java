/*
 * Holds a course-change request for a card, filled only through its setters.
 * StudentSetmealDetailsPresenter.changeCourse sends it to the model, and when the reply needs
 * confirming it hands this same instance back to the view along with the tips.
 */
package vip.uptime.b.app.modules.student.model.entity.qo;

/** Changes a student's course on a card to another course and class; sure "1" confirms. */
public class SetmealChangeCourseQo {
    private String stuGroupId;
    private String studentId;
    private String newCourseId;
    private String newClassId;
    private String sure;

    public void setStuGroupId(String stuGroupId) {
        this.stuGroupId = stuGroupId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setNewCourseId(String newCourseId) {
        this.newCourseId = newCourseId;
    }

    public void setNewClassId(String newClassId) {
        this.newClassId = newClassId;
    }

    public void setSure(String sure) {
        this.sure = sure;
    }
}
