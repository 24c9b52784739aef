/*
 * Wraps a layout whose root is a MaxHeightRecyclerView from the app's ui.view package. With no
 * children to resolve, bind null-checks the root, casts it and keeps the single view as both
 * getRoot() and rv.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.MaxHeightRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class PopWindowInventoryRangeBinding implements ViewBinding {
    private final MaxHeightRecyclerView rootView;
    /**
     * The same instance as rootView; this is the public handle callers use for the list.
     */
    public final MaxHeightRecyclerView rv;

    private PopWindowInventoryRangeBinding(MaxHeightRecyclerView rootView2, MaxHeightRecyclerView rv2) {
        this.rootView = rootView2;
        this.rv = rv2;
    }

    @Override
    public MaxHeightRecyclerView getRoot() {
        return this.rootView;
    }

    public static PopWindowInventoryRangeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static PopWindowInventoryRangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so inflate returns the new root instead of the parent.
        View root = inflater.inflate(R.layout.pop_window_inventory_range, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopWindowInventoryRangeBinding bind(View rootView2) {
        // A null root yields NullPointerException naming rootView; otherwise the cast throws
        // ClassCastException if the root is another view type.
        if (rootView2 != null) {
            MaxHeightRecyclerView maxHeightRecyclerView = (MaxHeightRecyclerView) rootView2;
            return new PopWindowInventoryRangeBinding(maxHeightRecyclerView, maxHeightRecyclerView);
        }
        throw new NullPointerException("rootView");
    }
}
