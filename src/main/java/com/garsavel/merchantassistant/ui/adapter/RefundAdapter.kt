/*
 * Shows a refund's details as one flat list that mixes title rows and refunded goods rows, both
 * bound from RefundAdapterItem. getItemViewType maps each item's type to a view type, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder then casts the holder back by
 * the same view type, so the three must stay in step. The list and the context are fixed at
 * construction.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garsavel.merchantassistant.databinding.AdpItemTakeAwayDetailBinding
import com.garsavel.merchantassistant.databinding.RecyclerItemRefundTitleBinding
import com.garsavel.merchantassistant.net.response.RefundAdapterItem
import app.util.CommonUtils

class RefundAdapter(
    private val mData: List<RefundAdapterItem>,
    private val mContext: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return mData.size
    }

    // 0：退款标题（全额/部分退款），1：退款商品
    override fun getItemViewType(position: Int): Int {
        // Types 0 (full refund) and 1 (partial refund) both use the title layout; any other value,
        // such as 2, becomes a goods row.
        return when (mData[position].type) {
            0, 1 -> {
                0
            }
            else -> {
                1
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = mData[position]

        // Switches on the view type, not bean.type, so the cast below matches the holder
        // onCreateViewHolder made; a mismatch would throw ClassCastException.
        when (getItemViewType(position)) {
            0 -> {
                //退款标题
                (holder as ItemTitleHolder).apply {
                    // Within title rows, type 0 reads as a full refund and any other type as a
                    // partial one, each followed by the date in brackets.
                    this.binding.tvRefundDate.text = if (bean.type == 0) {
                        "全额退款(${bean.date})"
                    } else {
                        "部分退款(${bean.date})"
                    }
                    // A null reason leaves only the label.
                    this.binding.tvRefundReason.text = "退款理由：" + (bean.reason ?: "")

                    // A null or empty amount hides the amount line instead of showing an empty
                    // label.
                    if (TextUtils.isEmpty(bean.amount)) {
                        this.binding.tvRefundAmount.visibility = View.GONE
                    } else {
                        this.binding.tvRefundAmount.visibility = View.VISIBLE
                        this.binding.tvRefundAmount.text = "退款金额：${bean.amount}"
                    }

                    this.binding.tvShopReason.apply {
                        // The shop reason line is hidden when the reason is null or empty and
                        // otherwise shows the reason text.
                        if (TextUtils.isEmpty(bean.shopReason)) {
                            this.visibility = View.GONE
                        } else {
                            this.visibility = View.VISIBLE
                            text = if (TextUtils.equals(bean.shopReason,
                                    "商家同意退款"
                                )
                            ) {
                                "商家同意退款"
                            } else {
                                bean.shopReason.toString()
                            }
                        }
                    }
                }


            }
            else -> {
                (holder as ItemGoodHolder).apply {
                    this.binding.itemName.text = bean.foodName

                    // The packing fee note appears only for a fee above zero; a fee of zero or
                    // below gives an empty string.
                    val packingFee = if (bean.packingFee > 0) "(包装费${CommonUtils.formatDecimal(bean.packingFee, 2)})" else ""
                    this.binding.tvPackingFee.text = packingFee

                    this.binding.tvSaleamt.text = "${bean.amount}"
                    this.binding.tvItemno.text = bean.skuNo
                    // The SKU name view in the shared takeaway detail layout is always hidden
                    // here.
                    this.binding.tvSkuName.visibility = View.GONE
                    // Reads as ¥price * count, with the price passed through
                    // formatOptionalTwoDecimals.
                    val text = "¥" + CommonUtils.formatOptionalTwoDecimals(bean.price) + " * " + bean.count
                    this.binding.tvNum.text = text
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 gets the title binding; every other type gets the goods binding.
        return if (viewType == 0) {
            ItemTitleHolder(
                RecyclerItemRefundTitleBinding.inflate(LayoutInflater.from(mContext), parent, false)
            )
        } else {
            ItemGoodHolder(
                AdpItemTakeAwayDetailBinding.inflate(LayoutInflater.from(mContext), parent, false)
            )
        }
    }

    /**
     * Holds the title row binding so onBindViewHolder can reach its views after the cast.
     */
    open class ItemTitleHolder(val binding: RecyclerItemRefundTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    open class ItemGoodHolder(val binding: AdpItemTakeAwayDetailBinding) :
        RecyclerView.ViewHolder(binding.root)
}
