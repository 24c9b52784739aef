/*
 * Declares four abstract methods, each taking a concrete model class and returning the Model type
 * of the matching contract, for ItemClsModel, SaleModel, GoodsListModel and TakeAwayModel. The
 * class holds no state and, being abstract, cannot be instantiated. Its signatures only pair each
 * model type with a contract interface.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.GoodsListContract;
import com.garsavel.merchantassistant.ui.mvp.contract.ItemClsContract;
import com.garsavel.merchantassistant.ui.mvp.contract.SaleContract;
import com.garsavel.merchantassistant.ui.mvp.contract.TakeAwayContract;
import com.garsavel.merchantassistant.ui.mvp.model.GoodsListModel;
import com.garsavel.merchantassistant.ui.mvp.model.ItemClsModel;
import com.garsavel.merchantassistant.ui.mvp.model.SaleModel;
import com.garsavel.merchantassistant.ui.mvp.model.TakeAwayModel;

public abstract class ModelModule {

    public abstract ItemClsContract.Model provideItemClsModel(ItemClsModel model);

    public abstract SaleContract.Model provideSaleModel(SaleModel model);

    public abstract GoodsListContract.Model provideGoodsListModel(GoodsListModel model);

    public abstract TakeAwayContract.Model provideTakeAwayModel(TakeAwayModel model);
}
