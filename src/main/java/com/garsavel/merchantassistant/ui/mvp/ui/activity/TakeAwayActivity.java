/*
 * Shows takeaway orders in a tabbed, paged, pull-to-refresh list and lets staff advance each
 * order's status. initData picks orderPlatform from two preference flags and builds one shared
 * list request that tabs, search, scan and refresh all modify. getFirstPage and loadMoreData
 * choose a platform from that request's source code and orderPlatform, then call the presenter.
 * updateOrderList resets or appends the lists according to the request's page index, then advances
 * it. A successful status change reloads page 1 and, for statuses 1 and 2, fetches the detail so
 * orderDetail can queue a receipt. EventBus order events reload only the pending tab, and only
 * while the screen is resumed.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import app.defaults.AppHelper;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.databinding.ActivityTakeawayBinding;
import com.garsavel.merchantassistant.db.bean.TakeawayDetailBean;
import com.garsavel.merchantassistant.db.bean.TakeawayListBean;
import com.garsavel.merchantassistant.event.WaimaiOrderEvent;
import com.garsavel.merchantassistant.module.business.takeaway.WaiMaiLoopService;
import com.garsavel.merchantassistant.module.business.takeaway.WaimaiPrinterUtil;
import com.garsavel.merchantassistant.net.request.GetOrderDetailForAppReq;
import com.garsavel.merchantassistant.net.request.GetOrderListForAppReq;
import com.garsavel.merchantassistant.net.request.UpdateOnlineOrderReq;
import com.garsavel.merchantassistant.net.request.XQWMOrderReq;
import com.garsavel.merchantassistant.ui.adapter.TakeAwayAdapter;
import com.garsavel.merchantassistant.ui.dialog.InputTextDialog;
import com.garsavel.merchantassistant.ui.dialog.LoadingDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.mvp.contract.TakeAwayContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.TakeAwayPresenter;
import com.garsavel.merchantassistant.ui.view.tabview.Tab;
import com.garsavel.merchantassistant.ui.view.tabview.TabView;
import com.garsavel.merchantassistant.ui.view.tabview.TabViewLayout;
import com.garsavel.merchantassistant.util.DateUtil;
import com.garsavel.merchantassistant.util.ScanUtils;
import com.garsavel.merchantassistant.util.annotation.UIPath;
import com.garsavel.merchantassistant.util.ktExpand.ExtendsionKt;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import app.util.CommonUtils;
import app.config.AppSettings;
import dagger.hilt.android.AndroidEntryPoint;
import logging.AppLog;
import prefs.SpHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@UIPath("main-store_orders")
@AndroidEntryPoint
public class TakeAwayActivity extends Hilt_TakeAwayActivity<TakeAwayPresenter> implements TakeAwayContract.View {

    /**
     * Set in initData. Every view access goes through it, so no view may be touched before
     * initData runs.
     */
    private ActivityTakeawayBinding binding;

    /**
     * TakeAwayAdapter holds this exact instance. It is cleared and refilled in place and never
     * reassigned, so the adapter keeps seeing the current rows.
     */
    private final List<TakeawayListBean> mList = new ArrayList<>();
    /**
     * Extra order records returned with each page, kept beside mList. A row is matched to its
     * record when the record's master id equals the row's sheet number.
     */
    private final List<XQWMOrderReq> mXQWMList = new ArrayList<>();
    /**
     * Page size for every list request. A later page shorter than this marks the footer as having
     * no more data.
     */
    private final int pageCount = 10;
    private TakeAwayAdapter takeAwayAdapter;
    /**
     * One mutable request shared by every query. Status, page index, customer code and search
     * filters all persist here between calls.
     */
    private GetOrderListForAppReq req;
    /**
     * Written by onTabSelected and copied into req by getFirstPage. Only "0" gets the tab badge
     * count and event-driven reloads.
     */
    private String currentStatus = "0";//0待接单 1配送 2完成 4退款 9已完成
    /**
     * initData also sets 2 when both flags are on. Any value of 0 or more enables queries, and
     * values above 0 need the customer code.
     */
    private int orderPlatform = -1;//-1:默认 0：小区外卖 1：商城外卖
    private LoadingDialog mLoadingDialog;
    /**
     * True only between onResume and onPause. It gates the loading dialog and event-driven
     * reloads.
     */
    private boolean hasResume = false;

//************************************************---1. Activity相关 ---***********************************************

    @Override
    public void initData() {
        binding = ActivityTakeawayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        // With the defaults (order_wsc true, order_xqwm false), the branches below give
        // orderPlatform 1.
        boolean wsc = SpHelper.getInstance("")
                .preferences
                .getBoolean("order_wsc", true);
        boolean xqs = SpHelper.getInstance("")
                .preferences
                .getBoolean("order_xqwm", false);
        // If both flags are off, orderPlatform stays -1, so paging is disabled and no query or
        // polling service starts.
        if (wsc && xqs) {
            orderPlatform = 2;
        } else if (wsc && !xqs) {
            orderPlatform = 1;
        } else if (!wsc && xqs) {
            orderPlatform = 0;
        }

        binding.imgScanning.setFocusable(false);
        binding.imgScanning.setOnClickListener(v -> onScanClick(v));
        binding.tvTitle.setText("商城订单");
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        ClassicsFooter fo = new ClassicsFooter(this);
        fo.setSpinnerStyle(SpinnerStyle.Scale);
        binding.refreshLayout.setRefreshFooter(fo);
        createTabViewLayoutChild();

        //加载数据
        String strNow = DateUtil.date2Str(DateUtil.addDay(new Date(), -7),//默认查询最近7天的数据
                "yyyy-MM-dd");
        String strNextYear = DateUtil.date2Str(DateUtil.addDay(new Date(), 0), "yyyy-MM-dd");
        // The request starts at page 1 with pageCount rows, delivery mode "-1", the shop's branch
        // code and no status. getFirstPage fills in the status before each query.
        req = GetOrderListForAppReq.newBuilder().BeginDate(strNow + " 00:00").EndDate(strNextYear + " 23:59").BranchNo(AppHelper.getShopCode()).PageIndex(1).PageSize(pageCount).DeliveryMode("-1").build();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));


        ((DefaultItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter reads mList directly, so sorting or refilling mList and then notifying is
        // enough to redraw.
        takeAwayAdapter = new TakeAwayAdapter(mList);
        takeAwayAdapter.setOnItemChildClickListener(this::onItemChildClick);
        takeAwayAdapter.setOnItemClickListener(this::openOrderDetail);
        binding.recyclerView.setAdapter(takeAwayAdapter);

        binding.tabViewLayout.setCheckListener(this::onTabSelected);
        binding.refreshLayout.setOnRefreshListener(this::refreshFirstPage);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMoreRequest);
        binding.ivBack.setOnClickListener(v -> onBackClick(v));
        binding.tvSearch.setOnClickListener(v -> onSearchClick(v));

        // Without a platform, both pull-to-refresh and load-more are switched off.
        if (orderPlatform < 0) {
            binding.refreshLayout.setEnableRefresh(false);
            binding.refreshLayout.setEnableLoadMore(false);
        } else if (orderPlatform > 0) {
            // Platforms above 0 need the customer code. When it is blank, req is left without one,
            // the first page below is still requested, and a delayed prompt asks for the code.
            if (CommonUtils.isNullOrBlank(AppSettings.getWxCodeCustId())) {
                //未设置微平台客户编码时，延时弹窗提示设置
                io.reactivex.Observable<Long> timerObservable = io.reactivex.Observable.timer(5000L, TimeUnit.MICROSECONDS, io.reactivex.schedulers.Schedulers.computation())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                // AutoDispose ties the timer to this activity's scope, so a tick after the scope
                // ends is dropped. onTimerTick also checks isDestroyed itself.
                com.uber.autodispose.ScopeProvider converter = CommonUtils.getAutoDisposeScope(this);
                timerObservable.as(com.uber.autodispose.AutoDispose.autoDisposable(converter))
                        .subscribe(this::onTimerTick, TakeAwayActivity::ignoreError, io.reactivex.internal.functions.Functions.EMPTY_ACTION);
            } else {
                // The stored code goes into req, and the setup flag is recorded, matching what
                // onCustIdEntered does for a newly entered code.
                req.setCustId(AppSettings.getWxCodeCustId());
                setTakeawaySetValid();
            }
        }
        // Platform 0 skips the customer-code check but still loads the first page and starts the
        // polling service.
        if (orderPlatform >= 0) {
            //请求首页
            getFirstPage(false);
            //开启外卖轮询服务
            startService(new Intent(this, WaiMaiLoopService.class));
        }
    }


//************************************************---2. 生命周期相关 ---***********************************************

    @Override
    public void onResume() {
        super.onResume();
        // Read by showLoadingDialog and onRefresh, so neither shows or reloads anything while the
        // screen is in the background.
        hasResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        hasResume = false;
    }

    @Override
    public void onDestroy() {
        // The dialog is hidden, cancelled and released before super.onDestroy, so it never
        // outlives the window.
        hideLoadingDialog();
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
            mLoadingDialog = null;
        }
        super.onDestroy();
        // Pairs with the register call in initData, so no order events reach this instance after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. New orders reload the list only when the pending tab is
     * selected and the screen is resumed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(WaimaiOrderEvent event) {
        if (!hasResume) {
            return;
        }
        //屏幕加载时才刷新
        if (TextUtils.equals("0", currentStatus)) {
            refreshTakeAwayList();
        }
    }

//************************************************---3. UI初始化 ---***********************************************

    @Override
    public void showLoadingDialog() {
        // Created once and reused across requests. hideLoadingDialog only hides it, and onDestroy
        // cancels it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setMsg("正在加载...");
            mLoadingDialog.setCancelable(true);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        // A request started while paused shows no dialog, but the later hide still runs safely.
        if (hasResume) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.hide();
        }
    }

    /**
     * The tab ids are the keys used by setTitleNum. The titles are what onTabSelected matches on,
     * so both must stay in step with those methods.
     */
    private void createTabViewLayoutChild() {
        List<Tab> tabList = new ArrayList<>();
        tabList.add(Tab.create("daiJieDan", "待接单"));
        tabList.add(Tab.create("daiPeiSong", "待配送"));
        tabList.add(Tab.create("daiWanCheng", "待完成"));
        tabList.add(Tab.create("daiTuiKuan", "待退款"));
        tabList.add(Tab.create("yiWanCheng", "已完成"));

        for (Tab tab : tabList) {
            binding.tabViewLayout.addTabView(TabView.create(this, tab, false));
        }
    }


//************************************************---4. 对外接口/方法调用 ---**********************************************


    @Override
    public void updateOrderList(List<? extends TakeawayListBean> result, List<? extends XQWMOrderReq> XQWMList) {
        hideLoadingDialog();
        // Page index 1 marks an answer to getFirstPage. Load-more answers arrive with index 2 or
        // higher, because each non-empty page advances it.
        if (req.getPageIndex() == 1) {
            mList.clear();
            mXQWMList.clear();
            if (!XQWMList.isEmpty()) {
                mXQWMList.addAll(XQWMList);
            }
            // An empty first page leaves the index at 1. A later load-more then asks for page 1
            // again, and its answer takes this branch and clears the lists.
            if (result.isEmpty()) {
                //显示默认
                binding.relEmptyGoods.setVisibility(View.VISIBLE);
            } else {
                mList.addAll(result);
                // After a non-empty first page, the next load-more asks for page 2.
                req.setPageIndex(2);
                binding.relEmptyGoods.setVisibility(View.GONE);
            }
            // Rows are ordered by TakeawayListBean's own comparison, both here and after each
            // appended page.
            Collections.sort(mList);
            takeAwayAdapter.notifyDataSetChanged();
            binding.refreshLayout.finishRefresh(true);

        } else {
            if (!XQWMList.isEmpty()) {
                mXQWMList.addAll(XQWMList);
            }
            // An empty later page ends paging without touching the index.
            if (result.isEmpty()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mList.addAll(result);
                Collections.sort(mList);
                takeAwayAdapter.notifyDataSetChanged();
                // For example, a full page 2 moves the index to 3. If page 3 then returns 7 rows,
                // fewer than 10, the footer shows no more data.
                req.setPageIndex(req.getPageIndex() + 1);
                if (result.size() < pageCount) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.refreshLayout.finishLoadMore(true);
                }
            }
        }

        //只有待接单需要显示数量
        if ("0".equals(currentStatus)) {
            HashMap<String, Integer> resultHashMap = new HashMap<>();
            resultHashMap.put("daiJieDan", mList.size());
            binding.tabViewLayout.setTitleNum(resultHashMap);
        }
    }

    @Override
    public void orderDetail(TakeawayDetailBean result) {
        if (result != null) {
            // A non-null detail is handed to the shared printer utility as a print task. A null
            // detail prints nothing.
            WaimaiPrinterUtil.getInstance().addPrintTask(result);
        }
    }

    @Override
    public void orderDetailFailure() {

    }

    @Override
    public void updateAbnormal(String AbnormalOrder, String noticeCount) {

    }

    @Override
    public void orderOperateSuccess(TakeawayListBean bean, String updateStatus) {
        hideLoadingDialog();
        showToast("操作成功");
        refreshTakeAwayList();

        // Only the moves to status 1 or 2 print a receipt, which are the ones operateButton sends
        // from button states 0 and 1. A move to 9 prints nothing.
        if ("2".equals(updateStatus) || "1".equals(updateStatus)) {
            //打印小票
            AppLog.log("查询订单明细并打印小票");
            // This local request shadows the req field, so the list query's state is untouched.
            GetOrderDetailForAppReq req = new GetOrderDetailForAppReq();
            req.setCustId(AppSettings.getWxCodeCustId());
            req.setSheetNo(bean.getSheetNo());
            req.setBranchNo(AppHelper.getShopCode());
            mPresenter.queryOrderDetail(req, bean);
        }
    }

    @Override
    public void orderOperateFailure(String failureMessage) {
        hideLoadingDialog();
        // hideCancel leaves a single confirm button on the failure prompt.
        new PromptDialog(getActivity(), failureMessage).setBtn("取消", "确定").hideCancel().show();
    }

//************************************************---4. 内部方法 ---**********************************************

    // 页码已在上次加载成功后指向下一页
    private void loadMoreData() {
        // Returns without requesting for platform -1, or when the source code contains "GARSAVEL"
        // while the platform is 0 or -1. Otherwise an exact "GARSAVEL" queries platform 1, any other
        // non-empty code queries platform 0, and an empty code uses orderPlatform.
        if (orderPlatform < 0 || req.getWMCode().contains("GARSAVEL") && orderPlatform <= 0) {
            return;
        }
        if ("GARSAVEL".equals(req.getWMCode())) {
            mPresenter.queryOrderList(1, req);
        } else if (!TextUtils.isEmpty(req.getWMCode()) && !req.getWMCode().contains("GARSAVEL")) {
            mPresenter.queryOrderList(0, req);
        } else {
            mPresenter.queryOrderList(orderPlatform, req);
        }
    }

    //操作按钮点击
    private void operateButton(TakeawayListBean item) {
        // This local shadows the currentStatus field, so the selected tab is not changed.
        String currentStatus = "";
        boolean xqwmOrder = item.isXQOrder();
        // Button state maps to a target status: 0 to 1, 1 to 2, 2 to 9. Any other state leaves it
        // empty, and no request is sent.
        if ("0".equals(ExtendsionKt.buttonStatus(item.getStatus(), xqwmOrder))) {
            currentStatus = "1";
        } else if ("1".equals(ExtendsionKt.buttonStatus(item.getStatus(), xqwmOrder))) {
            currentStatus = "2";
        } else if ("2".equals(ExtendsionKt.buttonStatus(item.getStatus(), xqwmOrder))) {
            currentStatus = "9";
        }
        if (!TextUtils.isEmpty(currentStatus)) {
            XQWMOrderReq xqwmOrderBean = null;
            // Orders flagged isXQOrder also need their matching record from mXQWMList. Without
            // one, the operation is cancelled with a toast.
            if (item.isXQOrder()) {
                xqwmOrderBean = findXQWMOrderERP(item);
                if (xqwmOrderBean == null) {
                    showToast("暂未找到订单详情");
                    return;
                }
            }
            mPresenter.order(UpdateOnlineOrderReq.newBuilder()
                                                 .CustId(AppSettings.getWxCodeCustId())
                                                 .CashNo(AppSettings.getCashId())
                                                 .BranchNo(AppHelper.getShopCode())
                                                 .OperId(io.reactivex.exceptions.UserSession.getOperId())
                                                 .SheetNo(item.getSheetNo())
                                                 .Flag("0")
                                                 .Status(currentStatus)
                                                 .build(), item, xqwmOrderBean);
        }
    }

    //从三方订单队列中找出
    private XQWMOrderReq findXQWMOrderERP(TakeawayListBean orderBean) {
        // A linear scan in which the first record whose master id equals the sheet number wins. It
        // returns null when the loaded pages hold no match.
        for (XQWMOrderReq xqwmOrderBean : mXQWMList) {
            if (TextUtils.equals(xqwmOrderBean.getMaster().getId(), orderBean.getSheetNo())) {
                return xqwmOrderBean;
            }
        }
        return null;
    }

    private void setTakeawaySetValid() {
        // Records in preferences that takeaway setup is valid. It is called wherever a customer
        // code becomes available.
        SpHelper.getInstance("")
                .putBoolean("TakeawaySetValid", true);
    }

    private void refreshTakeAwayList() {
        getFirstPage(false);
    }


    private void getFirstPage(boolean isRefresh) {
        // Resetting the index to 1 makes updateOrderList treat the answer as a fresh list. The
        // copied status keeps every reload on the selected tab.
        req.setPageIndex(1);
        req.setStatus(currentStatus);
        if (orderPlatform < 0 || "GARSAVEL".equals(req.getWMCode()) && orderPlatform <= 0) {
            // Nothing will answer this call, so the pull spinner is stopped here instead.
            binding.refreshLayout.finishRefresh(true);
            return;
        }
        // A source code of exactly "GARSAVEL" forces platform 1. Any other non-empty code forces
        // 0, and an empty or unset code uses orderPlatform.
        if ("GARSAVEL".equals(req.getWMCode())) {
            mPresenter.queryOrderList(1, req);
        } else if (!TextUtils.isEmpty(req.getWMCode()) && !req.getWMCode().contains("GARSAVEL")) {
            mPresenter.queryOrderList(0, req);
        } else {
            mPresenter.queryOrderList(orderPlatform, req);
        }
    }

// ************************************************---5. 对外部界面的回调 ---***********************************************

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 2001 is the return from the detail screen. autoRefresh waits 0 ms when attached,
        // otherwise 400 ms, then reaches refreshFirstPage. The drag rate reduces to
        // mHeaderMaxDragRate / 2 + 0.5 (for example, 2.5 gives 1.75), and the height check only
        // avoids dividing by zero.
        if (requestCode == 2001) {
            binding.refreshLayout.autoRefresh(binding.refreshLayout.mAttachedToWindow ? 0 : 400, binding.refreshLayout.mReboundDuration, (binding.refreshLayout.mHeaderMaxDragRate / 2.0f + 0.5f) * binding.refreshLayout.mHeaderHeight * 1.0f / (binding.refreshLayout.mHeaderHeight != 0 ? binding.refreshLayout.mHeaderHeight : 1), false);
        } else if (requestCode == 3001 && data != null) {
            // Code 3001 is the return from search. Each filter is overwritten, and any missing
            // extra becomes null. The filters then apply to every later tab switch, refresh and
            // page.
            req.setBeginDate(data.getStringExtra("startDate"));
            req.setEndDate(data.getStringExtra("endDate"));
            req.setLinkman(data.getStringExtra("Name"));
            req.setContactTel(data.getStringExtra("Telephone"));
            req.setDeliveryMode(data.getStringExtra("Delivery_Model"));
            req.setSheetNo(data.getStringExtra("SheetNo"));
            // The order source chosen in search decides the platform in getFirstPage and
            // loadMoreData.
            req.setWMCode(data.getStringExtra("Order_Source"));
            getFirstPage(false);
        }
    }

    private void onScanClick(View view) {
        // A scanned code is passed to onSheetNoEntered.
        ScanUtils.getInstance()
                 .initScan(getActivity(), this::onSheetNoEntered);
    }

    private void onTimerTick(Long aLong) {
        AppLog.log("定时器");
        // The timer can fire after the activity is finished, and no dialog may be shown then.
        if (isDestroyed()) {
            return;
        }
        // The prompt's entered text goes to onCustIdEntered.
        new InputTextDialog(getActivity(), "请设置微平台客户编码").setCallback(this::onCustIdEntered)
                                                             .show();
    }

//************************************************---7. 内部类/接口 (静态内部类，接口回调) ---***********************************************

    private void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // Indexing mList is valid because the adapter is backed by this same list.
        TakeawayListBean item = mList.get(position);
        if (view.getId() == R.id.tv_operate) {
            operateButton(item);
        }
    }

    private void openOrderDetail(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), TakeAwayDetailActivity.class);
        TakeawayListBean item = (TakeawayListBean) adapter.getItem(position);
        // Orders flagged isXQOrder must carry their matching record to the detail screen. Without
        // it, the screen is not opened.
        if (item.isXQOrder()) {
            XQWMOrderReq foundOrder = null;
            for (XQWMOrderReq xqwmOrderBean : mXQWMList) {
                if (TextUtils.equals(xqwmOrderBean.getMaster().getId(), item.getSheetNo())) {
                    foundOrder = xqwmOrderBean;
                    break;
                }
            }
            if (foundOrder == null) {
                showToast("未找到该订单详细信息");
                return;
            }
            intent.putExtra("TakeawayXQWMBean", foundOrder);
        }
        intent.putExtra("TakeawayListBean", (Serializable) adapter.getItem(position));
        // Code 2001 makes onActivityResult reload the list when the detail screen closes.
        startActivityForResult(intent, 2001);
    }

    private void onTabSelected(TabViewLayout tabViewLayout, Tab tab, int position) {
        // Tabs are matched by their display title, so these cases must match
        // createTabViewLayoutChild. An unknown title keeps the previous status but still reloads.
        switch (tab.getTitle()) {
            case "待接单":
                currentStatus = "0";
                break;
            case "待配送":
                currentStatus = "1";
                break;
            case "待完成":
                currentStatus = "2";
                break;
            case "待退款":
                currentStatus = "4";
                break;
            case "已完成":
                currentStatus = "9";
                break;
        }
        getFirstPage(false);
    }

    private void refreshFirstPage(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Both a pull-down and autoRefresh land here and reload page 1.
        getFirstPage(true);
    }

    private void onLoadMoreRequest(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // The footer's load-more request fetches whatever page req currently points to.
        loadMoreData();
    }

    private void onBackClick(View view) {
        finish();
    }
    private void onSearchClick(View view) {
            // Code 3001 routes the search result into req in onActivityResult.
            startActivityForResult(new Intent(this, TakeawaySearchActivity.class), 3001);
    }

    private Boolean onCustIdEntered(String custId) {
        // Blank input changes nothing, yet true is still returned to the dialog.
        if (CommonUtils.isNotBlank(custId)) {
            // 存储微平台客户编码
            SpHelper.getInstance("")
                    .putString("WX_CODE_CUSTID", custId);
            // The code is saved under WX_CODE_CUSTID, then the same steps follow as when initData
            // finds a stored code.
            req.setCustId(custId);
            setTakeawaySetValid();
            //首次进入请求首页
            getFirstPage(false);
            //开启外卖轮询服务
            startService(new Intent(getActivity(), WaiMaiLoopService.class));
        }
        return true;
    }

    private void onSheetNoEntered(String resultSn) {
        if (!TextUtils.isEmpty(resultSn)) {
            // The scanned sheet number stays in req and filters every later query until a search
            // result replaces it.
            req.setSheetNo(resultSn);
            getFirstPage(false);
        }
    }

    private static void ignoreError(Throwable error) {
        //这里不对异常进行处理
    }

}
