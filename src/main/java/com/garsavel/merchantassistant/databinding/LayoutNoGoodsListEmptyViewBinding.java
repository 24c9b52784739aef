/*
 * Binds the layout_no_goods_list_empty_view layout to final fields: a ConstraintLayout root
 * holding the iv_view1 image and the tv_no_list text. inflate inflates it detached and calls bind.
 * bind casts the root, looks up both children and throws a NullPointerException naming the first
 * absent id.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutNoGoodsListEmptyViewBinding implements ViewBinding {
    
    private final ConstraintLayout rootView;

    /**
     * The root itself, cast in bind, so cl and getRoot() are one object.
     */
    public final ConstraintLayout cl;

    public final ImageView ivView1;

    public final TextView tvNoList;

    private LayoutNoGoodsListEmptyViewBinding(
            ConstraintLayout rootView, ConstraintLayout cl, ImageView ivView1, TextView tvNoList) {
        this.rootView = rootView;
        this.cl = cl;
        this.ivView1 = ivView1;
        this.tvNoList = tvNoList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    
    public static LayoutNoGoodsListEmptyViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    public static LayoutNoGoodsListEmptyViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the returned view the layout root; attaching below needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_no_goods_list_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public static LayoutNoGoodsListEmptyViewBinding bind(View rootView) {
        // On a break, id holds the view that was not found
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another type fails with
            // ClassCastException first.
            ConstraintLayout cl = (ConstraintLayout) rootView;

            id = R.id.iv_view1;
            ImageView ivView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivView1 == null) {
                break missingId;
            }

            id = R.id.tv_no_list;
            TextView tvNoList = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoList == null) {
                break missingId;
            }

            return new LayoutNoGoodsListEmptyViewBinding((ConstraintLayout) rootView, cl, ivView1, tvNoList);
        }
        // Example: if iv_view1 exists but tv_no_list does not, id holds R.id.tv_no_list and the
        // message ends with id/tv_no_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
