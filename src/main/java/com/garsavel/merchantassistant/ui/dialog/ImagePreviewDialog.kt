/*
 * Shows a list of image URLs as swipeable full-size pages starting at index currentPos. onCreate
 * installs a pager adapter that builds one ImageView per page and loads its URL through
 * GlideUtils, then moves the pager to the start page; tapping any image closes the dialog.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.garsavel.merchantassistant.base.BaseDialog
import com.garsavel.merchantassistant.databinding.DialogGuideBinding
import com.garsavel.merchantassistant.util.GlideUtils

class ImagePreviewDialog(context: Context, private val imageUrl: MutableList<String>, private val currentPos: Int = 0) :
    BaseDialog(context) {
    private lateinit var binding: DialogGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.vpGuide.adapter = object : PagerAdapter() {

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                // Identity comparison works because instantiateItem returns the very view it adds
                // to the container.
                return view == `object`
            }

            override fun getCount(): Int {
                // Read from the list on each call; an empty list gives a pager with no pages.
                return imageUrl.size
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                // The page object is the view created in instantiateItem
                container.removeView(`object` as View)
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = ImageView(context)
                view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                view.adjustViewBounds = true
                GlideUtils.loadImg(context, imageUrl[position], view)
                view.setOnClickListener { dismiss() }
                container.addView(view)
                return view
            }
        }

        // Set after the adapter is attached, so the index refers into imageUrl; the default 0
        // opens on the first image.
        binding.vpGuide.currentItem = currentPos
        // Keeps up to three pages on each side of the current one alive, so short swipes back do
        // not reload their images.
        binding.vpGuide.offscreenPageLimit = 3
    }
}
