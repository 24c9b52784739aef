/*
 * Binds a title bar with a back button, a title, a more icon, an anchor view and an embedded
 * weight-operation section. bind finds each child by id in a fixed order, wraps the embedded
 * section in its own binding, and throws naming the first id not found; inflate creates the layout
 * and passes its root to bind. The root field and getRoot return the same RelativeLayout.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutTitleBarMoreBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final View anchor;

    public final ImageButton imgBack;

    public final ImageView imgMore;

    /**
     * Binding for the included section, built by that class's own bind from the view found under
     * layoutOrderDetailWeightOp.
     */
    public final LayoutOrderDetailWeightOpBinding layoutOrderDetailWeightOp;

    public final RelativeLayout root;

    public final TextView tvTitle;

    private LayoutTitleBarMoreBinding(RelativeLayout rootView, View anchor,
            ImageButton imgBack, ImageView imgMore,
            LayoutOrderDetailWeightOpBinding layoutOrderDetailWeightOp,
            RelativeLayout root, TextView tvTitle) {
        this.rootView = rootView;
        this.anchor = anchor;
        this.imgBack = imgBack;
        this.imgMore = imgMore;
        this.layoutOrderDetailWeightOp = layoutOrderDetailWeightOp;
        this.root = root;
        this.tvTitle = tvTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static LayoutTitleBarMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutTitleBarMoreBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the title bar root; attaching happens after via
        // addView and throws if parent is null.
        View root = inflater.inflate(R.layout.layout_title_bar_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutTitleBarMoreBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.ViewIds.anchor;
            View anchor = ViewBindings.findChildViewById(rootView, id);
            if (anchor == null) {
                break missingId;
            }

            id = R.ViewIds.img_back;
            ImageButton imgBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.ViewIds.img_more;
            ImageView imgMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgMore == null) {
                break missingId;
            }

            // The included section is first found as a plain View and checked for null here, so
            // its absence is reported by this id before the nested bind runs.
            id = R.ViewIds.layoutOrderDetailWeightOp;
            View layoutOrderDetailWeightOp = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrderDetailWeightOp == null) {
                break missingId;
            }
            // Any exception from the nested bind is not caught by this block and passes straight
            // to the caller.
            LayoutOrderDetailWeightOpBinding binding_layoutOrderDetailWeightOp = LayoutOrderDetailWeightOpBinding.bind(layoutOrderDetailWeightOp);

            // root is the bar itself cast, not a lookup, so it cannot trigger the missing-id path.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.ViewIds.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutTitleBarMoreBinding((RelativeLayout) rootView, anchor, imgBack, imgMore,
                    binding_layoutOrderDetailWeightOp, root, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
