package vip.uptime.b.app.modules.student.model.entity.qo;

/** Adds a course (and a class) to a card; sure "1" confirms what the backend asked about. */
public class SetmealAddCourseQo {
    private String stuGroupId;
    private String userId;
    private String courseId;
    private String classId;
    private String sure;

    public void setStuGroupId(String stuGroupId) {
        this.stuGroupId = stuGroupId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setSure(String sure) {
        this.sure = sure;
    }
}
