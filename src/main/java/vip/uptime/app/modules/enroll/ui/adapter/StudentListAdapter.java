/*
 * Binds each student list bean to a row of the import-student layout. The row shows the student's
 * name, and the remarks view appears only when the remarks text is non-empty.
 */
package vip.uptime.app.modules.enroll.ui.adapter;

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

    public StudentListAdapter(Context context, @Nullable List<StudentEntity.StudentListBean> data) {
        // The data list may be null, as annotated, and is handed straight to the base adapter
        // together with the row layout.
        super(R.layout.item_import_student_list, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, StudentEntity.StudentListBean item) {
        bindStudent(helper, item);
    }

    protected void bindStudent(BaseViewHolder helper, StudentEntity.StudentListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // TextUtils.isEmpty treats both null and a zero-length string as empty, so either case
        // hides the remarks view.
        if (TextUtils.isEmpty(item.getRemarks())) {
            // A false flag sets the view to GONE, so it takes no space in the row.
            helper.setGone(R.id.tv_remarks, false);
        } else {
            // Rows are recycled, so visibility must be restored here in case this row was hidden
            // earlier for a student without remarks.
            helper.setGone(R.id.tv_remarks, true);
            helper.setText(R.id.tv_remarks, item.getRemarks());
        }
    }

}
