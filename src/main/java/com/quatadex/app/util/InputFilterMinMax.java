/*
 * Checks each edit against the text it would produce and rejects the edit when that text is not an
 * integer within range.
 */
package com.quatadex.app.util;

import android.text.InputFilter;
import android.text.Spanned;

/** Input filter that only lets through edits whose whole number stays within [min, max]. */
public class InputFilterMinMax implements InputFilter {
    private final int min;
    private final int max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Rebuilds the would-be text from the kept prefix, the inserted part and the kept suffix;
        // typing 5 after 12 gives 125.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // An empty result is let through, so the field can be cleared.
        if (result.isEmpty()) return null;
        try {
            int input = Integer.parseInt(result);
            if (input >= min && input <= max) return null;
        } catch (NumberFormatException ignored) {
        }
        // Returning "" drops the edit, while null keeps it.
        return "";
    }
}
