/*
 * Wraps the views of the activity_fresh_purchase_wave_step_setting layout in one object, with a
 * typed final field for each view: three ConstraintLayouts, three SwitchButtons, three TextViews,
 * a nested TitleBar1Binding and the root LinearLayout. Either inflate overload inflates that
 * layout and passes the result to bind, and bind can also be called directly on a view that
 * already holds the layout. bind looks up each child by id in a fixed order. It either hands every
 * reference to the private constructor or throws a NullPointerException naming the first id it
 * could not find, so a returned binding never has a null field.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityFreshPurchaseWaveStepSettingBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which is how the ViewBinding contract hands the
     * top-level view to a caller such as setContentView.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clDeliveryOutByWave;

    @NonNull
    public final ConstraintLayout clPurchaseByWave;

    @NonNull
    public final ConstraintLayout clPurchaseInByWave;

    /**
     * Refers to the same object as rootView, because bind casts the root to it instead of
     * searching for a child.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final SwitchButton switchDeliveryOutByWave;

    @NonNull
    public final SwitchButton switchPurchaseByWave;

    @NonNull
    public final SwitchButton switchPurchaseInByWave;

    /**
     * A binding for the title bar rather than a raw View; bind builds it from the view found under
     * the id title.
     */
    @NonNull
    public final TitleBar1Binding title;

    @NonNull
    public final TextView tvDeliveryOutByWave;

    @NonNull
    public final TextView tvPurchaseByWave;

    @NonNull
    public final TextView tvPurchaseInByWave;

    /**
     * Private so that bind is the only way to build an instance, and bind calls this only after
     * every lookup has returned non-null.
     */
    private ActivityFreshPurchaseWaveStepSettingBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clDeliveryOutByWave, @NonNull ConstraintLayout clPurchaseByWave,
            @NonNull ConstraintLayout clPurchaseInByWave, @NonNull LinearLayout main,
            @NonNull SwitchButton switchDeliveryOutByWave, @NonNull SwitchButton switchPurchaseByWave,
            @NonNull SwitchButton switchPurchaseInByWave, @NonNull TitleBar1Binding title,
            @NonNull TextView tvDeliveryOutByWave, @NonNull TextView tvPurchaseByWave,
            @NonNull TextView tvPurchaseInByWave) {
        this.rootView = rootView;
        this.clDeliveryOutByWave = clDeliveryOutByWave;
        this.clPurchaseByWave = clPurchaseByWave;
        this.clPurchaseInByWave = clPurchaseInByWave;
        this.main = main;
        this.switchDeliveryOutByWave = switchDeliveryOutByWave;
        this.switchPurchaseByWave = switchPurchaseByWave;
        this.switchPurchaseInByWave = switchPurchaseInByWave;
        this.title = title;
        this.tvDeliveryOutByWave = tvDeliveryOutByWave;
        this.tvPurchaseByWave = tvPurchaseByWave;
        this.tvPurchaseInByWave = tvPurchaseInByWave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFreshPurchaseWaveStepSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false yields a detached view, which the caller attaches itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFreshPurchaseWaveStepSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater derive the root's LayoutParams from parent
        // while leaving the actual add to the next lines. When attachToParent is true, parent must
        // be non-null because addView is called on it without a check.
        View root = inflater.inflate(R.layout.activity_fresh_purchase_wave_step_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFreshPurchaseWaveStepSettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure below can name the missing view.
        int id;
        // The labeled block gives one failure exit: each null check breaks out with id still
        // holding the view just looked up, while success returns from inside, so the lines after
        // the block run only on failure. For example, if all ConstraintLayouts and switches are
        // found but title is absent, id equals R.ViewIds.title at the break and the message names
        // that view.
        missingId: {
            id = R.ViewIds.cl_delivery_out_by_wave;
            ConstraintLayout clDeliveryOutByWave = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clDeliveryOutByWave == null) {
                break missingId;
            }

            id = R.ViewIds.cl_purchase_by_wave;
            ConstraintLayout clPurchaseByWave = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clPurchaseByWave == null) {
                break missingId;
            }

            id = R.ViewIds.cl_purchase_in_by_wave;
            ConstraintLayout clPurchaseInByWave = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clPurchaseInByWave == null) {
                break missingId;
            }

            // No lookup happens here, so id is left unchanged; the cast throws ClassCastException
            // if the layout's root is not a LinearLayout.
            LinearLayout main = (LinearLayout) rootView;

            id = R.ViewIds.switch_delivery_out_by_wave;
            SwitchButton switchDeliveryOutByWave = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
            if (switchDeliveryOutByWave == null) {
                break missingId;
            }

            id = R.ViewIds.switch_purchase_by_wave;
            SwitchButton switchPurchaseByWave = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
            if (switchPurchaseByWave == null) {
                break missingId;
            }

            id = R.ViewIds.switch_purchase_in_by_wave;
            SwitchButton switchPurchaseInByWave = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
            if (switchPurchaseInByWave == null) {
                break missingId;
            }

            id = R.ViewIds.title;
            // Fetched as a plain View because the field holds a binding; nesting happens only
            // after the null check, so TitleBar1Binding.bind is never given null.
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            TitleBar1Binding binding_title = TitleBar1Binding.bind(title);

            id = R.ViewIds.tv_delivery_out_by_wave;
            TextView tvDeliveryOutByWave = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryOutByWave == null) {
                break missingId;
            }

            id = R.ViewIds.tv_purchase_by_wave;
            TextView tvPurchaseByWave = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPurchaseByWave == null) {
                break missingId;
            }

            id = R.ViewIds.tv_purchase_in_by_wave;
            TextView tvPurchaseInByWave = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPurchaseInByWave == null) {
                break missingId;
            }

            return new ActivityFreshPurchaseWaveStepSettingBinding((LinearLayout) rootView, clDeliveryOutByWave,
                    clPurchaseByWave, clPurchaseInByWave, main, switchDeliveryOutByWave, switchPurchaseByWave,
                    switchPurchaseInByWave, binding_title, tvDeliveryOutByWave, tvPurchaseByWave, tvPurchaseInByWave);
        }
        // getResourceName turns the numeric id into its readable resource name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
