/*
 * Binds the layout_no_goods_list_empty_view_fresh_weigh layout to final fields, built the same way
 * as the other empty-view binding with the same ids, iv_view1 and tv_no_list, but a different
 * layout resource. inflate inflates it detached and hands the root to bind. bind casts the root,
 * looks up both children and throws a NullPointerException naming the first absent id.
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

public final class LayoutNoGoodsListEmptyViewFreshWeighBinding implements ViewBinding {
    
    private final ConstraintLayout rootView;

    /**
     * Set from the root itself, so cl and getRoot() return the same view.
     */
    public final ConstraintLayout cl;

    public final ImageView ivView1;

    public final TextView tvNoList;

    private LayoutNoGoodsListEmptyViewFreshWeighBinding(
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

    
    public static LayoutNoGoodsListEmptyViewFreshWeighBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    public static LayoutNoGoodsListEmptyViewFreshWeighBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; attaching below
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_no_goods_list_empty_view_fresh_weigh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public static LayoutNoGoodsListEmptyViewFreshWeighBinding bind(View rootView) {
        // On a break, id holds the view that was not found
        int id;
        missingId: {
            // The cast runs before either lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException first.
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

            return new LayoutNoGoodsListEmptyViewFreshWeighBinding((ConstraintLayout) rootView, cl, ivView1, tvNoList);
        }
        // Reached only after a break. getResourceName yields the package:id/entry name of the
        // missing view. For example, the name ends in id/iv_view1 when that image is absent, since
        // it is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
