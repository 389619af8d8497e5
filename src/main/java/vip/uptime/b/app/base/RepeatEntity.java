package vip.uptime.b.app.base;

/**
 * The data of an add reply: repeat "1" when the backend already holds the mobile (or store) and has
 * sent an SMS code to confirm it; fuzzySms is the masked mobile it went to. Else id is the new record's.
 */
public class RepeatEntity {
    private String id;
    private String repeat;
    private String fuzzySms;

    public boolean isRepeat() {
        return "1".equals(repeat);
    }

    public String getId() {
        return id;
    }

    public String getFuzzySms() {
        return fuzzySms;
    }
}
