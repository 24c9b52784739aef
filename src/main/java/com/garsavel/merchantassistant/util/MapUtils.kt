/*
 * Finds the device's location and hands a destination to an installed map app. Location lookups
 * first check that location services are on and then check the location permission. They then
 * either fetch a location through an anonymous GetLocationUtil subclass or, in the Activity path,
 * ask for the permission and offer a settings dialog after a lasting denial. Map launching probes
 * a fixed list of packages and opens the app directly when exactly one is found; otherwise it
 * shows MapSelectDialog, whose item clicks call openMapWithCoordinates. That method builds an
 * app-specific URI and falls back to the system chooser with a geo URI when the launch throws.
 */
package com.garsavel.merchantassistant.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import com.amap.api.location.AMapLocation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.DialogMapsSelectBinding
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.library.base.base.BaseDialog
import com.blankj.utilcode.util.PermissionUtils
import toast.ToastUtils2

/**
 * Holds no fields, so every member works only on its arguments and needs no setup or call order
 * between calls.
 */
object MapUtils {

    /**
     * 请求位置权限（内部实现）
     *
     * @param aty 当前Activity
     * @param callback 成功后的回调函数
     */
    private fun requestLocationPermission(aty: BaseActivity, callback: (AMapLocation) -> Unit) {
        // Only fine location is requested, and nothing is asked until request() at the end, after
        // the callback is attached.
        val permissionUtils = PermissionUtils.permission("android.permission.ACCESS_FINE_LOCATION")
        permissionUtils.callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                // 权限获取成功，获取定位
                object : GetLocationUtil(aty) {
                    /**
                     * The location goes to the caller unchanged; the error path only shows a
                     * toast, so the caller's callback never hears of a failure.
                     */
                    override fun onLocation(location: AMapLocation) {
                        callback.invoke(location)
                    }

                    override fun onError() {
                        aty.showToast("获取位置失败，请确认开启了位置权限和精确位置定位")
                    }
                }
            }

            // Below API 23 there is no rationale to show, and a false rationale after a denial
            // usually means the user chose not to be asked again, so only the settings page can
            // help; otherwise a toast is enough and a later call can prompt again.
            override fun onDenied() {
                // 权限被拒绝
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !ActivityCompat.shouldShowRequestPermissionRationale(aty, "android.permission.ACCESS_FINE_LOCATION")) {
                    // 显示对话框引导用户去设置页面
                    showPermissionSettingDialog(aty)
                } else {
                    // 显示提示
                    aty.showToast("获取位置失败，请确认开启了位置权限和精确位置定位")
                }
            }
        })
        // Must follow callback(), or the grant and denial results would arrive with no handler.
        permissionUtils.request()
    }

    /**
     * 请求位置权限（Service版本，同步回调）
     */
    private fun requestLocationPermissionForService(errorCallback: (String) -> Unit) {
        // Never requests anything; callers without an Activity get this fixed message instead of a
        // permission prompt.
        errorCallback.invoke("权限未授予，请在Activity中请求权限")
    }

    /**
     * 显示权限设置对话框
     */
    internal fun showPermissionSettingDialog(aty: BaseActivity) {
        // Only the confirm button has behaviour here, through btnOk; cancel just closes the
        // dialog.
        val dialog = PromptDialog(aty, "位置权限已被拒绝，请前往设备设置页面开启位置权限以便使用定位功能")
            .setBtn("取消", "去设置")

        dialog.setCallBack(object : PromptDialog.OkCallBack() {
            override fun btnOk() {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package: URI with this app's own package name opens its details page, not
                // the general settings list.
                val uri = Uri.fromParts("package", aty.getPackageName(), null)
                intent.data = uri
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // A device without that settings screen throws here, and the toast replaces a
                // crash.
                try {
                    aty.startActivity(intent)
                } catch (e: Exception) {
                    aty.showToast("无法跳转到设置页面")
                }
            }
        })
        dialog.show()
    }

    /**
     * 获取当前位置（Activity版本）
     * 如果权限未授予，会自动请求权限
     *
     * @param aty 当前Activity
     * @param callback 成功后的回调函数
     */
    fun getCurrentLocation(aty: BaseActivity, callback: (AMapLocation) -> Unit) {
        // 检查GPS是否开启
        if (!isLocationEnabled(aty)) {
            // Checked before the permission, so a user with location services off is not asked for
            // a permission that still could not yield a location.
            aty.showToast("请开启定位服务后再试")
            return
        }

        // 检查权限
        if (PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION")) {
            // 权限已授予，直接获取位置
            object : GetLocationUtil(aty) {
                override fun onLocation(location: AMapLocation) {
                    callback.invoke(location)
                }

                override fun onError() {
                    aty.showToast("获取位置失败，请确认开启了位置权限和精确位置定位")
                }
            }
        } else {
            // 权限未授予，请求权限
            requestLocationPermission(aty, callback)
        }
    }

    /**
     * ✅ 获取当前可用的地图应用列表
     * 按优先级排序：Google Maps -> 高德地图 -> 百度地图 -> 腾讯地图 -> 其他
     */
    fun getInstalledMapApps(context: Context): List<MapAppInfo> {
        val mapApps = mutableListOf<MapAppInfo>()
        val packageManager = context.packageManager

        // 地图应用包名列表（按优先级排序）
        val mapPackages = listOf(
            "com.google.android.apps.maps",      // Google 地图
            "com.autonavi.minimap",              // 高德地图（阿里巴巴）
            "com.baidu.BaiduMap",                // 百度地图
            "com.tencent.map",                   // 腾讯地图
            "com.sogou.map.android.maps",        // 搜狗地图
            "com.mapswithme.maps.pro",           // MAPS.ME
            "com.here.app.maps",                 // HERE WeGo
            "com.waze"                           // Waze
        )

        // getPackageInfo throws NameNotFoundException for a missing app, and the catch skips it,
        // so the result keeps the order of mapPackages without the missing apps. Example: with
        // only Baidu and Waze installed, the result is [Baidu, Waze].
        mapPackages.forEach { packageName ->
            try {
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                val appName = packageInfo.applicationInfo?.let {
                    packageManager.getApplicationLabel(it)
                }.toString()
                val icon = packageManager.getApplicationIcon(packageName)

                mapApps.add(
                    MapAppInfo(
                        packageName = packageName,
                        appName = appName,
                        icon = icon
                    )
                )
            } catch (e: Exception) {
                // 应用未安装，跳过
            }
        }

        return mapApps
    }

    /**
     * ✅ 检查定位服务是否开启
     */
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        // API 28 added LocationManager.isLocationEnabled; older versions count location as on when
        // either provider is enabled. For example, GPS off and network on gives true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled
        } else {
            val gpsEnabled =
                locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
            val networkEnabled =
                locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)
            gpsEnabled || networkEnabled
        }
    }

    /**
     * ✅ 使用系统选择器打开地图
     * 这会显示系统的应用选择对话框
     */
    fun openMapWithChooser(context: Context, address: String, lat: Double? = null, lng: Double? = null) {
        // Coordinates are used only when both are non-null; if either is null, the address-only
        // form is used. Example: lat 31.2, lng 121.5, address "A B" gives geo:31.2,121.5?q=A%20B.
        val uri = if (lat != null && lng != null) {
            // 如果有坐标，用坐标
            val encodedAddress = Uri.encode(address)
            Uri.parse("geo:$lat,$lng?q=$encodedAddress")
        } else {
            // 如果没有坐标，只用地址
            Uri.parse("geo:0,0?q=${Uri.encode(address)}")
        }

        val mapIntent = Intent(Intent.ACTION_VIEW, uri)
        mapIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        // 创建系统选择器
        val chooser = Intent.createChooser(mapIntent, "选择地图应用")
        // The chooser is itself the launched intent, so it needs its own NEW_TASK flag when
        // context is not an Activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            context.startActivity(chooser)
        } catch (e: ActivityNotFoundException) {
            // Only ActivityNotFoundException is caught; any other launch failure reaches the
            // caller.
            ToastUtils2.show("未安装地图应用")
        }
    }

    /**
     * 使用指定包名的地图应用打开目标位置，打开失败时降级到系统选择器
     */
    fun openMapWithCoordinates(
        context: Context,
        packageName: String,
        lat: Double,
        lng: Double,
        address: String? = null
    ) {
        // Each branch yields a URI for the named app. The else branch gives a plain geo URI with
        // the address as its query, and q is empty when address is null.
        val uri = when (packageName) {
            "com.google.android.apps.maps" -> {
                if (address != null) {
                    // When an address is given, it is appended in parentheses after the
                    // coordinates.
                    Uri.parse("google.navigation:q=$lat,$lng(${Uri.encode(address)})")
                } else {
                    Uri.parse("google.navigation:q=$lat,$lng")
                }
            }

            "com.autonavi.minimap" -> {
                // With an address, this route names the destination only; dlat and dlon are left
                // empty. Without one, the coordinates are passed as a geo URI.
                if (address != null) {
                    Uri.parse("amapuri://route/plan/?sid=BGVIS1&slat=&slon=&sname=&did=&dlat=&dlon=&dname=${Uri.encode(address)}&dev=0&t=0")
                } else {
                    Uri.parse("geo:$lat,$lng")
                }
            }

            "com.baidu.BaiduMap" -> {
                // With an address, searches by the text only; without one, the coordinates are
                // passed as a geo URI.
                if (address != null) {
                    Uri.parse("baidumap://map/place/search?query=${Uri.encode(address)}&region=全国")
                } else {
                    Uri.parse("geo:$lat,$lng")
                }
            }

            else -> {
                val encodedAddress = Uri.encode(address ?: "")
                Uri.parse("geo:$lat,$lng?q=$encodedAddress")
            }
        }

        val mapIntent = Intent(Intent.ACTION_VIEW, uri).apply {
            // setPackage limits the launch to that one app; if it is missing or cannot handle the
            // URI, startActivity throws and the catch below takes over.
            setPackage(packageName)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        try {
            context.startActivity(mapIntent)
        } catch (e: Exception) {
            // Falls back with the same coordinates; a null address becomes the fixed destination
            // label, so the chooser's geo URI always has a query.
            openMapWithChooser(context, address ?: "目的地", lat, lng)
        }
    }

    /**
     * ✅ 打开地图应用（自动选择或让用户选择）
     */
    fun toSelectMapDialog(context: Context, address: String? = null, lat: Double, lng: Double) {
        // 1. 获取所有可用的地图应用
        val availableMapApps = getInstalledMapApps(context)

        // Empty only when none of the listed packages is installed.
        if (availableMapApps.isEmpty()) {
            ToastUtils2.show("请先安装高德/百度/腾讯地图APP")
            return
        }
        // 2. 如果只有一个地图应用，直接打开
        if (availableMapApps.size == 1) {
            // With exactly one app, no dialog is shown; openMapWithCoordinates may still fall back
            // to the chooser if that app cannot open the URI.
            val mapApp = availableMapApps[0]
            openMapWithCoordinates(
                context = context,
                packageName = mapApp.packageName,
                lat = lat,
                lng = lng,
                address = address
            )
            return
        }

        // 3. 多个地图应用，显示选择对话框
        MapSelectDialog(context, availableMapApps).apply {
            // Registered before show(), so the first click already has a handler; lat, lng and
            // address are captured from this call.
            setOnMapClickCallback { mapAppInfo ->
                openMapWithCoordinates(context, mapAppInfo.packageName, lat, lng, address)
            }
            show()
        }
    }

    // 地图应用信息数据类
    data class MapAppInfo(
        val packageName: String,
        val appName: String,
        val icon: Drawable?
    )

    // 地图选择对话框
    class MapSelectDialog(
        context: Context,
        private val mapAppInfoList: List<MapAppInfo>
    ) : BaseDialog(context, R.style.bottomDialog) {

        //适配器
        private val mapAppAdapter by lazy {
            // Created on first access, which is in initData.
            MapAppAdapter()
        }

        // 定义一个回调，当地图项被点击时触发
        private var onMapClickCallback: ((MapAppInfo) -> Unit)? = null

        /**
         * Assigned in initData; reading it earlier throws UninitializedPropertyAccessException.
         */
        private lateinit var binding: DialogMapsSelectBinding

        /**
         * Builds the view: the close button dismisses, the list shows mapAppInfoList, and a click
         * hands the tapped entry to the callback before dismissing.
         */
        override fun initData() {
            binding = DialogMapsSelectBinding.inflate(layoutInflater)
            setContentView(binding.root)
            //关闭
            binding.ivClose.setOnClickListener {
                dismiss()
            }
            //初始化地图列表
            binding.rvMapItem.adapter = mapAppAdapter
            mapAppAdapter.setNewData(mapAppInfoList)
            // Fires only for views registered with addOnClickListener in convert, here cl_item.
            // The position indexes the adapter's data, which was just set from mapAppInfoList.
            mapAppAdapter.setOnItemChildClickListener { _, _, position ->
                onMapClickCallback?.invoke(mapAppAdapter.data[position])
                dismiss()
            }
        }

        /**
         * Runs after super.onStart to size the window to the width from
         * Configure.getScreenWidth(), let the height wrap its content, and pin the dialog to the
         * bottom of the screen.
         */
        override fun onStart() {
            super.onStart()
            val params = window?.attributes
            params?.width = Configure.getScreenWidth()
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window?.setGravity(Gravity.BOTTOM)
        }

        // 公共方法，供外部设置点击回调
        fun setOnMapClickCallback(callback: (MapAppInfo) -> Unit): MapSelectDialog {
            // The lambda is read at click time, so it may be set before or after show; if none is
            // set, a click only dismisses.
            this.onMapClickCallback = callback
            return this // 返回 this 以支持链式调用
        }


        // 地图列表适配器
        class MapAppAdapter : BaseQuickAdapter<MapAppInfo, BaseViewHolder>(R.layout.map_item, emptyList()) {
            /**
             * item is nullable in this signature, so a null item leaves the icon and text empty.
             */
            override fun convert(helper: BaseViewHolder, item: MapAppInfo?) {
                helper.run {
                    setImageDrawable(R.id.iv, item?.icon)
                    setText(R.id.tv, item?.appName)
                    addOnClickListener(R.id.cl_item)
                }
            }
        }
    }

    /**
     * 获取当前位置（权限未授予时回调错误）
     *
     * @param context 上下文对象
     * @param callback 获取位置成功后的回调
     * @param errorCallback 获取位置失败后的回调
     */
    fun getCurrentLocation(
        context: Context,
        callback: (AMapLocation) -> Unit,
        errorCallback: (String) -> Unit
    ) {
        // ✅ 检查 GPS 是否开启
        if (!isLocationEnabled(context)) {
            // Reports through errorCallback instead of toasts because no Activity is given. Unlike
            // the Activity version, this checks coarse location and never prompts, so a missing
            // grant goes straight to the fixed message.
            errorCallback.invoke("未开启定位服务")
            return
        }

        // ✅ 检查权限是否已授予
        if (PermissionUtils.isGranted("android.permission.ACCESS_COARSE_LOCATION")) {
            // 权限已授予，直接获取位置
            object : GetLocationUtil(context) {
                override fun onLocation(location: AMapLocation) {
                    callback.invoke(location)
                }

                override fun onError() {
                    // The message is fixed, because onError passes no cause to forward.
                    errorCallback.invoke("获取位置失败")
                }
            }
        } else {
            // ✅ 权限未授予，返回错误
            requestLocationPermissionForService(errorCallback)
        }
    }

}
