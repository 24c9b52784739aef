/*
 * Binds the adp_business_man layout: a ConstraintLayout root holding an ImageView, two TextViews
 * for code and name, and a plain View. inflate creates the view and hands it to bind. bind finds
 * image, tv_code, tv_name and view in that order, and either builds the holder or throws naming
 * the first one missing. llContent is the root itself, so it and getRoot return the same object.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.R.ViewIds;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpBusinessManBinding implements ViewBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout llContent;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View view;

    @NonNull
    private final ConstraintLayout rootView;

    private AdpBusinessManBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
            @NonNull ConstraintLayout llContent, @NonNull TextView tvCode, @NonNull TextView tvName,
            @NonNull View view) {
        this.rootView = rootView;
        this.image = image;
        this.llContent = llContent;
        this.tvCode = tvCode;
        this.tvName = tvName;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdpBusinessManBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdpBusinessManBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params; the attach branch below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.adp_business_man, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdpBusinessManBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup sets id and breaks out to the shared throw, so later children are not
        // looked up and only the first missing one is named.
        missingId: {
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, ViewIds.image);
            if (image == null) {
                id = ViewIds.image;
            } else {
                // The root is cast only after image is found, so a missing image is reported
                // before a wrong root type would be.
                ConstraintLayout llContent = (ConstraintLayout) rootView;

                TextView tvCode = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_code);
                if (tvCode == null) {
                    id = ViewIds.tv_code;
                } else {
                    TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_name);
                    if (tvName == null) {
                        id = ViewIds.tv_name;
                    } else {
                        // Not cast, so any view type with this id is accepted.
                        View view = ViewBindings.findChildViewById(rootView, ViewIds.view);
                        if (view == null) {
                            id = ViewIds.view;
                        } else {
                            return new AdpBusinessManBinding((ConstraintLayout) rootView, image, llContent,
                                    tvCode, tvName, view);
                        }
                    }
                }
            }
        }
        // getResourceName gives the id's package:type/entry form for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
