/*
 * Binds the store list layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind finds the search box, the list and the nested title
 * bar by ID and keeps them in final fields, with getRoot exposing the ConstraintLayout root.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityStoreListBinding implements ViewBinding {
    public final EditText edSearch;
    public final RecyclerView rvList;
    private final ConstraintLayout rootView;
    public final TitleBar1Binding top;

    private ActivityStoreListBinding(ConstraintLayout rootView, EditText edSearch, RecyclerView rvList, TitleBar1Binding top) {
        this.rootView = rootView;
        this.edSearch = edSearch;
        this.rvList = rvList;
        this.top = top;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityStoreListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so it returns the layout's own root rather than
     * parent; the root is then added by hand when attachToParent is set, and bind always receives
     * the layout root.
     */
    public static ActivityStoreListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_store_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run one after another, and each runs only if the one before succeeded. id is
     * reassigned before every lookup, so the exception names the first view that came back null:
     * with ed_search found but rv_list missing, the message names rv_list.
     */
    public static ActivityStoreListBinding bind(View rootView) {
        int id = R.ViewIds.ed_search;
        EditText edSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (edSearch != null) {
            id = R.ViewIds.rv_list;
            RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvList != null) {
                id = R.ViewIds.top;
                View top = ViewBindings.findChildViewById(rootView, id);
                if (top != null) {
                    TitleBar1Binding topBinding = TitleBar1Binding.bind(top);
                    return new ActivityStoreListBinding((ConstraintLayout) rootView, edSearch, rvList, topBinding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
