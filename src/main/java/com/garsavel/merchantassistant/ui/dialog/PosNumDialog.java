/*
 * Edits the quantity, unit price and line total of one order line (a DetailBean) during checkout
 * or an order-based return, and hands the result back through Listener.onResult. The constructor
 * snapshots the line's starting quantity, price and subtotal. initView decides which fields are
 * shown and editable from grant flags, and initListener picks the starting field from the
 * PriceToQty preference. Only the focused field carries a text watcher: price and quantity edits
 * recompute the total, while total edits in price-to-quantity mode recompute the quantity. The OK
 * button checks minimum price, return limits and YunFan grants before reporting.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.garsavel.device.util.DoubleUtils;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogPosNumBinding;
import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.db.bean.SysSettingDao;
import com.garsavel.merchantassistant.db.helper.CashierGrantUtils;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.module.business.payment.SalePaymentManager;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.ShopGuideResp;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ShopGuideActivity;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ktExpand.CalcUtilKt;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;
import logging.AppLog;
import prefs.SpHelper;
import toast.ToastUtils2;
import app.util.CommonUtils;

import java.util.regex.Pattern;

/**
 * 开单收银改数量的弹窗
 */
public class PosNumDialog extends BaseDialog implements View.OnClickListener {

    /**
     * When true, the total field is editable and typing a total derives the quantity as total
     * divided by unit price; read from preferences in initListener.
     */
    private boolean isPriceToQty;//是否按总价计算数量
    /**
     * Snapshot of the line's price, quantity and subtotal taken in the constructor. clickOkBtn
     * compares against them to decide whether to log a change, and copyActuralQty also bounds the
     * YunFan small-quantity rule.
     */
    private final double copyRetailPrice;
    private final double copyActuralQty;
    private final double copySubAmt;
    private final DetailBean itemInfo;
    /**
     * Clerk number and name start from the line and are replaced when a clerk is picked in
     * ShopGuideActivity; both are passed to onResult.
     */
    private String clerNo;
    private String clerName;
    private InputMethodManager inputMethodManager;
    /**
     * True when returning goods against an existing order. This hides discount, locks the price,
     * caps quantity at getCanReturnQty and switches subtotal calculation to the original-order
     * rules.
     */
    private final boolean returnByOrder;
    private final Context context;
    private final boolean posDiyPrice;
    private final boolean discountGrant;
    private Listener listener;

    private DialogPosNumBinding binding;

    public PosNumDialog(Context context, boolean returnByOrder, boolean posDiyPrice, boolean discountGrant,
                        DetailBean itemInfo) {
        super(context, R.style.myDialog);

        this.returnByOrder = returnByOrder;
        this.itemInfo = itemInfo;
        this.copyRetailPrice = PriceNumberHelper.getPrice2(itemInfo.getRetailPrice());
        this.copyActuralQty = PriceNumberHelper.getQty2(itemInfo.getActuralQty());
        this.copySubAmt = PriceNumberHelper.getAmt2(itemInfo.getSubAmt());
        this.clerNo = itemInfo.getClerNo();
        this.clerName = itemInfo.getClerName();
        this.context = context;
        this.posDiyPrice = posDiyPrice;
        this.discountGrant = discountGrant;

        AppLog.info("开单收银初始化修改数量商品：" + itemInfo.getItemName() + "，单价：" + itemInfo.getRetailPrice());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DialogPosNumBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));

        initView();
        initListener();
    }

    private void initView() {
        boolean modifyPrice = CashierGrantUtils.checkModifyPrice();
        // Uses non-short-circuit | on booleans, so the original price is visible if any grant or
        // bargaining flag applies; INVISIBLE keeps its layout space.
        binding.tvOriginalPrice.setVisibility(posDiyPrice | discountGrant | modifyPrice |
                "1".equals(itemInfo.getPOSBargainingFlag())
                ? View.VISIBLE : View.INVISIBLE);
        binding.tvOriginalPrice.setText(("原价：") + PriceNumberHelper.displayPrice(itemInfo.getOriginalPrice()));
        // The discount button is offered only outside order returns, with discount grant, and when
        // DetailBeanHelper.canDisCount allows this line.
        binding.tvDiscount.setVisibility(returnByOrder || !discountGrant || !DetailBeanHelper.canDisCount(itemInfo) ? View.GONE : View.VISIBLE);
        binding.tvShopGuide.setText(clerName);
        binding.bottom.tvCancel.setOnClickListener(this);
        binding.bottom.tvOk.setOnClickListener(this);
        binding.tvShopGuide.setOnClickListener(this);
        binding.tvDiscount.setOnClickListener(this);
        binding.tvName.setText(FilterBean.nullOfString(itemInfo.getItemName()));
        binding.tvUnit.setText(FilterBean.nullOfString(itemInfo.getUnitNo()));
        binding.tvPrice.setText(PriceNumberHelper.displayPrice(itemInfo.getRetailPrice()));
        binding.tvTotalPrice.setText(PriceNumberHelper.displayAmt(itemInfo.getSubAmt()));
        binding.tvNum.setText(CalcUtilKt.round3Zero(itemInfo.getActuralQty()));
        //改价权限 0不允许改价
        if (PriceNumberHelper.getPrice2(itemInfo.getRetailPrice()) != 0
                && (returnByOrder || !modifyPrice || "1".equals(itemInfo.getPOSBargainingFlag()) ||
                ErpVersionType.isYunFan() && "0".equals(itemInfo.getPosPriceFlag()))) {
            // Locks the unit price when the current price is non-zero and any of these holds: an
            // order return, no modify-price grant, bargaining flag "1", or YunFan with
            // PosPriceFlag "0". A line priced at zero always stays editable.
            binding.tvPrice.setEnabled(false);
            binding.tvPrice.setFocusable(false);
            binding.tvPrice.setFocusableInTouchMode(false);
        }
    }

    private void initListener() {
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Back key and outside taps cannot close the dialog; it closes only through Cancel, OK or
        // the keyboard Done action.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        //按总价计算数量的开关，默认关闭
        isPriceToQty = SpHelper.getInstance("").preferences.getBoolean("PriceToQty", false);
        //当前期望是按照什么优先级获取焦点
        if (posDiyPrice) {//能改单价的时候
            showKeyboard(binding.tvPrice);
        } else if (isPriceToQty) {//按总价计算数量时先改总价
            showKeyboard(binding.tvTotalPrice);
        } else {
            showKeyboard(binding.tvNum);
        }
        // The total field takes focus only in price-to-quantity mode, so otherwise it just
        // displays the computed amount.
        binding.tvTotalPrice.setFocusable(isPriceToQty);//不按总价计算数量时不能改总价

        binding.tvPrice.setOnFocusChangeListener(this::onPriceFocusChange);
        binding.tvNum.setOnFocusChangeListener(this::onNumFocusChange);
        binding.tvTotalPrice.setOnFocusChangeListener(this::onTotalPriceFocusChange);
        setupEditorActionListener(binding.tvPrice);
        setupEditorActionListener(binding.tvNum);
        setupEditorActionListener(binding.tvTotalPrice);

        // Attaches the first watcher by hand because the focus listener may not fire for the field
        // that is focused initially.
        if (isPriceToQty) {//按总价计算数量时优先获取总价
            binding.tvTotalPrice.requestFocus();
            binding.tvTotalPrice.addTextChangedListener(totalPriceWatcher);
            binding.tvTotalPrice.setBackground(ResourceUtilsKt.getKMDrawable(R.drawable.shape_edit_bg2));
        } else {//默认获取数量
            binding.tvNum.requestFocus();
            binding.tvNum.addTextChangedListener(numWatcher);
            binding.tvNum.setBackground(ResourceUtilsKt.getKMDrawable(R.drawable.shape_edit_bg2));
            binding.tvTotalPrice.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    //获得焦点的输入框才监听输入变化
    private void onPriceFocusChange(View view, boolean hasFocus) {
        // Keeping exactly one watcher attached avoids feedback loops. Without this, priceWatcher
        // writing the total would trigger totalPriceWatcher, which would write the quantity, which
        // would trigger numWatcher again.
        if (hasFocus) {
            binding.tvPrice.addTextChangedListener(priceWatcher);
            binding.tvPrice.selectAll();
            binding.tvTotalPrice.removeTextChangedListener(totalPriceWatcher);
            binding.tvNum.removeTextChangedListener(numWatcher);
        } else {
            binding.tvPrice.removeTextChangedListener(priceWatcher);
        }
    }

    private void onNumFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            binding.tvNum.addTextChangedListener(numWatcher);
            binding.tvNum.selectAll();
            binding.tvPrice.removeTextChangedListener(priceWatcher);
            binding.tvTotalPrice.removeTextChangedListener(totalPriceWatcher);
        } else {
            binding.tvNum.removeTextChangedListener(numWatcher);
        }
    }

    private void onTotalPriceFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            binding.tvTotalPrice.addTextChangedListener(totalPriceWatcher);
            binding.tvTotalPrice.selectAll();
            binding.tvPrice.removeTextChangedListener(priceWatcher);
            binding.tvNum.removeTextChangedListener(numWatcher);
        } else {
            binding.tvTotalPrice.removeTextChangedListener(totalPriceWatcher);
        }
    }

    private void setupEditorActionListener(EditText editText) {
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setOnEditorActionListener(this::onEditorAction);
    }

    //键盘完成键关闭弹窗
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            dismiss();
            return true;
        }
        return false;
    }

    private final KmTextWatcher priceWatcher = new KmTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateTotalPrice();
        }
    };

    private final KmTextWatcher numWatcher = new KmTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Limits quantity input to 7 characters. The setText call re-enters this watcher with
            // the truncated text, which then recalculates the total as well.
            if (s.length() > 7) {
                showToast("已超出最大长度");
                binding.tvNum.setText(s.subSequence(0, 7));
                //新输入的内容显示在最后
                binding.tvNum.setSelection(binding.tvNum.length());
            } else if (Pattern.matches("^([0-9]{1,}[.][0-9]*)$", s) && !DetailBean.isFresh(itemInfo.getFreshFlag()) && !ButtonUtils.isFastDoubleClick(2000L)) {
                ToastUtils2.showTip("非生鲜商品一般没有小数，建议检查输入是否合理");
            }
            updateTotalPrice();
        }
    };
    private final KmTextWatcher totalPriceWatcher = new KmTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Example: total "25" and price "10" give quantity 2.5. numWatcher is detached while
            // the total is focused, so setting the quantity does not rewrite the total.
            if (isPriceToQty) {
                binding.tvNum.setText(CalcUtilKt.round3Zero(CalcUtilKt.divS2S(s.toString(), binding.tvPrice.getText().toString().trim())));
            }
        }
    };

    private void updateTotalPrice() {
        // Recomputes the total from the field texts rather than the stored line, so it reflects
        // whatever was typed last in price or quantity.
        double saleQty = DoubleUtils.valueOf(binding.tvNum.getText().toString().trim());
        double salePrice = DoubleUtils.valueOf(binding.tvPrice.getText().toString().trim());
        double subAmt = getRoundingPrice(getItemSubAmt(itemInfo, saleQty, salePrice));
        binding.tvTotalPrice.setText(PriceNumberHelper.displayPrice(subAmt));
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.tv_cancel) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            dismiss();
        } else if (id == R.id.tv_ok) {
            clickOkBtn(view);
        } else if (id == R.id.tv_shop_guide) {
            clickShopGuide();
        } else if (id == R.id.tvDiscount) {
            clickDiscount();
        }
    }

    private void clickDiscount() {
        new DiscountDialog(context, this::onDiscountSelected).show();
    }

    /**
     * Callback for DiscountDialog. It reads setting SingleItemDisRule, and a missing row counts as
     * "0", meaning the discount applies to the current retail price. It returns null as
     * kotlin.Unit to satisfy the Kotlin function type.
     */
    private kotlin.Unit onDiscountSelected(Double discount) {
        org.greenrobot.greendao.query.QueryBuilder qb = GlobeUtil.dbManager.getSession().getSysSettingDao().queryBuilder();
        org.greenrobot.greendao.query.WhereCondition condition = SysSettingDao.Properties.SysVarId.eq("SingleItemDisRule");
        qb.where(condition, new org.greenrobot.greendao.query.WhereCondition[0]);
        SysSetting sysSetting = (SysSetting) qb.unique();
        String sysVarValue = sysSetting != null ? sysSetting.getSysVarValue() : "0";
        String salePrice;
        if (TextUtils.equals("1", sysVarValue)) {
            //按商品原价折扣
            salePrice = PriceNumberHelper.discountPrice(itemInfo.getOriginalPrice(), discount);
        } else {
            //按当前价格折扣
            salePrice = PriceNumberHelper.discountPrice(itemInfo.getRetailPrice(), discount);
        }
        binding.tvPrice.setText(PriceNumberHelper.displayPrice(salePrice));

        updateTotalPrice();
        return null;
    }

    //选择店员
    private void clickShopGuide() {
        // Passes the current clerk number so the picker can show the selection. The cast requires
        // the dialog's context to be a BaseActivity, and request code 200 routes the result to
        // onShopGuideResult.
        Intent intent = new Intent(context, ShopGuideActivity.class);
        intent.putExtra("intent_key_selectedPeopleNo", clerNo);
        ((BaseActivity) context).startActivityForResult(intent, 200, this::onShopGuideResult);
    }

    private void onShopGuideResult(int requestCode, int resultCode, Intent data) {
        // Updates the clerk only when the result carries a ShopGuideResp; a cancelled pick leaves
        // the previous clerk.
        if (data != null) {
            final ShopGuideResp resp = (ShopGuideResp) data.getSerializableExtra("ShopGuideResp");
            if (resp != null) {
                clerNo = resp.getClerNo();
                clerName = resp.getClerName();
                binding.tvShopGuide.setText(clerName);
            }
        }
    }

    private void clickOkBtn(View view) {
        // The minimum-price check applies only when the price differs from the line's current
        // price, so an unchanged price already below the minimum still passes.
        if (PriceNumberHelper.getPrice2(binding.tvPrice.getText().toString().trim()) != PriceNumberHelper.getPrice2(itemInfo.getRetailPrice())
                && FilterBean.stringToDouble(binding.tvPrice.getText().toString().trim()) < itemInfo.getMinSalePrice()) {//改价不能低于最低售价
            showToast("改价不能低于最低价格【" + itemInfo.getMinSalePrice() + "】元");
            return;
        }

        // Without a listener no validation runs and the dialog just closes. Each failed check
        // returns and keeps the dialog open, while a thrown exception is logged and the dialog
        // still closes.
        if (listener != null) {
            try {
                if (CommonUtils.isNullOrBlank(binding.tvNum.getText().toString().trim())) {
                    showToast("数量不能为空");
                    return;
                }
                double saleQty = FilterBean.stringToDouble(binding.tvNum.getText().toString().trim());

                if (saleQty <= 0) {
                    showToast("数量必须大于0");
                    return;
                }
                if (returnByOrder && saleQty > itemInfo.getCanReturnQty()) {
                    new PromptDialog(context, "不能大于可退货数量，可退货数量：" + DoubleUtils.D2S(itemInfo.getCanReturnQty())).hideCancel().show();
                    return;
                }
                double salePrice = FilterBean.stringToDouble(binding.tvPrice.getText().toString().trim());
                // The subtotal is re-read from the displayed total text, so it carries the
                // rounding applied by getRoundingPrice and displayPrice.
                double subAmt = FilterBean.stringToDouble(binding.tvTotalPrice.getText().toString().trim());
                if (ErpVersionType.isYunFan()) {//小数量的授权、0价格销售
                    if (!CashierGrantUtils.checkEditSmallNum() && saleQty < copyActuralQty) {//没有修改小数量权限时，数量不能小于原数量
                        ToastUtils2.showError("您没有改小数量权限，请在后台端配置！");
                        return;
                    }
                    if (salePrice == 0 && !SalePaymentManager.isYunFanGiftGoods(itemInfo)) {
                        ToastUtils2.showError("不允许价格为0销售");
                        return;
                    }
                }
                // Logs before and after values only if at least one of the three differs exactly
                // from the constructor snapshot.
                if (copyActuralQty != saleQty || copyRetailPrice != salePrice || copySubAmt != subAmt) {
                    AppLog.info("修改商品【" + itemInfo.getItemName() + "(" + itemInfo.getItemSubno() + ")】之前的数量：" + copyActuralQty + " 单价：" + copyRetailPrice + " 小计：" + copySubAmt);
                    AppLog.info("修改商品【" + itemInfo.getItemName() + "(" + itemInfo.getItemSubno() + ")】之后的数量：" + saleQty + " 单价：" + salePrice + " 小计：" + subAmt);
                }
                listener.onResult(saleQty, salePrice, subAmt, clerNo, clerName);
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.info("开单收银设置价格错误：" + e.getMessage());
            }
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        dismiss();
    }

    private void showKeyboard(View view) {
        showKeyboardAfter400MillSeconds(view);
    }

    //计算当前商品的小计金额
    private double getItemSubAmt(DetailBean itemInfo, double saleQty, double salePrice) {
        // For returns: with original qty 3 and original subtotal 27, picking 3 returns 27
        // unchanged. Picking 2 at price 10 gives min(20, 27) = 20, so a return never exceeds what
        // was paid.
        if (itemInfo == null) {
            return 0;
        }
        if (returnByOrder) {
            double originalSubAmt = DoubleUtils.valueOf(itemInfo.getOriginalSubAmt());
            //当前数量等于原数量时，直接取原小计金额
            if (saleQty == PriceNumberHelper.getQty2(itemInfo.getOriginalQty())) {
                return originalSubAmt;
            } else {
                return Math.min(DoubleUtils.round_d(DoubleUtils.mul(saleQty, salePrice)), originalSubAmt);
            }
        } else {
            return DoubleUtils.mul(saleQty, salePrice);
        }
    }

    /**
     * 获取处理过尾数的小计金额
     */
    private double getRoundingPrice(double salePrice) {
        // Tail rounding applies only to normal sales; order-return subtotals come back as computed
        // by getItemSubAmt.
        if (!returnByOrder) {
            if (!DetailBeanHelper.isFresh(itemInfo)) {
                DoubleUtils.round_d(salePrice);
            }
            // Worked cases for 12.37: method "1" gives round(123.7)/10 = 12.4, "2" gives
            // Math.round(12.37) = 12, "3" gives floor(123.7)/10 = 12.3, and "4" gives
            // floor(1237)/100 = 12.37. Method "0" rounds to cents only on YunFan.
            switch (SysSettingHelper.getRetailFreshRoundingMethod()) {
                case "0":
                    if (ErpVersionType.isYunFan()) {
                        salePrice = DoubleUtils.divNotRound(String.valueOf(Math.round(DoubleUtils.mul(salePrice, 100.0))), "100");
                    }
                    break;
                case "1":
                    return DoubleUtils.divNotRound(String.valueOf(Math.round(DoubleUtils.mul(salePrice, 10.0))), "10");
                case "2":
                    return Math.round(salePrice);
                case "3":
                    return DoubleUtils.divNotRound(Double.valueOf(Math.floor(DoubleUtils.mul(salePrice, 10.0))), Double.valueOf(10.0));
                case "4":
                    return DoubleUtils.divNotRound(Double.valueOf(Math.floor(DoubleUtils.mul(salePrice, 100.0))), Double.valueOf(100.0));
                default:
                    break;
            }
        }
        return salePrice;
    }

    /**
     * Returns this so the listener can be chained between construction and show().
     */
    public PosNumDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public interface Listener {
        /**
         * tempTotalPrice receives the subtotal parsed from the total field, and the clerk values
         * reflect any pick made in this dialog.
         */
        void onResult(double saleQty, double salePrice, double tempTotalPrice, String clerNo, String clerName);
    }

}
