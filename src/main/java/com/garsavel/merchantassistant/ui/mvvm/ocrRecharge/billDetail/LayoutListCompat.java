package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail;

import android.text.StaticLayout;

import java.util.ArrayList;

public abstract class LayoutListCompat {
    /**
     * Turns off bounds-based width measuring on the given builder.
     *
     * @param builder the {@link StaticLayout.Builder} to change
     */
    public static void disableUseBoundsForWidth(StaticLayout.Builder builder) {
        // StaticLayout.Builder.setUseBoundsForWidth exists only from Android API level 35, so
        // calling it on older devices fails.
        builder.setUseBoundsForWidth(false);
    }

    /**
     * Removes the last item from the ArrayList.
     *
     * @param arrayList The ArrayList from which to remove the last item.
     */

    public static void removeLastItem(ArrayList arrayList) {
        // ArrayList.removeLast needs Java 21 or Android API level 35. It throws
        // NoSuchElementException when the list is empty.
        arrayList.removeLast();
    }
}
