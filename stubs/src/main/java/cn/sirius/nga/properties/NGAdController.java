/* Stand-in for UC's NGA ad SDK (an ad service, not rebuilt here): a loaded ad, ready to show. */
package cn.sirius.nga.properties;

public class NGAdController {
    final NGAProperties<?> ad;

    NGAdController(NGAProperties<?> ad) {
        this.ad = ad;
    }

    public void showAd() {
        ad.show();
    }
}
