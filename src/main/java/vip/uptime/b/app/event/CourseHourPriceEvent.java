/*
 * A mutable holder of five hour-price values, all kept as text: advanced, hour price, class size,
 * increment fee and increment maximum. It has no constructor arguments, so the sender fills it
 * through the setters before handing it over.
 */
package vip.uptime.b.app.event;

/** The hour price set in HourPriceActivity, handed back to the form that opened it. */
public class CourseHourPriceEvent {
    /**
     * Every value is a String and none is parsed here, so a receiver that needs numbers has to
     * convert them and handle empty text.
     */
    private String advanced;
    private String hourPrice;
    private String classPersonNum;
    private String incrementFee;
    private String incrementMax;

    public String getAdvanced() {
        return advanced;
    }

    public void setAdvanced(String advanced) {
        this.advanced = advanced;
    }

    public String getHourPrice() {
        return hourPrice;
    }

    public void setHourPrice(String hourPrice) {
        this.hourPrice = hourPrice;
    }

    public String getClassPersonNum() {
        return classPersonNum;
    }

    public void setClassPersonNum(String classPersonNum) {
        this.classPersonNum = classPersonNum;
    }

    public String getIncrementFee() {
        return incrementFee;
    }

    public void setIncrementFee(String incrementFee) {
        this.incrementFee = incrementFee;
    }

    public String getIncrementMax() {
        return incrementMax;
    }

    public void setIncrementMax(String incrementMax) {
        this.incrementMax = incrementMax;
    }
}
