/*
 * Defines the model and view for a price-change order detail. The model mixes one synchronous
 * lookup of unit rows with RxJava calls that save, audit, load detail lines and load the stores
 * allowed for the order. The view is fed the store list, the audit and save results, the detail
 * lines and a price type, each through its own callback.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.GoodsPriceType;
import com.garsavel.merchantassistant.net.request.MasterPricingReq;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.response.BranchBean;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * 价格变更
 */
public interface GoodsPricingDetailContract {

    /**
     * queryItemUnitList is the only method here returning a plain List instead of an Observable,
     * so it runs and returns on the calling thread.
     */
    interface Model extends IModel {
        /**
         * 获取从数据库中获取基本单位/包装单位的数据
         *
         * @param billno
         * @param itemid
         * @param schemeIds
         * @return
         */
        public List<ItemUnit> queryItemUnitList(String billno, String itemid, String schemeIds);

        /**
         * 提交或保存订单
         *
         * @param req {@link com.garsavel.merchantassistant.net.request.MasterPricingReq}
         * @return {@link SaveRespBean} 返回单号或者错误信息
         */
        Observable<SaveRespBean> saveOrder(MasterPricingReq req);

        /**
         * 审核订单
         *
         * @param auditOrderReq {@link com.garsavel.merchantassistant.net.request.AuditOrderReq}
         * @return
         */
        Observable<HttpResult> auditOrder(AuditOrderReq auditOrderReq);


        /**
         * 获取订单详情
         *
         * @return 订单明细
         */
        Observable<List<DetailBean>> getOrderDetai(OrderDetaiReq orderDetaiReq);

        /**
         * 获取次订单允许的门店意见
         */
        Observable<List<BranchBean>> getBranchBean(OrderDetaiReq orderDetaiReq);

    }


    /**
     * Both setBranchList and downLoadItemSup take a List of BranchBean, the type getBranchBean
     * emits; setGoodsType pairs a GoodsPriceType with a boolean b whose meaning is set by each
     * caller. No failure callbacks are declared.
     */
    interface View extends IView {
        @Override
        FragmentActivity getActivity();

        /**
         * 设置门店列表
         *
         * @param mList
         */
        void setBranchList(List<BranchBean> mList);

        /**
         * 获取保存审核结果
         */
        void saveAuditOrder(HttpResult result);

        /**
         * 获取价格单位
         */
        void setGoodsType(GoodsPriceType priceType, boolean b);

        /**
         * 提交或暂存单据结果
         */
        void saveOrderBack(SaveRespBean result);

        /**
         * 加载明细
         */
        void getOrderDetai(List<DetailBean> details);

        /**
         * 下载数据
         */
        void downLoadItemSup(List<BranchBean> branchBeans);
    }

}
