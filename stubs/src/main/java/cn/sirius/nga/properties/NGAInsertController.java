/* Stand-in for UC's NGA ad SDK (an ad service, not rebuilt here): a loaded interstitial. */
package cn.sirius.nga.properties;

public class NGAInsertController extends NGAdController {
    NGAInsertController(NGAInsertProperties ad) {
        super(ad);
    }

    public void cancelAd() {
        ad.takeOff();
    }

    public void closeAd() {
        ad.takeOff();
    }
}
