/*
 * Shows a screen listing information-collection entries built from four parallel string-array
 * resources. initData inflates the layout through view binding and sets the title and back
 * handler. setupRecyclerView must then create the adapter before loadData hands it the built list,
 * because adapter is lateinit and reading it earlier would throw. Each entry pairs the title,
 * content, scene and purpose found at the same index.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.AtyInfoCollectionListBinding
import com.garsavel.merchantassistant.ui.adapter.InfoCollectionAdapter

class InfoCollectionListActivity : BaseActivity() {

    private lateinit var binding: AtyInfoCollectionListBinding
    private lateinit var adapter: InfoCollectionAdapter


    override fun initData() {

        // 使用 ViewBinding 初始化视图
        binding = AtyInfoCollectionListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.top.tvTitle.text = getString(R.string.title_info_collection_list)
        binding.top.ivBack.setOnClickListener { onBackClick(it) }

        setupRecyclerView()
        loadData()
    }

    /**
     * 设置RecyclerView
     */
    private fun setupRecyclerView() {
        // Starts empty, so rows appear only once loadData supplies them.
        adapter = InfoCollectionAdapter(mutableListOf())
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@InfoCollectionListActivity)
            adapter = this@InfoCollectionListActivity.adapter
            itemAnimator = null // 禁用动画
            hasFixedSize()
        }
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // 从资源文件获取数据
        val titles = resources.getStringArray(R.array.info_titles)
        val contents = resources.getStringArray(R.array.info_contents)
        val scenes = resources.getStringArray(R.array.info_scenes)
        val purposes = resources.getStringArray(R.array.info_purposes)

        // 构建数据列表
        val dataList = mutableListOf<InfoCollectionEntity>()
        // The loop length follows the titles array, so contents, scenes and purposes must each
        // hold at least as many items; for example, three titles with only two scenes throws on
        // index 2.
        for (i in titles.indices) {
            dataList.add(
                InfoCollectionEntity(
                    title = titles[i],
                    content = contents[i],
                    scene = scenes[i],
                    purpose = purposes[i]
                )
            )
        }

        // 更新适配器数据
        adapter.setNewData(dataList.toList())
    }

    /**
     * 返回按钮点击事件
     */
    private fun onBackClick(view: View) {
        // Closing the activity is the back button's only effect.
        finish()
    }
}
