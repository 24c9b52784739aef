/*
 * Lets a text listener be written as a subclass that overrides only the callbacks it reacts to;
 * each callback left alone ignores its arguments, null included.
 */
package cn.calmebex.yoyouicore.ui.listener

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher whose three callbacks do nothing, so a listener overrides only the ones it needs.
 */
abstract class MyTextWatcherListener : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
