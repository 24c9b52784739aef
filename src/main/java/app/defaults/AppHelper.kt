/*
 * Keeps shop and customer identifiers in shared preferences and offers small helpers for picking a
 * camera, extracting bits, checking strings and clearing array slots. Saves go through
 * CommonUtils.storePref with an empty preference name, and reads call SpHelper.getInstance with
 * that same empty name. The preference accessors are marked JvmStatic, and application is marked
 * JvmField, so Java callers reach them without an instance.
 */
package app.defaults

import android.app.Application
import android.content.Context
import android.hardware.Camera
import android.util.Log
import app.net.CommonUtils
import prefs.SpHelper

abstract class AppHelper {

    companion object{
        @JvmField
        var application: Application? = null

        @JvmStatic
        fun saveCustId(value: String) {
            CommonUtils.storePref(value,"value","","custId",value)
        }

        @JvmStatic
        fun getCustId(): String {
            return SpHelper.getInstance("").getString("custId")
        }
        @JvmStatic
        fun saveShopName(value: String) {
            CommonUtils.storePref(value,"value","","ShopName",value)
        }

        @JvmStatic
        fun getCustName(): String? {
            return SpHelper.getInstance("").preferences.getString("custName","")
        }
        @JvmStatic
        fun saveShopCode(value: String) {
            CommonUtils.storePref(value,"value","","ShopCode",value)
        }

        @JvmStatic
        fun getShopCode(): String {
            return SpHelper.getInstance("").preferences.getString("ShopCode","")!!
        }
        // 获取StoreName
        @JvmStatic
        fun getShopName(): String {
            return SpHelper.getInstance("").preferences.getString("ShopName","")!!
        }
        @JvmStatic
        fun getOrganNo(): String {
            return SpHelper.getInstance("").preferences.getString("OrganNo","")!!
        }

        /**
         * Returns a usable camera index or -1. With two cameras, where 0 faces front and 1 faces
         * back, a request of -1 returns 1, a request of 0 returns 0, and a request of 3 returns
         * -1.
         */
        fun findCameraId(requestedId: Int): Int {
            val numberOfCameras = Camera.getNumberOfCameras()
            if (numberOfCameras == 0) {
                Log.w("ng.a", "No cameras!")
                return -1
            }
            var cameraId = requestedId
            // Any negative request means the caller lets the method choose.
            val explicitRequest = cameraId >= 0
            if (!explicitRequest) {
                // Look for the first back-facing camera
                cameraId = 0
                while (cameraId < numberOfCameras) {
                    val info = Camera.CameraInfo()
                    Camera.getCameraInfo(cameraId, info)
                    // 0 matches Camera.CameraInfo.CAMERA_FACING_BACK.
                    if (info.facing == 0) {
                        break
                    }
                    cameraId++
                }
            }
            // If the loop found no back-facing camera, cameraId now equals numberOfCameras and
            // fails this check.
            if (cameraId < numberOfCameras) {
                return cameraId
            }
            // An out-of-range explicit request is rejected, while an automatic search that found
            // nothing falls back to camera 0.
            if (explicitRequest) {
                return -1
            }
            return 0
        }

        /**
         * Keeps five bits starting at shift, so the result is 0 to 31; for example, bits 224 with
         * shift 5 gives 7.
         */
        fun bitsAt(bits: Int, shift: Int) = (bits shr shift) and 0x0001f

        fun isNullOrEmpty(text: String?): Boolean = text == null || text.length == 0

        /**
         * Clears from startIndex inclusive to endIndex exclusive, and does nothing when startIndex
         * is not below endIndex.
         */
        fun Array<Any?>.fillNull(startIndex: Int, endIndex: Int) {
            for (i in startIndex until endIndex) this[i] = null
        }

    }

}
