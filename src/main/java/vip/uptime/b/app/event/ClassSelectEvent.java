/*
 * Holds a student and a CouseClassEntity, both set in the constructor and read back through
 * getters.
 */
package vip.uptime.b.app.event;

import vip.uptime.b.app.modules.course.model.entity.CouseClassEntity;
import vip.uptime.b.app.modules.student.model.entity.StudentEntity;

/** The class picked in SelectClassActivity, or the student of a one-to-one lesson. */
public class ClassSelectEvent {
    private final StudentEntity.StudentListBean student;
    private final CouseClassEntity couseClass;

    /**
     * Both arguments are stored as given, including null, so a receiver should check which one it
     * got.
     */
    public ClassSelectEvent(StudentEntity.StudentListBean student, CouseClassEntity couseClass) {
        this.student = student;
        this.couseClass = couseClass;
    }

    public StudentEntity.StudentListBean getStudent() {
        return student;
    }

    public CouseClassEntity getCouseClass() {
        return couseClass;
    }
}
