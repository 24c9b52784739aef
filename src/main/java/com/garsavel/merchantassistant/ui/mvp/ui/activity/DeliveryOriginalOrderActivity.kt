/*
 * Shows a searchable list of original orders fetched through the presenter and hands the chosen
 * one back to the caller. initData reads the launch extras, builds the adapter over the shared
 * list, wires up the search box and then requests the orders. The response fills list, and each
 * bean is first mapped through the transformer when one was passed. Searches filter a snapshot
 * copy (dataCopy) back into list, so list always holds what the adapter shows. A tap either
 * returns the bean at once with result 100, or opens the activity named by CLASSNAME and relays
 * its result 100 through onActivityResult.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityDeliveryOriginalOrderBinding
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryOriginalOrderPresenter
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.FilterBean
import com.garsavel.merchantassistant.util.Tools
import com.garsavel.merchantassistant.util.transformer.SerializableTransformer
import com.library.base.base.BaseAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.exceptions.UserSession
import app.util.CommonUtils
import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * 选择原单
 */
@AndroidEntryPoint
class DeliveryOriginalOrderActivity : Hilt_DeliveryOriginalOrderActivity() {

    private val presenter by viewModels<DeliveryOriginalOrderPresenter>()
    /**
     * Backing list of the adapter; every load and every search rewrites it in place and then
     * notifies the adapter.
     */
    private val list: MutableList<MasterBean> = ArrayList()
    /**
     * Snapshot of the loaded orders, taken on the first search that finds it empty; later searches
     * filter this copy, so clearing the keyword brings every row back.
     */
    private var dataCopy: MutableList<MasterBean> = ArrayList()

    private lateinit var binding: ActivityDeliveryOriginalOrderBinding
    /**
     * Whether amounts are shown; read from the priceGrant extra, which defaults to true when
     * absent.
     */
    private var priceGrant = false
    /**
     * Optional per-bean mapping applied to loaded orders; an order whose mapping returns null is
     * dropped from the list.
     */
    private var serializableTransformer: SerializableTransformer<MasterBean>? = null

    override fun initData() {
        binding = ActivityDeliveryOriginalOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val method = intent.getStringArrayExtra("METHOD")
        val branch = intent.getStringExtra("branch")
        val intentStr =  intent.getStringExtra("intent_str")
        serializableTransformer =intent.getSerializableExtra("TRANSFORMER") as SerializableTransformer<MasterBean>?
        priceGrant = intent.getBooleanExtra("priceGrant", true)

        binding.top.tvTitle.text = "选择原单"
        binding.rvList.layoutManager = LinearLayoutManager(this)

        val adapter = object : BaseAdapter<MasterBean, BaseViewHolder>(R.layout.adp_delivery_original_order, list) {
            override fun convert(viewHolder: BaseViewHolder, bean: MasterBean) {
                // The title and the from-to icon share one visibility flag: true when branchNameDb
                // has text, false otherwise. The title is also cleared in that case because rows
                // are recycled.
                if (CommonUtils.isNotBlank(bean.branchNameDb)) {
                    viewHolder.setText(R.id.tv_title, bean.branchNameDb)
                    viewHolder.setGone(R.id.tv_title, true)
                    viewHolder.setGone(R.id.iv_from_to, true)
                } else {
                    viewHolder.setText(R.id.tv_title, "")
                    viewHolder.setGone(R.id.tv_title, false)
                    viewHolder.setGone(R.id.iv_from_to, false)
                }

                viewHolder.setText(R.id.tv_shop, bean.branchName)
                viewHolder.setText(R.id.tv_sheet_no, bean.sheetNo)
                viewHolder.setText(R.id.tv_time, bean.operDate)

                // Without price permission the amount cell shows a dash placeholder instead of
                // totalAmt.
                if (priceGrant) {
                    viewHolder.setText(R.id.tv_price, FilterBean.doubleToString(bean.totalAmt))
                } else {
                    viewHolder.setText(R.id.tv_price, "--")
                }
            }
        }
        binding.rvList.adapter = adapter

        adapter.setOnItemClickListener { adapt, _, position ->
            val className = intent.getStringExtra("CLASSNAME")
            val intent = Intent()
            if (className != null) {
                intent.setClassName(this@DeliveryOriginalOrderActivity, className)
                intent.putExtra("masterBean", adapt.getItem(position) as Serializable)
                intent.putExtra("Original", true)
                startActivityForResult(intent, 200)
            } else {
                intent.putExtra("masterBean", adapt.getItem(position) as Serializable)
                intent.putExtra("REQUESTCODE", getIntent().getIntExtra("REQUESTCODE", -1))
                setResult(100, intent)
                finish()
            }
        }

        binding.top.edSearch.visibility = View.VISIBLE
        binding.top.edSearch.hint = "请输入单号后4位/收货机构"
        binding.top.edSearch.addTextChangedListener(object : KmTextWatcher() {
            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Each text change schedules its own filter on the trimmed text 500 ms later,
                // bound to this activity's lifecycle so it stops when the screen goes away.
                Observable.just(charSequence.toString().trim())
                    .delay(500, TimeUnit.MILLISECONDS)
                    .`as`(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this@DeliveryOriginalOrderActivity)))
                    .subscribe { keyword -> runOnUiThread {
                        if (dataCopy.isEmpty()) {
                            dataCopy = ArrayList(list)
                        }
                        Observable.fromIterable(dataCopy)
                            .filter {
                                // A row stays if its branchName is null, the keyword is empty, the
                                // branch name contains the keyword, or sheetNo ends with it; e.g.
                                // keyword 0012 keeps sheet A10012.
                                it.branchName == null || keyword.isEmpty() || it.branchName.contains(keyword) || it.sheetNo.endsWith(
                                    keyword
                                )
                            }
                            .toList()
                            .`as`(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this@DeliveryOriginalOrderActivity)))
                            .subscribe { result ->
                                list.clear()
                                list.addAll(result)
                                adapter.notifyDataSetChanged()
                            }
                    } }
            }
        })

        // Only the first METHOD entry is sent, or an empty string when there is none. A blank
        // operator id also becomes an empty string, and the date range runs from
        // Tools.getStartTime(30) to Tools.getEndTime().
        presenter.getOriginalOrder(
            if (method != null && method.isNotEmpty()) method[0] else "",
            if (CommonUtils.isNullOrBlank(UserSession.getOperId())) "" else UserSession.getOperId(),
            intentStr,
            branch, Tools.getStartTime(30), Tools.getEndTime()
        )
            .`as`(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
            .subscribe(ProgressSubscriber(this, object : AbstractOnNextListener<List<MasterBean>>() {
                override fun onNext(masterBeans: List<MasterBean>?) {
                    list.clear()
                    masterBeans?.let {
                        serializableTransformer?.let { transformer ->
                            masterBeans.forEach {
                                transformer.onTransform(it)?.let { result -> list.add(result) }
                            }
                        } ?: list.addAll(masterBeans)
                    }
                    // A null response, or one where the transformer drops every bean, leaves list
                    // empty, and the not-found toast is then posted 800 ms later.
                    if (list.isEmpty()) {
                        Handler().postDelayed({ showToast("未查询到原单") }, 800)
                    }
                    adapter.notifyDataSetChanged()
                }
            }))

        binding.top.ivBack.setOnClickListener { finish() }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result 100 from the request-200 screen is relayed. The caller gets result 100 with
        // its REQUESTCODE but no masterBean, and this screen closes; any other result keeps this
        // screen open.
        if (requestCode == 200 && resultCode == 100) {
            val intent = Intent()
            intent.putExtra("REQUESTCODE", this.intent.getIntExtra("REQUESTCODE", -1))
            setResult(100, intent)
            finish()
        }
    }
}
