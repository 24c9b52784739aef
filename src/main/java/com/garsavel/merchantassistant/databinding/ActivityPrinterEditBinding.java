/*
 * Declares the abstract data-binding holder for R.layout.activity_printer_edit. Its public final
 * fields reference the toolbar text views, the four move arrows, the direction panel, the scroll
 * view, the TemplateView and the LabelLinearLayout. Every static inflate and bind overload funnels
 * into ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, then casts the
 * library result to this type. A concrete subclass, such as ActivityPrinterEditBindingImpl, fills
 * the fields by calling the constructor with the views it collected.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.module.function.label.LabelLinearLayout;
import com.garsavel.merchantassistant.module.function.label.TemplateView;
import com.garsavel.merchantassistant.ui.view.TemplateScrollView;

public abstract class ActivityPrinterEditBinding extends ViewDataBinding {
    public final TextView centerView;
    public final ImageView imgMoveDown;
    public final ImageView imgMoveLeft;
    public final ImageView imgMoveRight;
    public final ImageView imgMoveUp;
    public final TextView linCopy;
    public final TextView linDelete;
    public final LabelLinearLayout linEdit;
    public final TextView linMove;
    public final TextView linProperty;
    public final TextView linRotate;
    public final LinearLayout llIndex;
    public final RelativeLayout rlDirection;
    public final TemplateScrollView scrollView;
    public final TemplateView templateView;
    public final TextView tvAdd;
    public final TextView tvHeight;
    public final TextView tvLabelArea;
    public final TextView tvLabelHeight;
    public final TextView tvPreview;
    public final TextView tvQuit;
    public final TextView tvSave;
    public final TextView tvWidth;
    public final TextView tvX;
    public final TextView tvY;

    /**
     * Takes the binding component, the root view and a count that go to ViewDataBinding unchanged,
     * followed by the views in a fixed order. A subclass must pass the views in exactly this
     * order: many share the TextView or ImageView type, so a swap would still compile but wire the
     * wrong widget to a field.
     */
    public ActivityPrinterEditBinding(Object obj, View view, int i, TextView textView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView2, TextView textView3, LabelLinearLayout labelLinearLayout, TextView textView4, TextView textView5, TextView textView6, LinearLayout linearLayout, RelativeLayout relativeLayout, TemplateScrollView templateScrollView, TemplateView templateView2, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16) {
        super(obj, view, i);
        this.centerView = textView;
        this.imgMoveDown = imageView;
        this.imgMoveLeft = imageView2;
        this.imgMoveRight = imageView3;
        this.imgMoveUp = imageView4;
        this.linCopy = textView2;
        this.linDelete = textView3;
        this.linEdit = labelLinearLayout;
        this.linMove = textView4;
        this.linProperty = textView5;
        this.linRotate = textView6;
        this.llIndex = linearLayout;
        this.rlDirection = relativeLayout;
        this.scrollView = templateScrollView;
        this.templateView = templateView2;
        this.tvAdd = textView7;
        this.tvHeight = textView8;
        this.tvLabelArea = textView9;
        this.tvLabelHeight = textView10;
        this.tvPreview = textView11;
        this.tvQuit = textView12;
        this.tvSave = textView13;
        this.tvWidth = textView14;
        this.tvX = textView15;
        this.tvY = textView16;
    }

    /**
     * Passes no parent and no binding component, so the result is not attached to anything.
     */
    public static ActivityPrinterEditBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    /**
     * Forwards with a null binding component. Attaching to viewGroup when z is true is left to the
     * library.
     */
    public static ActivityPrinterEditBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, null);
    }

    /**
     * Variant for callers that supply their own binding component. The library expects obj to be a
     * DataBindingComponent or null.
     */
    @Deprecated
    public static ActivityPrinterEditBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ActivityPrinterEditBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_printer_edit, viewGroup, z, obj);
    }

    @Deprecated
    public static ActivityPrinterEditBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ActivityPrinterEditBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_printer_edit, null, false, obj);
    }

    /**
     * Binds an already inflated view instead of inflating one. The view must come from
     * R.layout.activity_printer_edit, because that layout id is what the library uses to pick the
     * binding.
     */
    public static ActivityPrinterEditBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ActivityPrinterEditBinding bind(View view, Object obj) {
        return (ActivityPrinterEditBinding) ViewDataBinding.bind(obj, view, R.layout.activity_printer_edit);
    }
}
