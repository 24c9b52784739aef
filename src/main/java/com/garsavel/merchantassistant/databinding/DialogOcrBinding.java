/*
 * Binds the dialog_ocr layout. bind resolves nine named children and holds them with the root in
 * final fields: a close ImageButton, three LinearLayouts, a ConstraintLayout, an ImageView and
 * three TextViews. Both inflate overloads end in bind, and the private constructor is reached only
 * through it. The root is kept as a plain View, so bind performs no cast on it, and getRoot
 * returns it with that type.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogOcrBinding implements ViewBinding {
    public final ImageButton btnClose;
    public final LinearLayout btnLast;
    public final LinearLayout btnOCRRecharge;
    public final LinearLayout btnPicture;
    public final ConstraintLayout btnTakePhoto;
    public final ImageView imageView;
    private final View rootView;
    /**
     * Bound from the some_id ID, and the field keeps that name as it stands.
     */
    public final TextView someId;
    public final TextView tvOCRCount;
    public final TextView tvTakePhoto;

    private DialogOcrBinding(View view, ImageButton imageButton, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = view;
        this.btnClose = imageButton;
        this.btnLast = linearLayout;
        this.btnOCRRecharge = linearLayout2;
        this.btnPicture = linearLayout3;
        this.btnTakePhoto = constraintLayout;
        this.imageView = imageView;
        this.someId = textView;
        this.tvOCRCount = textView2;
        this.tvTakePhoto = textView3;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static DialogOcrBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null because addView is called on it. Otherwise the
     * parent only lends layout parameters to the inflation.
     */
    public static DialogOcrBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_ocr, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup overwrites i just before it runs, so when a check fails i already holds that ID
     * and the single throw at the end reports it. For example, if btnPicture is absent, the three
     * earlier checks pass and the message names btnPicture. The checks are nested, so the
     * constructor runs only when all nine children were found.
     */
    public static DialogOcrBinding bind(View view) {
        int i = R.ViewIds.btnClose;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
        if (imageButton != null) {
            i = R.ViewIds.btnLast;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.ViewIds.btnOCRRecharge;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout2 != null) {
                    i = R.ViewIds.btnPicture;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout3 != null) {
                        i = R.ViewIds.btnTakePhoto;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (constraintLayout != null) {
                            i = R.ViewIds.imageView;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView != null) {
                                i = R.ViewIds.some_id;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView != null) {
                                    i = R.ViewIds.tvOCRCount;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView2 != null) {
                                        i = R.ViewIds.tvTakePhoto;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView3 != null) {
                                            // Argument order must match the constructor's
                                            // parameter list. Several parameters share a type,
                                            // three LinearLayouts and three TextViews, so a swap
                                            // would still compile but put a view in the wrong
                                            // field.
                                            return new DialogOcrBinding(view, imageButton, linearLayout, linearLayout2, linearLayout3, constraintLayout, imageView, textView, textView2, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID in i into its resource name for the exception
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
