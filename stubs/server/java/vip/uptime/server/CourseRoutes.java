package vip.uptime.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's courses with their classes; a class's students, current and expired (their card has
 * run out or been refunded); moving them to another class and taking them out of it; a new course.
 * A student's place on a course is a classStudent row (studentId, cardId, courseId, classId).
 */
class CourseRoutes {
    static void register(Backend backend) {
        backend.route("course/list", CourseRoutes::courseList);
        backend.route("course/add", CourseRoutes::addCourse);
        backend.route("class/details", CourseRoutes::classDetails);
        backend.route("class/students", CourseRoutes::classStudents);
        backend.route("class/changeStudents", CourseRoutes::changeStudents);
        backend.route("class/removeStudents", CourseRoutes::removeStudents);
    }

    /** A field as text, "" when absent. */
    static String text(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static JsonObject page(JsonArray list) {
        JsonObject page = new JsonObject();
        page.addProperty("page", 1);
        page.addProperty("pageSize", list.size());
        page.addProperty("total", list.size());
        page.add("list", list);
        return page;
    }

    /** A reply that asks for the change to be confirmed (resubmitted with sure "1"). */
    static JsonObject tips(String tips) {
        JsonObject reply = new JsonObject();
        reply.addProperty("needSure", "1");
        reply.addProperty("tips", tips);
        return reply;
    }

    static JsonObject found(Store store, String table, String id, String message) {
        JsonObject row = store.find(table, id);
        if (row == null) throw new Backend.Failure(message);
        return row;
    }

    /** A class with its course's name and its students' count; who it's for (packageType) is 3 其他 unless set. */
    static JsonObject classBean(Store store, JsonObject clazz) {
        JsonObject bean = clazz.deepCopy();
        if (!clazz.has("packageType")) bean.addProperty("packageType", "3");
        bean.addProperty("courseName", text(store.find("course", text(clazz, "courseId")), "name"));
        bean.addProperty("studentCount", String.valueOf(store.where("classStudent", "classId", text(clazz, "id")).size()));
        return bean;
    }

    private static Object courseList(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject course : call.store.where("course", "companyId", call.text("companyId"))) {
            JsonObject bean = course.deepCopy();
            JsonArray classes = new JsonArray();
            for (JsonObject clazz : call.store.where("class", "courseId", text(course, "id"))) classes.add(classBean(call.store, clazz));
            bean.add("classList", classes);
            list.add(bean);
        }
        return page(list);
    }

    private static Object addCourse(Call call) {
        String companyId = call.required("companyId", "请选择门店");
        String name = call.required("name", "请输入课程名称");
        for (JsonObject course : call.store.where("course", "companyId", companyId)) {
            if (text(course, "name").equals(name)) throw new Backend.Failure("课程名称已存在");
        }
        JsonArray classList = call.body.has("classList") ? call.body.getAsJsonArray("classList") : new JsonArray();
        if (classList.size() == 0) throw new Backend.Failure("请添加班级");
        for (JsonElement clazz : classList) {
            if (text(clazz.getAsJsonObject(), "name").trim().isEmpty()) throw new Backend.Failure("请输入班级名称");
        }
        JsonObject course = new JsonObject();
        course.addProperty("companyId", companyId);
        course.addProperty("name", name);
        call.store.insert("course", course);
        for (JsonElement element : classList) {
            JsonObject clazz = new JsonObject();
            clazz.addProperty("companyId", companyId);
            clazz.addProperty("courseId", text(course, "id"));
            clazz.addProperty("name", text(element.getAsJsonObject(), "name").trim());
            call.store.insert("class", clazz);
        }
        return course;
    }

    private static Object classDetails(Call call) {
        JsonObject details = classBean(call.store, found(call.store, "class", call.text("classId"), "班级不存在"));
        JsonArray students = new JsonArray();
        for (JsonObject row : call.store.where("classStudent", "classId", text(details, "id"))) {
            JsonObject student = call.store.find("student", text(row, "studentId"));
            JsonObject bean = new JsonObject();
            bean.addProperty("name", text(student, "name"));
            bean.addProperty("photo", text(student, "photo"));
            students.add(bean);
        }
        details.add("studentPartList", students);
        return details;
    }

    private static Object classStudents(Call call) {
        JsonObject clazz = found(call.store, "class", call.text("classId"), "班级不存在");
        JsonArray current = new JsonArray();
        JsonArray expired = new JsonArray();
        for (JsonObject row : call.store.where("classStudent", "classId", text(clazz, "id"))) {
            JsonObject bean = new JsonObject();
            bean.addProperty("userId", text(row, "studentId"));
            bean.addProperty("name", text(call.store.find("student", text(row, "studentId")), "name"));
            (CardRoutes.expired(call.store.find("card", text(row, "cardId"))) ? expired : current).add(bean);
        }
        JsonArray classes = new JsonArray();
        for (JsonObject other : call.store.where("class", "companyId", text(clazz, "companyId"))) {
            if (other != clazz) classes.add(classBean(call.store, other));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("studentCount", current.size() + expired.size());
        reply.add("studentList", current);
        reply.add("expireStuList", expired);
        reply.add("classList", classes);
        return reply;
    }

    /** The rows of the class whose student is named in userIdList. */
    private static List<JsonObject> picked(Call call, String classId) {
        List<String> ids = new ArrayList<>();
        if (call.body.has("userIdList")) for (JsonElement id : call.body.getAsJsonArray("userIdList")) ids.add(id.getAsString());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : call.store.where("classStudent", "classId", classId)) {
            if (ids.contains(text(row, "studentId"))) rows.add(row);
        }
        if (rows.isEmpty()) throw new Backend.Failure("请选择学员");
        return rows;
    }

    /** A move to a class of another course changes the students' course too: that asks first. */
    private static Object changeStudents(Call call) {
        JsonObject from = found(call.store, "class", call.text("oldClassId"), "班级不存在");
        JsonObject to = found(call.store, "class", call.text("newClassId"), "请选择班级");
        List<JsonObject> rows = picked(call, text(from, "id"));
        String fromCourse = text(call.store.find("course", text(from, "courseId")), "name");
        String toCourse = text(call.store.find("course", text(to, "courseId")), "name");
        if (!text(from, "courseId").equals(text(to, "courseId")) && !"1".equals(call.text("sure"))) {
            return tips(to.get("name").getAsString() + "属于「" + toCourse + "」，与「" + fromCourse + "」不是同一课程，调班后学员将改学「" + toCourse + "」，是否继续提交？");
        }
        for (JsonObject row : rows) {
            row.addProperty("classId", text(to, "id"));
            row.addProperty("courseId", text(to, "courseId"));
        }
        return new JsonObject();
    }

    /** The students keep their course (on their card) without a class. */
    private static Object removeStudents(Call call) {
        for (JsonObject row : picked(call, call.text("classId"))) row.remove("classId");
        return new JsonObject();
    }
}
