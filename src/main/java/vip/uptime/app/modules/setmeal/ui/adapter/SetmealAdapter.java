/*
 * Renders each set meal row with its name, an on/off switch and a type label, and turns switch
 * taps and context-menu choices into calls on an OnSetmealActionListener. Building a row's context
 * menu records that row's entity and switch in the two selected fields. The shared
 * menuItemClickListener then reads those fields, so a menu choice acts on the row whose menu was
 * built last.
 */
package vip.uptime.app.modules.setmeal.ui.adapter;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.setmeal.model.entity.SetmealEntity;
import vip.uptime.b.app.utils.AuthenticationUtils;

/**
 * @desc :套餐列表
 */
public class SetmealAdapter extends BaseQuickAdapter<SetmealEntity, BaseViewHolder> {
    private OnSetmealActionListener listener;
    /**
     * Entity and switch of the row whose context menu was built most recently; both are
     * overwritten each time any row builds its menu.
     */
    private SetmealEntity selectedEntity;
    private Switch selectedSwitch;

    public SetmealAdapter(List<SetmealEntity> list) {
        super(R.layout.item_setmeal_list, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SetmealEntity item) {
        final SetmealEntity entity = item;

        helper.setText(R.id.tv_title, entity.getName());
        // The switch shows on only when isOn is exactly "1"; any other value, including null,
        // shows it off.
        helper.setChecked(R.id.switch1, "1".equals(entity.getIsOn()));

        // Only packageType values 1, 2 and 3 write a label; any other value sets no text on
        // tv_type.
        if (1 == entity.getPackageType()) {
            helper.setText(R.id.tv_type, "成人");
        } else if (2 == entity.getPackageType()) {
            helper.setText(R.id.tv_type, "0-18岁");
        } else if (3 == entity.getPackageType()) {
            helper.setText(R.id.tv_type, "其他");
        }

        if (AuthenticationUtils.hasPermission("app:discount:disabled")) {
            helper.setGone(R.id.switch1, true);
        } else {
            helper.setGone(R.id.switch1, false);
        }

        Switch switchView = helper.getView(R.id.switch1);

        switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CompoundButton toggles before the click listener runs, so checked is already the
                // new state; turning the switch on gives checked true and sends isOn "1".
                boolean checked = ((Switch) v).isChecked();
                if (listener != null) {
                    entity.setIsOn(!checked ? "0" : "1");
                    listener.onStatusChange(entity, !checked ? "0" : "1");
                }
            }
        });

        // When this row's menu is built, an entity with isOn "1" can offer item id 1 (停用) and an
        // off entity item id 2 (启用). Either state can offer id 3 (删除), and each item is added only
        // if its permission is held.
        helper.itemView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                selectedEntity = entity;
                selectedSwitch = helper.getView(R.id.switch1);
                if ("1".equals(entity.getIsOn())) {
                    if (AuthenticationUtils.hasPermission("app:discount:disabled")) {
                        menu.add(0, 1, 1, "停用").setOnMenuItemClickListener(menuItemClickListener);
                    }
                    if (AuthenticationUtils.hasPermission("app:discount:del")) {
                        menu.add(0, 3, 3, "删除").setOnMenuItemClickListener(menuItemClickListener);
                    }
                } else {
                    if (AuthenticationUtils.hasPermission("app:discount:disabled")) {
                        menu.add(0, 2, 2, "启用").setOnMenuItemClickListener(menuItemClickListener);
                    }
                    if (AuthenticationUtils.hasPermission("app:discount:del")) {
                        menu.add(0, 3, 3, "删除").setOnMenuItemClickListener(menuItemClickListener);
                    }
                }

            }
        });

    }

    /**
     * Handles ids 1 to 3 from every row's menu; it returns false, leaving the click unhandled, if
     * the listener or either selected field is null.
     */
    MenuItem.OnMenuItemClickListener menuItemClickListener = new MenuItem.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            if (listener != null && selectedEntity != null && selectedSwitch != null) {
                switch (menuItem.getItemId()) {
                    case 1: // 停用
                        // The entity, then the listener, then the switch are updated so all three
                        // agree; setChecked does not fire the switch's click listener, so no
                        // second status change is sent.
                        selectedEntity.setIsOn("0");
                        listener.onStatusChange(selectedEntity, "0");
                        selectedSwitch.setChecked(false);
                        break;
                    case 2: // 启用
                        selectedEntity.setIsOn("1");
                        listener.onStatusChange(selectedEntity, "1");
                        selectedSwitch.setChecked(true);
                        break;
                    case 3: // 删除
                        // Only the listener is told; the adapter itself removes nothing from its
                        // list here.
                        listener.onDelete(selectedEntity);
                        break;
                    default:
                        break;
                }
                return true;
            }
            return false;
        }
    };

    public void setListener(OnSetmealActionListener listener) {
        this.listener = listener;
    }

    public interface OnSetmealActionListener {
        void onStatusChange(SetmealEntity entity, String isOn);

        void onDelete(SetmealEntity entity);
    }
}
