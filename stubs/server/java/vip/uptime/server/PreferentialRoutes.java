package vip.uptime.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The store's discounts (type 1 立减金额: an amount off; type 2 折扣: a rate out of 10). */
class PreferentialRoutes {
    private static final String[] FIELDS = {"name", "type", "discountValue"};

    static void register(Backend backend) {
        backend.route("preferential/list", PreferentialRoutes::list);
        backend.route("preferential/add", call -> {
            JsonObject discount = SetmealRoutes.copy(checked(call), new JsonObject(), FIELDS);
            discount.addProperty("companyId", call.text("companyId"));
            discount.addProperty("isOn", "1");
            return SetmealRoutes.idOf(call.store.insert("preferential", discount));
        });
        backend.route("preferential/edit", call -> SetmealRoutes.copy(checked(call), SetmealRoutes.find(call, "preferential", "优惠不存在"), FIELDS));
        backend.route("preferential/enable", call -> SetmealRoutes.switchOn(call, "preferential", "优惠不存在"));
        backend.route("preferential/delete", call -> call.store.delete("preferential", SetmealRoutes.find(call, "preferential", "优惠不存在").get("id").getAsString()));
    }

    /** The store's discounts; with isOn, only those switched that way. */
    private static Object list(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : call.store.where("preferential", "companyId", call.text("companyId"))) {
            if (call.text("isOn").isEmpty() || call.text("isOn").equals(row.get("isOn").getAsString())) rows.add(row);
        }
        return SetmealRoutes.page(rows);
    }

    /** An amount off above 0; a rate above 0 and at most 10. */
    private static JsonObject checked(Call call) {
        call.required("name", "请输入优惠名称");
        String type = call.required("type", "请选择优惠方式");
        double value;
        try {
            value = Double.parseDouble(call.required("discountValue", "请输入优惠值"));
        } catch (NumberFormatException e) {
            throw new Backend.Failure("优惠值须为数字");
        }
        if ("2".equals(type) && (value <= 0 || value > 10)) throw new Backend.Failure("请输入0到10之间的折扣值");
        if (value <= 0) throw new Backend.Failure("请输入立减金额");
        return call.body;
    }
}
