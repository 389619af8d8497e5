package vip.uptime.b.app.event;

import java.util.Map;

/** The students picked in ClassStudentInsertSelectActivity, keyed by student id. */
public class StudentSelectEvent {
    private final Map<String, ?> selectedStudents;

    public StudentSelectEvent(Map<String, ?> selectedStudents) {
        this.selectedStudents = selectedStudents;
    }

    public Map<String, ?> getSelectedStudents() {
        return selectedStudents;
    }
}
