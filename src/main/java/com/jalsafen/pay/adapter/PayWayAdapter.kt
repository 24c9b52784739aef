/*
 * Binds a list of payment channel entries to grid cells. Each entry's channels code picks an icon,
 * a numeric pay type and a display name. The cell title shows the entry's own channelName, and a
 * tap hands the pay type and name to itemClick. Unknown codes leave the type and name empty, so
 * their cells get no icon set and ignore taps.
 */
package com.jalsafen.pay.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jalsafen.pay.R
import com.jalsafen.pay.dtos.MainItemDTO
import com.jalsafen.pay.utils.ButtonUtils

class PayWayAdapter(private var payChannels: MutableList<MainItemDTO>?,
                    private var itemClick: (String, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var clItem: ConstraintLayout = itemView.findViewById(R.id.cl_item)
        var itemImg: ImageView = itemView.findViewById(R.id.item_img)
        var itemTitle: TextView = itemView.findViewById(R.id.item_title)
    }

    /**
     * A null list shows zero cells.
     */
    override fun getItemCount() = payChannels?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        payChannels?.let {
            // -1 means no icon matched, so the image view keeps whatever image it was inflated
            // with or last given by a recycled bind.
            var img = -1
            var payType = ""
            var payName = ""
            var channel = it[position]
            // For example, an entry with channels "ALIPAYCHANNELS" yields pay type "3", the
            // zhifubao icon and its fixed name, while the title still comes from channelName.
            when (channel.channels) {
                "WXCHANNELS" -> {
                    img = R.drawable.weixing
                    payType = "1"
                    payName = "微信支付"
                }
                "ALIPAYCHANNELS" -> {
                    img = R.drawable.zhifubao
                    payType = "3"
                    payName = "支付宝支付"
                }
                "DPCHANNELS" -> {
                    img = R.drawable.shanhui
                    payType = "11"
                    payName = "大众闪惠支付"
                }
                "ECARDPAYCHANNELS" -> {
                    img = R.drawable.card
                    payType = "24"
                    payName = "电子卡通道"
                }
                "JDCHANNELS" -> {
                    img = R.drawable.jingdong
                    payType = "13"
                    payName = "京东钱包支付"
                }

                "QQPAYCHANNELS" -> {
                    img = R.drawable.qq_icon
                    payType = "15"
                    payName = "QQ钱包支付"
                }
                "UNIONPAYCHANNELS" -> {
                    img = R.drawable.icon_union
                    payType = "33"
                    payName = "银联二维码支付"
                }
                else -> {}
            }

            // The cast holds because onCreateViewHolder only ever returns this ViewHolder.
            val viewHolder = holder as ViewHolder
            viewHolder.itemTitle.text = channel.channelName
            if (img != -1) {
                viewHolder.itemImg.setImageResource(img)
            }
            viewHolder.clItem.setOnClickListener {
                // The click goes through only when ButtonUtils.isFastDoubleClick returns false and
                // a matched channel has filled both strings.
                if (!ButtonUtils.isFastDoubleClick() && !TextUtils.isEmpty(payType) && !TextUtils.isEmpty(payName)) {
                    itemClick(payType, payName)
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the view itself; passing parent still
        // applies its layout params.
        val view = inflater.inflate(R.layout.grid_item, parent, false)
        return ViewHolder(view)
    }

}
