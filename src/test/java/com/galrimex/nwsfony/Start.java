/*
 * A single JUnit test used as a runner. run() loops over the taps property, show() builds each
 * screen from an intent and prints its visible texts, and collectTexts walks the view tree to
 * gather them. The current screen is replaced by whatever activity it started, and NATIVE graphics
 * lets the final draw produce real pixels.
 */
package com.galrimex.nwsfony;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start, with Robolectric as its host: mvn -q test -Dtest=Start -Dtaps=li_news,back
 * opens the manifest's launcher activity; then, for each word of taps, it clicks the view with
 * that id name on the screen in front (or presses Back for "back"), lets the main looper run and
 * moves on to the activity that was started. It prints each screen and draws the last one to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // An unset property gives [""], and empty words are skipped, so with no taps only the
        // launcher screen is printed and drawn; in "li_news,,back" the empty middle word is also
        // skipped.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            System.out.println("> " + tap);
            if (tap.equals("back")) {
                screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                // An unknown name gives id 0, which normally matches no view, so a misspelt tap
                // ends in the exception below.
                View view = screen.findViewById(app.getResources().getIdentifier(tap, "id", app.getPackageName()));
                if (view == null) {
                    throw new IllegalArgumentException("No view " + tap + " on " + screen.getClass().getSimpleName());
                }
                view.performClick();
            }
            // Read before idling, so a dialog shown by the tap is caught even if the looper closes
            // it; its state after idling decides which message prints.
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean dialogShown = dialog != null && dialog.isShowing();
            shadowOf(Looper.getMainLooper()).idle();
            if (dialogShown) {
                System.out.println("A dialog showed" + (dialog.isShowing() ? "" : ", then closed"));
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            // A screen can finish without starting another; then next is null, and the finished
            // screen stays current for the next tap.
            if (screen.isFinishing()) {
                System.out.println(screen.getClass().getSimpleName() + " finished");
            }
            if (next != null) {
                screen = show(next);
            }
        }
        View window = screen.getWindow().getDecorView();
        // Uses the decor view's size as laid out by setup; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (OutputStream png = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Last screen drawn to target/screen.png");
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activityClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("[" + activityClass.getSimpleName() + "] " + String.join(" | ", texts));
        return activity;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Hidden or gone views are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with empty text falls through to its content description, so icon-only views
        // can still be listed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view.getContentDescription() != null) {
            texts.add(view.getContentDescription().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth-first in index order, so texts print in view-tree order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
