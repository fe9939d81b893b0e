/*
 * Lists what the game asks of an ad network adapter. There is one init call and one show call for
 * each ad kind, each taking the game's request json. The rest are activity lifecycle steps and the
 * back key, which the adapter is given.
 */
package com.mirolia.adv;

import com.eclipsesource.json.JsonValue;

/** What an ad network adapter offers the game. */
public interface AdvInterface {
    /**
     * The tests call this before any show call. If init fails, later video and interstitial
     * requests report fail.
     */
    void advInit();

    void showSplashAdv(JsonValue json);

    void showVideoAdv(JsonValue json);

    void showBannerAdv(JsonValue json);

    void showInterstitialAdv(JsonValue json);

    void showGiftAdv(JsonValue json);

    void showNativeAdv(JsonValue json);

    void showIconAdv(JsonValue json);

    void advOnStart();

    void advOnDestroy();

    void advOnRestart();

    void advOnStop();

    void advOnResume();

    void advOnPause();

    void advOnBackPressed();
}
