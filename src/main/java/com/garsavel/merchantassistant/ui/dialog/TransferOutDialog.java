/*
 * Edits one outbound transfer line: quantity, price, package unit and, for some ERP versions, a
 * memo, with the item's usable stock shown when enabled. A TransferOutParams builder supplies the
 * DetailBean and permission flags. onCreate fills the layout, loads the item's ItemUnit rows from
 * the local database and may request usable stock from the API. Choosing another unit goes through
 * applySelectedUnit, which rewrites itemSubno, unitFactor and retailPrice and asks
 * OnUnitChangeListener for a price that applyUpdatedPrice can put into the field. The OK button,
 * Done on the price field and onEnterPressed all end in btnOk, which validates and hands the
 * current state to CallBack.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.databinding.DialogTransferOutOrderBinding;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.db.bean.ItemUnitDao;
import com.garsavel.merchantassistant.db.helper.ItemHelper;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper;
import com.garsavel.merchantassistant.ui.mvp.model.GetUsableStockResponse;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.ui.view.NumTextWatcher;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ktExpand.CalcUtilKt;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;
import app.util.CommonUtils;
import app.config.CartPrefs;
import helper.ToStringBuilderHelper;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

public class TransferOutDialog extends BaseDialog {
    /**
     * These values are fixed at construction: quantities and prices are parsed from the bean's
     * strings into doubles, and the flags come from TransferOutParams.
     */
    private final String name;
    private final String itemId;
    private final double num;
    private final String unitNo;
    private final double originalPrice;
    private final double originalNum;
    private final DetailBean detailBean;
    private final boolean viewGrant;
    private final boolean modifyGrant;
    private final boolean isChangeUnit;
    private final String shopBranchId;
    private final String sheetType;
    private final boolean showUsableStock;
    /**
     * Taken from GlobeUtil when the dialog is constructed; initUnitSelection queries units through
     * it.
     */
    private final DBManager mDBManager = GlobeUtil.dbManager;
    /**
     * Shows the giving marker when the entered price is non-empty, at most zero and viewGrant is
     * set, and hides it otherwise. Example: "0" shows it, while "5" or an emptied field hides it.
     * It is attached only in onPriceFocusChanged, so text set before the price field gains focus
     * is not watched.
     */
    private final KmTextWatcher priceWatcher = new KmTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!s.toString().isEmpty() && FilterBean.stringToDouble(s.toString()) <= 0) {
                if (viewGrant)
                    binding.ivGiving.setVisibility(View.VISIBLE);
            } else if (binding.ivGiving.getVisibility() == View.VISIBLE)
                binding.ivGiving.setVisibility(View.GONE);
        }
    };
    /**
     * retailPrice, itemSubno and unitFactor change when another unit is chosen, and they are what
     * btnOk sends. actualPrice is updated by applyUpdatedPrice, but btnOk sends the price field's
     * text instead.
     */
    private double actualPrice;
    private double retailPrice;
    private CallBack callBack;
    private String itemSubno;
    private DialogTransferOutOrderBinding binding;
    private double unitFactor;
    /**
     * This is optional; when it is null, a unit change only updates the local fields and no price
     * is requested.
     */
    private OnUnitChangeListener unitChangeListener;

    public TransferOutDialog(Context context, TransferOutParams params) {
        super(context, R.style.myDialog);
        DetailBean detailBean = params.detailBean;
        this.name = detailBean.getItemName();
        this.itemId = detailBean.getItemId();
        // getQty2 and getPrice2 turn the bean's strings into doubles once; initData formats its
        // display from these.
        this.num = PriceNumberHelper.getQty2(detailBean.getActuralQty());
        this.actualPrice = PriceNumberHelper.getPrice2(detailBean.getActuralPrice());
        this.unitNo = detailBean.getUnitNo();
        this.originalPrice = PriceNumberHelper.getPrice2(detailBean.getOriginalPrice());
        this.originalNum = PriceNumberHelper.getQty2(detailBean.getOriginalQty());
        this.retailPrice = PriceNumberHelper.getPrice2(detailBean.getRetailPrice());
        this.detailBean = detailBean;
        this.viewGrant = params.viewGrant;
        this.modifyGrant = params.modifyGrant;
        this.isChangeUnit = params.isChangeUnit;
        this.itemSubno = detailBean.getItemSubno();
        this.shopBranchId = params.shopBranchId;
        this.unitFactor = detailBean.getUnitFactor();
        this.sheetType = params.sheetType;
        this.showUsableStock = params.showUsableStock;
    }

    private void btnOk() {
        // A quantity at or below zero keeps the dialog open with a toast, and nothing is sent.
        if (FilterBean.stringToDouble(binding.edNum.getText().toString().trim()) <= 0) {
            showToast("数量必须大于0");
            return;
        } else {
            String trim = AdapterHelpers.getTrimmedText(binding.edPrice);
            // An empty price is rejected only when prices are visible. With viewGrant false the
            // field is hidden, and its text, even if empty, is passed to getPrice.
            if (viewGrant) {
                if (TextUtils.isEmpty(trim)) {
                    showToast("价格不能为空");
                    return;
                }
            }
            // The name and unit are read from the labels, so a unit chosen in the package dialog
            // is what gets sent. The memo is sent even when its field is hidden.
            callBack.btnOk(binding.tvName.getText().toString(),
                    itemSubno,
                    binding.tvUnit.getText().toString(), unitFactor,
                    AdapterHelpers.getQtyText(binding.edNum),
                    PriceNumberHelper.getPrice(trim),
                    PriceNumberHelper.getPrice(retailPrice),
                    AdapterHelpers.getTrimmedText(binding.etMemo));
        }

        // This line is reached only after the callback; both early returns leave the dialog open.
        dismiss();
    }

    /**
     * These static entry points give listeners and callbacks outside this class access to private
     * state and methods.
     */
    public static void onOkClicked(TransferOutDialog transferOutDialog, View view) {
        transferOutDialog.btnOk();
    }

    public static boolean onPriceEditorAction(TransferOutDialog transferOutDialog, TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            transferOutDialog.btnOk();
            return true;
        }
        return false;
    }

    public static void onPriceFocusChanged(TransferOutDialog transferOutDialog, View view, boolean hasFocus) {
        // On focus gain the watcher is attached and the whole price is selected, so typing
        // replaces it.
        if (hasFocus) {
            transferOutDialog.binding.edPrice.addTextChangedListener(transferOutDialog.priceWatcher);
            transferOutDialog.binding.edPrice.selectAll();
        }
    }

    /**
     * Receives a price from outside. If priceWatcher is already attached, setText fires it, so a
     * zero price shows the giving marker.
     */
    public static void applyUpdatedPrice(TransferOutDialog transferOutDialog, double actualPrice) {
        transferOutDialog.actualPrice = actualPrice;
        transferOutDialog.binding.edPrice.setText(CalcUtilKt.round4Zero(actualPrice));
    }

    public static void onCancelClicked(TransferOutDialog transferOutDialog, View view) {
        // The caller is told before the dialog closes; callBack must have been set.
        transferOutDialog.callBack.btnCancel();
        transferOutDialog.dismiss();
    }

    public static void onUnitClicked(TransferOutDialog transferOutDialog, List list, View view) {
        //弹出商品的包装单位选择
        transferOutDialog.showMorePackageDialog(list);
    }

    public static void applyUsableStock(TransferOutDialog transferOutDialog, GetUsableStockResponse getUsableStockResponse) {
        // A blank stock quantity hides both the label and the value. The isWaXiao check runs last,
        // so that version never shows stock even when a quantity arrives.
        if (CommonUtils.isNotBlank(getUsableStockResponse.getStockQty())) {
            transferOutDialog.setAvailableQuantityVisible(true);
            transferOutDialog.binding.tvAvailableQuantity.setText(CalcUtilKt.round2Zero(getUsableStockResponse.getStockQty()));
        } else {
            transferOutDialog.setAvailableQuantityVisible(false);
        }
        if (ErpVersionType.isWaXiao()) transferOutDialog.setAvailableQuantityVisible(false);
    }

    public static void applySelectedUnit(TransferOutDialog transferOutDialog, ItemUnit itemUnit) {
        // The unit, sub-number, factor, code and size all move to the chosen unit. The name
        // changes only when the unit has a non-blank name of its own.
        transferOutDialog.binding.tvUnit.setText(itemUnit.getUnitNo());
        transferOutDialog.itemSubno = itemUnit.getItemSubno();
        transferOutDialog.unitFactor = itemUnit.getUnitFactor();
        transferOutDialog.binding.tvId.setText(itemUnit.getItemSubno());
        transferOutDialog.binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(transferOutDialog.detailBean, itemUnit));
        if (CommonUtils.isNotBlank(itemUnit.getItemName())) {
            transferOutDialog.binding.tvName.setText(itemUnit.getItemName());
        }
        // The base price is looked up by item, new sub-number, unit and branch. When none is
        // found, retailPrice and its label keep the previous unit's value.
        Price basePrice = ProductFactory.instance(transferOutDialog.context).createBasePriceGet().getBasePrice(transferOutDialog.
                detailBean.getItemId(), itemUnit.getItemSubno(), itemUnit.getUnitNo(), transferOutDialog.shopBranchId);
        if (basePrice != null) {
            transferOutDialog.retailPrice = PriceNumberHelper.getPrice2(basePrice.getRetailPrice());
            transferOutDialog.binding.tvSalePrice.setText(PriceNumberHelper.displayPrice(basePrice.getRetailPrice()));
        }

        //单位变了，通知监听者同步当前商品单位
        if (transferOutDialog.unitChangeListener != null) {
            // The listener gets the item id and the new sub-number, plus a TransferOutCallback to
            // answer through. The price field itself is not changed here.
            transferOutDialog.unitChangeListener.onUnitChanged(
                    transferOutDialog.detailBean.getItemId(),
                    itemUnit.getItemSubno(),
                    new TransferOutCallback(transferOutDialog));
        }

        // 动态加载可用库存
        transferOutDialog.getUsableStock(itemUnit.getItemId(), itemUnit.getItemSubno());
    }

    public static DialogTransferOutOrderBinding getBinding(TransferOutDialog transferOutDialog) {
        return transferOutDialog.binding;
    }

    public static boolean isViewGrant(TransferOutDialog transferOutDialog) {
        return transferOutDialog.viewGrant;
    }

    /**
     * Builder for the constructor's inputs. Every flag defaults to false and every string to
     * empty, so an empty sheetType leaves the memo hidden. sheetType must not be set to null,
     * because initView calls equals on it.
     */
    public static class TransferOutParams {
        private final DetailBean detailBean;
        private boolean viewGrant = false;
        private boolean modifyGrant = false;
        private boolean isChangeUnit = false;
        private String shopBranchId = "";
        private String sheetType = "";
        private boolean showUsableStock = false;

        public TransferOutParams(DetailBean detailBean) {
            this.detailBean = detailBean;
        }

        public TransferOutParams setViewGrant(boolean viewGrant) {
            this.viewGrant = viewGrant;
            return this;
        }

        public TransferOutParams setModifyGrant(boolean modifyGrant) {
            this.modifyGrant = modifyGrant;
            return this;
        }

        public TransferOutParams setChangeUnit(boolean changeUnit) {
            isChangeUnit = changeUnit;
            return this;
        }

        public TransferOutParams setShopBranchId(String shopBranchId) {
            this.shopBranchId = shopBranchId;
            return this;
        }

        public TransferOutParams setSheetType(String sheetType) {
            this.sheetType = sheetType;
            return this;
        }

        public TransferOutParams setShowUsableStock(boolean showUsableStock) {
            this.showUsableStock = showUsableStock;
            return this;
        }
    }

    /**
     * The stock label and its value are shown or hidden together.
     */
    private void setAvailableQuantityVisible(boolean isVisible) {
        setViewVisible(binding.tvV6, isVisible);
        setViewVisible(binding.tvAvailableQuantity, isVisible);
    }

    private void setViewVisible(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void setupListeners() {
        // These listeners are attached after initData, so the initial setText calls do not reach
        // them. The cancel and OK listeners are told apart by the codes 0 and 1.
        binding.edPrice.setOnFocusChangeListener((view, hasFocus) -> onPriceFocusChanged(this, view, hasFocus));
        binding.edPrice.setOnEditorActionListener((v, actionId, event) -> onPriceEditorAction(this, v, actionId, event));

        binding.tvCancel.setOnClickListener(new TransferOutClickListener(this, 0));

        binding.tvOk.setOnClickListener(new TransferOutClickListener(this, 1));
    }

    private void showMorePackageDialog(List<ItemUnit> list) {
        // The package dialog gets a TransferOutCallback bound to this dialog to report the choice
        // through.
        MorePackagDialog morePackagDialog = new MorePackagDialog(context, list, detailBean);
        morePackagDialog.setCallBack(new TransferOutCallback(this));
        morePackagDialog.show();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setUnitChangeListener(OnUnitChangeListener listener) {
        this.unitChangeListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, initData and setupListeners, which all use it.
        binding = DialogTransferOutOrderBinding.inflate(getLayoutInflater());
        setContentView(
                binding.getRoot(),
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        
        initView();
        initData();
        setupListeners();
    }

    private void initView() {
        //商品没有新鲜度标识时，在这里获取下
        if (CommonUtils.isNullOrBlank(detailBean.getFreshFlag())) {
            // The flag is filled before initData hands detailBean to ItemSizeHelper and
            // NumTextWatcher.
            detailBean.setFreshFlag(ItemHelper.getFreshFlag(detailBean.getItemId()));
        }

        // With viewGrant false, both the price label and the field are GONE.
        int priceVisibility = viewGrant ? View.VISIBLE : View.GONE;
        binding.tvPrice.setVisibility(priceVisibility);
        binding.edPrice.setVisibility(priceVisibility);
        
        // Without modifyGrant the price is shown read-only and the edit background is removed.
        binding.edPrice.setEnabled(modifyGrant);
        if (!modifyGrant) {
            binding.edPrice.setBackground(null);
        }

        // The memo row appears only for these versions on "DB" sheets, and it starts with the
        // bean's memo.
        if ((ErpVersionType.isWaXiao() || ErpVersionType.isXiaoWaOrSaas()) && sheetType.equals("DB")) {
            binding.tvMemoTitle.setVisibility(View.VISIBLE);
            binding.etMemo.setVisibility(View.VISIBLE);
            binding.etMemo.setText(detailBean.getMemo());
        }
    }

    private void initData() {
        binding.tvName.setText(name);
        binding.tvId.setText(itemSubno);
        binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(detailBean));
        // The quantity uses four decimals and the price uses round4Zero, while the retail and
        // original prices use two decimals.
        binding.edNum.setText(CommonUtils.formatFourDecimals(num));
        // The watcher is added after setText, so the initial quantity does not pass through it.
        binding.edNum.addTextChangedListener(new NumTextWatcher(detailBean, binding.edNum));
        binding.edPrice.setText(CalcUtilKt.round4Zero(actualPrice));
        binding.tvUnit.setText(unitNo);
        binding.tvSalePrice.setText(CommonUtils.formatDecimal(retailPrice, 2));
        binding.tvOriginalPrice.setText(CommonUtils.formatDecimal(originalPrice, 2));
        binding.tvOriginalNum.setText(FilterBean.doubleToString(originalNum));
        binding.edNum.selectAll();
        showKeyboardAfter400MillSeconds(binding.edNum);

        // Unit loading and the stock request run after every field holds the bean's values.
        initUnitSelection();
        getUsableStock(itemId, itemSubno);
    }

    private void getUsableStock(String itemId, String itemSubNo) {
        // Stock is requested only for the isYuShang or isYunFan versions, and only when
        // showUsableStock was set.
        if ((ErpVersionType.isYuShang() || ErpVersionType.isYunFan()) && showUsableStock) {
            io.reactivex.Observable<GetUsableStockResponse> observable = GlobeUtil.api.getUsableStock(shopBranchId, itemId, itemSubNo);
            TransferOutCallback stockCallback = new TransferOutCallback(this);
            // One TransferOutCallback is wrapped by ProgressSubscriber for the result, and a
            // second is passed as the subscribe-time consumer of DisposableLambdaObserver.
            ProgressSubscriber subscriber = new ProgressSubscriber<>(context, new TransferOutCallback(this));
            // A NullPointerException from subscribe is rethrown as it is; any other throwable is
            // converted through toNullPointerException before being thrown.
            try {
                observable.subscribe(new io.reactivex.internal.observers.DisposableLambdaObserver<>(subscriber, stockCallback, io.reactivex.internal.functions.Functions.EMPTY_ACTION));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw errors.ToStringBuilderHelper.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e);
            }
        }
        // This version hides the stock row whatever happened above.
        if (ErpVersionType.isWaXiao()) {
            setAvailableQuantityVisible(false);
        }
    }

    private void initUnitSelection() {
        // Loads every ItemUnit row whose ItemId equals this item; the empty array fills the
        // varargs slot of where.
        QueryBuilder queryBuilder = ToStringBuilderHelper.itemUnitQueryBuilder(mDBManager);
        WhereCondition condition = ItemUnitDao.Properties.ItemId.eq(itemId);
        WhereCondition[] moreConditions = new WhereCondition[0];
        queryBuilder.where(condition, moreConditions);
        List<ItemUnit> units = queryBuilder.build().list();

        // The unit label becomes a dropdown only when unit changes are allowed and the item has at
        // least two units. Example: an item with one unit leaves the label plain and not
        // clickable.
        if (isChangeUnit && units != null && units.size() > 1) {
            Drawable dropdownDrawable = ResourceUtilsKt.getKMDrawable(R.mipmap.down_jiantou);
            Drawable backgroundDrawable = null;

            // The rounded edit background is used only when the screenOrientation flag is set.
            if (CartPrefs.screenOrientation) {
                backgroundDrawable = ResourceUtilsKt.getKMDrawable(R.drawable.shape_edit_bg2_radius8);
            }
            if (dropdownDrawable != null) {
                // setCompoundDrawables needs bounds already set on the drawable, so its minimum
                // size is applied first.
                dropdownDrawable.setBounds(0, 0, dropdownDrawable.getMinimumWidth(), dropdownDrawable.getMinimumHeight());
            }
            binding.tvUnit.setCompoundDrawables(null, null, dropdownDrawable, null);
            if (backgroundDrawable != null) {
                binding.tvUnit.setBackground(backgroundDrawable);
            }
            // The list loaded here is captured and handed to the package dialog on each click.
            binding.tvUnit.setOnClickListener(v -> onUnitClicked(this, units, v));
        }
    }

    @Override
    public boolean putTop() {
        // Placement and keyboard listening both follow CartPrefs.screenOrientation.
        return CartPrefs.screenOrientation;
    }

    @Override
    public boolean listenerKeyboard() {
        return CartPrefs.screenOrientation;
    }

    @Override
    public void onEnterPressed() {
        // Enter takes the same validation path as OK.
        btnOk();
    }

    /**
     * btnOk receives the label name, sub-number, unit, factor, quantity text, entered price,
     * retail price as text and the memo.
     */
    public interface CallBack {
        void btnOk(String name, String itemSubno, String unitNo,double unitFactor,
                   String strNum, String actualPrice, String retailPrice, String memo);

        void btnCancel();
    }

    /**
     * unitId carries the chosen itemSubno; the callback delivers the price for that unit.
     */
    public interface OnUnitChangeListener {
        void onUnitChanged(String itemId, String unitId, PriceUpdateCallback callback);
    }

    public interface PriceUpdateCallback {
        void onPriceUpdated(double price);
    }
}
