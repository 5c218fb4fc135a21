package com.flurry.android;

import android.text.SpannedString;

/**
 * Stand-in for the analytics SDK's text source used by unnamed.FocusTextListener; it holds no
 * text, so both forms are empty.
 */
public final class ac {
    public static SpannedString a(ac view) {
        return new SpannedString("");
    }

    public static SpannedString b(ac view) {
        return new SpannedString("");
    }
}
