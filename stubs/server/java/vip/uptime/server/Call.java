package vip.uptime.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** One call to the backend: its JSON body and the user its token belongs to. */
public class Call {
    public final Store store;
    public final JsonObject body;
    private final String token;

    Call(Store store, String token, JsonObject body) {
        this.store = store;
        this.token = token;
        this.body = body;
    }

    /** The logged-in user, or a refusal when the token is unknown. */
    public JsonObject user() {
        JsonObject user = store.session(token);
        if (user == null) throw new Backend.Failure("登录已失效，请重新登录");
        return user;
    }

    /** A body field as text, "" when absent. */
    public String text(String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A body field that must not be blank. */
    public String required(String name, String message) {
        String value = text(name).trim();
        if (value.isEmpty()) throw new Backend.Failure(message);
        return value;
    }
}
