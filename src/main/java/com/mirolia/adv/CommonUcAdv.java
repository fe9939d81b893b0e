/*
 * Loads splash, rewarded video and interstitial ads through the NGA SDK and reports each stage to
 * the shared ad layer. initSdk reads the app and slot ids from the shared config and starts SDK
 * init on the main thread. The init callbacks record the outcome in static flags that the show
 * methods check. A splash asked for before init finishes waits on a 3000 ms trigger; whichever of
 * the init callbacks or the trigger acts first consumes it and either shows the splash or hands it
 * to the next network. Video and interstitial requests fail at once unless init succeeded;
 * otherwise they load on the main thread and show as soon as the SDK reports the ad ready.
 */
package com.mirolia.adv;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAWelcomeListener;
import cn.sirius.nga.properties.NGAWelcomeProperties;
import cn.sirius.nga.properties.NGAdController;

import com.eclipsesource.json.JsonValue;
import com.mirolia.ul.CommonBaseSdk;
import com.mirolia.utils.timer.schedule.Job;
import com.mirolia.utils.timer.schedule.ScheduledManager;
import com.mirolia.utils.timer.trigger.SimpleTrigger;
import com.mirolia.utils.timer.trigger.Trigger;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CommonUcAdv extends CommonBaseAdv implements AdvInterface,SplashAdvInterface {
    private static final String TAG = "CommonUcAdv";
    private static String appId;
    private static String insertPosId;
    private static String videoPosId;
    /**
     * The last JSON passed to any show method, shared by splash, video and interstitial requests;
     * the init callbacks use it, together with a pending splashTask, to replay a waiting splash
     * request.
     */
    private static JsonValue mjson;
    /**
     * isinit becomes true once either init callback has run, and isInitSuccess tells which one;
     * both start false, so video and interstitial fail while init is still pending.
     */
    private static boolean isinit = false;
    private static boolean isInitSuccess = false;
    private static NGAVideoController mControllerVideo;
    private static String welcomeId;
    private static NGAWelcomeProperties propertiesSplash;
    private static RelativeLayout container;
    /**
     * Gate for leaving the splash: calcNextSplash leaves only when this is already true and
     * otherwise just sets it, so leaving needs two events, such as a resume followed by an ad
     * close; onSplashPause clears it.
     */
    private static boolean mCanJump = false;
    /**
     * Non-null only while a splash request is waiting for init; the init callbacks and the timer
     * job each clear it when they take the splash over.
     */
    private static SimpleTrigger splashTask;
    /**
     * Kept so removeInterAdv can cancel and close the shown interstitial on click or close.
     */
    private NGAInsertController mControllerInter;
    private NGAInsertProperties mPropertiesInter;

    @Override
    public void advInit() {
        // The splash activity is passed here, but initSdk checks it again when its posted runnable
        // runs and falls back to sActivity if it is null then.
        initSdk(ulSplashActivity, new NGASDK.InitCallback() {
            @Override
            public void success() {
                Log.e(TAG, "初始化：success: ");
                isinit = true;
                isInitSuccess = true;
                // Only a splash request waiting on the timer is replayed. Cancelling the trigger
                // and clearing splashTask before showing makes an already fired job's runnable
                // fail its identity check, so the splash is not also passed to the next network.
                // showSplashAdv then sees init done and successful and loads the ad.
                if (splashTask != null){
                    Log.e(TAG, "success: 定时任务内初始化成功，取消定时");
                    ScheduledManager.getInstance().cancel("startSplashTimer");
                    splashTask = null;
                    if (mjson!=null&&ulSplashActivity!=null){
                        showSplashAdv(mjson);
                    }
                }
            }

            @Override
            public void fail(Throwable throwable) {
                Log.e(TAG, "初始化:fail: ");
                // Init counts as finished but failed, so later splash requests go straight to the
                // next network and video and interstitial requests report failure.
                isinit = true;
                isInitSuccess = false;
                if (splashTask != null){
                    Log.e(TAG, "success: 定时任务内初始化失败，取消定时");
                    ScheduledManager.getInstance().cancel("startSplashTimer");
                    splashTask = null;
                    if (mjson!=null&&ulSplashActivity!=null){
                        shareInstance().showNextSplashAdv();
                    }
                }
            }
        });
    }

    private void initSdk(Activity activity, NGASDK.InitCallback initCallback) {
        // The slot ids are kept in statics for the later load calls; onCreateSplash reads the app
        // and splash ids again into its own locals.
        appId = GetJsonVal(sConfigJsonObject, "uc_adv_appid", "YOUR_UC_APP_ID");
        insertPosId = GetJsonVal(sConfigJsonObject, "uc_adv_interid", "YOUR_UC_INTER_ID");
        videoPosId = GetJsonVal(sConfigJsonObject, "uc_adv_video", "YOUR_UC_VIDEO_ID");
        welcomeId = GetJsonVal(sConfigJsonObject, "uc_adv_splash", "YOUR_UC_SPLASH_ID");
        // Init is posted to the main looper, so the callbacks come after advInit returns; a
        // showSplashAdv call in between sees isinit false and starts the wait timer.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                NGASDK ngasdk = NGASDKFactory.getNGASDK();
                Map<String, Object> args = new HashMap<>();
                args.put("appId", appId);
                args.put("debugMode", false);

                if (ulSplashActivity==null){
                    ngasdk.init(sActivity, args, initCallback);
                }else {
                    ngasdk.init(activity, args, initCallback);
                }

            }
        });
    }

    @Override
    public void showSplashAdv(JsonValue json) {
        Log.e(TAG, "showSplashAdv: ");
        mjson = json;
        // Three cases: init pending, so wait up to 3000 ms; init failed, so pass to the next
        // network at once; init succeeded, so build the container and load the ad.
        if (!isinit){
            Log.e(TAG, "showSplashAdv: 未初始化广告");
            startSplashTimer();
        }else if (!isInitSuccess){
            Log.e(TAG, "showSplashAdv: 初始化广告失败");
            shareInstance().showNextSplashAdv();
        }else {
            // The container is stored statically so removeSplashView can detach it after an error;
            // onCreateSplash must run after it is assigned because the ad is loaded into it.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // container 代表开屏容器
                    container = new RelativeLayout(ulSplashActivity);
                    // The container covers the splash screen.
                    FrameLayout.LayoutParams relLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    ulSplashActivity.addContentView(container, relLayoutParams);

                    onCreateSplash();
                }
            });
        }

    }

    private  void startSplashTimer(){
        Log.e(TAG, "startSplashTimer: 启动一个定时");
        // If neither init callback cancels this trigger within 3000 ms, the job clears splashTask
        // and passes the splash to the next network on the main thread. A callback that takes the
        // splash over after the job fired but before its runnable runs has cleared splashTask.
        splashTask = new SimpleTrigger("startSplashTimer", new Date(System.currentTimeMillis() + 3000), new Job() {
            public void execute(final Trigger trigger) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // A firing whose trigger is no longer the current splashTask, because a
                        // callback cleared it or a later startSplashTimer replaced it, does
                        // nothing.
                        if (splashTask != trigger) {
                            return;
                        }
                        Log.e(TAG, "startSplashTimer: 定时时间到了还未取消");
                        ScheduledManager.getInstance().cancel("startSplashTimer");
                        splashTask = null;
                        shareInstance().showNextSplashAdv();
                    }
                });

            }
        });
        ScheduledManager.getInstance().schedule(splashTask);
    }

    /**
     * Removal is posted to the main thread. The null check and the reset make a second call do
     * nothing.
     */
    private void removeSplashView(){
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (container != null){
                    ViewGroup parent = (ViewGroup) container.getParent();
                    parent.removeView(container);
                    container = null;
                }
            }
        });
    }

    /**
     * Loads the splash into the static container built by showSplashAdv. A close leaves through
     * calcNextSplash; an error removes the container and tries the next network.
     */
    private void onCreateSplash(){
        // appId 代表应用 id，welcomeId 代表开屏广告位
        NGAWelcomeListener mAdListener = new NGAWelcomeListener() {
            @Override
            public void onTimeTickAd(long time) {
                Log.e(TAG, "showSplashAdv----onTimeTickAd: " + (float)time/1000);
            }

            @Override
            public void onShowAd() {
                Log.e(TAG, "showSplashAdv----onShowAd: ");
            }

            @Override
            public void onClickAd() {
                Log.e(TAG, "showSplashAdv----onClickAd: ");
            }

            @Override
            public void onCloseAd() {
                Log.e(TAG, "showSplashAdv----onCloseAd: ");
                // If the splash activity has not resumed since its last pause, this only arms
                // mCanJump, and the next onSplashResume leaves the splash.
                calcNextSplash();
            }

            @Override
            public void onErrorAd(int errorCode, String errorMsg) {
                Log.e(TAG, "showSplashAdv----onErrorAd: " + "errorCode:"+errorCode+";"+"errorMsg:"+errorMsg);
                // The removal is posted and so runs after showNextSplashAdv has been called.
                removeSplashView();
                shareInstance().showNextSplashAdv();
            }

            @Override
            public void onRequestAd() {
                Log.e(TAG, "showSplashAdv----onRequestAd: ");
            }

            @Override
            public <T extends NGAdController> void onReadyAd(T controller) {
                Log.e(TAG, "showSplashAdv----onReadyAd: ");
            }
        };

        String appId = CommonBaseSdk.GetJsonVal(CommonBaseSdk.sConfigJsonObject, "uc_adv_appid", "YOUR_UC_APP_ID");
        String welcomeId = CommonBaseSdk.GetJsonVal(CommonBaseSdk.sConfigJsonObject, "uc_adv_splash", "YOUR_UC_SPLASH_ID");
        // properties 代表开屏参数
        NGAWelcomeProperties propertiesSplash = new NGAWelcomeProperties(ulSplashActivity, appId, welcomeId, container);
        propertiesSplash.setListener(mAdListener);

        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        ngasdk.loadAd(propertiesSplash);
    }

    @Override
    public void showVideoAdv(JsonValue json) {
        mjson = json;
        // Unlike the splash, a video request does not wait for init; while init is pending it
        // fails straight away.
        if (!isInitSuccess){
            showAdvFail(json);
        }else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onVideoLoad(json);

                }
            });
        }
    }

    private void onVideoLoad(final JsonValue json){
        // Loaded against sActivity, not the splash activity.
        NGAVideoProperties properties = new NGAVideoProperties(sActivity, appId, videoPosId);
        properties.setListener(new NGAVideoListener() {
            // Per listener, so each load tracks whether its own video ran to its end.
            private boolean completed = false;

            @Override
            public void onCompletedAd() {
                Log.e(TAG, "showVideoAdv----onCompletedAd: ");
                completed = true;
            }

            @Override
            public void onShowAd() {
                Log.e(TAG, "showVideoAdv----onShowAd: ");
                showAdvAdShow(json);
            }

            @Override
            public void onClickAd() {
                Log.e(TAG, "showVideoAdv----onClickAd: ");
                showAdvAdClick(json);
            }

            @Override
            public void onCloseAd() {
                Log.e(TAG, "showVideoAdv----onCloseAd: ");
                if (mControllerVideo != null) {
                    mControllerVideo.destroyAd();
                    mControllerVideo = null;
                }
                // Success (the reward) is reported only for a video played to its end, and before
                // close.
                if (completed) {
                    showAdvSuccess(json);
                }
                showAdvAdClose(json);
            }

            @Override
            public void onErrorAd(int errorCode, String errorMsg) {
                Log.e(TAG, "showVideoAdv----onErrorAd:"+errorMsg);
                showAdvFail(json);
                if (mControllerVideo != null) {
                    mControllerVideo.destroyAd();
                    mControllerVideo = null;
                }
            }

            @Override
            public void onRequestAd() {
                Log.e(TAG, "showVideoAdv----onRequestAd");
            }

            @Override
            public <T extends NGAdController> void onReadyAd(final T controller) {
                Log.e(TAG, "showVideoAdv----onReadyAd");
                showAdvAdReady(json);
                // Stored statically so close or error can destroy it; a second load before close
                // replaces the reference.
                mControllerVideo = (NGAVideoController) controller;
                mControllerVideo.showAd();
            }
        });
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        ngasdk.loadAd(properties);
    }

    @Override
    public void showBannerAdv(JsonValue json) {

    }

    @Override
    public void showInterstitialAdv(JsonValue json) {
        mjson = json;
        if (!isInitSuccess){
            showAdvFail(json);
        }else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onInterLoad(json);

                }
            });
        }
    }

    private void onInterLoad(final JsonValue json){
        Log.e(TAG, "onInterLoad: 加载插屏广告");
        mPropertiesInter = new NGAInsertProperties(sActivity, appId, insertPosId, null);
        mPropertiesInter.setListener(new NGAInsertListener() {
            @Override
            public void onShowAd() {
                Log.e(TAG, "showInterAdv----onShowAd: ");
                // The interstitial counts as a success as soon as it is shown, unlike the video,
                // which needs completion.
                showAdvSuccess(json);
            }

            @Override
            public void onClickAd() {
                Log.e(TAG, "showInterAdv----onClickAd: ");
                showAdvAdClick(json);
                // After the click report, the ad is cancelled and closed.
                removeInterAdv();
            }

            @Override
            public void onCloseAd() {
                Log.e(TAG, "showInterAdv----onCloseAd: ");
                showAdvAdClose(json);
                removeInterAdv();
            }

            @Override
            public void onErrorAd(int errorCode, String errorMsg) {
                Log.e(TAG, "showInterAdv----onErrorAd: " + errorMsg);
                Log.e(TAG, "inter fail:" + errorCode + errorMsg);
                showAdvFail(json);
            }

            @Override
            public void onRequestAd() {
                Log.e(TAG, "showInterAdv----onRequestAd: ");
            }

            @Override
            public <T extends NGAdController> void onReadyAd(final T controller) {
                Log.e(TAG, "showInterAdv----onReadyAd: ");
                showAdvAdReady(json);
                mControllerInter = (NGAInsertController)controller;
                mControllerInter.showAd();
            }
        });

        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        ngasdk.loadAd(mPropertiesInter);
    }

    /**
     * A click followed by a close calls this twice; the null check and reset make the second call
     * do nothing.
     */
    private void removeInterAdv(){
        if (mControllerInter != null) {
            mControllerInter.cancelAd();
            mControllerInter.closeAd();
            mControllerInter = null;
        }
    }

    @Override
    public void showGiftAdv(JsonValue json) {

    }

    @Override
    public void showNativeAdv(JsonValue json) {

    }

    @Override
    public void showIconAdv(JsonValue json) {

    }

    @Override
    public void advOnStart() {

    }

    @Override
    public void advOnDestroy() {

    }

    @Override
    public void advOnRestart() {

    }

    @Override
    public void advOnStop() {

    }

    @Override
    public void advOnResume() {

    }

    @Override
    public void advOnPause() {

    }

    @Override
    public void advOnBackPressed() {

    }

    @Override
    public void onSplashStart() {
        Log.e(TAG, "onSplashStart: " );
    }

    @Override
    public void onSplashDestroy() {
        Log.e(TAG, "onSplashDestroy: " );
    }

    @Override
    public void onSplashRestart() {
        Log.e(TAG, "onSplashRestart: " );
    }

    @Override
    public void onSplashStop() {
        Log.e(TAG, "onSplashStop: " );
    }

    @Override
    public void onSplashResume() {
        Log.e(TAG, "onSplashResume: " );
        // Example: the first resume only sets mCanJump; a pause clears it; an ad close then sets
        // it again through calcNextSplash; the next resume finds it true and calcNextSplash
        // removes the splash.
        if (mCanJump) {
            calcNextSplash();
        }
        mCanJump = true;
    }

    @Override
    public void onSplashPause() {
        Log.e(TAG, "onSplashPause: " );
        mCanJump = false;
    }

    @Override
    public void onSplashBackPressed() {
        Log.e(TAG, "onSplashBackPressed: " );
    }

    /**
     * Called from an ad close and from a resume; the first of the two since the last pause arms
     * the flag and the second removes the splash.
     */
    private static void calcNextSplash(){
        if (mCanJump){
            UlSplashActivity.removeUlSplash();
        }else {
            mCanJump = true;
        }
    }
}
