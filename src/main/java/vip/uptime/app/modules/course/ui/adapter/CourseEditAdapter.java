/*
 * Shows an editable list of classes, one row per CouseClassEntity with a numbered title, a name
 * field and a delete icon. Typing a name writes it back into the matching entity of the
 * constructor's list and marks that entity edited; delete taps go to the adapter's child click
 * listener.
 */
package vip.uptime.app.modules.course.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.course.model.entity.CouseClassEntity;
import vip.uptime.b.app.utils.AuthenticationUtils;

public class CourseEditAdapter extends BaseQuickAdapter {

	private List<CouseClassEntity> entities;

	public CourseEditAdapter(List data) {
		super(R.layout.item_course_edit_list, data);
		entities = data;
	}


	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindItem(helper,(CouseClassEntity)item);
	}
	protected void bindItem(BaseViewHolder helper,CouseClassEntity item){
		// Numbering starts at one: position 0 reads 班级 1.
		helper.setText(R.id.tv_class_title, "班级 "+(helper.getPosition()+1));
		// A recycled row drops the watcher of its earlier bind, and the name is filled in before
		// this bind adds its own, so filling it triggers no watcher.
		EditText editText = helper.getView(R.id.et_class_name);
		editText.removeTextChangedListener((TextWatcher) editText.getTag(R.id.et_class_name));
		helper.setText(R.id.et_class_name, item.getName());
		helper.addOnClickListener(R.id.iv_del);
		TextWatcher watcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}
			@Override
			public void afterTextChanged(Editable s) {
				// Position is read at edit time, so the text lands in the entity this holder shows
				// then.
				entities.get(helper.getPosition()).setEdit(true);
				entities.get(helper.getPosition()).setName(s.toString());
			}
		};
		editText.addTextChangedListener(watcher);
		editText.setTag(R.id.et_class_name, watcher);
		// The delete icon is visible only when app:class:add is granted, and removed from layout
		// otherwise.
		helper.setGone(R.id.iv_del, AuthenticationUtils.hasPermission("app:class:add"));
	}
}
