package com.garsavel.merchantassistant.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Priority
import com.bumptech.glide.b_2
import com.garsavel.merchantassistant.R

/**
 * Glide加载图片
 */
object GlideUtils {

    @JvmStatic
    fun loadImg(
        context: Context,
        url: String?,
        imageView: ImageView,
        errorImg: Int = R.mipmap.goods_detail,
        isCache: Boolean = true
    ) {
        // A null or empty url skips Glide and shows errorImg right away.
        if (url != null && url.isNotEmpty()) {
            // When isCache is false, caching is disabled and the other disk-cache constant is
            // chosen.
            b_2.b(context).b(context).d(url)
                .t(!isCache)//是否设置禁用缓存
                .e(if (isCache) p7.i_2.e else p7.i_2.c)
                .m(errorImg)
                .D(imageView)
        } else {
            imageView.setImageResource(errorImg)
        }
    }

    @JvmStatic
    fun loadImg(context: Context, url: String?, imageView: ImageView) {
        loadImg(context, url, imageView, R.mipmap.goods_detail)
    }

    @JvmStatic
    fun displayCircle(ctx: Context, uri: String, imageView: ImageView, isCache: Boolean) {
        // Unlike loadImg, uri is not checked for null or empty.
        b_2.b(ctx).b(ctx).d(uri)
            .t(!isCache)
            .e(if (isCache) p7.i_2.e else p7.i_2.c)
            .a(f8.f_2().v(w7.i_2(), true))
            .f(R.mipmap.goods_detail)
            .H()
            .n(Priority.HIGH)
            .D(imageView)
    }


    /**
     * 加载图片到RecyclerView上的item图片
     * 防止出现复用问题
     */
    @JvmStatic
    fun loadImgToRecyclerView(context: Context, imagePath: String?, imageView: ImageView) {
        // The tag holds the latest path requested for this view. When a recycled view's request
        // finishes for an older path, the image is dropped.
        imageView.setTag(R.id.imageloader_uri, imagePath)
        val requestBuilder = b_2.b(context)
            .b(context).d(imagePath)
            .m(R.mipmap.goods_detail)
            .l(180, 180)
        requestBuilder.E(object : g8.c<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: h8.c<in Drawable>?) {
                val tag = imageView.getTag(R.id.imageloader_uri) as String
                // TextUtils.equals treats two nulls as equal.
                if (TextUtils.equals(imagePath, tag)) {
                    imageView.setImageDrawable(resource)
                }
            }
        }, null, requestBuilder, j8.f_2.a)
    }
}
