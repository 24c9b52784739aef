/*
 * View model for the client-info screen: each loader sends a request through BaseVModel's launch
 * and puts the result into one of the LiveData fields below, which the UI observes. Mini-program
 * user binding runs in steps: fetch the bound users, collect a new mobile with
 * showMobileEditorDialog, then send the combined list with insertYouPiUsers. The QR flow goes from
 * getWxaCodeUnLimit to showQRCodeDialog, which loads the image and opens a dialog whose share
 * button calls sharePrograms. Several methods branch on ErpVersionType.isYunFan(), and the methods
 * that return LiveData create a new holder on each call.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.InputType
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.defaults.AppHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.bean.ClientInfo
import com.garsavel.merchantassistant.db.bean.OperatorDao
import com.garsavel.merchantassistant.db.bean.RegionInfo
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.httpResult.HttpResultWeixi
import com.garsavel.merchantassistant.net.httpResult.handlerResult
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.request.ApproveClientInfo
import com.garsavel.merchantassistant.net.request.BranchNoReq
import com.garsavel.merchantassistant.net.request.ClientBillCountResp
import com.garsavel.merchantassistant.net.request.ClientResetReq
import com.garsavel.merchantassistant.net.request.CommonClientReq
import com.garsavel.merchantassistant.net.request.GetYunShangSettingRequest
import com.garsavel.merchantassistant.net.request.RowBaseReq
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.ClientSettleType
import com.garsavel.merchantassistant.net.response.ClientTemplateBean
import com.garsavel.merchantassistant.net.response.ClientTemplateReq
import com.garsavel.merchantassistant.net.response.LevelBean
import com.garsavel.merchantassistant.net.response.YouPiUserRep
import com.garsavel.merchantassistant.net.service.WholesaleService
import com.garsavel.merchantassistant.net.service.YunFanService
import com.garsavel.merchantassistant.net.service.YunShangApiService
import com.garsavel.merchantassistant.net.url.NetUrl
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.dialog.InputTextDialog
import com.garsavel.merchantassistant.ui.dialog.MiniProgramCodeDialog
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVModel
import com.garsavel.merchantassistant.ui.mvvm.client_settle.ClientRepository
import com.garsavel.merchantassistant.ui.mvvm.entity.PostOperId
import com.garsavel.merchantassistant.util.wx.WxShareUtils
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import java.io.ByteArrayOutputStream
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.ToastUtils2
import app.util.CommonUtils

class ClientInfoViewModel : BaseVModel() {
    companion object {
        @JvmStatic
        fun isInsertGrant(): Boolean {
            // Static so it can be called before a view model exists; it checks the operator grant
            // for OrderKind.KE_HU_JIE_SUAN with code 2, and isDeleteGrant checks the same kind
            // with code 3.
            return GrantUtils.getInstance().checkOperGrantOrder(OrderKind.KE_HU_JIE_SUAN.orderName, 2)
        }
    }

    val regionData = MutableLiveData<List<RegionInfo>?>()
    val templateData = MutableLiveData<List<ClientTemplateBean>?>()
    val operatorData = MutableLiveData<String?>()
    val levelData = MutableLiveData<List<LevelBean>?>()
    val saveData = MutableLiveData<String?>()
    /**
     * First is the newly entered mobile and second is the comma-joined list of all mobiles, built
     * in showMobileEditorDialog.
     */
    val mobileDialogData = MutableLiveData<Pair<String, String>>()
    /**
     * Private backing field; callers read it through getBillState, and only checkBill writes to
     * it.
     */
    private val _billState = MutableLiveData<ClientBillCountResp?>()
    val usersData = MutableLiveData<List<YouPiUserRep>>()
    val updateUserData = MutableLiveData<Boolean>()
    val usersDataBound = MutableLiveData<List<YouPiUserRep>>()
    private val mBranchArchiveListData = MutableLiveData<BaseData1<BranchInfo>?>()
    val qrcodeUrlData = MutableLiveData<String?>()
    val settleTypeList = MutableLiveData<List<ClientSettleType>?>()
    val resetResult = MutableLiveData<Boolean?>()
    val clientTemplateBean = MutableLiveData<List<ClientTemplateBean>?>()

    fun getRegion() {
        val entityRegionReq = BranchNoReq()
        entityRegionReq.AreaType = "c"

        // launch runs the request and delivers its data into regionData, so observers get the
        // region list without a return value.
        launch(api.getRegionInfo("MerchantAssistant/GetRegionList", entityRegionReq), regionData)
    }

    fun getYouPiUsers(erpCustomerId: String, isBrPurchase: Boolean = false) {
        val request = WholesaleService.service.getYouPiUsers(
                WholesaleService.getYouPiUsers,
                AppHelper.getCustId(),
                AppHelper.getShopCode(),
                erpCustomerId,
                isBrPurchase
        )

        // The Weixin-style response is converted into HttpResult by the compose step, and the cast
        // gives launch the generic type it needs to fill usersData.
        launch(request.compose(RxNetUtils.rxWeixinToHttpResult()) as io.reactivex.Observable<HttpResult<List<YouPiUserRep>>>, usersData)
    }

    fun getYouPiUsersByMobile(mobile: String, isBrPurchase: Boolean = false) {
        // Unlike getYouPiUsers, which passes the Boolean directly, this endpoint takes the
        // purchase flag as the string "1" or "0".
        val status = if (isBrPurchase) "1" else "0"
        val request = WholesaleService.service.getYouPiUsersByMobile(
                custId = AppHelper.getCustId(),
                branchNo = AppHelper.getShopCode(),
                mobile = mobile,
                IsBrPurchase = status
        )

        // Results go to usersDataBound rather than usersData, so a lookup by mobile never
        // overwrites the list loaded by customer id.
        launch(request.compose(RxNetUtils.rxWeixinToHttpResult()) as io.reactivex.Observable<HttpResult<List<YouPiUserRep>>>, usersDataBound)
    }

    /**
     * operMobiles is expected to be the comma list from mobileDialogData.second, and the Boolean
     * outcome is posted to updateUserData.
     */
    fun insertYouPiUsers(erpCustomerId: String, name: String, mobile: String?, operMobiles: String, isBrPurchase: Boolean = false) {
        val request = WholesaleService.service.insertYouPiUsers(WholesaleService.insertYouPiUsers,
                AppHelper.getCustId(),
                AppHelper.getShopCode(),
                erpCustomerId,
                name,
                mobile,
                operMobiles,
                if (isBrPurchase) "1" else "0"
        )

        launch(request.compose(RxNetUtils.rxWeixinToHttpResult()) as io.reactivex.Observable<HttpResult<Boolean>>, updateUserData)
    }

    fun showMobileEditorDialog(activity: Activity, users: List<YouPiUserRep>) {
        // The callback returns false for invalid input and true only after the pair has been
        // posted.
        InputTextDialog(activity, "授权手机号", "输入优批小程序授权手机号").setCallback { mobile ->
            if (mobile.isBlank()) {
                ToastUtils2.showToast("请输入手机号")
                return@setCallback false
            }

            // Accepts exactly 11 digits starting with 1. For example, "13800000000" passes, while
            // "23800000000" or a 10-digit number fails. The input is also capped at 11 characters
            // by setMaxLength below.
            if (mobile.isNotEmpty() && !Pattern.matches("^[1]\\d{10}\$", mobile)) {
                ToastUtils2.showToast("请输入正确的手机号")
                return@setCallback false
            }

            // Already authorised mobiles, comma separated, followed by the new one
            var mobiles = ""
            // With existing users "A" and "B" and a new entry "C", mobiles becomes "A,B,C". With
            // no users it is just "C".
            for (user in users) {
                mobiles = mobiles + user.mobile + ","
            }

            mobiles = mobiles + mobile
            // postValue is used because the callback may not run inside a LiveData-safe context;
            // observers receive the pair asynchronously.
            mobileDialogData.postValue(Pair(mobile, mobiles))

            true
        }.setInputType(InputType.TYPE_CLASS_PHONE).setMaxLength(11).show()
    }

    /**
     * Builds the thumbnail bytes on Dispatchers.IO, then sends the mini-program share request once
     * the bytes are ready. It prefers the shop logo from the ext-info service and falls back to a
     * bundled drawable.
     */
    private fun sharePrograms(activity: Activity, brName: String) {
        launch {
            val bytes = withContext(Dispatchers.IO) {
                var bytes: ByteArray? = null
                // YunFan builds skip the logo lookup entirely and always use the bundled image.
                if (!ErpVersionType.isYunFan()) {
                    // takeIf turns an unsuccessful response into null, so a failed settings call
                    // ends in the fallback image rather than an error.
                    val setting = YunShangApiService.create().getCustExtInfo(requestBody = GetYunShangSettingRequest(AppHelper.getCustId()))
                            .takeIf { it.success() }
                            ?.data

                    val logo = setting?.logoUrl

                    if (logo != null) {
                        val futureTarget = Glide.with(activity.applicationContext).asBitmap().load(logo).submit()
                        // get() blocks until the bitmap is decoded and throws if loading fails;
                        // a failed load then falls back to the bundled image below.
                        try {
                            val bitmap = futureTarget.get()
                            bytes = WxShareUtils.compressBitmapToByteArray(bitmap)
                        } catch (e: Exception) {
                            bytes = null
                        }
                    }
                }

                // Fall back to the bundled share image when no shop logo is available
                bytes ?: run {
                    // The bundled drawable is rendered at its intrinsic size onto an ARGB_8888
                    // bitmap, and its bounds are set to the full canvas so the whole image is
                    // drawn.
                    val drawable = activity.getDrawable(R.drawable.share_you_pi)
                    val bitmap = Bitmap.createBitmap(drawable!!.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight())
                    drawable.draw(canvas)
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // PNG is lossless, so the quality argument 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                    byteArrayOutputStream.toByteArray()
                }
            }
            // Runs back on launch's context after withContext returns, with bytes that are never
            // null because the fallback branch always produces an array.
            WxShareUtils.sendMiniProgramShareReq(activity, AppHelper.getCustName(), brName, null, bytes, WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE)
        }
    }

    fun getWxaCodeUnLimit() {
        val ac = WholesaleService.getwxaCodeunLimit

        // rxExtInfoToData converts the raw response into HttpResult<String?>, which launch then
        // stores in qrcodeUrlData.
        val request = WholesaleService.service.getWxaCodeUnLimit(ac, AppHelper.getCustId(), AppHelper.getShopCode()).compose(RxNetUtils.rxExtInfoToData())
        launch(request as io.reactivex.Observable<HttpResult<String?>>, qrcodeUrlData)
    }

    fun showQRCodeDialog(activity: Activity, data: String) {
        val list = data.split(",")
        var uri = ""
        var brName = ""
        if (!list.isEmpty()) {
            uri = list[0]
            if (list.size > 1) {
                brName = list[1]
            }
        }
        // The application context keeps the load independent of the activity's Glide lifecycle.
        // The loading indicator is dismissed on both paths: in onLoadFailed here, and in
        // showShareDialog on success.
        Glide.with(activity.applicationContext).asBitmap().load(uri).into(object : SimpleTarget<Bitmap>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                dismissLoading()
                ToastUtils2.showError("图片加载失败")
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                showShareDialog(activity, resource, brName)
            }
        })
    }

    /**
     * Inflates the QR layout without a parent, fills in the code image and branch name, and passes
     * a share action that calls sharePrograms with the same brName.
     */
    private fun showShareDialog(activity: Activity, resource: Bitmap, brName: String) {
        val dialogView = activity.layoutInflater.inflate(R.layout.dialog_youpi_qrcode, null)
        dialogView.findViewById<ImageView>(R.id.img_qrcode).setImageBitmap(resource)
        dialogView.findViewById<TextView>(R.id.tv_name).setText(brName)
        dismissLoading()
        MiniProgramCodeDialog(activity,
                "授权二维码",
                dialogView,
                { sharePrograms(activity, brName) },
                "分享到微信").show()
    }

    fun getMBranchArchiveListData(): MutableLiveData<BaseData1<BranchInfo>?>? {
        return mBranchArchiveListData
    }

    fun getBranchArchiveList() {
        // Sends the ma_pr_get_branch_list2 procedure with the current operator id; realUrl()
        // supplies the endpoint built from the request.
        val request = CommonRequest("ma_pr_get_branch_list2", PostOperId(io.reactivex.exceptions.UserSession.getOperId()))
        launch(WholesaleService.service.getBranchArchiveList(request.realUrl(), request), mBranchArchiveListData)
    }

    /**
     * adopt maps to ApproveState "1" for approval or "2" otherwise. YunFan builds send the whole
     * edited record, while other builds send only the state, telephone, region, order man, and the
     * shop's customer and branch ids, so the remaining parameters are unused there.
     */
    fun approveClientInfo(adopt: Boolean, telephone: String, regionNo: String, orderMan: String, custName: String, address: String, linkMan: String, creditAmt: String, pifaPriceClass: String?, templateNo: String?, settleType: String?, settleDay: String?): LiveData<Boolean?> {
        val result = MutableLiveData<Boolean?>()
        launch {
            if (ErpVersionType.isYunFan()) {
                val request = ApproveClientInfo(if (adopt) "1" else "2", custName, address, linkMan, telephone, regionNo, orderMan, pifaPriceClass, templateNo, creditAmt, settleType, settleDay)
                WholesaleService.service.approveClient(
                        req = request).handlerResult()
            } else {
                WholesaleService.service.approveClient(
                        ApproveState = if (adopt) "1" else "2",
                        Telephone = telephone,
                        RegionNo = regionNo,
                        OrderMan = orderMan,
                        CustId = AppHelper.getCustId(),
                        BranchNo = AppHelper.getShopCode()
                ).handlerResult()
            }

            // true is posted only after handlerResult returns. Because the LiveData is created per
            // call, each caller observes the outcome of its own request.
            result.postValue(true)
        }

        return result
    }

    fun deleteErpCustInfo(custId: String, branchNo: String): LiveData<Boolean?> {
        val result = MutableLiveData<Boolean?>()
        launch {
            WholesaleService.service.deleteErpCustInfo(
                    ErpCustId = custId,
                    BranchNo = branchNo,
                    CustId = AppHelper.getCustId()
            ).handlerResult()
            result.postValue(true)
        }

        return result
    }

    fun insertErpCustInfo(custId: String, branchNo: String): LiveData<Boolean?> {
        val result = MutableLiveData<Boolean?>()
        launch {
            WholesaleService.service.insertErpCustInfo(
                    ErpCustId = custId,
                    BranchNo = branchNo,
                    CustId = AppHelper.getCustId()
            ).handlerResult()

            result.postValue(true)
        }

        return result
    }

    /**
     * Only the first returned record is used. Its BranchNo is resolved against the local branch
     * table, and nothing is posted when the list is null or empty or the branch is not stored
     * locally, so observers then receive no value.
     */
    fun getErpCustInfoList(custId: String): LiveData<BranchInfo?> {
        val result = MutableLiveData<BranchInfo?>()
        launch {
            val firstOrNull = WholesaleService.service.getErpCustInfoList(
                    ErpCustId = custId,
                    CustId = AppHelper.getCustId()
            ).handlerResult()
                    ?.firstOrNull()

            if (firstOrNull != null) {
                val branch = BranchInfoHelper.queryBranchInfo(firstOrNull.BranchNo)

                if (branch != null) {
                    result.postValue(branch)
                }
            }
        }

        return result
    }

    fun getClientSettleType() {
        launch {
            // The settle-type and template loaders send the same CommonClientReq body and differ
            // only in the procedure name.
            val data = CommonClientReq("-1", CustomerList = "1")
            val request = CommonRequest("ma_pr_get_customer_SettleType", data)

            settleTypeList.postValue(WholesaleService.service.getClientSettleType(request.realUrl(), request).handlerResult())
        }
    }

    fun getTemplate() {
        launch {
            val data = CommonClientReq("-1", CustomerList = "1")
            val request = CommonRequest("ma_pr_get_customer_template_info", data)
            clientTemplateBean.postValue(WholesaleService.service.getClientTempList(request.realUrl(), request).handlerResult())
        }
    }

    fun resetBill(clientResetReq: ClientResetReq) {
        launch {
            // A new ClientRepository is created per call. resetResult is set to true once
            // resetBill returns.
            ClientRepository().resetBill(clientResetReq)
            resetResult.postValue(true)
        }
    }

    fun checkBill(customerNo: String) {
        launch {
            // The response, which may be null, is stored as-is in _billState for readers of
            // getBillState.
            val clientResp = ClientRepository().checkBill(customerNo)
            _billState.postValue(clientResp)
        }
    }

    fun getBillState(): MutableLiveData<ClientBillCountResp?>? {
        return _billState
    }

    fun isDeleteGrant(): Boolean {
        return GrantUtils.getInstance().checkOperGrantOrder(OrderKind.KE_HU_JIE_SUAN.orderName, 3)
    }

    fun getLevel() {
        launch(api.getLevel("GetCustomerPifaPriceClassList", RowBaseReq()), levelData)
    }

    fun saveClient(clientData: ClientInfo?) {
        launch(api.putClientInfo(clientData), saveData)
    }

    fun getOrderMan(order_man_id: String?) {
        if (!CommonUtils.isNullOrBlank(order_man_id)) {
            // A synchronous query on the local operator table by id, run on the caller's thread. A
            // blank id or an unknown operator leaves operatorData unchanged.
            val query = dbManager.session.operatorDao.queryBuilder().where(OperatorDao.Properties.OperId.eq(order_man_id)).unique()
            if (query != null) {
                operatorData.postValue(query.operName)
            }
        }
    }

    fun getCustomTemplate(customerCode: String) {
        // Only YunFan builds query custom templates. Otherwise no request is made and templateData
        // keeps its previous value.
        if (ErpVersionType.isYunFan()) {
            // The endpoint is the configured base URL followed by the path queryCustomerTemplate.
            val data = NetUrl.finalNetUrl() + "queryCustomerTemplate"
            launch(YunFanService.Companion.create().queryCustomerTemplate(data, ClientTemplateReq(customerCode)), templateData)
        }
    }
}
