package com.solnonia.library.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Gson in one place.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * @return null when json is null, empty or not valid for classOfT
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            return GSON.fromJson(json, classOfT);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
