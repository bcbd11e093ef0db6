/*
 * Downloads an upgrade APK through OkDownload and checks it against an expected checksum before
 * reporting success. The constructor picks external or internal app storage and fixes the target
 * file path. start() creates the parent folder, registers a listener and starts the task. The
 * listener reuses a leftover file that is already complete and verified, and throttles progress
 * reports. On finish it renames the download onto the target, verifies it, and reports failures to
 * the callback as UpgradeException codes.
 */
package cn.garbevel.bxtapp.upgrade;

import android.os.Environment;

import com.android.base.utils.BaseUtils;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;

import app.log.AppLogger;
import com.android.sdk.upgrade.InternalUtils;

import java.io.File;

final class ApkDownloadTask {

    interface ApkDownloadCallback {
        void onStart();
        void onProgress(long totalSize, long currentSize);
        void onSuccess(File apkFile);
        void onError(UpgradeException e);
    }

    private String downloadUrl;
    private String expectedChecksum;
    private File apkFile;
    private UpgradeInteractor verifier;
    private ApkDownloadCallback callback;
    /**
     * Epoch milliseconds of the last progress report sent to the callback; starting at 0 lets the
     * first update pass the throttle.
     */
    private long lastProgressTime = 0;

    ApkDownloadTask(String downloadUrl, String apkName, String expectedChecksum, ApkDownloadCallback callback) {
        this.downloadUrl = downloadUrl;
        this.expectedChecksum = expectedChecksum;
        this.callback = callback;
        this.verifier = AppUpgradeChecker.INSTANCE.getUpgradeInteractor();

        // With external storage mounted, the file goes under the app's external Downloads folder,
        // otherwise under the internal files folder. Either way an apkName of v2 gives a path
        // ending in apk/v2.apk.
        String storePath = "mounted".equals(Environment.getExternalStorageState()) 
                ? BaseUtils.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator
                : BaseUtils.getAppContext().getFilesDir() + File.separator;
        
        String filePath = storePath + "apk" + File.separator + apkName + ".apk";
        apkFile = new File(filePath);
        apkFile.getName();
    }

    void start() {
        InternalUtils.makeParentPath(apkFile);
        
        GetRequest<File> request = new GetRequest<>(this.downloadUrl);
        final com.lzy.okserver.download.DownloadTask task = com.lzy.okserver.OkDownload.request(this.downloadUrl, request);
        task.folder(apkFile.getParent());
        task.save();
        
        task.register(new com.lzy.okserver.download.DownloadListener(this.downloadUrl) {
            @Override
            public void onError(Progress progress) {
                task.unRegister(downloadUrl);
                callback.onError(new UpgradeException(1));
            }

            @Override
            public void onFinish(File result, Progress progress) {
                task.unRegister(downloadUrl);
                // The finished file is moved onto apkFile before verification. A failed rename
                // reports code 1, the same code as a download error, while a checksum mismatch
                // reports code 2.
                if (result.renameTo(apkFile)) {
                    if (verifier.verifyApk(apkFile, expectedChecksum)) {
                        callback.onSuccess(apkFile);
                    } else {
                        callback.onError(new UpgradeException(2));
                    }
                } else {
                    callback.onError(new UpgradeException(1));
                }
            }

            @Override
            public void onProgress(Progress progress) {
                // For example, 2500 of 10000 bytes gives 25. Reports pass at most once per 300 ms,
                // but the 100 percent update always passes so the callback sees completion.
                int percent = (int) (progress.currentSize * 100.0 / progress.totalSize);
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastProgressTime >= 300 || percent == 100) {
                    lastProgressTime = currentTime;
                    callback.onProgress(progress.totalSize, progress.currentSize);
                }
            }

            @Override
            public void onStart(Progress progress) {
                AppLogger.debug("<<<<<开始下载");
                // A complete, verified file from an earlier download is reused
                if (apkFile.exists()) {
                    // A leftover file is reused only when its length equals the server's total
                    // size and its checksum matches. The task is then paused and the listener
                    // removed, so no onStart callback follows the success.
                    if (apkFile.length() == progress.totalSize && verifier.verifyApk(apkFile, expectedChecksum)) {
                        callback.onSuccess(apkFile);
                        task.pause();
                        task.unRegister(downloadUrl);
                        return;
                    }
                }
                callback.onStart();
            }
        });
        task.start();
    }
}
