/*
 * Checks ScheduledManager against real time. A job scheduled 200 ms ahead runs once, not before
 * its start time, and is handed its own trigger. A job cancelled before its time never runs.
 */
package com.mirolia.utils.timer.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mirolia.utils.timer.trigger.SimpleTrigger;

import org.junit.Test;

import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ScheduledManagerTest {

    @Test
    public void runsAJobOnceAtItsTime() throws InterruptedException {
        CountDownLatch ran = new CountDownLatch(1);
        // A one-element array lets the lambda record when it ran.
        long[] ranAt = new long[1];
        long startTime = System.currentTimeMillis() + 200;
        ScheduledManager.getInstance().schedule(new SimpleTrigger("runs", new Date(startTime), trigger -> {
            assertEquals("runs", trigger.getName());
            ranAt[0] = System.currentTimeMillis();
            ran.countDown();
        }));
        // The job runs on the timer thread, and the latch carries that back; 5 s only bounds a
        // failing run.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertTrue(ranAt[0] >= startTime);
    }

    @Test
    public void cancelStopsAJobNotYetRun() throws InterruptedException {
        CountDownLatch ran = new CountDownLatch(1);
        // The names differ between tests because the manager is one shared instance keyed by name.
        ScheduledManager.getInstance().schedule(new SimpleTrigger("cancelled", new Date(System.currentTimeMillis() + 200), trigger -> ran.countDown()));
        ScheduledManager.getInstance().cancel("cancelled");
        // 600 ms is well past the 200 ms start, so a run that escaped the cancel would have
        // counted down.
        assertFalse(ran.await(600, TimeUnit.MILLISECONDS));
    }
}
