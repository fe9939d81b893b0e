/*
 * Launches the app. On create it records itself as the splash activity, initialises the ad adapter
 * and asks for a splash ad of type "splash". Every lifecycle step and the back key then go to the
 * adapter's splash hooks. When the splash ends, removeUlSplash clears the recorded activity,
 * starts the activity class named by main_activity and finishes the splash.
 */
package com.mirolia.adv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.eclipsesource.json.JsonObject;
import com.mirolia.ul.CommonBaseSdk;

/**
 * The launcher: starts the ad SDK, shows the splash ad over itself and then hands over to the
 * game's activity named by main_activity in the settings.
 */
public class UlSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be set before showSplashAdv, because removeUlSplash returns without doing
        // anything while it is null.
        CommonBaseAdv.ulSplashActivity = this;
        CommonUcAdv adv = CommonBaseAdv.shareInstance();
        adv.advInit();
        JsonObject json = new JsonObject();
        json.set("type", "splash");
        adv.showSplashAdv(json);
    }

    @Override
    protected void onStart() {
        super.onStart();
        CommonBaseAdv.shareInstance().onSplashStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        CommonBaseAdv.shareInstance().onSplashRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CommonBaseAdv.shareInstance().onSplashResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        CommonBaseAdv.shareInstance().onSplashPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        CommonBaseAdv.shareInstance().onSplashStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommonBaseAdv.shareInstance().onSplashDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never finishes the splash by itself; only the
        // adapter's hook reacts to it.
        CommonBaseAdv.shareInstance().onSplashBackPressed();
    }

    /** Ends the splash, if one is up, and starts the game's activity. */
    public static void removeUlSplash() {
        Activity splash = CommonBaseAdv.ulSplashActivity;
        if (splash == null) {
            return;
        }
        // This is cleared before the game starts, so a second call returns at once instead of
        // starting the game twice.
        CommonBaseAdv.ulSplashActivity = null;
        Intent intent = new Intent();
        // If main_activity is missing, the default "" is used as the class name.
        intent.setClassName(splash, CommonBaseSdk.GetJsonVal(CommonBaseSdk.sConfigJsonObject, "main_activity", ""));
        splash.startActivity(intent);
        splash.finish();
    }
}
