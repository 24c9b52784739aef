/*
 * Lets the user pick a point on an AMap map and returns it to the calling screen as a
 * LocationInfo. On start the map is centred on a default point, permission is requested and one
 * device fix moves the camera. Each time the camera settles more than 5 m from the last searched
 * centre, the centre is reverse-geocoded and up to 20 POIs within 1000 m are loaded. The
 * reverse-geocode and POI callbacks both overwrite currentLocationInfo, so whichever answers later
 * decides what is saved; tapping a POI row or searching a typed address also overwrites it. The
 * confirm button returns currentLocationInfo with RESULT_OK, and the companion startActivity hands
 * that extra to a callback.
 */
package com.garsavel.merchantassistant.ui.mvvm.locationSelect

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityLocationSelectyBinding
import com.garsavel.merchantassistant.util.ActivityResultUtil
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class LocationSelectActivity : BaseActivity(), AMapLocationListener,
    GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; every view used
     * later comes from this same instance.
     */
    private val binding by lazy {
        ActivityLocationSelectyBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in onCreate; the lifecycle overrides below forward to it, so they rely on onCreate
     * having run first.
     */
    private lateinit var mapView: MapView

    // 地图
    private lateinit var aMap: AMap

    // 定位客户端
    private var locationClient: AMapLocationClient? = null

    // 定位参数
    private var locationOption: AMapLocationClientOption? = null

    // 地理编码搜索
    private var geocodeSearch: GeocodeSearch? = null

    // 定位权限请求码
    private val LOCATION_PERMISSION_REQUEST_CODE = 1001

    // 附近POI适配器
    private var poiAdapter: NearbyPoiAdapter? = null

    // 点击POI列表项移动地图后，跳过一次相机变化的处理
    private var isClickSelect: Boolean = false

    /**
     * Holds the latest non-null POI result; it is replaced as a whole by onPoiSearched and handed
     * to the adapter.
     */
    private var poiList: List<PoiItem> = emptyList()


    // 上次相机位置（用于计算位置变化）
    private var lastCameraPosition: LatLng? = null

    // 位置变化阈值（单位：米，小于该值不触发搜索）
    private val POSITION_CHANGE_THRESHOLD = 5

    // POI 搜索
    private var poiSearch: PoiSearch? = null

    // 当前选中的地址信息
    private var currentLocationInfo: LocationInfo? = null

    /**
     * Order matters: privacy flags are set before checkLocationPermission can create a location
     * client, and mapView.onCreate is forwarded before initMap reads mapView.map.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        // 隐私合规设置
        setupPrivacy()
        // 初始化标题栏
        binding.deliveryTaskHistoryTitleBar.tvTitle.text = "选择位置"


        mapView = binding.mapView
        mapView.onCreate(savedInstanceState)

        // 初始化地图
        initMap()
        // 检查定位权限
        checkLocationPermission()
        // 初始化地理编码搜索
        initGeocodeSearch()
        // 设置监听器
        setupListeners()
    }

    /**
     * Both flags are passed as true unconditionally, and this runs before any AMapLocationClient
     * is built in initLocation.
     */
    private fun setupPrivacy() {
        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)
    }

    /**
     * Left empty; all setup for this screen happens in onCreate.
     */
    override fun initData() {
    }

    /**
     * Sets the starting camera at zoom 15 (the same zoom every later move uses), styles the
     * blue-dot layer and installs the tap and camera listeners that drive all searching.
     */
    private fun initMap() {
        aMap = mapView.map
        // 地图初始化配置
        val defaultLocation = LatLng(39.9042, 116.4074) // 默认北京位置
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, 15f))

        aMap.uiSettings.setZoomControlsEnabled(true)
        aMap.uiSettings.setCompassEnabled(true)

        // 显示定位按钮
        aMap.uiSettings.setMyLocationButtonEnabled(true)

        // LOCATION_TYPE_LOCATE draws the device position with a custom icon; the transparent fill
        // and zero-width transparent stroke make the accuracy circle invisible.
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_local_svg_32))
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.strokeWidth(0f)
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.interval(2000L)
        aMap.setMyLocationStyle(myLocationStyle)

        aMap.uiSettings.setMyLocationButtonEnabled(true)

        aMap.isMyLocationEnabled = true

        // 地图点击监听：反地理编码点击位置
        // Tapping the map reverse-geocodes the tapped point without moving the camera, so the
        // returned location can differ from the map centre.
        aMap.setOnMapClickListener { latLng ->
            getAddressFromLatLng(latLng!!)
        }

        // Only onCameraChangeFinish does work, so searching happens once per settled camera
        // position rather than during a drag.
        val cameraChangeListener = object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition?) {

            }

            override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
                // Consumes the flag set by a POI row tap exactly once, so that move does not
                // reverse-geocode or replace the POI list the user just picked from.
                if (isClickSelect) {
                    isClickSelect = false
                    return
                }
                val currentPosition = cameraPosition?.target ?: return

                val lastPosition = lastCameraPosition
                // 第一次地图移动（加载时），直接搜索，不进行位置变化判断
                if (lastPosition == null) {
                    getAddressFromLatLng(currentPosition)
                    lastCameraPosition = currentPosition
                    // 中心点位置变化，搜索新位置的POI
                    searchNearbyPoi(currentPosition)
                    return
                }
                // 判断位置变化是否超过阈值（防止微小抖动触发搜索）
                val distance = calculateDistance(lastPosition, currentPosition)
                // lastCameraPosition only advances when a search fires, so distance is measured
                // from the last searched point: three drags of 3 m in one direction give 3, 6, 9
                // m, and the second one (6 m > 5) triggers the search.
                if (distance > POSITION_CHANGE_THRESHOLD) {
                    getAddressFromLatLng(currentPosition)
                    lastCameraPosition = currentPosition
                    // 中心点位置变化，搜索新位置的POI
                    searchNearbyPoi(currentPosition)
                }
            }

        }
        aMap.setOnCameraChangeListener(cameraChangeListener)

    }

    /**
     * Haversine distance in metres on a sphere of radius 6371 km. Example: two points 0.0001°
     * apart in latitude give dLat ≈ 1.745e-6 rad, c ≈ 1.745e-6, distance ≈ 11.1 m, above the 5 m
     * threshold; 0.00004° gives about 4.4 m and no search.
     */
    private fun calculateDistance(pos1: LatLng, pos2: LatLng): Double {
        val dLat = Math.toRadians(pos2.latitude - pos1.latitude)
        val dLon = Math.toRadians(pos2.longitude - pos1.longitude)

        val a =
            sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(pos1.latitude)) * cos(
                Math.toRadians(
                    pos2.latitude
                )
            ) *
                    sin(dLon / 2) * sin(dLon / 2)

        // c is the central angle between the two points in radians, so multiplying by the radius
        // yields the arc length.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        // 地球半径（米）
        val earthRadius = 6371000.0

        return earthRadius * c
    }

    /**
     * Only the fine-location grant is checked; when it is missing, both fine and coarse are
     * requested and the answer arrives in onRequestPermissionsResult.
     */
    private fun checkLocationPermission() {

        // 检查定位权限
        if (ContextCompat.checkSelfPermission(
                this@LocationSelectActivity, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // 请求定位权限
            ActivityCompat.requestPermissions(
                this@LocationSelectActivity, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), LOCATION_PERMISSION_REQUEST_CODE
            )
        } else {
            // 已有权限，初始化定位
            initLocation()
        }
    }

    /**
     * Called either directly when permission is already held or from onRequestPermissionsResult
     * after a grant; the listener and options are set before startLocation so the first fix
     * reaches onLocationChanged.
     */
    private fun initLocation() {
        // 初始化定位客户端
        locationClient = AMapLocationClient(applicationContext)

        // 初始化定位参数
        locationOption = AMapLocationClientOption()
        // 设置高精度定位模式
        locationOption?.locationMode = AMapLocationMode.Hight_Accuracy
        // 设置返回地址信息
        locationOption?.isNeedAddress = true
        // 设置每次定位是否强制刷新WiFi列表
        locationOption?.isWifiActiveScan = true
        locationClient?.setLocationListener(this)
        // 给定位客户端对象设置定位参数

        locationOption?.let { locationClient?.setLocationOption(it) }
        // 启动定位
        locationClient?.startLocation()
    }

    /**
     * Runs after initMap, and getAddressFromLatLng and searchAddress use geocodeSearch with ?. so
     * a request made while it is still null is simply not sent.
     */
    private fun initGeocodeSearch() {
        // 初始化地理编码搜索
        val search = GeocodeSearch(this)
        geocodeSearch = search
        search.setOnGeocodeSearchListener(this@LocationSelectActivity)
    }

    /**
     * A new PoiSearch is built for each search, with page size 20 and page 1, around the given
     * point (1000 m).
     */
    private fun searchNearbyPoi(latLng: LatLng) {
        // 初始化POI搜索
        val poiQuery = PoiSearch.Query("", "", "").apply {
            setPageSize(20) // 每页20条数据
            pageNum = 1 // 第一页
        }

        // 创建POI搜索实例
        val search = PoiSearch(this, poiQuery)
        // The field keeps the latest search object; a previous search still in flight keeps the
        // same listener, so its result can also reach onPoiSearched.
        poiSearch = search

        // 设置搜索范围和监听器
        search.bound = PoiSearch.SearchBound(LatLonPoint(latLng.latitude, latLng.longitude), 1000)
        search.setOnPoiSearchListener(this@LocationSelectActivity)
        // 异步搜索
        search.searchPOIAsyn()
    }


    /**
     * The query point is later read back in onRegeocodeSearched as the saved coordinate; radius
     * 200 and AMAP coordinates are passed to RegeocodeQuery.
     */
    private fun getAddressFromLatLng(latLng: LatLng) {
        // 构建地理编码请求
        val query = RegeocodeQuery(
            LatLonPoint(latLng.latitude, latLng.longitude), 200f, GeocodeSearch.AMAP
        )
        // 异步进行反地理编码
        geocodeSearch?.getFromLocationAsyn(query)
    }


    /**
     * Forward geocoding of typed text; its answer goes to onGeocodeSearched, which moves the map
     * and starts the follow-up searches.
     */
    private fun searchAddress(address: String) {
        // 构建地理编码查询
        val query = GeocodeQuery(address, "")
        // 异步查询地理信息
        geocodeSearch?.getFromLocationNameAsyn(query)
    }

    // AMapLocationListener 实现方法
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        // Errors are only logged, so the map stays on its default centre and no toast is shown
        // when the fix fails.
        if (amapLocation != null) {
            if (amapLocation.errorCode == 0) {
                // 定位成功
                // 只定位一次，避免持续定位覆盖用户选择的位置
                locationClient?.stopLocation()
                // The fix coordinate is reverse-geocoded directly, giving an address for the
                // device position even before any camera-change search answers.
                val latLng = LatLng(
                    amapLocation.latitude, amapLocation.longitude
                )
                // 移动地图到当前位置
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
                // 反地理编码获取地址信息
                getAddressFromLatLng(latLng)
            } else {
                // 定位失败
                Log.e("LocationSelect", "定位失败: ${amapLocation.errorInfo}")
            }
        }
    }

    /**
     * Wires the back button (finish without a result, so the caller's callback is not invoked),
     * the search box, the confirm text and the POI list.
     */
    private fun setupListeners() {
        // 设置标题栏返回按钮
        binding.deliveryTaskHistoryTitleBar.ivBack.setOnClickListener { finish() }
        // 搜索按钮点击事件
        binding.btnSearch.setOnClickListener {
            // Trimmed so input of only spaces counts as empty and shows the toast instead of
            // querying.
            val keyword = binding.etSearch.text.toString().trim()
            if (keyword.isNotEmpty()) {
                searchAddress(keyword)
            } else {
                showToast("请输入搜索地址")
            }
        }
        binding.deliveryTaskHistoryTitleBar.tvRightTx.text = "确定"
        // 设置右侧文本点击事件
        binding.deliveryTaskHistoryTitleBar.tvRightTx.setOnClickListener {
            // 处理确定事件
            sendLocationInfo()
        }
        // 初始化 RecyclerView 适配器和布局管理器
        poiAdapter = NearbyPoiAdapter()
        // Only taps on lay_poi_select count, matching the child click registered in convert.
        poiAdapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.lay_poi_select) {
                poiAdapter?.let { it.setCurrentLocation(it.data[position]) }
                // Redraws every row so the previously selected row's marker updates along with the
                // new one.
                poiAdapter?.notifyDataSetChanged()
                poiAdapter?.let {
                    val item = it.data[position]
                    if (item != null) {
                        val latLng = LatLng(item.latLonPoint.latitude, item.latLonPoint.longitude)
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
                        // The POI's title and snippet become the name and address that confirm
                        // would return.
                        setLocationInfo(item.title, item.snippet, latLng.latitude, latLng.longitude)
                    }
                }
                // Set after the camera move so the next onCameraChangeFinish skips its searches
                // for this move.
                isClickSelect = true
            }
        }
        binding.rvPoiList.adapter = poiAdapter
        binding.rvPoiList.layoutManager = LinearLayoutManager(this)
    }


    // 发送定位信息
    private fun sendLocationInfo() {
        // If no geocode or POI callback has succeeded yet, currentLocationInfo is null and the
        // caller receives null.
        val intent = Intent().apply {
            putExtra(EXTRA_LOCATION_INFO, currentLocationInfo)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun setLocationInfo(
        locationName: String, fullAddress: String, latitude: Double, longitude: Double
    ) {
        // Replaced as a whole on every call; the last writer among POI taps, POI results and
        // reverse-geocode results wins.
        currentLocationInfo = LocationInfo(
            latitude = latitude,
            longitude = longitude,
            locationName = locationName,
            address = fullAddress
        )
    }

    // 地理编码结果回调
    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
        // Only code 1000 is treated as success; any other code is shown to the user in a toast.
        if (rCode == 1000) {
            val addressList = result?.geocodeAddressList ?: return
            if (!addressList.isEmpty()) {
                // Only the first match is used; further matches are ignored.
                val address = addressList[0]
                // 移动地图到搜索结果位置
                val latLng = LatLng(
                    address.latLonPoint.latitude, address.latLonPoint.longitude
                )
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
                // 获取详细地址信息
                getAddressFromLatLng(latLng)
                // Reverse geocode and POI search both start here, and their callbacks then compete
                // to set currentLocationInfo.
                searchNearbyPoi(latLng)
                showToast("搜索成功")
            } else {
                showToast("未找到搜索结果")
            }
        } else {
            showToast("搜索失败: $rCode")
        }
    }

    // 反地理编码结果回调
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        // Failures and empty answers return quietly, leaving the previous currentLocationInfo in
        // place.
        if (rCode != 1000 || result == null) return
        val address = result.regeocodeAddress ?: return
        val point = result.regeocodeQuery.point
        val latLng = LatLng(point.latitude, point.longitude)
        // The name falls back from the first place at the point to its district, then to a fixed
        // "unknown" label.
        val locationName = address.pois?.firstOrNull()?.title ?: address.district ?: "未知位置"
        // The saved coordinate is the queried point, such as the settled camera centre or a tapped
        // spot, not the coordinate of the POI whose title is used as the name.
        setLocationInfo(locationName, address.formatAddress!!, latLng.latitude, latLng.longitude)
    }

    // 处理权限请求结果
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // grantResults[0] belongs to ACCESS_FINE_LOCATION, the first permission in the request
            // array, so coarse-only grants are handled as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予，初始化定位
                initLocation()
            } else {
                // 权限被拒绝，显示提示
                showToast("位置权限被拒绝，无法获取当前位置")
            }
        }
    }

    // 适配器：展示附近POI
    inner class NearbyPoiAdapter :
        BaseQuickAdapter<PoiItem?, BaseViewHolder>(R.layout.adapter_poi_item) {
        // 当前选中的位置
        private var currentLocation: PoiItem? = null

        /**
         * Rows bind title and snippet; the imgSelect visibility follows whether this item equals
         * currentLocation, so only the selected row shows its marker.
         */
        override fun convert(helper: BaseViewHolder, item: PoiItem?) {
            helper.setText(R.id.tv_poi_name, item?.title).setText(
                R.id.tv_poi_address, item?.snippet
            ).setGone(
                R.id.imgSelect, item == currentLocation
            ).addOnClickListener(R.id.lay_poi_select) // 关键：为该子控件注册点击事件

        }

        // 设置当前选中的位置
        fun setCurrentLocation(location: PoiItem?) {
            currentLocation = location
        }
    }

    /**
     * A null pois list returns early and leaves the current list on screen; an empty list clears
     * the selection and shows an empty list without touching currentLocationInfo.
     */
    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
        if (rCode != 1000 || result == null) return
        poiList = result.pois ?: return

        if (poiList.isEmpty()) {
            poiAdapter?.setCurrentLocation(null)
        } else {
            // The first returned POI is preselected and becomes currentLocationInfo, so confirming
            // without a tap returns it.
            val item = poiList[0]
            poiAdapter?.setCurrentLocation(item)

            val lat = item.latLonPoint.latitude
            val lng = item.latLonPoint.longitude
            val latLng = LatLng(lat, lng)

            setLocationInfo(item.title, item.snippet, latLng.latitude, latLng.longitude)
        }
        poiAdapter?.setNewData(poiList)
        // Jumps back to the top so the preselected first row is visible after each new result.
        binding.rvPoiList.scrollToPosition(0)
    }

    override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {
    }

    // 地图生命周期管理
    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    /**
     * The client is stopped and destroyed, then both location fields are nulled.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()

        // 销毁定位客户端
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
        locationOption = null


    }

    companion object {

        /**
         * Passed to ActivityResultUtil as the request code for this screen.
         */
        private const val REQUEST_CODE_SELECT_LOCATION = 1001

        /**
         * Shared key: sendLocationInfo writes the result under it and startActivity reads it back.
         */
        private const val EXTRA_LOCATION_INFO = "EXTRA_LOCATION_INFO"


        /**
         * The callback runs only for RESULT_OK, i.e. after the confirm button; leaving by the back
         * button produces no call.
         */
        fun startActivity(activity: BaseActivity, callback: (LocationInfo?) -> Unit) {
            val intent = Intent(activity, LocationSelectActivity::class.java)
            ActivityResultUtil(activity).startForResult(
                REQUEST_CODE_SELECT_LOCATION, intent
            ) { _, resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    // The nullable cast lets a missing or null extra reach the callback as null
                    // rather than failing.
                    val locationInfo =
                        data?.getSerializableExtra(EXTRA_LOCATION_INFO) as LocationInfo?
                    callback.invoke(locationInfo)
                }
            }
        }

    }
}
