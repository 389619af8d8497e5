package vip.uptime.b.app.modules.course.model.entity;

/** A staff member who may approve a lesson change: status "1" when picked. */
public class SelectApproverEntity {
    private String name;
    private String status;
    private String roleCnNames;

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getRoleCnNames() {
        return roleCnNames;
    }
}
