/*
 * Holds the init reply for the scheduling form: two lists, classrooms and courses, each item an id
 * and a name filled in from the response.
 */
package vip.uptime.b.app.modules.timetable.model.entity;

import java.util.List;

/** What the scheduling form starts from: the store's classrooms and courses. */
public class TimetableAddEntity {
    private List<ClassroomListBean> classroomList;
    private List<CourseListBean> courseList;

    public List<ClassroomListBean> getClassroomList() {
        return classroomList;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    /**
     * Only this item type exposes its id and name through getters.
     */
    public static class ClassroomListBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class CourseListBean {
        private String id;
        private String name;
    }
}
