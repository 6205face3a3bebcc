/*
 * Asks the user, in a dialog that the back key and outside taps cannot close, whether to install a
 * new version. On consent it hands the package URL to the system DownloadManager, which fetches
 * the file in the background and keeps its notification after completion. The caller learns only
 * of a refusal, through OnCancelListener; no download id or progress is kept.
 */
package com.quatadex.app.busvs.common.updateapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.quatadex.app.R;

/**
 * New-version prompt. "Update" downloads the package with the system DownloadManager to
 * Downloads/<app name>.apk, which UpdateUtils.clearDownload removes before the next prompt; "Cancel" closes the prompt and calls the caller's cancel action.
 */
public class UpdateManager {
    private final Activity activity;

    public interface OnCancelListener {
        void onCancel();
    }

    public UpdateManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * desc and versionNo are only shown. packagePath is checked when the update button is pressed,
     * not here, and cancelListener may be null.
     */
    public void checkUpdateInfo(String desc, String versionNo, String packagePath, OnCancelListener cancelListener) {
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + versionNo)
                .setMessage(desc)
                .setCancelable(false)
                .setPositiveButton("立即更新", (dialog, which) -> download(packagePath, versionNo))
                .setNegativeButton("取消", (dialog, which) -> {
                    if (cancelListener != null) cancelListener.onCancel();
                })
                .show();
    }

    private void download(String packagePath, String versionNo) {
        // With no URL, nothing is queued and a toast tells the user.
        if (packagePath == null || packagePath.isEmpty()) {
            Toast.makeText(activity, "下载地址无效", Toast.LENGTH_SHORT).show();
            return;
        }
        // The notification title is the app name plus versionNo, but the file name uses only the
        // app name, so every version is saved under the same name.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(packagePath))
                .setTitle(activity.getString(R.string.app_name) + " " + versionNo)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, activity.getString(R.string.app_name) + ".apk");
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
        Toast.makeText(activity, "正在后台下载新版本", Toast.LENGTH_SHORT).show();
    }
}
