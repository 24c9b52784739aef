/*
 * Binds the dialog_new_top_view layout: inflate expands it and passes the result to bind. bind
 * looks up the close ImageView and the title TextView by ID and keeps them, with the
 * RelativeLayout root, in final fields.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogNewTopViewBinding implements ViewBinding {
    public final ImageView imgClose;
    private final RelativeLayout rootView;
    public final TextView tvTitle;

    private DialogNewTopViewBinding(RelativeLayout relativeLayout, ImageView imageView, TextView textView) {
        this.rootView = relativeLayout;
        this.imgClose = imageView;
        this.tvTitle = textView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static DialogNewTopViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false and then added by hand when z is true,
     * so z true needs a non-null viewGroup. With z false the parent only supplies layout
     * parameters.
     */
    public static DialogNewTopViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_new_top_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The root must be a RelativeLayout or the cast throws. Only i reaches the throw, so it is set
     * to the ID that failed. For example, img_close found but tv_title absent reports tv_title.
     */
    public static DialogNewTopViewBinding bind(View view) {
        int i = R.ViewIds.img_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            int i2 = R.ViewIds.tv_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
            if (textView != null) {
                return new DialogNewTopViewBinding((RelativeLayout) view, imageView, textView);
            }
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
