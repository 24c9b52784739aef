/*
 * Shows one goods item passed in by intent, lets the user set an order quantity by typing or with
 * the plus and minus buttons, and returns the chosen item to the caller as the activity result.
 * initData inflates the binding and reads the "DetailBean", "list" and "param" extras, then init
 * fills the labels, attaches the quantity watcher, loads the images and, for sheet type "YH",
 * fetches stock into dcStockQty. The watcher and the plus path cap the quantity at that stock
 * unless DcOrderQtyUtils.overInventory says going over is allowed. Each edit keeps the pcs value
 * and acturalQty of the same DetailBean in step, and items with more than one unit go through
 * SelectMultiPackageDialog on add.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.Observable;
import app.util.CommonUtils;
import helper.ToStringBuilderHelper;
import binder.LifecycleBinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.bean.ShopCartParam;
import com.garsavel.merchantassistant.databinding.ActivityGoodsDetailBinding;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetDcBranchItemQtyResp;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.ui.dialog.SelectMultiPackageDialog;
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ToastUtils;
import com.garsavel.merchantassistant.util.sheet.DcOrderQtyUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends Hilt_GoodsDetailActivity {

    /**
     * Every image URL split from the item's picture URL, the first included; the gallery list is
     * only shown when it holds more than one.
     */
    private final List<String> list = new ArrayList<>();

    private ActivityGoodsDetailBinding mBinding;

    private DetailBean detailBean;

    private List<DetailBean> addedList;

    private ShopCartParam param;

    /**
     * Stock last returned by the stock service; it stays 0.0 until a response arrives, so the
     * watcher's cap compares against 0 before then.
     */
    private double dcStockQty;

    @Override
    public void initData() {
        // The binding must exist before init, which reads views from it throughout.
        mBinding = ActivityGoodsDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        detailBean = (DetailBean) getIntent().getSerializableExtra("DetailBean");
        addedList = (List<DetailBean>) getIntent().getSerializableExtra("list");
        // Must be present: init calls param.getSheetType() before any null check, so a missing
        // "param" extra throws.
        param = (ShopCartParam) getIntent().getSerializableExtra("param");
        init();
    }

    /**
     * Cached from param in init and read by the watcher, sub, plus and getDcStockQty;
     * plusStockLoaded reads param.getSheetType() directly, which is the same value.
     */
    private String sheetType;
    private void init() {
        sheetType = param.getSheetType();
        if (detailBean != null) {
            mBinding.tvName.setText(detailBean.getItemName());
            // The price is masked as "¥--" when param.getPriceGrant() is false.
            mBinding.tvPrice.setText(param.getPriceGrant() ? "¥" + PriceNumberHelper.displayPrice(detailBean.getActuralPrice()) : "¥--");
            AdapterHelpers.setConcatenatedText("/", detailBean.getUnitNo(), mBinding.tvUnit);
            mBinding.tvUnit2.setText(detailBean.getBusinessUnit());
            AdapterHelpers.setConcatenatedText("规格：", detailBean.getItemSize(), mBinding.tvItemSize);
            AdapterHelpers.setConcatenatedText("条码：", detailBean.getItemSubno(), mBinding.tvBarcode);
            AdapterHelpers.setConcatenatedText("产地：", CommonUtils.trimNullToEmpty(detailBean.getProductPlace()), mBinding.tvProductionPlace);
            AdapterHelpers.setConcatenatedText("品牌：", CommonUtils.trimNullToEmpty(detailBean.getItemBrandName()), mBinding.tvBland);
            AdapterHelpers.setConcatenatedText("备注：", CommonUtils.trimNullToEmpty(detailBean.getMemo()), mBinding.tvRemark);

            // Set before the watcher is attached, so this initial text is not handled as user
            // input.
            mBinding.etNum.setText(PriceNumberHelper.displayQty(detailBean.getPcs()));
            mBinding.etNum.addTextChangedListener(new KmTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Only edits made while the field has focus change the item; programmatic
                    // setText calls from sub, plus and the cap below are skipped, and empty text
                    // leaves the item unchanged.
                    if (mBinding.etNum.hasFocus()) {
                        if (s.length() > 0) {
                            String etNum = s.toString();

                            if (!DcOrderQtyUtils.overInventory(param.getSheetType(), param.getProperty(), detailBean.isFresh())) {
                                // Stock converted into the field's unit using psSpec; for example,
                                // if divQty gives 4 for a stock of 24 and a psSpec of 6, typing 5
                                // triggers the cap.
                                String sNum = PriceNumberHelper.divQty(dcStockQty, detailBean.getPsSpec());
                                // 输入数量超过可订数量时回退到可订数量
                                if (PriceNumberHelper.getQty2(etNum) > PriceNumberHelper.getQty2(sNum)) {
                                    showToast("不能超过可订数量！");
                                    // On overflow acturalQty becomes the whole stock and pcs is
                                    // recomputed from it; focus is cleared before setText so the
                                    // watcher ignores the rewritten text.
                                    detailBean.setActuralQty(CommonUtils.doubleToString(dcStockQty));
                                    detailBean.setPcs(PriceNumberHelper.divQty(detailBean.getActuralQty(), detailBean.getPsSpec()));
                                    mBinding.etNum.clearFocus();
                                    mBinding.etNum.setText(PriceNumberHelper.displayQty(detailBean.getPcs()));
                                } else {
                                    // Within stock the typed text is kept as pcs and acturalQty is
                                    // derived from it by the helper for the current sheet type.
                                    detailBean.setPcs(etNum);
                                    detailBean.setActuralQty(deliverySheetTypeHelper.convertActualQtyFromPcs(sheetType, detailBean.getPcs(), detailBean.getPsSpec()));
                                }
                            } else {
                                // When exceeding stock is allowed the typed value is only
                                // normalised by getQty, with no cap.
                                detailBean.setPcs(PriceNumberHelper.getQty(etNum));
                                detailBean.setActuralQty(deliverySheetTypeHelper.convertActualQtyFromPcs(sheetType, detailBean.getPcs(), detailBean.getPsSpec()));
                            }
                        }
                    }
                }
            });

            // The first URL goes into the header image, with a placeholder while loading or when
            // none loads.
            if (DetailBeanHelper.splitItemPicUrl(detailBean.getItemPicUrl()).size() > 0) {
                Glide.with(this).load(DetailBeanHelper.splitItemPicUrl(detailBean.getItemPicUrl()).get(0)).placeholder(R.mipmap.goods_detail).into(mBinding.ivHead);
            }

            // Items with more than one unit widen the button container to full width and hide clV2
            // with INVISIBLE, which keeps its layout space; add then opens the package dialog for
            // them.
            if (detailBean.getMultipleUnit() > 1L) {
                ViewGroup.LayoutParams params = mBinding.colButton.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mBinding.colButton.setLayoutParams(params);
                mBinding.clV2.setVisibility(View.INVISIBLE);
            }

            list.addAll(DetailBeanHelper.splitItemPicUrl(detailBean.getItemPicUrl()));

            // Only sheet type "YH" fetches stock here; see getDcStockQty.
            getDcStockQty();
        }
        // With a single URL the header image already shows it, so the gallery is only built for
        // two or more.
        if (list.size() > 1) {
            mBinding.rvImg.setLayoutManager(new LinearLayoutManager(this));
            mBinding.rvImg.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.adp_good_detail_img, list) {
                @Override
                public void convert(BaseViewHolder holder, String s) {
                    Glide.with(GoodsDetailActivity.this.getActivity()).load(s).placeholder(R.mipmap.goods_detail).into((ImageView) holder.getView(R.id.iv_img));
                }
            });
        }
        // Listeners are attached even when no DetailBean extra was given.
        initClick();
    }

    private void initClick() {
        mBinding.tvCancel.setOnClickListener(v -> finish());
        mBinding.tvAdd.setOnClickListener(v -> add());
        mBinding.ivSubtract.setOnClickListener(v -> sub(detailBean));
        mBinding.ivPlus.setOnClickListener(v -> plus(detailBean));
    }

    private void getDcStockQty() {
        // Other sheet types leave dcStockQty at 0 until a plus tap fetches stock.
        if ("YH".equals(sheetType)) {
            Observable<GetDcBranchItemQtyResp> dcBranchItemStockQty = DcOrderQtyUtils.getDcBranchItemStockQty(param.getSheetType(), param.getDeliveryCenter(), param.getBranch(), detailBean);
            // The request is bound to the activity's auto-dispose scope, and the response goes
            // through ProgressSubscriber to storeDcStockQty.
            LifecycleBinder.bind(dcBranchItemStockQty, CommonUtils.getAutoDisposeScope(this), dcBranchItemStockQty)
                    .subscribe(new ProgressSubscriber<>(this::storeDcStockQty));
        }
    }

    private void storeDcStockQty(GetDcBranchItemQtyResp it) {
        dcStockQty = it.getStockQty();
    }

    /**
     * A null list does nothing and leaves the activity open; otherwise the list is returned under
     * the "DetailBean" key with RESULT_OK and the activity finishes.
     */
    private void setResult(List<DetailBean> mutableList) {
        if (mutableList != null) {
            Intent intent = new Intent();
            intent.putExtra("DetailBean", (Serializable) mutableList);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 减少
     */
    private void sub(DetailBean detailBean) {
        // 已订为0 终止减少动作
        if (0.00 == PriceNumberHelper.getQty2(detailBean.getActuralQty())) {
            showToast("商品数量已为0");
            return;
        }

        // The helper does the per-sheet-type decrement; its result is stored as pcs and acturalQty
        // is derived from that, matching the watcher's order.
        String subActualQty = deliverySheetTypeHelper.sub(sheetType, detailBean.getActuralQty(), detailBean.getPcs());
        detailBean.setPcs(subActualQty);
        detailBean.setActuralQty(deliverySheetTypeHelper.convertActualQtyFromPcs(sheetType, detailBean.getPcs(), detailBean.getPsSpec()));

        mBinding.etNum.setText(PriceNumberHelper.displayQty(detailBean.getPcs()));
    }

    /**
     * 增加
     */
    private void plus(DetailBean detailBean) {
        // When capped, every tap waits for a fresh stock response before changing anything;
        // otherwise the increment is applied locally at once.
        if (!DcOrderQtyUtils.overInventory(param.getSheetType(), param.getProperty(), detailBean.isFresh())) {
            Observable<GetDcBranchItemQtyResp> dcBranchItemStockQty = DcOrderQtyUtils.getDcBranchItemStockQty(param.getSheetType(), param.getDeliveryCenter(), param.getBranch(), detailBean);
            LifecycleBinder.bind(dcBranchItemStockQty, CommonUtils.getAutoDisposeScope(this), dcBranchItemStockQty)
                    .subscribe(new ProgressSubscriber<GetDcBranchItemQtyResp>((GetDcBranchItemQtyResp resp) -> plusStockLoaded(detailBean, resp)));
        } else {
            String plusActualQty = deliverySheetTypeHelper.plus(sheetType, detailBean.getActuralQty(), detailBean.getPcs());
            detailBean.setPcs(plusActualQty);
            detailBean.setActuralQty(deliverySheetTypeHelper.convertActualQtyFromPcs(sheetType, detailBean.getPcs(), detailBean.getPsSpec()));
            mBinding.etNum.setText(PriceNumberHelper.displayQty(detailBean.getPcs()));
        }
    }

    /**
     * Initialised at construction, before initData runs, so the watcher and button handlers can
     * use it.
     */
    private final DeliverySheetTypeHelper deliverySheetTypeHelper = DeliverySheetTypeHelper.getInstance(this);

    private void plusStockLoaded(DetailBean detailBean, GetDcBranchItemQtyResp it) {
        // Stored before the checks so a later add passes the latest stock to the package dialog.
        dcStockQty = it.getStockQty();

        String plusActualQty;
        // Zero or negative stock rejects the tap and leaves the quantity unchanged.
        if (it.getStockQty() <= 0) {
            showToast("可订数量不足，不能添加！");
            return;
        }

        // The helper's result is a pcs value; it is compared with sNum, the stock in the same
        // unit.
        plusActualQty = deliverySheetTypeHelper.plus(param.getSheetType(), detailBean.getActuralQty(), detailBean.getPcs());
        String sNum = PriceNumberHelper.divQty(it.getStockQty(), detailBean.getPsSpec());
        if (PriceNumberHelper.getQty2(plusActualQty) > PriceNumberHelper.getQty2(sNum)) {
            showToast("不能超过可订数量！");
            // On overflow acturalQty becomes the whole stock and pcs is recomputed by
            // ToStringBuilderHelper.updatePcsByPsSpec, not by divQty as in the watcher.
            detailBean.setActuralQty(CommonUtils.doubleToString(it.getStockQty()));
            ToStringBuilderHelper.updatePcsByPsSpec(detailBean, detailBean.getActuralQty());
        } else {
            detailBean.setPcs(plusActualQty);
            detailBean.setActuralQty(deliverySheetTypeHelper.convertActualQtyFromPcs(param.getSheetType(), detailBean.getPcs(), detailBean.getPsSpec()));
        }

        mBinding.etNum.setText(PriceNumberHelper.displayQty(detailBean.getPcs()));
    }

    private void add() {
        // A local list, separate from the image URL field of the same name.
        ArrayList<DetailBean> list = new ArrayList<>();
        if (detailBean.getMultipleUnit() > 1L) {
            // The dialog gets the caller's list, the item, current stock and param; a null
            // selection keeps this screen open.
            new SelectMultiPackageDialog(this, addedList, detailBean, dcStockQty, param)
                    .setCallback(selected -> {
                        if (selected != null) {
                            setResult(selected);
                        }
                    })
                    .show();
        } else {
            // checkQty validates acturalQty against psSpec for the sheet type; on failure a
            // vibrating toast from the helper explains why.
            if (deliverySheetTypeHelper.checkQty(param.getSheetType(), detailBean.getPsSpec(), detailBean.getActuralQty())) {
                // A zero quantity still finishes with RESULT_OK, but the returned list is empty.
                if (PriceNumberHelper.getQty2(detailBean.getActuralQty()) > 0) {
                    list.add(detailBean);
                }
                setResult(list);
            } else {
                ToastUtils.showToastWithVibrator(deliverySheetTypeHelper.getToastPsSpecString(detailBean.getActuralQty(), detailBean.getPsSpec()));
            }
        }
    }

}
