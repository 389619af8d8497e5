/*
 * Binds each preferential entity to a row of the shared list layout. Its name becomes the title,
 * and a second text view shows either a fixed-amount reduction or a discount rate built from its
 * discount value.
 */
package vip.uptime.app.modules.enroll.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.preferential.model.entity.PreferentialEntity;

public class PreferentialAdapter extends BaseQuickAdapter<PreferentialEntity, BaseViewHolder> {

    public PreferentialAdapter(List<PreferentialEntity> list) {
        super(R.layout.item_class_select_classroom_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreferentialEntity item) {
        bindPreferential(helper, item);
    }

    /**
     * Protected, so a subclass can override or call the row binding apart from convert.
     */
    protected void bindPreferential(BaseViewHolder helper, PreferentialEntity item) {
        helper.setText(R.id.tv_title, item.getName());
        // setGone makes tv_num visible only when its flag is true, so this view is hidden when the
        // type equals the no-discount literal, though the text below is still written either way.
        helper.setGone(R.id.tv_num, !"无优惠".equals(item.getType()));
        // type "1" is a fixed reduction, anything else is shown as a discount rate
        if ("1".equals(item.getType())) {
            helper.setText(R.id.tv_num, "立减¥" + item.getDiscountValue());
        } else {
            // Every type other than "1", including the no-discount one, lands here; for example, a
            // discount value of 8 yields "8" followed by the rate suffix.
            helper.setText(R.id.tv_num, item.getDiscountValue() + "折");
        }

    }
}
