/*
 * Holds the values of one lesson change as plain strings: which lesson moves (its schedule id and
 * old date) and where, with whom, for how many hours and when it goes. The class has only setters
 * and no getters, so nothing here parses, checks or converts any value. The last five fields share
 * their names with the five values HourPriceActivity collects.
 */
package vip.uptime.b.app.modules.course.model.entity.qo;

/** A lesson moved to another room, teacher, hour count or time: newScheduleDate "yyyy-MM-dd", newScheduleTime "start-end". */
public class CourseChangeQo {
    private String oldScheduleId;
    private String oldScheduleDate;
    private String newClassRoomId;
    private String newTeacherId;
    /**
     * The hour count one lesson takes after the change.
     */
    private String newSingleClockCount;
    private String newScheduleDate;
    /**
     * One string holding both ends of the lesson, start and end joined by a hyphen.
     */
    private String newScheduleTime;
    private String hourPrice;
    /**
     * HourPriceActivity writes this as "1" or "0"; this class accepts any string.
     */
    private String advanced;
    private String classPersonNum;
    private String incrementFee;
    private String incrementMax;

    public void setOldScheduleId(String oldScheduleId) {
        this.oldScheduleId = oldScheduleId;
    }

    public void setOldScheduleDate(String oldScheduleDate) {
        this.oldScheduleDate = oldScheduleDate;
    }

    public void setNewClassRoomId(String newClassRoomId) {
        this.newClassRoomId = newClassRoomId;
    }

    public void setNewTeacherId(String newTeacherId) {
        this.newTeacherId = newTeacherId;
    }

    public void setNewSingleClockCount(String newSingleClockCount) {
        this.newSingleClockCount = newSingleClockCount;
    }

    public void setNewScheduleDate(String newScheduleDate) {
        this.newScheduleDate = newScheduleDate;
    }

    public void setNewScheduleTime(String newScheduleTime) {
        this.newScheduleTime = newScheduleTime;
    }

    public void setHourPrice(String hourPrice) {
        this.hourPrice = hourPrice;
    }

    public void setAdvanced(String advanced) {
        this.advanced = advanced;
    }

    public void setClassPersonNum(String classPersonNum) {
        this.classPersonNum = classPersonNum;
    }

    public void setIncrementFee(String incrementFee) {
        this.incrementFee = incrementFee;
    }

    public void setIncrementMax(String incrementMax) {
        this.incrementMax = incrementMax;
    }
}
