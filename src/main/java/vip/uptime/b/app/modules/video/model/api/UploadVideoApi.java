package vip.uptime.b.app.modules.video.model.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.video.model.entity.qo.UploadVideoVO;

/** TencentUploadService's own call: records the uploaded video's URL for its lesson. */
public interface UploadVideoApi {
    @POST("video/upload")
    Call<ResultData> uploadVideo(@Body UploadVideoVO vo);
}
