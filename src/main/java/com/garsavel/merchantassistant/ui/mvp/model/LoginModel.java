/*
 * Logs a user into the merchant app and keeps local reference data in step with the server. The
 * download methods fetch system settings, operators and operator grants through Api and map each
 * list through a LoginModelApplyFunction; the save methods replace the matching greenDAO table
 * wholesale. checkLogin looks the entered id up in the local operator and cashier tables, checks
 * the password with a scheme picked by ErpVersionType, records the login mode in SpHelper and the
 * identity in UserSession, and reports through LoginCallback. The remaining methods wrap server
 * calls for grant state, forced logout, upgrade queries and syncing the user's function list with
 * an ACacheUtil cache.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import android.text.TextUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.BranchInfoDao;
import com.garsavel.merchantassistant.db.bean.OperGrant;
import com.garsavel.merchantassistant.db.bean.OperGrantDao;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.db.bean.OperatorDao;
import com.garsavel.merchantassistant.db.bean.PosCashier;
import com.garsavel.merchantassistant.db.bean.PosCashierDao;
import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.db.helper.OperatorHelper;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.module.function.download.AbstractDownload;
import com.garsavel.merchantassistant.module.function.download.DownloadOperateInfo;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AccessTokenReq;
import com.garsavel.merchantassistant.net.request.GetUserFunctionsRequest;
import com.garsavel.merchantassistant.net.request.QueryUpgradeVersionRequest;
import com.garsavel.merchantassistant.net.request.QueryUpgradeVersionResponse;
import com.garsavel.merchantassistant.net.request.SaveUserFunctionsRequest;
import com.garsavel.merchantassistant.net.response.GetUserFunctionsResp;
import com.garsavel.merchantassistant.net.service.XBossService;
import com.garsavel.merchantassistant.net.service.XBossServiceKt;
import com.garsavel.merchantassistant.util.ACacheUtil;

import io.reactivex.exceptions.UserSession;

import logging.AppLog;
import prefs.SpHelper;
import app.config.AppSettings;
import app.config.AuthInfo;
import app.config.SettingsHolder;
import app.defaults.AppHelper;
import app.util.CommonUtils;
import app.util3.BaseModel;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;


import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class LoginModel extends BaseModel {
    /**
     * Source of the greenDAO sessions used for every table read and write in this class.
     */
    private final DBManager dbManager;

    /**
     * Server gateway for every network call here except queryUpgradeVersion, which builds its own
     * XBoss service.
     */
    private final Api mApi;

    public LoginModel(DBManager dbManager, Api api) {
        this.dbManager = dbManager;
        this.mApi = api;
    }


    /**
     * 获取系统参数
     */
    public io.reactivex.Observable<List<SysSetting>> downloadSystemConfig() {
        // Fetches settings for the current shop code and maps the list through a
        // LoginModelApplyFunction built with tag 0; the three download methods differ in their map
        // step only by the tags 0, 1 and 2.
        return mApi.getSystemList(AppHelper.getShopCode()).map(new LoginModelApplyFunction(this, 0));
    }

    /**
     * Replaces the whole SysSetting table: deleteAll runs first so stale rows vanish, and an empty
     * list leaves the table empty. Each row is also pushed to SysSettingHelper.saveSettingToLocal
     * by id and value. The same list is returned so the method can sit inside a map step. With the
     * raw List, elements must be SysSetting or the cast in the loop throws ClassCastException.
     */
    List saveSystemSettings(List list) {
        dbManager.getSession().getSysSettingDao().deleteAll();
        dbManager.getSession().getSysSettingDao().insertInTx(list);
        for (int i = 0; i < list.size(); i++) {
            SysSetting ss = (SysSetting) list.get(i);
            SysSettingHelper.saveSettingToLocal(ss.getSysVarId(), ss.getSysVarValue());
        }
        return list;
    }

    /**
     * 获取操作员
     */
    public io.reactivex.Observable<List<Operator>> downloadOperatorInfo() {
        // Only the shop code narrows the query; the first argument is passed as null.
        return mApi.getOperatorList(null, AppHelper.getShopCode()).map(new LoginModelApplyFunction(this, 1));
    }

    /**
     * Same wholesale replacement as saveSystemSettings for the Operator table, without a local
     * mirror; checkLogin later reads these rows.
     */
    List saveOperators(List list) {
        dbManager.getSession().getOperatorDao().deleteAll();
        dbManager.getSession().getOperatorDao().insertInTx(list);
        return list;
    }

    /**
     * 获取操作员功能权限
     */
    public io.reactivex.Observable<List<OperGrant>> downloadOperGrantInfo() {
        return mApi.getOperGrant(AppHelper.getShopCode()).map(new LoginModelApplyFunction(this, 2));
    }

    /**
     * Replaces the OperGrant table; onlyHaveInventoryGrant reads the rows saved here by operator
     * id.
     */
    List saveOperGrants(List list) {
        dbManager.getSession().getOperGrantDao().deleteAll();
        dbManager.getSession().getOperGrantDao().insertInTx(list);
        return list;
    }

    /**
     * Resolves a login from local tables. The shop code must match a BranchInfo row, otherwise an
     * error is reported. The id is then looked up as both operator and cashier, and the four
     * combinations decide the path: neither found triggers a download when an auth code exists,
     * operator only checks branch and password, cashier only checks password, both checks both.
     * The mode written under KEY_model is 0 for operator, 1 for cashier and 2 for both. An
     * exception is only printed, and then neither callback method is invoked.
     */
    public void checkLogin(final String opetId, final String opetPw, final LoginCallback loginCallback) {
        try {
            QueryBuilder branchQuery = dbManager.getNewSession().getBranchInfoDao().queryBuilder();
            branchQuery.where(BranchInfoDao.Properties.BranchId.eq(AppHelper.getShopCode()), new WhereCondition[0]);
            BranchInfo branchInfo = (BranchInfo) branchQuery.unique();
            if (branchInfo == null) {
                loginCallback.onError("登录机构【" + AppHelper.getShopCode() + "】不存在，请重新配置!");
                return;
            }

            QueryBuilder operatorQuery = dbManager.getNewSession().getOperatorDao().queryBuilder();
            operatorQuery.where(OperatorDao.Properties.OperId.eq(opetId), new WhereCondition[0]);
            Operator operator = (Operator) operatorQuery.unique();
            QueryBuilder cashierQuery = dbManager.getNewSession().getPosCashierDao().queryBuilder();
            cashierQuery.where(PosCashierDao.Properties.CashierId.eq(opetId), new WhereCondition[0]);
            PosCashier cashier = (PosCashier) cashierQuery.unique();
            // With no local match and no auth code nothing more can be tried; with an auth code,
            // operator info is downloaded and its listener re-enters checkLogin.
            if (operator == null && cashier == null) {
                if (TextUtils.isEmpty(AuthInfo.getAuthCode())) {
                    loginCallback.onError("用户【" + opetId + "】不存在，请检查登录门店是否有此用户。");
                    return;
                } else {
                    getDownloadOperateInfo(opetId, opetPw, loginCallback).start();
                }
            } else if (operator != null && cashier == null) {
                // checkLoginBranch returns true when login is refused and has already reported the
                // error, so the method just returns.
                if (checkLoginBranch(operator, loginCallback)) {
                    return;
                }

                String resOpter = checkOpertor(operator, opetPw);
                if (TextUtils.isEmpty(resOpter)) {
                    SpHelper.getInstance("").putInt(0, "KEY_model");        //操作员登录
                    loginCallback.loginOk();
                } else {
                    loginCallback.onError(resOpter);
                }
            } else if (operator == null) {
                // Cashier-only logins skip the branch check, which applies to operator rows alone.
                String resCashier = checkCashier(cashier, opetPw);
                if (TextUtils.isEmpty(resCashier)) {
                    SpHelper.getInstance("").putInt(1, "KEY_model");        //收银员登录
                    loginCallback.loginOk();
                } else {
                    loginCallback.onError(resCashier);
                }
            } else {
                // When the id is both, branch permission is still required because an operator row
                // exists, even if only the cashier password would match.
                if (checkLoginBranch(operator, loginCallback)) {
                    return;
                }

                // Both checks run so the mode can be chosen; each successful check writes
                // userName, password and UserSession, so when both pass the cashier's name,
                // written second, is what stays in UserSession.
                String resOpter = checkOpertor(operator, opetPw);
                String resCashier = checkCashier(cashier, opetPw);

                // Example: operator password wrong and cashier password right gives a non-empty
                // resOpter and an empty resCashier, so mode 1 is stored and login succeeds. If
                // both fail, the operator's message is shown.
                if (TextUtils.isEmpty(resOpter) && TextUtils.isEmpty(resCashier)) {
                    SpHelper.getInstance("").putInt(2, "KEY_model");        //操作员兼收银员
                    loginCallback.loginOk();
                } else if (!TextUtils.isEmpty(resOpter) && TextUtils.isEmpty(resCashier)) {
                    SpHelper.getInstance("").putInt(1, "KEY_model");        //收银员登录
                    loginCallback.loginOk();
                } else if (TextUtils.isEmpty(resOpter) && !TextUtils.isEmpty(resCashier)) {
                    SpHelper.getInstance("").putInt(0, "KEY_model");        //操作员登录
                    loginCallback.loginOk();
                } else {
                    loginCallback.onError(resOpter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds, without starting, a download task whose success handler re-queries both tables
     * before calling checkLogin again; that pre-check keeps checkLogin from starting another
     * download when the user is still missing. Download failures pass the task's message to
     * onError; onStart and onProgress do nothing.
     */
    private DownloadOperateInfo getDownloadOperateInfo(final String opetId, final String opetPw, final LoginCallback loginCallback) {
        final DownloadOperateInfo downloadOperateInfo = new DownloadOperateInfo();
        downloadOperateInfo.setOnDownloadListener(new AbstractDownload.OnDownloadListener() {
            @Override
            public void onStart(AbstractDownload task, String msg) {

            }

            @Override
            public void onProgress(AbstractDownload task, String msg, int progress) {

            }

            @Override
            public void onSuccess(AbstractDownload task, String msg) {
                QueryBuilder operatorQuery = dbManager.getNewSession().getOperatorDao().queryBuilder();
                operatorQuery.where(OperatorDao.Properties.OperId.eq(opetId), new WhereCondition[0]);
                Operator operator = (Operator) operatorQuery.unique();
                QueryBuilder cashierQuery = dbManager.getNewSession().getPosCashierDao().queryBuilder();
                cashierQuery.where(PosCashierDao.Properties.CashierId.eq(opetId), new WhereCondition[0]);
                PosCashier cashier = (PosCashier) cashierQuery.unique();
                if (operator == null && cashier == null) {
                    loginCallback.onError("用户【" + opetId + "】不存在，请检查登录门店是否有此用户。");
                    return;
                } else {
                    checkLogin(opetId, opetPw, loginCallback);
                }

            }

            @Override
            public void onFailed(AbstractDownload task, String msg) {
                loginCallback.onError(msg);
            }
        });
        return downloadOperateInfo;
    }

    /**
     * Returns true when the operator may not log in at the current shop, after reporting the error
     * through the callback. loginBranch is a semicolon list of shop codes and an empty value
     * allows every shop. Example: "A01;B02;" with shop code "B02" splits to "A01" and "B02" (split
     * drops the trailing empty piece), matches, and returns false. A null operator leaves the flag
     * true and is refused.
     */
    private boolean checkLoginBranch(Operator operator, LoginCallback loginCallback) {
        //判断该操作员是否有当前门店登录权限
        boolean hasLoginBranch = true;
        if (operator != null) {
            String loginBranch = operator.getLoginBranch();
            if (!TextUtils.isEmpty(loginBranch)) {
                String currShopCode = AppHelper.getShopCode();
                String[] loginBranchArry = loginBranch.split(";");
                for (String shopcode : loginBranchArry) {
                    if (!TextUtils.isEmpty(shopcode) && shopcode.equals(currShopCode)) {
                        hasLoginBranch = false;
                        break;
                    }
                }
            } else {
                hasLoginBranch = false;
            }

        }

        if (hasLoginBranch) {
            loginCallback.onError("操作员没有当前门店登录权限");
        }

        return hasLoginBranch;
    }

    /**
     * 检查操作员
     */
    private String checkOpertor(Operator operator, String opetPw) {
        // Password check depends on ERP version type: the first group compares the DES-encrypted
        // input with the stored password, "0", "2" and "14" compare EncryptPasswordOperAdv output,
        // "13" compares with md5Hex of operator id followed by input, and any other value decrypts
        // the stored password with DecryptPassword and compares plain text. Exceptions while
        // encrypting count as a wrong password. Example for "13": id "1001" with input "abc"
        // hashes "1001abc".
        switch (ErpVersionType.getVersionType()) {
            case "32":
            case "11":
            case "10":
            case "15":
            case "5":
            case "16":
            case "12":
            case "35":
            case "8":
                try {
                    if (!CommonUtils.encryptDes(opetPw).equals(operator.getOperPw())) {
                        return "你输入的密码错误，请重新输入!";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return "你输入的密码错误，请重新输入!";
                }
                break;
            case "0":
            case "2":
            case "14":
                try {
                    if (!EncryptPasswordOperAdv(opetPw, false).equals(operator.getOperPw())) {
                        return "你输入的密码错误，请重新输入!";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return "你输入的密码错误，请重新输入!";
                }
                break;
            case "13":
                if (!operator.getOperPw().equals(CommonUtils.md5Hex(operator.getOperId() + opetPw))) {
                    return "你输入的密码错误，请重新输入!";
                }
                break;
            default:
                if (!DecryptPassword(operator.getOperPw(), false).equals(opetPw)) {
                    return "你输入的密码错误，请重新输入!";
                }
                break;
        }

        // A blank status counts as "0", and "0" refuses the account with a version-specific
        // message, so only a non-zero status passes.
        if ((TextUtils.isEmpty(operator.getOperStatus()) ? "0" : operator.getOperStatus()).equals("0")) {
            if (ErpVersionType.erpIsXiaoWa()) {
                return "你登录的用户已停用，请联系系统管理员!";
            } else {
                return "你登录的用户暂停，请联系系统管理员!";
            }
        }

        // A missing grant string defaults to five zeros, which leaves both settings flags below
        // false.
        String grant;
        if (TextUtils.isEmpty(operator.getOperGrant())) {
            grant = "00000";
        } else {
            grant = operator.getOperGrant();
        }

        // The login name is remembered unless KeepLoginName is explicitly false; the password is
        // stored only when KeepLoginPass is true and is otherwise overwritten with an empty
        // string.
        if (SpHelper.getInstance("").preferences.getBoolean("KeepLoginName", true)) {
            SpHelper.getInstance("").putString("userName", operator.getOperId());
        }
        SpHelper.getInstance("").putString("password", SpHelper.getInstance("").preferences.getBoolean("KeepLoginPass", false) ? opetPw : "");
        AppLog.log("操作员账户：" + operator.getOperId());

        UserSession.setOperId(operator.getOperId());
        UserSession.setOperName(operator.getOperName());

        // The first two characters of the grant string drive the two flags: "10000" sets loggedIn
        // true and printerEnabled false, since startsWith("1", 1) tests the character at index 1.
        AppSettings settings = SettingsHolder.settings;
        settings.loggedIn = grant.startsWith("1");
        settings.printerEnabled = grant.startsWith("1", 1);

        return "";
    }

    /**
     * 检查收银员
     */
    private String checkCashier(PosCashier cashier, String opetPw) {
        // Same version-type dispatch as checkOpertor, but "0", "2" and "14" use
        // EncryptPasswordCashierToYuShang and the "13" hash uses the cashier id. Cashiers get no
        // status or grant checks.
        switch (ErpVersionType.getVersionType()) {
            case "32":
            case "11":
            case "10":
            case "15":
            case "5":
            case "16":
            case "12":
            case "35":
            case "8":
                try {
                    if (!CommonUtils.encryptDes(opetPw).equals(cashier.getCashierPw())) {
                        return "你输入的密码错误，请重新输入!";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return "你输入的密码错误，请重新输入!";
                }
                break;
            case "0":
            case "2":
            case "14":
                try {
                    if (!EncryptPasswordCashierToYuShang(opetPw, false).equals(cashier.getCashierPw())) {
                        return "你输入的密码错误，请重新输入!";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return "你输入的密码错误，请重新输入!";
                }
                break;
            case "13":
                if (!cashier.getCashierPw().equals(CommonUtils.md5Hex(cashier.getCashierId() + opetPw))) {
                    return "你输入的密码错误，请重新输入!";
                }
                break;
            default:
                if (!DecryptPassword(cashier.getCashierPw(), false).equals(opetPw)) {
                    return "你输入的密码错误，请重新输入!";
                }
                break;
        }


        // Unlike operators, the cashier id is saved as userName regardless of KeepLoginName.
        SpHelper.getInstance("").putString("userName", cashier.getCashierId());
        SpHelper.getInstance("").putString("password", SpHelper.getInstance("").preferences.getBoolean("KeepLoginPass", false) ? opetPw : "");
        AppLog.log("收银员账户：" + cashier.getCashierId());

        UserSession.setOperId(cashier.getCashierId());
        UserSession.setOperName(cashier.getCashierName());

        return "";
    }

    /**
     * @param code           用户编号
     * @param brandName      品牌名
     * @param imeiIso        Iemi
     */
    public io.reactivex.Observable<HttpResult<Object>> checkGrantState(String code, String brandName, String imeiIso) {
        // Re-saves the current customer id before building the request. The endpoint is chosen by
        // ERP flavor, and the request carries the user number, customer and shop identity, device
        // brand and IMEI, with product type fixed at "14".
        AppHelper.saveCustId(AppHelper.getCustId());

        String url = "https://shopservice.vendor.example/api/MerchantAssistantApi/";
        if (ErpVersionType.erpIsXiaoWa()) {
            url = "http://erp.vendor.example:7999/DWTAPI/api/";
        }

        AccessTokenReq req = new AccessTokenReq();
        req.setUserNo(code);
        req.setCustId(AppHelper.getCustId());
        req.setBranchNo(AppHelper.getShopCode());
        req.setBranchName(AppHelper.getShopName());
        req.setBrandName(brandName);
        req.setImei(imeiIso);
        req.setProductType("14");

        return mApi.checkGrantState(url, req);
    }

    public io.reactivex.Observable<HttpResult<String>> checkSqlForXiaoWaSaas() {
        return mApi.checkVersion("6.2.0");
    }

    public io.reactivex.Observable<HttpResult<String>> forceUserOffline(String erpCustomerId, String merchantId, String byOperator, String operatorNum, String deviceToken, String createTerminalType) {
        // For YunFan two calls run in order: the YunFan-specific logout first and, once it emits,
        // the generic logout with createTerminalType, or byOperator when that is blank, in the
        // terminal-type position. Only the second call's result reaches the subscriber, and if the
        // first call errors the second never runs. Other flavors make just the generic call with
        // byOperator.
        if (ErpVersionType.isYunFan()) {
            String terminalType = CommonUtils.isNullOrBlank(createTerminalType) ? byOperator : createTerminalType;
            return mApi.forceUserOfflineForYunFan(erpCustomerId, merchantId, byOperator, operatorNum, deviceToken)
                    .flatMap(result -> mApi.forceUserOffline(erpCustomerId, merchantId, terminalType, operatorNum, deviceToken), Integer.MAX_VALUE);
        } else {
            return mApi.forceUserOffline(erpCustomerId, merchantId, byOperator, operatorNum, deviceToken);
        }
    }

    /**
     * 判断当前操作员是否只有盘点相关权限
     */
    public boolean onlyHaveInventoryGrant() {
        // True only when the current operator has at least one enabled grant for
        // OrderKind.PICIPANDIAN or OrderKind.YUPAN and no other enabled grant; under YunFan the
        // BAO_BIAO grant is ignored as well. Example: enabled PICIPANDIAN and BAO_BIAO grants give
        // true under YunFan and false otherwise, since BAO_BIAO then counts as another function.
        // No operator id or no grant rows gives false.
        boolean flag = false;
        boolean hasPicking = false;
        boolean hasStock = false;

        if (!TextUtils.isEmpty(UserSession.getOperId())) {

            QueryBuilder grantQuery = dbManager.getSession().getOperGrantDao().queryBuilder();
            grantQuery.where(OperGrantDao.Properties.OperId.eq(UserSession.getOperId()), new WhereCondition[0]);
            List<OperGrant> operGrantList = grantQuery.list();

            if (operGrantList != null && !operGrantList.isEmpty()) {

                String picking = OrderKind.PICIPANDIAN.getOrderName();
                String stock = OrderKind.YUPAN.getOrderName();
                String shopStatistics = OrderKind.BAO_BIAO.getOrderName();

                for (OperGrant grant : operGrantList) {
                    String grantItems = grant.getGrantString();
                    if (TextUtils.isEmpty(grantItems)) {
                        continue;
                    }
                    // A grant is enabled when its first character is "1"; empty strings were
                    // skipped above, so substring cannot throw.
                    String isRight = grantItems.substring(0, 1);
                    boolean canUserd = "1".equals(isRight);
                    if (!canUserd) {
                        continue;
                    }

                    String funcId = grant.getFuncId();

                    if (picking.equals(funcId)) {
                        hasPicking = true;
                        continue;
                    }
                    if (stock.equals(funcId)) {
                        hasStock = true;
                        continue;
                    }
                    if (shopStatistics.equals(funcId) && ErpVersionType.isYunFan()) {

                        continue;
                    }

                    //除过上述功能，还有其他功能，则认为当前存在其他权限

                    return false;
                }

                flag = hasPicking || hasStock;
            }
        }
        return flag;
    }

    /**
     * 查询升级版本信息
     */
    public io.reactivex.Observable<QueryUpgradeVersionResponse> queryUpgradeVersion() {

        // Uses its own XBoss service instead of mApi and posts an empty request to the service
        // domain plus "queryUpgradeVersion".
        QueryUpgradeVersionRequest request = new QueryUpgradeVersionRequest();
        io.reactivex.Observable<QueryUpgradeVersionResponse> queryUpgradeVersionResponse = XBossServiceKt.createXBossService().queryUpgrade(XBossService.Companion.getDOMAIN() + "queryUpgradeVersion", request);
        return queryUpgradeVersionResponse;
    }

    /**
     * The fetched result goes through handleUserFunctionsResponse, which may add an upload before
     * emitting; subscribers receive the fetch result, not the upload reply.
     */
    public io.reactivex.Observable<HttpResult<GetUserFunctionsResp>> getUserFunctions(final String erpCustomerId, final String merchantId, final String createBy) {
        // 调用 API 获取用户功能权限列表信息
        return mApi.getUserFunctions("https://shopservice.vendor.example/api/MerchantAssistantApi/merchantAssistant/GetUserFunctions", new GetUserFunctionsRequest(erpCustomerId, merchantId, createBy))
                .flatMap(result -> handleUserFunctionsResponse(erpCustomerId, merchantId, result), Integer.MAX_VALUE);
    }

    /**
     * 检查用户是否为收银员
     *
     * @param userNo 用户编号
     * @return 如果用户存在于收银员表且不是云帆版本时返回true，否则返回false
     */
    public boolean isCashier(String userNo) {
        // 用户编号为空或云帆版本时不按收银员处理
        if (TextUtils.isEmpty(userNo) || ErpVersionType.isYunFan()) {
            return false;
        }
        // Same cashier lookup as in checkLogin but through getSession; returns whether a row with
        // this id exists.
        QueryBuilder cashierQuery = dbManager.getSession().getPosCashierDao().queryBuilder();
        cashierQuery.where(PosCashierDao.Properties.CashierId.eq(userNo), new WhereCondition[0]);
        if (cashierQuery.unique() != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检查用户是否为操作员
     *
     * @param userNo 用户编号
     * @return 如果操作员存在，则返回true，否则返回false
     */
    public boolean isOperator(String userNo) {
        // Delegates the lookup to OperatorHelper.getOperator; an empty id short-circuits to false.
        if (TextUtils.isEmpty(userNo) || OperatorHelper.getOperator(userNo) == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 保存登录的用户功能权限列表信息 的消费处理
     */
    private io.reactivex.ObservableSource<HttpResult<GetUserFunctionsResp>> handleUserFunctionsResponse(final String erpCustomerId, final String merchantId, final HttpResult<GetUserFunctionsResp> mResult) {
        // Decides the sync direction. When the server data's update time is later than the cached
        // time, or no time is cached, the server's function string and id overwrite the cache.
        // Otherwise a non-empty cached string is uploaded with the server id (0 when data is
        // absent) and the device code, and the upload reply replaces the cached id. Upload errors
        // are logged and swallowed, so the upload path still emits mResult.
        if (mResult != null) {
            if (mResult.getData() != null && isServerTimeLater(mResult.getData().getUpdateTime())) {
                // 获取服务端用户功能列表以及id并保存
                String userFunctionStr = mResult.getData().getUserFunctionStr();
                Integer id = mResult.getData().getId();

                ACacheUtil.getInstance().put("cache_common_function", userFunctionStr);
                ACacheUtil.getInstance().put("cache_user_function_id", String.valueOf(id));

                AppLog.debug("getUserFunctions", "Saved userFunctionStr: " + userFunctionStr + ", id: " + id);
            } else {
                // 使用缓存的用户功能列表并保存
                int id = 0;
                if (mResult.getData() != null) {
                    id = mResult.getData().getId();
                }
                // With no cached function string nothing is uploaded and the result passes through
                // unchanged.
                String userFunctionStr = ACacheUtil.getInstance().getAsString("cache_common_function");
                if (!TextUtils.isEmpty(userFunctionStr)) {
                    final String type_ = AuthInfo.getDeviceCode();
                    io.reactivex.Observable<String> saveRequest = mApi.saveUserFunctions("https://shopservice.vendor.example/api/MerchantAssistantApi/merchantAssistant/SaveUserFunctions",
                            new SaveUserFunctionsRequest(id, erpCustomerId, merchantId, type_, userFunctionStr));
                    // 保存成功或失败都返回原始数据
                    io.reactivex.Observable<HttpResult<GetUserFunctionsResp>> savedResult = saveRequest.map(data -> cacheUserFunctionId(mResult, data));
                    return savedResult.onErrorResumeNext((Throwable error) -> logUserFunctionsSaveError(mResult, error));
                }
            }
        } else {
            AppLog.log("getUserFunctions", "response or data is null");
        }
        return io.reactivex.Observable.just(mResult);
    }

    /**
     * 保存登录的用户功能权限列表信息 的异常处理
     */
    private static io.reactivex.ObservableSource<HttpResult<GetUserFunctionsResp>> logUserFunctionsSaveError(HttpResult<GetUserFunctionsResp> mResult, Throwable t) {
        // Turns an upload failure into the original fetch result so the getUserFunctions stream
        // completes instead of erroring.
        AppLog.log("getUserFunctions", "Auto saveUserFunctions error", t);
        return io.reactivex.Observable.just(mResult);
    }

    /**
     * The upload response body is stored as the new function id, and the fetch result is what
     * moves downstream.
     */
    private static HttpResult<GetUserFunctionsResp> cacheUserFunctionId(HttpResult<GetUserFunctionsResp> userExistResult, String data) {
        ACacheUtil.getInstance().put("cache_user_function_id", data);
        AppLog.debug("getUserFunctions", "Auto saveUserFunctions response: " + data);
        return userExistResult;
    }

    /**
     * 比较服务端与本地保存的用户功能列表的时间
     */
    public boolean isServerTimeLater(String serverTime) {
        // Parses the server time as yyyy-MM-dd HH:mm:ss in the default locale before reading the
        // cache, so an unparseable time gives false even when no local time is stored. A missing
        // local time gives true. Otherwise the cached value must be epoch milliseconds: server
        // 2000 ms against cached "1000" gives true, equal values give false, and a non-numeric
        // cached value is caught and gives false.
        long localTimeMillis = 0L;
        long serverTimeMillis = 0L;
        boolean mBool = false;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date = simpleDateFormat.parse(serverTime);
            String localTimeStr = ACacheUtil.getInstance().getAsString("cache_common_function_date");
            if (localTimeStr == null || localTimeStr.isEmpty()) {
                return true;
            }
            if (date == null) {
                return mBool;
            } else {
                localTimeMillis = Long.parseLong(localTimeStr);
                serverTimeMillis = date.getTime();
                mBool = serverTimeMillis > localTimeMillis;
                return mBool;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Receives the outcome of checkLogin; at most one method fires per check, and on the download
     * path it fires later from the download listener.
     */
    public interface LoginCallback {
        void loginOk();

        void onError(String msg);
    }

    /**
     * Reverses a legacy password encoding; null gives "" and isNew true returns the input.
     * Otherwise the gb2312 bytes are widened to 0..255 and each becomes a char with high byte 1,
     * so 0x41 becomes 0x141. Each char c then maps to key[i % keyLength] + (256 - c), the key
     * coming from the trimmed two-char literal. Example: for 0x141 the term 256 - c is -65, so the
     * result is the key char minus 65, narrowed to char.
     */
    public static String DecryptPassword(String oldpwd, boolean isNew) {
        byte[] buffer;
        if (oldpwd == null) {
            return "";
        } else if (isNew) {
            return oldpwd;
        } else {
            buffer = new byte[0];
            // If gb2312 is unavailable the buffer stays empty and the method returns an empty
            // string.
            try {
                buffer = oldpwd.getBytes("gb2312");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }

            int s = 0;
            int[] tp = new int[buffer.length];
            for (int m : buffer) {
                tp[s++] = m & 0xFF;
            }

            // 每个字节转成高位为1的字符
            int n = tp.length;
            int[] arr = new int[n * 2];
            for (int j = 0; j < n; j++) {
                arr[j * 2] = tp[j];
                arr[j * 2 + 1] = 1;
            }

            n = arr.length / 2;
            char[] newarr = new char[n];
            for (int j = 0; j < n; j++) {
                newarr[j] = (char) (arr[j * 2] + (arr[j * 2 + 1] << 8));
            }

            String mK = "ÿ" + String.valueOf('þ');
            mK = mK.trim();
            n = mK.length();
            int[] mCharArr = new int[mK.length()];
            for (int ms = n; ms >= 1; ms--) {
                mCharArr[ms - 1] = mK.substring((ms - 1), ms).toCharArray()[0];
            }

            String pstr;
            String tstr;
            mK = new String(newarr);
            s = mK.length();

            StringBuilder strBuilder = new StringBuilder();
            for (int ms = 1; ms <= s; ms++) {
                int mkIndex = ms - 1;
                tstr = mK.substring(mkIndex, ms);
                char mc = tstr.toCharArray()[0];

                int mCharIndex = mkIndex % n;
                mc = (char) (mCharArr[mCharIndex] + (256 - mc));

                strBuilder.append(mc);
            }

            pstr = strBuilder.toString();

            // With isNew true the recursive call returns pstr unchanged, so this test is
            // pstr.equals(oldpwd) and both branches return a string equal to pstr.
            String tpwd = DecryptPassword(pstr, true);
            if (tpwd.equals(oldpwd)) {
                return oldpwd;
            } else {
                return pstr;
            }
        }
    }

    /**
     * Same per-position formula as DecryptPassword but over raw gb2312 bytes with a sixteen-char
     * key counting down from 255, each result narrowed to a byte and the bytes decoded as gb2312.
     * Bytes are signed here: 0xFF is -1, so 256 - b is 257 before the key is added.
     */
    public static String DecryptPasswordAdv(String sPasswordData, boolean isNew) {
        if (sPasswordData == null) {
            return "";
        } else if (isNew) {
            return sPasswordData;
        } else {
            String sPasswordKey;

            StringBuilder key = new StringBuilder();

            for (int i = 0; i <= 15; i++) {
                char c = (char) (255 - i);
                key.append(c);
            }

            sPasswordKey = key.toString();
            int sLength = sPasswordKey.length();
            int[] iCharArr = new int[sLength];
            for (int m = sLength; m >= 1; m--) {
                char c = sPasswordKey.charAt(m - 1);
                iCharArr[m - 1] = c;
            }

            byte[] bGbk = sPasswordData.getBytes(java.nio.charset.Charset.forName("gb2312"));
            int bLength = bGbk.length;
            byte[] bNewPwd = new byte[bLength];

            for (int i = 1; i <= bLength; i++) {
                int mkIndex = i - 1;
                byte b = bGbk[mkIndex];

                int mCharIndex = mkIndex % sLength;
                b = (byte) (iCharArr[mCharIndex] + (256 - b));

                bNewPwd[mkIndex] = b;
            }
            return new String(bNewPwd, java.nio.charset.Charset.forName("gb2312"));
        }
    }

    /**
     * 加密 收银员密码 -- 对应于云商下载解密方法
     */
    public static String EncryptPasswordCashierToYuShang(String oldpwd, boolean isNew) throws UnsupportedEncodingException {
        // Encodes the typed cashier password for comparison with the stored one in checkCashier.
        // It works per char of the input, not per byte: each becomes key[i % keyLength] + (256 -
        // c) truncated to a byte, with the same two-char key as DecryptPassword, and the bytes are
        // decoded as gb2312. Chars above 0xFF still yield one byte each because of the truncation.
        if (oldpwd == null) {
            return "";
        }
        if (!isNew) {
            String mK = "ÿ" + String.valueOf('þ');
            mK = mK.trim();

            String pstr;

            int iLength = mK.length();
            int[] iCharArr = new int[iLength];
            for (int m = iLength; m >= 1; m--) {
                iCharArr[m - 1] = mK.charAt(m - 1);
            }

            String oStr = oldpwd;
            int sLength = oStr.length();
            byte[] bArr = new byte[sLength];
            for (int m = 1; m <= sLength; m++) {
                int mkIndex = m - 1;
                String s = oStr.substring(mkIndex, m);
                char c = s.charAt(0);
                bArr[mkIndex] = (byte) (iCharArr[mkIndex % iLength] + (256 - c));
            }

            pstr = new String(bArr, "gb2312");
            //比较两次运算后的结果是否一致
            if (EncryptPasswordCashierToYuShang(pstr, true).equals(oldpwd)) {
                pstr = oldpwd;
            }
            return pstr;
        } else {
            return oldpwd;
        }
    }

    /**
     * Operator counterpart used by checkOpertor for versions "0", "2" and "14": each input char
     * becomes key[i % 16] + (256 - c) with the sixteen-char descending key, the low byte is kept
     * and the bytes are decoded as gb2312. null gives "" and isNew true returns the input
     * unchanged.
     */
    public static String EncryptPasswordOperAdv(String oldpwd, boolean isNew) throws UnsupportedEncodingException {
        if (oldpwd == null) {
            return "";
        } else if (isNew) {
            return oldpwd;
        } else {
            String sPasswordKey;

            StringBuilder key = new StringBuilder();
            for (int i = 0; i <= 15; i++) {
                char c = (char) (255 - i);
                key.append(c);
            }

            sPasswordKey = key.toString();
            int iLength = sPasswordKey.length();
            int[] iCharArr = new int[iLength];
            for (int m = iLength; m >= 1; m--) {
                char c=sPasswordKey.charAt(m-1);
                iCharArr[m-1]=c;
            }

            int sLength = oldpwd.length();
            byte[] bNewPwd = new byte[sLength];

            for (int i = 1; i <= sLength; i++) {
                int mkIndex=i-1;
                String s = oldpwd.substring(mkIndex, i);
                char c = s.charAt(0);

                int mCharIndex = mkIndex % iLength;
                byte b = (byte) (iCharArr[mCharIndex] + (256 - c));

                bNewPwd[mkIndex] = b;
            }
            return new String(bNewPwd, "gb2312");


        }

    }

}
