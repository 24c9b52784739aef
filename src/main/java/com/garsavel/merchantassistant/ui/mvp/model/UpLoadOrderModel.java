/*
 * Polls the local database for sales and return orders that have not been uploaded yet, sends each
 * one to the server, and writes the outcome back. uploadRetail starts a repeating looper that
 * calls onUploadTick. On tick 0 the path depends on the ERP version. One path gathers
 * SaleUploadData rows for payOrder3. The other normalises older rows, builds and caches query
 * conditions, and sends each order through payOrder2 or refund2. Later ticks reuse the cached
 * conditions and skip orders that have failed errorNum times. Success stores the server flow
 * number and an upFlag of "1"; failures add to the order's error count through payEro.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import android.text.TextUtils;

import app.defaults.AppHelper;
import helper.ToStringBuilderHelper;
import app.util.CommonUtils;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;
import com.garsavel.merchantassistant.db.bean.PosPayssDetailBeanDao;
import com.garsavel.merchantassistant.db.bean.PosSalessDetailBean;
import com.garsavel.merchantassistant.db.bean.PosSalessDetailBeanDao;
import com.garsavel.merchantassistant.db.bean.PosSalessMasterBean;
import com.garsavel.merchantassistant.db.bean.PosSalessMasterBeanDao;
import com.garsavel.merchantassistant.db.bean.SyncVipPay;
import com.garsavel.merchantassistant.db.bean.SyncVipPayDao;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadData;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadDataDao;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadDetailDao;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadPayDao;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadReq;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadReqDao;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadShareDao;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.PayOrder1Req;
import com.garsavel.merchantassistant.net.request.Refund1Req;
import com.garsavel.merchantassistant.net.request.RetailReqBean;
import com.garsavel.merchantassistant.net.response.PayOrder1RespBean;
import com.garsavel.merchantassistant.net.response.RefundRespBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.ApiResultUtils;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.util.LooperType;
import com.garsavel.merchantassistant.util.LooperUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import logging.AppLog;

import io.reactivex.disposables.Disposable;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * Desc: 本地零售单、退货单的轮询上传
 *
 */

public class UpLoadOrderModel  {

    /**
     * Sessions come from here for every query and write. Reads use getNewSession, while most
     * write-backs use getSession.
     */
    private final DBManager dbManager;
    private final Api api;


    /**
     * Results of the latest master queries. Each tick overwrites them before they are passed to
     * updateOrderList.
     */
    private List<PosSalessMasterBean> retailMasterBeans = null;
    private List<PosSalessMasterBean> returnMasterBeans = null;
    /**
     * Built only on tick 0 and reused on every later tick. Later ticks do nothing while any of the
     * retail, return or abnormal conditions is still null, and only the non-YunFan branch sets
     * them.
     */
    private WhereCondition retailWhereCondition;
    private WhereCondition returnWhereCondition;
    private WhereCondition kposRetailWhereCondition;
    private WhereCondition kposRefundWhereCondition;
    private WhereCondition abnormalCondition;
    /**
     * Filled only on tick 0 of the YunFan branch and then merged into a single upload batch.
     */
    private List<SaleUploadData> kposRetailUploadDatas = null;
    private List<SaleUploadData> kposRefundUploadDatas = null;

    /**
     * Cap on retries for later ticks. A row whose UpLoadEroNum is 15 is still selected; if that
     * upload fails, payEro raises the count to 16, and the next "<? 16" query leaves the row out.
     */
    private final int errorNum = 16;

    // 缓存各单据正在执行的上传请求，重新上传前先取消之前的请求
    private final HashMap<String, Disposable> retailDisposable = new HashMap<>();

    /**
     * Both collaborators are supplied from outside; the model does not create its own database or
     * API.
     */
    public UpLoadOrderModel(DBManager dbManager, Api api) {
        this.dbManager = dbManager;
        this.api = api;
    }

    /**
     * 保存当前正在执行的网络请求disposable
     * @param salessMasterBean  上传的单据（以小票号为key）
     * @param disposable 请求对象
     */
    private void recordRetailDisposable(PosSalessMasterBean salessMasterBean, Disposable disposable) {
        // Keyed by the sheet number at the time of the upload, so a second upload of the same
        // number replaces the stored handle.
        retailDisposable.put(salessMasterBean.getSheetNo(), disposable);
    }

    /**
     * Tick handler passed to the looper; aLong is the tick count, and 0 marks the first poll.
     */
    private void onUploadTick(Long aLong) {
        AppLog.log("轮询上传本地零售单次数:" + aLong);
        // Only the first tick queries unsent rows without an error limit and includes the abnormal
        // and YunFan cases.
        if (aLong == 0) {
            if (ErpVersionType.isYunFan()) {
                // UploadFlag "0" marks a row as not yet sent; Sale_way "1" goes to the retail list
                // and "2" to the refund list.
                kposRetailWhereCondition = dbManager.getNewSession().getSaleUploadDataDao().queryBuilder().and
                        (SaleUploadDataDao.Properties.UploadFlag.eq("0"),SaleUploadDataDao.Properties.Sale_way.eq("1"));
                kposRefundWhereCondition = dbManager.getNewSession().getSaleUploadDataDao().queryBuilder().and
                        (SaleUploadDataDao.Properties.UploadFlag.eq("0"),SaleUploadDataDao.Properties.Sale_way.eq("2"));
                kposRetailUploadDatas = dbManager.getNewSession().getSaleUploadDataDao().queryBuilder().where(kposRetailWhereCondition).list();
                kposRefundUploadDatas = dbManager.getNewSession().getSaleUploadDataDao().queryBuilder().where(kposRefundWhereCondition).list();
                AppLog.log("销售单未上传单据共有："+kposRetailUploadDatas.size());
                AppLog.log("退货单未上传单据共有："+kposRefundUploadDatas.size());
                // Retail rows come first, then refunds, and all of them travel together to
                // uploadKPosOrderList.
                ArrayList<SaleUploadData> commits = new ArrayList<>();
                if (!(kposRetailUploadDatas == null || kposRetailUploadDatas.isEmpty())) {
                    commits.addAll(kposRetailUploadDatas);
                }
                if (!(kposRefundUploadDatas == null || kposRefundUploadDatas.isEmpty())) {
                    commits.addAll(kposRefundUploadDatas);
                }
                uploadKPosOrderList(commits);
            } else {
                // Runs before the queries so that rows it sets to sale way "A" are already matched
                // by the retail condition below.
                processOlderData();
                // 仅在第一次轮询时, 重新组装查询条件
                List<PosSalessMasterBean> posSalessMasterBeans = dbManager.getNewSession().getPosSalessMasterBeanDao().queryBuilder()
                        .where(PosSalessMasterBeanDao.Properties.UpFlag.eq("0")).list();
                // Holds either nothing or one customer filter, and is spread into both the retail
                // and return conditions.
                ArrayList<WhereCondition> list = new ArrayList<>();
                if (!posSalessMasterBeans.isEmpty()) {
                    // Only the first unsent row is checked. If it has a CustId, both conditions
                    // also require CustId to equal AppHelper.getCustId(). For example, when that
                    // row belongs to customer X and the current customer is Y, no row of X is
                    // selected on this tick or on later ones.
                    if (CommonUtils.isNotEmpty(posSalessMasterBeans.get(0).getCustId())) {      //单据有会员属性,只能上传单据用户对应的订单，不能上传其它用户的
                        list.add(PosSalessMasterBeanDao.Properties.CustId.eq(AppHelper.getCustId()));
                    }
                }
                retailWhereCondition = dbManager.getNewSession().getPosSalessMasterBeanDao().queryBuilder()
                        .and(PosSalessMasterBeanDao.Properties.UpFlag.eq("0"), PosSalessMasterBeanDao.Properties.SaleWay.eq("A"),
                                list.toArray(new WhereCondition[0]));
                // Matches rows already flagged "1" whose sheet number still starts with "POS" and
                // whose sale way is "A". These rows are sent again on tick 0 only, because later
                // ticks query without this condition.
                abnormalCondition = dbManager.getNewSession().getPosSalessMasterBeanDao().queryBuilder().and(PosSalessMasterBeanDao.Properties.UpFlag.eq("1"), PosSalessMasterBeanDao.Properties.SheetNo.like("POS%"), PosSalessMasterBeanDao.Properties.SaleWay.eq("A"));
                returnWhereCondition = dbManager.getNewSession().getPosSalessMasterBeanDao().queryBuilder()
                        .and(PosSalessMasterBeanDao.Properties.UpFlag.eq("0"), PosSalessMasterBeanDao.Properties.SaleWay.eq("B"),
                                list.toArray(new WhereCondition[0]));
                // whereOr selects a row that meets either the unsent-retail condition or the
                // abnormal condition.
                retailMasterBeans = dbManager.getNewSession().getPosSalessMasterBeanDao().queryBuilder().whereOr(retailWhereCondition, abnormalCondition).list();
                returnMasterBeans = dbManager.getNewSession().getPosSalessMasterBeanDao().queryBuilder().where(returnWhereCondition).list();
                AppLog.log("销售单未上传单据共有："+retailMasterBeans.size());
                AppLog.log("退货单单未上传单据共有："+returnMasterBeans.size());
                updateOrderList(retailMasterBeans, returnMasterBeans);
            }
        } else {
            // 之后的轮询只上传失败次数小于errorNum的单据
            if (retailWhereCondition != null && returnWhereCondition != null && abnormalCondition != null) {
                // The PropertyCondition binds errorNum as the parameter of "<?", so only rows with
                // fewer than errorNum failures are retried.
                retailMasterBeans = dbManager.getNewSession().getPosSalessMasterBeanDao().queryBuilder().where(retailWhereCondition,new WhereCondition.PropertyCondition(PosSalessMasterBeanDao.Properties.UpLoadEroNum, "<?", errorNum)).list();
                returnMasterBeans = dbManager.getNewSession().getPosSalessMasterBeanDao().queryBuilder().where(returnWhereCondition,new WhereCondition.PropertyCondition(PosSalessMasterBeanDao.Properties.UpLoadEroNum, "<?", errorNum)).list();
                updateOrderList(retailMasterBeans, returnMasterBeans);
            }
        }
    }

    /**
     * Static, so it can be handed to the looper as a method reference for tick errors.
     */
    public static void logUploadTickError(Throwable e) {
        AppLog.log("轮询上传本地零售单失败:" + e.getMessage());
    }

    /**
     * 将上传结果写回本地数据库，并用返回的流水号更新单据号
     */
    private void newUpdateRetailLocal(PayOrder1Req orderReq, String upFlag, PayOrder1RespBean data) {
        if (orderReq != null) {
            PosSalessMasterBean salesMaster = orderReq.getMaPrInsertPosSaleModel().getSalesMaster();
            List<PosSalessDetailBean> salesDetail = orderReq.getMaPrInsertPosSaleModel().getSalesDetail();
            List<PosPayssDetailBean> salesPayDetail = orderReq.getMaPrInsertPosSaleModel().getSalesPayDetail();
            // When data is null, only the flag and the FlowId rewrite are applied, and the sheet
            // number stays unchanged.
            if (data != null) {
                if (!TextUtils.isEmpty(data.getNewJf())) {
                    salesMaster.setNewJf(CommonUtils.parseDoubleSafe(data.getNewJf()));
                }
                if (!TextUtils.isEmpty(data.getTotalJf())) {
                    salesMaster.setTotalJf(CommonUtils.parseDoubleSafe(data.getTotalJf()));
                }
                // The server flow number replaces the local sheet number only when it is
                // non-empty.
                if (!TextUtils.isEmpty(data.getFlowNo())) {
                    salesMaster.setSheetNo(data.getFlowNo());
                }
            }
            salesMaster.setUpFlag(upFlag);
            // These loops run after setSheetNo, so the detail and pay rows follow the new number
            // and stay linked to their master.
            for (PosSalessDetailBean salessDetailBean : salesDetail) {
                salessDetailBean.setFlowId(salesMaster.getSheetNo());
            }
            for (PosPayssDetailBean payssDetailBean : salesPayDetail) {
                payssDetailBean.setFlowId(salesMaster.getSheetNo());
            }
            dbManager.getSession().getPosSalessMasterBeanDao().insertOrReplaceInTx(salesMaster);
            dbManager.getSession().getPosPayssDetailBeanDao().insertOrReplaceInTx(salesPayDetail);
            dbManager.getSession().getPosSalessDetailBeanDao().insertOrReplaceInTx(salesDetail);
        }
    }

    /**
     * Failure path shared by sales and returns. It adds one to UpLoadEroNum, which later ticks
     * compare with errorNum, and keeps the latest message. Any exception is printed and swallowed,
     * so a failed write leaves the count where it was.
     */
    private void payEro(String msg, PosSalessMasterBean retailMasterBean) {
        try {
            retailMasterBean.setUpLoadEroNum(retailMasterBean.getUpLoadEroNum()+1);
            retailMasterBean.setUpLoadEroMsg(msg);
            dbManager.getNewSession().getPosSalessMasterBeanDao().insertOrReplace(retailMasterBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 处理旧数据：补全未上传单据的saleWay
    private void processOlderData() {
        List<PosSalessMasterBean> list = dbManager.getNewSession().getPosSalessMasterBeanDao().queryBuilder()
                .where(PosSalessMasterBeanDao.Properties.UpFlag.eq("0")).list();
        if (list != null && !list.isEmpty()) {
            for (PosSalessMasterBean posSalessMasterBean : list) {
                // saleWay为空、sheetNo以POS开头且不是POS_Return_的单据，saleWay设置为A
                if (CommonUtils.isEmpty(posSalessMasterBean.getSaleWay())
                        && !posSalessMasterBean.getSheetNo().startsWith("POS_Return_")
                        && posSalessMasterBean.getSheetNo().startsWith("POS")) {
                    posSalessMasterBean.setSaleWay("A");
                }
            }
            dbManager.getSession().getPosSalessMasterBeanDao().insertOrReplaceInTx(list);
        }
    }

    /**
     * Each row starts its own asynchronous upload, and this method returns without waiting for any
     * of them; retail rows are started before returns.
     */
    private void updateOrderList(List<PosSalessMasterBean> retailMasterBeans, List<PosSalessMasterBean> returnMasterBeans) {
        if (retailMasterBeans != null) {
            if (!retailMasterBeans.isEmpty()) {
                AppLog.log("开始轮询上传零售单size=" + retailMasterBeans.size());
            }
            for (int i = 0; i < retailMasterBeans.size(); i++) {
                updateRetailOrder(retailMasterBeans.get(i));
            }
        }
        if (returnMasterBeans != null) {
            if (!returnMasterBeans.isEmpty()) {
                AppLog.log("开始轮询上传退货单size=" + returnMasterBeans.size());
            }
            for (int i = 0; i < returnMasterBeans.size(); i++) {
                updateReturnOrder(returnMasterBeans.get(i));
            }
        }
    }

    /**
     * Builds one request per data row from the single SaleUploadReq stored with the same order id.
     * Rows with zero or several matching requests are skipped without any log entry.
     */
    private void uploadKPosOrderList(List<SaleUploadData> saleUploadDataList) {
        List<SaleUploadReq> reqList = new ArrayList<>();
        for (SaleUploadData data : saleUploadDataList) {
            List<SaleUploadReq> reqs = dbManager.getNewSession().getSaleUploadReqDao().queryBuilder().where(SaleUploadReqDao.Properties.Order_id.eq(data.getOrder_id())).list();
            if (reqs != null && reqs.size() == 1) {
                List details = dbManager.getNewSession().getSaleUploadDetailDao().queryBuilder().where(SaleUploadDetailDao.Properties.Order_id.eq(data.getOrder_id())).list();
                List pays = dbManager.getNewSession().getSaleUploadPayDao().queryBuilder().where(SaleUploadPayDao.Properties.Order_id.eq(data.getOrder_id())).list();
                List shares = dbManager.getNewSession().getSaleUploadShareDao().queryBuilder().where(SaleUploadShareDao.Properties.Order_id.eq(data.getOrder_id())).list();
                // Details, payments and shares are loaded by order id and attached, so the request
                // carries the complete order.
                data.setDetails(details);
                data.setPays(pays);
                data.setDetail_shares(shares);
                ArrayList<SaleUploadData> objects = new ArrayList<>();
                objects.add(data);
                // The request carries exactly one data item, which onNext later reaches through
                // getData().get(0).
                reqs.get(0).setData(objects);
                reqList.add(reqs.get(0));
            }
        }
        // An empty batch makes no network call.
        if (!reqList.isEmpty()) {
            uploadKPosOrder(reqList);
        }

    }

    /**
     * Sends one payOrder3 call per request, and every call is started without waiting for earlier
     * ones to finish.
     */
    private void uploadKPosOrder(List<SaleUploadReq> retailReqList) {
        for (SaleUploadReq saleUploadReq : retailReqList) {
            api.payOrder3(saleUploadReq)
                    .compose(RxNetUtils.rxSchedulerHelper())
                    .subscribe(new ProgressSubscriber<>(MyApplication.getContext(), false, false, new AbstractOnNextListener<HttpResult<Object>>() {
                        @Override
                        public void onError(Throwable e) {
                            AppLog.log("上传订单任务异常：" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            AppLog.log("上传订单任务完成");
                        }

                        @Override
                        public void onNext(HttpResult<Object> obj) {
                            // On success the row's flag becomes "1", which keeps it out of the
                            // UploadFlag "0" queries.
                            if (obj != null&&ApiResultUtils.isSucceeded(obj)) {
                                saleUploadReq.getData().get(0).setUploadFlag("1");
                                dbManager.getSession().getSaleUploadDataDao().insertOrReplaceInTx(saleUploadReq.getData().get(0));
                            } else {
                                // On failure the error count rises by one. The message becomes ""
                                // when the server gives none, and is left unchanged when the
                                // response itself is null.
                                saleUploadReq.getData().get(0).setUploadErrNum(saleUploadReq.getData().get(0).getUploadErrNum()+1);
                                if (obj != null){
                                    saleUploadReq.getData().get(0).setUploadErrMsg(CommonUtils.isEmpty(obj.getMessage())?"":obj.getMessage());
                                }
                                dbManager.getSession().getSaleUploadDataDao().insertOrReplaceInTx(saleUploadReq.getData().get(0));
                            }
                        }
                    }));
        }
    }

    /**
     * 上传一个零售订单
     * @param retailMasterBean 零售订单
     */
    private void updateRetailOrder(PosSalessMasterBean retailMasterBean) {
        // Collects the master, its detail rows, its pay rows and its member payment rows by sheet
        // number, then wraps them in a PayOrder1Req for payOrder2.
        try {
            // 每更新一次单据前取消之前的网络请求
            if (retailDisposable.containsKey(retailMasterBean.getSheetNo())) {
                Disposable disposable = retailDisposable.get(retailMasterBean.getSheetNo());
                if (disposable != null) {
                    disposable.dispose();
                    retailDisposable.remove(retailMasterBean.getSheetNo());
                }
            }
            // 每一张单中的商品
            List<PosSalessDetailBean> salesDetailBeen =
                    dbManager.getNewSession().getPosSalessDetailBeanDao().queryBuilder().where(PosSalessDetailBeanDao.Properties.FlowId
                            .eq(retailMasterBean.getSheetNo())).list();
            // 每一张单的支付方式
            List<PosPayssDetailBean> posPayssDetailBeen = dbManager.getNewSession().getPosPayssDetailBeanDao().queryBuilder().where(PosPayssDetailBeanDao.Properties.FlowId
                    .eq(retailMasterBean.getSheetNo())).list();
            // 每一张单的会员支付记录
            List<SyncVipPay> syncVipPays = dbManager.getNewSession().getSyncVipPayDao().queryBuilder()
                    .where(SyncVipPayDao.Properties.OrderNo.eq(retailMasterBean.getSheetNo())).list();
            PayOrder1Req orderUploadReq = new PayOrder1Req();
            orderUploadReq.setMaPrInsertVipCostList(syncVipPays);
            RetailReqBean retailReqBean = new RetailReqBean();
            retailReqBean.setSalesMaster(retailMasterBean);
            retailReqBean.setSalesDetail(salesDetailBeen);
            retailReqBean.setSalesPayDetail(posPayssDetailBeen);
            orderUploadReq.setMaPrInsertPosSaleModel(retailReqBean);
            // doOnSubscribe stores the handle as soon as the request starts, so the next tick can
            // cancel it.
            api.payOrder2(orderUploadReq)
                    .doOnSubscribe(disposable -> recordRetailDisposable(retailMasterBean, disposable))
                    .subscribe(new ProgressSubscriber<>(MyApplication.getContext(), false,false,new AbstractOnNextListener<HttpResult<PayOrder1RespBean>>() {
                @Override
                public void onError(Throwable e) {
                    AppLog.log("上传订单任务异常：" + e.getMessage());
                    payEro(e.getMessage(), retailMasterBean);
                }

                @Override
                public void onComplete() {
                    AppLog.log("上传订单任务完成");
                }

                @Override
                public void onNext(HttpResult<PayOrder1RespBean> orderRespBean) {
                    // Success is judged only by a non-empty FlowNo in the response data; any other
                    // response is counted as a failure.
                    if (orderRespBean != null && orderRespBean.getData() != null&& CommonUtils.isNotEmpty(orderRespBean.getData().getFlowNo())) {
                        newUpdateRetailLocal(orderUploadReq, "1", orderRespBean.getData());
                    } else {
                        payEro(orderRespBean != null? orderRespBean.getMessage():"", retailMasterBean);
                    }
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 上传一个退货订单
     * @param returnMasterBean 退货订单
     */
    private void updateReturnOrder(PosSalessMasterBean returnMasterBean) {
        // Builds a Refund1Req from the return master, its detail and pay rows, and at most one
        // member payment row, then sends it through refund2.
        try {
            RetailReqBean retailReqBean = new RetailReqBean();
            // 每一张单的会员信息
            SyncVipPay syncVipPay = dbManager.getNewSession().getSyncVipPayDao().queryBuilder()
                    .where(SyncVipPayDao.Properties.OrderNo.eq(returnMasterBean.getSheetNo())).unique();
            // 每一张单中的商品
            List<PosSalessDetailBean> salesDetailBeen = dbManager.getNewSession().getPosSalessDetailBeanDao().queryBuilder()
                    .where(PosSalessDetailBeanDao.Properties.FlowId
                            .eq(returnMasterBean.getSheetNo())).list();
            // 每一张单的支付方式
            List<PosPayssDetailBean> posPayssDetailBeen = dbManager.getNewSession().getPosPayssDetailBeanDao().queryBuilder().where(PosPayssDetailBeanDao.Properties.FlowId
                    .eq(returnMasterBean.getSheetNo())).list();
            retailReqBean.setSalesMaster(returnMasterBean);
            retailReqBean.setSalesDetail(salesDetailBeen);
            retailReqBean.setSalesPayDetail(posPayssDetailBeen);
            Refund1Req refund1Req = new Refund1Req();
            // The member payment model is attached only when a row exists.
            if (syncVipPay != null) {
                refund1Req.setMaPrInsertVipCostModel(syncVipPay);
            }
            refund1Req.setMaPrInsertPosSaleModel(retailReqBean);
            api.refund2(refund1Req)
                    .subscribe(new ProgressSubscriber<>(MyApplication.getContext(), false,false,new AbstractOnNextListener<HttpResult<RefundRespBean>>() {
                        @Override
                        public void onNext(HttpResult<RefundRespBean> refundRespBean) {
                            // Success requires response data and a result that ApiResultUtils
                            // accepts. The flag "1" is set on the response so that
                            // updateRetailLocal copies it to the master.
                            if ((refundRespBean != null) && (refundRespBean.getData() != null) && (ApiResultUtils.isSucceeded(refundRespBean))) {
                                refundRespBean.getData().setUp_flag("1");
                                updateRetailLocal(refund1Req, refundRespBean.getData());
                            } else {
                                payEro(refundRespBean != null ? refundRespBean.getMessage(): "", returnMasterBean);
                            }

                        }
                        @Override
                        public void onError(Throwable e) {
                            // The base handler runs first, then the failure is counted against
                            // this return.
                            super.onError(e);
                            payEro(e.getMessage(), returnMasterBean);
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将退货单的上传结果更新到本地数据库
     */
    private void updateRetailLocal(Refund1Req refund1Req, RefundRespBean data) {
        if (refund1Req != null) {
            try {
                PosSalessMasterBean salesMaster = refund1Req.getMaPrInsertPosSaleModel().getSalesMaster();
                List<PosSalessDetailBean> salesDetail = refund1Req.getMaPrInsertPosSaleModel().getSalesDetail();
                List<PosPayssDetailBean> salesPayDetail = refund1Req.getMaPrInsertPosSaleModel().getSalesPayDetail();
                SyncVipPay syncVipPay = refund1Req.getMaPrInsertVipCostModel();
                if (data != null) {
                    salesMaster.setUpFlag(data.getUp_flag());
                    salesMaster.setUpLoadEroNum(salesMaster.getUpLoadEroNum()+1);
                    salesMaster.setNewJf(CommonUtils.parseDoubleSafe(data.getNewJf()));
                    salesMaster.setTotalJf(CommonUtils.parseDoubleSafe(data.getTotalJf()));
                    salesMaster.setSheetNo(data.getFlowNo());
                    for (PosSalessDetailBean salessDetailBean : salesDetail) {
                        salessDetailBean.setFlowId(data.getFlowNo());
                    }
                    for (PosPayssDetailBean payssDetailBean : salesPayDetail) {
                        payssDetailBean.setFlowId(data.getFlowNo());
                    }
                    if (syncVipPay != null) {
                        syncVipPay.setOrderNo(salesMaster.getSheetNo());
                    }
                }
                // 保存单据、支付明细、商品明细
                dbManager.getSession().getPosSalessMasterBeanDao().insertOrReplace(salesMaster);
                dbManager.getSession().getPosPayssDetailBeanDao().insertOrReplaceInTx(salesPayDetail);
                dbManager.getSession().getPosSalessDetailBeanDao().insertOrReplaceInTx(salesDetail);
                if (syncVipPay != null) {
                    dbManager.getNewSession().getSyncVipPayDao().insertOrReplace(syncVipPay);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void uploadRetail(){
        // Starts the looper only when it is not already running, so repeated calls do not create a
        // second polling loop. Ticks go to onUploadTick and errors go to logUploadTickError.
        if (!LooperUtils.Companion.getINSTANCE().isRunning(LooperType.ORDER_UPLOAD_LOOPER)) {
            LooperUtils.Companion.getINSTANCE().startLooper(LooperType.ORDER_UPLOAD_LOOPER, 0, 300, TimeUnit.SECONDS, this::onUploadTick, UpLoadOrderModel::logUploadTickError);
        }
    }
    public void stopUploadRetail(){
        // Stops the polling loop; uploads that have already started are not cancelled here.
        LooperUtils.Companion.getINSTANCE().stopLooper(LooperType.ORDER_UPLOAD_LOOPER);
    }
}
