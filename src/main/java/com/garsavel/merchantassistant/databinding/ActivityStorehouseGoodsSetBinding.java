/*
 * Binds the storehouse goods settings layout to typed fields. These cover the allocation method
 * row (container, label, value and arrow), the warehouse header row (container and title), an
 * add-warehouse image, a list and the nested title bar. inflate builds the tree from the layout
 * resource and calls bind on its root. bind resolves all nine IDs in a fixed order and creates the
 * holder only when every one is found. All fields are final, so a binding reflects the views found
 * at bind time.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityStorehouseGoodsSetBinding implements ViewBinding {
    /**
     * The label, value and arrow of this row are looked up from the root rather than from this
     * container, so they are found wherever they sit below the root.
     */
    public final ConstraintLayout clWarehouseAllocationMethod;
    public final ConstraintLayout clWarehouseHeader;
    public final ImageView ivAddWarehouse;
    public final ImageView ivWarehouseAllocationMethodArrow;
    public final RecyclerView rvList;
    private final LinearLayout rootView;
    public final TitleBar1Binding titleBar;
    public final TextView tvWarehouseAllocationMethod;
    public final TextView tvWarehouseAllocationMethodValue;
    public final TextView tvWarehouseHeader;

    private ActivityStorehouseGoodsSetBinding(LinearLayout rootView, ConstraintLayout clWarehouseAllocationMethod, ConstraintLayout clWarehouseHeader, ImageView ivAddWarehouse, ImageView ivWarehouseAllocationMethodArrow, RecyclerView rvList, TitleBar1Binding titleBar, TextView tvWarehouseAllocationMethod, TextView tvWarehouseAllocationMethodValue, TextView tvWarehouseHeader) {
        this.rootView = rootView;
        this.clWarehouseAllocationMethod = clWarehouseAllocationMethod;
        this.clWarehouseHeader = clWarehouseHeader;
        this.ivAddWarehouse = ivAddWarehouse;
        this.ivWarehouseAllocationMethodArrow = ivWarehouseAllocationMethodArrow;
        this.rvList = rvList;
        this.titleBar = titleBar;
        this.tvWarehouseAllocationMethod = tvWarehouseAllocationMethod;
        this.tvWarehouseAllocationMethodValue = tvWarehouseAllocationMethodValue;
        this.tvWarehouseHeader = tvWarehouseHeader;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityStorehouseGoodsSetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so root is always the layout's own root. Attachment, when
     * requested, is a separate addView call before binding.
     */
    public static ActivityStorehouseGoodsSetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_storehouse_goods_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each of the nine lookups sits inside the null check of the one before, and id is updated
     * before each lookup. The exception therefore names the first missing ID in this order. For
     * example, if both containers are found but ivAddWarehouse is missing, the message names
     * ivAddWarehouse and nothing after it is checked. findChildViewById searches below rootView,
     * so a view whose ID belongs to rootView itself is not matched.
     */
    public static ActivityStorehouseGoodsSetBinding bind(View rootView) {
        int id = R.ViewIds.clWarehouseAllocationMethod;
        ConstraintLayout clWarehouseAllocationMethod = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clWarehouseAllocationMethod != null) {
            id = R.ViewIds.clWarehouseHeader;
            ConstraintLayout clWarehouseHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clWarehouseHeader != null) {
                id = R.ViewIds.ivAddWarehouse;
                ImageView ivAddWarehouse = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivAddWarehouse != null) {
                    id = R.ViewIds.ivWarehouseAllocationMethodArrow;
                    ImageView ivWarehouseAllocationMethodArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivWarehouseAllocationMethodArrow != null) {
                        id = R.ViewIds.rvList;
                        RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (rvList != null) {
                            id = R.ViewIds.titleBar;
                            // Looked up as a plain View because the field stores the nested
                            // TitleBar1Binding built from it, not the view.
                            View titleBar = ViewBindings.findChildViewById(rootView, id);
                            if (titleBar != null) {
                                // Binding the title bar happens before the three text lookups, so
                                // any exception from TitleBar1Binding.bind takes precedence over a
                                // later missing text view.
                                TitleBar1Binding titleBarBinding = TitleBar1Binding.bind(titleBar);
                                id = R.ViewIds.tvWarehouseAllocationMethod;
                                TextView tvWarehouseAllocationMethod = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvWarehouseAllocationMethod != null) {
                                    id = R.ViewIds.tvWarehouseAllocationMethodValue;
                                    TextView tvWarehouseAllocationMethodValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvWarehouseAllocationMethodValue != null) {
                                        id = R.ViewIds.tvWarehouseHeader;
                                        TextView tvWarehouseHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvWarehouseHeader != null) {
                                            // The cast throws ClassCastException if the layout's
                                            // root is not a LinearLayout; the child casts above
                                            // fail the same way if an ID is on a view of another
                                            // type.
                                            return new ActivityStorehouseGoodsSetBinding((LinearLayout) rootView, clWarehouseAllocationMethod, clWarehouseHeader, ivAddWarehouse, ivWarehouseAllocationMethodArrow, rvList, titleBarBinding, tvWarehouseAllocationMethod, tvWarehouseAllocationMethodValue, tvWarehouseHeader);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns id into its full resource name for the message. It throws
        // Resources.NotFoundException instead if id cannot be resolved.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
