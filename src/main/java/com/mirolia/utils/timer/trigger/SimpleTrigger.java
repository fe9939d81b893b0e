/*
 * Holds a name, a start time and a job, all fixed at construction. ScheduledManager reads the
 * start time once when scheduling, runs the job once and cancels it by name.
 */
package com.mirolia.utils.timer.trigger;

import com.mirolia.utils.timer.schedule.Job;

import java.util.Date;

/** Runs its job once, at startTime. */
public class SimpleTrigger implements Trigger {
    private final String name;
    private final Date startTime;
    private final Job job;

    public SimpleTrigger(String name, Date startTime, Job job) {
        this.name = name;
        this.startTime = startTime;
        this.job = job;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Date getStartTime() {
        return startTime;
    }

    @Override
    public Job getJob() {
        return job;
    }
}
