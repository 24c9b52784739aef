/*
 * Binds a ConstraintLayout row with one TextView, tvSaleRecord; inflate builds the row, and bind
 * finds the TextView by ID, throwing with its resource name if it is absent.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemSaleRecordBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvSaleRecord;

    private ItemSaleRecordBinding(ConstraintLayout rootView, TextView tvSaleRecord) {
        this.rootView = rootView;
        this.tvSaleRecord = tvSaleRecord;
    }

    public static ItemSaleRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSaleRecordBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the addView below does the attaching, so the
        // method still returns this row's binding.
        View root = inflater.inflate(R.layout.item_sale_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSaleRecordBinding bind(View rootView) {
        int id;
        // On the first missing child view, break out with its ID for the error message.
        missingId: {
            id = R.id.tv_sale_record;
            // The search covers only the root's descendants, so the root itself cannot match this
            // ID.
            TextView tvSaleRecord = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSaleRecord == null) {
                break missingId;
            }

            // The cast fails with ClassCastException when the root is not a ConstraintLayout.
            return new ItemSaleRecordBinding((ConstraintLayout) rootView, tvSaleRecord);
        }
        // With only one lookup, id here is always R.id.tv_sale_record.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
