/*
 * Holds typed references to the item_chart_detail layout: a LinearLayout root and its TextView tv.
 * Both inflate overloads inflate without attaching, add the view to the parent if asked, then call
 * bind. bind looks the child up by ID and throws a NullPointerException naming any missing ID.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemChartDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tv;

    private ItemChartDetailBinding(@NonNull LinearLayout rootView,
                                   @NonNull TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChartDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so no parent layout parameters are applied to the inflated root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChartDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root, which bind needs. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_chart_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChartDetailBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets the lookup break out to one shared error path, with id holding
        // the ID that failed so the message can name it.
        missingId:
        {
            id = R.id.tv;
            TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ItemChartDetailBinding((LinearLayout) rootView, tv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
