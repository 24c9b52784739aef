/*
 * Shows the detail of one item on a sheet. It reads a sheet number and item id from the launching
 * intent, sends a request object to the view model's requestFlow, and collects the view model's
 * result flow to fill the header fields and two lists. The observer and click handlers are set up
 * before the request is sent, and the loading dialog is dismissed after each result. Each section
 * title shows or hides its list and swaps its arrow: the up arrow when the list is shown, and a
 * copy rotated 180° when it is hidden.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityFreshPurchaseItemDetailBinding
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.collectIn
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import com.garsavel.merchantassistant.util.ktExpand.isNotEmpty
import dagger.hilt.android.AndroidEntryPoint
import com.blankj.utilcode.util.Utils

@AndroidEntryPoint
class FreshPurchaseItemDetailActivity : Hilt_FreshPurchaseItemDetailActivity() {
    /**
     * Inflated lazily, on first use in setContentView inside initData.
     */
    private val mBinding: ActivityFreshPurchaseItemDetailBinding by lazy {
        ActivityFreshPurchaseItemDetailBinding.inflate(layoutInflater)
    }
    private val vModel: FreshPurchaseItemDetailViewModel by viewModels()

    /**
     * Assigned in initData before any result is collected; updateItemInfo would throw
     * UninitializedPropertyAccessException if it ran before then.
     */
    private lateinit var recentPurchaseAdapt: BaseQuickAdapter<CpreportItemRepDATA2, BaseViewHolder>
    private lateinit var deliveryOutAdapt: BaseQuickAdapter<CpreportItemRepDATA3, BaseViewHolder>

    /**
     * Order matters: content view, top bar, adapters, observer and clicks come first, and the
     * request goes last. It is sent only when both extras are non-empty, so otherwise the screen
     * keeps its layout defaults.
     */
    override fun initData() {
        setContentView(mBinding.root)
        mBinding.top.ivBack.click {
            finish()
        }
        mBinding.top.tvTitle.text = "商品详情"
        mBinding.top.tvRightTx.isVisible = false

        recentPurchaseAdapt = object :
            BaseQuickAdapter<CpreportItemRepDATA2, BaseViewHolder>(R.layout.item_recent_purchases) {
            override fun convert(helper: BaseViewHolder, item: CpreportItemRepDATA2) {
                // The price line is built from string templates; for example, ValidPrice 3.5 and
                // ValidNum 10 give "¥3.5 × 10".
                helper.setText(R.id.tv_sup, item.SupName)
                    .setText(R.id.tv_date, item.OperDate)
                    .setText(
                        R.id.tv_price, "¥${item.ValidPrice} × ${item.ValidNum}"
                    )
                    .setText(R.id.tv_unitNo, item.UnitNo)
            }
        }
        mBinding.rvRecentPurchase.adapter = recentPurchaseAdapt

        deliveryOutAdapt = object :
            BaseQuickAdapter<CpreportItemRepDATA3, BaseViewHolder>(R.layout.item_delivery_out) {
            override fun convert(helper: BaseViewHolder, item: CpreportItemRepDATA3) {
                // Unlike the recent-purchase row, the unit is appended to the price line rather
                // than set in its own view.
                helper.setText(R.id.tv_branch_name, item.BranchName)
                    .setText(R.id.tv_total_price, "¥${item.SubAmt}")
                    .setText(
                        R.id.tv_price,
                        "¥${item.ValidPrice} × ${item.ValidNum} ${item.UnitNo}"
                    )
            }
        }
        mBinding.rvDeliveryOut.adapter = deliveryOutAdapt

        initObserver()
        initClick()

        // Missing extras become empty strings, which makes the check below skip the request.
        val sheetNo = intent.getStringExtra("SheetNo") ?: ""
        val itemId = intent.getStringExtra("itemid") ?: ""

        if (sheetNo.isNotEmpty() && itemId.isNotEmpty()) {
            initCpreportItemDetail(sheetNo, itemId)
        }
    }

    private fun initClick() {
        // The arrow starts out matching whether the list is currently visible.
        mBinding.tvRecentPurchase.reserveArrowRight(mBinding.rvRecentPurchase.isVisible)
        mBinding.tvRecentPurchase.click {
            // Visibility is flipped first, then the arrow is redrawn from the new state, so an up
            // arrow always means the list is shown.
            mBinding.rvRecentPurchase.isVisible = !mBinding.rvRecentPurchase.isVisible
            it.reserveArrowRight(mBinding.rvRecentPurchase.isVisible)
        }

        mBinding.tvDeliveryOut.reserveArrowRight(mBinding.rvRecentPurchase.isVisible)
        mBinding.tvDeliveryOut.click {
            mBinding.rvDeliveryOut.isVisible = !mBinding.rvDeliveryOut.isVisible
            it.reserveArrowRight(mBinding.rvDeliveryOut.isVisible)
        }
    }

    /**
     * [isShow] 为真时显示向上箭头
     * */
    private fun TextView.reserveArrowRight(isShow: Boolean) {
        // If getKMDrawable returns null, the block is skipped and the view's drawables stay as
        // they were.
        getKMDrawable(R.drawable.ic_arrow_up)?.apply {
            if (isShow) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, this, null)
                return
            }
            val matrix = Matrix().also {
                it.setRotate(180f)
            }
            val w = intrinsicWidth
            val h = intrinsicHeight
            var bitmap: Bitmap? = null
            // A BitmapDrawable reuses its own bitmap and rescales it only when that bitmap's size
            // differs from the intrinsic size; a null bitmap throws.
            if (this is BitmapDrawable) {
                // 判断当前 Drawable 是否属于 BitmapDrawable
                bitmap = this.bitmap ?: throw IllegalArgumentException("bitmap is null")
                if (w != bitmap.width || h != bitmap.height) {
                    //宽高如果不等于原图宽高
                    bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true)
                }
            } else {
                //不属于 BitmapDrawable，则使用 draw(Canvas) 获取位图的颜色数据
                val left = bounds.left
                val top = bounds.top
                val right = bounds.right
                val bottom = bounds.bottom

                // Bitmap.createBitmap throws if the intrinsic width or height is not positive.
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                // 设置Drawable绘制的边界，即设置 Drawable 的大小和位置
                setBounds(0, 0, w, h)
                // 将 Drawable 绘制到 Bitmap 中
                draw(Canvas(bitmap))
                // 恢复Drawable原来的边界
                setBounds(left, top, right, bottom)
            }
            //将bitmap旋转180°
            val bitmap2 =
                Bitmap.createBitmap(bitmap!!, 0, 0, bitmap.width, bitmap.height, matrix, true)
            //setting bit map
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                BitmapDrawable(Utils.getApp().resources, bitmap2),
                null
            )
        }
    }

    private fun initCpreportItemDetail(sheetNo: String, itemId: String) {
        // The reply arrives through vModel.result, which initObserver collects.
        vModel.requestFlow.tryEmit(FreshPurchaseItemDetailIntent.GetCpreportItemDetail(sheetNo, itemId))
    }

    private fun initObserver() {
        // Each branch below falls through to dismissLoading, including UnknownRequest, so the
        // dialog closes whatever the result.
        subscribeShowLoading(vModel.showDialog)
        vModel.result.collectIn(this) { result ->
            result.apply {
                when (this) {
                    is FreshPurchaseItemDetailResult.GetCpreportItemDetailErr -> {
                        showToast(errMsg)
                    }
                    is FreshPurchaseItemDetailResult.ItemDetail -> {
                        updateItemInfo(data)
                    }
                    is FreshPurchaseItemDetailResult.Logout -> {
                        // A logout result sends the user to the login page with the server's
                        // message.
                        ApiResultUtils.startLoginPage(message)
                    }
                    FreshPurchaseItemDetailResult.UnknownRequest -> {}
                }
                dismissLoading()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateItemInfo(data: CpreportItemRep) {
        val itemInfo = data.itemInfo
        if (itemInfo != null) {
            mBinding.tvItemName.text = itemInfo.ItemName
            mBinding.tvItemNo.text = itemInfo.ItemSubNo
            mBinding.tvItemState.text = itemInfo.LifecycleFlag
            mBinding.tvStartStock.text = PriceNumberHelper.displayQty(itemInfo.StockQty)
            mBinding.tvYaohuoNum.text = PriceNumberHelper.displayQty(itemInfo.RequestQty)
            mBinding.tvCaigouNum.text = PriceNumberHelper.displayQty(itemInfo.PurchaseQty)
            mBinding.tvShouhuoNum.text = PriceNumberHelper.displayQty(itemInfo.ReceiveQty)
            mBinding.tvCaigouSingle.text = PriceNumberHelper.displayQty(itemInfo.InPrice)
            mBinding.tvCaigouPrice.text = PriceNumberHelper.displayQty(itemInfo.SubAmt)
            mBinding.tvPeisongNum.text = PriceNumberHelper.displayQty(itemInfo.DeliverQty)
            mBinding.tvPeisongPrice.text = PriceNumberHelper.displayQty(itemInfo.PsAmt)
            mBinding.tvPifaNum.text = PriceNumberHelper.displayQty(itemInfo.SoQty)
            mBinding.tvPifaPrice.text = PriceNumberHelper.displayQty(itemInfo.SoAmt)
            itemInfo.PurchaseFee?.let {
                mBinding.tvCaigouFee.isVisible = true
                mBinding.tvCaigouFeeText.isVisible = true
                mBinding.tvCaigouFee.text = PriceNumberHelper.displayQty(it)
            }
        }
        recentPurchaseAdapt.setNewData(data.recentPurchaseList ?: ArrayList())
        recentPurchaseAdapt.notifyDataSetChanged()
        deliveryOutAdapt.setNewData(data.deliveryOutList ?: ArrayList())
        deliveryOutAdapt.notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun startActivity(activity: Context, sheetNo: String, itemId: String) {
            activity.startActivity(Intent(activity, FreshPurchaseItemDetailActivity::class.java)
                .putExtra("SheetNo", sheetNo)
                .putExtra("itemid", itemId))
        }
    }
}
