/*
 * Base fragment on BaseFragment2. In onCreate it adds an EventBusRegistrar lifecycle observer when
 * useEventBus returns true, and it shows or hides a lazily created loading dialog. The other open
 * methods are empty hooks for subclasses.
 */
package cn.calmebex.yoyobase

import android.os.Bundle
import androidx.annotation.LayoutRes
import cn.calmebex.yoyobase.view.loading.LoadingTag
import cn.calmebex.yoyobase.view.loading.ProgressDialogLoadingView
import app.eventbus.EventBusRegistrar

abstract class AppFragment(@LayoutRes layoutId:Int):BaseFragment2(layoutId){
     open fun useEventBus()=false


    /**
     * customLoadingView creates this on first access and calls requireContext, so it must not be
     * read before the fragment is attached.
     */
    private val loadingView:LoadingTag? by lazy { customLoadingView() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(this.useEventBus()){
            lifecycle.addObserver(EventBusRegistrar(this))
        }
    }

    open fun onRequestPermissionDenied(deniedPermissions: MutableList<String>){

    }

    /**
     *  default loading view
     */
    open fun customLoadingView():LoadingTag ?{
        return ProgressDialogLoadingView(requireContext())
    }

    open fun showLoading(msg: String) {
        // A null loading view turns showLoading and dismissLoading into no-ops; a non-null
        // override of customLoadingView must be a ProgressDialogLoadingView for the cast below.
        if(null==loadingView){
            return
        }

        (loadingView as ProgressDialogLoadingView).apply {
            val pDialog=progressDialog
            pDialog.setMessage(msg)
            pDialog.setCancelable(false)
            pDialog.show()
        }
    }
    open fun dismissLoading(){

        if(null==loadingView){
            return
        }
        (loadingView as ProgressDialogLoadingView).apply {
            progressDialog.let {
                if(it.isShowing){
                    it.dismiss()
                }
            }
        }
    }

    open fun showToast(msg: String) {
    }


    open fun onResultSuccess() {
    }

    open fun onResultFailure(e:Throwable) {

    }

    open fun unhandledFeatureFailure(code: Int,msg:String) {
    }

}
