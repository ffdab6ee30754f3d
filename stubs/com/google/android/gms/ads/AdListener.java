// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the callbacks of an ad's life.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
