/*
 * Helpers that build activities through the full Robolectric lifecycle and imitate a person's
 * input. Every input is followed by idling the main looper, so work it posted, such as ad
 * callbacks, has run before the caller asserts. assertMovedTo returns the next screen, built from
 * the started intent, so tests can chain moves.
 */
package com.galrimex.nwsfony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import app.fncy.nwsfony.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Moves between the app's screens as a person would, for the tests. */
final class Screens {

    private Screens() {
    }

    static <T extends Activity> T open(Class<T> activityClass) {
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Without idling, callbacks posted by the click, such as failed ad loads, would still be
        // queued when the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pressBack(Activity activity) {
        // Both halves are sent because Activity acts on Back only when the key comes up after a
        // tracked press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asserts that the activity left for the given screen with the fade pair and finished. */
    static <T extends Activity> T assertMovedTo(Activity from, Class<T> activityClass) {
        ShadowActivity shadow = shadowOf(from);
        // Each call removes the intent it returns. When nothing was started this is null, and the
        // next line fails with a NullPointerException rather than an assertion message.
        Intent next = shadow.getNextStartedActivity();
        assertEquals(activityClass.getName(), next.getComponent().getClassName());
        assertTrue(from.isFinishing());
        assertEquals(R.anim.fade_in, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fade_out, shadow.getPendingTransitionExitAnimationResourceId());
        // Built from the started intent itself, so any extras it carries reach the new screen.
        return Robolectric.buildActivity(activityClass, next).setup().get();
    }
}
