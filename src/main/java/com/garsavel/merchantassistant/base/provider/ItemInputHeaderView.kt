/*
 * Builds a form row with a title, an editable value and an optional tip, configured through a
 * chained Builder whose build() calls create() and then the private constructor. init copies the
 * Builder's title, value and tip onto the inflated views and can cap the input length. It then
 * wires two listeners: a row click that moves focus into the edit field, and a text watcher that
 * forwards each edit to the Builder's callback. The instance setters write to the views directly,
 * and setTextClickListener adds watchers on top of the one from init.
 */
package com.garsavel.merchantassistant.base.provider

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View

import com.garsavel.merchantassistant.databinding.ItemInputHeaderViewBinding
import com.garsavel.merchantassistant.ui.view.KmTextWatcher

class ItemInputHeaderView private constructor(builder: Builder) {
    private val binding: ItemInputHeaderViewBinding
    val contentView: View
    fun setTip(show: Boolean) {
        binding.tvTextTip.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setTitle(title: String) {
        binding.tvTextName1.text = title
    }

    fun setValue(value: String) {
        // setText goes through the edit field, so every registered watcher, the Builder's
        // included, receives this value.
        binding.tvTextVelue1.setText(value)
    }

    /**
     * Each call adds another watcher rather than replacing one, so the init watcher and every
     * listener passed here all receive each edit.
     */
    fun setTextClickListener(listener: (String) -> Unit) {
        binding.tvTextVelue1.addTextChangedListener(object : KmTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                listener.invoke(s.toString())
            }
        })
    }


    init {
        binding = ItemInputHeaderViewBinding.inflate(LayoutInflater.from(builder.context))
        contentView = binding.root
        binding.tvTextName1.text = builder.getTitle()
        // The value is set before any watcher is attached, so the starting text does not reach the
        // text-change callback.
        binding.tvTextVelue1.setText(builder.getValue())
        binding.tvTextTip.visibility =
            if (builder.isShowTip()) View.VISIBLE else View.GONE

        // 快捷处理 -- 点击任意地方，更换焦点
        contentView.setOnClickListener {
            binding.tvTextVelue1.requestFocus()
        }
        // Only a positive length adds a cap, and the default of -1 or a 0 leaves input unlimited.
        // With 11, the LengthFilter stops typing or pasting past 11 characters. Assigning filters
        // replaces any filters the field had from its layout.
        if (builder.getMaxLength()>0){
            binding.tvTextVelue1.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(builder.getMaxLength()))

        }

        // 文本监听
        binding.tvTextVelue1.addTextChangedListener(object : KmTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // The callback is looked up on each edit, so a null callback simply ignores the
                // change.
                builder.getOnTextChangeListener()?.invoke(s.toString())
            }

        })
    }


    companion object {

        @JvmStatic
        fun create(builder: Builder): ItemInputHeaderView {
            return ItemInputHeaderView(builder)
        }

        class Builder {
            val context: Context

            constructor(context: Context) {
                this.context = context
            }

            private var title = "";
            private var value = "";
            private var showTip = false;
            private var onClick: ((ItemInputHeaderView) -> Unit)? = null;
            private var onTextChange: ((String) -> Unit)? = null;
            /**
             * The default of -1 means no limit, as checked in init.
             */
            private var maxLength: Int = -1;


            fun getTitle(): String {
                return title;
            }

            fun setTitle(title: String): Builder {
                this.title = title;
                return this
            }

            fun getValue(): String {
                return value;
            }

            fun setValue(value: String): Builder {
                this.value = value;
                return this
            }


            fun isShowTip(): Boolean {
                return showTip;
            }

            fun setTip(tip: Boolean): Builder {
                this.showTip = tip;
                return this
            }


            fun getOnClick(): ((ItemInputHeaderView) -> Unit)? {
                return onClick;
            }

            fun setOnClickListener(listener: (ItemInputHeaderView) -> Unit): Builder {
                this.onClick = listener;
                return this
            }

            fun getOnTextChangeListener(): ((String) -> Unit)? {
                return onTextChange;
            }

            fun setOnTextChangeListener(listener: (String) -> Unit): Builder {
                this.onTextChange = listener;
                return this
            }

            fun getMaxLength(): Int {
                return maxLength;
            }

            fun setMaxLength(maxLength: Int): Builder {
                this.maxLength = maxLength;
                return this
            }


            fun build(): ItemInputHeaderView {
                return create(this)
            }
        }
    }

}
