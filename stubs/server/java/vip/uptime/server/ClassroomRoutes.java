package vip.uptime.server;

import com.google.gson.JsonObject;

import java.util.List;

/** The store's classrooms (the lesson pickers read the same table). */
class ClassroomRoutes {
    static void register(Backend backend) {
        backend.route("classroom/add", ClassroomRoutes::add);
    }

    /** The store the app names (COMPANY_ID), else the first store of the user's office. */
    static String companyId(Call call) {
        JsonObject user = call.user();
        if (!call.text("companyId").isEmpty()) return call.text("companyId");
        List<JsonObject> stores = call.store.where("company", "officeId", user.get("officeId").getAsString());
        if (stores.isEmpty()) throw new Backend.Failure("请先添加门店");
        return stores.get(0).get("id").getAsString();
    }

    private static Object add(Call call) {
        String companyId = companyId(call);
        JsonObject classroom = new JsonObject();
        classroom.addProperty("companyId", companyId);
        classroom.addProperty("name", call.required("name", "请输入教室名称"));
        try {
            classroom.addProperty("maxNumber", Integer.parseInt(call.required("maxNumber", "请输入容纳人数")));
        } catch (NumberFormatException e) {
            throw new Backend.Failure("容纳人数应为整数");
        }
        classroom.addProperty("remarks", call.text("remarks"));
        JsonObject reply = new JsonObject();
        reply.addProperty("id", call.store.insert("classroom", classroom).get("id").getAsString());
        return reply;
    }
}
