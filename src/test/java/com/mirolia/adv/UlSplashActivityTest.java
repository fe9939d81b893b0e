/*
 * Checks UlSplashActivity's launch. The splash ad is placed in the content view inside one
 * container. The game starts when the ad closes, or on the next resume if it closed while paused.
 * With an empty splash position id, the load error removes the container and starts the game at
 * once.
 */
package com.mirolia.adv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import cn.sirius.nga.NGASDKFactory;

import com.mirolia.ul.CommonBaseSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The launch job: the start command of the README runs this class. */
@RunWith(RobolectricTestRunner.class)
public class UlSplashActivityTest {
    /**
     * launch sets this and closeSplash uses it, so every test must call launch first.
     */
    private ActivityController<UlSplashActivity> splash;

    private ViewGroup launch() {
        splash = Robolectric.buildActivity(UlSplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The children of android.R.id.content are what the splash added.
        return splash.get().findViewById(android.R.id.content);
    }

    private void assertGameStarted() {
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(CommonBaseSdk.sConfigJsonObject.get("main_activity").asString(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    /** Android pauses, stops and destroys a finished splash; the next launch starts from there. */
    @After
    public void closeSplash() {
        // Finishing the lifecycle lets the adapter's splash hooks see pause, stop and destroy
        // before the next launch.
        splash.pause().stop().destroy();
    }

    @Test
    public void showsTheSplashAdThenStartsTheGameWhenItCloses() {
        ViewGroup content = launch();
        assertEquals(1, content.getChildCount());
        // One container, holding the one ad view.
        assertEquals(1, ((ViewGroup) content.getChildAt(0)).getChildCount());
        // The game is not started while the ad is up.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        NGASDKFactory.userCloses();
        assertGameStarted();
    }

    @Test
    public void aCloseWhilePausedLeavesOnTheNextResume() {
        launch();
        splash.pause();
        NGASDKFactory.userCloses();
        // A close while paused does not start the game yet.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        splash.resume();
        // The resume completes the pending hand-over.
        assertGameStarted();
    }

    @Test
    public void aSplashLoadErrorRemovesTheContainerAndStartsTheGame() {
        String splashId = CommonBaseSdk.sConfigJsonObject.get("uc_adv_splash").asString();
        // An empty position id makes the splash load fail. The old value is put back in finally
        // because the config object is shared.
        CommonBaseSdk.sConfigJsonObject.set("uc_adv_splash", "");
        try {
            ViewGroup content = launch();
            // On the load error the container is removed, which leaves content empty.
            assertEquals(0, content.getChildCount());
            assertGameStarted();
        } finally {
            CommonBaseSdk.sConfigJsonObject.set("uc_adv_splash", splashId);
        }
    }
}
