package com.quatadex.app.busvs.util;

import android.content.Context;

import java.io.File;

/** Where the ID card camera saves its picture: one fixed file in the app's files dir. */
public class FileUtil {

    /**
     * Every call returns the same path, so each new picture overwrites the last one.
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
