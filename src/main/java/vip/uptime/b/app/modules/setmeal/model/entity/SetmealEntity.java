package vip.uptime.b.app.modules.setmeal.model.entity;

import java.io.Serializable;

/**
 * A setmeal (a package of lessons a student buys). isOn "1" is on; packageType 1 成人, 2 0-18岁, 3 其他;
 * totalFrequency (class hours) and totalBuy (purchases) are null when unlimited; courseType 1 单一课程,
 * 2 所有课程.
 */
public class SetmealEntity implements Serializable {
    private String id;
    private String name;
    private String isOn;
    private int packageType;
    private String totalFrequency;
    private String price;
    private String totalBuy;
    private String remarks;
    private int validDays;
    private String courseType;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIsOn() {
        return isOn;
    }

    public void setIsOn(String isOn) {
        this.isOn = isOn;
    }

    public int getPackageType() {
        return packageType;
    }

    public String getTotalFrequency() {
        return totalFrequency;
    }

    public String getPrice() {
        return price;
    }

    public String getTotalBuy() {
        return totalBuy;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getValidDays() {
        return validDays;
    }

    public String getCourseType() {
        return courseType;
    }
}
