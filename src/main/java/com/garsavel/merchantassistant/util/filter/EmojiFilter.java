/*
 * An InputFilter that walks the inserted range one code point at a time. It drops the code points
 * that the isEmoji ranges match and rebuilds the rest in order. It never reads dest or the
 * replaced range.
 */
package com.garsavel.merchantassistant.util.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji from typed or pasted text (memo fields). Returning null keeps the input unchanged.
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean removed = false;
        int i = start;
        while (i < end) {
            // codePointAt joins a surrogate pair, so a pictograph beyond U+FFFF is judged and
            // skipped as one unit two chars long.
            int codePoint = Character.codePointAt(source, i);
            int length = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                removed = true;
            } else {
                kept.append(source, i, i + length);
            }
            i += length;
        }
        // Example: a, U+1F600, b gives "ab", a plain String that carries no spans.
        return removed ? kept.toString() : null;
    }

    private static boolean isEmoji(int codePoint) {
        // Pictographs outside the basic plane, the symbol and dingbat blocks, and the joiners and
        // variation selectors that emoji sequences are built with.
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || codePoint == 0x200D || codePoint == 0xFE0F || codePoint == 0x20E3;
    }
}
