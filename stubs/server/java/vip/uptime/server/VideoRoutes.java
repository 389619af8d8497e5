package vip.uptime.server;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

/** The cloud bucket (files kept in the backend's upload folder) and the lessons' videos. */
class VideoRoutes {
    static void register(final Backend backend) {
        backend.route("cos/put", call -> put(backend.uploads, call));
        backend.route("video/upload", VideoRoutes::upload);
    }

    /** Stores the file (Base64 content) at its key, a path inside the bucket. */
    private static Object put(File uploads, Call call) {
        String key = call.required("key", "缺少文件路径");
        if (key.contains("..")) throw new Backend.Failure("文件路径无效");
        File file = new File(uploads, key);
        try {
            Files.createDirectories(file.getParentFile().toPath());
            Files.write(file.toPath(), Base64.getDecoder().decode(call.text("content")));
            // Gone when the backend's JVM ends, the file first, then its folders.
            uploads.deleteOnExit();
            file.getParentFile().deleteOnExit();
            file.deleteOnExit();
        } catch (IOException e) {
            throw new Backend.Failure("文件保存失败");
        }
        return null;
    }

    /** Records the uploaded video's URL for its lesson. */
    private static Object upload(Call call) {
        JsonObject user = call.user();
        JsonObject lesson = call.store.find("schedule", call.required("scheduleId", "请选择课节"));
        if (lesson == null) throw new Backend.Failure("课节不存在");
        JsonObject video = new JsonObject();
        video.addProperty("companyId", lesson.get("companyId").getAsString());
        video.addProperty("scheduleId", lesson.get("id").getAsString());
        video.addProperty("courseName", call.text("courseName"));
        video.addProperty("scheduDate", call.text("scheduDate"));
        video.addProperty("videoUrl", call.required("videoUrl", "请先上传视频"));
        video.addProperty("userId", user.get("id").getAsString());
        JsonObject reply = new JsonObject();
        reply.addProperty("id", call.store.insert("video", video).get("id").getAsString());
        return reply;
    }
}
