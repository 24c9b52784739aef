/*
 * Shows a list of product property choices and returns the tapped one to the caller as a Property
 * extra under "result" with RESULT_OK. The list starts with ids 0 to 6, and initData appends id 7
 * only when ErpVersionType.isYunFan() is true. convertProperty maps a stored code string back to
 * the matching id and label.
 */
package com.garsavel.merchantassistant.ui.mvvm.basicfile

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivityPropertyBinding
import com.garsavel.merchantassistant.util.ktExpand.click
import com.library.base.base.BaseAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PropertyActivity : Hilt_PropertyActivity() {
    companion object {
        @JvmStatic
        fun convertProperty(property: String?): Property {
            // Null, "8" or any other unlisted string gives the id 0 entry, so callers cannot tell
            // an unknown code from "0".
            when (property) {
                "0" -> {
                    return Property(0, "普通商品")
                }

                "1" -> {
                    return Property(1, "组合转货商品")
                }

                "2" -> {
                    return Property(2, "生鲜分割商品")
                }

                "3" -> {
                    return Property(3, "混售商品")
                }

                "4" -> {
                    return Property(4, "组合管库商品")
                }

                "5" -> {
                    return Property(5, "拆分管库商品")
                }

                "6" -> {
                    return Property(6, "兑奖商品")
                }

                "7" -> {
                    return Property(7, "套餐商品")
                }

                else -> {
                    return Property(0, "普通商品")
                }
            }
        }
    }

    private val mBinding: ActivityPropertyBinding by lazy {
        ActivityPropertyBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Labels here match those in convertProperty, and each entry's position equals its id, so a
     * row index is also the id.
     */
    private val property: ArrayList<Property> = arrayListOf(
        Property(0, "普通商品"),
        Property(1, "组合转货商品"),
        Property(2, "生鲜分割商品"),
        Property(3, "混售商品"),
        Property(4, "组合管库商品"),
        Property(5, "拆分管库商品"),
        Property(6, "兑奖商品"),
    )
    private lateinit var propertyAdp: PropertyAdp
    override fun initData() {
        setContentView(mBinding.root)
        mBinding.top.ivBack.click { finish() }
        mBinding.top.tvTitle.text = "商品性质"
        // Appended last, so its position is 7, which keeps position and id equal.
        if (ErpVersionType.isYunFan()) property.add(Property(7, "套餐商品"))
        propertyAdp = PropertyAdp(property)
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        mBinding.rvList.adapter = propertyAdp
        propertyAdp.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            // Indexes the same list the adapter shows, so the tapped row and the returned Property
            // agree.
            intent.putExtra("result", property[position])
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    class PropertyAdp(data: MutableList<Property>) :
        BaseAdapter<Property, BaseViewHolder>(R.layout.adp_branch, data) {
        override fun convert(helper: BaseViewHolder, item: Property) {
            // Reuses the adp_branch layout: its tv_link_man view shows the id and tv_clien_name
            // shows the label.
            helper.setText(R.id.tv_link_man, item.id.toString())
            helper.setText(R.id.tv_clien_name, item.property)

        }

    }
}
