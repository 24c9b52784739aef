/*
 * Shows a searchable list of branches fetched through BranchModel, lets the user tick several of
 * them, and returns the ticked ones wrapped in MultipleBranchDataBean through an activity result.
 * Three lists move together: data is the visible, possibly filtered list, checkList holds one flag
 * per data position, and cache holds the chosen BranchInfo objects across searches.
 * originalBranchList keeps the full fetched result, so the search box filters from it. initData
 * restores the previous selection into cache before it calls loadBranchList, so the first fetch
 * can mark those branches as ticked.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivityMultipleBranchBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.mvp.model.BranchModel
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import dagger.hilt.android.AndroidEntryPoint
import app.util.bindLifecycle
import java.io.Serializable
import javax.inject.Inject

@AndroidEntryPoint
class MultipleBranchActivity : Hilt_MultipleBranchActivity() {
    @Inject
    lateinit var model: BranchModel
    private lateinit var binding: ActivityMultipleBranchBinding
    private val data = ArrayList<BranchInfo>()
    private val adapter = CustomAdapter(data)
    private val checkList = arrayListOf<Boolean>()
    private val cache = arrayListOf<BranchInfo>()
    /**
     * Full fetched list; both the search filter and "select all" read from it rather than from
     * data.
     */
    private var originalBranchList: List<BranchInfo> = emptyList()

    /**
     * 根据缓存中的门店标记当前列表的选中状态
     */
    private fun checkSelected() {
        // Rebuilds the flags by branchId, so positions follow the current data; e.g. data [A,B,C]
        // with cache holding B gives [false,true,false].
        checkList.clear()
        data.forEach {
            checkList.add(false)
        }
        for (i: Int in 0 until data.size) {
            val piBean: BranchInfo = data[i]
            if (cache.any { it.branchId == piBean.branchId }) {
                checkList[i] = true
            }
        }
    }

    /**
     * 获取单据类型
     */
    private fun getSheetType(): String {
        // With no extra, the type depends on the ERP variant: "PA" when isYunFan() is true,
        // otherwise "PD".
        val type = intent.getStringExtra(SHEET_TYPE)
        if (type != null) {
            return type
        }
        if (ErpVersionType.isYunFan()) {
            return "PA"
        } else {
            return "PD"
        }
    }

    private fun loadBranchList() {
        // Only the sheet type is sent; the remaining four query arguments are passed as null.
        val mapParams = model.getBranchListQuery(
            getSheetType(),
            null,
            null,
            null,
            null
        )
        // bindLifecycle ties the request to this activity, and ProgressSubscriber shows progress
        // while it waits.
        mapParams.bindLifecycle(this)
            .subscribe(ProgressSubscriber(this, object : AbstractOnNextListener<List<BranchInfo>>() {
                override fun onNext(baseResponse: List<BranchInfo>) {
                    data.clear()
                    data.addAll(baseResponse)
                    originalBranchList = baseResponse
                    checkSelected()
                    //更新cache 用于将已选中对象 更新 选择当前请求到的对象
                    val datas = arrayListOf<BranchInfo>()
                    // Swaps each cached entry for the fetched object with the same branchId and
                    // drops ids the server no longer returns; e.g. cache ids {1,5} and response
                    // ids {1,2} leave only the fetched branch 1.
                    cache.forEach { itemBeanCurr ->
                        val piBean =
                            baseResponse.find { itemBeanCurr.branchId == it.branchId }
                        piBean?.let {
                            datas.add(piBean)
                        }
                    }
                    cache.clear()
                    cache.addAll(datas)
                    adapter.notifyDataSetChanged()
                    updateTitleRightTv()
                }
            }))
    }

    override fun initData() {
        binding = ActivityMultipleBranchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val rv = binding.rvList
        rv.adapter = adapter
        // Toggles the tapped position and keeps cache in step; cache.remove matches by equals, and
        // the swap done in loadBranchList makes cached entries the same objects as those in data.
        adapter.setOnItemClickListener { _, _, i ->
            checkList[i] = !checkList[i]
            adapter.notifyItemChanged(i)
            if (checkList[i]) {
                cache.add(data[i])
            } else {
                cache.remove(data[i])
            }
            updateTitleRightTv()
        }
        binding.top.ivBack.click {
            finish()
        }
        binding.top.tvTitle.text = "选择门店"
        binding.top.tvRightTx.click {
            // An empty checkList gives all() == true, so a tap before the list loads clears the
            // selection.
            val allChoose = checkList.all { it }
            for (i: Int in 0 until checkList.size) {
                checkList[i] = !allChoose
            }
            // Selecting all fills cache from originalBranchList, while the flags are set only for
            // the rows now in data.
            if (!allChoose) {
                cache.clear()
                cache.addAll(originalBranchList)
            } else {
                cache.clear()
            }
            adapter.notifyDataSetChanged()
            updateTitleRightTv()
        }
        binding.tvOk.click {
            val list = ArrayList<BranchInfo>()
            for (i: Int in 0 until checkList.size) {
                if (checkList[i]) {
                    list.add(data[i])
                }
            }
            // A filtered list never counts as all selected; e.g. 10 fetched branches, a search
            // showing 3 and all 3 ticked still returns allCheck false.
            var allCheck = checkList.all { it }
            if (originalBranchList.size != data.size && allCheck) {
                allCheck = false
            }
            val branchData = MultipleBranchDataBean(list, allCheck)
            val intent = Intent()
            intent.putExtra(OUT_MULTIPLE_BRANCH_DATA, branchData)
            // The caller receives RESULT_CODE together with the bean stored under
            // OUT_MULTIPLE_BRANCH_DATA.
            setResult(RESULT_CODE, intent)
            finish()
        }
        @Suppress("DEPRECATION") val serializabl =
            intent.getSerializableExtra(IN_MULTIPLE_BRANCH_DATA)
        // Restores the selection passed by startActivityForResult, so those branches are ticked
        // once the list arrives.
        if (serializabl != null) {
            cache.clear()
            cache.addAll((serializabl as MultipleBranchDataBean).branchList)
        }
        binding.top.edSearch.visibility = View.VISIBLE
        binding.top.edSearch.setHint(R.string.branchHint)
        binding.top.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
                // 在文本改变之前调用
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 在文本改变时调用
            }

            override fun afterTextChanged(s: Editable?) {
                // 在文本改变之后调用
                val search = s.toString()
                // Matches the typed text as a substring of either the name or the id, and an empty
                // box shows the whole list again.
                val datas = if (search.isNotEmpty()) originalBranchList.filter { itemBean ->
                    itemBean.branchName.contains(search) || itemBean.branchId.contains(search)
                } else {
                    originalBranchList
                }
                // setNewData hands the adapter the filtered list; data is then refilled so that
                // checkList positions and item clicks index the same rows.
                adapter.setNewData(datas)
                data.clear()
                data.addAll(datas)
                //选中列表check复制
                checkSelected()
                adapter.notifyDataSetChanged()
            }
        })
        // Runs before any data exists; all() on the empty checkList is true, so the label reads
        // 取消全部 until the fetch completes.
        updateTitleRightTv()
        loadBranchList()
    }

    private fun updateTitleRightTv() {
        // The label offers to clear when every visible row is ticked, and to select all otherwise.
        val allChoose = checkList.all { it }
        with(binding.top) {
            tvRightTx.visibility = View.VISIBLE
            tvRightTx.text = if (allChoose) "取消全部" else "选择全部"
        }
    }

    /**
     * Inner class, so convert can read the activity's cache.
     */
    inner class CustomAdapter(data: List<BranchInfo>) :
        BaseQuickAdapter<BranchInfo, BaseViewHolder>(
            R.layout.adp_branch_setting, data
        ) {
        override fun convert(helper: BaseViewHolder, item: BranchInfo) {
            helper.setText(R.id.tv_code, item.branchId)
            helper.setText(R.id.tv_name, item.branchName)
            // Selection shown on screen comes from cache by branchId, not from checkList.
            val select = cache.any {
                it.branchId == item.branchId
            }
            helper.getView<View>(R.id.image).visibility = if (select) View.VISIBLE else View.GONE
            val tvCode = helper.getView<TextView>(R.id.tv_code)
            val tvName = helper.getView<TextView>(R.id.tv_name)
            // Selected rows use main_text_color and are bold only when isLandscape() returns true;
            // unselected rows use color_3 and are never bold.
            val (sub, color) = if (select) {
                if (isLandscape()) {
                    Pair(true, R.color.main_text_color)
                } else {
                    Pair(false, R.color.main_text_color)
                }
            } else {
                Pair(false, R.color.color_3)
            }
            tvCode?.paint?.isFakeBoldText = sub
            tvName?.paint?.isFakeBoldText = sub
            tvCode?.setTextColor(getKMColor(color))
            tvName?.setTextColor(getKMColor(color))
            // Lets the row's background react to its selected state.
            helper.getView<ConstraintLayout>(R.id.clContent).isSelected =
                select
        }
    }

    companion object {
        //传入入参key
        const val IN_MULTIPLE_BRANCH_DATA: String = "inMultipleBranchData"

        //传出出参key
        const val OUT_MULTIPLE_BRANCH_DATA: String = "outMultipleBranchData"

        //返回码
        const val RESULT_CODE: Int = 333

        //单据类型
        private const val SHEET_TYPE: String = "sheetType"

        /**
         * @param sheetType 单据类型
         * @param oldData 即上次选中的Data
         *
         * oldData  MultipleBranchDataBean
         *           -> allCheck boolean 是否全选
         *           -> List<BranchInfo>  具体选中的门店
         *
         */
        @JvmStatic
        fun startActivityForResult(
            activity: Activity,
            sheetType: String? = null,
            oldData: MultipleBranchDataBean? = null,
            callback: ActivityResultCallback
        ) {
            val mIntent = Intent(activity, MultipleBranchActivity::class.java)
            mIntent.putExtra(IN_MULTIPLE_BRANCH_DATA, oldData)
            mIntent.putExtra(SHEET_TYPE, sheetType)
            val mActivityResultUtil = ActivityResultUtil(activity)
            // Starts the screen through ActivityResultUtil with request code 1, and the result is
            // delivered to callback.
            mActivityResultUtil.startForResult(1, mIntent, callback)
        }
    }


    /**
     * Serializable so that it can be carried as an intent extra in both directions.
     */
    data class MultipleBranchDataBean(
        val branchList: List<BranchInfo> = ArrayList(),
        val allCheck: Boolean = false
    ) : Serializable
}
