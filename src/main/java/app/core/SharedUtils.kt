/*
 * Bundles many unrelated callbacks behind one class whose integer type field picks the barcode
 * format that n writes: 10 produces a Data Matrix symbol and any other value a PDF417 symbol. The
 * companion holds shared static state, a monotonic timestamp counter and a lazily created
 * singleton. It also holds helpers that run a network request as a first secure attempt followed
 * by a degraded retry, parse district and POI JSON into t6.b_2 fence records, simplify long
 * polygons, build typefaces and turn barcode byte matrices into bit matrices. parseDistricts feeds
 * each polygon through simplifyPath and stamps every record with nextUniqueTime, while
 * executeWithRetry calls validateRequest and isSecureRequired before handing each attempt to
 * executeRequest. The PDF417 path ends in rotateMatrix and toBitMatrix.
 */
package app.core

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.load.EncodeStrategy
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.CharacterSetECI
import com.google.zxing.datamatrix.encoder.SymbolShapeHint
import com.google.zxing.pdf417.encoder.Compaction
import com.loc.bo
import com.loc.l_2
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.ref.ReferenceQueue
import java.net.URL
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.HashMap
import java.util.Random
import java.util.regex.Pattern
import javax.net.ssl.SSLSocket
import okio.ByteString

/**
 * Implements every listed interface with one object. Only n reads type, so the other overrides
 * behave the same for any type value. initInstance makes an instance with 6 and createItemStyle
 * one with 8; Data Matrix output needs 10.
 */
class SharedUtils : n7.i_2, androidx.databinding.d_2, a4.b_2, c8.g, com.amap.api.mapcore2d.w0_2, dk.l_2,
    com.google.zxing.k_2, j4.d_2, k8.c, h3.g, q1.n_2, t7.t_2, w7.b0_2 {

    companion object{
        /**
         * Last value handed out by nextUniqueTime. It starts at 0, so the first call returns the
         * current elapsed-realtime reading.
         */
        @JvmField
        var lastTimestamp : Long = 0

        @Synchronized
        @JvmStatic
        fun nextUniqueTime(): Long {
            // elapsedRealtime is monotonic and unaffected by wall-clock changes. The else branch
            // is reached for calls within the same millisecond, or while earlier bumps have
            // carried lastTimestamp ahead of the clock.
            val thisTimestamp = SystemClock.elapsedRealtime()
            if(thisTimestamp > lastTimestamp) {
                lastTimestamp = thisTimestamp
            } else {
                lastTimestamp += 1L
            }
            return lastTimestamp
        }

        /**
         * Process-wide singleton; it is null until initInstance has run to completion.
         */
        @JvmField
        var instance: SharedUtils? = null

        /**
         * Creates the singleton with type 6 only when none exists. The new object is published
         * only after e4_2.y() returns, so if that call throws, instance stays null and a later
         * call tries again.
         */
        @JvmStatic
        fun initInstance(){

            if(instance == null) {
                val temp = SharedUtils(6)
                e4_2.y()
                instance = temp
            }

        }

        /**
         * Returns false only when the final name component ends in .class, compared ignoring case.
         * The component is whatever follows the last jk.c.a byte sequence, or the last jk.c.b one
         * when jk.c.a is absent; with neither present the whole ByteString is used. Example: a
         * name ending in Foo.CLASS after a separator gives false, while Foo.kt gives true.
         */
        @JvmStatic
        fun isNotClassFile(path: ik.a0_2): Boolean {
            var fileName: ByteString = path.a
            var separatorIndex = fileName.lastIndexOf(jk.c.a)
            if (separatorIndex == -1) {
                separatorIndex = path.a.lastIndexOf(jk.c.b)
            }
            if (separatorIndex != -1) {
                fileName = fileName.substring(separatorIndex + 1)
            } else if (path.f() != null && fileName.size == 2) {
                fileName = ByteString.EMPTY
            }
            return !fileName.utf8().endsWith(".class", true)
        }

        /**
         * Precondition check at the top of each request helper: a null or empty c() is rejected
         * with l_2 before any network work starts.
         */
        @Throws(l_2::class)
        @JvmStatic
        fun validateRequest(t0: t0_2) {
            if (t0.c() == null || "" == t0.c()) {
                throw l_2("request url is empty")
            }
        }


        /**
         * Decides whether a secure first attempt is made. The host comes from e(), but j() takes
         * its place when j() is non-empty, and e4_2.C gives the answer. An empty e() yields false;
         * a throwable while parsing or checking, such as a malformed URL, yields true.
         */
        @JvmStatic
        @Throws(l_2::class)
        fun isSecureRequired(t0: t0_2): Boolean {
            // Runs outside the try, so an empty c() escapes as l_2 instead of being turned into
            // true by the catch below.
            validateRequest(t0)
            try {
                val c: String? = t0.e()
                if (TextUtils.isEmpty(c)) {
                    return false
                }
                val host: String? = URL(c).host
                return e4_2.C(if (!TextUtils.isEmpty(t0.j())) t0.j() else host)
            } catch (th: Throwable) {
                return true
            }
        }

        @Throws(l_2::class)
        @JvmStatic
        fun executeWithRetry(t0: t0_2): ag.d_2? {

            val h = t0.h

            validateRequest(t0)

            // The scheme is chosen from t0.h before any other check, and both attempts use it.
            t0.b(if (h) bo.c.HTTPS else bo.c.HTTP)

            val secure = isSecureRequired(t0)
            var timeout = 5000
            var failedOnce = false
            var elapsed = 0L
            var response: ag.d_2? = null
            var startTime = 0L
            var canDegrade: Boolean

            if (secure) {

                validateRequest(t0)

                // Whether a failed or empty first attempt may be followed by a degraded one. It is
                // false only when the request still needs security and either c() equals e(), the
                // mode is SINGLE, or e4_2.s is false. Anything thrown during the check counts as
                // allowing degradation.
                canDegrade = try {
                    if (isSecureRequired(t0)) {
                        val url = t0.e()
                        !(t0.c() == url || t0.i == bo.a.SINGLE || !e4_2.s)
                    } else {
                        true
                    }
                } catch (th: Throwable) {
                    true
                }

                try {
                    startTime = SystemClock.elapsedRealtime()
                    val mode = t0.i
                    val latest = bo.a.FIX
                    // Tag for the first attempt: FIX mode gets FIX_NONDEGRADE, SINGLE mode or a
                    // request that may not degrade gets NEVER_GRADE, and all others get
                    // FIRST_NONDEGRADE.
                    val degradeType = if (mode == latest) bo.b.FIX_NONDEGRADE else if (mode == bo.a.SINGLE || !canDegrade) bo.b.NEVER_GRADE else bo.b.FIRST_NONDEGRADE
                    var firstTimeout: Int
                    try {
                        validateRequest(t0)
                        // The first attempt uses the request's own timeout a_4. For modes other
                        // than FIX and SINGLE, when degradation is allowed, it is capped at
                        // e4_2.o, which leaves time for the retry. Example: a_4 8000 with a cap of
                        // 3000 gives 3000, while a_4 2000 stays 2000. A throwable here falls back
                        // to 5000.
                        firstTimeout = t0.a_4
                        val limit = e4_2.o
                        val it = t0.i
                        if (it != latest && it != bo.a.SINGLE && firstTimeout >= limit && canDegrade) {
                            firstTimeout = limit
                        }
                    } catch (th: Throwable) {
                        firstTimeout = 5000
                    }
                    response = executeRequest(t0, degradeType, firstTimeout)
                } catch (e: l_2) {
                    if (e.f() == 21 && t0.i == bo.a.INTERRUPT_IO) {
                        throw e
                    }
                    if (!canDegrade) {
                        throw e
                    }
                    failedOnce = true
                }
            }

            // Only a non-empty byte body counts as success; a null response or an empty body falls
            // through to the degraded attempt. When the secure branch was skipped, response is
            // still null and the call goes straight to that attempt.
            if (response != null) {
                val body = response.c as ByteArray?
                if (body != null && body.size > 0) {
                    return response
                }
            }

            val mode = t0.i
            val latest = bo.a.FIX
            // Tag for the second attempt. It tells FIX mode apart from the others, and a retry
            // after an error apart from a plain degrade.
            val degradeType = if (mode == latest) {
                if (failedOnce) bo.b.FIX_DEGRADE_BYERROR else bo.b.FIX_DEGRADE_ONLY
            } else {
                if (failedOnce) bo.b.DEGRADE_BYERROR else bo.b.DEGRADE_ONLY
            }
            try {
                validateRequest(t0)
                // startTime stays 0 when no first attempt ran, so elapsed stays 0 and the full
                // budget is available.
                if (startTime != 0L) {
                    elapsed = SystemClock.elapsedRealtime() - startTime
                }
                val requestTimeout = t0.a_4
                val it = t0.i
                // For modes other than FIX and SINGLE the retry gets what remains of a_4, but
                // never less than 1000 unless a_4 itself is smaller. Example: a_4 10000 with 3500
                // used gives 6500; with 9500 used only 500 remains, so 1000 is used; a_4 800 with
                // nothing used gives 800. FIX and SINGLE get the full a_4. A throwable in this
                // block leaves timeout at 5000, and executeRequest validates the request again.
                timeout = if (it != latest && it != bo.a.SINGLE) {
                    val total = requestTimeout.toLong()
                    if (elapsed < total) {
                        val remaining = total - elapsed
                        if (remaining >= 1000L) {
                            remaining.toInt()
                        } else {
                            Math.min(1000, requestTimeout)
                        }
                    } else {
                        Math.min(1000, requestTimeout)
                    }
                } else {
                    requestTimeout
                }
            } catch (unused: Throwable) {
            }
            // Errors from this second attempt are not caught here and reach the caller.
            response = executeRequest(t0, degradeType, timeout)
            return response
        }

        @JvmStatic
        fun executeRequest(t0: t0_2, degradeType: bo.b, timeout: Int): ag.d_2? {

            try {
                validateRequest(t0)
                t0.j = degradeType
                t0.d = timeout
                return r0_2().c(t0)
            } catch (e: l_2) {
                throw e
            } catch (th: Throwable) {
                th.printStackTrace()
                throw l_2("")
            }
        }


        /**
         * Simplifies a polyline by recursive splitting at the farthest point
         * (Douglas-Peucker) with a distance tolerance of 100.
         *
         * @param points the points of the polyline
         */
        @JvmStatic
        fun simplifyPath(points: List<v6.e_2>?): List<v6.e_2>? {

            // Null input maps to null. A list of two or fewer points is returned as the same list
            // object, which also ends the recursion.
            if (points == null) {

                return null

            }

            if (points.size <= 2) {

                return points

            }

            val retList: MutableList<v6.e_2> = ArrayList()
            val first: v6.e_2 = points[0]
            val last: v6.e_2 = points[points.size - 1]

            var maxDistance = 0.0
            var index = 0

            // Finds the interior point farthest from the segment between the first and last
            // points. Each point is projected onto that segment, and the foot of the projection is
            // clamped to the segment's ends. Example: first (0,0), last (10,0) and point (5,3)
            // give xDelta 10, bottom 100, u 0.5 and foot (5,0).
            for (i in 1 until points.size - 1) {
                val currentPoint: v6.e_2 = points[i]

                val mX = currentPoint.a.toDouble()
                val mY = currentPoint.b.toDouble()

                val firstX = first.a.toDouble()
                val firstY = first.b.toDouble()
                val lastX = last.a.toDouble()
                val lastY = last.b.toDouble()

                val xDelta: Double = lastX - firstX
                val yDelta: Double = lastY - firstY

                var bottom = xDelta * xDelta  + yDelta * yDelta
                var u = (mX - firstX) * xDelta + (mY - firstY) * yDelta

                u = u/bottom

                val xIntersection: Double
                val yIntersection: Double

                // When first and last coincide, bottom is 0 and u is NaN. NaN fails both
                // comparisons, so only the explicit equality check sends this case to the first
                // point.
                if(u < 0 || (firstX == lastX && firstY == lastY)){
                    xIntersection = firstX
                    yIntersection = firstY
                }else if(u > 1){
                    xIntersection = lastX
                    yIntersection = lastY
                }else{
                    xIntersection = firstX + u * xDelta
                    yIntersection = firstY + u * yDelta
                }

                // The point and its foot are clamped to ±180 for a and ±90 for b. z0_2.b then
                // receives them in the order y, x, y, x, and its result is compared against the
                // tolerance below.
                val safeX1 = if(mX>180) 180.0 else if(mX<-180) -180.0  else mX
                val safeY1 = if(mY>90) 90.0 else if(mY<-90) -90.0  else mY
                val safeX2 = if (xIntersection > 180) 180.0 else (if(xIntersection<-180) -180.0 else xIntersection)
                val safeY2 = if (yIntersection > 90) 90.0 else (if(yIntersection<-90) -90.0 else yIntersection)

                val distance = z0_2.b(doubleArrayOf(safeY1, safeX1, safeY2, safeX2))

                // Strictly greater keeps the earliest index among equal distances. index stays 0
                // only when no distance exceeds 0, and then the tolerance branch is taken, so a
                // split index is always an interior point.
                if (distance > maxDistance) {
                    maxDistance = distance
                    index = i
                }

            }

            // Below the tolerance, all interior points are dropped. Otherwise both halves share
            // the farthest point, and each half has at least two points but fewer than the whole,
            // so the recursion ends. The shared point is removed once from the first result.
            // Example: five points split at index 2 give [p0,p2] and [p2,p4], which join as
            // [p0,p2,p4].
            if (maxDistance < 100.0f) {

                retList.add(first)
                retList.add(last)

            } else {

                val firstMaxRetList = simplifyPath(points.subList(0, index+1))

                val lastMaxRetList = simplifyPath(points.subList(index, points.size))

                // Both halves are non-null because simplifyPath returns null only for null input.
                retList.addAll(firstMaxRetList!!)
                retList.removeAt(retList.size - 1)
                retList.addAll(lastMaxRetList!!)

            }

            return retList
        }

        /**
         * Parses a district search response into one t6.b_2 per district and appends them to
         * areas. When parsing finishes it returns infocode from the JSON, or 0 when that is
         * missing. Any throwable, including a null district string or a null bundle, returns 5,
         * and districts added before the failure stay in areas.
         */
        @JvmStatic
        fun parseDistricts(district: String?, areas: ArrayList<t6.b_2>, bundle: Bundle?): Int {

            try {
                val result = JSONObject(district!!)

                val status = result.optInt("status", 0)
                val infocode = result.optInt("infocode", 0)

                // Fence settings are read from the bundle once and shared by every district.
                // fenceRadius is forced non-null, so a null bundle ends the parse here. Absent
                // keys give the Bundle defaults: 0 for numbers and 1 for activatesAction.
                val customId = bundle?.getString("customId")
                val pendingIntentAction = bundle?.getString("pendingIntentAction")
                val fenceRadius = bundle?.getFloat("fenceRadius")!!
                val expireDuration = bundle?.getLong("expiration")
                val activatesAction = bundle?.getInt("activatesAction", 1)

                // Only status 1 adds records; any other status returns infocode and leaves areas
                // unchanged.
                when (status) {
                    1 -> {
                        val districts = result.optJSONArray("districts")
                        if (districts != null) {
                            for (i in 0 until districts.length()) {
                                val gonApioList = ArrayList<t6.a_2>()
                                val polygonPointsArrayList = ArrayList<List<v6.e_2>?>()
                                val info = t6.b_2()

                                val districtInfo = districts.getJSONObject(i)
                                val cityCode = districtInfo.optString("citycode")
                                val adCode = districtInfo.optString("adcode")
                                val name = districtInfo.optString("name")
                                // getString throws when center is missing, which makes the whole
                                // call return 5. center holds lng,lat: index 1 is clamped to ±90
                                // into b and index 0 to ±180 into a. Example: 116.4,39.9 gives b
                                // 39.9 and a 116.4.
                                val center = districtInfo.getString("center")

                                val centerPoint = v6.e_2()
                                if (center != null) {
                                    val latLng = center.split(",")
                                    val centerLat = latLng[1].toDouble()
                                    val geoLat = if(centerLat>90) 90.0 else if(centerLat<-90) -90.0  else centerLat
                                    centerPoint.b = geoLat
                                    val centerLng = latLng[0].toDouble()
                                    val geoLng = if(centerLng>180) 180.0 else if(centerLng<-180) -180.0  else centerLng
                                    centerPoint.a = geoLng

                                    info.n = centerPoint
                                }
                                info.b = customId
                                info.c = pendingIntentAction
                                // e is 3 for district records and 2 for POI records. The id in
                                // info.a comes from nextUniqueTime, so records created in the same
                                // millisecond still get different ids.
                                info.e = 3
                                info.i = fenceRadius
                                info.a(expireDuration!!)
                                info.k = activatesAction!!
                                info.a = nextUniqueTime().toString()

                                // polyline holds polygons separated by |, and each polygon is a
                                // list of lng,lat pairs separated by ;.
                                val polylineArray = districtInfo.optString("polyline")
                                if (polylineArray != null) {
                                    // Same splitting rules as String.split: trailing empty parts are dropped
                                    val polylines = Pattern.compile("\\|").split(polylineArray)

                                    // Running maximum and minimum, over this district's polygons,
                                    // of com.loc.a_2.m and com.loc.a_2.b taken against the center
                                    // point. They end up in info.m and info.l.
                                    var maxRadius = Float.MIN_VALUE
                                    var minRadius = Float.MAX_VALUE

                                    for (polyline in polylines) {
                                        val district = t6.a_2()
                                        district.a = ""
                                        district.b = null
                                        district.c = null
                                        district.d = null
                                        val polygonPointsArray: ArrayList<v6.e_2> =
                                            ArrayList<v6.e_2>()

                                        district.b = cityCode
                                        district.c = adCode
                                        district.a = name

                                        // Pairs with fewer than two comma-separated parts are
                                        // skipped. A part that is not a number throws, and the
                                        // whole call returns 5. Each point is built as
                                        // v6.e_2(latitude, longitude).
                                        var geoLanLongs = polyline.split(";".toRegex()).toTypedArray()

                                        for (geoLatLng in geoLanLongs) {

                                            val lngLat = Pattern.compile(",").split(geoLatLng)

                                            if (lngLat.size > 1) {
                                                val geoLatitude = lngLat[1].toDouble()
                                                val geoLongitude = lngLat[0].toDouble()
                                                val centreLatLng = v6.e_2(geoLatitude, geoLongitude)
                                                polygonPointsArray.add(centreLatLng)
                                            }
                                        }

                                        // Polygons of more than 100 points go through
                                        // simplifyPath, and 100 or fewer are kept as parsed.
                                        // Example: 250 points are simplified, 100 are not. The
                                        // same list object is stored in both
                                        // polygonPointsArrayList and district.d.
                                        val com_deleting_rubbish: List<v6.e_2>? = if(polygonPointsArray.size > 100){
                                            simplifyPath(polygonPointsArray)
                                        }else{
                                            polygonPointsArray
                                        }

                                        polygonPointsArrayList.add(com_deleting_rubbish)

                                        district.d = com_deleting_rubbish
                                        gonApioList.add(district)

                                        maxRadius = Math.max(maxRadius, com.loc.a_2.m(centerPoint, com_deleting_rubbish))
                                        minRadius = Math.min(minRadius, com.loc.a_2.b(centerPoint, com_deleting_rubbish))

                                    }
                                    info.m = maxRadius
                                    info.l = minRadius
                                    info.g = gonApioList
                                    info.h = polygonPointsArrayList
                                    // A district is appended only after all of its polygons are
                                    // parsed, so a failure never leaves a half-built record in
                                    // areas.
                                    areas.add(info)
                                }
                            }
                        }
                    }
                }
                return infocode

            }catch (th:Throwable){
                return 5
            }

        }

        @JvmStatic
        fun parsePois(poi: String?, alarms: ArrayList<t6.b_2>, bundle: Bundle?): Int {
            try {
                val infoJson = JSONObject(poi!!)

                val status = infoJson.optInt("status", 0)
                val infoCode = infoJson.optInt("infocode", 0)

                when (status) {
                    1 -> {
                        val poiJsonArray = infoJson.optJSONArray("pois")
                        if (poiJsonArray != null) {
                            for (i in 0 until poiJsonArray.length()) {

                                val info = t6.b_2()
                                val poiInfo = t6.d_2()
                                // Every string field starts empty and both coordinates start at
                                // 0.0, so fields the JSON lacks keep those values.
                                poiInfo.a = ""
                                poiInfo.b = ""
                                poiInfo.c = ""
                                poiInfo.d = ""
                                poiInfo.e = ""
                                poiInfo.f = 0.0
                                poiInfo.g = 0.0
                                poiInfo.h = ""
                                poiInfo.i = ""
                                poiInfo.j = ""
                                poiInfo.k = ""
                                val polyObj = poiJsonArray.getJSONObject(i)

                                poiInfo.b = polyObj.optString("")
                                poiInfo.a = polyObj.optString("name")
                                poiInfo.c = polyObj.optString("type")
                                poiInfo.d = polyObj.optString("typecode")
                                poiInfo.e = polyObj.optString("address")

                                // location holds lng,lat: index 0 goes to g and index 1 to f, with
                                // no clamping, unlike parseDistricts. A location without a comma
                                // makes latLng[1] throw, which ends the whole call with 5. The
                                // point is wrapped in a one-point ring inside info.h, the same
                                // list-of-lists shape that parseDistricts stores.
                                val location = polyObj.optString("location")
                                if (location != null) {
                                    val latLng = location.split(",".toRegex()).toTypedArray()
                                    poiInfo.g = latLng[0].toDouble()
                                    poiInfo.f = latLng[1].toDouble()

                                    val polygonRings = ArrayList<ArrayList<v6.e_2>>()
                                    val polygons = ArrayList<v6.e_2>()
                                    val point = v6.e_2(poiInfo.f, poiInfo.g)
                                    polygons.add(point)
                                    polygonRings.add(polygons)

                                    info.h = polygonRings
                                    info.n  = point
                                }

                                poiInfo.h = polyObj.optString("")
                                poiInfo.i = polyObj.optString("pname")
                                poiInfo.j = polyObj.optString("cityname")
                                poiInfo.k = polyObj.optString("adname")

                                info.f = poiInfo

                                // Bundle values are read again for every POI. A null bundle makes
                                // the !! throw on the first POI, so the call returns 5. Absent
                                // keys give Bundle defaults, with 1 for activatesAction.
                                info.a = nextUniqueTime().toString()
                                info.b = bundle?.getString("customId")
                                info.c = bundle?.getString("pendingIntentAction")
                                info.e = 2
                                info.i = bundle?.getFloat("fenceRadius")!!
                                info.a(bundle.getLong("expiration"))
                                info.k = bundle.getInt("activatesAction", 1)

                                alarms.add(info)
                            }
                        }
                    }
                }
                return infoCode
            }catch (th:Throwable){
                return 5
            }
        }

        /**
         * Reads stroke insets, colors, text size and text appearances from the style resource
         * through the h9.a_2.D attribute indices. It returns a new SharedUtils of type 8.
         */
        @JvmStatic
        fun createItemStyle(context: Context, itemStyleResId: Int): SharedUtils{
            f5.d_2.c(itemStyleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0")

            val attributes = context.obtainStyledAttributes(itemStyleResId, h9.a_2.D)
            // The attribute indices are not in left, top, right, bottom order: left is 0, top 2,
            // right 1 and bottom 3.
            val strokeLeft = attributes.getDimensionPixelOffset(0, 0)
            val strokeTop = attributes.getDimensionPixelOffset(2, 0)
            val strokeRight = attributes.getDimensionPixelOffset(1, 0)
            val strokeBottom = attributes.getDimensionPixelOffset(3, 0)
            val strokeInsets = Rect(strokeLeft, strokeTop, strokeRight, strokeBottom)

            val fillColor = f5.b_2.j(context, attributes, 4)
            val strokeColor = f5.b_2.j(context, attributes, 9)
            val textColor = f5.b_2.j(context, attributes, 7)
            val textSize = attributes.getDimensionPixelSize(8, 0)

            val textAppearanceResId = attributes.getResourceId(5, 0)
            val secondaryTextAppearanceResId = attributes.getResourceId(6, 0)

            ja.o.a(context, textAppearanceResId, secondaryTextAppearanceResId).a()

            // recycle comes after every read, because a recycled TypedArray must not be read
            // again.
            attributes.recycle()

            val sharedUtils = SharedUtils(8)

            f5.d_2.d(strokeInsets.left)
            f5.d_2.d(strokeInsets.top)
            f5.d_2.d(strokeInsets.right)
            f5.d_2.d(strokeInsets.bottom)

            return sharedUtils

        }

        /**
         * Returns Typeface.DEFAULT directly for style 0, weight q1.k_2.e and no family. Otherwise
         * the style comes from ka.a_2.f. A null or empty family uses the default typeface in that
         * style, while a named family is looked up with Typeface.create.
         */
        @JvmStatic
        fun createTypeface(fontFamily: String?, fontWeight: q1.k_2, fontStyle: Int): Typeface {

            if (fontStyle == 0 && fontWeight == q1.k_2.e && (fontFamily == null || fontFamily.isEmpty())) {
                return Typeface.DEFAULT
            }
            val typefaceStyle: Int = ka.a_2.f(fontWeight, fontStyle)
            return if (fontFamily == null || fontFamily.isEmpty()) {
                Typeface.defaultFromStyle(typefaceStyle)
            } else {
                Typeface.create(fontFamily, typefaceStyle)
            }

        }

        /**
         * Rotates a rectangular byte matrix a quarter turn clockwise: input row y becomes output
         * column height - 1 - y. Example: for a 2-row, 3-column input, in[0][0] lands at out[0][1]
         * and in[1][0] at out[0][0], giving a 3-row, 2-column result. Row 0's length is taken as
         * the width of every row, and an empty outer array throws.
         */
        @JvmStatic
        fun rotateMatrix(ba: Array<ByteArray>): Array<ByteArray> {

            val width = ba[0].size
            val height = ba.size

            val output = Array(width) { ByteArray(height) }
            for (y in ba.indices) {
                val outputX: Int = ba.size - y - 1
                for (x in ba[0].indices) {
                    output[x][outputX] = ba[y][x]
                }
            }
            return output

        }

        /**
         * Copies a byte matrix into a bit matrix enlarged by margin on every side, calling i for
         * each byte equal to 1. Every element of d is zeroed before the first i call. Rows are
         * written bottom-up: input row 0 goes to y = length - margin - 1. Example: 3 rows with
         * margin 2 give height 7, and rows 0, 1 and 2 land at y 4, 3 and 2.
         */
        @JvmStatic
        fun toBitMatrix(input: Array<ByteArray>, margin: Int): eb.b_2 {

            val length = input.size + (margin * 2)
            val bitMatrix = eb.b_2(input[0].size + (margin * 2), length)
            val bits = bitMatrix.d
            for (index in bits.indices) {
                bits[index] = 0
            }
            var y = length - margin - 1
            for (row in input) {
                for (x in 0 until input[0].size) {
                    if (row[x].toInt() == 1) {
                        bitMatrix.i(x + margin, y)
                    }
                }
                y--
            }
            return bitMatrix

        }

    }

    /**
     * Selects the encoder in n: 10 means Data Matrix and any other value means PDF417.
     */
    @JvmField
    val type: Int

    constructor(type: Int){
        this.type = type
    }

    fun matches(sequence: CharSequence?): Boolean {
        return false
    }

    override fun F(z: t7.z_2): t7.s_2 {
        return t7.a0_2(z.c(t7.i_2::class.java, InputStream::class.java), 1)
    }

    /**
     * True only for sockets whose runtime class name begins with the given package prefix, matched
     * case-sensitively.
     */
    override fun a(sslSocket: SSLSocket): Boolean {
        return sslSocket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.", false)
    }

    /**
     * Builds the tile request string from zoom, x and y, with a numbered sub-domain from 1 to 4 in
     * front.
     */
    override fun b(x: Int, y: Int, zoom: Int): String {
        val tileURLString = StringBuilder()
        com.amap.api.mapcore2d.u_2.e()

        // Spread tile requests over four numbered sub-domains
        val subDomain = Random(System.currentTimeMillis()).nextInt(100000) % 4
        // A new Random seeded with the current time is created on every call, so calls within the
        // same millisecond get the same sub-domain. Example: nextInt 12347 gives 3, so the host
        // starts with 4.
        tileURLString.append("" + (subDomain + 1) + ".is.autonavi.com")

        tileURLString.append("/appmaptile?z=")

        tileURLString.append(zoom).append("").append(x).append("")

        tileURLString.append(y).append("&lang=zh_cn&size=1&scale=1&style=6")
        return tileURLString.toString()
    }

    override fun c() {

    }

    override fun d(holder: c8.i_2) {

    }

    /**
     * Empties the list passed in; a null or non-list argument makes the cast throw.
     */
    override fun e(`object`: Any?) {

        (`object` as MutableList<*>).clear()

    }

    override fun f(index: Int, value: Any?) {

    }

    override fun g(holder: c8.i_2) {

        holder.onStart()

    }

    /**
     * Returns EncodeStrategy.SOURCE for every options value, so Glide treats the encoded data as
     * source data.
     */
    override fun h(options: n7.g): EncodeStrategy {

        return EncodeStrategy.SOURCE

    }

    /**
     * Writes the drawable's backing buffer to file and reports whether it succeeded.
     * asReadOnlyBuffer gives a view with its own position, so the write leaves the original
     * buffer's position untouched. An IOException yields false and is logged only when the
     * GifEncoder tag allows warnings (level 5 is Log.WARN). Other exceptions, such as a failed
     * cast, propagate.
     */
    override fun i(data: Any?, file: File, options: n7.g): Boolean {

        val drawable = (data as p7.t_2<*>).get() as a8.b_2
        return try {
            j8.a_2.d((drawable.a.b as a8.h_2).a.d.asReadOnlyBuffer(), file)
            true
        } catch (e2: IOException) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e2)
            }
            false
        }

    }

    /**
     * Walks from the socket's own class up the superclass chain and wraps the first class whose
     * simple name is OpenSSLSocketImpl in dk.e_2. Reaching the top of the chain without a match
     * throws AssertionError naming the socket's type.
     */
    @Throws(NoSuchMethodException::class)
    override fun j(sslSocket: SSLSocket): dk.n_2 {

        val socketClass: Class<*> = sslSocket.javaClass
        var clazz = socketClass
        while (true) {
            if (clazz.simpleName == "OpenSSLSocketImpl") {
                return dk.e_2(clazz)
            }
            clazz = clazz.superclass ?: throw AssertionError(
                "No OpenSSLSocketImpl superclass of socket of type $socketClass"
            )
        }

    }

    /**
     * Maps fontWeight.a_4 / 100 to a system family: 0–1 thin, 2–3 light, 4 regular, 5 medium, 6–7
     * regular, 8–10 black, and anything else regular. Example: 300 gives index 3 and
     * sans-serif-light; 950 gives 9 and sans-serif-black; 1100 gives 11 and sans-serif.
     */
    override fun k(genericFamily: q1.m_2, fontWeight: q1.k_2, fontStyle: Int): Typeface {

        val index = fontWeight.a_4 / 100
        var systemFontFamilyName: String? = null
        systemFontFamilyName = if (index in 0..1) {
            "sans-serif-thin"
        } else if (index in 2..3) {
            "sans-serif-light"
        } else if (index == 4) {
            "sans-serif"
        } else if (index == 5) {
            "sans-serif-medium"
        } else if (index in 6..7) {
            "sans-serif"
        } else if (index in 8..10) {
            "sans-serif-black"
        } else {
            "sans-serif"
        }
        var typeface: Typeface? = null
        if (systemFontFamilyName.isNotEmpty()) {
            val targetTypeface = createTypeface(systemFontFamilyName, fontWeight, fontStyle)
            val styleMatchedSystemFont =
                Typeface.create(Typeface.DEFAULT, ka.a_2.f(fontWeight, fontStyle))
            // The named family is kept only if its typeface differs from both the default typeface
            // in the same style and the no-family result. A match means the name added nothing,
            // and the method then falls back to a plain sans-serif typeface built with the same
            // weight and style.
            if (!(targetTypeface == styleMatchedSystemFont || targetTypeface == createTypeface(
                    null,
                    fontWeight,
                    fontStyle
                ))
            ) {
                typeface = targetTypeface
            }
        }
        return if (typeface == null) {
            createTypeface("sans-serif", fontWeight, fontStyle)
        } else typeface

    }

    /**
     * Points the extractor at the descriptor wrapped in data; any other type makes the cast throw.
     */
    @Throws(IOException::class)
    override fun l(mmr: MediaExtractor, data: Any?) {

        mmr.setDataSource((data as ParcelFileDescriptor).fileDescriptor)

    }

    /**
     * Wraps the binding, field id and queue in a new z5.a_2 and returns its b field as the
     * listener.
     */
    override fun m(dataBinding: androidx.databinding.w_2, localFieldId: Int, referenceQueue: ReferenceQueue<Any?>?): androidx.databinding.x_2 {

        val result = z5.a_2(dataBinding, localFieldId, referenceQueue)
        return result.b as androidx.databinding.x_2

    }


    /**
     * Encodes contents into a bit matrix of at least width by height. Type 10 builds a Data Matrix
     * symbol and any other type a PDF417 symbol. Both paths read their options from hints, which
     * may be null.
     */
    @Throws(WriterException::class)
    override fun n(contents: String, format: BarcodeFormat?, width: Int, height: Int, hints: Map<*, *>?): eb.b_2 {

        when(type){

            10 -> {

                // Empty contents, a format other than DATA_MATRIX, and negative sizes are
                // rejected. A zero width or height is allowed and makes the output take the
                // symbol's own size.
                if (contents.isEmpty()) {
                    throw IllegalArgumentException("Found empty contents")
                }
                if (format != BarcodeFormat.DATA_MATRIX) {
                    throw IllegalArgumentException("Can only encode DATA_MATRIX, but got $format")
                }
                if (width < 0 || height < 0) {
                    throw IllegalArgumentException("Requested dimensions can't be negative: " + width + "" + height)
                }
                // Shape defaults to FORCE_NONE unless the DATA_MATRIX_SHAPE hint supplies one.
                var shape = SymbolShapeHint.FORCE_NONE
                val hintMap = (hints ?: emptyMap<Any?, Any?>()) as Map<Any?, Any?>
                val requestedShape = hintMap[EncodeHintType.DATA_MATRIX_SHAPE] as SymbolShapeHint?
                if (requestedShape != null) {
                    shape = requestedShape
                }
                if (hintMap[EncodeHintType.MIN_SIZE] != null) {
                    throw ClassCastException()
                }
                if (hintMap[EncodeHintType.MAX_SIZE] != null) {
                    throw ClassCastException()
                }

                // High-level encoding with one encoder per encodation mode
                val encoders = arrayOf<kb.b_2>(
                    com.amap.api.mapcore2d.u_2(13),
                    io.reactivex.internal.operators.observable.y_2(13), kb.f_2(0), kb.f_2(1),
                    ja.f_2(13), gl.c(13)
                )
                val context = kb.c(contents)
                context.b = shape
                if (contents.startsWith("") && contents.endsWith("")) {
                    context.d('\u00ec')
                    context.g = 2
                    context.d += 7
                } else if (contents.startsWith("") && contents.endsWith("")) {
                    context.d('\u00ed')
                    context.g = 2
                    context.d += 7
                }
                // encodingMode indexes encoders and starts at 0. After each pass, a non-negative
                // context.e is taken as the next mode index and reset to -1, so each switch is
                // applied once.
                var encodingMode = 0
                while (context.b()) {
                    encoders[encodingMode].i(context)
                    val newMode = context.e
                    if (newMode >= 0) {
                        context.e = -1
                        encodingMode = newMode
                    }
                }
                val codewords = context.c
                val encodedLength = codewords.length
                context.c(codewords.length)
                val dataCapacity = context.f.b
                if (encodedLength < dataCapacity && encodingMode != 0 && encodingMode != 5 && encodingMode != 4) {
                    context.d('\u00fe')
                }
                // Padding up to the symbol's data capacity
                if (codewords.length < dataCapacity) {
                    codewords.append('\u0081')
                }
                // Each remaining slot gets a value derived from its 1-based position: ((length +
                // 1) * 149) % 253, plus 130, minus 254 when the sum is above 254. Example: length
                // 1 gives 298 % 253 = 45 and pad 175; length 5 gives 135, then 265, reduced to 11.
                while (codewords.length < dataCapacity) {
                    val pseudoRandom = (codewords.length + 1) * 149 % 253
                    var padValue = pseudoRandom + 130
                    if (padValue > 254) {
                        padValue = pseudoRandom - 124
                    }
                    codewords.append(padValue.toChar())
                }
                val encoded = codewords.toString()

                // The symbol is chosen for the padded length. Its data codeword count must equal
                // that length, or encoding stops with IllegalArgumentException.
                val symbolInfo = kb.e_2.e(encoded.length, shape)
                val regionHeight = symbolInfo.e
                val regionWidth = symbolInfo.d
                val dataCodewords = symbolInfo.b
                val errorCodewords = symbolInfo.c
                if (encoded.length != dataCodewords) {
                    throw IllegalArgumentException("The number of codewords does not match the selected symbol")
                }

                // Error correction, interleaved over the symbol's blocks
                val withErrorCorrection = StringBuilder(dataCodewords + errorCodewords)
                // With one block, the error codewords follow the data directly.
                withErrorCorrection.append(encoded)
                val blockCount = symbolInfo.c()
                if (blockCount == 1) {
                    withErrorCorrection.append(kb.d_2.a(errorCodewords, encoded))
                } else {
                    // setLength(capacity) opens every slot so setCharAt can fill them in any
                    // order. This works because the builder was sized to dataCodewords +
                    // errorCodewords and only dataCodewords characters were appended, so its
                    // capacity has not grown.
                    withErrorCorrection.setLength(withErrorCorrection.capacity())
                    val dataSizes = IntArray(blockCount)
                    val errorSizes = IntArray(blockCount)
                    val startPositions = IntArray(blockCount)
                    for (block in 0 until blockCount) {
                        dataSizes[block] = symbolInfo.a(block + 1)
                        errorSizes[block] = symbolInfo.h
                        startPositions[block] = 0
                        if (block > 0) {
                            startPositions[block] = startPositions[block - 1] + dataSizes[block]
                        }
                    }
                    // Data is dealt to blocks round-robin, and each block's error codewords are
                    // written back after the data at the same stride. Example: 2 blocks and 10
                    // data codewords give block 0 indices 0, 2, 4, 6, 8 and block 1 indices 1, 3,
                    // 5, 7, 9; block 1's error codewords go to dataCodewords + 1, + 3, and so on.
                    for (block in 0 until blockCount) {
                        val blockData = StringBuilder(dataSizes[block])
                        var dataIndex = block
                        while (dataIndex < dataCodewords) {
                            blockData.append(encoded[dataIndex])
                            dataIndex += blockCount
                        }
                        val blockErrors = kb.d_2.a(errorSizes[block], blockData.toString())
                        var position = block
                        var errorIndex = 0
                        while (position < errorSizes[block] * blockCount) {
                            withErrorCorrection.setCharAt(dataCodewords + position, blockErrors[errorIndex])
                            position += blockCount
                            errorIndex++
                        }
                    }
                }
                val fullCodewords = withErrorCorrection.toString()

                // Module placement
                val numCols = symbolInfo.b() * regionWidth
                // The mapping grid covers the data regions only, without their alignment borders:
                // region count times region size in each direction.
                val numRows = symbolInfo.d() * regionHeight
                val placement = androidx.compose.ui.text.input.u_2(fullCodewords, numCols, numRows)
                val rowStride = placement.d
                val bits = placement.e as ByteArray
                var row = 4
                var col = 0
                var position = 0
                val secondLastRow = numRows - 2
                // Codewords are placed along diagonal strips starting at row 4, column 0, and
                // position counts the codewords placed so far. Each corner case fires when the
                // sweep reaches a specific spot for certain column counts, and places the current
                // codeword at eight fixed cells through placement.l, numbered 1 to 8 in its last
                // argument.
                do {
                    if (row == numRows && col == 0) {
                        val lastRow = numRows - 1
                        placement.l(lastRow, 0, position, 1)
                        placement.l(lastRow, 1, position, 2)
                        placement.l(lastRow, 2, position, 3)
                        placement.l(0, numCols - 2, position, 4)
                        val lastCol = numCols - 1
                        placement.l(0, lastCol, position, 5)
                        placement.l(1, lastCol, position, 6)
                        placement.l(2, lastCol, position, 7)
                        placement.l(3, lastCol, position, 8)
                        position++
                    }
                    if (row == secondLastRow && col == 0 && numCols % 4 != 0) {
                        placement.l(numRows - 3, 0, position, 1)
                        placement.l(secondLastRow, 0, position, 2)
                        placement.l(numRows - 1, 0, position, 3)
                        placement.l(0, numCols - 4, position, 4)
                        placement.l(0, numCols - 3, position, 5)
                        placement.l(0, numCols - 2, position, 6)
                        val lastCol = numCols - 1
                        placement.l(0, lastCol, position, 7)
                        placement.l(1, lastCol, position, 8)
                        position++
                    }
                    if (row == secondLastRow && col == 0 && numCols % 8 == 4) {
                        placement.l(numRows - 3, 0, position, 1)
                        placement.l(secondLastRow, 0, position, 2)
                        placement.l(numRows - 1, 0, position, 3)
                        placement.l(0, numCols - 2, position, 4)
                        val lastCol = numCols - 1
                        placement.l(0, lastCol, position, 5)
                        placement.l(1, lastCol, position, 6)
                        placement.l(2, lastCol, position, 7)
                        placement.l(3, lastCol, position, 8)
                        position++
                    }
                    if (row == numRows + 4 && col == 2 && numCols % 8 == 0) {
                        val lastRow = numRows - 1
                        placement.l(lastRow, 0, position, 1)
                        val lastCol = numCols - 1
                        placement.l(lastRow, lastCol, position, 2)
                        val thirdLastCol = numCols - 3
                        placement.l(0, thirdLastCol, position, 3)
                        val secondLastCol = numCols - 2
                        placement.l(0, secondLastCol, position, 4)
                        placement.l(0, lastCol, position, 5)
                        placement.l(1, thirdLastCol, position, 6)
                        placement.l(1, secondLastCol, position, 7)
                        placement.l(1, lastCol, position, 8)
                        position++
                    }
                    // Sweep upward diagonally
                    while (true) {
                        // The upward sweep moves two rows up and two columns right per step. It
                        // calls placement.p only for in-range cells whose byte is still negative,
                        // and it stops before leaving the top or right edge.
                        if (row < numRows && col >= 0 && bits[row * rowStride + col] < 0) {
                            placement.p(row, col, position)
                            position++
                        }
                        val nextRow = row - 2
                        val nextCol = col + 2
                        if (nextRow < 0 || nextCol >= numCols) {
                            break
                        }
                        row = nextRow
                        col = nextCol
                    }
                    // The next strip starts one row up and five columns right. After the downward
                    // sweep, which moves two down and two left per step, the start moves five rows
                    // down and one column left. The outer loop ends once both row and column have
                    // passed the grid.
                    row--
                    col += 5
                    // Sweep downward diagonally
                    while (true) {
                        if (row >= 0 && col < numCols && bits[row * rowStride + col] < 0) {
                            placement.p(row, col, position)
                            position++
                        }
                        val nextRow = row + 2
                        val nextCol = col - 2
                        if (nextRow >= numRows || nextCol < 0) {
                            break
                        }
                        row = nextRow
                        col = nextCol
                    }
                    row += 5
                    col--
                } while (row < numRows || col < numCols)
                val lastCol = numCols - 1
                val lastRow = numRows - 1
                // If the bottom-right cell is still negative after all codewords, it and the cell
                // diagonally up-left of it are set to 1.
                if (bits[lastRow * rowStride + lastCol] < 0) {
                    val filled: Byte = 1
                    bits[lastRow * rowStride + lastCol] = filled
                    bits[secondLastRow * rowStride + (numCols - 2)] = filled
                }

                // Symbol with alignment patterns around each data region
                val dataWidth = symbolInfo.b() * regionWidth
                // The symbol adds two modules per region in each direction for the alignment
                // borders. Example: 2 regions across, each 8 wide, give 16 data columns and a
                // width of 20.
                val dataHeight = symbolInfo.d() * regionHeight
                val symbol = ac.b_2(
                    symbolInfo.b() * regionWidth + (symbolInfo.b() shl 1),
                    symbolInfo.d() * regionHeight + (symbolInfo.d() shl 1), 0
                )
                var matrixY = 0
                for (y in 0 until dataHeight) {
                    val regionRow = y % regionHeight
                    // Before each region's first row, a full-width row is written whose value is x
                    // % 2 == 0, alternating along the row.
                    if (regionRow == 0) {
                        var matrixX = 0
                        for (x in 0 until symbolInfo.b() * regionWidth + (symbolInfo.b() shl 1)) {
                            symbol.q(matrixX, matrixY, x % 2 == 0)
                            matrixX++
                        }
                        matrixY++
                    }
                    var matrixX = 0
                    for (x in 0 until dataWidth) {
                        val regionCol = x % regionWidth
                        // Each region row starts with a true module. After the region's last
                        // column, an extra module gets y % 2 == 0, so matrixX advances by 2 there.
                        if (regionCol == 0) {
                            symbol.q(matrixX, matrixY, true)
                            matrixX++
                        }
                        symbol.q(matrixX, matrixY, bits[y * rowStride + x].toInt() == 1)
                        val nextX = matrixX + 1
                        if (regionCol == regionWidth - 1) {
                            symbol.q(nextX, matrixY, y % 2 == 0)
                            matrixX += 2
                        } else {
                            matrixX = nextX
                        }
                    }
                    val nextY = matrixY + 1
                    // After a region's last row a full-width row of true modules follows, and
                    // matrixY skips past it.
                    if (regionRow == regionHeight - 1) {
                        var borderX = 0
                        for (x in 0 until symbolInfo.b() * regionWidth + (symbolInfo.b() shl 1)) {
                            symbol.q(borderX, nextY, true)
                            borderX++
                        }
                        matrixY += 2
                    } else {
                        matrixY = nextY
                    }
                }

                // Scale into the requested size
                val symbolHeight = symbol.c
                val symbolWidth = symbol.b
                val outputWidth = Math.max(width, symbolWidth)
                val outputHeight = Math.max(height, symbolHeight)
                // multiple is the largest whole scale that fits both directions, and the padding
                // centers the scaled symbol. Example: a 20 by 20 symbol requested at 100 by 60
                // gives multiple min(5, 3) = 3, left padding 20 and top padding 0. outputWidth and
                // outputHeight are at least the symbol size, so multiple is at least 1.
                val multiple = Math.min(outputWidth / symbolWidth, outputHeight / symbolHeight)
                var leftPadding = (outputWidth - symbolWidth * multiple) / 2
                var topPadding = (outputHeight - symbolHeight * multiple) / 2
                val image: eb.b_2
                // When either requested dimension is smaller than the symbol, the image takes the
                // symbol's own size with no padding. One of the ratios is then exactly 1, so
                // multiple is 1.
                if (height >= symbolHeight && width >= symbolWidth) {
                    image = eb.b_2(width, height)
                } else {
                    image = eb.b_2(symbolWidth, symbolHeight)
                    leftPadding = 0
                    topPadding = 0
                }
                val imageBits = image.d
                for (index in imageBits.indices) {
                    imageBits[index] = 0
                }
                var inputY = 0
                while (inputY < symbolHeight) {
                    var outputX = leftPadding
                    var inputX = 0
                    while (inputX < symbolWidth) {
                        // For each module whose value is 1, image.j receives its top-left output
                        // position and multiple as both extents. topPadding doubles as the output
                        // row and advances by multiple per symbol row.
                        if (symbol.n(inputX, inputY).toInt() == 1) {
                            image.j(outputX, topPadding, multiple, multiple)
                        }
                        inputX++
                        outputX += multiple
                    }
                    inputY++
                    topPadding += multiple
                }

                return image

            }
            else -> {

                if (format != BarcodeFormat.PDF_417) {
                    throw IllegalArgumentException("Can only encode PDF_417, but got $format")
                }

                var compaction: Compaction = Compaction.AUTO
                val hintMap = (hints ?: emptyMap<Any?, Any?>()) as Map<Any?, Any?>
                // compact is true only when the hint's text is true, ignoring case. compaction
                // must name a Compaction constant, or valueOf throws. margin defaults to 30 and
                // the error correction level to 2, and both go through toInt. An unknown charset
                // name makes Charset.forName throw.
                val compact: Boolean = if (hintMap.containsKey(EncodeHintType.PDF417_COMPACT)) {
                    hintMap[EncodeHintType.PDF417_COMPACT]!!.toString().toBoolean()
                } else {
                    false
                }
                if (hintMap.containsKey(EncodeHintType.PDF417_COMPACTION)) {
                    compaction = Compaction.valueOf(
                        hintMap[EncodeHintType.PDF417_COMPACTION]!!
                            .toString()
                    )
                }
                if (hintMap.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
                    hintMap[EncodeHintType.PDF417_DIMENSIONS]!!
                    throw ClassCastException()
                }
                val margin = if (hintMap.containsKey(EncodeHintType.MARGIN)) {
                    hintMap[EncodeHintType.MARGIN]!!.toString().toInt()
                } else {
                    30
                }
                val errorCorrectionLevel: Int = if (hintMap.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                    hintMap[EncodeHintType.ERROR_CORRECTION]!!.toString().toInt()
                } else {
                    2
                }
                var dimension: IntArray? = null
                var charset: Charset? = if (hintMap.containsKey(EncodeHintType.CHARACTER_SET)) {
                    Charset.forName(hintMap[EncodeHintType.CHARACTER_SET]!!.toString())
                } else {
                    null
                }
                if (errorCorrectionLevel < 0 || errorCorrectionLevel > 8) {
                    throw IllegalArgumentException("Error correction level must be between 0 and 8!")
                }
                // The level sets 2^(level + 1) error codewords. Example: level 2 gives 8, and
                // level 8 gives 512.
                val errorCorrectionCodeWords = 1 shl (errorCorrectionLevel + 1)

                // High-level encoding, with an ECI marker for non-default charsets
                val defaultCharset: Charset = wb.c.e
                val highLevelBuilder = StringBuilder(contents.length)
                // With no charset hint the default wb.c.e is used and no ECI is written. A
                // different charset that has a CharacterSetECI entry gets a marker whose form
                // depends on the ECI value. Below 900 it is one codeword; below 810900 it is two
                // codewords, value / 900 - 1 and value % 900; up to 811799 it uses a third form;
                // larger values throw WriterException. Example: value 1000 gives 0 and 100. A
                // charset with no entry adds nothing.
                if (charset == null) {
                    charset = defaultCharset
                } else if (defaultCharset != charset) {
                    val characterSetECI = CharacterSetECI.getCharacterSetECIByName(charset.name())
                    if (characterSetECI != null) {
                        val value = characterSetECI.value
                        if (value >= 0 && value < 900) {
                            highLevelBuilder.append('\u039f')
                            highLevelBuilder.append(value.toChar())
                        } else if (value < 810900) {
                            highLevelBuilder.append('\u039e')
                            highLevelBuilder.append((value / 900 - 1).toChar())
                            highLevelBuilder.append((value % 900).toChar())
                        } else {
                            if (value >= 811800) {
                                throw WriterException("ECI number not in valid range from 0..811799, but was $value")
                            }
                            highLevelBuilder.append('\u039d')
                            highLevelBuilder.append((810900 - value).toChar())
                        }
                    }
                }
                val length = contents.length
                when (compaction) {
                    Compaction.TEXT -> {
                        wb.c.c(contents, 0, length, highLevelBuilder, 0)
                    }
                    Compaction.BYTE -> {
                        val bytes = contents.toByteArray(charset)
                        wb.c.a(bytes, bytes.size, 1, highLevelBuilder)
                    }
                    Compaction.NUMERIC -> {
                        highLevelBuilder.append('\u0386')
                        wb.c.b(0, length, contents, highLevelBuilder)
                    }
                    else -> {
                        var position = 0
                        var textSubMode = 0
                        var encodingMode = 0
                        // AUTO walks the message in runs. A run of at least 13 digits is encoded
                        // numerically. Otherwise printable ASCII, tab, newline and carriage return
                        // form a text run, and a byte run is used instead when that text run is
                        // shorter than 5 characters. encodingMode records the current mode (0
                        // after text, 1 after bytes, 2 after digits), and textSubMode carries the
                        // text sub-mode between text runs.
                        while (position < length) {
                            // Count consecutive digits
                            val contentLength = contents.length
                            var digitCount: Int
                            if (position < contentLength) {
                                var ch = contents[position]
                                digitCount = 0
                                var index = position
                                while (ch >= '0' && ch <= '9' && index < contentLength) {
                                    digitCount++
                                    index++
                                    if (index < contentLength) {
                                        ch = contents[index]
                                    }
                                }
                            } else {
                                digitCount = 0
                            }
                            // Example: 12345678901234abc starts with 14 digits, so those 14 are
                            // encoded numerically and position moves to the a.
                            if (digitCount >= 13) {
                                highLevelBuilder.append('\u0386')
                                wb.c.b(position, digitCount, contents, highLevelBuilder)
                                position += digitCount
                                textSubMode = 0
                                encodingMode = 2
                                continue
                            }
                            // Count consecutive text characters
                            val textLength = contents.length
                            var index = position
                            var textCount: Int
                            // Digit runs shorter than 13 count as text: the inner loop skips them,
                            // and continue resumes the scan after them. A run reaching 13 ends the
                            // text before that run, and any other character outside the accepted
                            // set ends it where it stands.
                            while (true) {
                                if (index < textLength) {
                                    var ch = contents[index]
                                    var numericCount = 0
                                    while (numericCount < 13 && ch >= '0' && ch <= '9' && index < textLength) {
                                        numericCount++
                                        index++
                                        if (index < textLength) {
                                            ch = contents[index]
                                        }
                                    }
                                    if (numericCount >= 13) {
                                        textCount = index - position - numericCount
                                        break
                                    }
                                    if (numericCount > 0) {
                                        continue
                                    }
                                    val current = contents[index]
                                    if (current == '\t' || current == '\n' || current == '\r'
                                        || current >= ' ' && current <= '~') {
                                        index++
                                        continue
                                    }
                                }
                                textCount = index - position
                                break
                            }
                            // The digitCount != length test keeps a message made only of fewer
                            // than 13 digits out of byte mode.
                            if (textCount < 5 && digitCount != length) {
                                // Count consecutive binary characters
                                val encoder = charset.newEncoder()
                                val binaryLength = contents.length
                                var binaryIndex = position
                                // The byte run extends until a run of 13 digits begins or the
                                // message ends. Every character in it must be encodable in the
                                // charset, or WriterException is thrown. The run covers at least
                                // one character, so position always advances.
                                while (binaryIndex < binaryLength) {
                                    var ch = contents[binaryIndex]
                                    var numericCount = 0
                                    while (numericCount < 13 && ch >= '0' && ch <= '9') {
                                        numericCount++
                                        val next = binaryIndex + numericCount
                                        if (next >= binaryLength) {
                                            break
                                        }
                                        ch = contents[next]
                                    }
                                    if (numericCount >= 13) {
                                        break
                                    }
                                    val current = contents[binaryIndex]
                                    if (!encoder.canEncode(current)) {
                                        throw WriterException("Non-encodable character detected: " + current
                                                + " (Unicode: " + current.code + ")")
                                    }
                                    binaryIndex++
                                }
                                var byteCount = binaryIndex - position
                                if (byteCount == 0) {
                                    byteCount = 1
                                }
                                val end = position + byteCount
                                val bytes = contents.substring(position, end).toByteArray(charset)
                                // A single byte while in text mode is written with mode argument
                                // 0, and the text mode is kept. Anything else is written with the
                                // current mode, then switches encodingMode to 1 and resets the
                                // text sub-mode.
                                if (bytes.size == 1 && encodingMode == 0) {
                                    wb.c.a(bytes, 1, 0, highLevelBuilder)
                                } else {
                                    wb.c.a(bytes, bytes.size, encodingMode, highLevelBuilder)
                                    textSubMode = 0
                                    encodingMode = 1
                                }
                                position = end
                                continue
                            }
                            if (encodingMode != 0) {
                                highLevelBuilder.append('\u0384')
                                textSubMode = 0
                                encodingMode = 0
                            }
                            textSubMode = wb.c.c(contents, position, textCount, highLevelBuilder, textSubMode)
                            position += textCount
                        }
                    }
                }
                val highLevel: String = highLevelBuilder.toString()
                val sourceCodeWords = highLevel.length

                // Choose the column/row count whose aspect ratio is closest to 3
                var aspectRatio = 0.0f
                for (cols in 2..30) {
                    // rows is the ceiling of totalCodeWords / cols, where the total adds one
                    // length codeword and the error codewords to the data. A result under 2 ends
                    // the search, since more columns only lower rows; a candidate needing more
                    // than 30 rows is skipped. Ties go to the later, wider candidate. Example: 20
                    // data and 8 error codewords give 29. Three columns need 10 rows (ratio 2.14),
                    // four need 8 (3.06) and five need 6 (4.58), so 4 by 8 is chosen.
                    val totalCodeWords = sourceCodeWords + 1 + errorCorrectionCodeWords
                    var rows = totalCodeWords / cols
                    val roundedUp = rows + 1
                    if (cols * roundedUp < totalCodeWords + cols) {
                        rows = roundedUp
                    }
                    if (rows < 2) {
                        break
                    }
                    if (rows <= 30) {
                        val ratio = (cols * 17 + 69) * 0.357f / (rows * 2.0f)
                        if (dimension == null || !(Math.abs(ratio - 3.0f) > Math.abs(aspectRatio - 3.0f))) {
                            dimension = intArrayOf(cols, rows)
                            aspectRatio = ratio
                        }
                    }
                }
                // When no candidate was accepted, 2 by 2 is used only if two columns would need
                // fewer than 2 rows. Otherwise WriterException reports that the message does not
                // fit.
                if (dimension == null) {
                    val totalCodeWords = sourceCodeWords + 1 + errorCorrectionCodeWords
                    val rows = totalCodeWords / 2
                    val roundedUp = rows + 1
                    if ((if (2 * roundedUp < totalCodeWords + 2) roundedUp else rows) < 2) {
                        dimension = intArrayOf(2, 2)
                    }
                }
                if (dimension == null) {
                    throw WriterException("Unable to fit message in columns")
                }
                val cols = dimension[0]
                val rows = dimension[1]
                // Leftover capacity becomes padding. Example: 4 by 8 gives 32 slots, or 24 after 8
                // error codewords; with 20 data codewords plus the length codeword, pad is 3. The
                // 929 check bounds the sum of data, length and error codewords.
                val available = cols * rows - errorCorrectionCodeWords
                val pad = if (available > sourceCodeWords + 1) {
                    available - sourceCodeWords - 1
                } else {
                    0
                }
                if (sourceCodeWords + errorCorrectionCodeWords + 1 > 929) {
                    throw WriterException(
                        "Encoded message contains too many code words, message too big ("
                                + contents.length + " bytes)"
                    )
                }

                // Symbol length descriptor, data and padding
                val dataCodeWords = sourceCodeWords + pad + 1
                val builder = StringBuilder(dataCodeWords)

                builder.append(dataCodeWords.toChar())
                builder.append(highLevel)
                for (index in 0 until pad) {
                    builder.append('\u0384')
                }
                val dataCodewords = builder.toString()

                // Reed-Solomon error correction codewords
                val coefficients = wb.a_2.b
                if (errorCorrectionLevel < 0 || errorCorrectionLevel > 8) {
                    throw IllegalArgumentException("Error correction level must be between 0 and 8!")
                }
                val errorCodes = CharArray(errorCorrectionCodeWords)
                // Divides the data polynomial by the row coefficients[errorCorrectionLevel] modulo
                // 929 and keeps the remainder in errorCodes; each data codeword shifts the
                // register down one slot. Each non-zero remainder is then replaced by 929 minus
                // itself, and the codewords are emitted from the highest slot down.
                for (index in 0 until dataCodewords.length) {
                    val ch = dataCodewords[index]
                    var k = errorCorrectionCodeWords - 1
                    val t1 = (ch.code + errorCodes[k].code) % 929
                    while (k > 0) {
                        val t2 = 929 - coefficients[errorCorrectionLevel][k] * t1 % 929
                        errorCodes[k] = ((errorCodes[k - 1].code + t2) % 929).toChar()
                        k--
                    }
                    errorCodes[0] = ((929 - t1 * coefficients[errorCorrectionLevel][0] % 929) % 929).toChar()
                }
                val errorBuilder = StringBuilder(errorCorrectionCodeWords)
                for (index in errorCorrectionCodeWords - 1 downTo 0) {
                    val code = errorCodes[index]
                    if (code != '\u0000') {
                        errorCodes[index] = (929 - code.code).toChar()
                    }
                    errorBuilder.append(errorCodes[index])
                }
                val ec = errorBuilder.toString()

                val barcode = androidx.compose.foundation.text.selection.t_2(rows, cols)

                val fullCodewords = dataCodewords + ec

                val map = wb.a_2.a
                var codewordNr = 0
                for (r in 0 until rows) {

                    // Rows cycle through three clusters, with r % 3 selecting the table row in
                    // map. barcode.b is advanced once before each row's patterns are written.
                    val cluster = r % 3
                    barcode.b++
                    // start pattern
                    wb.a_2.a(130728, 17, barcode.f())

                    val left: Int
                    val right: Int
                    // Row indicator values depend on the cluster and on base = r / 3 * 30.
                    // Example: 8 rows, 4 columns, level 2 and r = 4 give cluster 1 and base 30.
                    // Then left = 7 % 3 + 6 + 30 = 37 and right = 7 / 3 + 30 = 32.
                    if (cluster == 0) {
                        val base = r / 3 * 30
                        left = (rows - 1) / 3 + base
                        right = cols - 1 + base
                    } else if (cluster != 1) {
                        val base = r / 3 * 30
                        left = cols - 1 + base
                        right = (rows - 1) % 3 + (errorCorrectionLevel * 3 + base)
                    } else {
                        val base = r / 3 * 30
                        left = (rows - 1) % 3 + (errorCorrectionLevel * 3 + base)
                        right = (rows - 1) / 3 + base
                    }

                    wb.a_2.a(map[cluster][left], 17, barcode.f())

                    // codewordNr runs through fullCodewords in row order, cols per row.
                    for (c in 0 until cols) {
                        wb.a_2.a(map[cluster][fullCodewords[codewordNr].code], 17, barcode.f())
                        codewordNr++
                    }

                    // Compact output skips the right row indicator and passes 260649 with 1
                    // instead of 18.
                    if (compact) {
                        wb.a_2.a(260649, 1, barcode.f())
                    } else {
                        // store the right column
                        wb.a_2.a(map[cluster][right], 17, barcode.f())
                        // add end pattern
                        wb.a_2.a(260649, 18, barcode.f())
                    }
                }

                // The matrix is first produced with arguments 1 and 4, and its orientation is
                // compared with the request.
                var matrix: Array<ByteArray> = barcode.i(1, 4)

                val orientation: Int

                // The matrix is rotated when a portrait request (height > width) meets a matrix
                // with more columns than rows, or the other way round. Example: width 400, height
                // 200 and a matrix 100 wide and 30 tall agree, so there is no rotation.
                if ((height > width) != (matrix[0].size < matrix.size)) {
                    matrix = rotateMatrix(matrix)
                    orientation = 1
                } else {
                    orientation = 0
                }

                // ct is the smaller whole ratio of requested size to matrix size, using the
                // possibly rotated matrix. Example: 400 / 100 = 4 and 200 / 30 = 6 give 4, so the
                // matrix is rebuilt with arguments 4 and 16 and rotated again if needed. At 1 or
                // below the first matrix is used unscaled. The margin is added around either.
                var ct = width / matrix[0].size

                val nz = height / matrix.size

                if(ct >= nz){
                    ct = nz
                }

                if(ct > 1){
                    val matrix_new: Array<ByteArray> = barcode.i(ct, ct shl 2)
                    return toBitMatrix(if(orientation != 0) rotateMatrix(matrix_new) else matrix_new, margin)

                }else{
                    return toBitMatrix(matrix, margin)

                }

            }
        }
    }

    /**
     * Default-family typeface for the weight and style, which reaches the Typeface.DEFAULT
     * shortcut in createTypeface when style is 0 and weight is q1.k_2.e.
     */
    override fun o(fontWeight: q1.k_2, fontStyle: Int): Typeface {

        return createTypeface(null, fontWeight, fontStyle)

    }

    /**
     * Same as l, but for a MediaMetadataRetriever; any type other than ParcelFileDescriptor makes
     * the cast throw.
     */
    override fun p(mmr: MediaMetadataRetriever, data: Any?) {

        mmr.setDataSource((data as ParcelFileDescriptor).fileDescriptor)

    }

    override fun r(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

    }

}
