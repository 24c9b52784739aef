/*
 * Shows one sale bill's details and lets the cashier reprint its receipt or start a refund from
 * it. initData reads the SalesListBean passed in the intent, fills the header and asks the
 * presenter for the detail. The presenter answers through initUI, which stores the
 * SalesDetailBean, counts goods, binds both lists and may show the member card. Reprint builds
 * printer beans from both stored beans, so it does nothing until initUI has run. Refund looks up
 * matching bills, lets the user pick when there are several, fetches the chosen bill's detail and
 * opens SaleActivity; an OK result from there closes this screen with OK as well.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.bean.SalesDetailBean;
import com.garsavel.merchantassistant.bean.SalesListBean;
import com.garsavel.merchantassistant.databinding.ActivitySaleQueryDetailsBinding;
import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;
import com.garsavel.merchantassistant.db.bean.PosSalessDetailBean;
import com.garsavel.merchantassistant.db.bean.PosSalessMasterBean;
import com.garsavel.merchantassistant.db.helper.CashierGrantUtils;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.net.request.GetReturnBillDetailReq;
import com.garsavel.merchantassistant.net.request.GetReturnBillReq;
import com.garsavel.merchantassistant.net.response.GetReturnBillDetailResp;
import com.garsavel.merchantassistant.net.response.GetReturnBillResp;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.adapter.SaleDetailsAdp;
import com.garsavel.merchantassistant.ui.adapter.SalePaymentsListAdp;
import com.garsavel.merchantassistant.ui.dialog.ItemSelectDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.mvp.contract.SaleQueryDetailsContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.SaleQueryDetailsPresenter;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.ktExpand.CalcUtilKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.CommonUtils;
import app.config.AppSettings;
import dagger.hilt.android.AndroidEntryPoint;
import binder.LifecycleBinder;
import toast.ToastUtils2;

@AndroidEntryPoint
public class SaleQueryDetailsActivity extends Hilt_SaleQueryDetailsActivity<SaleQueryDetailsPresenter> implements SaleQueryDetailsContract.View {
    /**
     * True when the bill's sell way is "B". Such a bill hides the refund button, shows the return
     * label, skips the 2D-code choice and is passed to the printer as a return.
     */
    private boolean isSalesReturn;
    private ActivitySaleQueryDetailsBinding binding;
    /**
     * Header bean taken from the intent in initData and read again by rePrint and the header
     * views.
     */
    private SalesListBean mSalesListBean;
    /**
     * Set only by initUI, so it stays null until the presenter delivers the detail, which keeps
     * rePrint a no-op before then.
     */
    private SalesDetailBean mSalesDetailBean;

    /**
     * A payment counts as a member-card payment only if its pay-way code is in the set for the
     * running ERP type and the card number is non-empty. For example, outside YunFan, pay way "D"
     * with an empty card number gives false.
     */
    private boolean isVipPay(String payWay, String cardNo) {
        if (ErpVersionType.isYunFan()) {
            boolean vipPay = "11".equals(payWay)
                    || "12".equals(payWay)
                    || "13".equals(payWay)
                    || "14".equals(payWay)
                    || "16".equals(payWay);
            return vipPay && !TextUtils.isEmpty(cardNo);
        } else {
            boolean vipPay = "D".equals(payWay) || "L".equals(payWay) || "W".equals(payWay);
            return vipPay && !TextUtils.isEmpty(cardNo);
        }
    }

    /**
     * Opens SaleActivity for the refund only when the detail response has sale lines. A null or
     * empty list shows a toast instead, and nothing is opened.
     */
    private void forwardReturnBillDetail(String sheetNo, String vipNo,
                                         String appSheetNo, GetReturnBillDetailResp data) {
        if (data.getSaleDetail() == null || data.getSaleDetail().isEmpty()) {
            showToast("未查到此订单信息或订单已退款");
            return;
        }
        SaleActivity.startActivityForResult(this, sheetNo, vipNo, data, appSheetNo);
    }

    /**
     * Keys the bills by app sheet number for the picker, so bills that share a flow number each
     * keep their own entry.
     */
    private Map<String, GetReturnBillResp> list2Map(List<GetReturnBillResp> data) {
        // If two bills share an app sheet number, the later one replaces the earlier, so the map
        // can hold fewer entries than the list.
        Map<String, GetReturnBillResp> retList = new HashMap<>();
        for (GetReturnBillResp item : data) {
            retList.put(item.getAppSheetNo(), item);
        }
        return retList;
    }

    /**
     * Sheet and card numbers are read from the views, not from the bean, so the member number sent
     * is whatever the card view currently shows.
     */
    private void queryReturnBill() {
        String sheetNo = binding.tvSheetNo.getText().toString().trim();
        String vipNo = binding.tvVipCard.getText().toString().trim();
        // Results arrive on the main thread because onNext shows toasts and dialogs.
        io.reactivex.Observable<List<GetReturnBillResp>> observable = GlobeUtil.api.getReturnBill(GetReturnBillReq.newBuilder()
                .BranchId(AppSettings.getSaleOutBranchId())
                .FlowNo(sheetNo)
                .VipNo(vipNo)
                .build())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                .subscribe(new ProgressSubscriber<>(this, new AbstractOnNextListener<List<GetReturnBillResp>>() {
                    @Override
                    public void onNext(List<GetReturnBillResp> data) {
                        // There are three cases: no match shows a toast, one match goes straight
                        // to the detail query, and several matches open the picker.
                        if (data == null || data.isEmpty()) {
                            showToast("当前门店未找到此订单信息");
                        } else if (data.size() == 1) {
                            queryReturnBillDetail(data.get(0).getAppSheetNo(), data.get(0).getOperDate(), sheetNo,
                                    vipNo);
                        } else {
                            // Several bills share this flow number: let the user pick one
                            Map<String, GetReturnBillResp> map = list2Map(data);
                            new ItemSelectDialog<>(SaleQueryDetailsActivity.this, "请选择需要退款单号", map,
                                    bean -> queryReturnBillDetail(bean.getAppSheetNo(), bean.getOperDate(), sheetNo,
                                            vipNo)).show();
                        }
                    }
                }));
    }

    /**
     * Returns without any request when SysSettingHelper.getRetailReturnLimit rejects the bill's
     * operation date. Otherwise it fetches the detail by flow number and passes the response,
     * together with the chosen app sheet number, to forwardReturnBillDetail.
     */
    private void queryReturnBillDetail(String appSheetNo, String operDate, String sheetNo, String vipNo) {
        if (!SysSettingHelper.getRetailReturnLimit(operDate)) {
            return;
        }
        io.reactivex.Observable<GetReturnBillDetailResp> observable = GlobeUtil.api.getReturnBillDetail(GetReturnBillDetailReq.newBuilder()
                .BranchId(AppSettings.getSaleOutBranchId())
                .FlowNo(sheetNo)
                .build());
        LifecycleBinder.bind(observable, CommonUtils.getAutoDisposeScope(this), observable)
                .subscribe(new ProgressSubscriber<>(this, (GetReturnBillDetailResp data) -> forwardReturnBillDetail(
                        sheetNo, vipNo, appSheetNo, data
                )));
    }

    /**
     * Rebuilds local POS printer beans from the loaded sale for the presenter to print. It returns
     * early if the header or detail is still missing. On YunFan it also returns, with a toast,
     * when the cashier lacks reprint rights.
     */
    private void rePrint() {
        if (mSalesListBean == null || mSalesDetailBean == null) {
            return;
        }

        if (ErpVersionType.isYunFan()) {
            if (!CashierGrantUtils.checkRePrint()) {
                ToastUtils2.show("您没有重打印权限，请在后台端配置！");
                return;
            }
        }

        PosSalessMasterBean salessMasterBean = new PosSalessMasterBean();
        salessMasterBean.setSheetNo(mSalesListBean.getFlowNo());
        // An empty sale amount is printed as 0.
        salessMasterBean.setSaleAmt(
                TextUtils.isEmpty(mSalesListBean.getSaleAmount()) ? 0 : Double.parseDouble(mSalesListBean.getSaleAmount()));
        salessMasterBean.setOperDate(mSalesListBean.getOperDate());

        List<PosSalessDetailBean> salessDetailBeans = new ArrayList<>();
        for (SalesDetailBean.DATA1Bean bean : mSalesDetailBean.getDATA_1()) {
            PosSalessDetailBean detailBean = new PosSalessDetailBean();
            detailBean.setItemName(bean.getItemName());
            detailBean.setItemSubno(bean.getItemSubNo());
            // Fresh flag "1" marks fresh goods. Any other value, including null, means not fresh.
            detailBean.setFresh("1".equals(bean.getFreshFlag()));
            detailBean.setSaleAmt(bean.getSaleMoney());
            detailBean.setSaleQty(bean.getSaleQty());
            detailBean.setSalePrice(bean.getSalePrice());
            salessDetailBeans.add(detailBean);
        }

        List<PosPayssDetailBean> payssDetailBeans = new ArrayList<>();
        for (SalesDetailBean.DATA2Bean bean : mSalesDetailBean.getDATA_2()) {
            PosPayssDetailBean payssDetailBean = new PosPayssDetailBean();
            payssDetailBean.setVip_no(bean.getCardNo());
            // An empty pay amount becomes 0, as with the sale amount.
            payssDetailBean.setPayAmt(TextUtils.isEmpty(bean.getPayAmount()) ? 0 : Double.parseDouble(bean.getPayAmount()));
            payssDetailBean.setPayName(bean.getPayName());
            payssDetailBean.setPayWay(bean.getPayWay());
            payssDetailBean.setSellWay(bean.getSellWay());
            payssDetailBeans.add(payssDetailBean);
        }

        showPrintDialog(salessMasterBean, salessDetailBeans, payssDetailBeans);
    }

    /**
     * Decides the last printer argument, which controls whether the 2D code is printed. Returns
     * print without it, and so do systems where isZtSystem or isWxPrint2dCode is false. Otherwise
     * print-for-all prints it directly; if that setting is off, the cashier is asked, and "No"
     * prints without it while "Yes" prints with it.
     */
    private void showPrintDialog(PosSalessMasterBean salessMasterBean,
                                 List<PosSalessDetailBean> salessDetailBeans,
                                 List<PosPayssDetailBean> payssDetailBeans) {
        if (isSalesReturn || !AppSettings.isZtSystem() || !AppSettings.isWxPrint2dCode()) {
            mPresenter.printer(getActivity(), salessMasterBean, salessDetailBeans, payssDetailBeans, isSalesReturn, false);
            return;
        }

        if (AppSettings.isPrint2DCodeForAll()) {
            mPresenter.printer(
                    SaleQueryDetailsActivity.this,
                    salessMasterBean, salessDetailBeans, payssDetailBeans, isSalesReturn, true);
        } else {
            PromptDialog dialog = new PromptDialog(getActivity(), "是否打印全电发票！");
            dialog.setBtn("否", "是");
            dialog.setCallBack(new PromptDialog.CallBack() {
                @Override
                public void btnCancel() {
                    mPresenter.printer(getActivity(), salessMasterBean, salessDetailBeans, payssDetailBeans, isSalesReturn, false);
                }

                @Override
                public void btnOk() {
                    mPresenter.printer(getActivity(), salessMasterBean, salessDetailBeans, payssDetailBeans, isSalesReturn, true);
                }
            }).show();

        }
    }

    @Override
    public void initData() {
        // The binding must be inflated and set as content before any view below is touched.
        binding = ActivitySaleQueryDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // When the extra is absent, isSalesReturn keeps its default of false.
        mSalesListBean = (SalesListBean) getIntent().getSerializableExtra("saleInfo");
        if (mSalesListBean != null) {
            isSalesReturn = "B".equals(mSalesListBean.getSellWay());
        }

        if (isSalesReturn) {
            binding.btnReturn.setVisibility(View.GONE);
            binding.tvSaleReturn.setVisibility(View.VISIBLE);
        } else {
            binding.tvSaleReturn.setVisibility(View.GONE);
        }

        binding.title.tvTitle.setText(getString(R.string.sale_details));
        binding.title.ivBack.setOnClickListener(v -> finish());

        binding.tvSheetNo.setText(mSalesListBean.getFlowNo());
        binding.tvOperDate.setText(mSalesListBean.getOperDate());
        // On YunFan and XiaoWa/SaaS the card number comes from the header bean. Other ERP types
        // fill it later in initUI from the payment lines.
        if ((ErpVersionType.isYunFan() || ErpVersionType.isXiaoWaOrSaas()) && CommonUtils.isNotBlank(mSalesListBean.getCardNo())) {
            binding.tvVipTitle.setVisibility(View.VISIBLE);
            binding.tvVipCard.setVisibility(View.VISIBLE);
            binding.tvVipCard.setText(mSalesListBean.getCardNo());
        }

        // The amount is shown with the money prefix and passed through round2.
        binding.tvPrice.setText(getString(R.string.money) + CalcUtilKt.round2(mSalesListBean.getSaleAmount()));

        binding.rvGoods.setLayoutManager(new LinearLayoutManager(this));
        binding.rvGoods.setNestedScrollingEnabled(false);
        binding.rvPayment.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPayment.setNestedScrollingEnabled(false);

        // The call is asynchronous: the presenter answers through initUI.
        mPresenter.getSaleDetail(mSalesListBean.getFlowNo());

        binding.btnReprint.setOnClickListener(v -> rePrint());
        binding.btnReturn.setOnClickListener(v -> queryReturnBill());

        // This runs after the sell-way check, so the refund button is hidden if the bill is a
        // return or the cashier lacks refund rights.
        if (!CashierGrantUtils.checkRetailReturn()) {
            binding.btnReturn.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the presenter with the loaded detail. It must run before reprinting can work.
     */
    @Override
    public void initUI(SalesDetailBean bean) {
        mSalesDetailBean = bean;
        if (bean.getDATA_1() != null && bean.getDATA_1().size() > 0) {
            // Example: a fresh line with quantity 2.5 plus a normal line with quantity 3 gives 1 +
            // 3 = 4.
            double qty = 0.00;
            for (SalesDetailBean.DATA1Bean item : bean.getDATA_1()) {
                // Fresh goods count as one piece each
                if ("1".equals(item.getFreshFlag())) {
                    qty += 1;
                } else {
                    qty += CommonUtils.parseDoubleSafe(item.getSaleQty());
                }
            }
            binding.tvQty.setText(String.format(getString(R.string.goods_qty), CalcUtilKt.round2Zero(qty)));

            SaleDetailsAdp adp = new SaleDetailsAdp(bean.getDATA_1());
            binding.rvGoods.setAdapter(adp);
        }

        if (bean.getDATA_2() != null && bean.getDATA_2().size() > 0) {
            SalePaymentsListAdp adp = new SalePaymentsListAdp(bean.getDATA_2());
            binding.rvPayment.setAdapter(adp);

            // Only for ERP types other than YunFan and XiaoWa/SaaS, the first payment line that
            // isVipPay accepts supplies the shown card number. The return stops the scan at that
            // first match.
            if (!ErpVersionType.isYunFan() && !ErpVersionType.isXiaoWaOrSaas()) {
                for (SalesDetailBean.DATA2Bean p : bean.getDATA_2()) {
                    boolean hasVipPay = isVipPay(p.getPayWay().trim(), p.getCardNo());
                    if (hasVipPay) {
                        binding.tvVipTitle.setVisibility(View.VISIBLE);
                        binding.tvVipCard.setVisibility(View.VISIBLE);
                        binding.tvVipCard.setText(p.getCardNo());
                        return;
                    }
                }
            }
        }
    }

    /**
     * Request code 100 with RESULT_OK finishes this screen and passes RESULT_OK on to its own
     * caller.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
