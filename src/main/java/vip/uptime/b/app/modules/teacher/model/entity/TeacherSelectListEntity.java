/*
 * Describes the teacher picker's response. One wrapper holds a list of teacher rows, and each row
 * is read only through getters, since none of these classes has a setter. Every row field is a
 * String, prices and counts included, so callers parse them themselves.
 */
package vip.uptime.b.app.modules.teacher.model.entity;

import java.util.List;

/** The store's teachers as the pickers list them. */
public class TeacherSelectListEntity {
    /**
     * Nothing in this class sets it, and getTeacherList returns it unchanged, so a response
     * without a list reaches callers as null.
     */
    private List<TeacherListBean> teacherList;

    public List<TeacherListBean> getTeacherList() {
        return teacherList;
    }

    /** A teacher with the courses taught and the fees paid: hourPrice, and with advanced "1" the rest. */
    public static class TeacherListBean {
        private String teacherId;
        private String name;
        private String photo;
        private String mobile;
        private String courseNames;
        /**
         * Kept as text; getHourPrice returns it unparsed, just like the three fee fields below.
         */
        private String hourPrice;
        /**
         * Holds the flag the class comment tests against "1"; the last three fields are read in
         * the light of it.
         */
        private String advanced;
        private String classPersonNum;
        private String incrementFee;
        private String incrementMax;

        public String getTeacherId() {
            return teacherId;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCourseNames() {
            return courseNames;
        }

        public String getHourPrice() {
            return hourPrice;
        }

        public String getAdvanced() {
            return advanced;
        }

        public String getClassPersonNum() {
            return classPersonNum;
        }

        public String getIncrementFee() {
            return incrementFee;
        }

        public String getIncrementMax() {
            return incrementMax;
        }
    }
}
