/*
 * Displays an image label by loading the property's data into an ImageView that fills the label.
 * formatImageSource first turns keys with the recognised prefix into a service URL and leaves
 * other values unchanged. setLabelProperty then picks a loading path by thread: it downloads http
 * sources with a blocking Glide request off the main thread, loads directly on the main thread,
 * and posts other off-thread loads to the main looper. Rotation is applied last.
 */
package com.garsavel.merchantassistant.module.function.label

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.util.GlideUtils

class ImageLabelView(context: Context, labelProperty: LabelProperty, sizeRate: Float) : ScalableLabelView(context, labelProperty, sizeRate) {
    private lateinit var imageView: ImageView

    init {
        init()
    }

    /**
     * 将 DianWuTong 的 key 转换为完整的 URL，其他数据原样返回
     */
    private fun formatImageSource(data: String?): String? {
        // Null or blank data is returned as is, so the caller's blank check skips loading
        // entirely.
        if (data.isNullOrBlank()) return data

        // 如果已经是 http 开头的网络地址，直接返回，不做处理
        if (data.startsWith("http", ignoreCase = true)) {
            return data
        }

        // 检查是否是 DianWuTong 的 key
        if (data.startsWith("DianWuTong")) {
            // 拼接完整的 URL
            return "https://shopservice.example/api/MerchantAssistantApi/MPYouPi/GetObjectPart?key=$data"
        }

        // 其他本地路径或未知格式，直接返回原始路径
        return data
    }

    private fun init() {
        imageView = ImageView(context)
        val p = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // 0 表示约束到父布局
        p.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        p.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        addView(imageView, p)
        // This runs only after imageView is assigned and added, because the override below writes
        // the loaded image into imageView.
        setLabelProperty(labelProperty)
    }

    private fun isMainThread() = Looper.getMainLooper() == Looper.myLooper()

    override fun setLabelProperty(labelProperty: LabelProperty) {
        super.setLabelProperty(labelProperty)

        // 通过格式化数据源，将 DianWuTong 的 key 拼接为完整的 URL
        val imageSource = formatImageSource(labelProperty.data)

        if (!imageSource.isNullOrBlank()) {
            // Off the main thread, an http source is fetched synchronously, so the bitmap is
            // already set on the view when this method returns.
            if (imageSource.startsWith("http", ignoreCase = true) && !isMainThread()) {
                // 只有在非主线程且是 http 资源时，才执行阻塞的网络下载等待
                val future = Glide.with(context).asBitmap().load(imageSource).submit()
                try {
                    val bitmap = future.get()
                    imageView.setImageBitmap(bitmap)
                } catch (e: Exception) {
                    // If the download fails, the exception is only printed and the view keeps
                    // whatever image it showed before.
                    e.printStackTrace()
                }
            } else if (isMainThread()) {
                // 如果是主线程，直接加载
                GlideUtils.loadImg(context, imageSource, imageView, R.mipmap.logo2, false)
            } else {
                // 如果是非主线程触发的非 http 资源，利用 Handler 扔回主线程显示
                Handler(Looper.getMainLooper()).post {
                    GlideUtils.loadImg(context, imageSource, imageView, R.mipmap.logo2, false)
                }
            }
        }
        setRotation(labelProperty.rotate)
    }
}
