/*
 * Holds network-dependent tasks until a connection is reported, then feeds them one at a time to
 * the main thread. postWithDelay waits, then PostTask puts the task on queue. A single executor
 * thread runs QueueWorker, which takes tasks and posts them through handler while running is true.
 * ConnectivityListener switches running through setRunning as the network changes.
 */
package com.app.sdk.ads.network;

import android.os.Handler;
import android.os.Looper;

import com.c.a.ads.ActivityUtils;
import com.sdk.core.util.Logger;
import com.sdk.core.util.TaskScheduler;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 管理需要网络的任务的调度
 */
public class NetworkManager {

    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because setRunning writes it on the caller's thread while QueueWorker reads it on
     * the executor thread, checking it only between tasks.
     */
    static volatile boolean running = true;
    LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();
    ThreadPoolExecutor executor;
    private Runnable loopTask = new QueueWorker(this);
    static final String TAG = "NetworkManager";
    private static NetworkManager instance = new NetworkManager();

    /**
     * Join the tasks which need network connectivity
     */
    public final void postWithDelay(Runnable runnable) {
        TaskScheduler.postDelayed(new PostTask(this, runnable), 10 * 1000);
    }

    private NetworkManager() {
        // One thread and a one-slot queue: anything submitted while both are occupied goes to
        // TaskRejectHandler, which puts it on queue.
        executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS,
                new ArrayBlockingQueue<Runnable>(1),
                new TaskRejectHandler(this));
        // The instance is built when the class loads, so ActivityUtils.getAppContext() must
        // already return a context by then.
        int type = NetworkUtil.getNetworkType(ActivityUtils.getAppContext());
        setRunning(type != 0);
        ConnectivityReceiver.listeners.add(new ConnectivityListener(this));
    }

    public static NetworkManager getInstance() {
        return instance;
    }

    void setRunning(boolean running) {
        NetworkManager.running = running;
        if (running) {
            executor.execute(loopTask);
        } else {
            executor.remove(loopTask);
        }

        Logger.debug(TAG, "线程池大小：" + executor.getPoolSize());
    }
}
