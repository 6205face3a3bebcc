/*
 * Sums the bytes of a file, or recursively of everything under a folder. The total is formatted
 * with two decimals in the largest of B, KB, MB or GB that keeps the number below 1024; for
 * example, 1536 gives "1.50KB" and 512 gives "512.00B".
 */
package com.quatadex.app.busvs.common.tools;

import java.io.File;
import java.text.DecimalFormat;

/** Size of a file or folder as readable text (B, KB, MB, GB). */
public class FileSizeUtil {
    public static String getAutoFileOrFilesSize(String filePath) {
        return formatFileSize(sizeOf(new File(filePath)));
    }

    private static long sizeOf(File f) {
        if (!f.isDirectory()) return f.length();
        long size = 0;
        File[] children = f.listFiles();
        // listFiles gives null for a folder it cannot read, which then counts as 0 bytes.
        if (children != null) for (File c : children) size += sizeOf(c);
        return size;
    }

    private static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        // Zero is handled apart because the "#.00" pattern would print it as ".00".
        if (size == 0) return "0B";
        if (size < 1024) return df.format((double) size) + "B";
        if (size < 1048576) return df.format((double) size / 1024) + "KB";
        if (size < 1073741824) return df.format((double) size / 1048576) + "MB";
        return df.format((double) size / 1073741824) + "GB";
    }
}
