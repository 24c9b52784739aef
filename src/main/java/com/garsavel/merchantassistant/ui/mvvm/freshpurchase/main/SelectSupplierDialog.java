/*
 * Shows a bottom list of suppliers in a BaseListBottomDialog and reports the one the user taps.
 * setAdapter binds each SupInfo to a row that shows its name with swiping turned off, routes child
 * clicks on the row to selectSupplier, and wires the close icon to dismiss. selectSupplier passes
 * the tapped item to the callback, if one was given, and then dismisses in either case.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;
import com.garsavel.merchantassistant.util.Callback;

import java.util.List;

public class SelectSupplierDialog extends BaseListBottomDialog {

    /**
     * The adapter uses this same list, so a click position indexes the list the rows were built
     * from.
     */
    private final List<SupInfo> supplierList;
    private final Callback<SupInfo> selectSupplierCallback;

    public SelectSupplierDialog(Activity activity, List<SupInfo> supplierList, Callback<SupInfo> selectSupplierCallback) {
        super(activity);
        this.supplierList = supplierList;
        this.selectSupplierCallback = selectSupplierCallback;
    }

    public static void onCloseButtonClick(SelectSupplierDialog dialog, View view) {
        dialog.closeDialog(view);
    }

    public static void onItemClick(SelectSupplierDialog dialog, BaseQuickAdapter adapter, View view, int position) {
        dialog.selectSupplier(adapter, view, position);
    }

    private void selectSupplier(BaseQuickAdapter adapter, View view, int position) {
        // Read into a local and null-checked, so a dialog built without a callback still closes on
        // selection.
        Callback<SupInfo> selectSupplierCallback = this.selectSupplierCallback;
        if (selectSupplierCallback != null) {
            // position comes straight from the adapter; an index outside the list would throw from
            // get before dismiss runs.
            selectSupplierCallback.callBack(supplierList.get(position));
        }
        dismiss();
    }

    private void closeDialog(View view) {
        dismiss();
    }

    @Override
    public String setTitle() {
        return "选择供应商";
    }

    @Override
    public void setAdapter(RecyclerView rvContent) {
        // Reuses the delivery-area branch row layout; each row fills only the name text with the
        // supplier name.
        BaseQuickAdapter<SupInfo, BaseViewHolder> adapter = new BaseQuickAdapter<SupInfo, BaseViewHolder>(R.layout.item_delivery_area_branch_list, supplierList) {
            @Override
            public void convert(BaseViewHolder helper, SupInfo item) {
                // Registers the row's cl view for child clicks, which is why selection is wired
                // through the child-click listener below.
                helper.setText(R.id.tv_branch_name, item.getSupName())
                        .addOnClickListener(R.id.cl);
                SwipeMenuLayout swipeMenu = helper.getView(R.id.swipeMenu);
                // Disables the swipe menu both as a view and as a gesture, so rows cannot be
                // swiped open. The null check covers a row that lacks that view.
                if (swipeMenu != null) {
                    swipeMenu.setEnabled(false);
                    swipeMenu.setSwipeEnable(false);
                }
            }
        };
        // Goes through the static onItemClick, the same entry point an outside listener can call,
        // which then reaches selectSupplier.
        adapter.setOnItemChildClickListener((a, v, p) -> onItemClick(this, a, v, p));
        rvContent.setAdapter(adapter);
        // The close icon uses the same static path as outside close handlers and only dismisses.
        getBinding().ivClose.setOnClickListener(v -> onCloseButtonClick(this, v));
    }

}
