/*
 * Shows an NGA splash ad in its own activity and finishes the activity when the ad is clicked,
 * closed or fails, or after 15000 ms. onCreate stores the activity statically and calls
 * showUcSpalshAdv, which posts to the main thread to add a full-screen container, load the ad into
 * it and schedule the closing trigger. removeSplash is the single exit and finishes the activity
 * at most once per container.
 */
package com.uc;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAWelcomeListener;
import cn.sirius.nga.properties.NGAWelcomeProperties;
import cn.sirius.nga.properties.NGAdController;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.mirolia.adv.CommonBaseAdv;
import com.mirolia.ul.CommonBaseSdk;
import com.mirolia.utils.timer.schedule.Job;
import com.mirolia.utils.timer.schedule.ScheduledManager;
import com.mirolia.utils.timer.trigger.SimpleTrigger;
import com.mirolia.utils.timer.trigger.Trigger;

import java.util.Date;

public class UcActivity extends Activity {
    /**
     * Non-null only while a splash is set up and not yet finished; removeSplash uses it as that
     * flag.
     */
    private static RelativeLayout container = null;
    private static JsonValue  mjson;
    private static String Tag = "ucadv";
    private static Activity ucactivity = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ucactivity = this;
        // This JSON only carries the splash type and is passed on to the success and fail reports.
        JsonObject json = new JsonObject();
        json.set("type","splash");
        showUcSpalshAdv(json);
    }

    public static void showUcSpalshAdv(JsonValue json) {
        mjson = json;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                container = new RelativeLayout(ucactivity);
                FrameLayout.LayoutParams relLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                ucactivity.addContentView(container, relLayoutParams);
                onCreateSplash();
                /*定时结束界面 防止一直黑屏*/
                ScheduledManager.getInstance().cancel("closeSplash");
                SimpleTrigger task = new SimpleTrigger("closeSplash", new Date(System.currentTimeMillis() + 15000), new Job() {
                    public void execute(Trigger trigger) {
                        // removeSplash only posts its work, so the trigger is cancelled by name
                        // before the activity actually finishes.
                        removeSplash();
                        ScheduledManager.getInstance().cancel(trigger.getName());
                    }
                });
                ScheduledManager.getInstance().schedule(task);
            }
        });
    }

    private static void removeSplash() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Can be reached from a click, a close, an error or the timer. Container is null
                // if the posted setup has not run yet or the splash is already finished; clearing
                // it and the activity lets the finished splash go.
                if (container != null){
                    ucactivity.finish();
                    container = null;
                    ucactivity = null;
                }
            }
        });
    }

    private static void onCreateSplash() {
        // appId 代表应用 id，welcomeId 代表开屏广告位
        NGAWelcomeListener mAdListener = new NGAWelcomeListener() {
            @Override
            public void onTimeTickAd(long time) {
            }

            @Override
            public void onShowAd() {
                // Success is reported on show; a click or close only ends the splash.
                CommonBaseAdv.showAdvSuccess(mjson);
            }

            @Override
            public void onClickAd() {
                removeSplash();
            }

            @Override
            public void onCloseAd() {
                removeSplash();
            }

            @Override
            public void onErrorAd(int errorCode, String errorMsg) {
                Log.e(Tag, "splash fail:" + errorCode + errorMsg);
                CommonBaseAdv.showAdvFail(mjson);
                removeSplash();
            }

            @Override
            public void onRequestAd() {

            }

            @Override
            public <T extends NGAdController> void onReadyAd(T controller) {

            }
        };

        String appId = CommonBaseSdk.GetJsonVal(CommonBaseSdk.sConfigJsonObject, "uc_adv_appid", "YOUR_UC_APP_ID");
        String welcomeId = CommonBaseSdk.GetJsonVal(CommonBaseSdk.sConfigJsonObject, "uc_adv_splash", "YOUR_UC_SPLASH_ID");
        // properties 代表开屏参数
        NGAWelcomeProperties propertiesSplash = new NGAWelcomeProperties(ucactivity, appId, welcomeId, container);
        propertiesSplash.setListener(mAdListener);

        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        ngasdk.loadAd(propertiesSplash);
    }


}
