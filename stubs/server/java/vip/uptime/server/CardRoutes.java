package vip.uptime.server;

import static vip.uptime.server.CourseRoutes.found;
import static vip.uptime.server.CourseRoutes.text;
import static vip.uptime.server.CourseRoutes.tips;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/**
 * A student's details with their cards, and what is done to a card: add, edit, its courses, stop
 * and cancel the stop (the end date moves by the stopped days), refund (closes it), delete, and its
 * courses' changes (a student already on that course or in that class asks first).
 */
class CardRoutes {
    static void register(Backend backend) {
        backend.route("student/details", CardRoutes::studentDetails);
        backend.route("card/add", CardRoutes::addCard);
        backend.route("card/edit", CardRoutes::editCard);
        backend.route("card/detail", CardRoutes::cardDetail);
        backend.route("card/stop", CardRoutes::stop);
        backend.route("card/cancelStop", CardRoutes::cancelStop);
        backend.route("card/refund", CardRoutes::refund);
        backend.route("card/delete", CardRoutes::delete);
        backend.route("card/dropCourse", CardRoutes::dropCourse);
        backend.route("card/addCourse", CardRoutes::addCourse);
        backend.route("card/selectClass", CardRoutes::setClass);
        backend.route("card/changeClass", CardRoutes::setClass);
        backend.route("card/changeCourse", CardRoutes::changeCourse);
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    static String plusDays(String date, long days) {
        return LocalDate.parse(date).plusDays(days).toString();
    }

    /** Days of a period, both ends counted. */
    private static long days(String start, String end) {
        return ChronoUnit.DAYS.between(LocalDate.parse(start), LocalDate.parse(end)) + 1;
    }

    /** Refunded, or past its end date. */
    static boolean expired(JsonObject card) {
        String end = text(card, "endDate");
        return "1".equals(text(card, "isClose")) || (!end.isEmpty() && end.compareTo(today()) < 0);
    }

    private static JsonObject card(Call call) {
        return found(call.store, "card", call.text("stuGroupId"), "学员卡不存在");
    }

    /** The card as the app reads it: its id as stuGroupId, whether it has expired, its courses in words. */
    private static JsonObject cardBean(Store store, JsonObject card) {
        JsonObject bean = card.deepCopy();
        bean.addProperty("stuGroupId", text(card, "id"));
        bean.addProperty("isExpire", !"1".equals(text(card, "isClose")) && expired(card) ? "1" : "0");
        StringBuilder courses = new StringBuilder();
        for (JsonObject row : store.where("classStudent", "cardId", text(card, "id"))) {
            courses.append(courses.length() == 0 ? "已报课程：" : "、").append(text(store.find("course", text(row, "courseId")), "name"));
        }
        bean.addProperty("courseSituation", courses.length() == 0 ? "暂无课程" : courses.toString());
        return bean;
    }

    private static Object studentDetails(Call call) {
        JsonObject student = found(call.store, "student", call.text("userId"), "学员不存在");
        JsonObject details = student.deepCopy();
        JsonArray cards = new JsonArray();
        for (JsonObject card : call.store.where("card", "studentId", text(student, "id"))) cards.add(cardBean(call.store, card));
        details.add("cardList", cards);
        return details;
    }

    /** Hours (none: unlimited) give the card its name. */
    static void setHours(JsonObject card, String hours) {
        card.add("cardTotalFrequency", hours.isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(hours));
        card.addProperty("cardName", hours.isEmpty() ? "不限课时卡" : hours + "课时卡");
    }

    /** The sum paid is the card's balance; what it falls short of the price is the discount. */
    static void setPaid(JsonObject card, String totalPay) {
        card.addProperty("totalPay", totalPay);
        card.addProperty("balance", totalPay);
        BigDecimal discount = new BigDecimal(text(card, "price")).subtract(new BigDecimal(totalPay));
        card.addProperty("discountPrice", discount.max(BigDecimal.ZERO).stripTrailingZeros().toPlainString());
    }

    /** Without a start date the card is not opened yet; else it runs validDays from its start. */
    private static Object addCard(Call call) {
        JsonObject student = found(call.store, "student", call.text("userId"), "请选择学员");
        String price = call.required("price", "请输入价格");
        JsonObject card = new JsonObject();
        card.addProperty("companyId", call.text("companyId").isEmpty() ? text(student, "companyId") : call.text("companyId"));
        card.addProperty("studentId", text(student, "id"));
        setHours(card, call.text("totalFrequency"));
        card.addProperty("packageType", "1");
        card.addProperty("cardCourseType", call.text("courseType").isEmpty() ? "2" : call.text("courseType"));
        for (String field : new String[]{"price", "totalPay", "balance"}) card.addProperty(field, price);
        card.addProperty("discountPrice", "0");
        card.addProperty("payType", "线下支付");
        card.addProperty("dataFromStr", "门店");
        card.addProperty("remarks", call.text("remarks"));
        card.addProperty("isStop", "0");
        card.addProperty("isClose", "0");
        if (!call.text("startDate").isEmpty()) {
            int validDays = Integer.parseInt("0" + call.text("validDays"));
            if (validDays <= 0) throw new Backend.Failure("请填写有效时长");
            card.addProperty("startDate", call.text("startDate"));
            card.addProperty("endDate", plusDays(call.text("startDate"), validDays - 1));
            card.addProperty("endType", call.text("endType"));
            card.addProperty("cardValidDays", String.valueOf(validDays));
        }
        return call.store.insert("card", card);
    }

    private static Object editCard(Call call) {
        JsonObject card = card(call);
        String start = call.required("startDate", "请选择生效日期");
        String end = call.required("endDate", "请选择失效日期");
        if (end.compareTo(start) < 0) throw new Backend.Failure("失效时间必须大于生效时间");
        card.addProperty("startDate", start);
        card.addProperty("endDate", end);
        card.addProperty("endType", call.text("endType"));
        card.addProperty("cardValidDays", String.valueOf(days(start, end)));
        setPaid(card, call.required("totalPay", "实缴金额不能为空"));
        if (!call.text("courseType").isEmpty()) card.addProperty("cardCourseType", call.text("courseType"));
        setHours(card, call.text("cardTotalFrequency"));
        return cardBean(call.store, card);
    }

    private static Object cardDetail(Call call) {
        JsonObject card = card(call);
        JsonArray rows = new JsonArray();
        for (JsonObject row : call.store.where("classStudent", "cardId", text(card, "id"))) {
            JsonObject bean = new JsonObject();
            bean.addProperty("studentId", text(row, "id"));
            bean.addProperty("name", text(call.store.find("student", text(row, "studentId")), "name"));
            bean.addProperty("courseId", text(row, "courseId"));
            bean.addProperty("courseName", text(call.store.find("course", text(row, "courseId")), "name"));
            if (row.has("classId")) {
                bean.addProperty("classId", text(row, "classId"));
                bean.addProperty("className", text(call.store.find("class", text(row, "classId")), "name"));
            }
            rows.add(bean);
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("lastClockDate", card.has("lastClockDate") ? text(card, "lastClockDate") : null);
        detail.addProperty("isClock", text(card, "isClock"));
        detail.addProperty("validCount", rows.size());
        detail.add("stuList", rows);
        return detail;
    }

    private static Object stop(Call call) {
        JsonObject card = card(call);
        if (expired(card)) throw new Backend.Failure("该卡已失效");
        if (text(card, "startDate").isEmpty()) throw new Backend.Failure("未开卡的卡不能停卡");
        if ("1".equals(text(card, "isStop"))) throw new Backend.Failure("该卡已停卡");
        String start = call.required("stopStartDate", "请选择停卡时间");
        String end = call.required("stopEndDate", "请选择停卡时间");
        if (start.compareTo(end) > 0) throw new Backend.Failure("开始时间必须小于结束时间");
        if (start.compareTo(text(card, "lastClockDate")) < 0) throw new Backend.Failure("停卡时间不能早于最后签到日期");
        card.addProperty("endDate", plusDays(text(card, "endDate"), days(start, end)));
        card.addProperty("isStop", "1");
        card.addProperty("isViewStop", "1");
        card.addProperty("stopStartDate", start);
        card.addProperty("stopEndDate", end);
        return cardBean(call.store, card);
    }

    private static Object cancelStop(Call call) {
        JsonObject card = card(call);
        if (!"1".equals(text(card, "isStop"))) throw new Backend.Failure("该卡未停卡");
        card.addProperty("endDate", plusDays(text(card, "endDate"), -days(text(card, "stopStartDate"), text(card, "stopEndDate"))));
        card.addProperty("isStop", "0");
        card.addProperty("isViewStop", "0");
        card.remove("stopStartDate");
        card.remove("stopEndDate");
        return cardBean(call.store, card);
    }

    /** endDate "0": closed today; else the card ends (closed) on that date. */
    private static Object refund(Call call) {
        JsonObject card = card(call);
        if ("1".equals(text(card, "isClose"))) throw new Backend.Failure("该卡已退卡");
        String end = call.text("endDate");
        card.addProperty("endDate", end.isEmpty() || "0".equals(end) ? today() : end);
        card.addProperty("isClose", "1");
        card.addProperty("isStop", "0");
        return new JsonObject();
    }

    private static Object delete(Call call) {
        JsonObject card = card(call);
        for (JsonObject row : call.store.where("classStudent", "cardId", text(card, "id"))) call.store.delete("classStudent", text(row, "id"));
        call.store.delete("card", text(card, "id"));
        return new JsonObject();
    }

    /** A course of the card (studentId is the row's id). */
    private static JsonObject row(Call call, JsonObject card) {
        JsonObject row = call.store.find("classStudent", call.text("studentId"));
        if (row == null || !text(row, "cardId").equals(text(card, "id"))) throw new Backend.Failure("该卡没有这门课程");
        return row;
    }

    private static Object dropCourse(Call call) {
        call.store.delete("classStudent", text(row(call, card(call)), "id"));
        return new JsonObject();
    }

    /** Another place of the same student whose field holds the value (the course, or the class). */
    private static boolean already(Call call, JsonObject card, JsonObject except, String field, String value) {
        for (JsonObject row : call.store.where("classStudent", "studentId", text(card, "studentId"))) {
            if (row != except && value.equals(text(row, field))) return true;
        }
        return false;
    }

    private static String studentName(Call call, JsonObject card) {
        return text(call.store.find("student", text(card, "studentId")), "name");
    }

    private static Object addCourse(Call call) {
        JsonObject card = card(call);
        if (expired(card)) throw new Backend.Failure("该卡已失效");
        JsonObject course = found(call.store, "course", call.text("courseId"), "请选择课程");
        if ("1".equals(text(card, "cardCourseType")) && !call.store.where("classStudent", "cardId", text(card, "id")).isEmpty()) {
            throw new Backend.Failure("单一课程的卡只能报一门课程");
        }
        if (already(call, card, null, "courseId", text(course, "id")) && !"1".equals(call.text("sure"))) {
            return tips(studentName(call, card) + "已报读" + text(course, "name") + "，是否继续添加？");
        }
        JsonObject row = new JsonObject();
        row.addProperty("studentId", text(card, "studentId"));
        row.addProperty("cardId", text(card, "id"));
        row.addProperty("courseId", text(course, "id"));
        if (!call.text("classId").isEmpty()) row.addProperty("classId", call.text("classId"));
        call.store.insert("classStudent", row);
        return new JsonObject();
    }

    private static Object setClass(Call call) {
        JsonObject card = card(call);
        JsonObject row = row(call, card);
        JsonObject clazz = found(call.store, "class", call.text("newClassId"), "请选择班级");
        if (!text(clazz, "courseId").equals(text(row, "courseId"))) throw new Backend.Failure("班级不属于这门课程");
        if (already(call, card, row, "classId", text(clazz, "id")) && !"1".equals(call.text("sure"))) {
            return tips(studentName(call, card) + "已在" + text(clazz, "name") + "，是否继续？");
        }
        row.addProperty("classId", text(clazz, "id"));
        return new JsonObject();
    }

    private static Object changeCourse(Call call) {
        JsonObject card = card(call);
        JsonObject row = row(call, card);
        JsonObject course = found(call.store, "course", call.text("newCourseId"), "请选择课程");
        JsonObject clazz = found(call.store, "class", call.text("newClassId"), "请选择班级");
        if (!text(clazz, "courseId").equals(text(course, "id"))) throw new Backend.Failure("班级不属于这门课程");
        if (already(call, card, row, "courseId", text(course, "id")) && !"1".equals(call.text("sure"))) {
            return tips(studentName(call, card) + "已报读" + text(course, "name") + "，是否继续换课？");
        }
        row.addProperty("courseId", text(course, "id"));
        row.addProperty("classId", text(clazz, "id"));
        return new JsonObject();
    }
}
