/*
 * Holds the picked PreferentialEntity; it is set only in the constructor and then read back
 * through getData.
 */
package vip.uptime.b.app.event;

import vip.uptime.b.app.modules.preferential.model.entity.PreferentialEntity;

/** The discount picked in SelectDiscountActivity. */
public class PreferentialSelectEvent {
    private final PreferentialEntity data;

    public PreferentialSelectEvent(PreferentialEntity data) {
        this.data = data;
    }

    public PreferentialEntity getData() {
        return data;
    }
}
