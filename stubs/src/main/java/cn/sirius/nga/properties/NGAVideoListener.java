/* Stand-in for UC's NGA ad SDK (an ad service, not rebuilt here): video callbacks. */
package cn.sirius.nga.properties;

public interface NGAVideoListener extends NGAdListener {
    void onCompletedAd();
}
