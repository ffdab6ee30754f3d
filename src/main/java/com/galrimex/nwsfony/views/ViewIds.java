/*
 * The ids are assigned in a static block, so these finals are not compile-time constants: Java
 * does not inline them into callers and does not accept them as switch case labels.
 */
package com.galrimex.nwsfony.views;

import app.fncy.nwsfony.R;

/**
 * The views the activities look up. Set in the static block, so values are read from R.id at
 * class load.
 */
public final class ViewIds {
    public static final int li_ads;
    public static final int img_back;
    public static final int li_daily;
    public static final int li_music;
    public static final int li_food;

    static {
        li_ads = R.id.li_ads;
        img_back = R.id.img_back;
        li_daily = R.id.li_daily;
        li_music = R.id.li_music;
        li_food = R.id.li_food;
    }
}
