/*
 * Binds a row holding a checkbox and a name text view inside a LinearLayout root, which is also
 * exposed as llItemName. Inflation ends in bind, which requires the checkbox and the text view and
 * throws, naming the first one absent.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpInventoryDiscrepancyItemNameBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CheckBox cbItemName;

    /**
     * Same object as the root: bind casts rootView rather than looking it up, so it is never null
     * once a binding exists.
     */
    public final LinearLayout llItemName;

    public final TextView tvItemName;

    private AdpInventoryDiscrepancyItemNameBinding(LinearLayout rootView,
            CheckBox cbItemName, LinearLayout llItemName,
            TextView tvItemName) {
        this.rootView = rootView;
        this.cbItemName = cbItemName;
        this.llItemName = llItemName;
        this.tvItemName = tvItemName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AdpInventoryDiscrepancyItemNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdpInventoryDiscrepancyItemNameBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adp_inventory_discrepancy_item_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdpInventoryDiscrepancyItemNameBinding bind(View rootView) {
        // On the first required view that is missing, its resource name is reported.
        int id;
        missingId: {
            id = R.id.cbItemName;
            CheckBox cbItemName = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.cbItemName);
            if (cbItemName == null) {
                break missingId;
            }

            // This cast sits between the two lookups, so a root of the wrong type fails with
            // ClassCastException only after cbItemName has been found, while a missing checkbox is
            // reported before the cast is reached.
            LinearLayout llItemName = (LinearLayout) rootView;

            id = R.id.tvItemName;
            TextView tvItemName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvItemName);
            // If this check breaks, id still holds R.id.tvItemName from two lines above, which is
            // the name the exception message reports.
            if (tvItemName == null) {
                break missingId;
            }

            return new AdpInventoryDiscrepancyItemNameBinding((LinearLayout) rootView, cbItemName,
                    llItemName, tvItemName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
