/*
 * Binds the activity_report_detail layout, whose root must be a LinearLayout, to fields for its
 * title bar and RecyclerView. Inflation always ends in bind. bind checks layout_title first and rv
 * second, and wraps the title view in a TitleBar1Binding. If either lookup returns null, it throws
 * with that id's resource name.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityReportDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar1Binding layoutTitle;

    @NonNull
    public final RecyclerView rv;

    private ActivityReportDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TitleBar1Binding layoutTitle, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_report_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportDetailBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing required view.
        int id;
        missingId: {
            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            TitleBar1Binding binding_layoutTitle = TitleBar1Binding.bind(layoutTitle);

            id = R.id.rv;
            RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a LinearLayout, even
            // when both children were found.
            return new ActivityReportDetailBinding((LinearLayout) rootView, binding_layoutTitle,
                    rv);
        }
        // id still holds whichever lookup failed, so the message names layout_title or rv to
        // match.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
