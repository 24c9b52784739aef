/*
 * Gives the goods-list search screen its data. searchItem and deleteItemInfo forward requests to
 * the Api and return its Observables unchanged, while getLoginOperator reads the current operator
 * row from the local greenDAO database. The Api and DBManager arrive through the constructor and
 * are never reassigned. deleteItemInfo and getLoginOperator both key on the operator id held in
 * UserSession.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.bean.ItemInfo;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.db.bean.OperatorDao;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.DeleteItemInfoReq;
import com.garsavel.merchantassistant.net.request.GetItemList2Req;

import io.reactivex.Observable;
import io.reactivex.exceptions.UserSession;
import app.util3.BaseModel;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

public class SearchItemForGoodsListModel extends BaseModel {
    private final Api mApi;
    private final DBManager mDBManager;

    public SearchItemForGoodsListModel(Api api, DBManager dbManager) {

        this.mApi = api;
        this.mDBManager = dbManager;
    }

    /**
     * Builds the delete request from the item code plus the current session's operator id, and
     * hands it to the Api.
     */
    public Observable<Object> deleteItemInfo(String itemCode) {
        return mApi.deleteItemInfo(new DeleteItemInfoReq(itemCode, UserSession.getOperId()));
    }

    public Operator getLoginOperator() {
        QueryBuilder operatorQueryBuilder = mDBManager.getSession().getOperatorDao().queryBuilder();
        // Filters the operator table by OperId using the same UserSession.getOperId() value that deleteItemInfo
        // sends; the empty array adds no further conditions.
        operatorQueryBuilder.where(OperatorDao.Properties.OperId.eq(UserSession.getOperId()), new WhereCondition[0]);
        // greenDAO's unique() yields null when no operator row matches and throws when more than
        // one does, so callers must handle a missing login record.
        return (Operator) operatorQueryBuilder.build().unique();
    }

    public Observable<List<ItemInfo>> searchItem(GetItemList2Req req) {
        return this.mApi.getItemInfoList(req);
    }
}
