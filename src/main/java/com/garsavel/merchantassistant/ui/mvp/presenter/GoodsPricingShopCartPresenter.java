/*
 * Supplies pricing shopping-cart items as Observables and looks up alternative item units in the
 * local database. Both cart paths end as a List of DetailBean: the normal path returns the model's
 * result directly, and the fresh-goods path maps the model's response through SwitchDispatcher.
 * Each subscription to either path records its Disposable in bigClsDisposable, and getShopCart
 * disposes the recorded one before building a new request, so it cancels whichever cart request
 * was subscribed most recently.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import helper.ToStringBuilderHelper;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.base.orderdetail.SwitchDispatcher;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.db.bean.ItemUnitDao;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.request.ShengxianCartShopReq;
import com.garsavel.merchantassistant.net.request.ShengxianCartShopResp;
import com.garsavel.merchantassistant.net.request.ShopCartReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingRepository;
import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingShopCartModel;
import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingState;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

public class GoodsPricingShopCartPresenter extends BaseViewModel {
    private final GoodsPricingShopCartModel mModel;
    private final GoodsPricingRepository goodsPricingRepository;
    /**
     * Holds only the latest subscription from either path; both store methods write here, so a
     * later subscription replaces the earlier handle without disposing it.
     */
    private io.reactivex.disposables.Disposable bigClsDisposable;
    private final DBManager dbManager;

    private void storeNormalShopCartDisposable(io.reactivex.disposables.Disposable disposable) {
        this.bigClsDisposable = disposable;
    }

    private void storeShengxianShopCartDisposable(io.reactivex.disposables.Disposable disposable) {
        this.bigClsDisposable = disposable;
    }

    public GoodsPricingShopCartPresenter(GoodsPricingShopCartModel goodsPricingShopCartModel, DBManager dbManager, GoodsPricingRepository goodsPricingRepository) {
        this.mModel = goodsPricingShopCartModel;
        this.dbManager = dbManager;
        this.goodsPricingRepository = goodsPricingRepository;
    }
    /**
     * The flag chooses whether the repository returns the fresh-goods state.
     */
    public GoodsPricingState getGoodsPricingState(boolean Shengxian) {
        return goodsPricingRepository.getGoodsPricingState(Shengxian);
    }

    private io.reactivex.Observable<List<DetailBean>> getNormalShopCart(ShopCartReq req) {
        io.reactivex.Observable<List<DetailBean>> shopCart = mModel.getShopCart(req);
        // remember the subscription so getShopCart can cancel it
        return shopCart.doOnSubscribe(this::storeNormalShopCartDisposable);
    }

    private io.reactivex.Observable<List<DetailBean>> getShengxianShopCart(CommonRequest<ShengxianCartShopReq> commonRequest) {
        io.reactivex.Observable<ShengxianCartShopResp> shengxianShopCart = mModel.getShengxianShopCart(commonRequest.realUrl(), commonRequest);
        // remember the subscription so getShopCart can cancel it
        io.reactivex.Observable observableZipper = shengxianShopCart.doOnSubscribe(this::storeShengxianShopCartDisposable);
        // The map step turns the fresh-goods response into the DetailBean list; the raw Observable
        // type means the element type is not checked at compile time.
        return observableZipper.map(new SwitchDispatcher(25));
    }

    /**
     * Finds other units of the same item: rows with the bean's item id, excluding the bean's own
     * subno and unit number. Item id and subno are trimmed while unit number is compared as is, so
     * a null item id or subno throws NullPointerException.
     */
    public List<ItemUnit> getItemUnits(DetailBean bean) {
        org.greenrobot.greendao.query.QueryBuilder queryBuilder = ToStringBuilderHelper.itemUnitQueryBuilder(dbManager);
        WhereCondition itemIdCondition = ItemUnitDao.Properties.ItemId.eq(bean.getItemId().trim());
        WhereCondition[] moreConditions = {ItemUnitDao.Properties.ItemSubno.notEq(bean.getItemSubno().trim()),
                ItemUnitDao.Properties.UnitNo.notEq(bean.getUnitNo())};
        queryBuilder.where(itemIdCondition, moreConditions);
        return queryBuilder.list();
    }

    public io.reactivex.Observable<List<DetailBean>> getMoreShopCart(ShopCartReq req, boolean Shengxian) {
        // The fresh-goods request is used only when Shengxian is true and the ERP is not YunFan;
        // otherwise the flag has no effect and the normal request goes out. Unlike getShopCart, no
        // earlier request is disposed here.
        if (Shengxian && !ErpVersionType.isYunFan()) {
            // Copies the cart fields from the ShopCartReq and appends three fixed trailing values.
            ShengxianCartShopReq shengxianCartShopReq = new ShengxianCartShopReq(req.getBranchNo(), req.getSupNo(), req.getBillType(),
                    req.getOperId(), req.getItemcls(), req.getSeacharData(), req.getPageIndex(), req.getPageSize(), "1", "0", "1");
            CommonRequest<ShengxianCartShopReq> commonRequest = new CommonRequest("ma_pr_get_ShoppingCar_list", shengxianCartShopReq);
            return getShengxianShopCart(commonRequest);
        } else {
            return getNormalShopCart(req);
        }
    }

    public io.reactivex.Observable<List<DetailBean>> getShopCart(ShopCartReq req, boolean Shengxian) {
        // The handle is null before any subscription and is skipped when already disposed.
        if (bigClsDisposable != null) {
            if (!bigClsDisposable.isDisposed()) {
                bigClsDisposable.dispose();
            }
        }
        // Same branch and request build as getMoreShopCart.
        if (Shengxian && !ErpVersionType.isYunFan()) {
            ShengxianCartShopReq shengxianCartShopReq = new ShengxianCartShopReq(req.getBranchNo(), req.getSupNo(), req.getBillType(),
                    req.getOperId(), req.getItemcls(), req.getSeacharData(), req.getPageIndex(), req.getPageSize(), "1", "0", "1");
            CommonRequest<ShengxianCartShopReq> commonRequest = new CommonRequest("ma_pr_get_ShoppingCar_list", shengxianCartShopReq);
            return getShengxianShopCart(commonRequest);
        } else {
            return getNormalShopCart(req);
        }
    }

}
