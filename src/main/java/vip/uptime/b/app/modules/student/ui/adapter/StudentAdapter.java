/*
 * Lists students in item_student_list with name and mobile, and checks a row when its userId is a
 * key of the map given at construction. The map is held, not copied, so the caller changes picks
 * in it and then notifies the adapter.
 */
package vip.uptime.b.app.modules.student.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.student.model.entity.StudentEntity;

/** The store's students; given the picked ones (by student id), each row shows whether it is picked. */
public class StudentAdapter extends BaseQuickAdapter<StudentEntity.StudentListBean, BaseViewHolder> {
    private final Map<String, StudentEntity.StudentListBean> selected;

    public StudentAdapter(Map<String, StudentEntity.StudentListBean> selected) {
        super(R.layout.item_student_list);
        this.selected = selected;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentEntity.StudentListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_mobile, item.getMobile());
        // With a null map the checkbox is gone and nothing is checked.
        helper.setGone(R.id.cb_select, selected != null);
        if (selected != null) helper.setChecked(R.id.cb_select, selected.containsKey(item.getUserId()));
    }
}
