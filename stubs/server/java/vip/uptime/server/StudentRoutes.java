package vip.uptime.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The store's students grouped by the initial of their name's pinyin (the pickers' lists). */
class StudentRoutes {
    static void register(Backend backend) {
        backend.route("student/list", StudentRoutes::groupedList);
    }

    /** A-Z, then "#" for names that start with neither a letter nor a Chinese character. */
    static String pinyinFirst(String name) {
        char first = name.isEmpty() ? '#' : name.charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
        if (pinyin != null && pinyin.length > 0) first = pinyin[0].charAt(0);
        first = Character.toUpperCase(first);
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    /** The students of the store named by companyId (all when none is named), grouped. */
    private static Object groupedList(Call call) {
        String companyId = call.text("companyId");
        return grouped(companyId.isEmpty() ? call.store.table("student") : call.store.where("student", "companyId", companyId));
    }

    /** People (students, customers) as a page of groups by initial, each with its id as userId. */
    static JsonObject grouped(List<JsonObject> people) {
        Map<String, JsonArray> groups = new TreeMap<>((a, b) -> a.equals("#") ? 1 : b.equals("#") ? -1 : a.compareTo(b));
        int total = 0;
        for (JsonObject person : people) {
            JsonObject bean = person.deepCopy();
            bean.addProperty("userId", person.get("id").getAsString());
            groups.computeIfAbsent(pinyinFirst(person.get("name").getAsString()), k -> new JsonArray()).add(bean);
            total++;
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
            JsonObject entity = new JsonObject();
            entity.addProperty("pinyinFirst", group.getKey());
            entity.add("studentList", group.getValue());
            list.add(entity);
        }
        JsonObject page = new JsonObject();
        page.addProperty("page", 1);
        page.addProperty("pageSize", total);
        page.addProperty("total", total);
        page.add("list", list);
        return page;
    }
}
