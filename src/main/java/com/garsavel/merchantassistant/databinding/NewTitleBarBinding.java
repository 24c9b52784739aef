/*
 * Holds typed references to the title bar layout's root ConstraintLayout and its five child views:
 * a search image, back and right image buttons, a right-hand text and a title text. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or call bind
 * directly on a view tree that already exists. bind resolves each child by id in a fixed order and
 * builds the object only when all five are present, so every public field is non-null once an
 * instance exists.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class NewTitleBarBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView imgSearch;
    public final ImageButton ivBack;
    public final ImageButton ivRight;
    public final TextView tvRightTx;
    public final TextView tvTitle;

    private NewTitleBarBinding(ConstraintLayout rootView, ImageView imgSearch, ImageButton ivBack, ImageButton ivRight, TextView tvRightTx, TextView tvTitle) {
        this.rootView = rootView;
        this.imgSearch = imgSearch;
        this.ivBack = ivBack;
        this.ivRight = ivRight;
        this.tvRightTx = tvRightTx;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that was passed to bind, which is the root of the inflated
        // layout.
        return this.rootView;
    }

    public static NewTitleBarBinding inflate(LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root is inflated without parent layout params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static NewTitleBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent so its layout params are computed, but always with attach
        // false; attaching is done by hand afterwards so bind receives the inflated root rather
        // than the parent.
        View root = inflater.inflate(R.layout.new_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NewTitleBarBinding bind(View rootView) {
        // i follows the id being checked; when a lookup returns null the chain falls through with
        // i still naming that id, e.g. a missing iv_right leaves i = R.id.iv_right for the error
        // message.
        int i = R.id.img_search;
        ImageView imgSearch = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_search);
        if (imgSearch != null) {
            i = R.id.iv_back;
            ImageButton ivBack = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.iv_back);
            if (ivBack != null) {
                i = R.id.iv_right;
                ImageButton ivRight = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.iv_right);
                if (ivRight != null) {
                    i = R.id.tv_right_tx;
                    TextView tvRightTx = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_right_tx);
                    if (tvRightTx != null) {
                        i = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                        if (tvTitle != null) {
                            // The cast assumes the layout's root is a ConstraintLayout; any other
                            // type throws ClassCastException.
                            return new NewTitleBarBinding((ConstraintLayout) rootView, imgSearch, ivBack, ivRight, tvRightTx, tvTitle);
                        }
                    }
                }
            }
        }
        // Reached on the first missing child; the resource name of i, in package:type/entry form,
        // makes the failing id readable instead of a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
