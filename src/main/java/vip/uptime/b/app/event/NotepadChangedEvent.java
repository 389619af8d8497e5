package vip.uptime.b.app.event;

/** A follow-up record was saved or deleted. */
public class NotepadChangedEvent {
}
