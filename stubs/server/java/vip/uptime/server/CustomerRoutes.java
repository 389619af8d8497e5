package vip.uptime.server;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * The store's registered customers (table customer): registered with what the enrolment form
 * imports, and listed for the import until enrolled (EnrollRoutes sets their studentId).
 */
class CustomerRoutes {
    static void register(Backend backend) {
        backend.route("customer/add", CustomerRoutes::add);
        backend.route("customer/list", call -> {
            List<JsonObject> customers = call.store.where("customer", "companyId", call.text("companyId"));
            customers.removeIf(customer -> customer.has("studentId"));
            return StudentRoutes.grouped(customers);
        });
    }

    private static Object add(Call call) {
        JsonObject customer = new JsonObject();
        customer.addProperty("companyId", ClassroomRoutes.companyId(call));
        customer.addProperty("name", call.required("name", "请输入客户姓名"));
        customer.addProperty("mobile", call.required("mobile", "请输入手机号"));
        customer.addProperty("emergencyPhone", call.text("emergencyPhone"));
        customer.addProperty("remarks", call.text("remarks"));
        return SetmealRoutes.idOf(call.store.insert("customer", customer));
    }
}
