/*
 * Answers whether the goods list may create items, based on one locally stored system setting.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.db.bean.SysSettingDao;
import com.garsavel.merchantassistant.ui.mvp.contract.GoodsListContract;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * <br/><b>功能简述:</b> 商品列表数据层
 */
public class GoodsListModel extends BaseShopCarModel implements GoodsListContract.Model {

    public GoodsListModel()
    {
    }

    @Override
    public boolean getPermissions() {
        // looks up the BranchCreateItem system setting
        QueryBuilder queryBuilder = mDBManager.getNewSession().getSysSettingDao().queryBuilder();
        // Matches the setting row whose id is "BranchCreateItem"; the empty array fills the
        // varargs parameter of where.
        WhereCondition condition = SysSettingDao.Properties.SysVarId.eq("BranchCreateItem");
        WhereCondition[] moreConditions = new WhereCondition[0];
        queryBuilder.where(condition, moreConditions);
        // greenDAO's unique returns null when no row matches and throws when more than one does.
        SysSetting sysSetting = (SysSetting) queryBuilder.build().unique();
        // No row gives false; only a value of exactly "1" gives true, so "0" or "true" give false.
        if (sysSetting==null){
            return false;
        }else if (sysSetting.getSysVarValue().equals("1")){
            return true;
        }else {
            return false;
        }
    }
}
