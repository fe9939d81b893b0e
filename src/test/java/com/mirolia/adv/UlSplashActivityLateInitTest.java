package com.mirolia.adv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The launch job when init calls back only after the 3 s fallback fired: a class of its own, before any init. */
@RunWith(RobolectricTestRunner.class)
public class UlSplashActivityLateInitTest {

    @Test
    public void anInitThatSucceedsAfterTheFallbackFiredStillShowsTheSplash() throws InterruptedException {
        ActivityController<UlSplashActivity> splash = Robolectric.buildActivity(UlSplashActivity.class).create();
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup content = splash.get().findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
