package vip.uptime.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Follow-up records (table record) of the store, most of them of a student: save (a new one, or the
 * one the id names), the store's list newest first, delete.
 */
class NotepadRoutes {
    /** The ways of contact the app sends as "1".."4", by their labels. */
    private static final String[] CONTACT_WAYS = {"", "电话", "面谈", "微信", "发短信"};

    static void register(Backend backend) {
        backend.route("record/add", NotepadRoutes::save);
        backend.route("record/list", NotepadRoutes::list);
        backend.route("record/delete", NotepadRoutes::delete);
    }

    /** A record needs its text; the student (userId) may be left out. remindDate is epoch milliseconds, "" for none. */
    private static Object save(Call call) {
        JsonObject user = call.user();
        String remarks = call.required("remarks", "请输入跟进记录");
        JsonObject record = call.text("id").isEmpty() ? new JsonObject() : call.store.find("record", call.text("id"));
        if (record == null) throw new Backend.Failure("跟进记录不存在");
        record.addProperty("companyId", call.text("companyId"));
        record.addProperty("studentId", call.text("userId"));
        record.addProperty("contactWay", call.text("contactWay"));
        record.addProperty("remarks", remarks);
        record.addProperty("remindDate", call.text("remindDate").isEmpty() ? 0 : Long.parseLong(call.text("remindDate")));
        record.addProperty("remindText", call.text("remindText"));
        if (!record.has("id")) {
            record.addProperty("createBy", user.get("id").getAsString());
            record.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            call.store.insert("record", record);
        }
        return record.get("id").getAsString();
    }

    /** The store's records (companyId), as the app's NotepadRecordEntity, the newest first. */
    private static Object list(Call call) {
        call.user();
        List<JsonObject> rows = call.store.where("record", "companyId", call.text("companyId"));
        JsonArray list = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i);
            JsonObject student = call.store.find("student", row.get("studentId").getAsString());
            JsonObject record = new JsonObject();
            record.addProperty("recordId", row.get("id").getAsString());
            record.addProperty("reFollowUserId", row.get("studentId").getAsString());
            record.addProperty("reFollowUserName", student == null ? "" : student.get("name").getAsString());
            String way = row.get("contactWay").getAsString();
            record.addProperty("contactWay", way.matches("[1-4]") ? CONTACT_WAYS[Integer.parseInt(way)] : "");
            record.addProperty("remarks", row.get("remarks").getAsString());
            record.add("remindDate", row.get("remindDate"));
            record.addProperty("remindText", row.get("remindText").getAsString());
            record.addProperty("createDate", row.get("createDate").getAsString());
            list.add(record);
        }
        JsonObject page = new JsonObject();
        page.addProperty("page", 1);
        page.addProperty("pageSize", list.size());
        page.addProperty("total", list.size());
        page.add("list", list);
        return page;
    }

    private static Object delete(Call call) {
        call.user();
        if (!call.store.delete("record", call.required("id", "跟进记录不存在"))) throw new Backend.Failure("跟进记录不存在");
        return null;
    }
}
