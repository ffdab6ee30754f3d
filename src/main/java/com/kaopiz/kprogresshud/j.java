/*
 * Exposes four view IDs, each copied from the matching R.id field.
 */
package com.kaopiz.kprogresshud;

public final class j {
    public static final int background;
    public static final int container;
    public static final int details_label;
    public static final int label;

    static {
        // Assigned in a static block, so these are not compile-time constants and take R.id's
        // values at class load.
        background = R.id.background;
        container = R.id.container;
        details_label = R.id.details_label;
        label = R.id.label;
    }
}
