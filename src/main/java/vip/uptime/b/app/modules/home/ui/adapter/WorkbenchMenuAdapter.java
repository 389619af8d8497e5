/*
 * Binds each menu item to one cell of item_workbench_menu, putting its drawable into iv_icon and
 * its title into tv_title.
 */
package vip.uptime.b.app.modules.home.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.workbench.model.entity.MenuItemEntity;

/** The workbench items: picture and title. */
public class WorkbenchMenuAdapter extends BaseQuickAdapter<MenuItemEntity, BaseViewHolder> {
    public WorkbenchMenuAdapter(List<MenuItemEntity> data) {
        super(R.layout.item_workbench_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuItemEntity item) {
        // getDrawable must return a drawable resource id, since setImageResource takes one.
        helper.setImageResource(R.id.iv_icon, item.getDrawable());
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
