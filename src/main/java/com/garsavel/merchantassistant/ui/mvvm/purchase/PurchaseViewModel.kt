/*
 * Backs the purchase screens. Each request method passes a service call to the inherited launch
 * along with the MutableLiveData meant to receive its result, and the UI observes those LiveData
 * fields. Operator lookups read the local operator table directly instead of going through the
 * network. The QR code flow runs in this order: showQRCodeDialog loads the image, showShareDialog
 * shows it, and its button calls sharePrograms to send a mini program share to WeChat.
 * convertAdapterData turns a flat permission menu list into two-level tree items.
 */
package com.garsavel.merchantassistant.ui.mvvm.purchase

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.bean.Operator
import com.garsavel.merchantassistant.db.bean.OperatorDao
import com.garsavel.merchantassistant.db.bean.RegionInfo
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.httpResult.YunShangApiHttpResult
import com.garsavel.merchantassistant.net.request.BranchNoReq
import com.garsavel.merchantassistant.net.request.GetYunShangSettingRequest
import com.garsavel.merchantassistant.net.request.SupReq
import com.garsavel.merchantassistant.net.response.CustInfoSetting
import com.garsavel.merchantassistant.net.service.PurchaseService
import com.garsavel.merchantassistant.net.service.YunShangApiService
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.dialog.PromptViewDialog
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVModel
import com.garsavel.merchantassistant.ui.mvvm.entity.PurchaseData
import com.garsavel.merchantassistant.ui.mvvm.entity.RolePermissionInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.RolePermissionMenuInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.SheetNoInfo
import com.garsavel.merchantassistant.util.wx.WxShareUtils

import app.defaults.AppHelper

import app.util.CommonUtils

import java.io.ByteArrayOutputStream

import toast.ToastUtils2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseViewModel : BaseVModel() {
    fun getRegion() {
        // The endpoint path depends on ErpVersionType.isYunFan(), but both paths send the same
        // BranchNoReq with AreaType "s", and the result goes to regionData.
        val path = if (ErpVersionType.isYunFan()) "MerchantAssistant2/GetSupplierRegionList" else "MerchantAssistant/GetRegionList"
        launch(api.getRegionInfo(path, BranchNoReq().apply { AreaType = "s" }), regionData)
    }

    /**
     * It is declared below getRegion, but all property initializers run during construction, so it
     * exists before any method can be called.
     */
    val regionData = MutableLiveData<List<RegionInfo>?>()

    fun saveSupInfo(supInfo: SupInfo?) = launch(api.getUpdateSupInfo("UpdateSupInfo", supInfo), updateSupData)

    val updateSupData = MutableLiveData<SheetNoInfo>()

    fun getSupList() = launch(api.getSupItem("GetSupList", SupReq().apply { OperId = io.reactivex.exceptions.UserSession.getOperId() }), supInfoListData)

    val supInfoListData = MutableLiveData<List<SupInfo>>()

    fun getSupInfo(supId: String) = launch(api.getSupItemInfo("GetSupDetail", SupReq().apply { SupId = supId }), supInfoData)

    val supInfoData = MutableLiveData<SupInfo>()
    fun getYouCaiUsers(erpCustomerId: String) {
        // Like the other YouCai and role calls, the response goes through
        // RxNetUtils.rxWeixinToHttpResult before launch, and customer id and shop code come from
        // AppHelper.
        launch(api.getPurchaseService().getYouCaiUsers(PurchaseService.GetYouCaiUsers, AppHelper.getCustId(), AppHelper.getShopCode(), erpCustomerId).compose(RxNetUtils.rxWeixinToHttpResult()), usersData)
    }

    val usersData = MutableLiveData<List<PurchaseData.YouCaiUser>>()
    fun getYouCaiUsersByMobile(mobile: String) {
        // Bound-user lookups go to usersDataBound, not usersData, so observers of the two lists do
        // not receive each other's results.
        launch(api.getPurchaseService().getYouCaiUsersByMobile(custId = AppHelper.getCustId(), branchNo = AppHelper.getShopCode(), mobile = mobile).compose(RxNetUtils.rxWeixinToHttpResult()), usersDataBound)
    }

    val usersDataBound = MutableLiveData<List<PurchaseData.YouCaiUser>>()
    fun insertYouCaiUser(purchaseId: String, name: String?, mobile: String?, operMobile: String, roleId: String) {
        launch(api.getPurchaseService().insertYouCaiUsers(PurchaseService.InsertYouCaiUser, AppHelper.getCustId(), AppHelper.getShopCode(), purchaseId = purchaseId, name = name, mobile = mobile, operMobile = operMobile, roleId = roleId).compose(RxNetUtils.rxWeixinToHttpResult()), updateUserData)
    }

    /**
     * Both insertYouCaiUser and updateYouCaiUser publish here, so an observer cannot tell which
     * call produced a given value.
     */
    val updateUserData = MutableLiveData<Boolean>()
    fun deleteYouCaiUser(userId: Int, mobile: String) {
        launch(api.getPurchaseService().deleteYouCaiUsers(PurchaseService.DelYouCaiUser, userId = userId, mobile = mobile).compose(RxNetUtils.rxWeixinToHttpResult()), deleteUserData)
    }

    val deleteUserData = MutableLiveData<Boolean>()
    fun updateYouCaiUser(userId: Int, mobile: String, roleId: Int) {
        launch(api.getPurchaseService().updateYouCaiUsers(PurchaseService.UpdateYouCaiUser, mobile = mobile, userId = userId, roleId = roleId).compose(RxNetUtils.rxWeixinToHttpResult()), updateUserData)
    }

    fun getWxaCodeUnLimit(supId: String) {
        // This call goes through RxNetUtils.rxExtInfoToData instead of rxWeixinToHttpResult before
        // its String result reaches qrcodeUrlData.
        launch(api.getPurchaseService().getWxaCodeUnLimit(PurchaseService.GetwxaCodeunLimit, AppHelper.getCustId(), AppHelper.getShopCode(), supId).compose(RxNetUtils.rxExtInfoToData()), qrcodeUrlData)
    }

    val qrcodeUrlData = MutableLiveData<String>()
    /**
     * Returns the operName of the local operator whose OperId equals order_man_id. It returns null
     * for a null or blank id, or when no row matches.
     */
    fun getOrderMan(order_man_id: String?): String? {
        if (!CommonUtils.isNullOrBlank(order_man_id)) {
            val operator = dbManager.getSession().operatorDao.queryBuilder().where(OperatorDao.Properties.OperId.eq(order_man_id)).unique()
            if (operator != null) return operator.operName
        }
        return null
    }

    /**
     * Keeps only operators whose operGrant starts with "1". For example, "10" is kept, while "01",
     * an empty string and a null grant are all dropped.
     */
    fun getOperateData(): List<Operator> {
        val dalist = dbManager.getSession().operatorDao.loadAll()
        val user = ArrayList<Operator>()
        if (dalist != null) {
            for (da in dalist) {
                // A null operator or null operGrant gives length 0, so the substring below only
                // runs on a grant with at least one character.
                val len = da?.operGrant?.length ?: 0
                if (len > 0) {
                    if ("1" == da?.operGrant?.substring(0, 1)) {
                        user.add(da)
                    }
                }
            }
        }

        return user
    }

    /**
     * Despite its name, this receives the role list from getPurchaseRoleList, not the menu list
     * from getPermissionMenu.
     */
    val purchasePermissionData = MutableLiveData<List<RolePermissionMenuInfo>>()
    fun getPermissionMenu(){
        launch(api.getPurchaseService().getPurchasePermission(PurchaseService.GetMPMenu).compose(RxNetUtils.rxWeixinToHttpResult()), purchasePermissionMenuData)
    }
    /**
     * The full permission menu from getPermissionMenu arrives here, ready for convertAdapterData.
     */
    val purchasePermissionMenuData = MutableLiveData<List<RolePermissionMenuInfo>>()

    fun getRolePermission(roleId: Int){
        launch(api.getPurchaseService().getRolePermission(PurchaseService.GetMPRoleMenu, roleId = roleId).compose(RxNetUtils.rxWeixinToHttpResult()), rolePermissionData)
    }
    val rolePermissionData = MutableLiveData<List<RolePermissionInfo>>()

    fun getPurchaseRoleList(){
        launch(api.getPurchaseService().getPurchaseRoleList(PurchaseService.GetMPRole, AppHelper.getCustId()).compose(RxNetUtils.rxWeixinToHttpResult()), purchasePermissionData)
    }

    fun saveRole(name: String, code: String){
        launch(api.getPurchaseService().saveRole(PurchaseService.InsertMPRole, custId = AppHelper.getCustId(), name = name, code = code).compose(RxNetUtils.rxWeixinToHttpResult()), saveRoleData)
    }

    /**
     * The saved role result is an Int. The code does not show what that number means.
     */
    val saveRoleData = MutableLiveData<Int>()

    fun removeRole(roleId: Int){
        launch(api.getPurchaseService().removeRole(PurchaseService.DelMPRole, roleId).compose(RxNetUtils.rxWeixinToHttpResult()), removeRoleData)
    }
    val removeRoleData = MutableLiveData<Boolean>()

    fun saveRolePermission(permissionList: List<PurchaseData.PermissionSaveBean>){
        launch(api.getPurchaseService().saveRolePermission(PurchaseService.InsertMPRoleMenu, permissionList).compose(RxNetUtils.rxWeixinToHttpResult()), saveRolePermissionData)
    }
    val saveRolePermissionData = MutableLiveData<Boolean>()

    /**
     * Builds the share thumbnail on Dispatchers.IO, then sends the WeChat mini program share back
     * in the launch context, using the customer name as title and brName as the second text.
     */
    private fun sharePrograms(activity: Activity, brName: String) {
        launch {
            val thumbData: ByteArray = withContext(Dispatchers.IO) {
                var byteArray: ByteArray? = null
                // Only builds outside YunFan try the customer logo. YunFan builds always use the
                // bundled image.
                if (!ErpVersionType.isYunFan()) {
                    // takeIf turns an unsuccessful response into null, so logoUrl is then null and
                    // the logo branch is skipped.
                    val data: YunShangApiHttpResult<CustInfoSetting>? = YunShangApiService.create().getCustExtInfo(requestBody = GetYunShangSettingRequest(AppHelper.getCustId())).takeIf { it.success() }
                    val logoUrl = data?.data?.logoUrl
                    if (logoUrl != null) {
                        try {
                            // submit().get() blocks until Glide finishes decoding, which is why
                            // this runs inside withContext(Dispatchers.IO).
                            val bitmap = Glide.with(activity.applicationContext)
                                    .asBitmap()
                                    .load(logoUrl)
                                    .submit()
                                    .get()
                            byteArray = WxShareUtils.compressBitmapToByteArray(bitmap)
                        } catch (e: Exception) {
                            // Any load or compress failure leaves byteArray null, so the bundled
                            // image below is used instead.
                            byteArray = null
                        }
                    }
                }
                // Fall back to the bundled share image when no logo could be loaded
                byteArray ?: run {
                    val drawable = activity.getDrawable(R.drawable.share_you_cai)
                    // The fallback bitmap takes the drawable's intrinsic size, and the bounds set
                    // below make the drawable fill the whole canvas.
                    val bitmap = Bitmap.createBitmap(
                            drawable!!.intrinsicWidth,
                            drawable.intrinsicHeight,
                            Bitmap.Config.ARGB_8888
                    )

                    val canvas = Canvas(bitmap)
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)

                    val outputStream = ByteArrayOutputStream()
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    val byteArray = outputStream.toByteArray()
                    byteArray
                }
            }
            // This runs after withContext returns, so thumbData is always either the compressed
            // logo or the PNG fallback.
            WxShareUtils.sendMiniProgramShareReq(
                    activity,
                    AppHelper.getCustName(),
                    brName,
                    null,
                    thumbData,
                    1
            )
        }
    }


    // data holds the QR code image URL and the branch name, separated by a comma
    fun showQRCodeDialog(activity: Activity, data: String) {
        // split always returns at least one element. For example, "u,B" gives url "u" and brName
        // "B", "u" gives brName "", and "u,B,C" ignores "C".
        val array = data.split(",")
        val url = if (array.isNotEmpty()) array[0] else ""
        val brName = if (array.size > 1) array[1] else ""
        // Loading through applicationContext means the request is not tied to the activity's
        // lifecycle.
        Glide.with(activity.applicationContext).asBitmap().load(url)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        showShareDialog(activity, resource, brName)
                    }

                    // On failure the loading indicator is dismissed here, while on success
                    // showShareDialog dismisses it, so both outcomes close it.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        dismissLoading()
                        ToastUtils2.show("图片加载失败")
                    }
                })
    }

    /**
     * Puts the loaded QR bitmap and branch name into the dialog layout, and the dialog button
     * reuses the same brName for sharePrograms.
     */
    private fun showShareDialog(activity: Activity, resource: Bitmap, brName: String) {
        val view = activity.layoutInflater.inflate(R.layout.dialog_youpi_qrcode, null)
        val imgQrcode = view.findViewById<ImageView>(R.id.img_qrcode)
        val tvName = view.findViewById<TextView>(R.id.tv_name)
        imgQrcode.setImageBitmap(resource)
        tvName.text = brName
        dismissLoading()
        val dialog = PromptViewDialog(activity, "授权二维码", view, {
            sharePrograms(activity, brName)
        }, "分享到微信")
        dialog.show()
    }

    // Top-level menus have pid 0; their children are grouped by parent id
    fun convertAdapterData(originalData: List<RolePermissionMenuInfo>): List<PurchaseRoleExpandableTreeItem> {
        val newData = ArrayList<PurchaseRoleExpandableTreeItem>()
        // WaXiao builds other than V10 drop every menu whose name contains "账款". Other builds keep
        // the whole list.
        val filterData: MutableList<RolePermissionMenuInfo> = originalData.filter {
            if (ErpVersionType.isWaXiao() && !ErpVersionType.isWaXiaoV10() && it.name.contains("账款")) {
                return@filter false
            }
            return@filter true
        }.toMutableList()

        // Items are grouped by pid. For example, ids 1 and 2 with pid 0 and id 5 with pid 1 give
        // two tree items: item 1 with children [5] and item 2 with null children. Menus whose
        // parent was filtered out, and any deeper levels, never appear.
        val groupItem = filterData.groupBy { it.pid }
        groupItem[0]?.forEach {
            newData.add(
                    PurchaseRoleExpandableTreeItem(
                            it,
                            groupItem[it.id]
                    )
            )
        }
        return newData
    }
}
