package com.sdk.core.util;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs a task on its own timer thread at start and then every period.
 */
public final class RepeatTimer {
    private final int periodMs;
    private final TimerTask task;
    private Timer timer;

    public RepeatTimer(int periodMs, TimerTask task) {
        this.periodMs = periodMs;
        this.task = task;
    }

    /**
     * Start at most once: a TimerTask cannot be scheduled again, even after stop.
     */
    public void start() {
        // A daemon thread never keeps the process alive.
        timer = new Timer(true);
        timer.schedule(task, 0, periodMs);
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
