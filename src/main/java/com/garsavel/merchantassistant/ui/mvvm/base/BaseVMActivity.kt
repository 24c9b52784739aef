/*
 * Builds each screen's ViewModel and view binding by reflection from the subclass's two type
 * arguments, shows the binding's root view, ties the loading dialog to the ViewModel's showDialog,
 * and then runs initView and observeData in that order.
 */
package com.garsavel.merchantassistant.ui.mvvm.base

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.garsavel.merchantassistant.base.BaseActivity
import java.lang.reflect.ParameterizedType

abstract class BaseVMActivity<VM : BaseVModel, VB : ViewBinding> :
    BaseActivity() {

    lateinit var vModel: VM
    lateinit var vBinding: VB


    override fun initData() {
        // The concrete subclass supplies the ViewModel and ViewBinding types as generic arguments
        vModel = ViewModelProvider(this)[((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]) as Class<VM>]
        // The binding class's static inflate(LayoutInflater) is invoked, which is why the receiver
        // is null.
        vBinding =
            (((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]) as Class<VB>).getMethod(
                "inflate",
                LayoutInflater::class.java
            ).invoke(null, layoutInflater) as VB
        setContentView(vBinding.root)
        subscribeShowLoading(vModel.showDialog)
        initView()
        observeData()
    }

    abstract fun initView()

    abstract fun observeData()

}
