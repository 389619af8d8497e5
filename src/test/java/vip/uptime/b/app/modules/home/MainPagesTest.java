package vip.uptime.b.app.modules.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.robolectric.Robolectric;

import vip.uptime.b.app.AppTestCase;
import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.home.ui.adapter.WorkbenchMenuAdapter;
import vip.uptime.b.app.modules.welcome.ui.activity.MainActivity;
import vip.uptime.b.app.modules.workbench.model.entity.MenuItemEntity;

public class MainPagesTest extends AppTestCase {
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void workbenchShowsOnlyPermittedItems() throws Exception {
        JsonArray permissions = backend.store.find("user", "u1").getAsJsonArray("permissions");
        permissions.remove(new JsonPrimitive("app:teacher:view"));
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_workbench);
        List<String> titles = new ArrayList<>();
        for (int id : new int[]{R.id.rv_primary, R.id.rv_secondary}) {
            for (MenuItemEntity item : ((WorkbenchMenuAdapter) ((RecyclerView) main.findViewById(id)).getAdapter()).getData()) {
                titles.add(item.getTitle());
            }
        }
        assertEquals(Arrays.asList("排课", "财务", "员工", "课程", "套餐", "优惠", "教室", "C端App", "视频仓库"), titles);
    }

    @Test
    public void messagesPageShowsTheLoadedCounts() throws Exception {
        JsonObject notice = new JsonObject();
        notice.addProperty("userId", "u1");
        backend.store.insert("notice", notice);
        JsonObject leave = new JsonObject();
        leave.addProperty("state", "0");
        backend.store.insert("leave", leave);
        backend.store.insert("leave", leave.deepCopy());
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_message);
        waitFor(() -> "1".equals(text(main, R.id.tv_notice_count)));
        assertEquals("2", text(main, R.id.tv_leave_count));
        assertEquals("0", text(main, R.id.tv_birth_count));
    }
}
