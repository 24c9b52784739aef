/*
 * Sets an EditText's cursor through reflection on TextView's private fields. It first stores
 * colorRes into mCursorDrawableRes. If that throws, it loads colorRes as a drawable and uses the
 * public textCursorDrawable setter on Android 10 and above, or writes the drawable into
 * mCursorDrawable on older versions.
 */
package com.garsavel.merchantassistant.util.theme

import android.os.Build
import android.widget.EditText
import android.widget.TextView

object StyleUtils {

    fun setEditTextCursorColor(editText: EditText, colorRes: Int) {
        try {
            //获得TextView的类名
            val textViewClass = TextView::class.java
            //通过类名，获得TextView的mCursorDrawableRes字段
            val mCursorDrawableResField = textViewClass.getDeclaredField("mCursorDrawableRes")
            //暴力反射，只有暴力反射才能获得私有属性
            mCursorDrawableResField.isAccessible = true
            //设置该字段的值
            mCursorDrawableResField.set(editText, colorRes)
        } catch (e: Exception) {
            //获取光标的Drawable
            val mCursorDrawable = editText.context.getDrawable(colorRes)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //系统版本大于等于10
                //直接设置光标Drawable
                editText.textCursorDrawable = mCursorDrawable
            } else {
                try {
                    //获得TextView的类名
                    val textViewClass = TextView::class.java
                    //通过类名，获得TextView的mCursorDrawable字段
                    val cursorDrawableField = textViewClass.getDeclaredField("mCursorDrawable")
                    //暴力反射，只有暴力反射才能获得私有属性
                    cursorDrawableField.isAccessible = true
                    //设置TextView的mCursorDrawable字段的值
                    cursorDrawableField.set(editText, mCursorDrawable)
                } catch (e1: Exception) {
                    // If the last reflective path also fails, the trace is only printed and the
                    // cursor keeps its current look.
                    e1.printStackTrace()
                }
            }
        }
    }

}
