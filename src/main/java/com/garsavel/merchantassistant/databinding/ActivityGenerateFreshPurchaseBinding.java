/*
 * Holds typed references to the views of the activity_generate_fresh_purchase layout under a
 * CoordinatorLayout root: a ConstraintLayout, two ComposeViews, a NestedScrollView, a nested
 * TitleBar1Binding, a plain View and a TextView. inflate inflates the layout and passes it to
 * bind, which looks up all seven children by id. It then returns a binding whose fields are all
 * non-null, or throws a NullPointerException naming the first id not found.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityGenerateFreshPurchaseBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout clBottom;

    /**
     * A ComposeView that the binding only locates; nothing here sets its content.
     */
    @NonNull
    public final ComposeView exceptionList;

    @NonNull
    public final ComposeView headView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TitleBar1Binding top;

    /**
     * Typed as a plain View, so bind accepts any view class under this id without a cast.
     */
    @NonNull
    public final View topLine;

    @NonNull
    public final TextView tvBt;

    private ActivityGenerateFreshPurchaseBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ConstraintLayout clBottom, @NonNull ComposeView exceptionList, @NonNull ComposeView headView,
            @NonNull NestedScrollView scrollView, @NonNull TitleBar1Binding top, @NonNull View topLine,
            @NonNull TextView tvBt) {
        this.rootView = rootView;
        this.clBottom = clBottom;
        this.exceptionList = exceptionList;
        this.headView = headView;
        this.scrollView = scrollView;
        this.top = top;
        this.topLine = topLine;
        this.tvBt = tvBt;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGenerateFreshPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, leaving the caller to attach the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGenerateFreshPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root LayoutParams from parent; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_generate_fresh_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGenerateFreshPurchaseBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure below can name the missing view.
        int id;
        // Null lookups break out of this labeled block with id still naming the view just sought.
        // If headView is missing, id is R.ViewIds.headView at the break, and scrollView, top,
        // topLine and tv_bt are never looked up.
        missingId: {
            id = R.ViewIds.clBottom;
            ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.ViewIds.exceptionList;
            ComposeView exceptionList = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (exceptionList == null) {
                break missingId;
            }

            id = R.ViewIds.headView;
            ComposeView headView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (headView == null) {
                break missingId;
            }

            id = R.ViewIds.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.ViewIds.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }
            // Wrapped in a nested binding only after the null check, so TitleBar1Binding.bind is
            // never given null.
            TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

            id = R.ViewIds.topLine;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            id = R.ViewIds.tv_bt;
            TextView tvBt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBt == null) {
                break missingId;
            }

            // The root is cast, not looked up; a root that is not a CoordinatorLayout raises
            // ClassCastException here.
            return new ActivityGenerateFreshPurchaseBinding((CoordinatorLayout) rootView, clBottom, exceptionList,
                    headView, scrollView, binding_top, topLine, tvBt);
        }
        // Reached only through a break; getResourceName converts the failing numeric id into a
        // readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
