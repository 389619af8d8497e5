package vip.uptime.server;

import static vip.uptime.server.TimetableRoutes.companyId;
import static vip.uptime.server.TimetableRoutes.lessons;
import static vip.uptime.server.TimetableRoutes.name;
import static vip.uptime.server.TimetableRoutes.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The home page: today's lessons of the store in start-time order, with the students not yet marked, and the
 * data analysis of its classes (attendance rate and gross margin of the lessons held so far).
 */
class HomeRoutes {
    static void register(Backend backend) {
        backend.route("home/timetable", HomeRoutes::timetable);
        backend.route("home/dataAnalyze", HomeRoutes::dataAnalyze);
    }

    private static List<JsonObject> lessonsOfStore(Call call) {
        String companyId = companyId(call);
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonObject lesson : lessons(call.store)) {
            if (companyId.equals(text(lesson, "companyId")) && !"1".equals(text(lesson, "isStop"))) lessons.add(lesson);
        }
        return lessons;
    }

    private static Object timetable(Call call) {
        Store store = call.store;
        String today = LocalDate.now().toString();
        JsonArray list = new JsonArray();
        List<JsonObject> lessons = lessonsOfStore(call);
        lessons.sort(Comparator.comparing(lesson -> text(lesson, "startTime")));
        for (JsonObject lesson : lessons) {
            if (!today.equals(text(lesson, "scheduDate"))) continue;
            String id = text(lesson, "id");
            JsonObject bean = TimetableRoutes.describe(store, lesson, new JsonObject());
            bean.addProperty("scheduleId", id);
            bean.addProperty("teacherAvatar", text(store.find("teacher", text(lesson, "teacherId")), "photo"));
            bean.addProperty("studyStartTime", text(lesson, "startTime"));
            bean.addProperty("studyEndTime", text(lesson, "endTime"));
            Map<String, Boolean> students = ScheduleRoutes.students(store, lesson);
            JsonArray pending = new JsonArray();
            boolean anyCard = false;
            for (String studentId : students.keySet()) {
                if (ScheduleRoutes.attendance(store, id, studentId) != null) continue;
                JsonObject student = store.find("student", studentId);
                JsonObject stu = new JsonObject();
                stu.addProperty("studentId", studentId);
                stu.addProperty("userId", studentId);
                stu.addProperty("name", text(student, "name"));
                stu.addProperty("mobile", text(student, "mobile"));
                stu.addProperty("photo", text(student, "photo"));
                stu.addProperty("sex", text(student, "sex"));
                pending.add(stu);
                anyCard |= !store.where("card", "studentId", studentId).isEmpty();
            }
            bean.addProperty("stuAllCount", String.valueOf(students.size()));
            bean.addProperty("classStudentCount", String.valueOf(pending.size()));
            bean.addProperty("permClock", anyCard ? text(lesson, "useClock") : "0");
            bean.add("stuList", pending);
            list.add(bean);
        }
        JsonObject home = new JsonObject();
        home.add("kebiaoResultList", list);
        return home;
    }

    /**
     * Per class, over its lessons up to today: the share of its students' places marked 已签到, and
     * what those attendances bring in (the card's price over its hours) less the lessons' hour price.
     */
    private static Object dataAnalyze(Call call) {
        Store store = call.store;
        LocalDate today = LocalDate.now();
        JsonArray list = new JsonArray();
        int allPlaces = 0;
        int allSigned = 0;
        double allMargin = 0;
        for (JsonObject clazz : store.where("class", "companyId", companyId(call))) {
            int places = 0;
            int signed = 0;
            double margin = 0;
            for (JsonObject lesson : lessonsOfStore(call)) {
                if (!text(clazz, "id").equals(text(lesson, "classId")) || LocalDate.parse(text(lesson, "scheduDate")).isAfter(today)) continue;
                margin -= number(text(lesson, "hourPrice"));
                for (String studentId : ScheduleRoutes.students(store, lesson).keySet()) {
                    places++;
                    JsonObject mark = ScheduleRoutes.attendance(store, text(lesson, "id"), studentId);
                    if (mark == null || !"已签到".equals(text(mark, "status"))) continue;
                    signed++;
                    JsonObject card = cardOf(store, text(clazz, "id"), studentId);
                    double hours = number(text(card, "cardTotalFrequency"));
                    if (hours > 0) margin += number(text(card, "price")) / hours;
                }
            }
            list.add(row(name(store, "course", text(clazz, "courseId")) + " " + text(clazz, "name"), places, signed, margin));
            allPlaces += places;
            allSigned += signed;
            allMargin += margin;
        }
        JsonArray rows = new JsonArray();
        rows.add(row("全部班级", allPlaces, allSigned, allMargin));
        rows.addAll(list);
        JsonObject analysis = new JsonObject();
        analysis.add("dataAnalyzeList", rows);
        return analysis;
    }

    /** The card an attendance draws on: the one the student's place in the class names, else the student's first. */
    private static JsonObject cardOf(Store store, String classId, String studentId) {
        for (JsonObject place : store.where("classStudent", "studentId", studentId)) {
            if (classId.equals(text(place, "classId")) && place.has("cardId")) return store.find("card", text(place, "cardId"));
        }
        List<JsonObject> cards = store.where("card", "studentId", studentId);
        return cards.isEmpty() ? null : cards.get(0);
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject row(String className, int places, int signed, double margin) {
        JsonObject row = new JsonObject();
        row.addProperty("className", className);
        row.addProperty("daokelv", places == 0 ? "0%" : signed * 100 / places + "%");
        row.addProperty("maolirun", String.format("%.2f", margin));
        return row;
    }
}
