/*
 * Wraps the inflated layout that holds a single image view, and keeps references to its
 * ConstraintLayout root and that image. Both inflate overloads inflate the same layout and end in
 * bind. Callers that already have the root view can call bind directly. bind finds the child by id
 * and returns a binding whose final fields stay fixed. If the image is absent, bind throws
 * instead.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpGoodDetailImgBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivImg;

    private AdpGoodDetailImgBinding(ConstraintLayout rootView, ImageView ivImg) {
        this.rootView = rootView;
        this.ivImg = ivImg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AdpGoodDetailImgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdpGoodDetailImgBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching happens separately below, so calling with attachToParent true and a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.adp_good_detail_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdpGoodDetailImgBinding bind(View rootView) {
        // On the first required view that is missing, its resource name is reported.
        int id;
        missingId: {
            id = R.id.iv_img;
            ImageView ivImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_img);
            if (ivImg == null) {
                break missingId;
            }

            return new AdpGoodDetailImgBinding((ConstraintLayout) rootView, ivImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
