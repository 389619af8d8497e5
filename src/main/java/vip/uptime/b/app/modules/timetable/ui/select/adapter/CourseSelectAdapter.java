/*
 * Shows courses in a selection list by name only, using the classroom row layout.
 */
package vip.uptime.b.app.modules.timetable.ui.select.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.course.model.entity.CourseEntity;

public class CourseSelectAdapter extends BaseQuickAdapter<CourseEntity, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, CourseEntity entity) {
        // Only the title is set for each course row.
        helper.setText(R.id.tv_title, entity.getName());
    }

    public CourseSelectAdapter(List<CourseEntity> data) {
        super(R.layout.item_class_select_classroom_list, data);
    }
}
