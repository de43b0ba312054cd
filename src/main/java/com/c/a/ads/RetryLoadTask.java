package com.c.a.ads;

/**
 * Reloads the proxy once NetworkManager runs this task.
 */
final class RetryLoadTask implements Runnable {
    final RewardedLoadListener loadTask;

    RetryLoadTask(RewardedLoadListener loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public final void run() {
        loadTask.proxy.onLoad();
    }
}
