/*
 * Hosts the fresh-produce weighing workspace. It has a title bar, a left drawer and one fragment
 * container, which shows goods delivery, branch delivery, purchase receipt or scale settings
 * depending on the operator's delivery and storage-in grants. initData runs setup in a fixed
 * order: the binding comes first because every later step writes to it, then data sync, the scale,
 * click handlers, ViewModel collectors, back and USB handlers and the delivery-center request, and
 * only then is the first page chosen. FreshWeighMainViewModel holds the shared state: the activity
 * collects its delivery-center, wave, operator and new-order streams and turns each state into a
 * dialog, label or flashing icon, and the chosen page is saved through it. AI matching is enabled
 * only after a server status check, and EventBus UUAIEvent posts can re-initialize or release it.
 * onDestroy tears down what initData set up.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.config.AppSettings
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ai.UUAI
import com.garsavel.merchantassistant.ai.UUAIEvent
import com.garsavel.merchantassistant.ai.UUInitCallback
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.databinding.ActivityFreshMainBinding
import com.garsavel.merchantassistant.module.business.takeaway.MediaPlayerUtils
import com.garsavel.merchantassistant.module.function.download.helper.DownloadPrintTemplateHelper
import com.garsavel.merchantassistant.module.function.print.usb.UsbPrinter
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp
import com.garsavel.merchantassistant.net.response.GetfreashPrBillCheckNewRequestBillResponse
import com.garsavel.merchantassistant.net.response.WaveBean
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.service.DataSyncService
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.dialog.SelectWaveDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.DataSyncAty
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LoginActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.MainActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.CommonData
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder.FreshPurchaseAddOrderActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog.SelectDeliveryCenterDialog
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.list.FreshWeighPurchaseListFragment
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt.FreshWeighPurchaseReceiptFragment
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale.ScaleUtils
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingFragment
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.StatusBarUtil
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.logFile
import com.garsavel.merchantassistant.util.permission.KmPermissionUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.util.bindToLifecycle
import io.reactivex.exceptions.UserSession
import logging.AppLog
import prefs.SpHelper

/**
 * 生鲜拣货员称重主Activity
 */
@UIPath("none")
@AndroidEntryPoint
class FreshWeighMainActivity : Hilt_FreshWeighMainActivity() {

    /**
     * 共享的ViewModel
     */
    private val sharedViewModel: FreshWeighMainViewModel by viewModels()

    /**
     * Holds the intent of the DataSyncService started by syncData. It stays null when the
     * full-download screen opens instead, so onDestroy and logout only stop a service this
     * activity started.
     */
    private var dataSyncServiceIntent: Intent? = null
    private lateinit var binding: ActivityFreshMainBinding

    private var currentFragment: Fragment? = null
    /**
     * Set by switchFragmentWithoutSaving before the title is refreshed. switchFragment compares
     * against it to skip rebuilding the page already shown, and the operator label, the wave
     * dialog type and the AI button visibility all read it.
     */
    private var currentFragmentType: FragmentType? = null
    /**
     * Last title written by updateTitle.
     */
    private var titleText = ""

    /**
     * Fragment类型枚举
     */
    enum class FragmentType(val pageName: String) {
        /**
         * pageName is the key saved through the ViewModel and matched again in
         * getValidFragmentType. Renaming a value makes pages saved under the old key fall back to
         * the grant-based default page.
         */
        GOODS_DELIVERY("goods_delivery"), // 商品配送出库
        BRANCH_DELIVERY("branch_delivery"), // 门店配送出库
        PURCHASE_RECEIPT("purchase_receipt"), // 采购入库
        SYSTEM_SETTINGS("settings") // 系统设置
    }

    companion object {


        // Intent参数常量
        private const val EXTRA_TARGET_PAGE = "extra_target_page"

        /**
         * Prefix for the USB receiver trace lines.
         */
        private const val USB_RECEIVER_LOG_TAG = "FreshWeighMainActivity"

        /**
         * 启动生鲜称重页面，可指定目标Fragment
         * @param context 上下文
         * @param pageName 目标页面参数
         */
        @JvmStatic
        fun start(context: Context, pageName: String) {
            // The page name is only a request: initData saves it as the page state when it is
            // non-empty, and loadPageFromSavedState still checks grants before showing it.
            val intent = Intent(context, FreshWeighMainActivity::class.java)
            intent.putExtra(EXTRA_TARGET_PAGE, pageName)
            context.startActivity(intent)
        }


    }

    /**
     * The requested page is saved before anything else so that loadPageFromSavedState, which reads
     * the saved page, picks it up. An absent or empty extra leaves the previously saved page in
     * place.
     */
    override fun initData() {
        // 处理 Intent 中的页面参数
        intent.getStringExtra(EXTRA_TARGET_PAGE)?.takeIf { it.isNotEmpty() }?.let { pageName ->
            sharedViewModel.savePageState(pageName)
        }

        // 初始化各个模块
        initViewBinding()
        initStatusBar()
        initDataSync()
        initBusinessLogic()
        initUIEventBindings()
        initSystemEventHandlers()
        initNetworkRequests()

        // 加载目标页面
        loadPageFromSavedState()

        // 注册事件总线
        EventBus.getDefault().register(this)
        // AI配置
        initAI(FreshWeighConfig.isAIOpen, FreshWeighConfig.aiActiveCode)
    }

    // region 初始化方法

    /**
     * 初始化视图绑定
     */
    private fun initViewBinding() {
        // Must run first, because every later init step writes to binding, which is lateinit and
        // would throw if read earlier. Drawer gestures start disabled and are only switched on
        // while the drawer is open.
        binding = ActivityFreshMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.drawerLayout.setGestureEnabled(false) // 禁用手势滑动
    }

    /**
     * 初始化状态栏设置
     */
    private fun initStatusBar() {
        setupStatusBar()
    }

    private fun initDataSync() {
        syncData()
    }

    /**
     * 初始化业务逻辑
     */
    private fun initBusinessLogic() {
        // Loads the fresh settings, opens the scale and refreshes the cash number before any
        // observer is attached. The scale opened here is closed again in onDestroy.
        sharedViewModel.loadFreshSetting()
        scaleInit()
        updateCashNo()
    }

    /**
     * 初始化UI事件绑定
     */
    private fun initUIEventBindings() {
        setupViewBinding()
        setupDrawerNavigation()
    }

    private fun initSystemEventHandlers() {
        // The back callback and the USB receiver are registered here; the receiver is unregistered
        // in onDestroy.
        setupBackPressHandler()
        registerUsbReceiver()
    }

    /**
     * 初始化网络请求
     */
    private fun initNetworkRequests() {
        // The delivery-center request runs with a ProgressSubscriber and is bound to this
        // activity's lifecycle. Its result reaches the UI through deliveryCenterUiState, whose
        // collector was already started in initUIEventBindings.
        sharedViewModel.getFreashPrBillPsBranch()
            .bindToLifecycle(this)
            .subscribe(ProgressSubscriber(this))
    }

    // endregion

    // region 设置方法

    private fun setupViewBinding() {
        setupClickListeners()
        observeViewModelData()
    }

    /**
     * 设置返回键处理
     */
    private fun setupBackPressHandler() {
        // Replaces default back handling. An open drawer is closed first; otherwise back goes to
        // MainActivity through showLogoutPromptDialog, which navigates without ending the session.
        onBackPressedDispatcher.addCallback(this) {
            binding.drawerLayout.apply {
                if (isDrawerOpen(GravityCompat.START)) {
                    closeDrawer(GravityCompat.START)
                } else {
                    showLogoutPromptDialog()
                }
            }
        }
    }

    /**
     * 设置状态栏样式
     */
    private fun setupStatusBar() {
        // The status bar color and the light-text switch are applied only from API 23 up; older
        // devices keep the theme default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarColor(this, R.color.fresh_weigh_title_bar_color)
            StatusBarUtil.setStatusBarTextColor(this, true)
        }
    }

    /**
     * 设置点击事件监听器
     */
    private fun setupClickListeners() {
        binding.switchDeliveryCenter.click {
            // The ViewModel decides what the switch leads to; any resulting dialog arrives through
            // deliveryCenterUiState.
            sharedViewModel.switchDeliveryCenter()
        }

        binding.tvSelectWave.click {
            // Wave selection needs a chosen delivery center. With none selected, the click does
            // nothing.
            sharedViewModel.selectedDeliveryCenter.value?.let {
                sharedViewModel.checkFreshPurchaseStatue(it)
            }
        }

        binding.tvMatching.click {
            // AI匹配
            UUAI.matching()
        }

        // Tapping the flashing icon stops and hides it. It then opens the add-order screen only if
        // the latest new-order state still has sheets.
        binding.ivFlash.click {
            clearFlash()
            showAddNewOrderPromptDialog()
        }
    }

    /**
     * 设置抽屉导航
     */
    private fun setupDrawerNavigation() {

        // The drawer is locked closed so it cannot be swiped open; ivExpandMenu opens it. The
        // listener switches gestures on while the drawer is open so it can be swiped shut, and off
        // again once it closes.
        binding.drawerLayout.setDrawerLockMode(
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
            Gravity.START
        )
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                binding.drawerLayout.setGestureEnabled(false) // 禁用手势滑动
            }

            override fun onDrawerOpened(drawerView: View) {
                binding.drawerLayout.setGestureEnabled(true) // 启用手势滑动
            }
        })

        binding.ivExpandMenu.click { binding.drawerLayout.openDrawer(GravityCompat.START) }

        // Same navigation as back: brings an existing MainActivity to the front, clearing
        // activities above it, asks it to scroll to the JIGOU_FENJIAN_FUNCTION entry, and finishes
        // this screen without logging out.
        binding.btnMenu.click {
            val intent = Intent(this@FreshWeighMainActivity, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("scroll_to_kind", OrderKind.JIGOU_FENJIAN_FUNCTION)
            startActivity(intent)
            finish()
        }

        // Drawer items go through switchFragment, so the grant check and page saving apply, and
        // re-selecting the current page is ignored.
        setDrawerItemClick(binding.navGoodsSort) {
            switchFragment(FragmentType.GOODS_DELIVERY)
        }

        setDrawerItemClick(binding.navBranchSort) {
            switchFragment(FragmentType.BRANCH_DELIVERY)
        }
    }

    /**
     * 抽屉菜单项点击：先关闭抽屉再执行操作
     */
    private fun setDrawerItemClick(view: View, action: () -> Unit) {
        view.click {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            // Because the drawer closes before the action runs, a permission-denied dialog appears
            // over a closed drawer.
            action()
        }
    }

    /**
     * 观察ViewModel数据变化
     */
    private fun observeViewModelData() {
        // A logout request from the ViewModel runs the full logout flow, which calls the server
        // and then opens LoginActivity.
        sharedViewModel.logout.observe(this) {
            // 点击退出
            logout()
        }

        // 观察操作员信息
        launch {
            // Each new operator string rewrites the picker label through updateOperatorDisplay,
            // which picks the picker or receiver wording from currentFragmentType.
            sharedViewModel.operIdAndName.collect { operIdAndName ->
                updateOperatorDisplay(operIdAndName)
            }
        }

        launch {
            sharedViewModel.deliveryCenterUiState.collect { deliveryCenter ->
                when (deliveryCenter) {
                    // This dialog leaves logout as the only way on: it has no cancel button and
                    // ignores touches outside.
                    DeliveryCenterUiState.ShowNoSheetDialog -> {
                        // 提示"请先生成采配清单"，确定后退出登录
                        showNoCreateFreshPurchaseOrderDialog()
                    }

                    is DeliveryCenterUiState.ShowSelectDeliveryCenterDialog -> {
                        // After a center is picked, it is saved and its fresh purchase status is
                        // checked, which can lead to the wave states collected below.
                        val default = deliveryCenter.default
                        val list = deliveryCenter.list

                        // 处理选择配送中心事件
                        showSelectDeliveryCenterDialog(default, list) { select ->
                            sharedViewModel.saveDeliveryCenter(select)
                            sharedViewModel.checkFreshPurchaseStatue(select)
                        }
                    }

                    is DeliveryCenterUiState.SelectDeliveryCenter -> {
                        // 更新配送中心显示
                        binding.tvDeliveryCenter.text = getString(R.string.delivery_center, deliveryCenter.newDeliveryCenter?.branchName ?: "")
                    }

                    DeliveryCenterUiState.DEFAULT -> {
                        // 默认状态，无需处理
                    }
                }

            }
        }

        // 观察波次状态变化
        launch {
            // Wave states drive the wave label: NoWave shows the unselected text, WaveSelected
            // shows the wave name, and DEFAULT changes nothing.
            sharedViewModel.waveUiState.collect { waveState ->
                when (waveState) {
                    WaveUiState.NoWave -> {
                        binding.tvSelectWave.text = "波次：未选择"
                    }

                    is WaveUiState.ShowWaveSelectDialog -> {

                        // The dialog's type argument depends on the page shown at that moment; see
                        // showWaveSelectDialog.
                        showWaveSelectDialog(waveState.waveList)
                    }

                    is WaveUiState.WaveSelected -> {
                        // 更新显示 - 选中波次
                        binding.tvSelectWave.text = String.format("波次：%s", waveState.wave.WaveName)
                    }

                    WaveUiState.DEFAULT -> {
                        // 默认状态不处理
                    }
                }
            }
        }

        launch {
            // Null states are skipped. A non-empty sheet list plays the tip sound, starts the
            // flashing icon and shows the banner; an empty list stops the flashing and hides the
            // banner. For example, a state with 2 sheets shows the banner, and a following state
            // with 0 sheets removes it. collectLatest drops handling of an older state when a
            // newer one arrives.
            sharedViewModel.addNewOrder.filterNotNull().collectLatest { state ->

                if (state.sheetList.isNotEmpty()) {
                    // 播放新订单提示音
                    MediaPlayerUtils.playNewOrderTip()
                    // 显示有新订单
                    startFlash()
                    // 显示新订单提示
                    showNewOrderTip(state.sheetList)

                } else {
                    // 取消闪烁动画
                    clearFlash()
                    // 隐藏提示横幅
                    binding.includeMsgTip.ivMsgTipCl.visibility = View.GONE
                }
            }
        }
    }

    // endregion

    // region UI交互方法

    /**
     * 闪光动画
     */
    private fun startFlash() {
        // Makes the icon visible and fades it from opaque to transparent over 1000 ms. The fade
        // restarts from opaque with no end until clearFlash clears the animation.
        binding.ivFlash.visibility = View.VISIBLE
        binding.ivFlash.setImageResource(R.mipmap.ic_broadcast)
        val animation: Animation =
            AlphaAnimation(1.0f, 0.0f) // Change alpha from fully visible to invisible
        animation.setInterpolator(AccelerateDecelerateInterpolator())
        animation.setDuration(1000) // duration - one second
        animation.setRepeatCount(Animation.INFINITE) // Repeat animation infinitely
        animation.setRepeatMode(Animation.RESTART) // Restart animation from fully visible
        binding.ivFlash.startAnimation(animation)
    }

    /**
     * 停止闪光
     */
    private fun clearFlash() {
        // Clearing the animation alone would leave the icon showing. Hiding it as well means it
        // cannot be tapped until the next non-empty state shows it again.
        binding.ivFlash.clearAnimation()
        binding.ivFlash.visibility = View.GONE
    }

    // endregion

    // region 用户事件处理

    /**
     * 返回主页面
     */
    private fun showLogoutPromptDialog() {
        // Only navigates back to MainActivity; unlike logout(), the session and the sync service
        // are left running.
        val intent = Intent(this@FreshWeighMainActivity, MainActivity::class.java).apply {
            // Bring existing MainActivity to front
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Pass extra parameter
            putExtra("scroll_to_kind", OrderKind.JIGOU_FENJIAN_FUNCTION)
        }

        // Start Activity with parameters
        startActivity(intent)

        // Finish current Activity
        finish()
    }

    // endregion

    // region 数据处理方法

    /**
     * 加载当前页面
     */
    private fun loadPageFromSavedState() {

        // 如果没有任何权限，显示无权限对话框
        if (!hasAnyPermission()) {
            // With neither a delivery grant nor a storage-in grant, no fragment is loaded, and the
            // dialog's only action is logout.
            showNoPermissionDialog()
        } else {
            // Loading without saving keeps the stored page unchanged. A fallback chosen for lack
            // of grants therefore does not overwrite the page that was asked for.
            val validFragment = getValidFragmentType(sharedViewModel.getSavedPageState())
            // 直接加载目标页面，不保存状态
            switchFragmentWithoutSaving(validFragment)
        }
    }

    /**
     * 更新收银机号
     */
    private fun updateCashNo() {
        sharedViewModel.updateCashNo()
    }


    /**
     * 更新标题显示
     */
    private fun updateTitle(fragmentType: FragmentType) {
        // Called after currentFragmentType is set; updateOperatorDisplay depends on that to choose
        // the picker or receiver label.
        titleText = when (fragmentType) {
            FragmentType.GOODS_DELIVERY -> getString(R.string.goodsDelivery)
            FragmentType.BRANCH_DELIVERY -> getString(R.string.branchDelivery)
            FragmentType.PURCHASE_RECEIPT -> getString(R.string.wms_receive_detail_title)
            FragmentType.SYSTEM_SETTINGS -> getString(R.string.setting)
        }
        binding.tvTitle.text = titleText

        // 更新标题栏元素的可见性
        updateTitleBarVisibility(fragmentType)

        // 更新操作员显示
        updateOperatorDisplay(sharedViewModel.operIdAndName.value)

    }

    /**
     * 更新标题栏元素可见性
     */
    private fun updateTitleBarVisibility(fragmentType: FragmentType) {

        // The match button appears only on goods delivery, and only while
        // FreshWeighConfig.isAIOpen is true. Settings hides both the wave and match controls. This
        // also runs again whenever the AI state changes.
        when (fragmentType) {
            FragmentType.GOODS_DELIVERY -> {
                // 商品出库显示波次选择
                binding.tvSelectWave.visibility = View.VISIBLE
                binding.tvMatching.visibility = if (FreshWeighConfig.isAIOpen) {
                    // 开启AI时显示匹配按钮
                    View.VISIBLE
                } else {
                    // 未开启AI时隐藏
                    View.GONE
                }
            }

            FragmentType.BRANCH_DELIVERY -> {
                binding.tvSelectWave.visibility = View.VISIBLE
                // 门店配送出库不显示AI匹配
                binding.tvMatching.visibility = View.GONE
            }

            FragmentType.PURCHASE_RECEIPT -> {
                binding.tvSelectWave.visibility = View.VISIBLE
                binding.tvMatching.visibility = View.GONE
            }

            FragmentType.SYSTEM_SETTINGS -> {
                binding.tvSelectWave.visibility = View.GONE
                binding.tvMatching.visibility = View.GONE
            }
        }
    }

    /**
     * 更新操作员显示
     */
    private fun updateOperatorDisplay(operIdAndName: String) {
        // 根据当前Fragment类型更新操作员显示
        val displayText = when (currentFragmentType) {
            // For settings, or before any page is set, the label keeps its current text, so the
            // last picker or receiver wording stays visible.
            FragmentType.GOODS_DELIVERY,
            FragmentType.BRANCH_DELIVERY -> {
                getString(R.string.picker, operIdAndName)
            }

            FragmentType.PURCHASE_RECEIPT -> {
                getString(R.string.receiver, operIdAndName)
            }

            else -> {
                binding.tvPicker.text
            }
        }
        binding.tvPicker.text = displayText
    }

    // endregion

    // region 生命周期方法

    override fun onDestroy() {
        // Stopping the sync service and closing the scale are each wrapped, so a failure in one
        // does not skip the other. The service intent is cleared once it has been stopped.
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // 取消广播注册
        unRegisterUsbReceiver()
        // 停止 AI 监听
        UUAI.releaseUU()
        // 清空数据
        FreshWeighPurchaseDetailActivity.cleanTempEntity()

        // 停止数据同步服务
        try {
            dataSyncServiceIntent?.let { intent ->
                stopService(intent)
            }
            dataSyncServiceIntent = null
        } catch (e: Exception) {
            e.logFile()
        }

        // 释放称重模块
        try {
            // Closes the scale opened in scaleInit; any Throwable is only printed.
            ScaleUtils.getScale().close()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    // endregion

    // region Fragment和广播接收器方法

    private fun createFragment(fragmentType: FragmentType): Fragment {
        // Besides building the fragment, sets the expand-menu button visibility: shown on both
        // delivery pages, hidden on purchase receipt, and left as it was for settings.
        return when (fragmentType) {
            FragmentType.GOODS_DELIVERY -> {
                // 商品配送出库显示右侧按钮
                binding.ivExpandMenu.visibility = View.VISIBLE
                FreshWeighPurchaseListFragment.createGoodsDeliveryFragment()
            }

            FragmentType.BRANCH_DELIVERY -> {
                // 门店配送出库显示右侧按钮
                binding.ivExpandMenu.visibility = View.VISIBLE
                FreshWeighPurchaseListFragment.createBranchDeliveryFragment()
            }

            FragmentType.PURCHASE_RECEIPT -> {
                // 采购入库隐藏右侧按钮
                binding.ivExpandMenu.visibility = View.GONE
                FreshWeighPurchaseReceiptFragment()
            }

            FragmentType.SYSTEM_SETTINGS -> FreshWeighScaleSettingFragment()
        }
    }

    /**
     * 切换Fragment
     */
    private fun switchFragment(fragmentType: FragmentType) {
        // Re-selecting the page already shown does nothing, so no new fragment instance replaces
        // it.
        if (currentFragmentType == fragmentType) return

        // 根据Fragment类型检查权限
        when (fragmentType) {
            // Both delivery pages share the delivery grant. A denied switch shows a dialog and
            // leaves the current page and the saved state as they were.
            FragmentType.GOODS_DELIVERY, FragmentType.BRANCH_DELIVERY -> {
                // 商品配送出库和门店配送出库需要配送出库权限
                if (!checkDeliveryPermission()) {
                    showDeliveryPermissionDeniedDialog()
                    return
                }
            }

            FragmentType.PURCHASE_RECEIPT -> {
                // 采购入库需要采购入库权限
                if (!checkPurchaseReceiptPermission()) {
                    showPurchaseReceiptPermissionDeniedDialog()
                    return
                }
            }

            FragmentType.SYSTEM_SETTINGS -> {}
        }

        // 权限检查通过，执行正常的页面切换和状态保存
        switchFragmentWithoutSaving(fragmentType)
        // Only pages reached through a permitted switch are saved, so the next load tries this
        // page first.
        savePageState(fragmentType)
    }

    private fun getDefaultFragmentByPermission(): FragmentType {
        // Priority order: a delivery grant gives GOODS_DELIVERY, otherwise a storage-in grant
        // gives PURCHASE_RECEIPT. With neither, the no-permission dialog opens and SYSTEM_SETTINGS
        // is returned. When reached from loadPageFromSavedState, hasAnyPermission has already
        // passed, so that last branch is not taken on that path.
        return when {
            // 优先级：配送出库 > 采购入库 > 设置
            checkDeliveryPermission() -> FragmentType.GOODS_DELIVERY
            checkPurchaseReceiptPermission() -> FragmentType.PURCHASE_RECEIPT
            else -> {
                // 无任何权限，显示无权限对话框
                showNoPermissionDialog()
                FragmentType.SYSTEM_SETTINGS
            }
        }
    }

    // ===== 权限检查方法 =====

    /**
     * 检查配送出库权限
     */
    private fun checkDeliveryPermission(): Boolean {
        // Both grant checks delegate to the ViewModel; hasAnyPermission is true when either one
        // holds.
        return sharedViewModel.checkOperDeliveryGrant()
    }

    /**
     * 检查采购入库权限
     */
    private fun checkPurchaseReceiptPermission(): Boolean {
        return sharedViewModel.getStorageInGrant()
    }

    /**
     * 检查是否有任何权限
     */
    private fun hasAnyPermission(): Boolean {
        return checkDeliveryPermission() || checkPurchaseReceiptPermission()
    }

    /**
     * 获取有效的Fragment类型，检查目标页面权限
     * @param targetFragmentName 目标Fragment名称
     * @return 有效的Fragment类型，如果目标页面无权限则返回默认页面
     */
    private fun getValidFragmentType(
        targetFragmentName: String?
    ): FragmentType {
        // Worked case: a saved "branch_delivery" with no delivery grant but a storage-in grant
        // resolves to PURCHASE_RECEIPT. A saved "settings", a null or an unknown name always goes
        // through the default, so the settings page is never opened directly from saved state.
        return when (targetFragmentName) {
            FragmentType.GOODS_DELIVERY.pageName -> {
                if (checkDeliveryPermission()) {
                    FragmentType.GOODS_DELIVERY
                } else {
                    getDefaultFragmentByPermission()
                }
            }

            FragmentType.BRANCH_DELIVERY.pageName -> {
                if (checkDeliveryPermission()) {
                    FragmentType.BRANCH_DELIVERY
                } else {
                    getDefaultFragmentByPermission()
                }
            }

            FragmentType.PURCHASE_RECEIPT.pageName -> {
                if (checkPurchaseReceiptPermission()) {
                    FragmentType.PURCHASE_RECEIPT
                } else {
                    getDefaultFragmentByPermission()
                }
            }

            else -> {
                // 其他页面按权限取默认页面
                getDefaultFragmentByPermission()
            }

        }
    }

    private fun showAddNewOrderPromptDialog() {
        // Reads the ViewModel's latest new-order state. A null state or an empty sheet list does
        // nothing here.
        val addNewOrder = sharedViewModel.addNewOrder.value
        if (addNewOrder != null && addNewOrder.sheetList.isNotEmpty()) {
            // 取消闪烁
            clearFlash()
            startFreshPurchaseAddOrderActivity(addNewOrder.sheetList)
        }
    }


    /**
     * 只切换Fragment，不保存状态
     */
    private fun switchFragmentWithoutSaving(fragmentType: FragmentType) {
        // currentFragmentType is set before updateTitle so that the title, the bar controls and
        // the operator label match the new page. replace removes the previous fragment from the
        // container. The commit is asynchronous, so the fragment's views exist only after the
        // transaction runs.
        currentFragmentType = fragmentType
        val fragment = createFragment(fragmentType).also { currentFragment = it }

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()

        updateTitle(fragmentType)
    }

    /**
     * 保存页面状态
     */
    private fun savePageState(fragmentType: FragmentType) {
        // Stores the enum's pageName string, the same key that initData saves from the launch
        // extra.
        sharedViewModel.savePageState(fragmentType.pageName)
    }

    private fun initAI(isOpen: Boolean, activeCode: String) {
        // Runs only when AI is switched on and an activation code exists. The server is asked for
        // this device's AI status by equipment id. PosAIStatus "1" continues to SDK
        // initialization; any other value, or a missing single result, turns AI off in
        // FreshWeighConfig and clears the code, so the match button stays hidden.
        if (isOpen && !TextUtils.isEmpty(activeCode)) {
            val posCode = AppSettings.getEquipmentId()
            val cash = CommonData.PostCash(posCode)
            val request = CommonRequest("Ma_pr_get_PosAIStatus", cash)
            GlobeUtil.api.commonService
                .getYYAIStatus(request.realUrl(), request)
                .ktCallback(activity) { result ->
                    val single = result.single as CommonData.AIStatus?
                    if (single?.PosAIStatus == "1") {
                        initAISDK(activeCode)
                    } else {
                        AppLog.record("YYAI --> ERP取消了AI授权")
                        FreshWeighConfig.isAIOpen = false
                        FreshWeighConfig.aiActiveCode = ""
                    }
                }
        }
    }

    /**
     * 初始化AI
     */
    private fun initAISDK(activeCode: String) {
        // onInit and a successful onActive both store the code, post a UUAIEvent and refresh the
        // title bar so the match button can appear. onActive hops to the UI thread because it
        // touches views and toasts. A failed activation posts the SDK's message in a UUAIEvent.
        UUAI.initSdk(this@FreshWeighMainActivity, activeCode, object : UUInitCallback {
            override fun onInit() {
                updateAIState(activeCode)
            }

            override fun onActive(isActive: Boolean, message: String) {
                runOnUiThread {
                    if (isActive) {
                        updateAIState(activeCode)
                        showToast("激活成功")
                    } else {
                        EventBus.getDefault().post(UUAIEvent(1, message))
                        showToastWithVibrator("激活失败")
                    }
                }
            }
        })
    }

    /**
     * 更新AI激活状态
     */
    private fun updateAIState(activeCode: String) {
        FreshWeighConfig.aiActiveCode = activeCode
        EventBus.getDefault().post(UUAIEvent(0, activeCode))
        // Skipped when no page is loaded yet; the first updateTitle applies the current AI state
        // anyway.
        currentFragmentType?.let { updateTitleBarVisibility(it) }
    }


    @Subscribe
    fun onAIOpenSubscribe(event: UUAIEvent) {

        // Acts only on events whose initStatus is -1. If AI is open with a code, the server check
        // and SDK init run again; otherwise the SDK handler is stopped and the SDK released. In
        // both cases the title bar controls are refreshed for the current page.
        if (event.initStatus == -1) {
            // 重新初始化
            if (event.isOpen && !TextUtils.isEmpty(event.activateCode)) {
                initAI(event.isOpen, event.activateCode)
            } else {
                UUAI.stopHandler()
                UUAI.releaseUU()
            }
            // 更新标题
            currentFragmentType?.let { updateTitleBarVisibility(it) }
        }
    }

    // endregion

    // region 对话框显示方法

    // 无配送出库权限和采购入库权限时的弹窗
    private fun showNoPermissionDialog() {
        // Not dismissable and has no cancel button, so logging out is the only way on.
        showPromptDialog(
            message = "您登录的账号没有配送出库权限和采购入库权限，无法使用本系统。请联系系统管理员申请相关权限。",
            okButtonText = "退出登录",
            showCancel = false,
            cancelableOnTouchOutside = false,
            onOkClick = { logout() }
        )
    }

    // 配送出库权限提示
    private fun showDeliveryPermissionDeniedDialog() {
        showPermissionDeniedDialog("配送出库")
    }

    // 采购入库权限提示
    private fun showPurchaseReceiptPermissionDeniedDialog() {
        showPermissionDeniedDialog("采购入库")
    }

    /**
     * Dismissable dialog whose OK does nothing; the current page stays as it is.
     */
    private fun showPermissionDeniedDialog(permissionType: String) {
        showPromptDialog(
            message = "您当前没有${permissionType}权限，无法使用该功能。如需使用，请联系系统管理员申请相关权限。",
            okButtonText = "确定",
            showCancel = false,
            cancelableOnTouchOutside = true,
            onOkClick = {}
        )
    }

    private fun showNoCreateFreshPurchaseOrderDialog() {
        showPromptDialog(
            message = "请先生成采配清单",
            okButtonText = "退出登录",
            showCancel = false,
            cancelableOnTouchOutside = false,
            onOkClick = { logout() }
        )
    }

    /**
     * 通用提示对话框
     */
    private fun showPromptDialog(
        message: String,
        okButtonText: String = "确定",
        showCancel: Boolean = true,
        cancelableOnTouchOutside: Boolean = true,
        onOkClick: () -> Unit,
        onCancelClick: (() -> Unit)? = null
    ) {
        // hideCancel is applied before show, and a null onCancelClick makes the cancel button do
        // nothing.
        val dialog = PromptDialog(this, message)
            .setCancelableOnTouchOutside(cancelableOnTouchOutside)
            .setOkBtn(okButtonText)
        if (!showCancel) {
            dialog.hideCancel()
        }
        dialog.setCallBack(object : PromptDialog.CallBack {
            override fun btnCancel() {
                onCancelClick?.invoke()
            }

            override fun btnOk() {
                onOkClick()
            }
        }).show()
    }

    // 显示新订单提示
    private fun showNewOrderTip(sheetList: List<GetfreashPrBillCheckNewRequestBillResponse>) {
        // Listeners are set again for every non-empty state, so the banner click opens the
        // add-order screen with this state's list. The right-hand icon only hides the banner and
        // does not stop the flashing icon.
        binding.includeMsgTip.ivMsgTipCl.visibility = View.VISIBLE
        binding.includeMsgTip.ivMsgTipCl.click { startFreshPurchaseAddOrderActivity(sheetList) }
        binding.includeMsgTip.ivMsgTipRight.click { binding.includeMsgTip.ivMsgTipCl.visibility = View.GONE }
    }

    /**
     * 显示选择波次对话框
     */
    private fun showWaveSelectDialog(dataList: List<WaveBean>) {
        // Type "3" is passed while purchase receipt is shown, and "4" for every other page.
        val type = if (currentFragmentType == FragmentType.PURCHASE_RECEIPT) "3" else "4"
        val selectWaveDialog = SelectWaveDialog(this, dataList, type, { selectWave: WaveBean ->
            sharedViewModel.updateWave(selectWave)
        })
        selectWaveDialog.show()
        // The wave dialog cannot be dismissed by touching outside, so a wave is chosen or the
        // dialog is closed through its own controls.
        selectWaveDialog.setCanceledOnTouchOutside(false)

    }

    /**
     * 显示选择配送中心对话框
     */
    private fun showSelectDeliveryCenterDialog(
        savedDeliveryCenter: GetFreashPrBillPsBranchResp?,
        dataList: List<GetFreashPrBillPsBranchResp>,
        callback: (GetFreashPrBillPsBranchResp) -> Unit
    ) {
        // Not dismissable by an outside touch, so a center has to be chosen through the dialog,
        // which then calls back with it.
        SelectDeliveryCenterDialog(this, savedDeliveryCenter, dataList, callback).apply {

            setCanceledOnTouchOutside(false)
            show()
        }
    }


    // endregion

    // region Fragment回调接口

    private fun startFreshPurchaseAddOrderActivity(sheetList: List<GetfreashPrBillCheckNewRequestBillResponse>) {
        // 隐藏新订单提示横幅
        binding.includeMsgTip.ivMsgTipCl.visibility = View.GONE

        // Hides the banner first, then passes the ViewModel's current sheet number along with the
        // new sheets. Only on RESULT_OK are the purchase bill reloaded and new-bill polling
        // restarted; a cancelled or null result changes neither.
        FreshPurchaseAddOrderActivity.startForResult(
            this,
            sharedViewModel.curSheetNo,
            sheetList
        ) { result: ActivityResult? ->
            // 成功返回后重新获取配送单并继续轮询新单
            if (result != null && result.resultCode == RESULT_OK) {
                sharedViewModel.getFreashPrBillPurchaseBill()
                sharedViewModel.checkNewRequestBillPolling()
            }
        }
    }


    // endregion

    // region 数据同步相关方法

    /**
     * 同步数据
     */
    private fun syncData() {
        // Clears the logout flag before syncing. The storage-permission callback picks the sync
        // path whether or not permission was granted: without the DataFullDownloadOk flag the
        // full-download screen opens; otherwise DataSyncService starts and its intent is kept so
        // it can be stopped later. Print templates are downloaded only when permission was
        // granted.
        AppSettings.setLogout(false)
        // 检查存储权限并启动同步
        KmPermissionUtils.externalStoragePermission(this, true) { granted ->
            if (!SpHelper.getInstance("").preferences.getBoolean("DataFullDownloadOk", false)) {
                // 尚未完成全量下载，进入全量同步页面
                val intent = Intent(this, DataSyncAty::class.java)
                intent.putExtra("FullDownload", true)
                startActivity(intent)
            } else {
                dataSyncServiceIntent = Intent(this, DataSyncService::class.java)
                startService(dataSyncServiceIntent)
            }
            if (granted) {
                DownloadPrintTemplateHelper.instance.download()
            }
        }
    }

    /**
     * 退出登录
     */
    private fun logout() {
        // Only a successful server logout sets the logout flag, stops the sync service, opens
        // LoginActivity and finishes this screen. The request is bound to this activity's
        // lifecycle.
        sharedViewModel.logout().bindToLifecycle(this)
            .subscribe(ProgressSubscriber(this, true, object :
                OnSuccessListener<String> {
                override fun onNext(response: String) {
                    AppSettings.setLogout(true)
                    try {
                        dataSyncServiceIntent?.let { intent ->
                            stopService(intent)
                        }
                    } catch (e: Exception) {
                        e.logFile()
                    }
                    startActivity(Intent(this@FreshWeighMainActivity, LoginActivity::class.java))
                    finish()
                }
            }))

    }


    // USB设备广播接收器
    private val usbReceiver = object : BroadcastReceiver() {
        // For both registered actions the event is traced, and then UsbPrinter.getPrinterDevices()
        // runs inside launch. The printer device list is therefore queried after any USB device
        // attaches or detaches.
        override fun onReceive(context: Context?, intent: Intent?) {
            launch {
                when (intent?.action) {
                    UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                        AppLog.trace(
                            "${USB_RECEIVER_LOG_TAG}-->onReceive-->ACTION_USB_DEVICE_ATTACHED"
                        )
                    }

                    UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                        AppLog.trace(
                            "${USB_RECEIVER_LOG_TAG}-->onReceive-->ACTION_USB_DEVICE_DETACHED"
                        )
                    }
                }
                UsbPrinter.getPrinterDevices()
            }
        }
    }

    /**
     * 注册USB插拔广播
     */
    private fun registerUsbReceiver() {
        // Only USB attach and detach broadcasts reach usbReceiver.
        val filter = IntentFilter()
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        registerReceiver(usbReceiver, filter)
    }

    /**
     * 取消注册USB广播
     */
    private fun unRegisterUsbReceiver() {
        // A failure, such as the receiver not being registered, is logged instead of thrown, so
        // the rest of onDestroy still runs.
        try {
            unregisterReceiver(usbReceiver)
        } catch (e: Exception) {
            e.logFile()
        }
    }

    private fun scaleInit() {
        // Opens the scale obtained from ScaleUtils and starts reading weight; onDestroy closes the
        // same scale.
        val scale = ScaleUtils.getScale()
        scale.open()
        scale.readWeight()
    }

    // endregion
}
