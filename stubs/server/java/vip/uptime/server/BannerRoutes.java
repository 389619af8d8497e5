package vip.uptime.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The client app's banners (头图) of each store: paged, added, retitled, taken down, copied to the office's other stores. */
class BannerRoutes {
    static final int ROWS = 10;

    static void register(Backend backend) {
        backend.route("banner/list", BannerRoutes::page);
        backend.route("banner/add", call -> {
            JsonObject banner = new JsonObject();
            banner.addProperty("companyId", ClassroomRoutes.companyId(call));
            banner.addProperty("title", call.required("title", "请输入头图标题"));
            return SetmealRoutes.idOf(call.store.insert("banner", banner));
        });
        backend.route("banner/edit", call -> {
            call.user();
            JsonObject banner = SetmealRoutes.find(call, "banner", "头图不存在或已下架");
            banner.addProperty("title", call.required("title", "请输入头图标题"));
            return SetmealRoutes.idOf(banner);
        });
        backend.route("banner/remove", BannerRoutes::remove);
        backend.route("banner/sync", BannerRoutes::sync);
    }

    /** Page pageNo of the store's banners. The reply's pageSize is the count of pages: the list loads more while page < pageSize. */
    private static Object page(Call call) {
        List<JsonObject> banners = call.store.where("banner", "companyId", ClassroomRoutes.companyId(call));
        int page = call.text("pageNo").isEmpty() ? 1 : Math.max(1, Integer.parseInt(call.text("pageNo")));
        int from = Math.min((page - 1) * ROWS, banners.size());
        JsonArray list = new JsonArray();
        for (JsonObject banner : banners.subList(from, Math.min(from + ROWS, banners.size()))) list.add(banner);
        JsonObject reply = new JsonObject();
        reply.addProperty("page", page);
        reply.addProperty("pageSize", (banners.size() + ROWS - 1) / ROWS);
        reply.addProperty("total", banners.size());
        reply.add("list", list);
        return reply;
    }

    private static Object remove(Call call) {
        call.user();
        if (!call.store.delete("banner", call.text("id"))) throw new Backend.Failure("头图不存在或已下架");
        return null;
    }

    /** Every other store of the office gets copies of this store's banners in place of its own. */
    private static Object sync(Call call) {
        String companyId = ClassroomRoutes.companyId(call);
        JsonObject company = call.store.find("company", companyId);
        if (company == null) throw new Backend.Failure("门店不存在");
        List<JsonObject> banners = call.store.where("banner", "companyId", companyId);
        for (JsonObject other : call.store.where("company", "officeId", company.get("officeId").getAsString())) {
            String otherId = other.get("id").getAsString();
            if (otherId.equals(companyId)) continue;
            call.store.table("banner").removeAll(new ArrayList<>(call.store.where("banner", "companyId", otherId)));
            for (JsonObject banner : banners) {
                JsonObject copy = banner.deepCopy();
                copy.addProperty("companyId", otherId);
                call.store.insert("banner", copy);
            }
        }
        return null;
    }
}
