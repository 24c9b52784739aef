/*
 * Edits one purchase detail line in a dialog: quantity, piece count, price, unit, supplier and
 * memo. The constructor copies the given DetailBean into a private working copy, and onCreate then
 * hides or locks fields according to the grant and version flags. init fills the views, loads the
 * item's units from the local database and the suppliers from the YunFan service or the local
 * procurement model. initViewNum wires watchers that keep quantity and pieces in step through
 * psSpec and fetches the stock figures. On confirm, the typed values are written into the copy,
 * which goes to the CallBack before the dialog closes; setCallBack has to be called before the
 * user can confirm.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.bean.ItemStockInfoBean;
import com.garsavel.merchantassistant.bean.SupPriceBean;
import com.garsavel.merchantassistant.databinding.DialogProcurementPlanBinding;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.Item;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.db.bean.ItemUnitDao;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.db.helper.ItemHelper;
import com.garsavel.merchantassistant.net.request.GetChangeSupplierReq;
import com.garsavel.merchantassistant.net.request.GetPurchasePriceReq;
import com.garsavel.merchantassistant.net.request.ItemStockInfoReq;
import com.garsavel.merchantassistant.net.request.PurchasePriceResp;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.service.YunFanServiceKt;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.EditTextWatcherUtil;
import com.garsavel.merchantassistant.util.FilterBean;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;
import app.config.CartPrefs;
import logging.AppLog;
import com.blankj.utilcode.util.CollectionUtils;
import app.util.CommonUtils;
import io.reactivex.Observable;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ProcurementPlanDialog extends BaseDialog {

    /**
     * Working copy built by clonedDetailBean; unit, supplier and confirm changes are written here
     * and this object is what btnOk hands to the callback.
     */
    private final DetailBean detailBean;
    private final DBManager mDBManager = GlobeUtil.dbManager;
    /**
     * Quantity and piece watchers are attached only while their own field has focus, so a setText
     * on the other field does not start a quantity-to-pieces-to-quantity loop.
     */
    private final EditTextWatcherUtil edNumWatcherUtil = EditTextWatcherUtil.newInstance();
    private final EditTextWatcherUtil edPieceWatcherUtil = EditTextWatcherUtil.newInstance();
    /**
     * When false, the price and supplier views are hidden and the giveaway icon is never shown.
     */
    private final boolean operGrant;
    private final String branchId;
    /**
     * When false, the price cannot be focused, the piece views are hidden and btnOk skips the
     * price-above-archive check.
     */
    private final boolean editPriceAble;
    private List<ItemUnit> itemUnits;
    private List<SupPriceBean> supPriceBeans;
    /**
     * Archive purchase price used as the threshold for the price toast and the confirm prompt;
     * updateUnitDetail replaces it when the unit changes, selectSup does not.
     */
    private String purchasePrice;
    private CallBack callBack;
    private DialogProcurementPlanBinding binding;
    /**
     * Both quantities are divided by unitFactor for display, e.g. stockQty 48 with unitFactor 12
     * shows 4.
     */
    private double stockQty;//最新可用库存
    private double fewDaysSellQty;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * the dialog.
     */
    private final Handler cwjHandler = new Handler();
    private final Runnable mUpdateResults = new Runnable() {
        @Override
        public void run() {
            // unitFactor is read when the runnable runs, so a refresh after a unit change divides
            // by the new factor.
            binding.tvInventory.setText(CommonUtils.formatFourDecimals(CommonUtils.divideWithScale(stockQty, detailBean.getUnitFactor(), 4)));
            binding.tvSales.setText(CommonUtils.formatFourDecimals(CommonUtils.divideWithScale(fewDaysSellQty, detailBean.getUnitFactor(), 4)));
        }
    };

    /**
     * The bean is copied at once, so edits made before confirming do not reach the caller's
     * object.
     */
    public ProcurementPlanDialog(Context context, DetailBean bean, boolean operGrant, String branchId, boolean editPriceAble) {
        super(context, R.style.myDialog);
        this.detailBean = clonedDetailBean(bean);
        this.operGrant = operGrant;
        this.branchId = branchId;
        this.editPriceAble = editPriceAble;
    }

    @Override
    public boolean listenerKeyboard() {
        return true;
    }

    @Override
    public boolean putTop() {
        return true;
    }


    /**
     * Visibility is settled before init runs, because the supplier callback in init checks whether
     * tvSupName is still visible before enabling supplier selection.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogProcurementPlanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The memo row is kept only for the version types named here.
        if (!ErpVersionType.isYuShangOrZhiYing() && !ErpVersionType.isWaXiao()) {
            binding.tvMemo.setVisibility(View.GONE);
            binding.etMemo.setVisibility(View.GONE);
        }

        // Without the grant, price and supplier controls are hidden; initView is also skipped, so
        // the Done key on the price does not confirm.
        if (!operGrant) {
            binding.edPrice.setVisibility(View.GONE);
            binding.tvSupName.setVisibility(View.GONE);
            binding.ivV2.setVisibility(View.GONE);
            binding.tvSupView.setVisibility(View.GONE);
        } else {
            // For giveaway lines the price stays locked and the Done-key shortcut is not
            // installed.
            if (detailBean.isGiveAway()) { //赠品价格不可改
                binding.edPrice.setFocusable(false);
                binding.edPrice.setFocusableInTouchMode(false);
            } else {
                initView();
            }
        }
        // Applied after the grant branch so it also locks the price for granted users.
        if (!editPriceAble) {
            binding.edPrice.setFocusable(false);
            binding.edPrice.setFocusableInTouchMode(false);
            binding.edPrice.setBackground(null);
            binding.tvPiece.setVisibility(View.GONE);
            binding.edPiece.setVisibility(View.GONE);
            binding.tvCgSpec.setVisibility(View.GONE);
            binding.tvV9.setVisibility(View.GONE);
        }
        binding.tvV4.setVisibility(ErpVersionType.isYunFan() ? View.GONE : View.VISIBLE);
        binding.tvSales.setVisibility(ErpVersionType.isYunFan() ? View.GONE : View.VISIBLE);
        // Stock views stay only if the user may view the stock query order kind.
        if (!GrantUtils.getInstance().checkOrderView(OrderKind.KUCUNCHAXUN.getOrderName())) {
            binding.tvV3.setVisibility(View.GONE);
            binding.tvInventory.setVisibility(View.GONE);
        }
        // init sets the initial texts before initViewNum adds the price watcher, so loading the
        // stored price raises no toast.
        init();
        initViewNum();
        onClick();
    }

    /**
     * Pressing Done on the price keyboard goes through the same check as the OK button.
     */
    private void initView() {
        //价格输入框按完成键时确认
        binding.edPrice.setOnEditorActionListener(
                (v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        btnOk();
                        return true;
                    }
                    return false;
                });
    }

    //数量
    private void initViewNum() {
        // A quantity edit recomputes pieces only after it passes checkValidNumInput.
        binding.edNum.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                edNumWatcherUtil.setTextWatcher(binding.edNum, new KmTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (!checkValidNumInput(s.toString())) {
                            return;
                        }
                        numInput(s.toString());
                    }
                });
            } else {
                edNumWatcherUtil.removeTextWatcher();
            }
        });

        // Focus and the keyboard go to the quantity field first.
        showKeyboardAfter400MillSeconds(binding.edNum);

        binding.edPiece.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                edPieceWatcherUtil.setTextWatcher(binding.edPiece, new KmTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        pieceInput(s.toString().trim());
                    }
                });
            } else {
                edPieceWatcherUtil.removeTextWatcher();
            }
        });
        // This watcher is attached permanently, so prices set in code by selectSup or
        // updateUnitDetail also trigger the toast and icon logic.
        binding.edPrice.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, e.g. with archive price 10, typing 12 shows the toast once
                // per keystroke while the price stays above 10.
                if (FilterBean.stringToDouble(s.toString().trim()) > PriceNumberHelper.getPrice2(purchasePrice)) {
                    showToast("采购收货价高于档案进货价");
                }

                // A zero or negative price shows the giveaway icon for granted users; any positive
                // price hides it again.
                if (FilterBean.stringToDouble(s.toString()) <= 0) {
                    if (operGrant) {
                        binding.ivGiving.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (binding.ivGiving.getVisibility() == View.VISIBLE) {
                        binding.ivGiving.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Stock is fetched once the watchers are in place; updateUnitDetail fetches it again after
        // a unit change.
        getItemStockInfo();
    }

    /**
     * 检验数量输入有效性
     *
     * @param tmpEdNum 数量输入字符串
     * @return true:有效  false：无效
     */
    private boolean checkValidNumInput(String tmpEdNum) {
        // Values above 99999 clear both quantity and pieces and stop further processing; a lone
        // "." is excluded before parsing. For example "100000" clears both fields, while "99999"
        // passes.
        if (!CommonUtils.isNullOrBlank(tmpEdNum) && !".".equals(tmpEdNum) && CommonUtils.parseDoubleSafe(tmpEdNum) > 99999) {
            showToast("已超出最大长度");
            binding.edNum.setText("");
            binding.edPiece.setText("");
            return false;
        }
        // The pattern needs digits, a dot, and optional digits, e.g. "3." or "3.5" but not ".5".
        // The warning applies only to items with no resItem and a fresh flag other than Z, it is
        // spaced at least 2000 ms apart, and it never rejects the input.
        if (Pattern.matches("^([0-9]{1,}[.][0-9]*)$", tmpEdNum)
                && CommonUtils.isNullOrBlank(detailBean.getResItem())
                && !"Z".equalsIgnoreCase(detailBean.getFreshFlag())) {
            if (!ButtonUtils.isFastDoubleClick(2000))
                showToast("非生鲜商品一般没有小数，建议检查输入是否合理");
        }
        return true;
    }

    /**
     * clone需要的属性参数
     *
     * @param bean 需要clone的对象
     */
    private DetailBean clonedDetailBean(DetailBean bean) {
        // Only the fields listed below are carried over; the rest of the new bean keeps its
        // defaults.
        DetailBean detailBean = new DetailBean();
        detailBean.setCtrlStockFlag(bean.getCtrlStockFlag());
        detailBean.setItemBarcode(bean.getItemBarcode());
        detailBean.setItemBrandId(bean.getItemBrandId());
        detailBean.setItemClsId(bean.getItemClsId());
        detailBean.setItemType(bean.getItemType());
        detailBean.setMasterSupName(bean.getMasterSupName());
        detailBean.setMasterSupNo(bean.getMasterSupNo());
        detailBean.setItemName(bean.getItemName());
        detailBean.setItemId(CommonUtils.trimNullToEmpty(bean.getItemId()));
        detailBean.setItemSize(bean.getItemSize());
        detailBean.setActuralQty(bean.getActuralQty());
        detailBean.setSalesPrice(bean.getActuralPrice());
        detailBean.setSubAmt(bean.getSubAmt());
        detailBean.setUnitNo(bean.getUnitNo());
        detailBean.setOriginalPrice(bean.getOriginalPrice());
        detailBean.setPurchasePrice(bean.getPurchasePrice());
        detailBean.setItemSubno(bean.getItemSubno());
        detailBean.setUnitFactor(bean.getUnitFactor());
        detailBean.setActuralPrice(bean.getActuralPrice());
        detailBean.setOriginalQty(bean.getOriginalQty());
        detailBean.setRetailPrice(bean.getRetailPrice());
        detailBean.setResItem(bean.getResItem());
        detailBean.setFreshFlag(bean.getFreshFlag());
        detailBean.setMemo(bean.getMemo());
        detailBean.setCgSpec(bean.getCgSpec());
        detailBean.setCgUnitNo(bean.getCgUnitNo());
        detailBean.setPsSpec(bean.getPsSpec());
        detailBean.setSupNo(bean.getSupNo());
        detailBean.setSupName(bean.getSupName());
        // A missing piece count is derived as quantity divided by psSpec, e.g. quantity "24" with
        // psSpec 12 gives 2.
        if (bean.getPcs() != null) {
            detailBean.setPcs(bean.getPcs());
        } else {
            detailBean.setPcs(PriceNumberHelper.divQty(PriceNumberHelper.getQty(bean.getActuralQty().trim()), bean.getPsSpec()));
        }
        return detailBean;
    }


    private void init() {
        // The archive price is looked up by item id, sub-number and current unit, with an empty
        // fourth argument.
        purchasePrice = ProductFactory.instance(context).createBasePriceGet()
                .getBasePrice(detailBean.getItemId(), detailBean.getItemSubno(),
                        detailBean.getUnitNo(), "").getPurchasePrice();
        binding.tvName.setText(detailBean.getItemName());
        binding.tvId.setText(detailBean.getItemSubno());
        binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(detailBean));
        binding.edNum.setText(PriceNumberHelper.displayQty(detailBean.getActuralQty()));
        binding.edPiece.setText(PriceNumberHelper.displayQty(detailBean.getPcs()));
        binding.edPrice.setText(PriceNumberHelper.displayPrice(detailBean.getActuralPrice()));
        binding.etMemo.setText(detailBean.getMemo());
        binding.tvUnit.setText(detailBean.getUnitNo());
        binding.tvSupName.setText(detailBean.getSupName());
        binding.tvCgSpec.setText(PriceNumberHelper.displayQty(detailBean.getPsSpec()));
        AdapterHelpers.showRetailPrice(detailBean, binding.tvSalePrice);
        binding.edNum.selectAll();

        if (PriceNumberHelper.getPrice2(detailBean.getActuralPrice()) <= 0 && operGrant) {
            binding.ivGiving.setVisibility(View.VISIBLE);
        }
        //查询组合单位
        QueryBuilder<ItemUnit> queryBuilder = mDBManager.getSession().getItemUnitDao().queryBuilder();
        queryBuilder.where(ItemUnitDao.Properties.ItemId.eq(detailBean.getItemId()));
        itemUnits = queryBuilder.build().list();
        if (itemUnits != null && itemUnits.size() > 1) {
            binding.ivV1.setVisibility(View.VISIBLE);
            binding.tvUnit.setBackground(getEditDrawable());
            binding.tvUnit.setOnClickListener(v -> MorePackage());
        }

        //查询供应商
        getChangeSupplier()
                .doOnSubscribe(this::addDispose)
                .subscribe(new ProgressSubscriber<List<SupPriceBean>>(new AbstractOnNextListener<List<SupPriceBean>>() {
                    @Override
                    public void onNext(List<SupPriceBean> result) {
                        // With the local model the list arrives synchronously inside subscribe, so
                        // this runs while init is still executing.
                        supPriceBeans = result;
                        // Picking a supplier is enabled only for more than one supplier and only
                        // when the supplier name is visible, i.e. for granted users.
                        if (supPriceBeans != null && supPriceBeans.size() > 1
                                && binding.tvSupName.getVisibility() == View.VISIBLE) {
                            binding.ivV2.setVisibility(View.VISIBLE);
                            binding.tvSupName.setBackground(getEditDrawable());
                            binding.tvSupName.setOnClickListener(v -> MoreSup());
                        }
                        // With exactly one supplier the selection arrow stays hidden.
                        if (supPriceBeans != null && supPriceBeans.size() == 1) {
                            binding.ivV2.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    private Observable<List<SupPriceBean>> getChangeSupplier() {
        if (ErpVersionType.isYunFan()) {
            GetChangeSupplierReq req = new GetChangeSupplierReq(detailBean.getItemSubno(), detailBean.getItemId(), branchId, "CA");
            // Remote lookup by sub-number, item, branch and the "CA" code, mapped onto the main
            // thread by ioMainMap.
            return YunFanServiceKt.createYunFanService().getYunFanChangeSupplier(req)
                    .compose(RxNetUtils.ioMainMap());
        } else {
            // Observable.just evaluates GetSup immediately, on the calling thread, before anything
            // subscribes.
            return Observable.just(ProductFactory.instance(getContext()).createProcurementModel().GetSup(detailBean, branchId));
        }
    }

    /**
     * 获取可编辑项的背景 Drawable
     * 适配平板和手机
     *
     * @return Drawable
     */
    private Drawable getEditDrawable() {
        // The screen orientation flag picks the rounded variant; bounds are set to the drawable's
        // minimum size so it can be drawn without a layout pass.
        Drawable iconDrawable = CartPrefs.screenOrientation ?
                ResourceUtilsKt.getKMDrawable(R.drawable.shape_edit_bg2_radius8) :
                ResourceUtilsKt.getKMDrawable(R.drawable.shape_edit_bg2);
        if (iconDrawable != null) {
            iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
        }
        return iconDrawable;
    }

    /**
     * The request carries only branch and item id, so a unit change re-divides the same base
     * quantities by the new factor instead of fetching per unit.
     */
    private void getItemStockInfo() {
        //查询最新库存
        ItemStockInfoReq stockInfoReq = new ItemStockInfoReq();
        stockInfoReq.setBranchId(branchId);
        stockInfoReq.setItemId(detailBean.getItemId());
        GlobeUtil.api.getItemStockInfo(stockInfoReq)
                .doOnSubscribe(this::addDispose)
                .subscribe(new ProgressSubscriber<ItemStockInfoBean>(new AbstractOnNextListener<ItemStockInfoBean>() {
                    @Override
                    public void onNext(ItemStockInfoBean result) {
                        stockQty = result.getStockQty();
                        fewDaysSellQty = result.getFewDaysSellQty();
                        // Posting defers the text update to the handler's looper instead of
                        // setting text inside the subscriber.
                        cwjHandler.post(mUpdateResults);
                    }
                }));
    }

    private Observable<Price> getPurchasePrice(String itemSubno, String unitNo) {
        if (ErpVersionType.isYunFan()) {
            // The price request uses the line's current supplier and branch with the chosen
            // sub-number.
            ArrayList<String> supList = CollectionUtils.newArrayList(detailBean.getSupNo());
            ArrayList<String> itemSubnos = CollectionUtils.newArrayList(itemSubno);
            ArrayList<String> itemIds = CollectionUtils.newArrayList(detailBean.getItemId());
            GetPurchasePriceReq req = new GetPurchasePriceReq(supList, branchId, itemIds, itemSubnos, "CA");
            return YunFanServiceKt.createYunFanService().getPurchasePriceInfo(req)
                    .compose(RxNetUtils.ioMainMap())
                    .map(list -> {
                        //按商品和子编码匹配价格
                        for (PurchasePriceResp resp : list) {
                            // The first entry matching both item id and sub-number wins; blank ids
                            // never match.
                            if (CommonUtils.isNotBlank(detailBean.getItemId()) && CommonUtils.isNotBlank(itemSubno)
                                    && detailBean.getItemId().equals(resp.getItemId())
                                    && itemSubno.equals(resp.getItemSubno())) {
                                Price price = new Price();
                                price.setPurchasePrice(resp.getPurchasePrice());
                                price.setRetailPrice(resp.getRetailPrice());
                                return price;
                            }
                        }
                        // When nothing matches, the thrown exception reaches the subscriber as an
                        // error and updateUnitDetail is not called.
                        throw new Exception("取价异常");
                    });
        } else {
            // As with suppliers, the local price is computed eagerly when this method is called.
            return Observable.just(ProductFactory.instance(getContext()).createProcurementModel().getPrice(detailBean.getItemId(), itemSubno, unitNo, branchId, detailBean.getSupNo()));
        }
    }

    //多包装点击回调
    private void MorePackage() {
        // Reachable through ivV1, which is only made visible when more than one unit exists.
        if (itemUnits.size() < 1) {
            showToast("没有查询到多包装");
            return;
        }
        MorePackagDialog morePackagDialog = new MorePackagDialog(context, itemUnits, detailBean);
        morePackagDialog.setCallBack(this::selectUnit);
        morePackagDialog.show();
    }

    //多供应商点击回调
    private void MoreSup() {
        if (supPriceBeans.size() < 1) {
            showToast("没有查询到多供应商");
            return;
        }
        // The current unit is trimmed before being passed to the supplier list.
        SupPriceDialog supPriceDialog = new SupPriceDialog(context, supPriceBeans, detailBean.getUnitNo().trim(), detailBean.getItemName(), operGrant);
        supPriceDialog.setCallBack(this::selectSup);
        supPriceDialog.show();
    }

    /**
     * 选择某行供应商会被回调的方法
     *
     * @param supPriceBean 供应商对象
     */
    private void selectSup(SupPriceBean supPriceBean) {
        try {
            binding.tvSupName.setText(supPriceBean.getSupName());  //供应商
            detailBean.setSupName(supPriceBean.getSupName());  //供应商
            detailBean.setSupNo(supPriceBean.getSupId()); //供应商
            //进货价格
            detailBean.setActuralPrice(supPriceBean.getPurchasePrice());
            //计算应收
            detailBean.setSubAmt(PriceNumberHelper.amt(detailBean.getActuralPrice(), detailBean.getActuralQty()));
            // Setting the price text fires the price watcher, which may toast or toggle the
            // giveaway icon.
            binding.edPrice.setText(PriceNumberHelper.displayPrice(detailBean.getActuralPrice()));
        } catch (Exception e) {
            showToast(e.toString());
            AppLog.error(e.toString());
        }
    }

    /**
     * 选择某行包装会被回调的方法
     *
     * @param itemUnit 包装对象
     */
    private void selectUnit(ItemUnit itemUnit) {
        // The catch covers only exceptions thrown while building and subscribing, including the
        // eager local price lookup; errors delivered later go to the ProgressSubscriber.
        try {
            getPurchasePrice(itemUnit.getItemSubno(), itemUnit.getUnitNo())
                    .doOnSubscribe(this::addDispose)
                    .subscribe(new ProgressSubscriber<Price>(new AbstractOnNextListener<Price>() {
                        public void onNext(Price result) {
                            updateUnitDetail(itemUnit, result);
                        }
                    }));
        } catch (Exception e) {
            showToast(e.toString());
            AppLog.error(e.toString());
        }
    }

    /**
     * 更新包装相关信息
     *
     * @param itemUnit 包装对象 price 价格
     */
    private void updateUnitDetail(ItemUnit itemUnit, Price price) {
        if (CommonUtils.isNotBlank(itemUnit.getItemName())) {
            detailBean.setItemName(itemUnit.getItemName());
            binding.tvName.setText(itemUnit.getItemName());
        }
        detailBean.setItemSubno(itemUnit.getItemSubno());
        binding.tvId.setText(itemUnit.getItemSubno());
        detailBean.setUnitNo(itemUnit.getUnitNo());
        binding.tvUnit.setText(detailBean.getUnitNo());
        // unitFactor must be updated before getItemStockInfo at the end, so the stock refresh
        // divides by the new factor.
        detailBean.setUnitFactor(itemUnit.getUnitFactor());
        // The archive threshold follows the new unit, so later price checks compare against this
        // unit's purchase price.
        purchasePrice = price.getPurchasePrice();
        detailBean.setActuralPrice(price.getPurchasePrice());
        binding.edPrice.setText(PriceNumberHelper.displayPrice(detailBean.getActuralPrice()));
        detailBean.setRetailPrice(price.getRetailPrice());
        AdapterHelpers.showRetailPrice(detailBean, binding.tvSalePrice);
        detailBean.setSubAmt(PriceNumberHelper.amt(detailBean.getActuralPrice(), detailBean.getActuralQty()));
        // cgSpec is refreshed before psSpec is derived from it.
        detailBean.setCgSpec(queryCgSpec());
        // Multiple-package units use a pack size of 1; otherwise the parsed cgSpec is used, e.g.
        // cgSpec "12" with typed quantity 24 gives psSpec 12 and 2 pieces.
        if (DetailBeanHelper.isMultiplePackage(itemUnit.getUnitFactor())) {
            detailBean.setPsSpec(1);
        } else {
            detailBean.setPsSpec(CommonUtils.parseDoubleSafe(detailBean.getCgSpec()));
        }
        detailBean.setPcs(PriceNumberHelper.divQty(AdapterHelpers.getQtyText(binding.edNum), detailBean.getPsSpec()));
        binding.tvCgSpec.setText(PriceNumberHelper.displayQty(detailBean.getPsSpec()));
        // The piece field is normally unfocused here, so this setText does not run pieceInput back
        // into the quantity.
        binding.edPiece.setText(PriceNumberHelper.displayQty(detailBean.getPcs()));
        binding.tvSize.setText(ItemSizeHelper.getDisplayItemSize(detailBean, itemUnit));
        getItemStockInfo();
    }

    private String queryCgSpec() {
        //采购规格为1时从商品资料重新读取
        if (PriceNumberHelper.getQty2(detailBean.getCgSpec()) == 1) {
            Item item = ItemHelper.getItem(detailBean.getItemId());
            if (item != null)
                detailBean.setCgSpec(item.getCgSpec());
        }
        return detailBean.getCgSpec();
    }

    /**
     * 数量变化
     *
     * @param edNum 数量
     */
    private void numInput(String edNum) {
        // The positive psSpec guard avoids dividing by zero; with psSpec 0 the piece field is left
        // unchanged. For example "36" with psSpec 12 sets pieces to 3.
        if (detailBean.getPsSpec() > 0.0000) {
            binding.edPiece.setText(PriceNumberHelper.displayQty(PriceNumberHelper.divQty(CommonUtils.parseDoubleSafe(edNum.trim()), detailBean.getPsSpec())));
        }
    }

    /**
     * 件数变化
     *
     * @param quantity 件数
     */
    private void pieceInput(String quantity) {
        if (detailBean.getPsSpec() > 0.0000) {
            // Pieces times psSpec gives the quantity, which must pass the 99999 limit; e.g. 10000
            // pieces with psSpec 12 gives 120000, which clears both fields instead.
            String edNum = PriceNumberHelper.displayQty(PriceNumberHelper.mulQty(CommonUtils.parseDoubleSafe(quantity.trim()), detailBean.getPsSpec()));
            if (checkValidNumInput(edNum)) {
                binding.edNum.setText(edNum);
            }
        }
    }

    private void onClick() {
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvOk.setOnClickListener(v -> btnOk());
        // The arrow opens the same unit picker as tapping the unit text.
        binding.ivV1.setOnClickListener(v -> MorePackage());
    }

    /**
     * The Enter key confirms in the same way as the OK button.
     */
    @Override
    public void onEnterPressed() {
        btnOk();
    }

    private void btnOk() {
        // The check applies only when the price is editable; a price above the archive price needs
        // confirmation first.
        if (editPriceAble && PriceNumberHelper.getPrice2(binding.edPrice.getText().toString().trim())
                > PriceNumberHelper.getPrice2(purchasePrice)) {
            showDialog();
            return;
        }
        putDataAndDismiss();
    }

    private void showDialog() {
        // Answering yes commits the edit; answering no closes this edit dialog without calling
        // back.
        PromptDialog dialog = new PromptDialog(context, "采购收货价高于档案进货价，是否继续?").setBtn("否", "是");
        dialog.setCallBack(new PromptDialog.CallBack() {
            @Override
            public void btnOk() {
                putDataAndDismiss();
            }

            @Override
            public void btnCancel() {
                dismiss();
            }
        });
        dialog.show();
    }

    private void putDataAndDismiss() {
        // Final values are read from the fields, not from the copy, so any typed text that was
        // never processed is still saved.
        detailBean.setActuralQty(PriceNumberHelper.getQty(binding.edNum.getText().toString().trim()));
        detailBean.setPcs(PriceNumberHelper.getQty(binding.edPiece.getText().toString().trim()));
        // The price is stored as raw untrimmed text, and subAmt is then computed from it together
        // with the final quantity.
        detailBean.setActuralPrice(binding.edPrice.getText().toString());
        detailBean.setSubAmt(PriceNumberHelper.amt(detailBean.getActuralPrice(), detailBean.getActuralQty()));
        detailBean.setMemo(binding.etMemo.getText().toString());
        // The callback receives the working copy before the dialog is dismissed.
        callBack.btnOk(detailBean);
        dismiss();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives the edited line when the user confirms.
     */
    public interface CallBack {
        void btnOk(DetailBean bean);
    }

}
