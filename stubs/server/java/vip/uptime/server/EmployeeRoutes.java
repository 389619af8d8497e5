package vip.uptime.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The store's employees (table employee): list, add, edit, delete. Its staff rules serve the teachers too
 * (TeacherRoutes): a mobile the store's staff already holds is added only with the SMS code sent to
 * it; a thorough delete (isDeleteAll "1") removes the row, a plain one keeps it marked delFlag "1",
 * its mobile still held.
 */
class EmployeeRoutes {
    /** Body fields that steer the call and are not kept on the row. */
    private static final List<String> STEERING = Arrays.asList("employeeId", "teacherId", "twiceSure", "smsCode", "deleteSure");

    static void register(Backend backend) {
        backend.route("employee/list", call -> list(call, "employee", "employeeId"));
        backend.route("employee/add", call -> add(call, "employee"));
        backend.route("employee/edit", call -> {
            JsonObject employee = staff(call, "employee", "employeeId", "员工不存在");
            lay(form(call), employee);
            return null;
        });
        backend.route("employee/delete", call -> {
            delete(call, "employee", staff(call, "employee", "employeeId", "员工不存在"));
            return null;
        });
    }

    /** The store's rows of the table (employee or teacher) not deleted, each with its id under idField too. */
    static List<JsonObject> list(Call call, String table, String idField) {
        call.user();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : call.store.where(table, "companyId", call.text("companyId"))) {
            if (row.has("delFlag")) continue;
            JsonObject bean = row.deepCopy();
            bean.addProperty(idField, row.get("id").getAsString());
            list.add(bean);
        }
        return list;
    }

    /** A new row of the table (employee or teacher), or the repeat reply that sends the SMS code. */
    static Object add(Call call, String table) {
        call.user();
        JsonObject row = form(call);
        String mobile = call.text("mobile");
        JsonObject reply = new JsonObject();
        if (held(call.store, call.text("companyId"), mobile)) {
            if (!"1".equals(call.text("twiceSure"))) {
                call.store.sendSms(mobile);
                reply.addProperty("repeat", "1");
                reply.addProperty("fuzzySms", Store.fuzzy(mobile));
                return reply;
            }
            if (!call.store.checkSms(mobile, call.text("smsCode"))) throw new Backend.Failure("验证码错误");
        }
        reply.addProperty("id", call.store.insert(table, row).get("id").getAsString());
        return reply;
    }

    /** Whether a staff row of the store (deleted or not) holds the mobile. */
    private static boolean held(Store store, String companyId, String mobile) {
        for (String table : new String[]{"employee", "teacher"}) {
            for (JsonObject row : store.where(table, "mobile", mobile)) {
                if (row.has("companyId") && companyId.equals(row.get("companyId").getAsString())) return true;
            }
        }
        return false;
    }

    /** The form's fields, with the required ones checked and the birthday (epoch milliseconds) as "yyyy-MM-dd". */
    static JsonObject form(Call call) {
        call.required("name", "请输入姓名");
        call.required("mobile", "请输入手机号码");
        call.required("sex", "请选择性别");
        JsonObject form = new JsonObject();
        for (Map.Entry<String, JsonElement> field : call.body.entrySet()) {
            if (!STEERING.contains(field.getKey())) form.add(field.getKey(), field.getValue());
        }
        if (!call.text("birthday").isEmpty()) {
            form.addProperty("birthday", new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(call.text("birthday")))));
        }
        return form;
    }

    /** Lays the fields sent on the row; those not sent (a birthday not picked again) stay. */
    static void lay(JsonObject form, JsonObject row) {
        for (Map.Entry<String, JsonElement> field : form.entrySet()) row.add(field.getKey(), field.getValue());
    }

    /** The row the id field names, not deleted. */
    static JsonObject staff(Call call, String table, String idField, String missing) {
        call.user();
        JsonObject row = call.store.find(table, call.text(idField));
        if (row == null || row.has("delFlag")) throw new Backend.Failure(missing);
        return row;
    }

    static void delete(Call call, String table, JsonObject row) {
        if ("1".equals(call.text("isDeleteAll"))) {
            call.store.delete(table, row.get("id").getAsString());
        } else {
            row.addProperty("delFlag", "1");
        }
    }
}
