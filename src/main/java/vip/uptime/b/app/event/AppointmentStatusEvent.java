package vip.uptime.b.app.event;

import java.util.List;

import vip.uptime.b.app.modules.timetable.model.entity.qo.TimetableAddQo;

/**
 * The state of the lessons being scheduled or changed: 1 the batch was added (the form closes),
 * 2 the batch was edited on the confirm list (addList is what is left), 4 a lesson was changed.
 */
public class AppointmentStatusEvent {
    private final int type;
    private final List<TimetableAddQo.AddListBean> addList;

    public AppointmentStatusEvent(int type) {
        this(type, null);
    }

    public AppointmentStatusEvent(int type, List<TimetableAddQo.AddListBean> addList) {
        this.type = type;
        this.addList = addList;
    }

    public int getType() {
        return type;
    }

    public List<TimetableAddQo.AddListBean> getAddList() {
        return addList;
    }
}
