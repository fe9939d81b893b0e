/*
 * Checks which events the ad adapter hands the listener after a successful init, and in what
 * order. It covers video, interstitial and UcActivity's splash. Each test records every event as
 * its name plus the request json, then acts as the user through NGASDKFactory and compares the
 * whole list.
 */
package com.mirolia.adv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.sirius.nga.NGASDKFactory;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonValue;
import com.uc.UcActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The game's jobs once the SDK is initialised: video, interstitial and UcActivity's splash. */
@RunWith(RobolectricTestRunner.class)
public class UcAdvTest {
    /**
     * JUnit builds a new instance for each test, so this list starts empty. The listener field is
     * static, so initSdk points it at this list again.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void initSdk() {
        CommonBaseAdv.sActivity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonBaseAdv.sAdvListener = (event, json) -> events.add(event + " " + json);
        CommonBaseAdv.shareInstance().advInit();
        // Runs any work init left on the main looper, so the list holds only what each test
        // causes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void videoReportsEachEventWithTheRequest() {
        JsonValue json = Json.parse("{\"type\":\"video\",\"id\":7}");
        CommonBaseAdv.shareInstance().showVideoAdv(json);
        // Idling runs the loading and showing work, which gives the ready and show events.
        shadowOf(Looper.getMainLooper()).idle();
        NGASDKFactory.userClicks();
        NGASDKFactory.userWatchesToEnd();
        NGASDKFactory.userCloses();
        // The events come in the order the user acted, with success from watching to the end. Each
        // one carries the very json the game passed, id 7 included.
        assertEquals(List.of("ready " + json, "show " + json, "click " + json, "success " + json, "close " + json), events);
    }

    @Test
    public void videoClosedBeforeItsEndReportsNoSuccess() {
        JsonValue json = Json.parse("{\"type\":\"video\"}");
        CommonBaseAdv.shareInstance().showVideoAdv(json);
        shadowOf(Looper.getMainLooper()).idle();
        NGASDKFactory.userCloses();
        // No success appears: closing before the end never reaches onCompletedAd.
        assertEquals(List.of("ready " + json, "show " + json, "close " + json), events);
    }

    @Test
    public void interstitialSucceedsOnShowAndAClickTakesItOff() {
        JsonValue json = Json.parse("{\"type\":\"inter\"}");
        CommonBaseAdv.shareInstance().showInterstitialAdv(json);
        shadowOf(Looper.getMainLooper()).idle();
        // An interstitial reports success as soon as it is shown, with no separate show event.
        assertEquals(List.of("ready " + json, "success " + json), events);

        NGASDKFactory.userClicks();
        NGASDKFactory.userCloses();
        // The click takes the ad off, so userCloses finds no ad showing and no close event
        // follows.
        assertEquals(List.of("ready " + json, "success " + json, "click " + json), events);
    }

    @Test
    public void ucActivityShowsItsSplashAndFinishesOnAClick() {
        Activity activity = Robolectric.buildActivity(UcActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // UcActivity's own splash request reports only success, with type splash.
        assertEquals(List.of("success {\"type\":\"splash\"}"), events);
        assertFalse(activity.isFinishing());

        NGASDKFactory.userClicks();
        shadowOf(Looper.getMainLooper()).idle();
        // A click on the splash finishes UcActivity.
        assertTrue(activity.isFinishing());
    }
}
