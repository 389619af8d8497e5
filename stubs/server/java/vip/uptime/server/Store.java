package vip.uptime.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The backend's in-memory data: tables of JSON records (each with an "id"), the sessions by token
 * and the SMS codes it has "sent", by mobile.
 */
public class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<String> seeds = new ArrayList<>(java.util.Collections.singletonList("/seed.json"));
    private final Random random = new Random();
    private int nextId;

    /** A part's own seed file (a class-path resource), laid with seed.json at each reset. */
    public void seed(String resource) {
        seeds.add(resource);
    }

    /** Lays the store anew from the seed files. */
    public synchronized void reset() {
        tables.clear();
        sessions.clear();
        smsCodes.clear();
        nextId = 1000;
        for (String resource : seeds) {
            try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
                JsonObject seed = new JsonParser().parse(reader).getAsJsonObject();
                for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
                    for (JsonElement row : table.getValue().getAsJsonArray()) table(table.getKey()).add(row.getAsJsonObject());
                }
            } catch (Exception e) {
                throw new IllegalStateException(resource, e);
            }
        }
    }

    public List<JsonObject> table(String name) {
        List<JsonObject> table = tables.get(name);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(name, table);
        }
        return table;
    }

    /** The rows of a table whose field holds the value. */
    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) rows.add(row);
        }
        return rows;
    }

    public JsonObject find(String table, String id) {
        List<JsonObject> rows = where(table, "id", id);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds the row under a new id and returns it. */
    public JsonObject insert(String table, JsonObject row) {
        row.addProperty("id", String.valueOf(++nextId));
        table(table).add(row);
        return row;
    }

    public boolean delete(String table, String id) {
        return table(table).remove(find(table, id));
    }

    public String login(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user.get("id").getAsString());
        return token;
    }

    public JsonObject session(String token) {
        String userId = token == null ? null : sessions.get(token);
        return userId == null ? null : find("user", userId);
    }

    /** "Sends" a new six-digit code to the mobile and keeps it for the check. */
    public String sendSms(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        return code;
    }

    /** The code last sent to the mobile (what the phone received). */
    public String lastSms(String mobile) {
        return smsCodes.get(mobile);
    }

    public boolean checkSms(String mobile, String code) {
        return code != null && code.equals(smsCodes.get(mobile));
    }

    /** The masked mobile an SMS goes to: 138****0000. */
    public static String fuzzy(String mobile) {
        return mobile.length() < 7 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }
}
