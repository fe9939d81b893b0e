package com.mirolia.utils.timer.schedule;

import com.mirolia.utils.timer.trigger.Trigger;

/** The work a trigger runs, on the timer thread. */
public interface Job {
    void execute(Trigger trigger);
}
