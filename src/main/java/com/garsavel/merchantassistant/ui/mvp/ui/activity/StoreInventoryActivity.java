/*
 * Looks up stock rows for one item, which the user picks on the search screen or enters through
 * ScanGoodsView. Both paths end in getInfo, which lets the registered interceptor reject the item,
 * clears the previous result and sends the item's ids to the presenter. The presenter answers
 * through backInfo, which fills the header with name and price and the list with the returned
 * rows. Key events are forwarded to ScanGoodsView so its input is read.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.databinding.ActivityStoreInventoryBinding;
import com.garsavel.merchantassistant.net.request.PromotionReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.StockBean;
import com.garsavel.merchantassistant.ui.adapter.StoreInventoryAdp;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.mvp.contract.StoreInventoryContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.StoreInventoryPresenter;
import com.garsavel.merchantassistant.ui.view.ScanGoodsView;
import com.garsavel.merchantassistant.util.annotation.UIPath;
import com.garsavel.merchantassistant.util.interceptor.ArrayInterceptor;
import com.garsavel.merchantassistant.util.interceptor.IArrayInterceptor;
import com.garsavel.merchantassistant.util.interceptor.ItemClsInterceptor;

import app.defaults.AppHelper;

import java.util.ArrayList;
import java.util.List;

@UIPath("main-store_stock")
public class StoreInventoryActivity extends Hilt_StoreInventoryActivity<StoreInventoryPresenter> implements StoreInventoryContract.View {
    /**
     * Owned list shown by storeInventoryAdp; backInfo appends to it and clearData empties it.
     */
    private final List<StockBean> stockBeans = new ArrayList<>();
    private StoreInventoryAdp storeInventoryAdp;
    private ActivityStoreInventoryBinding mBinding;
    private ScanGoodsView mScanGoodsView;
    /**
     * One request object reused for every lookup; getInfo overwrites its item id, barcode and
     * operator id each time.
     */
    private final PromotionReq promotionReq = new PromotionReq();
    private IArrayInterceptor<DetailBean> arrayInterceptor;

    /**
     * Resets the header and the rows before a new lookup. The adapter is notified at once, and
     * again when backInfo refills stockBeans.
     */
    private void clearData() {
        mBinding.tvName.setText("");
        mBinding.tvPrice.setText("");
        stockBeans.clear();
        storeInventoryAdp.notifyDataSetChanged();
    }

    /**
     * Opens the item search for the current shop with this screen's OrderKind; the picked item
     * comes back to getInfo.
     */
    private void onGoodsQueryClick(View v){
        SearchItemAty.Params param = new SearchItemAty.Params();
        param.setBranchNo(AppHelper.getShopCode());
        param.setOrderKind(OrderKind.ZHOU_BIAN_MEN_DIAN_KU_CUN);
        SearchItemAty.startActivityForSearchGoods(StoreInventoryActivity.this, param, this::getInfo);
    }

    @Override
    public void backInfo(List<StockBean> stockBeans) {
        // With no rows, clears the code line and shows a notice, leaving the header and list as
        // clearData left them.
        if (stockBeans == null || stockBeans.isEmpty()) {
            mBinding.tvId.setText("");
            new PromptDialog(getActivity(), "未找到该商品的门店库存信息")
                    .setOkBtn("确定").hideCancel().show();
            return;
        }
        // On YunFan the code line switches from the item subno set in getInfo to the barcode of
        // the first row.
        if(ErpVersionType.isYunFan()){
            mBinding.tvId.setText(stockBeans.get(0).getBarcode());
        }
        // Appends, so earlier rows would remain without the clearData call that getInfo makes
        // first.
        this.stockBeans.addAll(stockBeans);
        storeInventoryAdp.notifyDataSetChanged();
        if (!this.stockBeans.isEmpty()) {
            setData(this.stockBeans.get(0));
        }
    }

    private void setData(StockBean stockBean) {
        mBinding.tvName.setText(stockBean.getItemName());
        // Price is the money string resource followed by the sale price.
        mBinding.tvPrice.setText(getString(R.string.money) + stockBean.getSalePrice());
    }

    public void getInfo(DetailBean itemBean) {
        // A null item is ignored and leaves the current result on screen.
        if (itemBean == null) {
            return;
        }
        if (arrayInterceptor != null) {
            // A true result drops the item before anything is cleared or sent.
            if (arrayInterceptor.interceptor(itemBean)) {
                return;
            }
        }
        clearData();
        mBinding.tvId.setText(itemBean.getItemSubno());
        promotionReq.setItemId(itemBean.getItemId());
        promotionReq.setBarcode(itemBean.getBarcode());
        promotionReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        mPresenter.getInfo(promotionReq);
    }

    @Override
    public void initData() {
        mBinding = ActivityStoreInventoryBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        arrayInterceptor=new ArrayInterceptor<DetailBean>();
        arrayInterceptor.registerInterceptor(new ItemClsInterceptor<DetailBean>(true));
        // The adapter wraps stockBeans itself, so notifying after changing that list is enough.
        storeInventoryAdp = new StoreInventoryAdp(stockBeans);
        mBinding.rvList.setFocusable(false);
        ((DefaultItemAnimator) mBinding.rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        mBinding.rvList.setAdapter(storeInventoryAdp);
        mBinding.layoutGoodsQuery.tvGoods.setFocusable(false);
        mBinding.layoutGoodsQuery.tvGoods.setOnClickListener(this::onGoodsQueryClick);

        // Items read by the scan view take the same path as a search pick.
        mScanGoodsView=new ScanGoodsView(StoreInventoryActivity.this) {
            @Override
            public void onResult(DetailBean itemBean) {
                getInfo(itemBean);
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key event goes to the scan view first, then to the default handling, whose result
        // is returned.
        mScanGoodsView.onKeyDown(event);
        return super.onKeyDown(keyCode, event);
    }
}
