/*
 * Holds the views of the dialog_cart_sort layout: two LinearLayout rows, two SwitchButton toggles
 * and five TextViews under a LinearLayout root. inflate creates the tree and hands it to bind,
 * which searches for the nine views in declaration order. bind throws a NullPointerException
 * naming the first id with no matching view, and builds the binding only when all are found.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogCartSortBinding implements ViewBinding {
    /**
     * The root LinearLayout itself. It is not searched for by id, only cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llFilterNumZero;

    @NonNull
    public final LinearLayout llFilterZero;

    /**
     * SwitchButton comes from an external switch library. bind casts the found view to it, so the
     * layout must use that class under sb_filter and sb_filter_num.
     */
    @NonNull
    public final SwitchButton sbFilter;

    @NonNull
    public final SwitchButton sbFilterNum;

    @NonNull
    public final TextView tvAsc;

    @NonNull
    public final TextView tvAverageDec;

    @NonNull
    public final TextView tvCreateTimeDec;

    @NonNull
    public final TextView tvDefault;

    @NonNull
    public final TextView tvDesc;

    /**
     * Private so instances only come from bind, which guarantees every argument is non-null.
     */
    private DialogCartSortBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llFilterNumZero, @NonNull LinearLayout llFilterZero,
            @NonNull SwitchButton sbFilter, @NonNull SwitchButton sbFilterNum,
            @NonNull TextView tvAsc, @NonNull TextView tvAverageDec,
            @NonNull TextView tvCreateTimeDec, @NonNull TextView tvDefault,
            @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.llFilterNumZero = llFilterNumZero;
        this.llFilterZero = llFilterZero;
        this.sbFilter = sbFilter;
        this.sbFilterNum = sbFilterNum;
        this.tvAsc = tvAsc;
        this.tvAverageDec = tvAverageDec;
        this.tvCreateTimeDec = tvCreateTimeDec;
        this.tvDefault = tvDefault;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCartSortBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCartSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only provides layout parameters to inflate. The root is added with
        // addView afterwards, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_cart_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCartSortBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a null from any lookup breaks out with id still holding that view's id,
        // skipping the remaining lookups and the constructor.
        missingId: {
            id = R.id.ll_filter_num_zero;
            LinearLayout llFilterNumZero = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFilterNumZero == null) {
                break missingId;
            }

            id = R.id.ll_filter_zero;
            LinearLayout llFilterZero = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFilterZero == null) {
                break missingId;
            }

            id = R.id.sb_filter;
            SwitchButton sbFilter = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
            if (sbFilter == null) {
                break missingId;
            }

            id = R.id.sb_filter_num;
            SwitchButton sbFilterNum = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
            if (sbFilterNum == null) {
                break missingId;
            }

            id = R.id.tv_asc;
            TextView tvAsc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAsc == null) {
                break missingId;
            }

            id = R.id.tv_average_dec;
            TextView tvAverageDec = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAverageDec == null) {
                break missingId;
            }

            id = R.id.tv_create_time_dec;
            TextView tvCreateTimeDec = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTimeDec == null) {
                break missingId;
            }

            id = R.id.tv_default;
            TextView tvDefault = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDefault == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the top element of dialog_cart_sort is
            // not a LinearLayout. The other arguments must follow the constructor's order.
            return new DialogCartSortBinding((LinearLayout) rootView, llFilterNumZero,
                    llFilterZero, sbFilter, sbFilterNum, tvAsc, tvAverageDec, tvCreateTimeDec,
                    tvDefault, tvDesc);
        }
        // getResourceName gives the full package:type/name of the missing id, and the exception
        // message appends it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
