package vip.uptime.server;

import static vip.uptime.server.CourseRoutes.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Enrolment: what the form picks from (the store's setmeals on sale by package type, its courses with
 * their classes) and enrolling a student, which adds the student (or finds the one the store holds
 * under the mobile, once the SMS code sent to it comes back) and the student's card.
 */
class EnrollRoutes {
    private static final String[] PACKAGE_TYPES = {"成人", "0-18岁", "其他"};
    private static final String[] STUDENT_FIELDS = {"name", "mobile", "sex", "emergencyPhone", "remarks", "area", "dataFrom"};
    /** The form's sources of an enrolment (dataFrom 1 to 8). */
    private static final String[] SOURCES = {"美团", "地推", "官网", "学员介绍", "门店自身流量", "活动", "其它", "登记客户导入"};

    static void register(Backend backend) {
        backend.route("enroll/data", EnrollRoutes::data);
        backend.route("enroll/add", EnrollRoutes::enroll);
    }

    private static Object data(Call call) {
        String companyId = call.text("companyId");
        JsonArray cardTypes = new JsonArray();
        for (int type = 1; type <= PACKAGE_TYPES.length; type++) {
            JsonArray cards = new JsonArray();
            for (JsonObject setmeal : call.store.where("setmeal", "companyId", companyId)) {
                if (!"1".equals(setmeal.get("isOn").getAsString()) || setmeal.get("packageType").getAsInt() != type) continue;
                JsonObject card = new JsonObject();
                card.addProperty("id", setmeal.get("id").getAsString());
                card.addProperty("name", setmeal.get("name").getAsString());
                card.addProperty("price", setmeal.has("price") ? setmeal.get("price").getAsString() : "0");
                cards.add(card);
            }
            if (cards.size() == 0) continue;
            JsonObject cardType = new JsonObject();
            cardType.addProperty("name", PACKAGE_TYPES[type - 1]);
            cardType.add("cardList", cards);
            cardTypes.add(cardType);
        }
        JsonArray courses = new JsonArray();
        for (JsonObject course : call.store.where("course", "companyId", companyId)) {
            JsonObject bean = new JsonObject();
            bean.addProperty("id", course.get("id").getAsString());
            bean.addProperty("name", course.get("name").getAsString());
            JsonArray classes = new JsonArray();
            for (JsonObject clazz : call.store.where("class", "courseId", course.get("id").getAsString())) {
                JsonObject classBean = new JsonObject();
                classBean.addProperty("id", clazz.get("id").getAsString());
                classBean.addProperty("name", clazz.get("name").getAsString());
                classes.add(classBean);
            }
            bean.add("classList", classes);
            courses.add(bean);
        }
        JsonObject reply = new JsonObject();
        reply.add("cardTypeList", cardTypes);
        reply.add("courseList", courses);
        return reply;
    }

    private static Object enroll(Call call) {
        String companyId = call.text("companyId");
        call.required("name", "请输入学员姓名");
        String mobile = call.required("mobile", "请输入正确手机号");
        JsonObject setmeal = call.store.find("setmeal", call.required("cardId", "请选择套餐"));
        if (setmeal == null) throw new Backend.Failure("套餐不存在");
        JsonObject student = null;
        for (JsonObject held : call.store.where("student", "mobile", mobile)) {
            if (!companyId.equals(held.get("companyId").getAsString())) continue;
            if (!"1".equals(call.text("twiceSure"))) {
                call.store.sendSms(mobile);
                JsonObject reply = new JsonObject();
                reply.addProperty("repeat", "1");
                reply.addProperty("fuzzySms", Store.fuzzy(mobile));
                return reply;
            }
            if (!call.store.checkSms(mobile, call.text("smsCode"))) throw new Backend.Failure("验证码错误");
            student = held;
        }
        if (student == null) {
            student = SetmealRoutes.copy(call.body, new JsonObject(), STUDENT_FIELDS);
            student.addProperty("companyId", companyId);
            if (!call.text("birthday").isEmpty()) student.addProperty("birthday", day(new Date(Long.parseLong(call.text("birthday")))));
            call.store.insert("student", student);
        }
        String studentId = student.get("id").getAsString();
        // A customer imported into the form (userId) is a student now: the import list leaves them out.
        JsonObject customer = call.store.find("customer", call.text("userId"));
        if (customer != null) customer.addProperty("studentId", studentId);

        // The card as card/add writes it, from the setmeal, the sum paid and the form's labels.
        JsonObject card = new JsonObject();
        card.addProperty("companyId", companyId);
        card.addProperty("studentId", studentId);
        CardRoutes.setHours(card, text(setmeal, "totalFrequency"));
        card.addProperty("cardName", text(setmeal, "name"));
        card.addProperty("packageType", text(setmeal, "packageType"));
        card.addProperty("cardCourseType", text(setmeal, "courseType"));
        card.addProperty("price", text(setmeal, "price"));
        CardRoutes.setPaid(card, call.required("totalPay", "实缴金额不能为空"));
        card.addProperty("payType", call.text("payTypeName"));
        String source = call.text("dataFrom");
        card.addProperty("dataFromStr", source.matches("[1-8]") ? SOURCES[Integer.parseInt(source) - 1] : "门店");
        card.addProperty("isStop", "0");
        card.addProperty("isClose", "0");
        String start = call.text("startDate").isEmpty() ? day(new Date()) : day(new Date(Long.parseLong(call.text("startDate"))));
        int validDays = Integer.parseInt(text(setmeal, "validDays"));
        card.addProperty("startDate", start);
        card.addProperty("endDate", CardRoutes.plusDays(start, validDays - 1));
        card.addProperty("endType", "2");
        card.addProperty("cardValidDays", String.valueOf(validDays));
        call.store.insert("card", card);

        JsonObject place = new JsonObject();
        place.addProperty("studentId", studentId);
        place.addProperty("cardId", text(card, "id"));
        place.addProperty("courseId", call.required("courseId", "请选择课程"));
        if (!call.text("classId").isEmpty()) place.addProperty("classId", call.text("classId"));
        call.store.insert("classStudent", place);
        return SetmealRoutes.idOf(student);
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
