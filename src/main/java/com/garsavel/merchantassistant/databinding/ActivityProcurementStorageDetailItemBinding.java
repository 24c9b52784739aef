/*
 * Binds the procurement storage detail layout under a LinearLayout root. It holds two
 * ConstraintLayouts, two divider views, the info and title rows, the goods RecyclerView, a nested
 * TitleBar1Binding and eight text views. bind looks up the sixteen children in a fixed order,
 * stops at the first null, and only then builds the instance through the private constructor. The
 * inflate overloads inflate R.layout.activity_procurement_storage_detail_item detached and feed
 * the result to bind. getRoot exposes the root for showing or adding to a parent.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityProcurementStorageDetailItemBinding implements ViewBinding {
    public final ConstraintLayout clBottom;
    public final ConstraintLayout clIndex;
    /**
     * divider and divider2 are typed as plain View, so only View methods apply to them without a
     * cast.
     */
    public final View divider;
    public final View divider2;
    public final LinearLayout llInfo;
    public final LinearLayout llTitle;
    public final RecyclerView rvGoods;
    private final LinearLayout rootView;
    /**
     * title is a nested binding, not a view. Its own fields give access to the title bar's
     * children.
     */
    public final TitleBar1Binding title;
    public final TextView tvBarcode;
    public final TextView tvBePick;
    public final TextView tvBePickValue;
    public final TextView tvDone;
    public final TextView tvHasPicked;
    public final TextView tvHasPickedValue;
    public final TextView tvName;
    public final TextView tvSize;

    /**
     * Private, so an instance exists only after bind has found every view. Arguments must follow
     * this parameter order, because several share the View or TextView type and a swap would
     * compile but misassign fields.
     */
    private ActivityProcurementStorageDetailItemBinding(LinearLayout linearLayout, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, View view, View view2, LinearLayout linearLayout2, LinearLayout linearLayout3, RecyclerView recyclerView, TitleBar1Binding titleBar1Binding, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        this.rootView = linearLayout;
        this.clBottom = constraintLayout;
        this.clIndex = constraintLayout2;
        this.divider = view;
        this.divider2 = view2;
        this.llInfo = linearLayout2;
        this.llTitle = linearLayout3;
        this.rvGoods = recyclerView;
        this.title = titleBar1Binding;
        this.tvBarcode = textView;
        this.tvBePick = textView2;
        this.tvBePickValue = textView3;
        this.tvDone = textView4;
        this.tvHasPicked = textView5;
        this.tvHasPickedValue = textView6;
        this.tvName = textView7;
        this.tvSize = textView8;
    }

    public static ActivityProcurementStorageDetailItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating with attachToRoot false still lets viewGroup supply the root's layout params, and
     * addView then attaches the view only when z is true. When z is true, viewGroup must not be
     * null.
     */
    public static ActivityProcurementStorageDetailItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_procurement_storage_detail_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityProcurementStorageDetailItemBinding bind(View view) {
        // Each step stores the id it is about to look up in i before the lookup. When a check
        // fails, the nested ifs fall through to the throw with i naming that view. For example,
        // with rvGoods missing, the first six lookups pass and the message names R.id.rvGoods.
        int i = R.id.cl_bottom;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            i = R.id.clIndex;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout2 != null) {
                i = R.id.divider;
                View findViewById = ViewBindings.findChildViewById(view, i);
                if (findViewById != null) {
                    i = R.id.divider2;
                    View findViewById2 = ViewBindings.findChildViewById(view, i);
                    if (findViewById2 != null) {
                        i = R.id.llInfo;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            i = R.id.llTitle;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout2 != null) {
                                i = R.id.rvGoods;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                if (recyclerView != null) {
                                    i = R.id.title;
                                    View findViewById3 = ViewBindings.findChildViewById(view, i);
                                    if (findViewById3 != null) {
                                        // The title bar is bound as soon as its view is found,
                                        // before the text views are checked. If a later lookup
                                        // fails, this nested binding is discarded together with
                                        // the other partial results.
                                        TitleBar1Binding bind = TitleBar1Binding.bind(findViewById3);
                                        i = R.id.tvBarcode;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView != null) {
                                            i = R.id.tvBePick;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView2 != null) {
                                                i = R.id.tvBePickValue;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView3 != null) {
                                                    i = R.id.tvDone;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView4 != null) {
                                                        i = R.id.tvHasPicked;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView5 != null) {
                                                            i = R.id.tvHasPickedValue;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView6 != null) {
                                                                i = R.id.tvName;
                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView7 != null) {
                                                                    i = R.id.tvSize;
                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textView8 != null) {
                                                                        // The root is cast to LinearLayout without a check,
                                                                        // so a different root type throws ClassCastException
                                                                        // here rather than the missing-view exception.
                                                                        return new ActivityProcurementStorageDetailItemBinding((LinearLayout) view, constraintLayout, constraintLayout2, findViewById, findViewById2, linearLayout, linearLayout2, recyclerView, bind, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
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
                }
            }
        }
        // Reached only on a failed lookup. getResourceName expands i into the full resource name
        // for the message; a missing tvSize, for example, is reported by its package, type and
        // entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
