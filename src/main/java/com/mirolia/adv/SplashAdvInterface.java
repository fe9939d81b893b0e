package com.mirolia.adv;

/** The splash screen's lifecycle, handed on by UlSplashActivity. */
public interface SplashAdvInterface {
    void onSplashStart();

    void onSplashDestroy();

    void onSplashRestart();

    void onSplashStop();

    void onSplashResume();

    void onSplashPause();

    void onSplashBackPressed();
}
