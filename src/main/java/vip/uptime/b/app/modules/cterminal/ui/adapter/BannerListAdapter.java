/*
 * Turns a list of banners into item_banner_list rows. The screen that holds the adapter handles
 * the 下架 tap through the adapter's item-child-click listener.
 */
package vip.uptime.b.app.modules.cterminal.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.cterminal.model.entity.BannerEntity;

/** A banner a row: its title and 下架 (tv_disable, a child click). */
public class BannerListAdapter extends BaseQuickAdapter<BannerEntity, BaseViewHolder> {
    public BannerListAdapter(List<BannerEntity> data) {
        super(R.layout.item_banner_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerEntity item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // This runs on every bind, so a recycled row's tv_disable still reports the position of
        // the row it now shows.
        helper.addOnClickListener(R.id.tv_disable);
    }
}
