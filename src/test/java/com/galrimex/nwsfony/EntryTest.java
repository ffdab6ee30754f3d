/*
 * Runs three tests once per row of entries(), whose arrays become the constructor arguments. A tap
 * on the hub entry shows a progress dialog, which closes once both ad networks report failure, and
 * then the section opens. The section shows one banner, and its back arrow and Back key each
 * return to the hub.
 */
package com.galrimex.nwsfony;

import static com.galrimex.nwsfony.Screens.assertMovedTo;
import static com.galrimex.nwsfony.Screens.open;
import static com.galrimex.nwsfony.Screens.pressBack;
import static com.galrimex.nwsfony.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.LinearLayout;

import app.fncy.nwsfony.R;

import com.galrimex.nwsfony.news.DailyAct;
import com.galrimex.nwsfony.news.FoodAct;
import com.galrimex.nwsfony.news.MainActivity;
import com.galrimex.nwsfony.news.MusicAct;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.shadows.ShadowDialog;

/** Each hub entry and the section screen it opens. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class EntryTest {
    private final int entry;
    private final Class<? extends Activity> section;

    /**
     * name is not stored; it only labels each run through the {0} pattern.
     */
    public EntryTest(String name, int entry, Class<? extends Activity> section) {
        this.entry = entry;
        this.section = section;
    }

    @Parameters(name = "{0}")
    public static Collection<Object[]> entries() {
        return Arrays.asList(new Object[][] {
                {"daily", R.id.li_daily, DailyAct.class},
                {"music", R.id.li_music, MusicAct.class},
                {"food", R.id.li_food, FoodAct.class},
        });
    }

    @Test
    public void tapShowsHudThenOpensSectionWhenBothNetworksFail() {
        MainActivity hub = open(MainActivity.class);

        // performClick alone leaves the main looper unrun, so the failed-load callbacks are still
        // queued: the dialog is up and the hub has not left.
        hub.findViewById(entry).performClick();
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(hud.isShowing());
        assertFalse(hub.isFinishing());
        // Running the queued callbacks delivers both failures, which must close the dialog and
        // move to the section.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(hud.isShowing());
        assertMovedTo(hub, section);
    }

    @Test
    public void sectionShowsBannerAndBackArrowReturnsToHub() {
        Activity screen = open(section);
        // After setup li_ads holds exactly one child, the section's banner.
        assertEquals(1, ((LinearLayout) screen.findViewById(R.id.li_ads)).getChildCount());

        tap(screen, R.id.img_back);

        assertMovedTo(screen, MainActivity.class);
    }

    @Test
    public void sectionBackKeyReturnsToHub() {
        Activity screen = open(section);

        pressBack(screen);

        assertMovedTo(screen, MainActivity.class);
    }
}
