/* Stand-in for UC's NGA ad SDK (an ad service, not rebuilt here): interstitial callbacks. */
package cn.sirius.nga.properties;

public interface NGAInsertListener extends NGAdListener {
}
