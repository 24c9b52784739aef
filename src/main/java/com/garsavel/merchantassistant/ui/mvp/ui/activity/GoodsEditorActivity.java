/*
 * Lets a user create a new goods record, or edit one passed in as the "DetailBean" intent extra,
 * through a data-bound form split into several included layouts plus lists for extra barcodes,
 * extra packages and extra suppliers. initData runs its setup in a fixed order: view setup, the
 * three list adapters, loadData (which decides newItem and fills itemInfo), then listeners, image
 * support and package-item handling. Saving checks the form in save(), builds a fresh ItemInfo in
 * getSaveItemInfo() and passes it to the presenter, and saveBack() applies the server's answer.
 * The fields itemInfo, newItem, addType and saveBtnClick are shared by all these steps and decide
 * what happens after each save.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.bean.ItemBrandBean;
import com.garsavel.merchantassistant.bean.ItemInfo;
import com.garsavel.merchantassistant.bean.StatusBean;
import com.garsavel.merchantassistant.bean.UploadBean;
import com.garsavel.merchantassistant.databinding.ActivityGoodsEditorBinding;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.BranchInfoDao;
import com.garsavel.merchantassistant.db.bean.Item;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.db.bean.OperatorDao;
import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.db.helper.ItemHelper;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.module.function.download.DownloadItem;
import com.garsavel.merchantassistant.module.function.download.DownloadItemBarcode;
import com.garsavel.merchantassistant.module.function.download.DownloadItemUnit;
import com.garsavel.merchantassistant.module.function.download.DownloadItemUnitSubBarcode;
import com.garsavel.merchantassistant.module.function.download.DownloadManager;
import com.garsavel.merchantassistant.module.function.pictureupload.PictureSelectHelper;
import com.garsavel.merchantassistant.net.request.ApproveItemInfoReq;
import com.garsavel.merchantassistant.net.request.GetDptListResponse;
import com.garsavel.merchantassistant.net.request.ItemInfoReq;
import com.garsavel.merchantassistant.net.request.VerifyCodeReq;
import com.garsavel.merchantassistant.net.response.CheckItemSubnoResp;
import com.garsavel.merchantassistant.net.response.GetItemInfoResp;
import com.garsavel.merchantassistant.net.response.GetMoreSupplierResponseDATA1;
import com.garsavel.merchantassistant.net.response.ItemClsBean;
import com.garsavel.merchantassistant.net.response.ItemSubnoBean;
import com.garsavel.merchantassistant.net.response.ItemUnitBean;
import com.garsavel.merchantassistant.net.response.SaveInfoRespBean;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.ui.dialog.MoreItemSubNoShowDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper;
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper;
import com.garsavel.merchantassistant.ui.mvp.contract.GoodsEditorContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.GoodsEditorPresenter;
import com.garsavel.merchantassistant.ui.mvvm.basicfile.Property;
import com.garsavel.merchantassistant.ui.mvvm.basicfile.PropertyActivity;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;
import com.garsavel.merchantassistant.util.ActivityResultUtil;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.FileUploadHelper;
import com.garsavel.merchantassistant.util.GlideUtils;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PinyinUtils;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ScanKeyHelper;
import com.garsavel.merchantassistant.util.ScanUtils;
import com.garsavel.merchantassistant.util.filter.DecimalInputFilter;
import com.garsavel.merchantassistant.util.filter.DecimalTextWatcher;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;
import com.library.base.base.BaseVHAdapter;

import app.util.CommonUtils;

import app.config.AuthInfo;

import app.defaults.AppHelper;
import io.reactivex.Observable;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import helper.ToStringBuilderHelper;
import binder.LifecycleBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;


import androidx.activity.OnBackPressedCallback;

import com.uber.autodispose.ScopeProvider;


import com.blankj.utilcode.util.KeyboardUtils;
import prefs.SpHelper;

/*
 * 商品档案
 */
public class GoodsEditorActivity extends Hilt_GoodsEditorActivity<GoodsEditorPresenter> implements GoodsEditorContract.View {

    private ActivityGoodsEditorBinding binding;

    /**
     * Built in setViewListeners and fed every key event from onKeyDown; a scan that ends with
     * enter sends the code to verifyCode.
     */
    private ScanKeyHelper scanKeyHelper;

    /**
     * Set in loadData and reset in saveBack; it is copied into every barcode check, name check and
     * saved ItemInfo, so it must match newItem.
     */
    private String addType; // 1-添加商品 0-编辑商品
    /**
     * The item as last loaded or saved. save replaces it with the object from getSaveItemInfo(),
     * and a full reload in getItemInfoBack replaces it again, so any older reference goes stale.
     * The back-press check compares it with the live form.
     */
    private ItemInfo itemInfo;
    private ItemBrandBean itemBrandBean;    // 选择的品牌类
    /**
     * supInfo, itemClsBean and statusBean stay null until a picker result or setStatus fills them;
     * getSaveItemInfo() then builds fallbacks from itemInfo's own values.
     */
    private SupInfo supInfo;
    private ItemClsBean itemClsBean;
    private StatusBean statusBean;
    /**
     * Set only on the ErpVersionType.isYunFan() paths. An id of 7 makes isPackageItem() true, and
     * only an id of 0 keeps the extra-package section visible after a property change.
     */
    private Property property; // 商品类型

    /**
     * loadData sets it false when an item arrives in the intent. Continuous adding in saveBack
     * sets it true again, and any other successful save sets it false. It gates the
     * unsaved-changes prompt, the save-first dialogs and supplier picking.
     */
    private boolean newItem = true; // true-新商品 false-修改操作
    /**
     * Written only by checkItemIdAuto. When false, the id field shows the auto-generate text, save
     * skips the empty-id check and getSaveItemInfo sends an empty id.
     */
    private boolean inputItemId = true; // true-输入商品编码 false-自动生成商品编码
    /**
     * Observed in initData to tint the scan icon. onScanClick starts camera scanning only while it
     * is true. onFreshRadioEvent and resetFreshFlag set it from getFreshItemCanEdit() for weighed
     * and piece items.
     */
    private final MutableLiveData<Boolean> inputItemSubNo = new MutableLiveData<>(true); // true-可输入商品条码 false-不可输入商品条码
    /**
     * Turned on only when onActivityResult accepts a new extra barcode; it makes updateRemoteData
     * also download the barcode tables.
     */
    private boolean updateBarcode = false; // 是否更新过一品多码，用以判断是否同步条码信息
    /**
     * Shared as itemSubNoAdp's backing list and passed to MorePackagPriceActivity. getItemInfoBack
     * clears and refills it, and on save it is joined into the itemSubNos string.
     */
    private final List<ItemSubnoBean> itemSubNoList = new ArrayList<>(); // 商品一品多码
    private BaseVHAdapter<ItemSubnoBean> itemSubNoAdp;
    /**
     * Adapter position of the tapped extra barcode, with -1 meaning no row is selected; adding a
     * barcode resets it to -1 so the new list shows no stale tick.
     */
    private int select = -1; // 一品多码选中位置
    private BaseVHAdapter<ItemUnitBean> morePackagAdp;
    private BaseVHAdapter<GetMoreSupplierResponseDATA1> moreSupplierAdp;
    private PictureSelectHelper pictureSelectHelper;

    /**
     * isSaveExit is set only when the user chooses to save from the back prompt; saveBack then
     * finishes only if saveBtnClick is 0. isSaved decides whether finishActivity returns item
     * data.
     */
    private boolean isSaveExit = false;  // 是否保存后退出
    private boolean isSaved = false;    // 是否已保存
    private final List<StatusBean> statusBeanList = new ArrayList<>(); // 商品状态列表
    private GetDptListResponse dptBean; // 商品部门信息
    /**
     * Barcode as last loaded or saved. It is restored into the barcode field when switching back
     * to an ordinary item, or shown greyed for a fresh item whose barcode is generated.
     */
    private String mSavedItemSubNo;
    /**
     * 0 means a plain save, 1 opens the extra-package screen after saving and 2 opens the
     * extra-barcode editor after saving; the buttons set it just before calling save().
     */
    private int saveBtnClick = 0;  // 保存后的事情
    /**
     * saveBtnClick-independent arrow icons: index 0 is shown while the supplier list is expanded,
     * index 1 while it is collapsed.
     */
    private final int[] arrows = {R.mipmap.ic_arrow_bottom_gray, R.mipmap.img_arrow_right};

    /**
     * Inflates the binding and wires everything up. loadData must run before setViewListeners and
     * initGoodsImg, because those read newItem and itemInfo. dealPackageItem runs last because it
     * needs the property chosen in loadData.
     */
    @Override
    public void initData() {
        binding = ActivityGoodsEditorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setLifecycleOwner(this);

        // Back handling: edits to an existing item prompt for saving, and new items leave at once
        // through finishActivity so the caller always gets result code 100.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // getSaveItemInfo() builds a fresh ItemInfo from the form, so the comparison
                // relies on ItemInfo.equals. As a side effect the call also fills the cached
                // class, brand, supplier, status and department beans when they are still null.
                if (!newItem && !itemInfo.equals(getSaveItemInfo())) {
                    final PromptDialog dialog = new PromptDialog(GoodsEditorActivity.this, "修改内容未保存，是否需要保存？");
                    dialog.setCallBack(new PromptDialog.CallBack() {
                        @Override
                        public void btnOk() {
                            // Choosing save marks the exit so saveBack finishes after success.
                            // saveBtnClick is forced to 0 so an earlier package or barcode click
                            // does not open another screen instead.
                            isSaveExit = true;
                            saveBtnClick = 0;
                            save();
                        }

                        @Override
                        public void btnCancel() {
                            finishActivity();
                        }
                    });
                    dialog.show();
                } else {
                    finishActivity();
                }
            }
        });

        initViews();
        initVisibility();
        initMoreCode();
        initMorePackage();
        initMoreSupplier();
        loadData();
        setViewListeners();
        initGoodsImg();

        // Registered after loadData. LiveData delivers the current value once the owner is active,
        // so the icon tint matches any state loadData already set.
        inputItemSubNo.observe(this, isEnable -> onSubNoEnabledChanged(isEnable));

        if (newItem) {
            binding.top.tvTitle.setText(R.string.newItem);
        }

        dealPackageItem();
    }

    /**
     * Every form part is made editable. In landscape the top "save" text is hidden in favour of
     * the bottom save button, and for some version types the member price labels are renamed.
     */
    private void initViews() {
        binding.layoutGoodsBasicInfoPart1.setCanEdit(true);
        binding.layoutGoodsBasicInfoPart2.setCanEdit(true);
        binding.layoutGoodsBasicInfoPrice.setCanEdit(true);
        binding.layoutGoodsBasicInfoPart3.setCanEdit(true);

        binding.top.tvRightTx.setVisibility(View.VISIBLE);
        binding.top.tvRightTx.setText("保存");
        if (isLandscape()) {
            //横屏
            binding.top.tvRightTx.setVisibility(View.GONE);
            binding.btnSave.setVisibility(View.VISIBLE);
        }

        if (ErpVersionType.isYuShang()) {
            binding.layoutGoodsBasicInfoPrice.tvV15.setText("会员价1");
        } else if (ErpVersionType.isWaXiaoOrZhiHaiJing()) {
            binding.layoutGoodsBasicInfoPrice.tvV16.setText("会员价1");
            binding.layoutGoodsBasicInfoPrice.tvV17.setText("会员价2");
        }
    }

    // 控件可见性设置
    private void initVisibility() {
        // Gross margin views use INVISIBLE rather than GONE, so they keep their layout space when
        // hidden, while the in-price field itself is removed with GONE.
        int inPriceVisible = mPresenter.inPriceVisible() ? View.VISIBLE : View.GONE;
        int grossVisible = mPresenter.inPriceVisible() ? View.VISIBLE : View.INVISIBLE;
        // The wholesale margin also needs operator grant 5, the same grant that later controls
        // edPfPrice in loadData.
        int wholesaleVisible = mPresenter.inPriceVisible() && GrantUtils.getInstance().checkOperGrant(5) ? View.VISIBLE : View.INVISIBLE;
        int factoryVisible = (ErpVersionType.isZhiYing() || ErpVersionType.isYuYun()) ? View.GONE : View.VISIBLE;
        int purchaseVisible = mPresenter.purchaseSpecVisible() ? View.VISIBLE : View.GONE;  // 采购因子可见性
        int pfFactoryVisible = mPresenter.pfFactoryVisible() ? View.VISIBLE : View.GONE; // 批发因子可见性

        binding.layoutGoodsBasicInfoPrice.edInPrice.setVisibility(inPriceVisible); // 进货价
        binding.layoutGoodsBasicInfoPrice.tvGrossProfitMargin.setVisibility(grossVisible);
        binding.layoutGoodsBasicInfoPrice.tvPercent.setVisibility(grossVisible);
        binding.layoutGoodsBasicInfoPrice.tvWholesaleGrossMargin.setVisibility(wholesaleVisible);
        binding.layoutGoodsBasicInfoPrice.tvWholesalePercent.setVisibility(wholesaleVisible);
        binding.layoutGoodsBasicInfoPart3.tvFactory.setVisibility(factoryVisible);   // 配送因子可见性（版本差异）
        binding.layoutGoodsBasicInfoPart3.edFactory.setVisibility(factoryVisible);

        binding.layoutGoodsBasicInfoPart3.tvPurchaseFactory.setVisibility(purchaseVisible);  // 采购因子可见性
        binding.layoutGoodsBasicInfoPart3.edPurchaseFactory.setVisibility(purchaseVisible);
        binding.layoutGoodsBasicInfoPart3.tvPfFactory.setVisibility(pfFactoryVisible);       // 批发因子可见性（版本差异）
        binding.layoutGoodsBasicInfoPart3.edPfFactory.setVisibility(pfFactoryVisible);

        // The whole-unit coefficient row is shown only for ErpVersionType.isYuShang(), and save()
        // checks it only for that version too.
        int iPreferenceVis = ErpVersionType.isYuShang() ? View.VISIBLE : View.GONE;
        binding.layoutGoodsBasicInfoPart3.tvUnitNum.setVisibility(iPreferenceVis);
        binding.layoutGoodsBasicInfoPart3.edUnitNum.setVisibility(iPreferenceVis);
        binding.layoutGoodsBasicInfoPart3.viewUnitNum.setVisibility(iPreferenceVis);

        if (ErpVersionType.isYuYun()) {
            binding.layoutGoodsBasicInfoPrice.tvV16.setVisibility(View.GONE); // 会员价2隐藏
            binding.layoutGoodsBasicInfoPrice.edVipPrice2.setVisibility(View.GONE);
            binding.layoutGoodsBasicInfoPrice.vV16.setVisibility(View.GONE);
            binding.layoutGoodsBasicInfoPrice.tvV17.setVisibility(View.GONE); // 会员价3隐藏
            binding.layoutGoodsBasicInfoPrice.edVipPrice3.setVisibility(View.GONE);
            binding.layoutGoodsBasicInfoPrice.vV17.setVisibility(View.GONE);
        }

        //云帆部门屏蔽
        if (ErpVersionType.isYunFan()) {
            binding.layoutGoodsBasicInfoPart1.tvDpt.setVisibility(View.GONE);
            binding.layoutGoodsBasicInfoPart1.tvDptRedStar.setVisibility(View.GONE);
            binding.layoutGoodsBasicInfoPart1.tvDptName.setVisibility(View.GONE);
            binding.layoutGoodsBasicInfoPart2.clGoodsProperty.setVisibility(View.VISIBLE);
            // Each of the three factor fields gets the same DecimalInputFilter and
            // DecimalTextWatcher arguments, so all of them accept the same decimal format.
            binding.layoutGoodsBasicInfoPart3.edPfFactory.setFilters(new InputFilter[]{new DecimalInputFilter(5, 3)});
            binding.layoutGoodsBasicInfoPart3.edPfFactory.addTextChangedListener(new DecimalTextWatcher(binding.layoutGoodsBasicInfoPart3.edPfFactory, 3));
            binding.layoutGoodsBasicInfoPart3.edPurchaseFactory.setFilters(new InputFilter[]{new DecimalInputFilter(5, 3)});
            binding.layoutGoodsBasicInfoPart3.edPurchaseFactory.addTextChangedListener(new DecimalTextWatcher(binding.layoutGoodsBasicInfoPart3.edPurchaseFactory, 3));
            binding.layoutGoodsBasicInfoPart3.edFactory.setFilters(new InputFilter[]{new DecimalInputFilter(5, 3)});
            binding.layoutGoodsBasicInfoPart3.edFactory.addTextChangedListener(new DecimalTextWatcher(binding.layoutGoodsBasicInfoPart3.edFactory, 3));
        }

        if (ErpVersionType.isZhiYing()) {
            binding.layoutGoodsBasicInfoPart2.tvIntegralScore.setText(getString(R.string.IntegralScoreZY));
        }
    }

    /**
     * Sets up the extra-barcode list over itemSubNoList. Tapping a row only moves the selection
     * tick; nothing is removed or edited here.
     */
    private void initMoreCode() {
        itemSubNoAdp = new BaseVHAdapter<ItemSubnoBean>(R.layout.adp_item_subno, itemSubNoList) {
            @Override
            public void convert(BaseViewHolder holder, final ItemSubnoBean item) {
                holder.setText(R.id.tv_item_subno, item.getItemSubno());
                // getAdapterPosition() is compared with select, so the tick follows whichever row
                // was tapped last, and no row is ticked when select is -1.
                if (select == holder.getAdapterPosition()) {
                    holder.setImageResource(R.id.iv, R.mipmap.ensure_selected_3x);
                } else {
                    holder.setImageResource(R.id.iv, R.mipmap.ensure_seleting_3x);
                }
            }
        };
        itemSubNoAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                select = position;
                itemSubNoAdp.notifyDataSetChanged();
            }
        });
        binding.layoutGoodsBasicInfoMoreBarcode.rvView3.setNestedScrollingEnabled(false);
        binding.layoutGoodsBasicInfoMoreBarcode.rvView3.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) binding.layoutGoodsBasicInfoMoreBarcode.rvView3.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.layoutGoodsBasicInfoMoreBarcode.rvView3.setAdapter(itemSubNoAdp);
        binding.layoutGoodsBasicInfoMoreBarcode.clV4.setVisibility(View.VISIBLE);
    }

    /**
     * The extra-package section is hidden when getVersionType() returns "11" or "12". Tapping a
     * row opens MorePackagPriceActivity with that unit to edit.
     */
    private void initMorePackage() {
        String versionType = ErpVersionType.getVersionType();
        boolean packageGrantVisible = "11".equals(versionType) || "12".equals(versionType);
        binding.layoutGoodsBasicInfoMorePackge.clV5.setVisibility(packageGrantVisible ? View.GONE : View.VISIBLE);
        morePackagAdp = new BaseVHAdapter<ItemUnitBean>(R.layout.adp_item_unit) {
            @Override
            public void convert(BaseViewHolder holder, final ItemUnitBean item) {
                String itemSize1 = "规格";
                String unitNo = item.getUnitNo(); //单位
                // In landscape the "规格" prefix is dropped and the unit gets a "/" prefix. The size
                // text is derived from itemInfo's current size and the row's unit factor, so it
                // reads itemInfo at bind time.
                if (isLandscape()) {
                    itemSize1 = "";
                    unitNo = "/" + unitNo;
                }

                holder.setText(R.id.tv_item_name, item.getItemName())
                        .setText(R.id.tv_item_subno, item.getItemSubno())
                        .setText(R.id.tv_supplier_time, itemSize1 + ItemSizeHelper.getDisplayItemSize(itemInfo.getItemSize(), CommonUtils.parseDoubleSafe(item.getUnitFactor())))   //规格
                        .setText(R.id.tv_unit, unitNo);
            }
        };

        morePackagAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MorePackagPriceActivity.startActivityForResult(GoodsEditorActivity.this, itemInfo, itemSubNoList, (ItemUnitBean) adapter.getItem(position), mPresenter.inPriceVisible());
            }
        });

        binding.layoutGoodsBasicInfoMorePackge.rvView2.setNestedScrollingEnabled(false);
        binding.layoutGoodsBasicInfoMorePackge.rvView2.setLayoutManager(new LinearLayoutManager(this));
        binding.layoutGoodsBasicInfoMorePackge.rvView2.setAdapter(morePackagAdp);
    }

    /**
     * The more-supplier section is visible only for the listed version types. Its rows come from
     * the presenter's moreSupplierData LiveData, and the header click toggles the list.
     */
    private void initMoreSupplier() {
        boolean showMoreSupplier = ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isXiaoWaOrSaas() ||
                ErpVersionType.isMuYing() || ErpVersionType.isHongBei() || ErpVersionType.isWaXiaoV10() || ErpVersionType.isYunFan();
        binding.layoutGoodsBasicInfoMoreSupplier.clMoreSupplier.setVisibility(showMoreSupplier ? View.VISIBLE : View.GONE);

        binding.layoutGoodsBasicInfoMoreSupplier.clMoreSupplier.setOnClickListener(v -> onMoreSupplierToggle(v));
        binding.layoutGoodsBasicInfoMoreSupplier.ivMoreSupplier.setOnClickListener(v -> onMoreSupplierClick(v));
        moreSupplierAdp = new BaseVHAdapter<GetMoreSupplierResponseDATA1>(R.layout.item_goods_edit_more_supplier) {
            @Override
            public void convert(BaseViewHolder helper, GetMoreSupplierResponseDATA1 item) {
                BaseViewHolder viewHolder = helper.setText(R.id.tv_supplier_name, item.getSupName())
                        .setText(R.id.tv_supplier_branch, item.getBranchName())
                        .setText(R.id.tv_barcode, item.getItemSubNo())
                        .addOnClickListener(R.id.tv_delete);

                // The purchase price is drawn only with operator grant 3 and never for
                // ErpVersionType.isYunFan(), for example "¥ 12.50/box" when a unit exists, or
                // without "/unit" when unitNo is empty.
                if (GrantUtils.getInstance().checkOperGrant(3) && !ErpVersionType.isYunFan()) {   // 云帆不显示价格
                    StringBuilder builder = new StringBuilder(mContext.getResources().getString(R.string.money));
                    builder.append(" ").append(CommonUtils.formatToTwoDecimals(item.getInPrice()));
                    if (!TextUtils.isEmpty(item.getUnitNo())) {
                        builder.append("/").append(item.getUnitNo());
                    }
                    viewHolder.setText(R.id.tv_supplier_price, builder.toString());
                }

                SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) viewHolder.getView(R.id.swipe_menu_layout);
                // Swiping, which reveals tv_delete, is enabled only for isYunFan; the delete click
                // itself is handled in onMoreSupplierItemChildClick.
                swipeMenuLayout.setSwipeEnable(ErpVersionType.isYunFan());
            }
        };
        moreSupplierAdp.setOnItemChildClickListener(this::onMoreSupplierItemChildClick);
        binding.layoutGoodsBasicInfoMoreSupplier.rvMoreSupplier.setAdapter(moreSupplierAdp);
        binding.layoutGoodsBasicInfoMoreSupplier.rvMoreSupplier.setNestedScrollingEnabled(false);
        // Each new value replaces the adapter data. onSupplierResult posts null to clear the list
        // before reloading it.
        mPresenter.moreSupplierData.observe(this, moreSupplierAdp::setNewData);

    }

    /**
     * Applies only to ErpVersionType.isYunFan(). A package item is forced to an ordinary fresh
     * flag with the radio buttons locked, gets in-price "0", and has its barcode field cleared and
     * made editable. Any other property simply unlocks the radio buttons.
     */
    private void dealPackageItem() {
        if (!ErpVersionType.isYunFan()) return;
        if (isPackageItem()) {
            binding.layoutGoodsBasicInfoPart2.ordinary.setChecked(true);
            binding.layoutGoodsBasicInfoPart2.ordinary.setEnabled(false);
            binding.layoutGoodsBasicInfoPart2.weight.setEnabled(false);
            binding.layoutGoodsBasicInfoPart2.piece.setEnabled(false);
            binding.layoutGoodsBasicInfoPrice.edInPrice.setText("0");
            binding.layoutGoodsBasicInfoPart1.etItemSubNo.setFocusable(true);
            binding.layoutGoodsBasicInfoPart1.etItemSubNo.setFocusableInTouchMode(true);
            binding.layoutGoodsBasicInfoPart1.etItemSubNo.setText("");
            binding.layoutGoodsBasicInfoPart1.etItemSubNo.setTextColor(getResources().getColor(R.color.color_3));
        } else {
            binding.layoutGoodsBasicInfoPart2.ordinary.setEnabled(true);
            binding.layoutGoodsBasicInfoPart2.weight.setEnabled(true);
            binding.layoutGoodsBasicInfoPart2.piece.setEnabled(true);
        }
    }

    /**
     * Does nothing unless isSupportImage(). The upload URL is read once here and captured by the
     * picker callback. Calling it again, as getItemInfoBack does for isYunFan, builds a new picker
     * and rebinds the click.
     */
    private void initGoodsImg() {
        if (!isSupportImage()) return;

        // 获取上传图片URL
        final String getUploadImgUrl = SysSettingHelper.getGetUploadImgUrl();
        binding.imgGoods.setVisibility(View.VISIBLE);
        pictureSelectHelper = PictureSelectHelper.newBuilder()
                .activity(getActivity())
                .build()
                .setOnPictureSelectedListener((uri, bitmap) -> uploadGoodsImage(getUploadImgUrl, uri, bitmap));

        String imageUrl = getImageUrl(itemInfo);
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideUtils.loadImg(getActivity(), imageUrl, binding.imgGoods);
        }

        binding.imgGoods.setOnClickListener(this::onGoodsImageClick);
    }

    /**
     * The picked file is recompressed as JPEG at quality 80 in place, because source and
     * destination are the same path. Only then is it uploaded under a timestamp name such as
     * "1700000000000.jpg"; a null bitmap skips the upload.
     */
    private void uploadGoodsImage(String getUploadImgUrl, Uri uri, Bitmap bitmap) {
        PictureSelectHelper.compressImage(uri.getPath(), uri.getPath(), Bitmap.CompressFormat.JPEG, 80);
        if (bitmap != null) {
            Observable<UploadBean> observable = new FileUploadHelper().uploadImage(getUploadImgUrl, System.currentTimeMillis() + ".jpg", itemInfo.getItemId(), uri.getPath()).compose(RxNetUtils.rxSchedulerHelper());
            ScopeProvider scope = com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY);
            // The upload is disposed when the activity reaches ON_DESTROY, so a late answer cannot
            // reach a destroyed view.
            observable.as(com.uber.autodispose.AutoDispose.autoDisposable(scope)).subscribe(new ProgressSubscriber<>(getActivity(), (UploadBean bean) -> onImageUploaded(uri, bean)));
        }
    }

    /**
     * On success, isYunFan takes the new version from the upload answer, so the next save carries
     * it. The local picture is shown and the local item tables are re-downloaded; on failure only
     * a toast is shown.
     */
    private void onImageUploaded(Uri uri, UploadBean uploadRespBean) {
        if (uploadRespBean.getSuccess()) {
            if (ErpVersionType.isYunFan()) {
                itemInfo.setVersion(uploadRespBean.getVersion());
            }
            binding.imgGoods.setImageURI(uri);
            updateRemoteData();
        } else {
            showToast("图片上传失败");
        }
    }

    /**
     * Chooses between editing and creating. A "DetailBean" extra means an existing item: its
     * fields are bound, margins are computed and a full reload is requested. Without it, a blank
     * ItemInfo is set up with default flags and status.
     */
    private void loadData() {
        Intent intent = getIntent();

        itemInfo = (ItemInfo) intent.getSerializableExtra("DetailBean");
        if (itemInfo != null) {
            newItem = false;
            mSavedItemSubNo = itemInfo.getItemSubNo();
            binding.setItemInfo(itemInfo);

            // Margins are filled from the passed item right away, before the server reload
            // returns.
            updateGrossProfit(itemInfo.getSalePrice(), itemInfo.getInPrice());
            updateGrossWholesale(itemInfo.getPfPrice(), itemInfo.getInPrice());

            if (ErpVersionType.isYunFan()) {
                property = PropertyActivity.convertProperty(itemInfo.getItemType());
                binding.layoutGoodsBasicInfoPart2.tvGoodsProperty.setText(property.getProperty());
                // 可审核
                if ("0".equals(itemInfo.getApproveFlag())) {
                    binding.btnApprove.setVisibility(View.VISIBLE);
                }
            }

            // Passes true, the showLoading value that getItemInfoBack treats as a full form
            // refresh.
            mPresenter.getItemInfo(new ItemInfoReq(itemInfo.getItemId(), AppHelper.getShopCode()), true);
        }

        // A new item starts as ordinary (fresh flag "0"); checkItemIdAuto decides whether the id
        // is typed or generated.
        if (newItem) {  // 新建商品信息
            itemInfo = new ItemInfo();
            checkItemIdAuto();

            addType = "1";
            itemInfo.setFreshFlag("0");
            binding.layoutGoodsBasicInfoPart2.ordinary.setChecked(true);
            if (ErpVersionType.isYunFan()) {
                itemInfo.setIntegralFlag("1");
                property = new Property(0, "普通商品");
                binding.layoutGoodsBasicInfoPart2.tvGoodsProperty.setText(property.getProperty());
                statusBean = new StatusBean("1", "新品");
                // isYunFan skips presenter.getStatus and posts refreshStatus on the main looper
                // after 100 ms, which writes the fixed "1" status into the form and itemInfo.
                new Handler(getMainLooper()).postDelayed(this::refreshStatus, 100L);
            } else {
                mPresenter.getStatus();
            }
            binding.layoutGoodsBasicInfoPrice.setFocusable(true);
        } else {    // 编辑商品信息
            // For existing items, price fields are hidden without operator grants 3, 5 and 6
            // respectively.
            if (!GrantUtils.getInstance().checkOperGrant(3)) {
                binding.layoutGoodsBasicInfoPrice.edInPrice.setVisibility(View.GONE);
            }

            if (!GrantUtils.getInstance().checkOperGrant(5)) {
                binding.layoutGoodsBasicInfoPrice.edPfPrice.setVisibility(View.GONE);
            }

            if (!GrantUtils.getInstance().checkOperGrant(6)) {
                binding.layoutGoodsBasicInfoPrice.edPsPrice.setVisibility(View.GONE);
            }

            // For isYunFan, price focus is decided only when the logged-in operator's branch
            // exists locally with Property "0". An approved item (flag "1") then also needs the
            // presenter's price and head-office checks. On any other path setFocusable is not
            // called here.
            if (ErpVersionType.isYunFan()) {
                DBManager dbManager = GlobeUtil.dbManager;
                QueryBuilder operatorQuery = dbManager.getSession().getOperatorDao().queryBuilder();
                WhereCondition operIdCondition = OperatorDao.Properties.OperId.eq(io.reactivex.exceptions.UserSession.getOperId());
                operatorQuery.where(operIdCondition, new WhereCondition[0]);
                String branchNo = ((Operator) operatorQuery.build().unique()).getBranchNo();
                if (CommonUtils.isNotBlank(branchNo)) {
                    // 查询登录操作员所在分店
                    QueryBuilder branchQuery = dbManager.getSession().getBranchInfoDao().queryBuilder();
                    WhereCondition branchIdCondition = BranchInfoDao.Properties.BranchId.eq(branchNo);
                    WhereCondition[] moreConditions = {BranchInfoDao.Properties.Property.eq("0")};
                    branchQuery.where(branchIdCondition, moreConditions);
                    if ((BranchInfo) branchQuery.build().unique() != null) {
                        if ("1".equals(itemInfo.getApproveFlag())) {
                            binding.layoutGoodsBasicInfoPrice.setFocusable(mPresenter.priceFocusable() && mPresenter.loginOperatorHaveHeadGrant());
                        } else {
                            binding.layoutGoodsBasicInfoPrice.setFocusable(true);
                        }
                    }
                }
            } else {
                binding.layoutGoodsBasicInfoPrice.setFocusable(mPresenter.priceFocusable());
            }

            // Editing opens the keyboard on the name, with the whole name selected, and locks the
            // existing item id greyed out.
            KeyboardUtils.showSoftInput(binding.layoutGoodsBasicInfoPart1.etItemName);

            addType = "0";
            binding.layoutGoodsBasicInfoPart1.tvV101.setVisibility(isLandscape()?View.INVISIBLE:View.GONE);
            binding.layoutGoodsBasicInfoPart1.etItemId.setText(itemInfo.getItemId());
            binding.layoutGoodsBasicInfoPart1.etItemId.setFocusable(false);
            binding.layoutGoodsBasicInfoPart1.etItemId.setTextColor(Color.parseColor("#cccccc"));

            binding.layoutGoodsBasicInfoPart1.etItemName.selectAll();

            // Restores the fresh-flag radio and barcode editability from the loaded item.
            resetFreshFlag();
        }
    }

    /**
     * Wires field listeners, click handlers, the hardware-scan helper and the stay-here checkbox.
     * It must run after loadData, because setInPriceCanModify at the end reads newItem.
     */
    private void setViewListeners() {
        binding.layoutGoodsBasicInfoPart1.etItemName.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                // The pinyin initials field follows the name; for example, a name whose initials
                // come out as "nn" becomes "NN", and an empty name or empty initials clears it.
                if (!s.toString().isEmpty()) {
                    String initials = PinyinUtils.getPinyinFirstLetters(s.toString());
                    if (!TextUtils.isEmpty(initials)) {
                        binding.layoutGoodsBasicInfoPart2.edPyStr.setText(initials.toUpperCase());
                    } else {
                        binding.layoutGoodsBasicInfoPart2.edPyStr.setText("");
                    }
                } else {
                    binding.layoutGoodsBasicInfoPart2.edPyStr.setText("");
                }

            }
        });
        binding.layoutGoodsBasicInfoPart1.etItemSubNo.setOnFocusChangeListener((v, hasFocus) -> onSubNoFocusChanged(v, hasFocus));
        binding.layoutGoodsBasicInfoPart1.etItemName.setOnFocusChangeListener((v, hasFocus) -> onItemNameFocusChanged(v, hasFocus));
        binding.layoutGoodsBasicInfoPrice.edPsPrice.setOnEditorActionListener((v, actionId, event) -> onPriceEditorAction(v, actionId, event));
        binding.layoutGoodsBasicInfoPart2.piece.setOnClickListener(v -> onFreshFlagSelectedOne(v));
        binding.layoutGoodsBasicInfoPart2.weight.setOnClickListener(v -> onFreshFlagSelectedTwo(v));
        binding.layoutGoodsBasicInfoPart2.ordinary.setOnClickListener(v -> onSubNoReset(v));

        binding.layoutGoodsBasicInfoPrice.edSalePrice.setOnFocusChangeListener((v, hasFocus) -> onPriceFocusChanged(v, hasFocus));
        binding.layoutGoodsBasicInfoPrice.edInPrice.setOnFocusChangeListener((v, hasFocus) -> onInPriceFocusChanged(v, hasFocus));
        binding.layoutGoodsBasicInfoPrice.edVipPrice.setOnFocusChangeListener((v, hasFocus) -> onVipPrice1FocusChanged(v, hasFocus));
        binding.layoutGoodsBasicInfoPrice.edVipPrice2.setOnFocusChangeListener((v, hasFocus) -> onVipPrice2FocusChanged(v, hasFocus));
        binding.layoutGoodsBasicInfoPrice.edVipPrice3.setOnFocusChangeListener((v, hasFocus) -> onVipPrice3FocusChanged(v, hasFocus));
        binding.layoutGoodsBasicInfoPrice.edPfPrice.setOnFocusChangeListener((v, hasFocus) -> onPfPriceFocusChanged(v, hasFocus));
        binding.layoutGoodsBasicInfoPrice.edPsPrice.setOnFocusChangeListener((v, hasFocus) -> onPsPriceFocusChanged(v, hasFocus));
        binding.layoutGoodsBasicInfoPart3.edShelfLife.setOnFocusChangeListener((v, hasFocus) -> onShelfLifeFocusChanged(v, hasFocus));

        binding.top.tvRightTx.setOnClickListener(v -> onSaveIconClick(v));
        binding.btnSave.setOnClickListener(v -> onSaveButtonClick(v));
        binding.layoutGoodsBasicInfoMorePackge.ivV7.setOnClickListener(v -> onMorePackageClick(v));
        binding.layoutGoodsBasicInfoMoreBarcode.ivV5.setOnClickListener(v -> onMoreBarcodeClick(v));
        binding.layoutGoodsBasicInfoPart1.iv1.setOnClickListener(v -> onScanClick(v));
        binding.btnApprove.setOnClickListener(v -> onApproveClick(v));
        binding.layoutGoodsBasicInfoPart2.tvItemBrand.setOnClickListener(v -> onBrandClick(v));

        binding.layoutGoodsBasicInfoPart2.tvSupId.setOnClickListener(v -> onSupClick(v));
        binding.layoutGoodsBasicInfoPart2.tvGoodsProperty.setOnClickListener(v -> onPropertyClick(v));
        binding.layoutGoodsBasicInfoPart2.tvStatus.setOnClickListener(v -> onStatusClick(v));
        // Status can only be picked when the presenter allows status changes; this is decided once
        // here.
        binding.layoutGoodsBasicInfoPart2.tvStatus.setEnabled(mPresenter.canModifyStatus());
        binding.layoutGoodsBasicInfoPart2.tvItemClsNo.setOnClickListener(v -> onClassClick(v));

        // Hardware-scanner input into the barcode field: only a scan finished with enter is
        // verified. onKeyBoard is left empty, so plain typing is not acted on here.
        scanKeyHelper = ScanKeyHelper
                .newBuilder()
                .editText(binding.layoutGoodsBasicInfoPart1.etItemSubNo)
                .icClear(false)
                .OnScanSuccessListener(new ScanKeyHelper.OnScanSuccessListener() {
                    @Override
                    public void onKeyBoard(String s) {

                    }

                    @Override
                    public void onScanSuccess(String code, boolean enter) {
                        if (enter) {
                            verifyCode(CommonUtils.trimNullToEmpty(code));
                        }
                    }
                })
                .build();

        // The stay-here choice is stored under "GoodEditorStayHere" and restored on every open;
        // saveBack reads it to decide between continuous adding and a normal save.
        binding.cbStayHere.setChecked(SpHelper.getInstance("").preferences.getBoolean("GoodEditorStayHere", false));
        binding.cbStayHere.setOnCheckedChangeListener((buttonView, isChecked) -> SpHelper.getInstance("").put("GoodEditorStayHere", isChecked));

        binding.layoutGoodsBasicInfoPart1.tvDptName.setOnClickListener(v -> onDptClick(v));

        binding.layoutGoodsBasicInfoPart2.sbIntegralFlag.setOnCheckedChangeListener((buttonView, isChecked) -> onIntegralFlagChanged(buttonView, isChecked));

        setInPriceCanModify();
    }

    /**
     * For ErpVersionType.isZhiHaiJingOrYunJing() the in-price can be typed only while creating;
     * saveBack calls this again, so the field locks once the first save succeeds.
     */
    private void setInPriceCanModify() {
        if (ErpVersionType.isZhiHaiJingOrYunJing()) {
            binding.layoutGoodsBasicInfoPrice.edInPrice.setFocusable(newItem);
            binding.layoutGoodsBasicInfoPrice.edInPrice.setEnabled(newItem);
        }
    }

    /**
     * Leaving the barcode field of an ordinary item triggers a server check of the typed code.
     * Fresh items, whose codes may be generated, are not checked here.
     */
    private void onSubNoFocusChanged(View v, boolean hasFocus) {
        if ("0".equals(itemInfo.getFreshFlag()) && !hasFocus && binding.layoutGoodsBasicInfoPart2.ordinary.isChecked()) {
            verifyCode(CommonUtils.trimNullToEmpty(binding.layoutGoodsBasicInfoPart1.etItemSubNo.getText().toString()));
        }
    }

    /**
     * The current department number preselects the picker, and onDptResult receives the chosen
     * department.
     */
    private void onDptClick(View v) {
        SelectDepartmentActivity.startActivityForResult(this, itemInfo.getItemDptNo(), this::onDptResult);
    }

    /**
     * The chosen department is kept in dptBean, which getSaveItemInfo sends; a missing extra
     * leaves the earlier choice untouched.
     */
    private void onDptResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            GetDptListResponse dpt = (GetDptListResponse) data.getParcelableExtra("newData");
            if (dpt != null) {
                dptBean = dpt;
                binding.layoutGoodsBasicInfoPart1.tvDptName.setText(dptBean.getItemDptName());
            }
        }
    }

    /**
     * Ignored for ErpVersionType.isYuYun(). Otherwise the score row shows only while points are
     * on, and turning points off also clears the score so getSaveItemInfo sends null.
     */
    private void onIntegralFlagChanged(CompoundButton buttonView, boolean isChecked) {
        if (ErpVersionType.isYuYun()) {
            return;
        }

        if (!isChecked) {
            binding.layoutGoodsBasicInfoPart2.edIntegralScore.setText("");
        }
        binding.layoutGoodsBasicInfoPart2.edIntegralScore.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        binding.layoutGoodsBasicInfoPart2.tvIntegralScore.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        binding.layoutGoodsBasicInfoPart2.vV13.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    // 商品名称焦点变化监听
    private void onItemNameFocusChanged(View v, boolean hasFocus) {
        // Duplicate-name checking runs on blur only for the listed versions and only for a
        // non-blank name.
        String itemName = CommonUtils.trimNullToEmpty(binding.layoutGoodsBasicInfoPart1.etItemName.getText().toString());
        if (!hasFocus && CommonUtils.isNotBlank(itemName) && (ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isXiaoWaOrSaas())) {
            verifyItemName(itemName);
        }
    }

    /**
     * For isYunFan, the main barcode is locked once the screen is editing (addType not "1");
     * creating keeps it editable.
     */
    private void modifyItemSubNo() {
        if (ErpVersionType.isYunFan() && !Objects.equals(addType, "1")) {   // 非新建时不允许修改一品一码
            binding.layoutGoodsBasicInfoPart1.etItemSubNo.setFocusable(false);
            binding.layoutGoodsBasicInfoPart1.etItemSubNo.setTextColor(Color.parseColor("#cccccc"));
        }
    }

    /**
     * The property picker's answer goes to onPropertyResult through ActivityResultUtil with
     * request 13.
     */
    private void modifyProperty() {
        Intent intent = new Intent(GoodsEditorActivity.this, PropertyActivity.class);
        new ActivityResultUtil(this).startForResult(13, intent, this::onPropertyResult);
    }

    /**
     * Pressing done on the delivery price saves, but only with save grant; returning true consumes
     * the key, and false lets the IME handle it normally.
     */
    private boolean onPriceEditorAction(TextView v, int actionId, KeyEvent event) {
        if (!OperatorGrantHelper.checkSaveGrant(OrderKind.SHANGPINGDANGAN)) {
            return false;
        }

        if (actionId == EditorInfo.IME_ACTION_DONE) {    // 键盘完成键保存
            save();
            return true;
        }
        return false;
    }

    // 切换成计件商品时修改
    private void onFreshFlagSelectedOne(View v) {
        onFreshRadioEvent();
        if (newItem && ErpVersionType.isYuShang()) {
            itemInfo.setPsSpec(1.0);
            binding.layoutGoodsBasicInfoPart3.edFactory.setText(CommonUtils.toStrippedPlainString(itemInfo.getPsSpec()));
        }
    }

    // 切换成称重商品时修改
    private void onFreshFlagSelectedTwo(View v) {
        onFreshRadioEvent();
        // A weighed item defaults its delivery factor to 0.001, shown as "0.001" after
        // toStrippedPlainString.
        if (newItem && ErpVersionType.isYuShang()) {
            itemInfo.setPsSpec(0.001);    //默认配送因子
            binding.layoutGoodsBasicInfoPart3.edFactory.setText(CommonUtils.toStrippedPlainString(itemInfo.getPsSpec()));
        }
    }

    /**
     * Bound to the ordinary radio. It restores a usable barcode field, re-enables scanning and,
     * for a new isYuShang item, resets the delivery factor to 1.
     */
    private void onSubNoReset(View v) {
        // 切换成普通商品时修改
        if ("0".equals(itemInfo.getFreshFlag()) && !TextUtils.isEmpty(mSavedItemSubNo)) {
            binding.layoutGoodsBasicInfoPart1.etItemSubNo.setText(mSavedItemSubNo);
        } else {
            //重置一品一码
            binding.layoutGoodsBasicInfoPart1.etItemSubNo.setText("");
        }

        binding.layoutGoodsBasicInfoPart1.etItemSubNo.setTextColor(Color.parseColor("#333333"));
        binding.layoutGoodsBasicInfoPart1.etItemSubNo.setFocusable(true);
        binding.layoutGoodsBasicInfoPart1.etItemSubNo.setFocusableInTouchMode(true);
        binding.layoutGoodsBasicInfoPart1.etItemSubNo.requestFocus();
        inputItemSubNo.setValue(true);

        if (newItem && ErpVersionType.isYuShang()) {
            itemInfo.setPsSpec(1.0);    //默认配送因子
            binding.layoutGoodsBasicInfoPart3.edFactory.setText(CommonUtils.toStrippedPlainString(itemInfo.getPsSpec()));
        }
    }

    // 零售价焦点变化监听
    private void onPriceFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            String salePrice = AdapterHelpers.getTrimmedText(binding.layoutGoodsBasicInfoPrice.edSalePrice);
            String inPrice = AdapterHelpers.getTrimmedText(binding.layoutGoodsBasicInfoPrice.edInPrice);
            if (CommonUtils.isNotBlank(salePrice) && CommonUtils.isNotBlank(inPrice)) {
                if (CommonUtils.parseDoubleSafe(inPrice) > 0 && CommonUtils.parseDoubleSafe(salePrice) < CommonUtils.parseDoubleSafe(inPrice)) {
                    showToastWithVibrator("零售价小于进货价！");
                }
                updateGrossProfit(salePrice, inPrice);
            }
        }
    }

    // 进货价焦点变化监听
    private void onInPriceFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            String salePrice = AdapterHelpers.getTrimmedText(binding.layoutGoodsBasicInfoPrice.edSalePrice);
            String wholesalePrice = AdapterHelpers.getTrimmedText(binding.layoutGoodsBasicInfoPrice.edPfPrice);
            String inPrice = AdapterHelpers.getTrimmedText(binding.layoutGoodsBasicInfoPrice.edInPrice);
            updateGrossProfit(salePrice, inPrice);
            updateGrossWholesale(wholesalePrice, inPrice);
        }
    }

    // 会员价1焦点变化监听
    private void onVipPrice1FocusChanged(View v, boolean hasFocus) {
        // The member-price checks below share one rule: warn only when both values are present,
        // the in-price is above 0 and the member price is lower.
        if (!hasFocus) {
            String vipPrice = AdapterHelpers.getTrimmedText(binding.layoutGoodsBasicInfoPrice.edVipPrice);
            String inPrice = AdapterHelpers.getTrimmedText(binding.layoutGoodsBasicInfoPrice.edInPrice);
            if (CommonUtils.isNotBlank(vipPrice) && CommonUtils.isNotBlank(inPrice) && CommonUtils.parseDoubleSafe(inPrice) > 0 &&
                    CommonUtils.parseDoubleSafe(vipPrice) < CommonUtils.parseDoubleSafe(inPrice)) {
                showToastWithVibrator("会员价1小于进货价！");
            }
        }
    }

    // 会员价2焦点变化监听
    private void onVipPrice2FocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            String vipPrice = AdapterHelpers.getTrimmedText(binding.layoutGoodsBasicInfoPrice.edVipPrice2);
            String inPrice = AdapterHelpers.getTrimmedText(binding.layoutGoodsBasicInfoPrice.edInPrice);
            if (CommonUtils.isNotBlank(vipPrice) && CommonUtils.isNotBlank(inPrice) && CommonUtils.parseDoubleSafe(inPrice) > 0 &&
                    CommonUtils.parseDoubleSafe(vipPrice) < CommonUtils.parseDoubleSafe(inPrice)) {
                showToastWithVibrator("会员价2小于进货价！");
            }
        }
    }

    // 会员价3焦点变化监听
    private void onVipPrice3FocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            String vipPrice = AdapterHelpers.getTrimmedText(binding.layoutGoodsBasicInfoPrice.edVipPrice3);
            String inPrice = AdapterHelpers.getTrimmedText(binding.layoutGoodsBasicInfoPrice.edInPrice);
            if (CommonUtils.isNotBlank(vipPrice) && CommonUtils.isNotBlank(inPrice) && CommonUtils.parseDoubleSafe(inPrice) > 0 &&
                    CommonUtils.parseDoubleSafe(vipPrice) < CommonUtils.parseDoubleSafe(inPrice)) {
                showToastWithVibrator("会员价3小于进货价！");
            }
        }
    }

    // 批发价焦点变化监听
    private void onPfPriceFocusChanged(View v, boolean hasFocus) {
        // Wholesale follows the retail rule and also refreshes the wholesale margin.
        if (!hasFocus) {
            String wholesalePrice = AdapterHelpers.getTrimmedText(binding.layoutGoodsBasicInfoPrice.edPfPrice);
            String inPrice = AdapterHelpers.getTrimmedText(binding.layoutGoodsBasicInfoPrice.edInPrice);
            if (CommonUtils.isNotBlank(wholesalePrice) && CommonUtils.isNotBlank(inPrice)) {
                if (CommonUtils.parseDoubleSafe(inPrice) > 0 && CommonUtils.parseDoubleSafe(wholesalePrice) < CommonUtils.parseDoubleSafe(inPrice)) {
                    showToastWithVibrator("批发价小于进货价！");
                }
                updateGrossWholesale(wholesalePrice, inPrice);
            }
        }
    }

    // 配送价焦点变化监听
    private void onPsPriceFocusChanged(View v, boolean hasFocus) {
        // The delivery-price warning needs operator grant 6, the same grant that hides edPsPrice
        // in loadData.
        if (!hasFocus && GrantUtils.getInstance().checkOperGrant(6)) {
            String deliverPrice = AdapterHelpers.getTrimmedText(binding.layoutGoodsBasicInfoPrice.edPsPrice);
            String inPrice = AdapterHelpers.getTrimmedText(binding.layoutGoodsBasicInfoPrice.edInPrice);
            if (CommonUtils.isNotBlank(deliverPrice) && CommonUtils.isNotBlank(inPrice)
                    && CommonUtils.parseDoubleSafe(inPrice) > 0 && CommonUtils.parseDoubleSafe(deliverPrice) < CommonUtils.parseDoubleSafe(inPrice)) {
                showToastWithVibrator("配送价小于进货价！");
            }
        }
    }

    // 保质天数焦点变化监听
    private void onShelfLifeFocusChanged(View v, boolean hasFocus) {
        // A shelf life over 5 days fills the warning days from updateWarningDay; 5 days or less
        // returns "" and leaves whatever is already typed.
        if (!hasFocus) {
            double shelfLife = ToStringBuilderHelper.textAsDouble(binding.layoutGoodsBasicInfoPart3.edShelfLife);
            String warnDay = updateWarningDay(shelfLife);
            if (CommonUtils.isNotBlank(warnDay)) {
                binding.layoutGoodsBasicInfoPart3.edWarning.setText(warnDay);
            }
        }
    }

    /**
     * Both save controls go through saveEnd, which debounces and resets saveBtnClick.
     */
    private void onSaveIconClick(View v) {
        saveEnd();
    }

    private void onSaveButtonClick(View v) {
        saveEnd();
    }

    /**
     * Adding packages needs save grant and is refused for package items. A new item must be saved
     * first, and saveBtnClick = 1 makes saveBack open the package screen after that save.
     */
    private void onMorePackageClick(View v) {
        if (!OperatorGrantHelper.checkSaveGrant(OrderKind.SHANGPINGDANGAN)) {
            return;
        }

        if (isPackageItem()) {
            showToastWithVibrator("套餐商品不能添加多包装！");
            return;
        }

        saveBtnClick = 1;
        if (newItem) {
            showSaveHintDialog();
        } else {
            MorePackagPriceActivity.startActivityForResult(this, itemInfo, itemSubNoList, null, mPresenter.inPriceVisible());
        }
    }

    /**
     * True only for ErpVersionType.isYunFan() with property id 7; other versions never have
     * package items.
     */
    private boolean isPackageItem() {
        return property != null && property.getId() == 7 && ErpVersionType.isYunFan();
    }

    // 更多一品多码图标点击
    private void onMoreBarcodeClick(View v) {
        if (!OperatorGrantHelper.checkSaveGrant(OrderKind.SHANGPINGDANGAN)) {
            return;
        }

        if (isPackageItem()) {
            showToastWithVibrator("套餐商品不能添加多条码！");
            return;
        }

        // saveBtnClick = 2 makes saveBack open the barcode editor with request 13 once the save
        // succeeds.
        saveBtnClick = 2;
        if (newItem) {
            showSaveHintDialog();
            return;
        }

        Intent intent = new Intent(GoodsEditorActivity.this, ItemSubNoEditorActivity.class);
        intent.putExtra("itemid", itemInfo.getItemId());
        startActivityForResult(intent, 13);
    }

    private void onScanClick(View v) {
        // Camera scanning is offered only while the barcode may be typed; its result goes through
        // the same verifyCode path as typing.
        if (Boolean.TRUE.equals(inputItemSubNo.getValue())) {
            ScanUtils.getInstance()
                    .initScan(GoodsEditorActivity.this, result -> verifyCode(CommonUtils.trimNullToEmpty(result)));
        }
    }

    /**
     * Needs audit grant and a non-blank auth id. The request sends the shop code and item id with
     * an empty last argument, and approveBack closes the screen on success.
     */
    private void onApproveClick(View v) {
        if (!OperatorGrantHelper.checkAuditGrant(OrderKind.SHANGPINGDANGAN)) {
            return;
        }

        if (CommonUtils.isNullOrBlank(AuthInfo.getAuthId())) return;

        ApproveItemInfoReq req = new ApproveItemInfoReq(AuthInfo.getAuthId(), AppHelper.getShopCode(), itemInfo.getItemId(), "");
        mPresenter.approveItemInfo(req);
    }

    // 商品品牌点击监听
    private void onBrandClick(View v) {
        startItemBrandActivityForResult();
    }

    // 供应商点击监听
    private void onSupClick(View v) {
        modifySup();
    }

    // 更多供应商点击监听
    private void onMoreSupplierClick(View v) {
        // Extra suppliers can only be edited for saved items; the editor's result goes to
        // onSupplierResult.
        if (newItem) {
            showSaveHintDialog();
            return;
        }

        Intent intent = new Intent(this, GoodsEditMoreSupplierActivity.class);
        intent.putExtra("itemInfo", itemInfo);
        new ActivityResultUtil(this).startForResult(12, intent, this::onSupplierResult);
    }

    private void onSupplierResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. Clearing the LiveData empties the list and makes the next
        // expand reload, and an already expanded list reloads at once.
        if (-1 == resultCode && itemInfo != null && !TextUtils.isEmpty(itemInfo.getItemId())) {
            mPresenter.moreSupplierData.setValue(null);
            if (binding.layoutGoodsBasicInfoMoreSupplier.rvMoreSupplier.getVisibility() == View.VISIBLE) {
                mPresenter.loadMoreSupplierData(itemInfo.getItemId());
            }
        }
    }

    // 更多供应商展开合并点击监听
    private void onMoreSupplierToggle(View v) {
        // Toggles the supplier list. Data loads only the first time, while the LiveData is still
        // null, so collapsing and expanding again reuses it.
        if (newItem) {
            showSaveHintDialog();
            return;
        }

        if (itemInfo == null || TextUtils.isEmpty(itemInfo.getItemId())) return;

        boolean expanded = binding.layoutGoodsBasicInfoMoreSupplier.rvMoreSupplier.getVisibility() == View.VISIBLE;
        binding.layoutGoodsBasicInfoMoreSupplier.rvMoreSupplier.setVisibility(expanded ? View.GONE : View.VISIBLE);
        binding.layoutGoodsBasicInfoMoreSupplier.ivArrow.setImageResource(expanded ? arrows[1] : arrows[0]);

        if (mPresenter.moreSupplierData.getValue() == null) {
            mPresenter.loadMoreSupplierData(itemInfo.getItemId());
        }
    }

    private void onMoreSupplierItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GetMoreSupplierResponseDATA1 item = moreSupplierAdp.getItem(position);
        // Only the tv_delete child reacts. After confirmation a saved item asks the presenter to
        // delete that supplier link, keyed by item id, main barcode, supplier id and price.
        if (item == null || view.getId() != R.id.tv_delete) return;
        PromptDialog promptDialog = new PromptDialog(GoodsEditorActivity.this, "确定删除？");
        promptDialog.setCallBack(new PromptDialog.OkCallBack() {
            @Override
            public void btnOk() {
                if (newItem) {
                    showSaveHintDialog();
                } else {
                    mPresenter.deleteMoreSupplier(itemInfo.getItemId(), itemInfo.getItemSubNo(), item.getSupId(), item.getInPrice());
                }
            }
        });
        promptDialog.show();
    }

    /**
     * 重置商品状态
     */
    private void refreshStatus() {
        setStatus(Collections.singletonList(statusBean));
    }

    // 商品属性点击监听
    private void onPropertyClick(View v) {
        modifyProperty();
    }

    // 商品状态点击监听
    private void onStatusClick(View v) {
        startItemStatusActivityForResult();
    }

    private void onClassClick(View view) {
        startItemClassActivityForResult();
    }

    private void onPropertyResult(int requestCode, int resultCode, Intent data) {
        // A picked property is checked against two rules before it is applied: an existing
        // non-package item cannot become a package item (id 7), and a plain item (id 0) that
        // already has extra packages cannot change to another property.
        if (-1 == resultCode && data != null) {
            Property selectedProperty = data.getParcelableExtra("result");
            if (selectedProperty != null) {
                if (!newItem && !isPackageItem() && selectedProperty.getId() == 7) {
                    showToast("当前商品不支持修改成套餐商品");
                    return;
                }
                if (property.getId() == 0 && property.getId() != selectedProperty.getId() && !morePackagAdp.getData().isEmpty()) {
                    showToast(selectedProperty.getProperty() + "不支持多包装管理，请删除多包装管理后重试");
                } else {
                    property = selectedProperty;
                    binding.layoutGoodsBasicInfoPart2.tvGoodsProperty.setText(property.getProperty());
                    // The extra-package section stays visible only for property id 0, and
                    // dealPackageItem reapplies the package-item locks.
                    binding.layoutGoodsBasicInfoMorePackge.clV5.setVisibility(property.getId() == 0 ? View.VISIBLE : View.GONE);
                    dealPackageItem();
                }
            }
        }
    }

    // 下载商品信息更新本地数据库
    private void updateRemoteData() {
        // Refreshes the local database. Items and units are always downloaded, and barcode tables
        // only after an extra barcode was added; DownloadItemUnit is built with true.
        DownloadManager downloadManager = new DownloadManager();
        downloadManager.add(new DownloadItem());
        if (updateBarcode) {
            downloadManager.add(new DownloadItemBarcode());
            downloadManager.add(new DownloadItemUnitSubBarcode());
        }
        downloadManager.add(new DownloadItemUnit(true));
        downloadManager.start();
    }

    @SuppressWarnings("all")
    private void getItemInfo2(String itemcode) {
        ItemInfoReq data = new ItemInfoReq(itemcode, AppHelper.getShopCode());
        Observable<GetItemInfoResp> observable = mPresenter.getItemInfo2(data);
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable).subscribe(new ProgressSubscriber<>(getActivity(), this::onItemInfoLoaded));
    }

    /**
     * The found item is opened in a new instance of this screen through the same "DetailBean"
     * extra, and the current one finishes. An empty answer leaves the screen as it is.
     */
    private void onItemInfoLoaded(GetItemInfoResp response) {
        if (response != null && response.getItemInfo() != null) {
            Intent intent = new Intent(this, GoodsEditorActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("DetailBean", response.getItemInfo());
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    }

    /**
     * isYunFan reads the picture URL straight from the item. Other versions look the item up in
     * the local database by id and return "" when the id is blank or no row exists.
     */
    private String getImageUrl(ItemInfo itemInfo) {
        String itemPicUrl = "";
        if (itemInfo != null) {
            if (ErpVersionType.isYunFan()) {
                itemPicUrl = itemInfo.getItemPicUrl();
            } else if (CommonUtils.isNotBlank(itemInfo.getItemId())) {
                Item item = ItemHelper.getItem(itemInfo.getItemId());
                if (item != null) {
                    itemPicUrl = item.getItemPicUrl();
                }
            }
        }
        return itemPicUrl;
    }

    private void onSubNoEnabledChanged(Boolean isEnable) {
        // In landscape the scan icon keeps its colour; otherwise it uses the main colour when the
        // barcode may be typed and grey when it may not.
        if (isEnable != null && !isLandscape()) { // 根据能否输入条码设置扫码图标颜色
            int tint = isEnable ? ResourceUtilsKt.getKMColor(R.color.mainColor) : Color.parseColor("#CCCCCC");
            binding.layoutGoodsBasicInfoPart1.iv1.setColorFilter(tint);              // 图标颜色
        }
    }

    /**
     * Maps the radios to the stored flag: ordinary "0", weight "1", piece "2". With no radio
     * checked it also returns "0".
     */
    private String getFreshFlag() {
        if (binding.layoutGoodsBasicInfoPart2.ordinary.isChecked()) {
            return "0";
        } else if (binding.layoutGoodsBasicInfoPart2.weight.isChecked()) {
            return "1";
        } else if (binding.layoutGoodsBasicInfoPart2.piece.isChecked()) {
            return "2";
        } else {
            return "0";
        }
    }

    /**
     * Fresh barcodes can be typed only when the setting to generate weighed-item barcodes
     * automatically is off.
     */
    private boolean getFreshItemCanEdit() {
        return !SysSettingHelper.isWeightAutoGenerateBarcode();
    }

    private void checkItemIdAuto() {
        // With generated ids, the id field is locked and shows the auto-generate text, which
        // getSaveItemInfo and verifyCode later recognise and send as "". Otherwise it is cleared
        // and limited by filterItemId.
        if (mPresenter.itemIdAutoCreate()) {
            binding.layoutGoodsBasicInfoPart1.tvV101.setVisibility(isLandscape()?View.INVISIBLE:View.GONE);
            binding.layoutGoodsBasicInfoPart1.etItemId.setFocusable(false);
            binding.layoutGoodsBasicInfoPart1.etItemId.setFocusableInTouchMode(false);
            binding.layoutGoodsBasicInfoPart1.etItemId.setTextColor(Color.parseColor("#cccccc"));
            binding.layoutGoodsBasicInfoPart1.etItemId.setText(getString(R.string.auto_gen_item_id));
            inputItemId = false;
        } else {
            binding.layoutGoodsBasicInfoPart1.tvV101.setVisibility(View.VISIBLE);
            binding.layoutGoodsBasicInfoPart1.etItemId.setFocusable(true);
            binding.layoutGoodsBasicInfoPart1.etItemId.setFocusableInTouchMode(true);
            binding.layoutGoodsBasicInfoPart1.etItemId.setTextColor(Color.parseColor("#333333"));
            binding.layoutGoodsBasicInfoPart1.etItemId.setText("");
            binding.layoutGoodsBasicInfoPart1.etItemId.setFilters(new InputFilter[]{this::filterItemId});
            inputItemId = true;
        }
    }

    /**
     * Public and static so other screens can ask the same question; true for any of the listed
     * version checks.
     */
    public static boolean isSupportImage() {
        boolean isSupport = ErpVersionType.isWaXiaoV10() || ErpVersionType.isHongBei() || ErpVersionType.isFuShi()
                || ErpVersionType.isZhiHaiJing() || ErpVersionType.isMuYing() || ErpVersionType.isZhiHaiJingOrYunJing()
                || ErpVersionType.isYunFan();
        return isSupport;
    }

    private CharSequence filterItemId(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The whole inserted text must match, so pasting "AB-1" is rejected entirely. Deleting
        // passes an empty source that fails the pattern and returns "", which equals the deletion,
        // so deleting still works. isYunFan allows digits only, limited to 20 characters by
        // limitLength.
        boolean valid;
        valid = Pattern.matches(ErpVersionType.isYunFan() ? "^[0-9]+$" : "^[A-Za-z0-9]+$", source.toString());
        if (valid) {
            return ErpVersionType.isYunFan() ? limitLength(source, start, end, dest, dstart, dend) : source;
        } else {
            return "";
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key goes to the scan helper first, then to normal handling, so scanner input also
        // reaches the focused field.
        scanKeyHelper.onKeyEvent(event);
        return super.onKeyDown(keyCode, event);
    }

    private void onFreshRadioEvent() {
        // When fresh barcodes are generated, the barcode field is locked and its label hidden. The
        // branch reads the flag stored in itemInfo, not the radio just tapped.
        inputItemSubNo.setValue(getFreshItemCanEdit());
        if (!Boolean.TRUE.equals(inputItemSubNo.getValue())) {
            binding.layoutGoodsBasicInfoPart1.tvV102.setVisibility(View.GONE);
            binding.layoutGoodsBasicInfoPart1.etItemSubNo.setFocusable(false);
            binding.layoutGoodsBasicInfoPart1.etItemSubNo.setFocusableInTouchMode(false);
            // An item stored as ordinary loses its barcode and shows the placeholder text that
            // verifyCode skips; an existing fresh item instead shows its saved barcode greyed.
            if ("0".equals(itemInfo.getFreshFlag())) {
                itemInfo.setItemSubNo("");
                binding.layoutGoodsBasicInfoPart1.etItemSubNo.setText("生鲜码自动生成");
                binding.layoutGoodsBasicInfoPart1.etItemSubNo.setTextColor(Color.parseColor("#cccccc"));
            } else {
                if (!newItem && !TextUtils.isEmpty(mSavedItemSubNo)) {
                    binding.layoutGoodsBasicInfoPart1.etItemSubNo.setText(mSavedItemSubNo);
                    binding.layoutGoodsBasicInfoPart1.etItemSubNo.setTextColor(Color.parseColor("#cccccc"));
                }
            }
        }
    }

    @Override
    public void setStatus(List<StatusBean> statusList) {
        // An empty or null list is ignored. Only the first non-empty list is cached for reuse
        // after continuous adding, and entry 0 always becomes the current status in both the view
        // and itemInfo.
        if (statusList == null || statusList.isEmpty()) return;

        if (statusBeanList.isEmpty()) {
            statusBeanList.addAll(statusList);
        }

        statusBean = statusList.get(0);
        binding.layoutGoodsBasicInfoPart2.tvStatus.setText(statusBean.getStatusName());
        itemInfo.setStatusName(statusList.get(0).getStatusName());
        itemInfo.setStatus(statusList.get(0).getStatus());
    }

    // 限制输入后的总长度不超过20个字符
    private CharSequence limitLength(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // keep is the room left after the replaced range is removed. For example a dest of 18
        // chars with nothing selected gives keep = 2, so pasting "12345" becomes "12".
        int keep = 20 - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            return "";
        }

        // Returning null tells InputFilter to accept the source unchanged, because it fits.
        if (keep >= end - start) {
            return null;
        }

        keep += start;
        // Never cut between a surrogate pair: if the last kept char is a high surrogate it is
        // dropped too, and nothing is kept if that leaves no chars.
        if (Character.isHighSurrogate(source.charAt(keep - 1))) {
            keep--;
            if (keep == start) {
                return "";
            }
        }

        return source.subSequence(start, keep);
    }

    // 检查商品条码
    private void verifyCode(String code) {
        // Blank codes and the fresh-barcode placeholder text are not sent.
        if (!CommonUtils.isNotBlank(code) || "生鲜码自动生成".equals(code)) return;

        VerifyCodeReq req = new VerifyCodeReq();
        // While the id field shows the auto-generate text, the request carries an empty item
        // number instead of that text.
        String itemNo = getString(R.string.auto_gen_item_id).equals(binding.layoutGoodsBasicInfoPart1.etItemId.getText().toString()) ? "" : AdapterHelpers.getTrimmedText(binding.layoutGoodsBasicInfoPart1.etItemId);
        req.setItemNo(itemNo);
        req.setItemSubno(CommonUtils.trimNullToEmpty(code));
        req.setAddType(addType);

        Observable<List<CheckItemSubnoResp>> observable = mPresenter.verifyCode(req);
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable).subscribe(new ProgressSubscriber<>(getActivity(), (List<CheckItemSubnoResp> list) -> onVerifyCodeResult(code, list)));
    }

    @SuppressWarnings("all")
    private void onVerifyCodeResult(String code, List<CheckItemSubnoResp> list) {
        // No matches means the code is free, so the presenter looks the code up and the
        // onSearchItem callbacks fill the form; matches open a dialog listing the items that
        // already use it.
        if (list == null || list.isEmpty()) {
            mPresenter.searchItem(code);
        } else {
            final MoreItemSubNoShowDialog dialog = new MoreItemSubNoShowDialog(GoodsEditorActivity.this, list);
            dialog.show();
            dialog.setCallBack(new MoreItemSubNoShowDialog.CallBack() {
                @Override
                public void gotolook(String itemcode) {
                    getItemInfo2(itemcode);
                }

                @Override
                public void ok() {
                    // The first match's flag decides: "0" forbids the duplicate and clears the
                    // field, while any other value accepts it and continues with the lookup.
                    String itemSubnoAllowRepeat = list.get(0).getItemSubnoAllowRepeat();
                    if ("0".equals(itemSubnoAllowRepeat)) {
                        binding.layoutGoodsBasicInfoPart1.etItemSubNo.setText("");
                        binding.layoutGoodsBasicInfoPart1.etItemSubNo.requestFocus();
                    } else {
                        mPresenter.searchItem(code);
                    }
                }

                @Override
                public void cancel() {
                    binding.layoutGoodsBasicInfoPart1.etItemSubNo.setText("");
                    binding.layoutGoodsBasicInfoPart1.etItemSubNo.requestFocus();
                }

                @Override
                public void look(String itemcode) {
                    getItemInfo2(itemcode);
                }

            });
        }
    }

    // 检查商品名称
    private void verifyItemName(String itemName) {
        // Sends the trimmed name with addType and the current id, so the check can tell the item
        // apart from others with the same name.
        VerifyCodeReq req = new VerifyCodeReq();
        req.setItemName(CommonUtils.trimNullToEmpty(itemName));
        req.setAddType(addType);
        req.setItemNo(itemInfo.getItemId());

        Observable<List<CheckItemSubnoResp>> observable = mPresenter.verifyItemName(req);
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable).subscribe(new ProgressSubscriber<>(getActivity(), this::onVerifyItemNameResult));
    }

    @SuppressWarnings("all")
    private void onVerifyItemNameResult(List<CheckItemSubnoResp> data) {
        // The dialog is created with true for name checks. Confirming clears the name only when
        // the first match's flag is "0", and cancelling always clears it.
        if (data != null && !data.isEmpty()) {
            final MoreItemSubNoShowDialog dialog = new MoreItemSubNoShowDialog(GoodsEditorActivity.this, data, true);
            dialog.show();
            dialog.setCallBack(new MoreItemSubNoShowDialog.CallBack() {
                @Override
                public void gotolook(String itemcode) {
                    getItemInfo2(itemcode);
                }

                @Override
                public void ok() {
                    String itemSubnoAllowRepeat = data.get(0).getItemSubnoAllowRepeat();
                    if ("0".equals(itemSubnoAllowRepeat)) {
                        binding.layoutGoodsBasicInfoPart1.etItemName.setText("");
                        binding.layoutGoodsBasicInfoPart1.etItemName.requestFocus();
                    }
                }

                @Override
                public void cancel() {
                    binding.layoutGoodsBasicInfoPart1.etItemName.setText("");
                    binding.layoutGoodsBasicInfoPart1.etItemName.requestFocus();
                }

                @Override
                public void look(String itemcode) {
                    getItemInfo2(itemcode);
                }

            });
        }
    }

    @Override
    public void saveBack(SaveInfoRespBean respBean) {
        // Continuous adding resets the whole form to a blank new item, reusing cached statuses and
        // clearing all three lists, the margins and the picture.
        if (binding.cbStayHere.isChecked()) {   // 连续添加
            newItem = true;
            itemInfo = new ItemInfo();
            addType = "1";
            checkItemIdAuto();
            binding.layoutGoodsBasicInfoPart1.setItemInfo(itemInfo);
            binding.layoutGoodsBasicInfoPrice.setItemInfo(itemInfo);
            binding.layoutGoodsBasicInfoPart1.etItemName.setText("");
            binding.layoutGoodsBasicInfoPrice.setFocusable(true);
            binding.layoutGoodsBasicInfoPart2.ordinary.setChecked(true);
            // performClick runs onSubNoReset as a real tap would, making the barcode field
            // editable again.
            binding.layoutGoodsBasicInfoPart2.ordinary.performClick();  // 默认非生鲜
            itemInfo.setFreshFlag("0");

            if (statusBeanList.isEmpty()) {
                mPresenter.getStatus();
            } else {
                setStatus(statusBeanList);
            }

            itemSubNoAdp.getData().clear();
            itemSubNoAdp.notifyDataSetChanged();
            morePackagAdp.getData().clear();
            morePackagAdp.notifyDataSetChanged();

            if (moreSupplierAdp != null) {
                moreSupplierAdp.getData().clear();
                moreSupplierAdp.notifyDataSetChanged();
            }

            binding.layoutGoodsBasicInfoPrice.tvWholesaleGrossMargin.setText("");
            binding.layoutGoodsBasicInfoPrice.tvGrossProfitMargin.setText("");
            binding.imgGoods.setImageResource(R.mipmap.takepic);

            if (ErpVersionType.isYunFan()) {
                binding.btnApprove.setVisibility(View.GONE);
            }

            // Posted so the scroll and barcode focus happen after the reset views are laid out.
            new Handler(getMainLooper()).postDelayed(this::scrollUp, 100L);

        } else {    // 保存/保存并退出
            // A normal save turns the screen into an edit of the saved item, taking the id and any
            // barcode from the response, and for isYunFan the new version for the item and each
            // package unit.
            if (newItem && ErpVersionType.isYunFan()) { // 新增商品时默认没有审核保存成功隐藏审核
                binding.btnApprove.setVisibility(View.GONE);
            }

            newItem = false;
            addType = "0";

            itemInfo.setItemId(respBean.getItemId());
            if (ErpVersionType.isYunFan()) {
                itemInfo.setVersion(respBean.getVersion());

                for (ItemUnitBean bean : morePackagAdp.getData()) {
                    bean.setVersion(respBean.getVersion());
                }
            }


            binding.layoutGoodsBasicInfoPart1.etItemId.setText(respBean.getItemId());
            if (CommonUtils.isNotBlank(respBean.getItemSubNo())) {
                itemInfo.setItemSubNo(respBean.getItemSubNo());
                mSavedItemSubNo = itemInfo.getItemSubNo();
                binding.layoutGoodsBasicInfoPart1.etItemSubNo.setText(respBean.getItemSubNo());
            }

            if (ErpVersionType.isYunFan()) {
                // Passes false, so getItemInfoBack for isYunFan refreshes only the version
                // numbers.
                mPresenter.getItemInfo(new ItemInfoReq(itemInfo.getItemId(), AppHelper.getShopCode()), false);
            }
        }

        // Both branches then lock the barcode for isYunFan, refresh local tables, re-evaluate
        // in-price editing and mark the screen saved for finishActivity.
        modifyItemSubNo();
        updateRemoteData();
        setInPriceCanModify();
        isSaved = true;

        showToast(ResourceUtilsKt.getKMString(R.string.save_success));

        // saveBtnClick picks the follow-up: 0 closes only when the back prompt asked for it, 1
        // opens the package screen and 2 opens the barcode editor.
        if (saveBtnClick == 0) {
            if (isSaveExit) {
                finishActivity();
            }
        } else if (saveBtnClick == 1) {
            MorePackagPriceActivity.startActivityForResult(GoodsEditorActivity.this, itemInfo, itemSubNoList, null, mPresenter.inPriceVisible());
        } else if (saveBtnClick == 2) {
            Intent intent = new Intent(GoodsEditorActivity.this, ItemSubNoEditorActivity.class);
            intent.putExtra("itemid", itemInfo.getItemId());
            startActivityForResult(intent, 13);
        }
    }

    @Override
    public void approveBack() {
        showToast("审核成功");

        finishActivity();
    }

    @Override
    public void onSearchItemFail(String code) {
        binding.layoutGoodsBasicInfoPart1.etItemSubNo.setText(code);
        if (!code.isEmpty()) {
            binding.layoutGoodsBasicInfoPart1.etItemSubNo.setSelection(0, code.length());
        }
    }

    @Override
    public void onSearchItemSuccess(StringBuffer response) {
        String tagValue = getTagValue(response, "Barcode", binding.layoutGoodsBasicInfoPart1.etItemSubNo.getText().toString());
        binding.layoutGoodsBasicInfoPart1.etItemSubNo.setText(tagValue);
        if (binding.layoutGoodsBasicInfoPart1.etItemSubNo.getText().length() > 0) {
            binding.layoutGoodsBasicInfoPart1.etItemSubNo.setSelection(0, binding.layoutGoodsBasicInfoPart1.etItemSubNo.getText().length());
        }
        tagValue = getTagValue(response, "Name", "");
        binding.layoutGoodsBasicInfoPart1.etItemName.setText(tagValue);

        tagValue = getTagValue(response, "Unit", "");
        binding.layoutGoodsBasicInfoPart1.etUnitNo.setText(tagValue);

        tagValue = getTagValue(response, "Spec", "");
        binding.layoutGoodsBasicInfoPart1.edItemSize.setText(tagValue);

        tagValue = getTagValue(response, "ProductPlace", "");
        binding.layoutGoodsBasicInfoPart1.edProductArea.setText(tagValue);
    }

    // 取标签内容，标签缺失时返回默认值
    private String getTagValue(StringBuffer response, String tag, String fallback) {
        // start + tag.length() + 2 skips the opening tag. For "<Name>Milk</Name>", start 0 plus 6
        // gives 6 and end is 10, so "Milk" is returned; a missing or misplaced closing tag returns
        // the fallback.
        int start = response.indexOf("<" + tag + ">");
        int end = response.indexOf("</" + tag + ">");
        if (start < 0 || end < start + tag.length() + 2) {
            return fallback;
        }
        return response.substring(start + tag.length() + 2, end);
    }

    @Override
    public void getItemInfoBack(GetItemInfoResp data, boolean showLoading) {
        // A full refresh replaces itemInfo, rebinds every form part, rebuilds the barcode and
        // package lists and recomputes margins. The isYunFan update that follows a save touches
        // only version numbers.
        if (showLoading || !ErpVersionType.isYunFan()) {
            itemInfo = data.getItemInfo();

            if (ErpVersionType.isYunFan()) {
                initGoodsImg();
            }

            binding.setItemInfo(itemInfo);
            updateGrossProfit(itemInfo.getSalePrice(), itemInfo.getInPrice());
            updateGrossWholesale(itemInfo.getPfPrice(), itemInfo.getInPrice());

            resetFreshFlag();

            binding.layoutGoodsBasicInfoPart1.etItemId.setText(itemInfo.getItemId());

            itemSubNoList.clear();
            itemSubNoList.addAll(data.getItemSubnoList());
            itemSubNoAdp.setNewData(itemSubNoList);

            // Extra barcodes are stored joined with trailing commas, for example "A,B,"; an empty
            // list leaves itemSubNos unchanged.
            StringBuilder itemSubNos = new StringBuilder();
            if (!itemSubNoList.isEmpty()) {
                for (ItemSubnoBean itemSubnoBean : itemSubNoList) {
                    itemSubNos.append(itemSubnoBean.getItemSubno()).append(",");
                }
            }
            if (itemSubNos.length() > 0) {
                itemInfo.setItemSubNos(itemSubNos.toString());
            }
            morePackagAdp.setNewData(data.getItemUnitList());
        } else {
            // Only the version is taken from the server, and it is copied onto the item and onto
            // every package row so later saves match.
            long version = data.getItemInfo().getVersion();
            itemInfo.setVersion(version);
            itemInfo.setVersion(version);
            for (ItemUnitBean bean : morePackagAdp.getData()) {
                bean.setVersion(version);
            }
        }
    }

    @SuppressWarnings("all")
    private void resetFreshFlag() {

        if ("0".equals(itemInfo.getFreshFlag())) {
            binding.layoutGoodsBasicInfoPart2.ordinary.setChecked(true);
        } else if ("1".equals(itemInfo.getFreshFlag())) {

            binding.layoutGoodsBasicInfoPart2.weight.setChecked(true);
            boolean canEdit = getFreshItemCanEdit();
            inputItemSubNo.setValue(canEdit);
            binding.layoutGoodsBasicInfoPart1.etItemSubNo.setTextColor(Color.parseColor("#cccccc"));
            binding.layoutGoodsBasicInfoPart1.tvV102.setVisibility(View.GONE);
            binding.layoutGoodsBasicInfoPart1.etItemSubNo.setFocusable(canEdit);
            binding.layoutGoodsBasicInfoPart1.etItemSubNo.setFocusableInTouchMode(canEdit);

        } else if ("2".equals(itemInfo.getFreshFlag())) {

            binding.layoutGoodsBasicInfoPart2.piece.setChecked(true);
            boolean canEdit = getFreshItemCanEdit();
            inputItemSubNo.setValue(canEdit);
            binding.layoutGoodsBasicInfoPart1.etItemSubNo.setTextColor(Color.parseColor("#cccccc"));
            binding.layoutGoodsBasicInfoPart1.tvV102.setVisibility(View.GONE);
            binding.layoutGoodsBasicInfoPart1.etItemSubNo.setFocusable(canEdit);
            binding.layoutGoodsBasicInfoPart1.etItemSubNo.setFocusableInTouchMode(canEdit);

        }
        modifyItemSubNo();

    }

    @Override
    public void getItemUnit(List<ItemUnitBean> data) {
        // For isYunFan, the version of the first unit becomes the item's version; an empty or null
        // list keeps the old one.
        if (ErpVersionType.isYunFan() && data != null && !data.isEmpty()) {
            itemInfo.setVersion(data.get(0).getVersion());
        }
        morePackagAdp.setNewData(data);
    }

    @SuppressWarnings("all")
    @Override
    public void onDeleteSupplierSuccess(String supId) {
        // The first row whose supplier id matches is removed; with no match the list is left as it
        // is.
        int index = -1;
        for (int i = 0; i < moreSupplierAdp.getData().size(); i++) {
            if (supId.equals(moreSupplierAdp.getData().get(i).getSupId())) {
                index = i;
                break;
            }
        }

        if (-1 != index) moreSupplierAdp.remove(index);
    }

    private void saveAndUpdate() {
        // itemInfo is replaced with the form snapshot before the presenter saves it, so saveBack
        // and later back-press comparisons work on what was sent.
        itemInfo = getSaveItemInfo();
        mPresenter.saveInfo(itemInfo);
    }

    private void save() {
        // New items need the add grant for two groups of versions and the save grant otherwise;
        // edits always need the save grant.
        if (newItem) {
            boolean haveAddGrant = (ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isZhiHaiJingOrYunJing())
                    ? OperatorGrantHelper.checkAddGrant(OrderKind.SHANGPINGDANGAN)
                    : OperatorGrantHelper.checkSaveGrant(OrderKind.SHANGPINGDANGAN);
            if (!haveAddGrant) return;
        } else {
            if (!OperatorGrantHelper.checkSaveGrant(OrderKind.SHANGPINGDANGAN)) return;
        }

        // Required fields are checked in this order, and the first gap shows a toast and stops.
        // The id, name and unit fields also take focus so they can be fixed at once.
        if (inputItemId && TextUtils.isEmpty(binding.layoutGoodsBasicInfoPart1.etItemId.getText().toString().trim())) {
            showToast("请输入商品编码！");
            binding.layoutGoodsBasicInfoPart1.etItemId.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(binding.layoutGoodsBasicInfoPart1.etItemName.getText().toString().trim())) {
            showToast("请输入商品名称！");
            binding.layoutGoodsBasicInfoPart1.etItemName.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(binding.layoutGoodsBasicInfoPart1.etUnitNo.getText().toString().trim())) {
            showToast("请输入商品单位！");
            binding.layoutGoodsBasicInfoPart1.etUnitNo.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(binding.layoutGoodsBasicInfoPart2.tvItemClsNo.getText().toString().trim())) {
            showToast("请选择商品类别！");
            return;
        }

        if (TextUtils.isEmpty(binding.layoutGoodsBasicInfoPart2.tvItemBrand.getText().toString().trim())) {
            showToast("请选择商品品牌！");
            return;
        }

        if (TextUtils.isEmpty(binding.layoutGoodsBasicInfoPart2.tvSupId.getText().toString().trim())) {
            showToast("请选择商品供应商！");
            return;
        }

        if (TextUtils.isEmpty(editTextToString(binding.layoutGoodsBasicInfoPart3.edShelfLife))) {
            showToast("保质天数不能为空！");
            return;
        }

        if (TextUtils.isEmpty(editTextToString(binding.layoutGoodsBasicInfoPart3.edWarning))) {
            showToast("失效预警天数为空！");
            return;
        }

        if (TextUtils.isEmpty(editTextToString(binding.layoutGoodsBasicInfoPart3.edFactory))) {
            showToast("配送因子不能为空！");
            return;
        }

        // A delivery factor of 0, or text that parses to 0, is rejected except for
        // ErpVersionType.isZhiYing(); purchase and wholesale factors are checked only when they
        // are shown.
        if (!ErpVersionType.isZhiYing() && 0 == CommonUtils.parseDoubleSafe(binding.layoutGoodsBasicInfoPart3.edFactory.getText().toString().trim())) {
            showToast("配送因子不能为0！");
            return;
        }

        // 检查采购因子
        // 查看后台是否设置采购因子可见性（PS：设置采购因子可见性后，才对其是否输入做判断）
        if (mPresenter.purchaseSpecVisible() && 0 == CommonUtils.parseDoubleSafe(binding.layoutGoodsBasicInfoPart3.edPurchaseFactory.getText().toString().trim())) {
            showToast("采购因子不能为0！");
            return;
        }

        // 检查批发因子
        // 查看后台是否设置批发因子可见性（PS：设置批发因子可见性后，才对其是否输入做判断）

        if (mPresenter.pfFactoryVisible() && 0 == CommonUtils.parseDoubleSafe(binding.layoutGoodsBasicInfoPart3.edPfFactory.getText().toString().trim())) {
            showToast("批发因子不能为0！");
            return;
        }

        if (ErpVersionType.isYuShang()) {
            if (TextUtils.isEmpty(editTextToString(binding.layoutGoodsBasicInfoPart3.edUnitNum))) {
                showToast("整件系数不能为空！");
                return;
            }

            if (0 == CommonUtils.parseDoubleSafe(binding.layoutGoodsBasicInfoPart3.edUnitNum.getText().toString().trim())) {
                showToast("整件系数不能为0！");
                return;
            }
        }

        // Rejects the save when any extra barcode equals the main barcode held in itemInfo.
        if (itemSubNoList != null && !itemSubNoList.isEmpty()) {
            for (ItemSubnoBean bean : itemSubNoList) {
                if (itemInfo.getItemSubNo().equals(bean.getItemSubno())) {
                    showToast("一品多码不能与商品条码相同！");
                    return;
                }
            }
        }

        // 商品部门
        if (ErpVersionType.isYuShang() && TextUtils.isEmpty(binding.layoutGoodsBasicInfoPart1.tvDptName.getText().toString())) {
            showToast("请选择商品部门");
            return;
        }

        if (ErpVersionType.isYunFan()) {
            if (TextUtils.isEmpty(binding.layoutGoodsBasicInfoPrice.edInPrice.getText().toString())) {
                showToast("请输入进价！");
                return;
            }

            if (TextUtils.isEmpty(binding.layoutGoodsBasicInfoPrice.edSalePrice.getText().toString())) {
                showToast("请输入零售价！");
                return;
            }
        }

        // Price-below-cost checks here only warn: each one adds a line, and the user may still
        // save from the dialog. As in the blur listeners, an in-price of 0 or blank never warns.
        StringBuilder messageBuffer = new StringBuilder();
        String salePrice = AdapterHelpers.getTrimmedText(binding.layoutGoodsBasicInfoPrice.edSalePrice);
        String vipPrice1 = AdapterHelpers.getTrimmedText(binding.layoutGoodsBasicInfoPrice.edVipPrice);
        String vipPrice2 = AdapterHelpers.getTrimmedText(binding.layoutGoodsBasicInfoPrice.edVipPrice2);
        String vipPrice3 = AdapterHelpers.getTrimmedText(binding.layoutGoodsBasicInfoPrice.edVipPrice3);
        String wholesalePrice = AdapterHelpers.getTrimmedText(binding.layoutGoodsBasicInfoPrice.edPfPrice);
        String deliverPrice = AdapterHelpers.getTrimmedText(binding.layoutGoodsBasicInfoPrice.edPsPrice);
        String inPrice = AdapterHelpers.getTrimmedText(binding.layoutGoodsBasicInfoPrice.edInPrice);
        if (CommonUtils.isNotBlank(salePrice) && CommonUtils.isNotBlank(inPrice)) {
            if (CommonUtils.parseDoubleSafe(inPrice) > 0 && CommonUtils.parseDoubleSafe(salePrice) < CommonUtils.parseDoubleSafe(inPrice)) {
                messageBuffer.append("零售价小于进货价！\n");
            }
        }
        if (CommonUtils.isNotBlank(vipPrice1) && CommonUtils.isNotBlank(inPrice)) {
            if (CommonUtils.parseDoubleSafe(inPrice) > 0 && CommonUtils.parseDoubleSafe(vipPrice1) < CommonUtils.parseDoubleSafe(inPrice)) {
                messageBuffer.append("会员价1小于进货价！\n");
            }
        }
        if (CommonUtils.isNotBlank(vipPrice2) && CommonUtils.isNotBlank(inPrice)) {
            if (CommonUtils.parseDoubleSafe(inPrice) > 0 && CommonUtils.parseDoubleSafe(vipPrice2) < CommonUtils.parseDoubleSafe(inPrice)) {
                messageBuffer.append("会员价2小于进货价！\n");
            }
        }
        if (CommonUtils.isNotBlank(vipPrice3) && CommonUtils.isNotBlank(inPrice)) {
            if (CommonUtils.parseDoubleSafe(inPrice) > 0 && CommonUtils.parseDoubleSafe(vipPrice3) < CommonUtils.parseDoubleSafe(inPrice)) {
                messageBuffer.append("会员价3小于进货价！\n");
            }
        }
        if (CommonUtils.isNotBlank(wholesalePrice) && CommonUtils.isNotBlank(inPrice)) {
            if (CommonUtils.parseDoubleSafe(inPrice) > 0 && CommonUtils.parseDoubleSafe(wholesalePrice) < CommonUtils.parseDoubleSafe(inPrice)) {
                messageBuffer.append("批发价小于进货价！\n");
            }
        }
        if (GrantUtils.getInstance().checkOperGrant(6)) {
            if (CommonUtils.isNotBlank(deliverPrice) && CommonUtils.isNotBlank(inPrice)) {
                if (CommonUtils.parseDoubleSafe(inPrice) > 0 && CommonUtils.parseDoubleSafe(deliverPrice) < CommonUtils.parseDoubleSafe(inPrice)) {
                    messageBuffer.append("配送价小于进货价\n");
                }
            }
        }

        // Every warning line is longer than five chars, so any single warning brings up the
        // confirm dialog; with none, the item saves straight away.
        if (messageBuffer.toString().length() > 5) {
            messageBuffer.append("是否继续保存商品信息？");
            PromptDialog promptDialog = new PromptDialog(GoodsEditorActivity.this, messageBuffer.toString());
            promptDialog.setCallBack(new PromptDialog.CallBack() {
                @Override
                public void btnOk() {
                    saveAndUpdate();
                }

                @Override
                public void btnCancel() {

                }

            });
            promptDialog.setBtn("取消", "保存");
            promptDialog.show();
        } else {
            saveAndUpdate();
        }
    }

    /**
     * Builds a new ItemInfo from the form without touching itemInfo, apart from filling the cached
     * picker beans. save sends it, and the back-press check compares it with the loaded item.
     */
    private ItemInfo getSaveItemInfo() {
        ItemInfo tempItemInfo = new ItemInfo();

        String itemId = AdapterHelpers.getTrimmedText(binding.layoutGoodsBasicInfoPart1.etItemId);

        // Generated ids are sent as "". A new item with a typed id sends the raw trimmed text, and
        // an existing item keeps its own id and, for isYunFan, its version.
        if (itemId.equals(getString(R.string.auto_gen_item_id))) {
            tempItemInfo.setItemId("");
        } else {
            tempItemInfo.setItemId(itemId);
        }
        if (newItem) {
            if (inputItemId) {
                tempItemInfo.setItemId(binding.layoutGoodsBasicInfoPart1.etItemId.getText().toString().trim());
            }
        } else {
            tempItemInfo.setItemId(itemInfo.getItemId());
            if (ErpVersionType.isYunFan()) {
                tempItemInfo.setVersion(itemInfo.getVersion());
            }
        }
        tempItemInfo.setAddType(addType);
        tempItemInfo.setFreshFlag(getFreshFlag());

        // For weighed or piece items with generated barcodes the field may show placeholder text,
        // so the stored barcode is sent instead of the field text.
        if (!"0".equals(tempItemInfo.getFreshFlag()) && !getFreshItemCanEdit()) {    // 生鲜商品条码自动生成时沿用原有条码
            tempItemInfo.setItemSubNo(itemInfo.getItemSubNo());
        } else {
            tempItemInfo.setItemSubNo(binding.layoutGoodsBasicInfoPart1.etItemSubNo.getText().toString().trim());
        }

        tempItemInfo.setItemName(binding.layoutGoodsBasicInfoPart1.etItemName.getText().toString().trim());
        tempItemInfo.setUnitNo(binding.layoutGoodsBasicInfoPart1.etUnitNo.getText().toString().trim());
        tempItemInfo.setItemSize(binding.layoutGoodsBasicInfoPart1.edItemSize.getText().toString().trim());       //商品规格
        tempItemInfo.setProductArea(binding.layoutGoodsBasicInfoPart1.edProductArea.getText().toString().trim());       //商品产地

        String shelfLife = AdapterHelpers.getTrimmedText(binding.layoutGoodsBasicInfoPart3.edShelfLife);
        if (!shelfLife.isEmpty()) {
            tempItemInfo.setValidDays(Integer.parseInt(shelfLife));
        }

        String warning = AdapterHelpers.getTrimmedText(binding.layoutGoodsBasicInfoPart3.edWarning);
        if (!warning.isEmpty()) {
            tempItemInfo.setOutDays(Integer.parseInt(warning));
        }

        String factory = editTextToString(binding.layoutGoodsBasicInfoPart3.edFactory);
        // Each factor is parsed, formatted through formatOptionalFourDecimals, parsed, stripped
        // with toStrippedPlainString and parsed again; empty text goes through parseDoubleSafe
        // like any other value.
        tempItemInfo.setPsSpec(CommonUtils.parseDoubleSafe(CommonUtils.toStrippedPlainString(CommonUtils.parseDoubleSafe(CommonUtils.formatOptionalFourDecimals(CommonUtils.parseDoubleSafe(factory))))));

        String purchaseSpec = editTextToString(binding.layoutGoodsBasicInfoPart3.edPurchaseFactory);
        // A trailing dot left while typing, such as "2.", is cut to "2" before parsing.
        if (purchaseSpec.endsWith(".")) {
            purchaseSpec = purchaseSpec.substring(0, purchaseSpec.length() - 1);
        }
        tempItemInfo.setCgSpec(CommonUtils.parseDoubleSafe(CommonUtils.toStrippedPlainString(CommonUtils.parseDoubleSafe(CommonUtils.formatOptionalThreeDecimals(CommonUtils.parseDoubleSafe(purchaseSpec)))))); // 采购因子，保留3位小数，尾零去除

        String pfFactor = editTextToString(binding.layoutGoodsBasicInfoPart3.edPfFactory);
        tempItemInfo.setPfFactor(CommonUtils.parseDoubleSafe(CommonUtils.toStrippedPlainString(CommonUtils.parseDoubleSafe(CommonUtils.formatOptionalFourDecimals(CommonUtils.parseDoubleSafe(pfFactor))))));

        String unitNum = editTextToString(binding.layoutGoodsBasicInfoPart3.edUnitNum);
        tempItemInfo.setUnitNum(CommonUtils.parseDoubleSafe(CommonUtils.toStrippedPlainString(CommonUtils.parseDoubleSafe(CommonUtils.formatOptionalFourDecimals(CommonUtils.parseDoubleSafe(unitNum))))));

        // Pickers left untouched fall back to the loaded item's class, brand, supplier and status,
        // so an unedited field keeps its stored value.
        if (itemClsBean == null) {
            itemClsBean = new ItemClsBean(itemInfo.getItemClsNo(), itemInfo.getItemClsName());
        }

        tempItemInfo.setItemClsNo(itemClsBean.getItemClsNo());
        tempItemInfo.setItemClsName(itemClsBean.getItemClsName());
        if (itemBrandBean == null)
            itemBrandBean = new ItemBrandBean(itemInfo.getItemBrand(), itemInfo.getItemBrandName(), "0");
        tempItemInfo.setItemBrand(itemBrandBean.getItemBrand());
        tempItemInfo.setItemBrandName(itemBrandBean.getItemBrandName());
        if (supInfo == null) supInfo = new SupInfo(itemInfo.getSupId(), itemInfo.getSupName());
        tempItemInfo.setSupId(supInfo.getSupId());
        tempItemInfo.setSupName(supInfo.getSupName());
        if (statusBean == null)
            statusBean = new StatusBean(itemInfo.getStatus(), itemInfo.getStatusName());
        tempItemInfo.setStatus(statusBean.getStatus());
        tempItemInfo.setStatusName(statusBean.getStatusName());
        tempItemInfo.setPyStr(binding.layoutGoodsBasicInfoPart2.edPyStr.getText().toString().trim());

        tempItemInfo.setInPrice(PriceNumberHelper.getPrice((binding.layoutGoodsBasicInfoPrice.edInPrice.getText().toString().trim())));
        tempItemInfo.setSalePrice(PriceNumberHelper.getPrice(binding.layoutGoodsBasicInfoPrice.edSalePrice.getText().toString().trim()));
        tempItemInfo.setVipPrice(PriceNumberHelper.getPrice(binding.layoutGoodsBasicInfoPrice.edVipPrice.getText().toString().trim()));
        tempItemInfo.setVipPrice1(PriceNumberHelper.getPrice(binding.layoutGoodsBasicInfoPrice.edVipPrice2.getText().toString().trim()));
        tempItemInfo.setVipPrice2(PriceNumberHelper.getPrice(binding.layoutGoodsBasicInfoPrice.edVipPrice3.getText().toString().trim()));
        tempItemInfo.setPfPrice(PriceNumberHelper.getPrice(binding.layoutGoodsBasicInfoPrice.edPfPrice.getText().toString().trim()));
        tempItemInfo.setPsPrice(PriceNumberHelper.getPrice(binding.layoutGoodsBasicInfoPrice.edPsPrice.getText().toString().trim()));

        tempItemInfo.setOperId(io.reactivex.exceptions.UserSession.getOperId());


        StringBuilder itemSubNos = new StringBuilder();
        if (itemSubNoList != null && !itemSubNoList.isEmpty()) {
            for (ItemSubnoBean itemSubnoBean : itemSubNoList) {
                itemSubNos.append(itemSubnoBean.getItemSubno()).append(",");
            }
        }
        if (itemSubNos.length() > 0)
            tempItemInfo.setItemSubNos(itemSubNos.toString());

        // Writing the switch back re-applies its own state. The score is sent as null when empty,
        // for example after points were turned off.
        boolean integralFlag = binding.layoutGoodsBasicInfoPart2.sbIntegralFlag.isChecked();
        tempItemInfo.setIntegralFlag(integralFlag ? "1" : "0");

        binding.layoutGoodsBasicInfoPart2.sbIntegralFlag.setChecked(integralFlag);
        String score = AdapterHelpers.getTrimmedText(binding.layoutGoodsBasicInfoPart2.edIntegralScore);
        tempItemInfo.setIntegralScore(TextUtils.isEmpty(score) ? null : score);

        // Without a department pick, the item's stored department is reused.
        if (dptBean == null) {
            dptBean = new GetDptListResponse(itemInfo.getItemDptNo(), itemInfo.getItemDptName());
        }
        tempItemInfo.setItemDptName(dptBean.getItemDptName());
        tempItemInfo.setItemDptNo(dptBean.getItemDptNo());

        if (ErpVersionType.isYunFan()) {
            tempItemInfo.setItemType(String.valueOf(property.getId()));
        }

        return tempItemInfo;
    }

    @SuppressWarnings("all")
    private String editTextToString(EditText editText) {
        if (editText == null) return "";
        return AdapterHelpers.getTrimmedText(editText);
    }

    private void onGoodsImageClick(View v) {
        // Images need a configured upload URL and a saved item id, which the upload uses as its
        // key; without them only a toast appears.
        if (TextUtils.isEmpty(SysSettingHelper.getGetUploadImgUrl())) {
            showToastWithVibrator("后台未配置图片上传链接");
            return;
        }

        if (itemInfo == null || TextUtils.isEmpty(itemInfo.getItemId())) {
            showToast("请先保存商品，再添加图片");
            return;
        }

        pictureSelectHelper.showSelectDialog();
    }

    private void showSaveHintDialog() {
        // The "yes" button runs save() with whatever saveBtnClick the caller set, so the follow-up
        // screen opens after success; "no" does nothing.
        final PromptDialog dialog = new PromptDialog(GoodsEditorActivity.this, "保存后才能添加，是否保存？");
        dialog.setCallBack(new PromptDialog.CallBack() {
            @Override
            public void btnOk() {
                save();
            }

            @Override
            public void btnCancel() {

            }
        });
        dialog.setBtn("否", "是");
        dialog.show();
    }

    private void updateGrossProfit(String salePrice, String inPrice) {
        // Margin is (sale - in) / sale at scale 4, shown as a percentage. For sale 10 and in 7
        // that is 0.3, written as 30 to two places; either price empty leaves the old text.
        if (TextUtils.isEmpty(salePrice) || TextUtils.isEmpty(inPrice)) return;

        double grossProfit = CommonUtils.divideWithScale(CommonUtils.subtractStrings(salePrice, inPrice), CommonUtils.parseDoubleSafe(salePrice), 4);
        String strGross = CommonUtils.formatDecimal(grossProfit * 100, 2);    // 毛利润

        binding.layoutGoodsBasicInfoPrice.tvGrossProfitMargin.setText(strGross);
    }

    private void updateGrossWholesale(String wholeSalePrice, String inPrice) {
        // Same formula with the wholesale price in place of the sale price, shown in the wholesale
        // margin view.
        if (TextUtils.isEmpty(wholeSalePrice) || TextUtils.isEmpty(inPrice)) return;

        double temp = CommonUtils.divideWithScale(CommonUtils.subtractStrings(wholeSalePrice, inPrice), CommonUtils.parseDoubleSafe(wholeSalePrice), 4);
        String strGross = CommonUtils.formatDecimal(temp * 100, 2);    // 毛利润
        binding.layoutGoodsBasicInfoPrice.tvWholesaleGrossMargin.setText(strGross);
    }

    private String updateWarningDay(double shelfDay) {
        // Maps shelf days to warning days: over 730 gives 240, over 365 gives 150, over 180 gives
        // 90, over 90 gives 30 and over 5 gives 5. For example 400 days gives "150", and 5 or
        // fewer gives "".
        String day = ""; // 预警天数

        if (shelfDay > 730) {
            day = "240";
        } else if (shelfDay > 365) {
            day = "150";
        } else if (shelfDay > 180) {
            day = "90";
        } else if (shelfDay > 90) {
            day = "30";
        } else if (shelfDay > 5) {
            day = "5";
        }
        return day;
    }

    private void finishActivity() {
        // Always returns result code 100. Only after a save does it add the barcode field text and
        // a map of id, name, size, sale price and unit, plus addType, for the caller.
        Intent resultIntent = new Intent();
        if (isSaved) {
            HashMap<String, Object> resultMap = new HashMap<>();

            resultIntent.putExtra("intent_str", binding.layoutGoodsBasicInfoPart1.etItemSubNo.getText().toString());
            resultMap.put("ItemId", itemInfo.getItemId());
            resultMap.put("itemName", itemInfo.getItemName());
            resultMap.put("itemSize", itemInfo.getItemSize());
            resultMap.put("salePrice", itemInfo.getSalePrice());
            resultMap.put("unitNo", itemInfo.getUnitNo());
            resultIntent.putExtra("intent_map", resultMap);
            resultIntent.putExtra("intent_type", itemInfo.getAddType());
        }
        setResult(100, resultIntent);
        finish();
    }

    private void saveEnd() {
        // Taps within 1000 ms of the last are ignored. saveBtnClick is reset so a plain save never
        // opens the package or barcode screen.
        if (!ButtonUtils.isFastDoubleClick(1000)) {
            saveBtnClick = 0;
            save();
        }
    }

    /**
     * Status, brand and class pickers are launched with request codes 10, 9 and 8;
     * onActivityResult matches their answers by result code.
     */
    public void startItemStatusActivityForResult() {
        Intent intent = new Intent(this, StatusActivity.class);
        startActivityForResult(intent, 10);
    }

    public void startItemBrandActivityForResult() {
        Intent intent = new Intent(this, ItemBrandActivity.class);
        startActivityForResult(intent, 9);
    }

    public void modifySup() {
        // A supplier can be picked only while creating; supType "2" is sent for isYuShang and
        // isYuYun, "1" otherwise.
        if (newItem) {
            Intent intent = new Intent(GoodsEditorActivity.this, SupActivity.class);
            intent.putExtra("intent_bool", true);
            if (ErpVersionType.isYuShang() || ErpVersionType.isYuYun()) {
                intent.putExtra("supType", "2");
            } else {
                intent.putExtra("supType", "1");
            }
            startActivityForResult(intent, 1);
        } else {
            showToast("不能修改供应商");
        }
    }

    public void startItemClassActivityForResult() {
        Intent intent = new Intent(this, ItemClassTreeActivity.class);
        intent.putExtra("intent_bool", false);
        // The class picker preselects the chosen class, or else the item's stored class.
        if (itemClsBean != null) {
            intent.putExtra("intent_id", itemClsBean.getItemClsNo());
        } else {
            intent.putExtra("intent_id", itemInfo.getItemClsNo());
        }
        startActivityForResult(intent, 8);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results without extras are ignored, and the branch is chosen by resultCode rather than
        // requestCode.
        if (data == null) return;
        Bundle bundle = data.getExtras();
        if (bundle == null) return;

        // 按返回码区分选择结果
        switch (resultCode) {
            case 8:
                itemClsBean = (ItemClsBean) bundle.getSerializable("class");
                if (itemClsBean != null) {
                    binding.layoutGoodsBasicInfoPart2.tvItemClsNo.setText(itemClsBean.getItemClsName());
                }
                break;

            case 5:
                supInfo = (SupInfo) bundle.getSerializable("sup");
                if (supInfo != null) {
                    binding.layoutGoodsBasicInfoPart2.tvSupId.setText(supInfo.getSupName());
                }
                break;

            case 9:
                itemBrandBean = (ItemBrandBean) bundle.getSerializable("Brand");
                if (itemBrandBean != null) {
                    binding.layoutGoodsBasicInfoPart2.tvItemBrand.setText(itemBrandBean.getItemBrandName());
                }
                break;

            case 10:
                statusBean = (StatusBean) bundle.getSerializable("Status");
                if (statusBean != null) {
                    binding.layoutGoodsBasicInfoPart2.tvStatus.setText(statusBean.getStatusName());
                }
                break;

            // A returned extra barcode must be non-blank, differ from the main barcode, not appear
            // among package barcodes and not already be listed. Only then is it added, the
            // selection cleared and updateBarcode turned on.
            case 13:
                String itemSubNo = bundle.getString("ItemSubNo");
                if (!CommonUtils.isNotBlank(itemSubNo)) return;
                if (itemSubNo.equals(itemInfo.getItemSubNo())) {
                    showToast("一品多码不能与商品条码相同！");
                    return;
                }
                if (!morePackagAdp.getData().isEmpty()) {
                    for (ItemUnitBean bean : morePackagAdp.getData()) {
                        if (itemSubNo.equals(bean.getItemSubno())) {
                            showToast("一品多码不能与一品多包装中的条码重复！");
                            return;
                        }
                    }
                }
                for (ItemSubnoBean bean : itemSubNoList) {
                    if (itemSubNo.equals(bean.getItemSubno())) {
                        showToast("请勿添加重复的一品多码！");
                        return;
                    }
                }
                select = -1;
                ItemSubnoBean bean = new ItemSubnoBean();
                bean.setItemSubno(itemSubNo);
                itemSubNoList.add(bean);
                itemSubNoAdp.notifyDataSetChanged();
                updateBarcode = true;

                break;

            case 12:
                // Package changes are reloaded: isYunFan fetches the full item with a full
                // refresh, and other versions fetch only the unit list.
                if (ErpVersionType.isYunFan()) {
                    mPresenter.getItemInfo(new ItemInfoReq(itemInfo.getItemId(), AppHelper.getShopCode()), true);
                } else {
                    mPresenter.getItemUnit(new ItemInfoReq(itemInfo.getItemId(), AppHelper.getShopCode()));
                }
                break;

            default:
                break;
        }
    }

    /**
     * Used after continuous adding, so the next item starts at the top with the barcode field
     * focused for scanning.
     */
    private void scrollUp(){
        binding.scrollView.scrollTo(0, 0);
        binding.layoutGoodsBasicInfoPart1.etItemSubNo.requestFocus();
    }
}
