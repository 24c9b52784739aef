/*
 * Binds the adapter_pic_select_item layout: a ConstraintLayout root with two required ImageViews,
 * ivDelete and ivPictureSelect. inflate creates the view and passes it to bind. bind looks up both
 * children in that order and either builds the holder or throws naming the first one missing. The
 * root is not exposed as a named field, only through getRoot.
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

public final class AdapterPicSelectItemBinding implements ViewBinding {

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivPictureSelect;

    @NonNull
    private final ConstraintLayout rootView;

    private AdapterPicSelectItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
            @NonNull ImageView ivPictureSelect) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivPictureSelect = ivPictureSelect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPicSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build the root's layout params from, and
        // the root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPicSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_pic_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPicSelectItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup records its id and falls out of the block to the shared throw;
        // ivDelete is checked first, so if both are absent the message names it.
        missingId: {
            ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, ViewIds.ivDelete);
            if (ivDelete == null) {
                id = ViewIds.ivDelete;
            } else {
                ImageView ivPictureSelect = (ImageView) ViewBindings.findChildViewById(rootView, ViewIds.ivPictureSelect);
                if (ivPictureSelect == null) {
                    id = ViewIds.ivPictureSelect;
                } else {
                    // The root is cast only here, after both children are found, so a wrong root
                    // type is reported only when no child is missing.
                    return new AdapterPicSelectItemBinding((ConstraintLayout) rootView, ivDelete,
                            ivPictureSelect);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
