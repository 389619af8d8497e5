package vip.uptime.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's backend (its server can't be had): the JDK's HttpServer on
 * 127.0.0.1:8060 under /SY_app/, an in-memory Store seeded from seed.json, and one route for each
 * call the app's models make. Every reply is {success, errMsg, data}. Routes are registered by the
 * *Routes classes, one per part of the app.
 */
public class Backend {
    public static final int PORT = 8060;
    public static final String ROOT = "/SY_app/";
    private static Backend instance;

    public final Store store = new Store();
    /** Where uploaded files are kept (the cloud bucket stand-in stores there): a temporary folder of its own. */
    public final File uploads = new File(System.getProperty("java.io.tmpdir"), "backend-uploads-" + UUID.randomUUID());
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;

    public interface Route {
        Object handle(Call call);
    }

    /** A refused call: its message is the reply's errMsg. */
    public static class Failure extends RuntimeException {
        public final Object data;

        public Failure(String message) {
            this(message, null);
        }

        /** A refusal the app tells apart by its data (the lessons a new lesson clashes with). */
        public Failure(String message, Object data) {
            super(message);
            this.data = data;
        }
    }

    public Backend() {
        UserRoutes.register(this);
        StudentRoutes.register(this);
        // Each part registers its routes and its seed file.
        // timetable
        TimetableRoutes.register(this); ScheduleRoutes.register(this); store.seed("/seed/timetable.json");
        // courses, classes, students
        CourseRoutes.register(this);
        CardRoutes.register(this);
        store.seed("/seed/courses.json");
        // setmeals, discounts, enrolment
        SetmealRoutes.register(this); PreferentialRoutes.register(this); EnrollRoutes.register(this); store.seed("/seed/setmeals.json");
        // notes, staff
        NotepadRoutes.register(this); EmployeeRoutes.register(this); TeacherRoutes.register(this); store.seed("/seed/staff.json");
        // classrooms, banners, video
        ClassroomRoutes.register(this); BannerRoutes.register(this); VideoRoutes.register(this); store.seed("/seed/classrooms.json");
        // registered customers
        CustomerRoutes.register(this); store.seed("/seed/customers.json");
        // main pages
        HomeRoutes.register(this);
        store.reset();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The backend of this JVM, started on first use, with its store laid anew from the seed. */
    public static synchronized Backend fresh() throws IOException {
        if (instance == null) {
            Backend backend = new Backend();
            backend.start();
            instance = backend;
        }
        instance.store.reset();
        return instance;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext(ROOT, this::serve);
        server.start();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(ROOT.length());
        JsonObject reply = new JsonObject();
        Route route = routes.get(path);
        try {
            if (route == null) throw new Failure("未知接口 " + path);
            Object data;
            synchronized (store) {
                data = route.handle(new Call(store, exchange.getRequestHeaders().getFirst("token"), body(exchange)));
            }
            reply.addProperty("success", true);
            reply.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        } catch (Failure failure) {
            reply.addProperty("success", false);
            reply.addProperty("errMsg", failure.getMessage());
            if (failure.data != null) reply.add("data", gson.toJsonTree(failure.data));
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        }
        String text = bytes.toString("UTF-8").trim();
        if (text.isEmpty()) return new JsonObject();
        JsonElement element = new JsonParser().parse(text);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    public static void main(String[] args) throws IOException {
        new Backend().start();
        System.out.println("backend stand-in on http://127.0.0.1:" + PORT + ROOT);
    }
}
