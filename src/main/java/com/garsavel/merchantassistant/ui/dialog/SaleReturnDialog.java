/*
 * Shows a dialog for editing one line of a return order: quantity, pieces, price, discount,
 * production date, memo and packaging unit. The constructor works on a copy of the incoming
 * DetailBean, so the caller's object is untouched until the edited copy is handed to the CallBack.
 * onCreate inflates the layout and then runs initView, init and onClick in that order. Quantity
 * and piece fields are kept in step through psSpec, and price and discount through the original
 * price. Picking another unit re-prices the line, through a network request on YunFan or through a
 * local wholesale model otherwise.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.bean.Param;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.bean.WholesalePriceResponse;
import com.garsavel.merchantassistant.databinding.DialogSaleReturnBinding;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.Item;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.db.bean.ItemUnitDao;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.db.helper.ItemHelper;
import com.garsavel.merchantassistant.net.request.GetWholesalePriceReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.service.YunFanServiceKt;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper;
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper;
import com.garsavel.merchantassistant.ui.view.DiscountTextWatcher;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.DateUtil;
import com.garsavel.merchantassistant.util.EditTextWatcherUtil;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.filter.EmojiFilter;

import app.util.CommonUtils;
import app.config.AppSettings;
import app.config.CartPrefs;
import helper.ToStringBuilderHelper;
import logging.AppLog;
import com.blankj.utilcode.util.KeyboardUtils;
import org.greenrobot.greendao.query.QueryBuilder;
import io.reactivex.Observable;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import static com.garsavel.merchantassistant.ui.adapter.AdapterHelpers.getTrimmedText;
import static com.garsavel.merchantassistant.ui.adapter.AdapterHelpers.showRetailPrice;
import static com.garsavel.merchantassistant.ui.helper.ItemSizeHelper.getDisplayItemSize;
import static com.garsavel.merchantassistant.util.ButtonUtils.isFastDoubleClick;
import static com.garsavel.merchantassistant.util.PriceNumberHelper.amt;
import static com.garsavel.merchantassistant.util.PriceNumberHelper.discountPrice;
import static com.garsavel.merchantassistant.util.PriceNumberHelper.displayAmt;
import static com.garsavel.merchantassistant.util.PriceNumberHelper.displayPrice;
import static com.garsavel.merchantassistant.util.PriceNumberHelper.displayQty;
import static com.garsavel.merchantassistant.util.PriceNumberHelper.divQty;
import static com.garsavel.merchantassistant.util.PriceNumberHelper.getPrice;
import static com.garsavel.merchantassistant.util.PriceNumberHelper.getPrice2;
import static com.garsavel.merchantassistant.util.PriceNumberHelper.getQty;
import static com.garsavel.merchantassistant.util.PriceNumberHelper.getQty2;
import static com.garsavel.merchantassistant.util.PriceNumberHelper.mulQty;
import static com.garsavel.merchantassistant.util.PriceNumberHelper.sumQty2;
import static com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt.getKMDrawable;
import static app.util.CommonUtils.isNotBlank;
import static app.util.CommonUtils.isNullOrBlank;
import static app.util.CommonUtils.parseDoubleSafe;
import static app.util.CommonUtils.trimNullToEmpty;

/**
 * Subclass of BaseDialog using the myDialog style; listenerKeyboard and putTop return true, and
 * onEnterPressed sends the Enter key down the same confirm path as the OK button.
 */
public class SaleReturnDialog extends BaseDialog {
    /**
     * Set through setCallBack; btnOk and the low-price prompt call it without a null check, so it
     * must be set before the user can confirm.
     */
    private CallBack callBack;
    private final DBManager mDBManager = GlobeUtil.dbManager;
    /**
     * Threshold for the confirm path: an entered price below this value opens a prompt instead of
     * confirming at once.
     */
    private final String purchasePrice;
    /**
     * Used only in btnOk, together with detailNum and the original quantity.
     */
    private final boolean whetherOriginal;//是否按原单退货，为真时退货数量不能超过原单数量
    /**
     * Filled in init from the local ItemUnit table for this item id; more than one row enables the
     * unit picker.
     */
    private List<ItemUnit> itemUnits;
    private DialogSaleReturnBinding binding;
    /**
     * Private copy built by clonedDetailBean; every edit, unit change and date pick is written
     * here.
     */
    private final DetailBean detailBean;
    /**
     * Supplies client info and branch number for re-pricing; MorePackage refuses to open the
     * picker when it or its client info is null.
     */
    private final Param param;
    /**
     * Decides whether the price field, the discount group and the giving icon are shown, and
     * whether getDiscount reads the discount field.
     */
    private final boolean operGrant;
    /**
     * Added to the entered quantity by sumQty2 in btnOk before the comparison with the original
     * quantity.
     */
    private final String detailNum;
    /**
     * Taken from AppSettings and passed to DeliverySheetTypeHelper; when it applies, the piece
     * views are hidden and psSpec is forced to 1.
     */
    private final String psFactorNoUseUnitNum;

    //添加监听
    private final EditTextWatcherUtil edNumWatcherUtil = EditTextWatcherUtil.newInstance();
    /**
     * Each util holds a watcher only while its field has focus. Since only one field can have
     * focus, only one watcher runs at a time, so setText on the other field cannot echo back into
     * a loop.
     */
    private final EditTextWatcherUtil edPieceWatcherUtil = EditTextWatcherUtil.newInstance();

    /**
     * Stores settings only; views are not touched before onCreate. The bean is cloned here so the
     * dialog never changes the caller's object.
     */
    public SaleReturnDialog(Context context, DetailBean detailBean, String psFactorNoUseUnitNum, String detailNum, String purchasePrice, boolean whetherOriginal, Param param, boolean operGrant) {
        super(context, R.style.myDialog);
        this.purchasePrice = purchasePrice;
        this.whetherOriginal = whetherOriginal;
        this.detailBean = clonedDetailBean(detailBean);
        this.param = param;
        this.operGrant = operGrant;
        this.detailNum = detailNum;
        this.psFactorNoUseUnitNum = AppSettings.getPsFactorNoUseUnitNum();
    }

    @Override
    public boolean listenerKeyboard() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every method that touches binding depends on this having run, so none of them may be
        // called before onCreate.
        binding = DialogSaleReturnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // initView attaches the price watcher before init fills the fields. That watcher checks
        // isFocused, so the values init sets do not trigger it.
        initView();
        init();
        onClick();
    }

    private void onClick() {
        binding.tvCancel.setOnClickListener(b -> dismiss());
        binding.tvOk.setOnClickListener(v -> {
            btnOk();
        });
        // The arrow icon and, when several units exist, the unit label both open the same unit
        // picker.
        binding.ivV1.setOnClickListener(this::onUnitsClick);
        binding.etDate.setOnClickListener(this::onDateClick);
    }

    /**
     * 多包装
     */
    private void onUnitsClick(View v) {
        MorePackage();
    }

    /**
     * 生产日期
     */
    private void onDateClick(View v) {
        // The keyboard is hidden first so it does not cover the date picker.
        KeyboardUtils.hideSoftInput(binding.getRoot());
        ProductionDateDialog productionDateDialog = new ProductionDateDialog(context, detailBean.getValidDays(), detailBean.getProductDate(), detailBean.getValidDate(), false);
        // Both the production date and the expiry date go onto the copy; btnOk later reads etDate
        // back into productDate.
        productionDateDialog.setCallback((startDate, endDate, validDays) -> {
            binding.etDate.setText(startDate);
            detailBean.setProductDate(startDate);
            detailBean.setValidDate(endDate);
        });
        productionDateDialog.show();
    }

    private void initView() {
        // With the price field hidden, btnOk still reads its text, which keeps the value init set.
        if (!operGrant) {
            binding.edPrice.setVisibility(View.GONE);
        } else {
            // Only YunFan shows the discount and original-price groups; the starting discount
            // comes from the current actual price.
            if (ErpVersionType.isYunFan()) {
                binding.groupDiscount.setVisibility(View.VISIBLE);
                binding.groupOriginalPrice.setVisibility(View.VISIBLE);
                double actuPrice = getPrice2(detailBean.getActuralPrice());
                updateDiscount(actuPrice);
                binding.edDiscount.addTextChangedListener(new DiscountTextWatcher(binding.edDiscount, 4, 10000000, "输入格式不对") {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        super.afterTextChanged(editable);
                        // Reacts only while the user is typing in the discount field.
                        // updateDiscount's own setText is ignored, so a price change cannot bounce
                        // between the two fields.
                        if (!binding.edDiscount.isFocused()) return;
                        if (editable != null) {
                            double discount = FilterBean.stringToDouble(editable.toString()); //原价为0时，折扣不影响价格
                            if (getPrice2(detailBean.getOriginalPrice()) > 0) {
                                // A discount of 0 is treated as no discount, and the original
                                // price is shown unchanged.
                                if (discount == 0) {
                                    binding.edPrice.setText(displayPrice(detailBean.getOriginalPrice()));
                                } else {
                                    binding.edPrice.setText(displayPrice(discountPrice(detailBean.getOriginalPrice(), discount)));
                                }
                            }

                        }
                    }
                });
            }
        }
        // When the setting applies, pieces are not edited, so every piece-related view is removed.
        if (isPsFactorNoUseUnitNum()) {
            binding.tvPiece.setVisibility(View.GONE);
            binding.edPiece.setVisibility(View.GONE);
            binding.tvV9.setVisibility(View.GONE);
            binding.tvPfFactory.setVisibility(View.GONE);
        }
        binding.edPrice.setOrderKind(OrderKind.PI_FA_TUI_HUO);
        binding.edPrice.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only user typing is handled; setText calls from init and updateItemUnitDetail
                // happen while the field is not focused.
                if (binding.edPrice.isFocused()) {
                    String priceText = charSequence.toString();
                    if (!CommonUtils.isNullOrBlank(priceText)) {
                        // Values above 99999 clear the field with a toast. A lone dot is let
                        // through so the user can start typing a decimal.
                        if (!".".equals(priceText) && parseDoubleSafe(priceText) > 99999.0) {
                            showToast("已超出最大长度");
                            binding.edPrice.setText("");
                            return;
                        }
                    }

                    double price = FilterBean.stringToDouble(priceText);
                    // A price of zero or less shows the giving icon, but only with operGrant; a
                    // positive price hides it again.
                    if (price <= 0) {
                        if (operGrant) binding.ivGiving.setVisibility(View.VISIBLE);
                    } else {
                        if (binding.ivGiving.getVisibility() == View.VISIBLE) {
                            binding.ivGiving.setVisibility(View.GONE);
                        }
                    }
                    // The discount is refreshed on every typed price change. This does not loop,
                    // because the discount watcher needs its own field to have focus.
                    updateDiscount(price);
                }
            }
        });
        binding.edNum.setOnFocusChangeListener(this::onEdNumFocusChanged);
        // The quantity field gets the keyboard after a delay. Its focus listener, attached just
        // above, then installs the quantity watcher.
        showKeyboardAfter400MillSeconds(binding.edNum);
        binding.edPiece.setOnFocusChangeListener(this::onPieceFocusChanged);
        binding.edPrice.setOnEditorActionListener(this::onEditorAction);
    }

    /**
     * Discount is actual divided by original, to 4 places with HALF_UP, then trailing zeros are
     * stripped. For example, 8.5 and 10 give 0.8500, shown as 0.85; 2 and 3 give 0.6667.
     * Double.toString keeps the decimal form of the double. A zero result is replaced by an
     * unscaled zero so the field shows 0. An original price of zero or less shows 1.
     */
    private void updateDiscount(double actuPrice) {
        double originPrice = getPrice2(detailBean.getOriginalPrice());
        if (originPrice > 0) {
            BigDecimal actualDecimal = new BigDecimal(Double.toString(actuPrice));
            BigDecimal originalDecimal = new BigDecimal(Double.toString(originPrice));
            BigDecimal result = actualDecimal.divide(originalDecimal, 4, RoundingMode.HALF_UP);
            if (result.signum() == 0) {
                result = new BigDecimal(BigInteger.ZERO, 0);
            } else {
                result = result.stripTrailingZeros();
            }
            String disStr = result.toPlainString();
            binding.edDiscount.setText(disStr);
        } else {
            binding.edDiscount.setText("1");
        }
    }

    @Override
    public void onEnterPressed() {
        btnOk();
    }

    private void init() {
        binding.tvName.setText(detailBean.getItemName());
        binding.tvId.setText(detailBean.getItemSubno());
        binding.tvSize.setText(getDisplayItemSize(detailBean));
        // Quantity, pieces and price come from the copy, so for a bean whose pieces were null, the
        // pieces shown are the value clonedDetailBean derived.
        binding.edNum.setText(displayQty(detailBean.getActuralQty()));
        binding.edPiece.setText(displayQty(detailBean.getPcs()));
        binding.edPrice.setText(displayPrice(detailBean.getActuralPrice()));
        binding.tvUnit.setText(detailBean.getUnitNo());

        showRetailPrice(detailBean, binding.tvSalePrice);

        binding.tvPfFactory.setText(displayQty(detailBean.getPsSpec()));
        binding.tvOriginalNum.setText(displayQty(detailBean.getOriginalQty()));
        binding.tvOriginalPrice.setText(displayAmt(detailBean.getOriginalPrice()));
        // Selecting the whole quantity makes the first keystroke replace it.
        binding.edNum.selectAll();
        // Goes through date(), so an unparsable production date shows as empty.
        binding.etDate.setText(date(detailBean.getProductDate()));
        binding.etMemo.setFilters(new InputFilter[]{new EmojiFilter()});
        binding.etMemo.setText(detailBean.getMemo());
        // Same giving-icon rule as the price watcher, applied to the starting price.
        if (getPrice2(detailBean.getActuralPrice()) <= 0 && operGrant) {
            binding.ivGiving.setVisibility(View.VISIBLE);
        }

        // Loads all unit rows for the item id. With more than one, the unit label becomes
        // clickable, and its background follows CartPrefs.screenOrientation.
        QueryBuilder<ItemUnit> qbMore = ToStringBuilderHelper.itemUnitQueryBuilder(mDBManager);
        qbMore.where(ItemUnitDao.Properties.ItemId.eq(detailBean.getItemId()));
        itemUnits = qbMore.build().list();
        if (itemUnits != null && itemUnits.size() > 1) {
            binding.ivV1.setVisibility(View.VISIBLE);
            Drawable drawable;
            if (CartPrefs.screenOrientation) {
                drawable = getKMDrawable(R.drawable.shape_edit_bg2_radius8);
            } else {
                drawable = getKMDrawable(R.drawable.shape_edit_bg2);
            }
            binding.tvUnit.setBackground(drawable);
            binding.tvUnit.setOnClickListener(v -> {
                MorePackage();
            });
        }
    }

    private void MorePackage() {
        // Both guards toast and return. A client is required because choosing a unit re-prices
        // with its customer id.
        if (itemUnits.isEmpty()) {
            showToast("没有查询到多包装");
            return;
        }
        if (param == null || param.getClientInfo() == null) {
            showToast("没有查询到客户，无法为您正常查询多包装");
            return;
        }
        MorePackagDialog more = new MorePackagDialog(context, itemUnits, detailBean);
        more.setCallBack(itemUnit -> onUnitSelected(itemUnit));
        more.show();
    }

    private void onPieceFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            // Pieces drive quantity: quantity = pieces × psSpec. For example, psSpec 12 and 2
            // pieces give 24, which is checked by checkValidNumInput before it is written.
            edPieceWatcherUtil.setTextWatcher(binding.edPiece, new KmTextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    pieceInput(charSequence.toString().trim());
                }
            });
        } else {
            edPieceWatcherUtil.removeTextWatcher();
        }
    }

    private void numInput(String numStr) {
        // Quantity drives pieces: pieces = divQty(quantity, psSpec), e.g. 24 with psSpec 12 gives
        // 2. A psSpec of zero or less skips the update, so there is no division by zero.
        if (detailBean.getPsSpec() > 0) {
            String pieceStr = displayQty(divQty(parseDoubleSafe(numStr.trim()), detailBean.getPsSpec()));
            binding.edPiece.setText(pieceStr);
        }
    }

    private void pieceInput(String pieceStr) {
        if (detailBean.getPsSpec() > 0) {
            double qty = parseDoubleSafe(pieceStr.trim());
            String numStr = displayQty(mulQty(qty, detailBean.getPsSpec()));
            if (checkValidNumInput(numStr)) {
                binding.edNum.setText(numStr);
            }
        }
    }

    private void onEdNumFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            edNumWatcherUtil.setTextWatcher(binding.edNum, new KmTextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // When checkValidNumInput rejects the input, it has already cleared both
                    // fields, so pieces are not recomputed.
                    if (!checkValidNumInput(charSequence.toString())) {
                        return;
                    }
                    numInput(charSequence.toString());

                }
            });
        } else {
            edNumWatcherUtil.removeTextWatcher();
        }
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done on the price keyboard confirms; other actions fall through to default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            btnOk();
            return true;
        }
        return false;
    }

    private boolean checkValidNumInput(String input) {
        if (!CommonUtils.isNullOrBlank(input)) {
            // Above 9999, a toast shows, both fields are cleared and false is returned; a lone dot
            // is skipped.
            if (!".".equals(input) && parseDoubleSafe(input) > 9999.0) {
                showToast("已超出最大长度");
                binding.edNum.setText("");
                binding.edPiece.setText("");
                return false;
            }
        }

        // Matches digits, a dot and optional digits, such as "3." or "2.5", but not "25" or ".5".
        String pattern = "^([0-9]{1,}[.][0-9]*)$";
        if (Pattern.matches(pattern, input)) {
            // Decimal input on an item with a blank resItem and a freshFlag other than "Z" gets a
            // warning toast, at most once per 2000 ms. The input is still accepted, because the
            // method returns true.
            if (isNullOrBlank(detailBean.getResItem()) && !"Z".equalsIgnoreCase(detailBean.getFreshFlag())) {
                if (!isFastDoubleClick(2000L)) {
                    showToast("非生鲜商品一般没有小数，建议检查输入是否合理");
                }
            }
        }

        return true;
    }

    private void btnOk() {
        // Checked only when whetherOriginal is set and the original quantity is positive. For
        // example, original 10, detailNum 4 and entered 7 give 11 > 10, which is rejected.
        if (whetherOriginal && getQty2(detailBean.getOriginalQty()) > 0 && sumQty2(getTrimmedText(binding.edNum), detailNum) > getQty2(detailBean.getOriginalQty())) { // 不能超过原单数量
            showToast("不能超过原单数量");
            return;
        }
        KeyboardUtils.hideSoftInput(binding.edNum);
        // A price under purchasePrice defers the commit to the prompt; otherwise the fields are
        // copied to the bean and the edited copy is returned.
        if (getPrice2(binding.edPrice.getText().toString()) < getPrice2(purchasePrice)) {
            showDialog();
        } else {
            detailBean.setActuralQty(getQty(binding.edNum.getText().toString().trim()));
            detailBean.setPcs(getQty(binding.edPiece.getText().toString().trim()));
            detailBean.setActuralPrice(binding.edPrice.getText().toString());
            detailBean.setMemo(binding.etMemo.getText().toString());
            // null outside YunFan; see getDiscount.
            detailBean.setDiscount(getDiscount());
            detailBean.setProductDate(binding.etDate.getText().toString());
            callBack.btnOk(detailBean);
            dismiss();
        }
    }

    /**
     * Returns null outside YunFan. It returns "1.0" without operGrant or with an original price of
     * zero or less. Otherwise it returns the discount field passed through getPrice.
     */
    private String getDiscount() {
        String discount = null;
        if (ErpVersionType.isYunFan()) {
            discount = "1.0";
            if (operGrant) {
                double originprice = parseDoubleSafe(detailBean.getOriginalPrice());
                if (!(originprice <= 0)) {
                    discount = getPrice(binding.edDiscount.getText().toString());
                }
            }
        }
        return discount;
    }

    private void showDialog() {
        // "否" calls the outer btnCancel and closes this whole dialog, not only the prompt.
        PromptDialog promptDialog = new PromptDialog(context, "批发价已低于商品进价，是否继续?");
        promptDialog.setBtn("否", "是");
        PromptDialog.CallBack callBack = new PromptDialog.CallBack() {

            @Override
            public void btnCancel() {
                SaleReturnDialog.this.callBack.btnCancel();
                dismiss();
            }

            @Override
            public void btnOk() {
                // Writes the same fields as btnOk except productDate; the bean keeps the date set
                // by the picker or by the clone.
                detailBean.setActuralQty(getQty(binding.edNum.getText().toString().trim()));
                detailBean.setPcs(getQty(binding.edPiece.getText().toString().trim()));
                detailBean.setActuralPrice(binding.edPrice.getText().toString());
                detailBean.setMemo(binding.etMemo.getText().toString());
                detailBean.setDiscount(getDiscount());
                SaleReturnDialog.this.callBack.btnOk(detailBean);
                dismiss();
            }
        };
        promptDialog.setCallBack(callBack);
        promptDialog.show();
    }

    /**
     * Copies the fields the dialog uses into a new bean. salesPrice is seeded from the old actual
     * price. When pcs is null, it is derived as actual quantity ÷ psSpec, which needs a non-null
     * actual quantity.
     */
    private DetailBean clonedDetailBean(DetailBean old) {
        DetailBean bean = new DetailBean();
        bean.setItemSubno(old.getItemSubno());
        bean.setItemId(trimNullToEmpty(old.getItemId()));
        bean.setItemSize(old.getItemSize());
        bean.setItemName(old.getItemName());
        bean.setActuralQty(old.getActuralQty());
        bean.setActuralPrice(old.getActuralPrice());
        bean.setSalesPrice(old.getActuralPrice());
        bean.setSubAmt(old.getSubAmt());
        bean.setUnitNo(old.getUnitNo());
        bean.setOriginalQty(old.getOriginalQty());
        bean.setOriginalPrice(old.getOriginalPrice());
        bean.setRetailPrice(old.getRetailPrice());
        bean.setPurchasePrice(old.getPurchasePrice());
        bean.setUnitFactor(old.getUnitFactor());
        bean.setResItem(old.getResItem());
        bean.setFreshFlag(old.getFreshFlag());
        bean.setMemo(old.getMemo());
        bean.setPfFactor(old.getPfFactor());
        bean.setPfUnitNo(old.getPfUnitNo());
        bean.setPsSpec(old.getPsSpec());
        bean.setProductDate(old.getProductDate());
        bean.setValidDate(old.getValidDate());
        bean.setValidDays(old.getValidDays());
        if (old.getPcs() != null) {
            bean.setPcs(old.getPcs());
        } else {
            String num = getQty(old.getActuralQty().trim());
            String pieceNum = divQty(num, old.getPsSpec());
            bean.setPcs(pieceNum);
        }
        return bean;
    }

    @Override
    public boolean putTop() {
        return true;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Parses and reformats as yyyy-MM-dd. Any exception is logged and gives "", so a null or
     * malformed date shows an empty field.
     */
    private String date(String time) {
        try {
            Calendar calendar = DateUtil.str2Calendar(time, "yyyy-MM-dd");
            return DateUtil.date2Str(calendar, "yyyy-MM-dd");
        } catch (Exception e) {
            AppLog.error(e.toString());
        }
        return "";
    }


    /**
     * 选择单位后调用
     *
     * @param itemUnit 单位 bean
     */
    private void onUnitSelected(ItemUnit itemUnit) {
        // The catch covers only synchronous work; errors from the YunFan request reach the
        // ProgressSubscriber instead.
        try {
            // Unit, item subno and factor are switched first; the name changes only when the unit
            // row has one.
            detailBean.setItemSubno(itemUnit.getItemSubno());
            detailBean.setUnitNo(itemUnit.getUnitNo());
            detailBean.setUnitFactor(itemUnit.getUnitFactor());
            binding.tvUnit.setText(itemUnit.getUnitNo());
            if (isNotBlank(itemUnit.getItemName())) {
                detailBean.setItemName(itemUnit.getItemName());
                binding.tvName.setText(itemUnit.getItemName());
            }
            binding.tvId.setText(itemUnit.getItemSubno());
            if (ErpVersionType.isYunFan()) {
                // YunFan fetches the price asynchronously, and the views refresh in onNext. Other
                // editions get it at once from the wholesale model.
                rePrice(itemUnit.getItemSubno(), itemUnit.getItemId())
                        .subscribe(new ProgressSubscriber<>(new AbstractOnNextListener<Price>() {
                            @Override
                            public void onNext(Price price) {
                                if (price != null) {
                                    updateItemUnitDetail(itemUnit, price);
                                }

                            }
                        }));
            } else {
                updateItemUnitDetail(itemUnit, ProductFactory.instance(getContext()).createWholesaleModel().getWholesalePrice(detailBean, param.getClientInfo().getCustId(), param.getBranchNo()));
            }
        } catch (Exception ex) {
            showToast(ex.toString());
            AppLog.error(ex.toString());
        }
    }

    private void updateItemUnitDetail(ItemUnit itemUnit, Price price) {
        if (price == null) {
            return;
        }
        // YunFan uses the response's actual and original prices; other editions use the sales
        // price for both.
        detailBean.setActuralPrice(ErpVersionType.isYunFan() ? price.getActualPrice() : price.getSalesPrice());
        detailBean.setSalesPrice(price.getSalesPrice());
        detailBean.setRetailPrice(price.getRetailPrice());
        detailBean.setOriginalPrice(ErpVersionType.isYunFan() ? price.getOriginalPrice() : price.getSalesPrice());
        // The subtotal uses the quantity stored on the bean, not the text currently in edNum.
        detailBean.setSubAmt(amt(detailBean.getActuralPrice(), detailBean.getActuralQty()));
        detailBean.setPfFactor(queryPfFactor());
        // Multi-package units, or the piece setting, force psSpec to 1. Otherwise psSpec is the
        // pfFactor, e.g. pfFactor 6 means 6 per piece.
        if (DetailBeanHelper.isMultiplePackage(itemUnit.getUnitFactor()) || isPsFactorNoUseUnitNum()) {
            detailBean.setPsSpec(1);
        } else {
            detailBean.setPsSpec(parseDoubleSafe(detailBean.getPfFactor()));
        }
        // Pieces are recomputed from the quantity field under the new psSpec, e.g. 24 with psSpec
        // 6 gives 4.
        detailBean.setPcs(divQty(AdapterHelpers.getQtyText(binding.edNum), detailBean.getPsSpec()));

        binding.tvPfFactory.setText(displayQty(detailBean.getPsSpec()));
        binding.edPiece.setText(displayQty(detailBean.getPcs()));
        binding.edPrice.setText(displayPrice(detailBean.getActuralPrice()));
        showRetailPrice(detailBean, binding.tvSalePrice);
        binding.tvOriginalPrice.setText(displayPrice(detailBean.getOriginalPrice()));
        binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(detailBean, itemUnit));
        // Recomputes the discount against the new original price.
        updateDiscount(getPrice2(detailBean.getActuralPrice()));
    }

    private Boolean isPsFactorNoUseUnitNum() {
        return DeliverySheetTypeHelper.getInstance().isPsFactorNoUseUnitNum(psFactorNoUseUnitNum);
    }

    private String queryPfFactor() {
        // A pfFactor of 1 is replaced by the stored item's pfFactor when the item exists. The
        // returned value is what updateItemUnitDetail turns into psSpec.
        double prc = getQty2(detailBean.getPfFactor());
        if (prc == 1) {
            Item item = ItemHelper.getItem(detailBean.getItemId());
            if (item != null) {
                detailBean.setPfFactor(item.getPfFactor());
            }
        }
        return detailBean.getPfFactor();
    }

    private Observable<Price> rePrice(String itemSub, String item) {
        // The request carries one subno and one item id in single-element lists, plus the "RI"
        // code as given.
        List<String> itemSubs = Collections.singletonList(itemSub);
        List<String> items = Collections.singletonList(item);
        GetWholesalePriceReq priceReq = new GetWholesalePriceReq(param.getClientInfo().getCustId(), param.getBranchNo(), itemSubs, items, "RI");
        Observable<List<WholesalePriceResponse>> priceObservable = YunFanServiceKt.createYunFanService()
                .getWholesalePriceInfo(priceReq)
                .compose(RxNetUtils.ioMainMap());
        // Matching runs inside map, so an exception from findPrice reaches the subscriber as an
        // error, not onNext.
        return priceObservable.map(list -> findPrice(itemSub, item, list));
    }

    /**
     * 从批发价结果中取出与货号、商品编码都匹配的价格，找不到时抛出异常
     */
    private static Price findPrice(String itemSub, String item, List<WholesalePriceResponse> list) throws Exception {
        for (WholesalePriceResponse response : list) {
            if (TextUtils.equals(response.getItemSubno(), itemSub) && TextUtils.equals(response.getItemId(), item)) {
                Price price = new Price();
                price.setOriginalPrice(response.getOriginalPrice());
                price.setActualPrice(response.getActuralPrice());
                price.setSalesPrice(response.getSalesPrice());
                price.setRetailPrice(response.getRetailPrice());
                price.setPurchasePrice(response.getPurchasePrice());
                return price;
            }
        }
        throw new Exception("取价异常，请更新app版本！");
    }

    /**
     * btnOk receives the edited copy. btnCancel is called only from the low-price prompt's "否";
     * tvCancel just dismisses.
     */
    public interface CallBack {
        void btnCancel();

        void btnOk(DetailBean detailBean);
    }
}
