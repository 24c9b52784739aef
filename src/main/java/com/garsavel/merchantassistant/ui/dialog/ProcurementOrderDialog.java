/*
 * Edits one purchase-order line (quantity, piece count, price, memo and unit) in a dialog that
 * works on a copy of the given DetailBean. onCreate fills the views from the copy, keeps the
 * quantity and piece fields converted into each other through text watchers tied to focus, and
 * loads stock and recent sales from the server. Picking another unit fetches a price for it, from
 * the YunFan service or locally, and rewrites the copy. Confirming writes the typed values into
 * the copy and passes it to the callback, asking first when the price is above the stored purchase
 * price; setCallBack must be called before then.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.bean.ItemStockInfoBean;
import com.garsavel.merchantassistant.databinding.DialogProcurementOrderBinding;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.Item;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.db.bean.ItemUnitDao;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.db.helper.ItemHelper;
import com.garsavel.merchantassistant.net.CommonApi;
import com.garsavel.merchantassistant.net.request.GetPurchasePriceReq;
import com.garsavel.merchantassistant.net.request.ItemStockInfoReq;
import com.garsavel.merchantassistant.net.request.PurchasePriceResp;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.service.YunFanServiceKt;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.EditTextWatcherUtil;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;

import com.blankj.utilcode.util.CollectionUtils;
import app.config.CartPrefs;
import io.reactivex.Observable;
import kotlin.Unit;
import helper.ToStringBuilderHelper;
import app.util.CommonUtils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Every edit goes to the copy held here; the caller's bean is left untouched and only sees changes
 * through CallBack.btnOk.
 */
public class ProcurementOrderDialog extends BaseDialog {
    private DialogProcurementOrderBinding binding;
    private final DBManager mDBManager = GlobeUtil.dbManager;
    /**
     * Built by clonedDetailBean in the constructor, so cancelling the dialog discards all edits.
     */
    private final DetailBean detailBean;
    private final boolean operGrant;
    private final String branchId;
    private final String supNo;
    /**
     * Stored purchase price used as the limit by the price watcher and by btnOk; set in init and
     * replaced by updateUnitDetail when the unit changes.
     */
    private String purchasePrice;
    /**
     * Filled by init from the local unit table; MorePackage reads it, so init must run before the
     * unit picker is used.
     */
    private List<ItemUnit> itemUnits;
    private final OrderKind orderKind;
    /**
     * The quantity and piece fields each get their own watcher util, attached only while that
     * field has focus, so text one field writes into the other does not convert back again.
     */
    private final EditTextWatcherUtil edNumWatcherUtil = EditTextWatcherUtil.newInstance();
    private final EditTextWatcherUtil edPieceWatcherUtil = EditTextWatcherUtil.newInstance();
    /**
     * Stock and sales are held in base units and divided by the current unit factor only when
     * shown.
     */
    private double stockQty;
    private double fewDaysSellQty;
    private CallBack callBack;
    /**
     * Results from the stock request are posted through this handler, so the views are updated
     * from the handler's looper.
     */
    private final Handler cwjHandler = new Handler();
    /**
     * Turns base-unit figures into the current unit, dividing by unitFactor to four places; for
     * example, a stock of 48 with unit factor 12 shows as 4. With the purchasing-price grant, the
     * last-price button is shown and the value stays hidden until it is tapped.
     */
    private final Runnable mUpdateResults = new Runnable() {
        @Override
        public void run() {
            binding.tvInventory.setText(CommonUtils.formatFourDecimals(CommonUtils.divideWithScale(stockQty, detailBean.getUnitFactor(), 4)));
            binding.tvSales.setText(CommonUtils.formatFourDecimals(CommonUtils.divideWithScale(fewDaysSellQty, detailBean.getUnitFactor(), 4)));
            if (GrantUtils.getInstance().checkPurchasingPriceGrant()) {
                binding.tvV5.setVisibility(View.VISIBLE);
                binding.tvCheckLastInPrice.setVisibility(View.VISIBLE);
                binding.tvLastInPrice.setVisibility(View.GONE);
            }
        }
    };

    public ProcurementOrderDialog(Activity context, DetailBean bean, boolean operGrant, String branchId, String supNo, OrderKind orderKind) {
        super(context, R.style.myDialog);
        // The bean is copied here, before onCreate reads it.
        this.detailBean = clonedDetailBean(bean);
        this.operGrant = operGrant;
        this.branchId = branchId;
        this.supNo = supNo;
        this.orderKind = orderKind;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogProcurementOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //显示备注
        if (!ErpVersionType.isYuShangOrZhiYing() && !ErpVersionType.isWaXiao()) {
            // The memo row is shown only for the YuShang/ZhiYing and WaXiao ERP versions.
            binding.tvMemo.setVisibility(View.GONE);
            binding.etMemo.setVisibility(View.GONE);
        }

        // Without operGrant the price field is hidden. Give-away items keep it visible but not
        // focusable. Only the editable case gets the order kind and the IME "done" action.
        if (!operGrant) {
            binding.edPrice.setVisibility(View.GONE);
        } else {
            if (detailBean.isGiveAway()) {
                binding.edPrice.setFocusable(false);
                binding.edPrice.setFocusableInTouchMode(false);
            } else {
                initView();
            }
        }

        //无权限隐藏
        if (!GrantUtils.getInstance().checkOrderView(OrderKind.KUCUNCHAXUN.getOrderName())) {
            // Without the stock-query view grant, the inventory label and value are hidden.
            binding.tvV3.setVisibility(View.GONE);
            binding.tvInventory.setVisibility(View.GONE);
        }
        // init fills edPrice before initViewNum adds the price watcher, so the initial text does
        // not raise the price toast or change the give-away icon.
        init();
        initViewNum();
        onClick();
    }

    /**
     * Copies the fields one by one. When the source has no piece count, one is derived as quantity
     * divided by psSpec; for example, 24 with psSpec 6 gives 4.
     */
    private DetailBean clonedDetailBean(DetailBean detailBean) {
        DetailBean bean = new DetailBean();
        bean.setCtrlStockFlag(detailBean.getCtrlStockFlag());
        bean.setItemBarcode(detailBean.getItemBarcode());
        bean.setItemBrandId(detailBean.getItemBrandId());
        bean.setItemClsId(detailBean.getItemClsId());
        bean.setItemType(detailBean.getItemType());
        bean.setMasterSupName(detailBean.getMasterSupName());
        bean.setMasterSupNo(detailBean.getMasterSupNo());
        bean.setItemName(detailBean.getItemName());
        // The item id is made non-null, because it is later compared with equals and used in the
        // unit query.
        bean.setItemId(CommonUtils.trimNullToEmpty(detailBean.getItemId()));
        bean.setItemSize(detailBean.getItemSize());
        bean.setActuralQty(detailBean.getActuralQty());
        bean.setSalesPrice(detailBean.getActuralPrice());
        bean.setSubAmt(detailBean.getSubAmt());
        bean.setUnitNo(detailBean.getUnitNo());
        bean.setOriginalPrice(detailBean.getOriginalPrice());
        bean.setPurchasePrice(detailBean.getPurchasePrice());
        bean.setItemSubno(detailBean.getItemSubno());
        bean.setUnitFactor(detailBean.getUnitFactor());
        bean.setActuralPrice(detailBean.getActuralPrice());
        bean.setOriginalQty(detailBean.getOriginalQty());
        bean.setRetailPrice(detailBean.getRetailPrice());
        bean.setResItem(detailBean.getResItem());
        bean.setFreshFlag(detailBean.getFreshFlag());
        bean.setMemo(detailBean.getMemo());
        bean.setCgSpec(detailBean.getCgSpec());
        bean.setCgUnitNo(detailBean.getCgUnitNo());
        bean.setPsSpec(detailBean.getPsSpec());
        bean.setSupNo(detailBean.getSupNo());
        bean.setSupName(detailBean.getSupName());

        if (detailBean.getPcs() == null) {
            String qty = PriceNumberHelper.getQty(detailBean.getActuralQty().trim());
            String pcs = PriceNumberHelper.divQty(qty, detailBean.getPsSpec());
            bean.setPcs(pcs);
        } else {
            bean.setPcs(detailBean.getPcs());
        }
        return bean;
    }

    @Override
    public boolean putTop() {
        return true;
    }


    @Override
    public void onEnterPressed() {
        btnOk();
    }

    @Override
    public boolean listenerKeyboard() {
        return true;
    }

    private void init() {
        // Stored base price for the current item, subno and unit, used as the purchase-price
        // limit.
        purchasePrice = ProductFactory.instance(context).createBasePriceGet()
                .getBasePrice(detailBean.getItemId(), detailBean.getItemSubno(), detailBean.getUnitNo(), "")
                .getPurchasePrice();
        binding.tvName.setText(detailBean.getItemName());
        binding.tvId.setText(detailBean.getItemSubno());
        binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(detailBean));
        binding.edNum.setText(PriceNumberHelper.displayQty(detailBean.getActuralQty()));
        binding.edPrice.setText(PriceNumberHelper.displayPrice(detailBean.getActuralPrice()));
        binding.etMemo.setText(detailBean.getMemo());
        binding.tvUnit.setText(detailBean.getUnitNo());

        //零售价
        AdapterHelpers.showRetailPrice(detailBean, binding.tvSalePrice);
        // Selecting the quantity means the first keystroke replaces it.
        binding.edNum.selectAll();
        //件数
        binding.edPiece.setText(PriceNumberHelper.displayQty(detailBean.getPcs()));

        binding.tvCgSpec.setText(PriceNumberHelper.displayQty(detailBean.getPsSpec()));
        // A zero or negative price marks the line as a give-away, but only for users who may edit
        // prices.
        if ((PriceNumberHelper.getQty2(detailBean.getActuralPrice()) <= 0) && operGrant) {
            binding.ivGiving.setVisibility(View.VISIBLE);
        }

        // 查单位
        List<ItemUnit> list = ToStringBuilderHelper.itemUnitQueryBuilder(mDBManager)
                .where(ItemUnitDao.Properties.ItemId.eq(detailBean.getItemId()))
                .build()
                .list();
        // Units for this item come from the local DB. With more than one, the arrow shows and the
        // unit label becomes a tap target for the picker.
        this.itemUnits = list;
        if (list != null && list.size() > 1) {
            binding.ivV1.setVisibility(View.VISIBLE);
            Drawable drawable;
            // The orientation flag picks the rounded or plain background for the tappable unit
            // label.
            if (CartPrefs.screenOrientation) {
                drawable = ResourceUtilsKt.getKMDrawable(R.drawable.shape_edit_bg2_radius8);
            } else {
                drawable = ResourceUtilsKt.getKMDrawable(R.drawable.shape_edit_bg2);
            }
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.tvUnit.setBackground(drawable);
                binding.tvUnit.setOnClickListener(v -> MorePackage());
            }
        }

        // The last purchase price is queried only when the user taps.
        binding.tvCheckLastInPrice.setOnClickListener(v -> queryLastInPrice(v));
    }


    private void initView() {
        // The order kind is passed to the price field; the IME "done" action confirms just like
        // the OK button.
        binding.edPrice.setOrderKind(orderKind);
        binding.edPrice.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                btnOk();
                return true;
            }
            return false;
        });
    }

    private void initViewNum() {
        binding.edNum.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Watchers are attached on focus and removed on blur, so only the field the user
                // is typing in drives the conversion.
                edNumWatcherUtil.setTextWatcher(binding.edNum, new KmTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String numStr = s.toString();
                        // Input over the limit has already cleared both fields, so no conversion
                        // runs.
                        if (!checkValidNumInput(numStr)) {
                            return;
                        }
                        numInput(numStr);
                    }
                });
            } else {
                edNumWatcherUtil.removeTextWatcher();
            }
        });
        // Brings up the keyboard on the quantity field after a short delay.
        showKeyboardAfter400MillSeconds(binding.edNum);

        binding.edPiece.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                edPieceWatcherUtil.setTextWatcher(binding.edPiece, new KmTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String pieceStr = s.toString().trim();
                        pieceInput(pieceStr);
                    }
                });
            } else {
                edPieceWatcherUtil.removeTextWatcher();
            }
        });

        // 这里加个监听，此时该输入实收价格，检查下是否超出档案采购价
        binding.edPrice.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Warns on every change while the typed price is above the stored purchase price;
                // confirming still goes through btnOk's prompt.
                if (FilterBean.stringToDouble(s.toString().trim())
                        > PriceNumberHelper.getPrice2(purchasePrice)) {
                    showToast("采购进货价高于档案进货价");
                }
                // Blank, zero or negative input shows the give-away icon (with operGrant); any
                // positive price hides it.
                if (FilterBean.stringToDouble(s.toString()) <= 0) {
                    if (operGrant) {
                        binding.ivGiving.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (binding.ivGiving.getVisibility() == View.VISIBLE) {
                        binding.ivGiving.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Stock is requested once here and again after every unit switch.
        getItemStockInfo();
    }


    /***
     * 获取门店商品信息
     */

    private void getItemStockInfo() {
        // Asks the server for stock and recent sales of this item at this branch. The result is
        // stored in base units and shown through mUpdateResults; addDispose registers the
        // subscription with the dialog.
        ItemStockInfoReq infoReq = new ItemStockInfoReq();
        infoReq.setBranchId(branchId);
        infoReq.setItemId(detailBean.getItemId());
        Observable<ItemStockInfoBean> observable = GlobeUtil.api.getItemStockInfo(infoReq);
        ProgressSubscriber<ItemStockInfoBean> subscriber = new ProgressSubscriber<>(bean -> {
            stockQty = bean.getStockQty();
            fewDaysSellQty = bean.getFewDaysSellQty();
            cwjHandler.post(mUpdateResults);
        });
        observable.doOnSubscribe(this::addDispose).subscribe(subscriber);
    }


    // 这里加个查询上次进货价
    private void queryLastInPrice(View view) {
        // The result comes back through showLastInPrice, which replaces the button with the value.
        CommonApi.queryLastInPrice(this, branchId, detailBean.getItemId(), detailBean.getItemSubno(), lastInPrice -> showLastInPrice(lastInPrice));
    }

    /**
     * Returns null in the Unit slot because it is used as a Kotlin lambda result.
     */
    private Unit showLastInPrice(String lastInPrice) {
        binding.tvLastInPrice.setText(lastInPrice);
        binding.tvLastInPrice.setVisibility(View.VISIBLE);
        binding.tvCheckLastInPrice.setVisibility(View.GONE);
        return null;
    }

    /**
     * Pieces = quantity / psSpec; for example, 12 with psSpec 6 gives 2. With a psSpec of zero or
     * less the piece field is left unchanged, which avoids dividing by zero.
     */
    private void numInput(String numStr) {
        //换算成件数
        if (detailBean.getPsSpec() > 0) {
            double num = CommonUtils.parseDoubleSafe(numStr.trim());
            double psSpec = detailBean.getPsSpec();
            String pcs = PriceNumberHelper.divQty(num, psSpec);
            binding.edPiece.setText(PriceNumberHelper.displayQty(pcs));
        }
    }

    /**
     * Quantity = pieces × psSpec; for example, 3 pieces with psSpec 6 gives 18. The result is
     * checked before it is written; over the limit, both fields are cleared.
     */
    private void pieceInput(String pieceStr) {
        //计算数量为所有件数和中包装的积
        if (detailBean.getPsSpec() > 0) {
            double pcs = CommonUtils.parseDoubleSafe(pieceStr.trim());
            String qty = PriceNumberHelper.mulQty(pcs, detailBean.getPsSpec());
            String s = PriceNumberHelper.displayQty(qty);
            if (checkValidNumInput(s)) {
                binding.edNum.setText(s);
            }
        }
    }

    /**
     * Blank input and a lone "." skip the range check. Above 99999, both fields are cleared and
     * false is returned. A decimal such as "2.5" or "3." on an item with no resItem and a
     * freshFlag other than Z only warns, at most once per 2 seconds, and still returns true.
     */
    private boolean checkValidNumInput(String numInput) {
        //输入长度不能大于5位以上
        if (!CommonUtils.isNullOrBlank(numInput) && !".".equals(numInput)) {
            double inputQty = CommonUtils.parseDoubleSafe(numInput);
            if (inputQty > 99999) {
                showToast("已超出最大长度");
                binding.edNum.setText("");
                binding.edPiece.setText("");
                return false;
            }
        }
        if (Pattern.matches("^([0-9]{1,}[.][0-9]*)$", numInput) && CommonUtils.isNullOrBlank(detailBean.getResItem())
                && !"Z".equalsIgnoreCase(detailBean.getFreshFlag()) && !ButtonUtils.isFastDoubleClick(2000)) {
            showToast("非生鲜商品一般没有小数，建议检查输入是否合理");
        }
        return true;
    }

    // 切换单位后，更新商品及价格信息
    private void updateUnitDetail(ItemUnit itemUnit, Price price) {
        //选择商品后如果显示名称不为空，覆盖显示
        if (CommonUtils.isNotBlank(itemUnit.getItemName())) {
            detailBean.setItemName(itemUnit.getItemName());
            binding.tvName.setText(itemUnit.getItemName());
        }
        // Subno, unit and unit factor now follow the chosen unit; the stock display divides by the
        // new factor.
        detailBean.setItemSubno(itemUnit.getItemSubno());
        binding.tvId.setText(itemUnit.getItemSubno());

        detailBean.setUnitNo(itemUnit.getUnitNo());
        binding.tvUnit.setText(detailBean.getUnitNo());

        detailBean.setUnitFactor(itemUnit.getUnitFactor());

        // The stored limit and the shown price both become the new unit's purchase price.
        purchasePrice = price.getPurchasePrice();
        detailBean.setActuralPrice(price.getPurchasePrice());
        binding.edPrice.setText(PriceNumberHelper.displayPrice(detailBean.getActuralPrice()));
        detailBean.setRetailPrice(price.getRetailPrice());
        AdapterHelpers.showRetailPrice(detailBean, binding.tvSalePrice);
        // The amount uses the quantity saved in the bean, not the text being edited;
        // putDataAndDismiss works it out again on confirm.
        detailBean.setSubAmt(PriceNumberHelper.amt(detailBean.getActuralPrice(), detailBean.getActuralQty()));
        detailBean.setCgSpec(queryCgSpec());
        // A multiple-package unit uses psSpec 1, so pieces equal quantity; otherwise psSpec comes
        // from cgSpec.
        if (DetailBeanHelper.isMultiplePackage(itemUnit.getUnitFactor())) {
            detailBean.setPsSpec(1.0);
        } else {
            detailBean.setPsSpec(CommonUtils.parseDoubleSafe(detailBean.getCgSpec()));
        }
        // Pieces are recomputed from the quantity currently typed, using the new psSpec.
        detailBean.setPcs(PriceNumberHelper.divQty(AdapterHelpers.getQtyText(binding.edNum), detailBean.getPsSpec()));
        binding.tvCgSpec.setText(PriceNumberHelper.displayQty(detailBean.getPsSpec()));
        binding.edPiece.setText(PriceNumberHelper.displayQty(detailBean.getPcs()));
        binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(detailBean, itemUnit));
        // Stock is fetched again so the figures are shown in the new unit.
        getItemStockInfo();
    }

    private String queryCgSpec() {
        // A cgSpec of 1 is treated as unset and replaced from the item table when the item exists;
        // for example, "1" becomes the item's "12".
        if (PriceNumberHelper.getQty2(detailBean.getCgSpec()) == 1) {
            //如果默认中包装为1，那么就要去item表里面找该物品的中包装
            Item item = ItemHelper.getItem(detailBean.getItemId());
            if (item != null) {
                detailBean.setCgSpec(item.getCgSpec());
            }
        }
        return detailBean.getCgSpec();
    }

    private void btnOk() {
        // A price above the stored purchase price needs confirmation; an equal or lower price
        // saves at once.
        if (PriceNumberHelper.getPrice2(binding.edPrice.getText().toString().trim()) > PriceNumberHelper.getPrice2(purchasePrice)) {
            showDialog();
        } else {
            putDataAndDismiss();
        }
    }

    private void showDialog() {
        // The confirm callback saves; the cancel callback closes this dialog too, discarding the
        // edits.
        PromptDialog promptDialog = new PromptDialog(context, "采购进货价高于档案进货价，是否继续?");
        promptDialog.setBtn("否", "是");
        promptDialog.setCallBack(new PromptDialog.CallBack() {
            @Override
            public void btnOk() {
                putDataAndDismiss();
            }

            @Override
            public void btnCancel() {
                dismiss();
            }
        });
        promptDialog.show();
    }

    private void putDataAndDismiss() {
        // Typed quantity, pieces, price and memo are written into the copy, and the amount is
        // price × quantity; for example, 2.5 × 4 gives 10.
        detailBean.setActuralQty(PriceNumberHelper.getQty(binding.edNum.getText().toString().trim()));
        detailBean.setPcs(PriceNumberHelper.getQty(binding.edPiece.getText().toString().trim()));
        detailBean.setActuralPrice(binding.edPrice.getText().toString());
        detailBean.setSubAmt(PriceNumberHelper.amt(detailBean.getActuralPrice(), detailBean.getActuralQty()));
        detailBean.setMemo(binding.etMemo.getText().toString());
        // callBack must have been set through setCallBack, because it is called directly.
        callBack.btnOk(detailBean);
        dismiss();
    }

    private void onClick() {
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvOk.setOnClickListener(v -> btnOk());

        //多包装
        binding.ivV1.setOnClickListener(v -> MorePackage());
    }

    private void MorePackage() {
        // With no units, a toast is shown and no picker opens.
        if (itemUnits.size() < 1) {
            showToast("没有查询到多包装");
            return;
        }
        MorePackagDialog morePackagDialog = new MorePackagDialog(context, itemUnits, detailBean);
        // After a unit is picked, its price is fetched, and only a successful result updates the
        // dialog through updateUnitDetail.
        morePackagDialog.setCallBack(itemUnit -> {
            Observable<Price> observable = getPurchasePrice(itemUnit.getItemSubno(), itemUnit.getUnitNo());
            ProgressSubscriber<Price> subscriber = new ProgressSubscriber<>(new AbstractOnNextListener<Price>() {
                @Override
                public void onNext(Price price) {
                    updateUnitDetail(itemUnit, price);
                }
            });
            observable.doOnSubscribe(d -> addDispose(d)).subscribe(subscriber);
        });
        morePackagDialog.show();
    }

    /**
     * Returns the first response entry whose item id and subno match, ignoring unitNo. When none
     * matches, it throws, which ends the price observable in an error and leaves the unit
     * unchanged.
     */
    private Price findPurchasePrice(String itemSubno, List<PurchasePriceResp> priceResps) throws Exception {
        //为什么没有unitNo，逻辑有需要响应处理 不然价格不等
        for (PurchasePriceResp resp : priceResps) {
            if (CommonUtils.isNotBlank(detailBean.getItemId()) && CommonUtils.isNotBlank(itemSubno)) {
                if (detailBean.getItemId().equals(resp.getItemId()) && itemSubno.equals(resp.getItemSubno())) {
                    Price price = new Price();
                    price.setPurchasePrice(resp.getPurchasePrice());
                    price.setRetailPrice(resp.getRetailPrice());
                    return price;
                }
            }
        }
        throw new Exception("取价异常");
    }

    private Observable<Price> getPurchasePrice(String itemSubno, String unitNo) {
        // 云帆接口，查询采购进货价格
        if (ErpVersionType.isYunFan()) {
            // The YunFan request sends one-element lists built from the copy's supplier, the given
            // subno and the item id.
            List<String> supNoList = CollectionUtils.newArrayList(detailBean.getSupNo());
            List<String> itemSubnoList = CollectionUtils.newArrayList(itemSubno);
            List<String> itemIdList = CollectionUtils.newArrayList(detailBean.getItemId());
            GetPurchasePriceReq req = new GetPurchasePriceReq(supNoList, branchId, itemIdList, itemSubnoList, "CA");
            // ioMainMap is applied before the mapping step, and findPurchasePrice then picks the
            // matching price.
            return YunFanServiceKt.createYunFanService().getPurchasePriceInfo(req).compose(RxNetUtils.ioMainMap())
                    .map(list -> findPurchasePrice(itemSubno, list));
        } else {
            // The non-YunFan price is computed at once when this method is called, and it uses the
            // supNo passed to the constructor instead of the bean's supplier.
            return Observable.just(ProductFactory.instance(getContext()).createProcurementModel()
                    .getPrice(detailBean.getItemId(), itemSubno, unitNo, branchId, supNo));
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives the edited copy when the user confirms.
     */
    public interface CallBack {
        void btnOk(DetailBean detailBean);
    }
}
