/*
 * Turns a view's clicks into an Observable source: subscribing sets a click listener that emits
 * the clicked view.
 */
package com.garsavel.merchantassistant.util

import android.view.View
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class CustomObservableOnSubscribe(
    // 传入要监听的 View 对象
    private val view: View
) : ObservableOnSubscribe<View> {
    override fun subscribe(emitter: ObservableEmitter<View>) {
        // 封装操作，将点击事件发送给观察者
        view.setOnClickListener { clickedView ->
            emitter.onNext(clickedView)
        }
    }
}
