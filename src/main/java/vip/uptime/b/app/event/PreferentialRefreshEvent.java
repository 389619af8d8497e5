package vip.uptime.b.app.event;

/** A discount was added, changed or deleted: the discount list reloads. */
public class PreferentialRefreshEvent {
}
