// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves and
// whose ad server is out of reach: the banner sizes that AdView draws as a placeholder.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    // The banner height in dp when no ad server tells a better one
    private static final int BANNER_HEIGHT = 50;

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The anchored adaptive banner for the current orientation: widthDp wide.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // The height is fixed at 50 dp whatever the width or device, while the Google SDK picks an
        // adaptive height to suit the width.
        return new AdSize(widthDp, BANNER_HEIGHT);
    }

    public int getWidthInPixels(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
