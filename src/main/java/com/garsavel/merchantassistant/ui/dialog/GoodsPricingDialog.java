/*
 * A dialog for editing one item's purchase, retail, wholesale, delivery and three member prices.
 * onCreate inflates the binding, then initView looks up the current operator and shows or hides
 * rows by mode and grants, and init fills in the prices and then attaches the text watchers. Each
 * edit is checked against a 99999 cap and trimmed to four decimals, and the margin labels are
 * recomputed against the purchase field. On confirm, clickOk checks the purchase-increase limit
 * and the prices that fall below purchase, then hands every price to the CallBack and dismisses.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogGoodsPricingBinding;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.db.bean.OperatorDao;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingRepository;
import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingState;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.GlobeUtil;
import app.util.CommonUtils;
import org.greenrobot.greendao.query.QueryBuilder;
import toast.ToastUtils2;

import java.util.Arrays;
import java.util.List;

import static com.garsavel.merchantassistant.util.PriceNumberHelper.displayPrice;
import static com.garsavel.merchantassistant.util.PriceNumberHelper.getPrice;
import static com.garsavel.merchantassistant.util.PriceNumberHelper.getPrice2;
import static com.garsavel.merchantassistant.util.PriceNumberHelper.subPrice2;
import static com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt.getKMString;
import static app.util.CommonUtils.divideWithScale;
import static app.util.CommonUtils.formatDecimal;
import static app.util.CommonUtils.isNotBlank;
import static app.util.CommonUtils.isNullOrBlank;
import static com.garsavel.device.util.DoubleUtils.mul;

/**
 * 商品调价窗口
 */
public class GoodsPricingDialog extends BaseDialog {
    /**
     * Assigned in onCreate, so every method that touches views, notifyView included, needs
     * onCreate to have run first.
     */
    private DialogGoodsPricingBinding binding;
    /**
     * Supplies the price grants that decide which rows and margin labels are shown.
     */
    private final GoodsPricingState goodsPricingState; // 保存操作状态的bean
    /**
     * Source of the item name and number and of the old and new prices, and the object checked for
     * multiple packaging.
     */
    private final DetailBean pricingRangeBean;
    /**
     * Loaded by initOperator; it stays null when no row matches, and purchasePriceLegal then skips
     * the limit check.
     */
    private Operator operator;
    /**
     * Must be set through setCallBack before the OK or More buttons are used, because
     * okAndDismissDialog and moreClick call it without a null check.
     */
    private CallBack callBack;
    /**
     * Compared only with "-3" in setupNormalPricingView.
     */
    private final String goodsPriceType;
    /**
     * Switches between the fresh-goods layout (no purchase editing, no wholesale or delivery) and
     * the normal layout.
     */
    private final boolean isShengxianPricing;

    private static final int PERCENT = 100;
    private static final int MAX_DECIMAL_PLACES = 5;
    private static final double MAX_PRICE = 99999d;

    /**
     * One watcher instance is shared by most price fields, so it works out which field is being
     * edited from focus, not from the watcher itself.
     */
    private TextWatcher createCommonTextWatcher() {
        return new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int start, int count, int after) {
                // An input over MAX_PRICE, for example "100000", shows a toast and empties the
                // focused field; that field's margin is then left unchanged.
                boolean isPriceValid = validatePriceInput(cs.toString());
                if (!isPriceValid) {
                    clearFocusedEditText();

                    return;
                }
                // 小数位过长时去掉多出来的输入
                handleDecimalPlaces(cs);
                updateRatesBasedOnFocus(cs);
            }
        };
    }

    /**
     * Used only for the purchase field in YunFan builds; it never calls updateRatesBasedOnFocus,
     * so here a purchase edit leaves the margin labels as they were.
     */
    private TextWatcher createYunFanPurchasePriceWatcher() {
        return new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int start, int count, int after) {

                // ====云饭单包装调进价不能超过进价可调高比例弹窗提示
                boolean isPriceValid = validatePriceInput(cs.toString());
                if (!isPriceValid) {

                    // Clears the purchase field directly rather than through focus, since this
                    // watcher is attached only to that field.
                    binding.edNewPurchasePrice.setText("");
                    return;
                }
                handleDecimalPlaces(cs);
                // A true result means the value is over the operator's allowed increase; this only
                // warns, and the hard block happens again in clickOk.
                boolean isPurchasePriceLegal = purchasePriceLegal();
                if (isPurchasePriceLegal) {
                    showToast("超过可调高的价格比例!");
                }


            }
        };
    }


    // region onclick

    private void setupPriceWatchers() {
        // 公共的watcher
        final TextWatcher watcher = createCommonTextWatcher();

        // The YunFan purchase watcher replaces the common one, so the purchase field never gets
        // both.
        if (ErpVersionType.isYunFan()) {
            // 云饭单包装调进价不能超过进价可调高比例弹窗提示
            binding.edNewPurchasePrice.addTextChangedListener(createYunFanPurchasePriceWatcher());
        } else {
            binding.edNewPurchasePrice.addTextChangedListener(watcher);
        }

        // These listeners are added only after setupInitialPrices has filled the fields, so
        // loading the starting values does not trigger validation, trimming or rate updates.
        binding.edNewRetailPrice.addTextChangedListener(watcher);
        binding.edNewSalesPrice.addTextChangedListener(watcher);
        binding.edNewDeliveryPrice.addTextChangedListener(watcher);
        binding.edNewVipPrice.addTextChangedListener(watcher);
        binding.edNewVip2Price.addTextChangedListener(watcher);
        binding.edNewVip3Price.addTextChangedListener(watcher);
    }

    private void onClick() {
        binding.tvCancel.setOnClickListener(this::cancelClick);

        binding.tvOk.setOnClickListener(this::okClick);
        binding.tvMore.setOnClickListener(this::moreClick);
    }
    // endregion

    // region init

    private void setupPriceOptions() {
        // A row is shown only when the repository option is on and the matching grant is held;
        // retail and all three member rows depend on the same sale-price grant.
        List<Pair<Boolean, View>> priceTypeList = Arrays.asList(
                new Pair<>(GoodsPricingRepository.getPurchaseOptions() && goodsPricingState.getHavePurchasePriceGrant(), binding.llPurchase),
                new Pair<>(GoodsPricingRepository.getSalesOptions() && goodsPricingState.getHaveWholesalePriceGrant(), binding.llSales),
                new Pair<>(GoodsPricingRepository.getDeliveryOptions() && goodsPricingState.getHaveDeliveryPriceGrant(), binding.llDelivery),
                new Pair<>(GoodsPricingRepository.getRetailOptions() && goodsPricingState.getHaveSalePriceGrant(), binding.llRetail),
                new Pair<>(GoodsPricingRepository.getVipOptions() && goodsPricingState.getHaveSalePriceGrant(), binding.llVip),
                new Pair<>(GoodsPricingRepository.getVip2Options() && goodsPricingState.getHaveSalePriceGrant(), binding.llVip2),
                new Pair<>(GoodsPricingRepository.getVip3Options() && goodsPricingState.getHaveSalePriceGrant(), binding.llVip3)
        );

        // Hidden rows use GONE, so they take no space, and checkPurchasePriceOver reads the
        // purchase row's visibility later.
        for (Pair<Boolean, View> priceType : priceTypeList) {
            priceType.second.setVisibility(priceType.first ? View.VISIBLE : View.GONE);
        }
    }

    private void setStrikeThroughPrice(TextView textView, String price) {
        // setFlags replaces every paint flag with strike-through plus anti-aliasing, so any other
        // flag the view had is dropped.
        textView.setText(getKMString(R.string.money) + displayPrice(price));
        // 价格以删除线方式显示
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    private void setupBasicInfo() {
        binding.tvName.setText(pricingRangeBean.getItemName());
        binding.tvId.setText(pricingRangeBean.getItemSubno());
    }

    // 显示价格
    private void setupInitialPrices() {
        // INVISIBLE keeps the space of a hidden rate label, so the price columns stay aligned.
        binding.tvRetailInterestRate.setVisibility(showPriceRate() ? View.VISIBLE : View.INVISIBLE);
        binding.tvSalesInterestRate.setVisibility(showPriceRate() ? View.VISIBLE : View.INVISIBLE);
        binding.tvDeliveryInterestRate.setVisibility(showPriceRate() ? View.VISIBLE : View.INVISIBLE);
        binding.tvVipInterestRate.setVisibility(showPriceRate() ? View.VISIBLE : View.INVISIBLE);
        binding.tvVip2InterestRate.setVisibility(showPriceRate() ? View.VISIBLE : View.INVISIBLE);
        binding.tvVip3InterestRate.setVisibility(showPriceRate() ? View.VISIBLE : View.INVISIBLE);


        // 原进价
        setStrikeThroughPrice(binding.tvOldPurchasePrice, pricingRangeBean.getOldPurchasePrice());
        // 原零售价
        setStrikeThroughPrice(binding.tvOldRetailPrice, pricingRangeBean.getOldRetailPrice());
        // 原批发价
        setStrikeThroughPrice(binding.tvOldSalesPrice, pricingRangeBean.getOldSalesPrice());
        // 原会员价
        setStrikeThroughPrice(binding.tvOldVipPrice, pricingRangeBean.getOldVipPrice());
        // 原会员价2
        setStrikeThroughPrice(binding.tvOldVip2Price, pricingRangeBean.getOldVipPrice2());
        // 原会员价3
        setStrikeThroughPrice(binding.tvOldVip3Price, pricingRangeBean.getOldVipPrice3());
        // 原配送价
        setStrikeThroughPrice(binding.tvOldDeliveryPrice, pricingRangeBean.getOldDeliveryPrice());


        // 新进价
        binding.edNewPurchasePrice.setText(displayPrice(pricingRangeBean.getNewPurchasePrice()));
        // 新零售价
        binding.edNewRetailPrice.setText(displayPrice(pricingRangeBean.getNewRetailPrice()));
        // 新批发价
        binding.edNewSalesPrice.setText(displayPrice(pricingRangeBean.getNewSalesPrice()));
        // 新会员价
        binding.edNewVipPrice.setText(displayPrice(pricingRangeBean.getNewVipPrice()));
        // 新会员价2
        binding.edNewVip2Price.setText(displayPrice(pricingRangeBean.getNewVipPrice2()));
        // 新会员价3
        binding.edNewVip3Price.setText(displayPrice(pricingRangeBean.getNewVipPrice3()));


        /**
         * 新配送价
         * - 云饭多包装商品的配送价输入框禁用输入
         * - 配送价显示"--"
         */
        if (ErpVersionType.isYunFan() && DetailBeanHelper.isMultiplePackage(pricingRangeBean)) {
            // A disabled field holding "--" cannot be parsed as a price, so okAndDismissDialog
            // sends the old delivery price in this case.
            binding.edNewDeliveryPrice.setEnabled(false);
            binding.edNewDeliveryPrice.setText("--");
        } else {
            binding.edNewDeliveryPrice.setEnabled(true);
            binding.edNewDeliveryPrice.setText(displayPrice(pricingRangeBean.getNewDeliveryPrice()));
        }

        // 第一次显示会进行所有的价格的利率计算
        updateAllInterestRates();
    }

    /** 显示价格利率, 是否显示取决于进价的权限是否开启 */
    private boolean showPriceRate() {
        // 生鲜调价不显示价格利率
        return !isShengxianPricing && goodsPricingState.getHavePurchasePriceGrant();
    }

    private void setupShengxianPricingView() {
        // In fresh-goods mode the retail price is the first field edited, so the keyboard is aimed
        // there.
        showKeyboardAfter400MillSeconds(binding.edNewRetailPrice);
        // 生鲜调价进价不显示调整输入框

        binding.llPurchase.setVisibility(View.GONE);

        // Without the purchase grant even the read-only purchase label stays in its layout
        // default.
        if (goodsPricingState.getHavePurchasePriceGrant()) {
            binding.tvPurchasePrice.setVisibility(View.VISIBLE);
            binding.tvPurchasePrice.setText("进价：" + getKMString(R.string.money)
                    + displayPrice(pricingRangeBean.getOldPurchasePrice()));
        }
        // Only the purchase, wholesale, delivery and More views are hidden here; the member rows
        // keep whatever visibility the layout gives them, since setupPriceOptions is not called in
        // this mode.
        binding.llSales.setVisibility(View.GONE);
        binding.llDelivery.setVisibility(View.GONE);
        binding.tvMore.setVisibility(View.GONE);
    }

    private void setupNormalPricingView() {
        // In WaXiao builds with price type "-3" the purchase field is read-only, so focus and
        // keyboard go to retail instead.
        if (ErpVersionType.isWaXiao() && "-3".equals(this.goodsPriceType)) {
            binding.edNewPurchasePrice.setEnabled(false);
            // 弹出键盘
            showKeyboardAfter400MillSeconds(binding.edNewRetailPrice);
        } else {
            binding.edNewPurchasePrice.setEnabled(true);
            showKeyboardAfter400MillSeconds(binding.edNewPurchasePrice);
        }
    }

    private void initOperator() {
        // Uses a greenDAO query on the operator table, filtered by the session's operator id.
        QueryBuilder<Operator> opeQueryBuilder = GlobeUtil.dbManager.getSession().getOperatorDao().queryBuilder();
        opeQueryBuilder.where(OperatorDao.Properties.OperId.eq(io.reactivex.exceptions.UserSession.getOperId()));
        // unique() gives null when no row matches, which the null check in purchasePriceLegal
        // handles.
        this.operator = opeQueryBuilder.build().unique();
    }

    private void init() {
        // Runs after initView in onCreate, so the row visibility is already set when the prices
        // are filled in.
        setupBasicInfo();
        setupInitialPrices();
        setupPriceWatchers();
        // Selecting the whole starting value lets the first keystroke replace it instead of adding
        // to it.
        if (isShengxianPricing) {
            binding.edNewRetailPrice.selectAll();
        } else {
            binding.edNewPurchasePrice.selectAll();
        }

    }

    /**
     * Called from onCreate and again from notifyView; each call queries the operator again and
     * sets the click listeners again, and setOnClickListener replaces rather than stacks them.
     */
    private void initView() {
        // 初始化操作员
        initOperator();
        if (isShengxianPricing) {
            setupShengxianPricingView();
        } else {
            setupNormalPricingView();
            setupPriceOptions();
        }
        onClick();
    }
    // endregion

    // 点击

    @Override
    public boolean listenerKeyboard() {
        return true;
    }

    /**
     * Dismisses without calling the callback, so no price change is reported.
     */
    private void cancelClick(View view) {
        this.dismiss();
    }

    private void okClick(View view) {
        clickOk();
    }

    private void moreClick(View v) {
        // Throws if setCallBack was never called.
        callBack.morePrice();
    }


    // region 业务逻辑

    /**
     * @return true:超过可调高的价格比例
     */
    private boolean purchasePriceLegal() {
        // Only YunFan builds whose operator flag is "1" apply a limit; every other case returns
        // false.
        if (ErpVersionType.isYunFan()) {
            Operator operator = this.operator;
            if (operator != null && "1".equals(operator.getPurchasePriceToHig())) {
                double newPurchasePrice = CommonUtils.parseDoubleSafe(binding.edNewPurchasePrice.getText().toString().trim());
                double oldPurchasePrice = CommonUtils.parseDoubleSafe(pricingRangeBean.getOldPurchasePrice());
                // 不能超过进价可调高比例
                boolean overLegalPrice = newPurchasePrice > CommonUtils.multiply2(
                        CommonUtils.parseDoubleSafe(this.operator.getPurchasePriceToHigVal()) + 1.0, oldPurchasePrice);
                if (overLegalPrice) {
                    return true;
                }
            }
        }
        return false;
    }


    private boolean validatePriceInput(String s) {
        // Empty text and a lone "." count as valid, so a user can clear the field or start typing
        // a decimal.
        if (!isNullOrBlank(s) && !".".equals(s)) {
            double price = CommonUtils.parseDoubleSafe(s);

            if (price > MAX_PRICE) {
                ToastUtils2.show("已超出最大长度");

                return false;
            }
        }

        return true;

    }

    /**
     * 小数位过长时去掉最后输入的一位
     *
     * @param s 输入框的内容
     */
    private void handleDecimalPlaces(CharSequence s) {
        // The contains check is needed because lastIndexOf returns -1 with no dot; "12345" would
        // give 5 + 1 = 6 and be trimmed wrongly.
        boolean isDecimal = s.toString().contains(".");

        // Counts characters from the dot to the end, dot included; "1.23456" gives 7 - 1 = 6, so
        // the last digit is cut and at most four decimals remain.
        boolean isDecimalMoreThanSixPlace = (s.length() - s.toString().lastIndexOf(".")) >= 6;

        if (isDecimal && isDecimalMoreThanSixPlace) {
            trimExcessDecimals(s);

        }
    }

    private void trimExcessDecimals(CharSequence s) {

        // The watcher does not know which field fired it, so the focused field is taken to be the
        // source of s.
        if (binding.edNewPurchasePrice.hasFocus()) {
            trimEditTextDecimals(binding.edNewPurchasePrice, s);
        }
        if (binding.edNewRetailPrice.hasFocus()) {
            trimEditTextDecimals(binding.edNewRetailPrice, s);
        }
        if (binding.edNewSalesPrice.hasFocus()) {
            trimEditTextDecimals(binding.edNewSalesPrice, s);
        }
        if (binding.edNewDeliveryPrice.hasFocus()) {
            trimEditTextDecimals(binding.edNewDeliveryPrice, s);
        }
        if (binding.edNewVipPrice.hasFocus()) {
            trimEditTextDecimals(binding.edNewVipPrice, s);
        }
        if (binding.edNewVip2Price.hasFocus()) {
            trimEditTextDecimals(binding.edNewVip2Price, s);
        }
        if (binding.edNewVip3Price.hasFocus()) {
            trimEditTextDecimals(binding.edNewVip3Price, s);
        }


    }

    private void trimEditTextDecimals(EditText editText, CharSequence s) {
        // Drops only the last character, then moves the cursor to the end so further typing
        // appends.
        editText.setText(s.subSequence(0, s.length() - 1));
        editText.setSelection(editText.length());
    }

    private void clearFocusedEditText() {
        // Only the first focused field is cleared, and the loop stops there.
        EditText[] priceEditTexts = {binding.edNewPurchasePrice, binding.edNewRetailPrice
                , binding.edNewSalesPrice, binding.edNewDeliveryPrice, binding.edNewVipPrice
                , binding.edNewVip2Price, binding.edNewVip3Price};
        for (EditText editText : priceEditTexts) {
            if (editText.hasFocus()) {
                editText.setText("");
                break;
            }
        }
    }


    /** 更新焦点输入框的利率 */
    private void updateRatesBasedOnFocus(CharSequence s) {
        // 新的进价的文本
        final String newPurchasePriceText = binding.edNewPurchasePrice.getText().toString();

        // 如果是在进价框更新价格,更新所有的利率
        if (binding.edNewPurchasePrice.hasFocus()) {
            // 修改进价的值后, 对其余的所有价格重新计算毛利率
            updateAllInterestRates();

            return;
        }

        // 更新零售价的利率
        if (binding.edNewRetailPrice.hasFocus()) {
            // s is the edited field's own text, which is the same as reading it from the focused
            // field.
            updateInterestRate(s.toString(), newPurchasePriceText, binding.tvRetailInterestRate);
        }
        // 更新批发价的利率
        if (binding.edNewSalesPrice.hasFocus()) {
            updateInterestRate(s.toString(), newPurchasePriceText, binding.tvSalesInterestRate);

        }

        // 更新配送价的利率
        if (binding.edNewDeliveryPrice.hasFocus()) {
            updateInterestRate(s.toString(), newPurchasePriceText, binding.tvDeliveryInterestRate);
        }

        // 更新会员价1的利率
        if (binding.edNewVipPrice.hasFocus()) {
            updateInterestRate(s.toString(), newPurchasePriceText, binding.tvVipInterestRate);

        }
        // 更新会员价2的利率
        if (binding.edNewVip2Price.hasFocus()) {

            updateInterestRate(s.toString(), newPurchasePriceText, binding.tvVip2InterestRate);

        }

        // 更新会员价3的利率

        if (binding.edNewVip3Price.hasFocus()) {
            updateInterestRate(s.toString(), newPurchasePriceText, binding.tvVip3InterestRate);

        }
    }

    /** 更新所有的利率,一般发生在修改进价等情况, 需要重新更新上方的价格利率 */
    private void updateAllInterestRates() {
        // Called at first display and after every purchase edit made through the common watcher.
        final String newPurchasePriceText = binding.edNewPurchasePrice.getText().toString();

        updateInterestRate(binding.edNewRetailPrice.getText().toString(), newPurchasePriceText, binding.tvRetailInterestRate);

        updateInterestRate(binding.edNewSalesPrice.getText().toString(), newPurchasePriceText, binding.tvSalesInterestRate);

        /**
         * 新配送价
         * - 云饭多包装商品的配送价利率显示"--"
         */
        if (ErpVersionType.isYunFan() && DetailBeanHelper.isMultiplePackage(pricingRangeBean)) {
            binding.tvDeliveryInterestRate.setText("--");
        } else {
            updateInterestRate(binding.edNewDeliveryPrice.getText().toString(), newPurchasePriceText, binding.tvDeliveryInterestRate);
        }
        updateInterestRate(binding.edNewVipPrice.getText().toString(), newPurchasePriceText, binding.tvVipInterestRate);

        updateInterestRate(binding.edNewVip2Price.getText().toString(), newPurchasePriceText, binding.tvVip2InterestRate);

        updateInterestRate(binding.edNewVip3Price.getText().toString(), newPurchasePriceText, binding.tvVip3InterestRate);

    }

    private void updateInterestRate(String priceText, String newPurchasePriceText, TextView tvInterestRate) {
        // A zero or unparseable price would give a zero divisor, so it shows "--" instead.
        double price = getPrice2(priceText);
        // 除数不能为0
        if (price != 0) {
            // (价格 - 进价) / 价格, 以百分比显示
            String interestRate = formatDecimal(mul(
                    divideWithScale(subPrice2(priceText, newPurchasePriceText),
                            price, 4), PERCENT), 2) + "%";
            tvInterestRate.setText(interestRate);
        } else {
            tvInterestRate.setText("--");
        }
    }

    /** 确定按钮 */
    private void clickOk() {

        // This hard check repeats the YunFan watcher's warning, so an over-limit purchase price
        // cannot be confirmed even if the toast was ignored.
        if (purchasePriceLegal()) {
            showToast("进价超过可调高的价格比例!");
            return;
        }

        // Only YunFan fresh-goods pricing rejects an empty or zero retail price; the other modes
        // allow it.
        if (isShengxianPricing && ErpVersionType.isYunFan()) {
            double newRetailPrice = getPrice2(binding.edNewRetailPrice.getText().toString());
            if (newRetailPrice <= 0) {
                showToast("新零售价不能为0");
                return;
            }
        }

        /*
         * 零售价、配送价、批发价、会员价低于进价时，点击确认按钮时弹窗提示“XXXX已低于商品进价，是否继续？”
         */

        String msg = checkPurchasePriceOver();
        // Any price below purchase asks for confirmation first; otherwise the prices are sent at
        // once.
        if (isNotBlank(msg)) {
            showPromptDialog(msg);
        } else {
            okAndDismissDialog();
        }

    }


    /** 若编辑零售价、批发价、配送价、会员价时，新价格低于进价时给予弹窗提示“零售价/配送价/批发价/会员价x/n已低于商品进价，是否继续？” */
    private String checkPurchasePriceOver() {

        // 进价
        double purchasePrice;
        // When the purchase row is hidden, its field may hold a value that was never shown, so the
        // stored old purchase price is used instead.
        if (binding.llPurchase.getVisibility() == View.VISIBLE) {
            purchasePrice = getPrice2(binding.edNewPurchasePrice.getText().toString());
        } else {
            purchasePrice = getPrice2(pricingRangeBean.getOldPurchasePrice());
        }

        // 零售价
        double retailPrice = getPrice2(binding.edNewRetailPrice.getText().toString());
        // 批发价
        double salesPrice = getPrice2(binding.edNewSalesPrice.getText().toString());
        // 配送价
        double deliveryPrice = getPrice2(binding.edNewDeliveryPrice.getText().toString());
        // 会员价1
        double vipPrice = getPrice2(binding.edNewVipPrice.getText().toString());
        // 会员价2
        double vip2Price = getPrice2(binding.edNewVip2Price.getText().toString());
        // 会员价3
        double vip3Price = getPrice2(binding.edNewVip3Price.getText().toString());
        StringBuilder msg = new StringBuilder();

        // 辅助方法：仅当价格有效且低于进价时追加字段名到 msg
        // 0.000 低于进价但是不需要提示
        checkAndAppendError(retailPrice, purchasePrice, "零售价", msg);

        // Wholesale and delivery are hidden in fresh-goods mode, so they are not checked there.
        if (!isShengxianPricing) {
            checkAndAppendError(salesPrice, purchasePrice, "批发价", msg);
            checkAndAppendError(deliveryPrice, purchasePrice, "配送价", msg);
            //  进入生鲜门店的调价窗口，不需要对批发价，配送价进行判断
        }

        checkAndAppendError(vipPrice, purchasePrice, "会员价", msg);
        checkAndAppendError(vip2Price, purchasePrice, "会员价2", msg);
        checkAndAppendError(vip3Price, purchasePrice, "会员价3", msg);

        // Each name is followed by "、"; for retail and member price 2 the text is "零售价、会员价2、", and
        // the last separator is swapped for the question.
        if (msg.length() > 0) {
            msg.delete(msg.length() - 1, msg.length()).append("已低于商品进价，是否继续？");
        }

        return msg.toString();
    }

    // 比较并添加错误提示的通用方法
    private void checkAndAppendError(double price, double purchasePrice, String priceName, StringBuilder msg) {
        // Zero or negative prices are skipped, so an empty field never triggers the warning.
        if (price > 0 && price < purchasePrice) {
            msg.append(priceName).append("、");
        }
    }

    private void showPromptDialog(String msg) {
        // The confirm button is the second label; only that button commits the prices, while the
        // other leaves this dialog open for more edits.
        PromptDialog promptDialog = new PromptDialog(context, msg).setBtn("否", "是");
        promptDialog.setCallBack(new PromptDialog.OkCallBack() {
            @Override
            public void btnOk() {
                okAndDismissDialog();
            }
        });
        promptDialog.show();
    }


    /** 确定按钮, 点击确定后回调所有价格并销毁dialog */
    private void okAndDismissDialog() {
        // 新配送价
        /**
         * - 云饭多包装商品的配送价输入框禁用输入时传原配送价
         */
        String newDeliveryPrice = ErpVersionType.isYunFan() && DetailBeanHelper.isMultiplePackage(pricingRangeBean)
                ? pricingRangeBean.getOldDeliveryPrice() : binding.edNewDeliveryPrice.getText().toString();

        // getPrice normalizes each field's text; the argument order must match CallBack.btnOk's
        // parameters.
        callBack.btnOk(getPrice(binding.edNewPurchasePrice.getText().toString()),
                getPrice(binding.edNewRetailPrice.getText().toString()),
                getPrice(binding.edNewSalesPrice.getText().toString()),
                getPrice(newDeliveryPrice),
                getPrice(binding.edNewVipPrice.getText().toString()),
                getPrice(binding.edNewVip2Price.getText().toString()),
                getPrice(binding.edNewVip3Price.getText().toString()));

        // Dismisses only after the callback has returned.
        this.dismiss();
    }


    @Override
    public void onEnterPressed() {
        // The Enter key runs the same checks as the OK button.
        clickOk();
    }

    // endregion

    @Override
    public boolean putTop() {
        return true;
    }

    // region 构造
    public GoodsPricingDialog(Context context, String goodsPriceType, DetailBean pricingRangeBean, GoodsPricingState goodsPricingState, boolean isShengxianPricing) {
        // Views are not built here; the binding and all setup wait for onCreate.
        super(context, R.style.myDialog);
        this.goodsPricingState = goodsPricingState;
        this.goodsPriceType = goodsPriceType;
        this.pricingRangeBean = pricingRangeBean;
        this.isShengxianPricing = isShengxianPricing;
    }

    // endregion

    /** 外部通知对话框更新状态 */
    public void notifyView() {
        // Reapplies visibility from the current grants and options, but does not reload the prices
        // or re-add the watchers.
        initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogGoodsPricingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // initView must run before init so that row visibility, the disabled purchase field and
        // the keyboard target are set before the prices and watchers.
        initView();
        init();

    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    /**
     * btnOk receives each price as the string from getPrice, in the order purchase, retail,
     * wholesale, delivery, then member 1 to 3.
     */
    public interface CallBack {

        /** 确定按钮,所有价格都回调回去 */
        void btnOk(String newPurchasePrice, String newRetailPrice, String newSalesPrice, String newDeliveryPrice, String newVip1Price, String newVip2price, String newVip3price);

        /** 点击更多按钮 */
        void morePrice();
    }


}
