/*
 * Binds a popup layout consisting of a ConstraintLayout root and one TextView with id tv. inflate
 * goes through bind, which returns a binding only when tv is found.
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

public final class PopupWindowCustidBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Shares the id tv with PopupWindowNoticeBinding; each lookup is scoped to its own root, so
     * the two do not clash.
     */
    public final TextView tv;

    private PopupWindowCustidBinding(ConstraintLayout rootView2, TextView tv2) {
        this.rootView = rootView2;
        this.tv = tv2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PopupWindowCustidBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static PopupWindowCustidBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params; attaching is a separate step.
        View root = inflater.inflate(R.layout.popup_window_custid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupWindowCustidBinding bind(View rootView2) {
        // There is only one child, so the error path names R.id.tv directly rather than tracking
        // an id.
        TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv);
        if (tv2 != null) {
            return new PopupWindowCustidBinding((ConstraintLayout) rootView2, tv2);
        }
        // Fails with the resource name of tv when the layout lacks it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.tv)));
    }
}
