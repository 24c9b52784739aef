/*
 * Wraps the views of the fresh purchase in-storage screen in one object. bind looks up seven named
 * children under a CoordinatorLayout root and keeps them in final fields, and both inflate
 * overloads build the layout and then pass it to bind. Callers use getRoot as the content view and
 * reach the title bar through its own nested binding in top. If any required child is absent no
 * object is built, so a constructed instance never holds a null field.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityGenerateFreshPurchaseInStorageBinding implements ViewBinding {
    public final ConstraintLayout clBottom;
    public final ComposeView exceptionList;
    public final ComposeView headView;
    /**
     * Private so the root is reached only through getRoot, which returns it as its concrete
     * CoordinatorLayout type rather than a plain View.
     */
    private final CoordinatorLayout rootView;
    public final NestedScrollView scrollView;
    /**
     * Holds a binding for an included title bar rather than a plain view, so that bar's children
     * are reached as fields of top.
     */
    public final TitleBar1Binding top;
    public final View topLine;
    public final TextView tvBt;

    private ActivityGenerateFreshPurchaseInStorageBinding(CoordinatorLayout coordinatorLayout, ConstraintLayout constraintLayout, ComposeView composeView, ComposeView composeView2, NestedScrollView nestedScrollView, TitleBar1Binding titleBar1Binding, View view, TextView textView) {
        this.rootView = coordinatorLayout;
        this.clBottom = constraintLayout;
        this.exceptionList = composeView;
        this.headView = composeView2;
        this.scrollView = nestedScrollView;
        this.top = titleBar1Binding;
        this.topLine = view;
        this.tvBt = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks each id up in a fixed order and stores the id being searched in i before each lookup.
     * The first lookup that returns null falls through to the throw, whose message names that id.
     * For example, if both clBottom and tvBt are missing, only clBottom is reported. The view
     * passed in must itself be a CoordinatorLayout, or the cast in the final constructor call
     * fails.
     */
    public static ActivityGenerateFreshPurchaseInStorageBinding bind(View view) {
        View childViewById2;
        int i = R.id.clBottom;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            i = R.id.exceptionList;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, i);
            if (composeView != null) {
                i = R.id.headView;
                ComposeView composeView2 = (ComposeView) ViewBindings.findChildViewById(view, i);
                if (composeView2 != null) {
                    i = R.id.scrollView;
                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, i);
                    // The top child is found as any View and then wrapped by
                    // TitleBar1Binding.bind, which does its own lookups inside that child.
                    if (nestedScrollView != null && (childViewById2 = ViewBindings.findChildViewById(view, (i = R.id.top))) != null) {
                        TitleBar1Binding titleBar1BindingBind = TitleBar1Binding.bind(childViewById2);
                        i = R.id.topLine;
                        View childViewById = ViewBindings.findChildViewById(view, i);
                        if (childViewById != null) {
                            i = R.id.tv_bt;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                return new ActivityGenerateFreshPurchaseInStorageBinding((CoordinatorLayout) view, constraintLayout, composeView, composeView2, nestedScrollView, titleBar1BindingBind, childViewById, textView);
                            }
                        }
                    }
                }
            }
        }
        // i still holds the id whose lookup failed, and getResourceName turns it into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityGenerateFreshPurchaseInStorageBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityGenerateFreshPurchaseInStorageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false so that a non-null parent only supplies layout params,
        // and attaching is done separately below. With z true the parent must not be null.
        View viewInflate = layoutInflater.inflate(R.layout.activity_generate_fresh_purchase_in_storage, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
