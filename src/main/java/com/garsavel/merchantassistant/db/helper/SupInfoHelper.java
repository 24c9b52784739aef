/*
 * Reads supplier rows from the local greenDAO session, either all of them or one supplier's name
 * by id.
 */
package com.garsavel.merchantassistant.db.helper;

import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.db.bean.SupInfoDao;
import com.garsavel.merchantassistant.util.GlobeUtil;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

@SuppressWarnings("ConstantConditions")
public class SupInfoHelper {

    public List<SupInfo> getSupList() {
        return GlobeUtil.dbManager.getSession().getSupInfoDao().loadAll();
    }

    /**
     * Returns "" when supId is null, when no row matches, or when the query fails, for example
     * when unique() finds more than one row.
     */
    public String getSupName(String supId) {
        try {
            if (supId != null) {
                QueryBuilder<SupInfo> qb = GlobeUtil.dbManager.getSession().getSupInfoDao().queryBuilder();
                qb.where(SupInfoDao.Properties.SupId.eq(supId));
                SupInfo supplier = qb.unique();
                if (supplier != null) {
                    return supplier.getSupName();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
