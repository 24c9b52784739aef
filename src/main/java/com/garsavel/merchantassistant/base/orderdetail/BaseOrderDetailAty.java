/*
 * Provides the shared behaviour of every order-detail screen. Subclasses supply the order kind,
 * transaction number, title and popup titles, and attach an OrderEditView, buttons, header
 * providers and listeners. initData runs these steps in order: restore the draft and choose the
 * CreateType and MasterBean header, run the first-load hook, let the subclass build its views,
 * then wire scanning and menus. Goods can arrive from the scanner, the search screen, the cart
 * screens, the landscape cart fragment or the scale. Each source passes through the interceptor
 * factory before it reaches the SearchItemCall or the ItemListManager. List listeners keep the
 * changed flag, the draft caretaker and the landscape cart fragment in step with every row change.
 */
package com.garsavel.merchantassistant.base.orderdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppSettings;
import app.config.CartPrefs;
import app.defaults.AppHelper;
import logging.AppLog;
import prefs.SpHelper;
import app.util.CommonUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.AppContext;
import com.garsavel.merchantassistant.base.BaseDaggerActivity;
import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.base.adapter.DetailAdapter;
import com.garsavel.merchantassistant.base.button.Button;
import com.garsavel.merchantassistant.base.button.IButton;
import com.garsavel.merchantassistant.base.create.CreateFrom;
import com.garsavel.merchantassistant.base.create.CreateType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.base.list.ItemListManager;
import com.garsavel.merchantassistant.base.list.ListChangeListener;
import com.garsavel.merchantassistant.base.list.ListManager;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.provider.LinerLayoutViewProvider;
import com.garsavel.merchantassistant.base.provider.MyViewProvider;
import com.garsavel.merchantassistant.base.provider.OrderHeaderViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.IOrderEditView;
import com.garsavel.merchantassistant.base.provider.abs.ITotalItemCountGet;
import com.garsavel.merchantassistant.base.provider.abs.ITotalPcsGet;
import com.garsavel.merchantassistant.base.provider.abs.OrderEditView;
import com.garsavel.merchantassistant.base.provider.abs.Provider;
import com.garsavel.merchantassistant.base.provider.abs.ViewGroupProvider;
import com.garsavel.merchantassistant.base.state.ActivityStateAdapter;
import com.garsavel.merchantassistant.base.state.ActivityStateView;
import com.garsavel.merchantassistant.base.state.IActivityState;
import com.garsavel.merchantassistant.base.state.IState;
import com.garsavel.merchantassistant.base.state.IStateView;
import com.garsavel.merchantassistant.base.state.ManualNew;
import com.garsavel.merchantassistant.base.state.NoAuditNew;
import com.garsavel.merchantassistant.base.state.OriginalNew;
import com.garsavel.merchantassistant.bean.SearchBean;
import com.garsavel.merchantassistant.bean.ShopCartParam;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.module.function.momento.IOrderMemento;
import com.garsavel.merchantassistant.module.function.momento.OrderMemento;
import com.garsavel.merchantassistant.module.function.momento.OrderMementoCaretaker;
import com.garsavel.merchantassistant.net.request.GetDptListResponse;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.ui.dialog.FilterPopupWindow;
import com.garsavel.merchantassistant.ui.dialog.SelectGoodsDialog;
import com.garsavel.merchantassistant.ui.helper.MathDifferenceHelper2;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsPricingShopCartActivity;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemAty;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SelectDepartmentActivity;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ShopCartActivity;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.adapter.DifferenceDetailAdapter;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighConfig;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog.FreshWeighTareWeightDialog;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale.ScaleUtils;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.utils.OrderWeightUtil;
import com.garsavel.merchantassistant.ui.mvvm.shopCart.OnDetailBeanOperationListener;
import com.garsavel.merchantassistant.ui.mvvm.shopCart.ShopCartFragment;
import com.garsavel.merchantassistant.ui.viewprovider.GoodsViewWithCart;
import com.garsavel.merchantassistant.ui.viewprovider.MyProvider;
import com.garsavel.merchantassistant.util.Callback;
import com.garsavel.merchantassistant.util.DateUtil;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ScanKeyHelper;
import com.garsavel.merchantassistant.util.ScanUtils;
import com.garsavel.merchantassistant.util.convert.Convert;
import com.garsavel.merchantassistant.util.filter.Filter;
import com.garsavel.merchantassistant.util.ktExpand.ExceptionLogKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;


/**
 * 详情页面基类
 */
public abstract class BaseOrderDetailAty<T extends DetailBean, P extends BaseViewModel> extends BaseDaggerActivity<P> implements AppContext<BaseOrderDetailAty<T, P>>, IActivityState, IOrderMemento<OrderMemento>, IState, OnDetailBeanOperationListener {

    /**
     * Order kinds for which landLoadingItems, when loadingShopCartItems() is true, only gives the
     * cart fragment its search-enabled state and parameters and returns without asking it to load
     * items.
     */
    public static final Set<OrderKind> EARLY_RETURN_ORDER_KINDS = new HashSet<>(Arrays.asList(OrderKind.KUCUNDAN, OrderKind.DIAO_BO_ZHUAN_RU_DAN, OrderKind.PEISONGSHOUHUO, OrderKind.PEITUISHOUHUO, OrderKind.PRICE_TAG_DISCOUNT, OrderKind.JIAQIANDAYIN, OrderKind.PI_FA_TUI_HUO, OrderKind.CAIGOUTUIHUO, OrderKind.PEISONGCHUKU, OrderKind.PEITUICHUKU, OrderKind.YUPAN, OrderKind.PICIPANDIAN, OrderKind.KUCUNDAN, OrderKind.YICHANG));

    // 扫码数量设置、原单数量设置的存储键
    protected final String KEY_SCAN_SETTING = getClass().getSimpleName() + "Scan";
    /**
     * Both keys are built from the simple name of the runtime subclass, not of this base class, so
     * each concrete screen has its own preference entries. For example, a subclass FooActivity
     * reads "FooActivityScan" and "FooActivityOriginal".
     */
    protected final String KEY_ORIGINAL_SETTING = getClass().getSimpleName() + "Original";
    /**
     * Order kinds whose landscape memo text is hidden and whose memo edits never set the changed
     * flag through the differing-memo branch of toChangeMemo(String).
     */
    private static final Set<OrderKind> NOT_MEMO_ORDER_KINDS = new HashSet<>(Arrays.asList(OrderKind.LINGYONGDAN, OrderKind.BAOSUNDAN, OrderKind.KUCUNDAN));
    /**
     * Holds ManualNew by default, but stateAdapter stays null until setCreateFrom is called, so
     * every IActivityState setter does nothing before then.
     */
    private CreateFrom createFrom = CreateFrom.ManualNew;
    protected CreateType createType = CreateType.MANUAL;
    /**
     * Built by setCreateFrom around stateViews. It receives audited, saved, goods and
     * content-changed events and passes them on to the registered views.
     */
    private ActivityStateAdapter stateAdapter;
    /**
     * Filled by addStateContext from buttons and header children. The same list object is passed
     * to each ActivityStateView that setCreateFrom creates.
     */
    private final List<IStateView> stateViews = new ArrayList<>();
    /**
     * Non-null only when initDraft found and restored a stored memento. isDraft() depends only on
     * this field.
     */
    private OrderMemento draft;  //草稿
    /**
     * Key of a manually saved draft, read from the "key_draft" Intent extra. When it is empty,
     * restoreDraft falls back to the caretaker's default restore.
     */
    private String draftKey;  //草稿key
    private boolean priceGrant = true; //价格权限默认是开启的
    /**
     * Set by setOrderEditView. Almost every view-related method here checks it for null and
     * silently does nothing without it.
     */
    private OrderEditView<T, P> iOrderEditView;
    private EditText editText;//条码输入框
    private FilterPopupWindow filterPopupWindow;
    private final boolean scanAble = true; // 是否开启扫码功能
    /**
     * Gates item child clicks in onItemChild and the landscape memo tap. setEditable and
     * setItemClickAble write it.
     */
    private boolean itemClickAble = true;
    /**
     * Second gate for item clicks, written by openItemClick and openEdit. onItemChild forwards a
     * click only when both this and itemClickAble are true.
     */
    private boolean openItemClick = true;//点击事件开启关闭
    private ShopCartFragment shopCartFragment;
    /**
     * Filter parameters for the landscape cart fragment. getRequestShopCartParam or
     * initShopCartParam creates it lazily, so it stays null until one of them runs.
     */
    private ShopCartParam shopCartParam;
    /**
     * Set to true by list listeners and memo edits, and cleared when a ListManager is cleared.
     * Subclasses read it through isChanged() to decide whether saving is needed.
     */
    private boolean changed = false; // 商品明细是否有改变(用于判断是否需要保存操作的标识)
    /**
     * Starts as an empty header that initDraft keeps for a manual order. A draft, original,
     * reference or detail opening replaces it.
     */
    private MasterBean mMasterBean = new MasterBean();//单头
    /**
     * Default list manager that setOrderEditView creates. setListManager sets it to null, so only
     * one of the two managers drives list changes at a time.
     */
    private ItemListManager<T> mItemListManager;
    private ListManager<T> mListManager;
    protected ItemListManager.onItemAddListener<T> itemAddListener;
    private ScanKeyHelper scanKeyHelper;
    private ImageView orderHeaderImageView;
    private SearchItemCall<T> searchItemCall;
    /**
     * One search filter reused by every scan. initQueryCondition overwrites its key, branch,
     * paging and supplier fields each time, and onSearchResult resets its filter type after an
     * empty result.
     */
    private SearchBean mQueryFilter;
    /**
     * These three scoping values start empty and are copied into barcode searches, the search
     * screen parameters and, for delivery centres, the cart parameters.
     */
    private String branchIdForSearch = "";
    private String deliveryCenterIdsForSearch = "";
    private String deptNoForSearch = "";
    /**
     * getTransNo() is called here while the base part of the object is constructed, so it runs
     * before any subclass field initializer. Its value must not depend on subclass fields.
     */
    private final OrderEditInterceptorFactory<T> interceptorFactory = new OrderEditInterceptorFactory<>(this, getTransNo());
    private final OrderDetailActivityButtonFactory buttonFactory = new OrderDetailActivityButtonFactory(this);
    public final OrderDetailApiRequestState apiRequestState = new OrderDetailApiRequestState();
    /**
     * Together with itemIndex, remembers the last located item id and position, so repeated scans
     * of one item in an audited order cycle through its matching rows.
     */
    private String itemCode;
    private int itemIndex = -1;//商品位置索引
    /**
     * The helper and the quantity converter come from configureDifferenceFilter.
     * calculateDifference does nothing until both the helper and the enabled flag are set.
     */
    private MathDifferenceHelper2<T> mathDifferenceHelper;
    private Convert<T, String> mathQtyConvert;
    /**
     * One-shot flag. When it is set, the next setList deletes every stored memento row and clears
     * the flag before storing the new list.
     */
    private boolean ykFilter = false;
    /*
     * 筛选功能
     */
    private boolean differenceFilterEnabled = false;
    /**
     * Current state of the difference filter. It is changed only through the filter popup,
     * showDifferenceOnly and resetDifferenceFilter, and applied to the DifferenceDetailAdapter.
     */
    private boolean isShowingDifferenceOnly = false;

    /**
     * 返回键拦截
     */
    private OnBackClickListener onBackClickListener;
    /**
     * 扫码、搜索事件拦截
     */
    private OnEventListener onEventListener;

    /**
     * 更多弹框点击监听
     */
    private OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener onPopupTitleClickListener;
    /**
     * Created for the order kind in initDraft. Every draft store, restore and delete goes through
     * it, and finish() removes its stored memento.
     */
    private OrderMementoCaretaker orderMementoCaretaker;

    /**
     * Drives kind-specific choices: the caretaker, search filter flags, memo visibility, weighing,
     * department display and cart loading.
     */
    public abstract OrderKind getOrderKind();

    /**
     * Keys are the menu titles. initLandCenterOpButton turns only the keys "打印", "终止", "设置" and
     * "附件" into landscape buttons and ignores any other key.
     */
    public abstract Map<String, Integer> getPopupTitle();

    /**
     * Used as the prefix of new sheet numbers, the sheet type, the interceptor factory key, the
     * cart sheet type and the department-forcing lookup.
     */
    public abstract String getTransNo();

    /**
     * onBack returning true consumes the hardware back key in onKeyUp. From the toolbar back
     * button, a false return makes the screen finish.
     */
    public interface OnBackClickListener {
        /**
         * 点击事件
         *
         * @return 是否交给子类处理
         */
        boolean onBack();
    }

    /**
     * A non-null listener's onScan returning true stops both the base barcode search and the
     * camera scan started by the scan button. The default returns false, so it intercepts nothing.
     */
    public static abstract class OnEventListener {
        /**
         * 点击事件
         *
         * @return 扫描条码操作时候是否要拦截掉基类的搜索，true 交给子类处理
         */
        public boolean onScan() {
            return false;
        }

        /**
         * 当点击搜索框或购物车的时候，要跳转下一个页面，跳转之前 的处理
         */
        public void onStartActivityForSearch() {
        }

    }

    /**
     * When this is set, every accepted good, single or list, goes to it. Without it,
     * searchItemCall adds only the first good to the ItemListManager.
     */
    public void setSearchItemCall(SearchItemCall<T> searchItemCall) {
        this.searchItemCall = searchItemCall;
    }

    /**
     * 标题
     */
    public abstract String title();

    public abstract void onInitView();

    /**
     * The order matters. initDraft fixes createType and mMasterBean, which createView passes to
     * onCreateView. initView then wires listeners onto the edit view and records the memo
     * baseline, so the view and header must exist by then.
     */
    @Override
    public void initData() {
        initDraft();
        firstLoadData();
        createView();
        initView();

    }

    /**
     * 是否时草稿
     */
    public boolean isDraft() {
        return draft != null;
    }

    /**
     * 初始化草稿
     */
    private void initDraft() {
        // Each order kind has its own caretaker, so drafts of different kinds are stored apart.
        orderMementoCaretaker = OrderMementoCaretaker.newInstance(getOrderKind());
        MasterBean masterBean = (MasterBean) getIntent().getSerializableExtra("masterBean");
        boolean original = getIntent().getBooleanExtra("Original", false);
        boolean reference = getIntent().getBooleanExtra("reference", false);
        boolean hasDraft = getIntent().getBooleanExtra("hasDraft", false);
        draftKey = getIntent().getStringExtra("key_draft");
        //是否有存储的草稿
        if (hasDraft) {
            // restoreDraft sets draft only if the caretaker returns a memento, so a true hasDraft
            // flag with nothing stored still ends in one of the other branches.
            restoreDraft(draftKey);
        }
        // Precedence: draft, then Original, then reference, then an existing masterBean, then
        // manual. For example, with both hasDraft and Original true and a stored memento, the
        // order opens as DRAFT.
        if (isDraft()) {
            createType = CreateType.DRAFT;
            mMasterBean = (MasterBean) draft.get("masterBean");
        } else if (original) {
            createType = CreateType.ORIGINAL;
            if (null != masterBean) {
                mMasterBean = masterBean;
                // The source sheet number moves to voucherNo, which makes isOriginal() true,
                // before a new sheet number is assigned below.
                mMasterBean.setVoucherNo(mMasterBean.getSheetNo());
            }
            // Both the original and reference paths reset the approve flag to "0" and give the
            // copy a new sheet number: getTransNo() plus the current time in milliseconds turned
            // into a string by FilterBean.longToString.
            mMasterBean.setApproveFlag("0");
            mMasterBean.setSheetNo(getTransNo() + FilterBean.longToString(System.currentTimeMillis()));
        } else if (reference) {
            // Like the original path but voucherNo is not set from the source sheet number. If no
            // masterBean extra is present, the empty default header gets the new number.
            createType = CreateType.REFERENCE;
            if (null != masterBean) {
                mMasterBean = masterBean;
            }
            mMasterBean.setApproveFlag("0");
            mMasterBean.setSheetNo(getTransNo() + FilterBean.longToString(System.currentTimeMillis()));
        } else if (masterBean != null) {
            // An existing order keeps its own sheet number and approve flag.
            createType = CreateType.DETAIL;
            mMasterBean = masterBean;
        } else {
            createType = CreateType.MANUAL;
            mMasterBean.setSheetNo(getTransNo() + FilterBean.longToString(System.currentTimeMillis()));
        }
        if (!isDraft()) {
            // Any opening that is not a draft removes the stored memento for this kind, so an
            // older unsaved draft does not come back later.
            orderMementoCaretaker.remove();
        }
    }

    public void firstLoadData() {

    }

    /**
     * 初始化视图
     */
    public void initView() {
        // Scanner-gun keys reach the helper through onKeyDown and are assembled in the barcode
        // edit text. getEditText() fetches that field lazily from the edit view.
        scanKeyHelper = ScanKeyHelper.newBuilder().editText(getEditText()).OnScanSuccessListener(new ScanKeyHelper.OnScanSuccessListener() {
            @Override
            public void onScanSuccess(String barcode, boolean isScanGun) {
                // Without a listener the barcode is always searched. With one, it is searched only
                // when onScan() returns false.
                if (null != onEventListener) {
                    if (!onEventListener.onScan()) {
                        search(barcode);
                    }
                } else {
                    search(barcode);
                }
            }

            @Override
            public void onKeyBoard(String keyValue) {

            }
        }).build();
        // The more menu and the camera scan button are wired only when an edit view was set before
        // initView runs.
        if (null != iOrderEditView) {
            iOrderEditView.setOnMoreMenuClickListener(v -> {
                showMorePopupWindow(iOrderEditView.getMoreMenuAnchor());
            });
            iOrderEditView.setOnScanClickListener(v -> {
                if (null != onEventListener) {
                    if (!onEventListener.onScan()) {
                        // The camera result goes through onScanResultListener to the same
                        // search(String) path as a scanner gun.
                        startScan(onScanResultListener);
                    }
                } else {
                    startScan(onScanResultListener);
                }
            });
        }
        // orderHeaderImageView is set only in landscape by setHeaderViewProvider, so the header
        // must be provided before this point for the image to move into the vertical button
        // layout.
        if (null != iOrderEditView && null != orderHeaderImageView) {
            iOrderEditView.getVerticalButtonLayoutViewProvider().setImageView(orderHeaderImageView);
        }
        onInitView();
        // The memo baseline for toChangeMemo(String) is taken after onInitView, so a memo that
        // onInitView sets counts as unchanged.
        orgOrderMemo = mMasterBean.getMemo();
    }

    private void createView() {
        // An exception from onCreateView or from scale setup is shown and logged, not rethrown. If
        // onCreateView throws, initScale is skipped.
        try {
            onCreateView(createType, mMasterBean);
            initScale();
        } catch (Exception e) {
            showToastWithVibrator(e.toString());
            ExceptionLogKt.logFile(e);
        }
    }


    public void onCreateView(CreateType createType, MasterBean mMasterBean) {

    }

    /**
     * 初始化电子秤
     */
    private void initScale() {
        // The scale is opened and read once, then collection pushes each weight to the edit view
        // until onDestroy stops it. Any failure is only logged, so screens without a scale still
        // open.
        try {
            ScaleUtils.INSTANCE.getScale().open();
            ScaleUtils.INSTANCE.getScale().readWeight();
            OrderWeightUtil.INSTANCE.startCollection(data -> {
                if (null != iOrderEditView) {
                    iOrderEditView.setWeightData(data);
                }
                return kotlin.Unit.INSTANCE;
            });
            AppLog.info("电子秤初始化成功");
        } catch (Exception e) {
            AppLog.error("电子秤初始化失败: " + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * 搜索商品
     *
     * @param barCode 条码
     */
    private void search(String barCode) {
        // Empty input is dropped, and so is any barcode that dealScanResult turns into an empty
        // string, so subclasses can filter or rewrite scans there.
        if (TextUtils.isEmpty(barCode)) return;
        String result = dealScanResult(barCode);
        if (TextUtils.isEmpty(result)) return;
        AppLog.info("扫描商品结果：" + result);
        // The search is asynchronous and bound to the activity lifecycle. Errors are only printed,
        // so a failed lookup shows no toast.
        ProductFactory.instance(this).createItemSearch().search(initQueryCondition(result, branchIdForSearch))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(items -> onSearchResult(result, items), throwable -> throwable.printStackTrace());
    }


    private SearchBean initQueryCondition(String key, String branchId) {
        // The filter object is created once and then reused. Offset 0 and limit -1 are set on
        // every call.
        if (mQueryFilter == null) {
            mQueryFilter = new SearchBean();
        }
        mQueryFilter.setKey(key);
        mQueryFilter.setBranchId(branchId);
        mQueryFilter.setOffset(0);
        mQueryFilter.setLimit(-1);
        mQueryFilter.setCheckSup(SearchItemAty.isCheckSup(getOrderKind(), getTransNo()));
        mQueryFilter.setDeptNo(deptNoForSearch);
        mQueryFilter.setSupNo(getMasterBean().getSupNo());
        mQueryFilter.setOrderKind(getOrderKind());
        mQueryFilter.setSupController(getSupController());
        // Fresh-grade matching is switched on only for these four order kinds when
        // ErpVersionType.isYunFan() is true. Nothing here sets it back to false.
        if ((getOrderKind() == OrderKind.SHENGXIAN_TIAO_JIA || getOrderKind() == OrderKind.ZONG_HE_TIAO_JIA || getOrderKind() == OrderKind.PI_FA_DING_DAN || getOrderKind() == OrderKind.PI_FA_TUI_HUO) && ErpVersionType.isYunFan()) {     //新鲜度
            mQueryFilter.setMatchFreshGrade(true);
        }

        return mQueryFilter;
    }

    /**
     * Passed into both barcode searches and search-screen parameters, so both apply the same
     * supplier-control rule.
     */
    public boolean getSupController() {
        return ProductFactory.instance(this).createProcurementModel().supControl();
    }

    /**
     * 商品搜索结果
     */
    private void onSearchResult(String barCode, List<DetailBean> items) {
        // Exactly one hit goes straight to the interceptors. Several hits open a chooser dialog
        // whose choice follows the same path. No hits show a toast.
        if (null != items && !items.isEmpty()) {
            if (items.size() == 1) {
                goodsIntercept((T) items.get(0), SearchItemFrom.Scanner);
            } else {
                showSelectGoodsDialog(items);
            }
        } else {
            int nofound = R.string.scan_none_goods;
            // Filter type 6 selects the "no supplier goods" message instead of the general one.
            // The type is then reset to 0 so the next scan starts from the default.
            if (mQueryFilter.getFilterType() == 6) {
                nofound = R.string.scan_NoSup_goods;
            }
            String format = String.format(getString(nofound), barCode);
            mQueryFilter.setFilterType(0);
            showToast(format);
        }
    }

    /**
     * 选择商品Dialog
     */
    private void showSelectGoodsDialog(List<DetailBean> items) {
        new SelectGoodsDialog(this, items)
                .setCallBack(new SelectGoodsDialog.CallBack<T>() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void ok(T selectItem) {
                        goodsIntercept(selectItem, SearchItemFrom.Scanner);
                    }
                }).show();
    }

    /**
     * 商品添加前拦截，已审核单据则定位商品
     */
    private void goodsIntercept(T goods, SearchItemFrom from) {
        // Orders with approve flag "1" or "9" are treated as read-only: the scan only moves the
        // selection to an existing row, and nothing is added.
        if (null == goods) {
            return;
        }
        List<T> tmp = new ArrayList<>();
        String orderAudit = getOrderAudit();
        if (Objects.equals(orderAudit, "1") || Objects.equals(orderAudit, "9")) {//审核单据扫描录入
            boolean result = searchItemByScan(goods);
            if (!result) {
                showToast("未找到该商品");
            }
            return;
        }
        tmp.add(goods);
        // The department is recalculated from the current list, or from this good when the list is
        // empty, before the interceptors run, so they see the department the order will carry.
        setInterceptorItemDept(tmp);
        // Two stages: the synchronous check must return true, then the dialog-based check runs,
        // and only its positive callback adds the good.
        if (itemAddInterceptor(goods)) {
            itemAddInterceptorWithDialog(goods, result -> onGoodsInterceptResult(goods, from, result));
        }
    }

    /**
     * 在已有列表中定位扫描到的商品
     *
     * @return 是否找到
     */
    public boolean searchItemByScan(DetailBean goods) {
        // Cycles through rows with the same item id, one per scan. With ids [A, B, A, A], scans of
        // A select rows 0, 2, 3 and then 0 again. itemIndex resets to -1 when row 3, the list's
        // final row, is chosen.
        boolean result = false;
        List<T> list = iOrderEditView.getList();
        String code = goods.getItemId();
        if (CommonUtils.isNullOrBlank(itemCode)) {//商品编码为空
            itemCode = code;
        } else {
            // Scanning a different item restarts the cycle from the top of the list.
            if (!itemCode.equals(code)) {//商品编码不一致
                itemCode = code;
                itemIndex = -1;
            }
        }
        // 确定该商品最后一个在哪个位置
        int last = -1;
        final int size = list.size();
        for (int i = 0; i < size; i++) {
            T item = list.get(i);
            String itemId = item.getItemId();
            if (itemId.equals(code)) {
                last = i;
            }
        }
        // Once the last matching row was chosen, the next scan starts again from the first match.
        // With ids [A, A, B], scans select rows 0, 1 and then 0.
        if (itemIndex == last) {
            itemIndex = -1;
        }
        for (int i = 0; i < size; i++) {
            T item = list.get(i);
            String itemId = item.getItemId();
            if (itemId.equals(code) && i > itemIndex) {
                if (i != size - 1) {
                    itemIndex = i;
                } else {
                    itemIndex = -1;
                }
                iOrderEditView.setSelected(i);
                iOrderEditView.scrollToPosition(i);
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Callers check afterwards whether the list is empty to decide whether to continue adding.
     */
    private void itemAddInterceptor(List<T> goodsList) {
        setInterceptorItemDept(goodsList);
        interceptorFactory.interceptor(goodsList);

    }

    /**
     * For ErpVersionType.isZhiHaiJingOrYunJing(), the good takes the header's branch id before any
     * interceptor sees it. The dialog variant below and registered array interceptors do the same.
     */
    private boolean itemAddInterceptor(T goods) {
        if (ErpVersionType.isZhiHaiJingOrYunJing()) {
            goods.setBranchId(getMasterBean().getBranchId());
        }
        return interceptorFactory.interceptor(goods);
    }

    private void itemAddInterceptorWithDialog(T goods, Callback<Boolean> callback) {
        if (ErpVersionType.isZhiHaiJingOrYunJing()) {
            goods.setBranchId(getMasterBean().getBranchId());
        }
        interceptorFactory.interceptorWithDialog(goods, callback);
    }

    /**
     * Removes this screen's list listeners and stops scale collection, so weight callbacks no
     * longer reach a destroyed view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mItemListManager) {
            mItemListManager.removeAllOnAddChangListener();
        }
        if (null != mListManager) {
            mListManager.removeListChangeListeners();
        }
        OrderWeightUtil.INSTANCE.stopCollection();
    }

    /**
     * Every finish, including after a save, calls remove() on this kind's caretaker.
     */
    @Override
    public void finish() {
        super.finish();
        orderMementoCaretaker.remove();
    }

    /**
     * Every key event is also given to the scan helper, and it still goes on to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        scanKeyHelper.onKeyEvent(e);
        //有返回值：不会往下传递，无返回值：向下传递
        return super.onKeyDown(keyCode, e);
    }

    /**
     * Back is consumed only when a listener is set and returns true. Otherwise normal back
     * handling runs.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (null != onBackClickListener && keyCode == KeyEvent.KEYCODE_BACK) {
            if (onBackClickListener.onBack()) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Focus returns to the barcode field whenever the window regains focus, for example after a
     * dialog closes, so scanner input keeps landing there.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && getEditText() != null && !getEditText().isFocused()) {
            getEditText().setFocusable(true);
            getEditText().requestFocus();
        }
    }

    @Override
    public BaseOrderDetailAty getContext() {
        return this;
    }

    /**
     * ManualNew and SmartNew share the ManualNew state adapter. Any other value leaves the
     * previous adapter in place.
     */
    public void setCreateFrom(CreateFrom createFrom) {
        this.createFrom = createFrom;
        switch (createFrom) {
            case ManualNew:
            case SmartNew:
                stateAdapter = new ManualNew(new ActivityStateView<>(this, stateViews));
                break;
            case OriginalNew:
                stateAdapter = new OriginalNew(new ActivityStateView<>(this, stateViews));
                break;
            case NoAuditNew:
                stateAdapter = new NoAuditNew(new ActivityStateView<>(this, stateViews));
                break;
            default:
        }
    }

    public CreateFrom getCreateFrom() {
        return createFrom;
    }

    /**
     * 设置生成选项为手工录入
     */
    public void setCreateFromManual() {
        setCreateFrom(CreateFrom.ManualNew);
    }

    /**
     * 设置创建选项为原单
     */
    public void setCreateFromOriginal() {
        setCreateFrom(CreateFrom.OriginalNew);
    }

    /**
     * 设置创建选项为免审核
     */
    public void setCreateFromNoAudit() {
        setCreateFrom(CreateFrom.NoAuditNew);
    }

    /**
     * 返回是否是从原单创建
     *
     * @return {@code true} 是原单创建，{@code false} 不是原单创建
     */
    public boolean isOriginalCreate() {
        return CreateFrom.OriginalNew == getCreateFrom();
    }

    @Override
    public void setClickable(boolean clickable) {
        openEdit(clickable);
    }

    @Override
    public void setAudited() {
        // Only when a state adapter exists does it also disable the landscape cart fragment.
        if (null != stateAdapter) {
            stateAdapter.setAudited();
            setLandFragmentUnEnable();
        }
    }

    @Override
    public void setHasGoods() {
        if (null != stateAdapter) {
            stateAdapter.setHasGoods();
        }

    }

    @Override
    public void setHasNotGoods() {
        if (null != stateAdapter) {
            stateAdapter.setHasNotGoods();
        }
    }

    @Override
    public void setNew() {
        if (null != stateAdapter) {
            stateAdapter.setNew();
        }

    }

    @Override
    public void setSaved() {
        // The landscape buttons are rebuilt after every save, whether or not a state adapter
        // exists.
        if (null != stateAdapter) {
            stateAdapter.setSaved();
        }
        initLandCenterOpButton();
    }

    @Override
    public void setContentChanged() {
        if (null != stateAdapter) {
            stateAdapter.setContentChanged();
        }
    }

    /**
     * Objects that are not IStateView are ignored. The same object can be added more than once.
     */
    private void addStateContext(Object object) {
        if (object instanceof IStateView) {
            stateViews.add((IStateView) object);
        }
    }


    /**
     * 横屏操作按钮
     */
    public void initLandCenterOpButton() {

        if (iOrderEditView != null && isLandscape()) {
            Map<String, Integer> popStrings = getPopupTitle();
            for (Map.Entry<String, Integer> popMap : popStrings.entrySet()) {
                switch (popMap.getKey()) {
                    case "打印":
                        Button printButton = Button.newBuilder(this).text("打印").backgroundColor(getResources().getColor(R.color.white)).textColor(0xffffffff).build();
                        printButton.setOnClickListener(view -> onLandCenterButtonClick(printButton, view));
                        iOrderEditView.getVerticalButtonLayoutViewProvider().setPrintButton(printButton);
                        break;
                    case "终止":
                        Button stopButton = Button.newBuilder(this).text("终止").backgroundColor(getResources().getColor(R.color.white)).textColor(0xffffffff).build();
                        stopButton.setOnClickListener(view -> onLandCenterButtonPress(stopButton, view));
                        iOrderEditView.getVerticalButtonLayoutViewProvider().setStopButton(stopButton);
                        break;
                    case "设置":
                        Button settingButton = Button.newBuilder(this).text("设置").backgroundColor(getResources().getColor(R.color.white)).textColor(0xffffffff).build();
                        settingButton.setOnClickListener(view -> onLandCenterButtonSelect(settingButton, view));
                        iOrderEditView.getVerticalButtonLayoutViewProvider().setSettingButton(settingButton);
                        break;
                    case "附件":
                        Button attachButton = Button.newBuilder(this).text("附件").backgroundColor(getResources().getColor(R.color.white)).textColor(0xffffffff).visibility(View.VISIBLE).build();
                        attachButton.setOnClickListener(view -> onLandCenterButtonTap(attachButton, view));
                        iOrderEditView.getVerticalButtonLayoutViewProvider().setAttachmentButton(attachButton);
                        break;
                }
            }


        }
    }

    /**
     * 通过Bundle设置单据设置
     */
    public Bundle getOrderSettingBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("ScanQuantityControl", KEY_SCAN_SETTING);
        return bundle;
    }

    /**
     * The default returns null, which handleSettingResult accepts by skipping the callback.
     */
    public OnActivityResultListener<Boolean> onSettingResultListener() {
        return null;
    }


    /**
     * 获取编辑文本框
     */
    public EditText getEditText() {
        // The field is cached from the edit view on first use. Until an edit view exists this
        // returns null, and every non-null return is made focusable again.
        if (null == editText && null != iOrderEditView) {
            editText = iOrderEditView.getEditText();
        }
        if (null != editText) {
            editText.setFocusable(true);
        }

        return editText;
    }

    /**
     * Reads the field straight from the edit view, so iOrderEditView must already be set.
     */
    private void setEditTextEnabled(boolean enabled) {
        if (iOrderEditView.getEditText() != null) {
            iOrderEditView.getEditText().setEnabled(enabled);
        }
    }


    /**
     * 提供商品条码
     *
     * @return 条码
     */
    public String dealScanResult(String barCode) {
        return barCode;
    }


    /**
     * 得到适配器
     */
    public RecyclerView.Adapter getAdapter() {
        if (null != iOrderEditView) {
            return iOrderEditView.getAdapter();
        }
        return null;
    }

    /**
     * 获取recyclView中的列表
     */
    public List<T> getList() {
        // Without an edit view, a new empty list is returned, so changes made to it are not kept.
        if (null != iOrderEditView) {
            return iOrderEditView.getList();
        }
        return new ArrayList<>();
    }

    /**
     * @param clickable 设置item是否可以点击
     */
    public void setItemClickAble(boolean clickable) {
        this.itemClickAble = clickable;

    }


    /**
     * The request code comes from the "REQUESTCODE" extra, defaulting to -1, and a result code of
     * 4 becomes wait = true. Without data the listener is not called.
     */
    private static void handleSettingResult(OnActivityResultListener<Boolean> result, int requestCode, int resultCode, Intent data) {
        if (null != data) {
            int requestCodeBack = data.getIntExtra("REQUESTCODE", -1);
            if (null != result) {
                boolean wait = resultCode == 4;
                result.result(requestCodeBack, wait);
            }
        }
    }

    private static void handleBranchResult(OnActivityResultListener<BranchInfo> result, int requestCode, int resultCode, Intent data) {
        if (null != data) {
            BranchInfo branch = (BranchInfo) data.getSerializableExtra("branch");
            int requestCodeBack = data.getIntExtra("REQUESTCODE", -1);
            if (null != result) {
                result.result(requestCodeBack, branch);
            }
        }
    }

    /**
     * A returned masterBean is delivered with its request code. Otherwise, only when params say
     * Original, the listener gets (-1, null) so the caller learns that no source order was picked.
     */
    private static void handleOriginalResult(Bundle params, OnActivityResultListener<MasterBean> result, int requestCode, int resultCode, Intent data) {
        boolean original = params.getBoolean("Original", false);
        if (null != data) {
            int requestCodeBack = data.getIntExtra("REQUESTCODE", -1);
            MasterBean masterBean = (MasterBean) data.getSerializableExtra("masterBean");
            if (null != result && null != masterBean) {
                result.result(requestCodeBack, masterBean);
                return;
            }
        }
        if (original && null != result) {
            result.result(-1, null);
        }
    }

    /**
     * 设置单据编辑视图
     */
    public void setOrderEditView(OrderEditView<T, P> iOrderEditView) {
        // Calling this replaces the content view and creates a new ItemListManager with the base
        // listener. The landscape cart is created last, so it can attach to that manager.
        this.iOrderEditView = iOrderEditView;
        if (null != iOrderEditView) {
            setContentView(iOrderEditView.getContentView());
            setItemListManager(new ItemListManager<>());
            iOrderEditView.setSheetType(getTransNo());
            iOrderEditView.setOnItemDeleteListener((item, position) -> deleteOrderItem(item, position));
            showShopCartFragment();
        }
    }

    /**
     * 横屏显示购物车
     */
    private void showShopCartFragment() {
        // Runs only when CartPrefs.screenOrientation is set. The extra list listener keeps the cart in
        // step with every row change. It is added only if an ItemListManager already exists, which
        // setOrderEditView creates just before.
        if (CartPrefs.screenOrientation) {
            View content = iOrderEditView.getFrameLayoutViewProviderContent();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // The fragment goes into the edit view's frame container. This activity is its
            // operation listener, so cart actions come back through the onDetailBean methods.
            shopCartFragment = ShopCartFragment.newInstance();
            transaction.add(content.getId(), shopCartFragment, "shopCartFragment");
            transaction.commit();
            shopCartFragment.setOperationListener(this);
            if (mItemListManager != null) {
                itemAddListener = new ItemListManager.onItemAddListener<T>() {
                    @Override
                    public void onPreItemAdd(T item) {

                    }

                    @Override
                    public void onItemChanged(T goods, int position) {
                        refreshShopCartItems();
                    }

                    @Override
                    public void onItemInserted(T goods, int position, boolean changedCount) {
                        refreshShopCartItems();
                    }

                    @Override
                    public void onItemRemoved(T goods, int position) {
                        refreshShopCartItems();
                    }
                };
                mItemListManager.addOnItemAddListener(itemAddListener);
            }
            initLandCenterOpButton();
            hideMoreMenu();
            if (iOrderEditView != null) {
                // The tare input is shown only when weighing is on and the order kind needs
                // weights.
                if (isOpenWeight() && !OrderWeightUtil.INSTANCE.notNeedGetWeight(getOrderKind())) {
                    iOrderEditView.setTareWeightVisibility(View.VISIBLE);
                } else {
                    iOrderEditView.setTareWeightVisibility(View.GONE);
                }
                iOrderEditView.setMemoTextViewClickListener(v -> {
                    // While item clicks are disabled, the memo tap does nothing, so locked orders
                    // cannot open the memo editor here.
                    if (!itemClickAble) {
                        return;
                    }
                    toChangeMemo();
                });
                iOrderEditView.setMemoText(CommonUtils.isNullOrBlank(getMasterBean().getMemo()) ? "" : getMasterBean().getMemo());
                setLandMemoTextVisibility();
            }
        }
    }

    private void setLandMemoTextVisibility() {
        // Kinds in NOT_MEMO_ORDER_KINDS hide the memo text, and every other kind shows it.
        if (NOT_MEMO_ORDER_KINDS.contains(getOrderKind())) {
            iOrderEditView.setMemoTextVisibility(View.GONE);
            return;
        }
        iOrderEditView.setMemoTextVisibility(View.VISIBLE);
    }

    /**
     * 设置单据ID
     */
    public void setSheetNo(String sheetNo) {
        if (mMasterBean != null) {
            mMasterBean.setSheetNo(sheetNo);
        }
    }


    /**
     * 获取商品列表管理
     */
    public ItemListManager<T> getItemListManager() {
        return mItemListManager;
    }

    public ListManager<T> getListManager() {
        return mListManager;
    }

    /**
     * @param listManager 链表管理
     */
    public void setListManager(ListManager<T> listManager) {
        // setItemListManager(null) means only this ListManager drives list changes from now on.
        // Its listener also notifies the adapter and refreshes the cart, which the ItemListManager
        // listener does not.
        this.mListManager = listManager;
        setItemListManager(null);
        if (mListManager != null) {
            mListManager.addOnListChangeListener(new ListChangeListener<T>() {
                @Override
                public void itemCleared() {
                    // A clear resets the changed flag and deletes every stored memento row, so a
                    // cleared order no longer counts as an unsaved draft.
                    setChanged(false);
                    notifyDataSetChanged();
                    getOrderMementoCaretaker().deleteAll();
                    refreshShopCartItems();
                }

                @Override
                public void itemAdded(T item, int position) {
                    setChanged(true);
                    notifyItemInserted(position);
                    getOrderMementoCaretaker().insert(item);
                    refreshShopCartItems();
                }

                @Override
                public void itemChanged(T item, int position) {
                    setChanged(true);
                    notifyItemChanged(position);
                    getOrderMementoCaretaker().update(item);
                    refreshShopCartItems();
                }

                @Override
                public void itemRemoved(T item, int position) {
                    setChanged(true);
                    notifyItemRemoved(position);
                    getOrderMementoCaretaker().delete(item);
                    // Passing an empty list recalculates the department only from the rows that
                    // remain.
                    setInterceptorItemDept(new ArrayList<>());
                    refreshShopCartItems();
                }

            });
        }
    }

    /**
     * 设置商品列表管理
     *
     * @param factory 商品列表管理
     */
    public void setItemListManager(ItemListManager<T> factory) {
        // A null factory removes item-level tracking but is still passed on to the edit view.
        mItemListManager = factory;
        if (null != mItemListManager) {
            mItemListManager.addOnItemAddListener(new ItemListManager.onItemAddListener<T>() {
                @Override
                public void onPreItemAdd(T item) {

                }

                @Override
                public void onItemChanged(T goods, int position) {
                    setChanged(true);
                    getOrderMementoCaretaker().update(goods);
                }

                @Override
                public void onItemInserted(T goods, int position, boolean changedCount) {
                    setChanged(true);
                    getOrderMementoCaretaker().insert(goods);
                }

                @Override
                public void onItemRemoved(T goods, int position) {
                    // Removing a row keeps changed true only while rows remain. Deleting the only
                    // row sets it back to false.
                    setChanged(getList() != null && !getList().isEmpty());
                    getOrderMementoCaretaker().delete(goods);
                    // After a removal, the department follows the last remaining row, or null when
                    // the list is empty.
                    setInterceptorItemDept(new ArrayList<>());
                }
            });
        }
        if (null != iOrderEditView) {
            iOrderEditView.setItemListManager(factory);
        }
    }

    /**
     * 设置是否还能够滑动左
     */
    public void setSwipeAble(boolean swipAble) {
        // Only controls swiping on the edit view. openSwipe below calls the view's other swipe
        // switch.
        if (null != iOrderEditView) {
            iOrderEditView.setSwipeAble(swipAble);
        }
    }


    public void openSwipe(boolean swipe) {
        if (null != iOrderEditView) {
            iOrderEditView.openSwipe(swipe);
        }
    }

    /**
     * 设置可编辑模式
     *
     * @param open 是否执行
     */
    public void setEditable(boolean open) {
        // Pairs swipe with the itemClickAble gate. openEdit pairs swipe with the openItemClick
        // gate instead.
        setSwipeAble(open);
        setItemClickAble(open);
    }

    /**
     * 设置item监听
     */
    public void setOnItemClickListener(IOrderEditView.OnItemClickListener<T> mOnItemClickListener) {
        if (null != iOrderEditView) {
            // The caller's listener is wrapped so onItemChild can drop clicks while editing is
            // disabled.
            iOrderEditView.setOnItemClickListener(
                    (adapter, view, item, position) -> onItemChild(mOnItemClickListener, adapter, view, item, position));
        }
    }


    /**
     * 设置适配器转化
     *
     * @param adapterConverter 设置适配器转化
     */
    public void setAdapterConverter(IOrderEditView.AdapterConverter<T> adapterConverter) {
        if (null != iOrderEditView) {
            iOrderEditView.setAdapterConverter(adapterConverter);
        }
    }

    /**
     * 设置适配器
     */
    public void setAdapter(DetailAdapter<T, BaseViewHolder> adapter) {
        if (null != iOrderEditView) {
            iOrderEditView.setAdapter(adapter);
        }
    }

    public void setOnItemDeleteListener(IOrderEditView.OnItemDeleteListener<T> mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }

    /**
     * Called after the row has been removed from whichever list managers exist.
     */
    private IOrderEditView.OnItemDeleteListener<T> mOnItemDeleteListener;

    /**
     * Forwards the click only when both itemClickAble and openItemClick are true and a listener
     * was given.
     */
    private void onItemChild(IOrderEditView.OnItemClickListener mOnItemClickListener, RecyclerView.Adapter adapter, View view, T item, int position) {
        if (itemClickAble) {
            if (openItemClick) {//点击事件判断
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemChildClick(adapter, view, item, position);
                }
            }
        }
    }

    private void deleteOrderItem(T mGoods, int position) {
        // Both managers are tried because either one, or neither, may be active.
        if (null != mItemListManager) {
            mItemListManager.removeItem(mGoods);
        }
        if (null != mListManager) {
            mListManager.remove(mGoods);
        }
        if (null != mOnItemDeleteListener) {
            mOnItemDeleteListener.onItemDelete(mGoods, position);
        }

    }

    @Override
    public void onDetailBeanAdded(DetailBean item) {
        // Goods added from the landscape cart go through the same weighing and interceptor path as
        // other sources.
        dealItem(item);
    }

    @Override
    public void onDetailBeanUpdated(DetailBean item) {
        // Updates change the row in place through the ItemListManager. Without one they are
        // handled like a new add.
        if (getItemListManager() != null) {
            ((ItemListManager) getItemListManager()).changeItem(item);
        } else {
            dealItem(item);
        }
    }

    /**
     * This cast-and-call needs an ItemListManager, unlike the update path above.
     */
    @Override
    public void onDetailBeanRemoved(DetailBean item) {
        ((ItemListManager) getItemListManager()).removeItem(item);
        refreshShopCartItems();
    }

    private void dealItem(DetailBean detailBean) {
        // Three cases: weighed goods that need a tare dialog, weighed goods added directly, and
        // goods that are not weighed. The first two apply only when the order kind needs weights.
        if (OrderWeightUtil.INSTANCE.showTareWeightDialog(detailBean) && !OrderWeightUtil.INSTANCE.notNeedGetWeight(getOrderKind())) {
            FreshWeighTareWeightDialog dialog = new FreshWeighTareWeightDialog(this, "0.0",
                    (inputWeight, pcs, tareWeight) -> {
                        double qty2 = PriceNumberHelper.getQty2(tareWeight);
                        // Net weight = scale weight, doubled when the take-weight mode is "1",
                        // minus the tare. For example, a scale weight of 1.2 in mode "1" gives
                        // 2.4, and if getQty2 yields 0.4 the net is 2.0.
                        double weightAsDouble = convertTakeWeightModeWeight(OrderWeightUtil.INSTANCE.getWeight()) - qty2;
                        if (weightAsDouble < 0) {
                            showToast("商品总皮重不能大于当前称重重量");
                        } else {
                            detailBean.setLandOrderWeight(true);
                            detailBean.setNeedWeight(true);
                            // setPcs is false because the weight was already converted above.
                            addFreshItem(detailBean, weightAsDouble, pcs, false);
                        }
                        return kotlin.Unit.INSTANCE;
                    });
            dialog.setTitle(detailBean.getItemName());
            dialog.setNeedJudgeZero(false);
            dialog.show();
        } else if (OrderWeightUtil.INSTANCE.notShowTareWeightDialogAndAddItem(detailBean) && !OrderWeightUtil.INSTANCE.notNeedGetWeight(getOrderKind())) {
            detailBean.setNeedWeight(true);
            detailBean.setLandOrderWeight(true);
            // The raw scale weight is passed with setPcs true, so addFreshItem applies the
            // take-weight conversion itself, and the good's own pcs is kept.
            addFreshItem(detailBean, OrderWeightUtil.INSTANCE.getWeight(), detailBean.getPcs(), true);
        } else {
            ArrayList goodsList = new ArrayList();
            detailBean.setLandOrderWeight(false);
            goodsList.add(detailBean);
            itemAddInterceptor(goodsList);
            // The list interceptor may leave the list empty. Only when the good is still there
            // does it go on to searchItemCall.
            if (!goodsList.isEmpty()) {
                searchItemCall((T) detailBean, SearchItemFrom.Scanner);
            }
        }
    }

    /**
     * 拦截通过后添加商品
     */
    private void onGoodsInterceptResult(DetailBean detailBean, SearchItemFrom from, Boolean result) {
        // Only a positive result from the dialog interceptor adds the good.
        if (result) {
            searchItemCall((T) detailBean, from);
        }
    }

    /**
     * 返回按钮点击
     */
    private void onBackButtonClick(OnBackClickListener listener, View view) {
        // A null listener does nothing. The screen finishes only when onBack() returns false.
        if (null != listener && !listener.onBack()) {
            finish();
        }
    }

    /**
     * 打印  Landscape
     */
    private void onLandCenterButtonClick(IButton title, View ignored) {
        // The landscape buttons reuse the popup-menu listener with a null view and the button's
        // own text, so one handler serves both the menu and the buttons.
        onPopupTitleClickListener.onClick(null, title.getText());
    }

    /**
     * 附件  Landscape
     */
    private void onLandCenterButtonTap(IButton buttton, View view) {
        onPopupTitleClickListener.onClick(null, buttton.getText());
    }

    /**
     * 终止  Landscape
     */
    private void onLandCenterButtonPress(IButton buttton, View view) {
        onPopupTitleClickListener.onClick(null, buttton.getText());
    }

    /**
     * 设置  Landscape
     */
    private void onLandCenterButtonSelect(IButton buttton, View view) {
        onPopupTitleClickListener.onClick(null, buttton.getText());
    }

    public void setRemark(String remark) {
        // Also refreshes the memo text in the edit view. Setting the changed flag is left to the
        // memo flows.
        mMasterBean.setMemo(remark);
        toSetMemo();
    }

    public String getRemark() {
        return mMasterBean.getMemo();
    }

    public void openEdit(boolean editEnabled) {
        // Sets openItemClick and swipe. itemClickAble is left unchanged.
        openItemClick(editEnabled);
        openSwipe(editEnabled);
    }

    public void openItemClick(boolean isOpenClick) {
        openItemClick = isOpenClick;
    }

    /**
     * 恢复草稿
     */
    private void restoreDraft(final String draftKey) {
        // Without a key the caretaker's default draft is restored. With one, the draft saved under
        // that key is restored.
        if (TextUtils.isEmpty(draftKey)) {
            draft = orderMementoCaretaker.restore();
        } else {
            draft = orderMementoCaretaker.restoreManual(draftKey);
        }
        if (null != draft) {
            // The restoreMemento hook runs only when a memento was found.
            restoreMemento(draft);
        }
    }

    @Override
    public OrderMemento createMemento() {
        // The base returns null. storeMemento, toChangeMemo and onDepartmentResult store whatever
        // this returns, so draft contents depend on the subclass override.
        return null;
    }

    @Override
    public void restoreMemento(OrderMemento memento) {

    }

    public OrderMementoCaretaker getOrderMementoCaretaker() {
        return orderMementoCaretaker;
    }

    private void storeMemento(List<T> mLists) {
        //未审核且不是草稿时存储
        if ("0".equals(getOrderAudit())) {
            if (!isDraft()) {
                if (null != mLists && !mLists.isEmpty()) {
                    orderMementoCaretaker.store(createMemento());
                    orderMementoCaretaker.storeList((List) mLists);
                }
            }
        }
    }

    /**
     * 设置列表并存储草稿
     */
    public void setList(List<T> viewLists) {
        if (null != iOrderEditView) {
            iOrderEditView.setList(viewLists);
        }
        // When ykFilter is set, all stored rows are dropped before the new list is stored, and the
        // flag is cleared so this happens once.
        if (null != orderMementoCaretaker && isYkFilter()) {
            orderMementoCaretaker.deleteAll();
            setYkFilter(false);
        }

        storeMemento(viewLists);
    }


    /**
     * 是否已审核
     */
    public boolean isOrderAudit() {
        // Only "1" counts here, while goodsIntercept also treats "9" as audited.
        return "1".equals(getOrderAudit());
    }

    public String getOrderAudit() {
        return mMasterBean.getApproveFlag();
    }

    public String getOrderStatus() {
        return mMasterBean.getStatus();
    }

    public String getTransferFlag() {
        return mMasterBean.getTransferFlag();
    }


    /**
     * 调整单据状态
     */
    public void setOrderStatus(String orderStatus) {
        this.mMasterBean.setStatus(orderStatus);
    }

    public void setOrderAudit(String orderAudit) {
        this.mMasterBean.setApproveFlag(orderAudit);
    }

    public boolean isOriginal() {
        // Non-blank voucherNo is what marks an order as created from an original. initDraft sets
        // it on the original path.
        return CommonUtils.isNotBlank(mMasterBean.getVoucherNo());
    }

    public MasterBean getMasterBean() {
        // A blank sheet type is filled from getTransNo() the first time the header is read.
        if (null != mMasterBean && CommonUtils.isNullOrBlank(mMasterBean.getSheetType())) {
            mMasterBean.setSheetType(getTransNo());
        }
        return mMasterBean;
    }

    public void setMasterBean(MasterBean masterBean) {
        this.mMasterBean = masterBean;
    }

    /**
     * 得到最终的类型的创建类型
     */
    public CreateType getCreateType() {
        return createType;
    }

    public void setCreateType(CreateType createType) {
        this.createType = createType;
    }


    /**
     * 拦截点击，返回操作
     */
    public void setOnBackClickListener(OnBackClickListener handler) {
        this.onBackClickListener = handler;
        // The toolbar back button is wired only when the edit view already exists. The hardware
        // back key uses the stored listener in onKeyUp.
        if (null != iOrderEditView) {
            iOrderEditView.setOnBackClickListener(v -> {
                onBackButtonClick(handler, v);
            });
        }
    }

    /**
     * 拦截扫码、搜索事件
     */
    public void setOnEventListener(OnEventListener eventListener) {
        this.onEventListener = eventListener;
    }

    public String getSheetNo() {
        if (null != mMasterBean) {
            return mMasterBean.getSheetNo();
        }
        return "";
    }

    public ShopCartParam getRequestShopCartParam() {
        // Created once from defaults. Unlike initShopCartParam, this does not refresh the price
        // grant or delivery centre ids afterwards.
        if (null == shopCartParam) {
            shopCartParam = setDefultShopCartParam();
        }
        return shopCartParam;
    }

    public ShopCartParam setDefultShopCartParam() {
        // Starts from the current shop, empty branch database and delivery fields, the current
        // price grant and the current list as already-selected goods.
        ShopCartParam result = new ShopCartParam();
        result.setSheetType(getTransNo());
        result.setBranch(AppHelper.getShopCode());
        result.setBranchDb("");
        result.setDeliveryCenter("");
        result.setDeliveryPriceClass("");
        result.setPriceGrant(isPriceGrant());
        result.setShopCartBeans((List) getList());
        result.setOrderKind(getOrderKind());
        return result;
    }

    /**
     * 配置差异筛选
     */
    public void configureDifferenceFilter(MathDifferenceHelper2<T> source, Convert<T, String> getQty) {
        // Only stores the helper and converter. calculateDifference uses them once
        // enableDifferenceFilter has set the flag.
        this.mathDifferenceHelper = source;
        this.mathQtyConvert = getQty;
    }

    /**
     * 附件
     */
    public void toAttachment() {

    }

    /**
     * 打印
     */
    public void toPrint() {

    }

    public boolean isYkFilter() {
        return ykFilter;
    }

    public void setYkFilter(boolean ykFilter) {
        this.ykFilter = ykFilter;
    }

    /**
     * 是否只搜索本地
     */
    public boolean onlySearchLocal() {
        return false;
    }

    /**
     * 终止单据
     */
    public void stopOrder() {

    }

    /**
     * 是否开启称重
     */
    public boolean isOpenWeight() {

        // Weighing is only possible in landscape, and only when a scale type is configured.
        if (isLandscape()) {
            return FreshWeighConfig.getScaleType() != null;
        }
        return false;
    }

    public void setPriceGrant(boolean priceGrant) {
        this.priceGrant = priceGrant;
        // 价格权限为false时，不允许显示界面上的价格
        if (null != iOrderEditView) {
            // The view hides or shows prices. The cart parameters are updated separately by
            // initShopCartParam.
            iOrderEditView.setShowPrice(priceGrant);
        }
    }


    public boolean isPriceGrant() {
        return priceGrant;
    }


    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    /**
     * 横屏加载购物车商品
     */
    private void landLoadingItems() {
        // 加载购物车数据
        if (!isLandscape()) {
            return;
        }
        toSetMemo();
        // For the early-return kinds, the fragment only gets its search state and parameters.
        // Search is allowed while the order is not audited.
        if (EARLY_RETURN_ORDER_KINDS.contains(getOrderKind()) && loadingShopCartItems()) {
            if (null != shopCartFragment) {
                shopCartFragment.setSearchEnabled(!isOrderAudit());
                shopCartFragment.setSearchParam(shopCartParam);
            }
            return;
        }
        if (shopCartFragment != null && onlySearchLocal()) {
            shopCartFragment.setSearchEnabled(!isOrderAudit());
            shopCartFragment.setSearchParam(shopCartParam);
        }
        // Loading also forces onlySearch to false. Callers reach this after initShopCartParam, so
        // shopCartParam is set.
        if (shopCartFragment != null && loadingShopCartItems()) {
            shopCartParam.setOnlySearch(false);
            shopCartFragment.setParmAndLoadItems(shopCartParam, "", "", !isOrderAudit(), this);
        }

    }


    //判断该页面是否需要加载购物车数据
    public boolean loadingShopCartItems() {
        // The base never loads cart items, so subclasses opt in by overriding this.
        return false;
    }

    /**
     * 扫码数量设置
     */
    public boolean isScanNumSetting() {
        // Defaults to true when the preference has never been saved.
        return SpHelper.getInstance("").preferences.getBoolean(KEY_SCAN_SETTING, true);
    }

    /**
     * 扫码数量设置，横屏称重商品不使用
     */
    public boolean isScanNumSetting(DetailBean detailBean) {
        // Landscape weighed goods never use the scan-quantity setting, because their quantity
        // comes from the scale.
        if (isLandscape() && detailBean.isLandOrderWeight()) {
            return false;
        }
        return isScanNumSetting();
    }

    /**
     * 是否显示部门功能
     */
    public boolean isShowDepartment() {
        // 预盘和快速盘点均不显示部门
        return SysSettingHelper.isShowDepartment() && ErpVersionType.isYuYun()
                && OrderKind.YUPAN != getOrderKind()
                && OrderKind.KUAISUPANDIAN != getOrderKind();

    }

    public boolean isOriginalNumSetting() {
        SpHelper sp = SpHelper.getInstance("");
        // The default is true except for two screens: a subclass named DeliveryInDetailActivity or
        // DeliveryReturnInDetailActivity gets false until the preference is saved.
        return sp.preferences.getBoolean(KEY_ORIGINAL_SETTING, !(
                KEY_ORIGINAL_SETTING.equals("DeliveryInDetailActivityOriginal")
                        || KEY_ORIGINAL_SETTING.equals("DeliveryReturnInDetailActivityOriginal")
        ));
    }

    public void appendDepartmentView(LinerLayoutViewProvider parent) {
        appendDepartmentView(parent, false, true);
    }


    private OrderHeaderViewProvider departmentView;

    /**
     * Adds the department row only when departments are shown. With arrows on, tapping it opens
     * the department picker, which is blocked once the order has rows.
     */
    public void appendDepartmentView(LinerLayoutViewProvider parent, boolean devider, boolean arrows) {
        if (isShowDepartment()) {
            departmentView = new OrderHeaderViewProvider.Builder().setTitle("部门")
                    .setDetail(getMasterBean().getItemDptName())
                    .setArrows(arrows)
                    .setDevider(devider)
                    .build(this);
            if (arrows) {
                departmentView.setOnItemClickListener(v -> {
                    onDepartmentClick(v);
                });
            }
            parent.addView(departmentView);
        }
    }


    public boolean isShowingDifferenceOnly() {
        return isShowingDifferenceOnly;
    }

    public void enableDifferenceFilter() {
        // The flag is set even without a view. The header's first GoodsViewWithCart child gets the
        // difference button, and the adapter is switched into difference mode only when a header
        // exists.
        differenceFilterEnabled = true;

        if (iOrderEditView != null) {
            Provider<View> header = iOrderEditView.getHeaderView();
            if (header != null) {
                if (header instanceof ViewGroupProvider) {
                    List<Provider<View>> children = ((ViewGroupProvider) header).getChildren();
                    // A ViewGroupProvider header with null children returns here, before the
                    // adapter is switched into difference mode.
                    if (children == null) return;
                    for (Provider<View> child : children) {
                        if (child instanceof GoodsViewWithCart) {
                            GoodsViewWithCart cart = (GoodsViewWithCart) child;
                            cart.setDifferenceBtnVisible(true);
                            cart.setDifferenceClickListener(this::showFilterPopup);
                            break;
                        }
                    }
                }

                DifferenceDetailAdapter adapter = getDifferenceDetailAdapter();
                if (adapter != null) {
                    adapter.openDifference();
                }
            }
        }
    }

    /**
     * Each notify method also refreshes the landscape cart, and each does nothing without an edit
     * view.
     */
    public void notifyDataSetChanged() {
        if (null != iOrderEditView) {
            iOrderEditView.notifyDataSetChanged();
            refreshShopCartItems();
        }

    }

    public void notifyItemChanged(int position) {
        // Negative positions, such as a -1 "not found" index, are ignored.
        if (position > -1 && null != iOrderEditView) {
            iOrderEditView.notifyItemChanged(position);
            refreshShopCartItems();
        }
    }

    public void notifyItemInserted(int position) {
        if (null != iOrderEditView) {
            iOrderEditView.notifyItemInserted(position);
            refreshShopCartItems();
        }
    }

    public void notifyItemRemoved(int position) {
        if (null != iOrderEditView) {
            iOrderEditView.notifyItemRemoved(position);
            refreshShopCartItems();
        }
    }

    public void scrollToPosition(int position) {

        if (null != iOrderEditView) {
            iOrderEditView.scrollToPosition(position);
        }

    }

    public void setSelected(int position) {
        if (null != iOrderEditView) {
            iOrderEditView.setSelected(position);
        }
    }

    public void hideMoreMenu() {
        if (null != iOrderEditView) {
            // INVISIBLE keeps the menu's space in the layout.
            iOrderEditView.setMoreMenuVisibility(View.INVISIBLE);
        }
    }

    private void applyCurrentFilter() {
        // Applies only to a DifferenceDetailAdapter. Other adapters are left alone.
        if (differenceFilterEnabled) {
            DifferenceDetailAdapter adapter = getDifferenceDetailAdapter();
            if (adapter != null) {
                adapter.switchShowDifference(isShowingDifferenceOnly);
            }
        }
    }


    /**
     * 设置单据横屏购物车的'属性'筛选条件
     */
    public void setShopCartParamProperty(String property) {
        // Each cart filter setter first makes sure the parameters exist and carry the current
        // price grant, then sets its field. Most of them reload the cart.
        initShopCartParam();
        shopCartParam.setProperty(property);
        landLoadingItems();
    }

    /**
     * 设置单据横屏购物车的'送货中心'筛选条件
     */
    public void setShopCartParamDeliveryCenter(String deliveryCenter) {
        initShopCartParam();
        shopCartParam.setDeliveryCenter(deliveryCenter);
        landLoadingItems();
    }

    /**
     * 设置单据横屏购物车的'送货价格套'筛选条件
     */
    public void setShopCartParamDeliveryPriceClass(String deliveryPriceClass) {
        initShopCartParam();
        shopCartParam.setDeliveryPriceClass(deliveryPriceClass);
        landLoadingItems();
    }

    /**
     * 设置单据横屏购物车的'分店'筛选条件
     */
    public void setShopCartParamBranch(String branch) {
        initShopCartParam();
        shopCartParam.setBranch(branch);
        landLoadingItems();
    }

    /**
     * 设置单据横屏购物车的'分店库'筛选条件
     */
    public void setShopCartParamBranchDb(String branchDb) {
        initShopCartParam();
        shopCartParam.setBranchDb(branchDb);
        landLoadingItems();
    }

    /**
     * 设置单据横屏购物车的'单据类型'筛选条件
     */
    public void setShopCartParamSheetType(String sheetType) {
        // The sheet type, department, price-grant, multi-unit and pricing setters do not reload,
        // so the change takes effect on the next reloading setter.
        initShopCartParam();
        shopCartParam.setSheetType(sheetType);
    }

    /**
     * 设置单据横屏购物车的'部门'筛选条件
     */
    public void setShopCartParamDeptNo(String deptNo) {
        initShopCartParam();
        shopCartParam.setDeptNo(deptNo);
    }

    public void setShopCartFragmentItemClickAble(boolean isClickAble) {
        if (shopCartFragment != null) {
            shopCartFragment.setSearchEnabled(isClickAble);
        }
    }

    /**
     * 设置单据横屏购物车的价格权限
     */
    public void setShopCartParamPriceGrant(boolean priceGrant) {
        initShopCartParam();
        shopCartParam.setPriceGrant(priceGrant);
    }

    /**
     * 设置单据横屏购物车的排除辅单位筛选条件
     */
    public void setShopCartParamHiddenMultiUnit(boolean hiddenMultiUnit) {
        initShopCartParam();
        shopCartParam.setHiddenMultiUnit(hiddenMultiUnit);

    }

    /**
     * 设置单据横屏购物车的调价与生鲜定价条件
     */
    public void setShopCartParamPrcAndFreshPricing(boolean adjustPrc, boolean freshPricing) {
        initShopCartParam();
        shopCartParam.setAdjustPrc(adjustPrc);
        shopCartParam.setFreshPricing(freshPricing);
    }

    /**
     * 设置单据横屏购物车的'已选商品'筛选条件
     */
    public void setShopCartParamShopCartBeans(List<DetailBean> shopCartBeans) {
        initShopCartParam();
        // Without a fragment the beans are not stored and nothing reloads.
        if (shopCartFragment == null) {
            return;
        }
        shopCartParam.setShopCartBeans(shopCartBeans);

        landLoadingItems();
    }

    /**
     * 设置单据横屏购物车的'往来单位(supNo)'筛选条件
     */
    public void setShopCartParamSup(String supNo) {
        initShopCartParam();
        shopCartParam.setSupNo(supNo);
        landLoadingItems();
    }

    /**
     * 设置单据横屏购物车的'客户(customer)'筛选条件
     */
    public void setShopCartParamCustomer(String customer) {
        initShopCartParam();
        shopCartParam.setCustomer(customer);
        landLoadingItems();
    }


    /**
     * 设置搜索用的送货中心
     */
    public void setDeliveryCenterIdsForSearch(String idsForSearch) {
        // Applied to cart parameters only when initShopCartParam finds existing parameters, and to
        // the search screen on each open.
        this.deliveryCenterIdsForSearch = idsForSearch;

    }

    /**
     * 设置搜索用的分店编码
     */
    public void setBranchIdForSearch(String idForSearch) {
        this.branchIdForSearch = idForSearch;
    }

    public String getDraftKey() {
        return draftKey;
    }

    public void refreshShopCartItems() {
        // Pushes the current list to the cart so its selected marks match the order.
        if (null == shopCartFragment) {
            return;
        }
        shopCartFragment.refreshDetails((List) getList());
    }

    public void setLandFragmentUnEnable() {
        // Audited orders block searching and loading in the cart. The landscape buttons are
        // rebuilt after that.
        if (shopCartFragment != null) {
            shopCartFragment.setSearchEnabled(false);
            shopCartFragment.setFragmentNotLoadingItems(true);
        }
        initLandCenterOpButton();
    }

    /**
     * 设置搜索用的部门
     */
    public void setDeptNoForSearch(String idForSearch) {
        this.deptNoForSearch = idForSearch;
    }

    /**
     * 强制部门时设置单头部门
     */
    public void setMasterDeptNo(List<T> goodsList) {

        // The department is copied into the header only when this sheet type forces departments.
        if (!isOpenDept()) {
            return;
        }
        setInterceptorItemDept(goodsList);

    }

    public boolean isOpenDept() {
        return SysSettingHelper.isForceDptOrder(getTransNo());
    }

    /**
     * ShopCartParam 初始化
     */
    private void initShopCartParam() {
        // On the first call the parameters come from defaults and the delivery centre ids are not
        // copied. Later calls refresh the price grant and copy deliveryCenterIdsForSearch.
        if (null == shopCartParam) {
            shopCartParam = setDefultShopCartParam();
            shopCartParam.setPriceGrant(priceGrant);
        } else {
            shopCartParam.setPriceGrant(priceGrant);
            shopCartParam.setDeliveryCenterIds(deliveryCenterIdsForSearch);
        }
    }


    /**
     * 设置扫码输入框是否可用
     */
    public void setScanAble(boolean scanAble) {
        // Needs an edit view, because setEditTextEnabled reads it directly.
        setEditTextEnabled(scanAble);
    }


    /**
     * 获取表头Provider
     */
    public Provider<View> getHeaderViewProvider() {
        if (null != iOrderEditView) {
            return iOrderEditView.getHeaderView();
        }
        return null;
    }

    public void setHeaderViewProvider(Provider<View> provider) {
        if (null != iOrderEditView) {
            iOrderEditView.setHeaderView(provider);
            // IStateView children are registered for state changes. In landscape, header images
            // are also pulled out of the children and the provider itself, and the last one found
            // is kept.
            if (provider instanceof ViewGroupProvider) {
                List<Provider<View>> children = ((ViewGroupProvider) provider).getChildren();
                for (Provider<View> child : children) {
                    if (child instanceof IStateView) {
                        addStateContext(child);
                    }
                    removeOrderHeaderImageView(child);
                }
            }
            removeOrderHeaderImageView(provider);
        }
    }

    /**
     * 横屏时取出表头图片
     */
    private void removeOrderHeaderImageView(Provider<View> provider) {
        // Only in landscape is the header image moved. initView later places it in the vertical
        // button layout.
        if (isLandscape()) {
            if (provider instanceof MyProvider) {
                orderHeaderImageView = ((MyProvider) provider).getImageViewAndRemove();
            }
            if (provider instanceof MyViewProvider) {
                orderHeaderImageView = ((MyViewProvider) provider).getImageViewAndRemove();
            }
        }
    }

    /**
     * 设置打印按钮
     */
    public void setPrintView(IButton printButton) {

        // The button is registered for state changes even when no edit view exists to show it.
        if (null != printButton) {
            if (null != iOrderEditView) {
                iOrderEditView.setPrintButton(printButton);
            }
            addStateContext(printButton);
        }

    }

    /**
     * Both the provided button and the provider itself are registered, so each receives state
     * changes.
     */
    public void setPrintView(Provider<IButton> printButton) {
        if (null != printButton) {
            setPrintView(printButton.getProvideContent());
            addStateContext(printButton);
        }
    }

    /**
     * 设置标签打印按钮
     */
    public void setLabelPrintView(Provider<IButton> labelPrintButton) {
        if (null != labelPrintButton) {
            if (null != iOrderEditView) {
                iOrderEditView.setLabelPrintButton(labelPrintButton.getProvideContent());
            }
            addStateContext(labelPrintButton);
        }
    }


    /**
     * 设置保存按钮
     */
    public void setSaveView(IButton saveButton) {
        if (null != saveButton) {
            if (null != iOrderEditView) {
                iOrderEditView.setSaveButton(saveButton);

            }
            addStateContext(saveButton);
        }
    }

    public void setSaveView(Provider<IButton> saveButton) {
        if (null != saveButton) {
            setSaveView(saveButton.getProvideContent());
            addStateContext(saveButton);
        }

    }

    /**
     * 设置去结算的显示
     */
    public void setToPayView(IButton payButton) {

        if (null != payButton) {
            if (null != iOrderEditView) {
                iOrderEditView.setToPayButton(payButton);
            }
            addStateContext(payButton);
        }
    }


    /**
     * 设置配送的显示
     */
    public void setDeliveryView(IButton deliverButton) {

        if (null != deliverButton) {
            if (null != iOrderEditView) {
                iOrderEditView.setDeliveryButton(deliverButton);
            }
            addStateContext(deliverButton);
        }
    }


    /**
     * 审核
     */
    public void audit() {

    }

    public void save() {
        // Stamps the transaction number, operator and current date on the header. Subclasses
        // extend this before sending.
        mMasterBean.setTransNo(getTransNo());
        mMasterBean.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        // Only for ErpVersionType.isXiaoWa() does the operator name also go into the order-man
        // field.
        if (ErpVersionType.isXiaoWa()) {
            mMasterBean.setOrderManName(io.reactivex.exceptions.UserSession.getOperName());
        }
        mMasterBean.setOperDate(DateUtil.date2Str(new Date()));
    }

    /**
     * 设置审核按钮
     */
    public void setAuditView(IButton auditButton) {
        if (null != auditButton) {
            if (null != iOrderEditView) {
                iOrderEditView.setAuditButton(auditButton);
            }
            addStateContext(auditButton);
        }
    }

    public void setAuditView(Provider<IButton> auditButton) {
        if (null != auditButton) {
            setAuditView(auditButton.getProvideContent());
            addStateContext(auditButton);
        }
    }


    /**
     * 设置调整现价
     */
    public void setAdjustPriceView(IButton adjustPriceButton) {
        if (null != adjustPriceButton) {
            if (null != iOrderEditView) {
                iOrderEditView.setAdjustPriceView(adjustPriceButton);
            }
            addStateContext(adjustPriceButton);
        }
    }


    /**
     * 设置分享
     */
    public void setShareView(IButton shareButton) {
        if (null != shareButton) {
            if (null != iOrderEditView) {
                iOrderEditView.setShareButton(shareButton);
            }
            addStateContext(shareButton);
        }
    }

    public void setShareView(Provider<IButton> shareButton) {
        if (null != shareButton) {
            setShareView(shareButton.getProvideContent());
            addStateContext(shareButton);
        }
    }

    /**
     * 设置按钮文字颜色，小哇SaaS版按钮不可用
     */
    public void setButtonEnabled(IButton button, boolean enabled, int enabledColor, int disabledColor) {
        // For ErpVersionType.isXiaoWaSaas() the button is always disabled with the disabled
        // colour. Otherwise only the text colour changes, and setEnabled is not called.
        if (ErpVersionType.isXiaoWaSaas()) {
            button.setEnabled(false);
            button.setTextColor(disabledColor);
            return;
        }
        if (enabled) {
            button.setTextColor(enabledColor);
            return;
        }
        button.setTextColor(disabledColor);
    }


    /**
     * 设置合计金额文本
     */
    public void setTotalMoneyText(String totalMoneyText) {
        if (null != iOrderEditView) {
            iOrderEditView.setTotalMoneyText(totalMoneyText);
        }
    }

    /**
     * 设置界面金额总数数值
     */
    public void setTotalMoney(double total) {
        if (null != iOrderEditView) {
            iOrderEditView.setTotalMoney(total);
        }
    }

    public double getTotalAmt() {
        // Returns 0 when there is no edit view.
        double total = 0;
        if (null != iOrderEditView) {
            total = iOrderEditView.getTotalAmt();
        }
        return total;
    }

    /**
     * 设置商品合计
     */
    public void setTotalItemCountGet(ITotalItemCountGet<T> totalCountGet) {

        if (null != iOrderEditView) {
            iOrderEditView.setTotalItemCountGet(totalCountGet);
        }

    }

    /**
     * 设置商品合计单位
     */
    public void setTotalItemCountUnit(String units) {
        if (null != iOrderEditView) {
            iOrderEditView.setTotalItemCountUnit(units);
        }
    }

    /**
     * 设置商品件数
     */
    public void setTotalPcsGet(ITotalPcsGet<T> totalPcsGet) {
        if (null != iOrderEditView) {
            iOrderEditView.setTotalPcsGet(totalPcsGet);
        }
    }


    /**
     * 设置扫码按钮是否显示
     */
    public void setScanButtonVisibility(boolean isVisibility) {
        if (null != iOrderEditView) {
            iOrderEditView.setScanButtonVisibility(isVisibility ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置单据保存右边商品总数的显示
     */
    public void setTotalNumVisibility(int visibility) {
        if (null != iOrderEditView) {
            iOrderEditView.setTotalNumVisibility(visibility);
        }
    }

    public void setTotalMoneyVisibility(int visibility) {
        if (null != iOrderEditView) {
            iOrderEditView.setTotalMoneyVisibility(visibility);
        }
    }


    private void setInterceptorItemDept(List<T> goodsList) {
        List<T> tmpList = getList();
        // The department comes from the last row of the current list. When the list is empty it
        // comes from the last incoming good, and when both are empty it is null. For example, with
        // an empty list and goods [X in dept 01], dept 01 is used.
        Pair<String, String> pair = new Pair<>(null, null);
        if (!tmpList.isEmpty()) {
            pair = new Pair<>(((DetailBean) AdapterHelpers.getFromEnd(1, tmpList)).getItemDeptno(), ((DetailBean) AdapterHelpers.getFromEnd(1, tmpList)).getItemDeptName());
        } else if (!goodsList.isEmpty()) {
            pair = new Pair<>(((DetailBean) AdapterHelpers.getFromEnd(1, goodsList)).getItemDeptno(), ((DetailBean) AdapterHelpers.getFromEnd(1, goodsList)).getItemDeptName());
        }
        // The interceptors and, when departments are forced, the header receive the same
        // department.
        interceptorFactory.changeInterceptorItemDept(pair.first);
        interceptorFactory.changeInterceptorItemDeptName(pair.second);
        setMasterDeptNo(pair);
    }

    /**
     * 单据表头默认选中的部门号和部门名称
     */
    private void setMasterDeptNo(Pair<String, String> pair) {
        // Only sheet types that force departments copy it into the header, and a null pair clears
        // it there.
        if (SysSettingHelper.isForceDptOrder(getTransNo())) {
            getMasterBean().setItemDptNo(pair.first);
            getMasterBean().setItemDptName(pair.second);
        }
    }

    public void startActivityForGoodsPricingShoppingCart(GoodsPricingShopCartActivity.Param param) {
        SpecifiedActivityForResultUtil.startActivityForGoodsPricingShoppingCart(this, param, (requestCode, resultCode, data) -> {
            // Returned goods pass the list interceptor and then go on as one list.
            if (resultCode == Activity.RESULT_OK && data != null) {
                List<T> goodsList = (List) data.getSerializableExtra("result");
                itemAddInterceptor(goodsList);
                searchItemCall(goodsList, SearchItemFrom.ShoppingCart);
            }
        });
    }


    /**
     * 查询进入查询商品界面
     */
    public void startActivityForSearchGoods() {
        // Gives the listener a chance to prepare before leaving for the search screen.
        if (null != onEventListener) {
            onEventListener.onStartActivityForSearch();
        }
        SearchItemAty.Params params = new SearchItemAty.Params();
        params.setOrderKind(getOrderKind());
        params.setSheetType(getTransNo());
        params.setBranchNo(branchIdForSearch);
        params.setDeptNo(deptNoForSearch);
        params.setDeliveryCenterIds(deliveryCenterIdsForSearch);
        params.setSupNo(getMasterBean().getSupNo());
        params.setSupControl(getSupController());
        // Delivery-receipt kinds also pass the current list to the search screen, and each picked
        // good comes back through goodsIntercept.
        if (isDeliveryInDetail()) {
            SearchItemAty.startActivityForSearchGoods(getActivity(), params, (List) getList(), bean -> goodsIntercept((T) bean, SearchItemFrom.Manual));
        } else {
            SearchItemAty.startActivityForSearchGoods(getActivity(), params, bean -> goodsIntercept((T) bean, SearchItemFrom.Manual));
        }
    }

    public Boolean isDeliveryInDetail() {
        // A null kind counts as not a delivery-receipt screen.
        if (getOrderKind() == null) {
            return false;
        }
        return OrderKind.PEISONGSHOUHUO == getOrderKind()
                || OrderKind.PEITUISHOUHUO == getOrderKind();
    }

    /**
     * 单据设置
     */
    public void startActivityForSetting(int settingRequestCode, Bundle builder, OnActivityResultListener<Boolean> listener) {
        // The result reaches the listener through handleSettingResult, where result code 4 means
        // wait.
        SpecifiedActivityForResultUtil.startActivityForSetting(this, settingRequestCode, builder,
                (requestCode, resultCode, data) -> handleSettingResult(listener, requestCode, resultCode, data));
    }

    /**
     * Used for screen results that carry the request code from the "REQUESTCODE" extra.
     */
    public interface OnActivityResultListener<T> {
        /**
         * 返回结果
         */
        void result(int requestCode, T data);
    }


    /**
     * Gives back only the edited remark text.
     */
    public interface OnRemarkListener<T> {
        /**
         * 传递备注
         */
        void result(T remark);
    }


    /**
     * 跳转进入购物车
     *
     * @param searchItemAty 参数
     */
    public void startActivityForShoppingCart(Bundle searchItemAty) {
        // Notifies the event listener first, as the search screen does.
        if (null != onEventListener) {
            onEventListener.onStartActivityForSearch();
        }
        SpecifiedActivityForResultUtil.startActivityForShoppingCart(this, searchItemAty, branchIdForSearch,
                (requestCode, resultCode, data) -> onShoppingCartResult(requestCode, resultCode, data));
    }

    /**
     * 购物车返回后在子线程取出商品，再回到主线程添加
     */
    private void onShoppingCartResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The shared cart list is emptied and intercepted on an IO thread, and the goods are
            // handed over on the main thread only while the activity is alive.
            Observable.just(1).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .flatMap(integer -> takeShoppingCartItems(integer))
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(goodsList -> searchItemCall(goodsList, SearchItemFrom.ShoppingCart));
        }
    }

    private Observable<List<T>> takeShoppingCartItems(Integer integer) {
        ArrayList goodsList = new ArrayList();
        try {
            // The shared static list is copied and then cleared, so the next cart visit starts
            // empty. A failure is logged and leaves the list empty.
            List<DetailBean> detailBeanList = ShopCartActivity.getDetailBeanList();
            goodsList.addAll(detailBeanList);
            detailBeanList.clear();
        } catch (Exception e) {
            ExceptionLogKt.logFile(e);
        }
        itemAddInterceptor(goodsList);
        return Observable.just((List<T>) goodsList);
    }


    public void startActivityForBranch(int requestCode,
                                       String deliveryPriceClass,
                                       String branch,
                                       String branchDb,
                                       String deliveryCenter,
                                       Filter filter,
                                       OnActivityResultListener<BranchInfo> onActivityResultListener) {
        // Same as the full overload with an empty property.
        startActivityForBranch(requestCode, deliveryPriceClass, branch, branchDb, deliveryCenter, "", filter, onActivityResultListener);
    }

    public void startActivityForBranch(int requestCode,
                                       String deliveryPriceClass,
                                       String branch,
                                       String branchDb,
                                       String deliveryCenter,
                                       String property,
                                       Filter filter,
                                       OnActivityResultListener<BranchInfo> onActivityResultListener) {
        SpecifiedActivityForResultUtil.startActivityForBranch(this, requestCode, deliveryPriceClass, branch, branchDb, deliveryCenter, property, filter,
                (code, resultCode, data) -> handleBranchResult(onActivityResultListener, code, resultCode, data));
    }

    /**
     * 备注编辑
     *
     * @param remark 备注信息
     */
    public <T> void startActivityForRemark(String remark, OnRemarkListener<T> onActivityResultListener) {
        // The request code is 99 for ErpVersionType.isYunFan() with transaction number "PI", 100
        // whenever isYunFan() is false, and 20 otherwise.
        int requestCode = 20;
        if (ErpVersionType.isYunFan() && "PI".equals(getTransNo())) {
            requestCode = 99;
        }
        if (!ErpVersionType.isYunFan()) {
            requestCode = 100;
        }
        // Editing is allowed only for orders with approve flag "0".
        SpecifiedActivityForResultUtil.startActivityForRemark(this, remark, requestCode, remarkEditEnable(),
                (code, resultCode, data) -> onRemarkResult(onActivityResultListener, code, resultCode, data));
    }

    private void onRemarkResult(OnRemarkListener listener, int requestCode, int resultCode, Intent data) {
        // The remark goes to the caller's listener first, then into the changed-flag check.
        if (resultCode == Activity.RESULT_OK && data != null && listener != null) {
            try {
                String remark = data.getStringExtra("remark");
                listener.result(remark);
                toChangeMemo(remark);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 原单
     */
    public void startActivityForOriginal(String sheet_no, Bundle params, OnActivityResultListener<MasterBean> originalResult) {
        // Always uses request code 100. The Original flag in params decides whether a cancelled
        // pick is still reported.
        SpecifiedActivityForResultUtil.startActivityForOriginal(this, 100, sheet_no, params,
                (requestCode, resultCode, data) -> handleOriginalResult(params, originalResult, requestCode, resultCode, data));
    }

    // 备注是否可编辑
    private boolean remarkEditEnable() {
        return "0".equals(getOrderAudit());
    }

    public void toChangeMemo() {
        // After an edit, the memo is saved in the header and the edit view, the state views are
        // told the content changed, and a memento is stored.
        startActivityForRemark(getRemark(), (String result) -> {
            setRemark(result);
            setContentChanged();
            getOrderMementoCaretaker().store(createMemento());
            toChangeMemo(result);
        });
    }

    public void toChangeMemo(String remark) {
        // An empty remark never sets the flag. A non-empty remark sets it when there was no
        // baseline memo. Otherwise it is set only in landscape, for kinds outside
        // NOT_MEMO_ORDER_KINDS, when the trimmed texts differ. For example, baseline "a " and
        // remark "a" count as unchanged.
        if (!remark.isEmpty() && null == orgOrderMemo) {
            setChanged(true);
        } else if (!remark.isEmpty() && !remark.trim().equals(orgOrderMemo.trim())) {
            if (!NOT_MEMO_ORDER_KINDS.contains(getOrderKind())) {
                if (isLandscape()) {
                    setChanged(true);
                }
            }

        }
    }

    public void toSetMemo() {
        // A blank or null memo shows as empty text.
        if (null != iOrderEditView) {
            iOrderEditView.setMemoText(CommonUtils.isNullOrBlank(getRemark()) ? "" : getRemark());
        }
    }

    /**
     * Camera scan results follow the same search path as scanner-gun input.
     */
    private final ScanUtils.OnScanResultListener onScanResultListener = s -> search(s);

    /**
     * Memo baseline, set in initView, that toChangeMemo(String) compares against.
     */
    private String orgOrderMemo = null;

    /**
     * 显示更多的弹框
     */
    private void showMorePopupWindow(View view) {

        // The same click listener handles the popup and the landscape buttons.
        OrderEditActivityPopupWindowUtil.showMorePopupWindow(this,
                view,
                getPopupTitle(),
                getOrderKind(),
                onPopupTitleClickListener);

    }

    /**
     * 显示更多的弹框的点击事件
     *
     * @param onPopupTitleClickListener 更多弹框选择操作
     */
    public void setOnPopupTitleClickListener(OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener onPopupTitleClickListener) {
        this.onPopupTitleClickListener = onPopupTitleClickListener;
    }

    public void setDepartmentName(String deptName) {
        if (null != departmentView) {
            departmentView.setDetail(deptName);
        }
    }

    public boolean checkDepartment() {
        // Returns true when saving must stop: the department row is shown, the setting makes it
        // required, it is empty and ErpVersionType.isYuYun() is true.
        if (null != departmentView) {
            if (SysSettingHelper.isRequiredDepartment()) {
                if (departmentView.getDetail().isEmpty() && ErpVersionType.isYuYun()) {
                    showToastWithVibrator("请选择部门");
                    return true;
                }
            }
        }
        return false;
    }

    private void onDepartmentClick(View view) {
        // The department cannot be changed once the order has rows, because the rows already carry
        // one.
        if (!getList().isEmpty()) {
            showToastWithVibrator("不能修改部门");
            return;
        }
        SelectDepartmentActivity.startActivityForResult(
                getActivity(),
                getMasterBean().getItemDptNo(),
                (requestCode, resultCode, data) -> onDepartmentResult(requestCode, resultCode, data)
        );
    }

    private void onDepartmentResult(int requestCode, int resultCode, Intent data) {
        // A returned department is set on the header and the row. Data without one clears the
        // header department. Either way a memento is stored, and no data changes nothing.
        if (data != null) {
            GetDptListResponse dept = (GetDptListResponse) data.getParcelableExtra("newData");
            if (dept != null) {
                getMasterBean().setItemDptNo(dept.getItemDptNo());
                getMasterBean().setItemDptName(dept.getItemDptName());
                departmentView.setDetail(dept.getItemDptName());
            } else {
                getMasterBean().setItemDptNo("");
                getMasterBean().setItemDptName("");
            }
            getOrderMementoCaretaker().store(createMemento());
        }
    }

    private void addFreshItem(DetailBean item, double weight, String pcs, boolean setPcs) {
        if (setPcs) {
            // Only raw scale weights are converted here. The tare path passes weights it has
            // already converted.
            weight = convertTakeWeightModeWeight(weight);
        }
        // The quantity is the weight rounded by PriceNumberHelper, and the amount is price times
        // that quantity.
        item.setActuralQty(PriceNumberHelper.getQty(weight));
        item.setPcs(pcs);
        if (getOrderKind() == OrderKind.CAIGOURUKU) {
            // Purchase-receipt orders derive pieces from weight and package spec. For example,
            // with a weight of 2.0 and spec 0.5, divQty gives the pieces.
            item.setPcs(PriceNumberHelper.divQty(weight, item.getPsSpec()));
        }
        item.setSubAmt(PriceNumberHelper.amt(item.getActuralPrice(), item.getActuralQty()));
        ArrayList goodsList = new ArrayList();
        goodsList.add(item);
        itemAddInterceptor(goodsList);
        if (!goodsList.isEmpty()) {
            searchItemCall((T) item, SearchItemFrom.Scanner);
        }
    }

    private double convertTakeWeightModeWeight(double weight) {
        // Mode "1" doubles the weight, so 1.5 becomes 3.0. Any other mode returns it unchanged.
        if ("1".equals(AppSettings.getTakeWeightMode())) {
            return weight * 2;
        }
        return weight;
    }

    private void showFilterPopup(View anchor) {
        if (!differenceFilterEnabled) return;

        // The popup is created once. Each time it is shown it is told the current filter state.
        if (filterPopupWindow == null) {
            filterPopupWindow = new FilterPopupWindow(this);
            filterPopupWindow.setOnFilterSelectedListener(this::onFilterSelected);
        }
        filterPopupWindow.setCurrentFilter(isShowingDifferenceOnly);
        filterPopupWindow.showAsDropDown(anchor);
    }

    private void onFilterSelected(boolean isDifferenceFilter) {
        // Re-selecting the current filter does nothing.
        if (this.isShowingDifferenceOnly != isDifferenceFilter) {
            isShowingDifferenceOnly = isDifferenceFilter;
            if (null != iOrderEditView) {
                iOrderEditView.updateShowingDifferenceOnly(isShowingDifferenceOnly);
            }
            applyCurrentFilter();
        }
    }

    private void onDifferenceRecalculated(int differenceCount, int shortageCount, int overageCount) {
        // The counts are not used here. The list manager is notified, and the filter is re-applied
        // only while showing differences only.
        if (null != mItemListManager) {
            mItemListManager.notifyDateChanged();
        }

        if (isShowingDifferenceOnly) {
            applyCurrentFilter();
        }
    }

    private DifferenceDetailAdapter getDifferenceDetailAdapter() {
        // Returns null unless the current adapter is a DifferenceDetailAdapter.
        if (iOrderEditView != null && iOrderEditView.getAdapter() != null) {
            RecyclerView.Adapter adapter = iOrderEditView.getAdapter();
            if (adapter instanceof DifferenceDetailAdapter) {
                return (DifferenceDetailAdapter) adapter;
            }
        }
        return null;
    }

    public void calculateDifference() {
        if (differenceFilterEnabled && mathDifferenceHelper != null) {
            // Does nothing until enableDifferenceFilter and configureDifferenceFilter have both
            // run. The result comes back through onDifferenceRecalculated.
            mathDifferenceHelper.math(getList(), mathQtyConvert, this::onDifferenceRecalculated);
        }
    }

    public void showDifferenceOnly() {
        // Both this and resetDifferenceFilter are ignored until the filter is enabled.
        if (differenceFilterEnabled) {
            isShowingDifferenceOnly = true;
            if (null != iOrderEditView) {
                iOrderEditView.updateShowingDifferenceOnly(isShowingDifferenceOnly);
            }
            applyCurrentFilter();
        }
    }

    public void resetDifferenceFilter() {
        if (differenceFilterEnabled) {
            isShowingDifferenceOnly = false;
            if (null != iOrderEditView) {
                iOrderEditView.updateShowingDifferenceOnly(isShowingDifferenceOnly);
            }
            applyCurrentFilter();
        }
    }

    public void registerItemAddInterceptor(ItemAddInterceptor<T> itemAddInterceptor) {
        // The array interceptor gets the same branch-id stamping as single-item checks before the
        // caller's strategy runs.
        interceptorFactory.registerArrayInterceptor(bean -> {
            if (ErpVersionType.isZhiHaiJingOrYunJing()) {
                bean.setBranchId(getMasterBean().getBranchId());
            }
            return itemAddInterceptor.strategy(bean);
        });
    }

    private void searchItemCall(T goods, SearchItemFrom from) {
        ArrayList goodsList = new ArrayList();
        // Wraps a single good so both sources share the list path.
        goodsList.add(goods);
        searchItemCall(goodsList, from);
    }

    private void searchItemCall(List<T> list, SearchItemFrom from) {
        // Without a SearchItemCall, only list.get(0) is added, so screens that receive several
        // goods at once need a SearchItemCall to handle each one.
        if (searchItemCall != null) {
            searchItemCall.result(list, from);
        } else {
            if (list != null && !list.isEmpty()) {
                getItemListManager().addItem(list.get(0));
            }
        }
    }

    /**
     * 按钮工厂提供的按钮
     */
    public IButton getAdjustPriceButton() {
        // Buttons come from the button factory and are not registered for state changes here. The
        // set*View methods register them.
        return buttonFactory.getAdjustPriceButton();
    }

    public IButton getAuditButton() {
        return buttonFactory.getAuditButton();
    }

    public IButton getDeliveryButton() {
        return buttonFactory.getDeliveryButton();
    }

    public IButton getPrintButton() {
        return buttonFactory.getPrintButton();
    }

    public IButton getSaveButton() {
        return buttonFactory.getSaveButton();
    }

    public IButton getShareButton() {
        return buttonFactory.getShareButton();
    }

    public IButton getToPayButton(String title) {
        return buttonFactory.getToPayButton(title);
    }

    public OrderDetailApiRequestState getApiRequestState() {
        return apiRequestState;
    }


    /**
     * Receives accepted goods together with where they came from: scanner, manual search or
     * shopping cart.
     */
    public interface SearchItemCall<T> {
        void result(List<T> list, SearchItemFrom searchItemFrom);
    }
}
