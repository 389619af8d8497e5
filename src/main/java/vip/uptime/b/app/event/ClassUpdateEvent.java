/*
 * Holds one changed CouseClassEntity, set once in the constructor and read back through getData.
 */
package vip.uptime.b.app.event;

import vip.uptime.b.app.modules.course.model.entity.CouseClassEntity;

/** A class that was changed. */
public class ClassUpdateEvent {
    private final CouseClassEntity data;

    public ClassUpdateEvent(CouseClassEntity data) {
        this.data = data;
    }

    public CouseClassEntity getData() {
        return data;
    }
}
