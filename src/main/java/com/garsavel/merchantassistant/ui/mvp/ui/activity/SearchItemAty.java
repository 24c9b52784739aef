/*
 * Lets the user search goods by typed or scanned key and returns the chosen DetailBean to the
 * caller as an activity result. Callers go through startActivityForSearchGoods, which fills a
 * Params, parks the caller's order rows in a static field and later hands the picked row to a
 * Callback. Each search call fills the shared SearchBean and requests a page from the
 * ProductFactory item search. The page's rows are filtered by order kind, or by a YunFan supplier
 * check, into the adapter's list, and searchResult then settles the load-more state. The typed key
 * and the chosen position are remembered per calling screen, so reopening re-runs that search and
 * re-highlights that row.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.config.AppSettings;
import app.config.CartPrefs;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import com.uber.autodispose.AutoDispose;
import com.blankj.utilcode.util.KeyboardUtils;
import binder.LifecycleBinder;
import app.text.ComposeUtils;
import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.create.OrderKindGoodsLifeCycleHelper;
import com.garsavel.merchantassistant.base.create.SheetTypeHelper;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.type.yunfan.YunFanFactory;
import com.garsavel.merchantassistant.bean.SearchBean;
import com.garsavel.merchantassistant.databinding.AtySearchItemBinding;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.db.helper.ItemHelper;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.module.function.record.ActivityRecord;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.helper.SearchKeyRecordHelper;
import com.garsavel.merchantassistant.ui.view.ClearEditText;
import com.garsavel.merchantassistant.util.ActivityResultUtil;
import com.garsavel.merchantassistant.util.Callback;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.InputUtils;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ScanKeyHelper;
import com.garsavel.merchantassistant.util.ktExpand.ExceptionLogKt;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class SearchItemAty extends BaseActivity {

    /**
     * Backing list shared with searchAdapter. Filtered rows are appended here and a refresh clears
     * it, so the adapter reflects changes only after a notify call.
     */
    private final List<DetailBean> list = new ArrayList<>();
    /**
     * Carries the request and the paging state between calls: search reads the previous offset and
     * limit to compute the next page, and searchResult reads and resets the haveData flag.
     */
    private final SearchBean mSearchBean = new SearchBean();
    private ClearEditText clearEditText;
    private Params params;
    private SearchAdapter searchAdapter;
    private static final int REQUEST_CODE_SEARCH = 1001;
    private String sheetType;
    private ScanKeyHelper scanKeyHelper;
    /**
     * Set by the scan callback from isPDAScan. When true, searchResult toasts and clears the field
     * if the scan matched nothing.
     */
    private boolean scanner = false;
    private AtySearchItemBinding mBinding;
    //限制数
    private final int limit = 20;
    /**
     * Order rows passed by the caller, held statically because they are not put into the intent.
     * filterDeliveryInDetail reads them, and onDestroy clears them.
     */
    private static List<DetailBean> orderList;

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void initData() {
        mBinding = AtySearchItemBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        clearEditText = mBinding.top.edSearch;
        if (isLandscape()) {
            mBinding.top.edSearch.setVisibility(View.VISIBLE);
        }

        clearEditText.setHint(R.string.itemHint);
        mBinding.top.ivRight.setVisibility(View.VISIBLE);
        mBinding.top.ivRight.setOnClickListener(view -> openGoodsEditor(view));
        // Params come from the "param" extra. A missing bundle or extra falls back to a default
        // Params, so the static getters below never receive null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            params = (Params) bundle.getSerializable("param");
            sheetType = bundle.getString("sheetType");
        }
        if (null == params) {
            params = new Params();
        }
        // Under YunFan the branch number is converted to the real branch id before any search
        // sends it.
        if (CommonUtils.isNotBlank(Params.getBranchNo(params)) && ErpVersionType.isYunFan()) {
            params.setBranchNo(YunFanFactory.getRealBranchId(Params.getBranchNo(params)));
        }
        // Sheet types SS, SO and RI always match fresh grade, even when the caller left that
        // option false.
        if (Objects.equals(sheetType, "SS") || Objects.equals(sheetType, "SO") || Objects.equals(sheetType, "RI")) {
            params.setMatchFreshGrade(true);
        }
        // The cache is keyed by the class name of the screen below this one, so each calling
        // screen keeps its own last key. The restored text is fully selected so that typing
        // replaces it.
        Activity lastActivity = ActivityRecord.getInstance().getLastActivity();
        if (lastActivity != null) {
            SearchKeyRecordHelper.Cache cache = SearchKeyRecordHelper.getInstance().getRecord(lastActivity.getClass().getName());
            if (cache != null) {
                clearEditText.setText(cache.getSearchRecord());
                clearEditText.setSelection(0, clearEditText.getText().length());
            }
        }

        searchAdapter = new SearchAdapter(list);
        searchAdapter.setOnItemClickListener((adapter, view, position) -> handleItemClick(lastActivity, adapter, view, position));
        searchAdapter.setEnableLoadMore(true);
        // Load more runs a non-refresh search with the current text, which keeps existing rows and
        // advances the offset.
        searchAdapter.setOnLoadMoreListener(this::runSearchFromInput, mBinding.recyclerView);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(searchAdapter);
        // Runs only when cached text was restored. runDelayedSearch widens the first page so the
        // remembered row gets loaded and can be highlighted.
        if (clearEditText.getText().length() > 0) {
            // Re-run the remembered search shortly after the page opens
            Single.timer(300L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.<Long>autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                    .subscribe(aLong -> runDelayedSearch(lastActivity, aLong), Throwable::printStackTrace);
        }
        // A completed scan records whether it came from a PDA and starts a refresh search with the
        // scanned text.
        scanKeyHelper = ScanKeyHelper.newBuilder()
                .editText(clearEditText)
                .OnScanSuccessListener(new ScanKeyHelper.OnScanSuccessListener() {
                    @Override
                    public void onScanSuccess(String s, boolean isPDAScan) {
                        SearchItemAty.this.scanner = isPDAScan;
                        search(s, true);
                    }

                    @Override
                    public void onKeyBoard(String input) {
                    }
                })
                .build();
        scanKeyHelper.setEditTextInhibitInputEnter(clearEditText);
        InputUtils.setRememberInputType(clearEditText);
        // The soft keyboard is shown after the same 300 ms delay. AutoDispose drops both timers if
        // the activity's scope ends first.
        Single.timer(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.<Long>autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                .subscribe(this::showKeyboard, Functions.ON_ERROR_MISSING);
    }

    /**
     * Load-more entry: trims the field text and asks for the next page without clearing the list.
     */
    private void runSearchFromInput() {
        search(clearEditText.getText().toString().trim(), false);
    }

    /**
     * Highlights and scrolls to the row picked last time from the same caller, but only when the
     * list holds at least lastSelectPos + 1 rows. For example, position 25 needs 26 rows.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void applyLastSelection(Activity activity) {
        if (activity != null) {
            SearchKeyRecordHelper.Cache cache = SearchKeyRecordHelper.getInstance().getRecord(activity.getClass().getName());
            if (cache != null) {
                int lastSelectPos = cache.getLastSelectPos();
                if (this.list != null && this.list.size() >= lastSelectPos + 1) {
                    searchAdapter.setSelectPos(lastSelectPos);
                    searchAdapter.notifyItemChanged(lastSelectPos);
                    mBinding.recyclerView.scrollToPosition(lastSelectPos);
                }
            }
        }
    }

    /**
     * Refresh search whose limit is 20 plus the cached position, so a previously chosen row falls
     * inside the first page. For position 25 it asks for 45 rows at offset 0, and the completion
     * callback then highlights row 25.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void runDelayedSearch(Activity activity, Long aLong) {
        int lastSelectPos = limit;
        if (activity != null) {
            SearchKeyRecordHelper.Cache cache = SearchKeyRecordHelper.getInstance().getRecord(activity.getClass().getName());
            if (cache != null) {
                lastSelectPos += cache.getLastSelectPos();
            }
        }
        SearchCompleteCallback completeCallback = () -> applyLastSelection(activity);
        search(clearEditText.getText().toString().trim(), true, lastSelectPos, completeCallback);
    }

    private void showKeyboard(Long aLong) {
        KeyboardUtils.showSoftInput(clearEditText);
    }

    /**
     * Receives one page from search. A non-empty page goes through one of two paths. Purchase
     * kinds under YunFan with supplier control, the purchase check setting and a supplier number
     * take the asynchronous supplier check. Every other case takes the local filter chosen by
     * isDeliveryInDetail. In both paths searchResult gets the raw page.
     */
    private void handleSearchResult(final boolean isRefresh, final OrderKind kind, final SearchCompleteCallback callback, final String key, List datas) {
        // A refresh replaces the current rows. An empty page ends paging.
        if (isRefresh) {
            list.clear();
        }
        if (datas.isEmpty()) {
            searchAdapter.loadMoreEnd();
            mSearchBean.setHaveData(false);
            searchResult(callback, key, datas);
        } else {
            if (ErpVersionType.isYunFan() && isPurchase(kind) && Params.isSupControl(params) && SysSettingHelper.getPopiCheckItem() && CommonUtils.isNotBlank(Params.getSupNo(params))) {
                isYunFanCheckSup(datas, callback, key, kind);
            } else {
                // Delivery-receive kinds keep only items found in the caller's order rows. All
                // other kinds go through the franchise procurement check, which passes every row
                // unless the order is a purchase plan or a purchase order.
                for (DetailBean data : (List<DetailBean>) datas) {
                    if (isDeliveryInDetail()) {
                        if (filterDeliveryInDetail(data)) {
                            list.add(data);
                        }
                    } else {
                        if (filterSelfDelivery(data)) {
                            list.add(data);
                        }
                    }
                }
                searchResult(callback, key, datas);
            }
        }
    }

    /**
     * Logs the failure to file and marks the load more as failed instead of ended.
     */
    private void handleSearchError(Throwable t) {
        ExceptionLogKt.logFile(t);
        searchAdapter.loadMoreFail();
    }

    /**
     * Saves the trimmed key and the clicked position for the calling screen before returning, so
     * the next open restores both. The result carries the whole row plus its item id and name, and
     * the screen finishes only when the position maps to a row.
     */
    private void handleItemClick(Activity activity, BaseQuickAdapter adapter, View view, int position) {
        if (activity != null) {
            SearchKeyRecordHelper.getInstance().putRecord(activity.getClass().getName(), new SearchKeyRecordHelper.Cache(clearEditText.getText() != null ? clearEditText.getText().toString().trim() : "", position));
        }
        DetailBean detailBean = searchAdapter.getItem(position);
        if (null != detailBean) {
            Intent intent = new Intent();
            intent.putExtra("result", detailBean);
            intent.putExtra("ID", detailBean.getItemId());
            intent.putExtra("NAME", detailBean.getItemName());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Result handler for startActivityForSearchGoods. It ignores a cancel or missing data, stamps
     * the caller's branch on the row for ZhiHaiJing or YunJing builds, and then passes the row to
     * the callback if one was given.
     */
    private static void handleSearchGoodsResult(Params params, Callback callback, int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && null != data) {
            DetailBean detailBean = (DetailBean) data.getSerializableExtra("result");
            if (null != detailBean) {
                if (ErpVersionType.isZhiHaiJingOrYunJing()) {
                    detailBean.setBranchId(Params.getBranchNo(params));
                }
                if (null != callback) {
                    callback.callBack(detailBean);
                }
            }
        }
    }

    /**
     * Joins the page's item ids with commas, so ids 101 and 102 become "101,102". It then asks the
     * server which of them the Params supplier provides for the branch. Only rows whose id equals
     * a returned id after trimming are kept, and purchase orders also apply the franchise check.
     */
    private void isYunFanCheckSup(List<DetailBean> datas, final SearchCompleteCallback callback, final String key, final OrderKind kind) {
        String itemIds = "";
        for (DetailBean data : datas) {
            if (CommonUtils.isNullOrBlank(itemIds)) {
                itemIds = data.getItemId();
            } else {
                itemIds = ComposeUtils.concat(itemIds, ",").append(data.getItemId()).toString();
            }
        }
        OrderDetaiReq req = new OrderDetaiReq();
        req.BranchNo = Params.getBranchNo(params);
        req.SupNo = Params.getSupNo(params);
        req.ItemId = itemIds;
        Observable<List<String>> observable = GlobeUtil.api.getMaPrGetItemBySupNo(req);
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable)
                .subscribe(new ProgressSubscriber<List<String>>(this, "加载中", 0L, false, true, new AbstractOnNextListener<List<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(List<String> response) {
                        if (null != response) {
                            for (String s : response) {
                                for (DetailBean data : datas) {
                                    if (Objects.equals(data.getItemId(), s.trim())) {
                                        if (OrderKind.CAIGOUDINGDAN != kind || filterSelfDelivery(data)) {
                                            list.add(data);
                                        }
                                    }
                                }
                            }
                        }
                        // As in the local path, completion handling gets the unfiltered page after
                        // the kept rows have been added.
                        searchResult(callback, key, datas);
                    }
                }));
    }

    /**
     * Returns true unless a branch is set and the order kind is purchase plan or purchase order.
     * In that case DetailBeanHelper decides whether the branch may procure the item.
     */
    private boolean filterSelfDelivery(DetailBean data) {
        Boolean needAdd = true;
        if (null != Params.getOrderKind(params) && null != Params.getBranchNo(params) && (OrderKind.CAIGOUJIHUA == Params.getOrderKind(params) || OrderKind.CAIGOUDINGDAN == Params.getOrderKind(params))) {
            needAdd = DetailBeanHelper.isAllowFranchiseProcurement(Params.getBranchNo(params), data);
        }
        return needAdd;
    }

    /**
     * Matches the item id against the static order rows supplied by the caller.
     */
    private boolean filterDeliveryInDetail(DetailBean data) {
        return ItemHelper.isItemInList(data.getItemId(), orderList);
    }

    /**
     * Result code 100 carries a scanned string under "intent_str". A non-empty value replaces the
     * field text and puts the cursor at its end.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 100:
                if (data == null) {
                    return;
                }
                String scanResult2 = data.getStringExtra("intent_str");
                if (!TextUtils.isEmpty(scanResult2)) {
                    clearEditText.setText(scanResult2);
                    clearEditText.setSelection(scanResult2.length());
                }
                break;
        }
    }

    /**
     * Purchase order, purchase receipt and purchase return count as purchase kinds for the YunFan
     * supplier check.
     */
    private boolean isPurchase(OrderKind kind) {
        return OrderKind.CAIGOUDINGDAN == kind || OrderKind.CAIGOURUKU == kind || OrderKind.CAIGOUTUIHUO == kind;
    }

    /**
     * Opens the goods editor with request code 1011 only when the operator holds the add grant for
     * goods records. Otherwise a toast tells the user the grant is missing.
     */
    private void openGoodsEditor(View view) {
        if (GrantUtils.getInstance().checkOperGrantOrder(OrderKind.SHANGPINGDANGAN.getOrderName(), 2)) {
            startActivityForResult(new Intent(getActivity(), GoodsEditorActivity.class), 1011);
        } else {
            showToast("您没有新增商品档案的权限，请在后台端配置！");
        }
    }

    /**
     * Fills the shared SearchBean and requests one page, and blank input ends load more without a
     * request. The offset is computed before the new limit is stored, so it advances by the
     * previous request's size. For example, after a delayed refresh of 45 rows at offset 0, the
     * next load more asks for 20 rows at offset 45.
     */
    private void search(String input, boolean isRefresh, int limit, SearchCompleteCallback callback) {
        if (input == null || input.trim().isEmpty()) {
            searchAdapter.loadMoreEnd();
            return;
        }
        int offset = isRefresh ? 0 : mSearchBean.getOffset() + mSearchBean.getLimit();
        OrderKind kind = Params.getOrderKind(params);
        mSearchBean.setLimit(limit);
        mSearchBean.setBranchId(Params.getBranchNo(params));
        mSearchBean.setLifecycle(Params.getLifeCycles(params));
        mSearchBean.setCheckSup(Params.getCheckSup(params));
        mSearchBean.setDeptNo(Params.getDeptNo(params));
        mSearchBean.setOffset(offset);
        mSearchBean.setKey(input);
        mSearchBean.setMatchFreshGrade(Params.getMatchFreshGrade(params));
        mSearchBean.setShowSaleCode(kind);
        mSearchBean.setSupNo(Params.getSupNo(params));
        mSearchBean.setOrderKind(kind);
        mSearchBean.setSupController(Params.isSupControl(params));
        // Delivery center ids are sent only when they are non-empty and the template filter
        // setting is on. Otherwise the bean keeps whatever value it held before.
        if (!"".equals(Params.getDeliveryCenterIds(params)) && AppSettings.isRequestFilterByTemplate()) {
            mSearchBean.setDeliveryCenterIds(Params.getDeliveryCenterIds(params));
        }
        Observable<List<DetailBean>> data = ProductFactory.instance(this).createItemSearch().search(mSearchBean);
        com.uber.autodispose.ScopeProvider scopeProvider = CommonUtils.getAutoDisposeScope(this);
        data.as(com.uber.autodispose.AutoDispose.autoDisposable(scopeProvider))
                .subscribe(datas -> handleSearchResult(isRefresh, kind, callback, input, datas),
                        this::handleSearchError, Functions.EMPTY_ACTION);
    }

    /**
     * Redraws the list with no row selected and then settles paging. When more data is reported
     * but every row of this page was filtered out, the next page is fetched straight away with no
     * callback. The user therefore never sees an empty list while more results exist.
     */
    private void searchResult(SearchCompleteCallback callback, String key, List datas) {
        searchAdapter.resetSelectPos();
        searchAdapter.notifyDataSetChanged();
        if (!mSearchBean.getHaveData()) {
            searchAdapter.loadMoreEnd();
        } else {
            mSearchBean.setHaveData(false);
            if (list.isEmpty()) {
                search(key, false, 20, null);
            } else {
                searchAdapter.loadMoreComplete();
            }
        }
        if (null != callback) {
            callback.onSearchComplete();
        }
        // A PDA scan that matched nothing clears the field, so the next scan starts from an empty
        // field.
        if (scanner && list.isEmpty() && !mSearchBean.getHaveData()) {
            showToast(String.format(getString(R.string.scan_none_goods), key));
            clearEditText.getText().clear();
        }
    }

    /**
     * Delivery receive and delivery return receive are the kinds filtered against the caller's
     * order rows.
     */
    private boolean isDeliveryInDetail() {
        return null != Params.getOrderKind(params) && (OrderKind.PEISONGSHOUHUO == Params.getOrderKind(params) || OrderKind.PEITUISHOUHUO == Params.getOrderKind(params));
    }

    @Override
    public void onDestroy() {
        // Clears the static order rows so they do not outlive this screen.
        orderList = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes every key event to the scan helper first, and the default key handling still runs
        // afterwards.
        scanKeyHelper.onKeyEvent(event);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shorthand for a page of 20 rows without a completion callback.
     */
    private void search(final String input, final boolean isRefresh) {
        this.search(input, isRefresh, 20, null);
    }

    /**
     * Overload without order rows, so orderList is set to null for this search.
     */
    public static void startActivityForSearchGoods(Activity activity, Params params, Callback<DetailBean> callback) {
        if (null != activity && null != params) {
            startActivityForSearchGoods(activity, params, null, callback);
        }
    }

    /**
     * Sets the supplier check flag and the lifecycle filter from the order kind before the Params
     * is serialized, so values set earlier on these two fields are overwritten. The order rows go
     * to a static field, and the picked row comes back through handleSearchGoodsResult.
     */
    public static void startActivityForSearchGoods(Activity activity, Params params, List<DetailBean> orders, Callback<DetailBean> callback) {
        if (null != activity && null != params) {
            params.setCheckSup(isCheckSup(Params.getOrderKind(params), Params.getSheetType(params)));
            String[] lifeCycles = OrderKindGoodsLifeCycleHelper.getFilterSearchByLifecycle(Params.getOrderKind(params));
            params.setLifeCycles(lifeCycles);
            Bundle bundle = new Bundle();
            bundle.putSerializable("param", params);
            SearchItemAty.orderList = orders;
            Intent intent = new Intent(activity, SearchItemAty.class);
            intent.putExtras(bundle);
            new ActivityResultUtil(activity).startForResult(REQUEST_CODE_SEARCH, intent,
                    (requestCode, resultCode, data) -> handleSearchGoodsResult(params, callback, requestCode, resultCode, data));
        }
    }

    /**
     * True for the two price adjustment kinds, or for procurement sheets when the procurement
     * model uses supplier control.
     */
    public static Boolean isCheckSup(OrderKind orderKind, String sheetType) {
        return orderKind == OrderKind.ZONG_HE_TIAO_JIA
                || orderKind == OrderKind.SHENGXIAN_TIAO_JIA
                || (ProductFactory.instance(MyApplication.getContext()).createProcurementModel().supControl() && SheetTypeHelper.isProcurementSheet(sheetType));
    }

    /**
     * Search options passed serialized in the intent. The getters are static and take the
     * instance. branchNo, deptNo and deliveryCenterIds default to empty strings, and lifeCycles
     * defaults to the default filter.
     */
    public static class Params implements Serializable {
        private static final long serialVersionUID = 5402357968268751557L;
        private OrderKind orderKind;
        private String branchNo = "";
        private String sheetType;
        private String[] lifeCycles = OrderKindGoodsLifeCycleHelper.DEFAULT_FILTER_LIFE_CYCLE_FLAG;
        private String deptNo = "";
        private boolean checkSup = false;
        private boolean matchFreshGrade = false;
        private boolean supControl;
        private String supNo;
        private String deliveryCenterIds = "";

        public static OrderKind getOrderKind(Params params) {
            return params.orderKind;
        }

        public static String getBranchNo(Params params) {
            return params.branchNo;
        }

        public static String getSheetType(Params params) {
            return params.sheetType;
        }

        public static String[] getLifeCycles(Params params) {
            return params.lifeCycles;
        }

        public static String getDeptNo(Params params) {
            return params.deptNo;
        }

        public static boolean getCheckSup(Params params) {
            return params.checkSup;
        }

        public static boolean getMatchFreshGrade(Params params) {
            return params.matchFreshGrade;
        }

        public static boolean isSupControl(Params params) {
            return params.supControl;
        }

        public static String getSupNo(Params params) {
            return params.supNo;
        }

        public static String getDeliveryCenterIds(Params params) {
            return params.deliveryCenterIds;
        }

        /**
         * Under YunFan, the listed price adjustment, retail and wholesale kinds also turn on fresh
         * grade matching. This setter never turns it off, and a later setMatchFreshGrade(false)
         * undoes it.
         */
        public void setOrderKind(OrderKind orderKind) {
            if ((orderKind == OrderKind.SHENGXIAN_TIAO_JIA
                    || orderKind == OrderKind.ZONG_HE_TIAO_JIA
                    || orderKind == OrderKind.LING_SHOU_KAI_DAN
                    || orderKind == OrderKind.LING_SHOU_TUI_HUO
                    || orderKind == OrderKind.PI_FA_DING_DAN
                    || orderKind == OrderKind.PI_FA_XIAO_SHOU_DAN
                    || orderKind == OrderKind.PI_FA_TUI_HUO) && ErpVersionType.isYunFan()) {
                setMatchFreshGrade(true);
            }
            this.orderKind = orderKind;
        }

        public void setBranchNo(String branchNo) {
            this.branchNo = branchNo;
        }

        public void setSheetType(String sheetType) {
            this.sheetType = sheetType;
        }

        public void setLifeCycles(String[] lifeCycles) {
            this.lifeCycles = lifeCycles;
        }

        public void setDeptNo(String deptNo) {
            this.deptNo = deptNo;
        }

        public void setCheckSup(boolean checkSup) {
            this.checkSup = checkSup;
        }

        public void setMatchFreshGrade(boolean matchFreshGrade) {
            this.matchFreshGrade = matchFreshGrade;
        }

        public void setSupControl(boolean supControl) {
            this.supControl = supControl;
        }

        public void setSupNo(String supNo) {
            this.supNo = supNo;
        }

        public void setDeliveryCenterIds(String deliveryCenterIds) {
            this.deliveryCenterIds = deliveryCenterIds;
        }

    }

    /**
     * Renders each row and highlights at most one, tracked by selectPos, where -1 means no row is
     * selected.
     */
    public static class SearchAdapter extends BaseQuickAdapter<DetailBean, BaseViewHolder> {
        private int selectPos = -1;

        public SearchAdapter(List<DetailBean> data) {
            super(R.layout.layout_search_item, data);
        }

        /**
         * Shows the barcode, or the sub number when the barcode is blank, the price after a ¥ sign
         * and the unit after a slash. The selected row uses item_select_bg when
         * CartPrefs.screenOrientation is set and item_focus otherwise, and all other rows are
         * white.
         */
        @Override
        public void convert(BaseViewHolder helper, DetailBean detailBean) {
            int bgColor = R.color.item_focus;
            if (CartPrefs.screenOrientation) {
                bgColor = R.color.item_select_bg;
            }
            helper.setText(R.ViewIds.tv_title, detailBean.getItemName())
                    .setText(R.ViewIds.tv_itemNo, CommonUtils.isNotBlank(detailBean.getItemBarcode()) ? detailBean.getItemBarcode() : detailBean.getItemSubno())
                    .setText(R.ViewIds.tv_price, new StringBuilder().append("¥").append(PriceNumberHelper.displayPrice(detailBean.getRetailPrice())).toString())
                    .setText(R.ViewIds.tv_unit, new StringBuilder().append("/").append(detailBean.getUnitNo()).toString())
                    .setBackgroundColor(R.ViewIds.lay_select, ResourceUtilsKt.getKMColor(selectPos != helper.getLayoutPosition() ? R.color.white : bgColor));
        }

        public void resetSelectPos() {
            selectPos = -1;
        }

        public void setSelectPos(int selectPos) {
            this.selectPos = selectPos;
        }
    }

    /**
     * Invoked at the end of each searchResult run. runDelayedSearch uses it to highlight the
     * remembered row once the list is filled.
     */
    public interface SearchCompleteCallback {
        void onSearchComplete();
    }
}
