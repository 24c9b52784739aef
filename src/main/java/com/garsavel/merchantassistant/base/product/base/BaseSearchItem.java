/*
 * Looks up goods in the greenDAO database for a typed or scanned key and turns the matches into
 * DetailBean rows, through RxJava observables that query on the io scheduler and emit on the main
 * thread. A key with the configured fresh prefix and a length of 13, 18 or 20 is first cut to a
 * five-character product code and matched exactly. Its quantity and money are then read from the
 * code's digits. When that finds nothing, or the key is no such code, a wider search runs over
 * unit, grade, barcode and item tables, then names. Results pass operator, department, supplier,
 * lifecycle and template filters and get branch prices, while the SearchBean is read and rewritten
 * along the way.
 */
package com.garsavel.merchantassistant.base.product.base;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.config.AppSettings;
import app.defaults.AppHelper;
import io.reactivex.Observable;
import app.settings.SysSettingUtil;
import app.util.CommonUtils;

import com.garsavel.device.util.DoubleUtils;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.product.IInterface.IBasePriceGet;
import com.garsavel.merchantassistant.base.product.IInterface.SearchItem;
import com.garsavel.merchantassistant.base.product.bean.Price;
import com.garsavel.merchantassistant.base.promotion.PromotionFactory;
import com.garsavel.merchantassistant.bean.SearchBean;
import com.garsavel.merchantassistant.config.ShopConfig;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.Item;
import com.garsavel.merchantassistant.db.bean.ItemBarcode;
import com.garsavel.merchantassistant.db.bean.ItemBarcodeDao;
import com.garsavel.merchantassistant.db.bean.ItemDao;
import com.garsavel.merchantassistant.db.bean.ItemGrade;
import com.garsavel.merchantassistant.db.bean.ItemGradeDao;
import com.garsavel.merchantassistant.db.bean.ItemSup;
import com.garsavel.merchantassistant.db.bean.ItemSupDao;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.db.bean.ItemUnitDao;
import com.garsavel.merchantassistant.db.bean.ItemUnitSubBarcode;
import com.garsavel.merchantassistant.db.bean.ItemUnitSubBarcodeDao;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.db.bean.OperatorDao;
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.exception.SearchItemException;
import com.garsavel.merchantassistant.util.interceptor.AbsTemplateInterceptor;
import com.garsavel.merchantassistant.util.interceptor.TemplateInterceptor;


import org.greenrobot.greendao.database.Database;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import logging.AppLog;

import org.greenrobot.greendao.Property;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;


import org.greenrobot.greendao.internal.SqlUtils;


/**
 * Implements SearchItem over the tables reached through dbManager. The public entry points are
 * search and searchByAiSearchBean. Both funnel into private lookups that build greenDAO queries,
 * change fields on the loaded Item entities and hand them to the filter and pricing helpers below.
 */
public class BaseSearchItem implements SearchItem {
    private static final int FRESH_BARCODE_LENGTH_13 = 13;
    private static final int FRESH_BARCODE_LENGTH_18 = 18;
    private static final int FRESH_BARCODE_LENGTH_20 = 20;
    /**
     * Characters from index 2 up to 7 of a fresh code are the five-character product code. Index 7
     * is also where the first numeric field read by setFreshQty starts, and FRESH_CODE_END doubles
     * as the minimum key length in the discount-code check.
     */
    private static final int FRESH_CODE_END = 7;
    private static final int FRESH_CODE_START = 2;
    /**
     * Lengths accepted by isFreshProductCode. 20 is listed here although isValidFreshKeyLength
     * allows it only for discount codes, so a 20-character fresh code without the discount flag is
     * routed to decoding and ends in an error observable.
     */
    private static final int[] VALID_FRESH_CODE_LENGTHS = {FRESH_BARCODE_LENGTH_13, FRESH_BARCODE_LENGTH_18, FRESH_BARCODE_LENGTH_20};
    protected final Context context;
    protected final DBManager dbManager;
    /**
     * Read once when the instance is built. When false, template filtering always gets an empty
     * delivery-center string instead of the SearchBean's ids.
     */
    private final boolean enableRequestFilterByTemplate;
    /**
     * Set from the SearchBean at the start of each search call and read by deleteByTemplate.
     * searchByAiSearchBean does not assign it, so its lookups see whatever the last search call
     * stored, or null.
     */
    private OrderKind orderKind;
    /**
     * Supplies the per-branch prices that setItemBranchPrice copies onto found items as the last
     * step of the lookups.
     */
    private final IBasePriceGet priceGet;

    /**
     * Takes the DBManager from the static GlobeUtil field at construction, so a later change to
     * that field is not seen by this instance.
     */
    public BaseSearchItem(Context context, IBasePriceGet priceGet) {
        this.context = context;
        this.dbManager = GlobeUtil.dbManager;
        this.priceGet = priceGet;
        this.enableRequestFilterByTemplate = AppSettings.isRequestFilterByTemplate();
    }

    /**
     * Turns a fresh scale code into result rows. It checks the length and replaces the SearchBean
     * key with the five product-code characters. It searches those exactly, then applies weight
     * and amount from the full scanned code to each row. A null key or a bad length gives an error
     * observable and no search.
     */
    private final Observable<List<DetailBean>> decodeFreshCodeBySearchBean(SearchBean searchBean) {
        if (searchBean.getKey() == null) {
            return Observable.error(new Exception());
        }
        final String key = searchBean.getKey();
        // Lengths 13 and 18 always pass. 20 passes only when the bean is flagged as a discount
        // code.
        if (!isValidFreshKeyLength(key.length(), searchBean.getDiscountCode())) {
            return Observable.error(new Exception("条码长度异常，请检查"));
        }
        // the product code sits between the fresh prefix and the amount/weight digits
        searchBean.setKey(key.substring(FRESH_CODE_START, FRESH_CODE_END));
        // Exact fresh matching runs without lifecycle exclusions and with the supplier check
        // forced on. Both changes are written into the shared SearchBean.
        searchBean.setLifecycle(null);
        searchBean.setCheckSup(true);
        Observable<List<DetailBean>> doSearchBySearchBean = doSearchBySearchBean(searchBean, true);
        // The captured key is still the full scanned code, because the bean key was overwritten
        // above. setFreshQty needs the digits that follow the product code.
        return doSearchBySearchBean.map(list -> applyFreshQty(key, list));
    }

    /**
     * Updates each row in place and returns the same list. An empty lookup therefore stays empty,
     * which is what makes search fall back to the general lookup.
     */
    private List<DetailBean> applyFreshQty(String scannedCode, List<DetailBean> list) {
        for (DetailBean detailBean : list) {
            setFreshQty(scannedCode, detailBean);
        }
        return list;
    }

    /**
     * Runs the exact fresh lookup when isFresh is set, otherwise the general lookup, then converts
     * the Items to DetailBeans.
     */
    private final Observable<List<DetailBean>> doSearchBySearchBean(SearchBean searchBean, boolean isFresh) {
        // Read before the discount-code rewrite below, so toFreshDetailBeans still sees the full
        // scanned code when it extracts the amount.
        final String key = searchBean.getKey();
        boolean isDiscountCode = false;
        Observable<List<Item>> searchForFreshBySearchBean;
        if (isFresh) {
            searchForFreshBySearchBean = searchForFreshBySearchBean(searchBean);
        } else {
            // A discount code is recognised only when all of these hold: the bean's discount flag
            // is set, the key has at least seven characters, it starts with the configured
            // discount identity and it ends in 8. Anything else is searched as typed.
            if (searchBean.getDiscountCode() && searchBean.getKey().length() >= FRESH_CODE_END
                    && searchBean.getKey().startsWith(SysSettingUtil.getPosDiscodeIdentity())
                    && searchBean.getKey().endsWith("8")) {
                // Drops the first character and the last six. For a 13-character code, the search
                // key becomes the six characters at indexes 1 through 6.
                searchBean.setKey(searchBean.getKey().substring(1, searchBean.getKey().length() - 6));
                isDiscountCode = true;
            }
            searchForFreshBySearchBean = searchBySearchBean(searchBean);
        }
        final boolean discountCode = isDiscountCode;
        // flatMap with unbounded concurrency just unwraps the single list emitted by the
        // io-scheduled source. observeOn then delivers the converted rows on the Android main
        // thread.
        return searchForFreshBySearchBean
                .<List<DetailBean>>flatMap(list -> toFreshDetailBeans(discountCode, key, searchBean, list), Integer.MAX_VALUE)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds one DetailBean per Item with quantity 1. With the discount flag set, the actual price
     * and the line amount both become the retail price. Multi-package units get a pack spec of
     * 1.0.
     */
    private static Observable<List<DetailBean>> toAiDetailBeans(SearchBean searchBean, List<Item> list) {
        List<DetailBean> arrayList = new ArrayList<>();
        for (Item item : list) {
            DetailBean asDetailBean = DetailBeanHelper.asDetailBean(item);
            if (searchBean.getDiscountCode()) {
                asDetailBean.setActuralPrice(asDetailBean.getRetailPrice());
                asDetailBean.setSubAmt(asDetailBean.getActuralPrice());
            }
            asDetailBean.setActuralQty("1");
            if (DetailBeanHelper.isMultiplePackage(asDetailBean.getUnitFactor())) {
                asDetailBean.setPsSpec(1.0d);
            }
            arrayList.add(asDetailBean);
        }
        return Observable.just(arrayList);
    }

    /**
     * In-memory twin of filterDeptOperator, applied only for the YuShang version type. It looks up
     * the current operator and keeps items whose dept number starts with one of the
     * semicolon-separated prefixes in the operator's grant dept string. No operator, an empty
     * grant string or an empty split leaves the list unchanged.
     */
    private final void delByDeptOperator(List<Item> list) {
        if (ErpVersionType.isYuShang()) {
            QueryBuilder operatorQuery = dbManager.getSession().getOperatorDao().queryBuilder();
            WhereCondition operIdCondition = OperatorDao.Properties.OperId.eq(io.reactivex.exceptions.UserSession.getOperId());
            operatorQuery.where(operIdCondition);
            Operator operator = (Operator) operatorQuery.unique();
            if (operator != null) {
                String grantDept = operator.getGrantDept();
                if (TextUtils.isEmpty(grantDept)) {
                    return;
                }
                String[] deptPrefixes = grantDept.split(";");
                if (deptPrefixes.length != 0) {
                    Iterator<Item> it = list.iterator();
                    while (it.hasNext()) {
                        Item item = it.next();
                        boolean keep = true;
                        // The one-prefix, two-prefix and many-prefix branches all apply the same
                        // rule: keep the item when any prefix matches. With grants of 01;02, an
                        // item in dept 0105 stays and one in dept 0301 is removed.
                        if (deptPrefixes.length == 1) {
                            keep = item.getItemDeptno().startsWith(deptPrefixes[0]);
                        } else if (deptPrefixes.length != 2) {
                            keep = false;
                            for (String prefix : deptPrefixes) {
                                if (item.getItemDeptno().startsWith(prefix)) {
                                    keep = true;
                                    break;
                                }
                            }
                        } else if (!item.getItemDeptno().startsWith(deptPrefixes[0])
                                && !item.getItemDeptno().startsWith(deptPrefixes[1])) {
                            keep = false;
                        }
                        if (!keep) {
                            it.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes each item whose lifecycle flag equals one of the excluded values. A null or empty
     * array keeps all items, and an item with a null flag never matches.
     */
    private final void delByLifeCycle(List<Item> list, String[] excludedLifecycles) {
        if (excludedLifecycles == null || excludedLifecycles.length <= 0) {
            return;
        }
        Iterator<Item> it = list.iterator();
        while (it.hasNext()) {
            Item item = it.next();
            int length = excludedLifecycles.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                String lifecycle = excludedLifecycles[i];
                if (lifecycle.equals(item.getLifecycleFlag())) {
                    it.remove();
                    break;
                }
                i++;
            }
        }
    }

    /**
     * Keeps only items whose supplier number exactly equals one of the granted numbers, with no
     * trimming. A null or empty grant array means no supplier restriction.
     */
    private final void delBySupNo(List<Item> list, String[] grantedSupNos) {
        if (grantedSupNos == null || grantedSupNos.length <= 0) {
            return;
        }
        Iterator<Item> it = list.iterator();
        while (it.hasNext()) {
            Item next = it.next();
            int length = grantedSupNos.length;
            int i = 0;
            while (true) {
                // Running past the last grant means no match, so the item is dropped.
                if (i >= length) {
                    it.remove();
                    break;
                }
                String supNo = grantedSupNos[i];
                if (supNo.equals(next.getSupNo())) {
                    break;
                } else {
                    i++;
                }
            }
        }
    }

    /**
     * Called from filterItem only for purchase order kinds. When the SearchBean names a supplier,
     * an item is kept if its own supplier number matches after trimming, or if the item-supplier
     * table links the two. Each item costs up to three queries, tried from most to least specific:
     * this branch, then branch id *, then any branch. A blank supplier number leaves the list
     * unchanged.
     */
    private final void delItemBySupNo(List<Item> list, SearchBean searchBean) {
        String supNo = searchBean.getSupNo();
        String branchId = searchBean.getBranchId();
        if (CommonUtils.isNotBlank(supNo)) {
            Iterator<Item> it = list.iterator();
            while (it.hasNext()) {
                Item item = it.next();
                QueryBuilder supQuery = dbManager.getSession().getItemSupDao().queryBuilder();
                String supIdColumn = ItemSupDao.Properties.SupId.columnName;
                String branchIdColumn = ItemSupDao.Properties.BranchId.columnName;
                String itemIdColumn = ItemSupDao.Properties.ItemId.columnName;
                supQuery.where(new WhereCondition.StringCondition("TRIM(" + supIdColumn + ") = TRIM(?)", supNo.trim()),
                        new WhereCondition.StringCondition("TRIM(" + branchIdColumn + ") = TRIM(?)", branchId.trim()),
                        new WhereCondition.StringCondition("TRIM(" + itemIdColumn + ") = TRIM(?)", item.getItemId().trim()));
                List itemSups = supQuery.list();
                if (itemSups.isEmpty()) {
                    // fall back to suppliers registered for every branch
                    QueryBuilder anyBranchQuery = dbManager.getSession().getItemSupDao().queryBuilder();
                    anyBranchQuery.where(new WhereCondition.StringCondition("TRIM(" + supIdColumn + ") = TRIM(?)", supNo.trim()),
                            new WhereCondition.StringCondition("TRIM(" + branchIdColumn + ") = TRIM(?)", "*"),
                            new WhereCondition.StringCondition("TRIM(" + itemIdColumn + ") = TRIM(?)", item.getItemId().trim()));
                    itemSups = anyBranchQuery.list();
                }
                // The last attempt ignores the branch entirely and matches supplier and item only.
                if (itemSups.isEmpty()) {
                    QueryBuilder noBranchQuery = dbManager.getSession().getItemSupDao().queryBuilder();
                    noBranchQuery.where(new WhereCondition.StringCondition("TRIM(" + supIdColumn + ") = TRIM(?)", supNo.trim()),
                            new WhereCondition.StringCondition("TRIM(" + itemIdColumn + ") = TRIM(?)", item.getItemId().trim()));
                    itemSups = noBranchQuery.list();
                }
                // Removal needs both tests to fail, so a linked supplier row keeps an item even
                // when the item's own supplier differs.
                if (!supNo.trim().equals(item.getSupNo().trim()) && itemSups.isEmpty()) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Keeps only items whose dept number equals the bean's dept number exactly. Unlike
     * filterItemDept, the bean value is not trimmed here. A blank dept number disables the filter.
     */
    private final void delItemDeptNo(List<Item> list, String deptNo) {
        if (CommonUtils.isNotBlank(deptNo)) {
            Iterator<Item> it = list.iterator();
            while (it.hasNext()) {
                Item item = it.next();
                if (!deptNo.equals(item.getItemDeptno())) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Reads the current operator's grant class string, drops blank entries, and removes items
     * whose class id starts with none of them. With no operator, or no non-blank grants, every
     * item stays. This method reaches the database through GlobeUtil.dbManager rather than the
     * field.
     */
    private final void deleteByOperatorGrantedCls(List<Item> list) {
        QueryBuilder operatorQuery = GlobeUtil.dbManager.getSession().getOperatorDao().queryBuilder();
        WhereCondition operIdCondition = OperatorDao.Properties.OperId.eq(io.reactivex.exceptions.UserSession.getOperId());
        operatorQuery.where(operIdCondition);
        Operator operator = (Operator) operatorQuery.build().unique();
        ArrayList<String> grantedClsList = new ArrayList<>();
        if (operator != null && CommonUtils.isNotBlank(operator.getGrantCls())) {
            String[] grantClsEntries = operator.getGrantCls().split(";");
            for (String entry : grantClsEntries) {
                if (CommonUtils.isNotBlank(entry)) {
                    grantedClsList.add(entry);
                }
            }
        }
        if (!grantedClsList.isEmpty()) {
            Iterator<Item> it = list.iterator();
            while (it.hasNext()) {
                Item item = it.next();
                String itemClsId = item.getItemClsId();
                // Items without a class id are never removed by this filter.
                if (!TextUtils.isEmpty(itemClsId)) {
                    boolean notGranted = true;
                    for (String grantedCls : grantedClsList) {
                        if (itemClsId.startsWith(grantedCls)) {
                            notGranted = false;
                            break;
                        }
                    }
                    if (notGranted) {
                        it.remove();
                    }
                }
            }
        }
    }

    /**
     * Removes items for which a TemplateInterceptor, built for this branch and delivery-center
     * string, returns true. It does nothing for the SHANG_CHENG_CU_XIAO order kind stored by
     * search, for a null list, or when the bean does not ask for template filtering.
     */
    private final void deleteByTemplate(boolean filterTemplate, String branchId, String deliveryCenterIds, List<Item> list) {
        if (this.orderKind == OrderKind.SHANG_CHENG_CU_XIAO || list == null || !filterTemplate) {
            return;
        }
        Iterator<Item> it = list.iterator();
        AbsTemplateInterceptor templateInterceptor = new TemplateInterceptor<>(false, branchId, deliveryCenterIds);
        while (it.hasNext()) {
            if (templateInterceptor.strategy(it.next())) {
                it.remove();
            }
        }
    }

    /**
     * Removes later items that share an item id plus barcode with an earlier one, keeping the
     * first and the original order. The seen-list lookup is linear, so the cost grows with the
     * square of the list size.
     */
    private final void deleteDuplication(List<Item> list) {
        if (list != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            Iterator<Item> it = list.iterator();
            while (it.hasNext()) {
                Item item = it.next();
                String key = item.getItemId() + item.getBarcode();
                if (arrayList.contains(key)) {
                    it.remove();
                } else {
                    arrayList.add(key);
                }
            }
        }
    }

    /**
     * Does the same conversion as toAiDetailBeans, plus the discount-code case. When
     * doSearchBySearchBean recognised a discount code, the line amount is read from the scanned
     * code and also used as the actual price in place of the retail price.
     */
    private static Observable<List<DetailBean>> toFreshDetailBeans(boolean discountCode, String key, SearchBean searchBean, List<Item> list) {
        List<DetailBean> arrayList = new ArrayList<>();
        int posPluFreshAmt = SysSettingHelper.getPos_plu_freshamt();
        for (Item item : list) {
            DetailBean asDetailBean = DetailBeanHelper.asDetailBean(item);
            if (discountCode) {
                // Takes the characters between the first one and the last six and inserts a
                // decimal point at 5 minus the fresh-amount setting. With the setting 2, a slice
                // of 001250 becomes 001.250.
                StringBuilder sb = new StringBuilder(key.substring(1, key.length() - 6));
                sb.insert(5 - posPluFreshAmt, ".");
                asDetailBean.setSubAmt(PriceNumberHelper.getPrice(sb.toString()));
                asDetailBean.setActuralPrice(asDetailBean.getSubAmt());
            } else if (searchBean.getDiscountCode()) {
                asDetailBean.setActuralPrice(asDetailBean.getRetailPrice());
                asDetailBean.setSubAmt(asDetailBean.getActuralPrice());
            }
            asDetailBean.setActuralQty("1");
            if (DetailBeanHelper.isMultiplePackage(asDetailBean.getUnitFactor())) {
                asDetailBean.setPsSpec(1.0d);
            }
            arrayList.add(asDetailBean);
        }
        return Observable.just(arrayList);
    }

    /**
     * Adds the operator's dept prefixes to a query as ItemDeptno LIKE prefix% conditions. This
     * happens only for the YuShang version type and a non-null builder. One prefix adds a single
     * condition. Two or more are combined in one OR group, which the builder ANDs with its other
     * conditions.
     */
    private final void filterDeptOperator(QueryBuilder queryBuilder) {
        boolean yuShang = ErpVersionType.isYuShang();
        if (queryBuilder != null && yuShang) {
            QueryBuilder operatorQuery = dbManager.getSession().getOperatorDao().queryBuilder();
            WhereCondition operIdCondition = OperatorDao.Properties.OperId.eq(io.reactivex.exceptions.UserSession.getOperId());
            operatorQuery.where(operIdCondition);
            Operator operator = (Operator) operatorQuery.unique();
            if (operator != null) {
                String grantDept = operator.getGrantDept();
                if (!TextUtils.isEmpty(grantDept)) {
                    String[] deptPrefixes = grantDept.split(";");
                    if (deptPrefixes.length != 0) {
                        if (deptPrefixes.length == 1) {
                            queryBuilder.where(ItemDao.Properties.ItemDeptno.like(deptPrefixes[0] + "%"));
                            return;
                        }
                        if (deptPrefixes.length == 2) {
                            Property deptProperty = ItemDao.Properties.ItemDeptno;
                            queryBuilder.whereOr(deptProperty.like(deptPrefixes[0] + "%"), deptProperty.like(deptPrefixes[1] + "%"));
                            return;
                        }
                        // greenDAO's whereOr takes two conditions plus varargs, so prefixes from
                        // the third one on go into the extra array.
                        ArrayList extraConditions = new ArrayList<>();
                        for (int i = 2; i < deptPrefixes.length; i++) {
                            extraConditions.add(ItemDao.Properties.ItemDeptno.like(deptPrefixes[i] + "%"));
                        }
                        Property deptProperty = ItemDao.Properties.ItemDeptno;
                        queryBuilder.whereOr(deptProperty.like(deptPrefixes[0] + "%"), deptProperty.like(deptPrefixes[1] + "%"),
                                (WhereCondition[]) extraConditions.toArray(new WhereCondition[0]));
                    }
                }
            }
        }
    }

    /**
     * Applies the in-memory filters in a fixed order: lifecycle, granted suppliers, operator dept,
     * bean dept, operator class, then the purchase supplier link. When the bean asks for
     * exceptions, the first step that empties the list throws SearchItemException with codes 1 to
     * 5 in that order. The code therefore names the rule that removed the last item.
     */
    private final void filterItem(List<Item> list, SearchBean searchBean, String[] excludedLifecycles, String[] grantedSupNos) {
        try {
            delByLifeCycle(list, excludedLifecycles);
            if (list.isEmpty() && searchBean.getThrowException()) {
                throw new SearchItemException(1, "异常商品状态");
            }
            delBySupNo(list, grantedSupNos);
            if (list.isEmpty() && searchBean.getThrowException()) {
                throw new SearchItemException(2, "不在授权供应商范围");
            }
            delByDeptOperator(list);
            if (list.isEmpty() && searchBean.getThrowException()) {
                throw new SearchItemException(3, "不属于指定授权部门");
            }
            delItemDeptNo(list, searchBean.getDeptNo());
            if (list.isEmpty() && searchBean.getThrowException()) {
                throw new SearchItemException(4, "商品不属于单据指定部门");
            }
            deleteByOperatorGrantedCls(list);
            if (list.isEmpty() && searchBean.getThrowException()) {
                throw new SearchItemException(5, "商品不属于当前操作员授权类别范围");
            }
            OrderKind orderKind = searchBean.getOrderKind();
            // Size is taken after the first five filters, so filter type 6 below reports only
            // items removed by the purchase supplier check.
            int size = list.size();
            // The supplier-link check runs only when all of these hold: the version is not YunFan,
            // the order kind is one of the three purchase kinds, the bean enables supplier control
            // and the purchase item-check setting is on.
            if (!ErpVersionType.isYunFan() && (OrderKind.CAIGOUDINGDAN == orderKind || OrderKind.CAIGOURUKU == orderKind
                    || OrderKind.CAIGOUTUIHUO == orderKind) && searchBean.getSupController()
                    && SysSettingHelper.getPopiCheckItem()) {
                delItemBySupNo(list, searchBean);
            }
            // This case throws nothing, even in exception mode. It marks the bean with filter type
            // 6 and returns the empty list.
            if (list.isEmpty() && size != 0) {
                searchBean.setFilterType(6);
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, including the checked SearchItemException, so the
            // method needs no throws clause. Inside the Rx map lambdas, the error reaches the
            // subscriber through onError.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Adds an exact dept-number condition using the trimmed bean value. A blank value or a null
     * builder adds nothing.
     */
    private final void filterItemDept(QueryBuilder queryBuilder, String deptNo) {
        if (queryBuilder != null && CommonUtils.isNotBlank(deptNo)) {
            queryBuilder.where(ItemDao.Properties.ItemDeptno.eq(deptNo.trim()));
        }
    }

    /**
     * Adds LifecycleFlag NOT IN (...) with one placeholder per excluded value, and the values are
     * bound as query arguments. For example, two values give NOT IN (?,?). A null array adds no
     * condition.
     */
    private final void filterLifecycle(QueryBuilder queryBuilder, Object[] excludedLifecycles) {
        if (queryBuilder != null && excludedLifecycles != null) {
            Property property = ItemDao.Properties.LifecycleFlag;
            StringBuilder sb = new StringBuilder(" NOT IN (");
            SqlUtils.appendPlaceholders(sb, excludedLifecycles.length);
            sb.append(')');
            queryBuilder.where(new WhereCondition.PropertyCondition(property, sb.toString(), excludedLifecycles));
        }
    }

    /**
     * Restricts the item query to the granted supplier numbers with an IN condition. The empty
     * array returned by getOperatorGrantSup means no restriction.
     */
    private final void filterSupplier(QueryBuilder queryBuilder, Object[] grantedSupNos) {
        if (queryBuilder != null && grantedSupNos != null && grantedSupNos.length > 0) {
            queryBuilder.where(ItemDao.Properties.SupNo.in(grantedSupNos));
        }
    }

    /**
     * This getter and the item, unit and sub-barcode getters call detachAll before handing out the
     * DAO. That clears the DAO's identity scope, so the next query builds new entity objects
     * instead of reusing cached ones. The lookups later overwrite barcodes and prices on those
     * objects.
     */
    private final ItemBarcodeDao getItemBarcodeDao() {
        dbManager.getSession().getItemBarcodeDao().detachAll();
        return dbManager.getSession().getItemBarcodeDao();
    }

    private final ItemDao getItemDao() {
        dbManager.getSession().getItemDao().detachAll();
        return dbManager.getSession().getItemDao();
    }

    private final ItemGradeDao getItemGradeDao() {
        dbManager.getSession().getItemUnitDao().detachAll();
        return dbManager.getSession().getItemGradeDao();
    }

    private final ItemUnitDao getItemUnitDao() {
        dbManager.getSession().getItemUnitDao().detachAll();
        return dbManager.getSession().getItemUnitDao();
    }

    private final ItemUnitSubBarcodeDao getItemUnitSubBarcodeDao() {
        dbManager.getSession().getItemUnitSubBarcodeDao().detachAll();
        return dbManager.getSession().getItemUnitSubBarcodeDao();
    }

    /**
     * Expands grade rows into Items. For each grade, it loads the items with that trimmed item id
     * and tags them with the grade's sub number as barcode. It then overlays the grade's unit,
     * name, unit factor and prices. A null grade list gives an empty list, and a grade whose item
     * is missing adds nothing.
     */
    private final List<Item> getItemsWithFreshGrade(List<ItemGrade> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        ArrayList<Item> arrayList = new ArrayList<>();
        for (ItemGrade itemGrade : list) {
            // Clearing the identity scope before each query gives every grade its own Item
            // objects. Two grades of one item then keep separate barcodes and prices instead of
            // sharing one instance.
            getItemDao().detachAll();
            QueryBuilder itemQuery = getItemDao().queryBuilder();
            itemQuery.where(ItemDao.Properties.ItemId.eq(itemGrade.getItemId().trim()));
            getItemDao().detachAll();
            List items = itemQuery.list();
            if (items != null) {
                for (Item item : (List<Item>) items) {
                    item.setBarcode(itemGrade.getItemSubno());
                }
                arrayList.addAll(items);
            }
        }
        // Pairs each Item with a grade whose item id and sub number match after trimming. Because
        // the barcode was just set from that sub number, each Item matches the grade it came from.
        for (Item item : arrayList) {
            for (ItemGrade itemGrade2 : list) {
                if (CommonUtils.trimNullToEmpty(item.getItemId()).equals(CommonUtils.trimNullToEmpty(itemGrade2.getItemId())) && CommonUtils.trimNullToEmpty(item.getBarcode()).equals(CommonUtils.trimNullToEmpty(itemGrade2.getItemSubno()))) {
                    if (CommonUtils.isNotBlank(itemGrade2.getItemSubno())) {
                        item.setBarcode(itemGrade2.getItemSubno());
                    }
                    if (CommonUtils.isNotBlank(itemGrade2.getUnitNo())) {
                        item.setUnitNo(itemGrade2.getUnitNo());
                    }
                    if (CommonUtils.isNotBlank(itemGrade2.getItemName())) {
                        item.setName(itemGrade2.getItemName());
                    }
                    item.setUnitFactor(itemGrade2.getUnitFactor());
                    // A grade price above zero wins. Otherwise the item's base price is passed,
                    // together with the unit factor already set above, to multiPackagingPrice. The
                    // same rule covers the sales price and the three VIP prices.
                    item.setRetailPrice(PriceNumberHelper.getPrice2(itemGrade2.getRetailPrice()) > ((double) 0) ? itemGrade2.getRetailPrice() : PriceNumberHelper.multiPackagingPrice(item.getRetailPrice(), item.getUnitFactor()));
                    item.setSalesPrice(PriceNumberHelper.getPrice2(itemGrade2.getSalesPrice()) > ((double) 0) ? itemGrade2.getSalesPrice() : PriceNumberHelper.multiPackagingPrice(item.getSalesPrice(), item.getUnitFactor()));
                    item.setVipPrice(PriceNumberHelper.getPrice2(itemGrade2.getVipPrice()) > ((double) 0) ? itemGrade2.getVipPrice() : PriceNumberHelper.multiPackagingPrice(item.getVipPrice(), item.getUnitFactor()));
                    item.setVipPrice2(PriceNumberHelper.getPrice2(itemGrade2.getVipPrice2()) > ((double) 0) ? itemGrade2.getVipPrice2() : PriceNumberHelper.multiPackagingPrice(item.getVipPrice2(), item.getUnitFactor()));
                    item.setVipPrice3(PriceNumberHelper.getPrice2(itemGrade2.getVipPrice3()) > ((double) 0) ? itemGrade2.getVipPrice3() : PriceNumberHelper.multiPackagingPrice(item.getVipPrice3(), item.getUnitFactor()));
                }
            }
        }
        return arrayList;
    }

    /**
     * Loads the items named by each barcode row and keeps each item's own barcode as its main
     * barcode. When isZhiHaiJingOrYunJing is true, that barcode also stays the barcode. Otherwise
     * the row's sub number replaces it. A null list gives an empty list.
     */
    private final List<Item> getItemsWithItemBarcode(List<ItemBarcode> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        // Unlike the unit and grade expansions, detachAll runs once here before the loop, not
        // before each query.
        getItemDao().detachAll();
        ArrayList<Item> arrayList = new ArrayList<>();
        for (ItemBarcode itemBarcode : list) {
            QueryBuilder queryBuilder = getItemDao().queryBuilder();
            queryBuilder.where(ItemDao.Properties.ItemId.eq(itemBarcode.getItemNo().trim()));
            List items = queryBuilder.list();
            for (Item next : (List<Item>) items) {
                next.setItemMainBarcode(next.getBarcode().trim());
                if (ErpVersionType.isZhiHaiJingOrYunJing()) {
                    next.setItemBarcode(next.getBarcode().trim());
                    next.setBarcode(next.getBarcode().trim());
                } else {
                    next.setItemBarcode(itemBarcode.getItemSubno());
                    next.setBarcode(itemBarcode.getItemSubno());
                }
            }
            arrayList.addAll(items);
        }
        return arrayList;
    }

    /**
     * Does the same expansion as getItemsWithFreshGrade, but from unit rows, and also derives the
     * purchase price. lookupItemsBySearch passes a list that already includes unit rows found
     * through sub barcodes.
     */
    private final List<Item> getItemsWithUnits(List<ItemUnit> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        ArrayList<Item> arrayList = new ArrayList<>();
        for (ItemUnit itemUnit : list) {
            getItemDao().detachAll();
            QueryBuilder itemQuery = getItemDao().queryBuilder();
            itemQuery.where(ItemDao.Properties.ItemId.eq(itemUnit.getItemId().trim()));
            getItemDao().detachAll();
            List items = itemQuery.list();
            if (items != null) {
                for (Item item : (List<Item>) items) {
                    item.setBarcode(itemUnit.getItemSubno());
                }
                arrayList.addAll(items);
            }
        }
        for (Item item : arrayList) {
            for (ItemUnit itemUnit2 : list) {
                if (CommonUtils.trimNullToEmpty(item.getItemId()).equals(CommonUtils.trimNullToEmpty(itemUnit2.getItemId())) && CommonUtils.trimNullToEmpty(item.getBarcode()).equals(CommonUtils.trimNullToEmpty(itemUnit2.getItemSubno()))) {
                    if (CommonUtils.isNotBlank(itemUnit2.getItemSubno())) {
                        item.setBarcode(itemUnit2.getItemSubno());
                    }
                    if (CommonUtils.isNotBlank(itemUnit2.getUnitNo())) {
                        item.setUnitNo(itemUnit2.getUnitNo());
                    }
                    if (CommonUtils.isNotBlank(itemUnit2.getItemName())) {
                        item.setName(itemUnit2.getItemName());
                    }
                    item.setUnitFactor(itemUnit2.getUnitFactor());
                    // A unit row with a retail price of 0 takes the item's base retail price run
                    // through multiPackagingPrice with the unit's factor. A positive unit price is
                    // copied as is.
                    item.setRetailPrice(PriceNumberHelper.getPrice2(itemUnit2.getRetailPrice()) > ((double) 0) ? itemUnit2.getRetailPrice() : PriceNumberHelper.multiPackagingPrice(item.getRetailPrice(), item.getUnitFactor()));
                    item.setPurchasePrice(PriceNumberHelper.getPrice2(itemUnit2.getPurchasePrice()) > ((double) 0) ? itemUnit2.getPurchasePrice() : PriceNumberHelper.multiPackagingPrice(item.getPurchasePrice(), item.getUnitFactor()));
                    item.setSalesPrice(PriceNumberHelper.getPrice2(itemUnit2.getSalesPrice()) > ((double) 0) ? itemUnit2.getSalesPrice() : PriceNumberHelper.multiPackagingPrice(item.getSalesPrice(), item.getUnitFactor()));
                    item.setVipPrice(PriceNumberHelper.getPrice2(itemUnit2.getVipPrice()) > ((double) 0) ? itemUnit2.getVipPrice() : PriceNumberHelper.multiPackagingPrice(item.getVipPrice(), item.getUnitFactor()));
                    item.setVipPrice2(PriceNumberHelper.getPrice2(itemUnit2.getVipPrice2()) > ((double) 0) ? itemUnit2.getVipPrice2() : PriceNumberHelper.multiPackagingPrice(item.getVipPrice2(), item.getUnitFactor()));
                    item.setVipPrice3(PriceNumberHelper.getPrice2(itemUnit2.getVipPrice3()) > ((double) 0) ? itemUnit2.getVipPrice3() : PriceNumberHelper.multiPackagingPrice(item.getVipPrice3(), item.getUnitFactor()));
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns the operator's semicolon-separated granted supplier numbers when checkSup is set and
     * grantSupEnable is true. Otherwise, or when the operator or grant string is missing, it
     * returns an empty array, which the filters treat as no restriction.
     */
    private final String[] getOperatorGrantSup(boolean checkSup) {
        String[] emptyGrant = new String[0];
        if (checkSup && grantSupEnable()) {
            QueryBuilder operatorQuery = dbManager.getSession().getOperatorDao().queryBuilder();
            WhereCondition operIdCondition = OperatorDao.Properties.OperId.eq(io.reactivex.exceptions.UserSession.getOperId());
            operatorQuery.where(operIdCondition);
            Operator operator = (Operator) operatorQuery.unique();
            if (operator != null && !TextUtils.isEmpty(operator.getGrantSup())) {
                return operator.getGrantSup().split(";");
            }
        }
        return emptyGrant;
    }

    /**
     * Supplier grants are honoured only when isYuShangOrZhiYing or isWaXiaoV10 is true.
     */
    private final boolean grantSupEnable() {
        return ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isWaXiaoV10();
    }

    /**
     * A code counts as fresh only when it starts with the configured fresh prefix and has one of
     * the listed lengths. For example, with prefix 2, the 13-digit code 2012345012503 qualifies.
     */
    private final boolean isFreshProductCode(String code) {
        if (!code.startsWith(SysSettingHelper.getPos_plu_freshno())) {
            return false;
        }
        int length = code.length();
        for (int i = 0; i < VALID_FRESH_CODE_LENGTHS.length; i++) {
            if (length == VALID_FRESH_CODE_LENGTHS[i]) {
                return true;
            }
        }
        return false;
    }

    private final boolean isValidFreshKeyLength(int length, boolean discountCode) {
        return length == FRESH_BARCODE_LENGTH_13 || length == FRESH_BARCODE_LENGTH_18 || (discountCode && length == FRESH_BARCODE_LENGTH_20);
    }

    /**
     * Looks an item up by exact item id for searchByAiSearchBean, and returns an empty list for a
     * blank key. Found items go through dedupe, filterItem, template filtering, key-first ordering
     * and branch prices. When the id matches nothing, the name search is tried instead.
     */
    private final List<Item> lookupAiItemsImpl(SearchBean searchBean, String key) {
        try {
            if (CommonUtils.isNullOrBlank(key)) {
                return new ArrayList<>();
            }
            ArrayList<Item> arrayList = new ArrayList<>();
            String[] operatorGrantSup = getOperatorGrantSup(searchBean.isCheckSup());
            QueryBuilder itemQuery = getItemDao().queryBuilder();
            itemQuery.where(ItemDao.Properties.ItemId.eq(key));
            // The list was just created, so only the exception flag picks the branch. In exception
            // mode each filter is added and the count is rechecked, so the first filter that
            // leaves zero rows throws its code. If the id matches no row at all, nothing is thrown
            // and the name search follows.
            if (arrayList.isEmpty() && searchBean.getThrowException()) {
                if (itemQuery.count() > 0L) {
                    filterLifecycle(itemQuery, searchBean.getLifecycle());
                    if (itemQuery.count() == 0L) {
                        throw new SearchItemException(1, "异常商品状态");
                    }
                    filterSupplier(itemQuery, operatorGrantSup);
                    if (itemQuery.count() == 0L) {
                        throw new SearchItemException(2, "不在授权供应商范围");
                    }
                    filterDeptOperator(itemQuery);
                    if (itemQuery.count() == 0L) {
                        throw new SearchItemException(3, "不属于指定授权部门");
                    }
                    filterItemDept(itemQuery, searchBean.getDeptNo());
                    if (itemQuery.count() == 0L) {
                        throw new SearchItemException(4, "不属于单据指定部门");
                    }
                    arrayList.addAll(itemQuery.list());
                }
            } else {
                filterLifecycle(itemQuery, searchBean.getLifecycle());
                filterSupplier(itemQuery, operatorGrantSup);
                filterDeptOperator(itemQuery);
                filterItemDept(itemQuery, searchBean.getDeptNo());
                arrayList.addAll(itemQuery.list());
            }
            if (!arrayList.isEmpty()) {
                searchBean.setHaveData(true);
                deleteDuplication(arrayList);
                filterItem(arrayList, searchBean, searchBean.getLifecycle(), operatorGrantSup);
                // Delivery-center ids reach the template filter only when the bean has some and
                // the template request setting is on. Otherwise an empty string is passed.
                if (searchBean.getDeliveryCenterIds().isEmpty() || !this.enableRequestFilterByTemplate) {
                    deleteByTemplate(searchBean.getFilterTemplate(), searchBean.getBranchId(), "", arrayList);
                } else {
                    deleteByTemplate(searchBean.getFilterTemplate(), searchBean.getBranchId(), searchBean.getDeliveryCenterIds(), arrayList);
                }
                // Here an empty result after template filtering is only logged.
                // lookupItemsBySearch throws code 6 in the same case.
                if (arrayList.isEmpty() && searchBean.getThrowException()) {
                    AppLog.log("商品不在模板经营范围  " + searchBean.getKey());
                }
                moveToFirst(key, arrayList);
                setItemBranchPrice(arrayList, searchBean.getBranchId());
                return arrayList;
            }
            // searchByNameOrPy returns null for keys shorter than two characters or when nothing
            // matches, and null becomes an empty list here.
            ArrayList<Item> byNameOrPy = searchByNameOrPy(searchBean, key, arrayList, operatorGrantSup);
            if (byNameOrPy != null) {
                return byNameOrPy;
            }
            return new ArrayList<>();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Exact-match lookup for a fresh product code. The key must equal a grade sub number, a unit
     * sub number, a barcode row's item or sub number, or an item barcode. Rows from all four
     * sources are appended, then filtered in memory, deduplicated, template-filtered and priced
     * for the bean's branch. Unlike the general search, there is no name fallback and no
     * reordering.
     */
    private final List<Item> lookupFreshItems(SearchBean searchBean, String key) {
        String[] operatorGrantSup = getOperatorGrantSup(searchBean.isCheckSup());
        ArrayList<Item> arrayList = new ArrayList<>();
        if (searchBean.getMatchFreshGrade()) {
            QueryBuilder gradeQuery = getItemGradeDao().queryBuilder();
            // Limit and offset apply to each source query on its own. With a limit of 10, each of
            // the four queries can return 10 rows, so the combined list is not capped at 10.
            if (searchBean.getLimit() >= 0) {
                gradeQuery.where(ItemGradeDao.Properties.ItemSubno.eq(searchBean.getKey()));
                gradeQuery.limit(searchBean.getLimit());
                gradeQuery.offset(searchBean.getOffset());
            } else {
                gradeQuery.where(ItemGradeDao.Properties.ItemSubno.eq(searchBean.getKey()));
            }
            arrayList.addAll(getItemsWithFreshGrade(gradeQuery.list()));
        }
        QueryBuilder unitQuery = getItemUnitDao().queryBuilder();
        if (searchBean.getLimit() >= 0) {
            unitQuery.where(ItemUnitDao.Properties.ItemSubno.eq(searchBean.getKey()));
            unitQuery.limit(searchBean.getLimit());
            unitQuery.offset(searchBean.getOffset());
        } else {
            unitQuery.where(ItemUnitDao.Properties.ItemSubno.eq(searchBean.getKey()));
        }
        arrayList.addAll(getItemsWithUnits(unitQuery.list()));
        QueryBuilder barcodeQuery = getItemBarcodeDao().queryBuilder();
        if (searchBean.getLimit() >= 0) {
            barcodeQuery.whereOr(ItemBarcodeDao.Properties.ItemNo.eq(searchBean.getKey()), ItemBarcodeDao.Properties.ItemSubno.eq(searchBean.getKey()));
            barcodeQuery.limit(searchBean.getLimit());
            barcodeQuery.offset(searchBean.getOffset());
        } else {
            barcodeQuery.whereOr(ItemBarcodeDao.Properties.ItemNo.eq(searchBean.getKey()), ItemBarcodeDao.Properties.ItemSubno.eq(searchBean.getKey()));
        }
        // With merchant version M3 and sale codes hidden, barcode rows of type 2 are left out.
        if (ShopConfig.isMerchantVersionM3() && !searchBean.getShowSaleCode()) {
            barcodeQuery.where(ItemBarcodeDao.Properties.Type.notEq("2"));
        }
        arrayList.addAll(getItemsWithItemBarcode(barcodeQuery.list()));
        QueryBuilder itemQuery = getItemDao().queryBuilder();
        if (searchBean.getLimit() >= 0) {
            itemQuery.where(ItemDao.Properties.Barcode.eq(searchBean.getKey()));
            itemQuery.limit(searchBean.getLimit());
            itemQuery.offset(searchBean.getOffset());
        } else {
            itemQuery.where(ItemDao.Properties.Barcode.eq(searchBean.getKey()));
        }
        // The SQL filters reach only the direct Item query. Rows from the grade, unit and barcode
        // tables rely on filterItem below.
        filterSupplier(itemQuery, operatorGrantSup);
        filterDeptOperator(itemQuery);
        filterItemDept(itemQuery, searchBean.getDeptNo());
        arrayList.addAll(itemQuery.list());
        // Lifecycle is not filtered here because null exclusions are passed. Unlike the other
        // lookups, filterItem runs before dedupe.
        filterItem(arrayList, searchBean, null, operatorGrantSup);
        deleteDuplication(arrayList);
        if (searchBean.getDeliveryCenterIds().isEmpty() || !this.enableRequestFilterByTemplate) {
            deleteByTemplate(searchBean.getFilterTemplate(), searchBean.getBranchId(), "", arrayList);
        } else {
            deleteByTemplate(searchBean.getFilterTemplate(), searchBean.getBranchId(), searchBean.getDeliveryCenterIds(), arrayList);
        }
        setItemBranchPrice(arrayList, searchBean.getBranchId());
        return arrayList;
    }

    /**
     * Second stage of a fresh search. A non-empty fresh result is returned as is. An empty one
     * restores the lifecycle, the supplier-check flag and the trimmed full key that decoding
     * overwrote, then runs the general search.
     */
    private final Observable<List<DetailBean>> lookupItemsOrSearch(SearchBean searchBean, String[] lifecycle, boolean checkSup, String key, List<DetailBean> list) {
        if (!list.isEmpty()) {
            return Observable.just(list);
        }
        searchBean.setLifecycle(lifecycle);
        searchBean.setCheckSup(checkSup);
        searchBean.setKey(key);
        return doSearchBySearchBean(searchBean, false);
    }

    /**
     * General lookup by code. It gathers matches from grades, units, unit sub-barcodes, barcode
     * rows and items, plus supplier-linked items when supplier grants apply. It then filters,
     * reorders and prices them. With nothing found it falls back to searchByNameOrPy, and a blank
     * key returns an empty list.
     */
    private final List<Item> lookupItemsBySearch(SearchBean searchBean, String key) {
        try {
            if (CommonUtils.isNullOrBlank(key)) {
                return new ArrayList<>();
            }
            ArrayList<Item> arrayList = new ArrayList<>();
            String[] operatorGrantSup = getOperatorGrantSup(searchBean.isCheckSup());
            if (searchBean.getMatchFreshGrade()) {
                QueryBuilder gradeQuery = getItemGradeDao().queryBuilder();
                // Key length picks the match style. With six or more characters, sub numbers must
                // end with the key and item ids start with it. With four or five, sub numbers must
                // match exactly and ids match by prefix. Shorter keys must match both exactly. For
                // example, key 12345678 finds sub number 6912345678.
                if (key.length() >= 6) {
                    gradeQuery.whereOr(ItemGradeDao.Properties.ItemSubno.like("%" + key), ItemGradeDao.Properties.ItemId.like(key + "%"));
                } else if (key.length() >= 4) {
                    gradeQuery.whereOr(ItemGradeDao.Properties.ItemSubno.eq(key), ItemGradeDao.Properties.ItemId.like(key + "%"));
                } else {
                    gradeQuery.whereOr(ItemGradeDao.Properties.ItemSubno.eq(key), ItemGradeDao.Properties.ItemId.eq(key));
                }
                if (searchBean.getLimit() >= 0) {
                    gradeQuery.limit(searchBean.getLimit());
                    gradeQuery.offset(searchBean.getOffset());
                }
                arrayList.addAll(getItemsWithFreshGrade(gradeQuery.list()));
            }
            QueryBuilder unitQuery = getItemUnitDao().queryBuilder();
            if (key.length() >= 6) {
                unitQuery.whereOr(ItemUnitDao.Properties.ItemSubno.like("%" + key), ItemUnitDao.Properties.ItemId.like(key + "%"));
            } else if (key.length() >= 4) {
                unitQuery.whereOr(ItemUnitDao.Properties.ItemSubno.eq(key), ItemUnitDao.Properties.ItemId.like(key + "%"));
            } else {
                unitQuery.whereOr(ItemUnitDao.Properties.ItemSubno.eq(key), ItemUnitDao.Properties.ItemId.eq(key));
            }
            if (searchBean.getLimit() >= 0) {
                unitQuery.limit(searchBean.getLimit());
                unitQuery.offset(searchBean.getOffset());
            }
            List unitList = unitQuery.list();
            // Barcodes stored per unit in the sub-barcode table are matched exactly and mapped
            // back to unit rows by item id and unit number.
            QueryBuilder subBarcodeQuery = getItemUnitSubBarcodeDao().queryBuilder();
            subBarcodeQuery.where(ItemUnitSubBarcodeDao.Properties.Barcode.eq(key));
            if (searchBean.getLimit() >= 0) {
                subBarcodeQuery.limit(searchBean.getLimit());
                subBarcodeQuery.offset(searchBean.getOffset());
            }
            List subBarcodeList = subBarcodeQuery.list();
            if (subBarcodeList != null && !subBarcodeList.isEmpty()) {
                for (ItemUnitSubBarcode itemUnitSubBarcode : (List<ItemUnitSubBarcode>) subBarcodeList) {
                    QueryBuilder subUnitQuery = getItemUnitDao().queryBuilder();
                    subUnitQuery.where(ItemUnitDao.Properties.ItemId.eq(itemUnitSubBarcode.getItemId()),
                            ItemUnitDao.Properties.UnitNo.eq(itemUnitSubBarcode.getUnitNo()));
                    unitList.addAll(subUnitQuery.list());
                }
            }
            // Unit rows from the direct match and from sub barcodes are expanded into Items in one
            // pass.
            arrayList.addAll(getItemsWithUnits(unitList));
            QueryBuilder barcodeQuery = getItemBarcodeDao().queryBuilder();
            // The barcode table has no prefix tier. Six or more characters match item or sub
            // numbers ending with the key, and shorter keys need an exact match.
            if (key.length() >= 6) {
                barcodeQuery.whereOr(ItemBarcodeDao.Properties.ItemNo.like("%" + key), ItemBarcodeDao.Properties.ItemSubno.like("%" + key));
            } else {
                barcodeQuery.whereOr(ItemBarcodeDao.Properties.ItemNo.eq(key), ItemBarcodeDao.Properties.ItemSubno.eq(key));
            }
            if (searchBean.getLimit() >= 0) {
                barcodeQuery.limit(searchBean.getLimit());
                barcodeQuery.offset(searchBean.getOffset());
            }
            if (ShopConfig.isMerchantVersionM3() && !searchBean.getShowSaleCode()) {
                barcodeQuery.where(ItemBarcodeDao.Properties.Type.notEq("2"));
            }
            arrayList.addAll(getItemsWithItemBarcode(barcodeQuery.list()));
            QueryBuilder itemQuery = getItemDao().queryBuilder();
            if (key.length() >= 6) {
                itemQuery.whereOr(ItemDao.Properties.Barcode.like("%" + key), ItemDao.Properties.ItemId.like(key + "%"));
            } else if (key.length() >= 4) {
                itemQuery.whereOr(ItemDao.Properties.Barcode.eq(key), ItemDao.Properties.ItemId.like(key + "%"));
            } else {
                itemQuery.whereOr(ItemDao.Properties.Barcode.eq(key), ItemDao.Properties.ItemId.eq(key));
            }
            if (searchBean.getLimit() >= 0) {
                if (key.length() == 5) {
                    // shorter barcodes first, appended as a raw ORDER BY term
                    String order = "LENGTH(" + ItemDao.Properties.Barcode.columnName + ") ASC";
                    itemQuery.orderRaw(order);
                }
                itemQuery.limit(searchBean.getLimit());
                itemQuery.offset(searchBean.getOffset());
            }
            // At this point arrayList holds the grade, unit and barcode matches. Only when those
            // found nothing and exceptions are requested are the filters added one by one, with a
            // count after each. The first filter that leaves zero rows throws codes 1 to 4, and a
            // code matching no item row throws nothing here.
            if (arrayList.isEmpty() && searchBean.getThrowException()) {
                if (itemQuery.count() > 0L) {
                    filterLifecycle(itemQuery, searchBean.getLifecycle());
                    if (itemQuery.count() == 0L) {
                        throw new SearchItemException(1, "异常商品状态");
                    }
                    filterSupplier(itemQuery, operatorGrantSup);
                    if (itemQuery.count() == 0L) {
                        throw new SearchItemException(2, "不在授权供应商范围");
                    }
                    filterDeptOperator(itemQuery);
                    if (itemQuery.count() == 0L) {
                        throw new SearchItemException(3, "不属于指定授权部门");
                    }
                    filterItemDept(itemQuery, searchBean.getDeptNo());
                    if (itemQuery.count() == 0L) {
                        throw new SearchItemException(4, "不属于单据指定部门");
                    }
                    arrayList.addAll(itemQuery.list());
                }
            } else {
                // Otherwise all four filters are added at once, and whatever survives is appended.
                filterLifecycle(itemQuery, searchBean.getLifecycle());
                filterSupplier(itemQuery, operatorGrantSup);
                filterDeptOperator(itemQuery);
                filterItemDept(itemQuery, searchBean.getDeptNo());
                arrayList.addAll(itemQuery.list());
            }
            // With supplier grants in force, a second item query uses the same key tiers. It adds
            // items that an item-supplier row links to the current shop code and to one of the
            // granted suppliers.
            if (grantSupEnable() && searchBean.isCheckSup()) {
                QueryBuilder supItemQuery = getItemDao().queryBuilder();
                if (key.length() >= 6) {
                    supItemQuery.whereOr(ItemDao.Properties.Barcode.like("%" + key), ItemDao.Properties.ItemId.like(key + "%"));
                } else if (key.length() >= 4) {
                    supItemQuery.whereOr(ItemDao.Properties.Barcode.eq(key), ItemDao.Properties.ItemId.like(key + "%"));
                } else {
                    supItemQuery.whereOr(ItemDao.Properties.Barcode.eq(key), ItemDao.Properties.ItemId.eq(key));
                }
                if (searchBean.getLimit() >= 0) {
                    supItemQuery.limit(searchBean.getLimit());
                    supItemQuery.offset(searchBean.getOffset());
                }
                filterLifecycle(supItemQuery, searchBean.getLifecycle());
                Property property = ItemSupDao.Properties.ItemId;
                // The join matches the item primary key to ItemSup.ItemId. Conditions added to the
                // join restrict the joined supplier rows, not the item columns.
                Join supJoin = supItemQuery.join(dbManager.getSession().getItemDao().getPkProperty(), ItemSup.class, property);
                WhereCondition branchCondition = ItemSupDao.Properties.BranchId.eq(AppHelper.getShopCode());
                supJoin.where(branchCondition);
                supJoin.where(ItemSupDao.Properties.SupId.in(stringArrayToObjectArray(operatorGrantSup)));
                arrayList.addAll(supItemQuery.list());
            }
            // Post-processing runs in this order: dedupe, then filterItem (which may throw codes 1
            // to 5), template filtering, moving the exact barcode match to the front, and branch
            // prices last so they overwrite the table prices.
            if (!arrayList.isEmpty()) {
                searchBean.setHaveData(true);
                deleteDuplication(arrayList);
                filterItem(arrayList, searchBean, searchBean.getLifecycle(), operatorGrantSup);
                if (searchBean.getDeliveryCenterIds().isEmpty() || !this.enableRequestFilterByTemplate) {
                    deleteByTemplate(searchBean.getFilterTemplate(), searchBean.getBranchId(), "", arrayList);
                } else {
                    deleteByTemplate(searchBean.getFilterTemplate(), searchBean.getBranchId(), searchBean.getDeliveryCenterIds(), arrayList);
                }
                // In exception mode, losing every item to the template filter throws code 6.
                if (arrayList.isEmpty() && searchBean.getThrowException()) {
                    throw new SearchItemException(6, "商品不在模板经营范围");
                }
                moveToFirst(key, arrayList);
                setItemBranchPrice(arrayList, searchBean.getBranchId());
                return arrayList;
            }
            ArrayList<Item> byNameOrPy = searchByNameOrPy(searchBean, key, arrayList, operatorGrantSup);
            if (byNameOrPy != null) {
                return byNameOrPy;
            }
            return new ArrayList<>();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Moves the item whose barcode equals the key to index 0 and keeps the others in order. If
     * several match, the last one wins: for barcodes [k, x, k], the item at index 2 moves, giving
     * third, first, second.
     */
    private final void moveToFirst(String key, List<Item> list) {
        int size = list.size();
        Item item = null;
        int index = -1;
        for (int i = 0; i < size; i++) {
            if (list.get(i).getBarcode().equals(key)) {
                item = list.get(i);
                index = i;
            }
        }
        if (item != null) {
            list.remove(index);
            list.add(0, item);
        }
    }

    /**
     * Searches names and the PyStr column for keys of two or more characters, paging with the
     * bean's limit and offset. On the first page, exact matches may fill the page alone. The rest
     * of the page comes from grade names, from items whose PyStr contains the key (expanded
     * through their grades), from items whose PyStr or name contains the key, and from
     * supplier-linked items.
     */
    private ArrayList<Item> searchByNameOrPy(SearchBean searchBean, String key, List<Item> list, String[] operatorGrantSup)
            throws SearchItemException {
        if (key.length() >= 2) {
            ArrayList<Item> result = new ArrayList<>();
            int limit = searchBean.getLimit();
            int offset = searchBean.getOffset();
            boolean firstPage = offset == 0;
            int exactSize;
            // on the first page, exact name or pinyin matches come first
            if (firstPage && limit > 0) {
                QueryBuilder exactQuery = getItemDao().queryBuilder();
                // The stored name and PyStr are trimmed and compared without case, so the key milk
                // matches a stored name of " Milk".
                exactQuery.where(new WhereCondition.StringCondition("(UPPER(TRIM(Name)) = UPPER(?) OR UPPER(TRIM(PyStr)) = UPPER(?))",
                        key.trim(), key.trim()));
                filterLifecycle(exactQuery, searchBean.getLifecycle());
                filterSupplier(exactQuery, operatorGrantSup);
                filterDeptOperator(exactQuery);
                filterItemDept(exactQuery, searchBean.getDeptNo());
                // FreshFlag is sorted in descending order, so rows with larger flag values come
                // first.
                exactQuery.orderDesc(ItemDao.Properties.FreshFlag);
                exactQuery.limit(limit);
                List exactItems = exactQuery.list();
                if (!exactItems.isEmpty()) {
                    result.addAll(exactItems);
                    exactSize = exactItems.size();
                } else {
                    exactSize = 0;
                }
            } else {
                exactSize = 0;
            }
            // For example, a limit of 20 with 5 exact matches leaves 15 rows for the other
            // queries. A limit of 0 or less gives -1, which means unlimited.
            int remainingLimit;
            if (limit > 0) {
                remainingLimit = limit - exactSize;
            } else {
                remainingLimit = -1;
            }
            // When exact matches alone reach the limit, the other queries are skipped and the page
            // is post-processed and returned.
            if (limit > 0 && exactSize >= limit) {
                searchBean.setHaveData(true);
                deleteDuplication(result);
                deleteByOperatorGrantedCls(result);
                if (searchBean.getDeliveryCenterIds().isEmpty() || !this.enableRequestFilterByTemplate) {
                    deleteByTemplate(searchBean.getFilterTemplate(), searchBean.getBranchId(), "", result);
                } else {
                    deleteByTemplate(searchBean.getFilterTemplate(), searchBean.getBranchId(), searchBean.getDeliveryCenterIds(), result);
                }
                filterItem(result, searchBean, searchBean.getLifecycle(), operatorGrantSup);
                setItemBranchPrice(result, searchBean.getBranchId());
                return result;
            }
            // Later pages run no exact query, so exactSize is 0 and the offset passes through
            // unchanged. A second page with limit 20 uses offset 20.
            int remainingOffset;
            if (firstPage) {
                remainingOffset = 0;
            } else {
                remainingOffset = offset - exactSize;
            }
            // instr(X, Y) > 0 is SQLite's substring test, and it is case-sensitive, so grade names
            // are matched as typed.
            if (searchBean.getMatchFreshGrade()) {
                QueryBuilder gradeQuery = getItemGradeDao().queryBuilder();
                gradeQuery.where(new WhereCondition.StringCondition("(instr(ItemName,?)>0)", key));
                if (remainingLimit >= 0) {
                    gradeQuery.limit(remainingLimit);
                    gradeQuery.offset(remainingOffset);
                }
                result.addAll(getItemsWithFreshGrade(gradeQuery.list()));
                // Items whose PyStr contains the upper-cased key are reached through their grade
                // rows, so this adds graded variants rather than the base item.
                QueryBuilder pyQuery = getItemDao().queryBuilder();
                String upperKey = key.toUpperCase();
                pyQuery.where(new WhereCondition.StringCondition("(instr(UPPER(PyStr),?)>0)", upperKey));
                if (remainingLimit >= 0) {
                    pyQuery.limit(remainingLimit);
                    pyQuery.offset(remainingOffset);
                }
                List pyItems = pyQuery.list();
                ArrayList<ItemGrade> grades = new ArrayList<>();
                for (Item item : (List<Item>) pyItems) {
                    QueryBuilder itemGradeQuery = getItemGradeDao().queryBuilder();
                    WhereCondition itemIdCondition = ItemGradeDao.Properties.ItemId.eq(item.getItemId());
                    itemGradeQuery.where(itemIdCondition);
                    grades.addAll(itemGradeQuery.list());
                }
                result.addAll(getItemsWithFreshGrade(grades));
            }
            // With isPrecise, the name must equal the key exactly. Otherwise it is enough that
            // PyStr contains the upper-cased key or the name contains the key as typed.
            QueryBuilder nameQuery = getItemDao().queryBuilder();
            if (searchBean.isPrecise()) {
                nameQuery.where(new WhereCondition.StringCondition("Name = ?", key));
            } else {
                nameQuery.where(new WhereCondition.StringCondition("(instr(UPPER(PyStr),?)>0 OR instr(Name,?)>0)", key.toUpperCase(), key));
            }
            // The staged checks depend on the list passed in (the earlier code matches), not on
            // result. They throw codes 1 to 4 only when there were no code matches and the name
            // query has rows.
            if (list.isEmpty() && searchBean.getThrowException()) {
                if (nameQuery.count() > 0L) {
                    filterLifecycle(nameQuery, searchBean.getLifecycle());
                    if (nameQuery.count() == 0L) {
                        throw new SearchItemException(1, "异常商品状态");
                    }
                    filterSupplier(nameQuery, operatorGrantSup);
                    if (nameQuery.count() == 0L) {
                        throw new SearchItemException(2, "不在授权供应商范围");
                    }
                    filterDeptOperator(nameQuery);
                    if (nameQuery.count() == 0L) {
                        throw new SearchItemException(3, "不属于指定授权部门");
                    }
                    filterItemDept(nameQuery, searchBean.getDeptNo());
                    if (nameQuery.count() == 0L) {
                        throw new SearchItemException(4, "不属于单据指定部门");
                    }
                }
            } else {
                filterLifecycle(nameQuery, searchBean.getLifecycle());
                filterSupplier(nameQuery, operatorGrantSup);
                filterDeptOperator(nameQuery);
                filterItemDept(nameQuery, searchBean.getDeptNo());
            }
            nameQuery.orderDesc(ItemDao.Properties.FreshFlag);
            // With no positive bean limit, remainingLimit is -1 and the query is unbounded.
            // Otherwise it fetches at most the rest of the page, starting at remainingOffset.
            if (remainingLimit > 0) {
                nameQuery.limit(remainingLimit);
                nameQuery.offset(remainingOffset);
            }
            result.addAll(nameQuery.list());
            // Uses the same supplier-link join as lookupItemsBySearch, with the contains match on
            // PyStr or name.
            if (grantSupEnable() && searchBean.isCheckSup()) {
                QueryBuilder supItemQuery = getItemDao().queryBuilder();
                supItemQuery.where(new WhereCondition.StringCondition("(instr(UPPER(PyStr),?)>0 OR instr(Name,?)>0)", key.toUpperCase(), key));
                filterLifecycle(supItemQuery, searchBean.getLifecycle());
                Property property = ItemSupDao.Properties.ItemId;
                Join supJoin = supItemQuery.join(dbManager.getSession().getItemDao().getPkProperty(), ItemSup.class, property);
                WhereCondition branchCondition = ItemSupDao.Properties.BranchId.eq(AppHelper.getShopCode());
                supJoin.where(branchCondition);
                supJoin.where(ItemSupDao.Properties.SupId.in(stringArrayToObjectArray(operatorGrantSup)));
                if (remainingLimit >= 0) {
                    supItemQuery.limit(remainingLimit);
                    supItemQuery.offset(remainingOffset);
                }
                result.addAll(supItemQuery.list());
            }
            // Operator class filtering runs here and again inside filterItem, which runs after the
            // template filter. Branch prices are applied last.
            if (!result.isEmpty()) {
                searchBean.setHaveData(true);
                deleteDuplication(result);
                deleteByOperatorGrantedCls(result);
                if (searchBean.getDeliveryCenterIds().isEmpty() || !this.enableRequestFilterByTemplate) {
                    deleteByTemplate(searchBean.getFilterTemplate(), searchBean.getBranchId(), "", result);
                } else {
                    deleteByTemplate(searchBean.getFilterTemplate(), searchBean.getBranchId(), searchBean.getDeliveryCenterIds(), result);
                }
                filterItem(result, searchBean, searchBean.getLifecycle(), operatorGrantSup);
                setItemBranchPrice(result, searchBean.getBranchId());
                return result;
            }
        }
        // Null tells both callers to return an empty list.
        return null;
    }

    /**
     * Wraps the key in an observable subscribed on the io scheduler, so the blocking database
     * lookup in map runs off the caller's thread.
     */
    private final Observable<List<Item>> searchBySearchBean(SearchBean searchBean) {
        Observable<String> keySource = Observable.just(searchBean.getKey()).subscribeOn(Schedulers.io());
        return keySource.map(key -> lookupItemsBySearch(searchBean, key));
    }

    /**
     * Same as searchBySearchBean, but runs the exact fresh lookup.
     */
    private final Observable<List<Item>> searchForFreshBySearchBean(SearchBean searchBean) {
        Observable<String> keySource = Observable.just(searchBean.getKey()).subscribeOn(Schedulers.io());
        return keySource.map(key -> lookupFreshItems(searchBean, key));
    }

    /**
     * Fills quantity, amount and prices of a fresh row from the digits of the scanned code. The
     * five characters at 7 to 11 form the first field, and codes of 18 or 20 characters add a
     * second field at 12 to 16. Settings decide which field is weight and which is money, and how
     * many decimals each has. A decimal point is inserted at 5 minus that decimal count. Any
     * failure is rethrown and ends the observable with an error.
     */
    private final void setFreshQty(String scannedCode, DetailBean detailBean) {
        try {
            double parseDouble;
            int posPluItemQty13;
            // Rows with fresh flag J take their weight decimals from getPosPluJjQtyRate. Other
            // rows use getPosPluItemQty13.
            if ("J".equals(detailBean.getFreshFlag())) {
                posPluItemQty13 = SysSettingHelper.INSTANCE.getPosPluJjQtyRate();
            } else {
                posPluItemQty13 = SysSettingHelper.INSTANCE.getPosPluItemQty13();
            }
            int posPluFreshAmt = SysSettingHelper.getPos_plu_freshamt();
            String substring = scannedCode.substring(FRESH_CODE_END, 12);
            if (scannedCode.length() == 13) {
                // In mode A the field is the line amount: with 2 amount decimals, 01250 becomes
                // 012.50, that is 12.50. A zero retail price throws before any division.
                if ("A".equals(SysSettingHelper.getPosPluFreshNo13())) {
                    StringBuilder sb = new StringBuilder(substring);
                    sb.insert(5 - posPluFreshAmt, ".");
                    detailBean.setSubAmt(PriceNumberHelper.getPrice(sb.toString()));
                    if (DoubleUtils.valueOf(detailBean.getRetailPrice()) == 0.0d) {
                        throw new Exception("零售价为0，无法计算重量");
                    }
                    try {
                        String scalePromote2 = PromotionFactory.create().getScalePromote(detailBean);
                        detailBean.setScalePrice(scalePromote2);
                        detailBean.setRetailPrice(scalePromote2);
                        // The scale promotion price replaces the retail price, and the weight is
                        // amount over price, rounded to the quantity decimals. For example, 12.50
                        // at 5.00 gives 2.5.
                        parseDouble = DoubleUtils.valueOf(DoubleUtils.round(DoubleUtils.div(detailBean.getSubAmt(), scalePromote2), posPluItemQty13));
                        detailBean.setActuralQty(String.valueOf(parseDouble));
                    } catch (Exception e) {
                        throw new Exception("重量计算错误，总金额：" + detailBean.getSubAmt() + "，单价：" + detailBean.getRetailPrice());
                    }
                } else {
                    // Other 13-character modes read the field as weight. With 3 decimals, 01250
                    // becomes 01.250, and at a retail price of 4.00 the amount is 1.25 times 4.00,
                    // that is 5.00.
                    StringBuilder sb2 = new StringBuilder(substring);
                    sb2.insert(5 - posPluItemQty13, ".");
                    parseDouble = Double.parseDouble(sb2.toString());
                    detailBean.setSubAmt(DoubleUtils.D2S(DoubleUtils.mul(DoubleUtils.toString(parseDouble), detailBean.getRetailPrice())));
                    detailBean.setActuralQty(PriceNumberHelper.getQty(parseDouble));
                }
                detailBean.setActuralPrice(detailBean.getRetailPrice());
            } else {
                // 18-character codes follow the 18-digit mode setting. 20-character codes, which
                // reach this point only as discount codes, are always handled as mode A.
                String posPluFreshNo18 = scannedCode.length() == FRESH_BARCODE_LENGTH_18 ? SysSettingHelper.getPosPluFreshNo18() : "A";
                String substring2 = scannedCode.substring(12, 17);
                // Modes other than C and D read weight from the first field.
                if (!"C".equals(posPluFreshNo18) && !"D".equals(posPluFreshNo18)) {
                    StringBuilder sb3 = new StringBuilder(substring);
                    sb3.insert(5 - posPluItemQty13, ".");
                    parseDouble = Double.parseDouble(sb3.toString());
                    if ("A".equals(posPluFreshNo18)) {
                        // In mode A with the price flag, the second field is the amount and the
                        // actual price is amount over weight. For example, weight 1.250 with
                        // amount 10.00 gives 8.00. A zero weight throws.
                        if (SysSettingHelper.getScaleCode18CodePriceFlag()) {
                            StringBuilder sb4 = new StringBuilder(substring2);
                            sb4.insert(5 - posPluFreshAmt, ".");
                            detailBean.setSubAmt(PriceNumberHelper.getPrice(sb4.toString()));
                            if (parseDouble == 0.0d) {
                                throw new Exception("重量为0，无法计算零售价");
                            }
                            detailBean.setActuralPrice(DoubleUtils.D2S(DoubleUtils.div(detailBean.getSubAmt(), DoubleUtils.toString(parseDouble))));
                        } else {
                            detailBean.setSubAmt(DoubleUtils.D2S(DoubleUtils.mul(DoubleUtils.toString(parseDouble), detailBean.getRetailPrice())));
                            detailBean.setActuralQty(PriceNumberHelper.getQty(parseDouble));
                        }
                        detailBean.setScalePrice(detailBean.getActuralPrice());
                    } else {
                        // Remaining modes take the unit price from the second field when the price
                        // flag is set, and the retail price otherwise. The amount is weight times
                        // price, rounded to the amount decimals.
                        if (SysSettingHelper.getScaleCode18CodePriceFlag()) {
                            if (ErpVersionType.isXiaoWaSaas()) {
                                StringBuilder sb = new StringBuilder(substring2);
                                // When isXiaoWaSaas is true, the point is fixed after three
                                // digits, so 01250 gives 012.50 whatever the amount setting.
                                sb.insert(3, ".");
                                detailBean.setActuralPrice(PriceNumberHelper.getPrice(sb.toString()));
                            } else {
                                StringBuilder sb5 = new StringBuilder(substring2);
                                sb5.insert(5 - posPluFreshAmt, ".");
                                detailBean.setActuralPrice(PriceNumberHelper.getPrice(sb5.toString()));
                            }
                        } else {
                            detailBean.setActuralPrice(detailBean.getRetailPrice());
                        }
                        // For example, weight 1.250 at price 3.99 gives 4.9875, which rounds with
                        // 2 amount decimals to 4.99.
                        detailBean.setSubAmt(DoubleUtils.D2S(DoubleUtils.round(DoubleUtils.mul(DoubleUtils.toString(parseDouble), detailBean.getActuralPrice()), posPluFreshAmt)));
                    }
                } else {
                    // Modes C and D swap the fields: weight comes from the second field, and the
                    // first field holds the amount or the price.
                    StringBuilder sb6 = new StringBuilder(substring2);
                    sb6.insert(5 - posPluItemQty13, ".");
                    parseDouble = Double.parseDouble(sb6.toString());
                    if ("C".equals(posPluFreshNo18)) {
                        if (SysSettingHelper.getScaleCode18CodePriceFlag()) {
                            StringBuilder sb7 = new StringBuilder(substring);
                            sb7.insert(5 - posPluFreshAmt, ".");
                            detailBean.setSubAmt(PriceNumberHelper.getPrice(sb7.toString()));
                            if (parseDouble == 0.0d) {
                                throw new Exception("重量为0，无法计算零售价");
                            }
                        } else {
                            detailBean.setSubAmt(DoubleUtils.D2S(DoubleUtils.mul(DoubleUtils.toString(parseDouble), detailBean.getRetailPrice())));
                            detailBean.setActuralQty(PriceNumberHelper.getQty(parseDouble));
                        }
                        // In mode C the actual price is always amount divided by weight, whether
                        // the amount came from the code or from weight times retail price.
                        detailBean.setActuralPrice(DoubleUtils.D2S(DoubleUtils.div(detailBean.getSubAmt(), DoubleUtils.toString(parseDouble))));
                    } else {
                        // Mode D mirrors the remaining-mode rule above with the fields swapped.
                        // The price comes from the first field when the flag is set, and the
                        // amount is weight times price, rounded to the amount decimals.
                        if (SysSettingHelper.getScaleCode18CodePriceFlag()) {
                            if (ErpVersionType.isXiaoWaSaas()) {
                                StringBuilder sb = new StringBuilder(substring);
                                sb.insert(3, ".");
                                detailBean.setActuralPrice(PriceNumberHelper.getPrice(sb.toString()));
                            } else {
                                StringBuilder sb8 = new StringBuilder(substring);
                                sb8.insert(5 - posPluFreshAmt, ".");
                                detailBean.setActuralPrice(PriceNumberHelper.getPrice(sb8.toString()));
                            }
                        } else {
                            detailBean.setActuralPrice(detailBean.getRetailPrice());
                        }
                        detailBean.setSubAmt(DoubleUtils.D2S(DoubleUtils.round(DoubleUtils.mul(DoubleUtils.toString(parseDouble), detailBean.getActuralPrice()), posPluFreshAmt)));
                    }
                }
            }
            // Every path ends by storing the weight as the quantity, replacing any quantity set
            // earlier, and the full scanned code as the res item.
            detailBean.setActuralQty(PriceNumberHelper.getQty(parseDouble));
            detailBean.setResItem(scannedCode);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Asks priceGet for the prices of all items at once for the branch. It copies the retail,
     * sales, purchase and three VIP prices onto each Item that has a Price entry. A null list, a
     * blank branch id or a null map leaves the table prices in place.
     */
    private final void setItemBranchPrice(List<Item> list, String branchId) {
        if (list == null || !CommonUtils.isNotBlank(branchId)) {
            return;
        }
        LinkedHashMap<Item, Price> priceList = this.priceGet.getPriceList(list, branchId);
        if (priceList != null) {
            for (Map.Entry<Item, Price> entry : priceList.entrySet()) {
                Item key = entry.getKey();
                Price value = entry.getValue();
                // Items mapped to a null Price keep their current prices.
                if (value != null) {
                    key.setRetailPrice(value.getRetailPrice());
                    key.setSalesPrice(value.getSalesPrice());
                    key.setPurchasePrice(value.getPurchasePrice());
                    key.setVipPrice(value.getVipPrice());
                    key.setVipPrice2(value.getVipPrice2());
                    key.setVipPrice3(value.getVipPrice3());
                }
            }
        }
    }

    /**
     * Widens the grant array to the Object[] that greenDAO's in condition takes, keeping the
     * order. A null array becomes an empty one.
     */
    private final Object[] stringArrayToObjectArray(String[] strArr) {
        if (strArr == null) {
            return new Object[0];
        }
        Object[] objArr = new Object[strArr.length];
        System.arraycopy(strArr, 0, objArr, 0, strArr.length);
        return objArr;
    }

    /**
     * Entry point for a typed or scanned key. A null key gives an error observable. Otherwise the
     * trimmed key is written back and the order kind is stored for template filtering. A fresh
     * scale code is decoded first, and anything else goes straight to the general lookup.
     */
    @Override
    public Observable<List<DetailBean>> search(SearchBean searchBean) {
        if (searchBean.getKey() == null) {
            return Observable.error(new Exception("Search key cannot be null"));
        }
        this.orderKind = searchBean.getOrderKind();
        final String trim = searchBean.getKey().trim();
        searchBean.setKey(trim);
        if (!isFreshProductCode(trim)) {
            return doSearchBySearchBean(searchBean, false);
        }
        // Saved before decoding overwrites them, so lookupItemsOrSearch can restore them if the
        // fresh lookup finds nothing.
        final String[] lifecycle = searchBean.getLifecycle();
        final boolean checkSup = searchBean.isCheckSup();
        // An error from decoding, such as a bad length, skips the fallback and reaches the
        // subscriber.
        return decodeFreshCodeBySearchBean(searchBean)
                .flatMap(list -> lookupItemsOrSearch(searchBean, lifecycle, checkSup, trim, list), Integer.MAX_VALUE);
    }

    /**
     * Looks an item up by exact item id on the io scheduler and delivers rows built by
     * toAiDetailBeans on the main thread. A null key is replaced by an empty string, which
     * lookupAiItemsImpl answers with an empty list.
     */
    public Observable<List<DetailBean>> searchByAiSearchBean(SearchBean searchBean) {
        Observable<String> keySource = Observable.just(searchBean.getKey() != null ? searchBean.getKey() : "").subscribeOn(Schedulers.io());
        return keySource.map(key -> lookupAiItemsImpl(searchBean, key))
                .<List<DetailBean>>flatMap(list -> toAiDetailBeans(searchBean, list), Integer.MAX_VALUE)
                .observeOn(AndroidSchedulers.mainThread());
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast to T unchecked, so the original throwable is thrown as
        // is. The declared RuntimeException return type lets callers write throw sneakyThrow(e)
        // where the compiler expects a throw.
        throw (T) thrown;
    }
}
