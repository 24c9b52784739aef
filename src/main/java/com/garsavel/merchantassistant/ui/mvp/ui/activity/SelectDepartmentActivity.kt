/*
 * Lets the user pick a department from a server list, optionally marking one passed in, and hands
 * the chosen GetDptListResponse back as a Parcelable result. Callers go through
 * startActivityForResult, which uses request code 100 and may pass the old department number.
 * initData sets up the search box and list, then loadData fills dptList with the full unfiltered
 * list. The text watcher filters that list into the adapter, and a tap returns the row at that
 * position with result code 101.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import com.garsavel.merchantassistant.util.ActivityResultUtil
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivitySelectDepartmentBinding
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.request.GetDptListResponse
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.util.bindToLifecycle

@AndroidEntryPoint
 class SelectDepartmentActivity : Hilt_SelectDepartmentActivity() {
    @Inject
    lateinit var api: Api
    private val binding by lazy {
        ActivitySelectDepartmentBinding.inflate(
            layoutInflater
        )
    }
    private val dptList: ArrayList<GetDptListResponse> = ArrayList()
    private  var clearEditText: EditText? = null
   private val adapter = DptListAdapter()
   private val oldDptNo: String? by lazy {
        intent.getStringExtra(OLD_DPT_NO)
    }

    override fun initData() {
        setContentView(binding.root)
        clearEditText = binding.titleBar.edSearch
        // The search field is only made visible here, in landscape; otherwise its visibility is
        // whatever the layout sets.
        if (isLandscape()) {
            clearEditText?.visibility = View.VISIBLE
        }
        clearEditText?.hint = getKMString(R.string.selectHint)
        clearEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val string = s?.toString()?.trim()?.toString() ?: return
                if (string.isEmpty()) {
                    adapter.setNewData(dptList)
                    return
                }
                // Case-sensitive substring match on number or name, with null fields counting as
                // no match; typing "01" keeps a department numbered "0102". Until loadData
                // returns, dptList is empty, so any query shows nothing.
                adapter.setNewData(dptList.filter {
                    (it.ItemDptNo?.contains(string)?:false)
                            || (it.ItemDptName?.contains(string)?:false)
                })
            }
        })
        binding.rvList.adapter = adapter
        adapter.setOnItemClickListener { _, _, pos ->
              val  intent = Intent()
                // pos indexes the adapter's current data, which may be filtered, so the tapped row
                // is returned even while a search is active.
                intent.putExtra(NEW_DATA, adapter.data[pos] as Parcelable)
                setResult(101, intent)
                finish()
        }
        loadData()
    }

    @SuppressLint("CheckResult")
    private fun loadData() {
        api.getDptList(io.reactivex.exceptions.UserSession.getOperId()).bindToLifecycle(this)
            .subscribe(ProgressSubscriber<List<GetDptListResponse>>(this).ktCallback {
                // The cached list is replaced rather than appended to, so later searches filter
                // only the latest response.
                dptList.clear()
                dptList.addAll(this)
                adapter.setNewData(this)
            })
    }

    inner class DptListAdapter :
        BaseQuickAdapter<GetDptListResponse, BaseViewHolder>(R.layout.item_department) {
        public override fun convert(helper: BaseViewHolder, item: GetDptListResponse) {
            // setGone shows the image only on the row whose number equals oldDptNo; with no old
            // number, only a row whose ItemDptNo is also null matches.
            helper.setText(R.id.tv_name, item.ItemDptNo + "   " + item.ItemDptName)
                .setGone(R.id.image, item.ItemDptNo == oldDptNo)
        }

    }
    companion object {
        const val OLD_DPT_NO = "oldDptNo"
        const val NEW_DATA = "newData"
        @JvmStatic
        fun startActivityForResult(context: Activity, oldDptId: String? = null, callback: ActivityResultCallback) {
            val intent = Intent(context, SelectDepartmentActivity::class.java)
            // Without an old id no extra is added, so oldDptNo reads as null.
            if (oldDptId != null) {
                intent.putExtra(OLD_DPT_NO, oldDptId)
            }
            ActivityResultUtil(context).startForResult(100, intent, callback)
        }
    }
}
