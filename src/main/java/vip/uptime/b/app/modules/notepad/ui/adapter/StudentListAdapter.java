/*
 * Binds students to rows of the import-student list, showing each name, and shows the remarks line
 * only when the remarks text is not empty.
 */
package vip.uptime.b.app.modules.notepad.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.student.model.entity.StudentEntity;

public class StudentListAdapter extends BaseQuickAdapter<StudentEntity.StudentListBean, BaseViewHolder> {

    private Context context;
    public StudentListAdapter(Context context,@Nullable List<StudentEntity.StudentListBean> data) {
        super(R.layout.item_import_student_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentEntity.StudentListBean item) {
        bindStudent(helper, item);
    }

    protected void bindStudent(BaseViewHolder helper, StudentEntity.StudentListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Null or empty remarks hide the view; it is made visible again otherwise, because rows
        // are reused.
        if (TextUtils.isEmpty(item.getRemarks())) {
            helper.setGone(R.id.tv_remarks, false);
        } else {
            helper.setGone(R.id.tv_remarks, true);
            helper.setText(R.id.tv_remarks, item.getRemarks());
        }
    }
}
