/*
 * Sets uc_adv_appid to empty before each test, so init can never succeed. Video and interstitial
 * requests then report fail. UcActivity reports fail for its splash and finishes. UlSplashActivity
 * goes straight on to the game.
 */
package com.mirolia.adv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonValue;
import com.mirolia.ul.CommonBaseSdk;
import com.uc.UcActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** No init ever succeeds here: the app id is empty. */
@RunWith(RobolectricTestRunner.class)
public class UcAdvWithoutInitTest {
    private final List<String> events = new ArrayList<>();

    @Before
    public void emptyAppId() {
        // This is set before any activity is built, because init reads the app id from this shared
        // config.
        CommonBaseSdk.sConfigJsonObject.set("uc_adv_appid", "");
        CommonBaseAdv.sActivity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonBaseAdv.sAdvListener = (event, json) -> events.add(event + " " + json);
    }

    @Test
    public void videoAndInterstitialFail() {
        JsonValue video = Json.parse("{\"type\":\"video\"}");
        JsonValue inter = Json.parse("{\"type\":\"inter\"}");
        CommonBaseAdv.shareInstance().showVideoAdv(video);
        CommonBaseAdv.shareInstance().showInterstitialAdv(inter);
        shadowOf(Looper.getMainLooper()).idle();
        // Each request fails once, with its own json and in the order made. No ready or success
        // appears because nothing is loaded.
        assertEquals(List.of("fail " + video, "fail " + inter), events);
    }

    @Test
    public void ucActivityFailsAndFinishes() {
        Activity activity = Robolectric.buildActivity(UcActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("fail {\"type\":\"splash\"}"), events);
        // On fail, UcActivity finishes without waiting for a click, unlike the successful splash
        // case.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSplashGoesStraightToTheGameWhenInitFails() {
        Activity splash = Robolectric.buildActivity(UlSplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The expected class is read from the same config, so this holds for whatever game
        // activity is configured.
        assertEquals(CommonBaseSdk.sConfigJsonObject.get("main_activity").asString(), next.getComponent().getClassName());
        // After handing over, the splash activity is finishing.
        assertTrue(splash.isFinishing());
    }
}
