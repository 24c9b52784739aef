/*
 * Fills prices into shopping-cart detail rows (DetailBean) according to sheet type, either from
 * local data through ProductFactory and DeliverySheetTypeHelper or from remote pricing calls.
 * Local pricing mutates one bean synchronously through setDetailBeanPrice, which routes to the
 * delivery, procurement or wholesale setter or reads base prices directly. Remote pricing sends
 * item ids and subnos in list order, then matches each returned row back to beans by id and subno
 * and writes prices in place before signalling OnDeliveryPriceCallback. Each merge step shown here
 * rejects a reply whose size differs from the bean list. getListFromItemUnit builds detail rows
 * from ItemUnit records through the greenDAO session taken at construction.
 */
package com.garsavel.merchantassistant.ui.helper;

import android.content.Context;
import android.text.TextUtils;

import app.callbacks.DispatchingListener;
import io.reactivex.Observable;
import app.util.CommonUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.SheetTypeHelper;
import com.garsavel.merchantassistant.base.ext.ToastExtKt;
import com.garsavel.merchantassistant.base.orderdetail.SwitchDispatcher;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.bean.ShopCartParam;
import com.garsavel.merchantassistant.bean.WholesalePriceResponse;
import com.garsavel.merchantassistant.db.bean.DaoSession;
import com.garsavel.merchantassistant.db.bean.Item;
import com.garsavel.merchantassistant.db.bean.ItemDao;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.db.bean.ItemUnitDao;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.net.request.GetPurchasePriceReq;
import com.garsavel.merchantassistant.net.request.GetWholesalePriceReq;
import com.garsavel.merchantassistant.net.request.PurchasePriceResp;
import com.garsavel.merchantassistant.net.response.DeliveryPrice;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.service.YunFanServiceKt;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.mvp.model.DeliveryPriceDataSource;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import io.reactivex.disposables.Disposable;

import errors.ToStringBuilderHelper;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class ShopCartHelper {


    /**
     * Used to obtain ProductFactory and DeliverySheetTypeHelper instances for local price lookups.
     */
    private final Context context;
    /**
     * Taken once from GlobeUtil.dbManager at construction and used only by getListFromItemUnit.
     */
    private final DaoSession daoSession;

    public ShopCartHelper(Context context) {
        this.context = context;
        this.daoSession = GlobeUtil.dbManager.getSession();
    }

    /**
     * 订阅时无需处理
     */
    public static void ignoreShopCartPrice(Disposable disposable) {

    }

    /**
     * Merge for the spec-aware delivery price reply; it mutates the beans in list and calls
     * callback only after a reply of matching size has been applied.
     */
    public static void applyDeliveryPriceByApi(
            List<DetailBean> list,
            OnDeliveryPriceCallback callback,
            List<DeliveryPrice> deliveredPriceList) {

        // Counts must match exactly; for example, 3 beans against 2 returned prices shows a toast
        // and returns without changing any bean or calling the callback.
        if (deliveredPriceList.size() != list.size()) {
            ToastExtKt.showToast("取价异常，返回商品数量异常");
            return;
        }

        // Every bean is compared with every price row and there is no break, so if two rows match
        // one bean, the later positive price overwrites the earlier one.
        for (DetailBean detailBean : list) {
            for (DeliveryPrice deliveryPriceItem : deliveredPriceList) {
                // Spec numbers are compared with Objects.equals, so two null specs count as equal;
                // this also separates one item ordered in different specs, which
                // applyDeliveryPrice below does not check.
                if (detailBean.getItemSubno().equals(deliveryPriceItem.getItemSubno()) &&
                        detailBean.getItemId().equals(deliveryPriceItem.getItemCode()) &&
                        Objects.equals(detailBean.getPsSpecNo(), deliveryPriceItem.getPsSpecNo())) {

                    String deliveryPrice = deliveryPriceItem.getDeliveryPrice();
                    if (!TextUtils.isEmpty(deliveryPrice)) {
                        // For example, "12.5" parses to 12.5 and is stored through
                        // PriceNumberHelper.getPrice; an empty string, or a parsed value of zero
                        // or less, leaves the bean's current actual price unchanged.
                        double price = CommonUtils.parseDoubleSafe(deliveryPrice);
                        if (price > 0) {
                            detailBean.setActuralPrice(PriceNumberHelper.getPrice(price));
                        }
                    }
                }
            }
        }

        if (callback != null) {
            callback.onDone();
        }
    }

    /**
     * Same merge without the spec match and without a callback; it returns the same list instance
     * mutated, so it can serve as the body of an Rx map step.
     */
    public static List<DetailBean> applyDeliveryPrice(List<DetailBean> list, List<DeliveryPrice> listTotal) {
        // The size check throws a checked Exception, which sneakyThrow rethrows undeclared; inside
        // an Rx map it therefore arrives as onError instead of a toast.
        try {
            if (listTotal.size() != list.size()) {
                throw new Exception("取价异常，返回商品数量异常");
            }

            for (DetailBean detailBean : list) {
                for (DeliveryPrice deliveryPriceItem : listTotal) {
                    if (detailBean.getItemSubno().equals(deliveryPriceItem.getItemSubno()) &&
                            detailBean.getItemId().equals(deliveryPriceItem.getItemCode())) {
                        String deliveryPrice = deliveryPriceItem.getDeliveryPrice();
                        if (!TextUtils.isEmpty(deliveryPrice)) {
                            double price = CommonUtils.parseDoubleSafe(deliveryPrice);
                            if (price > 0) {
                                detailBean.setActuralPrice(PriceNumberHelper.getPrice(price));
                            }
                        }
                    }
                }
            }
            return list;
        } catch (Throwable throwable) {
            // 受检异常原样抛出，交由调用方的数据流处理
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns an empty list for a blank query; otherwise it returns one DetailBean per Item row
     * found for each ItemUnit whose item id equals the trimmed query.
     */
    public List<DetailBean> getListFromItemUnit(String queryStr, final String sheetType) {
        ArrayList<Item> resultList = new ArrayList<>();
        ArrayList<DetailBean> list = new ArrayList<>();

        if (!CommonUtils.isNotBlank(queryStr)) {
            return list;
        }

        QueryBuilder<ItemUnit> unitBuilder = daoSession.getItemUnitDao().queryBuilder();
        // Matches the query against the unit's item id, not against a barcode.
        unitBuilder.where(ItemUnitDao.Properties.ItemId.eq(queryStr.trim()), new WhereCondition[0]);

        List<ItemUnit> itemUnits = unitBuilder.build().list();
        if (itemUnits != null) {
            for (ItemUnit itemUnit : itemUnits) {
                // Clearing the identity scope makes greenDAO load fresh Item objects, so two units
                // of the same item get separate objects instead of one cached instance rewritten
                // by each unit.
                daoSession.getItemDao().detachAll();
                QueryBuilder<Item> builder = daoSession.getItemDao().queryBuilder();
                builder.where(ItemDao.Properties.ItemId.eq(itemUnit.getItemId().trim()), new WhereCondition[0]);
                List<Item> listItem = builder.build().list();
                if (listItem != null) {
                    for (Item item : listItem) {
                        // Unit fields override the item's own: id, barcode from the unit subno,
                        // trimmed unit number and unit factor; the item's name is kept when the
                        // unit name is blank.
                        item.setItemId(itemUnit.getItemId());

                        if (CommonUtils.isNotBlank(itemUnit.getItemName())) {
                            item.setName(itemUnit.getItemName());
                        }

                        item.setBarcode(itemUnit.getItemSubno());
                        item.setUnitNo(itemUnit.getUnitNo().trim());

                        item.setUnitFactor(itemUnit.getUnitFactor());
                    }
                    // Several Item rows sharing the id all become entries, so one unit can
                    // contribute more than one row.
                    resultList.addAll(listItem);
                }

            }
        }

        for (Item item : resultList) {

            DetailBean detailBean = DetailBeanHelper.asDetailBean(item);
            detailBean.setIsItemUnit(true);

            // A multi-package unit gets spec 1; otherwise wholesale sheets take pfFactor and
            // procurement sheets take cgSpec, each parsed to double, and other sheet types keep
            // the spec set by asDetailBean.
            if (DetailBeanHelper.isMultiplePackage(detailBean.getUnitFactor())) {
                //当前如果是多包装
                detailBean.setPsSpec(1);
            } else {
                if (SheetTypeHelper.isWholeSaleSheet(sheetType)) {
                    detailBean.setPsSpec(CommonUtils.parseDoubleSafe(detailBean.getPfFactor()));
                } else if (DeliverySheetTypeHelper.isProcurementSheet(sheetType)) {
                    detailBean.setPsSpec(CommonUtils.parseDoubleSafe(detailBean.getCgSpec()));
                }
            }

            list.add(detailBean);

        }


        return list;

    }

    /**
     * 是否通过接口获取多包装的单价
     */
    public boolean getUnitsPriceByApi(String sheetType) {
        // True only on YunFan for the four sheet types that setShopCartPriceByApi sends to a
        // pricing call.
        return ErpVersionType.isYunFan() && ("SS".equals(sheetType)
                || "SO".equals(sheetType)
                || "PO".equals(sheetType)
                || "CA".equals(sheetType));
    }

    /**
     * 是否需要取配送价
     */
    public boolean isGetPriceByApi(String sheetType) {
        // True only for delivery sheets on the YuYun ERP.
        return SheetTypeHelper.isDeliverySheet(sheetType) && ErpVersionType.isYuYun();
    }

    /**
     * 配送单取配送价格的逻辑
     */
    public Observable<List<DetailBean>> setDeliveryPrice(List<DetailBean> detailBeans, String filliale, String deliveryFieldId, String sheetType) {
        // Empty or null input yields an empty list at once, with no network request.
        if (detailBeans == null || detailBeans.isEmpty()) {
            return Observable.just(Collections.emptyList());
        }

        ArrayList<String> eans = new ArrayList<>();
        ArrayList<String> customerNos = new ArrayList<>();

        // Builds two parallel lists in bean order, so position i in each refers to bean i.
        for (DetailBean detailBean : detailBeans) {
            eans.add(detailBean.getItemSubno());
            customerNos.add(detailBean.getItemId());
        }

        Observable<List<DeliveryPrice>> yunFanDeliveryPrice =
                DeliveryPriceDataSource.getYunFanDeliveryPrice(sheetType, filliale, deliveryFieldId, eans, customerNos);
        // The mapper merges the reply into detailBeans and emits that same list; a count mismatch
        // ends the stream with onError.
        return yunFanDeliveryPrice.map(new DeliveryPriceListMapper(detailBeans, 0));
    }

    /**
     * 配送单取价的新接口（用于区分订货规格）
     */
    public void setDeliveryPriceByApi(
            List<DetailBean> detailBeans,
            String filliale,
            String deliveryFieldId,
            String sheetType,
            OnDeliveryPriceCallback callback) {
        // Returns without calling callback, so a caller waiting on onDone for an empty list is
        // never signalled.
        if (detailBeans == null || detailBeans.isEmpty()) {
            return;
        }

        ArrayList<String> eans = new ArrayList<>();
        ArrayList<String> customerNos = new ArrayList<>();
        ArrayList<String> units = new ArrayList<>();

        for (DetailBean detailBean : detailBeans) {
            eans.add(detailBean.getItemSubno());
            customerNos.add(detailBean.getItemId());
            String psSpecNo = detailBean.getPsSpecNo();
            // A blank spec becomes "0", so units stays the same length as eans and positions still
            // line up.
            if (CommonUtils.isNullOrBlank(psSpecNo)) {
                psSpecNo = "0";
            }
            units.add(psSpecNo);
        }

        // The reply is handed to a DispatchingListener with type 10, together with the beans and
        // the callback.
        DeliveryPriceDataSource.getYunFanDeliveryPriceNew(sheetType, filliale, deliveryFieldId, eans, customerNos, units)
                .subscribe(new ProgressSubscriber<>(new DispatchingListener(10, detailBeans, callback)));
    }

    /**
     * 按单据类型设置商品价格
     */
    public void setDetailBeanPrice(DetailBean detailBean, ShopCartParam param) {
        // The first matching branch wins. YunFan delivery sheets skip the delivery branch and fall
        // through to the later checks; sheet types that match no branch leave the bean unchanged.
        if (SheetTypeHelper.isDeliverySheet(param.getSheetType()) && !ErpVersionType.isYunFan()) {
            //配送类的单据
            setDetailBeanPriceForDelivery(detailBean, param);
        } else if (SheetTypeHelper.isProcurementSheet(param.getSheetType())) {
            //采购类的单据
            setDetailBeanPriceForProcurement(detailBean, param);
        } else if (SheetTypeHelper.isWholeSaleSheet(param.getSheetType())) {
            //批发类的单据
            setDetailBeanPriceForWholeSale(detailBean, param);
        } else if (SheetTypeHelper.isTransferSheet(param.getSheetType())) {
            // Transfer sheets only receive the branch retail price; the actual price is left as it
            // is.
            Price price = ProductFactory.instance(context)
                    .createBasePriceGet()
                    .getBasePrice(detailBean.getItemId(), detailBean.getItemSubno(), detailBean.getUnitNo(), param.getBranch());
            if (price != null) {
                detailBean.setRetailPrice(price.getRetailPrice());
            }
        } else if (SheetTypeHelper.isInventoryKeeperSheet(param.getSheetType())) {
            Price basePrice = ProductFactory.instance(context)
                    .createBasePriceGet()
                    .getBasePrice(detailBean.getItemId(), detailBean.getItemSubno(), detailBean.getUnitNo(), param.getBranch());
            if (basePrice != null) {
                // Inventory sheets take the base retail price as their actual price; the retail
                // price is also set only for sheets accepted by isIBreakAndCollarusedSheet on
                // YunFan.
                detailBean.setActuralPrice(basePrice.getRetailPrice());
                if (SheetTypeHelper.isIBreakAndCollarusedSheet(param.getSheetType()) && ErpVersionType.isYunFan()) {
                    detailBean.setRetailPrice(basePrice.getRetailPrice());
                }
            }
        }
    }

    /**
     * 配送取价
     */
    public void setDetailBeanPriceForDelivery(DetailBean detailBean, ShopCartParam shopCartParam) {
        // The quantity is passed through getQty2 before the lookup; delivery center, branch and
        // price class come from the cart parameters.
        double priceValue = DeliverySheetTypeHelper.getInstance(context).getDeliveryPrice(
                detailBean.getItemId(),
                detailBean.getItemSubno(),
                detailBean.getUnitNo(),
                detailBean.getUnitFactor(),
                PriceNumberHelper.getQty2(detailBean.getActuralQty()),
                shopCartParam.getDeliveryCenter(),
                shopCartParam.getBranch(),
                shopCartParam.getDeliveryPriceClass());

        // A zero or negative result keeps the existing actual price, while the retail price below
        // is refreshed regardless.
        if (priceValue > 0) {
            detailBean.setActuralPrice(PriceNumberHelper.getPrice(priceValue));
        }

        Price price = ProductFactory.instance(context)
                .createBasePriceGet()
                .getBasePrice(detailBean.getItemId(), detailBean.getItemSubno(), detailBean.getUnitNo(), shopCartParam.getBranch());
        if (price != null) {
            detailBean.setRetailPrice(price.getRetailPrice());
        }
    }

    /**
     * 进货单取价格的方式
     */
    public void setDetailBeanPriceForProcurement(DetailBean detailBean, ShopCartParam param) {
        // Priced per supplier from param; when no price is found, the bean is left unchanged.
        Price price = ProductFactory.instance(context).createProcurementModel()
                .getPrice(detailBean.getItemId(),
                        detailBean.getItemSubno(),
                        detailBean.getUnitNo(),
                        param.getBranch(),
                        param.getSupNo());
        if (price != null) {
            detailBean.setActuralPrice(price.getPurchasePrice());
            detailBean.setRetailPrice(price.getRetailPrice());
        }
    }

    /**
     * 批发单取价
     */
    public void setDetailBeanPriceForWholeSale(DetailBean detailBean, ShopCartParam shopCartParam) {
        // The sales price is written into the sales, actual and original prices, so all three
        // start equal.
        Price wholesalePrice = ProductFactory.instance(context).createWholesaleModel()
                .getWholesalePrice(detailBean, shopCartParam.getCustomer(), shopCartParam.getBranch());
        detailBean.setSalesPrice(wholesalePrice.getSalesPrice());
        detailBean.setActuralPrice(wholesalePrice.getSalesPrice());
        detailBean.setOriginalPrice(wholesalePrice.getSalesPrice());
        detailBean.setPurchasePrice(wholesalePrice.getPurchasePrice());
        detailBean.setRetailPrice(wholesalePrice.getRetailPrice());
    }

    /**
     * SS and SO sheets use the wholesale price call, PO and CA sheets use the purchase price call,
     * and any other type calls onDone at once. The two calls signal onDone only after a reply of
     * matching size has been applied.
     */
    public void setShopCartPriceByApi(List<DetailBean> list, String sheetType, String supNo, ShopCartParam param, OnDeliveryPriceCallback callback) {

        if ("SS".equals(sheetType) || "SO".equals(sheetType)) {
            ArrayList<String> eans = new ArrayList<>();
            ArrayList<String> customerNos = new ArrayList<>();
            for (DetailBean detailBean : list) {
                // Here eans receives item ids and customerNos receives subnos, one entry per bean
                // in list order.
                eans.add(detailBean.getItemId());
                customerNos.add(detailBean.getItemSubno());
            }

            GetWholesalePriceReq request = new GetWholesalePriceReq(param.getCustomer(), param.getBranch(), customerNos, eans, sheetType);
            Observable<List<WholesalePriceResponse>> wholesalePriceInfo =
                    YunFanServiceKt.createYunFanService().getWholesalePriceInfo(request).compose(RxNetUtils.ioMainMap());
            // Runs as the onSubscribe hook of the observer built below.
            SwitchDispatcher onSubscribeHandler = new SwitchDispatcher(11);
            ProgressSubscriber subscriber = new ProgressSubscriber<>(new AbstractOnNextListener<List<WholesalePriceResponse>>() {
                @Override
                public void onNext(List<WholesalePriceResponse> responses) {
                    // On a count mismatch it shows a toast and returns, and onDone is not called.
                    if (responses.size() != list.size()) {
                        ToastExtKt.showToast("取价异常，返回商品数量异常");
                        return;
                    }
                    // The inner break applies each response to the first matching bean only; if
                    // two beans share the same id and subno, only the first one is priced.
                    for (WholesalePriceResponse response : responses) {
                        for (DetailBean detailBean : list) {
                            if (TextUtils.equals(detailBean.getItemId(), response.getItemId())
                                    && TextUtils.equals(detailBean.getItemSubno(), response.getItemSubno())) {
                                // The actual price comes from the response's actual price, while
                                // the original price follows the sales price.
                                detailBean.setActuralPrice(response.getActuralPrice());
                                detailBean.setSalesPrice(response.getSalesPrice());
                                detailBean.setOriginalPrice(response.getSalesPrice());
                                detailBean.setPurchasePrice(response.getPurchasePrice());
                                detailBean.setRetailPrice(response.getRetailPrice());
                                break;
                            }
                        }
                    }
                    callback.onDone();
                }
            });
            try {
                // 订阅时附加一个空的订阅回调
                wholesalePriceInfo.subscribe(new io.reactivex.internal.observers.DisposableLambdaObserver<>(subscriber, onSubscribeHandler, io.reactivex.internal.functions.Functions.EMPTY_ACTION));
            } catch (NullPointerException e) {
                // A NullPointerException is rethrown as is; any other Throwable is converted by
                // ToStringBuilderHelper.toNullPointerException and then thrown.
                throw e;
            } catch (Throwable e) {
                throw ToStringBuilderHelper.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e);
            }

        } else if ("PO".equals(sheetType) || "CA".equals(sheetType)) {
            ArrayList<String> eans = new ArrayList<>();
            ArrayList<String> customerNos = new ArrayList<>();
            ArrayList<String> supNos = new ArrayList<>();
            for (DetailBean detailBean : list) {
                eans.add(detailBean.getItemId());
                customerNos.add(detailBean.getItemSubno());
                // PO takes the supplier from param and CA takes the supNo argument; one supplier
                // entry per bean keeps the three lists aligned.
                if ("PO".equals(sheetType)) {
                    supNos.add(param.getSupNo());
                } else {
                    supNos.add(supNo);
                }
            }

            GetPurchasePriceReq request = new GetPurchasePriceReq(supNos, param.getBranch(), eans, customerNos, sheetType);
            YunFanServiceKt.createYunFanService()
                    .getPurchasePriceInfo(request)
                    .compose(RxNetUtils.ioMainMap())
                    .subscribe(new ProgressSubscriber<>(new AbstractOnNextListener<List<PurchasePriceResp>>() {
                        @Override
                        public void onNext(List<PurchasePriceResp> purchasePriceResps) {
                            if (purchasePriceResps.size() != list.size()) {
                                ToastExtKt.showToast("取价异常，返回商品数量异常");
                                return;
                            }
                            for (PurchasePriceResp purchasePriceResp : purchasePriceResps) {
                                for (DetailBean detailBean : list) {
                                    if (TextUtils.equals(detailBean.getItemId(), purchasePriceResp.getItemId())
                                            && TextUtils.equals(detailBean.getItemSubno(), purchasePriceResp.getItemSubno())) {
                                        // The purchase price fills the actual, original and
                                        // purchase prices; only the retail price comes from a
                                        // separate field.
                                        detailBean.setActuralPrice(purchasePriceResp.getPurchasePrice());
                                        detailBean.setOriginalPrice(purchasePriceResp.getPurchasePrice());
                                        detailBean.setPurchasePrice(purchasePriceResp.getPurchasePrice());
                                        detailBean.setRetailPrice(purchasePriceResp.getRetailPrice());
                                        break;
                                    }
                                }
                            }
                            callback.onDone();
                        }
                    }));

        } else {
            // Other sheet types need no remote price, so the caller continues immediately.
            callback.onDone();
        }

    }

    /**
     * Erasure makes the cast unchecked, so a checked exception escapes undeclared; callers write
     * throw sneakyThrow(...) so the compiler still sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Signals that remote prices have been written into the beans; the size-mismatch and
     * empty-input paths shown here do not call it.
     */
    public interface OnDeliveryPriceCallback {
        void onDone();
    }


}
