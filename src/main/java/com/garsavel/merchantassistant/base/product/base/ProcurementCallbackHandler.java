/*
 * One object serves three callback roles: as an RxJava Function it maps a value by selector, as
 * the procurement plan dialog callback it forwards the chosen DetailBean, and as an adapter
 * child-click listener it forwards the click. Each role reads target, extra and flag as different
 * types, so an instance only works in the role its constructor arguments match. Only apply looks
 * at selector; btnOk and onItemChildClick ignore it.
 */
package com.garsavel.merchantassistant.base.product.base;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.bean.SearchBean;
import com.garsavel.merchantassistant.module.function.print.PrinterUtils;
import com.garsavel.merchantassistant.module.function.print.connect.PrinterCommand;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.dialog.ProcurementPlanDialog;
import com.garsavel.merchantassistant.ui.mvvm.returnPlan.PurchaseReturnPlanDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleClassifyActivity;
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 多个回调接口共用的分派类
 */
public final class ProcurementCallbackHandler implements io.reactivex.functions.Function, ProcurementPlanDialog.CallBack, BaseQuickAdapter.OnItemChildClickListener {
    public final int selector;
    public final Object target;
    public final Object extra;
    public final boolean flag;

    public ProcurementCallbackHandler(Object target, int selector, Object extra, boolean flag) {
        this.selector = selector;
        this.target = target;
        this.extra = extra;
        this.flag = flag;
    }

    /**
     * Sets selector to 0, so apply turns the incoming list into fresh detail beans using the given
     * string and search bean.
     */
    public ProcurementCallbackHandler(boolean flag, String target, SearchBean extra) {
        this.selector = 0;
        this.flag = flag;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void btnOk(DetailBean detailBean) {
        // Expects target to be the return plan detail activity and extra the DetailBean being
        // arranged; the bean the dialog returns is passed last.
        PurchaseReturnPlanDetailActivity.applyArrangeResult((PurchaseReturnPlanDetailActivity) target, (DetailBean) extra, flag, detailBean);
    }

    @Override
    public final Object apply(Object obj) {
        switch (selector) {
            case 0:
                return BaseSearchItem.toFreshDetailBeans(flag, (String) target, (SearchBean) extra, (List) obj);
            // Any selector other than 0 treats target as the PrinterUtils, extra as the list to
            // print and the incoming value as the printer command.
            default:
                return PrinterUtils.printWithCommand((PrinterUtils) target, (ArrayList) extra, flag, (PrinterCommand) obj);
        }
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Expects target to be the wholesale classify activity and extra the goods adapter;
        // adapter, view and position pass through as received.
        WholesaleClassifyActivity.onGoodsChildClick((WholesaleClassifyActivity) target, (WholesaleGoodsAdapter) extra, flag, baseQuickAdapter, view, i);
    }
}
