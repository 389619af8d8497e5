/*
 * Holds one ClassroomEntity, set in the constructor and read back unchanged through getClassroom.
 */
package vip.uptime.b.app.event;

import vip.uptime.b.app.modules.classroom.model.entity.ClassroomEntity;

/** The classroom picked in SelectClassRoomActivity. */
public class ClassroomSelectEvent {
    private final ClassroomEntity classroom;

    public ClassroomSelectEvent(ClassroomEntity classroom) {
        this.classroom = classroom;
    }

    public ClassroomEntity getClassroom() {
        return classroom;
    }
}
