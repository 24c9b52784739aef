/*
 * Shows a three-page image guide in a ViewPager. Tapping a page moves to the next one, and tapping
 * the last page closes the dialog and writes false under the guide preference key.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.get
import androidx.viewpager.widget.PagerAdapter
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseDialog
import com.garsavel.merchantassistant.databinding.DialogGuideBinding
import prefs.SpHelper

/**
 * 引导界面
 */
class GuideDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogGuideBinding

    //引导页图片
    val guideRes = intArrayOf(R.mipmap.img_guide_1, R.mipmap.img_guide_2, R.mipmap.img_guide_3)

    //创建view，填入layout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //为vpGuide设置适配器
        binding.vpGuide.adapter = object : PagerAdapter() {
            //从容器中移除对应页面
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(container[position])
            }
            //页面数量
            override fun getCount(): Int = guideRes.size
            //创建页面并添加到容器中，container是容器，position是当前页面
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Each page is a bare ImageView, and its click listener captures the page's
                // position.
                val iv = ImageView(context)//给view添加内容
                iv.setImageResource(guideRes[position])//设置view上的图片
                //设置view被点击时的事件处理
                iv.setOnClickListener {
                    //如果当前页面不为最后一页，则直接设置vp视图切换到下一页
                    if (position < count - 1) {
                        binding.vpGuide.currentItem = position + 1
                    } else {//当前页面为最后页
                        dismiss()
                        SpHelper.getInstance("").put("pref_is_show_used_function_guide", false)
                    }
                }
                //将view添加到容器中
                container.addView(iv)
                return iv
            }
            //判断页面view与instantiateItem返回的对象是否对应
            override fun isViewFromObject(view: View, obj: Any): Boolean {
                // instantiateItem returns the view itself, so an identity check pairs each page
                // with its object.
                return view == obj
            }
        }
        // The limit is at least the page count, so every page stays created once it has been
        // built.
        binding.vpGuide.offscreenPageLimit = 3
    }
}
