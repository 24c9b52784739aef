/*
 * Builds a form row with a title, an optional tip and a RadioGroup holding one inflated radio
 * button per ItemModel, configured through a chained Builder whose build() calls create(). init
 * inflates the layout and keeps the Builder in mBuilder, so later button inflation can reach its
 * context. It then adds the buttons with the chosen one pre-checked, and only after that attaches
 * the check-change and row-click handlers. Each button's view id equals its list index, so the id
 * that the RadioGroup reports maps straight back to the item. setValue rebuilds the buttons from a
 * new list, and the other instance setters write to the views directly.
 */
package com.garsavel.merchantassistant.base.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.garsavel.merchantassistant.databinding.ItemSingleCheckHeaderViewBinding
import com.garsavel.merchantassistant.databinding.ItemSingleCheckItemBinding
import com.garsavel.merchantassistant.util.ktExpand.dp

class ItemSingleSelectHeaderView private constructor(builder: Builder) {

    private val binding: ItemSingleCheckHeaderViewBinding
    val contentView: View
    /**
     * Kept so that addRadioButtons can inflate buttons after init, when only the Builder holds the
     * Context.
     */
    private val mBuilder: Builder
    fun setTip(show: Boolean) {
        binding.tvTextTip.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setTitle(title: String) {
        binding.tvTextName1.text = title
    }

    /**
     * Old buttons are removed first, so the group holds only the new list. selectIndex defaults to
     * 0, the first item.
     */
    fun setValue(value: ArrayList<ItemModel>, selectIndex: Int = 0) {
        binding.rgCheckType.removeAllViews()
        addRadioButtons(value, selectIndex)
    }

    fun setOnClickListener(listener: () -> Unit) {
        contentView.setOnClickListener { listener() }
    }

    /**
     * Replaces the handler from init, which also passed the row. Here only the checked id is
     * passed, and it equals the item index.
     */
    fun setOnCheckedChangeListener(listener: (Int) -> Unit) {
        binding.rgCheckType.setOnCheckedChangeListener { radio, i -> listener.invoke(i) }
    }


    private fun addRadioButtons(value: ArrayList<ItemModel>, selectIndex: Int = 0) {
        // An empty list adds nothing and leaves the group empty.
        if (value.isEmpty())
            return
        value.forEachIndexed { index, item ->
            // radiobutton
            val button = ItemSingleCheckItemBinding.inflate(
                LayoutInflater.from(mBuilder.context)
            ).root;
            button.apply {
                text = item.title
                // The tag carries the ItemModel, so code holding a button can recover its item.
                tag = item
                // The id is the list index. For three items the ids are 0, 1 and 2, and the
                // check-change callback reports that number.
                id = index
                // Only the button whose index equals selectIndex starts checked. An index outside
                // the list, such as 5 for three items, leaves no button checked.
                isChecked = index == selectIndex;
                // Zero width with weight 1 splits the row's width equally among the buttons, so
                // three items get a third each. The height is fixed at 24 dp.
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    24.dp,
                    1.0f
                )
            }
            binding.rgCheckType.addView(button)
        }
    }

    init {
        binding = ItemSingleCheckHeaderViewBinding.inflate(LayoutInflater.from(builder.context))
        contentView = binding.root;
        mBuilder = builder;
        binding.tvTextName1.text = builder.getTitle()
        // addRadioButtons
        addRadioButtons(builder.getValue(), builder.getSelectIndex())
        // Attached after the buttons are added, so the initial check made in addRadioButtons is
        // not reported. The Builder's callback is looked up on each change and may be null.
        binding.rgCheckType.setOnCheckedChangeListener { radio, i ->
            builder.getOnCheckedChangeListener()?.invoke(this, i)
        }
        binding.tvTextTip.visibility =
            if (builder.isShowTip()) View.VISIBLE else View.GONE

        contentView.setOnClickListener {
            builder.getOnClick()?.invoke(this)
        }

    }

    companion object {
        @JvmStatic
        fun create(builder: Builder): ItemSingleSelectHeaderView {
            return ItemSingleSelectHeaderView(builder)
        }

        class Builder {
            val context: Context

            constructor(context: Context) {
                this.context = context
            }

            private var title: String = "";
            private var value: ArrayList<ItemModel> = ArrayList();
            private var value2: String = "";
            private var showTip: Boolean = false;
            private var onClick: ((ItemSingleSelectHeaderView) -> Unit)? = null;
            private var onCheckedChangeListener: ((ItemSingleSelectHeaderView, Int) -> Unit)? = null;

            /**
             * 默认 - 选第一个
             */
            private var selectIndex: Int = 0;


            fun getTitle(): String {
                return title
            }

            fun setTitle(title: String): Builder {
                this.title = title;
                return this
            }


            fun getValue(): ArrayList<ItemModel> {
                return value
            }

            fun setValue(value: ArrayList<ItemModel>): Builder {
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


            fun getOnClick(): ((ItemSingleSelectHeaderView) -> Unit)? {
                return onClick
            }

            fun setOnClickListener(listener: (ItemSingleSelectHeaderView) -> Unit): Builder {
                this.onClick = listener;
                return this
            }


            fun getOnCheckedChangeListener(): ((ItemSingleSelectHeaderView, Int) -> Unit)? {
                return onCheckedChangeListener
            }

            fun setOnCheckedChangeListener(listener: (ItemSingleSelectHeaderView, Int) -> Unit): Builder {
                this.onCheckedChangeListener = listener;
                return this
            }


            fun getSelectIndex(): Int {
                return selectIndex
            }

            fun setSelectIndex(index: Int): Builder {
                this.selectIndex = index
                return this
            }


            fun build(): ItemSingleSelectHeaderView {
                return create(this)
            }
        }

        /**
         * Each list item supplies the label shown on its button. The value travels with the item
         * through the button's tag.
         */
        interface ItemModel {
            val title: String
            val value: String

        }
    }
}
