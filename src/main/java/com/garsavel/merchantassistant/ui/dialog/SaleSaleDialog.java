/*
 * An Android dialog for editing one line of a wholesale sales order: quantity, pieces, unit price,
 * discount, amount, product date and memo. It edits a copy of the given DetailBean, and text
 * watchers on the fields keep them consistent: quantity × price gives the amount, amount ÷
 * quantity gives the price, price ÷ original price gives the discount, and pieces × pack spec
 * gives the quantity. Background requests load stock figures, the customer's recent sales and, in
 * the YunFan branch, the wholesale price for a newly chosen unit. On confirm, the input is checked
 * against the lower price limit and the original order quantity, a prompt appears if the price is
 * below purchase price, and the edited copy goes to CallBack.btnOk. setNeedGetWeight and
 * setCallBack must be called before the dialog is created and confirmed.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.bean.Param;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.base.provider.ScaleDataHolder;
import com.garsavel.merchantassistant.bean.ItemStockInfoBean;
import com.garsavel.merchantassistant.bean.WholesalePriceResponse;
import com.garsavel.merchantassistant.databinding.DialogSaleSaleBinding;
import com.garsavel.merchantassistant.db.bean.Item;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.db.bean.ItemUnitDao;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.db.helper.ItemHelper;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.request.GetWholesalePriceReq;
import com.garsavel.merchantassistant.net.request.ItemSalesRequest;
import com.garsavel.merchantassistant.net.request.ItemSalesResponse;
import com.garsavel.merchantassistant.net.request.ItemStockInfoReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.net.service.YunFanServiceKt;
import com.garsavel.merchantassistant.net.wholeSale.WholeSaleServiceFactory;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper;
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.dialog.BaseOrderDialog;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.utils.OrderWeightUtil;
import com.garsavel.merchantassistant.ui.mvvm.goodsShelf.GoodsShelfManagerActivity;
import com.garsavel.merchantassistant.ui.view.DiscountTextWatcher;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.EditTextWatcherUtil;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.filter.EmojiFilter;
import com.garsavel.merchantassistant.util.ktExpand.CalcUtilKt;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;
import com.library.base.base.BaseVHAdapter;

import org.jetbrains.annotations.NotNull;

import app.util.CommonUtils;
import app.config.AppSettings;
import app.config.CartPrefs;
import logging.AppLog;
import com.blankj.utilcode.util.KeyboardUtils;
import helper.ToStringBuilderHelper;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Suppresses the warning for subscribe results being ignored; the stock request keeps its
 * Disposable through doOnSubscribe, and the other requests add theirs to getCompositeDisposable().
 */
@SuppressLint("CheckResult")
public class SaleSaleDialog extends BaseOrderDialog {

    /**
     * Subscription of the latest stock-info request, overwritten on each reload. It is disposed on
     * cancel, on finish and when the below-purchase-price prompt is refused.
     */
    @Nullable
    private Disposable disposable;
    /**
     * Working copy built by clonedDetailBean. Every edit lands here, and the caller only sees it
     * when finish passes it to CallBack.btnOk.
     */
    private final DetailBean detailBean;
    /**
     * Without this grant, the price, money and discount fields are hidden, the giving icon stays
     * off, and getDiscount returns "1.0" in the YunFan branch.
     */
    private final boolean operatorGrant;
    /**
     * Supplies the branch number and name for the stock and shelf calls, and the client whose id
     * drives sales history and per-unit pricing.
     */
    private final Param param;
    /**
     * Evaluated once at construction; when false, setupVisibilityBasedOnPermissions hides
     * groupControl.
     */
    private final boolean inventoryEnable = GrantUtils.getInstance().checkOrderView(OrderKind.KUCUNCHAXUN.getOrderName());
    /**
     * Added to the typed quantity by sumQty2 in validateInput when capping against the original
     * order quantity.
     */
    private final String detailNum;
    /**
     * When true, validateInput rejects quantities whose sum with detailNum exceeds the original
     * quantity.
     */
    private final boolean isOriginal;
    /**
     * Outside YunFan, an operator with the grant but without this flag gets price, money and
     * discount fields that are visible but not focusable.
     */
    private final boolean priceAdjust;
    //销售单价限价比例
    private final String SalesPriceLowerRate;
    //销售单价限价标志
    private final String SalesPriceLowerRateFlag;
    /**
     * Threshold on the distance from the last '.' to the end of the price text: 8 for YunFan, 6
     * otherwise. With 6, "1.23456" gives 7 − 1 = 6 and is trimmed, so at most four decimals
     * survive; with 8, six decimals survive.
     */
    private final int mPriceLengthLimit;
    /**
     * Local unit rows for this item, loaded in setupMultiPackage and offered by
     * showMorePackageDialog.
     */
    private List<ItemUnit> itemUnits;
    /**
     * Receiver of the result; finish and the prompt's "no" button call it without a null check, so
     * it must be set before the user can confirm.
     */
    private CallBack callBack;
    /**
     * Assigned in initLayout; every other method reads views through it.
     */
    private DialogSaleSaleBinding binding;
    /**
     * Holds the quantity watcher only while edNum has focus. Text that pieceInput writes into
     * edNum therefore does not run this watcher and echo back into the pieces field.
     */
    private final EditTextWatcherUtil edNumWatcherUtil = EditTextWatcherUtil.newInstance();
    /**
     * Same focus-scoped holder for the pieces field, so numInput's writes to edPiece do not
     * re-trigger pieceInput.
     */
    private final EditTextWatcherUtil edPieceWatcherUtil = EditTextWatcherUtil.newInstance();
    //是否获取了磅重
    private boolean needGetWeight = false;
    // The scale callback registered in scale mode, removed again in dismiss
    private Function1<ScaleDataHolder, Unit> weightCallback;
    /**
     * Starts empty and is filled by setNewData when the sales-detail request returns.
     */
    private final SaleRecordAdapter saleRecordAdapter = new SaleRecordAdapter(Collections.EMPTY_LIST);

    /**
     * Read from AppSettings once. DeliverySheetTypeHelper turns it into the switch that hides the
     * piece fields and forces psSpec to 1 on a unit change.
     */
    private final String psFactorNoUseUnitNum;
    /**
     * When true, setupBasicInfo strips field backgrounds and disables quantity, money, pieces,
     * date, memo, unit and shelf input.
     */
    private final boolean canEdit;

    /**
     * Clones the bean before storing it, then sets the purchase price from costPrice because the
     * clone does not carry one; checkPriceAndFinish compares against it. hasPickedQty is unboxed
     * for comparison in setupPickedQtyWarning, so it must not be null.
     */
    public SaleSaleDialog(Activity activity, DetailBean mDetailBean, String detailNum, boolean isOriginal, boolean priceAdjust, String costPrice, Param param, boolean operatorGrant, String SalesPriceLowerRate, String SalesPriceLowerRateFlag, boolean canEdit, Double hasPickedQty) {
        super(activity, R.style.myDialog);
        this.operatorGrant = operatorGrant;
        this.param = param;
        this.detailBean = clonedDetailBean(mDetailBean);
        this.detailBean.setPurchasePrice(costPrice);
        this.detailNum = detailNum;
        this.isOriginal = isOriginal;
        this.priceAdjust = priceAdjust;
        this.SalesPriceLowerRate = SalesPriceLowerRate;
        this.SalesPriceLowerRateFlag = SalesPriceLowerRateFlag;
        // Computed once; the ERP version check is not repeated per keystroke.
        mPriceLengthLimit = getPriceLengthLimit();
        this.psFactorNoUseUnitNum = AppSettings.getPsFactorNoUseUnitNum();
        this.canEdit = canEdit;
        this.hasPickedQty = hasPickedQty;
    }

    /**
     * Returns 8 for YunFan and 6 otherwise; see mPriceLengthLimit for how the number limits
     * decimals.
     */
    private int getPriceLengthLimit() {
        return ErpVersionType.isYunFan() ? 8 : 6;
    }

    /**
     * Quantity already received for this line; any value above zero shows the repeated-entry
     * warning over the main group.
     */
    private final Double hasPickedQty;

    /**
     * initView runs before init on purpose. The price watcher installed by setupPriceField is
     * already attached when setupBasicInfo writes the initial price, so the struck-through
     * original price and the giving icon reflect the starting value.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initView();
        init();
    }

    /**
     * Sets permissions and watchers, starts the stock and sales requests, and arms scale mode
     * last, once the quantity watcher logic exists.
     */
    private void initView() {
        setupVisibilityBasedOnPermissions();
        setupInputFields();
        setupMoneyField();
        setupPriceField();
        setupDiscountField();
        setupNumberField();
        setupPieceField();
        setOnClickListeners();
        getItemStockInfo();
        showDialogClose(false);
        binding.rvSaleRecords.setAdapter(saleRecordAdapter);
        // Sales history needs a customer, so it is requested only when param carries client info.
        if (param != null && param.getClientInfo() != null) {
            setupSaleRecords(param.getClientInfo().getCustId(), param.getBranchNo(), detailBean.getItemId());
        }
        initWeight();
    }

    /**
     * In scale mode, the quantity and piece fields are locked, and each valid weight from the
     * scale is written into the quantity. Pieces and amount are then recomputed from it.
     */
    private void initWeight() {
        if (needGetWeight) {
            if (binding.edNum.getText().toString().isEmpty()) {
                numInput(binding.edNum.getText().toString());
            }
            // Disabling and removing focusability means the focus listeners never attach their
            // watchers, so the scale callback is the only writer of the quantity.
            binding.edNum.setEnabled(false);
            binding.edNum.setBackground(null);
            binding.edPiece.setEnabled(false);
            binding.edPiece.setBackground(null);

            binding.edNum.setFocusable(false);
            binding.edNum.setFocusableInTouchMode(false);
            binding.edPiece.setFocusable(false);
            binding.edPiece.setFocusableInTouchMode(false);
            binding.edNum.clearFocus();
            binding.edNum.setSelection(0);

            // 通过动态注册方式 注册磅重回调
            OrderWeightUtil.INSTANCE.addCallback(
                    weightCallback = scaleDataHolder -> {
                        // Invalid readings are ignored. The Kotlin function type requires Unit as
                        // the return value.
                        if (scaleDataHolder.isValidWeight()) {
                            String weight = scaleDataHolder.getDisplayWeight();
                            binding.edNum.setText(weight);
                            numInput(weight);
                            // The quantity watcher is not attached in this mode, so the amount has
                            // to be recalculated explicitly here.
                            updateMoneyBasedOnNumAndPrice(weight);
                        }
                        return Unit.INSTANCE;
                    }
            );
        }
    }

    /**
     * Fills the fields from the copy, then the warning banner and the unit switcher. The keyboard
     * opens on the quantity only for manual entry.
     */
    private void init() {
        setupBasicInfo();
        setupPickedQtyWarning();
        setupMultiPackage();

        if (!needGetWeight) {
            showKeyboardAfter400MillSeconds(binding.edNum);
        }
    }

    /**
     * Unregisters the scale callback added in initWeight before the dialog closes; the field stays
     * null when scale mode was off.
     */
    @Override
    public void dismiss() {
        if (weightCallback != null) {
            OrderWeightUtil.INSTANCE.removeCallback(weightCallback);
        }
        super.dismiss();
    }

    /**
     * Cancels the pending stock request and hides the keyboard; CallBack.btnCancel is not called
     * on this path.
     */
    @Override
    public void onCancel() {
        disposable.dispose();
        KeyboardUtils.hideSoftInput(binding.edNum);
    }

    @Override
    public void onConfirm() {
        btnOk();
    }

    /**
     * btnOk receives the edited copy, not the bean passed to the constructor. btnCancel is only
     * called when the user refuses the below-purchase-price prompt.
     */
    public interface CallBack {
        void btnOk(DetailBean mDetailBean);

        void btnCancel();
    }

    /**
     * Read in initView, init and setupBasicInfo during onCreate, so it only takes effect if set
     * before the dialog is shown.
     */
    public void setNeedGetWeight(boolean needGetWeight) {
        this.needGetWeight = needGetWeight;
    }

    /**
     * Writes the copy's values into the views. Because the price watchers are already attached,
     * writing edPrice updates the original-price display, while the focus-gated watchers ignore
     * these programmatic writes.
     */
    private void setupBasicInfo() {
        binding.tvName.setText(detailBean.getItemName());
        binding.tvWarningName.setText(detailBean.getItemName());
        binding.tvId.setText(detailBean.getItemSubno());
        binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(detailBean));
        binding.edNum.setText(PriceNumberHelper.displayQty(detailBean.getActuralQty()));
        binding.edPiece.setText(PriceNumberHelper.displayQty(detailBean.getPcs()));
        binding.edPrice.setText(PriceNumberHelper.displayPrice(detailBean.getActuralPrice()));
        binding.tvUnit.setText(detailBean.getUnitNo());
        AdapterHelpers.showRetailPrice(detailBean, binding.tvSalePrice);
        binding.tvPfFactory.setText(PriceNumberHelper.displayQty(detailBean.getPsSpec()));
        binding.tvOriginalPrice.setText(PriceNumberHelper.displayPrice(detailBean.getOriginalPrice()));
        binding.tvOriginalNum.setText(PriceNumberHelper.displayQty(detailBean.getOriginalQty()));
        binding.etDate.setText(detailBean.getProductDate());
        binding.etMemo.setFilters(new InputFilter[]{new EmojiFilter()});
        binding.etMemo.setText(detailBean.getMemo());
        binding.edMoney.setText(PriceNumberHelper.displayAmt(detailBean.getSubAmt()));
        // Selecting the whole quantity lets the first keystroke replace it; in scale mode the
        // field is not editable.
        if (!needGetWeight) {
            binding.edNum.selectAll();
        }
        // A price of zero or less marks the line as a gift, and the icon appears only for
        // operators with the price grant.
        if (PriceNumberHelper.getPrice2(detailBean.getActuralPrice()) <= 0 && operatorGrant) {
            binding.ivGiving.setVisibility(View.VISIBLE);
        }
        // Read-only presentation: backgrounds are removed, the price field shrinks to its content
        // and most inputs are disabled.
        if (canEdit) {
            binding.edMoney.setBackground(null);
            binding.edNum.setBackground(null);
            binding.edPrice.setBackground(null);

            // 获取edPrice的布局参数
            ViewGroup.LayoutParams layoutParams = binding.edPrice.getLayoutParams();
            // 修改宽度属性
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // 应用修改后的布局参数
            binding.edPrice.setLayoutParams(layoutParams);

            binding.edPiece.setBackground(null);
            binding.edDiscount.setBackground(null);
            binding.flDiscount.setBackground(null);
            binding.etDate.setBackground(null);
            binding.etMemo.setBackground(null);
            binding.tvUnit.setBackground(null);
            binding.ivV1.setVisibility(View.GONE);
            binding.tvShelf.setEnabled(false);
            binding.tvUnit.setEnabled(false);
            binding.ivV1.setEnabled(false);
            binding.edNum.setEnabled(false);
            binding.edMoney.setEnabled(false);
            binding.etDate.setEnabled(false);
            binding.etMemo.setEnabled(false);
            binding.edPiece.setEnabled(false);
            addEnableView();
        }
    }

    private void setupInputFields() {
        binding.edPrice.setOrderKind(OrderKind.PI_FA_XIAO_SHOU_DAN);
        binding.edMoney.setOrderKind(OrderKind.PI_FA_XIAO_SHOU_DAN);
    }

    /**
     * While edNum has focus, each change is first checked by checkValidNumInput, which updates the
     * amount and may reject the value; only then are pieces recomputed.
     */
    private void setupNumberField() {
        binding.edNum.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                edNumWatcherUtil.setTextWatcher(binding.edNum, new KmTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Over the limit, checkValidNumInput has already cleared both fields, so
                        // pieces are not recalculated from the rejected number.
                        if (!checkValidNumInput(s.toString())) {
                            return;
                        }
                        numInput(s.toString());
                    }
                });
            } else {
                edNumWatcherUtil.removeTextWatcher();
            }
        });
    }

    /**
     * Typing pieces converts them into a quantity through pieceInput; the watcher is removed when
     * focus leaves.
     */
    private void setupPieceField() {
        binding.edPiece.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                edPieceWatcherUtil.setTextWatcher(binding.edPiece, new KmTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        pieceInput(s.toString().trim());
                    }
                });
            } else {
                edPieceWatcherUtil.removeTextWatcher();
            }
        });
    }

    /**
     * The amount watcher is attached on focus only when the quantity is above zero, because the
     * price is derived as amount ÷ quantity. It is removed before being added again so repeated
     * focus does not stack copies. It stays attached afterwards, which is why searchWatcher1
     * checks focus itself.
     */
    private void setupMoneyField() {
        binding.edMoney.setOnCustomFocusListener(hasFocus -> {
            if (hasFocus) {
                // 数量大于0时才允许通过金额反算单价
                if (CommonUtils.parseDoubleSafe(binding.edNum.getText().toString().trim()) > 0) {
                    binding.edMoney.removeTextChangedListener(searchWatcher1);
                    binding.edMoney.addTextChangedListener(searchWatcher1);
                } else {
                    // With a zero or blank quantity there is nothing to divide by, so focus is
                    // dropped and a toast explains why.
                    binding.edMoney.clearFocus();
                    showToast(getActivity().getString(R.string.toast_amount_zero));
                }
            }
        });
        // The IME Done action on the amount confirms the dialog just like the confirm button.
        binding.edMoney.setOnEditorActionListener(this::onMoneyEditorAction);
    }

    /**
     * The discount is a percentage outside YunFan (2 decimals, divided by 100) and a ratio in
     * YunFan (4 decimals, divided by 1). Example non-YunFan: "85" gives mul 0.85; with original
     * price 10 the price becomes 8.5, and with quantity 3 the amount is 25.50.
     */
    private void setupDiscountField() {
        binding.tvPercentSign.setVisibility(ErpVersionType.isYunFan() ? View.INVISIBLE : View.VISIBLE);
        updateDiscount(PriceNumberHelper.getPrice2(detailBean.getActuralPrice()));
        // The initial discount is written before the watcher is attached, and the watcher also
        // checks focus, so programmatic updates from updateDiscount never drive the price.
        binding.edDiscount.addTextChangedListener(new DiscountTextWatcher(binding.edDiscount, ErpVersionType.isYunFan() ? 4 : 2, ErpVersionType.isYunFan() ? 10000000 : 1000000000, "输入格式不对") {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (binding.edDiscount.isFocused() && editable != null) {
                    String discount = editable.toString();
                    double mul = CommonUtils.divideWithScale(FilterBean.stringToDouble(discount), ErpVersionType.isYunFan() ? 1D : 100D, ErpVersionType.isYunFan() ? 4 : 2);
                    // 销售单价限价，低于原价可调低比例时提示
                    if (
                            CommonUtils.isNotBlank(SalesPriceLowerRateFlag) &&
                                    "1".equals(SalesPriceLowerRateFlag) &&
                                    CommonUtils.multiply2(CommonUtils.parseDoubleSafe(binding.edMoney.getText().toString().trim()), mul) <
                                            CommonUtils.multiply2(CommonUtils.parseDoubleSafe(detailBean.getOriginalPrice()), 1 - CommonUtils.parseDoubleSafe(SalesPriceLowerRate) / 100)
                    ) {
                        showToast("超过可调低的价格比例!");
                    }
                    // In YunFan, without a positive original price there is nothing to discount
                    // from, so the price is left as typed.
                    if (ErpVersionType.isYunFan() && PriceNumberHelper.getPrice2(detailBean.getOriginalPrice()) <= 0) {
                        return;
                    }
                    // A zero or empty discount resets the price to the original price instead of
                    // producing a zero price.
                    if (mul != 0) {
                        double actualPrice = PriceNumberHelper.getPrice2(PriceNumberHelper.discountPrice(detailBean.getOriginalPrice(), mul));
                        // Outside YunFan, a discounted price at or above 99999 clears the price
                        // and stops before the amount is touched.
                        if (actualPrice >= 99999 && !ErpVersionType.isYunFan()) {
                            showToast("已超出最大长度");
                            binding.edPrice.setText("");
                            return;
                        }
                        binding.edPrice.setText(PriceNumberHelper.displayPrice(actualPrice));
                    } else {
                        binding.edPrice.setText(PriceNumberHelper.displayPrice(detailBean.getOriginalPrice()));
                    }
                    // edPrice is not focused here, so searchWatcher2 ignores the write above and
                    // the amount must be recomputed from the new price and the current quantity.
                    double moneyKm = CommonUtils.multiply2(CommonUtils.parseDoubleSafe(binding.edPrice.getText().toString().trim()), CommonUtils.parseDoubleSafe(binding.edNum.getText().toString().trim()));
                    binding.edMoney.setText(CommonUtils.formatDecimal(moneyKm, 2));
                }
            }
        });
    }

    /**
     * searchWatcher2 reacts only to typing in the price; the second watcher runs on every change,
     * including programmatic ones, to keep the original-price strike-through and the giving icon
     * in step.
     */
    private void setupPriceField() {
        binding.edPrice.addTextChangedListener(searchWatcher2);
        binding.edPrice.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: original 10 with price 9 shows "10" struck through; a price equal to
                // the original, or an original of zero or less, hides it.
                if (PriceNumberHelper.getPrice2(s.toString()) != PriceNumberHelper.getPrice2(detailBean.getOriginalPrice()) &&
                        PriceNumberHelper.getPrice2(detailBean.getOriginalPrice()) > 0) {
                    binding.tvOriginalPrice.setVisibility(View.VISIBLE);
                    binding.tvOriginalPrice.setPaintFlags(binding.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    binding.tvOriginalPrice.setVisibility(View.GONE);
                }
                // Blank or whitespace-only text leaves the giving icon as it was.
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(s.toString().trim())) {
                    double price = CommonUtils.parseDoubleSafe(s.toString().trim());
                    updateGivingIcon(price);
                }
            }
        });
    }

    /**
     * Runs only for the YuShang/ZhiYing or YunFan branches when the operator holds the
     * wholesale-price grant, and only when customer, branch and item ids are all non-blank. The
     * returned list replaces the adapter's rows.
     */
    private void setupSaleRecords(String custId, String branchNo, String itemId) {
        if ((ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isYunFan()) &&
                GrantUtils.getInstance().checkWholesalePriceGrant()) {
            if (!CommonUtils.isNullOrBlank(custId) && !CommonUtils.isNullOrBlank(branchNo) && !CommonUtils.isNullOrBlank(itemId)) {
                ItemSalesRequest data = new ItemSalesRequest(custId, branchNo, itemId);
                CommonRequest<ItemSalesRequest> request = new CommonRequest<>("ma_pr_get_sales_detailitem", data);
                WholeSaleServiceFactory.getService().getItemSales(request.realUrl(), request)
                        .doOnSubscribe(d -> getCompositeDisposable().add(d))
                        .compose(RxNetUtils.ioData1ListMap())
                        .subscribe(new ProgressSubscriber<>(
                                saleRecordAdapter::setNewData
                        ));
            }
        }
    }

    /**
     * Also called again after a shelf change and after a YunFan unit switch, so stock and sales
     * figures are shown in the current unit. The subscription replaces the one held in disposable.
     */
    private void getItemStockInfo() {
        ItemStockInfoReq itemStockInfoReq = new ItemStockInfoReq();
        itemStockInfoReq.setBranchId(param.getBranchNo());
        itemStockInfoReq.setItemId(detailBean.getItemId());
        GlobeUtil.api.getItemStockInfo(itemStockInfoReq).doOnSubscribe(d -> disposable = d)
                .subscribe(new ProgressSubscriber<>(this::onStockInfoLoaded));
    }

    /**
     * Stock and recent-sales quantities arrive in base units and are divided by the current unit
     * factor at scale 2. Example: stock 120 with unitFactor 12 shows 10. The converted stock is
     * also stored on the copy.
     */
    private void onStockInfoLoaded(ItemStockInfoBean bean) {
        binding.tvInventory.setText(CommonUtils.formatFourDecimals(CommonUtils.divideWithScale(bean.getStockQty(), detailBean.getUnitFactor(), 2)));
        binding.tvSales.setText(CommonUtils.formatFourDecimals(CommonUtils.divideWithScale(bean.getFewDaysSellQty(), detailBean.getUnitFactor(), 2)));
        detailBean.setStockQty(CommonUtils.parseDoubleSafe(CommonUtils.formatFourDecimals(CommonUtils.divideWithScale(bean.getStockQty(), detailBean.getUnitFactor(), 2))));
        // A present last purchase price is shown only with the purchasing-price grant; an empty
        // one always shows the placeholder.
        if (!TextUtils.isEmpty(bean.getLastPurchasePrice())) {
            if (GrantUtils.getInstance().checkPurchasingPriceGrant()) {
                binding.tvLastPurchasePrice.setText(PriceNumberHelper.displayPrice(bean.getLastPurchasePrice()));
            }
        } else {
            binding.tvLastPurchasePrice.setText("无");
        }
        toShelf(bean);
    }

    /**
     * Shows the shelf number, or an empty label when there is none. Tapping it opens the shelf
     * manager, whose completion callback reloads stock info so the new shelf appears.
     */
    private void toShelf(ItemStockInfoBean bean) {
        AdapterHelpers.setLabelText("货位：", TextUtils.isEmpty(bean.getShelfNo()) ? "" : bean.getShelfNo(), binding.tvShelf);
        binding.tvShelf.setOnClickListener(v -> GoodsShelfManagerActivity.startShelfManager2((BaseActivity) getActivity(), detailBean.getItemId(),
                detailBean.getItemName(), param.getBranchNo(), param.getBranchName(), () -> {
                    getItemStockInfo();
                    return Unit.INSTANCE;
                }));
    }

    private void setOnClickListeners() {
        binding.ivV1.setOnClickListener(v -> showMorePackageDialog());
        binding.etDate.setOnClickListener(this::onProductDateClick);
    }

    /**
     * Without the grant, YunFan hides the original price with GONE and other versions use
     * INVISIBLE, which keeps its layout space. With the grant outside YunFan, a missing
     * priceAdjust or a clerk grant of "0" keeps the price fields visible but not focusable. YunFan
     * with the grant never enters that lockout.
     */
    private void setupVisibilityBasedOnPermissions() {
        if (ErpVersionType.isYunFan()) {
            if (!operatorGrant) {
                binding.edPrice.setVisibility(View.INVISIBLE);
                binding.edMoney.setVisibility(View.INVISIBLE);
                binding.edDiscount.setVisibility(View.INVISIBLE);
                binding.tvOriginalPrice.setVisibility(View.GONE);
            }
        } else if (!operatorGrant) {
            binding.edPrice.setVisibility(View.INVISIBLE);
            binding.edMoney.setVisibility(View.INVISIBLE);
            binding.edDiscount.setVisibility(View.INVISIBLE);
            binding.tvOriginalPrice.setVisibility(View.INVISIBLE);
        } else {
            if (!priceAdjust || "0".equals(SysSettingHelper.getClerGrant())) {
                binding.edPrice.setFocusable(false);
                binding.edPrice.setFocusableInTouchMode(false);
                binding.edMoney.setFocusable(false);
                binding.edMoney.setFocusableInTouchMode(false);
                binding.edDiscount.setFocusable(false);
                binding.edDiscount.setFocusableInTouchMode(false);
            }
        }
        if (!inventoryEnable) {
            binding.groupControl.setVisibility(View.GONE);
        }
        // When piece tracking is off, the piece count and pack-spec views are hidden together.
        if (isPsFactorNoUseUnitNum()) {
            binding.tvPiece.setVisibility(View.GONE);
            binding.edPiece.setVisibility(View.GONE);
            binding.tvV9.setVisibility(View.GONE);
            binding.tvPfFactory.setVisibility(View.GONE);
        }
    }

    /**
     * A positive picked quantity hides the main group behind a warning that shows that quantity in
     * the current unit; the close icon swaps them back.
     */
    private void setupPickedQtyWarning() {
        binding.clWarining.setVisibility(hasPickedQty > 0 ? View.VISIBLE : View.GONE);
        binding.group.setVisibility(hasPickedQty > 0 ? View.INVISIBLE : View.VISIBLE);

        if (hasPickedQty > 0) {
            binding.tvHasPickedQty.setText("多次录入，已收货 " + PriceNumberHelper.displayQty(hasPickedQty) + " " + detailBean.getUnitNo());
            binding.imgClose.setOnClickListener(v -> {
                binding.clWarining.setVisibility(View.GONE);
                binding.group.setVisibility(View.VISIBLE);
            });
        }
    }

    /**
     * Units come from the local item-unit table by item id. The unit switcher arrow and the
     * clickable unit label appear only when there are at least two units, and the background
     * drawable depends on the screen orientation flag.
     */
    private void setupMultiPackage() {
        String itemId = detailBean.getItemId();
        itemUnits = ToStringBuilderHelper.itemUnitQueryBuilder(GlobeUtil.dbManager).where(ItemUnitDao.Properties.ItemId.eq(itemId)).build().list();
        if (itemUnits != null && itemUnits.size() > 1) {
            binding.ivV1.setVisibility(View.VISIBLE);
            Drawable rightDrawable = CartPrefs.screenOrientation ?
                    ResourceUtilsKt.getKMDrawable(R.drawable.shape_edit_bg2_radius8) :
                    ResourceUtilsKt.getKMDrawable(R.drawable.shape_edit_bg2);

            if (rightDrawable != null) {
                // Bounds are set to the drawable's minimum size before it is used as the unit
                // label's background.
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                binding.tvUnit.setBackground(rightDrawable);
            }
            binding.tvUnit.setGravity(Gravity.LEFT);
            binding.tvUnit.setOnClickListener(v -> showMorePackageDialog());
        }
    }

    private Boolean isPsFactorNoUseUnitNum() {
        return DeliverySheetTypeHelper.getInstance().isPsFactorNoUseUnitNum(psFactorNoUseUnitNum);
    }

    /**
     * Refuses with a toast when there are no units, and again when no client is known, because
     * pricing a unit needs the customer id.
     */
    private void showMorePackageDialog() {
        if (itemUnits.isEmpty()) {
            showToast("没有查询到多包装");
            return;
        }
        if (param != null && param.getClientInfo() != null) {
            MorePackagDialog dialog = new MorePackagDialog(getActivity(), itemUnits, detailBean);
            dialog.setCallBack(this::onPackageUnitSelected);
            dialog.show();
            return;
        }
        showToast("没有查询到客户，无法为您正常查询多包装");
    }

    /**
     * Any exception from switching units, including a price missing from the server response, is
     * shown as a toast and logged instead of propagating.
     */
    private void onPackageUnitSelected(ItemUnit unit) {
        try {
            handleMorePackageSelection(unit);
        } catch (Exception e) {
            showToast(e.toString());
            AppLog.log(e.toString());
        }
    }

    /**
     * Picking a different unit name or factor closes the picked-quantity warning. The price source
     * is then chosen by ERP version.
     */
    @SuppressLint("SetTextI18n")
    private void handleMorePackageSelection(ItemUnit data) {
        if (!data.getUnitNo().equals(detailBean.getUnitNo()) ||
                data.getUnitFactor() != detailBean.getUnitFactor()) {
            binding.clWarining.setVisibility(View.GONE);
            binding.group.setVisibility(View.VISIBLE);
        }
        if (ErpVersionType.isYunFan()) {
            fetchWholesalePriceForUnit(data);
        } else {
            updateDetailWithLocalPrice(data);
        }
    }

    /**
     * YunFan prices the unit remotely, applies it, then reloads stock info so the figures are
     * divided by the new unit factor.
     */
    private void fetchWholesalePriceForUnit(ItemUnit data) {
        rePrice(data.getItemSubno(), data.getItemId()).subscribe(new ProgressSubscriber<>(
                (Price priceBean) -> {
                    updateItemUnitDetail(data, priceBean);
                    getItemStockInfo();
                }
        ));
    }

    /**
     * Asks for the price of exactly one item under order type "SO", using the client and branch
     * from param. The result is mapped through extractPrice, and the subscription joins the
     * composite disposable.
     */
    private Observable<Price> rePrice(String itemSubno, String itemId) {
        List<String> itemSubnos = Collections.singletonList(itemSubno);
        List<String> itemIds = Collections.singletonList(itemId);
        Object customerId = param.getClientInfo().getCustId();
        Object branchNo = param.getBranchNo();
        return YunFanServiceKt.createYunFanService().getWholesalePriceInfo(new GetWholesalePriceReq((String) customerId, (String) branchNo, itemSubnos, itemIds, "SO"))
                .doOnSubscribe(d -> getCompositeDisposable().add(d))
                .compose(RxNetUtils.ioMainMap())
                .map(list -> extractPrice(itemSubno, itemId, list));
    }

    /**
     * Returns the price of the first row whose subno and item id both match. Five price fields are
     * copied, and a response without a match throws with a message asking to update the app.
     */
    private Price extractPrice(String itemSubno, String itemId, List<WholesalePriceResponse> mReponse) throws Exception {
        for (WholesalePriceResponse data : mReponse) {
            if (TextUtils.equals(data.getItemSubno(), itemSubno) && TextUtils.equals(data.getItemId(), itemId)) {
                Price priceBean = new Price();
                priceBean.setActualPrice(data.getActuralPrice());
                priceBean.setSalesPrice(data.getSalesPrice());
                priceBean.setRetailPrice(data.getRetailPrice());
                priceBean.setOriginalPrice(data.getOriginalPrice());
                priceBean.setPurchasePrice(data.getPurchasePrice());
                return priceBean;
            }
        }
        throw new Exception("取价异常，请更新app版本！");
    }

    /**
     * Unit, subno and factor are written to the copy before the lookup because getWholesalePrice
     * is given the copy to price.
     */
    @SuppressLint("SetTextI18n")
    private void updateDetailWithLocalPrice(ItemUnit data) {
        detailBean.setItemSubno(data.getItemSubno());
        detailBean.setUnitNo(data.getUnitNo());
        detailBean.setUnitFactor(data.getUnitFactor());
        Price priceBean = ProductFactory.instance(getActivity()).createWholesaleModel().getWholesalePrice(detailBean, param.getClientInfo().getCustId(), param.getBranchNo());
        updateItemUnitDetail(data, priceBean);
    }

    /**
     * Switches the copy to the chosen unit and redraws every dependent view. YunFan takes actual
     * and original price from the server; other versions use the sales price for both, so the
     * discount returns to 100. Pieces are recomputed from the current quantity and the amount from
     * the new price. Example: quantity 24 with pfFactor 12 and piece mode on gives psSpec 12 and 2
     * pieces.
     */
    private void updateItemUnitDetail(ItemUnit data, Price priceBean) {
        detailBean.setItemName(data.getItemName());
        detailBean.setItemBarcode(null);
        detailBean.setItemSubno(data.getItemSubno());
        detailBean.setUnitNo(data.getUnitNo());
        detailBean.setUnitFactor(data.getUnitFactor());
        // A null price leaves the old prices in place while the unit fields still change.
        if (priceBean != null) {
            detailBean.setSalesPrice(priceBean.getSalesPrice());
            detailBean.setRetailPrice(priceBean.getRetailPrice());
            if (ErpVersionType.isYunFan()) {
                detailBean.setActuralPrice(priceBean.getActualPrice());
                detailBean.setOriginalPrice(priceBean.getOriginalPrice());
            } else {
                detailBean.setActuralPrice(priceBean.getSalesPrice());
                detailBean.setOriginalPrice(priceBean.getSalesPrice());
            }
        }
        detailBean.setPfFactor(queryPfFactor());
        // Pack spec follows the item's pfFactor only for a non-multi-pack unit with piece tracking
        // on; otherwise it is 1, so pieces equal the quantity.
        if (!DetailBeanHelper.isMultiplePackage(data.getUnitFactor()) && !isPsFactorNoUseUnitNum()) {
            detailBean.setPsSpec(CommonUtils.parseDoubleSafe(detailBean.getPfFactor()));
        } else {
            detailBean.setPsSpec(1);
        }
        detailBean.setPcs(PriceNumberHelper.divQty(AdapterHelpers.getQtyText(binding.edNum), detailBean.getPsSpec()));
        binding.tvPfFactory.setText(PriceNumberHelper.displayQty(detailBean.getPsSpec()));
        binding.edPiece.setText(PriceNumberHelper.displayQty(detailBean.getPcs()));
        detailBean.setSubAmt(PriceNumberHelper.amt(detailBean.getActuralPrice(), binding.edNum.getText().toString()));
        binding.tvUnit.setText(data.getUnitNo());
        binding.edPrice.setText(PriceNumberHelper.displayPrice(detailBean.getActuralPrice()));
        AdapterHelpers.showRetailPrice(detailBean, binding.tvSalePrice);
        binding.tvOriginalPrice.setText(PriceNumberHelper.displayPrice(detailBean.getOriginalPrice()));
        binding.edMoney.setText(PriceNumberHelper.displayAmt(detailBean.getSubAmt()));
        binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(detailBean, data));
        updateDiscount(PriceNumberHelper.getPrice2(detailBean.getActuralPrice()));
        // The item name label is replaced only when the unit row carries a non-blank name.
        if (CommonUtils.isNotBlank(data.getItemName())) {
            binding.tvName.setText(data.getItemName());
        }
        binding.tvId.setText(data.getItemSubno());
    }

    /**
     * A pfFactor of 1 is treated as unset and replaced by the item record's value when that record
     * exists. The copy is updated in place and the value is also returned.
     */
    private String queryPfFactor() {
        if (PriceNumberHelper.getQty2(detailBean.getPfFactor()) == 1) {
            Item item = ItemHelper.getItem(detailBean.getItemId());
            if (item != null) {
                detailBean.setPfFactor(item.getPfFactor());
            }
        }
        return detailBean.getPfFactor();
    }

    /**
     * Blocking checks run before confirming. With the limit flag "1", lowest = original × (1 −
     * rate/100): original 10 and rate 20 give 8, so 7.5 is refused, while a price equal to the
     * original always passes. For original-order lines, the typed quantity plus detailNum must not
     * exceed the original quantity: 5 + 6 against 10 is refused. An original quantity of zero or
     * less skips that cap.
     */
    private boolean validateInput() {
        // 校验单价下限及数量
        if (
                CommonUtils.isNotBlank(SalesPriceLowerRateFlag) &&
                        "1".equals(SalesPriceLowerRateFlag)
        ) {
            double inputPrice = PriceNumberHelper.getPrice2(binding.edPrice.getText().toString());
            // Falls back to the actual price when the copy has no original price.
            double originalPrice = PriceNumberHelper.getPrice2(detailBean.getOriginalPrice() != null ? detailBean.getOriginalPrice() : detailBean.getActuralPrice());
            double lowestPrice = CommonUtils.multiply2(originalPrice, 1 - CommonUtils.parseDoubleSafe(SalesPriceLowerRate) / 100);
            if (
                    inputPrice != originalPrice &&
                            inputPrice < lowestPrice
            ) {
                showToast("超过可调低的价格比例!");
                return false;
            }
        }
        if (isOriginal) {
            // 数量不能大于原单数量
            double originalQty = PriceNumberHelper.getQty2(detailBean.getOriginalQty());
            if (originalQty > 0) {
                double returnedQty = PriceNumberHelper.sumQty2(AdapterHelpers.getTrimmedText(binding.edNum), detailNum);
                if (returnedQty > originalQty) {
                    showToast("不能超过原单数量");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Runs the blocking checks first, and the keyboard is hidden only when they pass.
     */
    private void btnOk() {
        if (validateInput()) {
            KeyboardUtils.hideSoftInput(binding.edNum);
            checkPriceAndFinish();
        }
    }

    /**
     * Compares the typed price with the purchase price set from costPrice; an equal price proceeds
     * without the prompt.
     */
    private void checkPriceAndFinish() {
        double actualPrice = PriceNumberHelper.getPrice2(binding.edPrice.getText().toString());
        double purchasePrice = PriceNumberHelper.getPrice2(detailBean.getPurchasePrice());
        if (actualPrice < purchasePrice) {
            showLowerThanPurchasePriceDialog();
        } else {
            finish();
        }
    }

    /**
     * "Yes" finishes normally. "No" cancels the stock request, tells the caller through btnCancel
     * and closes without handing back the edits.
     */
    private void showLowerThanPurchasePriceDialog() {
        PromptDialog dialog = new PromptDialog(getActivity(), "批发价已低于商品进价，是否继续?");
        dialog.setBtn("否", "是");
        dialog.setCallBack(new PromptDialog.CallBack() {
            @Override
            public void btnCancel() {
                disposable.dispose();
                callBack.btnCancel();
                dismiss();
            }

            @Override
            public void btnOk() {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Order matters: the stock request is disposed, the copy receives the final field values, the
     * caller gets it, and dismiss then unregisters any scale callback.
     */
    private void finish() {
        cleanupResources();
        updateDetailBeanFromUI();
        callBack.btnOk(detailBean);
        dismiss();
    }

    private void cleanupResources() {
        disposable.dispose();
    }

    /**
     * Takes every value as currently displayed. The amount is stored as shown in edMoney, not
     * recomputed from price and quantity.
     */
    private void updateDetailBeanFromUI() {
        detailBean.setActuralQty(PriceNumberHelper.getQty(binding.edNum.getText().toString().trim()));
        detailBean.setPcs(PriceNumberHelper.getQty(binding.edPiece.getText().toString().trim()));
        detailBean.setActuralPrice(binding.edPrice.getText().toString());
        detailBean.setSubAmt(PriceNumberHelper.getAmt(binding.edMoney.getText().toString()));
        detailBean.setMemo(binding.etMemo.getText().toString());
        detailBean.setDiscount(getDiscount());
        detailBean.setProductDate(binding.etDate.getText().toString());
    }

    /**
     * Outside YunFan no discount is stored. In YunFan, "1.0" is used without the grant or without
     * a positive original price; otherwise it is the discount field normalised by getPrice.
     */
    private String getDiscount() {
        if (!ErpVersionType.isYunFan()) return null;
        if (!operatorGrant || (CommonUtils.parseDoubleSafe(detailBean.getOriginalPrice()) <= 0)) return "1.0";
        return PriceNumberHelper.getPrice(binding.edDiscount.getText().toString());
    }

    /**
     * Warning only: unlike validateInput, this does not block and does not exempt a price equal to
     * the original.
     */
    private void checkPriceLowerLimit(double mPrice) {
        if (
                CommonUtils.isNotBlank(SalesPriceLowerRateFlag) &&
                        "1".equals(SalesPriceLowerRateFlag) &&
                        mPrice < CommonUtils.multiply2(CommonUtils.parseDoubleSafe(detailBean.getOriginalPrice() != null ? detailBean.getOriginalPrice() : detailBean.getActuralPrice()), 1 - CommonUtils.parseDoubleSafe(SalesPriceLowerRate) / 100)
        ) {
            showToast("超过可调低的价格比例!");
        }
    }

    /**
     * Blank input and a lone "." skip the 99999 cap but still update the amount and run the
     * decimal warning. Above the cap, quantity and pieces are cleared and false tells the caller
     * not to use the value.
     */
    private boolean checkValidNumInput(String num) {
        if (!CommonUtils.isNullOrBlank(num) && !".".equals(num)) {
            double number = CommonUtils.parseDoubleSafe(num);
            if (number > 99999) {
                showToast("已超出最大长度");
                binding.edNum.setText("");
                binding.edPiece.setText("");
                return false;
            }
        }
        updateMoneyBasedOnNumAndPrice(num);
        warnIfNonFreshItemHasDecimal(num);
        return true;
    }

    private void warnIfNonFreshItemHasDecimal(String num) {
        // Matches digits followed by a dot and optional digits, so "3." and "3.5" count as
        // decimals while "3" and ".5" do not.
        boolean countsCheck = Pattern.matches("^([0-9]{1,}[.][0-9]*)$", num);
        boolean isNonCountItem = CommonUtils.isNullOrBlank(detailBean.getResItem());
        boolean isNonFreshItem = !DetailBean.isFresh(detailBean.getFreshFlag());

        if (countsCheck && isNonCountItem && isNonFreshItem) {
            if (!ButtonUtils.isFastDoubleClick(2000)) {
                showToast("非生鲜商品一般没有小数，建议检查输入是否合理");
            }
        }
    }

    /**
     * A blank price counts as 0. Example: price 2.5 and quantity "4" give an amount of 10.00.
     */
    private void updateMoneyBasedOnNumAndPrice(String num) {
        String price = binding.edPrice.getText().toString().trim();
        double priceDouble = CommonUtils.parseDoubleSafe(CommonUtils.isNotBlank(price) ? price : "0");
        double numDouble = CommonUtils.parseDoubleSafe(num.trim());
        binding.edMoney.setText(CommonUtils.formatDecimal(CommonUtils.multiply2(priceDouble, numDouble), 2));
    }

    @Override
    public boolean listenerKeyboard() {
        return true;
    }

    @Override
    public void onEnterPressed() {
        btnOk();
    }

    @Override
    public boolean putTop() {
        return true;
    }

    /**
     * Called by the base dialog to supply the content view; the binding it creates is used by all
     * other methods.
     */
    @NotNull
    @Override
    public View initLayout() {
        binding = DialogSaleSaleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Must be set before the user can confirm, since finish calls it directly.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Copies only the listed fields into a new bean. The sales price is taken from the actual
     * price, and purchase price, discount and stock are left for the constructor and later steps
     * to fill. A missing piece count is derived as quantity ÷ psSpec, so 24 with psSpec 12 gives
     * 2.
     */
    private DetailBean clonedDetailBean(DetailBean data) {
        DetailBean item = new DetailBean();
        item.setItemName(data.getItemName());
        item.setItemId(CommonUtils.trimNullToEmpty(data.getItemId()));
        item.setItemSize(data.getItemSize());
        item.setItemSubno(data.getItemSubno());
        item.setActuralQty(data.getActuralQty());
        item.setActuralPrice(data.getActuralPrice());
        item.setSalesPrice(data.getActuralPrice());
        item.setSubAmt(data.getSubAmt());
        item.setUnitNo(data.getUnitNo());
        item.setOriginalQty(data.getOriginalQty());
        item.setOriginalPrice(data.getOriginalPrice());
        item.setRetailPrice(data.getRetailPrice());
        item.setUnitFactor(data.getUnitFactor());
        item.setResItem(data.getResItem());
        item.setFreshFlag(data.getFreshFlag());
        item.setMemo(data.getMemo());
        item.setProductDate(data.getProductDate());
        item.setPfFactor(data.getPfFactor());
        item.setPfUnitNo(data.getPfUnitNo());
        item.setPsSpec(data.getPsSpec());
        item.setValidDate(data.getValidDate());
        item.setValidDays(data.getValidDays());

        if (data.getPcs() != null) {
            item.setPcs(data.getPcs());
        } else {
            String actualQty = PriceNumberHelper.getQty(data.getActuralQty().trim());
            item.setPcs(PriceNumberHelper.divQty(actualQty, data.getPsSpec()));
        }

        return item;
    }

    /**
     * Pieces = quantity ÷ psSpec, so 30 with psSpec 12 gives 2.5. With psSpec zero or less the
     * pieces field is left unchanged.
     */
    private void numInput(String num) {
        if (detailBean.getPsSpec() > 0) {
            String pcs = PriceNumberHelper.divQty(CommonUtils.parseDoubleSafe(num.trim()), detailBean.getPsSpec());
            binding.edPiece.setText(PriceNumberHelper.displayQty(pcs));
        }
    }

    /**
     * A price of zero or less shows the icon only with the grant; a positive price hides it if
     * visible.
     */
    private void updateGivingIcon(double price) {
        if (price <= 0) {
            if (operatorGrant) {
                binding.ivGiving.setVisibility(View.VISIBLE);
            }
        } else {
            if (binding.ivGiving.getVisibility() == View.VISIBLE) {
                binding.ivGiving.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Quantity = pieces × psSpec, so 3 pieces with psSpec 12 gives 36. The value goes through the
     * same cap and amount update as typed quantities, and edNum is not focused here, so its
     * watcher does not fire back into pieces.
     */
    private void pieceInput(String pieces) {
        if (detailBean.getPsSpec() > 0) {
            String num = PriceNumberHelper.displayQty(PriceNumberHelper.mulQty(CommonUtils.parseDoubleSafe(pieces.trim()), detailBean.getPsSpec()));
            if (checkValidNumInput(num)) {
                binding.edNum.setText(num);
            }
        }
    }

    /**
     * Only IME_ACTION_DONE is consumed; other actions return false and keep their default
     * handling.
     */
    private boolean onMoneyEditorAction(TextView v, int actionId, @Nullable KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            btnOk();
            return true;
        }
        return false;
    }

    /**
     * The amount is capped at 999999 and limited to two decimals. "12.345" gives 6 − 2 = 4, so it
     * is rewritten as "12.34". Because the field is focused, that write re-enters this method with
     * the trimmed text. Otherwise price = amount ÷ quantity at scale 4 (25 ÷ 3 gives 8.3333),
     * which updates the price and discount but not the amount.
     */
    private void handleMoneyInput(String money) {
        if (!CommonUtils.isNullOrBlank(money) && !".".equals(money)) {
            double moneyValue = CommonUtils.parseDoubleSafe(money);
            if (moneyValue > 999999) {
                showToast("已超出最大长度");
                binding.edMoney.setText("");
                return;
            }
            if (money.contains(".")) {
                if (money.length() - money.lastIndexOf(".") >= 4) {
                    binding.edMoney.setText(money.substring(0, money.length() - 1));
                    binding.edMoney.setSelection(binding.edMoney.length());
                    return;
                }
            }
            double num = CommonUtils.parseDoubleSafe(binding.edNum.getText().toString().trim());
            if (num > 0) {
                double price = CommonUtils.divideWithScale(CommonUtils.parseDoubleSafe(money), num, 4);
                checkPriceLowerLimit(price);
                AppLog.log("金额反算单价：" + price);
                binding.edPrice.setText(CommonUtils.formatFourDecimals(price));
                updateDiscount(price);
            }
        }
    }

    /**
     * Without a positive original price the discount shows its default, "1.0" in YunFan or "100"
     * otherwise. YunFan divides price by original at 4 decimals HALF_UP and strips zeros, so 8.5 ÷
     * 10 gives "0.85"; zero is set explicitly so it prints as "0". Other versions show a
     * percentage, 8.5 ÷ 10 × 100 = 85.
     */
    private void updateDiscount(double price) {
        double originalPrice = PriceNumberHelper.getPrice2(detailBean.getOriginalPrice());
        if (originalPrice > 0) {
            String discount;
            if (ErpVersionType.isYunFan()) {
                // Building from Double.toString keeps the decimal as the double prints, not its
                // full binary expansion.
                BigDecimal priceDecimal = new BigDecimal(Double.toString(price));
                BigDecimal originalPriceDecimal = new BigDecimal(Double.toString(originalPrice));
                BigDecimal result = priceDecimal.divide(originalPriceDecimal, 4, RoundingMode.HALF_UP);
                if (result.signum() == 0) {
                    result = new BigDecimal(BigInteger.ZERO);
                } else {
                    result = result.stripTrailingZeros();
                }
                discount = result.toPlainString();
            } else {
                discount = CalcUtilKt.round4Zero((price / originalPrice) * 100);
            }
            binding.edDiscount.setText(discount);
        } else {
            binding.edDiscount.setText(ErpVersionType.isYunFan() ? "1.0" : "100");
        }
    }

    /**
     * Static, so it holds no reference to the dialog. Each row shows date, currency symbol with
     * the price, a star and the quantity, with values rounded to two places.
     */
    public static final class SaleRecordAdapter extends BaseVHAdapter<ItemSalesResponse> {
        public SaleRecordAdapter(List<ItemSalesResponse> list) {
            super(R.layout.item_sale_record, list);
        }

        @Override
        public void convert(BaseViewHolder helper, ItemSalesResponse item) {
            helper.setText(R.id.tv_sale_record, item.getOperDate() + "  " + ResourceUtilsKt.getKMString(R.string.RMB) + CalcUtilKt.round2Zero(item.getValidPrice()) + "  " + ResourceUtilsKt.getKMString(R.string.star) + "  " + CalcUtilKt.round2Zero(item.getValidNum()));
        }
    }

    /**
     * Hides the keyboard first so the picker is not covered, then seeds it with the copy's valid
     * days, product date and valid date.
     */
    private void onProductDateClick(View v) {
        KeyboardUtils.hideSoftInput(binding.getRoot());
        new ProductionDateDialog(getActivity(), detailBean.getValidDays(), detailBean.getProductDate(), detailBean.getValidDate(), false).setCallback(this::onProductDateSelected).show();
    }

    /**
     * Stores date and valid date on the copy; the returned validDays is not used here.
     */
    private void onProductDateSelected(String date, String validDate, String validDays) {
        binding.etDate.setText(date);
        detailBean.setProductDate(date);
        detailBean.setValidDate(validDate);
    }

    /**
     * edMoney is also written by price, quantity and discount changes while another field has
     * focus, and this watcher stays attached after focus leaves, so the focus check limits it to
     * user typing.
     */
    private final KmTextWatcher searchWatcher1 = new KmTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (binding.edMoney.isFocused()) {
                handleMoneyInput(s.toString());
            }
        }
    };

    /**
     * Same focus gate for the price: programmatic writes from the discount, money and unit paths
     * do not run handlePriceInput.
     */
    private final KmTextWatcher searchWatcher2 = new KmTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (binding.edPrice.isFocused()) {
                handlePriceInput(s.toString());
            }
        }
    };

    /**
     * The lower-limit warning runs first, even for blank text. Then the 99999 cap and the decimal
     * trim by mPriceLengthLimit apply; a trim re-enters through the focused watcher. Otherwise
     * amount = price × quantity and the discount is refreshed: price 12.5 with quantity 4 gives
     * 50.00, and against an original of 10 the discount is 125.
     */
    private void handlePriceInput(String price) {
        checkPriceLowerLimit(CommonUtils.parseDoubleSafe(price));
        if (!CommonUtils.isNullOrBlank(price) && !".".equals(price)) {
            double priceValue = CommonUtils.parseDoubleSafe(price);
            if (priceValue > 99999) {
                showToast("已超出最大长度");
                binding.edPrice.setText("");
                return;
            }
        }
        if (price.contains(".")) {
            if (price.length() - price.lastIndexOf(".") >= mPriceLengthLimit) {
                binding.edPrice.setText(price.substring(0, price.length() - 1));
                binding.edPrice.setSelection(binding.edPrice.length());
                return;
            }
        }
        double numDouble = CommonUtils.parseDoubleSafe(binding.edNum.getText().toString().trim());
        double priceDouble = CommonUtils.parseDoubleSafe(price);
        binding.edMoney.setText(CommonUtils.formatDecimal(CommonUtils.multiply2(priceDouble, numDouble), 2));
        updateDiscount(priceDouble);
    }
}
