/*
 * Serves as the body of setmeal/add and, through EditSetmealQo which extends it, of setmeal/edit,
 * so a field added here is sent by both. The class has setters only, and its values leave the app
 * by being serialized as the request body.
 */
package vip.uptime.b.app.modules.setmeal.model.entity.qo;

/** A new setmeal; totalFrequency and totalBuy stay null when unlimited. */
public class AddSetmealQo {
    private String name;
    private String price;
    /**
     * Numbers travel as Strings here, although SetmealEntity holds validDays and packageType as
     * int, so a caller converts them first, for example 30 to "30".
     */
    private String validDays;
    private String courseType;
    private String remarks;
    private String packageType;
    private String totalFrequency;
    private String totalBuy;
    private String companyId;

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setValidDays(String validDays) {
        this.validDays = validDays;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setTotalFrequency(String totalFrequency) {
        this.totalFrequency = totalFrequency;
    }

    public void setTotalBuy(String totalBuy) {
        this.totalBuy = totalBuy;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
