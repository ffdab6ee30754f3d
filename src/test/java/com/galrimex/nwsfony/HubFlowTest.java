/*
 * Replaces the hub's interstitial fields with subclasses that always report loaded and only record
 * show, then fires their listeners by hand. This checks each way the li_daily tap can end: AdMob
 * shown then closed, Facebook shown then dismissed, or a purchase that skips ads. Billing is
 * static, so its purchase flag is cleared after every test.
 */
package com.galrimex.nwsfony;

import static com.galrimex.nwsfony.Screens.assertMovedTo;
import static com.galrimex.nwsfony.Screens.open;
import static com.galrimex.nwsfony.Screens.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;

import app.fncy.nwsfony.R;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.galrimex.nwsfony.helper.AdHelper;
import com.galrimex.nwsfony.news.DailyAct;
import com.galrimex.nwsfony.news.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The ways the hub's interstitial flow ends, on the li_daily entry. */
@RunWith(RobolectricTestRunner.class)
public class HubFlowTest {
    private MainActivity hub;

    /** An AdMob interstitial that loads: the test answers for the ad. */
    static final class LoadingAdmob extends com.google.android.gms.ads.InterstitialAd {
        AdListener listener;
        boolean shown;

        LoadingAdmob(Context context) {
            super(context);
        }

        /**
         * Empty, so no failure is queued on the looper; the test's own onAdLoaded call is the only
         * outcome.
         */
        @Override
        public void loadAd(AdRequest adRequest) {
        }

        @Override
        public void setAdListener(AdListener adListener) {
            // The hub must set this by the time tap returns, or the listener calls in the test hit
            // null.
            listener = adListener;
        }

        @Override
        public boolean isLoaded() {
            // Always true, so any readiness check on this ad passes.
            return true;
        }

        @Override
        public void show() {
            shown = true;
        }
    }

    /** A Facebook interstitial that loads: the test answers for the ad. */
    static final class LoadingFacebook extends InterstitialAd {
        InterstitialAdListener listener;
        boolean shown;

        LoadingFacebook(Context context) {
            super(context, AdHelper.facebookInterstitialId);
        }

        @Override
        public void setAdListener(InterstitialAdListener adListener) {
            listener = adListener;
        }

        /**
         * Empty like LoadingAdmob.loadAd, so only the test's callbacks drive the flow.
         */
        @Override
        public void loadAd() {
        }

        @Override
        public boolean isAdLoaded() {
            return true;
        }

        @Override
        public boolean show() {
            shown = true;
            return true;
        }
    }

    @Before
    public void openHub() {
        hub = open(MainActivity.class);
    }

    @After
    public void forgetPurchase() {
        // Without this, a purchase set in purchaseDismissesHudAndOpensNothing would carry over
        // through the static Billing into later tests.
        AdHelper.billing.setPurchased(false);
    }

    @Test
    public void admobAdShownThenClosedOpensSection() {
        LoadingAdmob admob = new LoadingAdmob(hub);
        // Set after open, so the tap below uses this ad rather than whatever the hub built during
        // setup.
        hub.admobInterstitial = admob;
        tap(hub, R.id.li_daily);
        Dialog hud = ShadowDialog.getLatestDialog();

        // Plays the network's answer: the hud must close and the ad show, while no section has
        // started yet.
        admob.listener.onAdLoaded();
        assertFalse(hud.isShowing());
        assertTrue(admob.shown);
        assertNull(shadowOf(hub).getNextStartedActivity());

        // Only closing the ad starts the section, with the fade pair and the hub finished.
        admob.listener.onAdClosed();
        assertMovedTo(hub, DailyAct.class);
    }

    @Test
    public void facebookAdShownThenDismissedOpensSection() {
        LoadingFacebook facebook = new LoadingFacebook(hub);
        hub.facebookInterstitial = facebook;
        tap(hub, R.id.li_daily);
        Dialog hud = ShadowDialog.getLatestDialog();

        facebook.listener.onAdLoaded(facebook);
        assertFalse(hud.isShowing());
        assertTrue(facebook.shown);
        assertNull(shadowOf(hub).getNextStartedActivity());

        facebook.listener.onInterstitialDismissed(facebook);
        assertMovedTo(hub, DailyAct.class);
    }

    @Test
    public void purchaseDismissesHudAndOpensNothing() {
        // Set before the tap so the hub sees a purchase when it handles it.
        AdHelper.billing.setPurchased(true);

        tap(hub, R.id.li_daily);

        // tap has already idled the looper, so the dialog shown for the tap has closed, no
        // activity was started and the hub stays open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(hub).getNextStartedActivity());
        assertFalse(hub.isFinishing());
    }
}
