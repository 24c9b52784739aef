/*
 * Binds a title bar with a back button, a centre title and a right-hand text. bind looks up the
 * three children by id in order and either returns the binding or throws naming the first id it
 * could not find; inflate creates the layout and sends its root to bind. root and getRoot both
 * give the same RelativeLayout.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutTitleBarThreeBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageButton imgBack;

    public final RelativeLayout root;

    public final TextView tvRight;

    public final TextView tvTitle;

    private LayoutTitleBarThreeBinding(RelativeLayout rootView,
            ImageButton imgBack, RelativeLayout root, TextView tvRight,
            TextView tvTitle) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.root = root;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static LayoutTitleBarThreeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutTitleBarThreeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the bar root; the caller's attach request is then
        // served by addView, which needs a parent.
        View root = inflater.inflate(R.layout.layout_title_bar_three, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutTitleBarThreeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.ViewIds.img_back;
            ImageButton imgBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            // Cast of the root, taken between lookups; a non-RelativeLayout root throws
            // ClassCastException here, before tv_right is checked.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.ViewIds.tv_right;
            TextView tvRight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.ViewIds.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutTitleBarThreeBinding((RelativeLayout) rootView, imgBack, root, tvRight,
                    tvTitle);
        }
        // Only reached by a break: e.g. if img_back is found but tv_right is not, id still holds
        // tv_right and its name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
