/*
 * Holds the answer of schedule/changeInit, every scalar, counts and prices included, as a string
 * that must be parsed before any sum. The two lists and totalClock have getters only, so they stay
 * as the answer gave them, while hourPrice, advanced, classPersonNum, incrementFee and
 * incrementMax can be replaced through their setters.
 */
package vip.uptime.b.app.modules.course.model.entity;

import java.util.List;

import vip.uptime.b.app.modules.teacher.model.entity.TeacherListEntity;
import vip.uptime.b.app.modules.timetable.model.entity.TimetableAddEntity;

/** What changing a lesson starts from: the store's rooms and teachers, the course's total hours, the lesson's fees. */
public class CourseChangeInitEntity {
    /**
     * Uses the timetable module's room type, so a room here has the same type as in
     * TimetableAddEntity.
     */
    private List<TimetableAddEntity.ClassroomListBean> classroomList;
    /**
     * The teacher list uses the teacher module's list entity.
     */
    private List<TeacherListEntity> teacherList;
    /**
     * Read-only here: there is no setter.
     */
    private String totalClock;
    private String hourPrice;
    private String advanced;
    private String classPersonNum;
    private String incrementFee;
    private String incrementMax;

    public List<TimetableAddEntity.ClassroomListBean> getClassroomList() {
        return classroomList;
    }

    public List<TeacherListEntity> getTeacherList() {
        return teacherList;
    }

    public String getTotalClock() {
        return totalClock;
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
}
