/* Stand-in server's in-memory state: named tables of JSON rows, loaded from the seed file. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Store {
    private final JsonObject tables;
    private long lastId = 1000;

    Store(JsonObject seed) {
        tables = seed.deepCopy();
    }

    public JsonArray table(String name) {
        if (!tables.has(name)) {
            tables.add(name, new JsonArray());
        }
        return tables.getAsJsonArray(name);
    }

    public JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            if (value.equals(str(row.getAsJsonObject(), field))) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    public List<JsonObject> all(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table(table)) {
            if (field == null || value.equals(str(row.getAsJsonObject(), field))) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    public JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    public void remove(String table, JsonObject row) {
        table(table).remove(row);
    }

    public String nextId() {
        return String.valueOf(++lastId);
    }

    public JsonObject settings() {
        return tables.getAsJsonObject("settings");
    }

    public static String str(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
