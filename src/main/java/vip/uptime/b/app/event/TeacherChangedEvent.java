package vip.uptime.b.app.event;

/** A teacher was added or edited, or (TYPE_DELETE) deleted. */
public class TeacherChangedEvent {
    public static final int TYPE_DELETE = 1;
    private final int type;

    public TeacherChangedEvent() {
        this(0);
    }

    public TeacherChangedEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
