/* Stand-in for UC's NGA ad SDK (an ad service, not rebuilt here): the callbacks every ad has. */
package cn.sirius.nga.properties;

public interface NGAdListener {
    void onShowAd();

    void onClickAd();

    void onCloseAd();

    void onErrorAd(int errorCode, String errorMsg);

    void onRequestAd();

    <T extends NGAdController> void onReadyAd(T controller);
}
