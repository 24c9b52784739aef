/*
 * Edit text whose right compound drawable works as a delete key: a tap on it removes the last
 * character, and holding it clears the field. The view is its own focus and text listener, so
 * focus and text changes show the icon only while there is text, and each time the icon is hidden
 * the delete listener is told. Text events are passed on to an optional OnTextChangedListener.
 */
package cn.calmebex.yoyouicore.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatEditText
import cn.calmebex.yoyouicore.R
import app.util3.ViewUtils

class EditDelText : AppCompatEditText, View.OnFocusChangeListener, TextWatcher {
    private var mOnDelListener: OnTextDelListener? = null
    private var mOnTextChangedListener: OnTextChangedListener? = null
    private var mClearDrawable: Drawable? = null

    // 控件是否有焦点
    private var hasFocus = false

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attr: AttributeSet?) {
        // Index 2 is the right drawable, so one set in XML is kept; otherwise a default icon is
        // loaded.
        mClearDrawable = compoundDrawables[2]
        if (mClearDrawable == null) {
            mClearDrawable = ViewUtils.getDrawable(this.context, R.drawable.sdk_yoyo_icon_num_del)
        }
        // setCompoundDrawables uses the drawable's existing bounds, so they are fixed to its
        // intrinsic size here before the icon is ever shown.
        mClearDrawable?.setBounds(0, 0, mClearDrawable?.intrinsicWidth ?: 0, mClearDrawable?.intrinsicHeight ?: 0)
        setOnFocusChangeListener(this)
        addTextChangedListener(this)
    }

    private fun setDrawableRightVisible(visible: Boolean) {
        // Every hide reports onDelClicked, whether it comes from focus loss or from the text
        // becoming empty, even when no icon was shown before.
        if (!visible) {
            mOnDelListener?.onDelClicked()
        }
        val rightDrawable = if (visible) mClearDrawable else null
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1],
            rightDrawable,
            compoundDrawables[3]
        )
    }

    ///////////////// TextWatcher////////////////
    override fun afterTextChanged(s: Editable) {
        mOnTextChangedListener?.afterTextChanged(s)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        mOnTextChangedListener?.beforeTextChanged(s, start, count, after)
    }

    override fun onFocusChange(v: View, focused: Boolean) {
        hasFocus = focused
        if (focused) {
            // On gaining focus the icon shows only if text is already present.
            setDrawableRightVisible(text!!.isNotEmpty())
        } else {
            setDrawableRightVisible(false)
            this.clearFocus()
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (hasFocus) {
            setDrawableRightVisible(s.isNotEmpty())
        }
        // Runs whether or not the view is focused, so text set while unfocused still toggles the
        // icon.
        setDrawableRightVisible(s.isNotEmpty())
        mOnTextChangedListener?.onTextChanged(s, start, before, count)
    }

    /**
     * Counts non-up touch events inside the icon area; it is reset to 0 on a release there and
     * after a long-press clear.
     */
    private var TouchNum = 0

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (compoundDrawables[2] != null) {
                // The hit area is the strip between the drawable's left edge and the right
                // padding: with width 300, paddingRight 10 and totalPaddingRight 60, x must lie
                // strictly between 240 and 290.
                val touchable =
                    event.x > width - totalPaddingRight && event.x < width - paddingRight
                if (touchable) {
                    TouchNum = 0
                    val strText = text.toString()
                    // An empty field is set to empty again; otherwise one trailing character is
                    // dropped, so "abc" becomes "ab".
                    if (strText.isEmpty()) {
                        setText("")
                    } else {
                        val strNew = strText.substring(0, strText.length - 1)
                        setText(strNew)
                    }
                }
            }
        } else {
            if (compoundDrawables[2] != null) {
                val touchable =
                    event.x > width - totalPaddingRight && event.x < width - paddingRight
                if (touchable) {
                    // Each down or move event in the area adds the view's window attach count to
                    // the counter.
                    TouchNum += windowAttachCount
                    // Once the counter reaches 4 and the press has lasted a long press, the text
                    // is cleared and the event still goes to the base class.
                    if (TouchNum >= 4 &&
                        event.eventTime - event.downTime >= ViewConfiguration.getLongPressTimeout()
                    ) {
                        TouchNum = 0
                        setText("")
                        return super.onTouchEvent(event)
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }


    fun setOnTextChangedListener(onTextChangedListener: OnTextChangedListener?) {
        this.mOnTextChangedListener = onTextChangedListener
    }

    fun setOnTextDelListener(mOnDelListener: OnTextDelListener?) {
        this.mOnDelListener = mOnDelListener
    }

    interface OnTextChangedListener {
        ///////////////// 内容变化监听 ////////////////
        fun afterTextChanged(s: Editable)

        /**
         * @param s     改变前的文本内容
         * @param start 内容的起始位置
         * @param count 文本修改前将被改变的文本数量
         * @param after 和count参数对比，after表示当修改完成后，原文本中有多少内容将被替换
         */
        fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int)

        /**
         * @param text          改变后的文本内容
         * @param start         内容的起始位置
         * @param lengthBefore  文本长度变化前的大小
         * @param lengthAfter   文本长度变化后的大小
         */
        fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int)
    }

    interface OnTextDelListener {
        fun onDelClicked()
    }
}
