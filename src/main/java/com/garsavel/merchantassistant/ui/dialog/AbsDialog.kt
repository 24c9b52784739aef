/*
 * Base for dialogs that inflate the ViewBinding named by the subclass's type argument, set it as
 * the content view with layout params from generateParams, then call init. onCreate fixes this
 * order, so mBinding is ready inside init but unset before onCreate runs.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseDialog
import com.garsavel.merchantassistant.util.Configure
import java.lang.reflect.ParameterizedType

abstract class AbsDialog<VB : ViewBinding> : BaseDialog {

    constructor(context: Context, style: Int = R.style.myDialogFloating) : super(context, style)

    lateinit var mBinding: VB

    /**
     * Fraction of screen width used by the default generateParams; 0.833 on a 1080-px screen gives
     * 899 px. Subclasses that override generateParams do not use it.
     */
    var dialogWidthPercent = 0.833

    // Inflates the binding class given as the subclass's type argument via its static inflate(LayoutInflater)
    private fun initBinding() {
        val type = javaClass.genericSuperclass
        // Needs the direct superclass to be AbsDialog parameterised with a concrete binding class,
        // otherwise these casts throw.
        val aClass = (type as ParameterizedType).actualTypeArguments[0]
        val method = (aClass as Class<*>).getMethod("inflate", LayoutInflater::class.java)
        mBinding = method.invoke(null, layoutInflater) as VB
    }

    abstract fun init()

    open fun generateParams() =
        ViewGroup.LayoutParams((Configure.getScreenWidth() * dialogWidthPercent).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initBinding()
        setContentView(mBinding.root, generateParams())
        init()
    }

}
