package com.mirolia.utils.timer.schedule;

import com.mirolia.utils.timer.trigger.Trigger;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs triggers on one timer thread. Jobs that touch views post to the main looper themselves.
 * Cancelling a trigger that ran or is running does nothing.
 */
public class ScheduledManager {
    private static final ScheduledManager sInstance = new ScheduledManager();
    private final Timer timer = new Timer("ScheduledManager", true);
    private final Map<String, TimerTask> tasks = new HashMap<>();

    public static ScheduledManager getInstance() {
        return sInstance;
    }

    public synchronized void schedule(final Trigger trigger) {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                trigger.getJob().execute(trigger);
            }
        };
        tasks.put(trigger.getName(), task);
        timer.schedule(task, trigger.getStartTime());
    }

    public synchronized void cancel(String name) {
        TimerTask task = tasks.remove(name);
        if (task != null) {
            task.cancel();
        }
    }
}
