package com.mirolia.utils.timer.trigger;

import com.mirolia.utils.timer.schedule.Job;

import java.util.Date;

/** When a job runs, under a name that cancels it. */
public interface Trigger {
    String getName();

    Date getStartTime();

    Job getJob();
}
