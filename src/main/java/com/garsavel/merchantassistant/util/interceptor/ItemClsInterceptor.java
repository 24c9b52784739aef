/*
 * Blocks items whose category lies outside the current operator's granted categories. The
 * constructor runs one greenDAO query for the operator row matching the session's operator id and
 * splits its grant string on ';' into prefixes. strategy accepts an item when its category id
 * starts with any of those prefixes. Grants are captured at construction, so changes to the
 * operator row later on need a new instance.
 */
package com.garsavel.merchantassistant.util.interceptor;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.db.bean.OperatorDao;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.ToastUtils;

import io.reactivex.exceptions.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class ItemClsInterceptor<T extends DetailBean> implements ItemAddInterceptor<T> {
    //商品类别的授权方案
    private final List<String> grantList = new ArrayList<>();
    private final boolean showToast;//是否需要在拦截后显示提示

    public ItemClsInterceptor(boolean showToast) {
        this.showToast = showToast;

        //查询当前操作员的类别授权方案
        QueryBuilder queryBuilder = GlobeUtil.dbManager.getSession().getOperatorDao().queryBuilder();
        WhereCondition condition = OperatorDao.Properties.OperId.eq(UserSession.getOperId());
        WhereCondition[] moreConditions = new WhereCondition[0];
        queryBuilder.where(condition, moreConditions);
        // With no matching row, operator is null and the grant list stays empty, which turns the
        // category check off.
        Operator operator = (Operator) queryBuilder.build().unique();
        //对grant_cls按;分割，取出类别授权的方案存放至grantList中
        if (operator != null && CommonUtils.isNotBlank(operator.getGrantCls())) {
            //跳过空字符串
            String[] grantClsArr = operator.getGrantCls().split(";");
            // Example: "01;;0203;" splits into "01", "" and "0203"; the blank piece is skipped,
            // leaving prefixes 01 and 0203.
            for (String cls : grantClsArr) {
                if (CommonUtils.isNotBlank(cls)) {
                    grantList.add(cls);
                }
            }
        }
    }

    @Override
    public boolean strategy(T detailBean) {
        boolean intercept = false;

        //商品类别拦截
        boolean canSale = false;//是否属于授权类别
        // An item without a category id, or an operator without grants, is always allowed.
        if (CommonUtils.isNotBlank(detailBean.getItemClsId()) && !grantList.isEmpty()) {
            for (String grant : grantList) {
                // Prefix match: with grant 01, category 0105 passes while 0201 is blocked.
                if (detailBean.getItemClsId().startsWith(grant)) {
                    canSale = true;
                    break;
                }
            }
            if (!canSale) {
                intercept = true;
            }
        }

        if (showToast && intercept) {
            ToastUtils.showToastWithVibrator("用户" + UserSession.getOperId() + " 没有授权此商品类别【" + detailBean.getItemClsId() + "】");
        }

        return intercept;
    }
}
