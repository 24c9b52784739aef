package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.db.bean.SysSettingDao;
import com.garsavel.merchantassistant.ui.mvp.contract.GoodsListContract;

import tk.i_2;
import tk.k_2;
import tk.m_2;

/**
 * <br/><b>功能简述:</b> 商品列表数据层
 */
public class GoodsListModel extends BaseShopCarModel implements GoodsListContract.Model {

    public GoodsListModel()
    {
    }

    /**
     * True only when a BranchCreateItem setting exists and its value equals "1" exactly; a missing
     * row or any other value gives false.
     */
    @Override
    public boolean getPermissions() {
        // looks up the BranchCreateItem system setting
        i_2 queryBuilder = mDBManager.getNewSession().getSysSettingDao().queryBuilder();
        k_2 condition = SysSettingDao.Properties.SysVarId.a("BranchCreateItem");
        m_2[] moreConditions = new m_2[0];
        queryBuilder.a.a(condition, moreConditions);
        SysSetting sysSetting = (SysSetting) queryBuilder.c().d();
        if (sysSetting==null){
            return false;
        }else if (sysSetting.getSysVarValue().equals("1")){
            return true;
        }else {
            return false;
        }
    }
}
