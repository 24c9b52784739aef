/*
 * Offers two helpers: one decodes a base64 string into a Bitmap, and one reads a text file from
 * the app's assets into one string.
 */
package cn.calmebex.yoyouicore.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import cn.calmebex.yoyocore.utils.log.logE
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object YoyoFileUtils {
    /**
     * @param base64  base64数据
     * @return 返回 base64转bitmap 失败则为null
     */
    fun base64ToBitmap(base64: String, flags: Int): Bitmap? {
        // An empty string returns null at once, without decoding.
        if (TextUtils.isEmpty(base64)) return null
        try {
            //将base64数据转为 byte[]数组
            val imageAsBytes = Base64.decode(
                if (base64.contains(",")) {
                    // For input such as "data:image/png;base64,AAAA", only the text after the
                    // first comma is decoded; anything after a second comma is dropped.
                    base64.split(",".toRegex()).toTypedArray()[1]
                } else {
                    base64
                }, flags
            )
            // Returns null when the bytes are not a recognised image; decode errors are caught
            // below and also give null.
            return BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.size)
        } catch (e: Exception) {
            logE(Log.getStackTraceString(e))
        }
        return null
    }


    fun readJson(fileName: String, context: Context): String {
        val stringBuilder = StringBuilder()
        try {
            val bf = BufferedReader(InputStreamReader(context.assets.open(fileName)))
            while (true) {
                // Lines are appended without separators, so the line breaks in the file are lost
                // in the result.
                val line = bf.readLine() ?: break
                stringBuilder.append(line)
            }
        } catch (e: IOException) {
            // If reading fails, the method returns the text read so far, which can be empty.
            e.printStackTrace()
        }

        return stringBuilder.toString()

    }


}
