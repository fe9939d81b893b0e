/*
 * Stand-in for UC's NGA ad SDK (an ad service, not rebuilt here): init accepts any non-empty appId,
 * and loadAd serves a plain placeholder ad. Callbacks run on the calling thread.
 */
package cn.sirius.nga;

import android.app.Activity;

import cn.sirius.nga.properties.NGAProperties;
import cn.sirius.nga.properties.NGAdListener;

import java.util.Map;

public class NGASDK {
    public static final int ERROR_NOT_INIT = 1;
    public static final int ERROR_NO_POSITION = 2;

    private boolean initSuccess = false;

    public interface InitCallback {
        void success();

        void fail(Throwable throwable);
    }

    NGASDK() {
    }

    public void init(Activity activity, Map<String, Object> args, InitCallback callback) {
        Object appId = args.get("appId");
        if (appId instanceof String && !((String) appId).isEmpty()) {
            initSuccess = true;
            callback.success();
        } else {
            callback.fail(new IllegalArgumentException("appId is empty"));
        }
    }

    public void loadAd(NGAProperties<?> properties) {
        NGAdListener listener = properties.getListener();
        listener.onRequestAd();
        if (!initSuccess) {
            listener.onErrorAd(ERROR_NOT_INIT, "sdk is not initialised");
        } else if (properties.getPosId() == null || properties.getPosId().isEmpty()) {
            listener.onErrorAd(ERROR_NO_POSITION, "position id is empty");
        } else {
            properties.load();
        }
    }
}
