/*
 * Holds the preview screen's image view, its root LinearLayout and the nested title bar binding
 * for the included layout with id top. bind checks imgView first and then top. inflate hands its
 * result to bind after optionally attaching it to the parent.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityPrinterPreviewBinding implements ViewBinding {
    public final ImageView imgView;
    public final LinearLayout llIndex;
    private final LinearLayout rootView;
    public final TitleBar1Binding top;

    private ActivityPrinterPreviewBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, TitleBar1Binding titleBar1Binding) {
        this.rootView = linearLayout;
        this.imgView = imageView;
        this.llIndex = linearLayout2;
        this.top = titleBar1Binding;
    }

    public static ActivityPrinterPreviewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached and adds the view to viewGroup only when z is true. A null viewGroup with
     * z true fails at addView.
     */
    public static ActivityPrinterPreviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_printer_preview, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityPrinterPreviewBinding bind(View view) {
        int i = R.id.imgView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            // The root is reused: the same LinearLayout object becomes both rootView and llIndex.
            LinearLayout linearLayout = (LinearLayout) view;
            int i2 = R.id.top;
            View findViewById = ViewBindings.findChildViewById(view, i2);
            if (findViewById != null) {
                // The included title bar is bound by calling TitleBar1Binding.bind on the child
                // view found under top.
                return new ActivityPrinterPreviewBinding(linearLayout, imageView, linearLayout, TitleBar1Binding.bind(findViewById));
            }
            // Switching i to the top id makes the throw name the view that was actually missing
            // rather than imgView.
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
