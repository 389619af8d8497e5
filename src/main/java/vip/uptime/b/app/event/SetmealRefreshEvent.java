package vip.uptime.b.app.event;

/** A setmeal was added, changed or deleted: the setmeal list reloads. */
public class SetmealRefreshEvent {
}
