/*
 * Manages Bluetooth printers on one screen: it switches Bluetooth on or off, stores the paper
 * width, lists bonded devices found by a scan, and connects each device as a receipt or label
 * printer. Bluetooth events reach the screen through listener, which is registered at the end of
 * initData and unregistered in onDestroy; these events fill mBondDevices and enable or disable the
 * controls. deviceTypeMap is a snapshot of PrintDeviceUtils.deviceTypes(), keyed by device
 * address. It is reloaded after every connection change and read by the adapter to show the state
 * of each row. Tapping a row opens dialogs whose callback classes end in handConnectResult, which
 * saves the connected printer under KEY_PRINTER_RECEIPT or KEY_PRINTER_LABEL.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityPrinterBluetSettingBinding
import com.garsavel.merchantassistant.module.function.print.bluePrint.BluetoothUtils
import com.garsavel.merchantassistant.module.function.print.bluePrint.BoundBlueBean
import com.garsavel.merchantassistant.module.function.print.bluePrint.IBluetStateListener
import com.garsavel.merchantassistant.module.function.print.connect.ConnectResult
import com.garsavel.merchantassistant.module.function.print.connect.DeviceType
import com.garsavel.merchantassistant.module.function.print.connect.PrintDeviceUtils
import com.garsavel.merchantassistant.ui.dialog.BlueConnectDialog
import com.garsavel.merchantassistant.ui.dialog.PrintTypeDialog
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.view.DividerItemDecoration
import logging.AppLog
import prefs.SpHelper
import toast.ToastUtils2

class PrintBluetoothSettingActivity : BaseActivity() {

    private lateinit var mBinding: ActivityPrinterBluetSettingBinding

    // 已绑定蓝牙列表
    internal var blueBoundAdapter: BlueBoundAdapter? = null

    private var selectPosition = 0

    // 蓝牙分类
    internal val mBondDevices = ArrayList<BoundBlueBean>()
    /**
     * Rows are looked up here by bluetoothDevice.address, so a device counts as connected only
     * while its address is a key. This map is only refreshed from PrintDeviceUtils when a handler
     * reloads it, so call notifyDataSetChanged after each reload for the rows to match.
     */
    internal val deviceTypeMap = HashMap<String, DeviceType>()






    /**
     * mBinding is assigned first because every listener and helper below reads it. The adapter
     * must exist before registerStateListener, because the state callbacks dereference
     * blueBoundAdapter with !!.
     */
    override fun initData() {
        mBinding = ActivityPrinterBluetSettingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        //设置icon点击的监听事件
        mBinding.tvJumpBlueSetting.setOnClickListener {
            // Bonds may be added or removed in the system settings screen, so the list is redrawn
            // when the user returns from it.
            startActivityForResult(Intent(Settings.ACTION_BLUETOOTH_SETTINGS)) {
                if (blueBoundAdapter != null) {
                    blueBoundAdapter?.notifyDataSetChanged()
                }
            }
        }
        mBinding.clPrintWidth.setOnClickListener {
            val intent = Intent(this, PrintTypeActivity::class.java)
            // The current width is passed in so the picker can show it. If the result carries no
            // width, 58mm is stored, but the label shows the null result as it was returned.
            intent.putExtra("old_pager_width", SpHelper.getInstance("").preferences.getString("PrintType", "58mm"))
            startActivityForResult(intent) { result ->
                val data = result.data ?: return@startActivityForResult
                // 从返回的Intent中获取用户选择的打印纸宽度
                val newPaperWidth: String? = data.getStringExtra("new_pager_width")
                // 存储用户选择的打印纸宽度
                SpHelper.getInstance("").put("PrintType", newPaperWidth ?: "58mm")
                // 将选择的打印纸宽度显示在TextView上
                mBinding.tvPrintWidth.text = newPaperWidth
            }
        }


        //点击搜索按钮进行设备匹配
        mBinding.searchBtn.setOnClickListener {
            // The map is reloaded before scanning, so rows added during the scan show up-to-date
            // connection labels.
            deviceTypeMap.clear()
            deviceTypeMap.putAll(PrintDeviceUtils.deviceTypes())
            BluetoothUtils.scanBluetooth(this)           }



        //隐藏进度显示
        mBinding.progressBar.visibility = View.GONE
        //设置打印纸的宽度(读取本地,进行赋值)
        val paperWidth: String = SpHelper.getInstance("").preferences.getString("PrintType", "58mm") ?: "58mm"
        mBinding.tvPrintWidth.setText(paperWidth)
        //得到蓝牙的是否是开启的状态
        val isBluetoothEnable: Boolean = BluetoothUtils.isBluetoothEnabled(this)
        // Search is disabled while Bluetooth is off; onBluetoothState keeps this in step when the
        // state changes later.
        enableFunctionBtn(isBluetoothEnable)
        mBinding.sbBluetEnable.isChecked = isBluetoothEnable


        // This handler also fires when onBluetoothState sets isChecked from code, so a reported
        // switch-off clears both saved printers again.
        mBinding.sbBluetEnable.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                //打开蓝牙设备
                BluetoothUtils.openBluetooth(this)
            } else {
                // Both saved printer entries are blanked before Bluetooth is closed, so neither
                // the receipt nor the label printer is remembered after a manual switch-off.
                SpHelper.getInstance("").put("KEY_PRINTER_RECEIPT", "")
                SpHelper.getInstance("").put("KEY_PRINTER_LABEL", "")
                //清除已保存的打印机并关闭蓝牙设备
                BluetoothUtils.closeBluetooth(this)
            }
        }
        //设置适配器
        blueBoundAdapter = BlueBoundAdapter(mBondDevices)
        blueBoundAdapter?.setOnItemClickListener(boundListener)
        //绑定RecycleView
        mBinding.rvBoundList.layoutManager = LinearLayoutManager(this)
        mBinding.rvBoundList.addItemDecoration(
            DividerItemDecoration(
                this,
                LinearLayoutManager.VERTICAL
            )
        )
        mBinding.rvBoundList.adapter = blueBoundAdapter



        // This only warns the user: on Android 9 and later the scan keeps running even when
        // location is off.
        checkLocation()
        BluetoothUtils.registerStateListener(listener)
    }

    private fun checkLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //判断 GPS 是否正常启动
            val locationManager =
                MyApplication.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val networkProvider =
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // The warning is shown only when both GPS and network location are off; either one
            // being on is enough.
            if (!gpsProvider && !networkProvider) {
                ToastUtils2.show("请开启定位服务后重新搜索设备！")
            }
        }
    }

    private fun enableFunctionBtn(enable: Boolean) {
        mBinding.rvBoundList.isEnabled = enable
        val searchBtn: View = mBinding.searchBtn
        searchBtn.isEnabled = enable
        // The dimmed alpha shows that the button is disabled, since isEnabled alone may not change
        // its look.
        searchBtn.alpha = if (enable) 1f else 0.5f
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scan is stopped and the listener removed so that no callback touches this destroyed
        // activity's views.
        BluetoothUtils.stopScanBluetooth(this)
        BluetoothUtils.unregisterStateListener(listener)
    }

    /**
     * Only successful results are handled, and a failure changes nothing. On success the labels
     * are refreshed, and the printer is saved as "mac>>name" under the key for its type, which is
     * the same format PrintTestCallback compares against when disconnecting.
     */
    internal fun handConnectResult(result: ConnectResult) {
        if (result.isConnected) {
            deviceTypeMap.clear()
            deviceTypeMap.putAll(PrintDeviceUtils.deviceTypes())
            if (blueBoundAdapter != null) {
                blueBoundAdapter?.notifyDataSetChanged()
            }
            //存储设备
            when (result.type) {
                DeviceType.TEMPLATE_RECEIPT ->
                    SpHelper.getInstance("").put("KEY_PRINTER_RECEIPT", result.macAddress + ">>" + result.deviceName)
                DeviceType.TEMPLATE_LABEL ->
                    SpHelper.getInstance("").put("KEY_PRINTER_LABEL", result.macAddress + ">>" + result.deviceName)
            }
        }
    }

    /**
     * 对蓝牙的回调
     */
    private val listener = object : IBluetStateListener() {

        // Any on/off change empties the device list, so the user must search again. When the state
        // is off, every printer connection is also dropped through disAllDevice.
        override fun onBluetoothState(state: Boolean) {
            enableFunctionBtn(state)
            mBinding.sbBluetEnable.isChecked = state
            mBondDevices.clear()
            blueBoundAdapter!!.notifyDataSetChanged()
            deviceTypeMap.clear()
            deviceTypeMap.putAll(PrintDeviceUtils.deviceTypes())
            if (!state) {
                PrintDeviceUtils.disAllDevice()

            }
        }

        // The controls are locked while a search runs and unlocked when it ends. Clearing the list
        // only at the start keeps the results of the last search visible afterwards.
        override fun onSearchState(start: Boolean) {
            enableFunctionBtn(!start)
            mBinding.searchBtn.text = if (start) "搜索中..." else "搜索已匹配设备"
            mBinding.progressBar.visibility = if (start) View.VISIBLE else View.GONE
            if (start) {
                mBondDevices.clear()
                blueBoundAdapter?.notifyDataSetChanged()
            }
        }

        // A device may be reported more than once, so it is added only if its address is not
        // listed yet. Only the new row is inserted instead of redrawing the whole list.
        override fun onBoundDeviceList(boundDevice: BluetoothDevice) {
            AppLog.log("boundDevice:" + boundDevice.name)
            val deviceBean = mBondDevices.firstOrNull { it.bluetoothDevice.address == boundDevice.address }
            if (null != deviceBean) {
                return
            }
            val boundBean = BoundBlueBean()
            boundBean.bluetoothDevice = boundDevice
            mBondDevices.add(boundBean)
            blueBoundAdapter!!.notifyItemInserted(mBondDevices.size - 1)
        }
    }

    private val boundListener = object : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
            selectPosition = position
            // A device whose address is in deviceTypeMap gets the test/disconnect prompt; any
            // other device gets the connect dialog.
            if (deviceTypeMap.containsKey(mBondDevices[position].bluetoothDevice.address)) {
                //已经连接上了
                PromptDialog(
                    this@PrintBluetoothSettingActivity,
                    "您可以对" + mBondDevices[position].bluetoothDevice.name + "进行以下操作"
                )
                    .setBtn("打印测试", "断开连接")
                    .setCallBack(PrintTestCallback(this@PrintBluetoothSettingActivity, position))
                    .show()
                // This return keeps a connected device from also opening the connect dialog.
                return
            }

            //还没连接
            BlueConnectDialog(
                this@PrintBluetoothSettingActivity,
                "您可以对" + mBondDevices[position].bluetoothDevice.name + "进行以下操作"
            )
                .setBtn("连接")
                .setCallBack { connectBoundDeviceAt(this@PrintBluetoothSettingActivity, position) }
                .show()


        }
    }

    //==================================================================================================

    inner class BlueBoundAdapter(data: List<BoundBlueBean>) :
        BaseQuickAdapter<BoundBlueBean, BaseViewHolder>(R.layout.item_blue_bound, data) {
        /**
         * The state text is blanked for devices that are not connected, because recycled views may
         * still show an older row's label.
         */
        override fun convert(helper: BaseViewHolder, item: BoundBlueBean) {
            helper.setText(R.id.tv_device_name, item.bluetoothDevice.name)
            if (deviceTypeMap.containsKey(item.bluetoothDevice.address)) {
                val type = deviceTypeMap[item.bluetoothDevice.address]
                // Example: a device mapped to TEMPLATE_LABEL shows "已连接(" + TEMPLATE_LABEL.value +
                // ")".
                helper.setText(R.id.tv_state, "已连接(${type!!.value})")
            } else {
                helper.setText(R.id.tv_state, "")
            }
        }

    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 1 is checked, and only its first result. A denial shows a toast, and
        // the base class is still called either way.
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "蓝牙权限未开启,请设置", Toast.LENGTH_SHORT).show()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        // 选择空闲的打印模式进行连接，两种模式都已连接或都未连接时让用户选择
        private fun connectBoundDeviceAt(activity: PrintBluetoothSettingActivity, index: Int) {
                // Traces: receipt connected, label free gives LABEL; label connected, receipt free
                // keeps RECEIPT; neither connected or both connected gives null. Null opens
                // PrintTypeDialog so the user picks the type.
                var type: DeviceType? = DeviceType.TEMPLATE_RECEIPT
                if (!PrintDeviceUtils.isConnected1(DeviceType.TEMPLATE_RECEIPT) || !PrintDeviceUtils.isConnected1(DeviceType.TEMPLATE_LABEL)) {
                    if (PrintDeviceUtils.isConnected1(DeviceType.TEMPLATE_RECEIPT)) {
                        type = DeviceType.TEMPLATE_LABEL
                    } else if (!PrintDeviceUtils.isConnected1(DeviceType.TEMPLATE_LABEL)) {
                        type = null
                    }
                } else {
                    type = null
                }
                if (null == type) {
                    val dialog = PrintTypeDialog(activity, "请选择打印模式", PrintTypeSelectCallback(activity, index))
                    dialog.show()
                } else {
                    // Here one type is free, so the device connects directly, with no loading
                    // indicator and no prompt.
                    val address = activity.mBondDevices[index].bluetoothDevice.address
                    val name = activity.mBondDevices[index].bluetoothDevice.name
                    PrintDeviceUtils.connectBluetDevice(address, name, type) { activity.handConnectResult(it) }
                }
            }
    }
}
