/*
 * Edits one line of a delivery-out sheet in a dialog. Quantity, pieces, unit, price and remark are
 * changed on a clone of the line and handed back through CallBack.btnOk; the original bean is only
 * read. onCreate inflates the layout and then runs initView, init and onClick in that order. init
 * fills the views from the clone, installs the quantity watchers and requests stock at the
 * delivery center. Watchers on quantity, pieces and price are attached only while their own field
 * has focus, so when code writes one field from another, no chain of recalculation starts. With
 * original set, the previous and next buttons submit the current line and reload the same dialog
 * with a neighboring line supplied by ListCommunication.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garsavel.device.devices.sunmi.SunmiDevice;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.base.product.type.yunfan.YunFanFactory;
import com.garsavel.merchantassistant.bean.ItemStockInfoBean;
import com.garsavel.merchantassistant.databinding.DialogDeliveryNewOutOrderBinding;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.Item;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.db.bean.ItemUnitDao;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.db.helper.ItemHelper;
import com.garsavel.merchantassistant.event.BaseEvent;
import com.garsavel.merchantassistant.net.request.ItemStockInfoReq;
import com.garsavel.merchantassistant.net.response.DeliveryPrice;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper;
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper;
import com.garsavel.merchantassistant.ui.mvp.model.DeliveryPriceDataSource;
import com.garsavel.merchantassistant.ui.mvvm.goodsShelf.GoodsShelfManagerActivity;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.ui.view.NumTextWatcher;
import com.garsavel.merchantassistant.util.EditTextWatcherUtil;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;

import logging.AppLog;
import toast.ToastUtils2;
import app.config.CartPrefs;
import app.config.SettingsHolder;
import app.util.CommonUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * Registered on the default EventBus from onCreate until dismiss, so a posted BaseEvent refreshes
 * the stock figure while the dialog is open.
 */
public class DeliveryOutNewDialog extends BaseDialog {
    private final DBManager mDBManager = GlobeUtil.dbManager;
    /**
     * Holds the piece watcher, which is attached in onPieceFocusChanged only while the piece field
     * has focus.
     */
    private final EditTextWatcherUtil edPieceWatcherUtil = EditTextWatcherUtil.newInstance();
    /**
     * Holds the price watcher, which is attached in onPriceFocusChanged only while the price field
     * has focus, and is also removed by init before it writes a price.
     */
    private final EditTextWatcherUtil edPriceWatcherUtil = EditTextWatcherUtil.newInstance();
    private final DeliverySheetTypeHelper deliverySheetTypeHelper = DeliverySheetTypeHelper.getInstance(context);
    /**
     * Sheet header; only its branch id and name are read, when opening the shelf manager.
     */
    private final MasterBean mMasterBean;
    /**
     * 修改前原本DetailBean
     */
    private DetailBean mDetailBean;
    /**
     * clone后的 DetailBean
     */
    private DetailBean mDetailBeanCloned;
    /**
     * Must be set before the user can confirm or cancel, because btnOk, onPreClick and
     * onCancelClick call it directly.
     */
    private CallBack callBack;
    /**
     * 配送类型
     */
    private final String sheetType;
    /**
     * Created in onCreate; every view method below runs after that point.
     */
    private DialogDeliveryNewOutOrderBinding binding;
    /**
     * Used as the branch for the stock request and passed to every delivery price lookup.
     */
    private final String deliveryCenterBranchId;
    private final String shopBranchId;
    private final String shopPriceClass;
    /**
     * When true, getAllQty adds up matching lines from list; when false, the sheet quantity used
     * for price tiers is always zero.
     */
    private final boolean insert;
    private final List<DetailBean> list;
    /**
     * Chooses between navigation mode, with previous/next buttons and the original quantity
     * column, and single-line mode, where the previous button reads 取消 and acts as cancel.
     */
    private final boolean original;
    private final ListCommunication mListCommunication;
    /**
     * Units of the item from the local database, loaded in init; more than one unit turns the unit
     * field into a picker.
     */
    private List<ItemUnit> itemUnits;
    private final boolean operGrant;
    /**
     * Stock as received from the last stock response; it is divided by the clone's unit factor
     * each time it is displayed.
     */
    private double stockQty;


    /**
     * Only stores arguments and clones the line; views exist only after onCreate. If cloning
     * throws, the clone is null and initView and init return early.
     */
    public DeliveryOutNewDialog(Context context, String sheetType, MasterBean masterBean, DetailBean detailBean,
                                boolean operGrant, String deliveryCenterBranchId, String shopBranchId,
                                String shopPriceClass, boolean original, List<DetailBean> list,
                                boolean insert, ListCommunication listCommunication) {
        super(context, R.style.myDialog);
        this.sheetType = sheetType;
        this.mMasterBean = masterBean;
        getDetailCloned(detailBean);
        this.operGrant = operGrant;
        this.deliveryCenterBranchId = deliveryCenterBranchId;
        this.shopBranchId = shopBranchId;
        this.shopPriceClass = shopPriceClass;
        this.original = original;
        this.list = list;
        this.insert = insert;
        this.mListCommunication = listCommunication;
    }



    /**
     * Runs once per dialog, not again when navigating to another line, so these settings apply to
     * every line shown.
     */
    private void initView() {
        if (mDetailBeanCloned == null) {
            return;
        }
        // The label follows operGrant, and the same flag is passed as the price field's grant
        // below.
        binding.tvPrice.setVisibility(priceVisible() ? View.VISIBLE : View.GONE);
        if (ErpVersionType.isYunJing()) {
            binding.tv7.setVisibility(View.GONE);
            binding.tvShelf.setVisibility(View.GONE);
        }
        if (!ErpVersionType.isYuShangOrZhiYing() && !ErpVersionType.isWaXiao()) {
            binding.tvRemark.setVisibility(View.GONE);
            binding.tv8.setVisibility(View.GONE);
        }
        // The label reads 要货数量 for DS sheets and 收货数量 otherwise, matching the value init picks for
        // tvOriginalNum.
        if (original) {
            binding.tvOriginal.setVisibility(View.VISIBLE);
            binding.tvOriginalNum.setVisibility(View.VISIBLE);
            if ("DS".equals(sheetType)) {
                binding.tvOriginal.setText("要货数量");
            } else {
                binding.tvOriginal.setText("收货数量");
            }
        }
        binding.edPrice.setOrderKind(OrderKind.PEISONGCHUKU);
        binding.edPrice.setPriceGrant(priceVisible());
        binding.edPrice.setGivingIv(binding.ivGiving);
        // Done on the price keyboard confirms like the OK button; the action is consumed even when
        // validation fails, and the dialog then stays open.
        binding.edPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (btnOk()) {
                        dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Fills every field from the current clone; it is rerun for each line reached with previous or
     * next, so it must leave the watchers and listeners matching the new clone.
     */
    private void init() {
        if (mDetailBeanCloned == null) {
            return;
        }
        // A blank fresh flag is filled from the local item record, because pieceInput branches on
        // it.
        if (CommonUtils.isNullOrBlank(mDetailBeanCloned.getFreshFlag())) {
            mDetailBeanCloned.setFreshFlag(ItemHelper.getFreshFlag(mDetailBeanCloned.getItemId()));
        }
        // In single-line mode the previous button is relabeled 取消 so onPreClick treats it as
        // cancel, and the close and next controls are hidden.
        if (!original) {
            binding.tvPre.setText("取消");
            binding.ivClose.setVisibility(View.GONE);
            binding.tvNext.setVisibility(View.GONE);
        } else {
            if (mListCommunication != null) {
                // Neighbors are looked up by the original bean, which identifies the line in the
                // list; a missing neighbor disables and dims its button to 0.3 alpha.
                boolean pre = mListCommunication.pre(mDetailBean) != null;
                boolean next = mListCommunication.next(mDetailBean) != null;
                binding.tvPre.setEnabled(pre);
                binding.tvPre.setAlpha(pre ? 1.0f : 0.3f);
                binding.tvNext.setEnabled(next);
                binding.tvNext.setAlpha(next ? 1.0f : 0.3f);
            }
        }
        binding.tvName.setText(mDetailBeanCloned.getItemName());
        binding.tvId.setText(mDetailBeanCloned.getItemSubno());
        binding.edPiece.setText(PriceNumberHelper.displayQty(mDetailBeanCloned.getPcs()));
        setPsSpecText(mDetailBeanCloned.getPsSpec());
        binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(mDetailBeanCloned));
        binding.tvUnit.setText(mDetailBeanCloned.getUnitNo());
        binding.tvRemark.setText(mDetailBeanCloned.getMemo());
        // The price watcher is detached before the write, so setting the text neither marks the
        // line as manually priced nor rewrites the clone's price. The next call restores the
        // watcher if the field already has focus, since no focus change will fire for it.
        edPriceWatcherUtil.removeTextWatcher();
        binding.edPrice.setText(PriceNumberHelper.displayPrice(mDetailBeanCloned.getActuralPrice()));
        onPriceFocusChanged(binding.edPrice, binding.edPrice.hasFocus());
        AdapterHelpers.showRetailPrice(mDetailBeanCloned, binding.tvSalePrice);
        binding.tvOriginalPrice.setText(PriceNumberHelper.displayPrice(mDetailBeanCloned.getOriginalPrice()));
        // DS sheets show the old piece count as the original figure; other sheet types show the
        // original quantity.
        if ("DS".equals(sheetType)) {
            binding.tvOriginalNum.setText(PriceNumberHelper.displayQty(mDetailBeanCloned.getOldPcs()));
        } else {
            binding.tvOriginalNum.setText(PriceNumberHelper.displayQty(mDetailBeanCloned.getOriginalQty()));
        }
        setNumListener();
        itemUnits = mDBManager.getSession().getItemUnitDao().queryBuilder()
                .where(ItemUnitDao.Properties.ItemId.eq(mDetailBeanCloned.getItemId()))
                .list();
        // With more than one unit, the unit field gets a drop-down arrow and loses focusability,
        // so a tap reaches the click listener that opens the picker. Its edit-style background
        // depends on screenOrientation. With one unit or none, the arrow is removed.
        if (itemUnits != null && itemUnits.size() > 1) {
            Drawable drawable = ResourceUtilsKt.getKMDrawable(R.mipmap.down_jiantou);
            Drawable background;
            if (CartPrefs.screenOrientation) {
                background = ResourceUtilsKt.getKMDrawable(R.drawable.shape_edit_bg2_radius8);
            } else {
                background = ResourceUtilsKt.getKMDrawable(R.drawable.shape_edit_bg2);
            }
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.tvUnit.setCompoundDrawables(null, null, drawable, null);
                binding.tvUnit.setFocusable(false);
            }
            if (background != null) {
                background.setBounds(0, 0, background.getMinimumWidth(), background.getMinimumHeight());
                binding.tvUnit.setBackground(background);
            }
        } else {
            binding.tvUnit.setCompoundDrawables(null, null, null, null);
        }
        // Requested last, after the clone for this line is in place, because handleStockInfo
        // divides by the clone's unit factor.
        getItemStockInfo();
    }

    /**
     * Called after every change to psSpec. Under YunFan it also relabels the field; the value is
     * always shown as a quantity.
     */
    private void setPsSpecText(double psSpec) {
        if (ErpVersionType.isYunFan()){
            binding.psSpec.setText("配送规格");
        }
        binding.tvPsSpec.setText(PriceNumberHelper.displayQty(psSpec));
    }

    /**
     * Asks for the item's stock at the delivery center branch. The subscription is tracked through
     * addDispose, and the result is handled on the main thread.
     */
    private void getItemStockInfo() {
        ItemStockInfoReq itemStockInfoReq = new ItemStockInfoReq();
        itemStockInfoReq.setBranchId(deliveryCenterBranchId);
        itemStockInfoReq.setItemId(mDetailBeanCloned.getItemId());
        Observable<ItemStockInfoBean> itemStockInfo = GlobeUtil.api.getItemStockInfo(itemStockInfoReq);
        itemStockInfo.doOnSubscribe(this::addDispose)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ItemStockInfoBean>(new AbstractOnNextListener<ItemStockInfoBean>() {
                    @Override
                    public void onNext(ItemStockInfoBean itemStockInfoBean) {
                        handleStockInfo(itemStockInfoBean);
                    }
                }));
    }

    /**
     * Shows the shelf number trimmed, or empty when it is null. The shelf click is enabled only
     * once a response has arrived. Stock is divided by the unit factor at scale 4; for example,
     * 120 with factor 12 shows 10.
     */
    private void handleStockInfo(ItemStockInfoBean itemStockInfoBean) {
        stockQty = itemStockInfoBean.getStockQty();
        binding.tvShelf.setText(itemStockInfoBean.getShelfNo() == null ? "" : itemStockInfoBean.getShelfNo().trim());
        binding.tvShelf.setOnClickListener(this::onShelfClick);
        binding.tvStockQty.setText(CommonUtils.formatFourDecimals(CommonUtils.divideWithScale(stockQty, mDetailBeanCloned.getUnitFactor(), 4)));
    }

    /**
     * 跳转到货架管理
     *
     * @param view view
     */
    private void onShelfClick(View view) {
        // Uses the original line's item together with the header's branch, not the clone.
        GoodsShelfManagerActivity.startShelfManager(context, mDetailBean.getItemId(),
                mDetailBean.getItemName(),
                mMasterBean.getBranchId(), mMasterBean.getBranchName());
    }

    private void setNumListener() {
        // The locker and watchers are local to each init() call. Moving to another line detaches
        // the previous line's watchers through its focus listener, then replaces that listener.
        final EditTextWatcherUtil edNumUnitChangeLocker = EditTextWatcherUtil.newInstance();
        // Bound to the current clone, so each line needs a fresh watcher.
        NumTextWatcher numTextWatcher = new NumTextWatcher(mDetailBeanCloned, binding.edNum);
        KmTextWatcher quantityInputSyncListener = new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String num = s.toString().trim();
                numInput(num);
            }
        };
        // The initial quantity is written while no watcher is attached, so opening the dialog or
        // moving to another line does not trigger a price lookup. selectAll lets the first
        // keystroke replace the value.
        View.OnFocusChangeListener previousNumFocusListener = binding.edNum.getOnFocusChangeListener();
        if (previousNumFocusListener != null) {
            previousNumFocusListener.onFocusChange(binding.edNum, false);
        }
        binding.edNum.setText(PriceNumberHelper.displayQty(mDetailBeanCloned.getActuralQty()));
        binding.edNum.selectAll();
        binding.edNum.setOnFocusChangeListener((v, hasFocus) -> onNumFocusChanged(numTextWatcher, edNumUnitChangeLocker, quantityInputSyncListener, v, hasFocus));
        // The focus listener fires only on a change, so when the field already has focus the
        // watchers are attached here directly.
        if (binding.edNum.hasFocus()) {
            onNumFocusChanged(numTextWatcher, edNumUnitChangeLocker, quantityInputSyncListener, binding.edNum, true);
        }
        showKeyboardAfter400MillSeconds(binding.edNum);
    }


    /**
     * Pieces are quantity divided by spec; for example, 36 with spec 12 gives 3.
     */
    private String getPSNum() {
        String num = AdapterHelpers.getTrimmedText(binding.edNum);
        return PriceNumberHelper.divQty(num, mDetailBeanCloned.getPsSpec());
    }

    /**
     * Runs on each keystroke while the quantity field has focus. The price and piece writes below
     * do not re-enter the price watcher or pieceInput, because those watchers exist only while
     * their own field has focus.
     */
    private void numInput(String num) {
        //num为叫货数量
        Pair<Double, String> result = getDeliveryPrice(num);
        // A price of zero or below leaves the current price, flag and noRePrice unchanged.
        if (result.first > 0) {
            binding.edPrice.setText(PriceNumberHelper.displayPrice(result.first));
            mDetailBeanCloned.setNoRePrice(false);
            mDetailBeanCloned.setDeliveryPriceFlag(result.second);
        }
        // Pieces are recomputed only for a positive spec, which avoids dividing by zero.
        if (mDetailBeanCloned.getPsSpec() > 0) {
            binding.edPiece.setText(PriceNumberHelper.displayQty(getPSNum()));
        }
    }

    /**
     * Runs on each keystroke while the piece field has focus.
     */
    private void pieceInput(String s) {
        //生鲜商品且设置为"1"时，只重新计算配送规格
        if (deliverySheetTypeHelper.isFresh(mDetailBeanCloned.getFreshFlag())) {
            // For a fresh item with setting 1, the quantity stays as typed and only the spec is
            // refigured from spec, unit factor, quantity and pieces; no price lookup happens.
            if ("1".equals(SettingsHolder.settings.getDeliveryNoChangeQty())) {
                mDetailBeanCloned.setPsSpec(deliverySheetTypeHelper.figurePsSpec(mDetailBeanCloned.getPsSpec(),
                        mDetailBeanCloned.getUnitFactor(), AdapterHelpers.getQtyText(binding.edNum),
                        AdapterHelpers.getQtyText(binding.edPiece)));
                setPsSpecText(mDetailBeanCloned.getPsSpec());
                return;
            }
        }
        // Otherwise quantity = pieces × spec; for example, 3 pieces with spec 12 gives 36. The
        // quantity watchers are detached at this point, so the price lookup is done here instead
        // of through numInput.
        binding.edNum.setText(PriceNumberHelper.displayQty(PriceNumberHelper.mulQty(PriceNumberHelper.getQty(s), mDetailBeanCloned.getPsSpec())));
        //件数改变时，重新计算价格
        Pair<Double, String> result = getDeliveryPrice(AdapterHelpers.getTrimmedText(binding.edNum));
        if (result.first > 0) {
            binding.edPrice.setText(PriceNumberHelper.displayPrice(result.first));
            mDetailBeanCloned.setDeliveryPriceFlag(result.second);
            mDetailBeanCloned.setNoRePrice(false);
        }
    }

    /**
     * @param unitSubno 输入的数量
     * @return first-->配送单价，大于0时作为新单价
     * second-->配送单价的标签
     */
    private Pair<Double, String> getDeliveryPrice(String unitSubno) {
        //单据中同一商品同一规格的数量
        double qtyInSheet = getAllQty(mDetailBeanCloned.getItemId(), mDetailBeanCloned.getItemSubno(), mDetailBeanCloned.getUnitNo());
        // Price tiers use the total quantity; for example, typing 6 while inserted lines already
        // hold 4 of the same item, subno and unit gives 10.
        double allQty = FilterBean.stringToDouble(unitSubno) + qtyInSheet;
        // Under YunFan the price and its flag come from YunFanFactory using the clone's stored
        // data.
        if (ErpVersionType.isYunFan()) {
            Pair<String, String> pair = YunFanFactory.getDeliveryPrice(mDetailBeanCloned, CommonUtils.doubleToString(allQty));
            return new Pair<>(CommonUtils.parseDoubleSafe(pair.first), pair.second);
        }
        // Other versions use the helper's lookup and return an empty flag.
        double priceTemp = deliverySheetTypeHelper.getDeliveryPrice(mDetailBeanCloned.getItemId(),
                mDetailBeanCloned.getItemSubno(), mDetailBeanCloned.getUnitNo(),
                mDetailBeanCloned.getUnitFactor(), allQty, deliveryCenterBranchId, shopBranchId,
                shopPriceClass);
        return new Pair<>(priceTemp, "");
    }

    /**
     * Does nothing unless the item has more than one unit.
     */
    private void showMorePackageDialog() {
        if (itemUnits != null && itemUnits.size() > 1) {
            MorePackagDialog morePackagDialog = new MorePackagDialog(context, itemUnits, mDetailBeanCloned);
            morePackagDialog.setCallBack(unitBean -> {
                // Under YunFan the price for the chosen unit is fetched before updateDetail runs,
                // so the clone already holds it when updateDetail writes the field. Other versions
                // go straight to updateDetail, which does its own lookup.
                if (ErpVersionType.isYunFan()) {
                    getYunDeliveryPrice(unitBean.getItemSubno(), unitBean.getItemId())
                            .doOnSubscribe(disposable -> addDispose(disposable))
                            .subscribe(new ProgressSubscriber<>(
                            new AbstractOnNextListener<DeliveryPrice>() {
                                @Override
                                public void onNext(DeliveryPrice deliveryPrice) {
                                    double price = CommonUtils.parseDoubleSafe(deliveryPrice.getDeliveryPrice());
                                    mDetailBeanCloned.setNoRePrice(false);
                                    mDetailBeanCloned.setActuralPrice(PriceNumberHelper.getPrice(price));
                                    mDetailBeanCloned.setYunfanDeliveryPrice(deliveryPrice.getDeliveryPrice());
                                    mDetailBeanCloned.setDeliveryNormalFlag(deliveryPrice.getDeliveryPriceFlag());
                                    // When a promotion is present, the fetched price is replaced
                                    // by one figured for the field quantity plus the sheet
                                    // quantity of the chosen unit.
                                    if (deliveryPrice.getDeliveryPromotePriceVo() != null) {
                                        mDetailBeanCloned.setDeliverySpecialOffer(deliveryPrice.getDeliveryPromotePriceVo().getDeliverySpecialOffer());
                                        mDetailBeanCloned.setMinDeliveryQty(deliveryPrice.getDeliveryPromotePriceVo().getMinDeliveryQty());
                                        //有促销价时按总数量重新计算配送价
                                        double allQty = PriceNumberHelper.sumQty2(AdapterHelpers.getTrimmedText(binding.edNum), getAllQty(unitBean.getItemId(), unitBean.getItemSubno(), unitBean.getUnitNo()));
                                        Pair<String, String> pair = YunFanFactory.getDeliveryPrice(mDetailBeanCloned, PriceNumberHelper.getQty(allQty));
                                        mDetailBeanCloned.setActuralPrice(pair.first);
                                        mDetailBeanCloned.setDeliveryPriceFlag(pair.second);
                                    }
                                    mDetailBeanCloned.setSubAmt(PriceNumberHelper.amt(mDetailBeanCloned.getActuralPrice(), mDetailBeanCloned.getActuralQty()));
                                    updateDetail(unitBean);
                                }
                            }));
                } else {
                    updateDetail(unitBean);
                }
            });
            morePackagDialog.show();
        }
    }

    /**
     * Applies a chosen unit. Unit number, subno and factor are set first because the stock
     * display, spec, sheet quantity and price lookups below all read them from the clone.
     */
    private void updateDetail(ItemUnit unitBean) {
        mDetailBeanCloned.setUnitNo(unitBean.getUnitNo());
        mDetailBeanCloned.setItemSubno(unitBean.getItemSubno());
        mDetailBeanCloned.setUnitFactor(unitBean.getUnitFactor());
        //更换单位之后,库存数也要变
        binding.tvStockQty.setText(CommonUtils.formatFourDecimals(CommonUtils.divideWithScale(stockQty, mDetailBeanCloned.getUnitFactor(), 4)));
        //多包装单位的配送规格默认为1
        if (DetailBeanHelper.isMultiplePackage(mDetailBeanCloned.getUnitFactor())) {
            mDetailBeanCloned.setPsSpec(1);
        } else {
            Item item = ItemHelper.getItem(mDetailBeanCloned.getItemId());
            if (item != null) {
                mDetailBeanCloned.setPsSpec(item.getPsSpec());
            }
        }
        //按配送规格重新计算件数
        if (mDetailBeanCloned.getPsSpec() > 0) {
            // For example, quantity 36 with the new spec 12 gives 3 pieces; this is skipped when
            // the spec is zero or below.
            binding.edPiece.setText(PriceNumberHelper.displayQty(PriceNumberHelper.divQty(AdapterHelpers.getQtyText(binding.edNum), mDetailBeanCloned.getPsSpec())));
        }
        setPsSpecText(mDetailBeanCloned.getPsSpec());
        binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(mDetailBeanCloned, unitBean));
        if (CommonUtils.isNotBlank(unitBean.getItemName())) {
            binding.tvName.setText(unitBean.getItemName());
        }
        binding.tvId.setText(unitBean.getItemSubno());
        binding.tvUnit.setText(unitBean.getUnitNo());//单位EditText设置
        // Field quantity plus the sheet quantity of the new unit forms the tier quantity, as in
        // getDeliveryPrice.
        double unitNo = FilterBean.stringToDouble(binding.edNum.getText().toString().trim());
        double qtyInSheet = getAllQty(mDetailBeanCloned.getItemId(), mDetailBeanCloned.getItemSubno(), mDetailBeanCloned.getUnitNo());
        double allQty = unitNo + qtyInSheet;
        if (!ErpVersionType.isYunFan()) {
            //如果是云帆用云帆的逻辑，如果不是用原生的逻辑
            double deliveryPrice = deliverySheetTypeHelper.getDeliveryPrice(mDetailBeanCloned.getItemId(), mDetailBeanCloned.getItemSubno(), mDetailBeanCloned.getUnitNo(),
                    mDetailBeanCloned.getUnitFactor(), allQty, deliveryCenterBranchId, shopBranchId, shopPriceClass);
            // A non-positive result keeps the previous price text.
            if (deliveryPrice > 0) {
                binding.edPrice.setText(PriceNumberHelper.displayPrice(deliveryPrice));
            }
        } else {
            //云帆走这个逻辑
            binding.edPrice.clearFocus();//先清除焦点，移除价格输入监听
            binding.edPrice.setText(PriceNumberHelper.displayPrice(mDetailBeanCloned.getActuralPrice()));
        }
        //获取零售价并设置
        Price price = ProductFactory.instance(context).createBasePriceGet().getBasePrice(mDetailBeanCloned.getItemId(), mDetailBeanCloned.getItemSubno(), mDetailBeanCloned.getUnitNo(), shopBranchId);
        if (price != null) {
            mDetailBeanCloned.setRetailPrice(price.getRetailPrice());
            binding.tvSalePrice.setText(PriceNumberHelper.displayPrice(price.getRetailPrice()));
        }
    }

    /**
     * mDetailBean is assigned before cloning, so it points at the requested line even if clone
     * throws. The failure is shown, logged, and leaves the clone null.
     */
    private void getDetailCloned(DetailBean detailBean) {
        try {
            mDetailBean = detailBean;
            mDetailBeanCloned = detailBean.clone();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.show(e.getMessage());
            AppLog.e(e.getMessage());
            mDetailBeanCloned = null;
        }
    }

    /**
     * Sums parsed actual quantities of list lines matching item id, subno and unit all at once.
     * The result is zero when insert is false, list is null or nothing matches.
     */
    private double getAllQty(String itemId, String itemSubno, String unitNo) {
        double qtyInSheet = 0.0;
        if (insert && list != null) {
            for (DetailBean detailBean : list) {
                if (TextUtils.equals(itemId, detailBean.getItemId()) && TextUtils.equals(itemSubno, detailBean.getItemSubno()) && TextUtils.equals(unitNo, detailBean.getUnitNo())) {
                    qtyInSheet += FilterBean.stringToDouble(detailBean.getActuralQty());
                }
            }
        }
        return qtyInSheet;
    }

    /**
     * btnOk receives the untouched original bean plus the edited values, mostly as text; btnCancel
     * is called only on an explicit cancel.
     */
    public interface CallBack {
        void btnOk(DetailBean detailBean, String itemSubno, String name, String unitNo,
                   double unitFactor, double psSpec, String num, String pieceNum, String price, String expectedPrice,
                   String yunDeliveryPrice, String deliverySpecialOffer, String minDeliveryQty, boolean noRePrice, String deliveryPriceFlag, String memo);

        void btnCancel();
    }

    /**
     * Always requests with sheet type DS, passing the shop branch and then the delivery center.
     */
    private Observable<DeliveryPrice> getYunDeliveryPrice(String itemSubno, String itemId) {
        return DeliveryPriceDataSource.getYunFanDeliveryPrice("DS",
                shopBranchId, deliveryCenterBranchId, itemSubno, itemId);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The operGrant flag controls both whether the price label shows and the price field's grant.
     */
    private boolean priceVisible() {
        return operGrant;
    }

    /**
     * True only when the screenOrientation preference is set; putTop below follows the same rule.
     */
    @Override
    public boolean listenerKeyboard() {
        if (CartPrefs.screenOrientation) {
            return true;
        }
        return false;
    }

    /**
     * Unregisters after dismissing, so later events no longer trigger stock requests for this
     * dialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean putTop() {
        if (CartPrefs.screenOrientation) {
            return true;
        }
        return false;
    }

    /**
     * binding must exist before initView and init. onClick installs the price and piece focus
     * listeners only after init, which is why init calls onPriceFocusChanged itself.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogDeliveryNewOutOrderBinding.inflate(getLayoutInflater());
        if (!ErpVersionType.isYuShangOrZhiYing() && !ErpVersionType.isWaXiao()) {
            binding.tvRemark.setVisibility(View.GONE);
            binding.tv8.setVisibility(View.GONE);
        }
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        initView();
        init();
        onClick();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onEnterPressed() {
        // Enter is ignored when the device check returns true; otherwise it confirms like the OK
        // button.
        if (SunmiDevice.isSunmiDevice()) {
            return;
        }
        if (btnOk()) {
            dismiss();
        }
    }

    /**
     * Returns false without calling the callback when quantity or pieces are zero or below; when
     * ErpVersionType.isYuYun() is true, both checks are skipped.
     */
    private boolean btnOk() {
        //数量和件数必须大于0
        if (!ErpVersionType.isYuYun()) {
            if (FilterBean.stringToDouble(binding.edNum.getText().toString().trim()) <= 0) {
                showToast("数量必须大于0");
                return false;
            }
            if (FilterBean.stringToDouble(binding.edPiece.getText().toString().trim()) <= 0) {
                showToast("件数必须大于0");
                return false;
            }
        }
        // Only logs; a mismatch between quantity and pieces does not block confirmation.
        logError();
        // Name and unit come from the views, quantity, pieces, price and remark from the fields,
        // and the remaining values from the clone.
        callBack.btnOk(mDetailBean, mDetailBeanCloned.getItemSubno(), binding.tvName.getText().toString().trim(),
                binding.tvUnit.getText().toString(), mDetailBeanCloned.getUnitFactor(), mDetailBeanCloned.getPsSpec(),
                AdapterHelpers.getQtyText(binding.edNum), AdapterHelpers.getQtyText(binding.edPiece), PriceNumberHelper.getPrice(binding.edPrice.getText().toString().trim()),
                mDetailBeanCloned.getRetailPrice(), mDetailBeanCloned.getYunfanDeliveryPrice(), mDetailBeanCloned.getDeliverySpecialOffer(), mDetailBeanCloned.getMinDeliveryQty(),
                mDetailBeanCloned.isNoRePrice(), mDetailBeanCloned.getDeliveryPriceFlag(), AdapterHelpers.getTrimmedText(binding.tvRemark));
        return true;
    }

    /**
     * For example, quantity 36 with 3 pieces and spec 12 matches and nothing is logged; quantity
     * 35 would be logged.
     */
    private void logError() {
        double actualQty = CommonUtils.parseDoubleSafe(PriceNumberHelper.getQty(binding.edNum.getText().toString().trim()));
        double psc = CommonUtils.parseDoubleSafe(PriceNumberHelper.getQty(binding.edPiece.getText().toString().trim()));
        if (actualQty != CommonUtils.multiply2(psc, mDetailBeanCloned.getPsSpec())) {
            AppLog.e("DeliveryOutDialog-->btnOk()-->配送出库actualQty与psc不相等，actualQty="
                    + actualQty + "|psc=" + psc + "|psSpec=" + mDetailBeanCloned.getPsSpec());
        }
    }

    private void onClick() {
        // The quantity field is absent here because setNumListener installs its focus listener for
        // each line.
        binding.tvUnit.setOnClickListener(v -> showMorePackageDialog());
        binding.ivClose.setOnClickListener(this::onCancelClick);
        binding.tvPre.setOnClickListener(this::onPreClick);
        binding.tvNext.setOnClickListener(this::onNextClick);
        binding.tvOk.setOnClickListener(this::onOkClick);
        binding.edPrice.setOnFocusChangeListener(this::onPriceFocusChanged);
        binding.edPiece.setOnFocusChangeListener(this::onPieceFocusChanged);
    }

    private void onOkClick(View view) {
        if (btnOk()) {
            dismiss();
        }
    }

    /**
     * 上一个，或者取消
     */
    private void onPreClick(View view) {
        // In single-line mode init set this text, so the button cancels instead of navigating.
        if (TextUtils.equals("取消", binding.tvPre.getText().toString())) {
            callBack.btnCancel();
            dismiss();
            return;
        }
        if (mListCommunication != null) {
            DetailBean detailPre = mListCommunication.pre(mDetailBean);
            if (detailPre != null) {
                // The current line is submitted first; if validation fails, the dialog stays on
                // it. On success, init refills the same dialog with the neighbor, without
                // rerunning initView.
                if (btnOk()) {
                    getDetailCloned(detailPre);
                    init();
                    mListCommunication.scrollTo(detailPre);
                }
            }
        }
    }

    private void onNextClick(View view) {
        if (mListCommunication != null) {
            DetailBean detailPre = mListCommunication.next(mDetailBean);
            if (detailPre != null) {
                // Same flow as onPreClick: submit, then reload with the next line and scroll the
                // list to it.
                if (btnOk()) {
                    getDetailCloned(detailPre);
                    init();
                    mListCommunication.scrollTo(detailPre);
                }
            }
        }
    }

    private void onCancelClick(View view) {
        // Reports the cancel to the caller before closing; the clone's edits are dropped.
        callBack.btnCancel();
        dismiss();
    }

    /**
     * Only typing by the user reaches the watcher: it marks the line as manually priced, copies
     * the text into the clone and resets the flag to the original line's normal flag. Writes made
     * by code happen while another field has focus or after the watcher was removed, so noRePrice
     * stays as they set it.
     */
    private void onPriceFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            edPriceWatcherUtil.setTextWatcher(binding.edPrice, new KmTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mDetailBeanCloned.setNoRePrice(true);
                    //只要价格改变,就改变实际价格
                    mDetailBeanCloned.setActuralPrice(s.toString());
                    mDetailBeanCloned.setDeliveryPriceFlag(mDetailBean.getDeliveryNormalFlag());
                }
            });
        } else {
            edPriceWatcherUtil.removeTextWatcher();
        }
    }

    /**
     * The piece watcher exists only while the field has focus, so writes to pieces from numInput
     * or updateDetail never call pieceInput.
     */
    private void onPieceFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            edPieceWatcherUtil.setTextWatcher(binding.edPiece, new KmTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String pieceNumStr = s.toString().trim();
                    pieceInput(pieceNumStr);
                }
            });
        } else {
            edPieceWatcherUtil.removeTextWatcher();
        }
    }

    /**
     * Both quantity watchers are added and removed together; setNumListener relies on the removal
     * branch to detach an old line's watchers before replacing the listener.
     */
    private void onNumFocusChanged(NumTextWatcher mNumTextWatcher, EditTextWatcherUtil edNumUnitWatcherUtil, KmTextWatcher quantityInputSyncListener, View v, boolean hasFocus) {
        if (hasFocus) {
            binding.edNum.addTextChangedListener(mNumTextWatcher);
            edNumUnitWatcherUtil.setTextWatcher(binding.edNum, quantityInputSyncListener);
        } else {
            binding.edNum.removeTextChangedListener(mNumTextWatcher);
            edNumUnitWatcherUtil.removeTextWatcher();
        }
    }

    @Subscribe
    public void onDialogEvent(BaseEvent baseEvent) {
        getItemStockInfo();
    }
}
