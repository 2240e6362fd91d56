/*
 * Stand-in for the AirPush ad SDK's callback interface, which no registry serves: only the
 * callbacks that Airpushdisplay implements.
 */
package com.elfpk.bfsjf195970;

public interface AdListener {

    /** The kinds of ad that the stand-in can be asked for. */
    enum AdType {
        APP_WALL, AD_360
    }

    void noAdAvailableListener();

    void onSmartWallAdClosed();

    void onSmartWallAdShowing();

    void onAdError(String message);

    void onSDKIntegrationError(String message);

    void onAdCached(AdType adType);
}
