/*
 * Binds the adapter_pic_add_item layout: a ConstraintLayout root holding one required ImageView.
 * inflate creates the view and passes it to bind. bind reuses the cast root as clPictureAdd and
 * looks up ivPictureAdd, throwing if it is absent. clPictureAdd and getRoot therefore return the
 * same object.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.R.ViewIds;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdapterPicAddItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout clPictureAdd;

    @NonNull
    public final ImageView ivPictureAdd;

    @NonNull
    private final ConstraintLayout rootView;

    private AdapterPicAddItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clPictureAdd, @NonNull ImageView ivPictureAdd) {
        this.rootView = rootView;
        this.clPictureAdd = clPictureAdd;
        this.ivPictureAdd = ivPictureAdd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPicAddItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPicAddItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterward gives the root layout params from
        // parent while keeping the attach step explicit; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.adapter_pic_add_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPicAddItemBinding bind(@NonNull View rootView) {
        // The cast happens before the lookup, so a root of another type fails with
        // ClassCastException rather than a missing-view error.
        ConstraintLayout clPictureAdd = (ConstraintLayout) rootView;

        ImageView ivPictureAdd = (ImageView) ViewBindings.findChildViewById(rootView, ViewIds.ivPictureAdd);
        if (ivPictureAdd == null) {
            // With a single required child there is no labeled block; the error names the id by
            // its resource name.
            String missingId = rootView.getResources().getResourceName(ViewIds.ivPictureAdd);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            return new AdapterPicAddItemBinding((ConstraintLayout) rootView, clPictureAdd, ivPictureAdd);
        }
    }
}
