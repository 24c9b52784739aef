/*
 * Runs as a foreground service that, while alive, polls for takeaway orders and processes what
 * comes back. onCreate posts the service notification on Android O and later, takes a partial wake
 * lock, binds the injected model to the service lifecycle and starts a repeating looper. onDestroy
 * releases the lock and stops that looper. Each tick is throttled through a timestamp in shared
 * preferences. It then asks the model for unprocessed orders, for abnormal orders when the
 * order_xqwm flag is set, and for sold-out data on one ERP version. Results come back through
 * callbacks that announce new orders, auto-accept them, refund or upload abnormal ones, and hand
 * print jobs to WaimaiPrinterUtil.
 */
package com.garsavel.merchantassistant.module.business.takeaway;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;


import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.db.bean.TakeawayAbnormalBean;
import com.garsavel.merchantassistant.db.bean.TakeawayDetailBean;
import com.garsavel.merchantassistant.db.bean.TakeawayListBean;
import com.garsavel.merchantassistant.event.ReceiverNewWaiMaiNumEvent;
import com.garsavel.merchantassistant.event.WaimaiOrderEvent;
import com.garsavel.merchantassistant.net.request.GetOrderDetailForAppReq;
import com.garsavel.merchantassistant.net.request.RefundXQWMOrderReq;
import com.garsavel.merchantassistant.net.request.XQWMOrderReq;
import com.garsavel.merchantassistant.net.response.OrderRefund;
import com.garsavel.merchantassistant.ui.mvp.model.WaiMaiLoopModel;
import com.garsavel.merchantassistant.util.LooperType;
import com.garsavel.merchantassistant.util.LooperUtils;
import com.garsavel.merchantassistant.util.ktExpand.ExtendsionKt;

import org.greenrobot.eventbus.EventBus;

import logging.AppLog;
import prefs.SpHelper;

import app.config.AppSettings;

import dagger.hilt.android.AndroidEntryPoint;

import app.defaults.AppHelper;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * 外卖轮询
 */
@AndroidEntryPoint
public class WaiMaiLoopService extends Hilt_WaiMaiLoopService {

    /**
     * Shared-preferences key holding the wall-clock time, in milliseconds, of the last poll that
     * actually ran; it is read and written through SpHelper.getInstance("").
     */
    public final static String SP_WAIMAI_LOOPER = "waimai_looper";

    private final List<String> orderList = new ArrayList<>();

    private PowerManager.WakeLock wakeLock;

    @Inject
    WaiMaiLoopModel model;

    @Override
    public void onCreate() {
        super.onCreate();
        AppLog.info("在线订单服务开启");

        // Channel creation and startForeground are only attempted from Android O up; below that
        // the service runs without a foreground notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) MyApplication
                .getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(
                NotificationHelper2.createServiceChannel(getString(R.string.app_name_release)));
            Notification.Builder builder = NotificationHelper2.createServiceNotificationBuilder(getApplicationContext());
            // Notification id 1 identifies the ongoing notification shown for this service.
            startForeground(1, builder.build());
        }

        // The wake lock and the lifecycle observer are set up before loopOrder, so both are in
        // place when the first tick arrives.
        acquireWakeLock();
        // Registering the model as an observer lets it follow this service's lifecycle events.
        getLifecycle().addObserver(model);

        loopOrder();
    }

    @Override
    public void onDestroy() {
        releaseWakeLock();
        // Stopping by the same LooperType used in loopOrder ends the repeating ticks started
        // there.
        LooperUtils.Companion.getINSTANCE().stopLooper(LooperType.WAIMAI_LOOPER);
        super.onDestroy();
    }

    private void loopOrder() {
        // Registers the tick handler and an error handler under WAIMAI_LOOPER, with both timing
        // arguments set to 10 in seconds; errors reported by the looper are only logged.
        LooperUtils.Companion.getINSTANCE().startLooper(LooperType.WAIMAI_LOOPER, 10, 10, TimeUnit.SECONDS,
            tick -> pollLooperTick(tick),
            throwable -> logLoopErrorMessage(throwable)
        );
    }

    // Runs at most once every 5 seconds, even if the looper ticks more often
    private void pollLooperTick(Long tick) {
        SpHelper instance = SpHelper.getInstance("");
        // A missing key yields 0, so the first tick after install always passes the 5000 ms check.
        long lastPollTime = instance.preferences.getLong(SP_WAIMAI_LOOPER, 0L);
        // Example: with 100000 ms stored, a tick at 104000 ms sees 4000 and does nothing, while
        // one at 110000 ms sees 10000 and runs.
        if (System.currentTimeMillis() - lastPollTime >= 5000) {
            SpHelper instance2 = SpHelper.getInstance("");
            long currentTimeMillis = System.currentTimeMillis();
            // The new timestamp is stored before the queries are issued, so the throttle window
            // starts when a poll is issued rather than when it completes.
            instance2.preferences.edit().putLong(SP_WAIMAI_LOOPER, currentTimeMillis).apply();
            // The model returns the pending order list together with the matching detail requests;
            // the callback is wrapped so that a processing exception is only logged.
            model.queryNoProcessOrders((orders, xqOrders) -> checkOrderListSafely(orders, xqOrders));

            // Abnormal-order handling only runs when the order_xqwm preference is true.
            if (SpHelper.getInstance("").getBoolean("order_xqwm")) {
                model.queryXQWMAbnormal(abnormalList -> handleAbnormalList(abnormalList));
            }

            if (ErpVersionType.isWaXiaoV10()) {
                model.getFullOrSoldOut();
            }
        }
    }

    /**
     * Routes each abnormal record by its order type. Types 5, 14 and 15 look up the original order
     * and refund it, type 3 is only reported through updateAbnormal, and type 11 looks up the
     * original order and uploads it; other types are ignored. Lookups query by third-party order
     * id with the other three filters empty. Any exception stops the rest of the list and is only
     * logged.
     */
    private Unit handleAbnormalList(List abnormalList) {
        if (!abnormalList.isEmpty()) {
            try {
                Iterator it = abnormalList.iterator();
                while (it.hasNext()) {
                    TakeawayAbnormalBean abnormal = (TakeawayAbnormalBean) it.next();
                    if (abnormal.getOrderType() == 5L || abnormal.getOrderType() == 14L || abnormal.getOrderType() == 15L) {
                        model.getXQWMOrderList("", "", "", abnormal.getThirdOrderId(),
                            (takeawayLists, orders) -> refundMatchedOrder(abnormal, takeawayLists, orders));
                    }

                    if (abnormal.getOrderType() == 3L) {
                        model.updateAbnormal(abnormal.getOrderId() + "",
                            abnormal.getOrderType() + "");
                    }

                    if (abnormal.getOrderType() == 11L) {
                        model.getXQWMOrderList("", "", "", abnormal.getThirdOrderId(),
                            (takeawayLists, orders) -> uploadMatchedOrder(abnormal, takeawayLists, orders));
                    }
                }
            } catch (Exception e) {
                AppLog.debug("异常订单轮询异常：" + e.getMessage());
            }
        }
        // Returns null to satisfy the Kotlin Unit-returning callback type, as do the other Unit
        // methods here.
        return null;
    }

    /**
     * Finds the list entry whose sheet number equals the abnormal order id, then the detail
     * request whose master id equals that sheet number, and uploads that pair. If no request
     * matches, nothing is uploaded and updateAbnormal is not called from here.
     */
    private Unit uploadMatchedOrder(TakeawayAbnormalBean abnormal, List takeawayLists, List orders) {
        if (takeawayLists.isEmpty()) {
            AppLog.debug("未找到原单信息");
            return null;
        }
        Iterator takeawayIterator = takeawayLists.iterator();
        while (takeawayIterator.hasNext()) {
            TakeawayListBean item = (TakeawayListBean) takeawayIterator.next();
            if (TextUtils.equals(item.getSheetNo(), abnormal.getOrderId() + "")) {
                Iterator orderIterator = orders.iterator();
                while (orderIterator.hasNext()) {
                    XQWMOrderReq dish = (XQWMOrderReq) orderIterator.next();
                    if (TextUtils.equals(dish.getMaster().getId(), item.getSheetNo())) {
                        AppLog.info("已完成订单：" + abnormal.getOrderId() + ", type:" + abnormal.getOrderType());
                        if (TextUtils.equals(dish.getMaster().getId(), item.getSheetNo())) {
                            model.uploadOrder(dish, abnormal, item);
                            break;
                        }
                    }
                }
                // Breaking after the first matching sheet number stops the scan, even when no
                // request matched it.
                break;
            }
        }
        return null;
    }

    /**
     * Uses the same matching as uploadMatchedOrder, but passes a match to refund, which also
     * reports the abnormal record back.
     */
    private Unit refundMatchedOrder(TakeawayAbnormalBean abnormal, List takeawayLists, List orders) {
        if (takeawayLists.isEmpty()) {
            AppLog.debug("未找到原单信息");
            return null;
        }
        Iterator takeawayIterator = takeawayLists.iterator();
        while (takeawayIterator.hasNext()) {
            TakeawayListBean item = (TakeawayListBean) takeawayIterator.next();
            if (TextUtils.equals(item.getSheetNo(), abnormal.getOrderId() + "")) {
                Iterator orderIterator = orders.iterator();
                while (orderIterator.hasNext()) {
                    XQWMOrderReq dish = (XQWMOrderReq) orderIterator.next();
                    if (TextUtils.equals(dish.getMaster().getId(), item.getSheetNo())) {
                        AppLog.info("异常退款单：" + abnormal.getOrderId() + ", type:" + abnormal.getOrderType());
                        refund(dish, abnormal, item);
                        break;
                    }
                }
                break;
            }
        }
        return null;
    }

    /**
     * Builds a refund request from the original order and sets its type from the refund records.
     * Type "2" with no item lines is used when there are no records, when a single record has no
     * item lines, or when there are several records and the ERP is not WaXiao. Type "3" with one
     * negative line per refunded item is used when a single record lists items. For several
     * records on WaXiao, the lines start from the full order detail and are adjusted per refunded
     * item.
     */
    private void refund(final XQWMOrderReq order, final TakeawayAbnormalBean abnormal, final TakeawayListBean waimai) {
        RefundXQWMOrderReq refundXQWMOrderReq = new RefundXQWMOrderReq.Builder()
            .Batch_no(order.getBatch_no())
            .Branch_no(order.getBranch_no())
            .Cash_no(order.getCash_no())
            .Oper_id(order.getOper_id())
            .Pay_way(order.getPay_way())
            .Master(new RefundXQWMOrderReq.MasterObj.Builder()
                .Id(order.getMaster().getId())
                .Total(order.getMaster().getTotal())
                .build())
            .build();

        if (order.getOrderRefundVoLists() == null) {
            refundXQWMOrderReq.setType("2");
        } else if (order.getOrderRefundVoLists().size() == 1) {
            OrderRefund refundVo = order.getOrderRefundVoLists().get(0);
            // With a single refund record, its shop receipt amount is copied onto the master.
            refundXQWMOrderReq.getMaster().setShopReceiptAmount(refundVo.getShopReceiptAmount());
            if (refundVo.getOrderItemRefundVoLists() == null || refundVo.getOrderItemRefundVoLists().size() == 0) {
                refundXQWMOrderReq.setType("2");
            } else {
                refundXQWMOrderReq.setType("3");
                ArrayList<RefundXQWMOrderReq.DetailObj> details = new ArrayList<>();
                for (OrderRefund.OrderItemRefund orderItemRefundVo : refundVo.getOrderItemRefundVoLists()) {
                    // Quantities are written as negatives, so a refunded count of 2 becomes "-2";
                    // each line's id is the original order id.
                    details.add(new RefundXQWMOrderReq.DetailObj.Builder()
                        .AppFoodCode(orderItemRefundVo.getAppFoodCode())
                        .BoxNum(orderItemRefundVo.getBoxNum() + "")
                        .BoxPrice(orderItemRefundVo.getBoxPrice() + "")
                        .CartId("")
                        .FoodName(orderItemRefundVo.getFoodName())
                        .FoodProperty(orderItemRefundVo.getFoodProperty())
                        .Id(order.getMaster().getId())
                        .Price(orderItemRefundVo.getRefundPrice() + "")
                        .Quantity("-" + orderItemRefundVo.getCount())
                        .Spec(orderItemRefundVo.getSpec())
                        .Unit("")
                        .build()
                    );
                }
                refundXQWMOrderReq.setDetail(details);
            }
        } else if (order.getOrderRefundVoLists().size() > 1) {
            if (ErpVersionType.isWaXiao()) {
                if (order.getDetail() != null && order.getDetail().size() > 0) {
                    ArrayList<RefundXQWMOrderReq.DetailObj> details = new ArrayList<>();
                    for (XQWMOrderReq.OrderDetailObj orderDetail : order.getDetail()) {
                        details.add(new RefundXQWMOrderReq.DetailObj.Builder()
                            .AppFoodCode(orderDetail.getAppFoodCode())
                            .BoxNum(orderDetail.getBoxNum())
                            .BoxPrice(orderDetail.getBoxPrice())
                            .CartId("")
                            .FoodName(orderDetail.getFoodName())
                            .FoodProperty(orderDetail.getFoodProperty())
                            .Id(order.getMaster().getId())
                            .Price(orderDetail.getPrice())
                            .Quantity("-" + orderDetail.getQuantity())
                            .Spec(orderDetail.getSpec())
                            .Unit("")
                            .build()
                        );
                    }
                    // isPart becomes true if any record has no item lines; that turns the whole
                    // request into type "2", while the built lines are still sent.
                    boolean isPart = false;
                    for (OrderRefund refundVo : order.getOrderRefundVoLists()) {
                        if (refundVo.getOrderItemRefundVoLists() != null && refundVo.getOrderItemRefundVoLists().size() > 0) {
                            for (OrderRefund.OrderItemRefund orderItemRefundVo : refundVo.getOrderItemRefundVoLists()) {
                                for (RefundXQWMOrderReq.DetailObj detail : details) {
                                    if (TextUtils.equals(detail.getAppSkusId(), orderItemRefundVo.getAppSkuId())) {
                                        // Stored quantities carry a leading minus, so "-3" parses
                                        // to -3 and negates to 3.
                                        int orderedQuantity = -Integer.parseInt(detail.getQuantity());
                                        // Example with 3 ordered: a refund count of 4 removes the
                                        // line, a count of 2 sets its quantity to "-1", and a
                                        // count of 3 sets it to "0".
                                        if (orderItemRefundVo.getCount() > orderedQuantity) {
                                            details.remove(detail);
                                        } else {
                                            detail.setQuantity((orderItemRefundVo.getCount() - orderedQuantity) + "");
                                        }
                                        // The break right after remove also stops the for-each
                                        // from continuing over the list it just modified.
                                        break;
                                    }
                                }
                            }
                        } else {
                            isPart = true;
                        }
                    }
                    refundXQWMOrderReq.setType(isPart ? "2" : "3");
                    refundXQWMOrderReq.setDetail(details);
                }
            } else {
                refundXQWMOrderReq.setType("2");
            }
        }

        // The callback gets the refund outcome. On success, a type 15 record marks the order as
        // cancelled before it is queued for printing. In every case the abnormal record is then
        // reported through updateAbnormal.
        model.refundXQWM(refundXQWMOrderReq, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                if (aBoolean) {
                    if (abnormal.getOrderType() == 15L) {
                        waimai.setCancelOrder(true);
                    }
                    WaimaiPrinterUtil.getInstance().addPrintTask(ExtendsionKt.convertDetailBean(waimai));
                }
                model.updateAbnormal(abnormal.getOrderId() + "",
                    abnormal.getOrderType() + "");
                return null;
            }
        });
    }

    /**
     * Queues one accepted order for printing. Orders not flagged as XQ fetch their detail by
     * customer id, sheet number and shop code and print the response. XQ orders are converted
     * locally without a request.
     */
    private Unit printSingleOrder(TakeawayListBean order) {
        if (!order.isXQOrder()) {
            GetOrderDetailForAppReq detailForAppReq = new GetOrderDetailForAppReq();
            detailForAppReq.setCustId(AppSettings.getWxCodeCustId());
            detailForAppReq.setSheetNo(order.getSheetNo());
            detailForAppReq.setBranchNo(AppHelper.getShopCode());
            model.queryOrderDetail(detailForAppReq, new Function1<TakeawayDetailBean, Unit>() {
                @Override
                public Unit invoke(TakeawayDetailBean input) {
                    WaimaiPrinterUtil.getInstance().addPrintTask(input);
                    return null;
                }
            });
        } else {
            WaimaiPrinterUtil.getInstance().addPrintTask(ExtendsionKt.convertDetailBean(order));
        }
        return null;
    }

    /**
     * Exceptions from checkOrderList are caught here and only logged, so they do not propagate
     * into the model's callback.
     */
    private Unit checkOrderListSafely(List orderList, List dataXQ) {
        try {
            checkOrderList(orderList, dataXQ);
        } catch (Exception e) {
            AppLog.debug("订单列表轮询异常：" + e.getMessage());
        }
        return null;
    }

    /**
     * Handles one poll result. A non-empty list posts a WaimaiOrderEvent, shows a notification and
     * starts PlayService. When order_auto is off, it also stores the batch size under
     * ReceiverNewWaiMaiNum and posts an event. When order_auto is on, each order is passed to
     * model.takeOrder with a print callback.
     */
    private void checkOrderList(List<? extends TakeawayListBean> orderList,
                                List<? extends XQWMOrderReq> dataXQ) {
        if (orderList.size() > 0) {
            EventBus.getDefault().post(new WaimaiOrderEvent());
            NotificationUtils.getInstance().sendNotification(getApplicationContext(), "商城&享钱订单", "您有新的订单！");
            Intent intent = new Intent(this, PlayService.class);
            startService(intent);

            if (!SpHelper.getInstance("").getBoolean("order_auto")) {
                SpHelper.getInstance("").putInt(orderList.size(), "ReceiverNewWaiMaiNum");
                EventBus.getDefault().post(new ReceiverNewWaiMaiNumEvent());
            }
        }

        if (SpHelper.getInstance("").getBoolean("order_auto") && !orderList.isEmpty()) {
            for (TakeawayListBean order : orderList) {
                XQWMOrderReq xqwmOrder = null;
                // XQ orders need their detail request, matched by a master id equal to the sheet
                // number; other orders pass null.
                if (order.isXQOrder()) {
                    boolean hasContain = false;
                    for (XQWMOrderReq xqwmOrderOut : dataXQ) {
                        if (TextUtils.equals(xqwmOrderOut.getMaster().getId(), order.getSheetNo())) {
                            xqwmOrder = xqwmOrderOut;
                            hasContain = true;
                            break;
                        }
                    }
                    if (!hasContain) {
                        AppLog.debug("暂未找到享钱外卖订单信息");
                        // This returns from the whole method, so orders after an unmatched XQ
                        // order in the same batch are not taken on this tick.
                        return;
                    }
                }
                // printSingleOrder is passed as the callback, so printing is triggered from the
                // model's take step.
                model.takeOrder(order, xqwmOrder, () -> printSingleOrder(order));
            }
        }
    }

    /**
     * Public and static; it is used as the looper's error handler.
     */
    public static void logLoopErrorMessage(Throwable throwable) {
        AppLog.info("外卖订单轮询异常:" + throwable.getMessage());
    }

    /**
     * Creates and acquires the lock only if none exists yet, tagged with this class's canonical
     * name. The acquire has a ten-minute timeout, after which the lock no longer keeps the CPU
     * awake even though the service keeps running.
     */
    private void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                getClass().getCanonicalName());
            if (null != wakeLock) {
                wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
            }
        }
    }

    private void releaseWakeLock() {
        // Checking isHeld avoids releasing a lock that its timeout has already released, which
        // would throw.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

}
