/*
 * Binds a popup whose LinearLayout root contains a second LinearLayout, llContent. Both inflate
 * overloads end in bind, which looks up llContent and throws if it is absent. As a result,
 * llContent is always non-null on a returned binding.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class PopupWindowMoreBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * An inner LinearLayout, a separate view from rootView.
     */
    public final LinearLayout llContent;

    private PopupWindowMoreBinding(LinearLayout rootView2, LinearLayout llContent2) {
        this.rootView = rootView2;
        this.llContent = llContent2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PopupWindowMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static PopupWindowMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the returned view as this layout's root rather than the parent.
        View root = inflater.inflate(R.layout.popup_window_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupWindowMoreBinding bind(View rootView2) {
        // Both the root and the child are cast to LinearLayout; a different type in the layout
        // throws ClassCastException.
        LinearLayout llContent2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.llContent);
        if (llContent2 != null) {
            return new PopupWindowMoreBinding((LinearLayout) rootView2, llContent2);
        }
        // Names llContent when it cannot be found under the root.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.llContent)));
    }
}
