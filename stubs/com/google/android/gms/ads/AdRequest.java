// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an ad request, built by a().
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
