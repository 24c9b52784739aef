/*
 * Hosts the screens for one item of a fresh purchase bill, switching between an ordering fragment,
 * a receiving fragment and a delivery-sorting fragment in fl_content through a tab bar whose tabs
 * depend on permissions and branch settings. initData reads the sheet, branch, wave, status and
 * item from the intent, builds the tabs and shows the first checked one. The title bar's right
 * button is rebuilt on each tab change, either as a popup for one-click sort, adding customers and
 * generating in-storage bills, or as a direct add-customer action. Companion accessors expose
 * private state to GenerateSupplierCallBack, and finish() uploads any cached operation logs.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import com.uber.autodispose.AutoDispose
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.defaults.AppHelper
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.product.ProductFactory
import com.garsavel.merchantassistant.databinding.ActivityFreshPurchaseOrderBinding
import com.garsavel.merchantassistant.databinding.PopupFreshPurchaseOrderBinding
import com.garsavel.merchantassistant.db.bean.ClientInfo
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.db.helper.OperationLogHelper
import com.garsavel.merchantassistant.net.request.InsertFreshPrBillCustomerItemReq
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp
import com.garsavel.merchantassistant.net.response.GetFreashPrBillStatusResp
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectCustomerActivity
import com.garsavel.merchantassistant.ui.view.tabview.Tab
import com.garsavel.merchantassistant.ui.view.tabview.TabView
import com.garsavel.merchantassistant.util.Callback
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import io.reactivex.exceptions.UserSession
import prefs.SpHelper
import app.config.AppSettings
import app.util.CommonUtils

class FreshPurchaseOrderActivity : Hilt_FreshPurchaseOrderActivity(), CallFreshPurchaseActivity {
    /**
     * Item whose details every fragment shows; distributeComplete updates its quantities in place,
     * and initData needs it to be present because it dereferences it with !!.
     */
    private var itemListBean: GetFreashPrBillPurchaseBillResp.ItemListBean? = null

    private lateinit var binding: ActivityFreshPurchaseOrderBinding

    private lateinit var mViewModel: FreshPurchaseOrderViewModel
    /**
     * Filled from the "SheetNo" extra in initData; sent to every fragment and in every request
     * built here.
     */
    private var sheetNo: String? = ""
    private var branchNo: String? = ""
    private var waveNo: String? = null
    private var freshPurchaseStatus: String? = null

    /**
     * Built on the first showMorePopupWindow call and reused afterwards, so the entry visibility
     * chosen then stays until the activity is recreated.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * The tags let a reselected tab reuse the fragment already held by the fragment manager
     * instead of creating a new one.
     */
    private val freshPurchaseOrderFragmentTag = "freshPurchaseOrderFragment"
    private val freshPurchaseDeliveryFragmentTag = "freshPurchaseDeliveryFragment"

    /**
     * 是否可以添加单据明细，"1" 表示可以
     */
    private val freshCollectItemAdd: String =
        if (SpHelper.getInstance("").preferences.getBoolean("FreshCollectItemAdd", false)) "1" else "0"

    /**
     * Order matters: the binding and the intent fields must be set before createTabView and
     * showFirstFragment run, because both read them.
     */
    override fun initData() {
        mViewModel = ViewModelProvider(this)[FreshPurchaseOrderViewModel::class.java]

        binding = ActivityFreshPurchaseOrderBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        // The back arrow goes through deliveryFragmentClose so the delivery fragment can hold back
        // closing; the system back callback at the end of initData finishes directly.
        binding.title.ivBack.setOnClickListener { deliveryFragmentClose { finish() } }
        sheetNo = getWaveNo()

        val viewModel = ViewModelProvider(this)[FreshPurchaseOrderViewModel::class.java]
        itemListBean = intent.getSerializableExtra("itemListBean") as GetFreashPrBillPurchaseBillResp.ItemListBean?
        branchNo = intent.getStringExtra("branch")
        waveNo = intent.getStringExtra("waveNo")
        freshPurchaseStatus = intent.getStringExtra("FreshPurchaseStatus")
        // Status "4" or "9" only disables the right button; showAddItem can still make it visible,
        // but it will not respond to clicks.
        if ("4" == freshPurchaseStatus || "9" == freshPurchaseStatus) {
            binding.title.ivRight.isEnabled = false
        }
        binding.title.tvTitle.text = if (itemListBean != null) itemListBean!!.itemName else ""

        // Must run before showFirstFragment, which relies on the tab bar already having a checked
        // tab.
        createTabView()

        showFirstFragment()

        //初始化单位皮重
        viewModel.initUnitTareQty(PriceNumberHelper.displayQty(itemListBean!!.UnitTareQty))
        viewModel.getSet()
        // RESULT_OK (-1) is set on every emission, so the caller sees a change even when the
        // screen stays open on false.
        viewModel.finishLiveData.observe(this) { isFinish ->
            setResult(-1)
            if (isFinish) {
                finish()
            }
        }
        viewModel.showDelivery.observe(this) { showDelivery() }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    /**
     * A null checked view means createTabView added no tab, so the user lacks every permission and
     * only a toast is shown.
     */
    private fun showFirstFragment() {
        val checkedView = binding.tabViewLayout.checkedView
        if (checkedView == null) {
            showToast("您没有权限")
            return
        }
        if (FreshPurchaseOrderStr == checkedView.tab.title) {
            showFreshPurchaseOrder()
        } else if (FreshPurchaseReceiverStr == checkedView.tab.title) {
            showFreshPurchaseReceiver()
        } else if (FreshPurchaseDeliveryStr == checkedView.tab.title) {
            showFreshPick()
            showAddItem(true)
        }
    }

    /**
     * The delivery fragment is marked as first with setFirst(true) each time it is shown, whether
     * it was just created or found by its tag.
     */
    private fun showFreshPick() {
        var freshPurchaseDeliveryFragment = supportFragmentManager.findFragmentByTag(freshPurchaseDeliveryFragmentTag)
        if (freshPurchaseDeliveryFragment == null) {
            freshPurchaseDeliveryFragment = FreshPurchaseDeliveryFragment.newInstance(sheetNo, freshPurchaseStatus,
                itemListBean, waveNo)
        }
        (freshPurchaseDeliveryFragment as FreshPurchaseDeliveryFragment).setFirst(true)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_content, freshPurchaseDeliveryFragment, freshPurchaseDeliveryFragmentTag)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    private fun showFreshPurchaseReceiver() {
        // Uses a literal tag; an existing receiver fragment is reused, otherwise itemListBean must
        // be non-null for the !!.
        val freshPurchaseReceiver = supportFragmentManager.findFragmentByTag("freshPurchaseReceiverFragment")
            ?: FreshPurchaseReceiverFragment.newInstance(sheetNo.orEmpty(), freshPurchaseStatus.orEmpty(), itemListBean!!, waveNo)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_content, freshPurchaseReceiver, "freshPurchaseReceiverFragment")
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Tab order is ordering, receiving, delivery. Ordering needs add permission on CAIGOUDINGDAN
     * and a branch property that is blank or neither "3" nor "5"; for example, property "3" hides
     * it even with the permission. Receiving needs view permission on CAIGOURUKU, and delivery
     * needs the purchase model's delivery grant.
     */
    private fun createTabView() {
        val tabList: MutableList<Tab?> = ArrayList()
        val checkOrderAdd = GrantUtils.getInstance().checkOrderAddSilent(OrderKind.CAIGOUDINGDAN.orderName)
        val bi = BranchInfoHelper.queryBranchInfo(AppHelper.getShopCode())
        if (checkOrderAdd && (CommonUtils.isNullOrBlank(bi.property) ||
                    !(bi.property == "3" || bi.property == "5"))
        ) {
            tabList.add(Tab.create("", FreshPurchaseOrderStr))
        }
        if (GrantUtils.getInstance().checkOrderView(OrderKind.CAIGOURUKU.orderName)) {
            tabList.add(Tab.create("", FreshPurchaseReceiverStr))
        }

        val purchaseModel = ProductFactory.instance(getApplicationContext()).createFreshPurchaseModel()
        if (purchaseModel.getDeliveryGrant()) {
            tabList.add(Tab.create("", FreshPurchaseDeliveryStr))
        }

        for (tab in tabList) {
            binding.tabViewLayout.addTabView(TabView.create(this, tab!!))
        }
        // Dispatches on the tab title, so the title constants in the companion object double as
        // keys; only the delivery tab lets showAddItem show the right button.
        binding.tabViewLayout.setCheckListener { _, tab, _ ->
            when (tab.title) {
                FreshPurchaseDeliveryStr -> {
                    showFreshPick()
                    showAddItem(true)
                }
                FreshPurchaseReceiverStr -> {
                    showFreshPurchaseReceiver()
                    showAddItem(false)
                }
                FreshPurchaseOrderStr -> {
                    showFreshPurchaseOrder()
                    showAddItem(false)
                }
            }
        }
    }

    /**
     * A new fragment also receives the "statusResp" extra; an existing one is refreshed through
     * getFreshPrBillPrDetail(true) only on the YuYun ERP type before being shown again.
     */
    private fun showFreshPurchaseOrder() {
        showAddItem(false)

        var freshPurchaseOrder = supportFragmentManager.findFragmentByTag(freshPurchaseOrderFragmentTag)
        if (freshPurchaseOrder == null) {
            val serializableExtra = intent.getSerializableExtra("statusResp") as GetFreashPrBillStatusResp?
            freshPurchaseOrder = FreshPurchaseOrderFragment.newInstance(
                sheetNo,
                freshPurchaseStatus,
                itemListBean,
                branchNo,
                waveNo, serializableExtra
            )
        } else if (ErpVersionType.isYuYun() && freshPurchaseOrder is FreshPurchaseOrderFragment) {
            freshPurchaseOrder.getFreshPrBillPrDetail(true)
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_content, freshPurchaseOrder, freshPurchaseOrderFragmentTag)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * The button is hidden unless the caller is in delivery mode and adding is allowed by the
     * preference flag or one of three ERP types. With the delivery tab checked it opens the popup;
     * otherwise only the preference flag gives a plain add action. Example: YunFan with the flag
     * off, and showDistributeFragment called while the ordering tab is checked, hides the button.
     */
    private fun showAddItem(isDelivery: Boolean) {
        val canAdd = "1" == freshCollectItemAdd || ErpVersionType.isYuShang() ||
                ErpVersionType.isYunFan() || ErpVersionType.isZhiHaiJing()
        if (!isDelivery || !canAdd) {
            binding.title.ivRight.visibility = View.GONE
            return
        }
        val checkedTab = binding.tabViewLayout.checkedView
        if (checkedTab != null && checkedTab.tab != null && FreshPurchaseDeliveryStr == checkedTab.tab.title) {
            binding.title.ivRight.visibility = View.VISIBLE
            initTopRightClick(true)
        } else if ("1" == freshCollectItemAdd) {
            binding.title.ivRight.visibility = View.VISIBLE
            initTopRightClick(false)
        } else {
            binding.title.ivRight.visibility = View.GONE
        }
    }

    /**
     * Each call replaces both the icon and the click listener, so the last showAddItem decision
     * wins.
     */
    private fun initTopRightClick(showMore: Boolean) {
        if (showMore) {
            binding!!.title!!.ivRight.setImageResource(R.mipmap.more)
            binding!!.title!!.ivRight.setOnClickListener { showMorePopupWindow() }
        } else {
            binding!!.title!!.ivRight.setImageResource(R.drawable.title_bar_add)
            binding!!.title!!.ivRight.setOnClickListener { startCustomerForFreshMultiple() }
        }
    }

    /**
     * The empty bitmap background together with focusable lets the popup close on an outside touch
     * or back press; setting that background when building it keeps this behaviour the same across
     * Android versions.
     */
    private fun showMorePopupWindow() {
        if (popupWindow == null) {
            val popupBinding = PopupFreshPurchaseOrderBinding.inflate(LayoutInflater.from(this))
            val view: View = popupBinding.getRoot()
            val dm = resources.displayMetrics
            popupWindow = PopupWindow(view)
            popupWindow!!.setBackgroundDrawable(BitmapDrawable(null as Resources?, null as Bitmap?))
            popupWindow!!.setFocusable(true)

            val isYuShang = ErpVersionType.isYuShang()
            //一键分拣
            if (isYuShang || ErpVersionType.isYunFan() || ErpVersionType.isZhiHaiJing()) {
                popupBinding.tvOneClickSort.visibility = View.VISIBLE
                popupBinding.tvOneClickSort.setOnClickListener {
                    popupWindow!!.dismiss()
                    val fragment = supportFragmentManager.findFragmentById(R.id.fl_content)
                    if (fragment is FreshPurchaseDeliveryFragment) {
                        fragment.performOneClickSort()
                    }
                }
            } else {
                popupBinding.tvOneClickSort.visibility = View.GONE
                // Both optional entries share one divider, so hiding either entry hides it.
                popupBinding.line.visibility = View.GONE
            }


            //添加明细
            if ("1" == freshCollectItemAdd) {
                popupBinding.tvAddCustomer.visibility = View.VISIBLE
                popupBinding.tvAddCustomer.setOnClickListener {
                    popupWindow!!.dismiss()
                    startCustomerForFreshMultiple()
                }
            } else {
                popupBinding.tvAddCustomer.visibility = View.GONE
                popupBinding.line.visibility = View.GONE
            }

            // 生成入库单
            val tvGeneratePurchase = popupBinding.tvGeneratePurchase
            // 8 is View.GONE and 0 is View.VISIBLE. The entry shows only with wave collection on
            // and no "1" in the stored wave type, which defaults to "111".
            var show = 8
            if (AppSettings.isFreshCollectWave()) {
                val s = SpHelper.getInstance("")
                val freshCollectWaveType = s.preferences.getString("FreshCollectWaveType", "111")!!
                if (!freshCollectWaveType.contains("1", false)) {
                    show = 0
                }
            }
            tvGeneratePurchase.visibility = show
            // Closes the popup first, then starts the chain of supplier fetch, selection dialog
            // and confirmation dialog.
            popupBinding.tvGeneratePurchase.setOnClickListener {
                popupWindow!!.dismiss()
                getSuppliers()
            }

            // Restoring full brightness on dismiss undoes the 0.5 dimming applied each time the
            // popup is shown, including dismissals by outside touch.
            val popupWindow = popupWindow!!
            // 在弹窗关闭时恢复背景亮度
            popupWindow.setOnDismissListener { setBackgroundAlpha(1.0f) }


            // The popup is 120dp wide converted to pixels; at density 3 that is 360 px.
            val width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 120f,
                dm
            ).toInt()
            popupWindow!!.setWidth(width)
            popupWindow!!.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // 设置背景变暗
        setBackgroundAlpha(0.5f)

        // The negative offset lifts the popup by 5dp so it overlaps the bottom edge of viewFocus;
        // at density 2 that is 10 px.
        val others = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 5f,
            resources.displayMetrics
        ).toInt()

        // 显示弹出框在标题栏 viewFocus 的下方
        popupWindow!!.showAsDropDown(binding.title.viewFocus, 0, -others)
    }

    private fun startCustomerForFreshMultiple() {
        // The fragment is captured when the selector is launched, and the selection result is
        // applied to that instance.
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_content)
        SelectCustomerActivity.startCustomerForFreshMultiple(
            this, sheetNo,
            if (itemListBean != null) itemListBean!!.itemId else "", "0", true, true
        ) { list ->
            customerAddItem(list, mViewModel, fragment)
            null
        }
    }

    /**
     * 给当前明细添加货主，已全部存在时提示
     */
    private fun customerAddItem(
        customerList: List<ClientInfo>,
        model: FreshPurchaseOrderViewModel,
        fragment: Fragment?
    ) {
        // Customer ids are joined with commas and split back into an array for membership checks.
        // Only delivery or distribute fragments lead to a request. Existing details with CustFlag
        // "1" whose BranchNo was selected are rejoined in detail order. If that string equals the
        // selection, a toast says the customers exist and nothing is sent. Example: selecting A,B
        // where both already exist in that order gives "A,B" and stops here.
        if (null == itemListBean) {
            return
        }
        val tempClientBuilder = StringBuilder()
        for (i in customerList.indices) {
            val customerItem = customerList[i]
            tempClientBuilder.append(customerItem.custId)
            if (i < customerList.size - 1) {
                tempClientBuilder.append(",")
            }
        }
        val custNos = tempClientBuilder.toString()
        val custNoArray = custNos.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        if (fragment is FreshPurchaseDeliveryFragment || fragment is FreshPurchaseDistributeFragment) {
            val tempCustomerList: MutableList<UpdateFreashPrBillBranchDetailReq.PsDetail> =
                ArrayList<UpdateFreashPrBillBranchDetailReq.PsDetail>()
            if (fragment is FreshPurchaseDeliveryFragment) {
                // Requires the fragment's loaded branch data; the !! throws if it has not loaded
                // yet.
                tempCustomerList.addAll(fragment.mTotalBranchData!!)
            }
            if (fragment is FreshPurchaseDistributeFragment) {
                tempCustomerList.addAll(fragment.originalData!!)
            }

            var tempCusNos = ""
            for (detail in tempCustomerList) {
                if ("1" == detail.CustFlag) {
                    val branchNo = detail.BranchNo
                    if (custNoArray.contains(branchNo)) {
                        if (CommonUtils.isNullOrBlank(tempCusNos)) {
                            tempCusNos = branchNo.orEmpty()
                        } else {
                            tempCusNos = "$tempCusNos,$branchNo"
                        }
                    }
                }
            }


            if (custNos == tempCusNos) {
                showToast(getKMString(R.string.customer_exist)!!)
                return
            }

            val req = InsertFreshPrBillCustomerItemReq(sheetNo, custNos, itemListBean!!.itemId,
                UserSession.getOperId())
            // After the insert succeeds, the delivery fragment reloads its branch details, while a
            // distribute fragment is replaced by a new instance through showDistributeFragment.
            model.insertFreshPrBillCustomerItem(req) {
                if (fragment is FreshPurchaseDeliveryFragment) {
                    fragment.getFreashPrBillPsDetail(sheetNo, itemListBean!!.itemId)
                }

                if (fragment is FreshPurchaseDistributeFragment) {
                    showDistributeFragment()
                }
                null
            }
        }
    }

    /**
     * For each of the three known fragments, a pending tare update sets RESULT_OK once and clears
     * the flag. The delivery fragment decides through canClose whether to call the callback, while
     * the others call it at once. With no fragment in fl_content the callback is never called, so
     * the back arrow does nothing.
     */
    private fun deliveryFragmentClose(callback: Callback<Unit>) {
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_content) ?: return
        if (fragment is FreshPurchaseDeliveryFragment) {
            if (mViewModel.updateUnitTareQty) {
                mViewModel.updateUnitTareQty = false
                getActivity().setResult(-1)
            }
            fragment.canClose(callback)
            return
        }
        if (fragment is FreshPurchaseOrderFragment) {
            if (mViewModel.updateUnitTareQty) {
                mViewModel.updateUnitTareQty = false
                getActivity().setResult(-1)
            }
            callback.callBack(Unit)
            return
        }
        if (fragment is FreshPurchaseReceiverFragment) {
            if (mViewModel.updateUnitTareQty) {
                mViewModel.updateUnitTareQty = false
                getActivity().setResult(-1)
            }
            callback.callBack(Unit)
            return
        }
        callback.callBack(Unit)
    }

    /**
     * 获取供应商信息
     */
    private fun getSuppliers() {
        // Needs an item id, because the suppliers are looked up per sheet, wave and item; the
        // subscription is disposed with the activity's lifecycle scope.
        if (null == itemListBean || itemListBean!!.itemId == null) {
            return
        }

        //重新获取供应商信息
        val multipleGenerateInStorageSuppliers =
            mViewModel.getMultipleGenerateInStorageSuppliers(sheetNo.orEmpty(), waveNo, itemListBean!!.itemId.orEmpty())
        multipleGenerateInStorageSuppliers.`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this))).subscribe(ProgressSubscriber(this) { suppliers: List<SupInfo> ->
            showSupplierSelectDialog(suppliers)
        })
    }

    private fun showSupplierSelectDialog(suppliers: List<SupInfo>) {
        // An empty supplier list stops the flow with a toast and no dialog.
        if (suppliers.isEmpty()) {
            showToast("供应商列表为空，请检查是否录入了采购数据")
            return
        }
        SelectSupplierDialog(this, suppliers) { supplier -> handleSupplierSelected(supplier) }.show()
    }

    /**
     * Confirming in the prompt hands the chosen supplier to GenerateSupplierCallBack, which sends
     * the generate request.
     */
    private fun handleSupplierSelected(info: SupInfo) {
        PromptDialog(this)
            .setPromptText("是否给【" + info.supName + "】生成入库单？").setBtn("取消", "生成")
            .setCallBack(GenerateSupplierCallBack(this, info)).show()
    }

    /**
     * Marks any existing delivery fragment as first before checking the delivery tab.
     */
    private fun showDelivery() {
        val fragment = supportFragmentManager.findFragmentByTag(freshPurchaseDeliveryFragmentTag)
        if (fragment != null) {
            (fragment as FreshPurchaseDeliveryFragment).setFirst(true)
        }
        binding.tabViewLayout.setChecked(FreshPurchaseDeliveryStr)
    }

    /**
     * Returns the "SheetNo" extra, which initData stores in sheetNo.
     */
    private fun getWaveNo(): String? {
        return intent.getStringExtra("SheetNo")
    }

    /**
     * 有缓存的操作日志时记录“返回未保存”并上传
     */
    override fun finish() {
        // super.finish() runs first; after it, a "back without saving" record is added only when
        // operation logs are already cached, using the item id and name, and the upload is then
        // started.
        super.finish()

        val recordIsEmpty = OperationLogHelper.getCachedOperationLogs().isEmpty()
        val associatedType = if (null == itemListBean) "" else itemListBean!!.itemId
        val associatedCode = if (null == itemListBean) "" else itemListBean!!.itemName
        if (!recordIsEmpty) {
            OperationLogHelper.insertDetailOperationLog(
                "", associatedCode.orEmpty(), associatedType.orEmpty(), "", "取消", "", "",
                "返回未保存", ""
            )
            OperationLogHelper.startUploadCacheAndDeleteTask(false)
        }
    }

    override fun cancelDistributeComplete() {
        // Cancelling distribution returns to the ordering fragment, reusing it if it exists.
        showFreshPurchaseOrder()
    }

    /**
     * The order fragment is marked as first again, and the item's required quantity becomes
     * totalCount.
     */
    override fun distributeComplete(totalCount: Double) {
        val freshPurchaseDeliveryFragment =
            supportFragmentManager.findFragmentByTag(freshPurchaseDeliveryFragmentTag)
        if (freshPurchaseDeliveryFragment != null) {
            (freshPurchaseDeliveryFragment as FreshPurchaseDeliveryFragment).setFirst(true)
        }

        val freshPurchaseOrder = supportFragmentManager.findFragmentByTag(freshPurchaseOrderFragmentTag)
        if (freshPurchaseOrder != null && itemListBean != null) {
            itemListBean!!.requestQty = totalCount
            //总需求减少库存 = 实际采购(实际采购 < 0 标0)
            val orderCount: Double = if (itemListBean!!.isBigUnit()) {
                CommonUtils.multiply2(
                    totalCount,
                    CommonUtils.parseDoubleSafe(itemListBean!!.unitFactor)
                ) - itemListBean!!.stockQty
            } else {
                totalCount - itemListBean!!.stockQty
            }
            if (itemListBean!!.openDoubleUnit()) {
                //实际采购件 = 订货件数 - max(库存件数,0)
                val yPold = CommonUtils.divideSafe(
                    totalCount,
                    CommonUtils.parseDoubleSafe(itemListBean!!.psSpec)
                ) - (if (itemListBean!!.stockPcs < 0) 0.00 else itemListBean!!.stockPcs)
                itemListBean!!.yPurchasePcs = if (yPold > 0) yPold else 0.00
            }
            itemListBean!!.yPurchaseQty = if (orderCount > 0) orderCount else 0.00

            val serializableExtra = intent.getSerializableExtra("statusResp") as GetFreashPrBillStatusResp?
            val bundle = Bundle()
            bundle.putString("SheetNo", sheetNo)
            bundle.putString("waveNo", waveNo)
            bundle.putString("FreshPurchaseStatus", freshPurchaseStatus)
            bundle.putSerializable("itemListBean", itemListBean!!)
            bundle.putSerializable("statusResp", serializableExtra)
            FreshPurchaseOrderFragment().setArguments(bundle)
        }

        // Runs even when no order fragment exists yet, in which case showFreshPurchaseOrder
        // creates one.
        showFreshPurchaseOrder()
    }

    override fun showDistributeFragment() {
        // A new distribute fragment is created on each call and its tag is never looked up, so no
        // earlier instance is reused.
        showAddItem(true)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.fl_content,
            FreshPurchaseDistributeFragment.newInstance(sheetNo, waveNo, freshPurchaseStatus, itemListBean),
            "freshPurchaseDistributeFragment"
        )
        transaction.addToBackStack(null)
        transaction.commit()
    }


    /**
     * 设置窗口背景亮度
     *
     * @param alpha 亮度值，0.0-1.0之间
     */
    private fun setBackgroundAlpha(alpha: Float) {
        // Changes the alpha of the whole window; showMorePopupWindow sets 0.5 and the popup's
        // dismiss listener sets 1.0.
        val layoutParams = window.attributes
        layoutParams.alpha = alpha
        window.attributes = layoutParams
    }

    /**
     * These accessors let GenerateSupplierCallBack read the activity's private item, view model,
     * sheet number and wave number.
     */
    companion object {
        /**
         * The titles are shown on the tabs and also compared in showFirstFragment and the check
         * listener, so they must match exactly.
         */
        private const val FreshPurchaseDeliveryStr = "配送分拣"
        private const val FreshPurchaseReceiverStr = "采购收货"
        private const val FreshPurchaseOrderStr = "采购订货"

        fun getItemListBean(activity: FreshPurchaseOrderActivity): GetFreashPrBillPurchaseBillResp.ItemListBean? {
            return activity.itemListBean
        }

        fun getViewModel(activity: FreshPurchaseOrderActivity): FreshPurchaseOrderViewModel {
            return activity.mViewModel
        }

        fun getSheetNo(activity: FreshPurchaseOrderActivity): String? {
            return activity.sheetNo
        }

        fun getWaveNoOf(activity: FreshPurchaseOrderActivity): String? {
            return activity.waveNo
        }
    }
}
