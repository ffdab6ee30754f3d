/*
 * Shows the activity_general layout with an adaptive banner in the li_ads container, and returns
 * to MainActivity from either the back key or a tap on img_back. onCreate hides the action bar,
 * sets AdHelper.adFlag to false, sizes the banner through createAdSize and passes it to
 * AdHelper.loadBanner. Both steps find their views through getCachedView, so they share one
 * id-to-view map.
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

import com.galrimex.nwsfony.helper.AdHelper;
import com.galrimex.nwsfony.util.NullChecks;
import com.galrimex.nwsfony.views.ViewIds;
import com.google.android.gms.ads.AdSize;

import java.util.HashMap;

public final class DailyAct extends AppCompatActivity {
    /**
     * Maps view ids to the views found for them; it is created on the first lookup and kept for
     * the life of the activity.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Converts the li_ads width from pixels to density-independent units and asks the Mobile Ads
     * SDK for an anchored adaptive banner of that width in the current orientation. Example: a
     * width of 1080 pixels at density 2.625 gives 411.43, which the int cast truncates to 411.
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
        // A lookup that found nothing is stored as null. Because get then returns null for that
        // id, findViewById runs again on the next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(id, findViewById);
        return findViewById;
    }

    @Override
    public void onBackPressed() {
        // startActivity runs before finish, so MainActivity is launched while this screen leaves
        // the back stack. The fade pair then replaces the default transition.
        startActivity(new Intent(this, MainActivity.class));
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_general);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // A missing action bar skips this whole block and ends in throwNpe at the bottom, so
            // the screen needs an action bar to finish setup.
            actionBar.hide();
            AdHelper.adFlag = false;
            LinearLayout linearLayout = (LinearLayout) getCachedView(ViewIds.li_ads);
            if (linearLayout != null) {
                // createAdSize runs inside onCreate, before the first layout pass, so li_ads
                // usually reports a width of 0 and the screen width is used.
                AdHelper.loadBanner(this, linearLayout, createAdSize());
                // Gives img_back the same result as the back key: open MainActivity, finish this
                // screen and fade.
                getCachedView(ViewIds.img_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Intent intent = new Intent(DailyAct.this, MainActivity.class);
                        DailyAct.this.startActivity(intent);
                        DailyAct.this.finish();
                        DailyAct.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                });
                return;
            }
            // If throwNpe returns, throw null raises a NullPointerException itself, so onCreate
            // never goes on without li_ads.
            NullChecks.throwNpe();
            throw null;
        }
        NullChecks.throwNpe();
        throw null;
    }
}
