package com.quatadex.app.busvs.common.tools;

import android.content.Context;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Misc helpers: file to Base64, screen height. */
public class Tools {
    /** Base64 (no line breaks) of the file at path, or null when it cannot be read. */
    public static String imageToBase64(String path) {
        if (path == null) return null;
        try (InputStream in = new FileInputStream(path)) {
            // For a file stream, available() is the remaining byte count, used here as the file
            // size.
            byte[] data = new byte[in.available()];
            int off = 0, n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) off += n;
            return Base64.encodeToString(data, 0, off, Base64.NO_WRAP);
        } catch (IOException e) {
            // A missing or unreadable file gives null, so callers must check.
            return null;
        }
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
