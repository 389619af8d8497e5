/*
 * Builds one list of mixed rows. The class list for the course id comes first, and once it is
 * shown the student list is appended below it. The adapter and the tap handler tell rows apart
 * with instanceof CouseClassEntity and treat every other row as a StudentListBean. A tap posts a
 * ClassSelectEvent with exactly one of its two fields set, then closes the screen.
 */
package vip.uptime.b.app.modules.timetable.ui.activity.select;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import vip.uptime.b.app.R;
import vip.uptime.b.app.event.ClassSelectEvent;
import vip.uptime.b.app.modules.course.model.entity.CouseClassEntity;
import vip.uptime.b.app.modules.student.model.entity.StudentEntity;
import vip.uptime.b.app.modules.timetable.ui.activity.BaseTimetableListActivity;

/**
 * The classes of the course ("CourseId") with their student counts, then the students who may take
 * a one-to-one lesson; the one tapped goes back as ClassSelectEvent.
 */
public class SelectClassActivity extends BaseTimetableListActivity<Object> {
    /**
     * False until the first showList, which is therefore taken to be the class list; every later
     * result is appended.
     */
    private boolean classesShown;

    @Override
    protected BaseQuickAdapter<Object, BaseViewHolder> createAdapter() {
        // Both row kinds share one layout, with the name in tv_title and either a head count or a
        // fixed one-to-one label in tv_num.
        return new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.item_class_select_classroom_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                if (item instanceof CouseClassEntity) {
                    helper.setText(R.id.tv_title, ((CouseClassEntity) item).getName());
                    // For example, a studentCount of 12 shows as "12人".
                    helper.setText(R.id.tv_num, ((CouseClassEntity) item).getStudentCount() + "人");
                } else {
                    helper.setText(R.id.tv_title, ((StudentEntity.StudentListBean) item).getName());
                    helper.setText(R.id.tv_num, "一对一");
                }
            }
        };
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.getClassList(getIntent().getStringExtra("CourseId"));
    }

    /** The classes come first; the students are asked for then and follow them. */
    @Override
    public void showList(List<Object> list) {
        // addData keeps the rows already shown and puts the new ones after them.
        if (classesShown) {
            adapter.addData(list);
            return;
        }
        classesShown = true;
        super.showList(list);
        // Students are requested only once the classes are on screen, which keeps classes at the
        // top.
        mPresenter.getStudentList();
    }

    @Override
    protected void onItemClick(Object item, int position) {
        if (item instanceof CouseClassEntity) {
            // A class pick leaves the student slot null, and a student pick leaves the class slot
            // null, so the receiver can tell which was chosen.
            EventBus.getDefault().post(new ClassSelectEvent(null, (CouseClassEntity) item));
        } else {
            EventBus.getDefault().post(new ClassSelectEvent((StudentEntity.StudentListBean) item, null));
        }
        finish();
    }
}
