/* Stand-in for UC's NGA ad SDK (an ad service, not rebuilt here): a loaded rewarded video. */
package cn.sirius.nga.properties;

public class NGAVideoController extends NGAdController {
    NGAVideoController(NGAVideoProperties ad) {
        super(ad);
    }

    public void destroyAd() {
        ad.takeOff();
    }
}
