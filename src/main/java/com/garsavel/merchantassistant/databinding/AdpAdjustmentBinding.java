/*
 * Binds the adp_adjustment layout: a ConstraintLayout root with a required TextView and a required
 * plain View. inflate creates the view and passes it to bind. bind finds tv_text then v_v1 and
 * builds the holder, or throws naming the first id it could not find.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.R.ViewIds;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpAdjustmentBinding implements ViewBinding {

    @NonNull
    public final TextView tvText;

    @NonNull
    public final View vV1;

    @NonNull
    private final ConstraintLayout rootView;

    private AdpAdjustmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvText,
            @NonNull View vV1) {
        this.rootView = rootView;
        this.tvText = tvText;
        this.vV1 = vV1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdpAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdpAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching happens in the branch below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.adp_adjustment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdpAdjustmentBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup sets id and leaves the block for the shared throw; tv_text is checked
        // first, so it is named when both are absent.
        missingId: {
            TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_text);
            if (tvText == null) {
                id = ViewIds.tv_text;
            } else {
                // No cast here, so any view type with this id satisfies the binding.
                View vV1 = ViewBindings.findChildViewById(rootView, ViewIds.v_v1);
                if (vV1 == null) {
                    id = ViewIds.v_v1;
                } else {
                    return new AdpAdjustmentBinding((ConstraintLayout) rootView, tvText, vV1);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
