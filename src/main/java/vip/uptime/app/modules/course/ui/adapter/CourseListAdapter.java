/*
 * Shows one row per CourseEntity holding only the course name in tv_title; every item must be a
 * CourseEntity, or the cast in convert throws ClassCastException.
 */
package vip.uptime.app.modules.course.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.course.model.entity.CourseEntity;

public class CourseListAdapter extends BaseQuickAdapter {

	public CourseListAdapter(List data) {
		super(R.layout.item_course_list, data);
	}


	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindItem(helper, (CourseEntity) item);
	}

	protected void bindItem(BaseViewHolder helper, CourseEntity entity){
		helper.setText(R.id.tv_title, entity.getName());
	}
}
