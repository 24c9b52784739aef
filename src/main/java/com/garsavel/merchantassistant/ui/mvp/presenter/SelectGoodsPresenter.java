/*
 * Keeps the goods list of an order being built on a goods-selection screen, and supplies the items
 * to pick from. getItemInfoList returns an Observable from the counter-item endpoint when
 * AppSettings held a shoppe at construction, and from the ordinary item endpoint otherwise; each
 * result is mapped into DetailBean rows. The plus, minus and typed-quantity actions find the
 * matching row in the shared goods list by item id, sub number and unit. They then change its
 * quantity and subtotal, add or drop rows, and call compute so the view's count text stays in
 * step. The caller owns the goods list, and it is changed in place.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;

import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.bean.ItemInfo;
import com.garsavel.merchantassistant.db.bean.ItemCls;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.GetCounterItemListReq;
import com.garsavel.merchantassistant.net.request.GetItemList2Req;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetCounterItemListResp;
import com.garsavel.merchantassistant.net.response.ShoppeListResp;
import com.garsavel.merchantassistant.ui.mvp.contract.SelectGoodsContract;
import com.garsavel.merchantassistant.util.DisposableObserver1;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

import app.util.CommonUtils;
import app.config.AppSettings;
import helper.ToStringBuilderHelper;
import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.util3.BaseModel;

public class SelectGoodsPresenter extends BasePresenter<BaseModel, SelectGoodsContract.View> {

    /**
     * Set by field injection after construction, so it is null inside the constructor, and any
     * fetch must come after injection.
     */
    @Inject
    Api mApi;
    /**
     * Rows of the order, shared with whoever passed them in; matchOrderGood, removeItemDetail and
     * compute each return quietly when it is null.
     */
    private final List<DetailBean> goods;
    /**
     * Read once at construction, so a shoppe set or cleared in AppSettings later does not change
     * routing, whereas getShoppeClass reads AppSettings afresh on every call.
     */
    private final boolean isShoppe;

    public SelectGoodsPresenter(Context context, List<DetailBean> goods) {
        // The context must also implement SelectGoodsContract.View, otherwise this cast throws
        // ClassCastException and no presenter is created.
        super((SelectGoodsContract.View) context);
        this.goods = goods;
        this.isShoppe = AppSettings.getShoppe() != null;
    }

    /**
     * 根据查询条件，拉取信息
     */
    public Observable<List<DetailBean>> getItemInfoList(GetItemList2Req getItemList2Req) {
        // The choice uses the flag captured at construction, not the current AppSettings value.
        if (isShoppe()) {
            return getShoppeInfoList(getItemList2Req);
        } else {
            return getNormalInfoList(getItemList2Req);
        }
    }


    /**
     * 获取普通（非专架）商品
     */
    private Observable<List<DetailBean>> getNormalInfoList(GetItemList2Req getItemList2Req) {
        return mApi.getItemInfoList(getItemList2Req).map((itemInfos) -> {
            return collectNormalInfo(itemInfos);
        });
    }

    /**
     * 获取专架商品
     */
    private Observable<List<DetailBean>> getShoppeInfoList(GetItemList2Req getItemList2Req) {
        // The request's item class number is reused as the counter number, while page index and
        // page size pass through unchanged.
        return mApi.getCounterItemList(GetCounterItemListReq.newBuilder()
                .CounterNo(getItemList2Req.getItemClsNo())
                .PageIndex(getItemList2Req.getPageIndex())
                .PageSize(getItemList2Req.getPageSize()).build()).map((counterItems) -> {
            return collectShoppeInfo(counterItems);
        });

    }


    public boolean isShoppe() {
        return isShoppe;
    }

    /**
     * 点击＋增加商品数量
     *
     * @param itemDetailBean 商品信息
     */
    public void itemPlus(DetailBean itemDetailBean) {
        // 先找商品信息
        DetailBean orderGood = matchOrderGood(itemDetailBean);
        // 有订单商品
        if (orderGood != null) {
            // 改商品数量加一
            orderGood.setActuralQty(PriceNumberHelper.sumQty(orderGood.getActuralQty(), 1.0));
            // The subtotal is rebuilt from the new quantity and the retail price, rather than by
            // adding one unit's price, so it stays consistent with the stored quantity.
            orderGood.setSubAmt(PriceNumberHelper.amt(orderGood.getActuralQty(), orderGood.getRetailPrice()));
            // 重新计算商品数量、价格
            compute();
            // By this point compute has already pushed the new count text to the view.
            mRootView.goodsChanged();
        } else {  // 无订单商品
            // 新增商品关联到订单中，
            itemDetailBean.setActuralQty("1");
            // A row not yet in the order starts at quantity "1"; with invalidate true it triggers
            // a list refresh, just like the existing-row branch.
            addItemDetail(itemDetailBean, true);
        }
    }


    /**
     * 根据商品信息，新增商品到订单中去
     */
    private void addItemDetail(DetailBean itemDetailBean, boolean invalidate) {
        // A null item is ignored, leaving the list, the count text and the view untouched.
        if (itemDetailBean != null) {
            addItemToList(itemDetailBean, invalidate);
        }
    }


    /**
     * 点击-减少商品数量
     */
    public void itemSubtract(DetailBean itemDetailBean) {
        // 找到对应的order商品
        DetailBean orderGood = matchOrderGood(itemDetailBean);
        // 存在order
        if (orderGood != null) {
            // 数量大于等于1
            if (PriceNumberHelper.getQty2(orderGood.getActuralQty()) >= 1) {
                // 改商品数量减去1 ，并重新计算商品数量价格
                orderGood.setActuralQty(PriceNumberHelper.subQty(orderGood.getActuralQty(), 1.0));
                // Reached only when the current quantity is at least 1, so a fractional quantity
                // such as 0.5 cannot be reduced with minus, and nothing is refreshed.
                orderGood.setSubAmt(PriceNumberHelper.amt(orderGood.getActuralQty(), orderGood.getRetailPrice()));
                // A row at zero or below is dropped; for example, 1 minus 1 leaves 0, so the row
                // leaves the list before compute recounts.
                if (PriceNumberHelper.getQty2(orderGood.getActuralQty()) <= 0) {
                    removeItemDetail(orderGood);
                }
                compute();
                mRootView.goodsChanged();
            }
        }
    }

    /**
     * 输入商品数量
     */
    public void inputNum(DetailBean orderGood) {
        // The argument carries the typed quantity; unlike itemPlus and itemSubtract, neither
        // branch calls goodsChanged, so only the count text is refreshed.
        DetailBean matchOrderGood = matchOrderGood(orderGood);
        // 找到对应的本地商品
        if (matchOrderGood != null) {
            // 设置实际商品数量, 并计算单商品的总价格
            matchOrderGood.setActuralQty(orderGood.getActuralQty());
            // The matched row takes the typed quantity string as it is, and its subtotal is
            // recomputed from that string.
            matchOrderGood.setSubAmt(PriceNumberHelper.amt(matchOrderGood.getActuralQty(), matchOrderGood.getRetailPrice()));
            // 如果输入商品数量为0，移除商品
            if (PriceNumberHelper.getQty2(matchOrderGood.getActuralQty()) <= 0) {
                // Typing 0 removes the row, so its freshly recomputed subtotal no longer counts in
                // compute.
                removeItemDetail(matchOrderGood);
            }
            // 更新商品数量、总金额
            compute();
        } else {  // 没有对应的本地商品
            // 实际商品数量大于0，加入到商品列表中
            if (PriceNumberHelper.getQty2(orderGood.getActuralQty()) > 0) {
                // An unmatched item with zero or negative quantity is ignored entirely; a positive
                // one is added without a list refresh.
                addItemDetail(orderGood, false);
            }
        }
    }

    /**
     * 匹配订单商品
     *
     * @param goods 需要匹配的商品
     * @return 匹配到的订单商品
     */
    public DetailBean matchOrderGood(DetailBean goods) {
        // 添加自动包装 的引用参数
        DetailBean[] matched = {null};
        // Matching here ignores the fresh flag and the price that MyFilter also compares, so rows
        // that differ only in those fields all match.
        if (this.goods != null) {
            if (goods != null) {
                // 按商品id、批次号、销售单位匹配
                Observable.fromIterable(this.goods).filter(detailBean1 ->
                        ToStringBuilderHelper.isSameItemId(goods, detailBean1.getItemId().trim())
                                && detailBean1.getItemSubno().trim().equals(goods.getItemSubno().trim())
                                && detailBean1.getUnitNo().trim().equals(goods.getUnitNo().trim())
                ).subscribe(new DisposableObserver1<DetailBean>() {
                    @Override
                    public void onNext(DetailBean detailBean) {
                        // Each match overwrites the holder, so the last matching row in list order
                        // is returned; fromIterable without a scheduler emits synchronously, so
                        // the holder is filled before the method returns.
                        matched[0] = detailBean;
                    }
                });
            }
        }
        // Null when the list or the argument is null, or when no row matches.
        return matched[0];
    }

    /**
     * 新增商品到列表，已有同种非分装商品时只更新其金额
     */
    private void addItemToList(DetailBean item, boolean invalidate) {
        // Collects the rows that MyFilter treats as identical to item: same id, sub number, unit,
        // fresh flag and parsed retail price.
        List<DetailBean> sameList = new ArrayList<>();
        if (goods != null && goods.size() > 0) {
            // 遍历商品列表，将同种商品添加到List
            Observable.fromIterable(goods).filter(new MyFilter(item)).subscribe(new DisposableObserver1<DetailBean>() {
                @Override
                public void onNext(DetailBean detailBean) {
                    sameList.add(detailBean);
                }
            });
        }
        // 当有多个相同商品时候只处理第一个
        if (item.isFresh() || sameList.size() == 0) {
            // 商品种类 不同
            item.setSubAmt(PriceNumberHelper.amt(item.getActuralQty(), item.getRetailPrice()));
            // Fresh items, and items with no identical row, get a new row at index 0, so the
            // newest appears first; a fresh item is never merged into an existing row.
            this.goods.add(0, item);
        } else {
            // 商品种类相同,更新第一个商品金额
            DetailBean detail = sameList.get(0);
            // The existing row keeps its own quantity and only its subtotal is recomputed; the
            // incoming item is not inserted, and its quantity is not added.
            detail.setSubAmt(PriceNumberHelper.amt(detail.getActuralQty(), detail.getRetailPrice()));
        }
        // 重新计算商品数量
        compute();
        // 刷新
        if (invalidate) {
            // inputNum passes false here, so only the new-row path of itemPlus redraws the list.
            mRootView.goodsChanged();
        }
    }

    /**
     * 遍历商品列表，移除商品
     *
     * @param item 待移除商品（如不存在则不处理）
     */
    private void removeItemDetail(DetailBean item) {
        if (item != null) {
            if (goods != null) {
                // remove(Object) drops the first element for which equals holds; callers pass a
                // row taken from this same list.
                goods.remove(item);
            }
        }
    }

    /**
     * 计算商品数量和商品总价格
     */
    private void compute() {
        // Without a list, no count text is sent to the view.
        if (goods == null) {
            return;
        }
        String tempStr;
        double itemQty = 0;
        double itemAmt = 0;

        for (int i = 0; i < goods.size(); i++) {
            // sumQty2 folds each row's quantity string into the running double total.
            itemQty = PriceNumberHelper.sumQty2(goods.get(i).getActuralQty(), itemQty);
            itemAmt = PriceNumberHelper.sumAmt2(PriceNumberHelper.amt(goods.get(i).getRetailPrice(), goods.get(i).getActuralQty()), itemAmt);
        }
        // The first figure is the number of rows, not units, so a fresh item added twice counts as
        // two; the second figure is the summed quantity, formatted by CommonUtils.
        tempStr = "共 " + goods.size() + " 项，" + CommonUtils.formatOptionalThreeDecimals(itemQty) + " 件";
        mRootView.tvItemCount(tempStr);
    }

    /**
     * A stricter equality than the one in matchOrderGood, used by addItemToList to decide whether
     * an incoming item merges into an existing row.
     */
    public static final class MyFilter implements Predicate<DetailBean> {
        final DetailBean detailBean;

        public MyFilter(DetailBean goods) {
            detailBean = goods;
        }

        @Override
        public boolean test(DetailBean detailBean1) {
            // Every string is trimmed before comparison, so stray spaces do not split rows; prices
            // are compared after parsing by getPrice2, not as text.
            return ToStringBuilderHelper.isSameItemId(detailBean1, detailBean.getItemId().trim()) &&
                    detailBean.getItemSubno().trim().equals(detailBean1.getItemSubno().trim()) &&
                    detailBean.getUnitNo().trim().equals(detailBean1.getUnitNo().trim()) &&
                    // 分装商品 商品id 商品批次号 商品销售单位ID 不够相同, 还需要比较 分装商品标记 商品零售价
                    detailBean.isFresh() == detailBean1.isFresh() &&
                    // 解决由于小数点弊端导致的问题
                    PriceNumberHelper.getPrice2(detailBean.getRetailPrice()) == PriceNumberHelper.getPrice2(detailBean1.getRetailPrice());
        }
    }

    /**
     * Returns a one-element list describing the configured counter, or an empty list when none is
     * configured.
     */
    public ArrayList<ItemCls> getShoppeClass() {
        ArrayList<ItemCls> res = new ArrayList<>();
        ShoppeListResp shopee = AppSettings.getShoppe();
        if (shopee != null) {
            res.add(new ItemCls(shopee.getCounterNo(), shopee.getCounterName()));
        }
        return res;
    }

    private List collectNormalInfo(List<ItemInfo> itemInfos) {
        List<DetailBean> res = new ArrayList<>();
        // The conversion runs synchronously, so res is complete when it is returned; a null
        // element makes buildNormalDetail return null, which RxJava's map turns into an error, so
        // later elements are not collected.
        Observable.fromIterable(itemInfos).map(e -> {
            return buildNormalDetail(e);
        }).subscribe(new DisposableObserver1<DetailBean>() {
            @Override
            public void onNext(DetailBean detailBean) {
                res.add(detailBean);
            }
        });
        return res;
    }

    private List collectShoppeInfo(List<GetCounterItemListResp> getCounterItemListResps) {
        List<DetailBean> res = new ArrayList<>();
        // The same synchronous conversion as collectNormalInfo, but using buildShoppeDetail for
        // each counter item.
        Observable.fromIterable(getCounterItemListResps).map(e -> {
            return buildShoppeDetail(e);
        }).subscribe(new DisposableObserver1<DetailBean>() {
            @Override
            public void onNext(DetailBean detailBean) {
                res.add(detailBean);
            }
        });
        return res;
    }

    /**
     * Copies an ItemInfo into a new DetailBean and returns null for null input; the sale price
     * parsed by getPrice fills the retail, actual and sales price, and the VIP fields shift by
     * one: getVipPrice1 goes to vipPrice2, and getVipPrice2 goes to vipPrice3.
     */
    static DetailBean buildNormalDetail(ItemInfo item) {
        if (item != null) {
            DetailBean detailBean = new DetailBean();
            detailBean.setItemName(item.getItemName());
            detailBean.setItemId(item.getItemId());
            detailBean.setItemSize(item.getItemSize());
            detailBean.setItemSubno(item.getItemSubNo());
            detailBean.setUnitNo(item.getUnitNo());
            // The item's supplier fills both the supplier fields and the master-supplier fields.
            detailBean.setSupNo(item.getSupId());
            detailBean.setSupName(item.getSupName());
            detailBean.setMasterSupNo(item.getSupId());
            detailBean.setMasterSupName(item.getSupName());
            detailBean.setDeliveryPrice(item.getPsPrice());
            detailBean.setItemClsId(item.getItemClsNo());
            detailBean.setFreshFlag(item.getFreshFlag());
            detailBean.setPosDiscount(item.getPosDiscount());
            detailBean.setPOSPresentFlag(item.getPOSPresentFlag());
            // 零售价
            detailBean.setRetailPrice(PriceNumberHelper.getPrice(item.getSalePrice()));
            // 实际零售价
            detailBean.setActuralPrice(PriceNumberHelper.getPrice(item.getSalePrice()));
            // 采购价
            detailBean.setPurchasePrice(item.getInPrice());
            // 商品销售价格
            detailBean.setSalesPrice(PriceNumberHelper.getPrice(item.getSalePrice()));
            // VIP价格
            detailBean.setVipPrice(item.getVipPrice());
            // VIP价格2
            detailBean.setVipPrice2(item.getVipPrice1());
            // VIP价格3
            detailBean.setVipPrice3(item.getVipPrice2());
            // 商品品牌id
            detailBean.setItemBrandId(item.getItemBrand());
            // 商品生命周期标记
            detailBean.setLifecycleFlag(item.getStatus());
            // 商品最小售价
            detailBean.setMinSalePrice(item.getMinSalePrice());
            return detailBean;
        } else {
            return null;
        }
    }

    /**
     * Builds a slimmer DetailBean from a counter item, returning null for null input; only name,
     * id, sub number, unit, lifecycle flag, retail and actual price and minimum sale price are
     * set, while supplier, class, fresh flag, VIP and purchase prices stay unset.
     */
    static DetailBean buildShoppeDetail(GetCounterItemListResp item) {
        if (item != null) {
            DetailBean detailBean = new DetailBean();
            detailBean.setItemName(item.getItemName());
            detailBean.setItemId(item.getItemId());
            detailBean.setItemSubno(item.getItemSubno());
            detailBean.setUnitNo(item.getUnitNo());
            detailBean.setLifecycleFlag(item.getLifecycleFlag());
            detailBean.setRetailPrice(PriceNumberHelper.getPrice(item.getSalePrice()));
            detailBean.setActuralPrice(PriceNumberHelper.getPrice(item.getSalePrice()));
            detailBean.setMinSalePrice(item.getMinSalePrice());
            return detailBean;
        } else {
            return null;
        }
    }
}
