package vip.uptime.b.app.event;

/** One appointment restriction set in AppointmentRestrictionActivity: its type, the option and its number. */
public class AppointmentRestrictionEvent {
    private final int type;
    private final String selType;
    private final String selNum;

    public AppointmentRestrictionEvent(int type, String selType, String selNum) {
        this.type = type;
        this.selType = selType;
        this.selNum = selNum;
    }

    public int getType() {
        return type;
    }

    public String getSelType() {
        return selType;
    }

    public String getSelNum() {
        return selNum;
    }
}
