package vip.uptime.b.app.modules.notepad.model.api;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import vip.uptime.b.app.base.PageData;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.notepad.model.entity.NotepadRecordEntity;
import vip.uptime.b.app.modules.notepad.model.entity.qo.NotepadAddQo;
import vip.uptime.b.app.modules.student.model.entity.StudentEntity;

public interface NotepadApi {
    /** A new record, or the one the qo's id names. */
    @POST("record/add")
    Observable<ResultData<Object>> saveRecord(@Body NotepadAddQo qo);

    @POST("record/delete")
    Observable<ResultData<Object>> deleteRecord(@Body Map<String, String> body);

    /** The store's records (body companyId), newest first. */
    @POST("record/list")
    Observable<ResultData<PageData<NotepadRecordEntity>>> loadRecords(@Body Map<String, String> body);

    /** The store's students (body companyId), grouped by initial. */
    @POST("student/list")
    Observable<ResultData<PageData<StudentEntity>>> loadStudents(@Body Map<String, String> body);
}
