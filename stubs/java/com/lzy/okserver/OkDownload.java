// Stand-in for OkServer (com.lzy.okserver): the download manager, holding one task per tag and
// the thread pool that runs them.
package com.lzy.okserver;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class OkDownload {
    private static final OkDownload INSTANCE = new OkDownload();

    private final Map<String, DownloadTask> tasks = new HashMap<>();
    private final ThreadPoolExecutor threadPool =
            new ThreadPoolExecutor(3, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike OkServer, which stores a newly made task in its task map here, this stub hands back a
     * new task without keeping it; only save() puts it in the map.
     */
    public static DownloadTask request(String tag, GetRequest<File> request) {
        synchronized (INSTANCE.tasks) {
            DownloadTask task = INSTANCE.tasks.get(tag);
            return task != null ? task : new DownloadTask(tag, request);
        }
    }

    public ThreadPoolExecutor getThreadPool() {
        return threadPool;
    }

    public void keep(DownloadTask task) {
        synchronized (tasks) {
            tasks.put(task.progress.tag, task);
        }
    }

    public void drop(String tag) {
        synchronized (tasks) {
            tasks.remove(tag);
        }
    }
}
