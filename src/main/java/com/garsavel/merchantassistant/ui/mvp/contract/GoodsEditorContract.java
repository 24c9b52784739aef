package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.bean.StatusBean;
import com.garsavel.merchantassistant.net.response.GetItemInfoResp;
import com.garsavel.merchantassistant.net.response.ItemUnitBean;
import com.garsavel.merchantassistant.net.response.SaveInfoRespBean;
import com.library.base.base.IView;

import java.util.List;

/**
 * 商品编辑界面契约类
 */
public interface GoodsEditorContract {

    /**
     * View-only contract with no Model or Presenter. Supplier ids arrive as a StringBuffer, which
     * the receiver can still modify, and search failures only as a message string.
     */
    interface View extends IView {

        /**
         * Redeclared so callers of this view get a FragmentActivity.
         */
        @Override
        FragmentActivity getActivity();

        /**
         * 获取商品信息
         *
         * @param info
         * @param isReload true:切换单位调用的接口，false点击扫码手工录入调用的接口
         */
        void getItemInfoBack(GetItemInfoResp info, boolean isReload);

        /**
         * 获取单位
         */
        void getItemUnit(List<ItemUnitBean> mList);

        /**
         * 设置状态
         */
        void setStatus(List<StatusBean> mList);

        /**
         * 保存回调
         *
         * @param info
         */
        void saveBack(SaveInfoRespBean info);

        /**
         * 编辑或新增 商品调用删除供应商的接口回调
         *
         * @param uuId 获取加入供应商 uuid
         */
        void onDeleteSupplierSuccess(String uuId);

        /**
         * 编辑或新增 商品加入供应商时调用搜索供应商接口 搜索成功的回调
         *
         * @param supplierId 供应商ID
         */
        void onSearchItemSuccess(StringBuffer supplierId);

        /**
         * 编辑或新增 商品加入供应商时调用搜索供应商接口 搜索失败的回调
         *
         * @param s code为-1,msg为已添加该供应商 ；code为4 msg为 联网失败
         */
        void onSearchItemFail(String s);

        /**
         * The only callback here that carries no data.
         */
        void approveBack();

    }
}
