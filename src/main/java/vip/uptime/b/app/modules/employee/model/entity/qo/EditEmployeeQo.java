package vip.uptime.b.app.modules.employee.model.entity.qo;

/** The employee's fields as edited; a birthday left null keeps the one stored. */
public class EditEmployeeQo extends AddEmployeeQo {
    private String employeeId;

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }
}
