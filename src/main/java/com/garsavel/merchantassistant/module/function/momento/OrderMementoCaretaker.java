/*
 * Keeps per-order-kind drafts. The master memento goes into the shared "draft" ACacheUtil store
 * under key_prefix. Its DetailBean rows go into the database, with the OrderKind column set to
 * key_prefix, or to key_prefix plus a key for manually saved drafts. Most public write methods
 * hand their work to KMThreadPoolManager, through a lambda or one of three inner Runnable classes
 * that pick a run* method by an int action code. restore, restoreManual and hasMemento instead
 * read synchronously on the caller's thread. Write paths reverse a list before inserting it, and
 * restores reverse the queried list again before putting it into the memento under "list".
 */
package com.garsavel.merchantassistant.module.function.momento;

import android.database.SQLException;
import android.text.TextUtils;

import app.util.CommonUtils;
import app.util.PrefStore;

import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.DetailBeanDao;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.util.ACacheUtil;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.KMThreadPoolManager;
import com.garsavel.merchantassistant.util.ktExpand.ExceptionLogKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logging.AppLog;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 负责单据草稿的保存与恢复
 */
public class OrderMementoCaretaker {
    /**
     * Prefix for the log lines written by logFIND and runUpdate; it is the runtime simple class
     * name.
     */
    protected String TAG = this.getClass().getSimpleName();
    /**
     * Names the ACacheUtil namespace used for auto-saved masters; it is also the suffix of the
     * PrefStore name that holds manual drafts.
     */
    public final static String KEY_DRAFT = "draft";
    /**
     * PrefStore entry that holds every manual draft key of this kind joined by commas, for example
     * "k1,k2".
     */
    public final static String KEY_MANUAL = "KEY_MANUAL";
    /**
     * Serves both as the cache key of the master memento and as the OrderKind value stored on
     * detail rows. It stays empty when no kind is given.
     */
    private String key_prefix = "";

    /**
     * Key正式名字= key_prefix+key
     */
    private OrderMementoCaretaker(OrderKind orderKind) {
        // With a null kind the prefix stays "", so every public method guarded by
        // isNotBlank(key_prefix) returns without doing anything.
        if (orderKind != null) {
            // The prefix is the kind's string form plus "_". The trailing underscore keeps
            // manual-draft tags, which are prefix plus key, from being mistaken for the plain
            // prefix in equality queries.
            this.key_prefix = orderKind + "_";
        }
    }

    /**
     * Read once when the instance is built; every query and raw SQL statement in this class goes
     * through this manager.
     */
    private final DBManager dbManager = GlobeUtil.dbManager;

    private Serializable realGet(String localKey) {
        // The stored object is cast back to Serializable. restore then casts it further to
        // OrderMemento, so a different type stored under the same key fails there with a
        // ClassCastException.
        return (Serializable) getCacheUtil().getAsObject(localKey);
    }

    private void realPut(String localKey, Serializable memento) {
        getCacheUtil().put(localKey, memento);
    }

    private void realRemove(String localKey) {
        getCacheUtil().remove(localKey);
    }

    /**
     * Every instance, whatever its kind, shares this one "draft" namespace. Entries are told apart
     * only by key_prefix, which is why clear() affects all kinds at once.
     */
    private static ACacheUtil getCacheUtil() {
        return ACacheUtil.getInstance(KEY_DRAFT);
    }

    /**
     * 按照sheetNo、itemId和itemSubno查找唯一匹配的DetailBean
     */
    private DetailBean findByItem(DetailBean memento) {
        DetailBean find = null;

        // All three identity fields must be non-empty. If any is empty the query is skipped and
        // null is returned, which makes this last lookup report a miss.
        if (!TextUtils.isEmpty(memento.getSheetNo())
                && !TextUtils.isEmpty(memento.getItemId())
                && !TextUtils.isEmpty(memento.getItemSubno())) {

            QueryBuilder queryBuilder = dbManager.getSession().getDetailBeanDao().queryBuilder();
            // where() ANDs the first condition with the array, so a row matches only if it has
            // this kind and all three item fields.
            queryBuilder.where(DetailBeanDao.Properties.OrderKind.eq(this.key_prefix), new WhereCondition[]{
                    DetailBeanDao.Properties.SheetNo.eq(memento.getSheetNo()),
                    DetailBeanDao.Properties.ItemId.eq(memento.getItemId()),
                    DetailBeanDao.Properties.ItemSubno.eq(memento.getItemSubno())});
            // 最多取两条，用于判断是否唯一
            queryBuilder.limit(2);
            // The list holds at most two rows because of the limit above. getUniqueCandidate
            // treats two as ambiguous.
            List<DetailBean> list = queryBuilder.list();
            find = getUniqueCandidate("item", memento, list);
        }
        return find;
    }

    /**
     * 按照sheetNo和flowId查找唯一匹配的DetailBean
     */
    private DetailBean findByFlowId(DetailBean memento) {
        DetailBean find = null;

        // Both sheetNo and flowId are needed; if either is empty, no query runs and the caller
        // moves on to findByItem.
        if (!TextUtils.isEmpty(memento.getSheetNo())
                && !TextUtils.isEmpty(memento.getFlowId())) {
            QueryBuilder queryBuilder = dbManager.getSession().getDetailBeanDao().queryBuilder();
            queryBuilder.where(DetailBeanDao.Properties.OrderKind.eq(key_prefix), new WhereCondition[]{
                    DetailBeanDao.Properties.SheetNo.eq(memento.getSheetNo()),
                    DetailBeanDao.Properties.FlowId.eq(memento.getFlowId())});
            // Two rows are enough to tell unique from ambiguous, so the query never loads more.
            queryBuilder.limit(2);
            List<DetailBean> list = queryBuilder.list();
            find = getUniqueCandidate("flowId", memento, list);
        }
        return find;
    }

    /**
     * 按照主键id查找
     */
    private DetailBean findByLocalId(DetailBean memento) {
        // A bean that has not yet been written has no key, so this lookup is skipped and matching
        // moves on to flowId.
        if (memento.getId() == null) {
            return null;
        }
        QueryBuilder queryBuilder = dbManager.getSession().getDetailBeanDao().queryBuilder();
        queryBuilder.where(DetailBeanDao.Properties.OrderKind.eq(this.key_prefix), new WhereCondition[]{
                DetailBeanDao.Properties.Id.eq(memento.getId())});
        // A primary key should give at most one row; the limit and the uniqueness check keep the
        // same contract as the other lookups.
        queryBuilder.limit(2);
        List<DetailBean> list = queryBuilder.list();
        return getUniqueCandidate("id", memento, list);
    }

    /**
     * 按照明细身份字段选择唯一草稿明细。
     * {@code detailId}不参与草稿匹配。
     */
    private DetailBean findUniqueDraftDetail(DetailBean memento) {
        // Lookups run from most to least specific: local id, then sheetNo+flowId, then
        // sheetNo+itemId+itemSubno. A level that finds nothing or finds two rows falls through to
        // the next. For example, a flowId shared by two rows is logged as ambiguous, and then the
        // item fields are tried.
        DetailBean detailBean = findByLocalId(memento);
        if (detailBean != null) {
            return detailBean;
        }
        detailBean = findByFlowId(memento);
        if (detailBean != null) {
            return detailBean;
        }
        detailBean = findByItem(memento);
        if (detailBean != null) {
            return detailBean;
        }
        // Only when all three levels fail is a miss logged; runUpdate then leaves the database
        // unchanged.
        logFIND(" 草稿明细更新未命中", memento);
        return null;
    }

    /**
     * Returns the single candidate, or null for an empty or null list or for more than one row.
     * Because callers use limit(2), the logged hitCount is at most 2 even if more rows match.
     */
    private DetailBean getUniqueCandidate(String matchType, DetailBean memento, List<DetailBean> candidates) {
        if (candidates == null || candidates.isEmpty()) {
            return null;
        }
        if (candidates.size() == 1) {
            return candidates.get(0);
        }
        // Ambiguity is treated like a miss: nothing is updated, and the caller tries the next,
        // weaker match.
        logFIND(" 草稿明细更新命中多条, matchType=" + matchType, memento, candidates.size());
        return null;
    }

    /**
     * 把草稿DetailBean的字段复制到target,除了id字段，其他字段都更新
     */
    private void copyAllDetailBeanFields(DetailBean target, DetailBean source) {
        // id 字段不更新，保持原有的主键

        target.setItemId(source.getItemId());
        // Identity fields such as flowId, sheetNo and itemSubno are overwritten as well. A row
        // found by local id can therefore take on a new flowId, and later lookups by the old
        // flowId will no longer find it.
        target.setFlowId(source.getFlowId());
        target.setSheetNo(source.getSheetNo());
        target.setItemSubno(source.getItemSubno());
        target.setItemBarcode(source.getItemBarcode());
        target.setItemMainBarcode(source.getItemMainBarcode());
        target.setUnitNo(source.getUnitNo());
        target.setUnitFactor(source.getUnitFactor());
        target.setActuralPrice(source.getActuralPrice());
        target.setActuralQty(source.getActuralQty());
        target.setOriginalPrice(source.getOriginalPrice());
        target.setOriginalQty(source.getOriginalQty());
        target.setSubAmt(source.getSubAmt());
        target.setProductDate(source.getProductDate());
        target.setOldFlowId(source.getOldFlowId());
        target.setLifecycleFlag(source.getLifecycleFlag());
        target.setSupNo(source.getSupNo());
        target.setItemClsId(source.getItemClsId());
        target.setCheckDate(source.getCheckDate());
        target.setReCheckFlag(source.getReCheckFlag());
        target.setFreshFlag(source.getFreshFlag());
        target.setVipPrice(source.getVipPrice());
        target.setVipPrice2(source.getVipPrice2());
        target.setVipPrice3(source.getVipPrice3());
        target.setItemBrandId(source.getItemBrandId());
        target.setItemName(source.getItemName());
        target.setItemSize(source.getItemSize());
        target.setRetailPrice(source.getRetailPrice());
        target.setSalesPrice(source.getSalesPrice());
        target.setPurchasePrice(source.getPurchasePrice());
        target.setItemPrice(source.getItemPrice());
        target.setSupName(source.getSupName());
        target.setDeliveryPrice(source.getDeliveryPrice());
        target.setPoolFlag(source.getPoolFlag());
        target.setCtrlStockFlag(source.getCtrlStockFlag());
        target.setItemType(source.getItemType());
        target.setMemo(source.getMemo());
        target.setResItem(source.getResItem());
        target.setMinSalePrice(source.getMinSalePrice());
        target.setDeductRate(source.getDeductRate());
        target.setMsg(source.getMsg());
        target.setResAmt(source.getResAmt());
        target.setRet(source.getRet());
        target.setSpecFlag(source.getSpecFlag());
        target.setSpecFlowId(source.getSpecFlowId());
        target.setSourceSpecFlag(source.getSourceSpecFlag());
        target.setGiveAway(source.isGiveAway());

        // 复制其他可能的字段
        target.setOldPurchasePrice(source.getOldPurchasePrice());
        target.setNewPurchasePrice(source.getNewPurchasePrice());
        target.setOldRetailPrice(source.getOldRetailPrice());
        target.setNewRetailPrice(source.getNewRetailPrice());
        target.setOldSalesPrice(source.getOldSalesPrice());
        target.setNewSalesPrice(source.getNewSalesPrice());
        target.setOldVipPrice(source.getOldVipPrice());
        target.setNewVipPrice(source.getNewVipPrice());
        target.setOldVipPrice2(source.getOldVipPrice2());
        target.setNewVipPrice2(source.getNewVipPrice2());
        target.setOldVipPrice3(source.getOldVipPrice3());
        target.setNewVipPrice3(source.getNewVipPrice3());
        target.setOldDeliveryPrice(source.getOldDeliveryPrice());
        target.setNewDeliveryPrice(source.getNewDeliveryPrice());

        // 复制其他字段
        target.setOrderKind(source.getOrderKind());
        // orderKind was copied just above. runUpdate has already set the source's kind to
        // key_prefix, so the updated row stays in this draft.
        target.setFresh(source.getFresh());
        target.setPsSpec(source.getPsSpec());
        target.setPOSBargainingFlag(source.getPOSBargainingFlag());
        target.setGradeItem(source.getGradeItem());
        target.setServesItemFlag(source.getServesItemFlag());
        target.setPcs(source.getPcs());
        target.setOldPcs(source.getOldPcs());
        target.setBusinessUnit(source.getBusinessUnit());
        target.setVoucherItemSequence(source.getVoucherItemSequence());
        target.setInitiallyQty(source.getInitiallyQty());
        target.setReplayQty(source.getReplayQty());
        target.setPfFactor(source.getPfFactor());
        target.setPfUnitNo(source.getPfUnitNo());
        target.setCgSpec(source.getCgSpec());
        target.setCgUnitNo(source.getCgUnitNo());
        target.setSelect(source.getSelect());
        target.setDeliveryPriceFlag(source.getDeliveryPriceFlag());
        target.setIsCalScore(source.getIsCalScore());
        target.setGoodsId(source.getGoodsId());
        target.setBrandCode(source.getBrandCode());
        target.setSourceDetailId(source.getSourceDetailId());
        target.setValidDate(source.getValidDate());
        target.setValidDays(source.getValidDays());
        target.setLocationCode(source.getLocationCode());

        // detailId is copied even though none of the lookups match on it; the debug log in
        // runUpdate shows its old and new values.
        target.setDetailId(source.getDetailId());
        target.setValidDateFlag(source.getValidDateFlag());
        target.setUniqueCodeFlag(source.getUniqueCodeFlag());
        target.setBottleCode(source.getBottleCode());
        target.setStockQty(source.getStockQty());
        target.setFewDaysSellQty(source.getFewDaysSellQty());
        target.setMultipleUnit(source.getMultipleUnit());
        target.setDCStockQty(source.getDCStockQty());
        target.setClerNo(source.getClerNo());
        target.setClerName(source.getClerName());
        target.setCanReturnQty(source.getCanReturnQty());
        target.setOriginalSubAmt(source.getOriginalSubAmt());
        target.setMasterSupName(source.getMasterSupName());
        target.setMasterSupNo(source.getMasterSupNo());
        target.setDifference(source.getDifference());
        target.setResQty(source.getResQty());
        target.setIsDiscout(source.getIsDiscout());
        target.setMathQty(source.getMathQty());

        target.setBranchId(source.getBranchId());
        target.setBranchName(source.getBranchName());
        target.setItemPicUrl(source.getItemPicUrl());
        target.setIsItemUnit(source.getIsItemUnit());
        target.setProductPlace(source.getProductPlace());
        target.setItemBrandName(source.getItemBrandName());
        target.setCardBoardNo(source.getCardBoardNo());
        target.setErrorMsg(source.getErrorMsg());
        target.setCouponDeductionMoneyDouble(source.getCouponDeductionMoneyDouble());
        target.setCouponDeductionMoney(source.getCouponDeductionMoney());
        target.setLineNumber(source.getLineNumber());
        target.setProductArea(source.getProductArea());
        target.setItemDeptno(source.getItemDeptno());
        target.setItemDeptName(source.getItemDeptName());

        target.setPsSize(source.getPsSize());
        target.setPosDiscount(source.getPosDiscount());
        target.setSourceNo(source.getSourceNo());
        target.setDeliverySpecialOffer(source.getDeliverySpecialOffer());
        target.setMinDeliveryQty(source.getMinDeliveryQty());
        target.setPosPriceFlag(source.getPosPriceFlag());

        target.setYunfanDeliveryPrice(source.getYunfanDeliveryPrice());
        target.setYunfanPurchasePrice(source.getYunfanPurchasePrice());
        target.setYunfanRetailPrice(source.getYunfanRetailPrice());
        target.setDeliveryNormalFlag(source.getDeliveryNormalFlag());
        target.setOldQty(source.getOldQty());
        target.setDiscount(source.getDiscount());
        // Boolean fields are read through is* getters, unlike the get* pattern used for the rest.
        target.setNoRePrice(source.isNoRePrice());
        target.setUnitFlag(source.getUnitFlag());
        target.setOriginal(source.isOriginal());
        target.setStockUnitName(source.getStockUnitName());
        target.setForecastQty(source.getForecastQty());
        target.setScalePrice(source.getScalePrice());
        target.setSharingAmt(source.getSharingAmt());
        target.setPOSPresentFlag(source.getPOSPresentFlag());
        target.setPromotionSheet(source.getPromotionSheet());
        target.setItemMultiPackStr(source.getItemMultiPackStr());
        target.setItemMultiSmallUnitNum(source.getItemMultiSmallUnitNum());
        target.setPsSpecNo(source.getPsSpecNo());
        target.setPsUnitNo(source.getPsUnitNo());
        target.setGoodsGrade(source.getGoodsGrade());
        target.setCustFlag(source.getCustFlag());
        target.setVirtualBarcode(source.getVirtualBarcode());
        target.setDeliveryPriceModel(source.getDeliveryPriceModel());
        target.setAddPriceRate(source.getAddPriceRate());
        target.setLogisticsMode(source.getLogisticsMode());
        target.setSelfPurchaseFlag(source.getSelfPurchaseFlag());
    }

    /**
     * Variant for ambiguous matches that adds the hit count to the same identity fields that the
     * miss variant logs.
     */
    private void logFIND(String type, DetailBean memento, int size) {
        // 保留日志信息，用于调试
        StringBuilder s = new StringBuilder()
                .append(TAG)
                .append(type)
                .append(", sheetNo=")
                .append(memento.getSheetNo())
                .append(", flowId=")
                .append(memento.getFlowId())
                .append(", itemId=")
                .append(memento.getItemId())
                .append(", itemSubno=")
                .append(memento.getItemSubno())
                .append(", detailId=")
                .append(memento.getDetailId())
                .append(", hitCount=")
                .append(size);
        // Written at info level, so ambiguous matches show up in normal logs.
        AppLog.info(s.toString());
    }

    /**
     * Variant for a complete miss; it has no count because no row was found.
     */
    private void logFIND(String type, DetailBean memento) {
        // 保留日志信息，用于调试
        StringBuilder s = new StringBuilder()
                .append(TAG)
                .append(type)
                .append(", sheetNo=")
                .append(memento.getSheetNo())
                .append(", flowId=")
                .append(memento.getFlowId())
                .append(", itemId=")
                .append(memento.getItemId())
                .append(", itemSubno=")
                .append(memento.getItemSubno())
                .append(", detailId=")
                .append(memento.getDetailId());
        AppLog.info(s.toString());
    }

    private void runUpdate(DetailBean memento) {
        try {
            // The kind is stamped first because every lookup filters on it, and
            // copyAllDetailBeanFields then carries it onto the found row.
            memento.setOrderKind(this.key_prefix);
            // Clears the session's cached entities, so the lookups below build objects from the
            // rows as they are now. Otherwise they could hand back instances held in memory,
            // possibly the caller's own bean.
            dbManager.getSession().getDetailBeanDao().detachAll();
            DetailBean detailBean = findUniqueDraftDetail(memento);
            if (detailBean != null) {
                // The old flowId and detailId are saved before the copy overwrites them, so the
                // log can show the change as old->new.
                String oldFlowId = detailBean.getFlowId();
                String oldDetailId = detailBean.getDetailId();
                copyAllDetailBeanFields(detailBean, memento);
                // The update is keyed by the found row's id, which the copy never touches, so
                // exactly that row is rewritten.
                dbManager.getSession().getDetailBeanDao().update(detailBean);
                // 保留日志信息，用于调试
                AppLog.debug(TAG + " 草稿明细更新成功"
                        + ", sheetNo=" + memento.getSheetNo()
                        + ", flowId=" + memento.getFlowId()
                        + ", detailId=" + oldDetailId + "->" + memento.getDetailId()
                        + ", oldFlowId=" + oldFlowId + "->" + memento.getFlowId());
            }
        } catch (Exception e) {
            // Any failure is logged to file and swallowed; the caller, running on a pool thread,
            // gets no signal.
            ExceptionLogKt.logFile(e);
        }
    }

    private void runUpdateList(List<DetailBean> list) {
        try {
            List<DetailBean> listNew = new ArrayList<>();
            for (DetailBean detailBean : list) {
                // Only rows that have a key and a non-blank kind can be updated. Others are
                // dropped silently, and the kind already on each bean is kept rather than being
                // reset to key_prefix.
                if (detailBean.getId() != null && CommonUtils.isNotBlank(detailBean.getOrderKind())) {
                    listNew.add(detailBean);
                }
            }
            dbManager.getSession().getDetailBeanDao().updateInTx(listNew);
        } catch (Exception e) {
            // Unlike the other paths, failures here are only printed, not logged to file.
            e.printStackTrace();
        }
    }

    private void runInsert(DetailBean memento) {

        // Stamping the kind ties the row to this draft, so restore, runDeleteAll and hasMemento
        // will see it.
        memento.setOrderKind(this.key_prefix);

        // If the bean has an id matching an existing row, that row is replaced; with a null id a
        // new row is inserted.
        dbManager.getSession().getDetailBeanDao().insertOrReplace(memento);
    }

    private void runDelete(DetailBean memento) {

        // Deletes every row of this kind with this itemId and itemSubno pair, so all matching
        // lines go, not just one.
        dbManager.getSQLiteDatabase().execSQL("delete from DetailBean where OrderKind=? and ItemId=? and ItemSubno=?",
                new String[]{this.key_prefix, memento.getItemId(), memento.getItemSubno()});
    }

    private void runDeleteAll() {
        // Removes only detail rows; the cached master stays until runRemove or clear runs.
        dbManager.getSQLiteDatabase().execSQL("delete from DetailBean where OrderKind=?",
                new String[]{this.key_prefix});
    }

    private void runStore(OrderMemento memento) {


        // The memento is read by fixed keys: "masterBean" for the MasterBean and "intent_str" for
        // the business-type flag.
        MasterBean master = (MasterBean) memento.get("masterBean");
        String bsType = (String) memento.get("intent_str");
        // intent_str为"1"时交换机构与调入/调出机构字段
        if ("1".equals(bsType) && master != null) {
            String oldBranchId = master.getBranchId();
            String oldBranchName = master.getBranchName();
            String newBranchId = master.getBranchIdDb();
            String newBranchName = master.getBranchNameDb();
            master.setBranchId(newBranchId);
            master.setBranchName(newBranchName);
            master.setBranchIdDb(oldBranchId);
            master.setBranchNameDb(oldBranchName);
        }
        StringBuilder s1 = new StringBuilder();
        s1.append("草稿Master写入开始:");
        if (master != null) {
            s1.append(master.getSheetNo());
        } else {
            s1.append(" ");
        }
        AppLog.info(s1.toString());

        // The whole memento, including any "list" entry it holds, is cached under key_prefix;
        // restore later replaces "list" with rows from the database.
        realPut(this.key_prefix, memento);

        StringBuilder s2 = new StringBuilder();
        s2.append("草稿Master写入结束:");
        if (master != null) {
            s2.append(master.getSheetNo());
        } else {
            s2.append(" ");
        }
        AppLog.info(s2.toString());
    }

    private void runStoreList(List<DetailBean> listG) {
        // Copying the list keeps the reverse below from reordering the caller's list. The beans
        // themselves are shared, though, so the caller's beans receive the kind and the cleared
        // id.
        List<DetailBean> list = new ArrayList<>(listG);
        for (DetailBean detailBean : list) {
            detailBean.setOrderKind(this.key_prefix);
            // Clearing ids makes insertOrReplace insert fresh rows. Repeated calls therefore add
            // rows instead of replacing earlier ones; runResetList deletes first for that reason.
            detailBean.setId(null);
        }
        // The list is inserted back to front; restore reverses the queried rows again before
        // exposing them.
        Collections.reverse(list);
        //查询节点是否存在，如果存在就覆盖原则更新数据，不存在就插入
        try {
            // Insert failures are logged to file and not thrown, so a partial draft can remain.
            dbManager.getSession().getDetailBeanDao().insertOrReplaceInTx(list);
        } catch (Exception e) {
            ExceptionLogKt.logFile(e);
        }
    }

    private void runResetList(List<DetailBean> listG) {

        // Every detail row of this kind is deleted before the new list is inserted, so the table
        // ends up holding only listG.
        dbManager.getSQLiteDatabase().execSQL("delete from DetailBean where OrderKind=?",
                new String[]{this.key_prefix});
        List<DetailBean> list = new ArrayList<>(listG);
        for (DetailBean detailBean : list) {
            detailBean.setOrderKind(this.key_prefix);
            detailBean.setId(null);
        }
        Collections.reverse(list);
        // There is no try/catch here, so an insert failure propagates out of the pool task.
        dbManager.getSession().getDetailBeanDao().insertInTx(list);
    }

    private void runRemove() {
        // Both halves of the auto draft are removed. Manual drafts use the kind plus a key and are
        // left alone.
        realRemove(this.key_prefix);

        dbManager.getSQLiteDatabase().execSQL("delete from DetailBean where OrderKind=?",
                new String[]{this.key_prefix});
    }

    /**
     * 获取草稿
     */
    public OrderMemento restore() {
        OrderMemento memento = null;
        // A blank prefix returns null without touching the cache or the database.
        if (CommonUtils.isNotBlank(key_prefix)) {
            memento = (OrderMemento) realGet(this.key_prefix);

            // Detail rows are loaded only when a cached master exists; rows on their own never
            // produce a memento here.
            if (memento != null) {
                //从SQLite重新创建Detail数据到Memento中
                QueryBuilder queryBuilder = dbManager.getSession().getDetailBeanDao().queryBuilder();
                // An empty condition array means the only filter is the kind equality.
                queryBuilder.where(DetailBeanDao.Properties.OrderKind.eq(this.key_prefix), new WhereCondition[0]);
                List<DetailBean> list = queryBuilder.list();
                if (list != null) {
                    for (DetailBean detailBean : list) {
                        // Fills in a missing oldQty from originalQty. For example, originalQty 5
                        // with oldQty null gives oldQty 5, while a row that already has an oldQty
                        // keeps it. Only this auto-draft path does this, not restoreManual.
                        if (detailBean.getOldQty() == null && detailBean.getOriginalQty() != null) {
                            detailBean.setOldQty(detailBean.getOriginalQty());
                        }
                    }
                    // This undoes the reversal applied when rows were written, then replaces
                    // whatever "list" the cached memento carried.
                    Collections.reverse(list);// 集合顺序颠倒
                    memento.put("list", (Serializable) list);
                }
                // Only the sheetNo and list size are logged; a null master is logged as a blank.
                MasterBean m = (MasterBean) memento.get("masterBean");
                StringBuilder s = new StringBuilder();
                s.append("从草稿恢复单据 key:").append(key_prefix);
                s.append("sheetNo:");
                if (m != null) {
                    s.append(m.getSheetNo()).append(", ");
                } else s.append(" ").append(", ");
                s.append("list size=");
                if (list != null) {
                    s.append(list.size());
                } else s.append("0");
                AppLog.info(s.toString());
            }
        }
        return memento;
    }

    /**
     * 获取手动保存的草稿
     */
    public OrderMemento restoreManual(String key) {
        OrderMemento memento = null;
        if (CommonUtils.isNotBlank(key_prefix)) {
            // Manual masters live in a PrefStore named prefix + "draft", under their manual key
            // rather than under key_prefix.
            memento = (OrderMemento) PrefStore.get(MyApplication.getContext(), key_prefix + KEY_DRAFT).getAsObject(key);

            if (memento != null) {
                //从SQLite重新创建Detail数据到Memento中
                List<DetailBean> list = null;
                try {
                    QueryBuilder queryBuilder = dbManager.getSession().getDetailBeanDao().queryBuilder();
                    // Manual detail rows are tagged with the prefix plus the key, so they never
                    // mix with the auto draft, whose tag is the bare prefix.
                    queryBuilder.where(DetailBeanDao.Properties.OrderKind.eq(this.key_prefix + key),
                            new WhereCondition[0]);
                    list = queryBuilder.list();
                } catch (Exception e) {
                    ExceptionLogKt.logFile(e);
                }
                if (list != null) {
                    Collections.reverse(list);// 集合顺序颠倒
                    memento.put("list", (Serializable) list);
                }
                StringBuilder s = new StringBuilder();
                s.append("从草稿恢复单据 key:").append(key_prefix);
                s.append(key);
                s.append(" list size=");
                if (list != null) {
                    s.append(list.size());
                } else s.append("0");
                AppLog.info(s.toString());
            }
        }
        return memento;
    }

    /**
     * 返回一个实例
     */
    public static OrderMementoCaretaker newInstance(OrderKind OrderKind) {
        // Each call makes a new caretaker; instances share no state beyond the common cache
        // namespace and database.
        return new OrderMementoCaretaker(OrderKind);
    }

    /**
     * 保存草稿主数据
     */
    public void store(final OrderMemento memento) {
        // The memento is captured by reference, so changes made before the pool task runs are what
        // actually get saved.
        if (CommonUtils.isNotBlank(key_prefix) && memento != null) {
            KMThreadPoolManager.newInstance().addExecuteTask(() -> runStore(memento));
        }
    }

    /*更新已保存的DetailBean列表
     *
     * */
    public void update(List<DetailBean> list) {

        // Unlike the other writers this skips the prefix check; runUpdateList relies on each
        // bean's own kind instead.
        if (list != null) {
            KMThreadPoolManager.newInstance()
                    .addExecuteTask(new OrderMementoCaretakerListRunnable(this, list, 0));
        }
    }

    /*更新单条草稿明细
     *
     * */
    public void update(DetailBean detailBean) {

        // Queues a single-row update; matching happens later on the pool thread, in runUpdate.
        if (CommonUtils.isNotBlank(key_prefix) && detailBean != null) {
            KMThreadPoolManager.newInstance()
                    .addExecuteTask(new OrderMementoCaretakerBeanRunnable(this, detailBean, 0));
        }

    }

    public void resetList(final List<DetailBean> listDetails) {
        // Action code 1 maps to runResetList, which replaces all detail rows of this kind.
        if (CommonUtils.isNotBlank(key_prefix) && listDetails != null) {
            KMThreadPoolManager.newInstance().addExecuteTask(new OrderMementoCaretakerListRunnable(this, listDetails, 1));
        }
    }

    public void storeList(final List<DetailBean> listDetails) {

        // Action code 2 maps to runStoreList, which appends rows with fresh ids.
        if (CommonUtils.isNotBlank(key_prefix) && listDetails != null) {
            KMThreadPoolManager.newInstance().addExecuteTask(new OrderMementoCaretakerListRunnable(this, listDetails, 2));
        }

    }

    public void storeManual(OrderMemento memento, String key, final List<DetailBean> listDetails) {
        // Runs entirely on the pool. Without a key it creates a new manual draft; with a key it
        // replaces that draft's detail rows.
        KMThreadPoolManager.newInstance().addExecuteTask(() -> {
            String localKey = key;
            // A new key is built from the value of UserSession.getOperName(), an underscore and
            // the current time in milliseconds. It is appended to the KEY_MANUAL list: "k1"
            // becomes "k1,<new>", and an empty list becomes just the new key.
            if (TextUtils.isEmpty(localKey)) {
                PrefStore prefStore = PrefStore.get(MyApplication.getContext(), key_prefix + KEY_DRAFT);
                String keyWhole = prefStore.getAsString(KEY_MANUAL);
                localKey = io.reactivex.exceptions.UserSession.getOperName() + "_" + System.currentTimeMillis();
                if (TextUtils.isEmpty(keyWhole)) {
                    prefStore.putString(KEY_MANUAL, localKey);
                } else {
                    prefStore.putString(KEY_MANUAL, keyWhole + "," + localKey);
                }
                // The master is written only for a new key. When an existing key is given, the
                // memento argument is not saved.
                prefStore.putObject(localKey, memento);
            } else {
                // For an existing key, its old detail rows are looked up and deleted in one
                // transaction before the new list is inserted below.
                QueryBuilder queryBuilder = dbManager.getSession().getDetailBeanDao().queryBuilder();
                queryBuilder.where(DetailBeanDao.Properties.OrderKind.eq(this.key_prefix + localKey),
                        new WhereCondition[0]);
                List<DetailBean> delList = queryBuilder.list();
                try {
                    dbManager.getSession().getDetailBeanDao().deleteInTx(delList);
                } catch (Exception e) {
                    ExceptionLogKt.logFile(e);
                }
            }

            // As in runStoreList, the copy protects only the list order; the caller's beans get
            // the manual tag and a null id.
            ArrayList<DetailBean> list = new ArrayList<>(listDetails);
            for (DetailBean detailBean : list) {
                detailBean.setOrderKind(this.key_prefix + localKey);
                detailBean.setId(null);
            }
            // Reversed the same way as the auto path; restoreManual reverses the rows again when
            // reading them back.
            Collections.reverse(list);
            //查询节点是否存在，如果存在就覆盖原则更新数据，不存在就插入
            try {
                dbManager.getSession().getDetailBeanDao().insertOrReplaceInTx(list);
            } catch (Exception e) {
                ExceptionLogKt.logFile(e);
            }
        });
    }

    /*删除草稿Master和所有明细
     *
     * */
    public void remove() {
        // Action code 1 maps to runRemove, which deletes both the master and the details for this
        // kind.
        KMThreadPoolManager.newInstance().addExecuteTask(new OrderMementoCaretakerRunnable(this, 1));
    }

    /*清空草稿缓存
     *
     * */
    public static void clear() {
        // Clears the whole shared namespace, removing auto-draft masters of every kind. Detail
        // rows stay in the database, and hasMemento later finds them as details without a master.
        getCacheUtil().clear();
    }

    /**
     * 只删除Detail
     */
    public void deleteAll() {
        // Action code 2 maps to runDeleteAll. The master survives, so a later hasMemento sees a
        // master without details and queues remove().
        KMThreadPoolManager.newInstance().addExecuteTask(new OrderMementoCaretakerRunnable(this, 2));
    }

    /*删除手动保存的草稿
     *
     * */
    public void deleteManual(String key) {
        // Work is queued. The key list is rewritten first, and file and row deletion follow as a
        // second task.
        KMThreadPoolManager.newInstance().addExecuteTask(() -> runDeleteManualKey(key));
    }

    /*从手动草稿key列表中移除key
     *
     * */
    private void runDeleteManualKey(String key) {
        // The key list is read from the same PrefStore name that storeManual writes to.
        PrefStore prefStore = PrefStore.get(MyApplication.getContext(), key_prefix + KEY_DRAFT);
        String keyWhole = prefStore.getAsString(KEY_MANUAL);
        // With no stored key list the method returns early, and no file or rows are deleted
        // either.
        if (!TextUtils.isEmpty(keyWhole)) {
            // Rebuilds the list without the exact key. For example, "a,b,c" without "b" becomes
            // "a,c", and removing the only key leaves "".
            String[] mark = keyWhole.split(",");
            String newTxt = "";
            for (String str : mark) {
                if (!key.equals(str)) {
                    if (!TextUtils.isEmpty(newTxt)) {
                        newTxt += ",";
                    }
                    newTxt += str;
                }
            }
            prefStore.putString(KEY_MANUAL, newTxt);
            // Deletion is queued as a separate task, so the key has left the list before its file
            // and rows are gone.
            KMThreadPoolManager.newInstance().addExecuteTask(() -> runDeleteManual(prefStore, key));
        }
    }


    /*删除手动草稿的缓存文件和明细
     *
     * */
    private void runDeleteManual(PrefStore prefStore, String key) {
        // Deletes the cache file named by the prefix plus the key through prefStore's
        // cacheManager.
        prefStore.cacheManager.newFile(key_prefix + key).delete();
        try {
            // Removes the manual draft's detail rows by their combined tag; SQL errors are logged
            // and swallowed.
            dbManager.getSQLiteDatabase().execSQL("delete from DetailBean where OrderKind=?",
                    new String[]{this.key_prefix + key});
        } catch (SQLException e) {
            ExceptionLogKt.logFile(e);
        }
    }

    /**
     * 只操作Detail
     */
    public void delete(DetailBean detailBean) {

        // Action code 1 maps to runDelete, which removes every row with this item pair.
        if (CommonUtils.isNotBlank(key_prefix) && detailBean != null) {
            KMThreadPoolManager.newInstance()
                    .addExecuteTask(new OrderMementoCaretakerBeanRunnable(this, detailBean, 1));
        }

    }

    /**
     * 只操作Detail
     */
    public void insert(DetailBean detailBean) {

        // Action code 2 maps to runInsert, which stamps the kind and inserts or replaces the row.
        if (CommonUtils.isNotBlank(key_prefix) && detailBean != null) {
            KMThreadPoolManager.newInstance()
                    .addExecuteTask(new OrderMementoCaretakerBeanRunnable(this, detailBean, 2));
        }

    }

    /**
     * Runs synchronously. It reports true only when this kind has both a cached master and at
     * least one detail row.
     */
    public boolean hasMemento() {
        boolean result;

        QueryBuilder queryBuilder = dbManager.getSession().getDetailBeanDao().queryBuilder();
        queryBuilder.where(DetailBeanDao.Properties.OrderKind.eq(this.key_prefix), new WhereCondition[0]);
        // Counts rows in the database rather than loading them.
        long total = queryBuilder.count();

        Object objMaster = getCacheUtil().getAsObject(key_prefix);
        // A draft exists only if both parts are present; for example, 3 rows with no master gives
        // false.
        result = (total > 0 && objMaster != null);
        if (!result) {
            // 只有明细或只有Master时清除残留草稿
            if (total > 0 || objMaster != null) {
                remove();
            }
        }

        return result;
    }

    /**
     * Dispatches whole-draft work. Code 1 runs runRemove and code 2 runs runDeleteAll; any other
     * code does nothing.
     */
    private class OrderMementoCaretakerRunnable implements Runnable {
        int action;
        OrderMementoCaretaker owner;

        private OrderMementoCaretakerRunnable(OrderMementoCaretaker owner, int action) {
            this.owner = owner;
            this.action = action;
        }

        @Override
        public void run() {
            switch (action) {
                case 1:
                    owner.runRemove();
                    break;
                case 2:

                    owner.runDeleteAll();
                    break;
            }
        }
    }

    /**
     * Dispatches single-row work. Code 0 is update, 1 is delete and 2 is insert; other codes are
     * ignored.
     */
    private class OrderMementoCaretakerBeanRunnable implements Runnable {
        int action;
        DetailBean detailBean;
        OrderMementoCaretaker owner;

        private OrderMementoCaretakerBeanRunnable(OrderMementoCaretaker owner, DetailBean detailBean, int action) {
            this.owner = owner;
            this.action = action;
            this.detailBean = detailBean;
        }

        @Override
        public void run() {
            switch (action) {
                case 0:
                    owner.runUpdate(detailBean);
                    break;
                case 1:
                    owner.runDelete(detailBean);
                    break;
                case 2:
                    owner.runInsert(detailBean);
                    break;

            }
        }
    }

    /**
     * Dispatches list work. Code 0 is updateList, 1 is resetList and 2 is storeList; other codes
     * are ignored.
     */
    private class OrderMementoCaretakerListRunnable implements Runnable {
        OrderMementoCaretaker owner;
        int action;
        List<DetailBean> listDetails;

        private OrderMementoCaretakerListRunnable(OrderMementoCaretaker owner, List<DetailBean> listDetails, int action) {
            this.owner = owner;
            this.action = action;
            this.listDetails = listDetails;
        }

        @Override
        public void run() {
            // The list held here is the caller's own list object, so it is read when the task
            // runs, not when it was queued.
            switch (action) {
                case 0:
                    owner.runUpdateList(listDetails);
                    break;
                case 1:
                    owner.runResetList(listDetails);
                    break;
                case 2:
                    owner.runStoreList(listDetails);
                    break;

            }
        }
    }
}
