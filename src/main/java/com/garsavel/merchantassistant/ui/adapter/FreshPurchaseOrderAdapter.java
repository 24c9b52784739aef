/*
 * Binds purchase-detail beans to a two-type list: editable item rows and a footer row whose header
 * click lets the host add a row. Rows whose purchaseFlag is "1" are drawn read-only at half
 * opacity. Other rows write edits back into their bean. Net weight and purchase amount come from a
 * calculator dialog that the host opens through ShowCalcDialogListener, price from a watcher that
 * is attached only while the price field has focus, and piece count and industry amount from
 * watchers kept in each EditText's tag. The watch methods keep price, subtotal, total net weight,
 * per-piece net and actual price consistent with each other, preferring the text currently on
 * screen and falling back to the bean's stored value.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.CommonUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.db.helper.OperatorHelper;
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPrDetailReq;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.CalcDialogUtils;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ktExpand.CalcUtilKt;
import app.config.AppSettings;

import java.util.List;

/**
 * The view type of each row is read from the bean itself, so footer beans live in the same data
 * list as item beans.
 */
public class FreshPurchaseOrderAdapter extends BaseMultiItemQuickAdapter<InsertFreashPrBillPrDetailReq.PrDetailBean, BaseViewHolder> {
    private static final String EMPTY_STRING = "";
    /**
     * Shown in the supplier field whenever the bean's supplier name is null or empty.
     */
    private static final String DEFAULT_SUPPLIER_TEXT = "请选择供应商";
    /**
     * These constants must match the values beans return from getItemType, because
     * getDefItemViewType passes that value through unchanged.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Besides showing the count column, this flag lets watchNetWeight copy net weight into the
     * piece count when the spec factor is 1.
     */
    private final boolean showPcs;
    private final boolean isManageIndustryAmt;
    /**
     * Stays null until the host sets it. Rows bound while it is null get no calculator on their
     * net-weight and amount fields.
     */
    private ShowCalcDialogListener showCalcDialogListener;

    public FreshPurchaseOrderAdapter(List<InsertFreashPrBillPrDetailReq.PrDetailBean> data, boolean showPcs, boolean isManageIndustryAmt) {
        super(data);
        this.showPcs = showPcs;
        this.isManageIndustryAmt = isManageIndustryAmt;
        addItemType(TYPE_ITEM, R.layout.adp_fresh_purchase_order_easy);
        addItemType(TYPE_FOOTER, R.layout.adp_fresh_purchase_order_footer_add);
    }

    @Override
    public int getDefItemViewType(int position) {
        // Returns the bean's own type rather than deriving it from the position.
        return getData().get(position).getItemType();
    }

    public void setShowCalcDialogListener(ShowCalcDialogListener showCalcDialogListener) {
        this.showCalcDialogListener = showCalcDialogListener;
    }

    @Override
    public void convert(BaseViewHolder helper, InsertFreashPrBillPrDetailReq.PrDetailBean item) {
        // Footer rows only register a click on col_header. Item rows split on purchaseFlag.
        if (helper.getItemViewType() == TYPE_ITEM) {
            // Comparing the literal first means a null flag is treated as an editable row.
            if ("1".equals(item.getPurchaseFlag())) {
                setupDisabledRow(helper, item);
            } else {
                setupNormalRow(helper, item);
            }
        } else {
            helper.addOnClickListener(R.ViewIds.col_header);
        }
    }

    /**
     * 处理禁用行
     */
    private void setupDisabledRow(BaseViewHolder helper, InsertFreashPrBillPrDetailReq.PrDetailBean item) {
        helper.setText(R.ViewIds.tv_supplier, TextUtils.isEmpty(item.getSupName()) ? DEFAULT_SUPPLIER_TEXT : item.getSupName());
        setViewDisabled(helper.getView(R.ViewIds.tv_supplier));
        // setGone here shows the delete icon for every row except layout position 0, so the first
        // row can never be deleted.
        helper.setGone(R.ViewIds.iv_delete, helper.getLayoutPosition() != 0);
        setViewDisabled(helper.getView(R.ViewIds.iv_delete));

        helper.setText(R.ViewIds.tv_net_weight, calculateNetWeight(item));
        setViewDisabled(helper.getView(R.ViewIds.tv_net_weight));

        helper.setText(R.ViewIds.tv_price, CommonUtils.isNotBlank(item.getPrice()) ? PriceNumberHelper.displayPrice(item.getPrice()) : EMPTY_STRING);
        setViewDisabled(helper.getView(R.ViewIds.tv_price));

        helper.setText(R.ViewIds.tv_purchase_amt, CommonUtils.isNotBlank(item.getSubAmt()) ? PriceNumberHelper.displayAmt(item.getSubAmt()) : EMPTY_STRING);
        setViewDisabled(helper.getView(R.ViewIds.tv_purchase_amt));

        // Both branches set visibility explicitly, because a recycled view may still carry the
        // state left by a previous row.
        ConstraintLayout clNumber = helper.getView(R.ViewIds.cl_number);
        if (showPcs) {
            clNumber.setVisibility(View.VISIBLE);
            String pcsText = TextUtils.isEmpty(item.getPcs()) ? EMPTY_STRING : PriceNumberHelper.displayQty(item.getPcs());
            ((EditText) helper.getView(R.ViewIds.ed_number)).setText(pcsText);
            setViewDisabled(helper.getView(R.ViewIds.ed_number));
        } else {
            clNumber.setVisibility(View.GONE);
        }

        ConstraintLayout clManageIndustryAmtStart = helper.getView(R.ViewIds.cl_manage_industry_amt_start);
        if (AppSettings.isIndustryAmtEnabled() && isManageIndustryAmt) {
            clManageIndustryAmtStart.setVisibility(View.VISIBLE);
            String industryAmtText = TextUtils.isEmpty(item.getIndustryAmt()) ? EMPTY_STRING : PriceNumberHelper.displayQty(item.getIndustryAmt());
            ((EditText) helper.getView(R.ViewIds.ed_manage_industry_amt)).setText(industryAmtText);
            setViewDisabled(helper.getView(R.ViewIds.ed_manage_industry_amt));
        } else {
            clManageIndustryAmtStart.setVisibility(View.GONE);
        }

        // For the three ERP versions checked here, the purchaser label is filled from the local
        // operator table. The name is empty when operId is blank or no operator matches it.
        if (ErpVersionType.isYuShang() || ErpVersionType.isYunFan() || ErpVersionType.isZhiHaiJing()) {
            String operName = EMPTY_STRING;
            if (!TextUtils.isEmpty(item.getOperId())) {
                Operator operator = OperatorHelper.getOperator(item.getOperId());
                if (operator != null) {
                    operName = operator.getOperName();
                }
            }
            helper.setText(R.ViewIds.tv_purchaser, mContext.getResources().getString(R.string.purchaser, operName));
        }
    }

    /**
     * 处理正常行
     */
    private void setupNormalRow(BaseViewHolder helper, InsertFreashPrBillPrDetailReq.PrDetailBean item) {
        // Each step fills one field from the bean and attaches that field's editor, so this row's
        // bean becomes the target of later edits.
        setupSupplierInfo(helper, item);
        setupNetWeightInfo(helper, item);
        setupPriceInfo(helper, item);
        setupPurchaseAmountInfo(helper, item);
        setupNumberInfo(helper, item);
        setupManageIndustryAmtInfo(helper, item);
        setupManageIndustryItemSpect(helper, item);
    }

    private void setupManageIndustryItemSpect(BaseViewHolder helper, InsertFreashPrBillPrDetailReq.PrDetailBean item) {
        // Only the YuYun ERP version shows the spec line. For every other version this returns
        // without touching the spec views.
        if (!ErpVersionType.isYuYun()) return;
        EditText tvPrice = helper.getView(R.ViewIds.tv_price);
        ConstraintLayout clManageIndustryItemSpec = helper.getView(R.ViewIds.clManageIndustryItemSpec);
        clManageIndustryItemSpec.setVisibility(View.VISIBLE);
        TextView tvItemSpect = helper.getView(R.ViewIds.tvManageItemSpecDetail);
        // The spec label's minimum width is matched to the price field once that field has been
        // laid out, because its width is zero before layout. The listener removes itself on its
        // first call, so it runs once per bind.
        tvItemSpect.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除监听器，避免重复调用
                tvItemSpect.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                tvItemSpect.setMinWidth(tvPrice.getWidth());
            }
        });
        // The spec is blank when there is no spec number or no unit. Otherwise it reads "1*" plus
        // the formatted spec, then ",grade" if a grade exists; for example, spec 12 with grade A
        // gives "1*12,A".
        if (item.getPsSpecNo() == null || TextUtils.isEmpty(item.getPsUnitNo())) {
            tvItemSpect.setText("");
        } else {
            StringBuffer specFormat = new StringBuffer();
            specFormat.append("1*");
            specFormat.append(PriceNumberHelper.displayQty(item.getPsSpec()));
            if (!TextUtils.isEmpty(item.getGoodsGrade())) {
                specFormat.append(",");
                specFormat.append(item.getGoodsGrade());
            }
            tvItemSpect.setText(specFormat);
        }
        // Registers the tap so the host's child-click handler can react to the spec line.
        helper.addOnClickListener(R.ViewIds.tvManageItemSpecDetail);
    }


    /**
     * 处理管理行业金额信息
     */
    private void setupManageIndustryAmtInfo(BaseViewHolder helper, InsertFreashPrBillPrDetailReq.PrDetailBean item) {
        ConstraintLayout clManageIndustryAmtStart = helper.getView(R.ViewIds.cl_manage_industry_amt_start);
        // The industry amount is shown only when the app setting is on and the constructor flag is
        // true. Either one being false hides it.
        if (AppSettings.isIndustryAmtEnabled() && isManageIndustryAmt) {
            clManageIndustryAmtStart.setVisibility(View.VISIBLE);
            setupManageIndustryAmtEditText(helper, item);
        } else {
            clManageIndustryAmtStart.setVisibility(View.GONE);
        }
    }

    /**
     * 处理数量信息
     */
    private void setupNumberInfo(BaseViewHolder helper, InsertFreashPrBillPrDetailReq.PrDetailBean item) {
        ConstraintLayout clNumber = helper.getView(R.ViewIds.cl_number);
        if (showPcs) {
            clNumber.setVisibility(View.VISIBLE);
            setupNumberEditText(helper, item);
        } else {
            clNumber.setVisibility(View.GONE);
        }
    }

    /**
     * 处理净重信息
     */
    private void setupNetWeightInfo(BaseViewHolder helper, InsertFreashPrBillPrDetailReq.PrDetailBean item) {
        // Displays the derived net weight first, then hooks up the calculator that can replace it.
        helper.setText(R.ViewIds.tv_net_weight, calculateNetWeight(item));
        setupNetWeightCalcDialog(helper, item);
    }

    /**
     * 处理价格信息
     */
    private void setupPriceInfo(BaseViewHolder helper, InsertFreashPrBillPrDetailReq.PrDetailBean item) {
        helper.setText(R.ViewIds.tv_price, CommonUtils.isNotBlank(item.getPrice()) ? PriceNumberHelper.displayPrice(item.getPrice()) : EMPTY_STRING);
        setupPriceFocusChangeListener(helper, item);
    }

    /**
     * 处理采购金额信息
     */
    private void setupPurchaseAmountInfo(BaseViewHolder helper, InsertFreashPrBillPrDetailReq.PrDetailBean item) {
        helper.setText(R.ViewIds.tv_purchase_amt, CommonUtils.isNotBlank(item.getSubAmt()) ? PriceNumberHelper.displayAmt(item.getSubAmt()) : EMPTY_STRING);
        setupPurchaseAmtCalcDialog(helper, item);
    }

    /**
     * 处理供应商信息
     */
    private void setupSupplierInfo(BaseViewHolder helper, InsertFreashPrBillPrDetailReq.PrDetailBean item) {
        helper.setText(R.ViewIds.tv_supplier, TextUtils.isEmpty(item.getSupName()) ? DEFAULT_SUPPLIER_TEXT : item.getSupName());
        // Rows at position 0 hide the delete icon but still register the click. The supplier
        // field's click is left to the host, which picks a supplier.
        helper.setGone(R.ViewIds.iv_delete, helper.getLayoutPosition() != 0);
        helper.addOnClickListener(R.ViewIds.iv_delete, R.ViewIds.tv_supplier);

        if (ErpVersionType.isYuShang() || ErpVersionType.isYunFan() || ErpVersionType.isZhiHaiJing()) {
            String operName = EMPTY_STRING;
            if (!TextUtils.isEmpty(item.getOperId())) {
                Operator operator = OperatorHelper.getOperator(item.getOperId());
                if (operator != null) {
                    operName = operator.getOperName();
                }
            }
            helper.setText(R.ViewIds.tv_purchaser, mContext.getResources().getString(R.string.purchaser, operName));
        }
    }

    /**
     * 设置视图禁用状态
     */
    private void setViewDisabled(View view) {
        // Disabling and dimming to half opacity together mark the row as read-only. A null view is
        // skipped silently.
        if (view != null) {
            view.setEnabled(false);
            view.setAlpha(0.5f);
        }
    }

    /**
     * 设置编辑文本监听器
     */
    private void setupEditTextWithWatcher(EditText editText, String value, KmTextWatcher watcher) {
        // The tag holds the watcher from the last bind. Removing it before setText stops a
        // recycled row from writing the new row's value into the previous bean. The new watcher is
        // added only after setText, so filling in the initial value does not trigger it. The tag
        // must only ever hold a KmTextWatcher, or the cast fails.
        KmTextWatcher oldWatcher = (KmTextWatcher) editText.getTag();
        if (oldWatcher != null) {
            editText.removeTextChangedListener(oldWatcher);
        }
        editText.setText(value);
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    /**
     * 设置数量编辑文本
     */
    private void setupNumberEditText(BaseViewHolder helper, InsertFreashPrBillPrDetailReq.PrDetailBean item) {
        String numberValue = TextUtils.isEmpty(item.getPcs()) ? EMPTY_STRING : PriceNumberHelper.displayQty(item.getPcs());
        setupEditTextWithWatcher((EditText) helper.getView(R.ViewIds.ed_number), numberValue, new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke goes to watchNumber with this row's bean and holder captured.
                watchNumber(s, item, helper);
            }
        });
    }

    /**
     * 设置管理行业金额编辑文本
     */
    private void setupManageIndustryAmtEditText(BaseViewHolder helper, InsertFreashPrBillPrDetailReq.PrDetailBean item) {
        String industryAmtValue = TextUtils.isEmpty(item.getIndustryAmt()) ? EMPTY_STRING : PriceNumberHelper.displayQty(item.getIndustryAmt());
        setupEditTextWithWatcher((EditText) helper.getView(R.ViewIds.ed_manage_industry_amt), industryAmtValue, new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank or whitespace-only text is ignored, so clearing the field keeps the
                // previously stored industry amount in the bean.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    item.setIndustryAmt(PriceNumberHelper.getAmt(s.toString().trim()));
                }
            }
        });
    }

    /**
     * 设置价格焦点变化监听器
     */
    private void setupPriceFocusChangeListener(BaseViewHolder helper, InsertFreashPrBillPrDetailReq.PrDetailBean item) {
        TextView tvPrice = helper.getView(R.ViewIds.tv_price);
        // The price watcher is attached only while the field has focus. This way, when other
        // methods set tv_price in code, watchPrice does not run again and recompute the amount in
        // a loop.
        tvPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            private final KmTextWatcher kmTextWatcher = new KmTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    watchPrice(s, item, helper);
                }
            };

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvPrice.addTextChangedListener(kmTextWatcher);
                } else {
                    tvPrice.removeTextChangedListener(kmTextWatcher);
                }
            }
        });
    }

    /**
     * 设置净重计算弹窗
     */
    private void setupNetWeightCalcDialog(BaseViewHolder helper, InsertFreashPrBillPrDetailReq.PrDetailBean item) {
        // The host receives the field and a callback. The value returned from the dialog then
        // drives applyNetWeightCalc.
        if (showCalcDialogListener != null) {
            EditText tvNetWeight = helper.getView(R.ViewIds.tv_net_weight);
            showCalcDialogListener.showCalcDialog(tvNetWeight, new CalcDialogUtils.Callback() {
                @Override
                public void valueBack(String s) {
                    applyNetWeightCalc(helper, item, s);
                }
            });
        }
    }

    /**
     * 应用净重计算结果
     */
    private void applyNetWeightCalc(BaseViewHolder helper, InsertFreashPrBillPrDetailReq.PrDetailBean item, String s) {
        // Clearing focus first detaches the price watcher, so the price that watchNetWeight writes
        // into tv_price does not feed back into watchPrice.
        helper.getView(R.ViewIds.tv_price).clearFocus();
        watchNetWeight(s, item, helper);
    }

    /**
     * 设置采购金额计算弹窗
     */
    private void setupPurchaseAmtCalcDialog(BaseViewHolder helper, InsertFreashPrBillPrDetailReq.PrDetailBean item) {
        if (showCalcDialogListener != null) {
            EditText tvPurchaseAmount = helper.getView(R.ViewIds.tv_purchase_amt);
            // Same pattern as for net weight: the dialog result for the amount field drives
            // applyPurchaseAmtCalc.
            showCalcDialogListener.showCalcDialog(tvPurchaseAmount, new CalcDialogUtils.Callback() {
                @Override
                public void valueBack(String s) {
                    applyPurchaseAmtCalc(helper, item, s);
                }
            });
        }
    }

    /**
     * 应用采购金额计算结果
     */
    private void applyPurchaseAmtCalc(BaseViewHolder helper, InsertFreashPrBillPrDetailReq.PrDetailBean item, String s) {
        // Clears focus before recomputing, so the price written by watchPurchaseAmt does not
        // trigger the price watcher.
        helper.getView(R.ViewIds.tv_price).clearFocus();
        watchPurchaseAmt(s, item, helper);
    }

    /**
     * A nonzero total net weight wins. Otherwise the total is pcs times the per-piece net, or the
     * per-piece net alone when there is no count. For example, total "0", net "2.5" and pcs "4"
     * display as 10. With neither value the result is empty.
     */
    private String calculateNetWeight(InsertFreashPrBillPrDetailReq.PrDetailBean item) {
        if (CommonUtils.parseDoubleSafe(item.getTotalNetQty()) != 0) {
            return PriceNumberHelper.displayQty(item.getTotalNetQty());
        } else if (CommonUtils.isNotBlank(item.getNetQty())) {
            if (CommonUtils.isNotBlank(item.getPcs())) {
                return PriceNumberHelper.displayQty(PriceNumberHelper.mulQty(item.getPcs(), item.getNetQty()));
            } else {
                return PriceNumberHelper.displayQty(item.getNetQty());
            }
        }
        return EMPTY_STRING;
    }

    /**
     * Uses the trimmed input s when it is non-empty and the fallback otherwise, then parses it.
     * Text that cannot be parsed is handled by parseDoubleSafe.
     */
    private double getDoubleData(String netQty, String s) {
        String realNetQty = getStringData(netQty, s.trim());
        return CommonUtils.parseDoubleSafe(realNetQty);
    }

    private double getRealDoubleData(String netQty, TextView tvNetWeight) {
        String realNetQty = getRealStringData(netQty, tvNetWeight);
        return CommonUtils.parseDoubleSafe(realNetQty);
    }

    /**
     * The text currently in the view takes priority over the stored bean value.
     */
    private String getRealStringData(String netQty, TextView tvNetWeight) {
        String s = tvNetWeight.getText().toString().trim();
        return getStringData(netQty, s);
    }

    /**
     * Only an empty string falls back. Whitespace is trimmed by the callers before they get here.
     */
    private String getStringData(String netQty, String s) {
        String realNetQty = netQty;
        if (!TextUtils.isEmpty(s)) {
            realNetQty = s;
        }
        return realNetQty;
    }

    private void watchNetWeight(String s, InsertFreashPrBillPrDetailReq.PrDetailBean item, BaseViewHolder helper) {
        // Blank input clears both weight values and the field, but leaves price and subtotal
        // untouched.
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s.trim())) {
            item.setTotalNetQty("");
            item.setNetQty("");
            helper.setText(R.ViewIds.tv_net_weight, "");
            return;
        }
        // A zero weight forces the subtotal to zero as well, because the amount is derived from
        // the weight.
        if (CommonUtils.parseDoubleSafe(s) == 0) {
            item.setTotalNetQty("0");
            item.setNetQty("0");
            item.setSubAmt("0");
            helper.setText(R.ViewIds.tv_net_weight, "0");
            helper.setText(R.ViewIds.tv_purchase_amt, "0");
            return;
        }
        //       根据净重和金额计算价格
        double netQty = getDoubleData(item.getTotalNetQty(), s);
        // The net weight is the new input, and the subtotal is whatever the amount field currently
        // shows, falling back to the bean's stored subtotal.
        double subAmt = getRealDoubleData(item.getSubAmt(), helper.getView(R.ViewIds.tv_purchase_amt));
        // With no amount, the amount is derived as price times net. With an amount, the price is
        // re-derived instead; for example, amount 30 over net 12 gives a price of 2.5.
        if (subAmt == 0) {
            String price = getRealStringData(item.getPrice(), helper.getView(R.ViewIds.tv_price));
            if (CommonUtils.isNotBlank(price)) {
                String amt = PriceNumberHelper.amt(price, netQty);
                item.setSubAmt(amt);
                helper.setText(R.ViewIds.tv_purchase_amt, PriceNumberHelper.displayQty(amt));
            }
        } else {
            Double div = CalcUtilKt.divD2D(subAmt, netQty);
            item.setPrice(PriceNumberHelper.displayQty(div));
            helper.setText(R.ViewIds.tv_price, item.getPrice());
        }
        // When the spec factor parses to exactly 1, the piece count equals the weight, so a net of
        // 12 sets pcs to 12.
        if (showPcs && 1 == CommonUtils.parseDoubleSafe(item.getPsSpec())) {
            item.setPcs(PriceNumberHelper.getQty(netQty));
            helper.setText(R.ViewIds.ed_number, PriceNumberHelper.displayQty(item.getPcs()));
        }
        // For example, net 12 with a shown count of 4 stores a per-piece net of 3 to four
        // decimals, and an actual price of subtotal divided by 4.
        if (netQty != 0) {
            item.setTotalNetQty(PriceNumberHelper.getQty(netQty));
            double pcs = getRealDoubleData(item.getPcs(), helper.getView(R.ViewIds.ed_number));
            if (pcs != 0) {
                item.setNetQty(CommonUtils.formatDecimal(netQty / pcs, 4));
                item.setActuralPrice(PriceNumberHelper.price(item.getSubAmt(), pcs));
            }
        }


        //        重量校验保持一致
        if (CommonUtils.parseDoubleSafe(item.getWeightQty()) - CommonUtils.parseDoubleSafe(item.getTareQty()) != netQty) {
            item.setWeightQty("");
            item.setTareQty("");
        }
        // Redisplays the stored total, so the field shows the normalized value rather than the raw
        // input.
        helper.setText(R.ViewIds.tv_net_weight, PriceNumberHelper.displayQty(item.getTotalNetQty()));

    }

    private void watchNumber(CharSequence s, InsertFreashPrBillPrDetailReq.PrDetailBean bean, BaseViewHolder helper) {
        // Blank text is ignored. Otherwise pcs is stored rounded by round3Zero, and the net weight
        // is read from the field, falling back to the bean's total.
        if (!TextUtils.isEmpty(s.toString().trim())) {
            bean.setPcs(CalcUtilKt.round3Zero(s.toString()));
            double netQty = getDoubleData(bean.getTotalNetQty(), ((TextView) helper.getView(R.ViewIds.tv_net_weight)).getText().toString());
            if (netQty != 0) {
                double pcsInt = CommonUtils.parseDoubleSafe(s.toString());
                if (pcsInt != 0) {
                    // For example, a net of 10 with a count of 4 gives a per-piece net of 2.5. The
                    // actual price becomes the subtotal divided by 4.
                    bean.setNetQty(CommonUtils.formatDecimal(netQty / pcsInt, 4));
                    bean.setActuralPrice(PriceNumberHelper.price(bean.getSubAmt(), pcsInt));
                }
            }
        }
    }

    private void watchPrice(CharSequence s, InsertFreashPrBillPrDetailReq.PrDetailBean bean, BaseViewHolder helper) {
//        以净重为基准，为0时，以基准数量为基准，都为0时，不做处理，计算单价，计算采购金额

        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s.toString().trim())) {
            // A zero price forces the subtotal to zero and returns before any weight is read.
            if (CommonUtils.parseDoubleSafe(s.toString().trim()) == 0) {
                bean.setPrice("0");
                bean.setSubAmt("0");
                helper.setText(R.ViewIds.tv_purchase_amt, "0");
                return;
            }
            // The bean's weight is per-piece net times pcs, but a non-empty net-weight field
            // overrides it.
            String weight = PriceNumberHelper.mulQty(bean.getNetQty(), bean.getPcs());
            double netWeight = getRealDoubleData(weight, helper.getView(R.ViewIds.tv_net_weight));
            double price = getDoubleData(bean.getPrice(), s.toString());
            bean.setPrice(PriceNumberHelper.getPrice(price));
            // The amount is recomputed only when there is a positive weight; for example, price
            // 2.5 and net 12 give 30. Otherwise the previous subtotal is kept.
            if (netWeight > 0) {
                bean.setSubAmt(PriceNumberHelper.amt(price, netWeight));
                ((TextView) helper.getView(R.ViewIds.tv_purchase_amt)).setText(PriceNumberHelper.displayAmt(bean.getSubAmt()));
            }
            if (CommonUtils.parseDoubleSafe(bean.getPcs()) > 0) {
                bean.setActuralPrice(PriceNumberHelper.price(bean.getSubAmt(), bean.getPcs()));
            }
        } else {
            // Clearing the field clears only the price. The subtotal stays as it was.
            bean.setPrice("");
        }
    }

    private void watchPurchaseAmt(String s, InsertFreashPrBillPrDetailReq.PrDetailBean item, BaseViewHolder helper) {
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s.trim())) {
            item.setSubAmt("");
            helper.setText(R.ViewIds.tv_purchase_amt, "");
            return;
        }
        // A zero amount also zeroes both net weights, which mirrors the zero case in
        // watchNetWeight.
        if (CommonUtils.parseDoubleSafe(s) == 0) {
            item.setSubAmt("0");
            item.setTotalNetQty("0");
            item.setNetQty("0");
            helper.setText(R.ViewIds.tv_purchase_amt, "0");
            helper.setText(R.ViewIds.tv_net_weight, "0");
            return;
        }
//        根据净重计算单价
        double amt = PriceNumberHelper.getAmt2(s.trim());
        // This uses the per-piece net, so the price is amount divided by net divided by pcs, with
        // pcs defaulting to 1. For example, 30 over 2.5 over 4 gives 3.
        double netQty = PriceNumberHelper.getQty2(item.getNetQty());
        if (netQty > 0) {
            double pcsDouble = 0;
            if (CommonUtils.parseDoubleSafe(item.getPcs()) != 0) {
                pcsDouble = CommonUtils.parseDoubleSafe(item.getPcs());
            } else {
                pcsDouble = 1;
            }
            item.setPrice(PriceNumberHelper.displayQty(CalcUtilKt.divD2D(CalcUtilKt.divD2D(amt, netQty), pcsDouble)));
            helper.setText(R.ViewIds.tv_price, item.getPrice());
        }
        // This runs before the subtotal is overwritten below, so the actual price is recalculated
        // only when the amount really changed and a positive count exists.
        if (PriceNumberHelper.getQty2(item.getPcs()) > 0 && amt != PriceNumberHelper.getAmt2(item.getSubAmt())) {
            item.setActuralPrice(PriceNumberHelper.price(amt, item.getPcs()));
        }
        item.setSubAmt(PriceNumberHelper.getAmt(amt));
        helper.setText(R.ViewIds.tv_purchase_amt, PriceNumberHelper.displayAmt(item.getSubAmt()));
    }

    /**
     * The host implements this to open a calculator for the given field and report the entered
     * value through the callback.
     */
    public interface ShowCalcDialogListener {
        /**
         * 显示计算器
         */
        void showCalcDialog(EditText editText, CalcDialogUtils.Callback callback);
    }
}
