/*
 * Binds the dialog_ocr_pay_error layout. bind resolves a close ImageButton and two TextViews under
 * a LinearLayout root and keeps them in final fields. Both inflate overloads end in bind, which is
 * the only path to the private constructor.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogOcrPayErrorBinding implements ViewBinding {
    public final ImageButton btnClose;
    private final LinearLayout rootView;
    public final TextView tvHint;
    public final TextView tvRetry;

    private DialogOcrPayErrorBinding(LinearLayout linearLayout, ImageButton imageButton, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.btnClose = imageButton;
        this.tvHint = textView;
        this.tvRetry = textView2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogOcrPayErrorBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true the inflated view is added to viewGroup, so that parent must then be
     * non-null.
     */
    public static DialogOcrPayErrorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_ocr_pay_error, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks run btnClose, tvHint, tvRetry in that order. A root that is not a LinearLayout fails
     * the cast in the constructor call, even when all three children exist.
     */
    public static DialogOcrPayErrorBinding bind(View view) {
        int i = R.ViewIds.btnClose;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
        if (imageButton != null) {
            int i2 = R.ViewIds.tvHint;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
            if (textView != null) {
                int i3 = R.ViewIds.tvRetry;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i3);
                if (textView2 != null) {
                    return new DialogOcrPayErrorBinding((LinearLayout) view, imageButton, textView, textView2);
                }
                // Only i reaches the throw, so the failing check's ID is copied back into it. For
                // example, tvHint found but tvRetry absent sets i to i3, and the message names
                // tvRetry.
                i = i3;
            } else {
                i = i2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
