package vip.uptime.b.app.event;

import vip.uptime.b.app.modules.student.model.entity.StudentEntity;

/** The person picked in ImportStudentActivity, whose details fill the enrolment form. */
public class SelectStudentEvent {
    private StudentEntity.StudentListBean data;
    private Boolean isFinish;

    public SelectStudentEvent(StudentEntity.StudentListBean data) {
        this.data = data;
    }

    public StudentEntity.StudentListBean getData() {
        return data;
    }

    public Boolean isFinish() {
        return isFinish;
    }
}
