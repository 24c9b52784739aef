/*
 * Lists order sheets of type PI by status tab and sends the user into
 * ProcurementStorageDetailActivity to add, open or resume a draft, or to reach a scanned order.
 * One OrderMasterReq is shared by getData, onSearchResult and the scan callbacks. The presenter
 * answers through getData(list, numMap), which fills the list and may open a scanned order on its
 * own. SheetNos, read from the intent in initData, decides whether the WEISHOUHUO tab, the
 * pending-receipt request and scanning exist at all. Detail screens that finish with result 100
 * trigger a reload.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.orderdetail.OrderEditInterceptorFactory;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.presenter.ProcurementStoragePresenter;
import com.garsavel.merchantassistant.ui.view.ClearEditText;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.ui.view.ScanGoodsView;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.Tools;
import com.garsavel.merchantassistant.util.annotation.UIPath;
import com.garsavel.merchantassistant.util.filter.BranchIdFilter;

import app.util.CommonUtils;
import binder.LifecycleBinder;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 采购 入库订单
 */
@UIPath("main-purchase_in")
public class ProcurementStorageActivity extends Hilt_ProcurementStorageActivity<ProcurementStoragePresenter> {

    private ClearEditText searchView;
    /**
     * Supplier key from the last search result; it is copied into the request, and only
     * onSearchResult changes it.
     */
    private String SupNo = "";
    /**
     * Sheet numbers from the "sheetNos" extra. Null or empty gives the normal list with the
     * WEISHOUHUO tab. Any other value limits the request to those sheets and drops that tab.
     * onAddClick and onSearchResult reset it to null.
     */
    private String SheetNos = null;

    /**
     * Currently selected tab, passed with every presenter request; initData swaps in WEISHENHE
     * when sheet numbers were given.
     */
    private Tab showTab = Tab.create(OrderStatus.WEISHOUHUO, "待收货");
    /**
     * Set only when a scan starts a pending-receipt query, so that getData(list, numMap) may open
     * the single match; tab changes and reloads clear it so an ordinary load never opens a detail
     * screen.
     */
    private boolean isScan = false;

    /**
     * Reloads with the current request and tab after a sheet is deleted; onSheetDeleted routes
     * here.
     */
    @Override
    public void deleteSheetback() {
        getData();
    }

    private ScanGoodsView mScanGoodsView;
    /**
     * Checks scanned items under the "PO" code before they may narrow the pending-receipt query in
     * onResult.
     */
    private final OrderEditInterceptorFactory<DetailBean> interceptorFactory = new OrderEditInterceptorFactory<>(getActivity(), "PO");

    /**
     * 未传入采购单号时返回 true
     */
    private boolean isNotCAIPEI() {
        return SheetNos == null || SheetNos.isEmpty();
    }

    /**
     * Sheet type and price grant are set before the first getData, then the list callbacks are
     * wired. Scanning is set up only for the YunFan version and only without sheet numbers.
     * Without sheet numbers the date pickers also start hidden, matching the default WEISHOUHUO
     * tab.
     */
    @Override
    public void onInitView() {
        setSheetType("PI");
        setPriceGrant(mPresenter.getOperaGrant());
        getData();
        setAddListener(this::onAddClick);
        setOnSearchResultListener(this::onSearchResult);
        setOnItemClickListener(this::onItemClick);
        setOnItemDeleteListener(this::deleteSheet2);
        setOnDraftListener(this::openDraftDetail);
        setTabListener(this::onTabSelected);
        if (searchView != null) {
            searchView.addTextChangedListener(new KmTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each keystroke sends the trimmed text to the presenter, which replies to
                    // this activity.
                    mPresenter.searchClientByKeyword(s.toString().trim(), ProcurementStorageActivity.this);
                }
            });
        }
        if (ErpVersionType.isYunFan() && isNotCAIPEI()) {
            onScanInit();
        }
        if (isNotCAIPEI()) {
            setDateVisible(false);
        }
        if (isLandscape()) {
            dealLandClearEditText(searchView);
            moveViewToTitleBar(searchView);
        }
    }

    /**
     * Opens an empty detail screen (wholeSaleOrderType 0) with request code 1; a tap within 500 ms
     * of the previous one is dropped. Clearing SheetNos makes the next reload fetch the
     * unrestricted list.
     */
    private void onAddClick(View addbtn) {

        if (ButtonUtils.isFastDoubleClick(500L)) {
            return;
        }

        SheetNos = null;
        Intent addIntent = new Intent(this, ProcurementStorageDetailActivity.class);
        Bundle addBd = new Bundle();
        addBd.putInt("wholeSaleOrderType", 0);
        addIntent.putExtras(addBd);
        startActivityForResult(addIntent, 1);
    }

    /**
     * Replaces the shared request instead of editing it, so later reloads through getData keep
     * these criteria, and drops any sheet filter; an empty branch key becomes "". The selection is
     * reset to -1 before the query so no stale row stays marked.
     */
    private void onSearchResult(SearchResultBean bean) {

        SheetNos = null;

        orderMasterReq = new OrderMasterReq();
        SupNo = bean.getKey();
        orderMasterReq.setBeginDate(bean.getStartDate());
        orderMasterReq.setEndDate(bean.getEndDate());
        orderMasterReq.setSupNo(SupNo);
        orderMasterReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        orderMasterReq.setBranchNo(TextUtils.isEmpty(bean.getKey2()) ? "" : bean.getKey2());
        orderMasterReq.setItemId(bean.getKey3());

        orderMasterReq.setSheetNo(SheetNos);

        adapter.setSelected(-1);
        mPresenter.getOrderData(orderMasterReq, showTab, this);
    }

    private void onItemClick(RecyclerView.Adapter a, View v, MasterBean bean, int position) {

        toDetailActivity(bean);
    }

    private void onSheetDeleted(HttpResult res) {
        deleteSheetback();
    }

    /**
     * The delete request is bound to this activity's auto-dispose scope; on success onSheetDeleted
     * reloads through deleteSheetback.
     */
    private void deleteSheet2(MasterBean bean, int position) {
        Observable<HttpResult> request = mPresenter.deleteSheet(bean.getSheetNo());
        LifecycleBinder.bind(request, CommonUtils.getAutoDisposeScope(this), request)
                .subscribe(new ProgressSubscriber<>(this, this::onSheetDeleted));
    }

    /**
     * Request code 1 means a result of 100 from the draft screen reloads the list.
     */
    private void openDraftDetail() {
        Intent intent = new Intent(getActivity(), ProcurementStorageDetailActivity.class);
        intent.putExtra("hasDraft", true);
        startActivityForResult(intent, 1);
    }

    @Override
    public String title() {
        return "采购入库";
    }

    /**
     * The search box and scan button show only on the WEISHOUHUO tab. A new list is requested only
     * when the switch enters or leaves that tab.
     */
    private void onTabSelected(Tab tab, int pos) {
        isScan = false;

        if (searchView != null) {
            if (OrderStatus.WEISHOUHUO == tab.getOrderStatus()) {
                searchView.setVisibility(View.VISIBLE);
                if(mScanGoodsView!=null){
                    mScanGoodsView.scanBtnVisibility(View.VISIBLE);
                }
            } else {
                searchView.setVisibility(View.GONE);
                if(mScanGoodsView!=null){
                    mScanGoodsView.scanBtnVisibility(View.GONE);
                }
            }
        }

        if (tab.getOrderStatus() != showTab.getOrderStatus()) { //因为只有待收货到其他或其他到待收货需要重新请求网络
            // Example: going from WEISHENHE to YISHENHE, the statuses differ but neither is
            // WEISHOUHUO, so only showTab changes; going from WEISHOUHUO to WEISHENHE calls
            // changeList.
            if (OrderStatus.WEISHOUHUO == tab.getOrderStatus() && OrderStatus.WEISHOUHUO != showTab.getOrderStatus() ||
                    OrderStatus.WEISHOUHUO == showTab.getOrderStatus() && OrderStatus.WEISHOUHUO != tab.getOrderStatus()) {

                mPresenter.changeList(tab, this);
            }
            showTab = tab;
        }
        // Runs on every selection, including the same tab again, so swipe-delete, the search
        // button and the dates match showTab.
        changeSwipeDeleteAndSearchButton();

    }

    /**
     * 待收货，不能删除，不能检索，不能选起始日期
     */
    private void changeSwipeDeleteAndSearchButton() {
        // A null tab gets the non-WEISHOUHUO settings.
        if (showTab == null || OrderStatus.WEISHOUHUO != showTab.getOrderStatus()) {
            setSwipeDeleteAble(true);
            getSearchButtonView().setVisibility(View.VISIBLE);
            setDateVisible(true);
        } else {
            setSwipeDeleteAble(false);
            getSearchButtonView().setVisibility(View.GONE);
            setDateVisible(false);
        }
    }

    @Override
    public List<Tab> getTabs() {

        // WEISHOUHUO is added first and only without sheet numbers, in step with the default
        // showTab and with initData's switch to WEISHENHE.
        List<Tab> tabs = new ArrayList<>();
        if (isNotCAIPEI()) {
            tabs.add(Tab.create(OrderStatus.WEISHOUHUO, "待收货"));
        }
        tabs.add(Tab.create(OrderStatus.WEISHENHE, "未审核"));
        tabs.add(Tab.create(OrderStatus.YISHENHE, "已审核"));

        return tabs;
    }

    @Override
    public Map<OrderStatus, Integer> getTabStatusImgIds() {
        Map<OrderStatus, Integer> imgIds = new HashMap<>();
        imgIds.put(OrderStatus.WEISHENHE, R.mipmap.weishenhe);
        imgIds.put(OrderStatus.YISHENHE, R.mipmap.yishenhe);
        if (isNotCAIPEI()) {
            // The WEISHOUHUO entry is put only when that tab exists.
            imgIds.put(OrderStatus.WEISHOUHUO, 0);
        }
        return imgIds;
    }

    /**
     * A null or empty sheet number adds no extra, so the opened screen shows the normal
     * unrestricted list.
     */
    public static void start(Activity context, String sheetNo) {
        Intent intent = new Intent(context, ProcurementStorageActivity.class);
        if (!TextUtils.isEmpty(sheetNo)) {
            intent.putExtra("sheetNos", sheetNo);
        }

        context.startActivity(intent);
    }

    /**
     * 获取单据数据
     */
    private void getData() {
        // The default request is built only once, so after a search has replaced orderMasterReq,
        // reloads keep the search criteria. The sheet number is reapplied each time, which also
        // overwrites one left by a scan.
        if (orderMasterReq == null) {
            orderMasterReq = new OrderMasterReq();
            orderMasterReq.setBeginDate(Tools.getStartTime(7));
            orderMasterReq.setEndDate(Tools.getEndTime());
            orderMasterReq.setSupNo("-1");
            orderMasterReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        }

        orderMasterReq.setSheetNo(SheetNos);

        // Scan state is cleared here and in the presenter so this reply cannot open a detail
        // screen on its own.
        isScan = false;
        searchView.setText("");
        mPresenter.setScanNo("");

        mPresenter.getOrderData(orderMasterReq, showTab, this);
        // Without sheet numbers a second request loads pending receipts. With them there is no
        // WEISHOUHUO tab, so the search box is hidden.
        if (isNotCAIPEI()) {
            mPresenter.getPendingReceiptData(orderMasterReq, showTab, this);
        } else {
            searchView.setVisibility(View.GONE);
        }
        changeSwipeDeleteAndSearchButton();
    }

    /**
     * Presenter callback. Example: after a scan on the WEISHOUHUO tab, a WEISHOUHUO count of 1
     * opens list.get(0) directly, while a count of 2 only shows the list.
     */
    public void getData(List<MasterBean> list, Map<OrderStatus, Integer> numMap) {
        setOrderNum(numMap);
        setData(list);
        if (isScan && OrderStatus.WEISHOUHUO == showTab.getOrderStatus() && numMap.get(OrderStatus.WEISHOUHUO) == 1) {
            toDetailActivity(list.get(0));
        }
    }

    /**
     * Opens an existing sheet (wholeSaleOrderType 1). "Original" marks orders opened from the
     * WEISHOUHUO tab, and the item id of a scanned or searched item is passed on.
     */
    private void toDetailActivity(MasterBean bean) {

        if (ButtonUtils.isFastDoubleClick(500L)) {
            return;
        }

        Intent intent = new Intent(this, ProcurementStorageDetailActivity.class);
        Bundle bd = new Bundle();
        bd.putInt("wholeSaleOrderType", 1);
        if (showTab != null && OrderStatus.WEISHOUHUO == showTab.getOrderStatus()) {
            bd.putBoolean("Original", true);
        }
        bd.putSerializable("masterBean", bean);
        if (orderMasterReq != null && !TextUtils.isEmpty(orderMasterReq.getItemId())) {
            bd.putString("itemid", orderMasterReq.getItemId());
        } // 保存点过哪个商品
        intent.putExtras(bd);
        // For YunFan on the WEISHOUHUO tab, a branch must be chosen first (request 101, filtered
        // by the sheet's branch id). The chosen branch replaces the bean's before the detail
        // screen starts; a null result opens nothing.
        if (ErpVersionType.isYunFan() && OrderStatus.WEISHOUHUO == showTab.getOrderStatus()) {
            BranchActivity.startActivityForBranch(this, 101,
                    "选择仓库", "PI",
                    "BranchId", bean.getBranchId(), "0",
                    new BranchIdFilter(bean.getBranchId()), (requestCode, resultCode, data) -> {
                        if (data != null) {
                            BranchInfo branchInfo = (BranchInfo) data.getSerializableExtra("branch");
                            bean.setBranchId(branchInfo.getBranchId());
                            bean.setBranchName(branchInfo.getBranchName());
                            startActivityForResult(intent, 1);
                        }
                    });
        } else {
            startActivityForResult(intent, 1);
        }
    }

    private void onScanInit() {
        mScanGoodsView = new ScanGoodsView(this) {
            @Override
            public void beforeSearch(String no) {

                // Empty scans are ignored; any other code is stored in the presenter before the
                // branch below.
                if (no.isEmpty()) {
                    return;
                }
                mPresenter.setScanNo(no);
                // Codes with these prefixes are queried remotely as sheet numbers, e.g. "PO0001"
                // becomes the request's sheet number and sets isScan. Any other code is left to
                // local search.
                if (no.startsWith("PO")
                        || no.startsWith("ZO")
                        || no.startsWith("YO")
                        || no.startsWith("DO")) {
                    orderMasterReq.setSheetNo(no);
                    setSearchLocal(false);
                    isScan = true;
                    mPresenter.getPendingReceiptData(orderMasterReq, showTab, ProcurementStorageActivity.this);
                } else {
                    setSearchLocal(true);
                }
            }

            @Override
            public void onResult(DetailBean item) {
                // 做入库操作
                interceptorFactory.changeInterceptorItemDeptStatus(false);
                // Only an item the interceptor accepts and the dialog confirms narrows the query.
                // The sheet number is cleared and the item id and subno are set; toDetailActivity
                // later passes that item id on as "itemid".
                if (interceptorFactory.interceptor(item)) {
                    interceptorFactory.interceptorWithDialog(item, ok -> {
                        if (ok) {
                            orderMasterReq.setSheetNo("");
                            orderMasterReq.setItemId(item.getItemId());
                            orderMasterReq.setItemSubNo(item.getItemSubno());
                            isScan = true;
                            mPresenter.getPendingReceiptData(orderMasterReq, showTab, ProcurementStorageActivity.this);
                        }
                    });
                }
            }
        };
    }

    @Override
    public View getOutsideView() {

        // Builds the search box that onInitView and the tab logic rely on. Sizes are dp values
        // scaled by screen density, e.g. 28 dp left padding is 56 px at density 2.
        searchView = new ClearEditText(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.dp55));
        searchView.setLayoutParams(params);
        searchView.setBackgroundResource(R.drawable.shape_edit_bg);
        searchView.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.search2), null, null, null);
        searchView.setCompoundDrawablePadding((int) (5 * getResources().getDisplayMetrics().density));
        searchView.setFocusable(true);
        searchView.setFocusableInTouchMode(true);
        searchView.setHint("单号后4位/供应商名称/供应商编码");
        searchView.setMaxLines(1);
        searchView.setSingleLine(true);
        searchView.setPadding((int) (28 * getResources().getDisplayMetrics().density), 0, (int) (26 * getResources().getDisplayMetrics().density), 0);
        searchView.setSelectAllOnFocus(true);
        searchView.setHintTextColor(Color.parseColor("#ADAEB1"));
        searchView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        return searchView;
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.CAIGOURUKU;
    }

    @Override
    public void initData() {
        // When sheet numbers are present the starting tab must be WEISHENHE, because getTabs will
        // not offer WEISHOUHUO.
        SheetNos = getIntent().getStringExtra("sheetNos");
        if (!isNotCAIPEI()) {
            showTab = Tab.create(OrderStatus.WEISHENHE, "未审核");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 100, which ProcurementStorageDetailActivity$4 sets before finishing,
        // triggers a reload; the request code is not checked.
        if (resultCode == 100) {
            getData();
        }
    }
}
