/*
 * Covers the moves around the hub. The manifest's launch intent resolves to the dashboard, whose
 * entry opens the hub. The hub hides its action bar and puts one screen-wide AdView in li_ads.
 * Building the hub under a theme with no action bar fails in setup, and the hub's back arrow and
 * Back key both lead to the dashboard.
 */
package com.galrimex.nwsfony;

import static com.galrimex.nwsfony.Screens.assertMovedTo;
import static com.galrimex.nwsfony.Screens.open;
import static com.galrimex.nwsfony.Screens.pressBack;
import static com.galrimex.nwsfony.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.fncy.nwsfony.R;

import com.galrimex.nwsfony.activity.DashBordActivity;
import com.galrimex.nwsfony.news.MainActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void launcherEntryOpensHub() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher filter, so this checks the manifest as well as the
        // class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(DashBordActivity.class.getName(), launch.getComponent().getClassName());
        Activity dashboard = Robolectric.buildActivity(DashBordActivity.class, launch).setup().get();

        tap(dashboard, R.id.li_news);

        assertMovedTo(dashboard, MainActivity.class);
    }

    @Test
    public void hubHidesActionBarAndShowsScreenWideBanner() {
        MainActivity hub = open(MainActivity.class);

        assertFalse(hub.getSupportActionBar().isShowing());
        LinearLayout ads = hub.findViewById(R.id.li_ads);
        assertEquals(1, ads.getChildCount());
        View banner = ads.getChildAt(0);
        assertEquals(AdView.class, banner.getClass());
        // measure(0, 0) passes UNSPECIFIED specs, so the width comes from the AdSize the hub
        // chose.
        banner.measure(0, 0);
        int screenWidth = hub.getResources().getDisplayMetrics().widthPixels;
        // The delta is one dp in pixels, to absorb dp-to-pixel rounding: at density 2 the banner
        // may be up to 2 px narrower or wider than widthPixels.
        assertEquals(screenWidth, banner.getMeasuredWidth(), hub.getResources().getDisplayMetrics().density);
    }

    @Test
    public void hubWithoutActionBarThrows() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The theme is set before setup so onCreate runs without an action bar.
        // getSupportActionBar then gives null, and setup must throw NullPointerException, unlike
        // the dashboard, which checks for null.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar);

        assertThrows(NullPointerException.class, controller::setup);
    }

    @Test
    public void hubBackArrowOpensDashboard() {
        MainActivity hub = open(MainActivity.class);

        tap(hub, R.id.img_back);

        assertMovedTo(hub, DashBordActivity.class);
    }

    @Test
    public void hubBackKeyOpensDashboard() {
        MainActivity hub = open(MainActivity.class);

        pressBack(hub);

        assertMovedTo(hub, DashBordActivity.class);
    }
}
