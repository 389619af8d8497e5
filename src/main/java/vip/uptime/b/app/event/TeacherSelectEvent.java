package vip.uptime.b.app.event;

import vip.uptime.b.app.modules.teacher.model.entity.TeacherSelectListEntity;

/** The teacher picked in SelectTeacherActivity, with the fees the teacher is paid. */
public class TeacherSelectEvent {
    private final TeacherSelectListEntity.TeacherListBean teacher;

    public TeacherSelectEvent(TeacherSelectListEntity.TeacherListBean teacher) {
        this.teacher = teacher;
    }

    public TeacherSelectListEntity.TeacherListBean getTeacher() {
        return teacher;
    }
}
