/*
 * Binds the aty_info_collection_list layout: a RecyclerView, an included title bar exposed as a
 * nested TitleBar1Binding, and a description text view. inflate builds the tree, and bind resolves
 * the three children in order, stopping with a NullPointerException at the first missing one.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class AtyInfoCollectionListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    /**
     * Wraps the included view found under the top ID.
     */
    public final TitleBar1Binding top;

    public final TextView tvTitleDesc;

    private AtyInfoCollectionListBinding(ConstraintLayout rootView, RecyclerView recyclerView,
            TitleBar1Binding top, TextView tvTitleDesc) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.top = top;
        this.tvTitleDesc = tvTitleDesc;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AtyInfoCollectionListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AtyInfoCollectionListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated without attaching, so bind always gets the layout root. addView
        // then attaches it when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.aty_info_collection_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AtyInfoCollectionListBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.top;
            // Checked as a plain View before wrapping, so a missing include is reported under the
            // top ID.
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }
            TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

            id = R.id.tv_title_desc;
            TextView tvTitleDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDesc == null) {
                break missingId;
            }

            // All three fields are non-null here.
            return new AtyInfoCollectionListBinding((ConstraintLayout) rootView, recyclerView,
                    binding_top, tvTitleDesc);
        }
        // Example: if recycler_view is missing, the first check breaks at once, id is
        // R.id.recycler_view, and top and tv_title_desc are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
