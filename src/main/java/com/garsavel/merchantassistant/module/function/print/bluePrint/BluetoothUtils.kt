/*
 * Wraps the device's Bluetooth adapter for the print module: it turns the radio on or off, starts
 * and stops device discovery, and passes system Bluetooth broadcasts on to registered
 * IBluetStateListener objects. Registering a listener also registers one broadcast receiver on the
 * application context. scanBluetooth then starts discovery, and the receiver turns each broadcast
 * into calls on every listener. The adapter, the listener list and the registration flag are
 * shared process-wide by this singleton, and every radio or scan action passes a permission check
 * and creates the adapter lazily before using it.
 */
package com.garsavel.merchantassistant.module.function.print.bluePrint

import android.Manifest
import com.blankj.utilcode.util.ToastUtils
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import com.blankj.utilcode.util.PermissionUtils
import com.garsavel.merchantassistant.app.MyApplication
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

object BluetoothUtils {

    /**
     * Set only by initAdapter. The receiver reads it but never creates it, so it stays null until
     * a public method that calls initAdapter has run.
     */
    private var mAdapter: BluetoothAdapter? = null

    /**
     * Every broadcast is forwarded to each entry in insertion order. Whether this list is empty
     * decides whether the receiver stays registered.
     */
    private val mBluetStateListeners = ArrayList<IBluetStateListener>()
    private val mReceiver = BluetReceiver()
    /**
     * Keeps the shared receiver from being registered or unregistered twice. Unregistering a
     * receiver that is not registered throws IllegalArgumentException.
     */
    private var hasRegister = false

    /**
     * 蓝牙广播接收者
     */
    class BluetReceiver : BroadcastReceiver() {

        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent, or an action outside the four added in registerReceiver, falls
            // through without effect.
            when (intent?.action) {
                //发现蓝牙设备
                BluetoothDevice.ACTION_FOUND -> {
                    //获取蓝牙设备
                    val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    if (device != null) {
                        // The bond state picks the callback: a paired device goes to
                        // onBoundDeviceList, and any other device, including one still pairing,
                        // goes to onUnboundDeviceList. Paired devices are also pushed when
                        // discovery starts, so a paired device found in range reaches
                        // onBoundDeviceList twice.
                        val isBounded = device.bondState == BluetoothDevice.BOND_BONDED
                        notifyBluetDevice(device, isBounded)
                    }
                }
                //开始扫描
                BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                    // onSearchState(true) is sent before the already paired devices, which are
                    // listed here whether or not they are in range.
                    notifyDiscoveryState(true)
                    //已绑定设备
                    mAdapter?.bondedDevices?.forEach { device ->
                        notifyBluetDevice(device, true)
                    }
                }
                //完成扫描
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                    notifyDiscoveryState(false)
                }
                //状态改变
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // The state is read from the adapter, not from the intent extras.
                    // STATE_TURNING_ON, STATE_TURNING_OFF and a null adapter all map to -1 and are
                    // not forwarded, so listeners only ever see the settled on or off state.
                    val state = mAdapter?.state
                    val s = if (state == BluetoothAdapter.STATE_ON) BluetoothAdapter.STATE_ON
                    else if (state == BluetoothAdapter.STATE_OFF) BluetoothAdapter.STATE_OFF
                    else -1
                    if (s != -1 && mBluetStateListeners.isNotEmpty()) {
                        mBluetStateListeners.forEach { listener ->
                            listener.onBluetoothState(s == BluetoothAdapter.STATE_ON)
                        }
                    }
                }
            }
        }
    }


    /**
     * 注册蓝牙接口
     */
    fun registerStateListener(listener: IBluetStateListener) {
        // Registering the same listener again is ignored. Listeners are compared with equals,
        // which for IBluetStateListener subclasses means identity unless it is overridden.
        if (!mBluetStateListeners.contains(listener)) {
            registerReceiver() //注册广播接收蓝牙状态
            mBluetStateListeners.add(listener)
        }
    }

    /**
     * 注销蓝牙接口
     */
    fun unregisterStateListener(listener: IBluetStateListener) {
        if (mBluetStateListeners.contains(listener)) {
            mBluetStateListeners.remove(listener)
            // The receiver is dropped only when the last listener leaves, so each registration
            // needs a matching unregister call before the receiver is released.
            if (mBluetStateListeners.isEmpty()) unregisterReceiver()
        }
    }

    /**
     * 通知扫描状态
     */
    private fun notifyDiscoveryState(discoveryInProgress: Boolean) {
        if (mBluetStateListeners.isNotEmpty()) {
            mBluetStateListeners.forEach {
                it.onSearchState(discoveryInProgress)
            }
        }
    }


    /**
     * 通知蓝牙设备
     */
    private fun notifyBluetDevice(device: BluetoothDevice, isBonded: Boolean) {
        if (mBluetStateListeners.isNotEmpty()) {
            mBluetStateListeners.forEach {
                if (isBonded) it.onBoundDeviceList(device)
                else it.onUnboundDeviceList(device)
            }
        }
    }


    /**
     * 通知蓝牙状态
     */
    private fun notifyBluetState(isEnable: Boolean) {
        if (mBluetStateListeners.isNotEmpty()) {
            mBluetStateListeners.forEach {
                it.onBluetoothState(isEnable)
            }
        }
    }

    /**
     * 注册广播接收蓝牙状态
     */
    private fun registerReceiver() {
        // Example: two listeners register, and the receiver is registered once. When the first
        // unregisters it stays registered, and when the second unregisters it is removed through
        // unregisterReceiver.
        if (!hasRegister) {
            val filter = IntentFilter()
            filter.addAction(BluetoothDevice.ACTION_FOUND)
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            // Registered on the application context, so it outlives any activity and stays active
            // until the listener list is empty.
            MyApplication.getContext().registerReceiver(mReceiver, filter)
            hasRegister = true
        }
    }

    /**
     * 注销广播接收蓝牙状态
     */
    private fun unregisterReceiver() {
        if (hasRegister) {
            MyApplication.getContext().unregisterReceiver(mReceiver)
            hasRegister = false
        }
    }


    /**
     * 打开蓝牙
     */
    @SuppressLint("InlinedApi")
    fun openBluetooth(activity: AppCompatActivity) {
        // The checks run in sequence: BLUETOOTH first, then BLUETOOTH_CONNECT only inside the
        // first callback. Either denial shows the same toast, and below Android 12 the second
        // check always reports granted.
        checkPermission(activity, Manifest.permission.BLUETOOTH) { isGranted ->
            if (isGranted) {
                checkPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) { isConnectGranted ->
                    if (isConnectGranted) {
                        initAdapter()
                        val state = mAdapter?.state
                        if (state != BluetoothAdapter.STATE_ON) {
                            // Opens the system dialog asking the user to turn Bluetooth on. The
                            // outcome is not awaited here; the change reaches registered listeners
                            // later as ACTION_STATE_CHANGED.
                            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                            activity.startActivity(intent)
                        }
                    } else {
                        ToastUtils.showShort("蓝牙权限未开启,请设置")
                    }
                }
            } else {
                ToastUtils.showShort("蓝牙权限未开启,请设置")
            }
        }
    }

    /**
     * 关闭蓝牙
     */
    @SuppressLint("InlinedApi")
    fun closeBluetooth(activity: AppCompatActivity) {
        checkPermission(activity, Manifest.permission.BLUETOOTH) { isGranted ->
            if (isGranted) {
                checkPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) { isConnectGranted ->
                    if (isConnectGranted) {
                        initAdapter()
                        val state = mAdapter?.state
                        if (state != BluetoothAdapter.STATE_OFF) {
                            // disable() is called only when the state is not STATE_OFF. The
                            // resulting change also reaches listeners through the receiver.
                            mAdapter?.disable()
                        }
                    } else {
                        ToastUtils.showShort("蓝牙权限未开启,请设置")
                    }
                }
            } else {
                ToastUtils.showShort("蓝牙权限未开启,请设置")
            }
        }
    }

    /**
     * 蓝牙逻辑初始化
     */
    private fun initAdapter() {
        if (null == mAdapter) {
            // Uses the application context so the cached adapter is not tied to the activity
            // passed in. It is fetched once and reused by every later call.
            val bluetoothManager = MyApplication.getContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            mAdapter = bluetoothManager.adapter
        }
    }

    /**
     * 扫描蓝牙设备
     */
    @SuppressLint("MissingPermission")
    fun scanBluetooth(activity: AppCompatActivity) {
        // Location permissions are requested on every version. The extra BLUETOOTH_CONNECT and
        // BLUETOOTH_SCAN are added from Android 12 (S).
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        } else {
            arrayOf(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
        // All permissions are requested as one batch. Discovery starts only in onGranted; onDenied
        // shows the toast instead.
        PermissionUtils.permission(*permissions).callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                initAdapter()
                // Found devices arrive only through the receiver, so a listener must already be
                // registered to receive the ACTION_FOUND results of this scan.
                mAdapter?.startDiscovery()
            }

            override fun onDenied() {
                ToastUtils.showShort("请授予蓝牙相关权限")
            }
        }).request()
    }

    /**
     * 停止扫描蓝牙
     */
    @SuppressLint("MissingPermission")
    fun stopScanBluetooth(activity: AppCompatActivity?) {
        // With an activity, cancelling waits for the BLUETOOTH_SCAN check, which passes at once
        // below Android 12. With null, the scan is cancelled directly without any check.
        if (null != activity) {
            checkPermission(activity, Manifest.permission.BLUETOOTH_SCAN) { isGranted ->
                if (isGranted) {
                    initAdapter()
                    mAdapter?.cancelDiscovery()
                }
            }
        } else {
            initAdapter()
            mAdapter?.cancelDiscovery()
        }
    }

    /**
     * 检查蓝牙权限
     */
    @SuppressLint("InlinedApi")
    private fun checkPermission(activity: AppCompatActivity, permission: String, result: (isGranted: Boolean) -> Unit) {
        // These runtime permissions were added in Android 12. On older versions they are treated
        // as granted without asking; for example, BLUETOOTH_SCAN on API 30 calls result(true)
        // immediately.
        if (permission == Manifest.permission.BLUETOOTH_CONNECT || permission == Manifest.permission.BLUETOOTH_SCAN) { //特殊许可
            if (isAndroid12()) {
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    result.invoke(true)
                } else {
                    requestSinglePermission(permission, result)
                }
            } else result.invoke(true)
        } else { //普通权限
            // Other permissions are checked at runtime only from Android 6 (M). Below that they
            // count as granted at install time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    result.invoke(true)
                } else {
                    requestSinglePermission(permission, result)
                }
            } else result.invoke(true)
        }
    }

    /**
     * 请求权限
     */
    private fun requestSinglePermission(permission: String, result: (isGranted: Boolean) -> Unit) {
        // Both outcomes feed the same callback, so checkPermission callers get true or false from
        // this single request path.
        PermissionUtils.permission(permission).callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                result.invoke(true)
            }

            override fun onDenied() {
                result.invoke(false)
            }
        }).request()
    }

    /**
     * 是否是安卓12
     */
    private fun isAndroid12(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }

    /**
     * 判断蓝牙是否可用
     */
    @SuppressLint("InlinedApi")
    fun isBluetoothEnabled(activity: AppCompatActivity): Boolean {
        // From Android 12, reading the state requires BLUETOOTH_CONNECT, and below Android 6,
        // BLUETOOTH is checked. Between those versions no check runs, and a missing permission
        // returns false without asking for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        // The adapter is created here if no earlier call has done so, so this method also works
        // before any open, close or scan call.
        initAdapter()
        return mAdapter!!.isEnabled
    }
}
