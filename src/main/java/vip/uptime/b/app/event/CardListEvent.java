package vip.uptime.b.app.event;

import vip.uptime.b.app.modules.student.model.entity.StudentDetailsEntity;

/** A student's details as just reloaded, with their cards; the card screens refresh from it. */
public class CardListEvent {
    private final StudentDetailsEntity details;

    public CardListEvent(StudentDetailsEntity details) {
        this.details = details;
    }

    public StudentDetailsEntity getDetails() {
        return details;
    }
}
