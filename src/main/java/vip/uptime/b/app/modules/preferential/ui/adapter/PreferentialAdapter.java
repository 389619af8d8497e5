/*
 * Shows each discount scheme as a row with its name and an on/off switch, and turns user actions
 * into Listener callbacks. isOn "1" means on; any other value shows the switch off. Both a switch
 * tap and the long-press context menu change the entity's isOn locally and then report the change
 * through onSwitchChanged; the menu can also report onDeleteClick. Building a row's context menu
 * records that row in selectedEntity and selectedSwitch, and menuItemListener then acts on these
 * shared fields.
 */
package vip.uptime.b.app.modules.preferential.ui.adapter;

import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.preferential.model.entity.PreferentialEntity;

public class PreferentialAdapter extends BaseQuickAdapter<PreferentialEntity, BaseViewHolder> {

    private Listener listener;
    /**
     * Set each time a row's context menu is built, and read by menuItemListener when an item is
     * picked.
     */
    private Switch selectedSwitch;
    private PreferentialEntity selectedEntity;

    public PreferentialAdapter(List<PreferentialEntity> data) {
        super(R.layout.item_preferential_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreferentialEntity item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, PreferentialEntity entity) {
        helper.setText(R.id.tv_title, entity.getName());
        // Only an exact "1" checks the switch; null or "0" leaves it unchecked.
        helper.setChecked(R.id.switch1, "1".equals(entity.getIsOn()));
        Switch switchView = helper.getView(R.id.switch1);
        // Rows are recycled, so the listener is replaced on every bind and refers to the entity
        // now shown. By the time onClick runs the switch has already toggled, so isChecked gives
        // the new state.
        switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Switch sw = (Switch) v;
                boolean checked = sw.isChecked();
                // Without a listener, the entity is left unchanged.
                if (listener != null) {
                    entity.setIsOn(checked ? "1" : "0");
                    listener.onSwitchChanged(entity, checked ? "1" : "0");
                }
            }
        });

        helper.itemView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                selectedEntity = entity;
                selectedSwitch = (Switch) helper.getView(R.id.switch1);
                // Menu item ids: 1 disables (停用), 2 enables (启用), 3 deletes (删除). An enabled row
                // offers disable and delete; any other row offers enable and delete.
                if ("1".equals(entity.getIsOn())) {
                    menu.add(Menu.NONE, 1, 1, "停用").setOnMenuItemClickListener(menuItemListener);
                    menu.add(Menu.NONE, 3, 3, "删除").setOnMenuItemClickListener(menuItemListener);
                } else {
                    MenuItem item1 = menu.add(Menu.NONE, 2, 2, "启用");
                    MenuItem item2 = menu.add(Menu.NONE, 3, 3, "删除");
                    item1.setOnMenuItemClickListener(menuItemListener);
                    item2.setOnMenuItemClickListener(menuItemListener);
                }
            }
        });
    }

    //上下文菜单监听
    MenuItem.OnMenuItemClickListener menuItemListener = new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {

            // Returns false when there is no listener or no recorded row, leaving the click
            // unhandled.
            if (listener != null && selectedEntity != null && selectedSwitch != null) {
                switch (item.getItemId()) {
                    case 1:
                        // The entity and switch are both updated here, because this path does not
                        // go through the switch's own click listener.
                        selectedEntity.setIsOn("0");
                        listener.onSwitchChanged(selectedEntity, "0");
                        selectedSwitch.setChecked(false);
                        break;
                    case 2:
                        selectedEntity.setIsOn("1");
                        listener.onSwitchChanged(selectedEntity, "1");
                        selectedSwitch.setChecked(true);
                        break;
                    case 3:
                        listener.onDeleteClick(selectedEntity);
                        break;
                }
                return true;
            } else
                return false;
        }
    };


    /**
     * PreferentialActivity sets this in initView; until then, switch taps leave entities unchanged
     * and menu clicks return false.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * onSwitchChanged receives "1" or "0" after the entity's isOn has already been set to that
     * value.
     */
    public interface Listener {
        void onDeleteClick(PreferentialEntity entity);

        void onSwitchChanged(PreferentialEntity entity, String isOn);
    }

}
