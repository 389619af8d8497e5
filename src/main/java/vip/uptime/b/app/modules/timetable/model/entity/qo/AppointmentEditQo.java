package vip.uptime.b.app.modules.timetable.model.entity.qo;

/** New appointment settings for a lesson and the lessons of its course after it. */
public class AppointmentEditQo {
    private TimetableAddQo.AddListBean.YueBean yue;
    private String scheduleId;
    private String yueOpen;

    public void setYue(TimetableAddQo.AddListBean.YueBean yue) {
        this.yue = yue;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setYueOpen(String yueOpen) {
        this.yueOpen = yueOpen;
    }
}
