package vip.uptime.b.app.modules.teacher.model.entity.qo;

/**
 * The teacher's fields as edited; a birthday left null keeps the one stored. deleteSure answers the
 * backend's question when a dropped course still has lessons of the teacher to come: "1" deletes
 * those lessons, "0" keeps them.
 */
public class TeacheEditQo extends TeacheAddQo {
    private String teacherId;
    private String deleteSure;

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setDeleteSure(String deleteSure) {
        this.deleteSure = deleteSure;
    }
}
