/*
 * Loads a template's lines into the requisition detail screen. Each line is normalised and cleared
 * of quantities, then passed to the item department selection. The selection either fills the list
 * or clears the template link. A failed load shows a toast with the error message.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Context;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.TemplateDetailFilter;
import com.garsavel.merchantassistant.net.response.TemplateDetailResp;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.interceptor.ItemDeptInterceptorUtil;

import calc.DetailBeanCalc;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.List;

public class RequestGoodsTemplateSubscriber extends ProgressSubscriber<TemplateDetailResp> {

    private final RequestGoodsDetailActivity activity;

    public RequestGoodsTemplateSubscriber(RequestGoodsDetailActivity activity, Context context, boolean cancelable) {
        super(context, cancelable);
        this.activity = activity;
    }

    @Override
    public void onNext(TemplateDetailResp resp) {
        List<DetailBean> list = resp.getDATA_1();
        for (DetailBean bean : list) {
            // Keeps the template's piece count before pcs is zeroed below.
            bean.setOldPcs(bean.getPcs());
            // Multiple-package items get a spec of 1.0 unless the ERP is YunFan.
            if (DetailBeanHelper.isMultiplePackage(bean)) {
                if (!ErpVersionType.isYunFan()) {
                    bean.setPsSpec(1.0);
                }
            }
            // Pieces are recalculated from the template quantity only when the spec's quantity is
            // positive. This runs before the values are zeroed.
            if (PriceNumberHelper.getQty2(bean.getPsSpec()) > 0) {
                DetailBeanCalc.updatePcs(bean, bean.getActuralQty());
            }
            if (ErpVersionType.isYunFan()) {
                bean.setYunfanDeliveryPrice(bean.getActuralPrice());
            }
            // The unit number becomes the business unit.
            bean.setBusinessUnit(bean.getUnitNo());
            //清空本次发货
            bean.setSubAmt("0");
            bean.setActuralQty("0");
            bean.setPcs("0");
        }
        // The callback returns null because the Kotlin function expects Unit.
        ItemDeptInterceptorUtil.INSTANCE.toSelectItemDept(list, activity.getTransNo(), activity, (items, binding) -> {
            applyItemSelection(resp, items, binding);
            return null;
        });
    }

    private void applyItemSelection(TemplateDetailResp resp, List list, Boolean binding) {
        // When binding is true, the list replaces the screen's lines, setNew runs only for a
        // non-empty list, and the master department comes from the lines.
        if (binding) {
            activity.setList(list);
            if (ObjectUtils.isNotEmpty(list)) {
                activity.setNew();
            }
            activity.setMasterDeptNo(list);
            List<TemplateDetailFilter> filters = resp.getDATA_2();
            //模板单号筛选,查询能用到的商品名
            if (filters != null && filters.size() == 1 && filters.get(0).getItemNames() != null) {
                RequestGoodsDetailActivity.setItemNames(activity, filters.get(0).getItemNames());
            }
        } else {
            //解除关联
            RequestGoodsDetailActivity.getTemplateBinding(activity).setTemplateName("");
            RequestGoodsDetailActivity.getTemplateBinding(activity).setTemplateId("");
        }
    }

    @Override
    public void onError(Throwable e) {
        // The error's message is appended to the toast, and nothing else is done.
        activity.showToast("模板数据获取失败：" + e.getMessage());
    }
}
