/*
 * Collects a file path for one lesson's video and starts TencentUploadService with it. The
 * lesson's id, course name and date arrive as intent extras, and initData shows the name and date
 * in the header. The submit click copies all three into an UploadVideoVO, leaving videoUrl unset,
 * and adds the trimmed path as "filePath". It then closes the screen right after starting the
 * service.
 */
package vip.uptime.b.app.modules.video.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.video.model.entity.qo.UploadVideoVO;
import vip.uptime.b.app.service.TencentUploadService;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;

/**
 * A lesson's video ("ScheduleId", "CourseName", "ScheduDate"): names the file to upload and hands it
 * to TencentUploadService, which uploads it in the background.
 */
public class VideoAddActivity extends BaseToolbarActivity {
    private EditText etFilePath;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_add;
    }

    @Override
    public void initView() {
        etFilePath = findViewById(R.id.et_filePath);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UploadVideoVO uploadVideo = new UploadVideoVO();
                // The extras are read at click time from the intent that opened this screen; a
                // missing extra becomes null in the value object.
                uploadVideo.setScheduleId(getIntent().getStringExtra("ScheduleId"));
                uploadVideo.setCourseName(getIntent().getStringExtra("CourseName"));
                uploadVideo.setScheduDate(getIntent().getStringExtra("ScheduDate"));
                Intent intent = new Intent(VideoAddActivity.this, TencentUploadService.class);
                intent.putExtra("UploadVideoVO", uploadVideo);
                // Trimming keeps stray spaces around the typed path out of the file name; an empty
                // field is passed on as an empty string.
                intent.putExtra("filePath", etFilePath.getText().toString().trim());
                startService(intent);
                // The activity can finish at once because the started service, not this screen,
                // carries the upload from here.
                finish();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_lesson)).setText(getIntent().getStringExtra("CourseName") + "  " + getIntent().getStringExtra("ScheduDate"));
    }
}
