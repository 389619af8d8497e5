/*
 * Tests the lesson video upload: the video screen is opened for a lesson, a file path is typed in
 * and submit starts TencentUploadService. Robolectric does not run started services by itself, so
 * each test builds and starts the service from the started intent, then waits for its toasts. The
 * tests check the store's video table and the uploaded file's bytes, and whether the service
 * stopped itself. The cases cover a full upload, a file-only start, a second start during an
 * upload, a refusal from the backend and a missing file.
 */
package vip.uptime.b.app.modules.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;

import vip.uptime.b.app.AppTestCase;
import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.video.ui.activity.VideoAddActivity;
import vip.uptime.b.app.service.TencentUploadService;

public class VideoUploadTest extends AppTestCase {
    /**
     * 100000 bytes, filled from Random(7) so the content can be compared byte for byte after the
     * upload.
     */
    private final byte[] video = new byte[100000];

    /** A lesson of the seed store, today, as the home page's lesson card knows it. */
    private String lesson() {
        // A schedule row with only a company and a date; the store assigns its id.
        JsonObject lesson = new JsonObject();
        lesson.addProperty("companyId", "c1");
        lesson.addProperty("scheduDate", "2026-03-02");
        return backend.store.insert("schedule", lesson).get("id").getAsString();
    }

    /** Names the file on the video screen of the lesson and starts the upload service as the screen asks. */
    private ServiceController<TencentUploadService> upload(String scheduleId) throws Exception {
        new Random(7).nextBytes(video);
        File file = File.createTempFile("lesson", ".mp4");
        // The temp file is deleted when the JVM exits.
        file.deleteOnExit();
        Files.write(file.toPath(), video);
        return upload(scheduleId, file.getPath());
    }

    private ServiceController<TencentUploadService> upload(String scheduleId, String path) throws Exception {
        // The screen reads the lesson id, course name and date from these extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoAddActivity.class)
                .putExtra("ScheduleId", scheduleId).putExtra("CourseName", "钢琴 一班").putExtra("ScheduDate", "2026-03-02");
        VideoAddActivity screen = Robolectric.buildActivity(VideoAddActivity.class, intent).setup().get();
        // The screen joins the course name and the date with two spaces.
        assertEquals("钢琴 一班  2026-03-02", ((TextView) screen.findViewById(R.id.tv_lesson)).getText().toString());
        type(screen, R.id.et_filePath, path);
        click(screen, R.id.tv_submit);
        // Submit must have started exactly this service; it is built and sent startCommand with
        // startId 1 so that it runs.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TencentUploadService.class.getName(), start.getComponent().getClassName());
        return Robolectric.buildService(TencentUploadService.class, start).create().startCommand(0, 1);
    }

    @Test
    public void videoReachesTheBucketAndIsRecordedForTheLesson() throws Exception {
        login();
        String lesson = lesson();
        ServiceController<TencentUploadService> service = upload(lesson);
        waitForToast("手机视频上传完成");
        List<JsonObject> videos = backend.store.where("video", "scheduleId", lesson);
        assertEquals(1, videos.size());
        String url = videos.get(0).get("videoUrl").getAsString();
        // The stored URL is /video/, then 32 lowercase hex characters, then .mp4, and it names a
        // file under backend.uploads.
        assertTrue(url, url.matches("/video/[0-9a-f]{32}\\.mp4"));
        assertArrayEquals(video, Files.readAllBytes(new File(backend.uploads, url).toPath()));
        assertEquals("钢琴 一班", videos.get(0).get("courseName").getAsString());
        // After recording the upload, the service stops itself.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());

        // A file alone, with no lesson to record it for, ends the upload once it is in the bucket.
        ServiceController<TencentUploadService> fileOnly = Robolectric.buildService(TencentUploadService.class,
                new Intent().putExtra("filePath", new File(backend.uploads, url).getPath())).create().startCommand(0, 1);
        // Once the service stops, the table still holds one row, so a start with only a file
        // records nothing.
        waitFor(() -> shadowOf(fileOnly.get()).isStoppedBySelf());
        assertEquals(1, backend.store.table("video").size());
    }

    @Test
    public void secondStartWhileUploadingIsTurnedAway() throws Exception {
        login();
        ServiceController<TencentUploadService> service = upload(lesson());
        // A second start with startId 2, while the first upload is still running, only toasts, and
        // just one video is recorded.
        service.startCommand(0, 2);
        assertEquals("视频正在上传中", ShadowToast.getTextOfLatestToast());
        waitForToast("手机视频上传完成");
        assertEquals(1, backend.store.table("video").size());
    }

    @Test
    public void refusedSubmitShowsTheBackendsMessage() throws Exception {
        login();
        // An unknown lesson id makes the backend refuse the upload, and its message is shown as a
        // toast.
        upload("no-such-lesson");
        waitForToast("课节不存在");
        assertTrue(backend.store.table("video").isEmpty());
    }

    @Test
    public void unreadableFileEndsTheUpload() throws Exception {
        login();
        // A path with no file behind it fails, the service stops itself and nothing is recorded.
        ServiceController<TencentUploadService> service = upload(lesson(), "/no/such/video.mp4");
        waitForToast("视频处理失败");
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue(backend.store.table("video").isEmpty());
    }
}
