/*
 * Declares Retrofit POST calls for operator accounts, permission groups, departments, cashier
 * permissions and shoppe payment settings. Every method takes its endpoint from the @Url argument
 * at call time and sends a CommonRequest body. Each one returns an RxJava Observable, so the
 * Retrofit instance needs an RxJava call adapter, and the request goes out only when the
 * Observable is subscribed. Most replies come as HttpResult<BaseData1<T>>, but getCashierColumn
 * returns HttpResult<CashierPermission> with no BaseData1 layer. The write calls type their
 * payload as Any, so callers can read only the HttpResult envelope.
 */
package com.garsavel.merchantassistant.net.service

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.ui.mvvm.entity.CashierPermission
import com.garsavel.merchantassistant.ui.mvvm.entity.OperDepartment
import com.garsavel.merchantassistant.ui.mvvm.entity.OperType
import com.garsavel.merchantassistant.ui.mvvm.entity.PostCopyUser
import com.garsavel.merchantassistant.ui.mvvm.entity.PostDeleteUser
import com.garsavel.merchantassistant.ui.mvvm.entity.PostOperNo
import com.garsavel.merchantassistant.ui.mvvm.entity.PostPayWays
import com.garsavel.merchantassistant.ui.mvvm.entity.PostResetPwd
import com.garsavel.merchantassistant.ui.mvvm.entity.ShoppePaymentInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.UserDetailInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.UserManagerInfo
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

import java.util.HashMap

/**
 * Retrofit proxies this interface, and the body type of each CommonRequest fixes the JSON that is
 * sent. The list reads take Any?, while the detail, reset, copy, delete and payment calls need
 * their own Post* type. saveUser sends a free-form HashMap<String, Any>, so nothing at compile
 * time checks its keys or values.
 */
interface SystemService {

    /**
     * 获取权限组列表
     */
    @POST
    fun getOperatorType(@Url url: String, @Body req: CommonRequest<Any?>):
            io.reactivex.Observable<HttpResult<BaseData1<OperType>>>

    /**
     * 获取组织机构列表
     */
    @POST
    fun getOperatorDepartment(@Url url: String, @Body req: CommonRequest<Any?>):
            io.reactivex.Observable<HttpResult<BaseData1<OperDepartment>>>

    /**
     * 获取操作员列表/搜索
     */
    @POST
    fun getOperatorList(@Url url: String, @Body req: CommonRequest<Any?>):
            io.reactivex.Observable<HttpResult<BaseData1<UserManagerInfo>>>

    /**
     * 通过operNo查询操作员详情
     */
    @POST
    fun getOperatorDetail(@Url url: String, @Body req: CommonRequest<PostOperNo>):
            io.reactivex.Observable<HttpResult<BaseData1<UserDetailInfo>>>

    /**
     * 保存为新用户
     */
    @POST
    fun saveUser(@Url url: String, @Body req: CommonRequest<HashMap<String, Any>>):
            io.reactivex.Observable<HttpResult<BaseData1<Any>>>

    /**
     * 重置密码
     */
    @POST
    fun resetPwd(@Url url: String, @Body req: CommonRequest<PostResetPwd>):
            io.reactivex.Observable<HttpResult<BaseData1<Any>>>


    /**
     * 根据用户编号复制用户
     */
    @POST
    fun copyUser(@Url url: String, @Body req: CommonRequest<PostCopyUser>):
            io.reactivex.Observable<HttpResult<BaseData1<Any>>>

    /**
     * 删除用户
     */
    @POST
    fun deleteUser(@Url url: String, @Body req: CommonRequest<PostDeleteUser>):
            io.reactivex.Observable<HttpResult<BaseData1<Any>>>

    /**
     * 获取收银权限
     */
    @POST
    fun getCashierPermission(@Url url: String, @Body req: CommonRequest<PostOperNo>):
            io.reactivex.Observable<HttpResult<BaseData1<HashMap<String, String>>>>

    /**
     * 获取收银项目
     */
    @POST
    fun getCashierColumn(@Url url: String, @Body req: CommonRequest<Any?>):
            io.reactivex.Observable<HttpResult<CashierPermission>>

    /**
     * 获取有效付款列表
     */
    @POST
    fun getPaymentList(@Url url: String, @Body req: CommonRequest<Any?>):
            io.reactivex.Observable<HttpResult<BaseData1<ShoppePaymentInfo>>>

    /**
     * 设置有效付款
     */
    @POST
    fun setShoppePayment(@Url url: String, @Body req: CommonRequest<PostPayWays>):
                 io.reactivex.Observable<HttpResult<BaseData1<Any>>>

    /**
     * These are names for the two payment procedures. No method here reads them, so they reach the
     * server only if a caller puts them into the url or the request itself.
     */
    companion object {
        const val GetShoppePaymentList = "ma_pr_get_payment_lists_base"
        const val SetShoppePayment = "ma_pr_insert_payment_lists"
    }
}
