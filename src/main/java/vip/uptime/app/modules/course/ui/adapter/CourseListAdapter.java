package vip.uptime.app.modules.course.ui.adapter;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.c_2;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.course.model.entity.CourseEntity;

public class CourseListAdapter extends b_2 {

	/**
	 * Every item must be a CourseEntity, since convert casts each one unchecked.
	 */
	public CourseListAdapter(List data) {
		super(R.layout.item_course_list, data);
	}


	@Override
	protected void convert(c_2 helper, Object item) {
		bindItem(helper, (CourseEntity) item);
	}

	protected void bindItem(c_2 helper, CourseEntity entity){
		helper.a(R.id.tv_title, entity.getName());
	}
}
