@file:JvmName("ResourceUtilsKt")

package com.garsavel.merchantassistant.util.ktExpand

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.garsavel.merchantassistant.app.MyApplication
import androidx.core.content.res.ResourcesCompat

/**
 * 获取Color资源
 * @param colorId Int
 * @return Int
 */
fun getKMColor(@ColorRes colorId: Int): Int = ResourcesCompat.getColor(MyApplication.getContext().resources, colorId, null)

/**
 * 获取Drawable资源
 * @param drawableId Int
 * @return Drawable
 */
fun getKMDrawable(@DrawableRes drawableId: Int) = MyApplication.getContext().resources.getDrawable(drawableId, null)

/**
 * 获取String资源
 * @param stringId Int
 * @return String
 */
fun getKMString(@StringRes stringId: Int): String = MyApplication.getContext().resources.getString(stringId)

/**
 * 以资源 id 为接收者的写法：R.color.x.getKMColor()
 */
@JvmName("getKMColorOf")
fun Int.getKMColor(): Int = getKMColor(this)

@JvmName("getKMDrawableOf")
fun Int.getKMDrawable() = getKMDrawable(this)

@JvmName("getKMStringOf")
fun Int.getKMString(): String = getKMString(this)
