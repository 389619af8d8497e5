/*
 * Tests the C端App banner list against the backend store. It covers which banners show and how the
 * list pages, the empty view, taking banners down, adding and retitling banners, and overwriting
 * other stores' banners with this store's. openList() logs in, opens the list from the C端App
 * screen through the started intent and waits for the first page. It sets list and recycler, which
 * every other helper reads. Actions go through a row's take-down button or the more menu; each
 * opens a small options dialog and then an AlertDialog whose buttons clickDialogButton presses.
 */
package vip.uptime.b.app.modules.cterminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vip.uptime.b.app.AppTestCase;
import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.cterminal.model.entity.BannerEntity;
import vip.uptime.b.app.modules.cterminal.ui.activity.BannerAddActivity;
import vip.uptime.b.app.modules.cterminal.ui.activity.BannerListActivity;
import vip.uptime.b.app.modules.cterminal.ui.activity.CTerminalActivity;

public class BannerListTest extends AppTestCase {
    /**
     * Set by openList(), so each helper below needs openList() to run first.
     */
    private BannerListActivity list;
    private RecyclerView recycler;

    /** Logs in, opens the banner list from the C端App screen and waits for its first page. */
    private void openList() throws Exception {
        login();
        CTerminalActivity cTerminal = Robolectric.buildActivity(CTerminalActivity.class).setup().get();
        click(cTerminal, R.id.ll_banerList);
        Intent intent = nextStarted();
        assertEquals(BannerListActivity.class.getName(), intent.getComponent().getClassName());
        list = Robolectric.buildActivity(BannerListActivity.class, intent).setup().get();
        recycler = list.findViewById(R.id.recyclerView);
        waitFor(() -> recycler.getAdapter().getItemCount() > 0);
    }

    @SuppressWarnings("unchecked")
    private List<BannerEntity> shown() {
        // This is the adapter's data list, so its size counts loaded banners, not laid-out rows.
        return ((BaseQuickAdapter<BannerEntity, ?>) recycler.getAdapter()).getData();
    }

    private List<String> shownTitles() {
        List<String> titles = new ArrayList<>();
        for (BannerEntity banner : shown()) titles.add(banner.getTitle());
        return titles;
    }

    private static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void takeDown(int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // works only for visible rows.
        recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_disable).performClick();
        // The row's button opens an options dialog, and its delete entry then asks for
        // confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_del).performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    private void addBanner(String companyId, String title) {
        JsonObject banner = new JsonObject();
        banner.addProperty("companyId", companyId);
        banner.addProperty("title", title);
        backend.store.insert("banner", banner);
    }

    @Test
    public void listShowsTheStoresBannersAndPagesToTheEnd() throws Exception {
        // Ten extra banners for c1 and one for c2. With the two seeded c1 banners that makes 12 to
        // show, and the c2 banner must never appear.
        for (int i = 1; i <= 10; i++) addBanner("c1", "头图" + i);
        addBanner("c2", "别的门店");
        openList();
        // A page holds ten banners, and the seeded 春季招生 comes first.
        assertEquals(10, shown().size());
        assertEquals("春季招生", shownTitles().get(0));

        // Scrolling to the last loaded row loads the next page, which brings the remaining two;
        // load more is then switched off.
        recycler.scrollToPosition(9);
        waitFor(() -> shown().size() == 12);
        assertEquals("头图10", shownTitles().get(11));
        assertFalse(((BaseQuickAdapter) recycler.getAdapter()).isLoadMoreEnable());
    }

    @Test
    public void noBannersShowsTheEmptyView() throws Exception {
        // This clears the seeded rows as well. openList still returns because BaseQuickAdapter
        // counts the empty view as an item.
        backend.store.table("banner").clear();
        openList();
        assertEquals("注意啦！", ((TextView) recycler.findViewById(R.id.tv_title)).getText().toString());
        // This empty view has no action button.
        assertEquals(View.GONE, recycler.findViewById(R.id.tv_ok).getVisibility());
    }

    @Test
    public void takenDownBannerLeavesTheListAndTheBackend() throws Exception {
        openList();
        recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_disable).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_del).performClick();
        // Cancelling first must leave everything in place; the confirmed take-down follows.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        takeDown(0);
        waitForToast("下架成功");
        // E3 is the first seeded banner; once it is gone only 暑期班开课 remains.
        assertEquals("[暑期班开课]", shownTitles().toString());
        assertNull(backend.store.find("banner", "E3"));

        // Deleting E4 from the store while it still shows makes the next take-down fail. The toast
        // reports this and the row stays in the list.
        backend.store.delete("banner", "E4");
        takeDown(0);
        waitForToast("头图不存在或已下架");
        assertEquals(1, shown().size());
    }

    @Test
    public void lastBannerTakenDownShowsTheEmptyView() throws Exception {
        backend.store.delete("banner", "E4");
        openList();
        takeDown(0);
        waitFor(() -> shown().isEmpty());
        // The instanceof test also covers the moment before the empty view is added, when
        // findViewById returns null.
        waitFor(() -> recycler.findViewById(R.id.tv_title) instanceof TextView
                && "注意啦！".equals(((TextView) recycler.findViewById(R.id.tv_title)).getText().toString()));
    }

    /** Types the title into the banner form and saves, waiting for the form to close. */
    private static void save(BannerAddActivity form, String title) throws Exception {
        type(form, R.id.et_title, title);
        click(form, R.id.tv_submit);
        // The form closes only after a successful save.
        waitFor(form::isFinishing);
    }

    @Test
    public void addingAndRetitlingABannerReloadsTheList() throws Exception {
        openList();
        shadowOf(list).clickMenuItem(R.id.action_more);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_add).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(BannerAddActivity.class.getName(), add.getComponent().getClassName());
        BannerAddActivity form = Robolectric.buildActivity(BannerAddActivity.class, add).setup().get();
        // A title of a single space counts as empty and is refused with a toast.
        type(form, R.id.et_title, " ");
        click(form, R.id.tv_submit);
        assertEquals("请输入头图标题", ShadowToast.getTextOfLatestToast());
        save(form, "国庆活动");
        // The list reloads after the form closes, and the new banner is added after the seeded
        // two.
        waitFor(() -> shownTitles().equals(Arrays.asList("春季招生", "暑期班开课", "国庆活动")));
        // A new banner takes the logged-in store's company id, c1.
        assertEquals("c1", backend.store.where("banner", "title", "国庆活动").get(0).get("companyId").getAsString());

        // Tapping a row opens the same form filled in with that banner for editing.
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        BannerAddActivity shown = Robolectric.buildActivity(BannerAddActivity.class, edit).setup().get();
        assertEquals("暑期班开课", text(shown, R.id.et_title));
        save(shown, "暑期班报名");
        waitFor(() -> shownTitles().equals(Arrays.asList("春季招生", "暑期班报名", "国庆活动")));
    }

    @Test
    public void moreMenuOverwritesEveryStore() throws Exception {
        JsonObject store = new JsonObject();
        store.addProperty("officeId", "o1");
        store.addProperty("companyName", "分店");
        // A second company row; its id comes back from insert.
        String otherId = backend.store.insert("company", store).get("id").getAsString();
        addBanner(otherId, "旧头图");
        openList();

        shadowOf(list).clickMenuItem(R.id.action_more);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_overwrite).performClick();
        // Declining the overwrite leaves the other store's own banner untouched.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, backend.store.where("banner", "companyId", otherId).size());
        shadowOf(list).clickMenuItem(R.id.action_more);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_overwrite).performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitForToast("同步成功");
        List<String> copied = new ArrayList<>();
        for (JsonObject banner : backend.store.where("banner", "companyId", otherId)) copied.add(banner.get("title").getAsString());
        // The other store's old banner is replaced by copies of this store's two banners, in
        // order, and this store keeps its own two.
        assertEquals("[春季招生, 暑期班开课]", copied.toString());
        assertEquals(2, backend.store.where("banner", "companyId", "c1").size());
        assertEquals(2, shown().size());
    }
}
