package com.garsavel.merchantassistant.util

import android.view.View
import androidx.lifecycle.LifecycleOwner

/** 防抖点击，随本界面销毁而解除 */
fun LifecycleOwner.click(view: View, debounce: Long = 500L, call: (view: View) -> Unit) =
    ViewClick.click(this, view, debounce, call)
