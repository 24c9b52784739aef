/*
 * Searches the item list page by page and shows the results in a swipeable list, where a row can
 * be deleted after a privilege check and a confirmation, or opened for editing. One request object
 * is built in initData and refilled by search on each call; search reads the shared PageIndex to
 * pick the page and advances it after each non-null response. A typed search, the search button, a
 * changed scan and result code 100 from the editor all reset PageIndex to 1 first, while load-more
 * keeps the current page. The refresh flag picks the result code sent back when leaving by the
 * back arrow.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import app.defaults.AppHelper;
import android.content.Intent;
import com.blankj.utilcode.util.KeyboardUtils;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.bean.ItemInfo;
import com.garsavel.merchantassistant.databinding.ActivitySearchItemForGoodsListBinding;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.net.request.GetItemList2Req;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.mvp.model.SearchItemForGoodsListModel;
import com.garsavel.merchantassistant.ui.view.ClearEditText;
import com.garsavel.merchantassistant.ui.view.DividerItemDecoration;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.InputUtils;
import com.garsavel.merchantassistant.util.ScanKeyHelper;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class SearchItemForGoodsListActivity extends Hilt_SearchItemForGoodsListActivity {

    private ActivitySearchItemForGoodsListBinding mBinding;
    private ClearEditText clearEditText;
    private TextView tvSearch;
    /**
     * Backing list handed to the adapter at construction; search clears it for page 1, appends
     * later pages and then notifies the adapter, so a change here only shows after a notify call.
     */
    private final List<ItemInfo> goods = new ArrayList<>();
    private RvAdapter adapter;
    /**
     * Built once in initData and refilled on every search, so search cannot run before initData;
     * the class filter set there stays for every later search.
     */
    private GetItemList2Req shopCartReq;
    private Intent intent;

    /**
     * Page size sent with each request; a page with fewer rows than this ends load-more.
     */
    private final int pageCount = 15;
    /**
     * 1-based index of the next page to request; reset to 1 for a new query and incremented after
     * each non-null response.
     */
    private int PageIndex = 1;
    /**
     * Set once the editor returns result code 100, so leaving by back reports 100 to the caller
     * instead of 0.
     */
    private boolean refresh = false;

    /**
     * Assigned through SearchItemForGoodsListActivity_MembersInjector.injectModel; initData reads
     * the logged-in operator from it.
     */
    SearchItemForGoodsListModel model;

    @Override
    public void initData() {
        mBinding = ActivitySearchItemForGoodsListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        clearEditText = mBinding.titleBar.edSearch;
        mBinding.titleBar.tvTitle.setText("选择商品");
        // Landscape uses the right-hand title text as the search button and has to make the search
        // box visible itself; portrait uses the dedicated search view.
        if (isLandscape()) {
            tvSearch = mBinding.titleBar.tvRightTx;
            clearEditText.setVisibility(View.VISIBLE);
        } else {
            tvSearch = mBinding.titleBar.tvSearch ;
        }
        clearEditText.setHint(R.string.itemHint);
        tvSearch.setText("搜索");
        tvSearch.setVisibility(View.VISIBLE);
        mBinding.refreshLayout.setFocusable(false);
        //设置经典刷新头部
        mBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Pull-down refresh is off, so only the footer's load-more drives paging, through
        // handleRefresh.
        mBinding.refreshLayout.setEnableRefresh(false);
        //刷新区
        SmartRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        ClassicsFooter footer = new ClassicsFooter(SearchItemForGoodsListActivity.this);
        refreshLayout.setRefreshFooter(footer);
         // 隐藏底部箭头
        refreshLayout.post(() -> {
            hideFooterArrow(footer);
        });
        // Load-more asks for the page in PageIndex without resetting it, so new rows are appended
        // after those already shown.
        mBinding.refreshLayout.setOnLoadMoreListener(this::handleRefresh);

        // 输入框记忆输入类型
        InputUtils.setRememberInputType(clearEditText);


        Operator operator = model.getLoginOperator();
        shopCartReq = new GetItemList2Req();
        // Under isYuYun no class filter is sent; otherwise results are limited by the operator's
        // getGrantCls value.
        shopCartReq.setItemClsNo(ErpVersionType.isYuYun() ? null : operator.getGrantCls());
        adapter = new RvAdapter(goods);
        adapter.setEnableLoadMore(true);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rv.addItemDecoration(new DividerItemDecoration(this, 1));
        mBinding.rv.setAdapter(adapter);
        // Clicks on the delete button and on the row body are told apart by view id in
        // handleItemChildClick.
        adapter.setOnItemChildClickListener(this::handleItemChildClick);

        ScanKeyHelper.newBuilder().editText(clearEditText)
                .OnScanSuccessListener(new ScanKeyHelper.OnScanSuccessListener() {
                    @Override
                    public void onScanSuccess(String code, boolean Change) {
                        // Only a scan that changed the box text starts a fresh search from page 1.
                        if (Change) {
                            PageIndex = 1;
                            mBinding.refreshLayout.setNoMoreData(false);
                            search();
                        }
                    }
                    @Override
                    public void onKeyBoard(String KeyBoardText) {
                    }
                }).build();
        clearEditText.setOnEditorActionListener(this::handleEditorAction);
        mBinding.titleBar.ivBack.setOnClickListener(this::handleViewClick);
        // The back arrow and the search view share handleViewClick, which branches on view id.
        tvSearch.setOnClickListener(this::handleViewClick);

        // 延迟400毫秒后在主线程弹出软键盘
        io.reactivex.Observable<ClearEditText> observable = io.reactivex.Observable.just(clearEditText)
            .delay(400L, TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        com.uber.autodispose.ScopeProvider scope = CommonUtils.getAutoDisposeScope(this);
        // Bound to the activity's auto-dispose scope, so the delayed keyboard call is dropped if
        // the scope ends first; errors go to RxJava's default error consumer.
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(scope))
                .subscribe(text -> handleEditTextFocus(text), io.reactivex.internal.functions.Functions.ERROR_CONSUMER, io.reactivex.internal.functions.Functions.EMPTY_ACTION);
    }


    /**
     * Needs privilege 3 on the item archive order kind; without it a toast is shown and nothing is
     * deleted. After confirmation the delete runs in the activity scope under a progress
     * subscriber, and on success removes the row at the position captured when the row was tapped.
     */
    private void deleteItemInfo(ItemInfo io,int pos) {
        boolean isHasPriv = GrantUtils.getInstance().checkOperGrantOrder(OrderKind.SHANGPINGDANGAN.getOrderName(), 3);
        if (!isHasPriv) {
            showToast("您没有删除商品档案的权限，请在后台端配置！");
            return;
        }
        new PromptDialog(SearchItemForGoodsListActivity.this,"确认要删除商品【" + io.getItemName() + "】吗？")
            .setBtn("取消", "确认")
            .setCallBack(new PromptDialog.OkCallBack() {
                @Override
                public void btnOk() {

                    io.reactivex.Observable<Object> deleteObservable = model.deleteItemInfo(io.getItemId());
                    binder.LifecycleBinder.bind(deleteObservable, CommonUtils.getAutoDisposeScope(SearchItemForGoodsListActivity.this), deleteObservable)
                            .subscribe(new ProgressSubscriber<>(SearchItemForGoodsListActivity.this, new AbstractOnNextListener<Object>() {
                                @Override
                                public void onNext(Object object) {
                                    SearchItemForGoodsListActivity.this.showToast(ResourceUtilsKt.getKMString(R.string.save_success));
                                    adapter.remove(pos);
                                }
                            }));
                }
            })
            .show();
    }



    /**
     * Binds an ItemInfo to item_info_adapter: name, size, and a price label built from salePrice
     * and unitNo, e.g. 12.5 and kg give ¥12.5/kg.
     */
    public static class RvAdapter extends BaseQuickAdapter<ItemInfo, BaseViewHolder> {

        public RvAdapter(List<ItemInfo> list) {
            super(R.layout.item_info_adapter, list);
        }

        @Override
        public void convert(BaseViewHolder helper, ItemInfo item) {
            helper.setText(R.id.tv_name, item.getItemName())
                    .setText(R.id.tv_item_size, item.getItemSize())
                    .setText(R.id.tv_unit, "¥" + item.getSalePrice() + "/" + item.getUnitNo())
                    .addOnClickListener(R.id.tv_delete)
                    .addOnClickListener(R.id.cl_class)
            ;
            SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipe_menu_layout);
            // Swiping to reveal delete works only when isYuShangOrZhiYing is true.
            swipeMenuLayout.setSwipeEnable(ErpVersionType.isYuShangOrZhiYing());
        }
    }

    /**
     * 隐藏底部箭头
     */
    private void hideFooterArrow(ClassicsFooter footer) {
        // 通过resources获取资源ID，然后隐藏
        int resId = getResources().getIdentifier("srl_classics_arrow", "id", getPackageName());
        // getIdentifier returns 0 when no such id exists, so the lookup is skipped in that case.
        if (resId != 0) {
            ImageView arrow = footer.findViewById(resId);
            if (arrow != null) {
                arrow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs on the main thread after the 400 ms delay set up in initData.
     */
    private void handleEditTextFocus(ClearEditText editText) {
       KeyboardUtils.showSoftInput(clearEditText);
    }

    /**
     * The listener argument is not used, because search finishes the footer load itself on success
     * or error.
     */
    private void handleRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        search();
    }

    private void handleViewClick(View view) {
        if (view.getId() == R.id.iv_back) {
            intent = new Intent();
            // 100 when the editor reported a change during this visit, else 0.
            if (refresh) {
                setResult(100, intent);
            } else {
                setResult(0, intent);
            }
            finish();
        } else if (view.getId() == R.id.tv_right_tx || view.getId() == R.id.tv_search) {
            // Rapid repeat taps are ignored. The keyboard search action below does not debounce.
            if (ButtonUtils.isLongFastClick()) return;
            // Resets paging and re-enables load-more so the new query starts from page 1.
            PageIndex = 1;
            mBinding.refreshLayout.setNoMoreData(false);
            search();
        }
    }

    private boolean handleEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Returning true consumes the search action; other IME actions fall through to default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            PageIndex = 1;
            mBinding.refreshLayout.setNoMoreData(false);
            search();
            return true;
        }
        return false;
    }

    /**
     * Delete goes through the privilege and confirm flow, and a null item at the position is
     * ignored; tapping the row body opens the editor with the item as DetailBean under request
     * code 1.
     */
    private void handleItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.tv_delete) {
            final ItemInfo io = (ItemInfo) adapter.getItem(position);
            if (io != null) {
                deleteItemInfo(io, position);
            }
        }
        else if(view.getId() == R.id.cl_class){
            intent = new Intent(this, GoodsEditorActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("DetailBean", (ItemInfo) adapter.getItem(position));
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Fills the shared request from the box text, shop code and operator id, then loads page
     * PageIndex; page 1 replaces the list and later pages append to it.
     */
    private void search() {

        shopCartReq.setPageSize(pageCount);
        shopCartReq.setPageIndex(PageIndex);
        // requireNonNull throws if the box text is null; the query is trimmed, so leading and
        // trailing spaces do not affect matching.
        shopCartReq.setSeacharData(Objects.requireNonNull(clearEditText.getText()).toString().trim());
        shopCartReq.setBranchNo(AppHelper.getShopCode());
        shopCartReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        // IsArchives is set to 1 only under isYunFan; since the request is reused, once set it
        // stays set for later searches.
        if(ErpVersionType.isYunFan()){
            shopCartReq.setIsArchives("1");
        }
        io.reactivex.Observable<List<ItemInfo>> searchObservable = model.searchItem(shopCartReq);
        binder.LifecycleBinder.bind(searchObservable, CommonUtils.getAutoDisposeScope(this), searchObservable)
            .subscribe(new ProgressSubscriber<>(this, new AbstractOnNextListener<List<ItemInfo>>() {

                
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Ends the footer spinner as failed; PageIndex is not advanced, so the next
                    // load-more asks for the same page again.
                    mBinding.refreshLayout.finishLoadMore(false);//传入false表示刷新失败
                }

                @Override
                public void onNext(List<ItemInfo> itemInfoList) {

                        if (itemInfoList != null) {
                            int itemSize = itemInfoList.size();
                            //下拉清空集合
                            if (PageIndex == 1) {
                                // A new query replaces old results instead of appending to them.
                                goods.clear();
                            }

                            goods.addAll(itemInfoList);
                            adapter.notifyDataSetChanged();
                            // Advanced only after a non-null response; e.g. once page 1 loads, the
                            // next load-more asks for page 2.
                            PageIndex++;
                            // An empty page shows the empty-state image and text, and any
                            // non-empty page hides them.
                            if (itemInfoList.isEmpty()) {
                                if (mBinding.ivView1.getVisibility() == View.GONE) {
                                    mBinding.ivView1.setVisibility(View.VISIBLE);
                                    mBinding.tvNoList.setVisibility(View.VISIBLE);
                                }
                            } else {
                                mBinding.ivView1.setVisibility(View.GONE);
                                mBinding.tvNoList.setVisibility(View.GONE);
                            }

                            // A short page means the end: e.g. 7 rows against pageCount 15 stops
                            // load-more, while exactly 15 rows finish after 2000 ms as a success
                            // with more data still allowed.
                            if (itemSize < pageCount) {
                                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();//下拉加载结束
                            } else {
                                mBinding.refreshLayout.finishLoadMore(2000, true, false);//成功
                            }
                            //避免刷新出现软键盘
                            KeyboardUtils.hideSoftInput(clearEditText);
                        } else {
                            // A null list shows the empty state and stops load-more without
                            // touching goods or PageIndex.
                            if (mBinding.ivView1.getVisibility() == View.GONE) {
                                mBinding.ivView1.setVisibility(View.VISIBLE);
                                mBinding.tvNoList.setVisibility(View.VISIBLE);
                            }
                            //加载失败
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // Focus goes back to the box after every response, so the next typed or
                        // scanned text goes there.
                        clearEditText.requestFocus();

                }

            }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; only result code 100 reloads from page 1 and marks the
        // list as changed for the caller.
        if (resultCode == 100) {
            refresh = true;
            PageIndex = 1;
            mBinding.refreshLayout.setNoMoreData(false);
            search();
        }
    }
}
