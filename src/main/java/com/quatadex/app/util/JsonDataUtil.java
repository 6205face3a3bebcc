/*
 * Loads an asset file as one string, for callers that parse it as JSON.
 */
package com.quatadex.app.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** Reads a text file from assets (e.g. city.json). */
public class JsonDataUtil {
    public String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) sb.append(line);
        } catch (IOException e) {
            // On a read failure the error is logged, and whatever was read so far, possibly
            // nothing, is returned.
            LogUtils.e("JsonDataUtil: " + e.getMessage());
        }
        return sb.toString();
    }
}
