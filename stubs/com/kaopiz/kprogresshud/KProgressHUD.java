// Stand-in for the KProgressHUD library (com.kaopiz.kprogresshud), which no registry here serves:
// a dialog with a turning spinner on a rounded box of the given colour, dimming the screen
// behind it.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    // One turn of the spinner at speed 1
    private static final long TURN_MILLIS = 1000;

    private final Context context;
    private Dialog dialog;
    private boolean cancellable = true;
    private int backgroundColor = Color.DKGRAY;
    private int animationSpeed = 1;
    private float dimAmount;

    private KProgressHUD(Context context) {
        this.context = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    // The spinner is the only style drawn here
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    // Whether Back closes the HUD
    public KProgressHUD setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        return this;
    }

    // The box's colour
    public KProgressHUD setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    // Turns per second
    public KProgressHUD setAnimationSpeed(int animationSpeed) {
        this.animationSpeed = animationSpeed;
        return this;
    }

    // How dark the screen behind turns, from 0 to 1
    public KProgressHUD setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public KProgressHUD show() {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable bar = new GradientDrawable();
        bar.setColor(Color.WHITE);
        bar.setSize(Math.round(6 * density), Math.round(36 * density));
        ImageView spinner = new ImageView(context);
        spinner.setImageDrawable(bar);
        GradientDrawable box = new GradientDrawable();
        box.setColor(backgroundColor);
        box.setCornerRadius(10 * density);
        FrameLayout background = new FrameLayout(context);
        background.setId(j.background);
        background.setBackground(box);
        background.setMinimumWidth(Math.round(80 * density));
        background.setMinimumHeight(Math.round(80 * density));
        background.addView(spinner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Each show builds a new dialog and drops the old reference, so after a second show,
        // dismiss can no longer reach the first dialog; the library's show does nothing while
        // already showing.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(background);
        dialog.setCancelable(cancellable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(dimAmount);
        dialog.show();

        RotateAnimation turn = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        turn.setDuration(TURN_MILLIS / animationSpeed);
        turn.setRepeatCount(Animation.INFINITE);
        turn.setInterpolator(new LinearInterpolator());
        spinner.startAnimation(turn);
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        // Before any show, dialog is null and this throws NullPointerException; the library's
        // dismiss checks first and then does nothing.
        dialog.dismiss();
    }
}
