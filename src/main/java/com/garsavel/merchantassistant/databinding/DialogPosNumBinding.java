/*
 * Binds the dialog_pos_num layout. bind checks thirteen child IDs in a fixed nested order, wraps
 * the included bottom block as a DialogDownButton2Binding, and casts the rest to LinearLayout,
 * TextView or EditText. It then builds the holder with the LinearLayout root. Both inflate
 * overloads end in bind, which is the only route to the private constructor.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogPosNumBinding implements ViewBinding {
    public final DialogDownButton2Binding bottom;
    public final LinearLayout linPrice;
    public final LinearLayout linTotalPrice;
    private final LinearLayout rootView;
    /**
     * The field textView6 holds the view found under R.ViewIds.textView6, which the constructor
     * receives as its parameter named textView. The parameter named textView6 is stored in tvSize
     * instead.
     */
    public final TextView textView6;
    public final TextView tvDiscount;
    public final TextView tvName;
    /**
     * tvNum, tvPrice and tvTotalPrice are EditText, so code can read text typed into them. The
     * other tv-prefixed fields are plain TextView.
     */
    public final EditText tvNum;
    public final TextView tvOriginalPrice;
    public final EditText tvPrice;
    public final TextView tvShopGuide;
    public final TextView tvSize;
    public final EditText tvTotalPrice;
    public final TextView tvUnit;

    /**
     * Parameters are positional and many share a type: seven TextViews, three EditTexts and three
     * LinearLayouts including the root. Reordering them would still compile but bind views to the
     * wrong fields, so bind's argument list must follow this order.
     */
    private DialogPosNumBinding(LinearLayout linearLayout, DialogDownButton2Binding dialogDownButton2Binding, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, TextView textView2, TextView textView3, EditText editText, TextView textView4, EditText editText2, TextView textView5, TextView textView6, EditText editText3, TextView textView7) {
        this.rootView = linearLayout;
        this.bottom = dialogDownButton2Binding;
        this.linPrice = linearLayout2;
        this.linTotalPrice = linearLayout3;
        this.textView6 = textView;
        this.tvDiscount = textView2;
        this.tvName = textView3;
        this.tvNum = editText;
        this.tvOriginalPrice = textView4;
        this.tvPrice = editText2;
        this.tvShopGuide = textView5;
        this.tvSize = textView6;
        this.tvTotalPrice = editText3;
        this.tvUnit = textView7;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogPosNumBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true the view is added to viewGroup by hand, so that parent must be non-null. With z
     * false it only supplies layout parameters during inflation.
     */
    public static DialogPosNumBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_pos_num, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Every lookup first writes its ID to i, so the single throw reports the first absent child.
     * For example, if everything up to tv_shop_guide is present but tv_size is absent, the message
     * names tv_size. The nested DialogDownButton2Binding.bind runs as soon as the bottom view is
     * found, before any other child is checked.
     */
    public static DialogPosNumBinding bind(View view) {
        int i = R.ViewIds.bottom;
        View bottomView = ViewBindings.findChildViewById(view, i);
        if (bottomView != null) {
            DialogDownButton2Binding bind = DialogDownButton2Binding.bind(bottomView);
            i = R.ViewIds.lin_price;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.ViewIds.lin_total_price;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout2 != null) {
                    i = R.ViewIds.textView6;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.ViewIds.tvDiscount;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = R.ViewIds.tvName;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = R.ViewIds.tvNum;
                                EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                                if (editText != null) {
                                    i = R.ViewIds.tvOriginalPrice;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView4 != null) {
                                        i = R.ViewIds.tvPrice;
                                        EditText editText2 = (EditText) ViewBindings.findChildViewById(view, i);
                                        if (editText2 != null) {
                                            i = R.ViewIds.tv_shop_guide;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView5 != null) {
                                                i = R.ViewIds.tv_size;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView6 != null) {
                                                    i = R.ViewIds.tvTotalPrice;
                                                    EditText editText3 = (EditText) ViewBindings.findChildViewById(view, i);
                                                    if (editText3 != null) {
                                                        i = R.ViewIds.tvUnit;
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView7 != null) {
                                                            // The root is cast only here, after all thirteen
                                                            // lookups succeed. A wrong root type therefore shows
                                                            // up as ClassCastException rather than as the
                                                            // not-found NullPointerException.
                                                            return new DialogPosNumBinding((LinearLayout) view, bind, linearLayout, linearLayout2, textView, textView2, textView3, editText, textView4, editText2, textView5, textView6, editText3, textView7);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the ID left in i into its resource name for the exception
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
