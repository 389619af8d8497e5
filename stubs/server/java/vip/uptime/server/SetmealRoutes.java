package vip.uptime.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/** The store's setmeals (packages of lessons): list, add, edit, switch on / off, delete. */
class SetmealRoutes {
    private static final String[] FIELDS = {"name", "price", "validDays", "courseType", "remarks", "packageType", "totalFrequency", "totalBuy"};

    static void register(Backend backend) {
        backend.route("setmeal/list", call -> page(call.store.where("setmeal", "companyId", call.text("companyId"))));
        backend.route("setmeal/add", call -> {
            JsonObject setmeal = copy(checked(call), new JsonObject(), FIELDS);
            setmeal.addProperty("companyId", call.text("companyId"));
            setmeal.addProperty("isOn", "1");
            return idOf(call.store.insert("setmeal", setmeal));
        });
        backend.route("setmeal/edit", call -> copy(checked(call), find(call, "setmeal", "套餐不存在"), FIELDS));
        backend.route("setmeal/enable", call -> switchOn(call, "setmeal", "套餐不存在"));
        backend.route("setmeal/delete", call -> call.store.delete("setmeal", find(call, "setmeal", "套餐不存在").get("id").getAsString()));
    }

    private static JsonObject checked(Call call) {
        call.required("name", "请输入套餐名称");
        call.required("validDays", "请输入有效天数");
        call.required("courseType", "请选择课程限制");
        // Enrolment offers a setmeal by its package type and price.
        call.required("packageType", "请选择套餐类型");
        call.required("price", "请输入套餐价格");
        return call.body;
    }

    /** A list as one page holding all of it. */
    static JsonObject page(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) list.add(row);
        JsonObject page = new JsonObject();
        page.addProperty("page", 1);
        page.addProperty("pageSize", rows.size());
        page.addProperty("total", rows.size());
        page.add("list", list);
        return page;
    }

    /** The row the body's id names, or a refusal with the message. */
    static JsonObject find(Call call, String table, String missing) {
        JsonObject row = call.store.find(table, call.text("id"));
        if (row == null) throw new Backend.Failure(missing);
        return row;
    }

    /** Sets the fields from the body; a field the body leaves out (unlimited, blank) is cleared. */
    static JsonObject copy(JsonObject body, JsonObject row, String... fields) {
        for (String field : fields) {
            JsonElement value = body.get(field);
            if (value == null || value.isJsonNull()) row.remove(field);
            else row.add(field, value);
        }
        return row;
    }

    static JsonObject switchOn(Call call, String table, String missing) {
        JsonObject row = find(call, table, missing);
        row.addProperty("isOn", "1".equals(call.text("isOn")) ? "1" : "0");
        return row;
    }

    static JsonObject idOf(JsonObject row) {
        JsonObject reply = new JsonObject();
        reply.addProperty("id", row.get("id").getAsString());
        return reply;
    }
}
