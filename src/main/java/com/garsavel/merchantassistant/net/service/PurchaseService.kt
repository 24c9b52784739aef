/*
 * Declares the Retrofit endpoints for purchaser accounts, purchase roles and their menu
 * permissions, each returning an RxJava Observable of HttpResultWeixi. Every method takes its full
 * address through @Url. The companion object builds those addresses by appending an endpoint name
 * to one shared prefix, so a caller normally passes one of the companion values. Most calls send
 * form fields, but saveRolePermission sends a list as the request body and getPurchasePermission
 * sends nothing but the URL.
 */
package com.garsavel.merchantassistant.net.service

import com.garsavel.merchantassistant.net.httpResult.HttpResultWeixi
import com.garsavel.merchantassistant.ui.mvvm.entity.PurchaseData
import com.garsavel.merchantassistant.ui.mvvm.entity.RolePermissionInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.RolePermissionMenuInfo
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface PurchaseService {

    /**
     * Only the URL is sent, so this POST has no form fields and no body. The response is parsed as
     * a list of RolePermissionMenuInfo.
     */
    @POST
    fun getPurchasePermission(
        @Url url: String
    ): io.reactivex.Observable<HttpResultWeixi<List<RolePermissionMenuInfo>, String>>

    @FormUrlEncoded
    @POST
    fun getRolePermission(
        @Url url: String,
        @Field("roleId") roleId: Int,
    ): io.reactivex.Observable<HttpResultWeixi<List<RolePermissionInfo>, String>>

    /**
     * The result is typed Int, unlike the Boolean results of removeRole and saveRolePermission.
     */
    @FormUrlEncoded
    @POST
    fun saveRole(
        @Url url: String,
        @Field("custId") custId: String,
        @Field("name") name: String,
        @Field("code") code: String
    ): io.reactivex.Observable<HttpResultWeixi<Int, String>>

    @FormUrlEncoded
    @POST
    fun removeRole(
        @Url url: String,
        @Field("roleId") roleId: Int
    ): io.reactivex.Observable<HttpResultWeixi<Boolean, String>>

    @POST
    fun saveRolePermission(
        @Url url: String,
        @Body permissionList: List<PurchaseData.PermissionSaveBean>
    ): io.reactivex.Observable<HttpResultWeixi<Boolean, String>>


    /**
     * Both defaults are Kotlin default arguments, read again on each call that omits them. The URL
     * comes from the companion's current GetYouCaiUsersByMobile value, and isBrPurchase is sent as
     * "1" unless the caller overrides it.
     */
    @FormUrlEncoded
    @POST
    fun getYouCaiUsersByMobile(
        @Url url: String = GetYouCaiUsersByMobile,
        @Field("custId") custId: String,
        @Field("branchNo") branchNo: String,
        @Field("mobile") mobile: String,
        @Field("isBrPurchase") isBrPurchase: String = "1"
    ): io.reactivex.Observable<HttpResultWeixi<List<PurchaseData.YouCaiUser>, String>>

    /**
     * 根据门店或供应商获取采购员列表
     */
    @FormUrlEncoded
    @POST
    fun getYouCaiUsers(
        @Url url: String,
        @Field("custId") custId: String,
        @Field("branchNo") branchNo: String,
        @Field("erpCustomerId") erpCustomerId: String
    ): io.reactivex.Observable<HttpResultWeixi<List<PurchaseData.YouCaiUser>, String>>

    /**
     * 委托管理员新增采购员
     */
    @FormUrlEncoded
    @POST
    fun insertYouCaiUsers(
        @Url url: String,
        @Field("custId") custId: String,
        @Field("branchNo") branchNo: String,
        @Field("id") purchaseId: String,
        @Field("name") name: String?,
        @Field("mobile") mobile: String?,
        @Field("operMobile") operMobile: String,
        @Field("roleId") roleId: String
    ): io.reactivex.Observable<HttpResultWeixi<Boolean, String>>


    /**
     * 委托管理编辑采购员
     */
    @FormUrlEncoded
    @POST
    fun updateYouCaiUsers(
        @Url url: String,
        @Field("userId") userId: Int,
        @Field("mobile") mobile: String,
        @Field("roleId") roleId: Int
    ): io.reactivex.Observable<HttpResultWeixi<Boolean, String>>

    /**
     * 删除委托管理的角色人员
     */
    @FormUrlEncoded
    @POST
    fun deleteYouCaiUsers(
        @Url url: String,
        @Field("userId") userId: Int,
        @Field("mobile") mobile: String
    ): io.reactivex.Observable<HttpResultWeixi<Boolean, String>>

    /**
     * 根据custId获取角色列表
     */
    @FormUrlEncoded
    @POST
    fun getPurchaseRoleList(
        @Url url: String,
        @Field("custId") custId: String
    ): io.reactivex.Observable<HttpResultWeixi<List<RolePermissionMenuInfo>, String>>

    /**
     * 获取二维码
     */
    @FormUrlEncoded
    @POST
    fun getWxaCodeUnLimit(
        @Url url: String,
        @Field("custId") custId: String,
        @Field("branchNo") branchNo: String,
        @Field("erpCustomerId") supId: String
    ): io.reactivex.Observable<HttpResultWeixi<String, String>>

    /**
     * Each endpoint value below is computed once, when the companion is first initialized, from
     * PREFIX as it stands then. Because they are public vars, callers may reassign them, and later
     * calls that read them pick up the new address.
     */
    companion object {
        // Ends with '/', so appending a name such as "GetMPRole" yields a separate last path
        // segment. Without the slash, the name would run into the previous segment.
        private var PREFIX =
            "https://shopservice.cloud.merchant.example/api/MerchantAssistantApi/MPYouCai/"

        // 获取WxaCodeunLimit二维码
        var GetwxaCodeunLimit = PurchaseService.PREFIX + "GetwxaCodeunLimit"

        // 获取采购人员列表的接口(以供应商或者门店为条件)
        var GetYouCaiUsers = PurchaseService.PREFIX + "GetYouCaiUsers"

        // 获取采购人员列表的接口(以手机号为条件)
        var GetYouCaiUsersByMobile = PREFIX + "GetYouCaiUsersByMobile"

        // 新增采购人员
        var InsertYouCaiUser = PREFIX + "InsertYouCaiUser"

        // 修改采购人员
        var UpdateYouCaiUser = PREFIX + "UpdateYouCaiUser"

        // 删除采购人员
        var DelYouCaiUser = PREFIX + "DelYouCaiUser"

        // 获取菜单列表
        var GetMPMenu = PREFIX + "GetMPMenu"

        // 获取角色权限
        var GetMPRoleMenu = PREFIX + "GetMPRoleMenu"

        // 获取角色列表
        var GetMPRole = PREFIX + "GetMPRole"

        // 删除角色
        var DelMPRole = PREFIX + "DelMPRole"

        // 新增角色
        var InsertMPRole = PREFIX + "InsertMPRole"

        // 设置角色权限
        var InsertMPRoleMenu = PREFIX + "InsertMPRoleMenu"
    }
}
