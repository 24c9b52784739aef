/*
 * Hands out a new greenDAO QueryBuilder over the system settings table from the DBManager's
 * session, so each caller adds its own where conditions without touching another caller's query.
 */
package app.db;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.SysSetting;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Query builders over the local database, for the callers that add their own where clause.
 */
public final class ToStringBuilderHelper {

    private ToStringBuilderHelper() {
    }

    /** A new query over the system settings table. */
    public static QueryBuilder<SysSetting> sysSettingQueryBuilder(DBManager dbManager) {
        return dbManager.getSession().getSysSettingDao().queryBuilder();
    }
}
