// Stand-in for Meta Audience Network's interstitial (com.facebook.ads). No ad server is
// reachable here: every load is answered later on the main looper with a network error, so
// nothing is ever loaded or shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(InterstitialAd.this, new AdError(AdError.NETWORK_ERROR_CODE, "Network Error"));
                }
            }
        });
    }

    /**
     * Always false in this stub, since no load succeeds; Meta's ad turns true after a successful
     * load.
     */
    public boolean isAdLoaded() {
        return false;
    }

    // Shows the loaded ad: there is none here
    public boolean show() {
        return false;
    }
}
