/*
 * Hub screen that sends taps on li_daily, li_music and li_food to DailyAct, MusicAct and FoodAct,
 * putting an interstitial ad in front of each move. onCreate creates one AdMob and one Facebook
 * interstitial and stores them in fields that all three tap handlers share. Each tap shows a
 * progress HUD that cannot be cancelled and loads the AdMob ad; when that fails, it falls back to
 * the Facebook ad. The HUD is dismissed when an ad loads or both fail, and navigation follows the
 * ad being closed or both loads failing. When billing reports a purchase, a tap only dismisses the
 * HUD. The back key and img_back return to DashBordActivity.
 */
package com.galrimex.nwsfony.news;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.fncy.nwsfony.R;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.galrimex.nwsfony.activity.DashBordActivity;
import com.galrimex.nwsfony.helper.AdHelper;
import com.galrimex.nwsfony.util.NullChecks;
import com.galrimex.nwsfony.util.ObjectRef;
import com.galrimex.nwsfony.views.ViewIds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;

public final class MainActivity extends AppCompatActivity {

    /**
     * Facebook interstitial shared by every tap handler. It is assigned once in onCreate and read
     * through getFacebookInterstitial, which throws while this field is still null.
     */
    public InterstitialAd facebookInterstitial;
    /**
     * AdMob interstitial reused for all three entries. It is assigned and given its unit id in
     * onCreate, and read through getAdmobInterstitial.
     */
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * Id-to-view cache filled by getCachedView; it is allocated lazily on the first lookup.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Divides the li_ads pixel width by the screen density to get a dp width for an anchored
     * adaptive banner. Example: 1440 pixels at density 3.5 gives 411.43, which the int cast
     * truncates to 411.
     */
    private final AdSize createAdSize() {
        WindowManager windowManager = getWindowManager();
        NullChecks.checkNotNullExpressionValue(windowManager, "windowManager");
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        LinearLayout linearLayout = (LinearLayout) getCachedView(ViewIds.li_ads);
        NullChecks.checkNotNullExpressionValue(linearLayout, "li_ads");
        // Falls back to the screen width while the layout has not been measured yet
        float width = linearLayout.getWidth();
        if (width == 0.0f) {
            width = displayMetrics.widthPixels;
        }
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (width / density));
        NullChecks.checkNotNullExpressionValue(adSize, "AdSize.getCurrentOrienta…nnerAdSize(this, adWidth)");
        return adSize;
    }

    // Looks up views by id once and caches them
    public View getCachedView(int id) {
        // Lazy allocation lets getCachedView run safely at any point after setContentView.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        // A null result from findViewById is cached as null, so that id is looked up again on
        // every later call.
        View findViewById = findViewById(id);
        this.viewCache.put(id, findViewById);
        return findViewById;
    }

    /**
     * Returns the AdMob interstitial made in onCreate. Before that assignment,
     * throwUninitializedProperty and the throw null after it make the call throw, so callers never
     * receive null.
     */
    public final com.google.android.gms.ads.InterstitialAd getAdmobInterstitial() {
        com.google.android.gms.ads.InterstitialAd interstitialAd = this.admobInterstitial;
        if (interstitialAd != null) {
            return interstitialAd;
        }
        NullChecks.throwUninitializedProperty("AdmobInterstitialAd");
        throw null;
    }

    /**
     * Returns the Facebook interstitial. A null field ends in throwUninitializedProperty and then
     * throw null, never a null result.
     */
    public final InterstitialAd getFacebookInterstitial() {
        InterstitialAd interstitialAd = this.facebookInterstitial;
        if (interstitialAd != null) {
            return interstitialAd;
        }
        NullChecks.throwUninitializedProperty("FBmInterstitialAd");
        throw null;
    }

    @Override
    public void onBackPressed() {
        // Back from the hub leads to DashBordActivity. Calling finish right after starting it
        // takes this hub off the back stack.
        startActivity(new Intent(this, DashBordActivity.class));
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        ActionBar actionBar = getSupportActionBar();
        // Everything below needs an action bar. Without one, onCreate falls through to the final
        // throwNpe and no handler is wired.
        if (actionBar != null) {
            actionBar.hide();
            AdHelper.adFlag = false;
            LinearLayout linearLayout = (LinearLayout) getCachedView(ViewIds.li_ads);
            if (linearLayout != null) {
                // The banner size is computed before the first layout pass, so createAdSize
                // normally falls back to the full screen width.
                AdHelper.loadBanner(this, linearLayout, createAdSize());
                // Registers the device from the test_device string with Facebook's AdSettings. The
                // same call is made again just before the Facebook interstitial is built.
                AdSettings.addTestDevice(getResources().getString(R.string.test_device));
                // One AdMob interstitial serves every tap. Its unit id is set just below, before
                // any handler can call loadAd.
                this.admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
                com.google.android.gms.ads.InterstitialAd interstitialAd = this.admobInterstitial;
                // This checks the object just created by new, so this branch is the one taken; the
                // other branch ends in throwUninitializedProperty.
                if (interstitialAd != null) {
                    interstitialAd.setAdUnitId(AdHelper.admobInterstitialId);
                    AdSettings.addTestDevice(getResources().getString(R.string.test_device));
                    // Created once with AdHelper.facebookInterstitialId. Its listener is attached
                    // later, only when the AdMob load fails.
                    this.facebookInterstitial = new InterstitialAd(this, AdHelper.facebookInterstitialId);
                    // img_back matches the back key: open DashBordActivity, finish the hub and
                    // fade.
                    getCachedView(ViewIds.img_back).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, DashBordActivity.class);
                            MainActivity.this.startActivity(intent);
                            MainActivity.this.finish();
                            MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    });
                    // Each entry shows an AdMob interstitial first and falls back to Facebook when it fails to load
                    getCachedView(ViewIds.li_daily).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // ref carries the HUD into the nested ad listeners through its element
                            // field. Each callback that ends the wait reads it from there to
                            // dismiss it.
                            ObjectRef<KProgressHUD> ref = new ObjectRef<>();
                            KProgressHUD progressHud = KProgressHUD.create(MainActivity.this);
                            progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                            // The HUD cannot be cancelled, so it stays up until the purchase check
                            // or an ad callback dismisses it.
                            progressHud.setCancellable(false);
                            progressHud.setBackgroundColor(MainActivity.this.getResources().getColor(R.color.background));
                            progressHud.setAnimationSpeed(2);
                            // Dims the content behind the HUD by half while the ad loads.
                            progressHud.setDimAmount(0.5f);
                            progressHud.show();
                            ref.element = progressHud;
                            // With a purchase recorded, the HUD is dismissed and the handler
                            // returns. No ad is requested and no activity is started from this
                            // tap.
                            if (AdHelper.billing.isPurchased()) {
                                KProgressHUD hud = ref.element;
                                NullChecks.checkNotNullExpressionValue(hud, "hud");
                                if (hud.isShowing()) {
                                    hud.dismiss();
                                }
                                return;
                            }
                            // loadAd is issued on the shared interstitial and the listener is
                            // attached right after. Each tap replaces the listener left by an
                            // earlier tap, so the latest tapped entry decides where every callback
                            // navigates.
                            MainActivity.this.getAdmobInterstitial().loadAd(new AdRequest.Builder().build());
                            MainActivity.this.getAdmobInterstitial().setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    Intent intent = new Intent(MainActivity.this, DailyAct.class);
                                    MainActivity.this.startActivity(intent);
                                    MainActivity.this.finish();
                                    MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    super.onAdFailedToLoad(errorCode);
                                    MainActivity.this.getFacebookInterstitial().setAdListener(new InterstitialAdListener() {
                                        // Clicks, displays and impressions only run the parameter
                                        // check; they neither dismiss the HUD nor navigate.
                                        @Override
                                        public void onAdClicked(Ad ad) {
                                            NullChecks.checkNotNullParameter(ad, "ad");
                                        }

                                        @Override
                                        public void onAdLoaded(Ad ad) {
                                            NullChecks.checkNotNullParameter(ad, "ad");
                                            KProgressHUD hud = ref.element;
                                            NullChecks.checkNotNullExpressionValue(hud, "hud");
                                            if (hud.isShowing()) {
                                                hud.dismiss();
                                            }
                                            if (MainActivity.this.getFacebookInterstitial().isAdLoaded()) {
                                                MainActivity.this.getFacebookInterstitial().show();
                                            }
                                        }

                                        @Override
                                        public void onError(Ad ad, AdError adError) {
                                            NullChecks.checkNotNullParameter(ad, "ad");
                                            NullChecks.checkNotNullParameter(adError, "adError");
                                            KProgressHUD hud = ref.element;
                                            NullChecks.checkNotNullExpressionValue(hud, "hud");
                                            if (hud.isShowing()) {
                                                hud.dismiss();
                                            }
                                            Intent intent = new Intent(MainActivity.this, DailyAct.class);
                                            MainActivity.this.startActivity(intent);
                                            MainActivity.this.finish();
                                            MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                        }

                                        @Override
                                        public void onInterstitialDismissed(Ad ad) {
                                            NullChecks.checkNotNullParameter(ad, "ad");
                                            Intent intent = new Intent(MainActivity.this, DailyAct.class);
                                            MainActivity.this.startActivity(intent);
                                            MainActivity.this.finish();
                                            MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                        }

                                        @Override
                                        public void onInterstitialDisplayed(Ad ad) {
                                            NullChecks.checkNotNullParameter(ad, "ad");
                                        }

                                        @Override
                                        public void onLoggingImpression(Ad ad) {
                                            NullChecks.checkNotNullParameter(ad, "ad");
                                        }
                                    });
                                    MainActivity.this.getFacebookInterstitial().loadAd();
                                }

                                // No navigation happens here. The screen opens only from the
                                // onAdClosed() override above or from the Facebook fallback.
                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                    // The HUD is dismissed before show is called, so the spinner
                                    // is removed as the ad goes up.
                                    KProgressHUD hud = ref.element;
                                    NullChecks.checkNotNullExpressionValue(hud, "hud");
                                    if (hud.isShowing()) {
                                        hud.dismiss();
                                    }
                                    // show is called only when isLoaded reports true.
                                    if (MainActivity.this.getAdmobInterstitial().isLoaded()) {
                                        MainActivity.this.getAdmobInterstitial().show();
                                    }
                                }
                            });
                        }
                    });
                    // Same flow as li_daily, but every path that navigates opens MusicAct.
                    getCachedView(ViewIds.li_music).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // A new HUD and ref are made per tap. Listeners from this tap dismiss
                            // only their own HUD.
                            ObjectRef<KProgressHUD> ref = new ObjectRef<>();
                            KProgressHUD progressHud = KProgressHUD.create(MainActivity.this);
                            progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                            progressHud.setCancellable(false);
                            progressHud.setBackgroundColor(MainActivity.this.getResources().getColor(R.color.background));
                            progressHud.setAnimationSpeed(2);
                            progressHud.setDimAmount(0.5f);
                            progressHud.show();
                            ref.element = progressHud;
                            // Purchase recorded: dismiss the HUD and stop, with no ad and no move
                            // to MusicAct.
                            if (AdHelper.billing.isPurchased()) {
                                KProgressHUD hud = ref.element;
                                NullChecks.checkNotNullExpressionValue(hud, "hud");
                                if (hud.isShowing()) {
                                    hud.dismiss();
                                }
                                return;
                            }
                            // Starts a fresh AdMob request and attaches a listener that points at
                            // MusicAct, replacing whichever entry's listener was attached before.
                            MainActivity.this.getAdmobInterstitial().loadAd(new AdRequest.Builder().build());
                            MainActivity.this.getAdmobInterstitial().setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    Intent intent = new Intent(MainActivity.this, MusicAct.class);
                                    MainActivity.this.startActivity(intent);
                                    MainActivity.this.finish();
                                    MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    super.onAdFailedToLoad(errorCode);
                                    MainActivity.this.getFacebookInterstitial().setAdListener(new InterstitialAdListener() {
                                        @Override
                                        public void onAdClicked(Ad ad) {
                                            NullChecks.checkNotNullParameter(ad, "ad");
                                        }

                                        @Override
                                        public void onAdLoaded(Ad ad) {
                                            NullChecks.checkNotNullParameter(ad, "ad");
                                            KProgressHUD hud = ref.element;
                                            NullChecks.checkNotNullExpressionValue(hud, "hud");
                                            if (hud.isShowing()) {
                                                hud.dismiss();
                                            }
                                            if (MainActivity.this.getFacebookInterstitial().isAdLoaded()) {
                                                MainActivity.this.getFacebookInterstitial().show();
                                            }
                                        }

                                        @Override
                                        public void onError(Ad ad, AdError adError) {
                                            NullChecks.checkNotNullParameter(ad, "ad");
                                            NullChecks.checkNotNullParameter(adError, "adError");
                                            KProgressHUD hud = ref.element;
                                            NullChecks.checkNotNullExpressionValue(hud, "hud");
                                            if (hud.isShowing()) {
                                                hud.dismiss();
                                            }
                                            Intent intent = new Intent(MainActivity.this, MusicAct.class);
                                            MainActivity.this.startActivity(intent);
                                            MainActivity.this.finish();
                                            MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                        }

                                        @Override
                                        public void onInterstitialDismissed(Ad ad) {
                                            NullChecks.checkNotNullParameter(ad, "ad");
                                            Intent intent = new Intent(MainActivity.this, MusicAct.class);
                                            MainActivity.this.startActivity(intent);
                                            MainActivity.this.finish();
                                            MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                        }

                                        @Override
                                        public void onInterstitialDisplayed(Ad ad) {
                                            NullChecks.checkNotNullParameter(ad, "ad");
                                        }

                                        @Override
                                        public void onLoggingImpression(Ad ad) {
                                            NullChecks.checkNotNullParameter(ad, "ad");
                                        }
                                    });
                                    MainActivity.this.getFacebookInterstitial().loadAd();
                                }

                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                    KProgressHUD hud = ref.element;
                                    NullChecks.checkNotNullExpressionValue(hud, "hud");
                                    if (hud.isShowing()) {
                                        hud.dismiss();
                                    }
                                    if (MainActivity.this.getAdmobInterstitial().isLoaded()) {
                                        MainActivity.this.getAdmobInterstitial().show();
                                    }
                                }
                            });
                        }
                    });
                    // Same flow again with FoodAct as the destination. Any of the three entries
                    // reuses the same two interstitial objects.
                    getCachedView(ViewIds.li_food).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // The HUD set up here is the one every callback below dismisses
                            // through ref.element.
                            ObjectRef<KProgressHUD> ref = new ObjectRef<>();
                            KProgressHUD progressHud = KProgressHUD.create(MainActivity.this);
                            progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                            progressHud.setCancellable(false);
                            progressHud.setBackgroundColor(MainActivity.this.getResources().getColor(R.color.background));
                            progressHud.setAnimationSpeed(2);
                            progressHud.setDimAmount(0.5f);
                            progressHud.show();
                            ref.element = progressHud;
                            // A recorded purchase only dismisses the HUD; FoodAct is not opened
                            // from this branch.
                            if (AdHelper.billing.isPurchased()) {
                                KProgressHUD hud = ref.element;
                                NullChecks.checkNotNullExpressionValue(hud, "hud");
                                if (hud.isShowing()) {
                                    hud.dismiss();
                                }
                                return;
                            }
                            // Shared AdMob interstitial: a new request, then a listener bound to
                            // FoodAct that replaces the one from any earlier tap.
                            MainActivity.this.getAdmobInterstitial().loadAd(new AdRequest.Builder().build());
                            MainActivity.this.getAdmobInterstitial().setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    Intent intent = new Intent(MainActivity.this, FoodAct.class);
                                    MainActivity.this.startActivity(intent);
                                    MainActivity.this.finish();
                                    MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    super.onAdFailedToLoad(errorCode);
                                    MainActivity.this.getFacebookInterstitial().setAdListener(new InterstitialAdListener() {
                                        @Override
                                        public void onAdClicked(Ad ad) {
                                            NullChecks.checkNotNullParameter(ad, "ad");
                                        }

                                        @Override
                                        public void onAdLoaded(Ad ad) {
                                            NullChecks.checkNotNullParameter(ad, "ad");
                                            KProgressHUD hud = ref.element;
                                            NullChecks.checkNotNullExpressionValue(hud, "hud");
                                            if (hud.isShowing()) {
                                                hud.dismiss();
                                            }
                                            if (MainActivity.this.getFacebookInterstitial().isAdLoaded()) {
                                                MainActivity.this.getFacebookInterstitial().show();
                                            }
                                        }

                                        @Override
                                        public void onError(Ad ad, AdError adError) {
                                            NullChecks.checkNotNullParameter(ad, "ad");
                                            NullChecks.checkNotNullParameter(adError, "adError");
                                            KProgressHUD hud = ref.element;
                                            NullChecks.checkNotNullExpressionValue(hud, "hud");
                                            if (hud.isShowing()) {
                                                hud.dismiss();
                                            }
                                            Intent intent = new Intent(MainActivity.this, FoodAct.class);
                                            MainActivity.this.startActivity(intent);
                                            MainActivity.this.finish();
                                            MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                        }

                                        @Override
                                        public void onInterstitialDismissed(Ad ad) {
                                            NullChecks.checkNotNullParameter(ad, "ad");
                                            Intent intent = new Intent(MainActivity.this, FoodAct.class);
                                            MainActivity.this.startActivity(intent);
                                            MainActivity.this.finish();
                                            MainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                        }

                                        @Override
                                        public void onInterstitialDisplayed(Ad ad) {
                                            NullChecks.checkNotNullParameter(ad, "ad");
                                        }

                                        @Override
                                        public void onLoggingImpression(Ad ad) {
                                            NullChecks.checkNotNullParameter(ad, "ad");
                                        }
                                    });
                                    MainActivity.this.getFacebookInterstitial().loadAd();
                                }

                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                    KProgressHUD hud = ref.element;
                                    NullChecks.checkNotNullExpressionValue(hud, "hud");
                                    if (hud.isShowing()) {
                                        hud.dismiss();
                                    }
                                    if (MainActivity.this.getAdmobInterstitial().isLoaded()) {
                                        MainActivity.this.getAdmobInterstitial().show();
                                    }
                                }
                            });
                        }
                    });
                    // All handlers are wired. The throws below are reached only when a
                    // precondition fails.
                    return;
                }
                // Reached only when admobInterstitial is null after its assignment.
                // throwUninitializedProperty is followed by throw null, so onCreate cannot
                // continue.
                NullChecks.throwUninitializedProperty("AdmobInterstitialAd");
                throw null;
            }
            // li_ads is missing from activity_main. throw null raises a NullPointerException if
            // throwNpe returns.
            NullChecks.throwNpe();
            throw null;
        }
        // No action bar was available, so onCreate ends here with a NullPointerException.
        NullChecks.throwNpe();
        throw null;
    }
}
