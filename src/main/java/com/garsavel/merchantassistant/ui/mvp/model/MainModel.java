/*
 * Holds the startup work for the main screen: server time, the grant check for one order kind,
 * loading and applying the system settings, registering the cash register, and choosing the
 * default warehouse. Results are kept in SpHelper preferences and SysSettingUtil. Network
 * callbacks go through SwitchDispatcher objects built with different integer codes. The public
 * static methods (handleDataProtectionResult, saveCashId, applyYunShangSettings) are the entry
 * points that store what those calls return.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.db.bean.PosCashier;
import com.garsavel.merchantassistant.db.bean.PosCashierDao;
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.db.helper.OperatorHelper;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.GetYunShangSettingRequest;
import com.garsavel.merchantassistant.net.request.GetYunShangSettingResponse;
import com.garsavel.merchantassistant.net.response.DataProtectionResBean;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.config.AppSettings;
import converter.ListConverter;
import app.defaults.AppHelper;
import io.reactivex.Observable;
import app.util3.BaseModel;
import app.settings.SysSettingUtil;
import app.util.CommonUtils;

import prefs.SpHelper;


import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import com.garsavel.merchantassistant.base.orderdetail.SwitchDispatcher;

public class MainModel extends BaseModel
{

    /**
     * Both dependencies come in through the constructor and are final, so this class needs no
     * field injection.
     */
    private final DBManager mDBManager;

    private final Api mApi;

    public MainModel(Api api, DBManager dbManager)
    {
        mDBManager = dbManager;
        mApi = api;
    }

    public Observable<String> getSqlServerTime()
    {
        return mApi.getSqlServerTime();
    }

    public boolean getStorageInGrant()
    {
        // True only if the current grants allow viewing the order kind whose name comes from
        // OrderKind.CAIGOURUKU.
        return GrantUtils.getInstance().checkOrderView(OrderKind.CAIGOURUKU.getOrderName());
    }

    /**
     * Asks for three setting keys, chosen by edition. YunFan requests busDCStockInsufficGoods,
     * busDCStockInsufficOnlyNomal and wholesale_hq_design; any other edition requests ov_fr,
     * ov_unfr and wholesale_hq_design.
     */
    public Observable<List<GetYunShangSettingResponse>> getYsSetting()
    {
        List<String> list = new ArrayList<>();
        if (ErpVersionType.isYunFan())
        {
            list.add("busDCStockInsufficGoods");
            list.add("busDCStockInsufficOnlyNomal");
        } else
        {
            list.add("ov_fr");
            list.add("ov_unfr");
        }

        // This key is added in both branches, so every edition requests it.
        list.add("wholesale_hq_design");
        // The request is scoped to the customer id from AppHelper, with the key list converted by
        // ListConverter and a null third argument.
        Observable<List<GetYunShangSettingResponse>> settingList = mApi.getYunShangSysSettingList(new GetYunShangSettingRequest(AppHelper.getCustId(), ListConverter.convert(list), null));
        // attach the next callback, then the error callback
        Observable<List<GetYunShangSettingResponse>> withOnNext = settingList.doOnNext(new SwitchDispatcher(17));
        return withOnNext.doOnError(new SwitchDispatcher(0))
                .compose(RxNetUtils.rxSchedulerHelper());
    }

    public void regeditCash()
    {
        // Looks up the cashier row whose CashierId equals the current operator id; with no such
        // row the method returns and makes no network call.
        QueryBuilder queryBuilder = mDBManager.getSession().getPosCashierDao().queryBuilder();
        WhereCondition condition = PosCashierDao.Properties.CashierId.eq(io.reactivex.exceptions.UserSession.getOperId());
        // The empty WhereCondition array adds no conditions beyond the cashier id match.
        queryBuilder.where(condition, new WhereCondition[0]);
        // greenDAO's unique() returns null when no row matches and throws if more than one row
        // matches, so duplicate cashier rows end this method with an exception.
        PosCashier data = (PosCashier) queryBuilder.build().unique();

        if (data == null)
        {
            return;
        }
        String cashId = AppSettings.getCashId();
        // Registration runs only when no usable cash id is stored: "" or "XW" triggers it, while a
        // stored id such as "A01" skips it.
        if (TextUtils.isEmpty(cashId) || "XW".equals(cashId))
            mApi.regeditCash(AppSettings.getEquipmentId()).subscribe(new ProgressSubscriber(new SwitchDispatcher(18)));

        // This call runs whenever a cashier row exists, whether or not registration ran. Both
        // subscriptions are fire-and-forget, and their results go only to the SwitchDispatcher
        // callbacks.
        mApi.getExtre().subscribe(new ProgressSubscriber(new SwitchDispatcher(19)));
    }

    public static void handleDataProtectionResult(DataProtectionResBean resBean)
    {
        storeDataProtection(resBean);
    }

    public static void saveCashId(String cashId)
    {
        storeCashId(cashId);
    }

    public static void applyYunShangSettings(List<GetYunShangSettingResponse> datas)
    {
        setLocalConfig(datas);
    }

    private boolean isYunFanAndMain(String property)
    {
        // True only on the YunFan edition when the branch property is exactly "0"; on any other
        // edition it is always false.
        return ErpVersionType.isYunFan() && "0".equals(property);
    }

    private static void storeCashId(String cashId)
    {
        // A blank id is ignored, so the cashId already stored stays in place and is not
        // overwritten with an empty value.
        if (CommonUtils.isNotBlank(cashId))
            SpHelper.getInstance("").put("cashId", cashId);
    }

    private static void storeDataProtection(DataProtectionResBean resBean)
    {
        // Only code 0 stores the data, as JSON under "dataProtection". Any other code, or a null
        // bean, shows a toast with the message, or with "" if the bean is null, and keeps the
        // earlier stored value.
        if (resBean != null && resBean.getCode() == 0)
            SpHelper.getInstance("").put("dataProtection", new Gson().toJson(resBean.getData()));
        else
            ToastUtils.showToast(resBean != null ? resBean.getMsg() : "");
    }

    public void setDefaultWarehouse()
    {
        // Both keys are cleared first, so the default warehouse stays empty whenever a later check
        // returns early.
        SpHelper.getInstance("").put("DefaultWarehouseName", "");
        SpHelper.getInstance("").put("DefaultWarehouseId", "");
        Operator operator = OperatorHelper.getOperator(io.reactivex.exceptions.UserSession.getOperId());
        if (operator == null)
            return;

        String grantBranch = operator.getGrantBranch();
        if (TextUtils.isEmpty(grantBranch))
            return;

        String[] branchIds = grantBranch.split(";");
        // A default is set only when the operator is granted exactly one branch. "B01" and "B01;"
        // (split drops trailing empties) give one id; "B01;B02" or ";B01" give two and leave no
        // default.
        if (branchIds.length != 1)
            return;

        BranchInfo branchInfo = BranchInfoHelper.queryBranchInfo(branchIds[0]);
        // queryBranchInfo may yield null; the helper below handles that case by leaving the
        // cleared values.
        setDefaultWarehouseIfValid(branchInfo);
    }

    private void setDefaultWarehouseIfValid(BranchInfo operator)
    {
        // Skips a missing branch and, on YunFan, a branch whose property is "0"; in both cases the
        // defaults stay empty.
        if (operator == null || isYunFanAndMain(operator.getProperty()))
            return;

        String branchName = operator.getBranchName();
        String branchId = operator.getBranchId();
        SpHelper.getInstance("").put("DefaultWarehouseName", branchName);
        SpHelper.getInstance("").put("DefaultWarehouseId", branchId);
    }

    /**
     * Applies each returned key through SysSettingUtil.applySysSetting, and on YunFan also works
     * out the two ov flags from the stock keys. datas must not be null; if a key appears twice,
     * the last value wins.
     */
    private static void setLocalConfig(List<GetYunShangSettingResponse> datas)
    {
        // val starts at "0", so a reply with no busDCStockInsufficGoods entry is treated the same
        // as a value outside "1"/"2".
        String val = "0";
        boolean bool = false;
        for (GetYunShangSettingResponse response : datas)
        {
            if ("busDCStockInsufficGoods".equals(response.getVarId()))
            {
                val = response.getVarValue();
            } else if ("busDCStockInsufficOnlyNomal".equals(response.getVarId()))
            {
                bool = "1".equals(response.getVarValue());
            }
            SysSettingUtil.applySysSetting(response.getVarId(), response.getVarValue());
        }
        if (ErpVersionType.isYunFan())
        {
            // Example: Goods "1" with OnlyNomal "1" gives ovFr true and ovUnfr false. Goods "0" or
            // a missing value sets both flags true, whatever OnlyNomal holds.
            if (!("1".equals(val) || "2".equals(val)))
            {
                SysSettingUtil.setOvFr(true);
                SysSettingUtil.setOvUnfr(true);
            } else
            {
                SysSettingUtil.setOvFr(bool);
                SysSettingUtil.setOvUnfr(false);
            }
        }
    }
}
