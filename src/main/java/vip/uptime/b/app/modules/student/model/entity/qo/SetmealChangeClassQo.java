package vip.uptime.b.app.modules.student.model.entity.qo;

/** Picks (no old class) or changes the class of a student's course on a card; sure "1" confirms. */
public class SetmealChangeClassQo {
    private String stuGroupId;
    private String studentId;
    private String oldClassId;
    private String newClassId;
    private String sure;

    public void setStuGroupId(String stuGroupId) {
        this.stuGroupId = stuGroupId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setOldClassId(String oldClassId) {
        this.oldClassId = oldClassId;
    }

    public void setNewClassId(String newClassId) {
        this.newClassId = newClassId;
    }

    public void setSure(String sure) {
        this.sure = sure;
    }
}
