// Stand-in for Google Mobile Ads' banner view (com.google.android.gms.ads): a plain solid
// placeholder of its AdSize. There is no ad server here, so no ad ever fills it.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private final AdSize adSize;

    public AdView(Context context, AdSize adSize) {
        super(context);
        this.adSize = adSize;
        setBackgroundColor(Color.LTGRAY);
    }

    public void loadAd(AdRequest adRequest) {
        // No ad server answers: the placeholder stays
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Specs are ignored here, so measure(0, 0) still yields the AdSize in pixels; Google's
        // view resolves its size against the specs it gets.
        setMeasuredDimension(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext()));
    }
}
