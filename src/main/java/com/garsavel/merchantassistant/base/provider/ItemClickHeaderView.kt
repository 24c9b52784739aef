/*
 * Builds a clickable form row from a view-binding layout, showing a title, a value, an optional
 * tip and a right-hand arrow icon. Callers fill a Builder with chained setters and call build(),
 * which goes through create() to the private constructor. init copies each Builder field onto the
 * inflated views once. After that the Builder is only read again inside the click handler, and the
 * public setters change the views directly. contentView is the root that the caller adds to its
 * own layout.
 */
package com.garsavel.merchantassistant.base.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes

import com.garsavel.merchantassistant.databinding.ItemClickHeaderViewBinding

class ItemClickHeaderView private constructor(builder: Builder) {

    private val binding: ItemClickHeaderViewBinding
    val contentView: View
    /**
     * GONE rather than INVISIBLE, so a hidden arrow also gives up its space in the row.
     */
    fun setRightIconShow(show: Boolean) {
        binding.ivArrow.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setRightIcon(@DrawableRes resId: Int) {
        binding.ivArrow.setImageResource(resId)
    }

    fun setTip(show: Boolean) {
        binding.tvTextTip.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setTitle(title: String) {
        binding.tvTextName1.text = title
    }

    fun setValue(value: String) {
        binding.tvTextVelue1.text = value
    }

    /**
     * Replaces the handler set in init, because a view holds one click listener. The Builder's
     * callback is then no longer called, and this listener gets no row argument.
     */
    fun setOnClickListener(listener: () -> Unit) {
        contentView.setOnClickListener { listener() }
    }

    init {
        binding = ItemClickHeaderViewBinding.inflate(LayoutInflater.from(builder.context))
        contentView = binding.root
        binding.tvTextName1.text = builder.getTitle()
        binding.tvTextVelue1.text = builder.getValue()
        binding.tvTextTip.visibility =
            if (builder.isShowTip()) View.VISIBLE else View.GONE
        binding.ivArrow.visibility =
            if (builder.getShowRightIcon()) View.VISIBLE else View.GONE
        // -1 means no icon was chosen, so the layout's own drawable stays. Any other stored id is
        // set as the arrow's image.
        if (builder.getRightIcon() != -1) {
            binding.ivArrow.setImageResource(builder.getRightIcon())
        }
        // The Builder's callback is looked up at click time, and a null callback makes the click
        // do nothing. The row itself is passed in, so the callback can update it with the setters
        // above.
        contentView.setOnClickListener {
            builder.getOnClick()?.invoke(this)
        }
    }

    companion object {

        @JvmStatic
        fun create(builder: Builder): ItemClickHeaderView {
            return ItemClickHeaderView(builder)
        }

        class Builder {
            val context: Context

            constructor(context: Context) {
                this.context = context
            }

            private var title: String = "";
            private var value: String = "";
            private var showTip: Boolean = false;
            private var onClick: ((ItemClickHeaderView) -> Unit)? = null;
            /**
             * The arrow is shown unless the caller turns it off with setRightIconShow(false).
             */
            private var showRightIcon: Boolean = true;
            /**
             * The default of -1 leaves the layout's icon in place; otherwise a drawable resource
             * id is expected.
             */
            private var rightIcon: Int = -1;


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


            fun getOnClick(): ((ItemClickHeaderView) -> Unit)? {
                return onClick;
            }

            fun setOnClickListener(listener: (ItemClickHeaderView) -> Unit): Builder {
                this.onClick = listener;
                return this
            }


            fun getShowRightIcon(): Boolean {
                return showRightIcon;
            }

            fun setRightIconShow(show: Boolean): Builder {
                this.showRightIcon = show;
                return this
            }


            fun getRightIcon(): Int {
                return rightIcon;
            }

            fun setRightIcon(@DrawableRes resId: Int): Builder {
                this.rightIcon = resId;
                return this
            }

            fun build(): ItemClickHeaderView {
                return create(this)
            }
        }
    }
}
