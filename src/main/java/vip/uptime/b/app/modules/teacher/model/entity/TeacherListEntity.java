/*
 * Carries one teacher row from the list api. It is Serializable, so it can be put into an Intent
 * or Bundle and passed whole to another screen. Numbers and flags stay as the strings the server
 * sends, so any sums are done by the reader. Only the five price fields have setters, so a screen
 * can change the price on this object while the rest stays as loaded.
 */
package vip.uptime.b.app.modules.teacher.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A teacher of the store (birthDay "yyyy-MM-dd"; workType "1" 全职 / "2" 兼职), the courses they teach
 * and their hour price (advanced "1": plus incrementFee for each student past classPersonNum, up to
 * incrementMax).
 */
public class TeacherListEntity implements Serializable {
    private String teacherId;
    private String name;
    private String mobile;
    private String area;
    private String sex;
    private String birthDay;
    private String emergencyPhone;
    private String workType;
    private String basicSalary;
    private String royaltyRatePercent;
    private String remarks;
    /**
     * Each entry holds only a course's id and name, not its classes.
     */
    private List<CourseClassListBean> courseList;
    /**
     * Base price of an hour. With advanced "1", classPersonNum 5 and incrementFee 10, a class of 7
     * students adds 2 × 10 = 20, within the incrementMax limit.
     */
    private String hourPrice;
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

    public String getMobile() {
        return mobile;
    }

    public String getArea() {
        return area;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public String getWorkType() {
        return workType;
    }

    public String getBasicSalary() {
        return basicSalary;
    }

    public String getRoyaltyRatePercent() {
        return royaltyRatePercent;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<CourseClassListBean> getCourseList() {
        return courseList;
    }

    public String getHourPrice() {
        return hourPrice;
    }

    public void setHourPrice(String hourPrice) {
        this.hourPrice = hourPrice;
    }

    public String getAdvanced() {
        return advanced;
    }

    public void setAdvanced(String advanced) {
        this.advanced = advanced;
    }

    public String getClassPersonNum() {
        return classPersonNum;
    }

    public void setClassPersonNum(String classPersonNum) {
        this.classPersonNum = classPersonNum;
    }

    public String getIncrementFee() {
        return incrementFee;
    }

    public void setIncrementFee(String incrementFee) {
        this.incrementFee = incrementFee;
    }

    public String getIncrementMax() {
        return incrementMax;
    }

    public void setIncrementMax(String incrementMax) {
        this.incrementMax = incrementMax;
    }

    /**
     * A course the teacher teaches, by id and display name only; it is Serializable too, so the
     * entity serializes along with its list.
     */
    public static class CourseClassListBean implements Serializable {
        private String courseId;
        private String courseName;

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }
    }
}
