/*
 * Prints sales receipts for the sales query detail screen by passing the sale master, its item
 * rows and its payment rows to the shared PrinterUtils instance.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import android.app.Activity;

import app.util3.BaseModel;

import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;
import com.garsavel.merchantassistant.db.bean.PosSalessDetailBean;
import com.garsavel.merchantassistant.db.bean.PosSalessMasterBean;
import com.garsavel.merchantassistant.module.function.print.PrinterUtils;
import com.garsavel.merchantassistant.ui.mvp.contract.SaleQueryDetailsContract;

import java.util.List;

public class SaleQueryDetailsModel extends BaseModel implements SaleQueryDetailsContract.Model {
    /**
     * 打印销售单
     */

    @Override
    public void printer(Activity context, PosSalessMasterBean posSalessMasterBean, List<PosSalessDetailBean> posSalessDetailBeanList, List<PosPayssDetailBean> posPayssDetailBeanList, boolean bAgain, boolean bList) {
        // The fourth and last flags are fixed at true and false, and only bAgain and bList come
        // from the caller.
        PrinterUtils.getInstance().MobilSaleOrderPrint(context, posSalessMasterBean, posSalessDetailBeanList, posPayssDetailBeanList, true, bAgain, bList, false);
    }

    public SaleQueryDetailsModel() {
    }

}
