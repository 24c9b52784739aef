/*
 * Dialog for editing one purchase-return line: quantity, unit price, amount, packaging unit,
 * production date and memo. The constructor copies the given DetailBean, and onCreate inflates the
 * binding, decides whether price and amount may be edited, then runs initViewNum, init and onClick
 * in that order. Quantity, price and amount keep each other in step through text watchers that are
 * attached and detached as focus moves between the fields. On confirm, btnOk checks the raise-rate
 * limit, the original-quantity cap and the base purchase price, then hands a CallBackBean to the
 * callback and dismisses. Stock and recent sales are fetched once and cached in base units, then
 * divided by the current unit factor for display.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import app.config.CartPrefs;
import logging.AppLog;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import app.util.CommonUtils;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.orderdetail.SwitchDispatcher;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.bean.ItemStockInfoBean;
import com.garsavel.merchantassistant.databinding.DialogProcurementStorageBinding;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.db.bean.ItemUnitDao;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.net.request.GetPurchasePriceReq;
import com.garsavel.merchantassistant.net.request.ItemStockInfoReq;
import com.garsavel.merchantassistant.net.request.PurchasePriceResp;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.service.YunFanServiceKt;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.DateUtil;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.filter.EmojiFilter;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class PurchaseReturnDialog extends BaseDialog {

    /**
     * Branch used for both the stock query and the purchase price lookups.
     */
    private final String branchId;
    /**
     * Supplier number passed to the purchase price lookups.
     */
    private final String supNo;
    /**
     * Shown in tvV2 when the dialog opens.
     */
    private final String viewName;
    /**
     * When true, the line is tied to an original order: confirm caps the total quantity, and price
     * and amount are locked if the draw-task setting allows it.
     */
    private final boolean isOriginal;
    /**
     * 详情对象
     */
    private final DetailBean detailBean;
    /**
     * 是否有进价权限
     */
    private final boolean priceGranted;
    /**
     * Used only in init to load the ItemUnit rows for this item.
     */
    private final DBManager mDBManager = GlobeUtil.dbManager;
    /**
     * 金额输入监听
     */
    private final KmTextWatcher searchWatcher1 = new KmTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Values above 999999 clear the field; a lone "." is let through so the user can start
            // a decimal.
            if (!CommonUtils.isNullOrBlank(s.toString()) && !".".equals(s.toString()) && CommonUtils.parseDoubleSafe(s.toString()) > 999999) {
                showToast("已超出最大长度");
                binding.edMoney.setText("");
                return;
            }
            // Keeps at most two decimals: for "1.234", length 5 minus dot index 1 is 4, so the
            // last character is dropped, giving "1.23"; the setText call runs this watcher again
            // with the shorter text.
            if (s.toString().contains(".") && s.length() - s.toString().lastIndexOf(".") >= 4) {
                binding.edMoney.setText(s.subSequence(0, s.length() - 1));
                binding.edMoney.setSelection(binding.edMoney.length());
            }
            // Quantity is read again and division happens only when it is positive, so a zero
            // quantity never divides.
            double num = CommonUtils.parseDoubleSafe(binding.edNum.getText().toString().trim());

            if (num > 0) {
                // Price is amount divided by quantity at four decimals, e.g. 10 / 3 gives 3.3333.
                double price = CommonUtils.divideWithScale(CommonUtils.parseDoubleSafe(binding.edMoney.getText().toString().trim()), CommonUtils.parseDoubleSafe(binding.edNum.getText().toString().trim()), 4);
                // With the flag "1", the limit is base + base × rate / 100, where base is the
                // original price or the actual price when that is null; base 5 and rate 20 give 6.
                // This only warns, and btnOk blocks the confirm later.
                if (CommonUtils.isNotBlank(purchasePriceRaiseRateFlag) && "1".equals(purchasePriceRaiseRateFlag)) {
                    if (price > CommonUtils.add2(CommonUtils.parseDoubleSafe(detailBean.getOriginalPrice() == null ? detailBean.getActuralPrice() : detailBean.getOriginalPrice()), CommonUtils.multiply2(CommonUtils.parseDoubleSafe(purchasePriceRaiseRate) / 100, CommonUtils.parseDoubleSafe(detailBean.getOriginalPrice() == null ? detailBean.getActuralPrice() : detailBean.getOriginalPrice())))) {
                        showToast("超过可调高的价格比例!");
                    }
                }
                binding.edPrice.setText(CommonUtils.formatFourDecimals(price));
                // A zero or negative price shows the giveaway icon to users with price rights; a
                // positive price hides it.
                if (FilterBean.stringToDouble(binding.edPrice.getText().toString()) <= 0) {
                    if (priceGranted) {
                        binding.ivGiving.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (binding.ivGiving.getVisibility() == View.VISIBLE) binding.ivGiving.setVisibility(View.GONE);
                }
            }
        }
    };
    /**
     * 自定义价格监听
     */
    private final KmTextWatcher searchWatcher2 = new KmTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // When the price is above the allowed raise, it returns before the amount is
            // recomputed, so the amount keeps its last value.
            if (purchasePriceRaiseRateIsWork()) {
                showToast("超过可调高的价格比例!");
                return;
            }
            // Prices above 99999 clear the field.
            if (!CommonUtils.isNullOrBlank(s.toString()) && !".".equals(s.toString()) && CommonUtils.parseDoubleSafe(s.toString()) > 99999) {
                showToast("已超出最大长度");
                binding.edPrice.setText("");
                return;
            }

            // Keeps at most four decimals: for "1.23456", length 7 minus dot index 1 is 6, so it
            // is cut to "1.2345".
            if (s.toString().contains(".") && s.length() - s.toString().lastIndexOf(".") >= 6) {
                binding.edPrice.setText(s.subSequence(0, s.length() - 1));
                binding.edPrice.setSelection(binding.edPrice.length());
            }
            // Amount is price × quantity at two decimals, e.g. 2.5 × 4 gives 10.00.
            binding.edMoney.setText(CommonUtils.formatDecimal(
                    CommonUtils.multiply2(CommonUtils.parseDoubleSafe(binding.edPrice.getText().toString().trim()), CommonUtils.parseDoubleSafe(binding.edNum.getText().toString().trim())), 2));
            // Same giveaway icon rule as the amount watcher, tested on the typed price.
            if (FilterBean.stringToDouble(s.toString()) <= 0) {
                if (priceGranted) {
                    binding.ivGiving.setVisibility(View.VISIBLE);
                }
            } else {
                if (binding.ivGiving.getVisibility() == View.VISIBLE) binding.ivGiving.setVisibility(View.GONE);
            }
        }
    };
    private final OrderKind orderKind;
    /**
     * When false, price and amount are locked in onCreate.
     */
    private final boolean purchasePriceFlag;
    /**
     * Quantity added to the entered quantity before it is compared with the original order
     * quantity.
     */
    private final String detailNum;
    /**
     * Percentage by which the price may rise above the base price; it takes effect only when the
     * flag below is "1".
     */
    private final String purchasePriceRaiseRate;
    private final String purchasePriceRaiseRateFlag;
    /**
     * Read only in initView, so it has no effect when prices are locked or hidden.
     */
    private final boolean showProductionDate;
    private final boolean showSales;
    /**
     * Created in onCreate; every method that touches views relies on onCreate having run.
     */
    private DialogProcurementStorageBinding binding;
    /**
     * 多包装列表
     */
    private List<ItemUnit> itemUnits;
    /**
     * Stock in base units from the server; when both this and fewDaysSellQty are zero,
     * getItemStockInfo treats them as not loaded and asks again.
     */
    private double stockQty;
    private double fewDaysSellQty;
    /**
     * 回调接口
     */
    private CallBack callBack;
    /**
     * Base purchase price for the current unit, loaded in init and replaced after a unit switch;
     * btnOk compares the typed price with it.
     */
    private Price Price;
    /**
     * Computed once from the view grant for the stock query order kind; it controls the stock
     * label visibility.
     */
    private final boolean showStock;

    /**
     * Only stores settings; views do not exist until onCreate. The DetailBean is copied, so unit
     * switches change the copy and not the caller's object.
     */
    public PurchaseReturnDialog(Context context, OrderKind orderKind, DetailBean detailBean, String detailNum, boolean isOriginal, boolean priceGranted,
                                String supNo, String branchId, String viewName, boolean purchasePriceFlag, String purchasePriceRaiseRateFlag,
                                String purchasePriceRaiseRate, boolean showProductionDate, boolean showSales) {
        super(context, R.style.myDialog);
        this.isOriginal = isOriginal;
        this.detailBean = clonedDetailBean(detailBean);
        this.priceGranted = priceGranted;
        this.branchId = branchId;
        this.supNo = supNo;
        this.viewName = viewName;
        this.detailNum = detailNum;
        this.orderKind = orderKind;
        this.purchasePriceFlag = purchasePriceFlag;
        this.purchasePriceRaiseRateFlag = purchasePriceRaiseRateFlag;
        this.purchasePriceRaiseRate = purchasePriceRaiseRate;
        this.showProductionDate = showProductionDate;
        this.showSales = showSales;
        showStock = GrantUtils.getInstance().checkOrderView(OrderKind.KUCUNCHAXUN.getOrderName());
    }

    /**
     * Copies only the listed fields into a new DetailBean; the sales price is taken from the
     * actual price, and a null item id becomes an empty string.
     */
    private DetailBean clonedDetailBean(DetailBean detailBean) {
        DetailBean detailBeanClone = new DetailBean();
        detailBeanClone.setItemName(detailBean.getItemName());
        detailBeanClone.setItemId(CommonUtils.trimNullToEmpty(detailBean.getItemId()));
        detailBeanClone.setItemSize(detailBean.getItemSize());
        detailBeanClone.setItemSubno(detailBean.getItemSubno());
        detailBeanClone.setActuralQty(detailBean.getActuralQty());
        detailBeanClone.setActuralPrice(detailBean.getActuralPrice());
        detailBeanClone.setSalesPrice(detailBean.getActuralPrice());
        detailBeanClone.setSubAmt(detailBean.getSubAmt());
        detailBeanClone.setUnitNo(detailBean.getUnitNo());
        detailBeanClone.setOriginalQty(detailBean.getOriginalQty());
        detailBeanClone.setOriginalPrice(detailBean.getOriginalPrice());
        detailBeanClone.setRetailPrice(detailBean.getRetailPrice());
        detailBeanClone.setUnitFactor(detailBean.getUnitFactor());
        detailBeanClone.setResItem(detailBean.getResItem());
        detailBeanClone.setFreshFlag(detailBean.getFreshFlag());
        detailBeanClone.setMemo(detailBean.getMemo());
        detailBeanClone.setProductDate(detailBean.getProductDate());
        detailBeanClone.setProductPlace(detailBean.getProductPlace());
        detailBeanClone.setProductArea(detailBean.getProductArea());
        detailBeanClone.setGiveAway(detailBean.isGiveAway());
        return detailBeanClone;
    }

    @Override
    public boolean listenerKeyboard() {
        return true;
    }

    /**
     * initViewNum, init and onClick all assume the binding made here already exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogProcurementStorageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Without price rights, price and amount are hidden, and initView never runs, so no price
        // or amount watcher is ever attached.
        if (!priceGranted) {
            binding.edPrice.setVisibility(View.GONE);
            binding.edMoney.setVisibility(View.GONE);
        } else {
            // 赠品、不允许改价或原单限制数量时，单价和金额不可编辑
            if (detailBean.isGiveAway()
                    || !purchasePriceFlag
                    || (isOriginal && SysSettingHelper.isAllowDrawTaskMoreQty2())) {
                // In this locked branch initView is skipped as well, so product area, sales,
                // production date and memo visibility stay as the layout defines them.
                binding.edPrice.setFocusable(false);
                binding.edPrice.setFocusableInTouchMode(false);
                binding.edPrice.setEnabled(false);
                binding.edMoney.setEnabled(false);
                binding.edMoney.setFocusable(false);
                binding.edMoney.setFocusableInTouchMode(false);
            } else {
                initView();
            }
        }
        initViewNum();
        init();
        onClick();
    }

    /**
     * Runs only when price and amount are editable.
     */
    private void initView() {
        // 产区
        binding.tvTextArea.setText(getProductAddress());
        int salesVisibility = showSales ? View.VISIBLE : View.GONE;
        // 几日销量
        binding.tvV6.setVisibility(salesVisibility);
        binding.tvSales.setVisibility(salesVisibility);

        int dateVisibility = showProductionDate ? View.VISIBLE : View.GONE;
        // 生产日期
        binding.tvV4.setVisibility(dateVisibility);
        binding.tvDateInProduced.setVisibility(dateVisibility);

        binding.edPrice.setOrderKind(orderKind);
        binding.edMoney.setOrderKind(orderKind);
        //按版本显示备注
        if (ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isWaXiaoOrZhiHaiJing() || ErpVersionType.isYunFanOrYuYun()) {
            binding.tvMemo.setVisibility(View.VISIBLE);
            binding.etMemo.setVisibility(View.VISIBLE);
        } else {
            binding.tvMemo.setVisibility(View.GONE);
            binding.etMemo.setVisibility(View.GONE);
        }
        //单价、金额获得焦点时切换输入监听
        binding.edPrice.setOnCustomFocusListener(hasFocus -> {
            if (hasFocus) {
                // The other field's watcher is removed so that this watcher's setText on it does
                // not feed back into this field.
                binding.edPrice.addTextChangedListener(searchWatcher2);
                if (binding.edMoney.getOnFocusChangeListener() != null) {
                    binding.edMoney.removeTextChangedListener(searchWatcher1);
                }
            }
        });
        binding.edMoney.setOnCustomFocusListener(hasFocus -> {
            if (hasFocus) {
                // With a zero quantity the amount cannot be split into a price, so focus is
                // dropped and a toast is shown.
                if (CommonUtils.parseDoubleSafe(binding.edNum.getText().toString().trim()) > 0) {
                    binding.edMoney.addTextChangedListener(searchWatcher1);
                    if (binding.edPrice.getOnFocusChangeListener() != null) {
                        binding.edPrice.removeTextChangedListener(searchWatcher2);
                    }
                } else {
                    binding.edMoney.clearFocus();
                    showToast(context.getString(R.string.toast_amount_zero));
                }
            }
        });
        // The keyboard's done action on the amount field confirms, just like the OK button.
        binding.edMoney.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                btnOk();
                return true;
            }
            return false;
        });
    }

    @Override
    public boolean putTop() {
        return true;
    }

    /**
     * Enter takes the same confirm path as the OK button.
     */
    @Override
    public void onEnterPressed() {
        btnOk();
    }

    /**
     * 数量输入初始化
     */
    private void initViewNum() {
        // Piece and spec inputs are always hidden in this dialog.
        binding.tvPiece.setVisibility(View.GONE);
        binding.edPiece.setVisibility(View.GONE);
        binding.tvCgSpec.setVisibility(View.GONE);
        binding.tvV9.setVisibility(View.GONE);
        showKeyboardAfter400MillSeconds(binding.edNum);
        // When quantity gains focus, both price and amount watchers are detached, so only the
        // quantity watcher below updates the amount.
        binding.edNum.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                if (binding.edPrice.getOnFocusChangeListener() != null) {
                    binding.edPrice.removeTextChangedListener(searchWatcher2);
                }
                if (binding.edMoney.getOnFocusChangeListener() != null) {
                    binding.edMoney.removeTextChangedListener(searchWatcher1);
                }
            }
        });
        // This watcher stays attached for the dialog's whole life.
        binding.edNum.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Quantities above 99999 clear the field.
                if (!CommonUtils.isNullOrBlank(s.toString()) && !".".equals(s.toString()) && CommonUtils.parseDoubleSafe(s.toString()) > 99999) {
                    showToast("已超出最大长度");
                    binding.edNum.setText("");
                    return;
                }
                // Amount is price × quantity at two decimals, with a blank price read as 0; price
                // 2.5 and quantity 4 give 10.00. init sets edMoney after edNum, so the stored
                // amount replaces the value computed here on opening.
                binding.edMoney.setText(CommonUtils.formatDecimal(
                        CommonUtils.multiply2(CommonUtils.parseDoubleSafe(CommonUtils.isNotBlank(binding.edPrice.getText().toString()) ? binding.edPrice.getText().toString() : "0"), CommonUtils.parseDoubleSafe(s.toString())), 2));
                // Matches digits, a dot and optional digits, such as "3." or "3.5" but not ".5".
                // Items with no resItem and a fresh flag other than "Z" get a warning, throttled
                // to once per 2000 ms.
                if (Pattern.matches("^([0-9]{1,}[.][0-9]*)$", s) && CommonUtils.isNullOrBlank(detailBean.getResItem()) && !"Z".equalsIgnoreCase(detailBean.getFreshFlag())) {
                    if (!ButtonUtils.isFastDoubleClick(2000L)) {
                        showToast("非生鲜商品一般没有小数，建议检查输入是否合理");
                    }
                }
            }
        });
    }

    /**
     * 初始化打开弹框的值
     */
    private void init() {
        binding.tvV2.setText(this.viewName);
        // Base price looked up by item id, subno and unit, with an empty fourth argument.
        Price = ProductFactory.instance(context).createBasePriceGet().getBasePrice(detailBean.getItemId(), detailBean.getItemSubno(), detailBean.getUnitNo(), "");
        binding.tvName.setText(detailBean.getItemName());
        binding.tvId.setText(detailBean.getItemSubno());
        binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(detailBean));
        binding.edNum.setText(PriceNumberHelper.displayQty(detailBean.getActuralQty()));
        binding.edPrice.setText(PriceNumberHelper.displayPrice(detailBean.getActuralPrice()));
        binding.edMoney.setText(PriceNumberHelper.displayAmt(detailBean.getSubAmt()));
        binding.tvUnit.setText(detailBean.getUnitNo());
        AdapterHelpers.showRetailPrice(detailBean, binding.tvSalePrice);
        binding.tvDateInProduced.setText(date(detailBean.getProductDate()));
        // Original quantity divided by the unit factor at two decimals, e.g. 24 with factor 6
        // shows 4.
        binding.tvOrderNum.setText(PriceNumberHelper.displayQty(CommonUtils.divideWithScale(PriceNumberHelper.getQty2(detailBean.getOriginalQty()), detailBean.getUnitFactor(), 2)));
        binding.etMemo.setFilters(new InputFilter[]{new EmojiFilter()});
        binding.etMemo.setText(detailBean.getMemo());
        // Selecting all means the first keystroke replaces the preset quantity.
        binding.edNum.selectAll();
        // A stored zero or negative price shows the giveaway icon to users with price rights.
        if (PriceNumberHelper.getPrice2(detailBean.getActuralPrice()) <= 0 && priceGranted) {
            binding.ivGiving.setVisibility(View.VISIBLE);
        }

        int show = showStock ? View.VISIBLE : View.GONE;
        binding.tvV5.setVisibility(show);
        binding.tvInventory.setVisibility(show);

        // 查询该商品的多包装单位
        org.greenrobot.greendao.query.QueryBuilder queryBuilder = mDBManager.getSession().getItemUnitDao().queryBuilder();
        org.greenrobot.greendao.query.WhereCondition itemIdCondition = ItemUnitDao.Properties.ItemId.eq(detailBean.getItemId());
        queryBuilder.where(itemIdCondition, new org.greenrobot.greendao.query.WhereCondition[0]);
        itemUnits = queryBuilder.build().list();
        // The unit label becomes a clickable selector only when there is more than one unit; its
        // background depends on the screen orientation setting.
        if (itemUnits != null && itemUnits.size() > 1) {
            binding.ivV1.setVisibility(View.VISIBLE);
            Drawable dLeft = CartPrefs.screenOrientation
                    ? ResourceUtilsKt.getKMDrawable(R.drawable.shape_edit_bg2_radius8)
                    : ResourceUtilsKt.getKMDrawable(R.drawable.shape_edit_bg2);
            if (dLeft != null) {
                dLeft.setBounds(0, 0, dLeft.getMinimumWidth(), dLeft.getMinimumHeight());
                binding.tvUnit.setBackground(dLeft);
            }
            binding.tvUnit.setOnClickListener(view -> MorePackage());
        }
        getItemStockInfo();
    }

    /**
     * Parses the text as yyyy-MM-dd and formats it back; any failure is logged and gives an empty
     * label.
     */
    private String date(String temp) {
        try {
            return DateUtil.date2Str(DateUtil.str2Calendar(temp, "yyyy-MM-dd"), "yyyy-MM-dd");
        } catch (Exception e) {
            AppLog.error(e.toString());
            return "";
        }
    }

    /**
     * 多级包装
     */
    private void MorePackage() {
        if (itemUnits == null || itemUnits.size() < 1) {
            showToast("没有查询到多包装");
            return;
        }
        MorePackagDialog morePackagDialog = new MorePackagDialog(context, itemUnits, detailBean);
        morePackagDialog.setCallBack(unit -> {
            // Price source depends on the ERP version; see getPurchasePrice.
            io.reactivex.Observable<Price> purchasePrice = getPurchasePrice(unit.getItemSubno(), unit.getUnitNo());
            ProgressSubscriber<Price> subscriber = new ProgressSubscriber<>(price -> {
                // Runs only after a successful price result, so an error leaves the line on its
                // old unit.
                Price = price;
                detailBean.setItemSubno(unit.getItemSubno());
                detailBean.setUnitNo(unit.getUnitNo());
                detailBean.setUnitFactor(unit.getUnitFactor());
                detailBean.setActuralPrice(price.getPurchasePrice());
                detailBean.setRetailPrice(price.getRetailPrice());
                // The amount is recomputed from the new price and the quantity currently typed.
                detailBean.setSubAmt(PriceNumberHelper.amt(detailBean.getActuralPrice(), binding.edNum.getText().toString()));
                binding.edPrice.setText(PriceNumberHelper.displayPrice(detailBean.getActuralPrice()));
                AdapterHelpers.showRetailPrice(detailBean, binding.tvSalePrice);
                binding.edMoney.setText(PriceNumberHelper.displayPrice(detailBean.getSubAmt()));
                if (CommonUtils.isNotBlank(unit.getItemName())) {
                    detailBean.setItemName(unit.getItemName());
                }
                binding.tvName.setText(detailBean.getItemName());
                binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(detailBean, unit));
                binding.tvId.setText(detailBean.getItemSubno());
                binding.tvUnit.setText(unit.getUnitNo());
                // Order quantity is recomputed with the new unit factor.
                binding.tvOrderNum.setText(PriceNumberHelper.displayQty(CommonUtils.divideWithScale(PriceNumberHelper.getQty2(detailBean.getOriginalQty()), detailBean.getUnitFactor(), 2)));
                // The cached stock is reused and only rescaled by the new factor, unless both
                // cached values are still zero.
                getItemStockInfo();
            });
            try {
                // Follows RxJava's own subscribe pattern: a NullPointerException passes through,
                // and any other throwable is wrapped as the cause of one. The disposable is
                // registered through addDispose.
                purchasePrice.subscribe(new io.reactivex.internal.observers.DisposableLambdaObserver<>(subscriber, this::addDispose, io.reactivex.internal.functions.Functions.EMPTY_ACTION));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(e);
                throw npe;
            }
        });
        morePackagDialog.show();
    }

    /**
     * 库存信息
     */
    private void getItemStockInfo() {
        // Cached values are shown as quantity divided by factor at four decimals; stock 120 with
        // factor 12 shows 10.0000.
        if (stockQty > 0 || fewDaysSellQty > 0) {
            binding.tvInventory.setText(CommonUtils.formatFourDecimals(CommonUtils.divideWithScale(stockQty, detailBean.getUnitFactor(), 4)));
            binding.tvSales.setText(CommonUtils.formatFourDecimals(CommonUtils.divideWithScale(fewDaysSellQty, detailBean.getUnitFactor(), 4)));
            return;
        }
        ItemStockInfoReq itemStockInfoReq = new ItemStockInfoReq(branchId, detailBean.getItemId());
        io.reactivex.Observable<ItemStockInfoBean> itemStockInfo = GlobeUtil.api.getItemStockInfo(itemStockInfoReq);
        // The subscription is registered for disposal, results are applied on the main thread, and
        // errors go to SwitchDispatcher(0).
        itemStockInfo.doOnSubscribe(this::addDispose)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    ItemStockInfoBean bean = result;
                    stockQty = bean.getStockQty();
                    fewDaysSellQty = bean.getFewDaysSellQty();
                    binding.tvInventory.setText(CommonUtils.formatFourDecimals(CommonUtils.divideWithScale(stockQty, detailBean.getUnitFactor(), 4)));
                    binding.tvSales.setText(CommonUtils.formatFourDecimals(CommonUtils.divideWithScale(fewDaysSellQty, detailBean.getUnitFactor(), 4)));
                }, new SwitchDispatcher(0), io.reactivex.internal.functions.Functions.EMPTY_ACTION);
    }

    private void onClick() {
        binding.tvDateInProduced.setOnClickListener(view -> inputDate());
        // Cancel requires callBack to be set, since it is called without a check.
        binding.tvCancel.setOnClickListener(view -> {
            KeyboardUtils.hideSoftInput(binding.edNum);
            callBack.btnCancel();
            dismiss();
        });
        binding.tvOk.setOnClickListener(view -> btnOk());
        // The icon opens the selector even with one unit; MorePackage refuses only an empty list.
        binding.ivV1.setOnClickListener(view -> MorePackage());
    }

    private void inputDate() {
        ProductionDateDialog inputMemoDialog = new ProductionDateDialog(context, "0", binding.tvDateInProduced.getText().toString(), "", false, true);
        // The picked date is written into the label, and that label text is what confirm returns.
        inputMemoDialog.setCallback((date, s1, s2) -> binding.tvDateInProduced.setText(date)).show();
    }

    /**
     * 确定的动作
     */
    private void btnOk() {
        if (purchasePriceRaiseRateIsWork()) {
            // The price field is reset to the original price, or to the actual price when that is
            // null, before the warning.
            binding.edPrice.setText(detailBean.getOriginalPrice() == null ? detailBean.getActuralPrice() : detailBean.getOriginalPrice());
            showToast("超过可调高的价格比例!");
            return;
        }
        if (isOriginal) {
            // Entered quantity plus detailNum, converted with the unit factor, is compared with
            // the original quantity; the cap applies only when the original quantity is above
            // zero.
            String totalQty = PriceNumberHelper.multiPackagingQty(PriceNumberHelper.sumQty(AdapterHelpers.getTrimmedText(binding.edNum), detailNum), detailBean.getUnitFactor());
            if (PriceNumberHelper.getQty2(detailBean.getOriginalQty()) > 0 && PriceNumberHelper.getQty2(totalQty) > PriceNumberHelper.getQty2(detailBean.getOriginalQty())) {
                showToast("不能超过原单数量");
                return;
            }
        }
        // 输入的价格是否高于档案进价
        if (Price != null && PriceNumberHelper.getPrice2(binding.edPrice.getText().toString().trim()) > PriceNumberHelper.getPrice2(Price.getPurchasePrice())) {
            showDialog();
        } else {
            extracted();
        }
    }

    /**
     * Returns true only when the flag is "1", the typed price differs from the base, and the price
     * rounded to two decimals exceeds (1 + rate / 100) × base; base 10 and rate 10 give 11, so
     * 11.5 is true and 11 is false.
     */
    private boolean purchasePriceRaiseRateIsWork() {
        double edPrice = CommonUtils.parseDoubleSafe(binding.edPrice.getText().toString());

        double originalPrice = CommonUtils.parseDoubleSafe(detailBean.getOriginalPrice() == null ? detailBean.getActuralPrice() : detailBean.getOriginalPrice());
        if (CommonUtils.isNotBlank(purchasePriceRaiseRateFlag) && "1".equals(purchasePriceRaiseRateFlag)) {
            if (edPrice != originalPrice) {
                if (PriceNumberHelper.getPrice2(edPrice) > CommonUtils.multiply2(1 + CommonUtils.parseDoubleSafe(purchasePriceRaiseRate) / 100, originalPrice)) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }


    /**
     * 弹窗提示，是否继续
     */
    private void showDialog() {
        PromptDialog promptDialog = new PromptDialog(context, "采购收货价高于档案进货价，是否继续?").setBtn("否", "是");
        promptDialog.setCallBack(new PromptDialog.CallBack() {
            @Override
            public void btnCancel() {
                KeyboardUtils.hideSoftInput(binding.edNum);
                callBack.btnCancel();
                dismiss();
            }

            @Override
            public void btnOk() {
                extracted();
            }
        });
        promptDialog.show();
    }

    /**
     * 回调结果并关闭弹框
     */
    private void extracted() {
        KeyboardUtils.hideSoftInput(binding.edNum);
        callBack.btnOk(new CallBackBean(
                detailBean.getItemName(),
                detailBean.getItemSubno(),
                binding.tvUnit.getText().toString(),
                detailBean.getUnitFactor(),
                AdapterHelpers.getQtyText(binding.edNum),
                PriceNumberHelper.getPrice(binding.edPrice.getText().toString()),
                PriceNumberHelper.getPrice(binding.edMoney.getText().toString()),
                binding.tvDateInProduced.getText().toString().trim(),
                AdapterHelpers.getTrimmedText(binding.etMemo),
                detailBean.getRetailPrice()
        ));
        dismiss();
    }

    /**
     * Product place wins over product area; when both are empty it shows "-".
     */
    private String getProductAddress() {
        if (!TextUtils.isEmpty(detailBean.getProductPlace())) {
            return detailBean.getProductPlace();
        }
        if (!TextUtils.isEmpty(detailBean.getProductArea())) {
            return detailBean.getProductArea();
        }
        return "-";
    }

    /**
     * 设置回调
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * For YunFan the price comes from a remote request made with single-element lists and "RO",
     * and unitNo is not used. Other versions call a local lookup at once and wrap its result with
     * just.
     */
    private io.reactivex.Observable<Price> getPurchasePrice(String itemSubno, String unitNo) {
        if (ErpVersionType.isYunFan()) {
            ArrayList<String> itemIds = CollectionUtils.newArrayList(new String[]{detailBean.getItemId()});
            ArrayList<String> itemSubNos = CollectionUtils.newArrayList(new String[]{itemSubno});
            ArrayList<String> supplierNos = CollectionUtils.newArrayList(new String[]{supNo});
            GetPurchasePriceReq request = new GetPurchasePriceReq(supplierNos, branchId, itemIds, itemSubNos, "RO");
            io.reactivex.Observable priceInfo = YunFanServiceKt.createYunFanService().getPurchasePriceInfo(request)
                    .compose(RxNetUtils.ioMainMap());
            return priceInfo.map(list -> {
                // 筛选数据
                Price price = new Price();
                boolean isExist = false;
                // Picks the first entry whose subno and item id both match; when nothing matches,
                // the observable fails with an exception.
                for (PurchasePriceResp priceBean : new ArrayList<>((List<PurchasePriceResp>) list)) {
                    if (TextUtils.equals(itemSubno, priceBean.getItemSubno()) && TextUtils.equals(detailBean.getItemId(), priceBean.getItemId())) {
                        isExist = true;
                        price.setPurchasePrice(priceBean.getPurchasePrice());
                        price.setRetailPrice(priceBean.getRetailPrice());
                        break;
                    }
                }
                if (!isExist) throw new Exception("取价异常，没有找到对应的商品价格");
                return price;
            });
        } else {
            return io.reactivex.Observable.just(ProductFactory.instance(getContext()).createProcurementModel()
                    .getPrice(detailBean.getItemId(), itemSubno, unitNo, branchId, supNo));
        }
    }

    /**
     * 自定义回调接口
     */
    public interface CallBack {

        void btnCancel();

        void btnOk(CallBackBean callBackBean);
    }

    /**
     * 自定义回调实体类
     */
    public static final class CallBackBean {
        /**
         * 商品的名称
         */
        private final String ItemName;
        /**
         * 商品的编号
         */
        private final String ItemSubno;
        /**
         * 单位
         */
        private final String UnitNo;
        /**
         * 单位换算系数
         */
        private final double UnitFactor;
        /**
         * 数量
         */
        private final String num;
        /**
         * 单价
         */
        private final String actualPrice;
        /**
         * 合计
         */
        private final String subAmt;
        /**
         * 生产日期
         */
        private final String date;
        /**
         * 备注
         */
        private final String memo;
        /**
         * 售价
         */
        private final String salePrice;

        /**
         * Argument order matters: name, subno, unit, factor, quantity, price, amount, date, memo,
         * sale price.
         */
        public CallBackBean(String itemName, String itemSubno, String unitNo, double unitFactor, String num, String actualPrice, String subAmt, String date, String memo, String salePrice) {
            ItemName = itemName;
            ItemSubno = itemSubno;
            UnitNo = unitNo;
            UnitFactor = unitFactor;
            this.num = num;
            this.actualPrice = actualPrice;
            this.subAmt = subAmt;
            this.date = date;
            this.memo = memo;
            this.salePrice = salePrice;
        }

        /**
         * @return 商品的名称
         */
        public String getItemName() {
            return ItemName;
        }

        /**
         * @return 商品的编号
         */
        public String getItemSubno() {
            return ItemSubno;
        }

        /**
         * @return 单位
         */
        public String getUnitNo() {
            return UnitNo;
        }

        /**
         * Conversion factor of the chosen unit, returned so the caller can rescale quantities.
         */
        public double getUnitFactor() {
            return UnitFactor;
        }

        /**
         * @return 数量
         */
        public String getNum() {
            return num;
        }

        /**
         * @return 单价
         */
        public String getActualPrice() {
            return actualPrice;
        }

        /**
         * @return 合计
         */
        public String getSubAmt() {
            return subAmt;
        }

        /**
         * @return 生产日期
         */
        public String getDate() {
            return date;
        }

        /**
         * @return 备注
         */
        public String getMemo() {
            return memo;
        }

        /**
         * @return 售价
         */
        public String getSalePrice() {
            return salePrice;
        }
    }
}
