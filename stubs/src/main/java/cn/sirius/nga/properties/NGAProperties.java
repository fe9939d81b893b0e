/*
 * Stand-in for UC's NGA ad SDK (an ad service, not rebuilt here): what every ad request holds, and
 * the one ad that is showing.
 */
package cn.sirius.nga.properties;

import android.app.Activity;

public abstract class NGAProperties<L extends NGAdListener> {
    private static NGAProperties<?> sShown;

    final Activity activity;
    final String posId;
    L listener;

    NGAProperties(Activity activity, String appId, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public L getListener() {
        return listener;
    }

    public String getPosId() {
        return posId;
    }

    /** Called by the SDK once the request is valid. */
    public abstract void load();

    void show() {
        sShown = this;
        listener.onShowAd();
    }

    void takeOff() {
        if (sShown == this) {
            sShown = null;
        }
    }

    void closed() {
        listener.onCloseAd();
    }

    void played() {
    }

    public static void playShown() {
        if (sShown != null) {
            sShown.played();
        }
    }

    public static void clickShown() {
        if (sShown != null) {
            sShown.listener.onClickAd();
        }
    }

    public static void closeShown() {
        NGAProperties<?> shown = sShown;
        if (shown != null) {
            sShown = null;
            shown.closed();
        }
    }
}
