/*
 * Holds typed references to the views of the activity_youpi_payment_setting layout, in two
 * matching sets, store and wholesale. Each set has four ConstraintLayout containers, four
 * SwitchButton widgets, four TextViews and one title TextView, and the included title bar is held
 * as a TitleBar1Binding. The inflate overloads build the tree from that layout and pass it to
 * bind, which looks up every required view by id in field order. The first id not found ends the
 * lookups and is reported in a NullPointerException; otherwise the private constructor stores all
 * references.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityYoupiPaymentSettingBinding implements ViewBinding {
    /**
     * The tree's top view; bind casts the argument to LinearLayout once for this field and once
     * for main, so both hold the same object.
     */
    private final LinearLayout rootView;

    /**
     * The eight cl fields are containers, four with ids beginning cl_store and four with
     * cl_wholesale; bind requires every one of them.
     */
    public final ConstraintLayout clStoreBalance;

    public final ConstraintLayout clStoreOnAccount;

    public final ConstraintLayout clStoreTransfer;

    public final ConstraintLayout clStoreWechatPay;

    public final ConstraintLayout clWholesaleBalance;

    public final ConstraintLayout clWholesaleOnAccount;

    public final ConstraintLayout clWholesaleTransfer;

    public final ConstraintLayout clWholesaleWechatPay;

    /**
     * Not a child lookup but the root view itself, so it can never be reported missing; getRoot
     * returns the same object.
     */
    public final LinearLayout main;

    /**
     * Eight switches, one for each container id with the same suffix; each must be a SwitchButton
     * or the cast in bind throws ClassCastException.
     */
    public final SwitchButton switchStoreBalance;

    public final SwitchButton switchStoreOnAccount;

    public final SwitchButton switchStoreTransfer;

    public final SwitchButton switchStoreWechatPay;

    public final SwitchButton switchWholesaleBalance;

    public final SwitchButton switchWholesaleOnAccount;

    public final SwitchButton switchWholesaleTransfer;

    public final SwitchButton switchWholesaleWechatPay;

    /**
     * Nested binding over the included view with id title, so the title bar's own children are
     * reached through it.
     */
    public final TitleBar1Binding title;

    /**
     * Ten TextViews: one for each container suffix plus tvStoreTitle and tvWholeSaleTitle, whose
     * capital S follows its id tv_whole_sale_title.
     */
    public final TextView tvStoreBalance;

    public final TextView tvStoreOnAccount;

    public final TextView tvStoreTitle;

    public final TextView tvStoreTransfer;

    public final TextView tvStoreWechatPay;

    public final TextView tvWholeSaleTitle;

    public final TextView tvWholesaleBalance;

    public final TextView tvWholesaleOnAccount;

    public final TextView tvWholesaleTransfer;

    public final TextView tvWholesaleWechatPay;

    /**
     * Private: only bind calls it, after all required lookups succeed; it takes main and rootView
     * as separate arguments even though bind passes the same view for both.
     */
    private ActivityYoupiPaymentSettingBinding(LinearLayout rootView,
            ConstraintLayout clStoreBalance,
            ConstraintLayout clStoreOnAccount,
            ConstraintLayout clStoreTransfer,
            ConstraintLayout clStoreWechatPay,
            ConstraintLayout clWholesaleBalance,
            ConstraintLayout clWholesaleOnAccount,
            ConstraintLayout clWholesaleTransfer,
            ConstraintLayout clWholesaleWechatPay, LinearLayout main,
            SwitchButton switchStoreBalance,
            SwitchButton switchStoreOnAccount,
            SwitchButton switchStoreTransfer,
            SwitchButton switchStoreWechatPay,
            SwitchButton switchWholesaleBalance,
            SwitchButton switchWholesaleOnAccount,
            SwitchButton switchWholesaleTransfer,
            SwitchButton switchWholesaleWechatPay, TitleBar1Binding title,
            TextView tvStoreBalance, TextView tvStoreOnAccount,
            TextView tvStoreTitle, TextView tvStoreTransfer,
            TextView tvStoreWechatPay, TextView tvWholeSaleTitle,
            TextView tvWholesaleBalance, TextView tvWholesaleOnAccount,
            TextView tvWholesaleTransfer, TextView tvWholesaleWechatPay) {
        this.rootView = rootView;
        this.clStoreBalance = clStoreBalance;
        this.clStoreOnAccount = clStoreOnAccount;
        this.clStoreTransfer = clStoreTransfer;
        this.clStoreWechatPay = clStoreWechatPay;
        this.clWholesaleBalance = clWholesaleBalance;
        this.clWholesaleOnAccount = clWholesaleOnAccount;
        this.clWholesaleTransfer = clWholesaleTransfer;
        this.clWholesaleWechatPay = clWholesaleWechatPay;
        this.main = main;
        this.switchStoreBalance = switchStoreBalance;
        this.switchStoreOnAccount = switchStoreOnAccount;
        this.switchStoreTransfer = switchStoreTransfer;
        this.switchStoreWechatPay = switchStoreWechatPay;
        this.switchWholesaleBalance = switchWholesaleBalance;
        this.switchWholesaleOnAccount = switchWholesaleOnAccount;
        this.switchWholesaleTransfer = switchWholesaleTransfer;
        this.switchWholesaleWechatPay = switchWholesaleWechatPay;
        this.title = title;
        this.tvStoreBalance = tvStoreBalance;
        this.tvStoreOnAccount = tvStoreOnAccount;
        this.tvStoreTitle = tvStoreTitle;
        this.tvStoreTransfer = tvStoreTransfer;
        this.tvStoreWechatPay = tvStoreWechatPay;
        this.tvWholeSaleTitle = tvWholeSaleTitle;
        this.tvWholesaleBalance = tvWholesaleBalance;
        this.tvWholesaleOnAccount = tvWholesaleOnAccount;
        this.tvWholesaleTransfer = tvWholesaleTransfer;
        this.tvWholesaleWechatPay = tvWholesaleWechatPay;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent layout params, and the root is left
     * detached.
     */
    public static ActivityYoupiPaymentSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since the root is then added with
     * parent.addView.
     */
    public static ActivityYoupiPaymentSettingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; the parent, if any, only provides layout params, and
        // the explicit addView below does the attaching, after which bind still runs on the same
        // root.
        View root = inflater.inflate(R.layout.activity_youpi_payment_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityYoupiPaymentSettingBinding bind(View rootView) {
        // Updated before each lookup so that, after a break out of the labelled block, it names
        // the view that was not found.
        int id;
        // With 27 required lookups the order decides what is reported: e.g. if all eight
        // containers and all eight switches exist but title does not, id is left at title and no
        // text view is checked.
        missingId: {
            id = R.ViewIds.cl_store_balance;
            ConstraintLayout clStoreBalance = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clStoreBalance == null) {
                break missingId;
            }

            id = R.ViewIds.cl_store_on_account;
            ConstraintLayout clStoreOnAccount = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clStoreOnAccount == null) {
                break missingId;
            }

            id = R.ViewIds.cl_store_transfer;
            ConstraintLayout clStoreTransfer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clStoreTransfer == null) {
                break missingId;
            }

            id = R.ViewIds.cl_store_wechat_pay;
            ConstraintLayout clStoreWechatPay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clStoreWechatPay == null) {
                break missingId;
            }

            id = R.ViewIds.cl_wholesale_balance;
            ConstraintLayout clWholesaleBalance = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clWholesaleBalance == null) {
                break missingId;
            }

            id = R.ViewIds.cl_wholesale_on_account;
            ConstraintLayout clWholesaleOnAccount = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clWholesaleOnAccount == null) {
                break missingId;
            }

            id = R.ViewIds.cl_wholesale_transfer;
            ConstraintLayout clWholesaleTransfer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clWholesaleTransfer == null) {
                break missingId;
            }

            id = R.ViewIds.cl_wholesale_wechat_pay;
            ConstraintLayout clWholesaleWechatPay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clWholesaleWechatPay == null) {
                break missingId;
            }

            // Taken straight from rootView instead of looked up, so it needs no null check and
            // leaves id unchanged; it sits between the cl and switch lookups, matching the field
            // and constructor order.
            LinearLayout main = (LinearLayout) rootView;

            id = R.ViewIds.switch_store_balance;
            SwitchButton switchStoreBalance = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
            if (switchStoreBalance == null) {
                break missingId;
            }

            id = R.ViewIds.switch_store_on_account;
            SwitchButton switchStoreOnAccount = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
            if (switchStoreOnAccount == null) {
                break missingId;
            }

            id = R.ViewIds.switch_store_transfer;
            SwitchButton switchStoreTransfer = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
            if (switchStoreTransfer == null) {
                break missingId;
            }

            id = R.ViewIds.switch_store_wechat_pay;
            SwitchButton switchStoreWechatPay = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
            if (switchStoreWechatPay == null) {
                break missingId;
            }

            id = R.ViewIds.switch_wholesale_balance;
            SwitchButton switchWholesaleBalance = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
            if (switchWholesaleBalance == null) {
                break missingId;
            }

            id = R.ViewIds.switch_wholesale_on_account;
            SwitchButton switchWholesaleOnAccount = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
            if (switchWholesaleOnAccount == null) {
                break missingId;
            }

            id = R.ViewIds.switch_wholesale_transfer;
            SwitchButton switchWholesaleTransfer = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
            if (switchWholesaleTransfer == null) {
                break missingId;
            }

            id = R.ViewIds.switch_wholesale_wechat_pay;
            SwitchButton switchWholesaleWechatPay = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
            if (switchWholesaleWechatPay == null) {
                break missingId;
            }

            id = R.ViewIds.title;
            // Kept as a plain View so TitleBar1Binding.bind can wrap it once the null check
            // passes; reaching this line means all containers and switches were found.
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            TitleBar1Binding binding_title = TitleBar1Binding.bind(title);

            id = R.ViewIds.tv_store_balance;
            TextView tvStoreBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStoreBalance == null) {
                break missingId;
            }

            id = R.ViewIds.tv_store_on_account;
            TextView tvStoreOnAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStoreOnAccount == null) {
                break missingId;
            }

            id = R.ViewIds.tv_store_title;
            TextView tvStoreTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStoreTitle == null) {
                break missingId;
            }

            id = R.ViewIds.tv_store_transfer;
            TextView tvStoreTransfer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStoreTransfer == null) {
                break missingId;
            }

            id = R.ViewIds.tv_store_wechat_pay;
            TextView tvStoreWechatPay = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStoreWechatPay == null) {
                break missingId;
            }

            // The id here is tv_whole_sale_title, spelled differently from the tv_wholesale ids
            // that follow; renaming either the layout id or this lookup must keep both in step.
            id = R.ViewIds.tv_whole_sale_title;
            TextView tvWholeSaleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWholeSaleTitle == null) {
                break missingId;
            }

            id = R.ViewIds.tv_wholesale_balance;
            TextView tvWholesaleBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWholesaleBalance == null) {
                break missingId;
            }

            id = R.ViewIds.tv_wholesale_on_account;
            TextView tvWholesaleOnAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWholesaleOnAccount == null) {
                break missingId;
            }

            id = R.ViewIds.tv_wholesale_transfer;
            TextView tvWholesaleTransfer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWholesaleTransfer == null) {
                break missingId;
            }

            id = R.ViewIds.tv_wholesale_wechat_pay;
            TextView tvWholesaleWechatPay = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWholesaleWechatPay == null) {
                break missingId;
            }

            // Arguments follow the constructor's order exactly; since many share a type, swapping
            // two of the same type compiles but binds the wrong view to a field.
            return new ActivityYoupiPaymentSettingBinding((LinearLayout) rootView, clStoreBalance,
                    clStoreOnAccount, clStoreTransfer, clStoreWechatPay, clWholesaleBalance,
                    clWholesaleOnAccount, clWholesaleTransfer, clWholesaleWechatPay, main,
                    switchStoreBalance, switchStoreOnAccount, switchStoreTransfer,
                    switchStoreWechatPay, switchWholesaleBalance, switchWholesaleOnAccount,
                    switchWholesaleTransfer, switchWholesaleWechatPay, binding_title, tvStoreBalance,
                    tvStoreOnAccount, tvStoreTitle, tvStoreTransfer, tvStoreWechatPay,
                    tvWholeSaleTitle, tvWholesaleBalance, tvWholesaleOnAccount, tvWholesaleTransfer,
                    tvWholesaleWechatPay);
        }
        // Reached only by a break: the resource name of the id left in id goes into the exception
        // message, so the first missing view is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
