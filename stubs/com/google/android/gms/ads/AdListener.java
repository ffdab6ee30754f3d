// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the callbacks of an ad's life.
package com.google.android.gms.ads;

public abstract class AdListener {

    // The ad was closed
    public void a() {
    }

    // The ad failed to load
    public void a(int errorCode) {
    }

    // The ad loaded
    public void d() {
    }
}
