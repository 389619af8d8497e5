package vip.uptime.b.app.modules.teacher.model.entity;

/** A course of the store as the teacher form offers it, marked when the teacher teaches it. */
public class CourseEntity extends vip.uptime.b.app.modules.course.model.entity.CourseEntity {
    private boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
