/*
 * Binds the views of the dialog_price_strategy layout, whose root is a ConstraintLayout, into one
 * object of final fields. Both inflate overloads funnel into bind, which walks twenty required
 * child IDs in a fixed order, stopping at the first missing one with a NullPointerException that
 * names it. Only if every lookup succeeds does bind cast the root and call the private
 * constructor. No field is optional here, so every reference on a returned instance is non-null,
 * and getRoot exposes the root with its ConstraintLayout type.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.FlowRadioGroup;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Created only through bind; the constructor is private and the fields are final, so a binding
 * always reflects the single tree it was built from.
 */
public final class DialogPriceStrategyBinding implements ViewBinding {
    public final EditText etFixedAmt;
    public final EditText etPercent;
    /**
     * FlowRadioGroup is the app's own view type, looked up and cast like the platform widgets.
     * bind requires the layout to declare flowRadioGroup on a view of that class.
     */
    public final FlowRadioGroup flowRadioGroup;
    /**
     * A ConstraintLayout Group draws nothing; setting its visibility sets the visibility of every
     * view it references. So groupFixedAmt and groupPercent let callers show or hide a whole block
     * of views with one call.
     */
    public final Group groupFixedAmt;
    public final Group groupPercent;
    public final ImageView imgClose;
    /**
     * Kept as plain View because bind never casts it; any view type carrying the line ID in the
     * layout satisfies the lookup.
     */
    public final View line;
    public final LinearLayout llBottom;
    public final TextView priceStrategyType;
    public final RadioButton radioFixed;
    public final RadioButton radioNone;
    public final RadioButton radioPercent;
    /**
     * Declared as ConstraintLayout, which is why bind casts the root. A layout whose root is
     * another type would pass every child check and then fail with ClassCastException at the
     * constructor call.
     */
    private final ConstraintLayout rootView;
    public final TextView tvBarcode;
    public final TextView tvCancel;
    public final TextView tvDone;
    public final TextView tvFixedAmt;
    public final TextView tvFixedAmtSymbol;
    public final TextView tvName;
    public final TextView tvPercent;
    public final TextView tvPercentSymbol;

    /**
     * Only bind calls this, after each of the twenty child references has been checked non-null,
     * so no argument arrives null.
     */
    private DialogPriceStrategyBinding(ConstraintLayout rootView, EditText etFixedAmt, EditText etPercent, FlowRadioGroup flowRadioGroup, Group groupFixedAmt, Group groupPercent, ImageView imgClose, View line, LinearLayout llBottom, TextView priceStrategyType, RadioButton radioFixed, RadioButton radioNone, RadioButton radioPercent, TextView tvBarcode, TextView tvCancel, TextView tvDone, TextView tvFixedAmt, TextView tvFixedAmtSymbol, TextView tvName, TextView tvPercent, TextView tvPercentSymbol) {
        this.rootView = rootView;
        this.etFixedAmt = etFixedAmt;
        this.etPercent = etPercent;
        this.flowRadioGroup = flowRadioGroup;
        this.groupFixedAmt = groupFixedAmt;
        this.groupPercent = groupPercent;
        this.imgClose = imgClose;
        this.line = line;
        this.llBottom = llBottom;
        this.priceStrategyType = priceStrategyType;
        this.radioFixed = radioFixed;
        this.radioNone = radioNone;
        this.radioPercent = radioPercent;
        this.tvBarcode = tvBarcode;
        this.tvCancel = tvCancel;
        this.tvDone = tvDone;
        this.tvFixedAmt = tvFixedAmt;
        this.tvFixedAmtSymbol = tvFixedAmtSymbol;
        this.tvName = tvName;
        this.tvPercent = tvPercent;
        this.tvPercentSymbol = tvPercentSymbol;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogPriceStrategyBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent. The root then has no container-derived layout params, and
        // because attachToParent is false the addView branch below cannot hit a null parent.
        return inflate(inflater, null, false);
    }

    public static DialogPriceStrategyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in this call, so the inflater returns the layout root
        // itself; passing parent only supplies layout params for that root.
        View view = inflater.inflate(R.layout.dialog_price_strategy, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflating lets bind still receive the layout root. It
            // requires a non-null parent whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogPriceStrategyBinding bind(View rootView) {
        // id tracks the ID being looked up at each level, so whichever check fails first leaves
        // the matching ID for the error message. For example, a missing llBottom stops the nesting
        // with id set to R.ViewIds.llBottom, and the tvDone check is never reached.
        int id = R.ViewIds.etFixedAmt;
        // Searches the views below rootView. The EditText cast means a layout that puts etFixedAmt
        // on a different widget type fails with ClassCastException, not with the missing-view
        // error.
        EditText etFixedAmt = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (etFixedAmt != null) {
            id = R.ViewIds.etPercent;
            EditText etPercent = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etPercent != null) {
                id = R.ViewIds.flowRadioGroup;
                FlowRadioGroup flowRadioGroup = (FlowRadioGroup) ViewBindings.findChildViewById(rootView, id);
                if (flowRadioGroup != null) {
                    id = R.ViewIds.groupFixedAmt;
                    Group groupFixedAmt = (Group) ViewBindings.findChildViewById(rootView, id);
                    if (groupFixedAmt != null) {
                        id = R.ViewIds.groupPercent;
                        Group groupPercent = (Group) ViewBindings.findChildViewById(rootView, id);
                        if (groupPercent != null) {
                            id = R.ViewIds.imgClose;
                            ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imgClose != null) {
                                id = R.ViewIds.line;
                                View line = ViewBindings.findChildViewById(rootView, id);
                                if (line != null) {
                                    id = R.ViewIds.llBottom;
                                    LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (llBottom != null) {
                                        id = R.ViewIds.priceStrategyType;
                                        TextView priceStrategyType = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (priceStrategyType != null) {
                                            id = R.ViewIds.radioFixed;
                                            RadioButton radioFixed = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                            if (radioFixed != null) {
                                                id = R.ViewIds.radioNone;
                                                RadioButton radioNone = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                if (radioNone != null) {
                                                    id = R.ViewIds.radioPercent;
                                                    RadioButton radioPercent = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                    if (radioPercent != null) {
                                                        id = R.ViewIds.tvBarcode;
                                                        TextView tvBarcode = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvBarcode != null) {
                                                            id = R.ViewIds.tvCancel;
                                                            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvCancel != null) {
                                                                id = R.ViewIds.tvDone;
                                                                TextView tvDone = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvDone != null) {
                                                                    id = R.ViewIds.tvFixedAmt;
                                                                    TextView tvFixedAmt = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvFixedAmt != null) {
                                                                        id = R.ViewIds.tvFixedAmtSymbol;
                                                                        TextView tvFixedAmtSymbol = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvFixedAmtSymbol != null) {
                                                                            id = R.ViewIds.tvName;
                                                                            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvName != null) {
                                                                                id = R.ViewIds.tvPercent;
                                                                                TextView tvPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvPercent != null) {
                                                                                    id = R.ViewIds.tvPercentSymbol;
                                                                                    TextView tvPercentSymbol = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvPercentSymbol != null) {
                                                                                        // The root cast happens only here, after every child
                                                                                        // lookup, so a wrong root type is reported only once
                                                                                        // all twenty children have been found.
                                                                                        return new DialogPriceStrategyBinding((ConstraintLayout) rootView, etFixedAmt, etPercent, flowRadioGroup, groupFixedAmt, groupPercent, imgClose, line, llBottom, priceStrategyType, radioFixed, radioNone, radioPercent, tvBarcode, tvCancel, tvDone, tvFixedAmt, tvFixedAmtSymbol, tvName, tvPercent, tvPercentSymbol);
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
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns id into its
        // package:type/entry name, so the message names the first missing view in lookup order;
        // later missing views go unreported until that one is restored.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
