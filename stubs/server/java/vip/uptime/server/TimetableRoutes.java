package vip.uptime.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Scheduling lessons and the timetable's lists. A scheduled course (table paike) is
 * one entry of the scheduling form; its lessons (table schedule) are laid from its weekly slots,
 * every week or every other week, until its total hours are used. A lesson of the same room or
 * teacher at an overlapping time clashes. A changed lesson stays behind, moved ("moved" "1"), so
 * that the lesson which took its place (fromId) can be restored.
 */
class TimetableRoutes {
    private static final String[] REPEAT = {"不重复", "每周重复", "隔周重复"};
    /** What a lesson takes from its scheduled course. */
    private static final String[] LESSON_FIELDS = {"companyId", "courseId", "classId", "className", "userIdList", "teacherId",
            "classroomId", "yue", "yueOpen", "hourPrice", "advanced", "classPersonNum", "incrementFee", "incrementMax"};

    static void register(Backend backend) {
        backend.route("timetable/init", call -> {
            JsonObject init = new JsonObject();
            init.add("classroomList", array(ofStore(call, "classroom")));
            init.add("courseList", array(ofStore(call, "course")));
            return init;
        });
        backend.route("timetable/classroomList", call -> ofStore(call, "classroom"));
        backend.route("timetable/courseList", call -> ofStore(call, "course"));
        backend.route("timetable/studentList", TimetableRoutes::studentList);
        backend.route("timetable/classList", TimetableRoutes::classList);
        backend.route("timetable/teacherList", TimetableRoutes::teacherList);
        backend.route("timetable/week", TimetableRoutes::week);
        backend.route("timetable/validate", TimetableRoutes::validate);
        backend.route("timetable/add", TimetableRoutes::add);
        backend.route("timetable/list", TimetableRoutes::dayList);
        backend.route("timetable/allList", TimetableRoutes::allList);
        backend.route("timetable/delete", TimetableRoutes::delete);
        backend.route("timetable/stop", TimetableRoutes::stop);
        backend.route("timetable/editYue", TimetableRoutes::editYue);
        backend.route("timetable/timeList", TimetableRoutes::timeSlots);
        backend.route("timetable/timeAdd", TimetableRoutes::addTimeSlot);
        backend.route("timetable/timeColor", call -> {
            JsonObject slot = found(call, "scheduleTime", "id");
            slot.addProperty("color", call.required("color", "请选择颜色"));
            return slot;
        });
        backend.route("timetable/timeDelete", call -> call.store.delete("scheduleTime", text(found(call, "scheduleTime", "id"), "id")));
    }

    static String text(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) array.add(row);
        return array;
    }

    /** The store the call is for: the companyId it names, else the first store of the user's office. */
    static String companyId(Call call) {
        if (!call.text("companyId").isEmpty()) return call.text("companyId");
        List<JsonObject> stores = call.store.where("company", "officeId", text(call.user(), "officeId"));
        if (stores.isEmpty()) throw new Backend.Failure("请先添加门店");
        return text(stores.get(0), "id");
    }

    static List<JsonObject> ofStore(Call call, String table) {
        return call.store.where(table, "companyId", companyId(call));
    }

    /** The row of the table whose id the body field names. */
    static JsonObject found(Call call, String table, String field) {
        JsonObject row = call.store.find(table, call.text(field));
        if (row == null) throw new Backend.Failure("数据不存在或已删除");
        return row;
    }

    static String name(Store store, String table, String id) {
        return text(store.find(table, id), "name");
    }

    /** The lessons that stand (not moved away by a change). */
    static List<JsonObject> lessons(Store store) {
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonObject lesson : store.table("schedule")) {
            if (!"1".equals(text(lesson, "moved"))) lessons.add(lesson);
        }
        return lessons;
    }

    static boolean same(JsonObject a, JsonObject b, String field) {
        return !text(a, field).isEmpty() && text(a, field).equals(text(b, field));
    }

    static boolean overlaps(JsonObject a, JsonObject b) {
        return text(a, "scheduDate").equals(text(b, "scheduDate"))
                && text(a, "startTime").compareTo(text(b, "endTime")) < 0 && text(b, "startTime").compareTo(text(a, "endTime")) < 0;
    }

    /** Another lesson of the same room or teacher at an overlapping time. */
    static boolean clashes(JsonObject a, JsonObject b) {
        return a != b && overlaps(a, b) && (same(a, b, "classroomId") || same(a, b, "teacherId"));
    }

    /** The names a lesson (or a scheduled course) shows, put into the bean. */
    static JsonObject describe(Store store, JsonObject lesson, JsonObject bean) {
        bean.addProperty("courseName", name(store, "course", text(lesson, "courseId")));
        bean.addProperty("className", text(lesson, "classId").isEmpty() ? text(lesson, "className") : name(store, "class", text(lesson, "classId")));
        bean.addProperty("teacherName", name(store, "teacher", text(lesson, "teacherId")));
        bean.addProperty("classRoomName", name(store, "classroom", text(lesson, "classroomId")));
        bean.addProperty("isStop", "1".equals(text(lesson, "isStop")) ? "1" : "0");
        return bean;
    }

    /** A lesson as the lists show it. */
    static JsonObject summary(Store store, JsonObject lesson) {
        JsonObject bean = describe(store, lesson, new JsonObject());
        bean.addProperty("scheduleId", text(lesson, "id"));
        bean.addProperty("scheduDate", text(lesson, "scheduDate"));
        bean.addProperty("classId", text(lesson, "classId"));
        bean.addProperty("teacherAvatar", text(store.find("teacher", text(lesson, "teacherId")), "photo"));
        bean.addProperty("room", text(bean, "classRoomName"));
        bean.addProperty("startTime", text(lesson, "startTime"));
        bean.addProperty("endTime", text(lesson, "endTime"));
        bean.addProperty("yueOpen", "1".equals(text(lesson, "yueOpen")) ? "1" : "0");
        return bean;
    }

    static String label(Store store, JsonObject lesson) {
        JsonObject bean = describe(store, lesson, new JsonObject());
        return text(lesson, "scheduDate") + " " + text(lesson, "startTime") + "-" + text(lesson, "endTime") + " "
                + text(bean, "courseName") + " " + text(bean, "className") + " " + text(bean, "classRoomName") + " " + text(bean, "teacherName");
    }

    /** The students who may take a one-to-one lesson (kept with the lesson as its userIdList): the store's students. */
    private static Object studentList(Call call) {
        JsonArray students = new JsonArray();
        for (JsonObject row : ofStore(call, "student")) {
            JsonObject bean = row.deepCopy();
            bean.addProperty("userId", text(row, "id"));
            students.add(bean);
        }
        return students;
    }

    private static Object classList(Call call) {
        JsonArray classes = new JsonArray();
        for (JsonObject row : call.store.where("class", "courseId", call.required("courseId", "请选择课程"))) {
            JsonObject bean = row.deepCopy();
            bean.addProperty("courseName", name(call.store, "course", text(row, "courseId")));
            bean.addProperty("studentCount", String.valueOf(call.store.where("classStudent", "classId", text(row, "id")).size()));
            classes.add(bean);
        }
        return classes;
    }

    /** The store's teachers not deleted, each with the names of the courses it teaches. */
    private static Object teacherList(Call call) {
        JsonArray teachers = new JsonArray();
        for (JsonObject row : ofStore(call, "teacher")) {
            if (row.has("delFlag")) continue;
            JsonObject bean = row.deepCopy();
            bean.addProperty("teacherId", text(row, "id"));
            List<String> courses = new ArrayList<>();
            if (row.has("courseIdList")) {
                for (JsonElement id : row.getAsJsonArray("courseIdList")) courses.add(name(call.store, "course", id.getAsString()));
            }
            bean.addProperty("courseNames", String.join(" | ", courses));
            teachers.add(bean);
        }
        JsonObject reply = new JsonObject();
        reply.add("teacherList", teachers);
        return reply;
    }

    static List<JsonObject> timeSlots(Call call) {
        List<JsonObject> slots = ofStore(call, "scheduleTime");
        slots.sort(Comparator.comparing(slot -> text(slot, "startTime")));
        return slots;
    }

    /** "8:00" as "08:00", so that times compare as text. */
    private static String clock(String time) {
        return time.length() == 4 ? "0" + time : time;
    }

    private static Object addTimeSlot(Call call) {
        JsonObject slot = new JsonObject();
        slot.addProperty("companyId", companyId(call));
        slot.addProperty("startTime", clock(call.required("startTime", "请选择上课时间")));
        slot.addProperty("endTime", clock(call.required("endTime", "请选择下课时间")));
        slot.addProperty("color", "#6478D3");
        return call.store.insert("scheduleTime", slot);
    }

    /**
     * The store's time slots over the week of weekDate, row by row: the time cell, then Monday to
     * Sunday. A day cell is taken by the lessons of the room, teacher or class asked about.
     */
    private static Object week(Call call) {
        LocalDate monday = LocalDate.parse(call.required("weekDate", "请选择日期"));
        JsonObject probe = new JsonObject();
        probe.addProperty("classroomId", call.text("classRoomId"));
        probe.addProperty("teacherId", call.text("teacherId"));
        probe.addProperty("classId", call.text("classId"));
        JsonArray cells = new JsonArray();
        for (JsonObject slot : timeSlots(call)) {
            JsonObject timeCell = new JsonObject();
            timeCell.addProperty("startTime", text(slot, "startTime"));
            timeCell.addProperty("endTime", text(slot, "endTime"));
            timeCell.addProperty("enable", true);
            cells.add(timeCell);
            for (int day = 0; day < 7; day++) {
                JsonObject cell = timeCell.deepCopy();
                cell.addProperty("scheduDate", monday.plusDays(day).toString());
                JsonArray taken = new JsonArray();
                for (JsonObject lesson : lessons(call.store)) {
                    if (overlaps(cell, lesson) && (same(probe, lesson, "classroomId") || same(probe, lesson, "teacherId") || same(probe, lesson, "classId"))) {
                        if (taken.size() == 0) describe(call.store, lesson, cell);
                        JsonObject count = new JsonObject();
                        count.addProperty("scheduleId", text(lesson, "id"));
                        taken.add(count);
                    }
                }
                cell.addProperty("enable", taken.size() == 0);
                cell.add("kebiaoCount", taken);
                cells.add(cell);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("kebiaoResultList", cells);
        return reply;
    }

    /**
     * The lessons one entry lays: its slots from their first dates, every week (repeatType 1) or
     * every other week (2), until totalClock hours at singleClock a lesson; without a repeat or a
     * total, each slot once.
     */
    static List<JsonObject> lay(JsonObject item) {
        List<JsonObject> slots = new ArrayList<>();
        if (item.has("timeList")) {
            for (JsonElement slot : item.getAsJsonArray("timeList")) slots.add(slot.getAsJsonObject());
        }
        slots.sort(Comparator.comparing((JsonObject slot) -> text(slot, "validStartDate")).thenComparing(slot -> text(slot, "startTime")));
        String repeat = text(item, "repeatType");
        String total = text(item, "totalClock");
        int single = text(item, "singleClock").isEmpty() ? 1 : Math.max(1, Integer.parseInt(text(item, "singleClock")));
        int count = total.isEmpty() || "0".equals(repeat) ? slots.size() : (int) Math.ceil(Double.parseDouble(total) / single);
        int step = "2".equals(repeat) ? 14 : 7;
        List<JsonObject> lessons = new ArrayList<>();
        for (int week = 0; lessons.size() < count && !slots.isEmpty(); week++) {
            for (JsonObject slot : slots) {
                if (lessons.size() == count) break;
                JsonObject lesson = new JsonObject();
                lesson.addProperty("scheduDate", LocalDate.parse(text(slot, "validStartDate")).plusDays((long) week * step).toString());
                lesson.addProperty("startTime", text(slot, "startTime"));
                lesson.addProperty("endTime", text(slot, "endTime"));
                lessons.add(lesson);
            }
        }
        return lessons;
    }

    /** The first and the last date of the lessons the picked slots lay. */
    private static Object validate(Call call) {
        List<JsonObject> lessons = lay(call.body);
        if (lessons.isEmpty()) throw new Backend.Failure("请选择上课时间");
        JsonObject span = new JsonObject();
        for (JsonObject lesson : lessons) {
            String date = text(lesson, "scheduDate");
            if (text(span, "startDate").isEmpty() || date.compareTo(text(span, "startDate")) < 0) span.addProperty("startDate", date);
            if (date.compareTo(text(span, "endDate")) > 0) span.addProperty("endDate", date);
        }
        return span;
    }

    /**
     * Lays the lessons of every entry of the batch. Lessons of the store they clash with refuse the
     * batch with their ids as data, unless cover "1" asks to replace them.
     */
    private static Object add(Call call) {
        JsonArray items = call.body.getAsJsonArray("addList");
        if (items == null || items.size() == 0) throw new Backend.Failure("请添加课程");
        List<JsonObject> standing = lessons(call.store);
        List<JsonObject> courses = new ArrayList<>();
        List<List<JsonObject>> laid = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>();
        Set<JsonObject> clashing = new LinkedHashSet<>();
        for (JsonElement element : items) {
            JsonObject course = element.getAsJsonObject().deepCopy();
            if (text(course, "companyId").isEmpty()) course.addProperty("companyId", companyId(call));
            List<JsonObject> lessons = lay(course);
            for (JsonObject lesson : lessons) {
                for (String field : LESSON_FIELDS) {
                    if (course.has(field)) lesson.add(field, course.get(field).deepCopy());
                }
                lesson.addProperty("useClock", text(course, "singleClock"));
                lesson.addProperty("isStop", "0");
                for (JsonObject other : all) {
                    if (clashes(lesson, other)) throw new Backend.Failure("所排课程之间时间冲突：" + label(call.store, lesson));
                }
                for (JsonObject other : standing) {
                    if (clashes(lesson, other)) clashing.add(other);
                }
                all.add(lesson);
            }
            courses.add(course);
            laid.add(lessons);
        }
        if (!clashing.isEmpty() && !"1".equals(call.text("cover"))) {
            StringBuilder message = new StringBuilder("以下课程时间冲突，是否覆盖？");
            JsonArray ids = new JsonArray();
            for (JsonObject other : clashing) {
                message.append('\n').append(label(call.store, other));
                ids.add(text(other, "id"));
            }
            throw new Backend.Failure(message.toString(), ids);
        }
        for (JsonObject other : clashing) call.store.delete("schedule", text(other, "id"));
        JsonArray ids = new JsonArray();
        for (int i = 0; i < courses.size(); i++) {
            String courseId = text(call.store.insert("paike", courses.get(i)), "id");
            for (JsonObject lesson : laid.get(i)) {
                lesson.addProperty("paikeId", courseId);
                ids.add(text(call.store.insert("schedule", lesson), "id"));
            }
        }
        return ids;
    }

    private static Object dayList(Call call) {
        String companyId = companyId(call);
        String date = call.required("date", "请选择日期");
        List<JsonObject> day = new ArrayList<>();
        for (JsonObject lesson : lessons(call.store)) {
            if (companyId.equals(text(lesson, "companyId")) && date.equals(text(lesson, "scheduDate"))) day.add(lesson);
        }
        day.sort(Comparator.comparing(lesson -> text(lesson, "startTime")));
        JsonArray list = new JsonArray();
        for (JsonObject lesson : day) list.add(summary(call.store, lesson));
        JsonObject reply = new JsonObject();
        reply.add("courseList", list);
        return reply;
    }

    /**
     * The store's scheduled courses: the span of their lessons, the hours taught before today, and
     * the changes made to their lessons, by the date of the lesson changed.
     */
    private static Object allList(Call call) {
        String today = LocalDate.now().toString();
        JsonArray list = new JsonArray();
        for (JsonObject course : ofStore(call, "paike")) {
            String id = text(course, "id");
            JsonObject bean = describe(call.store, course, new JsonObject());
            bean.addProperty("id", id);
            bean.addProperty("totalClock", text(course, "totalClock"));
            bean.addProperty("singleClockCount", text(course, "singleClock"));
            String repeat = text(course, "repeatType");
            bean.addProperty("repeatType", repeat.matches("[012]") ? REPEAT[Integer.parseInt(repeat)] : repeat);
            Set<String> weekDays = new LinkedHashSet<>();
            JsonArray slots = course.has("timeList") ? course.getAsJsonArray("timeList") : new JsonArray();
            for (JsonElement slot : slots) weekDays.add(text(slot.getAsJsonObject(), "weekDay"));
            bean.addProperty("weekDay", String.join("、", weekDays));
            if (slots.size() > 0) {
                bean.addProperty("startTime", text(slots.get(0).getAsJsonObject(), "startTime"));
                bean.addProperty("endTime", text(slots.get(0).getAsJsonObject(), "endTime"));
            }
            String start = text(course, "startDate");
            String end = text(course, "endDate");
            int clocks = 0;
            for (JsonObject lesson : call.store.where("schedule", "paikeId", id)) {
                if ("1".equals(text(lesson, "moved"))) continue;
                String date = text(lesson, "scheduDate");
                if (start.isEmpty() || date.compareTo(start) < 0) start = date;
                if (date.compareTo(end) > 0) end = date;
                if (date.compareTo(today) < 0 && !"1".equals(text(lesson, "isStop"))) clocks += Integer.parseInt("0" + text(lesson, "useClock"));
            }
            bean.addProperty("startDate", start);
            bean.addProperty("endDate", end);
            bean.addProperty("clockCount", String.valueOf(clocks));
            bean.addProperty("isExpire", end.compareTo(today) < 0 ? "1" : "0");
            Map<String, JsonArray> changes = new LinkedHashMap<>();
            for (JsonObject log : call.store.where("tiaokeLog", "paikeId", id)) {
                changes.computeIfAbsent(text(log, "tiaokeDate"), date -> new JsonArray()).add(log);
            }
            JsonArray dates = new JsonArray();
            for (Map.Entry<String, JsonArray> change : changes.entrySet()) {
                JsonObject date = new JsonObject();
                date.addProperty("tiaokeDate", change.getKey());
                date.add("tiaokeLogList", change.getValue());
                dates.add(date);
            }
            bean.add("tiaokeDateList", dates);
            list.add(bean);
        }
        return list;
    }

    private static List<String> ids(Call call) {
        List<String> ids = new ArrayList<>();
        if (call.body.has("ids")) {
            for (JsonElement id : call.body.getAsJsonArray("ids")) ids.add(id.getAsString());
        }
        if (ids.isEmpty()) throw new Backend.Failure("请选择课程");
        return ids;
    }

    /** The scheduled courses and all their lessons. */
    private static Object delete(Call call) {
        List<String> ids = ids(call);
        for (String id : ids) {
            for (JsonObject lesson : call.store.where("schedule", "paikeId", id)) call.store.delete("schedule", text(lesson, "id"));
            call.store.delete("paike", id);
        }
        return ids.size();
    }

    /** Stops the lessons of the scheduled courses from today on. */
    private static Object stop(Call call) {
        String today = LocalDate.now().toString();
        int stopped = 0;
        for (String id : ids(call)) {
            for (JsonObject lesson : call.store.where("schedule", "paikeId", id)) {
                if (text(lesson, "scheduDate").compareTo(today) >= 0) {
                    lesson.addProperty("isStop", "1");
                    stopped++;
                }
            }
        }
        return stopped;
    }

    /** New appointment settings for the lesson and the later lessons of its scheduled course. */
    private static Object editYue(Call call) {
        JsonObject lesson = found(call, "schedule", "scheduleId");
        JsonElement yue = call.body.get("yue");
        for (JsonObject other : lessons(call.store)) {
            boolean later = same(lesson, other, "paikeId") && text(other, "scheduDate").compareTo(text(lesson, "scheduDate")) >= 0;
            if (other == lesson || later) {
                if (yue != null) other.add("yue", yue.deepCopy());
                other.addProperty("yueOpen", call.text("yueOpen"));
            }
        }
        return text(lesson, "id");
    }
}
