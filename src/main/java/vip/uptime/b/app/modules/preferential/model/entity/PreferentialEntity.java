package vip.uptime.b.app.modules.preferential.model.entity;

import java.io.Serializable;

/** A discount of the store: type "1" 立减金额 (discountValue is an amount off), "2" 折扣 (a rate out of 10); isOn "1" is on. */
public class PreferentialEntity implements Serializable {
    private String id;
    private String name;
    private String type;
    private String discountValue;
    private String isOn;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public String getIsOn() {
        return isOn;
    }

    public void setIsOn(String isOn) {
        this.isOn = isOn;
    }
}
