/*
 * Base class for the data models: it gives each subclass the caller's Context plus the shared
 * database manager and its session.
 */
package com.garsavel.merchantassistant.base.product.base;

import android.content.Context;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.DaoSession;
import com.garsavel.merchantassistant.util.GlobeUtil;

public abstract class AbsModel {
    protected final Context context;

    protected final DaoSession daoSession;
    protected final DBManager dbManager;

    /**
     * GlobeUtil.dbManager must already be set before any model is constructed.
     */
    public AbsModel(Context context) {
        this.context = context;
        dbManager = GlobeUtil.dbManager;
        daoSession = dbManager.getSession();
    }

}
