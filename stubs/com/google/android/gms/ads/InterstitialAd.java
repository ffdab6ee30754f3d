// Stand-in for Google Mobile Ads' interstitial (com.google.android.gms.ads). No ad server is
// reachable here: every load is answered later on the main looper with a network error, so
// nothing is ever loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    // Sets the ad unit id, which only an ad server would read
    public void setAdUnitId(String adUnitId) {
    }

    // Loads an ad; the answer goes to the listener set by then
    public void loadAd(AdRequest adRequest) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Always false in this stub, as no load succeeds; Google's ad reports true once a load has
     * succeeded.
     */
    public boolean isLoaded() {
        return false;
    }

    // Shows the loaded ad: there is none here
    public void show() {
    }
}
