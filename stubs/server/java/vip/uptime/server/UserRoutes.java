/*
 * Registers request handlers that read their fields through Call and answer from or write to
 * call.store. login looks up users by mobile, compares the stored password with the given one, and
 * returns a copy of the matching user without its password, plus a token and a one-item office
 * list that carries that office's companies. issueQrCode stores a new code in state "0", which
 * scanLogin sets to "1" and tags with the scanning user's id. addCompany asks for an SMS code
 * first when the manager mobile already belongs to a user.
 */
package vip.uptime.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/** Login, the main screen's calls (notice counts, version, scan login) and adding a store. */
class UserRoutes {
    static void register(Backend backend) {
        backend.route("user/login", UserRoutes::login);
        backend.route("notice/count", UserRoutes::noticeCount);
        backend.route("app/version", call -> call.store.table("appVersion").get(0));
        backend.route("web/qrcode", UserRoutes::issueQrCode);
        backend.route("user/scanLogin", UserRoutes::scanLogin);
        backend.route("company/add", UserRoutes::addCompany);
        backend.route("sms/countryList", call -> {
            JsonObject reply = new JsonObject();
            reply.add("smsCountryList", new com.google.gson.Gson().toJsonTree(call.store.table("smsCountry")));
            return reply;
        });
    }

    private static Object login(Call call) {
        String mobile = call.required("mobile", "请输入手机号");
        for (JsonObject user : call.store.where("user", "mobile", mobile)) {
            if (user.get("password").getAsString().equals(call.text("password"))) {
                JsonObject reply = user.deepCopy();
                reply.remove("password");
                reply.addProperty("token", call.store.login(user));
                JsonObject office = call.store.find("office", user.get("officeId").getAsString()).deepCopy();
                office.addProperty("officeId", office.get("id").getAsString());
                JsonArray companies = new JsonArray();
                for (JsonObject company : call.store.where("company", "officeId", office.get("id").getAsString())) {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("companyId", company.get("id").getAsString());
                    bean.addProperty("companyName", company.get("companyName").getAsString());
                    companies.add(bean);
                }
                office.add("companyList", companies);
                JsonArray offices = new JsonArray();
                offices.add(office);
                reply.add("userOfficeList", offices);
                return reply;
            }
        }
        throw new Backend.Failure("手机号或密码错误");
    }

    /** Unread notices of the user, students whose birthday is today, leave requests not yet handled. */
    private static Object noticeCount(Call call) {
        String userId = call.user().get("id").getAsString();
        int notices = 0;
        for (JsonObject notice : call.store.where("notice", "userId", userId)) {
            if (!notice.has("read") || !notice.get("read").getAsBoolean()) notices++;
        }
        String today = new SimpleDateFormat("MM-dd").format(new Date());
        int births = 0;
        for (JsonObject student : call.store.table("student")) {
            if (student.has("birthday") && student.get("birthday").getAsString().endsWith(today)) births++;
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("noticeCount", notices);
        counts.addProperty("birthCount", births);
        counts.addProperty("leaveCount", call.store.where("leave", "state", "0").size());
        return counts;
    }

    /** What the web login page does: a new code for its QR image, waiting for a scan. */
    private static Object issueQrCode(Call call) {
        JsonObject qr = new JsonObject();
        qr.addProperty("code", UUID.randomUUID().toString());
        qr.addProperty("state", "0");
        return call.store.insert("qrLogin", qr);
    }

    private static Object scanLogin(Call call) {
        JsonObject user = call.user();
        for (JsonObject qr : call.store.where("qrLogin", "code", call.text("code"))) {
            if ("0".equals(qr.get("state").getAsString())) {
                qr.addProperty("state", "1");
                qr.addProperty("userId", user.get("id").getAsString());
                return qr;
            }
        }
        throw new Backend.Failure("二维码已失效，请刷新网页后重新扫码");
    }

    /**
     * A manager mobile that already belongs to a user is a repeat: an SMS code goes to that mobile,
     * and the store is added only when the resubmit (twiceSure "1") brings it.
     */
    private static Object addCompany(Call call) {
        String officeId = call.user().get("officeId").getAsString();
        call.required("companyName", "请填写门店名称");
        String mobile = call.text("userMobile");
        JsonObject reply = new JsonObject();
        if (!mobile.isEmpty() && !call.store.where("user", "mobile", mobile).isEmpty()) {
            if (!"1".equals(call.text("twiceSure"))) {
                call.store.sendSms(mobile);
                reply.addProperty("repeat", "1");
                reply.addProperty("fuzzySms", Store.fuzzy(mobile));
                return reply;
            }
            if (!call.store.checkSms(mobile, call.text("smsCode"))) throw new Backend.Failure("验证码错误");
        }
        JsonObject company = call.body.deepCopy();
        company.addProperty("officeId", officeId);
        company.remove("twiceSure");
        company.remove("smsCode");
        reply.addProperty("id", call.store.insert("company", company).get("id").getAsString());
        return reply;
    }
}
