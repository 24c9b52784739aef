/*
 * Binds the adapter_poi_item layout: a ConstraintLayout root holding two ImageViews (imgSelect and
 * line) and two TextViews for name and address. inflate creates the view and hands it to bind.
 * bind checks the children in a fixed order and either builds the holder or throws naming the
 * first one not found. layPoiSelect is the root itself, so it and getRoot return the same object.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.R.ViewIds;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdapterPoiItemBinding implements ViewBinding {

    @NonNull
    public final ImageView imgSelect;

    @NonNull
    public final ConstraintLayout layPoiSelect;

    @NonNull
    public final ImageView line;

    @NonNull
    public final TextView tvPoiAddress;

    @NonNull
    public final TextView tvPoiName;

    @NonNull
    private final ConstraintLayout rootView;

    private AdapterPoiItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSelect,
            @NonNull ConstraintLayout layPoiSelect, @NonNull ImageView line,
            @NonNull TextView tvPoiAddress, @NonNull TextView tvPoiName) {
        this.rootView = rootView;
        this.imgSelect = imgSelect;
        this.layPoiSelect = layPoiSelect;
        this.line = line;
        this.tvPoiAddress = tvPoiAddress;
        this.tvPoiName = tvPoiName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPoiItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPoiItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is passed as false so the inflater only borrows parent for layout params; the
        // branch below attaches the view and requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.adapter_poi_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPoiItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is imgSelect, line, tv_poi_address, tv_poi_name. Each null branch sets id
        // and drops to the shared throw, so if line and tv_poi_name are both absent the message
        // names line.
        missingId: {
            ImageView imgSelect = (ImageView) ViewBindings.findChildViewById(rootView, ViewIds.imgSelect);
            if (imgSelect == null) {
                id = ViewIds.imgSelect;
            } else {
                // The root is cast only after imgSelect is found, so a missing imgSelect is
                // reported even for a root that is not a ConstraintLayout.
                ConstraintLayout layPoiSelect1 = (ConstraintLayout) rootView;

                // line is bound as an ImageView, so the cast fails if the layout declares it as
                // another view type.
                ImageView line = (ImageView) ViewBindings.findChildViewById(rootView, ViewIds.line);
                if (line == null) {
                    id = ViewIds.line;
                } else {
                    TextView tvPoiAddress = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_poi_address);
                    if (tvPoiAddress == null) {
                        id = ViewIds.tv_poi_address;
                    } else {
                        TextView tvPoiName = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_poi_name);
                        if (tvPoiName == null) {
                            id = ViewIds.tv_poi_name;
                        } else {
                            return new AdapterPoiItemBinding((ConstraintLayout) rootView, imgSelect,
                                    layPoiSelect1, line, tvPoiAddress, tvPoiName);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
