/*
 * Holds one CourseEntity, set in the constructor and read back unchanged through getCourse.
 */
package vip.uptime.b.app.event;

import vip.uptime.b.app.modules.course.model.entity.CourseEntity;

/** The course picked in SelectCourseActivity. */
public class CoursePickedEvent {
    private final CourseEntity course;

    public CoursePickedEvent(CourseEntity course) {
        this.course = course;
    }

    public CourseEntity getCourse() {
        return course;
    }
}
