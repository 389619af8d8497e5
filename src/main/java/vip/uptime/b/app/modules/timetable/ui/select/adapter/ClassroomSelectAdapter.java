/*
 * Shows classrooms in a selection list, one row per ClassroomEntity with its name and its maximum
 * number of people.
 */
package vip.uptime.b.app.modules.timetable.ui.select.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.classroom.model.entity.ClassroomEntity;

public class ClassroomSelectAdapter extends BaseQuickAdapter<ClassroomEntity, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, ClassroomEntity entity) {
        helper.setText(R.id.tv_title, entity.getName());
        // Capacity is shown as the number followed by a people suffix.
        helper.setText(R.id.tv_num, entity.getMaxNumber() + "人");
    }

    public ClassroomSelectAdapter(List<ClassroomEntity> data) {
        // Same row layout as CourseSelectAdapter uses.
        super(R.layout.item_class_select_classroom_list, data);
    }
}
