/*
 * Read-only record of one employee as the list endpoint returns it. Every field is text, so
 * salary, percentage and date values arrive as strings and must be parsed before any arithmetic.
 */
package vip.uptime.b.app.modules.employee.model.entity;

import java.io.Serializable;

/** An employee of the store, as the edit form reads it (birthday "yyyy-MM-dd"; workType "1" 全职 / "2" 兼职). */
public class EmployeeEntity implements Serializable {
    /**
     * Same key name that EditEmployeeQo and the delete body carry.
     */
    private String employeeId;
    private String name;
    private String mobile;
    private String area;
    private String sex;
    /**
     * Kept as "yyyy-MM-dd" text while AddEmployeeQo expects epoch milliseconds, so moving a
     * birthday from this record into a request needs a conversion.
     */
    private String birthday;
    private String emergencyPhone;
    private String workType;
    private String basicSalary;
    private String royaltyRatePercent;
    private String remarks;

    public String getEmployeeId() {
        return employeeId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getArea() {
        return area;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public String getWorkType() {
        return workType;
    }

    public String getBasicSalary() {
        return basicSalary;
    }

    public String getRoyaltyRatePercent() {
        return royaltyRatePercent;
    }

    public String getRemarks() {
        return remarks;
    }
}
