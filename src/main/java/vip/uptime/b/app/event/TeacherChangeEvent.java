package vip.uptime.b.app.event;

import vip.uptime.b.app.modules.teacher.model.entity.TeacherList2Entity;

/** The teacher picked in SelectTeacherActivity, with the fees the teacher is paid. */
public class TeacherChangeEvent {
    private final TeacherList2Entity.TeacherListBean teacher;

    public TeacherChangeEvent(TeacherList2Entity.TeacherListBean teacher) {
        this.teacher = teacher;
    }

    public TeacherList2Entity.TeacherListBean getTeacher() {
        return teacher;
    }
}
