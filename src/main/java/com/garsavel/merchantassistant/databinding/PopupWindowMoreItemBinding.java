/*
 * Binds one item row of the more popup: a LinearLayout root with a divider view and a title
 * TextView. inflate creates a row and passes its root to bind, which requires both children before
 * constructing the binding. Each inflate call produces a separate view tree and a separate
 * binding.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class PopupWindowMoreItemBinding implements ViewBinding {
    /**
     * A plain View; bind only checks that it exists.
     */
    public final View divider;
    private final LinearLayout rootView;
    public final TextView tvTitle;

    private PopupWindowMoreItemBinding(LinearLayout rootView2, View divider2, TextView tvTitle2) {
        this.rootView = rootView2;
        this.divider = divider2;
        this.tvTitle = tvTitle2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PopupWindowMoreItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static PopupWindowMoreItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given for layout params only, so the row gets them even before it is
        // attached.
        View root = inflater.inflate(R.layout.popup_window_more_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupWindowMoreItemBinding bind(View rootView2) {
        // i starts at divider and switches to tvTitle once the divider is found, so the message
        // names the first missing child.
        int i = R.id.divider;
        View divider2 = ViewBindings.findChildViewById(rootView2, R.id.divider);
        if (divider2 != null) {
            i = R.id.tvTitle;
            TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvTitle);
            if (tvTitle2 != null) {
                return new PopupWindowMoreItemBinding((LinearLayout) rootView2, divider2, tvTitle2);
            }
        }
        // Thrown for a missing divider or title, named through the resource name of i.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
