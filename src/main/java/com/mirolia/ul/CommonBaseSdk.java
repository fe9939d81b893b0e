package com.mirolia.ul;

import android.app.Activity;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * What every part of the game SDK shares: the game's activity and the settings in ul_config.json,
 * read once when the class loads so that whichever activity starts first finds them.
 */
public class CommonBaseSdk {
    public static Activity sActivity;
    public static JsonObject sConfigJsonObject = readConfig();

    private static JsonObject readConfig() {
        try (Reader reader = new InputStreamReader(CommonBaseSdk.class.getResourceAsStream("/ul_config.json"), StandardCharsets.UTF_8)) {
            return Json.parse(reader).asObject();
        } catch (IOException e) {
            throw new IllegalStateException("ul_config.json can't be read", e);
        }
    }

    public static String GetJsonVal(JsonObject json, String key, String defaultValue) {
        return json.getString(key, defaultValue);
    }
}
