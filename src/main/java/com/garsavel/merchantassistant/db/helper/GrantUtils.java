/*
 * Answers whether the logged-in operator may perform an action, by reading greenDAO rows:
 * per-document OperGrant rows for document actions, and the Operator row's grant string for price
 * visibility. checkOperGrantOrder is the core; the wrappers fix a 1-based flag position (view 1,
 * add 2, delete and discard 3, save 4, audit 5, change price 6, print 8, terminal 9). The wrappers
 * without "Silent" also show a toast on denial. The two lookup styles fail differently:
 * checkExtOperGrantOrder allows by default, while checkOperGrantOrder and checkOperGrant deny on
 * missing data or errors.
 */
package com.garsavel.merchantassistant.db.helper;

import android.text.TextUtils;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.OperGrant;
import com.garsavel.merchantassistant.db.bean.OperGrantDao;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.db.bean.OperatorDao;
import com.garsavel.merchantassistant.util.GlobeUtil;

import java.util.Arrays;

import org.greenrobot.greendao.query.QueryBuilder;

import toast.ToastUtils2;

/**
 * Permission checks for the current operator, read from the local greenDAO tables; the operator id
 * always comes from io.reactivex.exceptions.UserSession.getOperId(). Grants are flag strings where the character
 * "1" at a given position allows an action.
 */
@SuppressWarnings("ConstantConditions")
public class GrantUtils {

    /**
     * Captured once when the singleton is built, so GlobeUtil.dbManager must already be set before
     * the first getInstance call; a later reassignment is not seen here.
     */
    private final DBManager dbManager;

    private GrantUtils() {
        dbManager = GlobeUtil.dbManager;
    }

    /**
     * The holder class is loaded, and the instance built, only on the first call; JVM class
     * initialization makes that a one-time step.
     */
    public static GrantUtils getInstance() {
        return GrantUtils.InstanceHolder.instance;
    }

    public static final class InstanceHolder {
        static final GrantUtils instance = new GrantUtils();

        private InstanceHolder() {}
    }

    /**
     * Finds operType among the "/"-separated names in getOperGrantName and reads the flag at that
     * 0-based index of getOperGrant. Example: names "add/delete/print", grant "101", operType
     * "delete" gives index 1, flag "0", false. Every path that does not reach a flag returns true.
     */
    public boolean checkExtOperGrantOrder(String orderType, String operType) {
        try {
            if (!TextUtils.isEmpty(orderType)) {
                String operId = io.reactivex.exceptions.UserSession.getOperId();
                if (!TextUtils.isEmpty(operId)) {
                    // Clears greenDAO's identity scope so unique() builds the row from the table
                    // instead of returning a cached entity with stale grants.
                    dbManager.getSession().getOperGrantDao().detachAll();
                    QueryBuilder<OperGrant> qb = dbManager.getSession().getOperGrantDao().queryBuilder();
                    qb.where(OperGrantDao.Properties.OperId.eq(operId), OperGrantDao.Properties.FuncId.eq(orderType));
                    OperGrant operGrant = qb.unique();
                    if (operGrant != null && !TextUtils.isEmpty(operGrant.getOperGrantName())) {
                        String[] names = operGrant.getOperGrantName().split("/");
                        int index = Arrays.asList(names).indexOf(operType);
                        // A name whose index is past the end of the grant string is treated as
                        // allowed rather than throwing from substring.
                        if (index != -1 && index < operGrant.getOperGrant().length()) {
                            String flag = operGrant.getOperGrant().substring(index, index + 1);
                            return "1".equals(flag);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public boolean checkExtOrder(String orderType, String operType) {
        boolean grant = checkExtOperGrantOrder(orderType, operType);
        if (!grant) {
            ToastUtils2.show("您没有" + operType + "的权限！");
        }
        return grant;
    }

    /**
     * Reads one character at a 0-based position of the Operator grant string. "1" allows and "0"
     * denies. Any other character allows only at position 5. A position past the string's end
     * throws, is caught, and denies. Example: grant "110100", position 3 gives "1", true.
     */
    public boolean checkOperGrant(int position) {
        try {
            String operId = "";
            if (!TextUtils.isEmpty(io.reactivex.exceptions.UserSession.getOperId())) {
                operId = io.reactivex.exceptions.UserSession.getOperId();
            }
            if (!TextUtils.isEmpty(operId)) {
                QueryBuilder<Operator> qb = dbManager.getSession().getOperatorDao().queryBuilder();
                qb.where(OperatorDao.Properties.OperId.eq(operId));
                Operator operator = qb.unique();
                if (operator != null && !TextUtils.isEmpty(operator.getOperGrant())) {
                    String flag = operator.getOperGrant().substring(position, position + 1);
                    if (TextUtils.isEmpty(flag)) {
                        return position == 5;
                    }
                    if ("1".equals(flag)) {
                        return true;
                    }
                    if (!"0".equals(flag)) {
                        return position == 5;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Uses a 1-based position: substring(position - 1, position). Example: grant "11011000",
     * position 5 reads index 4, "1", true. A missing operator id allows. A missing row, an empty
     * grant string, position 0 or a position past the end denies.
     */
    public boolean checkOperGrantOrder(String orderType, int position) {
        try {
            if (!TextUtils.isEmpty(orderType)) {
                String operId = io.reactivex.exceptions.UserSession.getOperId();
                if (TextUtils.isEmpty(operId)) {
                    return true;
                }
                dbManager.getSession().getOperGrantDao().detachAll();

                QueryBuilder<OperGrant> qb = dbManager.getSession().getOperGrantDao().queryBuilder();
                qb.where(OperGrantDao.Properties.OperId.eq(operId), OperGrantDao.Properties.FuncId.eq(orderType));
                OperGrant operGrant = qb.unique();
                if (operGrant != null && !TextUtils.isEmpty(operGrant.getGrantString())) {
                    String flag = operGrant.getGrantString().substring(position - 1, position);
                    return "1".equals(flag);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean checkOrderAdd(String orderType) {
        boolean grant = checkOperGrantOrder(orderType, 2);
        if (!grant) {
            ToastUtils2.show("您没有新增此单据的权限，请在后台端配置！");
        }
        return grant;
    }

    /**
     * A blank orderName falls back to the generic message; otherwise the name is placed into the
     * toast text.
     */
    public boolean checkOrderAdd(String orderType, String orderName) {
        if (CommonUtils.isNullOrBlank(orderName)) {
            return checkOrderAdd(orderType);
        }
        boolean grant = checkOperGrantOrder(orderType, 2);
        if (!grant) {
            ToastUtils2.show("您没有新增" + orderName + "的权限，请在后台端配置！");
        }
        return grant;
    }

    /**
     * Same check as checkOrderAdd without any toast, for callers that only need the answer.
     */
    public boolean checkOrderAddSilent(String orderType) {
        boolean grant = checkOperGrantOrder(orderType, 2);
        return grant;
    }

    /**
     * Position 5 is reached through the silent variant, so both share one lookup.
     */
    public boolean checkOrderAudit(String orderType) {
        boolean grant = checkOrderAuditSilent(orderType);
        if (!grant) {
            ToastUtils2.show("您没有审核此单据的权限，请在后台端配置！");
        }
        return grant;
    }

    public boolean checkOrderAudit(String orderType, String orderName) {
        if (CommonUtils.isNullOrBlank(orderName)) {
            return checkOrderAudit(orderType);
        }
        boolean grant = checkOperGrantOrder(orderType, 5);
        if (!grant) {
            ToastUtils2.show("您没有审核" + orderName + "的权限，请在后台端配置！");
        }
        return grant;
    }

    public boolean checkOrderAuditSilent(String orderType) {
        boolean grant = checkOperGrantOrder(orderType, 5);
        return grant;
    }

    /**
     * Position 6 is reached through the silent variant.
     */
    public boolean checkOrderChangePrice(String orderType) {
        boolean grant = checkOrderChangePriceSilent(orderType);
        if (!grant) {
            ToastUtils2.show("您没有修改价格权限，请在后台端配置！");
        }
        return grant;
    }

    public boolean checkOrderChangePrice(String orderType, String orderName) {
        if (CommonUtils.isNullOrBlank(orderName)) {
            return checkOrderChangePrice(orderType);
        }
        boolean grant = checkOperGrantOrder(orderType, 6);
        if (!grant) {
            ToastUtils2.show("您没有修改" + orderName + "的权限，请在后台端配置！");
        }
        return grant;
    }

    public boolean checkOrderChangePriceSilent(String orderType) {
        boolean grant = checkOperGrantOrder(orderType, 6);
        return grant;
    }

    /**
     * Position 3 is reached through the silent variant.
     */
    public boolean checkOrderDelete(String orderType) {
        boolean grant = checkOrderDeleteSilent(orderType);
        if (!grant) {
            ToastUtils2.show("您没有删除此单据的权限，请在后台端配置！");
        }
        return grant;
    }

    public boolean checkOrderDelete(String orderType, String orderName) {
        if (CommonUtils.isNullOrBlank(orderName)) {
            return checkOrderDelete(orderType);
        }
        boolean grant = checkOperGrantOrder(orderType, 3);
        if (!grant) {
            ToastUtils2.show("您没有删除" + orderName + "的权限，请在后台端配置！");
        }
        return grant;
    }

    public boolean checkOrderDeleteSilent(String orderType) {
        boolean grant = checkOperGrantOrder(orderType, 3);
        return grant;
    }

    /**
     * Uses the delete check, so discard and delete share flag position 3 and differ only in the
     * toast text.
     */
    public boolean checkOrderDiscard(String orderType) {
        boolean grant = checkOrderDeleteSilent(orderType);
        if (!grant) {
            ToastUtils2.show("您没有终止此单据的权限，请在后台端配置！");
        }
        return grant;
    }

    public boolean checkOrderDiscard(String orderType, String orderName) {
        if (CommonUtils.isNullOrBlank(orderName)) {
            return checkOrderDiscard(orderType);
        }
        boolean grant = checkOperGrantOrder(orderType, 3);
        if (!grant) {
            ToastUtils2.show("您没有终止" + orderName + "的权限，请在后台端配置！");
        }
        return grant;
    }

    public boolean checkOrderDiscardSilent(String orderType) {
        boolean grant = checkOperGrantOrder(orderType, 3);
        return grant;
    }

    /**
     * Position 8 is reached through the silent variant.
     */
    public boolean checkOrderPrint(String orderType) {
        boolean grant = checkOrderPrintSilent(orderType);
        if (!grant) {
            ToastUtils2.show("您没有打印此单据的权限，请在后台端配置！");
        }
        return grant;
    }

    public boolean checkOrderPrint(String orderType, String orderName) {
        if (CommonUtils.isNullOrBlank(orderName)) {
            return checkOrderPrint(orderType);
        }
        boolean grant = checkOperGrantOrder(orderType, 8);
        if (!grant) {
            ToastUtils2.show("您没有打印" + orderName + "的权限，请在后台端配置！");
        }
        return grant;
    }

    public boolean checkOrderPrintSilent(String orderType) {
        boolean grant = checkOperGrantOrder(orderType, 8);
        return grant;
    }

    /**
     * Position 4 is reached through the silent variant.
     */
    public boolean checkOrderSave(String orderType) {
        boolean grant = checkOrderSaveSilent(orderType);
        if (!grant) {
            ToastUtils2.show("您没有修改此单据的权限，请在后台端配置！");
        }
        return grant;
    }

    public boolean checkOrderSave(String orderType, String orderName) {
        if (CommonUtils.isNullOrBlank(orderName)) {
            return checkOrderSave(orderType);
        }
        boolean grant = checkOperGrantOrder(orderType, 4);
        if (!grant) {
            ToastUtils2.show("您没有修改" + orderName + "的权限，请在后台端配置！");
        }
        return grant;
    }

    public boolean checkOrderSaveSilent(String orderType) {
        boolean grant = checkOperGrantOrder(orderType, 4);
        return grant;
    }

    /**
     * Position 1; neither view variant shows a toast, so the two methods behave identically.
     */
    public boolean checkOrderView(String orderType) {
        return checkOperGrantOrder(orderType, 1);
    }

    public boolean checkOrderViewSilent(String orderType) {
        return checkOperGrantOrder(orderType, 1);
    }

    //终端单权限
    public boolean checkTerminalGrant(String orderType) {
        // Outside the ErpVersionType.isYunFan() edition this check always allows; inside it, flag
        // position 9 decides.
        if (!ErpVersionType.isYunFan()) {
            return true;
        }
        return checkOperGrantOrder(orderType, 9);
    }

    /**
     * Uses 0-based position 5 of the Operator grant string, the one position where an unrecognised
     * flag character counts as allowed.
     */
    public boolean checkWholesalePriceGrant() {
        return checkOperGrant(5);
    }

    /**
     * Operator grant string, 0-based position 3.
     */
    public boolean checkPurchasingPriceGrant() {
        return checkOperGrant(3);
    }

    /**
     * Operator grant string, 0-based position 6.
     */
    public boolean checkDeliveryPriceGrant() {
        return checkOperGrant(6);
    }

    public static String mapFuncId(OrderKind orderKind) {
        return orderKind.getOrderName();
    }
}
