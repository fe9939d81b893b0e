/*
 * Stand-in for UC's NGA ad SDK (an ad service, not rebuilt here). userClicks, userWatchesToEnd and
 * userCloses are the stand-in's own: they play the person in front of the ad that is showing.
 */
package cn.sirius.nga;

import cn.sirius.nga.properties.NGAProperties;

public class NGASDKFactory {
    private static final NGASDK sNgasdk = new NGASDK();

    public static NGASDK getNGASDK() {
        return sNgasdk;
    }

    public static void userClicks() {
        NGAProperties.clickShown();
    }

    public static void userWatchesToEnd() {
        NGAProperties.playShown();
    }

    public static void userCloses() {
        NGAProperties.closeShown();
    }
}
