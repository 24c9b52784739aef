/*
 * Binds each PsDetail row of a fresh-purchase distribution list to its item view. A row shows the
 * branch and its request, an optional stock figure, an editable distribute quantity, a selection
 * checkbox, a memo, and, for one ERP variant, a spec line. convert runs the same setup steps in a
 * fixed order on every bind. Checkbox state lives in the caller's branchCheckList, indexed by
 * layout position. Typed quantities are written straight back into each PsDetail, so the list
 * handed in also carries the user's edits.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ktExpand.CalcUtilKt;
import com.garsavel.merchantassistant.util.ktExpand.StringsKt;

import app.util.CommonUtils;

import java.util.List;

public class FreshPurchaseDistributeAdapter extends BaseQuickAdapter<UpdateFreashPrBillBranchDetailReq.PsDetail, BaseViewHolder> {

    /**
     * Checked flag per row, looked up by layout position. It must be at least as long as the data
     * list, or get and set throw.
     */
    private final List<Boolean> branchCheckList;
    /**
     * When false, the stock column is hidden on every row.
     */
    private final boolean supportStock;

    public FreshPurchaseDistributeAdapter(List<UpdateFreashPrBillBranchDetailReq.PsDetail> list,
                                          List<Boolean> branchCheckList,
                                          boolean supportStock) {
        super(R.layout.adp_fresh_purchase_distribute, list);
        this.branchCheckList = branchCheckList;
        this.supportStock = supportStock;
    }

    /**
     * Runs on every bind, including recycled views, so each step sets every view state it touches
     * in both branches.
     */
    @Override
    public void convert(BaseViewHolder helper, UpdateFreashPrBillBranchDetailReq.PsDetail item) {

        setupBranchInfo(helper, item);
        setupStockInfo(helper, item);
        setupDistributeInput(helper, item);
        setupControlStates(helper, item);
        setupMemoInfo(helper, item);
        setupManageIndustryItemSpect(helper, item);
    }


    /**
     * 设置分店信息
     */
    private void setupBranchInfo(BaseViewHolder helper, UpdateFreashPrBillBranchDetailReq.PsDetail item) {
        TextView tvBranch = helper.getView(R.id.tv_branch);
        String branchName = item.getBranchName();
        tvBranch.setText(branchName);

        if (CommonUtils.isNotBlank(branchName)) {
            // Names longer than 10 by this measure shrink to 12sp, so an 11-unit name gets 12sp.
            // Blank names and names of 10 or fewer stay at 16sp.
            int length = StringsKt.stringOrChineseLength(branchName);
            if (length > 10) {
                tvBranch.setTextSize(12); // 超过10字时字体大小为12sp
            } else {
                tvBranch.setTextSize(16);
            }
        } else {
            tvBranch.setTextSize(16);
        }

        // Quantity and unit are joined with no separator.
        helper.setText(R.id.tv_request, item.getFinalRequestQty() + item.getFinalRequestUnitNo());
        helper.setText(R.id.tv_sale_qty, PriceNumberHelper.displayQty(item.getSaleQty()));

    }

    /**
     * 设置控制状态
     */
    private void setupControlStates(BaseViewHolder helper, UpdateFreashPrBillBranchDetailReq.PsDetail item) {
        EditText et_distribute = helper.getView(R.id.et_distribute);
        boolean canModify = item.canModify();
        CheckBox checkBox = helper.getView(R.id.checkBox);
        int color = helper.itemView.getContext().getResources().getColor(R.color.disable_text_color);

        // Sets the box from the shared list before the new listener is attached.
        checkBox.setChecked(branchCheckList.get(helper.getLayoutPosition()));
        // The position is read when the click happens, not at bind time, so the write goes to the
        // row's current index.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                branchCheckList.set(helper.getLayoutPosition(), isChecked));

        if (!canModify) {
            checkBox.setEnabled(false);
            et_distribute.setEnabled(false);
            // This fires the listener set above, so rows that cannot be modified are also stored
            // as false in branchCheckList.
            checkBox.setChecked(false);
            helper.itemView.setBackgroundColor(color);
        } else {
            checkBox.setEnabled(true);
            et_distribute.setEnabled(true);
            helper.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }


    /**
     * 设置分货输入框
     */
    private void setupDistributeInput(BaseViewHolder helper, UpdateFreashPrBillBranchDetailReq.PsDetail item) {
        EditText et_distribute = helper.getView(R.id.et_distribute);
        String distributeQty = item.getDistributeQty();
        String stockUnitNo = item.getStockUnitNo();
        String psSpec = item.getPsSpec();
        String unitFactor = item.getUnitFactor();
        // A blank factor becomes "1" and is also saved to the item, so the watcher and later binds
        // see the same factor.
        if (CommonUtils.isNullOrBlank(unitFactor)) {
            unitFactor = "1";
            item.setUnitFactor("1");
        }
        // Copied into a variable that is never reassigned, because the anonymous watcher can only
        // capture effectively final locals.
        String finalUnitFactor =unitFactor;
        boolean bigUnit = item.isBigUnit();

        // A stored quantity that parses to zero is shown as "0". Otherwise the field shows the
        // item's transformRequestQty.
        if (CommonUtils.parseDoubleSafe(distributeQty) == 0) {
            et_distribute.setText("0");
        } else {
            et_distribute.setText(item.transformRequestQty());
        }
        // Big-unit rows, and rows whose spec is not 1, get a second line giving the quantity in
        // stock units. Other rows have that line turned off.
        if (bigUnit || CommonUtils.parseDoubleSafe(psSpec) != 1) {
            StringBuilder content = new StringBuilder();
            helper.setGone(R.id.tvDistributeStockQty, true);
            if (bigUnit) {
                // For big units the line shows request quantity times unit factor. For example, a
                // request of 2 with factor 12 shows 24 followed by the stock unit.
                double par = CommonUtils.multiplyStrings(item.getFinalRequestQty(), finalUnitFactor);
                content.append(CalcUtilKt.round4Zero(par));
            } else {
                // The stored distributeQty is shown as it is. The watcher below stores typed
                // values already multiplied by psSpec, so this value is in stock units.
                content.append(CalcUtilKt.round4Zero(distributeQty));
            }
            if (stockUnitNo != null) {
                content.append(stockUnitNo);
            }

            helper.setText(R.id.tvDistributeStockQty, content.toString());
        } else {
            helper.setGone(R.id.tvDistributeStockQty, false);
        }

        // A new watcher is made on each bind and captures this bind's item, spec and factor.
        // Big-unit input is stored as typed. Other input is stored times psSpec: typing 3 with
        // spec 20 stores 60. Empty input stores "".
        KmTextWatcher watcher = new KmTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // A null editable is treated as empty input.
                String s = editable != null ? editable.toString().trim() : "";

                if (!s.isEmpty()) {
                    if (bigUnit) {
                        item.setDistributeQty(CalcUtilKt.round4Zero(s));
                    } else {
                        item.setDistributeQty(CalcUtilKt.round4Zero(formatQuantityWithSpec(s, psSpec)));
                    }
                } else {
                    item.setDistributeQty("");
                }

                if (bigUnit) {
                    // The big-unit line multiplies by the unit factor but stores the typed value.
                    // For example, typing 3 with factor 12 shows 36 plus the unit while
                    // distributeQty stays 3.
                    helper.setText(R.id.tvDistributeStockQty, showBigUnitContent(s, finalUnitFactor, stockUnitNo));
                } else {
                    helper.setText(R.id.tvDistributeStockQty, formatDistributeQtyWithUnit(s, psSpec, stockUnitNo));
                }
            }
        };

        // Each bind replaces the focus listener, so focus changes add or remove only the watcher
        // made in the latest bind.
        et_distribute.setOnFocusChangeListener((view, hasFocus) ->
                handleDistributeFocusChange(et_distribute, watcher, view, hasFocus));
    }

    // 获得焦点时才监听输入，失去焦点时移除监听
    private static void handleDistributeFocusChange(EditText editText, KmTextWatcher watcher, View view, boolean hasFocus) {
        if (hasFocus) {
            editText.addTextChangedListener(watcher);
        } else {
            // Removal works only with the same watcher instance that was added, which the closure
            // supplies.
            editText.removeTextChangedListener(watcher);
        }
    }

    /**
     * Empty quantity gives "0". A null unit adds nothing.
     */
    private String formatDistributeQtyWithUnit(String qty, String spec, String unit) {
        StringBuilder content = new StringBuilder();
        content.append(formatQuantityWithSpec(qty, spec));
        if (unit != null) {
            content.append(unit);
        }
        return content.toString();
    }

    /**
     * Empty quantity or spec yields "0". Otherwise the product is rounded: "2" and "2.5" give 5
     * before round4Zero formats it.
     */
    private String formatQuantityWithSpec(String qty, String spec) {
        if (TextUtils.isEmpty(qty) || TextUtils.isEmpty(spec)) {
            return "0";
        }
        return CalcUtilKt.round4Zero(CalcUtilKt.mulS2S(qty, spec));
    }


    /**
     * 设置库存信息
     */
    private void setupStockInfo(BaseViewHolder helper, UpdateFreashPrBillBranchDetailReq.PsDetail item) {
        TextView tv_stock_qty = helper.getView(R.id.tv_stock_qty);
        if (supportStock) {
            tv_stock_qty.setVisibility(View.VISIBLE);
            String displayQty = PriceNumberHelper.displayQty(item.getBranchStockQty());
            // Rows with custFlag "1" show "--" instead of their branch stock.
            tv_stock_qty.setText("1".equals(item.getCustFlag()) ? "--" : displayQty);
        } else {
            tv_stock_qty.setVisibility(View.GONE);
        }
    }


    private void setupMemoInfo(BaseViewHolder helper,UpdateFreashPrBillBranchDetailReq.PsDetail item) {
        TextView tv_memo = helper.getView(R.id.tv_memo);
        String memo = item.getMemo();
        // A blank memo clears the text as well as hiding the view, so a recycled row never shows
        // an earlier memo.
        if (CommonUtils.isNotBlank(memo)) {
            helper.setText(R.id.tv_memo, memo);
            tv_memo.setVisibility(View.VISIBLE);
        } else {
            helper.setText(R.id.tv_memo, "");
            tv_memo.setVisibility(View.GONE);
        }
    }


    private void setupManageIndustryItemSpect(BaseViewHolder helper, UpdateFreashPrBillBranchDetailReq.PsDetail item) {
        // Other ERP variants return here without touching the spec view.
        if(!ErpVersionType.isYuYun()){
            return;
        }
        TextView tv_fresh_item_spec = helper.getView(R.id.tv_fresh_item_spec);
        tv_fresh_item_spec.setVisibility(View.VISIBLE);
        if (ErpVersionType.isYuYun()) {
            //显示规格+等级 例：1*30Kg,一等品
            StringBuffer nameText = new StringBuffer();
            nameText.append("1*");
            nameText.append(PriceNumberHelper.displayQty(item.getPsSpec()));
            nameText.append(item.getStockUnitNo());
            if(!TextUtils.isEmpty(item.getGoodsGrade())){
                nameText.append(",");
                nameText.append(item.getGoodsGrade());
            }

            // The built text is shown only when psSpecNo is non-null; otherwise the view is
            // emptied.
            if (item.getPsSpecNo() != null) {
                tv_fresh_item_spec.setText(nameText);
            }else{
                tv_fresh_item_spec.setText("");
            }
            // With a default spec the view is registered for the adapter's child-click callback.
            // Otherwise it is hidden, overriding the VISIBLE set above.
            if("1".equals(item.getHasDefaultPsSpec())){
                helper.addOnClickListener(R.id.tv_fresh_item_spec);
            }else{
                tv_fresh_item_spec.setVisibility(View.GONE);
            }
        }else{
            tv_fresh_item_spec.setVisibility(View.GONE);
        }
    }

    /**
     * Blank input or factor gives "0". Otherwise it multiplies: "3" and "12" give 36. An empty or
     * null unit is not appended.
     */
    private String showBigUnitContent(String s, String finalUnitFactor, String stockUnitNo) {
        StringBuilder content = new StringBuilder();

        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s.trim()) || TextUtils.isEmpty(finalUnitFactor) || TextUtils.isEmpty(finalUnitFactor.trim())) {
            content.append("0");
        } else {
            double par = CommonUtils.multiplyStrings(s, finalUnitFactor);
            content.append(CalcUtilKt.round4Zero(par));
        }
        if (!TextUtils.isEmpty(stockUnitNo)) {
            content.append(stockUnitNo);
        }

        return content.toString();
    }
}
