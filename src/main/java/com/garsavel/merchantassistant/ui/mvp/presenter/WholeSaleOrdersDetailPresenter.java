/*
 * Drives the wholesale order detail screen. Each public request method builds a request, gets an
 * RxJava Observable from the contract Model and binds it to the activity's lifecycle through
 * AutoDispose. A ProgressSubscriber then delivers the result to a caller-supplied listener or
 * callback, or to a View method. Audit and save first check OperatorGrantHelper and send nothing
 * when the check fails. handleInput parses free text into goods entries, runs one precise item
 * search per entry and sorts the hits into success and error lists. Once every search has
 * finished, both lists go to the View as one InputTypeResult.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.create.OrderKindGoodsLifeCycleHelper;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.bean.InputTypeResult;
import com.garsavel.merchantassistant.bean.SearchBean;
import com.garsavel.merchantassistant.bean.SearchErrorItem;
import com.garsavel.merchantassistant.bean.WholesalePriceResponse;
import com.garsavel.merchantassistant.db.bean.ItemUnitDao;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.GetWholesalePriceReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.request.OrderCheckReq;
import com.garsavel.merchantassistant.net.request.OrderCheckResp;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.request.OrderMasterResp;
import com.garsavel.merchantassistant.net.request.WholeSaleOrderMasterReq;
import com.garsavel.merchantassistant.net.response.BranchBean;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper;
import com.garsavel.merchantassistant.ui.helper.ShopCartHelper;
import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleOrdersDetailContract;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemAty;
import com.garsavel.merchantassistant.util.Callback;
import com.garsavel.merchantassistant.util.ChineseChangeToNumber;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.exception.SearchItemException;
import com.garsavel.merchantassistant.util.interceptor.ArrayInterceptor;
import com.garsavel.merchantassistant.util.interceptor.DefaultItemLifeCycleWithResultInterceptor;
import com.garsavel.merchantassistant.util.interceptor.ItemClsInterceptor;

import app.util.CommonUtils;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import logging.AppLog;
import helper.ToStringBuilderHelper;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import com.uber.autodispose.ScopeProvider;


import java.util.ArrayList;
import java.util.List;

public class WholeSaleOrdersDetailPresenter extends BasePresenter<WholeSaleOrdersDetailContract.Model, WholeSaleOrdersDetailContract.View> {

    public WholeSaleOrdersDetailPresenter(WholeSaleOrdersDetailContract.Model model, WholeSaleOrdersDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Calls the sales-order check procedure for one sheet number. The callback is called only from
     * onNext: it gets the first returned sheet number, or an empty string when DATA_1 has no rows.
     */
    public void checkWholeSaleOrderStatus(String sheetNo, final Callback<String> callback) {
        CommonRequest request = new CommonRequest<>("ma_pr_get_sales_order_sosheet",
                new OrderCheckReq(sheetNo));

        Observable<OrderCheckResp> observable = mModel.checkWholeSaleOrderStatus(request);
        // Binding to the activity's scope disposes the request with the screen, so a late response
        // cannot reach a destroyed view.
        ScopeProvider autoDisposeScope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(autoDisposeScope))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<OrderCheckResp>() {
                    @Override
                    public void onNext(OrderCheckResp orderCheckResp) {
                        if (orderCheckResp.getDATA_1().isEmpty()) {
                            callback.callBack("");
                        } else {
                            // Only the first row is used; any further rows are ignored.
                            callback.callBack(orderCheckResp.getDATA_1().get(0).getSheetNo());
                        }
                    }
                }));
    }

    /**
     * Sends the discard request and passes the raw HttpResult to the View, which decides what
     * success or failure means.
     */
    public void getDiscardSalesOrder(OrderDetaiReq orderDetaiReq) {
        Observable<HttpResult> observable = mModel.getDiscardSalesOrder(orderDetaiReq);
        ScopeProvider autoDisposeScope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(autoDisposeScope))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<HttpResult>() {
                    @Override
                    public void onNext(HttpResult result) {
                        mRootView.DiscardSalesOrder(result);
                    }
                }));
    }

    /**
     * Loads the order's detail lines and hands the list unchanged to the View.
     */
    public void getOrderDetai(OrderDetaiReq orderDetaiReq) {
        Observable<List<DetailBean>> observable = mModel.getOrderDetai(orderDetaiReq);
        ScopeProvider autoDisposeScope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(autoDisposeScope))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<List<DetailBean>>() {
                    @Override
                    public void onNext(List<DetailBean> detailBeans) {
                        mRootView.getOrderDetail(detailBeans);
                    }
                }));
    }

    /**
     * Fetches the order header for a sheet number. The callback gets the first MasterBean in
     * DATA_1, or null when there are no rows, so callers must handle null.
     */
    public void getWholeSaleOrderBySheetNo(String sheetNo, final Callback<MasterBean> callback) {

        WholeSaleOrderMasterReq req = new WholeSaleOrderMasterReq();
        req.setSheet_no(sheetNo);
        CommonRequest request = new CommonRequest<>("ma_pr_get_sales_list ", req);

        Observable<OrderMasterResp> observable = mModel.getWholeSaleOrderBySheetNo(request);
        ScopeProvider autoDisposeScope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(autoDisposeScope))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<OrderMasterResp>() {
                    @Override
                    public void onNext(OrderMasterResp orderDatailBean) {
                        if (orderDatailBean.getDATA_1().isEmpty()) {
                            callback.callBack(null);
                        } else {
                            callback.callBack(orderDatailBean.getDATA_1().get(0));
                        }
                    }
                }));
    }

    /**
     * 从服务端获取销售默认仓库
     */
    public void getWholesaleDefaultStore(String stockId, String staffId, AbstractOnNextListener<BranchBean> listener) {
        // The BranchBean itself is the request body, carrying the stock and staff ids.
        Observable<BranchBean> observable = mModel.getWholesaleDefaultStore(new BranchBean(stockId, staffId));
        // This scope comes straight from AndroidLifecycleScopeProvider on the activity, not from
        // CommonUtils.getAutoDisposeScope as in the other requests.
        ScopeProvider autoDisposeScope = com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(mRootView.getActivity());
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(autoDisposeScope))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), "获取默认仓库中...", 0L, true, true, listener));
    }

    /**
     * 获取批给商品的售价
     */
    public void getWholesalePriceInfo(String stockId, String cusId, List<DetailBean> detailBeanList, AbstractOnNextListener<List<WholesalePriceResponse>> listener) {
        // Builds two parallel lists, so index i of unitNos and of itemIds comes from the same
        // detail line. For example, three lines give two lists of three entries each, duplicates
        // included, and an empty input list sends two empty lists.
        List<String> unitNos = new ArrayList<>();
        List<String> itemIds = new ArrayList<>();
        for (DetailBean bean : detailBeanList) {
            unitNos.add(bean.getItemSubno());
            itemIds.add(bean.getItemId());
        }
        Observable<List<WholesalePriceResponse>> observable = mModel.getWholesalePriceInfo(new GetWholesalePriceReq(stockId, cusId, unitNos, itemIds, "SS"));
        ScopeProvider autoDisposeScope = com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(mRootView.getActivity());
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(autoDisposeScope))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), "获取批发价格中...", 0L, true, true, listener));

    }

    /**
     * 审核单据
     */
    public void auditOrder(AuditOrderReq body, AbstractOnNextListener<HttpResult> listener) {
        // Without the audit grant for PI_FA_DING_DAN nothing is sent and the listener is never
        // called, so this method gives the caller no signal of the refusal.
        if (OperatorGrantHelper.checkAuditGrant(OrderKind.PI_FA_DING_DAN)) {
            Observable<HttpResult> observable = mModel.auditOrder(body);
            ScopeProvider autoDisposeScope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
            observable.as(com.uber.autodispose.AutoDispose.autoDisposable(autoDisposeScope))
                    .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), "单据审核中...", true, false, listener));
        }
    }

    /**
     * 保存订单
     */
    public void saveOrder(MasterReq body, boolean isOrderSave, AbstractOnNextListener<SaveRespBean> listener) {
        // The save grant is checked only when isOrderSave is true. isOrderSave=false always sends;
        // isOrderSave=true without the grant sends nothing and never calls the listener.
        if (!isOrderSave || OperatorGrantHelper.checkSaveGrant(OrderKind.PI_FA_DING_DAN)) {
            Observable<SaveRespBean> observable = mModel.saveOrder(body);
            ScopeProvider autoDisposeScope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
            observable.as(com.uber.autodispose.AutoDispose.autoDisposable(autoDisposeScope))
                    .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), "保存单据中...", true, false, listener));
        }
    }

    public boolean printCondition() {
        return mModel.printCondition();
    }

    private void initGoodsInterceptor() {
        new ArrayInterceptor<DetailBean>()
                .registerInterceptor(new ItemClsInterceptor<>(false));
    }

    /**
     * 商品存在多个单位时视为大包装
     */
    private boolean isBigPackage(String itemId) {
        // Counts rows in the local greenDAO ItemUnit table with a matching ItemId. For example, an
        // item stored with a piece and a carton gives a count of 2 and returns true, while a
        // single unit row returns false.
        QueryBuilder queryBuilder = ToStringBuilderHelper.itemUnitQueryBuilder(GlobeUtil.dbManager);
        WhereCondition condition = ItemUnitDao.Properties.ItemId.eq(itemId);
        // where() takes a first condition plus a varargs array, so this empty array adds no extra
        // condition.
        WhereCondition[] moreConditions = new WhereCondition[0];
        queryBuilder.where(condition, moreConditions);
        return queryBuilder.count() > 1L;
    }

    /**
     * 解析输入文本中的商品并逐个搜索
     *
     * @param input    输入的文本
     * @param branchId 搜索使用的门店
     */
    public void handleInput(final String input, final String branchId) {
        initGoodsInterceptor();
        // Nothing runs when the view has no activity, since the product factory and the lifecycle
        // scope both need it.
        if (mRootView.getActivity() != null) {
            final ProductFactory productFactory = ProductFactory.instance(mRootView.getActivity());
            // Each parsed GoodsInfo carries a name, unit and quantity and is searched on its own.
            final List<ChineseChangeToNumber.GoodsInfo> goodsInfos = new ChineseChangeToNumber().ChineseToNumber(input);
            // The searches start inside the Single's body when it is subscribed below;
            // finishInputParseItems delivers the parsed lists to the View.
            Single<InputTypeResult> single = Single.create(
                    emitter -> searchInputGoods(goodsInfos, branchId, productFactory, emitter));
            ScopeProvider autoDisposeScope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
            single.as(com.uber.autodispose.AutoDispose.autoDisposable(autoDisposeScope))
                    .subscribe(this::onInputParsed, Functions.ON_ERROR_MISSING);
        }
    }

    /**
     * Starts one search per GoodsInfo, each with its own subscriber that adds to the shared
     * successItems or errorItems. It then merges all the searches into one stream that shows a
     * loading indicator on subscribe and reports both lists when that stream completes.
     */
    private void searchInputGoods(List<ChineseChangeToNumber.GoodsInfo> goodsInfos, String branchId,
            ProductFactory productFactory, SingleEmitter<InputTypeResult> emitter) {
        ArrayList successItems = new ArrayList<>();
        ArrayList errorItems = new ArrayList<>();
        ArrayList searches = new ArrayList<>();
        // One interceptor serves every entry; onItemSearched resets its callback before each
        // strategy call, so the callback always targets the current entry.
        DefaultItemLifeCycleWithResultInterceptor interceptor = new DefaultItemLifeCycleWithResultInterceptor<>();
        for (ChineseChangeToNumber.GoodsInfo info : goodsInfos) {
            SearchBean bean = new SearchBean();
            bean.setBranchId(branchId);
            // Each search is precise and filtered by the lifecycle rules for PI_FA_DING_DAN, with
            // the parsed name as its key.
            bean.setLifecycle(OrderKindGoodsLifeCycleHelper.getFilterSearchByLifecycle(OrderKind.PI_FA_DING_DAN));
            bean.setThrowException(true);
            bean.setPrecise(true);
            bean.setCheckSup(SearchItemAty.isCheckSup(OrderKind.YAOHUOSHENQING, "YH"));
            bean.setKey(info.getName());
            Observable<List<DetailBean>> search = productFactory.createItemSearch().search(bean);
            ScopeProvider autoDisposeScope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
            // Errors from this search go to onItemSearchError, which records only
            // SearchItemException.
            search.as(com.uber.autodispose.AutoDispose.autoDisposable(autoDisposeScope))
                    .subscribe(items -> onItemSearched(info, interceptor, errorItems, successItems, bean, (List) items),
                            error -> onItemSearchError(errorItems, info, error),
                            Functions.EMPTY_ACTION);
            // The same Observable is also collected for the merge below.
            searches.add(search);
        }
        // merge completes once every collected search has completed. With zero parsed entries it
        // completes at once, so the loading indicator is shown, then dismissed, and the View gets
        // two empty lists.
        Observable merged = Observable.merge(searches);
        io.reactivex.Observable withLoading = merged.doOnSubscribe(disposable -> showParsingLoadingItem((Disposable) disposable));
        // 解析结果通过 finishInputParseItems 回调给界面
        io.reactivex.Observable<Object> finished = withLoading
                .onErrorResumeNext((io.reactivex.functions.Function) error -> emptyListOnError((Throwable) error))
                .doOnComplete(() -> finishInputParseItems(successItems, errorItems));
        // Subscribing here triggers the merge. onErrorResumeNext replaces any error with one empty
        // list, so doOnComplete still fires and the loading indicator is dismissed even when a
        // search fails.
        ScopeProvider autoDisposeScope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        finished.as(com.uber.autodispose.AutoDispose.autoDisposable(autoDisposeScope)).subscribe();
    }

    /**
     * Uses only the first hit. For items with several units, it swaps in the unit row whose unit
     * number equals the unit typed in the input, and keeps the first hit if none matches. The
     * interceptor strategy then sends the bean to the success or error list. An empty hit list
     * records a "not found" error with the input name and quantity.
     */
    private void onItemSearched(ChineseChangeToNumber.GoodsInfo info, DefaultItemLifeCycleWithResultInterceptor interceptor,
            List errorItems, List successItems, SearchBean bean, List items) {
        if (!items.isEmpty()) {
            DetailBean detailBean = (DetailBean) items.get(0);
            if (isBigPackage(detailBean.getItemId())) {
                // 按输入的单位选取对应的包装
                for (DetailBean unitBean : new ShopCartHelper(mRootView.getActivity())
                        .getListFromItemUnit(detailBean.getItemId(), "SS")) {
                    AppLog.logWithTag("detailBean.getUnitNo()", unitBean.toString());
                    // The first matching unit wins; with no match the original first hit is kept.
                    if (info.getUnit().equals(unitBean.getUnitNo())) {
                        detailBean = unitBean;
                        break;
                    }
                }
            }
            // The callback is set before strategy() so that the result for this entry goes to this
            // entry's info and the shared lists.
            interceptor.setCallBack(result -> onItemStrategyResult(errorItems, info, successItems,
                    result));
            interceptor.strategy(detailBean);
            detailBean.setActuralQty(info.getNum());
            return;
        }
        errorItems.add(new SearchErrorItem(info.getName(), "", "未找到该商品", info.getNum()));
        AppLog.log("未找到商品" + bean.getKey());
    }

    /**
     * When result.b is true, the entry becomes an error whose message is result.resultName;
     * otherwise result.t is added to successItems.
     */
    private static void onItemStrategyResult(List errorItems, ChineseChangeToNumber.GoodsInfo info, List successItems,
            DefaultItemLifeCycleWithResultInterceptor.Result result) {
        if (result.b) {
            errorItems.add(new SearchErrorItem(info.getName(), "", result.resultName, info.getNum()));
            return;
        }
        AppLog.log("正常商品" + result.t.getItemName());
        successItems.add(result.t);
    }

    /**
     * Only SearchItemException is recorded, and any other Throwable leaves the entry in neither
     * list. For example, three inputs where one search fails with some other error report at most
     * two entries.
     */
    private static void onItemSearchError(List errorItems, ChineseChangeToNumber.GoodsInfo info, Throwable e) {
        if (e instanceof SearchItemException) {
            errorItems.add(new SearchErrorItem(info.getName(), "", ((SearchItemException) e).getDescription(), info.getNum()));
            AppLog.log("异常商品" + e);
        }
    }

    /**
     * Dismisses the loading indicator shown by showParsingLoadingItem, then sends both lists to
     * the View. The cast requires the activity to be a BaseActivity.
     */
    private void finishInputParseItems(List successItems, List errorItems) {
        BaseActivity activity = (BaseActivity) mRootView.getActivity();
        if (activity != null) {
            activity.dismissLoading();
        }
        AppLog.log("执行完成");
        mRootView.inputParseSuccess(new InputTypeResult(successItems, errorItems));
    }

    /**
     * Passes a parsed result to the View and logs how many success and error entries it holds.
     */
    private void onInputParsed(InputTypeResult result) {
        mRootView.inputParseSuccess(result);
        AppLog.log("搜索完成正常商品数" + result.getSuccessBeans().size()
                + "异常商品数" + result.getErrBeans().size());
    }

    /**
     * Runs from doOnSubscribe on the merged stream and shows the parsing indicator if the activity
     * is still present.
     */
    private void showParsingLoadingItem(Disposable event) {
        BaseActivity activity = (BaseActivity) mRootView.getActivity();
        if (activity != null) {
            activity.showLoading("解析中...");
        }
    }

    /**
     * Fallback for onErrorResumeNext: it discards the error and emits one empty list, so the
     * stream completes normally.
     */
    static ObservableSource emptyListOnError(Throwable throwable) {
        return Observable.just(new ArrayList<>());
    }
}
