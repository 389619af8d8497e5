package vip.uptime.b.app.event;

import vip.uptime.b.app.modules.student.model.entity.StudentEntity;

/** A student picked in a list; the type tells which screen asked (2: the follow-up record). */
public class StudentSelectedEvent {
    private final int type;
    private final StudentEntity.StudentListBean student;

    public StudentSelectedEvent(int type, StudentEntity.StudentListBean student) {
        this.type = type;
        this.student = student;
    }

    public int getType() {
        return type;
    }

    public StudentEntity.StudentListBean getStudent() {
        return student;
    }
}
