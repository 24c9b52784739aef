/*
 * Binds the activity_privacy_consent_withdrawal layout. inflate builds the view tree, and bind
 * finds four plain views and one included title bar by ID before creating the instance. bind does
 * not store the included view as a raw View; it wraps it in a TitleBar1Binding, so callers reach
 * the title bar's views through top. Lookups run in a fixed order, and the first missing view ends
 * the search with a NullPointerException naming its ID.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityPrivacyConsentWithdrawalBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout llWithdrawalContent;

    /**
     * Nested binding for the included title bar rather than the view itself.
     */
    public final TitleBar1Binding top;

    public final TextView tvWithdrawPrivacyConsent;

    public final TextView tvWithdrawalContent;

    public final TextView tvWithdrawalHeading;

    private ActivityPrivacyConsentWithdrawalBinding(ConstraintLayout rootView,
            LinearLayout llWithdrawalContent, TitleBar1Binding top,
            TextView tvWithdrawPrivacyConsent, TextView tvWithdrawalContent,
            TextView tvWithdrawalHeading) {
        this.rootView = rootView;
        this.llWithdrawalContent = llWithdrawalContent;
        this.top = top;
        this.tvWithdrawPrivacyConsent = tvWithdrawPrivacyConsent;
        this.tvWithdrawalContent = tvWithdrawalContent;
        this.tvWithdrawalHeading = tvWithdrawalHeading;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityPrivacyConsentWithdrawalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPrivacyConsentWithdrawalBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout's root, which bind casts
        // to ConstraintLayout. addView attaches it only when asked, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.activity_privacy_consent_withdrawal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPrivacyConsentWithdrawalBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A break from any check below skips the return and lands on the exception, with id naming
        // the failed lookup.
        missingId: {
            id = R.id.ll_withdrawal_content;
            LinearLayout llWithdrawalContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llWithdrawalContent == null) {
                break missingId;
            }

            id = R.id.top;
            // Looked up as a plain View first, so a missing include is reported under the top ID
            // before any nested binding is built.
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }
            // Runs only after the null check, so TitleBar1Binding.bind is never handed null from
            // here.
            TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

            id = R.id.tv_withdraw_privacy_consent;
            TextView tvWithdrawPrivacyConsent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawPrivacyConsent == null) {
                break missingId;
            }

            id = R.id.tv_withdrawal_content;
            TextView tvWithdrawalContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawalContent == null) {
                break missingId;
            }

            id = R.id.tv_withdrawal_heading;
            TextView tvWithdrawalHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawalHeading == null) {
                break missingId;
            }

            return new ActivityPrivacyConsentWithdrawalBinding((ConstraintLayout) rootView,
                    llWithdrawalContent, binding_top, tvWithdrawPrivacyConsent, tvWithdrawalContent,
                    tvWithdrawalHeading);
        }
        // Example: if tv_withdrawal_content is the first missing view, id still holds
        // R.id.tv_withdrawal_content, and getResourceName turns it into the full
        // package:id/tv_withdrawal_content name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
