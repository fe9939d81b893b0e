/* Stand-in for UC's NGA ad SDK (an ad service, not rebuilt here): splash callbacks. */
package cn.sirius.nga.properties;

public interface NGAWelcomeListener extends NGAdListener {
    void onTimeTickAd(long time);
}
