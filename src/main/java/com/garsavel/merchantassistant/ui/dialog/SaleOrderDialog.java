/*
 * Edits one line of a wholesale sale order (quantity, piece count, price, discount, unit and memo)
 * in a dialog, working on a copy of the given DetailBean and returning it through CallBack.btnOk
 * only when the user confirms. onCreate wires the views, fills them from the copy and loads the
 * operator's minimum-price rule. Edits in the quantity, piece, price and discount fields recompute
 * each other through text watchers that are attached only while their own field has focus. When a
 * DC stock figure has loaded, both quantity paths and the confirm path cap the order against it,
 * counting other rows of the same item in the order list. Picking another package unit re-prices
 * the line, either remotely or through the local wholesale model, and reloads stock.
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
import com.garsavel.merchantassistant.bean.ItemStockInfoBean;
import com.garsavel.merchantassistant.bean.WholesalePriceResponse;
import com.garsavel.merchantassistant.databinding.DialogSaleOrderBinding;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.Item;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.db.bean.ItemUnitDao;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.db.helper.ItemHelper;
import com.garsavel.merchantassistant.db.helper.OperatorHelper;
import com.garsavel.merchantassistant.net.request.GetWholesalePriceReq;
import com.garsavel.merchantassistant.net.request.ItemStockInfoReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetDcBranchItemQtyResp;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper;
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper;
import com.garsavel.merchantassistant.ui.view.DiscountTextWatcher;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.EditTextWatcherUtil;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.filter.EmojiFilter;
import com.garsavel.merchantassistant.util.ktExpand.CalcUtilKt;
import com.garsavel.merchantassistant.util.ktExpand.ExceptionLogKt;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;
import com.garsavel.merchantassistant.util.sheet.DcOrderQtyUtils;
import com.garsavel.merchantassistant.net.service.YunFanServiceKt;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;

import app.util.CommonUtils;
import io.reactivex.Observable;
import app.config.AppSettings;
import app.config.CartPrefs;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import helper.ToStringBuilderHelper;
import com.blankj.utilcode.util.KeyboardUtils;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Each instance edits a single row; the caller's DetailBean is never written to, and results reach
 * the caller only through callBack, which setCallBack must supply before the user can press OK or
 * Cancel because it is called without a null check.
 */
public class SaleOrderDialog extends BaseDialog {
    private final DBManager mDBManager;
    private final DetailBean detailBean;
    /**
     * Package units for this item, loaded in init by item id; more than one enables the unit
     * picker.
     */
    private List<ItemUnit> itemUnits;
    /**
     * Rows already in the order, used by getListAllQty to count quantity of the same item that
     * lies outside this row.
     */
    private final List<DetailBean> list;
    private CallBack callBack;
    /**
     * True when the row is being added, false when an existing row is edited; this changes which
     * rows of list count toward the order limit.
     */
    private final boolean insert;
    private final Param param;
    private ItemStockInfoReq itemStockInfoReq;
    private final boolean operGrant;
    /**
     * Cost price used by btnOk to warn when the sale price falls below it; a unit change may
     * replace it with the cost from the new price.
     */
    private String purchasePrice;
    /**
     * Percentage by which the price may go below the original price, read from the current
     * operator in onCreate; stays null if no operator is found.
     */
    private String mSalesPriceLowerRate;
    private String mSalesPriceLowerRateFlag;      //是否控制报价比例最低值 0-否 1-是
    /**
     * Captured from the copy before any unit change so that getListAllQty can recognise the row
     * being edited inside list.
     */
    private final String originalItemCode;
    private final String originalPrice;
    /**
     * Created lazily on first focus and reused, so removing and re-adding them through the watcher
     * utils always refers to the same instance.
     */
    private KmTextWatcher pieceWatcher, numberWatcher;
    private final EditTextWatcherUtil edNumWatcherUtil = EditTextWatcherUtil.newInstance();
    private final EditTextWatcherUtil edPieceWatcherUtil = EditTextWatcherUtil.newInstance();
    private DialogSaleOrderBinding binding;
    private final String psFactorNoUseUnitNum;  //是否使用个数参数
    //可订数量
    private double canOrderNum = 0;
    /**
     * Guards every order-limit check; while false (stock not loaded, or the DC stock request never
     * made) no limit is applied.
     */
    private boolean canOrderNumInit = false;

    /**
     * manager grants price editing; insert marks a new row. The incoming bean is copied before its
     * item code and price are remembered.
     */
    public SaleOrderDialog(Context context, DetailBean detailBean, List<DetailBean> list, String purchasePrice, Param param, boolean manager, boolean insert) {
        super(context, R.style.myDialog);
        this.mDBManager = GlobeUtil.dbManager;
        this.detailBean = clonedDetailBean(detailBean);
        this.originalItemCode = this.detailBean.getItemSubno();
        this.originalPrice = this.detailBean.getActuralPrice();
        this.list = list;
        this.insert = insert;
        this.purchasePrice = purchasePrice;
        this.param = param;
        this.operGrant = manager;//是否有权限
        this.psFactorNoUseUnitNum = AppSettings.getPsFactorNoUseUnitNum();
    }

    @Override
    public boolean listenerKeyboard() {
        return true;
    }

    @Override
    public boolean putTop() {
        return true;
    }

    public SaleOrderDialog setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Returns false only for values above 99999, after clearing both the quantity and piece
     * fields; a bare "." or blank passes. Decimal input on an item with no resItem and a freshFlag
     * other than Z only shows a hint, throttled by ButtonUtils.isFastDoubleClick(2000), and still
     * returns true.
     */
    private boolean isValidNumInput(String input) {
        if (!CommonUtils.isNullOrBlank(input) && !".".equals(input) && CommonUtils.parseDoubleSafe(input) > 99999) {
            showToast("已超出最大长度");
            binding.edNum.setText("");
            binding.edPiece.setText("");
            return false;
        }
        if (Pattern.matches("^([0-9]{1,}[.][0-9]*)$", input)//匹配0.21的小数
            && CommonUtils.isNullOrBlank(detailBean.getResItem()) && !"Z".equalsIgnoreCase(detailBean.getFreshFlag())) {
            if (!ButtonUtils.isFastDoubleClick(2000)) {
                showToast("非生鲜商品一般没有小数，建议检查输入是否合理");
            }
        }
        return true;
    }

    /**
     * Fills the views from the copied bean; runs after initView, so the price watcher is already
     * attached but skips these writes because the field has no focus yet.
     */
    private void init() {
        binding.tvName.setText(detailBean.getItemName());
        binding.tvId.setText(detailBean.getItemSubno());
        binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(detailBean));
        binding.edNum.setText(PriceNumberHelper.displayQty(detailBean.getActuralQty()));
        binding.edPiece.setText(PriceNumberHelper.displayQty(detailBean.getPcs()));
        binding.edPrice.setText(PriceNumberHelper.displayPrice(detailBean.getActuralPrice()));
        binding.tvUnit.setText(detailBean.getUnitNo());
        AdapterHelpers.showRetailPrice(detailBean, binding.tvSalePrice);
        binding.tvPfFactory.setText(PriceNumberHelper.displayQty(detailBean.getPsSpec()));
        binding.tvOriginalPrice.setText(PriceNumberHelper.displayPrice(detailBean.getOriginalPrice()));
        binding.etMemo.setFilters(new InputFilter[]{new EmojiFilter()});
        binding.etMemo.setText(detailBean.getMemo());
        //默认选中数量
        binding.edNum.selectAll();
        //价格为0时 显示赠送标记
        if (PriceNumberHelper.getPrice2(detailBean.getActuralPrice()) <= 0 && operGrant) {
            binding.ivGiving.setVisibility(View.VISIBLE);
        }
        //可以选择多包装
        QueryBuilder queryBuilder = ToStringBuilderHelper.itemUnitQueryBuilder(mDBManager);
        WhereCondition condition = ItemUnitDao.Properties.ItemId.eq(detailBean.getItemId().trim());
        queryBuilder.where(condition, new WhereCondition[0]);
        itemUnits = queryBuilder.build().list();
        if (itemUnits != null && itemUnits.size() > 1) {
            binding.ivV1.setVisibility(View.VISIBLE);
            //设置右边箭头 亮色
            Drawable tvUnitRight = CartPrefs.screenOrientation ? ResourceUtilsKt.getKMDrawable(R.drawable.shape_edit_bg2_radius8) : ResourceUtilsKt.getKMDrawable(R.drawable.shape_edit_bg2);
            if (tvUnitRight != null) {
                tvUnitRight.setBounds(0, 0, tvUnitRight.getMinimumWidth(), tvUnitRight.getMinimumHeight());
                binding.tvUnit.setBackground(tvUnitRight);
            }
            binding.tvUnit.setOnClickListener(this::onUnitClick);
        }
    }

    /**
     * Sets visibility by ERP mode and permission, installs the discount and price watchers, hooks
     * focus and editor listeners, and starts the stock requests for this item and branch.
     */
    private void initView() {
        // Without permission the price stays laid out but hidden, so its value is still read on
        // confirm.
        if (!operGrant) {
            binding.edPrice.setVisibility(View.INVISIBLE);
        }
        if (ErpVersionType.isYunFan()) {
            binding.tvV8.setVisibility(View.GONE);
            binding.tvSales.setVisibility(View.GONE);
        }
        //控制输入框的折扣
        if ((ErpVersionType.isYunFan() || ErpVersionType.isWaXiaoOrZhiHaiJing()) && operGrant) {
            binding.tvV4.setVisibility(View.VISIBLE);
            binding.tvOriginalPrice.setVisibility(View.VISIBLE);
            binding.groupDiscount.setVisibility(View.VISIBLE);
            updateDiscountValue(PriceNumberHelper.getPrice2(detailBean.getActuralPrice()));
            // YunFan discounts are ratios with up to 4 decimals, other modes percentages with 2
            // decimals and a larger limit.
            binding.edDiscount.addTextChangedListener(new DiscountTextWatcher(binding.edDiscount, ErpVersionType.isYunFan() ? 4 : 2, ErpVersionType.isYunFan() ? 1e7 : 1e9, "输入格式不对") {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    // 有焦点 才监听 修改
                    if (binding.edDiscount.isFocused() && s != null) {
                        double doubleDiscount = FilterBean.stringToDouble(s.toString());
                        // Both modes end as a ratio: YunFan "0.85" stays 0.85 (divided by 1),
                        // other modes "85" becomes 0.85 (divided by 100).
                        double discount = CommonUtils.divideWithScale(doubleDiscount, ErpVersionType.isYunFan() ? 1.0 : 100.0, ErpVersionType.isYunFan() ? 4 : 2);
                        if (CommonUtils.isNotBlank(mSalesPriceLowerRateFlag) && ("1".equals(mSalesPriceLowerRateFlag))) {
                            //"1"商品进价则根据业务员配置的最低销售比例自动计算限制折扣
                            boolean greater = CommonUtils.multiply2(CommonUtils.parseDoubleSafe(binding.edPrice.getText().toString().trim()), discount) < CommonUtils.multiply2(CommonUtils.parseDoubleSafe(detailBean.getOriginalPrice()), (1 - CommonUtils.parseDoubleSafe(mSalesPriceLowerRate) / 100));
                            if (greater) {
                                showToast("超过可调低的价格比例!");
                            }
                        }
                        // With no positive original price the discount cannot drive the price, so
                        // the price field is left alone.
                        if (PriceNumberHelper.getPrice2(detailBean.getOriginalPrice()) > 0) {
                            // A zero discount is treated as no discount and restores the original
                            // price instead of producing a zero price.
                            if (discount != 0) {
                                //折扣有值
                                binding.edPrice.setText(PriceNumberHelper.displayPrice(PriceNumberHelper.discountPrice(detailBean.getOriginalPrice(), discount)));
                            } else {
                                binding.edPrice.setText(PriceNumberHelper.displayPrice(detailBean.getOriginalPrice()));//原价
                            }
                        }
                    }
                }
            });
        }
        //是否隐藏个数 等
        if (isPsFactorNoUseUnitNum()) {
            binding.tvPiece.setVisibility(View.GONE);
            binding.edPiece.setVisibility(View.GONE);
            binding.tvV9.setVisibility(View.GONE);
            binding.tvPfFactory.setVisibility(View.GONE);
        }
        binding.edPrice.setOrderKind(OrderKind.PI_FA_DING_DAN);//批发订单
        //监听 输入的价格，变化
        binding.edPrice.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skips programmatic writes (init, unit change, discount watcher) so only typed
                // prices update the gift mark and discount.
                if (!binding.edPrice.hasFocus()) {
                    return;
                }
                if (CommonUtils.isNotBlank(mSalesPriceLowerRateFlag) && ("1".equals(mSalesPriceLowerRateFlag))) {
                    //"1"商品进价则根据业务员配置的最低销售比例自动计算限制折扣
                    boolean greater = CommonUtils.parseDoubleSafe(s.toString()) < CommonUtils.multiply2(CommonUtils.parseDoubleSafe(detailBean.getOriginalPrice() == null ? detailBean.getActuralPrice() : detailBean.getOriginalPrice()), (1 - CommonUtils.parseDoubleSafe(mSalesPriceLowerRate) / 100));
                    if (greater) {
                        showToast("超过可调低的价格比例!");
                    }
                }
                // Blank and "." are allowed mid-typing; values above 99999 clear the field and
                // stop further handling.
                if (CommonUtils.isNullOrBlank(s.toString()) || ".".equals(s.toString())) {
                    //允许空输入
                } else if (CommonUtils.parseDoubleSafe(s.toString()) > 99999) {
                    showToast("已超出最大长度");
                    binding.edPrice.setText("");
                    return;
                }
                //根据 商品 价格 判断
                double doublePrice = FilterBean.stringToDouble(s.toString());
                // A zero or negative price shows the gift mark for permitted users and leaves the
                // discount unchanged; a positive price hides it and recomputes the discount from
                // the new price.
                if (doublePrice <= 0) {
                    if (operGrant) {
                        binding.ivGiving.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (binding.ivGiving.getVisibility() == View.VISIBLE) {
                        binding.ivGiving.setVisibility(View.GONE);
                    }
                    updateDiscountValue(doublePrice);
                }
            }
        });

        // Quantity and piece watchers are attached on focus gain and removed on focus loss, so
        // each field reacts only to the user's typing there.
        binding.edNum.setOnFocusChangeListener(this::onNumFocusChange);
        // The quantity field is focused first, so its watcher is attached before the user edits
        // it.
        showKeyboardAfter400MillSeconds(binding.edNum);
        binding.edPiece.setOnFocusChangeListener(this::onPieceFocusChange);
        binding.edPrice.setOnEditorActionListener(this::onEditorAction);
        // Stock requests are keyed by branch and item id; the same request object is reused when
        // the unit changes.
        itemStockInfoReq = new ItemStockInfoReq();
        itemStockInfoReq.setBranchId(param.getBranchNo());
        itemStockInfoReq.setItemId(detailBean.getItemId());
        loadItemStockInfo();
    }

    private Boolean isPsFactorNoUseUnitNum() {
        return DeliverySheetTypeHelper.getInstance().isPsFactorNoUseUnitNum(this.psFactorNoUseUnitNum);
    }

    /**
     * Converts base-unit figures into the current unit with 2 decimals, e.g. stock 24 with
     * unitFactor 6 shows 4. In YunFan mode the inventory label is left for the DC stock result
     * instead.
     */
    private void onItemStockLoaded(ItemStockInfoBean it) {
        // 盘点库存
        if (!ErpVersionType.isYunFan()) {
            binding.tvInventory.setText(CommonUtils.formatFourDecimals(
                    CommonUtils.divideWithScale(it.getStockQty(), detailBean.getUnitFactor(), 2)));
        }
        binding.tvSales.setText(CommonUtils.formatFourDecimals(
                CommonUtils.divideWithScale(it.getFewDaysSellQty(), detailBean.getUnitFactor(), 2)));
    }

    private void onDcStockLoaded(GetDcBranchItemQtyResp it) {
        // Negative stock is clamped to 0, which makes every later positive quantity exceed the
        // limit.
        canOrderNum = it.getStockQty() >= 0 ? it.getStockQty() : 0;
        // From here on applyNumInput, applyPieceInput and btnOk enforce the limit unless
        // DcOrderQtyUtils.overInventory allows over-ordering.
        canOrderNumInit = true;
        binding.tvInventory.setText(PriceNumberHelper.displayQty(canOrderNum));
    }

    private void onUnitClick(View view) {
        showMorePackageDialog();
    }

    /**
     * Attaches the quantity watcher on focus and detaches it on blur; the watcher validates the
     * raw text and then applies the trimmed value.
     */
    private void onNumFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            //监听是否有小数点
            if (numberWatcher == null) {
                numberWatcher = new KmTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        String input = s.toString();
                        if (!isValidNumInput(input)) {
                            return;
                        }
                        applyNumInput(binding.edNum.getText().toString().trim());
                    }
                };
            }
            edNumWatcherUtil.setTextWatcher(binding.edNum, numberWatcher);
        } else {
            edNumWatcherUtil.removeTextWatcher();
        }
    }

    /**
     * Same focus-scoped attach and detach for the piece field; its watcher sends the trimmed text
     * to applyPieceInput without the range check.
     */
    private void onPieceFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            if (pieceWatcher == null) {
                pieceWatcher = new KmTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        applyPieceInput(binding.edPiece.getText().toString().trim());
                    }
                };
            }
            edPieceWatcherUtil.setTextWatcher(binding.edPiece, pieceWatcher);
        } else {
            edPieceWatcherUtil.removeTextWatcher();
        }
    }

    /**
     * Pressing Done on the price keyboard confirms the dialog as if OK were tapped.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            btnOk();
            return true;
        }
        return false;
    }

    /**
     * Cancel hides the keyboard, tells the caller, and closes without returning the edited copy.
     */
    private void onCancelClick(View view) {
        KeyboardUtils.hideSoftInput(binding.edNum);
        callBack.btnCancel();
        dismiss();
    }

    private void onOkClick(View view) {
        btnOk();
    }

    private void onMorePackageClick(View v) {
        showMorePackageDialog();
    }

    //选择多包装后 更新单位、价格
    private void onMorePackageSelected(ItemUnit itemUnit) {
        try {
            if (ErpVersionType.isYunFan()) {
                Observable<Price> priceObservable = rePrice(itemUnit.getItemSubno(), itemUnit.getItemId());
                ProgressSubscriber<Price> subscriber = new ProgressSubscriber<>(new AbstractOnNextListener<Price>() {
                    @Override
                    public void onNext(Price price) {
                        detailBean.setItemSubno(itemUnit.getItemSubno());
                        detailBean.setUnitNo(itemUnit.getUnitNo());
                        detailBean.setUnitFactor(itemUnit.getUnitFactor());
                        applyUnitDetail(itemUnit, price);
                        // The unit factor changed, so stock is reloaded to express it in the new
                        // unit.
                        loadItemStockInfo();
                    }
                });
                // The subscription is passed through addDispose; a non-NullPointerException thrown
                // while subscribing is reported to RxJavaPlugins.onError and rethrown wrapped in a
                // NullPointerException.
                try {
                    //订阅时加入 dispose 管理
                    priceObservable.subscribe(new io.reactivex.internal.observers.DisposableLambdaObserver<>(subscriber, this::addDispose, io.reactivex.internal.functions.Functions.EMPTY_ACTION));
                    // Returning here keeps the synchronous pricing path below from also running.
                    return;
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    RxJavaPlugins.onError(e);
                    NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                    npe.initCause(e);
                    throw npe;
                }
            }
            detailBean.setItemSubno(itemUnit.getItemSubno());
            detailBean.setUnitNo(itemUnit.getUnitNo());
            detailBean.setUnitFactor(itemUnit.getUnitFactor());
            applyUnitDetail(itemUnit, ProductFactory.instance(getContext()).createWholesaleModel()
                    .getWholesalePrice(detailBean, param.getClientInfo().getCustId(), param.getBranchNo()));
        } catch (Exception e) {
            showToast(e.toString());
            ExceptionLogKt.logFile(e);
        }
    }

    /**
     * Checks run in a fixed order and each one can stop the confirm: the minimum price rule, the
     * order limit, then a cost-price prompt; only when all pass is the line confirmed directly.
     */
    private void btnOk() {
        // 判断是否有权限修改售价时，当前报价时，比较进价是否比进价高
        // 售价小于进价时， 提示一下。
        // 验证最低销售比例，
        if (CommonUtils.isNotBlank(mSalesPriceLowerRateFlag) && ("1".equals(mSalesPriceLowerRateFlag))) {
            //"1"商品进价则根据业务员配置的最低销售比例自动计算限制折扣
            //本次价格=原价*(1-调低比例)
            boolean greater = CommonUtils.parseDoubleSafe(binding.edPrice.getText().toString()) != CommonUtils.parseDoubleSafe(detailBean.getOriginalPrice() == null ? detailBean.getActuralPrice() : detailBean.getOriginalPrice()) && PriceNumberHelper.getPrice2(binding.edPrice.getText().toString()) < CommonUtils.multiply2(CommonUtils.parseDoubleSafe(detailBean.getOriginalPrice() == null ? detailBean.getActuralPrice() : detailBean.getOriginalPrice()), (1 - CommonUtils.parseDoubleSafe(mSalesPriceLowerRate) / 100));
            if (greater) {
                showToast("超过可调低的价格比例!");
                return;
            }
        }
        String qtyText = AdapterHelpers.getTrimmedText(binding.edNum);
        // Entered quantity times unitFactor plus the other rows' total must not exceed
        // canOrderNum; e.g. 3 × 6 = 18 plus 5 already ordered is 23, which is blocked when the
        // limit is 20.
        if (canOrderNumInit && !DcOrderQtyUtils.overInventory("SS", param.getProperty(), detailBean.isFresh()) && PriceNumberHelper.sumQty2(PriceNumberHelper.mulQty(qtyText, detailBean.getUnitFactor()), PriceNumberHelper.getQty2(getListAllQty())) > canOrderNum) {
            showToast("不能超过最大可订数量！");
            return;
        }
        KeyboardUtils.hideSoftInput(binding.edNum);
        //售价 小于 成本的时候 提示 一下
        if (PriceNumberHelper.getPrice2(binding.edPrice.getText().toString()) < PriceNumberHelper.getPrice2(purchasePrice)) {
            showDialog();
            return;
        }
        confirmAndDismiss();
    }

    /**
     * Copies the fields the dialog reads or writes; the sales price is seeded from the actual
     * price.
     */
    private DetailBean clonedDetailBean(DetailBean detailBean) {
        DetailBean copy = new DetailBean();
        copy.setItemName(detailBean.getItemName());
        copy.setItemId(CommonUtils.trimNullToEmpty(detailBean.getItemId()));
        copy.setItemSize(detailBean.getItemSize());
        copy.setActuralQty(detailBean.getActuralQty());
        copy.setSalesPrice(detailBean.getActuralPrice());
        copy.setSubAmt(detailBean.getSubAmt());
        copy.setUnitNo(detailBean.getUnitNo());
        copy.setOriginalPrice(detailBean.getOriginalPrice());
        copy.setPurchasePrice(detailBean.getPurchasePrice());
        copy.setItemSubno(detailBean.getItemSubno());
        copy.setUnitFactor(detailBean.getUnitFactor());//单位 转换 值
        copy.setActuralPrice(detailBean.getActuralPrice());
        copy.setOriginalQty(detailBean.getOriginalQty());
        copy.setRetailPrice(detailBean.getRetailPrice());
        copy.setResItem(detailBean.getResItem());
        copy.setFreshFlag(detailBean.getFreshFlag());
        copy.setMemo(detailBean.getMemo());
        copy.setPfFactor(detailBean.getPfFactor());
        copy.setPfUnitNo(detailBean.getPfUnitNo());
        copy.setPsSpec(detailBean.getPsSpec());
        copy.setResItem(detailBean.getResItem());
        copy.setFreshFlag(detailBean.getFreshFlag());
        // A missing piece count is derived from quantity ÷ psSpec, e.g. quantity 12 with psSpec 6
        // gives 2 pieces.
        if (detailBean.getPcs() != null) {
            copy.setPcs(detailBean.getPcs());
        } else {
            copy.setPcs(PriceNumberHelper.divQty(PriceNumberHelper.getQty(detailBean.getActuralQty().trim()), detailBean.getPsSpec()));
        }
        return copy;
    }

    /**
     * The unit picker needs both package units and a customer, because pricing a unit uses the
     * customer id.
     */
    private void showMorePackageDialog() {
        if (itemUnits.isEmpty()) {
            showToast("没有查询到多包装");
            return;
        }
        if (param == null || param.getClientInfo() == null) {
            showToast("没有查询到客户，无法为您正常查询多包装");
            return;
        }
        MorePackagDialog pack = new MorePackagDialog(context, itemUnits, detailBean);
        pack.setCallBack(this::onMorePackageSelected);
        pack.show();
    }

    /**
     * Applies a chosen unit: name, code and size always, prices only when a price was found, then
     * the packing spec and piece count. A found price sets the actual, sales and original prices
     * together, so the discount baseline follows the new unit.
     */
    private void applyUnitDetail(ItemUnit unit, Price it) {
        if (CommonUtils.isNotBlank(unit.getItemName())) {
            detailBean.setItemName(unit.getItemName());
            binding.tvName.setText(unit.getItemName());
        }
        binding.tvId.setText(unit.getItemSubno());
        binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(detailBean, unit));

        if (it != null) {
            detailBean.setActuralPrice(it.getSalesPrice());
            detailBean.setSalesPrice(it.getSalesPrice());
            detailBean.setRetailPrice(it.getRetailPrice());
            detailBean.setOriginalPrice(it.getSalesPrice());
            detailBean.setSubAmt(PriceNumberHelper.amt(detailBean.getActuralPrice(), detailBean.getActuralQty()));
            // The cost price is replaced only when the new price carries one; otherwise the
            // earlier cost stays in force for btnOk's check.
            if (!TextUtils.isEmpty(it.getPurchasePrice())) {
                purchasePrice = it.getPurchasePrice();
            }
        }

        detailBean.setPfFactor(queryPfFactor());
        // Multi-package units, and setups that do not use piece counts, count each unit as one
        // piece; otherwise pfFactor becomes the pieces-per-spec figure.
        if (DetailBeanHelper.isMultiplePackage(unit.getUnitFactor()) || isPsFactorNoUseUnitNum()) {
            detailBean.setPsSpec(1.0);
        } else {
            detailBean.setPsSpec(CommonUtils.parseDoubleSafe(detailBean.getPfFactor()));
        }
        // 用原数量算
        detailBean.setPcs(PriceNumberHelper.divQty(AdapterHelpers.getQtyText(binding.edNum), detailBean.getPsSpec()));

        binding.tvPfFactory.setText(PriceNumberHelper.displayQty(detailBean.getPsSpec()));
        binding.edPiece.setText(PriceNumberHelper.displayQty(detailBean.getPcs()));
        binding.tvUnit.setText(unit.getUnitNo());
        // Switching unit resets the discount text to "1.0"; the field has no focus, so the
        // discount watcher does not rewrite the price.
        binding.edDiscount.setText("1.0");//切换单位 折扣恢复 1
        binding.edPrice.setText(PriceNumberHelper.displayPrice(detailBean.getActuralPrice()));
        AdapterHelpers.showRetailPrice(detailBean, binding.tvSalePrice);
        binding.tvOriginalPrice.setText(PriceNumberHelper.displayPrice(detailBean.getOriginalPrice()));
    }

    /**
     * Remaining allowance, never below zero: limit 20 with 23 already used returns "0".
     */
    private String subUsedQty(double totalCanOrdered, double ordered) {
        String result = PriceNumberHelper.subQty(totalCanOrdered, ordered);
        return CommonUtils.parseDoubleSafe(result) < 0 ? "0" : result;
    }

    /**
     * Sums quantity of the same item elsewhere in the order, in base units. When adding, all rows
     * with this item id count; when editing, a row is skipped only if both its item code and price
     * match the values this dialog started with, which treats that row as the one being edited.
     */
    private String getListAllQty() {
        if (list == null || list.isEmpty()) {
            return "0";
        }
        List<DetailBean> detailBeans = new ArrayList<>();
        if (insert) {
            //添加时候 商品ID 相等的加上
            for (DetailBean bean : list) {
                if (TextUtils.equals(bean.getItemId(), detailBean.getItemId())) {
                    detailBeans.add(bean);
                }
            }
        } else {
            //修改
            for (DetailBean bean : list) {
                if (TextUtils.equals(bean.getItemId(), detailBean.getItemId())) {
                    //1：商品ID相等
                    if (!TextUtils.equals(bean.getItemSubno(), originalItemCode) || PriceNumberHelper.getPrice2(bean.getActuralPrice()) != PriceNumberHelper.getPrice2(originalPrice)) {
                        //2：商品货号 、 价格 不一样
                        detailBeans.add(bean);
                    }
                }
            }
        }
        //累积
        double sum = 0;
        for (DetailBean bean : detailBeans) {
            // Multi-package rows are converted with their own unitFactor; other rows count their
            // quantity as is.
            if (DetailBeanHelper.isMultiplePackage(bean)) {
                sum += PriceNumberHelper.multiPackagingQty2(bean.getActuralQty(), bean.getUnitFactor());
            } else {
                sum += PriceNumberHelper.getQty2(bean.getActuralQty());
            }
        }
        return PriceNumberHelper.getQty(sum);
    }

    /**
     * Stores the typed quantity and updates the piece field as quantity ÷ psSpec. Over the limit,
     * a multi-package line falls back to its stored quantity and other lines to limit minus used,
     * e.g. 10 × 2 = 20 plus 5 exceeds 22, so qty becomes 17.
     */
    private void applyNumInput(String qty) {
        if (canOrderNumInit && !DcOrderQtyUtils.overInventory("SS", param.getProperty(), detailBean.isFresh())) {
            String qtyCheck = getListAllQty();
            if (PriceNumberHelper.sumQty2(PriceNumberHelper.mulQty(qty, detailBean.getUnitFactor()), qtyCheck) > canOrderNum) {
                showToast("超过最大的可订数量");
                qty = DetailBeanHelper.isMultiplePackage(detailBean) ? detailBean.getActuralQty() : subUsedQty(canOrderNum, PriceNumberHelper.getAmt2(qtyCheck));
                // The watcher is detached while the corrected value is written so the write does
                // not re-enter this method, then reattached.
                edNumWatcherUtil.removeTextWatcher();
                binding.edNum.setText(PriceNumberHelper.displayQty(qty));
                edNumWatcherUtil.setTextWatcher(binding.edNum, numberWatcher);
            }
        }
        detailBean.setActuralQty(qty);
        // The piece field has no watcher attached while quantity has focus, so this write does not
        // loop back into applyPieceInput.
        binding.edPiece.setText(PriceNumberHelper.displayQty(PriceNumberHelper.divQty(qty, detailBean.getPsSpec())));
    }

    //重新定价 更新 价格 等 信息
    private Observable<Price> rePrice(String itemCode, String itemId) {
        List<String> itemCodes = Collections.singletonList(itemCode);
        List<String> itemIds = Collections.singletonList(itemId);
        GetWholesalePriceReq req = new GetWholesalePriceReq(param.getClientInfo().getCustId(), param.getBranchNo(), itemCodes, itemIds, "SS");
        Observable observable = YunFanServiceKt.createYunFanService().getWholesalePriceInfo(req).compose(RxNetUtils.ioMainMap());
        //从返回列表中取出当前商品的价格
        return observable.map(data -> findWholesalePrice(itemCode, itemId, (List<WholesalePriceResponse>) data));
    }

    /**
     * Matches on both item code and item id; when no entry matches it throws, which reaches the
     * subscriber as an error instead of a price.
     */
    private static Price findWholesalePrice(String itemCode, String itemId, List<WholesalePriceResponse> data) throws Exception {
        for (WholesalePriceResponse detailBean : data) {
            if (TextUtils.equals(detailBean.getItemSubno(), itemCode) && TextUtils.equals(detailBean.getItemId(), itemId)) {
                Price price = new Price();
                price.setSalesPrice(detailBean.getSalesPrice());
                price.setRetailPrice(detailBean.getRetailPrice());
                price.setPurchasePrice(detailBean.getPurchasePrice());
                return price;
            }
        }
        throw new Exception("取价异常，请更新app版本！");
    }

    /**
     * Converts pieces to base units as psSpec × unitFactor × pieces, e.g. spec 6, factor 1, 3
     * pieces gives 18. Over the limit, a multi-package line restores its stored piece count and
     * stops; others shrink to limit minus used, e.g. limit 20 with 5 used gives 15, shown as 15 ÷
     * 6 = 2.5 pieces.
     */
    private void applyPieceInput(String piece) {
        String specBase = PriceNumberHelper.mulQty(detailBean.getPsSpec(), detailBean.getUnitFactor());
        String actualQty = PriceNumberHelper.mulQty(specBase, piece);
        if (canOrderNumInit && !DcOrderQtyUtils.overInventory("SS", param.getProperty(), detailBean.isFresh())) {
            String qtyCheck = getListAllQty();
            if (PriceNumberHelper.sumQty2(qtyCheck, actualQty) > canOrderNum) {
                showToast("超过最大的可订数量");
                if (DetailBeanHelper.isMultiplePackage(detailBean)) {
                    edPieceWatcherUtil.removeTextWatcher();
                    binding.edPiece.setText(detailBean.getPcs());
                    edPieceWatcherUtil.setTextWatcher(binding.edPiece, pieceWatcher);
                    return;
                }
                actualQty = subUsedQty(canOrderNum, PriceNumberHelper.getQty2(qtyCheck));
                edPieceWatcherUtil.removeTextWatcher();
                binding.edPiece.setText(PriceNumberHelper.displayQty(PriceNumberHelper.divQty(actualQty, specBase)));
                edPieceWatcherUtil.setTextWatcher(binding.edPiece, pieceWatcher);
            }
        }
        // The typed piece value is stored even when the field was corrected above.
        detailBean.setPcs(piece);
        // Quantity is base units ÷ unitFactor; it goes through isValidNumInput, so a value above
        // 99999 clears both fields instead of being written.
        String qtyValue = PriceNumberHelper.displayQty(PriceNumberHelper.divQty(actualQty, detailBean.getUnitFactor()));
        if (isValidNumInput(qtyValue)) {
            binding.edNum.setText(qtyValue);
        }
    }

    /**
     * Final values are read from the fields, not from the bean, so the visible text is what the
     * caller receives.
     */
    private void confirmAndDismiss() {
        detailBean.setActuralQty(PriceNumberHelper.getQty(binding.edNum.getText().toString().trim()));
        detailBean.setPcs(PriceNumberHelper.getQty(binding.edPiece.getText().toString().trim()));
        detailBean.setActuralPrice(binding.edPrice.getText().toString());
        detailBean.setMemo(binding.etMemo.getText().toString());
        detailBean.setDiscount(getDiscount());
        callBack.btnOk(detailBean);
        dismiss();
    }

    //包装规格 赋值，有 多包装采购商品
    private String queryPfFactor() {
        if (PriceNumberHelper.getQty2(detailBean.getPfFactor()) == 1) {
            Item item = ItemHelper.getItem(detailBean.getItemId());
            if (item != null) {
                detailBean.setPfFactor(item.getPfFactor());
            }
        }
        return detailBean.getPfFactor();
    }

    @Override
    public void onEnterPressed() {
        btnOk();
    }

    /**
     * Only YunFan mode returns a discount; null elsewhere. Without permission or a positive
     * original price it is fixed at "1.0".
     */
    private String getDiscount() {
        if (!ErpVersionType.isYunFan()) {
            return null;
        }
        if (!operGrant || CommonUtils.parseDoubleSafe(detailBean.getOriginalPrice()) <= 0) {
            return "1.0";
        }
        return PriceNumberHelper.getPrice(binding.edDiscount.getText().toString());
    }

    /**
     * Writes the discount implied by a price. YunFan divides by the original to 4 places, HALF_UP,
     * and drops trailing zeros: 8 of 10 gives "0.8", and a zero ratio gives "0". Other modes give
     * a percentage: 8 of 10 is 0.8 × 100 before CalcUtilKt.round4Zero formats it. With no positive
     * original price the neutral value "1.0" or "100" is shown.
     */
    private void updateDiscountValue(double price) {
        double original = PriceNumberHelper.getPrice2(detailBean.getOriginalPrice());
        if (original > 0) {
            String discount;
            if (ErpVersionType.isYunFan()) {
                BigDecimal ratio = new BigDecimal(Double.toString(price)).divide(new BigDecimal(Double.toString(original)), 4, RoundingMode.HALF_UP);
                discount = (ratio.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : ratio.stripTrailingZeros()).toPlainString();
            } else {
                discount = CalcUtilKt.round4Zero(CommonUtils.multiply2(CommonUtils.divideWithScale(price, original, 2), 100.0));
            }
            binding.edDiscount.setText(discount);
        } else if (ErpVersionType.isYunFan()) {
            binding.edDiscount.setText("1.0");
        } else {
            binding.edDiscount.setText("100");
        }
    }

    /**
     * Loads item stock for the current unit; in YunFan mode it also loads the DC stock that sets
     * canOrderNum. Both subscriptions go through addDispose and share the same error handling on
     * subscribe.
     */
    private void loadItemStockInfo() {
        Observable<ItemStockInfoBean> itemStockInfo = GlobeUtil.api.getItemStockInfo(itemStockInfoReq);
        ProgressSubscriber<ItemStockInfoBean> subscriber = new ProgressSubscriber<>(this::onItemStockLoaded);
        try {
            //订阅时加入 dispose 管理
            itemStockInfo.subscribe(new io.reactivex.internal.observers.DisposableLambdaObserver<>(subscriber, this::addDispose, io.reactivex.internal.functions.Functions.EMPTY_ACTION));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
        if (ErpVersionType.isYunFan()) {
            Observable<GetDcBranchItemQtyResp> dcBranchItemStockQty = DcOrderQtyUtils.getDcBranchItemStockQty("SS", null, param.getBranchNo(), detailBean);
            ProgressSubscriber<GetDcBranchItemQtyResp> dcSubscriber = new ProgressSubscriber<>(this::onDcStockLoaded);
            try {
                dcBranchItemStockQty.subscribe(new io.reactivex.internal.observers.DisposableLambdaObserver<>(dcSubscriber, this::addDispose, io.reactivex.internal.functions.Functions.EMPTY_ACTION));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(e);
                throw npe;
            }
        }
    }

    //售价低于进价时 确认是否继续
    private void showDialog() {
        PromptDialog promptDialog = new PromptDialog(context, "批发价已低于商品进价，是否继续?");
        promptDialog.setBtn("否", "是");
        promptDialog.setCallBack(new PromptDialog.CallBack() {
            @Override
            public void btnCancel() {
                callBack.btnCancel();
                dismiss();
            }

            @Override
            public void btnOk() {
                confirmAndDismiss();
            }
        });
        promptDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogSaleOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        initView();//初始化
        init();//开始 构造数据
        onClick();
        //0-否 1-是
        Operator operator = OperatorHelper.getOperator(io.reactivex.exceptions.UserSession.getOperId());
        if (operator != null) {
            mSalesPriceLowerRate = operator.getSalesPriceLowerRate();
            mSalesPriceLowerRateFlag = operator.getSalesPriceLowerRateFlag();
        }
    }

    private void onClick() {
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvOk.setOnClickListener(this::onOkClick);
        binding.ivV1.setOnClickListener(this::onMorePackageClick);
    }

    /**
     * Empty defaults so callers override only the events they handle.
     */
    public static class CallBack {
        public void btnOk(DetailBean bean) {
        }

        public void btnCancel() {
        }
    }
}
