/* Stand-in for UC's NGA ad SDK (an ad service, not rebuilt here): a splash request, shown in its container. */
package cn.sirius.nga.properties;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class NGAWelcomeProperties extends NGAProperties<NGAWelcomeListener> {
    private final ViewGroup container;

    public NGAWelcomeProperties(Activity activity, String appId, String posId, ViewGroup container) {
        super(activity, appId, posId);
        this.container = container;
    }

    /** A plain solid placeholder stands where UC's splash would be. */
    @Override
    public void load() {
        View placeholder = new View(activity);
        placeholder.setBackgroundColor(Color.rgb(255, 140, 0));
        container.addView(placeholder, new ViewGroup.LayoutParams(-1, -1));
        show();
    }
}
