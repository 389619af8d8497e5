/*
 * Binds the course rows of one card to item_setmeal_student with each row's course and class, plus
 * the delete, change-course and class buttons while the card is open. The card's state comes from
 * the two setters, not from the rows, so set them before the rows are bound.
 */
package vip.uptime.b.app.modules.student.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.student.model.entity.StudentCardDetaileEntity;

/** The courses on a card with their classes; a closed or expired card offers no change. */
public class SetmealStudentAdapter extends BaseQuickAdapter<StudentCardDetaileEntity.StuListBean, BaseViewHolder> {
    private String isClose;
    private String isExpire;

    public SetmealStudentAdapter(List<StudentCardDetaileEntity.StuListBean> data) {
        super(R.layout.item_setmeal_student, data);
    }

    public void setIsClose(String isClose) {
        this.isClose = isClose;
    }

    public void setIsExpire(String isExpire) {
        this.isExpire = isExpire;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentCardDetaileEntity.StuListBean item) {
        // Open only when neither flag is "1"; null flags, as before the setters run, count as
        // open.
        boolean open = !"1".equals(isClose) && !"1".equals(isExpire);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_course, item.getCourseName());
        // A null classId means no class yet, and the class text and the button label switch
        // together.
        helper.setText(R.id.tv_class, item.getClassId() == null ? "未选班" : item.getClassName());
        helper.setText(R.id.tv_replace_class, item.getClassId() == null ? "选班" : "换班");
        helper.setGone(R.id.iv_del, open).setGone(R.id.tv_replace_course, open).setGone(R.id.tv_replace_class, open);
        helper.addOnClickListener(R.id.iv_del).addOnClickListener(R.id.tv_replace_course).addOnClickListener(R.id.tv_replace_class);
    }
}
