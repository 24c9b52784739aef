/*
 * Builds a header row view with a title, up to two values, a tip and a center divider line. The
 * Builder collects settings through chainable setters, and its private property setters keep them
 * read-only from outside. build() passes the Builder to create, and the private constructor
 * inflates the layout and applies the settings once. Afterwards, setValue and setValue2 rerun the
 * visibility pass so empty values collapse, while setTitle, setTip and setCenterLine each change
 * one view directly.
 */
package com.garsavel.merchantassistant.base.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.garsavel.merchantassistant.databinding.ItemTitleHeaderViewBinding

class ItemTitleHeaderView private constructor(builder: Builder) {
    /**
     * No parent is given here, so contentView starts detached and the caller must add it to a
     * container.
     */
    private val binding = ItemTitleHeaderViewBinding.inflate(LayoutInflater.from(builder.context))
    val contentView: View = binding.root

    init {
        binding.tvTextName1.text = builder.title
        binding.tvTextVelue1.text = builder.value
        // When the flag is false the layout's hint is blanked; when it is true the layout's own
        // hint is left in place.
        if (!builder.isShowValueHint) binding.tvTextVelue1.hint = ""
        binding.tvTextVelue2.text = builder.value2
        if (!builder.isShowValueHint2) binding.tvTextVelue2.hint = ""
        binding.tvTextTip.visibility = if (builder.isShowTip) View.VISIBLE else View.GONE
        // This runs before initView, which can still hide the line: with showCenterLine true and
        // value2 "", the line ends up GONE.
        binding.view1.visibility = if (builder.showCenterLine) View.VISIBLE else View.GONE
        contentView.setOnClickListener {
            // The listener receives this header instance, so it can call setValue and the other
            // setters on it.
            builder.onClick?.invoke(this)
        }
        // This must come after the texts are assigned, because initView decides visibility from
        // them.
        initView()
    }

    // The center line is only shown when both values are present; empty values are hidden.
    private fun initView() {
        // The center line is only ever hidden here; each value view is shown or hidden to match
        // its text.
        if (binding.tvTextVelue1.text.isEmpty() || binding.tvTextVelue2.text.isEmpty()) {
            binding.view1.visibility = View.GONE
        }
        binding.tvTextVelue1.visibility =
            if (binding.tvTextVelue1.text.isEmpty()) View.GONE else View.VISIBLE
        binding.tvTextVelue2.visibility =
            if (binding.tvTextVelue2.text.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Setting "" hides the first value and the center line; a later non-empty value does not bring
     * the line back, so call setCenterLine(true) to show it again.
     */
    fun setValue(value: String) {
        binding.tvTextVelue1.text = value
        initView()
    }

    fun setTitle(title: String) {
        binding.tvTextName1.text = title
    }

    fun setValue2(value: String) {
        binding.tvTextVelue2.text = value
        initView()
    }

    /**
     * This replaces the builder's listener on contentView, since a view holds one click listener
     * at a time.
     */
    fun setOnClickListener(listener: () -> Unit) {
        contentView.setOnClickListener {
            listener.invoke()
        }
    }

    /**
     * This skips the empty-value check, so it can show the line even while a value view is hidden.
     */
    fun setCenterLine(show: Boolean) {
        binding.view1.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setTip(show: Boolean) {
        binding.tvTextTip.visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {

        /**
         * By default the texts are empty, hints are kept, the tip is hidden, the center line is
         * on, and there is no click handler.
         */
        class Builder(val context: Context) {
            var title: String = ""
                private set
            var value: String = ""
                private set
            var isShowValueHint: Boolean = true
                private set
            var value2: String = ""
                private set
            var isShowValueHint2: Boolean = true
                private set
            var isShowTip: Boolean = false
                private set
            var showCenterLine: Boolean = true
                private set
            var onClick: ((ItemTitleHeaderView) -> Unit)? = null
                private set

            fun setTitle(title: String): Builder {
                this.title = title
                return this
            }

            fun setValue(value: String): Builder {
                this.value = value
                return this
            }

            fun setShowValueHint(showValueHint: Boolean): Builder {
                isShowValueHint = showValueHint
                return this
            }

            fun setValue2(value2: String): Builder {
                this.value2 = value2
                return this
            }

            fun setShowValueHint2(showValueHint2: Boolean): Builder {
                isShowValueHint2 = showValueHint2
                return this
            }

            fun setTip(tip: Boolean): Builder {
                isShowTip = tip
                return this
            }

            fun setOnClickListener(listener: (ItemTitleHeaderView) -> Unit): Builder {
                onClick = listener
                return this
            }

            fun setShowCenterLine(showCenterLine: Boolean): Builder {
                this.showCenterLine = showCenterLine
                return this
            }

            /**
             * Each call inflates a new, separate view from the same settings.
             */
            fun build(): ItemTitleHeaderView {
                return create(this)
            }


        }

        @JvmStatic
        fun create(builder: Builder) = ItemTitleHeaderView(builder)

    }


}
