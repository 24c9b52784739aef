/*
 * Presenter for the goods-request detail screen. It passes save, audit, stop, credit,
 * specification and price calls to the model or Api, and turns free text or AI-recognised item
 * lists into checked order lines. Both parsing paths follow the same steps: search each item, swap
 * in the matching unit row when the item has more than one packaging unit, set the quantity and
 * run the lifecycle interceptor. The successes and errors are collected and handed to the
 * activity's inputParseSuccess once the merged searches complete. Capping quantities against
 * distribution-centre stock applies only under ZhiHaiJing ERP. Template checks read a cache that
 * getTemplateDetail fills, so that call must emit first.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.create.OrderKindGoodsLifeCycleHelper;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.base.BasePriceGet;
import com.garsavel.merchantassistant.base.product.base.BaseSearchItem;
import com.garsavel.merchantassistant.bean.InputTypeResult;
import com.garsavel.merchantassistant.bean.SearchBean;
import com.garsavel.merchantassistant.bean.SearchErrorItem;
import com.garsavel.merchantassistant.db.bean.ItemUnitDao;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.GetLeagueBranchCreditReq;
import com.garsavel.merchantassistant.net.request.GetProductSpecificationData;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.response.BaseData1;
import com.garsavel.merchantassistant.net.response.DeliveryPrice;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetDcBranchItemQtyResp;
import com.garsavel.merchantassistant.net.response.GetLeagueBranchCreditResp;
import com.garsavel.merchantassistant.net.response.GetSystemSetResponse;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.response.TemplateDetailReq;
import com.garsavel.merchantassistant.net.response.TemplateDetailResp;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.helper.ShopCartHelper;
import com.garsavel.merchantassistant.ui.mvp.model.DeliveryPriceDataSource;
import com.garsavel.merchantassistant.ui.mvp.model.RequestGoodsDetailModel;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.RequestGoodsDetailActivity;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemAty;
import com.garsavel.merchantassistant.ui.mvvm.requestGoods.SmartGoodsDetailListReq;
import com.garsavel.merchantassistant.util.ChineseChangeToNumber;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.exception.SearchItemException;
import com.garsavel.merchantassistant.util.interceptor.DefaultItemLifeCycleWithResultInterceptor;
import com.garsavel.merchantassistant.util.ktExpand.CalcUtilKt;
import com.garsavel.merchantassistant.util.ktExpand.StringsKt;
import com.garsavel.merchantassistant.util.sheet.DcOrderQtyUtils;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.config.AppSettings;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import io.reactivex.internal.functions.Functions;
import helper.ToStringBuilderHelper;
import binder.LifecycleBinder;
import logging.AppLog;
import prefs.SpHelper;
import io.reactivex.Observable;
import io.reactivex.Single;
import com.uber.autodispose.ScopeProvider;
import app.util.CommonUtils;

public class RequestGoodsDetailPresenter extends BasePresenter<RequestGoodsDetailModel, RequestGoodsDetailActivity> {
    /**
     * Same object as the view passed to super, kept typed as the activity because BaseSearchItem
     * and ProductFactory need it as their context.
     */
    private final RequestGoodsDetailActivity context;
    private final Api api;

    public RequestGoodsDetailPresenter(RequestGoodsDetailModel model, Context context, Api api) {
        // The Context must be a RequestGoodsDetailActivity; any other Context fails here with
        // ClassCastException before the fields are set.
        super(model, (RequestGoodsDetailActivity) context);
        this.context = (RequestGoodsDetailActivity) context;
        this.api = api;
    }

    /**
     * Builds the paged request from branch, owning order number and page, and returns the model's
     * Observable unsubscribed, so nothing is sent until the caller subscribes.
     */
    public Observable<List<DetailBean>> querySmartRequestGoodsList(String branchId, String belongOrderNo, int page) {
        SmartGoodsDetailListReq req = new SmartGoodsDetailListReq();
        req.init(branchId, belongOrderNo, page);
        return mModel.querySmartRequestGoodsList(req);
    }

    /**
     * Like auditOrder below, this returns the model's Observable without subscribing; the caller
     * drives the request.
     */
    public Observable<SaveRespBean> saveOrder(MasterBean masterBean, List<DetailBean> datas) {
        return mModel.saveOrder(masterBean, datas);
    }

    public Observable<HttpResult> auditOrder(String sheetNo, String status) {
        return mModel.auditOrder(sheetNo, status);
    }

    /**
     * Returns true when a searched item must be skipped: logistics mode "3", lifecycle flag "4",
     * or any item DetailBeanHelper does not treat as fresh. Checks run in that order and the first
     * match wins; only a fresh item with another mode and flag returns false.
     */
    public boolean interceptorByGoodsDetail(DetailBean detailBean) {
        if ("3".equals(detailBean.getLogisticsMode())) {
            return true;
        } else if ("4".equals(detailBean.getLifecycleFlag())) {
            return true;
        } else if (!DetailBeanHelper.isFresh(detailBean)) {//非鲜
            return true;
        }
        return false;
    }

    /**
     * 对AI识单得到的商品逐个搜索并校验，结果通过 inputParseSuccess 回传
     *
     * @param beans           商品列表
     * @param item_branchFrom 分店ID
     * @param itemBranchTo    配送中心ID
     */
    public void interceptorAiDetailBeanList(List<DetailBean> beans, String item_branchFrom, String itemBranchTo) {
        // One BaseSearchItem with a default BasePriceGet is shared by every per-item search built
        // below.
        BaseSearchItem baseSearchItem = new BaseSearchItem(context, new BasePriceGet());
        // The create body runs only when the Single is subscribed at the end of this method. It
        // builds one search per bean, subscribes the merged stream itself and reports through
        // inputParseSuccess when that stream completes.
        Single rxSingle = Single.create(emitter -> {
            // These lists are filled from the search callbacks of every bean and read once, in
            // doOnComplete.
            List<DetailBean> successBeans = new ArrayList<>();
            List<SearchErrorItem> errBeans = new ArrayList<>();
            List<Observable<List<DetailBean>>> observables = new ArrayList<>();
            // One interceptor is shared by all beans; its callback is reset before each strategy
            // call, so each result is credited to the bean being handled at that moment.
            DefaultItemLifeCycleWithResultInterceptor<DetailBean> interceptor = new DefaultItemLifeCycleWithResultInterceptor<>();
            for (DetailBean bean : beans) {
                SearchBean param = new SearchBean();
                param.setBranchId(item_branchFrom);
                param.setDeliveryCenterIds(itemBranchTo);
                OrderKind kind = OrderKind.YAOHUOSHENQING;
                param.setLifecycle(OrderKindGoodsLifeCycleHelper.getFilterSearchByLifecycle(kind));
                // Passes false here, unlike handleInput, which passes true and relies on
                // SearchItemException for its error entries.
                param.setThrowException(false);
                param.setPrecise(true);
                param.setCheckSup(SearchItemAty.isCheckSup(kind, "YH"));
                // The AI bean's item id is the key, with precise matching, and only the first hit
                // is used below.
                param.setKey(bean.getItemId());
                Observable<List<DetailBean>> search = baseSearchItem.searchByAiSearchBean(param);
                ScopeProvider scopeHolder = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
                search = search.doOnNext(
                        searchResult -> {
                            List<DetailBean> dataList = searchResult;
                            // A non-empty result whose first item fails interceptorByGoodsDetail
                            // is dropped with no error entry. An empty result becomes an error
                            // entry with a fixed message.
                            if (!dataList.isEmpty()) {
                                DetailBean detailBean = dataList.get(0);
                                if (interceptorByGoodsDetail(detailBean)) {
                                    return;
                                }
                                // For items with several packaging units, the unit row whose unit
                                // number equals the AI bean's stock unit name replaces the hit. If
                                // no row matches, the original hit is kept. Example: units PCS and
                                // BOX with stock unit BOX select the BOX row.
                                if (isBigPackage(detailBean.getItemId())) {
                                    List<DetailBean> detailBeanList = new ShopCartHelper(mRootView.getActivity())
                                            .getListFromItemUnit(detailBean.getItemId(), "YH");
                                    for (DetailBean unit : detailBeanList) {
                                        if (bean.getStockUnitName().equals(unit.getUnitNo())) {
                                            detailBean = unit;
                                            break;
                                        }
                                    }
                                }
                                // The forecast quantity is set before strategy runs, so the
                                // interceptor sees the requested amount.
                                detailBean.setActuralQty(bean.getForecastQty());
                                interceptor.setCallBack(result -> {
                                    // result.b true means the interceptor rejected the item and
                                    // resultName becomes the error reason. Otherwise the accepted
                                    // bean is result.t, which may be a different object from the
                                    // one passed in.
                                    if (result.b) {
                                        errBeans.add(new SearchErrorItem(bean.getItemName(), "", result.resultName,
                                                bean.getForecastQty()));
                                        return;
                                    }
                                    successBeans.add(result.t);
                                });
                                interceptor.strategy(detailBean);
                                return;
                            }
                            errBeans.add(new SearchErrorItem(bean.getItemName(), "", "\u672a\u627e\u5230\u8be5\u5546\u54c1",
                                    bean.getForecastQty()));
                        }).doOnError(throwable -> {
                            // Only SearchItemException is logged, with item name, description and
                            // code; the search still ends because of the resume added below.
                            if (throwable instanceof SearchItemException) {
                                String itemName = bean.getItemName();
                                SearchItemException exception = (SearchItemException) throwable;
                                AppLog.log("\u8fc7\u6ee4\u5f02\u5e38\u6570\u636e " + itemName + " " + exception.getDescription()
                                        + " " + exception.getCode());
                            }
                        });
                // A failing search is replaced by an empty stream, so one failure does not stop
                // the merge, and that bean adds neither a success nor an error.
                observables.add(search.onErrorResumeNext(Observable.<List<DetailBean>>empty()));
            }
            // merge subscribes all searches at once, so completion fires only after every search
            // has finished or been resumed empty.
            Observable merged = Observable.merge(observables);
            // Loading is shown on subscribe and dismissed on completion, and only then are the
            // gathered successes and errors sent to the view.
            io.reactivex.Observable<Object> withLoading = merged.doOnSubscribe(disposable -> {
                        BaseActivity activity = (BaseActivity) mRootView.getActivity();
                        if (activity != null) {
                            activity.showLoading("\u89e3\u6790\u4e2d...");
                        }
                    }).doOnComplete(() -> {
                        //关闭弹窗
                        BaseActivity activity = (BaseActivity) mRootView.getActivity();
                        if (activity != null) {
                            activity.dismissLoading();
                        }
                        mRootView.inputParseSuccess(new InputTypeResult(successBeans, errBeans));
                    });
            // If the merged stream still errors, mapLoadError's single list is emitted instead, so
            // the handler-less subscribe below never receives the error.
            io.reactivex.Observable<Object> resumed = withLoading.onErrorResumeNext(
                    (io.reactivex.functions.Function) throwable -> mapLoadError((Throwable) throwable));
            ScopeProvider scopeHolder = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
            // Bound to the activity's AutoDispose scope, so the searches are disposed together
            // with the activity.
            resumed.as(com.uber.autodispose.AutoDispose.autoDisposable(scopeHolder)).subscribe();
        });

        // Subscribing here is what runs the create block above.
        ScopeProvider scopeHolder = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        ((Single<InputTypeResult>) rxSingle).as(com.uber.autodispose.AutoDispose.autoDisposable(scopeHolder))
                .subscribe(fromInput -> mRootView.inputParseSuccess(fromInput));
    }

    /**
     * 是否是大包装
     *
     * @param itemId
     * @return boolean false:不是大包装
     */
    private boolean isBigPackage(String itemId) {
        // Counts the local greenDAO ItemUnit rows for this item id. Example: a count of 1 gives
        // false and a count of 3 gives true.
        QueryBuilder queryBuilder = ToStringBuilderHelper.itemUnitQueryBuilder(GlobeUtil.dbManager);
        WhereCondition condition = ItemUnitDao.Properties.ItemId.eq(itemId);
        // The empty array adds no extra conditions, so only the item id filter applies.
        queryBuilder.where(condition, new WhereCondition[0]);
        //如果品号的包装规格大于1个 ，说明有大包装
        return queryBuilder.count() > 1L;
    }

    /**
     * True only when the store setting requires amending the delivery centre and either the ERP is
     * not ZhiHaiJing or the ZhiHaiJing enquiry-request flag is on. Example: setting on,
     * ZhiHaiJing, flag off gives false.
     */
    public boolean erpHaveDeliveryCenter() {
        return SysSettingHelper.getStoreNeedAmendDeliveryCenter()
                && (!ErpVersionType.isZhiHaiJing()
                || (ErpVersionType.isZhiHaiJing() && AppSettings.isEnquiryRequestAlterCores()));
    }

    /**
     * 按配送中心可用数量校正叫货数量
     */
    public Observable<List<DetailBean>> getDcBranchItemQtyBatch(String billBranchNo, String potBranchNo, List<DetailBean> goodDetailList) {
        // Outside ZhiHaiJing the list is returned unchanged and no network call is made.
        if (!ErpVersionType.isZhiHaiJing()) {
            return Observable.just(goodDetailList);
        }

        // Only lines for which overInventory returns false for this order kind are checked against
        // DC stock. If none remain, the original list is returned without a request.
        List<DetailBean> skuEnquiryCheckGoodList = new ArrayList<>();
        for (DetailBean detailBean : goodDetailList) {
            if (!DcOrderQtyUtils.overInventory("YH", "1", detailBean.isFresh())) {
                skuEnquiryCheckGoodList.add(detailBean);
            }
        }
        if (skuEnquiryCheckGoodList.isEmpty()) {
            return Observable.just(goodDetailList);
        }
        Observable<List<GetDcBranchItemQtyResp>> dcBranchItemQtyBatch = mModel.getDcBranchItemQtyBatch(billBranchNo,
                potBranchNo, skuEnquiryCheckGoodList);
        // Changes the matching beans in place. A bean matches a response row when both its trimmed
        // item id and trimmed barcode are equal, and its quantity is lowered only when it exceeds
        // the available amount. Example: actual "12" with 8.0 available becomes round3Zero(8.0);
        // actual "5" stays as it is.
        io.reactivex.Observable checked = dcBranchItemQtyBatch.doOnNext(response -> {
                    List<GetDcBranchItemQtyResp> resultList = response;
                    for (DetailBean detailBean : skuEnquiryCheckGoodList) {
                        for (GetDcBranchItemQtyResp skuPlace : resultList) {
                            //品号和条码都相同时，实际数量超过可用数量就改为可用数量
                            boolean equalsItemId = TextUtils.equals(StringsKt.erpTrim(detailBean.getItemId()), StringsKt.erpTrim(skuPlace.getItemId()));
                            boolean equalsBarcode = TextUtils.equals(StringsKt.erpTrim(detailBean.getBarcode()), StringsKt.erpTrim(skuPlace.getBarcode()));
                            if (equalsItemId && equalsBarcode) {
                                if (CommonUtils.parseDoubleSafe(detailBean.getActuralQty()) > skuPlace.getAvailableQty()) {
                                    detailBean.setActuralQty(CalcUtilKt.round3Zero(skuPlace.getAvailableQty()));
                                }
                            }
                        }
                    }
                });
        // Emits the full original list, unchecked lines included; the checked beans are the same
        // objects, already updated in doOnNext.
        return checked.map(resultList -> goodDetailList);
    }

    /**
     * Subscribes at once, tied to the owner's lifecycle scope through a ProgressSubscriber that
     * hands the response to onSystemSetLoaded.
     */
    public void getFreashBillSystemSystemSet(androidx.lifecycle.LifecycleOwner owner) {
        Observable<GetSystemSetResponse> observable = api.getSystemSet();
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(owner), observable)
                .subscribe(new ProgressSubscriber<GetSystemSetResponse>(RequestGoodsDetailPresenter::onSystemSetLoaded));
    }

    static void onSystemSetLoaded(GetSystemSetResponse response) {
    }

    /** A failed search ends the merged stream with an empty list. */
    static Observable mapLoadError(Throwable throwable) {
        return Observable.just(new ArrayList<>());
    }

    /**
     * Written only by getTemplateDetail's doOnNext and read by isTemplateGoods; it stays empty
     * until a template response has been emitted.
     */
    private final List<DetailBean> templateDetailListCache = new ArrayList<>();

    /**
     * The request carries the procedure name and the current operator id. Each emitted response
     * replaces the cache rather than adding to it, so the latest response wins.
     */
    public Observable<TemplateDetailResp> getTemplateDetail(String branchId, String deliveryNo) {
        CommonRequest<TemplateDetailReq> commonRequest = new CommonRequest<>("ma_pr_get_request_template_info",
                new TemplateDetailReq(branchId, deliveryNo, io.reactivex.exceptions.UserSession.getOperId()));
        Observable templateDetails = api.getCommonService().getGoodTemplateDetails(commonRequest.realUrl(), commonRequest)
                .compose(RxNetUtils.ioMainMap());
        return templateDetails.doOnNext(templateDetailResp -> {
                    templateDetailListCache.clear();
                    templateDetailListCache.addAll(((TemplateDetailResp) templateDetailResp).getDATA_1());
                });
    }

    /**
     * 判断商品是否是模板商品
     *
     * @param list 当前商品
     * @return true 是 false 不是
     */
    public boolean isTemplateGoods(List<DetailBean> list) {
        //全部是模板商品才返回true 只要有一个没有在模版内，就返回false
        for (DetailBean bean : list) {
            // The first non-template bean returns false at once; an empty list returns true.
            if (!isTemplateGoods(bean)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Scans the cache in a straight line, matching item id, sub number and unit number with
     * null-tolerant Objects.equals. A row with the same id but another unit does not match.
     */
    public boolean isTemplateGoods(DetailBean detailBean) {
        for (DetailBean itemsDTO : this.templateDetailListCache) {
            boolean equalItemId = Objects.equals(itemsDTO.getItemId(), detailBean.getItemId());
            boolean equalItemSubno = Objects.equals(itemsDTO.getItemSubno(), detailBean.getItemSubno());
            boolean equalUnitNo = Objects.equals(itemsDTO.getUnitNo(), detailBean.getUnitNo());
            if (equalItemId && equalItemSubno && equalUnitNo) {
                return true;
            }
        }
        return false;
    }

    /**
     * Two lines count as the same when id, sub number and unit factor match and spec numbers are
     * equal, two nulls included. Unlike isTemplateGoods, unit number is not compared.
     */
    public boolean same(DetailBean d1, DetailBean d2) {
        return d1.getItemId().equals(d2.getItemId()) && d1.getItemSubno().equals(d2.getItemSubno())
                && d1.getUnitFactor() == d2.getUnitFactor() && Objects.equals(d1.getPsSpecNo(), d2.getPsSpecNo());
    }

    /**
     * Passes straight through to the Api without subscribing.
     */
    public Observable<BaseData1<GetProductSpecificationData>> getProductSpecification(String branchNo, String itemId) {
        return api.GetProductSpecification(branchNo, itemId);
    }

    /**
     * Returns null rather than an Observable for an empty list, so callers must check before
     * subscribing. Otherwise it builds three parallel lists in the order of data.
     */
    public Observable<List<DeliveryPrice>> getItemDeliveryPrice(String psNo, String deliveryDate, List<DetailBean> data) {
        if (data.isEmpty()) {
            return null;
        }
        ArrayList<String> itemSubNoList = new ArrayList<>();
        ArrayList<String> itemNoList = new ArrayList<>();
        ArrayList<String> psSpecNoLt = new ArrayList<>();
        for (DetailBean subBean : data) {
            String itemSubno = subBean.getItemSubno();
            itemSubNoList.add(itemSubno);
            String itemId = subBean.getItemId();
            itemNoList.add(itemId);
            String specNo = subBean.getPsSpecNo();
            // A null or blank spec number is sent as "0", which keeps the three lists the same
            // length. Example: specs "S1" and null give ["S1","0"].
            if (CommonUtils.isNullOrBlank(specNo)) {
                specNo = "0";
            }
            psSpecNoLt.add(specNo);
        }
        return DeliveryPriceDataSource.getYunFanDeliveryPriceNew("YH", psNo, deliveryDate, itemSubNoList, itemNoList, psSpecNoLt);
    }

    public boolean openMustUseTemplateForRequest() {
        // Reads a boolean from the preferences SpHelper returns for an empty name, false when the
        // key is absent.
        return SpHelper.getInstance("").preferences.getBoolean("Delivery_EnquiryRequest_MustTemp", false);
    }

    /**
     * Parses the text into GoodsInfo entries, searches each by name and builds one InputTypeResult
     * per entry. The results are merged and delivered once, through inputParseSuccess, on
     * completion.
     */
    public void handleInput(String text, String psNo) {
        ProductFactory factory = ProductFactory.instance(context);
        List<ChineseChangeToNumber.GoodsInfo> goodsInfos = new ChineseChangeToNumber().ChineseToNumber(text);
        List<DetailBean> allSuccessBeans = new ArrayList<>();
        List<SearchErrorItem> allErrBeans = new ArrayList<>();
        List<Observable<InputTypeResult>> observables = new ArrayList<>();
        for (ChineseChangeToNumber.GoodsInfo element : goodsInfos) {
            SearchBean param = new SearchBean();
            param.setBranchId(psNo);
            OrderKind kind = OrderKind.YAOHUOSHENQING;
            param.setLifecycle(OrderKindGoodsLifeCycleHelper.getFilterSearchByLifecycle(kind));
            // Passes true, so search failures arrive as SearchItemException, which onErrorReturn
            // below turns into error entries.
            param.setThrowException(true);
            param.setPrecise(true);
            param.setCheckSup(SearchItemAty.isCheckSup(kind, "YH"));
            param.setKey(element.getName());
            Observable<List<DetailBean>> search = factory.createItemSearch().search(param);
            io.reactivex.Observable parsed = search.map(searchResult -> {
                        List<DetailBean> dataList = searchResult;
                        List<DetailBean> successBeans = new ArrayList<>();
                        List<SearchErrorItem> errBeans = new ArrayList<>();
                        if (!dataList.isEmpty()) {
                            DetailBean detailBean = dataList.get(0);
                            // Same unit swap as the AI path, but it matches the parsed unit text
                            // against the unit numbers.
                            if (isBigPackage(detailBean.getItemId())) {
                                List<DetailBean> detailBeanList = new ShopCartHelper(mRootView.getActivity())
                                        .getListFromItemUnit(detailBean.getItemId(), "YH");
                                for (DetailBean unit : detailBeanList) {
                                    if (element.getUnit().equals(unit.getUnitNo())) {
                                        detailBean = unit;
                                        break;
                                    }
                                }
                            }
                            detailBean.setActuralQty(element.getNum());
                            DefaultItemLifeCycleWithResultInterceptor<DetailBean> interceptor = new DefaultItemLifeCycleWithResultInterceptor<>();
                            // One-element arrays let the interceptor callback pass its outcome out
                            // of the lambda. checkedBean keeps detailBean unless the callback
                            // reports an accepted bean.
                            boolean[] failed = new boolean[]{false};
                            String[] msg = new String[]{""};
                            DetailBean[] checkedBean = new DetailBean[]{detailBean};
                            interceptor.setCallBack(result -> {
                                if (result.b) {
                                    failed[0] = true;
                                    msg[0] = result.resultName;
                                    return;
                                }
                                checkedBean[0] = result.t;
                            });
                            interceptor.strategy(detailBean);
                            // There is no interceptorByGoodsDetail filter on this path, so each
                            // found item ends as exactly one success or one error.
                            if (failed[0]) {
                                errBeans.add(new SearchErrorItem(element.getName(), "", msg[0], element.getNum()));
                            } else {
                                successBeans.add(checkedBean[0]);
                            }
                        } else {
                            errBeans.add(new SearchErrorItem(element.getName(), "", "\u672a\u627e\u5230\u8be5\u5546\u54c1", element.getNum()));
                        }

                        return new InputTypeResult(successBeans, errBeans);
                    });
            // A SearchItemException becomes a single error entry carrying its description. Any
            // other error yields an empty result, so the merged stream keeps running.
            observables.add(parsed.onErrorReturn(throwable -> {
                if (throwable instanceof SearchItemException) {
                    return new InputTypeResult(new ArrayList<>(), Collections.singletonList(new SearchErrorItem(element.getName(), "",
                            ((SearchItemException) throwable).getDescription(), element.getNum())));
                }
                return new InputTypeResult(new ArrayList<>(), new ArrayList<>());
            }));
        }

        Observable merged = Observable.merge(observables);
        // The loading dialog opens when the merged stream is subscribed and closes on completion,
        // before the completion handler below runs.
        io.reactivex.Observable<Object> withLoading = merged.doOnSubscribe(disposable -> {
                    BaseActivity activity = (BaseActivity) mRootView.getActivity();
                    if (activity != null) {
                        activity.showLoading("\u89e3\u6790\u4e2d...");
                    }
                }).doOnComplete(() -> {
                    BaseActivity activity = (BaseActivity) mRootView.getActivity();
                    if (activity != null) {
                        activity.dismissLoading();
                    }
                });
        // Each entry's result is added to allSuccessBeans and allErrBeans. On error only the
        // loading dialog is closed and the view receives nothing; on completion the totals go to
        // inputParseSuccess. Example: two names found and accepted plus one not found give two
        // successes and one error.
        ScopeProvider scopeHolder = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        withLoading.as(com.uber.autodispose.AutoDispose.autoDisposable(scopeHolder)).subscribe(
                typeResult -> {
                    InputTypeResult result = (InputTypeResult) typeResult;
                    if (result != null) {
                        allSuccessBeans.addAll(result.getSuccessBeans());
                        allErrBeans.addAll(result.getErrBeans());
                    }
                },
                throwable -> {
                    BaseActivity activity = (BaseActivity) mRootView.getActivity();
                    if (activity != null) {
                        activity.dismissLoading();
                    }
                },
                () -> mRootView.inputParseSuccess(new InputTypeResult(allSuccessBeans, allErrBeans)));
    }

    /**
     * Builds the credit request from operator id, branch and delivery branch numbers, and returns
     * the Api Observable unsubscribed.
     */
    public Observable<GetLeagueBranchCreditResp> getLeagueBranchCredit(String branchNo, String deliveryNo) {
        GetLeagueBranchCreditReq req = GetLeagueBranchCreditReq.newBuilder()
                .OperId(io.reactivex.exceptions.UserSession.getOperId())
                .BranchNo(branchNo)
                .DbranchNo(deliveryNo)
                .build();

        return api.getLeagueBranchCredit(req);
    }

    /**
     * Goes through GlobeUtil.api rather than the injected api field, sending the sheet number and
     * the current operator id.
     */
    public Observable<List<Object>> stopOrder(String sheetNo) {
        OrderDetaiReq req = new OrderDetaiReq();
        req.SheetNo = sheetNo;
        req.OperId = io.reactivex.exceptions.UserSession.getOperId();
        return GlobeUtil.api.stopRequestOrder(req);
    }

}
