/*
 * Drives the login screen: login picks a YunFan, YuYun or local/WeChat path by ErpVersionType, and
 * every path ends in checkGrantState. The server status from checkGrantState then opens an auth
 * screen, shows a dialog, or calls authSuccess. authSuccess stores the access token, and
 * goTokenNext either picks a branch (YunFan/YuYun) or goes straight to downloadSystemAndOperGrant,
 * which pulls configuration one step at a time and then opens the data-sync or main screen. The
 * fields loginResponse, loginUserName and mUserName carry state between these asynchronous steps,
 * so a login call must set them before the branch and grant steps read them.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter

import android.content.Context
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.bindToLifecycle
import app.util.CommonUtils.isNullOrBlank
import app.util.CommonUtils.md5Hex
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.config.ShopConfig
import com.garsavel.merchantassistant.db.bean.OperGrant
import com.garsavel.merchantassistant.db.bean.Operator
import com.garsavel.merchantassistant.db.bean.SysSetting
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.QueryUpgradeVersionResponse
import com.garsavel.merchantassistant.net.response.GetUserFunctionsResp
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.net.yunfan.bean.Branch
import com.garsavel.merchantassistant.net.yunfan.bean.LoginResponse
import com.garsavel.merchantassistant.service.LocationUpLoadService
import com.garsavel.merchantassistant.ui.mvp.model.AuthModel
import com.garsavel.merchantassistant.ui.mvp.model.LoginModel
import com.garsavel.merchantassistant.ui.mvp.model.YuYunLoginModel
import com.garsavel.merchantassistant.ui.mvp.model.YunFanLoginModel
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LoginActivity
import com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailActivity
import com.garsavel.merchantassistant.ui.mvvm.wechartLogin.WechatLoginBindModel
import com.garsavel.merchantassistant.ui.mvvm.wechartLogin.WechatUserInfo
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig
import io.reactivex.Observable
import io.reactivex.exceptions.UserSession
import logging.AppLog
import prefs.SpHelper
import app.defaults.AppHelper
import io.reactivex.schedulers.Schedulers
import app.config.AuthInfo
import app.config.AppSettings

/**
 * Presenter held as a BaseViewModel; the models do the network and database work, and this class
 * only orders the calls and routes results to the activity.
 */
class LoginPresenter(
    private val mModel: LoginModel,
    context: Context,
    private val yunFanLoginModel: YunFanLoginModel,
    private val yuYunLoginModel: YuYunLoginModel,
    private val wechatLoginBindModel: WechatLoginBindModel,
    private val authModel: AuthModel,

    ) : BaseViewModel() {

    /**
     * The context must be a LoginActivity, otherwise this cast throws ClassCastException when the
     * presenter is built; every navigation and progress dialog goes through it.
     */
    private val mRootView = context as LoginActivity

    /**
     * Set only by the YunFan and YuYun login callbacks; sameLogin, getYunFanGrantBranchList and
     * chooseBranch read it, so on other paths it stays null and those helpers fall back to false
     * or empty.
     */
    private var loginResponse: LoginResponse? = null
    /**
     * Operator id used by onlyHaveInventoryGrant, the inventory access-token request and the auth
     * screens; checkGrantState overwrites it unless told not to.
     */
    private var mUserName: String = ""
    /**
     * Login id passed to saveLoginInfo once a branch is chosen; an empty string is used if no
     * YunFan/YuYun login has run.
     */
    private var loginUserName: String? = null


    /**
     * Posted when a WeChat user has no bound operator, so the view can open the binding page with
     * that user's info.
     */
    private val _toBindAccountPage = MutableLiveData<WechatUserInfo>()
    val toBindAccountPage: LiveData<WechatUserInfo> = _toBindAccountPage

    // 依次拉取各项配置，单步失败时记录日志并继续后续步骤
    private fun downloadSystemAndOperGrant() {
        // Each flatMap ignores the upstream value and starts the next request, so the steps run
        // one after another, in a fixed order.
        Observable.just("")
            .flatMap({
                if (ErpVersionType.isXiaoWaSaas()) {
                    // Only XiaoWa SaaS runs this check; the other branch emits a dummy item so the
                    // chain still moves on.
                    mModel.checkSqlForXiaoWaSaas()
                } else {
                    Observable.just("")
                }
            }, Int.MAX_VALUE)
            .onErrorResumeNext { throwable: Throwable ->
                AppLog.error("DataSyncFlow", "checkSqlForXiaoWaSaas failed", throwable)
                // Every onErrorResumeNext swaps a failure for a placeholder of the type the next
                // stage expects, so a failed step is logged and skipped instead of ending the
                // chain.
                Observable.just("")
            }
            .flatMap(
                {
                    // Uses the cust id, operator id and token that earlier login steps stored, so
                    // this chain must only start after authSuccess.
                    mModel.getUserFunctions(
                        AppHelper.getCustId(),
                        UserSession.getOperId(),
                        AuthInfo.getToken()
                    )
                }, Int.MAX_VALUE
            )
            .onErrorResumeNext { throwable: Throwable ->
                AppLog.error("DataSyncFlow", "getUserFunctions failed", throwable)
                Observable.just(HttpResult<GetUserFunctionsResp>())
            }
            .flatMap({ mModel.downloadOperatorInfo() }, Int.MAX_VALUE)
            .onErrorResumeNext { throwable: Throwable ->
                AppLog.error("DataSyncFlow", "downloadOperatorInfo failed", throwable)
                Observable.just(emptyList<Operator>())
            }
            .flatMap({ mModel.downloadSystemConfig() }, Int.MAX_VALUE)
            .onErrorResumeNext { throwable: Throwable ->
                AppLog.error("DataSyncFlow", "downloadSystemConfig failed", throwable)
                Observable.just(emptyList<SysSetting>())
            }
            .flatMap({ mModel.downloadOperGrantInfo() }, Int.MAX_VALUE)
            .onErrorResumeNext { throwable: Throwable ->
                AppLog.error("DataSyncFlow", "downloadOperGrantInfo failed", throwable)
                Observable.just(emptyList<OperGrant>())
            }
            .subscribeOn(Schedulers.io())
            .bindToLifecycle(mRootView.activity)
            .subscribe(ProgressSubscriber<List<Any?>>(mRootView.activity).ktCallback {
                // Runs after the last step, whether the steps succeeded or were replaced by
                // placeholders, so navigation always follows a sync attempt.
                checkDataSyncComplete()
            })
    }

    /**
     * If the inventory-only flag is set it stays set for later screens, and the DataFullDownloadOk
     * preference decides the route: false or missing sends the user to a full data sync, true goes
     * straight to the main screen.
     */
    private fun checkDataSyncComplete() {
        if (onlyHaveInventoryGrant()) {
            InventoryEntryDetailActivity.setInventoryModel(true)
        }
        if (!SpHelper.getInstance("").preferences.getBoolean("DataFullDownloadOk",false)){
            mRootView.startToDataSyncActivity()
        }else{
            mRootView.startToMainActivity()
        }
    }

    /**
     * 只有盘点权限
     */
    private fun onlyHaveInventoryGrant(): Boolean {
        // With no operator id recorded (e.g. no grant check has run) the user is not treated as
        // inventory-only.
        if (TextUtils.isEmpty(mUserName)) {
            return false
        }
        // True only when the user is an operator, is not a cashier and the model reports inventory
        // as the only grant; all three must hold.
        return mModel.isOperator(mUserName) && !mModel.isCashier(mUserName) && mModel.onlyHaveInventoryGrant()
    }


    /**
     * 校验设备授权状态
     * @param userName String
     * @param setUserName Boolean
     */
    private fun checkGrantState(userName: String, setUserName: Boolean = true) {
        // Brand and equipment id are read once so the same values go to the server and, on status
        // -29, to the device-auth dialog.
        val deviceBrand = Build.MANUFACTURER
        val equipmentId = AppSettings.getEquipmentId()
        // YunFan passes false because it sends a composite "a,b" name here while keeping the plain
        // operator id in mUserName.
        if (setUserName) {
            mUserName = userName
        }
        mModel.checkGrantState(userName, deviceBrand, equipmentId)
            .bindToLifecycle(mRootView.activity)
            .subscribe(ProgressSubscriber(mRootView.activity, true, object : AbstractOnNextListener<HttpResult<Any>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    showToast(e.message ?: "")
                }

                override fun onNext(result: HttpResult<Any>) {
                    // Only a successful result is examined by status; a failed result, or a status
                    // not matched below, only shows the message.
                    if (result.success) {
                        if ("-26" == result.statusNo) {
                            mRootView.startToAuthMsgActivity(0)
                        } else if ("-27" == result.statusNo) {
                            mRootView.startToAuthMsgActivity(1)
                        } else if ("-15" == result.statusNo) {
                            // The token is used only when data is a String; e.g. data "abc" gives
                            // authSuccess("abc"), while any other type gives authSuccess("").
                            val data = if (String::class.java.name == result.data!!.javaClass.name
                            ) result.data.toString() else ""
                            authSuccess(data)
                        } else if ("-28" == result.statusNo) {
                            // Both names go to the auth screen: mUserName is the plain operator
                            // id, userName is what was sent to the server (composite for YunFan).
                            mRootView.startToAuthActivity(mUserName, userName)
                        } else if ("-22" == result.statusNo) {
                            mRootView.showRepeatLoginDialog(mUserName, userName)
                        } else if ("-29" == result.statusNo) {
                            mRootView.showDeviceAuthDialog(result.message, deviceBrand, equipmentId)
                        } else {
                            showToast(result.message)
                        }
                    } else {
                        showToast(result.message)
                    }
                }
            }))
    }

    /**
     * 本地登录校验
     */
    private fun localCheckOperInfo(userName: String, userPsw: String) {
        // A successful local password check moves on to the device grant check; a failed one only
        // shows the error.
        mModel.checkLogin(userName, userPsw, object : LoginModel.LoginCallback {
            override fun loginOk() {
                checkGrantState(userName)
            }

            override fun onError(msg: String) {
                showToast(msg)
            }
        });
    }




    /**
     * local is false for WeChat logins, which skip the password check and go straight to the grant
     * check.
     */
    private fun yunShangLogin(userName: String, userPsw: String, local: Boolean) {
        if (local) {
            //本地校验店员信息
            localCheckOperInfo(userName, userPsw)
        } else {
            checkGrantState(userName)
        }
    }


    /**
     * 校验，获取token成功后，保存token至SP，并且继续下一流程
     * @param token String
     */
    fun authSuccess(token: String?) {
        //只有盘点权限的用户，重新获取accessToken
        if (InventoryEntryDetailActivity.getInventoryModel()) {
            authModel.getAccessToken(mUserName, "-1")
                .bindToLifecycle(mRootView)
                .subscribe(ProgressSubscriber(mRootView, object : AbstractOnNextListener<HttpResult<String>>() {
                    override fun onError(e: Throwable) {
                        showToast(e.message ?: "")
                    }

                    override fun onNext(accessTokenResult: HttpResult<String>) {
                        if (accessTokenResult.success) {
                            SpHelper.getInstance("")
                                .putString("accessToken", accessTokenResult.data)
                            goTokenNext()
                        } else {
                            showToast(accessTokenResult.message)
                        }
                    }
                }))
        } else {
            // Other users keep the token from the grant check or the forced-offline reply, stored
            // before the flow goes on.
            SpHelper.getInstance("")
                .putString("accessToken", token)
            goTokenNext()
        }

    }

    private fun goTokenNext() { // 小哇 保存隐私数据使用的商户id
        // XiaoWa keeps the current cust id under its own key at each token save.
        if (ErpVersionType.erpIsXiaoWa()) {
            SpHelper.getInstance("")
                .putString("usePrivacyCustId", AppHelper.getCustId())
        }
        if (ErpVersionType.isYunFanOrYuYun()) {
            // A returning user with a saved shop code reuses that branch without any prompt; with
            // no saved shop the branch list is offered again.
            if (sameLogin()) {
                //判断是否选择过门店
                if (TextUtils.isEmpty(AppHelper.getShopCode())) {
                    yunFanSelectBranch(getYunFanGrantBranchList())
                } else {
                    chooseBranch(
                        Branch(
                            AppHelper.getShopCode(),
                            AppHelper.getShopName(),
                            ShopConfig.branchId ?: "",
                            getYunFanGrantBranchList().firstOrNull { it.id == ShopConfig.branchId }?.property
                                ?: ""
                        )
                    )
                }
            } else {//不同账号登陆，需要清除数据
                // A different account resets the full-download flag, so checkDataSyncComplete
                // later sends it to the data-sync screen, and clears WMS settings and the location
                // task id.
                SpHelper.getInstance("")
                    .putBoolean("DataFullDownloadOk", false)
                WMSConfig.clear()
                yunFanSelectBranch(getYunFanGrantBranchList())
                LocationUpLoadService.cleanTaskId()
            }
        } else {//云商登陆，拉取权限配置
            // Non-YunFan/YuYun editions have no branch step and go straight to the configuration
            // download.
            downloadSystemAndOperGrant()
        }

    }

    /**
     * 同一账号登陆
     */
    private fun sameLogin() = loginResponse != null && UserSession.getOperId() == (loginResponse?.userId ?: "")

    /**
     * 获取授权门店列表
     * @return List<Branch>
     */
    private fun getYunFanGrantBranchList(): List<Branch> {
        // Never returns null, so yunFanSelectBranch always gets a list, possibly empty.
        return loginResponse?.branchList ?: emptyList()
    }

    /**
     * 检测升级
     */
    fun checkUpdate() {
        mModel.queryUpgradeVersion()
            .compose(RxNetUtils.ioMain())
            .bindToLifecycle(mRootView.activity)
            .subscribe(ProgressSubscriber(mRootView.activity, false, false, object : AbstractOnNextListener<QueryUpgradeVersionResponse>() {
                override fun onNext(response: QueryUpgradeVersionResponse) {
                    // The upgrade screen opens only when success is set, code is 0, data is
                    // present and its version is any string other than "6.2.0"; all other replies
                    // are ignored without a message.
                    if (response.success && response.code == 0) {
                        response.data?.let {
                            if ("6.2.0" != it.version) {
                                mRootView.startUpgradeActivity(it)
                            }
                        }
                    }
                }
            }))
    }

    fun support(): Boolean {
        return ErpVersionType.support()
    }

    /**
     * YunFan, YuYun and XiaoWa SaaS never need the basic setup; other editions need it when the
     * shop code, service address or port number is null or blank.
     */
    fun needBasicSetting(): Boolean {
        if (ErpVersionType.isYunFan() || ErpVersionType.isYuYun() || ErpVersionType.isXiaoWaSaas()) {
            return false
        }
        if (isNullOrBlank(AppHelper.getShopCode())
            || isNullOrBlank(
                SpHelper.getInstance("")
                    .getString("service_address")
            )
        ) {
            return true
        }
        if (isNullOrBlank(
                SpHelper.getInstance("")
                    .getString("port_number")
            )
        ) {
            return true
        }
        return false
    }

    fun login(
        operatorid: String,
        pwd: String,
        wechatLogin: Boolean, // 是否为微信登录
    ) {
        // YunFan and YuYun always log in on the server; only other editions use the wechatLogin
        // flag.
        if (ErpVersionType.isYunFan()) {
            yunFanLogin(operatorid, pwd)
        } else if (ErpVersionType.isYuYun()) {
            yuYunLogin(operatorid, pwd)
        } else {
            // 云商非微信登录时需要本地校验工号密码
            yunShangLogin(operatorid, pwd, !wechatLogin)
        }
    }

    private fun yunFanLogin(operatorId: String, pwd: String) {
        // YunFan sends the password as entered, along with the current time in seconds.
        yunFanLoginModel.login(operatorId, pwd, System.currentTimeMillis() / 1000)
            .bindToLifecycle(mRootView.activity)
            .subscribe(ProgressSubscriber(mRootView.activity, object : AbstractOnNextListener<LoginResponse>() {
                override fun onNext(response: LoginResponse) {
                    // These fields are kept for goTokenNext and chooseBranch, which run later
                    // after the grant check and branch choice.
                    loginResponse = response
                    loginUserName = operatorId
                    mUserName = operatorId
                    //保存是否只查看自己的订单
                    SpHelper.getInstance("")
                        .putBoolean(
                            "KEY_OPER_ORDER_SEE_SELF",
                            response.operSeeSelfOrder == "1"
                        )
                    //判断是否可以复用当前用户数据
                    yunFanLoginModel.shouldReloadAllData(response)
                    //保存用户信息
                    yunFanLoginModel.saveLoginInfo(operatorId, response, false)
                    // The name sent to the grant check puts whichever value equals the typed id
                    // first; e.g. typed "abc", loginName "abc", userId "42" gives "abc,42", while
                    // typed "42" gives "42,abc".
                    var userName = if (response.loginName == operatorId) {
                        response.loginName + "," + response.userId
                    } else {
                        response.userId + "," + response.loginName
                    }
                    //记住密码时才保存密码
                    SpHelper.getInstance("")
                        .putString("password", if (SpHelper.getInstance("").preferences.getBoolean("KeepLoginPass", false)) pwd else "")

                    //权限校验
                    checkGrantState(userName, false)
                }
            }))

    }


    private fun yuYunLogin(operatorId: String, pwd: String) {
        val timestamp = System.currentTimeMillis() / 1000
        // The password is hashed twice with the timestamp; e.g. id "a", pwd "b", time T sends
        // md5Hex(md5Hex("ab") + T), and the same T is sent alongside.
        val timestampPsw = md5Hex(md5Hex(operatorId + pwd) + timestamp)
        yuYunLoginModel.login(operatorId, timestampPsw!!, timestamp)
            .bindToLifecycle(mRootView.activity)
            .subscribe(ProgressSubscriber(mRootView.activity, object : AbstractOnNextListener<LoginResponse>() {
                override fun onNext(response: LoginResponse) {
                    loginResponse = response
                    loginUserName = operatorId
                    //记住密码时才保存密码
                    SpHelper.getInstance("")
                        .putString("password", if (SpHelper.getInstance("").preferences.getBoolean("KeepLoginPass", false)) pwd else "")
                    //权限校验
                    checkGrantState(operatorId)
                }
            }))

    }

    /**
     * 选择分店
     * @param yunFanGrantBranchList List<Branch>?
     */
    private fun yunFanSelectBranch(yunFanGrantBranchList: List<Branch>?) {
        // A null list does nothing; exactly one branch is chosen with no prompt; zero or several
        // open the branch screen.
        yunFanGrantBranchList?.apply {
            if (size == 1) {
                chooseBranch(this[0])
            } else {
                mRootView.startToYunFanBranchSettingActivity(yunFanGrantBranchList)
            }

        }
    }

    /**
     * 选择分店结束，分店选择成功的回调
     * @param branch Branch
     */
    fun chooseBranch(branch: Branch?) {
        // Called both from branch selection and for a returning user; a null branch does nothing,
        // so no download starts.
        branch?.apply {
            if (ErpVersionType.isYunFan()) {
                // YunFan repeats the reload check and saves login info again, now that a branch is
                // chosen, then keeps the branch id in the "yunFanSP" store.
                loginResponse?.let { yunFanLoginModel.shouldReloadAllData(it) }
                yunFanLoginModel.saveLoginInfo(loginUserName ?: "", loginResponse)
                SpHelper.getInstance("yunFanSP")
                    .putString("branchId", id)
            } else if (ErpVersionType.isYuYun()) {
                yuYunLoginModel.saveLoginInfo(loginUserName ?: "", loginResponse)
            }
            //保存分店信息
            AppHelper.saveShopCode(this@apply.branchId)
            AppHelper.saveShopName(this@apply.branchName)
            //继续执行流程，加载系统配置，系统参数，使用人权限
            downloadSystemAndOperGrant()
        }
    }

    fun forceUserOffline(userNo: String?, yfUserName: String?) {
        // Asks the server to end the other session for this user on this equipment and shop; the
        // "2" argument is passed as it stands.
        mModel.forceUserOffline(
            AppHelper.getCustId(),
            "2",
            userNo,
            AppSettings.getEquipmentId(),
            AppHelper.getShopCode(),
            yfUserName
        )
            .bindToLifecycle(mRootView.activity)
            .subscribe(ProgressSubscriber(mRootView.activity, object : OnSuccessListener<HttpResult<String>> {
                override fun onNext(response: HttpResult<String>) {
                    // Only status -15 continues, with the response data as the token, just as in
                    // checkGrantState; any other status shows the message.
                    if ("-15" == response.statusNo) {
                        authSuccess(response.data)
                    } else {
                        showToast(response.message)
                    }
                }
            }))
    }

    // 查询微信用户是否已绑定店员
    fun queryOperBind(wechatUserInfo: WechatUserInfo) {
        launch {
            // A null or empty unionid does nothing.
            if (wechatUserInfo.unionid == null || wechatUserInfo.unionid!!.isEmpty()) {
            } else {
                val bindInfo = wechatLoginBindModel.isBound(wechatUserInfo.unionid)
                if(bindInfo!=null){
                    // 已绑定的情况
                    UserSession.setOperId(bindInfo.operId)
                    UserSession.setOperName(bindInfo.operName)
                    login(bindInfo.operId, bindInfo.operPw, wechatLogin = true)
                }else{
                    // 跳绑定页
                    _toBindAccountPage.value = wechatUserInfo
                }
            }
        }

    }
}
