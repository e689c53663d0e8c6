/*
 * Parses JSON text with Gson's JsonParser and reads one top-level key; nested keys are not
 * searched.
 */
package com.valdelio.commlibrary.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Reading single values out of JSON text.
 */
public class GsonUtil {

    /**
     * The value of key in the JSON object json: a string, number or boolean as its text, an
     * object or array as JSON text; null if the key is missing or null.
     */
    public static String getJsonValue(String json, String key) {
        // Text whose top level is not an object, such as "[1]", makes getAsJsonObject throw.
        JsonObject object = new JsonParser().parse(json).getAsJsonObject();
        JsonElement value = object.get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
