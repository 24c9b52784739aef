/*
 * Builds the YuYun set of product components, pairing its own price getter and procurement model
 * with a card parser and password check taken from other product types. Its static helpers read
 * BranchInfo rows through the greenDAO session held in GlobeUtil.dbManager. getShopId is the
 * branch-mapping step that the YuYun price and procurement wrappers run before every branch-based
 * lookup.
 */
package com.garsavel.merchantassistant.base.product.type.yuyun;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.merchantassistant.base.product.IInterface.IBasePriceGet;
import com.garsavel.merchantassistant.base.product.IInterface.IProcurementModel;
import com.garsavel.merchantassistant.base.product.IInterface.IRFCardParse;
import com.garsavel.merchantassistant.base.product.IInterface.IVerifyPassword;
import com.garsavel.merchantassistant.base.product.base.BasePriceGet;
import com.garsavel.merchantassistant.base.product.base.BaseProductFactory;
import com.garsavel.merchantassistant.base.product.type.ysv9.YSV9RFCardParse;
import com.garsavel.merchantassistant.base.product.type.zy.ZYVerifyPassword;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.BranchInfoDao;
import com.garsavel.merchantassistant.util.GlobeUtil;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class YuYunFactory extends BaseProductFactory {
    public YuYunFactory(Context context) {
        super(context);
    }

    @Override
    public IBasePriceGet createBasePriceGet() {
        return new YuYunBasePriceGet(new BasePriceGet());
    }

    @Override
    public IRFCardParse createIRFCardParse() {
        return new YSV9RFCardParse();
    }

    /**
     * The procurement model gets the YuYunBasePriceGet wrapper rather than a bare BasePriceGet, so
     * the price getter it holds also maps branch ids; each call builds a new wrapper.
     */
    @Override
    public IProcurementModel createProcurementModel() {
        return new YuYunProcurementModel(context, createBasePriceGet());
    }

    @Override
    public IVerifyPassword createVerifyPassword() {
        return new ZYVerifyPassword();
    }

    /**
     * Returns the branches whose UpbranchId equals branchId, that is, the children of that branch;
     * the empty WhereCondition array fills the varargs parameter of where.
     */
    public static List<BranchInfo> getWarehouseList(String branchId) {
        QueryBuilder<BranchInfo> queryBuilder = GlobeUtil.dbManager.getSession().getBranchInfoDao().queryBuilder();
        queryBuilder.where(BranchInfoDao.Properties.UpbranchId.eq(branchId), new WhereCondition[0]);
        return queryBuilder.list();
    }

    /**
     * Maps a branch to the id used for pricing, moving up at most one parent level. Any case that
     * fails the checks returns the input unchanged, including null or empty input and an unknown
     * branch. Example: branch "W1" with property "8" and UpbranchId "S1" gives "S1"; if its
     * UpbranchId were "00" or empty, the result would stay "W1".
     */
    public static String getShopId(String branchId) {
        String branchId1 = branchId;
        BranchInfo branchInfo;
        // 1.若是当前门店属性为8（仓库），则用上一级门店Id查询
        // It refers to the storage with current branch property as 8, using ID of higher one to query
        if (!TextUtils.isEmpty(branchId1)) {
            QueryBuilder<BranchInfo> queryBilder = GlobeUtil.dbManager.getSession().getBranchInfoDao().queryBuilder();
            queryBilder.where(BranchInfoDao.Properties.BranchId.eq(branchId1), new WhereCondition[0]);
            branchInfo = queryBilder.unique();

            if (branchInfo != null && !TextUtils.isEmpty(branchInfo.getUpbranchId()) && !"00".equals(branchInfo.getUpbranchId())) {
                if ("8".equals(branchInfo.getProperty())) {
                    branchId1 = branchInfo.getUpbranchId();
                }
            }
        }
        return branchId1;
    }
}
