/*
 * Adds the YSV9 transfer rule that blocks items whose lifecycle state is WSH, TY or YSC. It also
 * supplies the lifecycle interceptor built with code 18.
 */
package com.garsavel.merchantassistant.base.product.type.ysv9;

import android.content.Context;

import com.garsavel.merchantassistant.base.create.LifeCycle;
import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.base.product.base.BaseTransferModel;
import com.garsavel.merchantassistant.base.product.base.ProductTypeInterceptor;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.ToastUtils;

public class YSV9TransferModel extends BaseTransferModel {
    public YSV9TransferModel(Context context) {
        super(context);
    }


    public static boolean checkLifeCycleBlocked(DetailBean itemInfo) {
        return checkLifeCycle(itemInfo);
    }

    /**
     * Returns true only for those three states, and in that case always toasts the item name with
     * the state text. Any other state returns false without a message.
     */
    private static boolean checkLifeCycle(DetailBean itemInfo) {
        LifeCycle mLifeCycle = LifeCycle
                .create(itemInfo.getLifecycleFlag());
        if (mLifeCycle == LifeCycle.WSH
                || mLifeCycle == LifeCycle.TY
                || mLifeCycle == LifeCycle.YSC) {
            ToastUtils
                    .showToastWithVibrator("【"
                            + itemInfo.getItemName()
                            + "】状态为:"
                            + LifeCycle.create(
                            itemInfo
                                    .getLifecycleFlag())
                            .toString()
                    );
            return true;
        }
        return false;
    }

    @Override
    public <T extends DetailBean> ItemAddInterceptor<T> getItemLifeCycleInterceptor(boolean isReWrite) {
        // As in the other YSV9 models, isReWrite is not passed to ProductTypeInterceptor.
        return new ProductTypeInterceptor(18);
    }
}
