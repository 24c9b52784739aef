/*
 * Lets the user pick goods for an order by category, barcode scan or search, and change quantities
 * before returning the picks. A big-category list drives a small-category row and a paged goods
 * list; every goods load goes through one shared GetItemList2Req whose category and page index
 * persist between the first-page load and later load-more calls. Scanned, searched or chosen items
 * pass through toast and dialog interceptors before the presenter adds them. The presenter holds
 * quantities and reports back through tvItemCount and goodsChanged. The OK button returns cloned
 * copies of orderGoods, which must be non-null before initData runs.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.LifeCycle;
import com.garsavel.merchantassistant.base.orderdetail.SwitchDispatcher;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.bean.SearchBean;
import com.garsavel.merchantassistant.databinding.ActivitySelectGoodsBinding;
import com.garsavel.merchantassistant.db.bean.ItemCls;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.db.helper.ItemClsHepler;
import com.garsavel.merchantassistant.net.request.GetItemList2Req;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.adapter.ItemBigClsAdapter;
import com.garsavel.merchantassistant.ui.adapter.ItemSmallClsAdapter;
import com.garsavel.merchantassistant.ui.adapter.PopWindowItemSmallClsAdapter;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.dialog.SelectGoodsDialog;
import com.garsavel.merchantassistant.ui.mvp.contract.SelectGoodsContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.SelectGoodsPresenter;
import com.garsavel.merchantassistant.ui.view.DividerItemDecoration;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ScanKeyHelper;
import com.garsavel.merchantassistant.util.ScanUtils;
import com.garsavel.merchantassistant.util.ToastUtils;
import com.garsavel.merchantassistant.util.interceptor.ArrayInterceptor;
import com.garsavel.merchantassistant.util.interceptor.ArrayInterceptorWithDialog;
import com.garsavel.merchantassistant.util.interceptor.IArrayInterceptor;
import com.garsavel.merchantassistant.util.interceptor.ItemClsInterceptor;
import com.garsavel.merchantassistant.util.interceptor.ItemLifeCycleWithToastInterceptor;
import com.garsavel.merchantassistant.util.interceptor.TemplateInterceptor;
import com.garsavel.merchantassistant.util.theme.ThemeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import app.config.AppSettings;
import io.reactivex.Observable;
import app.defaults.AppHelper;
import binder.LifecycleBinder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import io.reactivex.internal.functions.Functions;
import com.uber.autodispose.ScopeProvider;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.blankj.utilcode.util.KeyboardUtils;
import toast.ToastUtils2;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Screen that implements the contract's View side: the presenter calls tvItemCount and
 * goodsChanged, and this class calls presenter methods for loading, matching and changing
 * quantities.
 */
public class SelectGoodsActivity extends Hilt_SelectGoodsActivity<SelectGoodsPresenter> implements SelectGoodsContract.View {
    /**
     * Backed by the goods list; row listeners read goods by the holder's current layout position.
     */
    private BaseQuickAdapter<DetailBean, BaseViewHolder> goodsAdapter;
    /**
     * Replaced by a first-page load and appended to by load more, so it always mirrors the rows in
     * goodsAdapter.
     */
    private final List<DetailBean> goods = new ArrayList<>();

    private ItemBigClsAdapter mItemBigClsAdapter;
    private ItemSmallClsAdapter mItemSmallClsAdapter;
    /**
     * Also the end-of-paging threshold: a load-more page with fewer than 15 items marks the list
     * as fully loaded.
     */
    private final int pageCount = 15;// 分页默认15条
    /**
     * One request reused for every goods load: getItemInfoList sets the category and resets the
     * page to 1, and loadMoreData reuses whatever category and page it holds. Fields set once,
     * such as the operator id or archive flag, stay set for later loads.
     */
    private final GetItemList2Req shopCartReq = new GetItemList2Req();
    private final ItemClsHepler itemClsHepler = new ItemClsHepler();
    /**
     * Chosen in initBigClassView, and initSmallClassView reads its first entry, so it must be
     * filled before that call.
     */
    private List<ItemCls> bigClassList = new ArrayList<>();//大分类数据

    /**
     * Read by setBtnPayClickable during initData, so it must already be non-null when the screen
     * starts; also handed to the big-category adapter.
     */
    public List<DetailBean> orderGoods;//上级页面的订单数据

    /**
     * Applied to each fetched page list before the items are shown.
     */
    private IArrayInterceptor<DetailBean> arrayInterceptor;
    /**
     * Applied to a single item in addItem; a true result stops the add.
     */
    private IArrayInterceptor<DetailBean> arrayInterceptorWithToast;
    /**
     * Runs after the toast checks pass and answers through a callback whether the add goes ahead.
     */
    private ArrayInterceptorWithDialog<DetailBean> arrayInterceptorWithDialog;

    /**
     * Created on the first popup show and reused, with its data refreshed from the small-category
     * adapter on each later show.
     */
    private PopWindowItemSmallClsAdapter popupSmallClassAdapter;// 分类展示的popup
    /**
     * Created once; its width and height are taken from the goods list at that first show.
     */
    private PopupWindow popupWindow;

    private ActivitySelectGoodsBinding binding;

    /**
     * Order matters: interceptors and goodsAdapter must exist before initSmallClassView starts the
     * first goods load, and initBigClassView must fill bigClassList before initSmallClassView
     * reads it.
     */
    @Override
    public void initData() {
        binding = ActivitySelectGoodsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // These views don't take focus, so focus can stay on binding.editText, the field
        // ScanKeyHelper watches for scanner input.
        binding.imgBack.setFocusable(false);
        binding.imgScanning.setFocusable(false);
        binding.searchEt.setFocusable(false);
        initGoodsInterceptor();
        setRefreshLayoutStyle();
        initAdapter();
        initBigClassView();
        initSmallClassView();

        //扫码枪监听
        ScanKeyHelper.newBuilder().editText(binding.editText)
                .OnScanSuccessListener(new ScanKeyHelper.OnScanSuccessListener() {
                    // Plain keyboard input is ignored; only a completed scan triggers a search.
                    @Override
                    public void onKeyBoard(String barcode) {
                    }

                    @Override
                    public void onScanSuccess(String barcode, boolean isScantool) {
                        // A scanned barcode goes straight into a product search, and its result
                        // may add the item.
                        search(barcode);
                    }
                }).build();
        // Sets the initial OK button state from whatever orderGoods already holds.
        setBtnPayClickable();
        initClickListener();//所有点击事件
    }

    /**
     * Wires back, OK, search, small-category popup and camera scan buttons.
     */
    private void initClickListener() {
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving with picked goods asks for confirmation first; with none the screen
                // closes at once.
                if (!orderGoods.isEmpty()) {
                    new PromptDialog(SelectGoodsActivity.this, ("是否退出？")).setCallBack(new PromptDialog.CallBack() {
                        @Override
                        public void btnOk() {
                            finish();
                        }

                        @Override
                        public void btnCancel() {
                        }
                    }).show();
                } else {
                    finish();
                }

            }
        });
        //确定
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when nothing is picked, even though setBtnPayClickable also makes
                // the button unclickable then.
                if (!orderGoods.isEmpty()) {
                    // The result carries clones rather than the live objects; an item whose clone
                    // throws is left out of the list.
                    ArrayList<DetailBean> list = new ArrayList<>();
                    for (DetailBean detailBean : orderGoods) {
                        try {
                            list.add(detailBean.clone());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Intent intent = new Intent();
                    // The caller reads the picked goods from the "intent_select_goods" extra when
                    // the result is RESULT_OK.
                    intent.putExtra("intent_select_goods", list);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        //搜索
        View.OnClickListener searchClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击编辑框打开搜索
                // Search is scoped to the current shop and the sale lifecycles, with fresh-grade
                // matching only for YunFan; the chosen item goes through addItem like a scanned
                // one.
                SearchItemAty.Params params = new SearchItemAty.Params();
                params.setBranchNo(AppHelper.getShopCode());
                params.setLifeCycles(SaleActivity.getSaleLifecycle());
                if (ErpVersionType.isYunFan()) {
                    params.setMatchFreshGrade(true);//生鲜
                }
                SearchItemAty.startActivityForSearchGoods(SelectGoodsActivity.this, params, detailBean -> addItem(detailBean));
            }
        };
        binding.searchEt.setOnClickListener(searchClickListener);
        binding.rlSearch.setOnClickListener(searchClickListener);
        //小分类
        binding.ivView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the grid of all small categories under the current big category.
                showSmallItemClassPopWindow();
            }
        });
        //扫码
        binding.imgScanning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera scan text goes through onSearchInput, which drops empty results before
                // searching.
                ScanUtils.getInstance().initScan(getActivity(), text -> onSearchInput(text));

            }
        });
    }

    /**
     * 初始化卖货模板
     */
    private void initGoodsInterceptor() {
        // 添加商品时
        arrayInterceptor = new ArrayInterceptor<>();
        // The list interceptor is driven by the WSH/TY/YSC lifecycle check.
        arrayInterceptor.registerInterceptor(SelectGoodsActivity::isWshTyYscLifecycle);

        arrayInterceptorWithToast = new ArrayInterceptor<>();
        // Template, item-class and lifecycle checks run in this order on each added item; any of
        // them returning true blocks the add.
        arrayInterceptorWithToast.registerInterceptor(new TemplateInterceptor<>(true, AppSettings.getSaleOutBranchId()));
        arrayInterceptorWithToast.registerInterceptor(new ItemClsInterceptor<>(true));
        arrayInterceptorWithToast.registerInterceptor(new ItemLifeCycleWithToastInterceptor<DetailBean>() {
            @Override
            public boolean strategyIml(DetailBean item) {
                // Same lifecycle predicate as the list interceptor, here used to block a single
                // added item.
                return isWshTyYscLifecycle(item);
            }
        });
        // 初始化有弹窗的:
        arrayInterceptorWithDialog = new ArrayInterceptorWithDialog<>(this);
        // Items in the TT lifecycle get a dialog, and the user's answer decides whether
        // onAddItemConfirmed adds them.
        arrayInterceptorWithDialog.registerInterceptor(SelectGoodsActivity::isTtLifecycle);
    }

    /**
     * Sets up the goods list as a vertical list with dividers over the goods field.
     */
    private void initAdapter() {
        goodsAdapter = new RvAdapter(goods);
        binding.rv.setFocusable(false);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.addItemDecoration(new DividerItemDecoration(this, 1));
        binding.rv.setAdapter(goodsAdapter);
    }

    /**
     * YunFan loads every category and other versions load the default set; a shoppe overrides both
     * with the presenter's shoppe categories.
     */
    private void initBigClassView() {
        if (ErpVersionType.isYunFan()) {//云帆
            bigClassList = itemClsHepler.getAllItemCls();
        } else {
            bigClassList = itemClsHepler.getItemCls();//默认
        }

        if (mPresenter.isShoppe()) {
            bigClassList = mPresenter.getShoppeClass();
        }
        // The adapter also gets orderGoods, which is why it is refreshed after every quantity
        // change.
        mItemBigClsAdapter = new ItemBigClsAdapter(bigClassList, orderGoods);
        mItemBigClsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selecting a big category shows the small-category row only when it has
                // subcategories, clears the small selection, and loads goods for the big category
                // itself rather than a subcategory.
                mItemBigClsAdapter.setSelectPos(position);
                List<ItemCls> subItemCls = mItemBigClsAdapter.getData().get(position).getSubItemCls();
                binding.clSmallClass.setVisibility(subItemCls == null || subItemCls.isEmpty() ? View.GONE : View.VISIBLE);
                mItemSmallClsAdapter.resetSelectPos();
                mItemSmallClsAdapter.setNewData(subItemCls);
                getItemInfoList(mItemBigClsAdapter.getData().get(position).getItemClsNo());

            }
        });
        ((DefaultItemAnimator) binding.rvClass.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.rvClass.setLayoutManager(new LinearLayoutManager(this));
        binding.rvClass.setFocusable(false);
        binding.rvClass.setAdapter(mItemBigClsAdapter);
    }

    /**
     * With no big categories it disables load more and returns before wiring the small-category
     * row, so no goods are loaded at startup.
     */
    private void initSmallClassView() {
        mItemSmallClsAdapter = new ItemSmallClsAdapter();
        if (bigClassList.size() <= 0) {
            binding.refreshLayout.setEnableLoadMore(false);//禁用加载
            return;
        }
        // A null subcategory list becomes an empty one so setNewData and the isEmpty check below
        // work.
        List<ItemCls> subItemCls = bigClassList.get(0).getSubItemCls();
        if (subItemCls == null) {
            subItemCls = new ArrayList<>();
        }
        mItemSmallClsAdapter.setNewData(subItemCls);
        mItemSmallClsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mItemSmallClsAdapter.setSelectPos(position);
                // A small category loads its own goods, restarting paging at page 1.
                getItemInfoList(mItemSmallClsAdapter.getData().get(position).getItemClsNo());
            }
        });
        // Small categories scroll horizontally in one row.
        binding.rvSmallClass.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ((DefaultItemAnimator) binding.rvSmallClass.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.rvSmallClass.setAdapter(mItemSmallClsAdapter);
        // The row is hidden when the first big category has no subcategories.
        binding.clSmallClass.setVisibility(subItemCls.isEmpty() ? View.GONE : View.VISIBLE);
        // The first big category's goods are loaded at startup.
        getItemInfoList(bigClassList.get(0).getItemClsNo());
    }

    /**
     * Loads the first page for a category and resets paging, e.g. after this succeeds the page
     * index is 2, and two load-mores move it to 4.
     */
    private void getItemInfoList(String classNo) {
        shopCartReq.setPageSize(pageCount);
        shopCartReq.setBranchNo(AppSettings.getSaleOutBranchId());
        shopCartReq.setPageIndex(1);
        shopCartReq.setItemClsNo(classNo);
        // The operator id is added only for a shoppe, and it stays on the shared request
        // afterwards.
        if (mPresenter.isShoppe()) {
            shopCartReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        }
        if (ErpVersionType.isYunFan()) {
            shopCartReq.setIsArchives("0");//云帆
        }
        Observable<List<DetailBean>> itemInfoList = mPresenter.getItemInfoList(shopCartReq);
        // The subscription is tied to the scope from getAutoDisposeScope, and ProgressSubscriber
        // wraps the load.
        LifecycleBinder.bind(itemInfoList, CommonUtils.getAutoDisposeScope(SelectGoodsActivity.this), itemInfoList)
                .subscribe(new ProgressSubscriber<>(getActivity(), new AbstractOnNextListener<List<DetailBean>>() {
                    @Override
                    public void onNext(List<DetailBean> listBeans) {
                        // Stops the result from touching views once the activity is destroyed.
                        if (isDestroyed())
                            return;
                        if (listBeans != null) {
                            // Re-enables load more after an earlier category was loaded to its
                            // end.
                            binding.refreshLayout.setNoMoreData(false);
                            int size = listBeans.size();
                            // The list interceptor runs on the raw page before the ids are
                            // normalized and the rows are shown.
                            arrayInterceptor.interceptor(listBeans);
                            for (DetailBean detailBean : listBeans) {
                                // The item id passes through trimNullToEmpty before being used for
                                // the price request and display.
                                detailBean.setItemId(CommonUtils.trimNullToEmpty(detailBean.getItemId()));
                                //预加载数据
                                ProductFactory.instance(getActivity()).createBasePriceGet().getBasePrice(detailBean.getItemId(),
                                        detailBean.getItemSubno(), detailBean.getUnitNo(), AppHelper.getShopCode());
                            }
                            // A first page replaces the previous category's rows instead of
                            // appending.
                            goods.clear();
                            goods.addAll(listBeans);
                            goodsAdapter.notifyDataSetChanged();
                            // The next load more asks for page 2.
                            shopCartReq.setPageIndex(2);
                            // The empty-state view shows for both an empty page and a null result.
                            if (size == 0) {
                                binding.relEmptyGoods.setVisibility(View.VISIBLE);
                            } else {
                                binding.relEmptyGoods.setVisibility(View.GONE);
                            }
                        } else {
                            binding.relEmptyGoods.setVisibility(View.VISIBLE);
                        }
                    }
                }));
    }

    /**
     * Flips the arrow up, then shows the popup below the small-category row, 5dp higher, with the
     * current selection highlighted.
     */
    public void showSmallItemClassPopWindow() {
        binding.ivView2.setImageResource(R.mipmap.up_jiantou);
        View contentView = LayoutInflater.from(this).inflate(R.layout.small_class_popup_window, null);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView);
            // A background together with setFocusable(true) lets touches outside close the popup
            // and routes back presses to it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            // On dismiss the window alpha goes back to 1f and the arrow flips down again.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //设置窗口消失---透明度1f，
                    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                    layoutParams.alpha = 1f;
                    getWindow().setAttributes(layoutParams);
                    binding.ivView2.setImageResource(R.mipmap.down_jiantou);
                }
            });
            // The popup is sized to the goods list's current size, so it is only right once that
            // list has been laid out.
            popupWindow.setWidth(binding.rv.getWidth());
            popupWindow.setHeight(binding.rv.getHeight());
        }
        if (popupSmallClassAdapter == null) {
            popupSmallClassAdapter = new PopWindowItemSmallClsAdapter(mItemSmallClsAdapter.getData());
            popupSmallClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A pick in the popup selects and scrolls to the same position in the
                    // horizontal row, closes the popup and loads that subcategory.
                    mItemSmallClsAdapter.setSelectPos(position);
                    binding.rvSmallClass.scrollToPosition(position);
                    popupSmallClassAdapter.setSelectPos(position);
                    popupWindow.dismiss();
                    getItemInfoList(mItemSmallClsAdapter.getData().get(position).getItemClsNo());

                }
            });
        } else {
            // Reuses the adapter but reloads it from the row, because the subcategories change
            // with the big category.
            popupSmallClassAdapter.setNewData(mItemSmallClsAdapter.getData());
        }
        // Highlights in the grid whatever is selected in the row.
        popupSmallClassAdapter.setSelectPos(mItemSmallClsAdapter.getSelectPos());
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_list);
        // The popup lays out subcategories in a three-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(popupSmallClassAdapter);
        // Tapping this view closes the popup.
        contentView.findViewById(R.id.v_view1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //popupWindow隐藏时恢复屏幕alpha的值
                popupWindow.dismiss();
            }
        });
        //设置window出现的位置
        popupWindow.showAsDropDown(binding.rvSmallClass, 0, -(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
        // Alpha is set to 1f, the same value restored on dismiss, so the screen is not dimmed
        // while the popup shows.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 1f;
        getWindow().setAttributes(layoutParams);
    }


    /**
     * Each time the window regains focus, for example after a dialog, popup or other screen, focus
     * returns to the scanner field unless it already has it.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !binding.editText.isFocused()) {
            binding.editText.setFocusable(true);
            binding.editText.requestFocus();
        }
    }

    /**
     * Searches products by key in the current shop; results go to onSearchResult, errors to
     * SwitchDispatcher(0), and the completion is ignored, all disposed with the activity's scope.
     */
    private void search(String text) {
        SearchBean searchBean = new SearchBean();
        searchBean.setBranchId(AppHelper.getShopCode());
        searchBean.setKey(text);
        Observable<List<DetailBean>> search = ProductFactory.instance(getActivity()).createItemSearch().search(searchBean);
        ScopeProvider scope = CommonUtils.getAutoDisposeScope(this);
        search.as(com.uber.autodispose.AutoDispose.autoDisposable(scope))
                .subscribe(result -> onSearchResult(text, (List) result), new SwitchDispatcher(0), Functions.EMPTY_ACTION);
    }

    /**
     * 处理搜索结果
     *
     * @param originText 原始文字
     * @param result     搜索结果的商品数据
     */
    private void onSearchResult(String originText, List result) {
        // One match is added directly, several open a chooser, and none shows a toast with the
        // searched text.
        if (result != null && !result.isEmpty()) {
            //对于多个，默认显示弹窗
            if (result.size() == 1) {
                DetailBean detailBean = (DetailBean) result.get(0);
                addItem(detailBean);
            } else {
                showSelectGoodsDialog(result);
            }
        } else {
            ToastUtils.showToast(String.format(getString(R.string.scan_none_goods), originText));
        }
    }

    /**
     * The chosen item goes through addItem; cancel does nothing.
     */
    private void showSelectGoodsDialog(List<DetailBean> result) {
        new SelectGoodsDialog(this.getActivity(), result).setCallBack(new SelectGoodsDialog.CallBack<DetailBean>() {
            @Override
            public void ok(DetailBean detailBean) {
                addItem(detailBean);
            }

            @Override
            public void cancel() {
            }
        }).show();
    }

    /**
     * 商品匹配, 加入
     *
     * @param detailBean 商品
     */
    private void addItem(DetailBean detailBean) {
        if (detailBean != null) {
            if (!arrayInterceptorWithToast.interceptor(detailBean)) {
                arrayInterceptorWithDialog.interceptor(detailBean, ok -> onAddItemConfirmed(detailBean, ok));
            }
        }
    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
        // Reuses the request exactly as the last load left it, so it continues the current
        // category from the stored page index.
        Observable<List<DetailBean>> itemInfoList = mPresenter.getItemInfoList(shopCartReq);
        LifecycleBinder.bind(itemInfoList, CommonUtils.getAutoDisposeScope(this), itemInfoList)
                .subscribe(new ProgressSubscriber<>(getActivity(), false, new AbstractOnNextListener<List<DetailBean>>() {
                    @Override
                    public void onNext(List<DetailBean> listBeans) {
                        if (listBeans != null) {
                            int size = listBeans.size();
                            arrayInterceptor.interceptor(listBeans);
                            for (DetailBean detailBean : listBeans) {
                                detailBean.setItemId(CommonUtils.trimNullToEmpty(detailBean.getItemId()));
                            }
                            // Appends, unlike the first-page load, which replaces.
                            goods.addAll(listBeans);

                            goodsAdapter.notifyDataSetChanged();
                            // Advances the page; the new index only takes effect on the next load
                            // more.
                            shopCartReq.setPageIndex(shopCartReq.getPageIndex() + 1);
                            // For example, a full page of 15 ends this load and keeps load more
                            // enabled, while a page of 7 marks the list as fully loaded.
                            if (size < pageCount) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();//{已全部加载}
                            } else {
                                binding.refreshLayout.finishLoadMore(2000, true, false);
                            }
                        } else {
                            // A null page is treated as the end of the list.
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();//{已全部加载}
                        }
                    }
                }));
    }

    /**
     * 设置刷新控件样式
     */
    private void setRefreshLayoutStyle() {
        binding.refreshLayout.setFocusable(false);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        SmartRefreshLayout smartRefreshLayout = binding.refreshLayout;
        smartRefreshLayout.setEnableRefresh(false);
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
        smartRefreshLayout.setRefreshFooter(classicsFooter);

        // Each pull-up calls loadMoreData.
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

    }

    /**
     * One row per product, showing name, barcode, reference price and the quantity already picked
     * for it.
     */
    public class RvAdapter extends BaseQuickAdapter<DetailBean, BaseViewHolder> {

        public RvAdapter(List<DetailBean> list) {
            super(R.layout.item_select_goods, list);
        }

        @Override
        public void convert(final BaseViewHolder holder, DetailBean item) {
            // Falls back to the item subno when the barcode is blank.
            holder.setText(R.id.tv_name, item.getItemName())
                    .setText(R.id.tv_barcode, CommonUtils.isNotBlank(item.getItemBarcode()) ? item.getItemBarcode() : item.getItemSubno());
            // Fresh items hide the plus and minus buttons, so their quantity can only be typed;
            // INVISIBLE keeps the row layout unchanged.
            if (item.isFresh()) {
                holder.getView(R.id.iv_plus).setVisibility(View.INVISIBLE);
                holder.getView(R.id.iv_subtract).setVisibility(View.INVISIBLE);
            } else {
                holder.getView(R.id.iv_plus).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_subtract).setVisibility(View.VISIBLE);
            }
            ((EditText) holder.getView(R.id.tv_num)).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            holder.setText(R.id.tv_actual_price, "参考售价：" + "¥" + PriceNumberHelper.displayPrice(item.getRetailPrice()) + "/" + item.getUnitNo());
            // The shown quantity comes from the presenter's matching order entry, or "0" when the
            // item is not picked.
            DetailBean detailBean = mPresenter.matchOrderGood(item);
            if (detailBean != null) {
                holder.setText(R.id.tv_num, PriceNumberHelper.displayQty(detailBean.getActuralQty()));
            } else {
                holder.setText(R.id.tv_num, ("0"));
            }
            holder.getView(R.id.iv_plus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyboardUtils.hideSoftInput(holder.getView(R.id.tv_num));
                    // Reads the item by layout position when clicked, not from the bound item,
                    // because the holder may have been rebound to another row.
                    mPresenter.itemPlus(goods.get(holder.getLayoutPosition()));
                }
            });
            holder.getView(R.id.iv_subtract).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyboardUtils.hideSoftInput(holder.getView(R.id.tv_num));
                    mPresenter.itemSubtract(goods.get(holder.getLayoutPosition()));
                }
            });
            // The text watcher exists only while the field has focus and is removed when focus is
            // lost, so the setText calls in convert on an unfocused field don't push quantities to
            // the presenter.
            holder.getView(R.id.tv_num).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                TextWatcher textWatcher;

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        textWatcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Empty text counts as 0; otherwise the text is parsed with
                                // parseDoubleSafe and passed through PriceNumberHelper.getQty
                                // before the presenter updates the order.
                                double qty = 0;
                                String text = s.toString();
                                if (text.length() > 0) {
                                    qty = CommonUtils.parseDoubleSafe(text);
                                }
                                goods.get(holder.getLayoutPosition()).setActuralQty(PriceNumberHelper.getQty(qty));
                                mPresenter.inputNum(goods.get(holder.getLayoutPosition()));
                                mItemBigClsAdapter.notifyDataSetChanged();
                                setBtnPayClickable();
                                // The pattern matches digits, a dot and optional digits, e.g. "2."
                                // or "2.5" but not "2" or ".5". For non-fresh items it shows a
                                // warning, gated by isFastDoubleClick(2000) so fast typing doesn't
                                // stack toasts.
                                if (Pattern.matches("^([0-9]{1,}[.][0-9]*)$", text)) {
                                    if (!DetailBeanHelper.isFresh(item.getFreshFlag())) {
                                        if (!ButtonUtils.isFastDoubleClick(2000)) {
                                            ToastUtils2.showToast("非生鲜商品一般没有小数，建议检查输入是否合理");
                                        }
                                    }
                                }
                            }
                        };
                        ((EditText) holder.getView(R.id.tv_num)).addTextChangedListener(textWatcher);
                        TextView textView = (EditText) holder.getView(R.id.tv_num);
                        textView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                            @Override
                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                // Done clears focus, which triggers the focus-loss branch that
                                // hides the keyboard and removes the watcher; returning false
                                // keeps the default action handling.
                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                    holder.getView(R.id.tv_num).clearFocus();
                                }
                                return false;
                            }
                        });
                    } else {
                        KeyboardUtils.hideSoftInput(holder.getView(R.id.tv_num));
                        if (textWatcher != null)
                            ((EditText) holder.getView(R.id.tv_num)).removeTextChangedListener(textWatcher);
                    }
                }
            });

            // Registers this view for the adapter's child-click callback.
            holder.addOnClickListener(R.id.lay_select_item_to);
        }
    }

    /**
     * 设置去结算按钮的可点击状态
     */
    private void setBtnPayClickable() {
        if (!orderGoods.isEmpty()) {
            binding.btnOk.setClickable(true);
            binding.btnOk.setBackgroundColor((Integer) ThemeUtil.INSTANCE.getCustomBackground(this, R.attr.theme_main_color));
        } else {
            binding.btnOk.setClickable(false);
            binding.btnOk.setBackgroundColor(Color.parseColor("#cecece"));
        }
    }

    /**
     * The presenter pushes the picked-item count text here.
     */
    @Override
    public void tvItemCount(String text) {
        binding.tvItemCount.setText(text);
    }

    /**
     * Called by the presenter after the picked goods change; it refreshes the rows, the big
     * categories that read orderGoods, and the OK button.
     */
    @Override
    public void goodsChanged() {//添加后
        goodsAdapter.notifyDataSetChanged();//刷新
        mItemBigClsAdapter.notifyDataSetChanged();//大分类
        setBtnPayClickable();//刷新底部
    }

    /**
     * The dialog interceptor's answer; only true adds one unit through itemPlus.
     */
    private void onAddItemConfirmed(DetailBean detailBean, Boolean ok) {
        if (ok) {
            mPresenter.itemPlus(detailBean);
        }
    }

    /**
     * Ignores null or empty camera scan text.
     */
    private void onSearchInput(String text) {
        if (!TextUtils.isEmpty(text))
            search(text);
    }

    /**
     * The layout argument is unused; each pull-up loads the next page.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        loadMoreData();
    }

    /**
     * Used by the dialog interceptor to ask before adding TT-lifecycle items.
     */
    private static boolean isTtLifecycle(DetailBean item) {
        return LifeCycle.create(item.getLifecycleFlag()) == LifeCycle.TT;
    }

    /**
     * True for the WSH, TY and YSC lifecycles; used by both the list interceptor and the toast
     * interceptor.
     */
    private static boolean isWshTyYscLifecycle(DetailBean item) {
        final LifeCycle lifeCycle = LifeCycle.create(item.getLifecycleFlag());
        return lifeCycle == LifeCycle.WSH || lifeCycle == LifeCycle.TY || lifeCycle == LifeCycle.YSC;
    }
}
