package vip.uptime.b.app.event;

/** Whether appointments are on ("1") for the lessons being scheduled; the settings are device data. */
public class YueOpenEvent {
    private final String yueOpen;

    public YueOpenEvent(String yueOpen) {
        this.yueOpen = yueOpen;
    }

    public String getYueOpen() {
        return yueOpen;
    }
}
