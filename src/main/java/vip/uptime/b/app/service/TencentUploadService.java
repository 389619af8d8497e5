/*
 * Runs in the background to compress a video named in the start intent, upload it to Tencent COS,
 * and, when the intent also carries an UploadVideoVO, send the stored COS path to the backend.
 * Control runs onStartCommand, then showNotification, then compressVideo, then uploadToCos, then
 * either submitVideoUrl or finishUpload directly. The filePath field acts as the busy flag: a
 * non-null value rejects new start requests until finishUpload clears it. Compression and upload
 * progress both update one notification through its custom RemoteViews, keyed by notificationId.
 */
package vip.uptime.b.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.Put;
import com.tencent.qcloud.QServiceCfg;
import com.vincent.videocompressor.VideoCompress;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import vip.uptime.b.app.R;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.user.model.entity.UserEntity;
import vip.uptime.b.app.modules.video.model.api.UploadVideoApi;
import vip.uptime.b.app.modules.video.model.entity.qo.UploadVideoVO;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;

/**
 * Title: TencentUploadService
 * </p>
 * Description: 腾讯云上传
 * </p>
 */

public class TencentUploadService extends Service {
    private Context appContext;
    private NotificationManager notificationManager;
    private Notification notification;
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Every notify and cancel uses this id, so each progress update replaces the same notification
     * instead of adding new ones.
     */
    private final int notificationId = 10;
    // 上传文件地址
    private String filePath;
    // 视频对象
    private UploadVideoVO uploadVideo;
    // token
    private String token = "";


    @Override
    public void onCreate() {
        appContext = getApplicationContext();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Notification channels exist only from Android 8.0. The channel id is the package name,
        // which is the same id showNotification passes to its builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(this.getPackageName(), TencentUploadService.class.getName(),
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(false); //移除震动
            channel.setVibrationPattern(new long[]{0});
            channel.enableLights(true);
            channel.setSound(null, null); //移除音频
            notificationManager.createNotificationChannel(channel);
        }

        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("service", "start service");
        // The system can redeliver a null intent when it restarts a sticky service. Nothing is
        // started in that case.
        if (intent == null) {
            Log.i("upload service", "intent is null");

            return START_STICKY;
        }

        // A non-null path means a job is still running, so the new request is refused with a toast
        // and the current job carries on.
        if (filePath != null) {
            Log.i("upload service", "uploader is working.");
            AppUtils.makeText(this.getApplicationContext(), "视频正在上传中");

            return START_STICKY;
        }

        // 拿视频对象
        uploadVideo = (UploadVideoVO) intent.getSerializableExtra("UploadVideoVO");

        clearFilePath();
        filePath = intent.getStringExtra("filePath");

        // This must come before compressVideo, because compressVideo and its callbacks use
        // notificationBuilder and notification without null checks.
        showNotification();

        compressVideo(filePath);

        return super.onStartCommand(intent, flags, startId);
    }

    private void compressVideo(final String filePath) {

        notificationBuilder.setContentTitle("视频处理中");
        notification.contentView.setTextViewText(R.id.tv_content, "视频处理中...");


        // The output name is fixed inside the app's private files dir. Deleting it first stops a
        // file left by an earlier run from being read as this run's output.
        final String outputPath = this.getFilesDir() + File.separator + "VID_Tencent_Upload.mp4";
        PictureFileUtils.deleteFile(outputPath);

        VideoCompress.compressVideoLow(filePath, outputPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                Log.i("compress service", "onStart.");
            }

            @Override
            public void onSuccess() {
                Log.i("compress service", "onSuccess.");
                try {
                    // 1048576 bytes is 1 MiB. The compressed file is uploaded only when it is
                    // larger than that. For example, an 800 KB output, a missing output (length 0)
                    // or any exception falls through and uploads the original filePath instead.
                    if (new File(outputPath).length() > 1048576L) {
                        uploadToCos(outputPath);
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                uploadToCos(filePath);
            }

            @Override
            public void onFail() {
                // On compression failure the notification is removed and the service stops. No
                // upload is attempted.
                notificationManager.cancel(notificationId);
                stopSelf();

                Log.e("compress service", "视频处理失败");
                AppUtils.makeText(getApplicationContext(), "视频处理失败");
            }

            @Override
            public void onProgress(float percent) {
                // The float is truncated, so 42.7 shows as 42%. The bar's maximum is 100 to match.
                notification.contentView.setTextViewText(R.id.progressRate, (int) percent + "%");
                notification.contentView.setProgressBar(R.id.progress, 100, (int) percent, false);
                notificationManager.notify(notificationId, notification);
            }
        });
    }


    private void uploadToCos(String filePath) {

        notificationBuilder.setContentTitle("视频上传中");
        notification.contentView.setTextViewText(R.id.tv_content, "视频上传中...");

        // The remote name is "/video/" plus an MD5 of the current millis joined with a random
        // double in [0, 1000), plus the source file's extension. The timestamp and random part
        // make each upload's name very unlikely to clash with another.
        String cosPath = "/video/" + AppUtils.encodeToMD5(String.valueOf(new Date().getTime()) + (Math.random() * 1000)) + "." + FileUtils.getFormatName(filePath);
        Put put = new Put(QServiceCfg.instance(appContext, cosPath, filePath));

        Log.i("cosPath: " + cosPath, "filePath: " + filePath);
        put.startAsync(new Put.AsyncCallBack() {
            @Override
            public void onSuccessCall(CosXmlRequest request, CosXmlResult result) {
                // Only a job started with an UploadVideoVO reports to the backend. Otherwise the
                // job ends once the file is stored.
                if (uploadVideo != null) {
                    submitVideoUrl(cosPath);
                } else {
                    finishUpload();
                }
                Log.i("upload service", "finish.");
            }

            @Override
            public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                notificationManager.cancel(notificationId);
                stopSelf();

                // The service exception is logged when present, falling back to the client
                // exception.
                Log.e("上传失败", "视频上传失败", serviceException != null ? serviceException : clientException);
                AppUtils.makeText(getApplicationContext(), "视频上传失败");
            }

        }, new Put.AsyncCallBackCosXmlProgressListener() {
            @Override
            public void onProgress(long progress, long max) {
                // Doing the math in double keeps a fraction until the cast. For example, 3,500,000
                // of 10,000,000 bytes gives 35.0 and shows 35%.
                int rate = (int) (progress * 100.0 / max);
                notification.contentView.setTextViewText(R.id.progressRate, rate + "%");
                notification.contentView.setProgressBar(R.id.progress, 100, rate, false);
                notificationManager.notify(notificationId, notification);
            }
        });
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // This runs when the app's task is removed from recents. It only removes the notification
        // and leaves any running upload alone.
        notificationManager.cancel(notificationId);
        super.onTaskRemoved(rootIntent);
    }

    private void showNotification() {
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_upload_video_message);

        // The custom layout must hold the tv_content, progressRate and progress views that the
        // later updates write to.
        notificationBuilder = new NotificationCompat.Builder(appContext, appContext.getPackageName())
                .setContentTitle("开始上传")
                .setContent(remoteViews)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);

        notification = notificationBuilder.getNotification();
        // Assigning rather than OR-ing drops the auto-cancel flag set by the builder, so the
        // notification stays ongoing and cannot be swiped away while work runs.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notificationManager.notify(notificationId, notification);

    }


    private void clearFilePath() {
        filePath = null;
    }


    // 上传视频地址
    private void submitVideoUrl(String cosPath) {
        // 拿到token
        UserEntity user = (UserEntity) DataHelper.getDeviceData(appContext, "KEY_USER_BEAN");
        // With no stored user, the token keeps its earlier value, which is the empty string on a
        // first run.
        if (user != null) token = user.getToken();


        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Each request gets the token header, replacing any existing one, plus an added "app"
        // header. The token field is read when the request is sent.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return chain.proceed(chain.request()
                        .newBuilder()
                        .header("token", token)
                        .addHeader("app","B")
                        .build());
            }
        });

        OkHttpClient client = builder.build();
        //create retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(getString(R.string.base_url))
                .client(client)
                .build();

        // 赋值Url
        uploadVideo.setVideoUrl(cosPath);

        // The request body is uploadVideo, with its video URL now set to the COS path just
        // uploaded.
        retrofit.create(UploadVideoApi.class)
                .uploadVideo(uploadVideo)
                .enqueue(new Callback<ResultData>() {
                    @Override
                    public void onResponse(Call<ResultData> call, retrofit2.Response<ResultData> response) {
                        // finishUpload runs before the body is checked, so the service stops
                        // whatever the outcome. Retrofit gives a null body for non-2xx responses,
                        // and that case shows the generic failure toast.
                        finishUpload();
                        ResultData body = response.body();
                        if (body == null) {
                            AppUtils.makeText(TencentUploadService.this, "手机视频上传失败");
                            return;
                        }
                        if (!body.isSuccess()) {
                            AppUtils.makeText(TencentUploadService.this, body.getErrMsg());
                            return;
                        }

                        AppUtils.makeText(TencentUploadService.this, "手机视频上传完成");
                    }

                    @Override
                    public void onFailure(Call<ResultData> call, Throwable t) {
                        // A network or conversion failure ends the job the same way as a reply,
                        // then reports the failure.
                        finishUpload();
                        t.printStackTrace();
                        AppUtils.makeText(TencentUploadService.this, "手机视频上传失败");
                    }
                });
    }

    private void finishUpload() {
        // The flag and text are changed on the object, but cancelAll below removes every
        // notification this app has posted.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.contentView.setTextViewText(R.id.progressRate, "手机视频上传完成");
        stopSelf();
        // Clearing the path marks the service idle, so a later start request is accepted.
        clearFilePath();
        notificationManager.cancelAll();
    }
}
