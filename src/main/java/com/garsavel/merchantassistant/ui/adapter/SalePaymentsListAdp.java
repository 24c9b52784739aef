/*
 * Binds the payment lines of a sale, each with a payment name, an amount rounded by round2 and an
 * optional reference number line. Pay way codes choose the labels: pay way "A" with sell way "D"
 * shows a change label instead of the payment name. For other pay ways with a card number, D, L
 * and W label it as a card number, U as a coupon number, and codes starting with X as a document
 * number.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.bean.SalesDetailBean;
import com.garsavel.merchantassistant.util.ktExpand.CalcUtilKt;

import java.util.List;

public class SalePaymentsListAdp extends BaseQuickAdapter<SalesDetailBean.DATA2Bean, BaseViewHolder> {
    public SalePaymentsListAdp(List<SalesDetailBean.DATA2Bean> data) {
        super(R.layout.item_sale_payments, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SalesDetailBean.DATA2Bean item) {
        // The pay way is trimmed before comparison, so a padded code such as "A " still matches.
        if ("A".equals(item.getPayWay().trim())) {
            if ("D".equals(item.getSellWay())) {
                helper.setText(R.id.tv_payment_name, "找零：" + CalcUtilKt.round2(item.getPayAmount()));
            } else {
                helper.setText(R.id.tv_payment_name, item.getPayName() + "：" + CalcUtilKt.round2(item.getPayAmount()));
            }
        } else {
            helper.setText(R.id.tv_payment_name, item.getPayName() + "：" + CalcUtilKt.round2(item.getPayAmount()));
            if (!TextUtils.isEmpty(item.getCardNo())) {
                String payWay = item.getPayWay().trim();
                String show = item.getCardNo();
                if ("D".equals(payWay)) {
                    helper.setText(R.id.tv_no, "卡号：" + show);
                } else if ("L".equals(payWay)) {
                    helper.setText(R.id.tv_no, "卡号：" + show);
                } else if ("W".equals(payWay)) {
                    helper.setText(R.id.tv_no, "卡号：" + show);
                } else if ("U".equals(payWay)) {
                    helper.setText(R.id.tv_no, "券号：" + show);
                } else if (payWay.startsWith("X")) {
                    helper.setText(R.id.tv_no, "单号：" + show);
                }
            }
        }
        // The reference line's visibility depends only on whether a card number is present, and it
        // is reset on every bind.
        helper.setGone(R.id.tv_no, !TextUtils.isEmpty(item.getCardNo()));
    }
}
