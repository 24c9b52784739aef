/*
 * Hosts the shopping-cart Compose screen inside a view-binding layout and passes the host's calls
 * on to ShopCartViewModel. Public setters called before the fragment is initialized relaunch
 * themselves every 500 ms until isInit is true. setParmAndLoadItems stores the cart parameter and
 * builds an ArrayInterceptor of item rules chosen by sheet type. It hands the parameter and rules
 * to the view model, then loads the beans and refreshes. operationListener only reaches the view
 * model if it is set before initData runs.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.base.BaseFragment
import com.garsavel.merchantassistant.base.create.LifeCycle
import com.garsavel.merchantassistant.base.create.SheetTypeHelper
import com.garsavel.merchantassistant.bean.ShopCartParam
import com.garsavel.merchantassistant.databinding.LayoutFragmentShopcartBinding
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.util.interceptor.ArrayInterceptor
import com.garsavel.merchantassistant.util.interceptor.DefaultItemLifeCycleInterceptor
import com.garsavel.merchantassistant.util.interceptor.DefaultItemPropertyInterceptor
import com.garsavel.merchantassistant.util.interceptor.TemplateInterceptor
import app.config.AppSettings
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay

@AndroidEntryPoint
class ShopCartFragment(
) : Hilt_ShopCartFragment() {
    /**
     * Set in onCreateView and nulled in onDestroyView, so the binding does not outlive the
     * fragment's view.
     */
    private var mBinding: LayoutFragmentShopcartBinding? = null
    private val vm: ShopCartViewModel by viewModels<ShopCartViewModel>()

    /**
     * Holds the last parameter given to setParmAndLoadItems or setSearchParam;
     * setParmAndRegisterInterceptor reads it.
     */
    private var param: ShopCartParam? = null
    /**
     * Only forwarded inside initData, so a listener set after that call never reaches the view
     * model.
     */
    private var operationListener: OnDetailBeanOperationListener? = null
    override fun initData() {
        operationListener?.apply {
            vm.setOperationListener(this)
        }
        vm.getClsList()
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        vm.refresh(mActivity as BaseActivity)
        vm.refreshClsSelectCount()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        mBinding = LayoutFragmentShopcartBinding.inflate(inflater, container, false).apply {
            composeView.setContent {
                ShopCartScreen()
            }
        }
        return mBinding?.root
    }

    companion object {

        @JvmStatic
        fun newInstance(): ShopCartFragment {

            val args = Bundle()

            val fragment = ShopCartFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the Compose content together with the view before the binding reference is
        // dropped.
        mBinding?.composeView?.disposeComposition()
        mBinding = null
    }

    // 用传入商品的副本替换当前列表
    fun refreshDetails(detailBeans: MutableList<DetailBean>) {
        // The view model gets a new ArrayList filled with the result of clone() on each element,
        // not the caller's list.
        vm.setDetailBeans(
            arrayListOf(*Array(detailBeans.size) {
                detailBeans[it].clone()
            }))
    }

    fun setFragmentNotLoadingItems(notLoading: Boolean) {
        // Before init, the call waits 500 ms and retries itself, and keeps doing so until isInit
        // becomes true.
        if (!isInit) {
            launch {
                delay(500)
                setFragmentNotLoadingItems(notLoading)
            }
            return
        }
        // Both calls run in one coroutine, so items are always cleaned before the loading flag is
        // set.
        launch {
            vm.cleanItems()
            vm.setLoadingItems(notLoading)
        }
    }

    fun setOperationListener(listener: OnDetailBeanOperationListener) {
        this.operationListener = listener
    }

    fun setParmAndLoadItems(
        shopCartParam: ShopCartParam,
        deliveryList: String,
        branchInfo: String,
        enabled: Boolean,
        context: Context
    ) {
        // The parameter is stored before the init check, so it is readable even while the load is
        // still waiting.
        this.param = shopCartParam
        if (!isInit) {
            launch {
                delay(500)
                setParmAndLoadItems(shopCartParam, deliveryList, branchInfo, enabled, context)
            }
            return
        }
        // This runs before the beans are set and refresh is called, so the view model already
        // holds the parameter and rules when it refreshes.
        setParmAndRegisterInterceptor(deliveryList, branchInfo, context)
        this.param?.shopCartBeans?.let {
            vm.setDetailBeans(it as MutableList<DetailBean>)
        }
        // Unlike setSearchEnabled, these steps run directly on the caller, not inside launch.
        vm.setLoadingItems(false)

        vm.refresh(mActivity as BaseActivity)

        vm.setSearchEnabled(enabled)

    }

    fun setSearchEnabled(enabled: Boolean) {
        if (!isInit) {
            launch {
                delay(500)
                setSearchEnabled(enabled)
            }
            return
        }
        launch {
            vm.setSearchEnabled(enabled)
        }
    }

    /**
     * This always waits 500 ms, even when the fragment is already initialized. apply changes the
     * caller's own object, so that object keeps onlySearch = true afterwards.
     */
    fun setSearchParam(shopCartParam: ShopCartParam) {
        launch {
            delay(500)
            this@ShopCartFragment.param = shopCartParam.apply {
                this.onlySearch = true
            }
            vm.setParam(this@ShopCartFragment.param!!)
        }
    }

    private fun setParmAndRegisterInterceptor(
        deliveryList: String,
        branchInfo: String,
        context: Context
    ) {
        // With no stored parameter, nothing is registered and the view model is left as it was.
        val param = param ?: return
        // The property and lifecycle interceptors are added for every sheet type. The branches
        // below add at most one lifecycle rule, plus, for request-goods sheets only, a template
        // rule.
        val itemInterceptor: ArrayInterceptor<DetailBean> = ArrayInterceptor()
        run {
            itemInterceptor.registerInterceptor(
                DefaultItemPropertyInterceptor(
                    mActivity,
                    param.sheetType,
                    param.branch,
                    false
                )
            )
            itemInterceptor.registerInterceptor(
                DefaultItemLifeCycleInterceptor(
                    mActivity,
                    param.sheetType,
                    false
                )
            )
        }

        if (SheetTypeHelper.isDeliverySheet(param.sheetType)) {
            run {
                itemInterceptor.registerInterceptor {
                    // The rule compares LifeCycle.create(lifecycleFlag) with TT. `it!!` throws if
                    // the interceptor passes a null item.
                    LifeCycle.TT == LifeCycle.create(it!!.lifecycleFlag)
                }
                //是否为请货策略
                if (SheetTypeHelper.isRequestGoodSheet(param.sheetType)) {
                    // A request-goods sheet gets the template rule only when this setting is on,
                    // so it ends up with three or four interceptors.
                    if (AppSettings.isRequestFilterByTemplate()) {
                        itemInterceptor.registerInterceptor(
                            TemplateInterceptor(
                                false,
                                branchInfo,
                                deliveryList
                            )
                        )
                    }
                }
            }

        } else if ("CA" == param.sheetType || "PO" == param.sheetType || "PI" == param.sheetType) {
            // A sheet of type "CA", "PO" or "PI" matches when the lifecycle is ZT, YTT or TT.
            itemInterceptor.registerInterceptor {
                LifeCycle.ZT == LifeCycle.create(it!!.lifecycleFlag) ||
                        LifeCycle.YTT == LifeCycle.create(it.lifecycleFlag) ||
                        LifeCycle.TT == LifeCycle.create(it.lifecycleFlag)
            }
        } else if (SheetTypeHelper.isWholeSaleSheet(param.sheetType)) {
            itemInterceptor.registerInterceptor {
                LifeCycle.TT == LifeCycle.create(it!!.lifecycleFlag)
            }
        } else if (SheetTypeHelper.isTransferSheet(param.sheetType)) {
            itemInterceptor.registerInterceptor {
                LifeCycle.TT == LifeCycle.create(it!!.lifecycleFlag)
            }
        } else if (SheetTypeHelper.isInventoryKeeperSheet(param.sheetType)) {
            // Inventory-keeper sheets other than "PQ" get the TT rule, while "PQ" keeps only the
            // two defaults.
            if ("PQ" != param.sheetType) {
                itemInterceptor.registerInterceptor {
                    LifeCycle.TT == LifeCycle.create(it!!.lifecycleFlag)
                }
            }
        }

        vm.setParam(param)
        vm.setItemInterceptor(itemInterceptor)
    }

}
