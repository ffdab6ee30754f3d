/*
 * Holds one compile-time int constant, the resource identifier named for the spinner.
 */
package com.kaopiz.kprogresshud;

public final class i {

    public static final int kprogresshud_spinner = 2131230885;
}
