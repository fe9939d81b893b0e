/* Stand-in for UC's NGA ad SDK (an ad service, not rebuilt here): an interstitial request. */
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

public class NGAInsertProperties extends NGAProperties<NGAInsertListener> {
    public NGAInsertProperties(Activity activity, String appId, String posId, ViewGroup container) {
        super(activity, appId, posId);
    }

    @Override
    public void load() {
        listener.onReadyAd(new NGAInsertController(this));
    }
}
