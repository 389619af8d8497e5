package vip.uptime.b.app.event;

/** An employee was added or edited, or (TYPE_DELETE) deleted. */
public class EmployeeChangedEvent {
    public static final int TYPE_DELETE = 1;
    private final int type;

    public EmployeeChangedEvent() {
        this(0);
    }

    public EmployeeChangedEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
