/*
 * Pricing-document model that supplies the item-add interceptors and the merge rule used when the
 * same item unit is added twice. It also has two static checks that block an item by lifecycle
 * state or by item kind. A merge keeps the existing line and updates its seven new-price fields
 * from the incoming one.
 */
package com.garsavel.merchantassistant.base.product.base;

import android.content.Context;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.LifeCycle;
import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.base.list.ItemMergeStrategy;
import com.garsavel.merchantassistant.base.product.IInterface.IPricingModel;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.ToastUtils;

import helper.ToStringBuilderHelper;

/**
 * 商品添加的几种拦截方式
 */
public class BasePricingModel extends AbsModel implements IPricingModel {

    public BasePricingModel(Context context) {
        super(context);
    }

    /**
     * Ignores isScanOperate and always returns a ProductTypeInterceptor with flag 0b0010.
     */
    @Override
    public <T extends DetailBean> ItemAddInterceptor<T> getItemLifeCycleInterceptor(boolean isScanOperate) {
        return new ProductTypeInterceptor(0b0010);
    }

    @Override
    public ItemMergeStrategy getItemMergeStrategy() {
        ItemMergeStrategy<DetailBean, DetailBean> mergeStrategy = new ItemMergeStrategy<DetailBean, DetailBean>() {
            // Fields are compared as the doubles from getPrice2. Text that parses to the same
            // value leaves the old string as it was, and any numeric difference copies the new
            // text over.
            @Override
            public void doMerge(DetailBean oldItem, DetailBean newItem) {
                if (PriceNumberHelper.getPrice2(oldItem.getNewPurchasePrice()) != PriceNumberHelper.getPrice2(newItem.getNewPurchasePrice())) {
                    oldItem.setNewPurchasePrice(newItem.getNewPurchasePrice());
                }
                if (PriceNumberHelper.getPrice2(oldItem.getNewRetailPrice()) != PriceNumberHelper.getPrice2(newItem.getNewRetailPrice())) {
                    oldItem.setNewRetailPrice(newItem.getNewRetailPrice());
                }
                if (PriceNumberHelper.getPrice2(oldItem.getNewSalesPrice()) != PriceNumberHelper.getPrice2(newItem.getNewSalesPrice())) {
                    oldItem.setNewSalesPrice(newItem.getNewSalesPrice());
                }
                if (PriceNumberHelper.getPrice2(oldItem.getNewDeliveryPrice()) != PriceNumberHelper.getPrice2(newItem.getNewDeliveryPrice())) {
                    oldItem.setNewDeliveryPrice(newItem.getNewDeliveryPrice());
                }
                if (PriceNumberHelper.getPrice2(oldItem.getNewVipPrice()) != PriceNumberHelper.getPrice2(newItem.getNewVipPrice())) {
                    oldItem.setNewVipPrice(newItem.getNewVipPrice());
                }
                if (PriceNumberHelper.getPrice2(oldItem.getNewVipPrice2()) != PriceNumberHelper.getPrice2(newItem.getNewVipPrice2())) {
                    oldItem.setNewVipPrice2(newItem.getNewVipPrice2());
                }
                if (PriceNumberHelper.getPrice2(oldItem.getNewVipPrice3()) != PriceNumberHelper.getPrice2(newItem.getNewVipPrice3())) {
                    oldItem.setNewVipPrice3(newItem.getNewVipPrice3());
                }
            }


            // Lines merge only when item id (checked by isSameItemId), trimmed sub number, trimmed
            // unit number and unit factor all agree. existItem's id, sub number and unit number,
            // and newItem's sub and unit numbers, must be non-null.
            @Override
            public boolean isMerge(DetailBean existItem, DetailBean newItem) {
                return ToStringBuilderHelper.isSameItemId(newItem, existItem.getItemId().trim())
                        && existItem.getItemSubno().trim().equals(newItem.getItemSubno().trim())
                        && existItem.getUnitNo().trim().equals(newItem.getUnitNo().trim())
                        && existItem.getUnitFactor() == newItem.getUnitFactor();
            }
        };
        return mergeStrategy;
    }

    /**
     * Passes isScanOperate on to a ModelDispatchInterceptor with flag 0b0001.
     */
    @Override
    public <T extends DetailBean> ItemAddInterceptor<T> getItemPropertyInterceptor(boolean isScanOperate) {
        return new ModelDispatchInterceptor(0b0001,isScanOperate);
    }


    /**
     * Returns true for the states WSH, TY and YSC, and also for TT when
     * ErpVersionType.isYunFanOrYuYun() is false. Every block shows a vibrating toast with the item
     * name and its state, and callers get only the boolean.
     */
    public static boolean isLifeCycleBlocked(DetailBean bean) {
            LifeCycle lifeCycle = LifeCycle.create(bean.getLifecycleFlag());
            boolean blocked = lifeCycle == LifeCycle.WSH || lifeCycle == LifeCycle.TY
                    || lifeCycle == LifeCycle.YSC;
            if (!ErpVersionType.isYunFanOrYuYun()) {
                blocked = blocked || lifeCycle == LifeCycle.TT;
            }
            if (blocked) {
                ToastUtils.showToastWithVibrator("【" + bean.getItemName() + "】状态为:" + LifeCycle.create(bean.getLifecycleFlag()).toString());
            }
            return blocked;
    }

    /**
     * Checks pool flag "4", then item type "1", then item type "2", and returns true at the first
     * hit. A toast naming the kind (leased, combination or split) appears only when showToast is
     * set.
     */
    public static boolean isPropertyBlocked(boolean showToast, final DetailBean product) {
        if ("4".equals(product.getPoolFlag())) {
            if (showToast) {
                ToastUtils.showToastWithVibrator("此商品为租赁商品");
            }
            return true;
        } else if ("1".equals(product.getItemType())) {
            if (showToast) {
                ToastUtils.showToastWithVibrator("此商品为组合商品");
            }
            return true;
        } else if ("2".equals(product.getItemType())) {
            if (showToast) {
                ToastUtils.showToastWithVibrator("此商品为拆分商品");
            }
            return true;
        }
        return false;
    }
}
