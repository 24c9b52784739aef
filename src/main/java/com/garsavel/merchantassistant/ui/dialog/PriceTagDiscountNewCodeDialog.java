/*
 * Shows a read-only list of the discount codes issued for one detail line of a price tag discount
 * sheet. It sets up a RecyclerView with the nested adapter and subscribes the adapter to the view
 * model's discount-code data, using the host activity as lifecycle owner. It then asks the view
 * model to load codes for the stored sheet number and detail id. Each row shows a running number,
 * code, sale price, date and a coloured status, and only rows with status "1" get a click handler
 * on the status text.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.databinding.DialogDiscountItemNewCodeBinding;
import com.garsavel.merchantassistant.net.response.PriceTagDiscountCode;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.dialog.BaseOrderDialog;
import com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount.PriceTagDiscountDetailViewModel;

import java.util.Collections;

import androidx.core.content.ContextCompat;

public class PriceTagDiscountNewCodeDialog extends BaseOrderDialog {
    /**
     * Used as the lifecycle owner for the observer in init, so the host activity must implement
     * LifecycleOwner or the cast there throws ClassCastException.
     */
    private final Activity activity;
    private final PriceTagDiscountDetailViewModel activityViewModel;
    /**
     * Set by initLayout and dereferenced by init, so init must not run before the layout has been
     * inflated.
     */
    private DialogDiscountItemNewCodeBinding binding;
    private final String sheetNo;
    private final String detailId;

    public PriceTagDiscountNewCodeDialog(@NonNull Activity context, PriceTagDiscountDetailViewModel activityViewModel, String sheetNo, String detailId) {
        super(context, R.style.myDialog);
        this.activity = context;
        this.sheetNo = sheetNo;
        this.detailId = detailId;
        this.activityViewModel = activityViewModel;
    }

    /**
     * 初始化视图
     */
    private void init() {
        // The confirm button is hidden and cancel is relabelled "关闭" because the dialog only
        // displays codes and has nothing to confirm.
        TextView tvConfirm = findViewById(R.id.tvDone), tvCancel = findViewById(R.id.tvCancel);
        tvConfirm.setVisibility(View.GONE);
        tvCancel.setText("关闭");
        // Margins are in pixels. The params are set back on the view so the new margins take
        // effect. A parent using plain LayoutParams leaves the default spacing.
        ViewGroup.LayoutParams layoutParams = tvCancel.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).setMarginStart(10);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMarginEnd(10);
            tvCancel.setLayoutParams(layoutParams);
        }
        PriceTagDiscountNewCodeAdapter priceTagDiscountNewCodeAdapter = new PriceTagDiscountNewCodeAdapter();
        priceTagDiscountNewCodeAdapter.setOnItemChildClickListener(this::onItemChildClick);
        binding.rvDiscountCode.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvDiscountCode.setAdapter(priceTagDiscountNewCodeAdapter);
        //绑定数据
        activityViewModel.getPriceTagDiscountCode().observe((LifecycleOwner) activity, priceTagDiscountNewCodeAdapter::setNewData);
        // The observer is attached before this request, so the list the load produces reaches the
        // adapter through setNewData. The observer follows the activity's lifecycle, not the
        // dialog's.
        activityViewModel.getBarcodeDiscountCodeList(sheetNo,detailId);
        showDialogClose(false);
    }

    @Override
    public View initLayout() {
        binding = DialogDiscountItemNewCodeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        handleAdapterItemChildClick(view, position);
    }

    private void handleAdapterItemChildClick(View target, int position) {

    }

    public static class PriceTagDiscountNewCodeAdapter extends BaseQuickAdapter<PriceTagDiscountCode, BaseViewHolder> {

        public PriceTagDiscountNewCodeAdapter() {
            super(R.layout.dialog_discount_item_new_code_detail, Collections.emptyList());
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, PriceTagDiscountCode item) {
            String status = item.getStatus();
            // The row number is indexOf plus one. indexOf compares with equals and returns the
            // first match, so an item equal to an earlier one shows that earlier number.
            helper.setText(R.id.tv_flowId, String.valueOf(getData().indexOf(item) + 1))
                    .setText(R.id.tv_discountCode, item.getDiscountCode())
                    .setText(R.id.tv_salePrice, item.getSalePrice())
                    .setText(R.id.tv_operDate, item.getOperDate());

            String statusStr ="未知状态";
            // "1" maps to 待售, "2" to 已售 and "3" to 过期, and any other string keeps 未知状态. The colour
            // switch below mirrors this: status "3" gives a red 过期, while status "7" gives 未知状态 in
            // main_text_color.
            switch (status) {
                case "1":
                    statusStr = "待售";
                    break;
                case "2":
                    statusStr = "已售";
                    break;
                case "3":
                    statusStr = "过期";
                    break;
            }
            int colorRes = R.color.main_text_color;
            switch (status) {
                case "1":
                    colorRes = R.color.text_color_sort_green;
                    break;
                case "2":
                    colorRes = R.color.color_0;
                    break;
                case "3":
                    colorRes = R.color.red;
                    break;
            }
            helper.setText(R.id.tv_status, statusStr);
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(helper.itemView.getContext(), colorRes));

            View tvPrint = helper.getView(R.id.tv_status);
            // Only status "1" rows get a reprint handler. Other rows clear the listener because a
            // recycled view may still carry one from an earlier status-1 row.
            if ("1".equals(status)) {
                tvPrint.setClickable(true);
                tvPrint.setFocusable(true);
                tvPrint.setOnClickListener(v -> onReprintClick(item, v));
            }
            else {
                tvPrint.setOnClickListener(null);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // Applied after super has bound the row, passing position != last index. With three
            // rows, positions 0 and 1 pass true and position 2 passes false, so only the final row
            // differs.
            super.onBindViewHolder(holder, position);
            holder.setGone(R.id.viewDivider, position != getData().size() - 1);
        }

        private void onReprintClick(PriceTagDiscountCode item,View v) {
            reprintDiscountCode(item);
        }

        private void reprintDiscountCode(PriceTagDiscountCode item) {
        }
    }
}
