/*
 * Wraps a layout whose root view is itself the search EditText, so the binding holds that one
 * widget under two fields and needs no child lookups; inflate builds the view and bind wraps an
 * existing one.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutSearchTitleBinding implements ViewBinding {
    private final EditText rootView;

    public final EditText edSearch;

    private LayoutSearchTitleBinding(EditText rootView, EditText edSearch) {
        this.rootView = rootView;
        this.edSearch = edSearch;
    }

    @Override
    public EditText getRoot() {
        return rootView;
    }

    public static LayoutSearchTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutSearchTitleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the inflated EditText rather than the parent,
        // while the parent still supplies layout params; addView then attaches it when asked,
        // which fails if parent is null.
        View root = inflater.inflate(R.layout.layout_search_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutSearchTitleBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        EditText edSearch = (EditText) rootView;

        return new LayoutSearchTitleBinding((EditText) rootView, edSearch);
    }
}
