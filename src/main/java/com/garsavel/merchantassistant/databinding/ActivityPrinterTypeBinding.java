/*
 * Holds the printer type list screen: a ListView and a nested TitleBar1Binding for the included
 * view with id top, both under a LinearLayout root. bind looks them up in that order and throws
 * with the first missing id. The inflate overloads inflate detached, optionally add the view to
 * the parent, and route it through bind.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityPrinterTypeBinding implements ViewBinding {
    public final ListView lvPrintertype;
    private final LinearLayout rootView;
    public final TitleBar1Binding top;

    private ActivityPrinterTypeBinding(LinearLayout linearLayout, ListView listView, TitleBar1Binding titleBar1Binding) {
        this.rootView = linearLayout;
        this.lvPrintertype = listView;
        this.top = titleBar1Binding;
    }

    public static ActivityPrinterTypeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityPrinterTypeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_printer_type, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityPrinterTypeBinding bind(View view) {
        // i tracks the id under lookup, so if lv_printertype is found but top is not, the
        // exception names top.
        int i = R.id.lv_printertype;
        ListView listView = (ListView) ViewBindings.findChildViewById(view, i);
        if (listView != null) {
            i = R.id.top;
            View findViewById = ViewBindings.findChildViewById(view, i);
            if (findViewById != null) {
                // The title bar view is bound only after both lookups succeed. The root is cast to
                // LinearLayout without a check.
                return new ActivityPrinterTypeBinding((LinearLayout) view, listView, TitleBar1Binding.bind(findViewById));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
