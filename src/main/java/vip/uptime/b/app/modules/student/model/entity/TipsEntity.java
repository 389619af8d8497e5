package vip.uptime.b.app.modules.student.model.entity;

/** The reply to a change the backend wants confirmed first: needSure "1" and the tips to show. */
public class TipsEntity {
    private String needSure;
    private String tips;

    public boolean isNeedSure() {
        return "1".equals(needSure);
    }

    public String getTips() {
        return tips;
    }
}
