// Stand-in for Android-PickerView's picker base (com.bigkoo.pickerview.view.BasePickerView): a picker keeps its
// options (e), among them the view it is shown in (e.h), which the tree's dismiss animation posts to.
package com.bigkoo.pickerview.view;

import android.view.ViewGroup;

public class BasePickerView {
    public final Options e = new Options();

    public static class Options {
        /** The view the picker is shown in. */
        public ViewGroup h;
    }
}
