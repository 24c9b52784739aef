/*
 * Dialog for entering a counted quantity for one order line: it fills its views from a DetailBean,
 * lets the user switch to another packaging unit from the local ItemUnit table, can fetch branch
 * stock, and reports the entry through CallBack.btnOk. onCreate runs initView, then init, then
 * onClick. initView wires the fixed listeners, and init loads the per-line data; init runs again
 * whenever pre/next moves to another line, so it must reset every piece of line state. The fields
 * itemName, itemSubno, unitNo, unitFactor and retailPrice hold the current selection. init fills
 * them from the DetailBean, selectUnit overwrites them, and callBack sends them with the typed
 * quantity. Confirm, the IME done action and onEnterPressed each send the callback and dismiss;
 * pre/next send it and switch lines without dismissing.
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

import app.util.CommonUtils;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.databinding.DialogInventoryEntryBinding;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.db.bean.ItemUnitDao;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.net.request.ItemStockInfoReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.DisposableObserver1;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.KeyboardUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;
import viewtree.ViewTreeUtils;
import logging.AppLog;
import org.greenrobot.greendao.query.QueryBuilder;
import app.config.CartPrefs;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 盘点类型订单中使用的输入类弹窗
 */
public class InventoryEntryDialog extends BaseDialog {
    /**
     * May stay null; callBack() then sends nothing, so confirming only closes the dialog.
     */
    private CallBack callBack;
    /**
     * Not final: preClick and nextClick replace it with the neighbouring line before re-running
     * init.
     */
    private DetailBean mDetailBean;
    private String itemName;
    private String itemSubno;
    private String unitNo;
    /**
     * Divides the fetched stock in getItemStock, so stock is shown in the chosen unit, e.g. 24
     * base units with factor 12 shows 2.
     */
    private double unitFactor;
    private String retailPrice;
    private final DBManager mDBManager = GlobeUtil.dbManager;
    // true: 可以左右滑动   false: 不可以
    private boolean showPreNext = true;
    private final ListCommunication listCommunication;
    private final String branchId;
    private final boolean isPrepareInventory;
    private List<ItemUnit> itemUnits;//多包装单位信息
    /**
     * Also used as a marker: preClick compares tvPre's text with this value to decide between
     * closing and moving back.
     */
    private final String cancel = "取消";
    /**
     * Must be non-null because init unboxes it; any value above 0 shows the multi-entry warning
     * and hides the main group.
     */
    private final Double hasPickedQty; // 实际收货数量（多次录入）
    private DialogInventoryEntryBinding binding;
    /**
     * Set once in initView and read by init and selectUnit to decide whether to fetch stock.
     */
    private boolean stockVisible = false;

    public InventoryEntryDialog(Context context, DetailBean detailBean, String branchId, boolean isPrepareInventory,
                                ListCommunication communication) {
        // Passes 0, so the multi-entry warning panel stays hidden.
        this(context, detailBean, branchId, isPrepareInventory, communication, 0d);
    }

    public InventoryEntryDialog(Context context, DetailBean detailBean, String branchId, boolean isPrepareInventory,
                                ListCommunication communication, Double hasPickedQty) {
        super(context, R.style.myDialog);
        this.mDetailBean = detailBean;
        this.branchId = branchId;
        this.isPrepareInventory = isPrepareInventory;
        this.listCommunication = communication;
        this.hasPickedQty = hasPickedQty;
    }

    /**
     * Receives the original line plus the currently chosen name, subno, unit and factor (possibly
     * changed by selectUnit), the raw quantity text and the retail price.
     */
    public interface CallBack {
        void btnOk(DetailBean detailBean, String trueItemName, String trueItemSubno, String trueUnitNo,
                   double trueUnitFactor, String qty, String retailPrice);
    }

    /**
     * pre/next return the neighbouring line, or null at either end, which disables that button;
     * scrollTo is called after the dialog has switched to the new line.
     */
    public interface ListCommunication {
        DetailBean pre(DetailBean thisDetailBean);

        DetailBean next(DetailBean thisDetailBean);

        void scrollTo(DetailBean detailBean);
    }

    @Override
    public boolean listenerKeyboard() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogInventoryEntryBinding.inflate(getLayoutInflater());
        // The inner params are copied into new ones: full width, content height.
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
        // initView must run first: it sets stockVisible, which init reads, and init then overrides
        // the enabled state of tvPre/tvNext.
        initView();
        init();
        onClick();
    }

    private void initView() {
        showKeyboardAfter400MillSeconds(binding.edNum);
        // Stock is shown only when ViewTreeUtils.isSupported() and the order-view grant check for
        // OrderKind.KUCUNCHAXUN both pass.
        stockVisible = ViewTreeUtils.isSupported() && GrantUtils.getInstance().checkOrderView(OrderKind.KUCUNCHAXUN.getOrderName());
        // Outside prepare-inventory mode, or when showPreNext is false, tvPre turns into a cancel
        // button by taking the cancel text, which preClick detects.
        if (showPreNext && isPrepareInventory) {
            binding.tvPre.setVisibility(View.VISIBLE);
            binding.tvNext.setVisibility(View.VISIBLE);
            binding.ivClose.setVisibility(View.VISIBLE);
        } else {
            binding.tvPre.setText(cancel);
            binding.tvNext.setVisibility(View.GONE);
            binding.ivClose.setVisibility(View.GONE);
        }
        // With CartPrefs.screenOrientation false, the close icon is hidden whichever branch ran
        // above.
        if (!CartPrefs.screenOrientation) {
            binding.ivClose.setVisibility(View.GONE);
        }
        binding.tvPre.setFocusable(false);
        binding.tvPre.setOnClickListener(this::preClick);

        binding.tvNext.setFocusable(false);
        binding.tvNext.setOnClickListener(this::nextClick);

        binding.ivClose.setOnClickListener(this::closeClick);

        binding.edNum.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Values above 99999 are rejected and the field is cleared, e.g. "100000" or
                // "99999.5"; clearing fires this listener again with an empty string, which the
                // blank check lets through without action.
                if (!CommonUtils.isNullOrBlank(charSequence.toString()) && !".".equals(charSequence.toString()) &&
                        CommonUtils.parseDoubleSafe(charSequence.toString()) > 99999) {
                    showToast("已超出最大长度");
                    binding.edNum.setText("");
                } else {
                    //输入为小数，弹出框提示
                    if (Pattern.matches("^([0-9]{1,}[.][0-9]*)$", charSequence) && CommonUtils.isNullOrBlank(mDetailBean.getResItem())
                            && !"Z".equalsIgnoreCase(mDetailBean.getFreshFlag()) && !ButtonUtils.isFastDoubleClick(2000)) {
                        showToast("非生鲜商品一般没有小数，建议检查输入是否合理");
                    }
                }
            }
        });
        binding.edNum.setOnEditorActionListener(this::onEditorAction);
        //库存
        if (!stockVisible) {
            binding.groupStock.setVisibility(View.GONE);
        }
    }

    private void init() {
        // Asks for both neighbours on every init call, so the buttons are re-evaluated after each
        // move; a missing neighbour dims its button to 0.3 alpha and disables it.
        if (showPreNext && isPrepareInventory && listCommunication != null) {
            DetailBean previous = listCommunication.pre(mDetailBean);
            if (previous != null) {
                binding.tvPre.setEnabled(true);
                binding.tvPre.setAlpha(1f);
            } else {
                binding.tvPre.setAlpha(0.3f);
                binding.tvPre.setEnabled(false);
            }
            DetailBean next = listCommunication.next(mDetailBean);
            if (next != null) {
                binding.tvNext.setAlpha(1f);
                binding.tvNext.setEnabled(true);
            } else {
                binding.tvNext.setAlpha(0.3f);
                binding.tvNext.setEnabled(false);
            }
        }
        // Resets the current selection to the line's own values, dropping any unit chosen for the
        // previous line.
        itemName = mDetailBean.getItemName();
        itemSubno = mDetailBean.getItemSubno();
        unitNo = mDetailBean.getUnitNo();
        unitFactor = mDetailBean.getUnitFactor();
        retailPrice = mDetailBean.getRetailPrice();
        binding.tvName.setText(mDetailBean.getItemName());
        binding.tvWarningName.setText(mDetailBean.getItemName());
        binding.tvId.setText(mDetailBean.getItemSubno());
        binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(mDetailBean));
        // The field is prefilled with the recorded quantity and then fully selected, so typing
        // replaces it instead of appending.
        binding.edNum.setText(PriceNumberHelper.displayQty(mDetailBean.getActuralQty()));
        binding.tvUnit.setText(mDetailBean.getUnitNo());
        //售价处理
        TextView tv_sale_price = binding.tvSalePrice;
        AdapterHelpers.showRetailPrice(mDetailBean, tv_sale_price);
        binding.edNum.selectAll();
        // hasPickedQty does not change on pre/next, so the warning reappears for every line
        // switched to. The main group is made INVISIBLE rather than GONE, so it keeps its space
        // until imgClose reveals it.
        binding.clWarining.setVisibility(hasPickedQty > 0 ? View.VISIBLE : View.GONE);
        binding.group.setVisibility(hasPickedQty > 0 ? View.INVISIBLE : View.VISIBLE);
        if (hasPickedQty > 0) {
            binding.tvHasPickedQty.setText("多次录入，已收货 " + PriceNumberHelper.displayQty(hasPickedQty) + " " +
                    mDetailBean.getUnitNo());
            binding.imgClose.setOnClickListener(v -> {
                binding.clWarining.setVisibility(View.GONE);
                binding.group.setVisibility(View.VISIBLE);
            });
        }
        // Local greenDAO query of all ItemUnit rows for this item id; more than one row makes the
        // unit field pickable.
        QueryBuilder<ItemUnit> queryBuilder = mDBManager.getSession().getItemUnitDao().queryBuilder();
        itemUnits = queryBuilder.where(ItemUnitDao.Properties.ItemId.eq(mDetailBean.getItemId())).build().list();
        //有多单位>1，设置单位可编辑
        if (itemUnits != null && itemUnits.size() > 1) {
            binding.ivV1.setVisibility(View.VISIBLE);
            if (!CartPrefs.screenOrientation) {
                binding.tvUnit.setBackground(context.getResources().getDrawable(R.drawable.shape_edit_bg2_radius8));
            } else {
                binding.tvUnit.setBackground(context.getResources().getDrawable(R.drawable.shape_edit_bg2));
            }
            // If the drawable cannot be loaded, no end icon is set and tvUnit keeps its
            // focusability, but the click listener is still attached.
            Drawable editImage = ResourceUtilsKt.getKMDrawable(R.drawable.shape_edit_bg2);
            if (editImage != null) {
                editImage.setBounds(0, 0, editImage.getMinimumWidth(), editImage.getMinimumHeight());
                binding.tvUnit.setCompoundDrawables(null, null, editImage, null);
                binding.tvUnit.setFocusable(false);
            }
            binding.tvUnit.setOnClickListener(v -> showMorePackage());
        } else {
            // The drawable and listener are cleared explicitly because init may run after a line
            // that had several units.
            binding.ivV1.setVisibility(View.INVISIBLE);
            binding.tvUnit.setCompoundDrawables(null, null, null, null);
            binding.tvUnit.setOnClickListener(null);
            if (!CartPrefs.screenOrientation) {
                binding.tvUnit.setBackground(context.getResources().getDrawable(R.drawable.shape_edit_bg2_radius8));
            }
        }
        // Stock is re-requested for each line shown and again after each unit change.
        if (stockVisible) {
            getItemStock();
            adjustStockPosition();
        }
    }

    // 根据规格、售价是否显示，调整库存的位置
    private void adjustStockPosition() {
        // -1 is ConstraintLayout's unset value. With both tvV2 and the sale price GONE, the stock
        // title aligns its bottom with tv_num; otherwise it sits 23dp below tv_v2, e.g. 46 px at
        // density 2.0.
        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams params = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) binding.tvStockTitle.getLayoutParams();
        if (binding.tvV2.getVisibility() == View.GONE && binding.tvSalePrice.getVisibility() == View.GONE) {
            params.topToBottom = -1;
            params.bottomToBottom = R.id.tv_num;
            params.topToTop = -1;
            params.topMargin = 0;
        } else {
            params.bottomToBottom = -1;
            params.topToBottom = R.id.tv_v2;
            params.topToTop = -1;
            params.topMargin = (int) (getContext().getResources().getDisplayMetrics().density * 23.0F);
        }
        binding.tvStockTitle.setLayoutParams(params);
    }

    // 获取商品库存
    private void getItemStock() {
        ItemStockInfoReq infoReq = new ItemStockInfoReq();
        infoReq.setBranchId(branchId);
        // Captured so that a response arriving after the dialog has moved to another line can be
        // recognised and ignored.
        final String itemId = mDetailBean.getItemId();
        infoReq.setItemId(itemId);
        DisposableObserver1 stockObserver = new DisposableObserver1<Double>() {
            @Override
            public void onNext(Double stock) {
                // Compares only the item id, so after a unit change on the same item the response
                // is still applied, using the unitFactor current at arrival.
                if (TextUtils.equals(itemId, mDetailBean.getItemId())) {
                    // Converts to the current unit at 4 decimals, e.g. stock 30 with factor 12
                    // gives 2.5.
                    double qty = CommonUtils.divideWithScale(stock, unitFactor, 4);
                    binding.tvStock.setText(PriceNumberHelper.displayQty(qty));
                }
            }
        };
        GlobeUtil.api.getItemStockInfo(infoReq)
                .map(new StockQtyMapper())
                .subscribe(stockObserver);
    }

    //--------------以下为触发事件-------------------------------
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME done action confirms; returning false for other actions leaves them to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtil.hideSoftInput(binding.edNum);
            callBack();
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onEnterPressed() {
        // Same sequence as okClick, but for the enter-key hook and using BaseDialog's
        // hideKeyboard.
        hideKeyboard(binding.edNum);
        callBack();
        dismiss();
    }

    @Override
    public boolean putTop() {
        return true;
    }

    private void onClick() {
        binding.tvOk.setOnClickListener(this::okClick);
    }

    //切换商品，回调
    private void callBack() {
        if (callBack != null) {
            String qty = AdapterHelpers.getQtyText(binding.edNum);
            callBack.btnOk(mDetailBean, itemName, itemSubno, unitNo, unitFactor, qty, retailPrice);
        }
    }

    private void preClick(View view) {
        // In cancel mode the button closes without reporting the typed quantity.
        if (cancel.equals(binding.tvPre.getText().toString())) {
            close();
            return;
        }
        if (listCommunication != null) {
            DetailBean previous = listCommunication.pre(mDetailBean);
            if (previous != null) {
                // Order matters: report the old line, switch to the new one, rebuild the views
                // with init, then let the list scroll to it.
                callBack();
                mDetailBean = previous;
                init();
                listCommunication.scrollTo(mDetailBean);
            }
        }
    }

    private void nextClick(View view) {
        if (listCommunication != null) {
            DetailBean next = listCommunication.next(mDetailBean);
            if (next != null) {
                callBack();
                mDetailBean = next;
                init();
                listCommunication.scrollTo(mDetailBean);
            }
        }
    }

    private void closeClick(View view) {
        close();
    }

    /**
     * Closes without invoking the callback, so the typed quantity is discarded.
     */
    private void close() {
        hideKeyboard(binding.edNum);
        dismiss();
    }

    private void okClick(View v) {
        KeyboardUtil.hideSoftInput(binding.edNum);
        callBack();
        dismiss();
    }

    /**
     * 商品单位修改，底部ui价格、规格也要修改
     */
    private void selectUnit(ItemUnit unit) {
        try {
            // Compares against the line's own unit, not the previously chosen one; any other unit
            // hides the multi-entry warning for good.
            if (!unit.getUnitNo().equals(mDetailBean.getUnitNo()) ||
                    unit.getUnitFactor() != mDetailBean.getUnitFactor()) {
                binding.clWarining.setVisibility(View.GONE);
                binding.group.setVisibility(View.VISIBLE);
            }
            // An empty unit name falls back to the line's name.
            itemName = TextUtils.isEmpty(unit.getItemName()) ? mDetailBean.getItemName() : unit.getItemName();
            itemSubno = unit.getItemSubno();
            unitNo = unit.getUnitNo();
            unitFactor = unit.getUnitFactor();
            // Looks up the branch price for the unit's item id and subno; a null result keeps the
            // previous retailPrice and price text.
            Price basePrice = ProductFactory.instance(getContext()).createBasePriceGet()
                    .getBranchPrice(unit.getItemId(), unit.getItemSubno(), branchId);

            if (basePrice != null) {
                retailPrice = basePrice.getRetailPrice();
                binding.tvSalePrice.setText(PriceNumberHelper.displayPrice(retailPrice));
            }
            binding.tvUnit.setText(unit.getUnitNo());
            itemSubno = unit.getItemSubno();
            binding.tvName.setText(itemName);
            binding.tvId.setText(unit.getItemSubno());
            binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(mDetailBean, unit));
            if (stockVisible) {
                getItemStock();
                adjustStockPosition();
            }
        } catch (Exception e) {
            showToast(e.toString());
            AppLog.logError(e.toString());
        }
    }

    // 查看多包装信息
    private void showMorePackage() {
        // Reached only through the unit click listener, which init attaches only when more than
        // one unit was found.
        if (itemUnits.isEmpty()) {
            showToast("没有查询到多包装");
            return;
        }
        MorePackagDialog dialog = new MorePackagDialog(context, itemUnits, mDetailBean);
        // The unit picked in MorePackagDialog goes to selectUnit, which updates the selection
        // fields and views.
        dialog.setCallBack(this::selectUnit);
        dialog.show();
    }

    /**
     * Returns this for chaining. initView reads the flag only once during onCreate, so set it
     * before the dialog is first shown.
     */
    public InventoryEntryDialog setShowPreNext(boolean show) {
        this.showPreNext = show;
        return this;
    }

    /**
     * Returns this for chaining; without a callback, confirming and pre/next report nothing.
     */
    public InventoryEntryDialog setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }
}
