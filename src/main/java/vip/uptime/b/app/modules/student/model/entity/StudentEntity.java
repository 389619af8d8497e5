/*
 * Holds one group of a paged student list: an initial and the students under it. Each student is a
 * Serializable StudentListBean, so it can be passed on its own in an Intent or Bundle.
 */
package vip.uptime.b.app.modules.student.model.entity;

import java.io.Serializable;
import java.util.List;

/** The store's students under one initial (pinyinFirst), as the student lists show them. */
public class StudentEntity {
    private String pinyinFirst;
    private List<StudentListBean> studentList;

    public String getPinyinFirst() {
        return pinyinFirst;
    }

    public List<StudentListBean> getStudentList() {
        return studentList;
    }

    /**
     * Only userId and name have setters; mobile, emergencyPhone and remarks stay as parsed.
     */
    public static class StudentListBean implements Serializable {
        private String userId;
        private String name;
        private String mobile;
        private String emergencyPhone;
        private String remarks;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmergencyPhone() {
            return emergencyPhone;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
