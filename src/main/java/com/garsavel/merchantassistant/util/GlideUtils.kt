/*
 * Wraps Glide for three image-loading cases. The first is a plain load with a fallback image and
 * switchable caching, and the second is a circle-cropped load. The third loads images for recycled
 * list items and drops results that arrive after the view has been rebound to another path.
 * @JvmStatic makes each method a static method for Java callers.
 */
package com.garsavel.merchantassistant.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Priority
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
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
        // A null or empty URL skips Glide and shows errorImg directly. With isCache false,
        // skipMemoryCache and DiskCacheStrategy.NONE bypass both caches.
        if (url != null && url.isNotEmpty()) {
            Glide.with(context).load(url)
                .skipMemoryCache(!isCache)//是否设置禁用缓存
                .diskCacheStrategy(if (isCache) DiskCacheStrategy.AUTOMATIC else DiskCacheStrategy.NONE)
                .error(errorImg)
                .into(imageView)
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
        // Unlike loadImg, this method needs a non-null uri and sets no error image; the
        // placeholder shows while loading, and dontAnimate drops the transition on the cropped
        // result.
        Glide.with(ctx).load(uri)
            .skipMemoryCache(!isCache)
            .diskCacheStrategy(if (isCache) DiskCacheStrategy.AUTOMATIC else DiskCacheStrategy.NONE)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.mipmap.goods_detail)
            .dontAnimate()
            .priority(Priority.HIGH)
            .into(imageView)
    }


    /**
     * 加载图片到RecyclerView上的item图片
     * 防止出现复用问题
     */
    @JvmStatic
    fun loadImgToRecyclerView(context: Context, imagePath: String?, imageView: ImageView) {
        // The path is stored on the view before loading. Both callbacks compare it with the
        // current tag, so when the view has been rebound to another path, the stale result is
        // discarded instead of replacing the newer image.
        imageView.setTag(R.id.imageloader_uri, imagePath)
        val requestBuilder = Glide.with(context).load(imagePath)
            .error(R.mipmap.goods_detail)
            .override(180, 180)
        requestBuilder.into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // TextUtils.equals treats two nulls as equal, so a null path still updates its own
                // view.
                val tag = imageView.getTag(R.id.imageloader_uri) as String?
                if (TextUtils.equals(imagePath, tag)) {
                    imageView.setImageDrawable(resource)
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                val tag = imageView.getTag(R.id.imageloader_uri) as String?
                if (TextUtils.equals(imagePath, tag)) {
                    imageView.setImageDrawable(errorDrawable)
                }
            }
        })
    }
}
