/*
 * Binds a notice popup layout: a ConstraintLayout root holding a single TextView with id tv.
 * Callers inflate through either overload or call bind on an existing view, and bind builds the
 * binding only when tv is present.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class PopupWindowNoticeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The only child, looked up by R.id.tv within this root.
     */
    public final TextView tv;

    private PopupWindowNoticeBinding(ConstraintLayout rootView2, TextView tv2) {
        this.rootView = rootView2;
        this.tv = tv2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PopupWindowNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static PopupWindowNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params; attach stays false so the root is returned.
        View root = inflater.inflate(R.layout.popup_window_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupWindowNoticeBinding bind(View rootView2) {
        // A single lookup, so no id tracker is needed; the error below names R.id.tv.
        TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv);
        if (tv2 != null) {
            // The cast assumes a ConstraintLayout root.
            return new PopupWindowNoticeBinding((ConstraintLayout) rootView2, tv2);
        }
        // Thrown with tv's resource name when the layout has no such child.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.tv)));
    }
}
