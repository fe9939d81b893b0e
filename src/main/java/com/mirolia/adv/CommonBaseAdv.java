package com.mirolia.adv;

import android.app.Activity;
import android.util.Log;

import com.eclipsesource.json.JsonValue;
import com.mirolia.ul.CommonBaseSdk;

/**
 * Holds the one ad adapter and hands its events, with the game's request json, to the game.
 */
public class CommonBaseAdv extends CommonBaseSdk {
    private static final String TAG = "CommonBaseAdv";
    public static Activity ulSplashActivity;
    public static AdvListener sAdvListener;
    private static CommonUcAdv sInstance;

    /** Set by the game to hear "success", "fail", "show", "click", "close" and "ready". */
    public interface AdvListener {
        void onAdvEvent(String event, JsonValue json);
    }

    public static CommonUcAdv shareInstance() {
        if (sInstance == null) {
            sInstance = new CommonUcAdv();
        }
        return sInstance;
    }

    /** UC is the only splash network, so none is next: the splash ends. */
    public void showNextSplashAdv() {
        UlSplashActivity.removeUlSplash();
    }

    public static void showAdvSuccess(JsonValue json) {
        sendAdvEvent("success", json);
    }

    public static void showAdvFail(JsonValue json) {
        sendAdvEvent("fail", json);
    }

    public static void showAdvAdShow(JsonValue json) {
        sendAdvEvent("show", json);
    }

    public static void showAdvAdClick(JsonValue json) {
        sendAdvEvent("click", json);
    }

    public static void showAdvAdClose(JsonValue json) {
        sendAdvEvent("close", json);
    }

    public static void showAdvAdReady(JsonValue json) {
        sendAdvEvent("ready", json);
    }

    private static void sendAdvEvent(String event, JsonValue json) {
        Log.e(TAG, event + ": " + json);
        if (sAdvListener != null) {
            sAdvListener.onAdvEvent(event, json);
        }
    }
}
