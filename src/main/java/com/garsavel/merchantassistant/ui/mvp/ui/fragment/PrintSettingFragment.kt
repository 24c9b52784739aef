/*
 * Shows the printer setup menu. It has Bluetooth, cloud and paper entries, each with an
 * open/closed label and a tap that opens its settings activity. initData hides the cloud and paper
 * entries depending on ErpVersionType. onResume refreshes all three labels and registers a
 * Bluetooth state listener that keeps the Bluetooth label current. onPause removes it, so the
 * listener is registered only while the fragment is resumed. On Android 12 and above, the
 * Bluetooth entry first needs BLUETOOTH_CONNECT and BLUETOOTH_SCAN, and these are requested
 * through PermissionUtils if either is missing.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.fragment

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.PermissionUtils
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseFragment
import com.garsavel.merchantassistant.databinding.ActivityPrintSettingBinding
import com.garsavel.merchantassistant.module.function.print.bluePrint.BluetoothUtils
import com.garsavel.merchantassistant.module.function.print.bluePrint.IBluetStateListener
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PaperPrintSettingActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PrintBluetoothSettingActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PrintCloudSettingActivity
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.click
import app.util.CollectionUtils
import config.IpcUtil
import com.blankj.utilcode.util.PermissionUtils.FullCallback

@UIPath("my-printer_setup")
class PrintSettingFragment : BaseFragment()  {

    private var _binding: ActivityPrintSettingBinding? = null
    /**
     * Throws between onDestroyView, which nulls _binding, and the next onCreateView.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance() = PrintSettingFragment()
    }

    /**
     * One instance is kept, so the same object is registered in onResume and unregistered in
     * onPause.
     */
    private val listener = object : IBluetStateListener() {
        override fun onBluetoothState(state: Boolean) {
            // Writes to the view. It is registered only from onResume to onPause, a window in
            // which _binding is set.
            binding.tvPrintBluetStatus.text = if (state) "开启" else "关闭"
        }
    }

    private fun openBluetoothPrintSetting(){
        // Runtime Bluetooth permissions apply only from API 31 (S). Below that, the settings
        // activity opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val hasPermission = PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
            if(hasPermission){
                startActivity(Intent(requireContext(), PrintBluetoothSettingActivity::class.java))
            } else{
                val request = PermissionUtils.permission(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
                // The callback must be set before request() starts the request.
                request.callback(object : FullCallback {
                    override fun onGranted(granted: MutableList<String>) {
                        // Both requested permissions must be in the granted list. If only one is
                        // granted, a toast is shown instead.
                        if (granted.size == 2) {
                            startActivity(Intent(requireContext(), PrintBluetoothSettingActivity::class.java))
                        } else {
                            showToast("请授予相关蓝牙权限！")
                        }
                    }

                    // Permanent and ordinary denials get the same toast.
                    override fun onDenied(deniedForever: MutableList<String>, denied: MutableList<String>) {
                        showToast("相关蓝牙权限未授予")
                    }

                })
                request.request()
            }
        } else {
            startActivity(Intent(requireContext(), PrintBluetoothSettingActivity::class.java))
        }
    }


    private fun setupListeners() {
        binding.clOpenBluePrint.setOnClickListener { openBluetoothPrintSetting() }
        binding.printCloud.setOnClickListener { startActivity(Intent(requireContext(), PrintCloudSettingActivity::class.java)) }
        binding.clOpenPaperPrint.setOnClickListener { startActivity(Intent(requireContext(), PaperPrintSettingActivity::class.java)) }
    }

    private fun updateStatusDisplay() {
        // Assumes the fragment's context is an AppCompatActivity. Otherwise the cast throws.
        binding.tvPrintBluetStatus.text = if (BluetoothUtils.isBluetoothEnabled(requireContext() as AppCompatActivity)) "开启" else "关闭"
        binding.tvPrintCloudStatus.text = if (CollectionUtils.isCloudPrintOpen()) "开启" else "关闭"
        binding.tvPrintPaperStatus.text = if (IpcUtil.isPaperPrintEnabled()) "开启" else "关闭"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ActivityPrintSettingBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding with the view. Any later read of binding throws until onCreateView
        // runs again.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData runs before setupListeners, so entries are hidden before click handlers are
        // attached.
        initData()
        setupListeners()
    }

    override fun initData() {
        binding.top.tvTitle.text = "打印设置"

        // The cloud entry stays only for YuShangOrZhiYing, WaXiaoV10, XiaoWaOrSaas and YunFan
        // builds.
        if (!ErpVersionType.isYuShangOrZhiYing() && !ErpVersionType.isWaXiaoV10() && !ErpVersionType.isXiaoWaOrSaas()
            && !ErpVersionType.isYunFan()
        ) {
            binding.printCloud.visibility = View.GONE
        }
        // The paper entry is kept for the same four build checks as the cloud entry, with no
        // further exception.
        if (!ErpVersionType.isYuShangOrZhiYing() && !ErpVersionType.isWaXiaoV10() && !ErpVersionType.isYunFan()
            && !ErpVersionType.isXiaoWaOrSaas()
        ) {
            binding.clOpenPaperPrint.visibility = View.GONE
        }
        // Applied after the first check. A build with isXiaoWaSaas true ends with the cloud entry
        // hidden, even if the first check kept it.
        if (ErpVersionType.isXiaoWaSaas()) {
            binding.printCloud.visibility = View.GONE
        }

        binding.top.ivBack.click {
            // Tells the parent, under requestKey with isClosed true, that this page is closing,
            // then pops it.
            requireParentFragment().childFragmentManager.setFragmentResult("requestKey", Bundle().apply {
                putBoolean("isClosed", true)
            })
            parentFragmentManager.popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // The labels are reread on every resume, so returning from a settings activity shows any
        // change made there.
        updateStatusDisplay()
        BluetoothUtils.registerStateListener(listener)
    }

    override fun onPause() {
        super.onPause()
        BluetoothUtils.unregisterStateListener(listener)
    }

}
