/*
 * Binds the chart-search panel: a LinearLayout root holding a search button and a GridLayout of
 * conditions. bind looks each up by id below the root and throws, naming the id, if either is
 * missing; inflate creates the layout and passes its root to bind.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.gridlayout.widget.GridLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutTabletChartSearchBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnSearch;

    public final GridLayout glConditions;

    private LayoutTabletChartSearchBinding(LinearLayout rootView,
            Button btnSearch, GridLayout glConditions) {
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.glConditions = glConditions;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutTabletChartSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutTabletChartSearchBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the panel root; attaching, when
        // requested, is done after with addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_tablet_chart_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutTabletChartSearchBinding bind(View rootView) {
        int id;
        // Checks run in order btn_search then gl_conditions, so if both are missing only
        // btn_search is named.
        missingId: {
            id = R.ViewIds.btn_search;
            Button btnSearch = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.ViewIds.gl_conditions;
            GridLayout glConditions = (GridLayout) ViewBindings.findChildViewById(rootView, id);
            if (glConditions == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a root of another type fails
            // with ClassCastException at this point.
            return new LayoutTabletChartSearchBinding((LinearLayout) rootView, btnSearch,
                    glConditions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
