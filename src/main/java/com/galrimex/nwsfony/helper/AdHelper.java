/*
 * Static state read by every screen: the interstitial unit ids, one Billing for the whole process
 * and the adFlag switch. loadBanner is the only behaviour: it attaches an AdView to the caller's
 * row and asks it for an ad at once.
 */
package com.galrimex.nwsfony.helper;

import android.app.Activity;
import android.widget.LinearLayout;

import com.galrimex.nwsfony.billing.Billing;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Ad unit ids, the banner and the purchase state shared by every screen.
 */
public final class AdHelper {
    // Google's and Meta's published test units, which serve test ads only
    public static final String admobInterstitialId = "ca-app-pub-3940256099942544/1033173712";
    public static final String facebookInterstitialId = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    /**
     * One instance per process, so a purchase set anywhere is seen by every screen; HubFlowTest
     * resets it after each test for that reason.
     */
    public static final Billing billing = new Billing();

    // Cleared by each screen's onCreate
    public static boolean adFlag;

    private AdHelper() {
    }

    /**
     * Places a banner of adSize in the row and requests an ad for it.
     */
    public static void loadBanner(Activity activity, LinearLayout row, AdSize adSize) {
        AdView adView = new AdView(activity, adSize);
        // Added before the request, so the row gains its child even if no ad ever fills it; each
        // call adds one more AdView.
        row.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
