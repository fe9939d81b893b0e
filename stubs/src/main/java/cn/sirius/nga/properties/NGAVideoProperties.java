/* Stand-in for UC's NGA ad SDK (an ad service, not rebuilt here): a rewarded video request. */
package cn.sirius.nga.properties;

import android.app.Activity;

public class NGAVideoProperties extends NGAProperties<NGAVideoListener> {
    public NGAVideoProperties(Activity activity, String appId, String posId) {
        super(activity, appId, posId);
    }

    @Override
    public void load() {
        listener.onReadyAd(new NGAVideoController(this));
    }

    /** The video has played to its end; it can also be closed before that. */
    @Override
    void played() {
        listener.onCompletedAd();
    }
}
