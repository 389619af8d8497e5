package vip.uptime.b.app.event;

import java.util.Map;

import vip.uptime.b.app.modules.student.model.entity.ClassStudentSelectListEntity;

/**
 * Batch mode on a class's student screen: turned on or off (type 2), or the checked students, keyed
 * by student id, to move to another class (type 1) or to remove from the class (type 3).
 */
public class BatchSelectEvent {
    private int type = 2;
    private boolean batch;
    private Map<String, ClassStudentSelectListEntity.StudentListBean> selectedStudents;

    public BatchSelectEvent(boolean batch) {
        this.batch = batch;
    }

    public BatchSelectEvent(int type, Map<String, ClassStudentSelectListEntity.StudentListBean> selectedStudents) {
        this.type = type;
        this.selectedStudents = selectedStudents;
    }

    public int getType() {
        return type;
    }

    public boolean isBatch() {
        return batch;
    }

    public Map<String, ClassStudentSelectListEntity.StudentListBean> getSelectedStudents() {
        return selectedStudents;
    }
}
