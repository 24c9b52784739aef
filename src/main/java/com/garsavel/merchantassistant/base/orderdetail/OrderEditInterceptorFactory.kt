/*
 * Assembles the item checks used when an order is edited: a synchronous interceptor chain and a
 * dialog-based chain. Both are built lazily on first use with the transaction number, where null
 * becomes empty. The synchronous chain registers a class check, a property check, a lifecycle
 * check and one shared department/warehouse interceptor in that order, followed by any
 * interceptors registered later. The dialog chain starts with a dialog lifecycle interceptor and
 * reports through a Callback. The chain holds the same department interceptor instance, so number,
 * name or status changes made at any time are seen by later checks.
 */
package com.garsavel.merchantassistant.base.orderdetail

import android.content.Context
import com.garsavel.merchantassistant.base.list.ItemAddInterceptor
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.util.Callback
import com.garsavel.merchantassistant.util.interceptor.ArrayInterceptor
import com.garsavel.merchantassistant.util.interceptor.ArrayInterceptorWithDialog
import com.garsavel.merchantassistant.util.interceptor.DefaultItemLifeCycleForDialogInterceptor
import com.garsavel.merchantassistant.util.interceptor.DefaultItemLifeCycleInterceptor
import com.garsavel.merchantassistant.util.interceptor.DefaultItemPropertyInterceptor
import com.garsavel.merchantassistant.util.interceptor.IArrayInterceptor
import com.garsavel.merchantassistant.util.interceptor.ItemClsInterceptor
import com.garsavel.merchantassistant.util.interceptor.ItemDeptInterceptor

/**
 * 订单编辑界面拦截器工厂
 */
class OrderEditInterceptorFactory<T : DetailBean>(context: Context, transNo: String? = "") {

    /**
     * 单件拦截器
     */
    private val arrayInterceptor: IArrayInterceptor<T> by lazy {
        // The first call to registerArrayInterceptor, interceptor(t) or interceptor(list) triggers
        // construction here, so the four default interceptors always come before any registered
        // later.
        arrayInterceptorNewInstance(context, transNo ?: "")
    }

    /**
     * 单件拦截器（带对话框）
     */
    private val arrayInterceptorWithDialog: ArrayInterceptorWithDialog<T> by lazy {
        arrayInterceptorWithDialogNewInstance(context, transNo ?: "")
    }

    /**
     * 部门/库房拦截器
     */
    private val itemDeptInterceptor: ItemDeptInterceptor<T> by lazy {
        // Created with an empty department number and name and both boolean arguments true; the
        // change methods below mutate this single instance.
        ItemDeptInterceptor("", "", transNo ?: "", true, true)
    }

    private fun arrayInterceptorNewInstance(
        context: Context,
        transNo: String
    ): ArrayInterceptor<T> {
        val arrayInterceptor = ArrayInterceptor<T>()
        arrayInterceptor.registerInterceptor(ItemClsInterceptor(true))
        arrayInterceptor.registerInterceptor(
            DefaultItemPropertyInterceptor(context, transNo, true)
        )
        arrayInterceptor.registerInterceptor(
            DefaultItemLifeCycleInterceptor(context, transNo, true)
        )
        // Reading itemDeptInterceptor here forces its lazy creation, so the chain shares the
        // instance that the change methods update.
        arrayInterceptor.registerInterceptor(itemDeptInterceptor)

        return arrayInterceptor
    }

    private fun arrayInterceptorWithDialogNewInstance(
        context: Context,
        transNo: String
    ): ArrayInterceptorWithDialog<T> {
        // The dialog chain gets the factory's context, unlike the synchronous ArrayInterceptor,
        // which takes none.
        val arrayInterceptorWithDialog = ArrayInterceptorWithDialog<T>(context)
        arrayInterceptorWithDialog.registerInterceptor(
            DefaultItemLifeCycleForDialogInterceptor(transNo)
        )
        return arrayInterceptorWithDialog
    }


    /**
     * 修改[itemDeptInterceptor]的部门/库房编号
     */
    fun changeInterceptorItemDept(deptNo: String?) {
        itemDeptInterceptor.deptNo = deptNo
    }

    /**
     * 修改[itemDeptInterceptor]的部门/库房名称
     */
    fun changeInterceptorItemDeptName(deptName: String?) {
        itemDeptInterceptor.deptName = deptName
    }

    fun changeInterceptorItemDeptStatus(needInterception: Boolean) {
        itemDeptInterceptor.needInterception = needInterception
    }

    /**
     *  拦截器（检查[t]）
     *  @param t 检查的数据
     */
    fun interceptor(t: T): Boolean {
        // The chain's result is negated, so true here means the chain returned false for t.
        return !arrayInterceptor.interceptor(t)
    }

    /**
     *  拦截器（检查[t]）
     *  @param t 检查的数据
     */
    fun interceptorWithDialog(t: T?, callback: Callback<Boolean>) {
        // A null t skips the chain entirely, so the callback is never invoked and a caller waiting
        // on it gets no answer.
        t?.run {
            arrayInterceptorWithDialog.interceptor(t, callback)
        }
    }

    /**
     * 注册拦截器，通过[arrayInterceptor]注册拦截器
     */
    fun registerArrayInterceptor(itemAddInterceptor: ItemAddInterceptor<T>) {
        arrayInterceptor.registerInterceptor(itemAddInterceptor)
    }

    /**
     * 注册拦截器，通过[arrayInterceptorWithDialog]注册拦截器
     */
    fun registerInterceptorWithDialog(itemAddInterceptor: ItemAddInterceptor<T>) {
        // Added after the default dialog lifecycle interceptor, which is registered when the
        // dialog chain is first built.
        arrayInterceptorWithDialog.registerInterceptor(itemAddInterceptor)
    }

    /**
     * 拦截器组 - 拦截 [list]
     */
    fun interceptor(list: List<T>) {
        // Returns nothing, so whatever the chain reports for the list is not passed back to the
        // caller.
        arrayInterceptor.interceptor(list)
    }

}
