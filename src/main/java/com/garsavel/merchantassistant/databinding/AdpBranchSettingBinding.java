/*
 * Binds the adp_branch_setting layout: a ConstraintLayout root holding an ImageView, two TextViews
 * for code and name, and a plain View. inflate creates the view and passes it to bind. bind casts
 * the root, then looks up image, tv_code, tv_name and view3 in that order, and either builds the
 * holder or throws naming the first one missing. clContent is the root itself, so it and getRoot
 * return the same object.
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

public final class AdpBranchSettingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View view3;

    @NonNull
    private final ConstraintLayout rootView;

    private AdpBranchSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull ImageView image, @NonNull TextView tvCode,
            @NonNull TextView tvName, @NonNull View view3) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.image = image;
        this.tvCode = tvCode;
        this.tvName = tvName;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdpBranchSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdpBranchSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attachToParent true attaches in the branch below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.adp_branch_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdpBranchSettingBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // even when children are missing.
        ConstraintLayout clContent = (ConstraintLayout) rootView;

        // Each lookup throws at once when its view is absent instead of sharing one exit. The
        // first missing id in the order image, tv_code, tv_name, view3 is therefore the one
        // reported.
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, ViewIds.image);
        if (image == null) {
            String missingId = rootView.getResources().getResourceName(ViewIds.image);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            TextView tvCode = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_code);
            if (tvCode == null) {
                String missingId = rootView.getResources().getResourceName(ViewIds.tv_code);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            } else {
                TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_name);
                if (tvName == null) {
                    String missingId = rootView.getResources().getResourceName(ViewIds.tv_name);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                } else {
                    // view3 is not cast, so any view type with this id satisfies the binding.
                    View view3 = ViewBindings.findChildViewById(rootView, ViewIds.view3);
                    if (view3 == null) {
                        String missingId = rootView.getResources().getResourceName(ViewIds.view3);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    } else {
                        // Reached only when all four children exist; rootView is cast again for
                        // the constructor, giving the same object as clContent.
                        return new AdpBranchSettingBinding((ConstraintLayout) rootView, clContent, image,
                                tvCode, tvName, view3);
                    }
                }
            }
        }
    }
}
