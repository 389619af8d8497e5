/*
 * Shows one row per CouseClassEntity with its name and student count, using the
 * item_course_details_item_list layout.
 */
package vip.uptime.app.modules.course.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.course.model.entity.CouseClassEntity;

/**
 * 班级列表
 */

public class ClassListAdapter extends BaseQuickAdapter {
    public ClassListAdapter(@Nullable List data) {
        super(R.layout.item_course_details_item_list, data);
    }

    /**
     * Every item in the list must be a CouseClassEntity, or this cast throws ClassCastException
     * when the row binds.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (CouseClassEntity) item);
    }

    protected void bindItem(BaseViewHolder helper, CouseClassEntity item) {
        helper.setText(R.id.tv_count, String.valueOf(item.getStudentCount()));
        helper.setText(R.id.tv_name, item.getName());
    }
}
