/*
 * Shows the supplier list from the view model's supInfoListData and filters it locally from the
 * search box. Tapping a row highlights it and opens the supplier editor. The add button opens the
 * editor only when the add grant check passes. The list is reloaded on every resume, and an editor
 * result of 5 starts a background supplier download, either incremental or full.
 */
package com.garsavel.merchantassistant.ui.mvvm.purchase

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import app.config.CartPrefs
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.databinding.ActivitySupManageBinding
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.module.function.download.DownloadItemSup
import com.garsavel.merchantassistant.module.function.download.DownloadManager
import com.garsavel.merchantassistant.module.function.download.helper.DownloadItemSupHelper
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.view.ClearEditText
import com.garsavel.merchantassistant.util.FilterBean
import com.blankj.utilcode.util.ObjectUtils
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import java.util.Locale

@UIPath("main-supplier")
class SupManageActivity : BaseVMActivity<PurchaseViewModel,ActivitySupManageBinding>() {


    private var clearEditText: ClearEditText? = null
    private lateinit var supInfoAdapter: Adapter


    private fun getSupItem(item: SupInfo){
        // Passes the view model's full list rather than the adapter's data, which may be a
        // filtered subset.
        SupEditorActivity.startAty(this,1,vModel.supInfoListData.value,item)
    }

    private fun initAdapter() {
        supInfoAdapter = Adapter()
        setSupAdapter(supInfoAdapter)
        // The position indexes the adapter's current data, so during a search it refers to the
        // filtered list.
        supInfoAdapter.setOnItemClickListener { _, _, position ->
            //通知刷新选中状态
            supInfoAdapter.updateSelect(position)
            //调用editer
            val supItem = supInfoAdapter.data[position]
            getSupItem(supItem)

        }
    }

    private fun initListener() {

        //根据不同情况点击新增按钮进行对应操作
        vBinding.top.ivRight.setOnClickListener {
            // When the grant check fails, the tap does nothing.
            if (OperatorGrantHelper.checkAddGrant(OrderKind.GONGYINGSHANGGUANGLI)){
                //新增不需要传递item
                SupEditorActivity.startAtyForResult(this,1,0)
            }
        }


        // 设置文本改变监听器
        clearEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Filtering always starts from the full view-model list, so deleting characters
                // widens the results again instead of narrowing an already filtered list. If that
                // list is null, the adapter is left unchanged.
                val data = vModel.supInfoListData.value
                if (!s.isNullOrBlank()) {
                    if (data != null) {
                        // A row matches if the name or phone contains the text, which is
                        // case-sensitive, or if pyStr contains it ignoring case. For example,
                        // pyStr "zs" matches the input "ZS" because both sides are uppercased with
                        // Locale.ROOT.
                        val filteredData = data.filter { item ->
                            item.supName.contains(s) ||
                                    !item.tel.isNullOrEmpty() && item.tel.contains(s) ||
                                    !item.pyStr.isNullOrEmpty() && item.pyStr.uppercase(Locale.ROOT)
                                        .contains(
                                            s.toString().uppercase(Locale.ROOT)
                                        )
                        }
                        supInfoAdapter.setNewData(filteredData)
                    }
                } else {
                    // 当搜索框为空时，恢复完整列表
                    supInfoAdapter.setNewData(data)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

    }

    private fun setSupAdapter(baseQuickAdapter: BaseQuickAdapter<*,*>){
        vBinding.rvList.layoutManager =LinearLayoutManager(this)
        (vBinding.rvList.itemAnimator as DefaultItemAnimator?)!!.supportsChangeAnimations = false
        vBinding.rvList.adapter =baseQuickAdapter
    }
    override fun initView() {
        vBinding = ActivitySupManageBinding.inflate(layoutInflater)
        setContentView(vBinding.root)

        clearEditText = vBinding.top.edSearch
        // The search box is only forced visible in landscape. Otherwise it keeps the visibility
        // set in the layout.
        if (isLandscape()){
            clearEditText?.visibility = View.VISIBLE
        }
        clearEditText?.hint = getKMString(R.string.supListHint)
        vBinding.top.ivRight.visibility = View.VISIBLE

        // This assigns the lateinit supInfoAdapter, which the item click handler, the text watcher
        // and the observer all use.
        initAdapter()
        initListener()
        // This runs after the button was made visible, so on this ERP version the button is
        // hidden.
        if (ErpVersionType.isYuShang()){
            vBinding.top.ivRight.visibility = View.GONE
        }

    }

    override fun observeData() {
        // Each new list replaces the adapter contents, which drops any search filter until the
        // text changes again.
        vModel.supInfoListData.observe(this) { data ->
            supInfoAdapter.setNewData(data)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //后台重新下载一次供应商
        if (resultCode == 5){
            if (DownloadItemSupHelper.canUpdateByBranch()){
                //增量下载
                DownloadItemSupHelper().updateForAlreadyDownloaded()
            }else{
                val downloadManager = DownloadManager()
                downloadManager.add(DownloadItemSup())
                downloadManager.start()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here also refreshes the list after returning from the editor.
        vModel.getSupList()
    }

    class Adapter : BaseQuickAdapter<SupInfo, BaseViewHolder>(R.layout.adp_sup_mange){

        /**
         * A value of -1 means no row is selected. It is an adapter position, so it is not tied to
         * a particular supplier when the data is replaced.
         */
        private var curSelect =-1

        /**
         * With curSelect at 2, tapping row 5 repaints rows 2 and 5 and then stores 5. Tapping the
         * already selected row returns early.
         */
        fun updateSelect(newSelect:Int){
            if (curSelect == newSelect) return

            val oldSelect = curSelect
            notifyItemChanged(oldSelect)// 刷新上一个选中的位置
            notifyItemChanged(newSelect) // 刷新当前选中的位置
            curSelect = newSelect
        }

        override fun convert(helper: BaseViewHolder, item: SupInfo) {

            var linkman = item.linkman ?: ""
            val tel = item.tel ?: ""
            var showTel = ""
            // When this is true, the phone gets its own view. Otherwise it is appended to the
            // contact, so contact "A" with phone "123" shows "A 123". Each view is hidden when its
            // text is empty.
            val isPortraitLink = CartPrefs.screenOrientation
            //电话单独显示，或拼接在联系人后面显示
            if (isPortraitLink){
                showTel = tel
            }else{
                if (!ObjectUtils.isEmpty(tel)) linkman = "$linkman $tel"
            }
            helper.setText(R.id.tv_sup_name, FilterBean.nullOfString(item.supName))

            helper.setText(R.id.tv_link_man, linkman)
                .setVisible(R.id.tv_link_man, !ObjectUtils.isEmpty(linkman))

            helper.setText(R.id.tv_tel, showTel)
                .setVisible(R.id.tv_tel, !ObjectUtils.isEmpty(showTel))

            // Odd positions get the striped background, but only in the true branch. Otherwise
            // every row stays white.
            val bottomDivider = helper.layoutPosition % 2 != 0
            val bgColor  = when {
                //没选中的背景
                 isPortraitLink  ->  if (bottomDivider) R.color.third_bg_color else R.color.white
                else -> R.color.white

            }
            val kmBgColor  = when {
                //选中的背景
                isPortraitLink -> R.color.item_select_bg
                else -> R.color.item_focus

            }
            // The row is highlighted when its layout position equals curSelect.
            helper.setBackgroundColor(R.id.clContent,if (curSelect == helper.layoutPosition) kmBgColor.getKMColor() else bgColor.getKMColor())

        }

    }
}
