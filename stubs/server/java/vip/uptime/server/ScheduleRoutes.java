package vip.uptime.server;

import static vip.uptime.server.TimetableRoutes.clashes;
import static vip.uptime.server.TimetableRoutes.found;
import static vip.uptime.server.TimetableRoutes.label;
import static vip.uptime.server.TimetableRoutes.lessons;
import static vip.uptime.server.TimetableRoutes.name;
import static vip.uptime.server.TimetableRoutes.summary;
import static vip.uptime.server.TimetableRoutes.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A lesson's page: its detail with the students (the class's, the one-to-one student's
 * and those inserted for this lesson only, "chaban"), their attendance (table daoke), stop and
 * cancel stop, the change (kept as history in tiaokeLog) and the restore of a changed lesson.
 */
class ScheduleRoutes {
    private static final String[] FEES = {"hourPrice", "advanced", "classPersonNum", "incrementFee", "incrementMax"};

    static void register(Backend backend) {
        backend.route("schedule/detail", ScheduleRoutes::detail);
        backend.route("schedule/studentStatus", ScheduleRoutes::studentStatus);
        backend.route("schedule/stop", call -> stop(call, "1"));
        backend.route("schedule/cancelStop", call -> stop(call, "0"));
        backend.route("schedule/insert", ScheduleRoutes::insert);
        backend.route("schedule/changeInit", ScheduleRoutes::changeInit);
        backend.route("schedule/change", ScheduleRoutes::change);
        backend.route("schedule/restore", ScheduleRoutes::restore);
    }

    /** The lesson's students, by id: true for those inserted for this lesson only. */
    static Map<String, Boolean> students(Store store, JsonObject lesson) {
        Map<String, Boolean> students = new LinkedHashMap<>();
        for (JsonObject member : store.where("classStudent", "classId", text(lesson, "classId"))) {
            students.put(text(member, "studentId"), false);
        }
        for (String list : new String[]{"userIdList", "chaban"}) {
            if (lesson.has(list)) {
                for (JsonElement id : lesson.getAsJsonArray(list)) students.putIfAbsent(id.getAsString(), "chaban".equals(list));
            }
        }
        return students;
    }

    static JsonObject attendance(Store store, String scheduleId, String studentId) {
        for (JsonObject mark : store.where("daoke", "scheduleId", scheduleId)) {
            if (studentId.equals(text(mark, "studentId"))) return mark;
        }
        return null;
    }

    private static Object detail(Call call) {
        Store store = call.store;
        JsonObject lesson = found(call, "schedule", "scheduleId");
        String id = text(lesson, "id");
        JsonObject teacher = store.find("teacher", text(lesson, "teacherId"));
        JsonObject detail = new JsonObject();
        detail.addProperty("teacherId", text(lesson, "teacherId"));
        detail.addProperty("teacherName", text(teacher, "name"));
        detail.addProperty("teacherAvatar", text(teacher, "photo"));
        detail.addProperty("classRoomId", text(lesson, "classroomId"));
        detail.addProperty("classRoomName", name(store, "classroom", text(lesson, "classroomId")));
        detail.addProperty("useClock", text(lesson, "useClock"));
        detail.addProperty("studyStartTime", text(lesson, "startTime"));
        detail.addProperty("studyEndTime", text(lesson, "endTime"));
        LocalDate date = LocalDate.parse(text(lesson, "scheduDate"));
        detail.addProperty("scheduDate", date.toString());
        detail.addProperty("startDate", date.toString());
        detail.addProperty("weekDay", new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"}[date.getDayOfWeek().getValue() - 1]);
        boolean over = LocalDateTime.of(date, LocalTime.parse(text(lesson, "endTime"))).isBefore(LocalDateTime.now());
        detail.addProperty("isEnd", over ? "1" : "0");
        detail.addProperty("isStop", "1".equals(text(lesson, "isStop")) ? "1" : "0");
        detail.addProperty("isTiaoke", "1".equals(text(lesson, "isTiaoke")) ? "1" : "0");
        detail.addProperty("yueOpen", "1".equals(text(lesson, "yueOpen")) ? "1" : "0");
        if (lesson.has("yue")) detail.add("yue", lesson.get("yue"));
        List<JsonObject> bookings = store.where("booking", "scheduleId", id);
        detail.addProperty("yueCount", String.valueOf(bookings.size()));
        JsonArray stuList = new JsonArray();
        int signed = 0;
        for (Map.Entry<String, Boolean> entry : students(store, lesson).entrySet()) {
            JsonObject student = store.find("student", entry.getKey());
            JsonObject mark = attendance(store, id, entry.getKey());
            JsonObject stu = new JsonObject();
            stu.addProperty("studentId", entry.getKey());
            stu.addProperty("name", text(student, "name"));
            stu.addProperty("status", mark == null ? "未到" : text(mark, "status"));
            stu.addProperty("useClock", mark == null ? "0" : text(mark, "useClock"));
            boolean booked = false;
            for (JsonObject booking : bookings) booked |= entry.getKey().equals(text(booking, "studentId"));
            stu.addProperty("isYue", booked ? "1" : "0");
            stu.addProperty("isChaban", entry.getValue() ? "1" : "0");
            if ("已签到".equals(text(stu, "status"))) signed++;
            stuList.add(stu);
        }
        detail.addProperty("daokelv", stuList.size() == 0 ? "0%" : signed * 100 / stuList.size() + "%");
        detail.add("stuList", stuList);
        return detail;
    }

    /** A student's attendance of the lesson: the status shown and the hours it takes. */
    private static Object studentStatus(Call call) {
        String id = text(found(call, "schedule", "scheduleId"), "id");
        String studentId = call.required("studentId", "请选择学员");
        JsonObject mark = attendance(call.store, id, studentId);
        if (mark == null) {
            mark = new JsonObject();
            mark.addProperty("scheduleId", id);
            mark.addProperty("studentId", studentId);
            call.store.insert("daoke", mark);
        }
        mark.addProperty("status", call.required("status", "请选择到课状态"));
        mark.addProperty("useClock", call.text("useClock"));
        return mark;
    }

    private static Object stop(Call call, String stopped) {
        JsonObject lesson = found(call, "schedule", "scheduleId");
        lesson.addProperty("isStop", stopped);
        return text(lesson, "id");
    }

    /** Students inserted into this lesson only. */
    private static Object insert(Call call) {
        JsonObject lesson = found(call, "schedule", "scheduleId");
        JsonArray ids = call.body.getAsJsonArray("studentIds");
        if (ids == null || ids.size() == 0) throw new Backend.Failure("请选择学员");
        Map<String, Boolean> present = students(call.store, lesson);
        JsonArray chaban = lesson.has("chaban") ? lesson.getAsJsonArray("chaban") : new JsonArray();
        for (JsonElement id : ids) {
            if (!present.containsKey(id.getAsString())) chaban.add(id.getAsString());
        }
        lesson.add("chaban", chaban);
        return chaban;
    }

    /** The store's rooms and teachers, the scheduled course's total hours and the lesson's fees. */
    private static Object changeInit(Call call) {
        JsonObject lesson = found(call, "schedule", "scheduleId");
        String companyId = text(lesson, "companyId");
        JsonObject init = new JsonObject();
        init.add("classroomList", TimetableRoutes.array(call.store.where("classroom", "companyId", companyId)));
        init.add("teacherList", TimetableRoutes.array(call.store.where("teacher", "companyId", companyId)));
        init.addProperty("totalClock", text(call.store.find("paike", text(lesson, "paikeId")), "totalClock"));
        for (String fee : FEES) init.addProperty(fee, text(lesson, fee));
        return init;
    }

    private static void log(Store store, JsonObject lesson, String type, String logName, String oldValue, String nowValue) {
        JsonObject log = new JsonObject();
        log.addProperty("paikeId", text(lesson, "paikeId"));
        log.addProperty("tiaokeDate", text(lesson, "scheduDate"));
        log.addProperty("type", type);
        log.addProperty("logName", logName);
        log.addProperty("oldValue", oldValue);
        log.addProperty("nowValue", nowValue);
        store.insert("tiaokeLog", log);
    }

    /**
     * The lesson moves to the new room, teacher, hours and time as a new lesson; the old one stays
     * behind, moved, for a restore. Each change is logged under the old lesson's date.
     */
    private static Object change(Call call) {
        Store store = call.store;
        JsonObject old = found(call, "schedule", "oldScheduleId");
        JsonObject moved = old.deepCopy();
        moved.remove("id");
        moved.addProperty("classroomId", call.required("newClassRoomId", "请选择教室"));
        moved.addProperty("teacherId", call.required("newTeacherId", "请选择老师"));
        moved.addProperty("useClock", call.required("newSingleClockCount", "请选择每次签到消耗的课时数"));
        moved.addProperty("scheduDate", call.required("newScheduleDate", "请选择上课时间"));
        String[] time = call.required("newScheduleTime", "请选择上课时间").split("-");
        moved.addProperty("startTime", time[0]);
        moved.addProperty("endTime", time[1]);
        for (String fee : FEES) {
            if (call.body.has(fee)) moved.addProperty(fee, call.text(fee));
        }
        moved.addProperty("isTiaoke", "1");
        moved.addProperty("fromId", text(old, "id"));
        for (JsonObject other : lessons(store)) {
            if (other != old && clashes(moved, other)) throw new Backend.Failure("调整后的时间与已有课程冲突：" + label(store, other));
        }
        old.addProperty("moved", "1");
        store.insert("schedule", moved);
        String oldTime = text(old, "scheduDate") + " " + text(old, "startTime") + "-" + text(old, "endTime");
        String newTime = text(moved, "scheduDate") + " " + text(moved, "startTime") + "-" + text(moved, "endTime");
        if (!oldTime.equals(newTime)) log(store, old, "1", "上课时间", oldTime, newTime);
        if (!text(old, "classroomId").equals(text(moved, "classroomId"))) {
            log(store, old, "2", "教室", name(store, "classroom", text(old, "classroomId")), name(store, "classroom", text(moved, "classroomId")));
        }
        if (!text(old, "teacherId").equals(text(moved, "teacherId"))) {
            log(store, old, "3", "老师", name(store, "teacher", text(old, "teacherId")), name(store, "teacher", text(moved, "teacherId")));
        }
        if (!text(old, "useClock").equals(text(moved, "useClock"))) {
            log(store, old, "4", "课时", text(old, "useClock") + "课时", text(moved, "useClock") + "课时");
        }
        return summary(store, moved);
    }

    /** A changed lesson goes back to the lesson it replaced. */
    private static Object restore(Call call) {
        JsonObject lesson = found(call, "schedule", "scheduleId");
        JsonObject old = call.store.find("schedule", text(lesson, "fromId"));
        if (!"1".equals(text(lesson, "isTiaoke")) || old == null) throw new Backend.Failure("这节课没有调整过，无需恢复");
        call.store.delete("schedule", text(lesson, "id"));
        old.remove("moved");
        return summary(call.store, old);
    }
}
