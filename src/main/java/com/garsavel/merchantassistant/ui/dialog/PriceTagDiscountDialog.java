/*
 * Shows an editable copy of one item's price-tag discount, lets the user enter either a discount
 * rate or a fixed discounted amount, and hands the edited copy to a callback once it passes
 * validation. onCreate runs initView, which fills the fields from the copy and creates the
 * keyboard listener, before init, which sets visibility, registers that listener and attaches the
 * text watchers. The watchers recompute the bean's amount, discount amount and, for weighed items,
 * the original amount while the user types. Confirming through the button, Enter or the IME Done
 * action validates, copies the remaining field values into the bean and calls the callback. A
 * global-layout listener shrinks the root view while the soft keyboard takes up more than 15% of
 * the screen.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import androidx.core.content.ContextCompat;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.config.CartPrefs;

import com.garsavel.device.util.DoubleUtils;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.databinding.DialogDiscountItemBinding;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.net.response.PriceTagDiscountDetailRes;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.dialog.BaseOrderDialog;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.DateUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

import logging.AppLog;
import com.blankj.utilcode.util.KeyboardUtils;

/**
 * 三种情况
 * 1.普通商品 不可称 无数量输入框
 * 2.鲜食商品 可称
 * 3.既食 可称  自定义录入数量、份数
 */
public class PriceTagDiscountDialog extends BaseOrderDialog {
    /**
     * New instance built from the caller's values in the constructor; every setter in this dialog
     * acts on it, and it is what the callback receives.
     */
    private final PriceTagDiscountDetailRes detailBean;

    private DialogDiscountItemBinding binding;

    private PriceTagDiscountDialog.CallBack callBack;

    private final boolean canEdit;              //可编辑的
    /**
     * Decimal places for amounts, read once at construction; amount checks allow five digits in
     * total, so the integer part may have at most 5 - amtRate digits.
     */
    private final int amtRate = SysSettingHelper.getPos_plu_freshamt();//金额 小数位数
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    /**
     * Zero means not yet measured; the first keyboard layout callback stores the root height,
     * which then caps every later resize.
     */
    private int dialogOriginalHeight = 0;

    @Override
    public View initLayout() {
        binding = DialogDiscountItemBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        init();
    }

    @Override
    public void onCancel() {
        KeyboardUtils.hideSoftInput(binding.edDiscount);
    }

    @Override
    public void onEnterPressed() {
        btnOk();
    }

    @Override
    public void onConfirm() {
        btnOk();
    }

    public PriceTagDiscountDialog(Activity activity, PriceTagDiscountDetailRes priceTagDiscountDetailRes, boolean canEdit) {
        super(activity, R.style.myDialog);

        // Working on a copy keeps changes that a cancelled dialog made away from the caller's
        // bean.
        this.detailBean = clonedDetailBean(priceTagDiscountDetailRes);
        this.canEdit = canEdit;
    }

    private PriceTagDiscountDetailRes clonedDetailBean(PriceTagDiscountDetailRes data) {
        return new PriceTagDiscountDetailRes(  data.getItemId()
                , data.getItemName()
                , data.getItemSubNo()
                , data.getSalePrice()
                , data.getOriginalPrice()
                , data.getOriginalQty()
                , data.getPrintNumber()
                , data.getOriginalAmount()
                , data.getDiscountPrice()
                , data.getDiscountType()
                , data.getDiscount()
                , data.getAmount()
                , data.getDisAmount()
                , data.getPrintDate()
                , data.getFreshFlag()
                , data.getLocalFreshFlag()
                , data.getUnitNo()
                , data.getProductDate()
                , data.getItemMemo()
                , data.getTimeslotList()
                , data.getDetailId()
                , data.getDiscountCode()

                );
    }



    /**
     * 完成
     */
    private void btnOk() {
       finish();

    }

    private void finish() {
        // Checks run in order and stop at the first failure: discounted amount above zero, weight
        // above zero for fresh items, then the digit limit.
        if (PriceNumberHelper.getAmt2(detailBean.getAmount()) <= 0) {
            showToast("折后金额不能为0");

            return;
        }
        if (PriceNumberHelper.getAmt2(detailBean.getOriginalQty()) <= 0 && detailBean.isFresh()) {
            showToast("重量不能为0");
            return;
        }
        // The amount is rounded to amtRate decimals and the point removed, so the count covers
        // integer and decimal digits together.
        String roundingAmountBefore = DoubleUtils.round(DoubleUtils.valueOf(detailBean.getAmount()), amtRate);
        if (roundingAmountBefore.replace(".","").length() > 5) {
            // The message depends on whether the raw amount text has a decimal point; without one
            // it reports the integer-digit limit.
            if(detailBean.getAmount().contains(".")){
                showToast("折扣金额位数不能超过5位数");
            }else{
                showToast("金额整数位不能超过" + (5 - amtRate) + "位");
            }

            return;
        }

        // Only a successful confirm removes the keyboard listener, so a failed check leaves
        // resizing active.
        if (keyboardLayoutListener != null) {
            binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        // Field values are copied into the bean only after validation, so the checks above see the
        // amount and weight as the watchers last stored them.
        getDetailBean();

        // callBack is used without a null check, so setCallBack must be called before the user can
        // confirm.
        callBack.btnOk(detailBean);
    }

    private void getDetailBean() {
        // In fixed-amount mode the amount was already written by the discount watcher, so only
        // rate mode needs the field copied here.
        if (binding.rbDiscountTypeToDiscount.isChecked()){
            detailBean.setDiscount(getDiscount());
        }
        String printNum = binding.edPrintNum.getText().toString();
        String originalNum = binding.edOriginalNum.getText().toString();
        // Non-weighed items use the print count as both quantity and print number; the quick-food
        // kind takes the weight field as quantity and the count as print number; other fresh items
        // update only the quantity.
        if (!detailBean.isFresh()){
            detailBean.setOriginalQty(printNum);
            detailBean.setPrintNumber(printNum);
        }else {
            if (detailBean.isFreshJJ()){
                detailBean.setOriginalQty(originalNum);
                detailBean.setPrintNumber(printNum);
            }else {
                detailBean.setOriginalQty(originalNum);

            }
        }
        // The print date is stamped at confirm time, to the minute.
        detailBean.setPrintDate(DateUtil.getCurDateStr("yyyy-MM-dd HH:mm"));
    }

    private String getDiscount() {
        return binding.edDiscount.getText().toString();
    }

    private void init() {
        binding.tvName.setText(detailBean.getItemName());
        binding.tvId.setText(detailBean.getItemSubNo());
        // A zero quantity is shown as 1 in the fields, e.g. originalQty "0" displays 1, while the
        // bean value itself stays unchanged.
        double qty = DoubleUtils.valueOf(detailBean.getOriginalQty());

        if(qty == 0)
            qty = 1;

        boolean isFresh = detailBean.isFresh();

        // INVISIBLE rather than GONE keeps the layout space, so rows do not shift between item
        // kinds.
        binding.tvV3.setVisibility(isFresh ? View.VISIBLE : View.INVISIBLE);
        binding.edOriginalNum.setVisibility(isFresh ? View.VISIBLE : View.INVISIBLE);
        binding.tvUnitNo.setVisibility(isFresh ? View.VISIBLE : View.INVISIBLE);
        if (isFresh) {
            binding.edOriginalNum.setText(PriceNumberHelper.displayQty(qty));
            binding.tvUnitNo.setText(detailBean.getUnitNo());
        }

        // For the quick-food kind the weight label is read from the string resource for quantity.
        if (detailBean.isFreshJJ()) {
            // 按应用设置的语言读取字符串
            binding.tvV3.setText(ContextCompat.getString(getActivity(), R.string.quantity));
        }

        // The print-count field is shown for non-weighed items, prefilled with the quantity, and
        // for the quick-food kind, prefilled with the print number.
        if (!isFresh || detailBean.isFreshJJ()) {
            binding.tvV7.setVisibility(View.VISIBLE);
            binding.edPrintNum.setVisibility(View.VISIBLE);
            if (detailBean.isFreshJJ()) {
                binding.edPrintNum.setText(detailBean.getPrintNumber());
            }else {
                binding.edPrintNum.setText(PriceNumberHelper.displayQty(qty));
            }
        } else {
            binding.tvV7.setVisibility(View.INVISIBLE);
            binding.edPrintNum.setVisibility(View.INVISIBLE);
        }

        // In read-only mode and one orientation value, the discount field is re-anchored below the
        // radio group and stretched to the second hint by giving it width 0.
        if (!canEdit) {
            addEnableView();
            binding.tvMoney.setBackground(null);
            if(!CartPrefs.screenOrientation){
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.edDiscount.getLayoutParams();
                lp.width = 0;
                lp.startToStart = binding.rgDiscountType.getId();
                lp.endToStart = binding.tvDiscountHint2.getId();
                lp.topToBottom = binding.rgDiscountType.getId();
            }
        } else {
            // Selecting the prefilled text lets the first keystroke replace it.
            binding.edDiscount.selectAll();
        }

        // keyboardLayoutListener is assigned in initView, which onCreate runs before this method.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        showKeyboardAfter400MillSeconds(binding.edDiscount);

        // 优惠方法选择
        binding.rgDiscountType.setOnCheckedChangeListener((group, checkedId) -> {
            // Clearing the field after a mode switch also fires the discount watcher with empty
            // text when editing is allowed, which hides the discounted-amount row.
            updataDiscountType(checkedId);
            binding.edDiscount.setText("");
        });

        // Watchers are attached only when editable and after all fields are prefilled, so the
        // initial texts trigger no recalculation.
        if(canEdit){
            binding.edDiscount.addTextChangedListener(searchWatcher1);
            binding.edPrintNum.addTextChangedListener(searchWatcher2);
            binding.edOriginalNum.addTextChangedListener(searchWatcher3);

            // After 1000 ms the weight watcher starts reacting; edits before that are ignored.
            new Handler().postDelayed(() -> endInitializing(),1000);

        }

    }

    /**
     * btnOk receives the dialog's edited copy, not the bean passed to the constructor.
     */
    public interface CallBack {
        void btnOk(PriceTagDiscountDetailRes response);

        void btnCancel();
    }

    public void setCallBack(PriceTagDiscountDialog.CallBack callBack) {
        this.callBack = callBack;
    }

    private void initView() {
        // The IME Done action on the discount field confirms like the OK button.
        binding.edDiscount.setOnEditorActionListener(this::handleEditorAction);


        binding.edDiscount.setEnabled(canEdit);
        binding.edPrintNum.setEnabled(canEdit);
        binding.edOriginalNum.setEnabled(canEdit);
        // The initial mode comes from the bean: rate mode shows the stored discount, fixed mode
        // shows the stored amount.
        if (detailBean.isDiscount()){
            binding.tvDiscountHint.setText("折扣率");
            binding.tvDiscountHint2.setVisibility(View.VISIBLE);
            binding.rbDiscountTypeToDiscount.setChecked(true);
            binding.edDiscount.setText(detailBean.getDiscount());
        }else {
            binding.tvDiscountHint.setText("固定金额");
            binding.tvDiscountHint2.setVisibility(View.GONE);
            binding.rbDiscountTypeToPrice.setChecked(true);
            binding.edDiscount.setText(detailBean.getAmount());
        }
        binding.tvSalePrice.setText(PriceNumberHelper.displayPrice(detailBean.getSalePrice()));
        binding.tvOriginalPrice.setText(PriceNumberHelper.displayPrice(detailBean.getOriginalPrice()));
        binding.tvMoney.setText(PriceNumberHelper.displayAmt(detailBean.getOriginalAmount()));
        binding.rgDiscountType.setEnabled(canEdit);
        binding.rbDiscountTypeToDiscount.setEnabled(canEdit);
        binding.rbDiscountTypeToPrice.setEnabled(canEdit);
        // The discounted-amount row is hidden when there is no amount, as GONE in one orientation
        // value and INVISIBLE in the other.
        if (!TextUtils.isEmpty(detailBean.getAmount())){
            binding.row6.setVisibility(View.VISIBLE);
            binding.tvDisMoney.setText(detailBean.getAmount());
        }else {
            binding.tvDisMoney.setText("0");
            if (CartPrefs.screenOrientation){
                binding.row6.setVisibility(View.GONE);
            }else{
                binding.row6.setVisibility(View.INVISIBLE);
            }
        }
        // The close control is shown only in read-only mode.
        showDialogClose(!canEdit);

        initSoftKeyBoard();
    }

    @Override
    public boolean listenerKeyboard() {
        return true;
    }

    /**
     * 初始化软键盘打开、隐藏监听
     */
    private void initSoftKeyBoard() {
        keyboardLayoutListener = this::onKeyboardLayoutChanged;
    }


    /**
     * Guards the weight watcher until endInitializing clears it.
     */
    private boolean isInitializing = true;



    /**
     * Watcher on the discount field: validates the typed value for the active mode, stores the
     * resulting discounted amount and refreshes the discount amount.
     */
    private final KmTextWatcher searchWatcher1 = new KmTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (!TextUtils.isEmpty(s)){
                binding.row6.setVisibility(View.VISIBLE);
            }else {
                if (CartPrefs.screenOrientation){
                    binding.row6.setVisibility(View.GONE);
                }else{
                    binding.row6.setVisibility(View.INVISIBLE);
                }
            }
            int sel = binding.rgDiscountType.getCheckedRadioButtonId();
            if (sel == R.id.rb_discount_type_to_price) {
                if (!TextUtils.isEmpty(s)) {
                    // Clearing the field re-enters this watcher with empty text, which hides the
                    // row and recomputes only the discount amount.
                    if (DoubleUtils.valueOf(s.toString()) > 99999) {
                        showToast("已超出最大长度");
                        binding.edDiscount.setText("");
                        return;
                    }

                    if(s.toString().contains(".")){
                        //判断 . 后面的长度
                        String[] arr= s.toString().split("\\.");
                        // Extra decimals are trimmed by one character, e.g. with amtRate 2,
                        // "1.234" becomes "1.23"; that setText re-enters the watcher, and the
                        // trimmed value then passes and is stored.
                        if(arr.length>1 && arr[1].length()>amtRate){
                            showToast("小数位不能超过" + amtRate + "位");
                            binding.edDiscount.setText(s.subSequence(0, s.length() - 1));

                            return;
                        }
                    }else{
                        //判断整数位
                        String amtStr = DoubleUtils.round(DoubleUtils.valueOf(s.toString()), amtRate).replace(".","");

                        if (amtStr.length()>5) {
                            showToast("金额整数位不能超过" + (5 - amtRate) + "位");
                            binding.edDiscount.setText(s.subSequence(0, s.length() - 1));

                            return;
                        }
                    }

                    // Always true here, because this watcher is attached only when editing is
                    // allowed.
                    if (canEdit) {
                        detailBean.setAmount(s.toString());
                    }


                }
            } else if (sel == R.id.rb_discount_type_to_discount) {
                if (!TextUtils.isEmpty(s)) {

                    double valueOf = DoubleUtils.valueOf(s.toString());
                    // Rates of 100 or more lose their last character, e.g. "100" becomes "10",
                    // which is then handled on re-entry.
                    if(valueOf>=100){
                        showToast("折扣率不能大于100");
                        binding.edDiscount.setText(s.subSequence(0, s.length() - 1));
                        return;
                    }
                    // Discounted amount is sale price times quantity times rate over 100, e.g.
                    // price 10, quantity 2, rate 80 gives 16, then rounded with mode "4".
                    double originalAmountValue = DoubleUtils.mul(DoubleUtils.mul(DoubleUtils.valueOf(detailBean.getSalePrice()), DoubleUtils.valueOf(detailBean.getOriginalQty())), valueOf) / 100;
                    //设置折后金额
                    if (canEdit) {
                        detailBean.setAmount(String.valueOf(DoubleUtils.getRoundingPrice(originalAmountValue, "4")));
                    }
                }
            }

            // 优惠金额
            if (canEdit) {
                // Discount amount is original minus discounted, e.g. 20 - 16 gives 4; it runs even
                // for empty text, using the last stored amount.
                detailBean.setDisAmount(DoubleUtils.D2S_2f(DoubleUtils.sub(detailBean.getOriginalAmount(), detailBean.getAmount())));
                binding.tvDisMoney.setText(detailBean.getAmount());
            }
        }
    };

    private final KmTextWatcher searchWatcher2 = new KmTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Print counts above 99999 clear the field; nothing is stored until confirm.
            if ((!TextUtils.isEmpty(s)) && DoubleUtils.valueOf(s.toString()) > 99999) {
                showToast("已超出最大长度");
                binding.edPrintNum.setText("");
                return;
            }
        }
    };
    private final KmTextWatcher searchWatcher3 = new KmTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            AppLog.d("chushihuawancheng" + binding.tvMoney.getText());
            // Skips the prefill and any edits in the first second after the watchers are attached.
            if(isInitializing){ return;}
            AppLog.d("isInitializing = " + s);
            if (!TextUtils.isEmpty(s)) {
                double valueOf = DoubleUtils.valueOf(s.toString());
                // Sale price is parsed from its displayed text, not from the bean.
                double price = DoubleUtils.valueOf(binding.tvSalePrice.getText().toString());
                // Overlarge weights clear both the field and the stored quantity.
                if (valueOf > 99999) {
                    showToast("已超出最大长度");
                    binding.edOriginalNum.setText("");

                    detailBean.setOriginalQty("");
                    return;
                }
                //原价金额  = 售价*重量 重置
                String originalAmount =   String.valueOf(DoubleUtils.getRoundingPrice(DoubleUtils.mul(valueOf, price), "4"));
                detailBean.setOriginalAmount(originalAmount);
                // Stored via String.valueOf(double), so an entry of "2" is saved as "2.0".
                detailBean.setOriginalQty(String.valueOf(valueOf));
                binding.tvMoney.setText(originalAmount);



                double rat = DoubleUtils.valueOf(getDiscount());

                // In discount-rate mode the edDiscount value is used here as a percentage rate on
                // sale price times the new weight, then rounded with "4"; in fixed-amount mode the
                // typed amount is kept. The discount amount is original minus discounted, with two
                // decimals.
                double originalAmountValue = DoubleUtils.mul(DoubleUtils.mul(DoubleUtils.valueOf(detailBean.getSalePrice()), DoubleUtils.valueOf(detailBean.getOriginalQty())), rat) / 100;
                //设置折后金额
                if (binding.rbDiscountTypeToDiscount.isChecked()) {
                    detailBean.setAmount(String.valueOf(DoubleUtils.getRoundingPrice(originalAmountValue, "4")));
                }

                // 优惠金额
                detailBean.setDisAmount(DoubleUtils.D2S_2f(DoubleUtils.sub(detailBean.getOriginalAmount(), detailBean.getAmount())));
                binding.tvDisMoney.setText(detailBean.getAmount());
            } else {
                // An empty weight clears the quantity and shows 0, leaving the stored amounts as
                // they were.
                detailBean.setOriginalQty("");
                binding.tvMoney.setText("0");
            }
        }
    };

    /**
     * 切换优惠方式
     * @param checkedId 勾选 id
     */
    private void updataDiscountType(int checkedId) {
        // Rate mode stores discount type "0" and accepts whole numbers only; fixed-amount mode
        // stores "1" and allows decimals.
        if(checkedId == R.id.rb_discount_type_to_discount){
            // 折扣
            binding.tvDiscountHint.setText("折扣率");
            binding.tvDiscountHint2.setVisibility(View.VISIBLE);
            binding.edDiscount.setHint("1~99之间");
            detailBean.setDiscountType("0");
            binding.edDiscount.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        else if(checkedId == R.id.rb_discount_type_to_price){
            // 价格
            binding.tvDiscountHint.setText("固定金额");
            binding.tvDiscountHint2.setVisibility(View.GONE);
            binding.edDiscount.setHint("请输入金额");
            detailBean.setDiscountType("1");
            binding.edDiscount.setInputType(InputType.TYPE_CLASS_NUMBER |InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        // Consuming Done stops the default IME handling after confirming.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            btnOk();
            return true;
        }
        return false;
    }


    @Override
    public boolean putTop(){
        return true;
    }

    /**
     * Keyboard height is the root view height minus the bottom of the visible frame; above 15%
     * counts as open, e.g. screen 1000 and bottom 600 give 400, which is over 150.
     */
    private void onKeyboardLayoutChanged() {
        Rect r = new Rect();
        binding.getRoot().getWindowVisibleDisplayFrame(r);
        int screenHeight = binding.getRoot().getRootView().getHeight();
        int keypadHeight = screenHeight - r.bottom;

        // The first callback stores the height before any resize, and later callbacks use it to
        // restore the view.
        if (dialogOriginalHeight == 0) {
            dialogOriginalHeight = binding.getRoot().getHeight();
        }

        if (keypadHeight > screenHeight * 0.15) { // 软键盘已弹出
            updateViewHeight(screenHeight - keypadHeight - r.top);
        } else { // 软键盘已收起
            updateViewHeight(dialogOriginalHeight);
        }
    }

    private void updateViewHeight(int height) {
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        // The minimum keeps the view from ever growing past its measured original height.
        params.height = Math.min(dialogOriginalHeight, height);
        binding.getRoot().setLayoutParams(params);
    }

    /**
     * Runs from the delayed post in init; afterwards weight edits recompute amounts.
     */
    private void endInitializing() {
        AppLog.d("chushihuawancheng" +  binding.tvMoney.getText());
        isInitializing = false;
    }
}
