/*
 * Collects the views of the goods list generation screen: a tab area, an empty-state block, two
 * RecyclerViews, a custom observable scroll view, a title bar and ten TextViews for columns such
 * as unit price, cost and total amount. bind checks all of these children in one nested chain and
 * builds the object only when every one is found. Otherwise it throws a NullPointerException that
 * names the first missing id. The two inflate overloads only create the layout and defer to bind,
 * and getRoot hands the LinearLayout root to whoever shows it.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.ObservableScrollView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityGenerateGoodsListBinding implements ViewBinding {
    public final ComposeView cvTabViews;
    /**
     * A binding of an included layout, separate from flEmptyView, which is bound as its own
     * FrameLayout.
     */
    public final LayoutNoGoodsListEmptyViewBinding emptyView;
    public final FrameLayout flEmptyView;
    /**
     * Kept as a plain View, so any element type with this id satisfies bind.
     */
    public final View line;
    /**
     * Bound as a ConstraintLayout, and the cast in bind requires the layout element to keep that
     * type.
     */
    public final ConstraintLayout llLeft;
    public final RecyclerView rvLeft;
    public final RecyclerView rvRight;
    private final LinearLayout rootView;
    /**
     * The cast in bind requires this element to be an ObservableScrollView or a subclass of it; a
     * plain ScrollView with this id would fail.
     */
    public final ObservableScrollView scrollView;
    public final TitleBar1Binding top;
    public final TextView tvActualDelivery;
    public final TextView tvActualPurchase;
    public final TextView tvActualReceipt;
    public final TextView tvCost;
    public final TextView tvLastUnitPrice;
    public final TextView tvPriceIncrease;
    public final TextView tvShouldPurchase;
    public final TextView tvTitle;
    public final TextView tvTotalAmt;
    public final TextView tvUnitPrice;
    public final View viewScroll;

    /**
     * Parameters come in the same order as bind's lookups, so the ten TextViews arrive as textView
     * through textView10 in lookup order. Swapping two arguments of the same type would still
     * compile but would put each view in the wrong field.
     */
    private ActivityGenerateGoodsListBinding(LinearLayout linearLayout, ComposeView composeView, LayoutNoGoodsListEmptyViewBinding layoutNoGoodsListEmptyViewBinding, FrameLayout frameLayout, View view, ConstraintLayout constraintLayout, RecyclerView recyclerView, RecyclerView recyclerView2, ObservableScrollView observableScrollView, TitleBar1Binding titleBar1Binding, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, View view2) {
        this.rootView = linearLayout;
        this.cvTabViews = composeView;
        this.emptyView = layoutNoGoodsListEmptyViewBinding;
        this.flEmptyView = frameLayout;
        this.line = view;
        this.llLeft = constraintLayout;
        this.rvLeft = recyclerView;
        this.rvRight = recyclerView2;
        this.scrollView = observableScrollView;
        this.top = titleBar1Binding;
        this.tvActualDelivery = textView;
        this.tvActualPurchase = textView2;
        this.tvActualReceipt = textView3;
        this.tvCost = textView4;
        this.tvLastUnitPrice = textView5;
        this.tvPriceIncrease = textView6;
        this.tvShouldPurchase = textView7;
        this.tvTitle = textView8;
        this.tvTotalAmt = textView9;
        this.tvUnitPrice = textView10;
        this.viewScroll = view2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup either sets i on its own line or assigns it inside an if condition just before
     * the call, so i always names the view being searched. The && chains stop at the first null
     * and skip to the throw. For example, if line is missing, the condition checking frameLayout
     * and line fails after i was set to R.id.line, and the message names line even though every
     * earlier view was found.
     */
    public static ActivityGenerateGoodsListBinding bind(View view) {
        // These four locals receive views found inside if conditions; each is either wrapped in a
        // nested binding or stored as a plain View, so none is cast.
        View childViewById;
        View childViewById2;
        View childViewById3;
        View childViewById4;
        int i = R.id.cvTabViews;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, i);
        if (composeView != null && (childViewById = ViewBindings.findChildViewById(view, (i = R.id.emptyView))) != null) {
            // The empty-state child is wrapped in its own binding before flEmptyView is searched,
            // so its inner lookups run first.
            LayoutNoGoodsListEmptyViewBinding layoutNoGoodsListEmptyViewBindingBind = LayoutNoGoodsListEmptyViewBinding.bind(childViewById);
            i = R.id.flEmptyView;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout != null && (childViewById2 = ViewBindings.findChildViewById(view, (i = R.id.line))) != null) {
                i = R.id.llLeft;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout != null) {
                    i = R.id.rvLeft;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (recyclerView != null) {
                        i = R.id.rvRight;
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                        if (recyclerView2 != null) {
                            i = R.id.scrollView;
                            ObservableScrollView observableScrollView = (ObservableScrollView) ViewBindings.findChildViewById(view, i);
                            // top is found only after the scroll view check passes, and is then
                            // wrapped in TitleBar1Binding.
                            if (observableScrollView != null && (childViewById3 = ViewBindings.findChildViewById(view, (i = R.id.top))) != null) {
                                TitleBar1Binding titleBar1BindingBind = TitleBar1Binding.bind(childViewById3);
                                i = R.id.tvActualDelivery;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView != null) {
                                    i = R.id.tvActualPurchase;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView2 != null) {
                                        i = R.id.tvActualReceipt;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView3 != null) {
                                            i = R.id.tvCost;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView4 != null) {
                                                i = R.id.tvLastUnitPrice;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView5 != null) {
                                                    i = R.id.tvPriceIncrease;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView6 != null) {
                                                        i = R.id.tvShouldPurchase;
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView7 != null) {
                                                            // This id uses the form tv_title, unlike the other
                                                            // column ids, and the layout must use exactly this
                                                            // id.
                                                            i = R.id.tv_title;
                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView8 != null) {
                                                                i = R.id.tvTotalAmt;
                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView9 != null) {
                                                                    i = R.id.tvUnitPrice;
                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    // view_scroll is checked last, so its absence is
                                                                    // reported only when every earlier view exists.
                                                                    if (textView10 != null && (childViewById4 = ViewBindings.findChildViewById(view, (i = R.id.view_scroll))) != null) {
                                                                        // The root is cast to LinearLayout only here, after
                                                                        // all lookups succeed, so binding a root of another
                                                                        // type fails at this point rather than earlier.
                                                                        return new ActivityGenerateGoodsListBinding((LinearLayout) view, composeView, layoutNoGoodsListEmptyViewBindingBind, frameLayout, childViewById2, constraintLayout, recyclerView, recyclerView2, observableScrollView, titleBar1BindingBind, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, childViewById4);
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
        // Reached from any failed lookup in the chain above; getResourceName turns the int id in i
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityGenerateGoodsListBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means no container layout params are applied and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityGenerateGoodsListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here; when z is true, the addView below attaches the view,
        // and that needs a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.activity_generate_goods_list, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
