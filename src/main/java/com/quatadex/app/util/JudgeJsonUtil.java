/*
 * Tries to parse the text as an object, then as an array, and reports whether either succeeds.
 */
package com.quatadex.app.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Tells whether a text is a JSON object or array. */
public class JudgeJsonUtil {
    public static boolean isJsonString(String text) {
        if (text == null) return false;
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            // Reached only when object parsing fails, e.g. for "[1,2]".
            try {
                new JSONArray(text);
                return true;
            } catch (JSONException e2) {
                return false;
            }
        }
    }
}
