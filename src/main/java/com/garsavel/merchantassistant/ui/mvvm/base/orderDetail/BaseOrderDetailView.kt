/*
 * Builds an order detail screen from one inflated layout with fixed slots (title bar, header,
 * summary, memo, two toolbars, footer or center area, two recycler lists), which callers fill with
 * their own views through the add methods. Most of these methods clear their slot first, so it
 * holds one view. The root is reached through contentView, or hosted in Compose by getComposeView.
 * When CartPrefs.screenOrientation is set, the footer goes to a center container and a
 * ShopCartFragment can be placed in a right pane. A weighing panel binding, assigned to weightOpLt
 * by callers, is refreshed from ScaleDataHolder readings, with units following the weight-mode
 * setting.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.provider.ScaleDataHolder
import com.garsavel.merchantassistant.databinding.ActivityBaseOrderDetailBinding
import com.garsavel.merchantassistant.databinding.LayoutOrderDetailWeightOpBinding
import com.garsavel.merchantassistant.ui.mvvm.shopCart.ShopCartFragment
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.dp
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import app.config.CartPrefs
import androidx.appcompat.app.AppCompatActivity
import app.config.AppSettings
import com.garsavel.merchantassistant.R

/**
 * 订单详情
 * titleBar: 标题      --> flTitleBar
 * summary:  摘要      --> flSummary
 * body:     内容列表  --> recycler
 * footer:             --> flFooter
 */
open class BaseOrderDetailView(private val context: AppCompatActivity) {
    val contentView: View
        get() = binding.root

    /**
     * Inflated on first access through the activity's layout inflater; the init block reads it, so
     * inflation happens during construction.
     */
    private val binding: ActivityBaseOrderDetailBinding by lazy { context.layoutInflater.let { ActivityBaseOrderDetailBinding.inflate(it) } }

    /**
     * Starts as the llHeader container; addHeader repoints it to the replacement view, while
     * addHeaderItem leaves it unchanged.
     */
    lateinit var header: View; private set
    lateinit var appBar: View; private set
    var titleBar: View? = null; private set
    var summary: View? = null; private set
    var footer: View? = null; private set
    var memo: View? = null; private set //备注
    var centerView: View? = null;private set //中间内容，除header，footer

    /**
     * Assigned by callers; while it is null, setWeightMsg and setWeightOpLtVisible change nothing.
     */
    var weightOpLt: LayoutOrderDetailWeightOpBinding? = null//称重台

    var toolBar:View?=null
        private set
    //第二个工具条
    var toolBar2:View?=null
        private set

    lateinit var body: RecyclerView; private set
    lateinit var body2: RecyclerView; private set
    lateinit var nsv: NestedScrollView; private set
    var vHeader: View? = null; private set

    var shopCartFragment: ShopCartFragment? = null
        private set

    var orderKind: OrderKind? = null

    init {
        header = binding.llHeader
        appBar= binding.flHeader
        body = binding.recycler
        body2 = binding.recycler2
        nsv = binding.nsv
        vHeader = binding.vHeader
    }

    /**
     * The factory returns the one inflated root, so this content can sit under only one parent at
     * a time, whether that parent is Compose or a classic view tree.
     */
    @Composable
    fun getComposeView() {
        AndroidView(factory = {
            return@AndroidView contentView
        }, modifier = Modifier.fillMaxSize())
    }

    /**
     * Replaces any earlier title bar, so the slot holds one child, and keeps a reference to it in
     * titleBar.
     */
    fun addTitleBar(view: View) {
        titleBar = view
        if (binding.flTitleBar.childCount > 0) {
            binding.flTitleBar.removeAllViews()
        }
        binding.flTitleBar.addView(view)
    }

    /**
     * Appends instead of replacing, so repeated calls stack views in llHeader; the container is
     * made visible on first use if it was GONE.
     */
    fun addHeaderItem(view: View){
        if(binding.llHeader.visibility==View.GONE) binding.llHeader.visibility=View.VISIBLE
        binding.llHeader.addView(view)
    }

    /**
     * Clears flHeader, which is also appBar, then puts the view there and repoints header to it.
     */
    fun addHeader(view: View) {
        header=view
        if (binding.flHeader.childCount > 0) {
            binding.flHeader.removeAllViews()
        }
        binding.flHeader.addView(view)
    }



    /**
     * Adds on top of whatever flHeader already holds, without clearing it.
     */
    fun addHeaderImage(view: View){
        binding.flHeader.addView(view)
    }
    fun addHeaderImage(resId:Int){
        binding.ivCenter.setImageResource(resId)
    }

    fun addSummary(view: View) {
        summary = view
        if (binding.flSummary.childCount > 0) {
            binding.flSummary.removeAllViews()
        }
        binding.flSummary.addView(view)
    }

    /**
     * With CartPrefs.screenOrientation set, the view goes to the center container and is kept in
     * centerView, leaving footer null; otherwise it replaces the content of flFooter.
     */
    fun addFooter(view: View) {
        if (CartPrefs.screenOrientation) {
            centerView = view
            if (binding.ltCenter.childCount > 0) {
                binding.ltCenter.removeAllViews()
            }
            binding.ltCenter.addView(view)
        } else {
            footer = view
            if (binding.flFooter.childCount > 0) {
                binding.flFooter.removeAllViews()
            }
            binding.flFooter.addView(view)
        }
    }

    fun addMemo(view: View) {
        memo = view
        if (binding.flMemo.childCount > 0) {
            binding.flMemo.removeAllViews()
        }
        binding.flMemo.addView(view)
    }

    /**
     * The second slot is used only when allowMulToolBar is true and the first slot already holds a
     * view. For example, a first call with true still fills flToolBar, and a later call with true
     * fills and reveals flToolBar2. Every other call replaces the first toolbar.
     */
    fun addToolBar(view: View,allowMulToolBar:Boolean=false) {
        if(allowMulToolBar&&binding.flToolBar.childCount>0){
            toolBar2=view
            if (binding.flToolBar2.childCount > 0) {
                binding.flToolBar2.removeAllViews()
            }
            binding.flToolBar2.addView(view)
            binding.flToolBar2.visibility=View.VISIBLE
        }else{
            toolBar = view
            if (binding.flToolBar.childCount > 0) {
                binding.flToolBar.removeAllViews()
            }
            binding.flToolBar.addView(view)
        }
    }

    /**
     * Does nothing unless CartPrefs.screenOrientation is set; each call creates a new
     * ShopCartFragment, which replaces the one in flRight under the same tag.
     */
    fun initItemSelectFragment() {
        if (CartPrefs.screenOrientation) {
            // Fixed width of 512 dp; -1 gives MATCH_PARENT height.
            val lp = LinearLayout.LayoutParams(512.dp, -1)
            binding.flRight.layoutParams = lp
            val ft = context.supportFragmentManager.beginTransaction()
            shopCartFragment = ShopCartFragment.newInstance()
            ft.replace(binding.flRight.id, shopCartFragment!!, "shopCartFragment")
            // commit only schedules the transaction, so shopCartFragment is set at once, but its
            // view exists only after the fragment manager runs it.
            ft.commit()
        }
    }

    //设置称重信息
    fun setWeightMsg(scaleDataHolder: ScaleDataHolder) {
        // The zero indicator takes the negated zero flag and the net-weight indicator takes the
        // plain one. With isZero true, ivZeroPosition shows the zero_pos drawable and ivNetWeight
        // shows the stable_state_bright_2 drawable.
        weightOpLt?.ivZeroPosition?.setImageDrawable(getDrawable(!scaleDataHolder.isZero))
        weightOpLt?.ivStable?.setImageDrawable(getStatusDrawable2(!scaleDataHolder.isStable))
        weightOpLt?.ivNetWeight?.setImageDrawable(getStatusDrawable(scaleDataHolder.isZero))
        weightOpLt?.tvGrossWeight?.text = getDisplayWeight(scaleDataHolder.weight)
        // Labels are re-read from the weight-mode setting on each reading, so a mode change shows
        // on the next update.
        updateTakeWeightModeUi()
    }

    fun setWeightOpLtVisible(visibility: Boolean) {
        weightOpLt?.layoutOrderDetailWeightOp?.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    private fun getDisplayWeight(weight: Double): String {
        // In take-weight mode the kg reading is doubled for display in 斤, so 1.25 becomes 2.5; the
        // caller's value is not changed.
        val displayWeight = if (isTakeWeightMode()) weight * 2 else weight
        return PriceNumberHelper.displayQty(displayWeight)
    }

    private fun getDrawable(enable: Boolean): Drawable? {
        return if (enable) {
            getKMDrawable(R.drawable.shape_fresh_weigh_stable_state_bright_2)
        } else {
            getKMDrawable(R.drawable.shape_fresh_weigh_zero_pos_state_bright_2)
        }
    }

    private fun getStatusDrawable(enable: Boolean): Drawable? {
        return if (enable) {
            getKMDrawable(R.drawable.shape_fresh_weigh_stable_state_bright_2)
        } else {
            getKMDrawable(R.drawable.shape_fresh_weigh_net_weight_state_bright_2)
        }
    }

    private fun getStatusDrawable2(enable: Boolean): Drawable? {
        return if (enable) {
            getKMDrawable(R.drawable.shape_fresh_weigh_stable_state_bright_3)
        } else {
            getKMDrawable(R.drawable.shape_fresh_weigh_net_weight_state_bright_2)
        }
    }

    /**
     * Reads AppSettings on every call; any weight-mode value other than "1" counts as kg.
     */
    private fun isTakeWeightMode(): Boolean {
        return AppSettings.getWeightMode() == "1"
    }

    private fun updateTakeWeightModeUi() {
        weightOpLt?.tvGrossWeightLabel?.text = if (isTakeWeightMode()) {
            "重量(斤)"
        } else {
            "重量(kg)"
        }
        weightOpLt?.tvTareWeightLabel?.text = if (isTakeWeightMode()) {
            "扣减皮重(斤)"
        } else {
            "扣减皮重(kg)"
        }
    }
}
