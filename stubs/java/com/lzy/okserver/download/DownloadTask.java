// Stand-in for OkServer (com.lzy.okserver): one download. start() runs it on OkDownload's pool
// with OkGo's OkHttpClient (retrying OkGo's retry count on I/O errors), writing
// <folder>/<fileName> (the name from the URL's last segment when none is set) and reporting
// start, progress, finish or error to the registered listeners on the main thread.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable {
    public final Progress progress = new Progress();
    private final GetRequest<File> request;
    private final List<DownloadListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public DownloadTask(String tag, GetRequest<File> request) {
        this.request = request;
        progress.tag = tag;
        progress.url = request.getUrl();
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    /** Keeps the task in OkDownload's task list (the real library also stores it in its database). */
    public DownloadTask save() {
        OkDownload.getInstance().keep(this);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
        return this;
    }

    public void unRegister(String tag) {
        synchronized (listeners) {
            listeners.removeIf(l -> tag.equals(l.tag));
        }
    }

    public void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) return;
        progress.status = Progress.WAITING;
        OkDownload.getInstance().getThreadPool().execute(this);
    }

    public void pause() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            progress.status = Progress.PAUSE;
        }
    }

    /**
     * Unlike OkServer, this stub fires no onRemove callback and leaves any downloaded file on
     * disk.
     */
    public void remove() {
        pause();
        OkDownload.getInstance().drop(progress.tag);
    }

    @Override
    public void run() {
        if (progress.status != Progress.WAITING) return;
        progress.status = Progress.LOADING;
        progress.exception = null;
        post(l -> l.onStart(progress));
        int tries = OkGo.getInstance().getRetryCount() + 1;
        for (int i = 0; i < tries; i++) {
            try {
                File file = download();
                if (file == null) return; // paused
                progress.status = Progress.FINISH;
                post(l -> l.onFinish(file, progress));
                return;
            } catch (IOException e) {
                progress.exception = e;
            }
        }
        progress.status = Progress.ERROR;
        post(l -> l.onError(progress));
    }

    /**
     * Unlike OkServer, which resumes from the bytes already saved by sending a Range header and
     * appending to the file, this stub always asks for the whole file and overwrites it from the
     * start. A pause or any retry therefore begins again at zero bytes.
     */
    private File download() throws IOException {
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request.generateRequest()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + progress.url);
            }
            if (progress.fileName == null || progress.fileName.trim().isEmpty()) {
                List<String> segments = response.request().url().pathSegments();
                String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
                progress.fileName = last.isEmpty() ? "download_" + System.currentTimeMillis() : last;
            }
            File dir = new File(progress.folder);
            dir.mkdirs();
            File file = new File(dir, progress.fileName);
            progress.filePath = file.getAbsolutePath();
            progress.totalSize = body.contentLength();
            progress.currentSize = 0;
            progress.fraction = 0;
            try (InputStream in = body.byteStream(); OutputStream out = Files.newOutputStream(file.toPath())) {
                byte[] buffer = new byte[8192];
                long lastReport = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (progress.status != Progress.LOADING) return null;
                    out.write(buffer, 0, n);
                    progress.currentSize += n;
                    if (progress.totalSize > 0) progress.fraction = progress.currentSize * 1f / progress.totalSize;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 100) {
                        lastReport = now;
                        post(l -> l.onProgress(progress));
                    }
                }
            }
            if (progress.totalSize <= 0) progress.totalSize = progress.currentSize;
            progress.fraction = 1f;
            post(l -> l.onProgress(progress));
            return file;
        }
    }

    private interface Call {
        void on(DownloadListener l);
    }

    private void post(Call call) {
        main.post(() -> {
            List<DownloadListener> copy;
            synchronized (listeners) {
                copy = new ArrayList<>(listeners);
            }
            for (DownloadListener l : copy) call.on(l);
        });
    }
}
