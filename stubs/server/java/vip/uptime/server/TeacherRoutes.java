package vip.uptime.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The store's teachers (table teacher), the courses they teach (courseIdList) and their hour price:
 * the store's courses for the form, the list, add, edit and delete by the staff rules of EmployeeRoutes.
 * Dropping a course the teacher still has lessons of to come asks first (deleteSure "1" deletes those
 * lessons, "0" keeps them). A deleted teacher leaves the lessons to come; a thorough delete leaves
 * the past ones too.
 */
class TeacherRoutes {
    static void register(Backend backend) {
        backend.route("teacher/courseList", TeacherRoutes::courseList);
        backend.route("teacher/add", call -> EmployeeRoutes.add(call, "teacher"));
        backend.route("teacher/edit", TeacherRoutes::edit);
        backend.route("teacher/delete", TeacherRoutes::delete);
        backend.route("teacher/list", TeacherRoutes::list);
    }

    /** The store's courses, each with its classes (a course with none has no classList). */
    private static Object courseList(Call call) {
        call.user();
        JsonArray list = new JsonArray();
        for (JsonObject course : call.store.where("course", "companyId", call.text("companyId"))) {
            JsonObject entity = course.deepCopy();
            JsonArray classList = new JsonArray();
            for (JsonObject clazz : call.store.where("class", "courseId", course.get("id").getAsString())) classList.add(clazz);
            if (classList.size() > 0) entity.add("classList", classList);
            list.add(entity);
        }
        return list;
    }

    /** Null when done; else (no deleteSure yet) the names of the dropped courses that still have lessons to come. */
    private static Object edit(Call call) {
        JsonObject teacher = EmployeeRoutes.staff(call, "teacher", "teacherId", "老师不存在");
        JsonObject form = EmployeeRoutes.form(call);
        Set<String> kept = new HashSet<>();
        if (call.body.has("courseIdList")) {
            for (JsonElement id : call.body.getAsJsonArray("courseIdList")) kept.add(id.getAsString());
        }
        List<JsonObject> lessons = new ArrayList<>();
        Set<String> names = new LinkedHashSet<>();
        for (JsonObject lesson : call.store.where("schedule", "teacherId", teacher.get("id").getAsString())) {
            String courseId = lesson.get("courseId").getAsString();
            if (kept.contains(courseId) || !toCome(lesson)) continue;
            lessons.add(lesson);
            JsonObject course = call.store.find("course", courseId);
            names.add(course == null ? courseId : course.get("name").getAsString());
        }
        if (!lessons.isEmpty()) {
            if (call.text("deleteSure").isEmpty()) return String.join("、", names);
            if ("1".equals(call.text("deleteSure"))) call.store.table("schedule").removeAll(lessons);
        }
        EmployeeRoutes.lay(form, teacher);
        return null;
    }

    private static Object delete(Call call) {
        JsonObject teacher = EmployeeRoutes.staff(call, "teacher", "teacherId", "老师不存在");
        boolean thorough = "1".equals(call.text("isDeleteAll"));
        for (JsonObject lesson : call.store.where("schedule", "teacherId", teacher.get("id").getAsString())) {
            if (thorough || toCome(lesson)) lesson.addProperty("teacherId", "");
        }
        EmployeeRoutes.delete(call, "teacher", teacher);
        return null;
    }

    /** The store's teachers as the form takes them: birthDay, and courseList (courseId, courseName) from courseIdList. */
    private static Object list(Call call) {
        List<JsonObject> teachers = EmployeeRoutes.list(call, "teacher", "teacherId");
        for (JsonObject teacher : teachers) {
            teacher.add("birthDay", teacher.get("birthday"));
            JsonArray courses = new JsonArray();
            for (JsonElement id : teacher.has("courseIdList") ? teacher.getAsJsonArray("courseIdList") : new JsonArray()) {
                JsonObject course = new JsonObject();
                course.addProperty("courseId", id.getAsString());
                course.addProperty("courseName", TimetableRoutes.name(call.store, "course", id.getAsString()));
                courses.add(course);
            }
            teacher.add("courseList", courses);
        }
        return teachers;
    }

    /** A lesson of today or later. */
    private static boolean toCome(JsonObject lesson) {
        return lesson.get("scheduDate").getAsString().compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) >= 0;
    }
}
