/*
 * Binds each card of a student to one row of item_card_list: its name, its date range and one
 * state label. The state comes from three flags checked in a fixed order, so the first flag that
 * equals "1" wins and the rest are not looked at.
 */
package vip.uptime.b.app.modules.student.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.student.model.entity.StudentDetailsEntity;

/** A student's cards: name, dates and state. */
public class CardListAdapter extends BaseQuickAdapter<StudentDetailsEntity.CardListBean, BaseViewHolder> {
    public CardListAdapter(List<StudentDetailsEntity.CardListBean> data) {
        super(R.layout.item_card_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentDetailsEntity.CardListBean item) {
        helper.setText(R.id.tv_card_name, item.getCardName());
        helper.setText(R.id.tv_card_date, TextUtils.isEmpty(item.getStartDate()) ? "暂不开卡" : item.getStartDate() + " - " + item.getEndDate());
        String state = "使用中";
        // Order matters: a card with isClose and isStop both "1" shows 已退卡, not 停卡中; 使用中 stays
        // only when no flag is "1".
        if ("1".equals(item.getIsClose())) state = "已退卡";
        else if ("1".equals(item.getIsStop())) state = "停卡中";
        else if ("1".equals(item.getIsExpire())) state = "已过期";
        helper.setText(R.id.tv_card_state, state);
    }
}
