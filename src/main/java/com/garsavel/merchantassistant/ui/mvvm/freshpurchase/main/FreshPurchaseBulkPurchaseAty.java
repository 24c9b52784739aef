/*
 * Collects the items picked on one sheet, loads their order lines from the view model for the
 * chosen supplier, lets the user type a price per line, and submits all lines as one request.
 * State is held in the activity fields (sheetNo, itemIds, supInfo, purchaser) and in the adapter's
 * data. The static handlers are what the view callbacks call, and each takes the activity as an
 * explicit argument. Picking a supplier rewrites the head and reloads the lines, while picking a
 * purchaser only rewrites the head. Typing a price updates that bean's amount and the totals in
 * place, and save joins the per-line values into parallel comma-separated strings.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.device.util.DoubleUtils;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.create.CreateType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.bean.OrderHeadItem;
import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.net.request.FreshPrSupInfo;
import com.garsavel.merchantassistant.net.request.FreshPurchaserInfo;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.OrderDetailView;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.SummaryState;
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectFreshPurchaserActivity;
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectFreshSupActivity;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonUtils;
import io.reactivex.exceptions.UserSession;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

/**
 * 批量订货: the items picked on the fresh purchase list ("itemid"), ordered at once from one
 * supplier ("sup", "NAME") of the sheet ("SheetNo"). The price of each line is typed here; 确认
 * saves, 确认并分享 saves and hands the item ids back so the list reopens its share dialog.
 */
public class FreshPurchaseBulkPurchaseAty extends Hilt_FreshPurchaseBulkPurchaseAty {

    /**
     * Built on first use in initView rather than at construction, through createSateState over
     * this activity's UI state.
     */
    private final Lazy<FreshPurchaseBulkPurchaseDetailState> detailState = LazyKt.lazy(() -> createSateState(this));
    /**
     * The adapter holds the activity so its price watcher can recompute the totals through
     * discountTotalAction.
     */
    private final FreshPurchaseBulkPurchaseAdapter adapter = new FreshPurchaseBulkPurchaseAdapter(this);
    private FreshPurchaseBulkPurchaseViewModel vm;
    private String sheetNo;
    private String itemIds;
    /**
     * Null until the intent brings a supplier or one is picked; while it is null, loadItems sends
     * a null sup id and save stops with a toast.
     */
    private FreshPrSupInfo supInfo;
    /**
     * Preset to the current operator in initView; save still falls back to the session operator if
     * this is null.
     */
    private FreshPurchaserInfo purchaser;

    @Override
    public String getTransNo() {
        return "PO";
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.SHENG_XIAN_CAI_PEI;
    }

    @Override
    public void initView() {
        vm = new ViewModelProvider(this).get(FreshPurchaseBulkPurchaseViewModel.class);
        sheetNo = getIntent().getStringExtra("SheetNo");
        itemIds = getIntent().getStringExtra("itemid");
        // sup and NAME are parallel comma-separated lists and only index 0 of each is used, e.g.
        // sup "S1,S2" with NAME "A,B" presets supplier S1 named A; a blank NAME gives an empty
        // name.
        String sups = getIntent().getStringExtra("sup");
        String names = getIntent().getStringExtra("NAME");
        // The list passes the suppliers all picked items share; the first one is preset.
        if (CommonUtils.isNotBlank(sups)) {
            String name = CommonUtils.isNotBlank(names) ? names.split(",")[0] : "";
            supInfo = new FreshPrSupInfo(sups.split(",")[0], name, "");
        }
        purchaser = new FreshPurchaserInfo(UserSession.getOperId(), UserSession.getOperName());

        OrderDetailView view = getOrderView();
        view.addTitle("批量订货", () -> backPressAction(this));
        view.addSupView(getUiState().getInventoryRange(), () -> selectSupInfoAction(this));
        view.addSalesManView("采购员", getUiState().getSalesMan(), () -> selectSalesManAction(this));
        view.addRecycleViewTitle(FreshPurchaseBulkPurchaseTitleViewKt.createFreshPurchaseBulkPurchaseTitleView(this));
        view.addFreshPurchaseBulkPurchaseTotal("合计", getUiState().getOrderSummaryState());
        view.addFreshPurchaseBulkPurchaseButton(getUiState().getOrderNavigationState(), button -> onNavButtonClick(this, button), getOrderKind());
        view.getBody().setLayoutManager(new LinearLayoutManager(this));
        view.getBody().setNestedScrollingEnabled(false);
        view.getBody().setAdapter(adapter);
        setContentView(view.getContentView());

        // Both states are set up for a manual order before updateHead writes the head into them.
        detailState.getValue().initState(CreateType.MANUAL, "0", null, true);
        detailState.getValue().initNavState(CreateType.MANUAL, "0", null, true, false);
        updateHead();
        // The observer is attached before loadItems, so the GetOrderDetail that the load produces
        // reaches onStateChanged.
        vm.getState().observe(this, state -> onStateChanged(this, (FreshPurchaseBulkPurchaseState) state));
        loadItems();
    }

    /**
     * Results never come back as a return value; they arrive as a GetOrderDetail state in
     * onStateChanged, which replaces all adapter rows.
     */
    private void loadItems() {
        vm.getFreshPrBillPurchaseItemList(sheetNo, itemIds, supInfo == null ? null : supInfo.getSupId());
    }

    /**
     * Rebuilds the whole head from the supplier and purchaser fields on every call, so a null
     * field clears that part; OrderHeadItem takes the name before the id.
     */
    private void updateHead() {
        OrderHeadEntity entity = new OrderHeadEntity();
        entity.setSupInfo(supInfo == null ? null : new SupInfo(supInfo.getSupId(), supInfo.getSupName()));
        entity.setSalesManInfo(purchaser == null ? null : new OrderHeadItem(purchaser.getOperName(), purchaser.getOperId()));
        getController().updateEntityData(entity);
    }

    /**
     * Nothing is sent if the list is empty, no supplier is set, or any line's price is zero or
     * less; each case shows a toast. The reply to the request arrives later as a state in
     * onStateChanged.
     */
    private void save(String type) {
        List<FreshPurchaseBulkPurchaseBean> items = adapter.getData();
        if (items.isEmpty()) {
            showToast("没有订货商品");
            return;
        }
        if (supInfo == null) {
            showToast("请选择供应商");
            return;
        }
        List<String> ids = new ArrayList<>();
        List<String> pcs = new ArrayList<>();
        List<String> qtys = new ArrayList<>();
        List<String> prices = new ArrayList<>();
        List<String> amounts = new ArrayList<>();
        // The five lists are filled in the same loop, so index i of every joined string belongs to
        // the same item, e.g. two lines give itemId "A,B" and price "3.5,2".
        for (FreshPurchaseBulkPurchaseBean item : items) {
            // The first line without a positive price stops the whole save, so the lines before it
            // are not sent either.
            if (DoubleUtils.valueOf(item.getPrice()) <= 0) {
                showToast(item.getItemName() + " 请输入价格");
                return;
            }
            ids.add(item.getItemId());
            pcs.add(FreshPurchaseBulkPurchaseLogic.INSTANCE.submitOrderPcs(item));
            qtys.add(FreshPurchaseBulkPurchaseLogic.INSTANCE.submitOrderQty(item));
            prices.add(item.getPrice());
            amounts.add(item.getAmount());
        }
        FreshPurchaseBulkPurchaseRequest req = new FreshPurchaseBulkPurchaseRequest();
        req.setSheetNo(sheetNo);
        req.setItemId(TextUtils.join(",", ids));
        req.setSupId(supInfo.getSupId());
        req.setOperId(purchaser == null ? UserSession.getOperId() : purchaser.getOperId());
        req.setOrderPcs(TextUtils.join(",", pcs));
        req.setOrderQty(TextUtils.join(",", qtys));
        req.setPrice(TextUtils.join(",", prices));
        req.setAmount(TextUtils.join(",", amounts));
        vm.saveFreshPrBillPurchaseItem(req, type);
    }

    // ---- handlers reached through the shared callback classes ----

    public static FreshPurchaseBulkPurchaseDetailState createSateState(FreshPurchaseBulkPurchaseAty aty) {
        return new FreshPurchaseBulkPurchaseDetailState(aty.getUiState());
    }

    /** Totals of the list: quantity and amount. */
    public static Unit discountTotalAction(FreshPurchaseBulkPurchaseAty aty) {
        // Sums the displayed quantity and the amount of every line, then publishes a SummaryState
        // with the line count; e.g. lines with quantities 2 and 3 and amounts 7 and 4.5 give count
        // "2", quantity 5 and amount 11.5 before formatting. Runs after each load and after each
        // typed price.
        double qty = 0;
        double amount = 0;
        for (FreshPurchaseBulkPurchaseBean item : aty.adapter.getData()) {
            qty += DoubleUtils.valueOf(FreshPurchaseBulkPurchaseLogic.INSTANCE.displayOrderQty(item));
            amount += DoubleUtils.valueOf(item.getAmount());
        }
        aty.getUiState().getSummaryState().setValue(new SummaryState(String.valueOf(aty.adapter.getData().size()), "0",
                PriceNumberHelper.displayQty(String.valueOf(qty)), PriceNumberHelper.displayAmt(String.valueOf(amount)), true));
        return Unit.INSTANCE;
    }

    public static Unit backPressAction(FreshPurchaseBulkPurchaseAty aty) {
        aty.finish();
        return Unit.INSTANCE;
    }

    public static Unit selectSupInfoAction(FreshPurchaseBulkPurchaseAty aty) {
        // The selector gets this sheet and its item ids, and the chosen supplier comes back
        // through onSupplierSelected.
        SelectFreshSupActivity.startSupplierForSingle(aty, aty.sheetNo, null, aty.itemIds, info -> onSupplierSelected(aty, info));
        return Unit.INSTANCE;
    }

    public static Unit selectSalesManAction(FreshPurchaseBulkPurchaseAty aty) {
        SelectFreshPurchaserActivity.startPurchaserForSingle(aty, info -> onPurchaserSelected(aty, info));
        return Unit.INSTANCE;
    }

    /** Supplier picked: the lines are loaded again for it. */
    public static Unit onSupplierSelected(FreshPurchaseBulkPurchaseAty aty, FreshPrSupInfo info) {
        // Because the lines are fetched anew for the new sup id, prices already typed are replaced
        // by the freshly loaded rows.
        aty.supInfo = info;
        aty.updateHead();
        aty.loadItems();
        return Unit.INSTANCE;
    }

    public static Unit onPurchaserSelected(FreshPurchaseBulkPurchaseAty aty, FreshPurchaserInfo info) {
        // Only the head changes here; save reads purchaser when it builds the request.
        aty.purchaser = info;
        aty.updateHead();
        return Unit.INSTANCE;
    }

    /** Navigation buttons: 0 确认, 1 确认并分享 (the save types of the view model). */
    public static Unit onNavButtonClick(FreshPurchaseBulkPurchaseAty aty, IOrderButton button) {
        // The button's type becomes the save type as a string, e.g. type 1 gives "1".
        aty.save(String.valueOf(button.getType()));
        return Unit.INSTANCE;
    }

    public static Unit onStateChanged(FreshPurchaseBulkPurchaseAty aty, FreshPurchaseBulkPurchaseState state) {
        // Dispatches on the state subclass; any other state is ignored.
        if (state instanceof FreshPurchaseBulkPurchaseState.GetOrderDetail) {
            List<FreshPurchaseBulkPurchaseBean> list = ((FreshPurchaseBulkPurchaseState.GetOrderDetail) state).getList();
            for (FreshPurchaseBulkPurchaseBean item : list) {
                FreshPurchaseBulkPurchaseLogic.INSTANCE.normalizeNullableCollections(item);
            }
            // The adapter gets its own ArrayList, but the beans are shared with the state's list,
            // so typed prices are written into those same objects.
            aty.adapter.setNewData(new ArrayList<>(list));
            discountTotalAction(aty);
        } else if (state instanceof FreshPurchaseBulkPurchaseState.SaveOrder) {
            aty.showToast(((FreshPurchaseBulkPurchaseState.SaveOrder) state).getMessage());
            // A plain save returns RESULT_OK without data; only SaveOrderAndShare adds the itemid
            // extra.
            aty.setResult(RESULT_OK);
            aty.finish();
        } else if (state instanceof FreshPurchaseBulkPurchaseState.SaveOrderAndShare) {
            aty.showToast(((FreshPurchaseBulkPurchaseState.SaveOrderAndShare) state).getMessage());
            aty.setResult(RESULT_OK, new Intent().putExtra("itemid", aty.itemIds));
            aty.finish();
        } else if (state instanceof FreshPurchaseBulkPurchaseState.Logout) {
            // On Logout the screen closes without setting a result, so the caller gets the default
            // RESULT_CANCELED.
            aty.showToast(((FreshPurchaseBulkPurchaseState.Logout) state).getMessage());
            aty.finish();
        }
        return Unit.INSTANCE;
    }

    public static String orderPcsText(FreshPurchaseBulkPurchaseBean item) {
        return PriceNumberHelper.displayQty(FreshPurchaseBulkPurchaseLogic.INSTANCE.displayOrderPcs(item));
    }

    public static String orderQtyText(FreshPurchaseBulkPurchaseBean item) {
        // Formatted quantity followed by the unit, e.g. quantity 2 with unit kg shows the
        // formatted 2 then kg; a null unit adds nothing.
        return PriceNumberHelper.displayQty(FreshPurchaseBulkPurchaseLogic.INSTANCE.displayOrderQty(item)) + (item.getUnitNo() == null ? "" : item.getUnitNo());
    }

    public static String priceText(FreshPurchaseBulkPurchaseBean item) {
        // A price that parses to zero shows an empty field instead of 0; save rejects that same
        // zero.
        return DoubleUtils.valueOf(item.getPrice()) == 0 ? "" : PriceNumberHelper.displayPrice(item.getPrice());
    }

    public static String amountText(FreshPurchaseBulkPurchaseBean item) {
        return PriceNumberHelper.displayAmt(item.getAmount());
    }

    public static String itemIdText(FreshPurchaseBulkPurchaseBean item) {
        return (item.getItemId() == null ? "" : item.getItemId());
    }

    /** Lines of the order: name, quantity, the price typed in place, amount. */
    public static class FreshPurchaseBulkPurchaseAdapter extends BaseQuickAdapter<FreshPurchaseBulkPurchaseBean, BaseViewHolder> {
        private final FreshPurchaseBulkPurchaseAty aty;

        public FreshPurchaseBulkPurchaseAdapter(FreshPurchaseBulkPurchaseAty aty) {
            // Starts with an empty list; rows arrive only through setNewData in onStateChanged.
            super(R.layout.adp_fresh_bulk_purchase, new ArrayList<>());
            this.aty = aty;
        }

        @Override
        public void convert(BaseViewHolder helper, FreshPurchaseBulkPurchaseBean item) {
            // The row number is the layout position plus one, so the first row shows 1.
            helper.setText(R.id.tvIndex, String.valueOf(helper.getLayoutPosition() + 1))
                    .setText(R.id.tvName, item.getItemName() + "\n" + itemIdText(item))
                    .setText(R.id.tvQuantity, orderPcsText(item) + "\n" + orderQtyText(item))
                    .setText(R.id.tvAmount, amountText(item));
            EditText edPrice = helper.getView(R.id.edPrice);
            edPrice.setText(priceText(item));
            // A new watcher is made on every bind. It finds its bean through the row's current
            // layout position at the time of typing, not the item that was bound, and it ignores
            // positions outside the data, such as -1 while the row is detached.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int position = helper.getLayoutPosition();
                    if (position < 0 || position >= getData().size()) {
                        return;
                    }
                    FreshPurchaseBulkPurchaseBean bean = getData().get(position);
                    // The raw text becomes the price and the amount is recomputed. Only this row's
                    // amount text is then set, without rebinding the row, so the field being typed
                    // in is not reset.
                    bean.setPrice(s.toString());
                    FreshPurchaseBulkPurchaseLogic.INSTANCE.refreshAmount(bean);
                    helper.setText(R.id.tvAmount, amountText(bean));
                    discountTotalAction(aty);
                }
            };
            // With the watcher attached only while focused, the setText above does not fire it.
            edPrice.setOnFocusChangeListener((v, hasFocus) -> onPriceFocusChange(edPrice, watcher, v, hasFocus));
            // The whole line is a tap target for its price field.
            helper.getView(R.id.llContent).setOnClickListener(v -> focusPrice(this, helper, v));
            edPrice.setOnClickListener(v -> selectPrice(this, helper, v));
        }

        /** A tap on the line moves to its price. */
        public static void focusPrice(FreshPurchaseBulkPurchaseAdapter adapter, BaseViewHolder helper, View view) {
            EditText edPrice = helper.getView(R.id.edPrice);
            edPrice.requestFocus();
            edPrice.setSelection(edPrice.getText().length());
        }

        /** A tap on the price selects it, so typing replaces it. */
        public static void selectPrice(FreshPurchaseBulkPurchaseAdapter adapter, BaseViewHolder helper, View view) {
            EditText edPrice = helper.getView(R.id.edPrice);
            edPrice.selectAll();
        }

        /** The watcher listens only while the price has focus, so binding a row writes nothing back. */
        public static void onPriceFocusChange(EditText editText, TextWatcher watcher, View view, boolean hasFocus) {
            if (hasFocus) {
                editText.addTextChangedListener(watcher);
            } else {
                editText.removeTextChangedListener(watcher);
            }
        }
    }
}
