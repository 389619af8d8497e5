/*
 * Binds each SelectApproverEntity as a checkbox labelled with its name, preceded by spaces, plus a
 * line of its role names.
 */
package vip.uptime.app.modules.course.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.course.model.entity.SelectApproverEntity;

/**
 * 调课-选择审批人列表
 */
public class SelectApproverAdapter extends BaseQuickAdapter {

	public SelectApproverAdapter(List data) {
		super(R.layout.item_class_select_approver_list, data);
	}


	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindItem(helper, (SelectApproverEntity) item);
	}

	protected void bindItem(BaseViewHolder helper, SelectApproverEntity entity){
		helper.setText(R.id.cb_title, "      "+entity.getName());
		// The check is redrawn from status on each bind, ticked only for "1"; checkbox taps go to
		// the adapter's child click listener.
		helper.setChecked(R.id.cb_title, "1".equals(entity.getStatus()));
		helper.setText(R.id.tv_info, entity.getRoleCnNames());
		helper.addOnClickListener(R.id.cb_title);
	}
}
