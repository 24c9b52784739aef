/*
 * Wraps the activity_exception_report layout in typed, non-null references to its required child
 * views and nested bindings. Callers either inflate the layout through one of the two inflate
 * overloads or hand an existing root to bind. Both inflate overloads end in bind. bind looks up
 * each required child in a fixed order and builds the instance only when all of them are found. If
 * any are missing, it throws a NullPointerException naming the first missing ID.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityExceptionReportBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
     * than plain View.
     */
    private final LinearLayout rootView;

    /**
     * Holds the binding of an included title bar layout rather than the raw View, so its own
     * children are reachable through it.
     */
    public final TitleBar1Binding exceptionReportTitleBar;

    public final LayoutBottomTwoButtonBinding layoutBottomTwoButton;

    public final LinearLayout llContent;

    public final RecyclerView rvPic;

    public final TextView tvPicPage;

    public final TextView tvTextName1;

    private ActivityExceptionReportBinding(LinearLayout rootView,
            TitleBar1Binding exceptionReportTitleBar,
            LayoutBottomTwoButtonBinding layoutBottomTwoButton, LinearLayout llContent,
            RecyclerView rvPic, TextView tvPicPage, TextView tvTextName1) {
        this.rootView = rootView;
        this.exceptionReportTitleBar = exceptionReportTitleBar;
        this.layoutBottomTwoButton = layoutBottomTwoButton;
        this.llContent = llContent;
        this.rvPic = rvPic;
        this.tvPicPage = tvPicPage;
        this.tvTextName1 = tvTextName1;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityExceptionReportBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the XML root cannot be turned into
        // LayoutParams by the inflater, so they are dropped.
        return inflate(inflater, null, false);
    }

    public static ActivityExceptionReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root's LayoutParams fit it. attachToRoot is always
        // false here, and attaching is done by addView below. This means parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_exception_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityExceptionReportBinding bind(View rootView) {
        int id;
        // id is set just before each lookup, so when a lookup returns null and control falls out
        // of the nested ifs, id still holds that view's ID. For example, if rvPic is absent, the
        // message names rvPic.
        missingId: {
            id = R.id.exceptionReportTitleBar;
            View exceptionReportTitleBar = ViewBindings.findChildViewById(rootView, R.id.exceptionReportTitleBar);
            if (exceptionReportTitleBar != null) {
                // The included layout is bound by its own bind, which can throw for its own
                // missing children before the remaining lookups here run.
                TitleBar1Binding binding_exceptionReportTitleBar = TitleBar1Binding.bind(exceptionReportTitleBar);
                id = R.id.layoutBottomTwoButton;
                View layoutBottomTwoButton = ViewBindings.findChildViewById(rootView, R.id.layoutBottomTwoButton);
                if (layoutBottomTwoButton != null) {
                    LayoutBottomTwoButtonBinding binding_layoutBottomTwoButton = LayoutBottomTwoButtonBinding.bind(layoutBottomTwoButton);
                    id = R.id.llContent;
                    LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llContent);
                    if (llContent != null) {
                        id = R.id.rvPic;
                        RecyclerView rvPic = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvPic);
                        if (rvPic != null) {
                            id = R.id.tvPicPage;
                            TextView tvPicPage = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPicPage);
                            if (tvPicPage != null) {
                                id = R.id.tv_text_name1;
                                TextView tvTextName1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text_name1);
                                if (tvTextName1 != null) {
                                    // The root must really be a LinearLayout. Any child cast above
                                    // that does not match the layout's widget type throws
                                    // ClassCastException instead of the missing-view error.
                                    return new ActivityExceptionReportBinding((LinearLayout) rootView, binding_exceptionReportTitleBar, binding_layoutBottomTwoButton, llContent, rvPic, tvPicPage, tvTextName1);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
