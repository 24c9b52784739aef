/*
 * Lists the current customer's print templates of sheet type SS, marks the one the caller passed
 * in as selected, and returns the tapped template's id and name to the caller. Callers enter
 * through startActivityForResult, which wraps their current choice into the TEMPLATE extra.
 * initData builds the list and calls getPrintTemplate, whose response refills mData, the list
 * behind the adapter. The add and edit screens are launched through activityResult, and when
 * either returns code 400 the list is fetched again.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityPrintTemplateBinding
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.CommonApi
import com.garsavel.merchantassistant.net.request.GetAttachmentListReq
import com.garsavel.merchantassistant.net.request.InsertOrUpdateCPAReq
import com.garsavel.merchantassistant.net.response.TemplateBean
import com.garsavel.merchantassistant.net.response.YoupiTemplateBean
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.PrinterEditActivity
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptAddActivity
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptEditActivity
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint
import app.defaults.AppHelper
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

@AndroidEntryPoint
class PrintTemplateYoupiActivity : Hilt_PrintTemplateYoupiActivity() {

    @Inject
    lateinit var api: Api
    /**
     * Backing list handed to TemplateAdapter; it is cleared and refilled in place, so the adapter
     * keeps reading the same instance.
     */
    private val mData: ArrayList<YoupiTemplateBean> = arrayListOf()
    /**
     * Lazy, so the intent is read only when the first response arrives; null when the caller
     * passed no template.
     */
    private val selectTemplate by lazy { getTemplateExtra(this) }
    private lateinit var mBinding: ActivityPrintTemplateBinding
    private lateinit var mAdapter: TemplateAdapter
    /**
     * Registered as a field initializer so registration happens before the activity starts, which
     * the Activity Result API requires; both the add and the edit launches share it.
     */
    private val activityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onActivityResult(this, result) }

    companion object {

        private const val TEMPLATE = "template"
        const val RESULT_TEMPLATE_ID = "result_template_id"
        const val RESULT_TEMPLATE_NAME = "result_template_name"
        private const val SHEET_TYPE = "SS"

        /**
         * Entry point for callers; the callback receives the RESULT_TEMPLATE_ID and
         * RESULT_TEMPLATE_NAME extras set when a row is tapped.
         */
        fun startActivityForResult(
            activity: Activity,
            selectTemplate: InsertOrUpdateCPAReq?,
            callback: ActivityResultCallback,
        ) {
            val intent = Intent(activity, PrintTemplateYoupiActivity::class.java).apply {
                // The bean holds only id and name, which is enough for the id match in
                // getPrintTemplate; a null selectTemplate puts a null extra.
                val template = selectTemplate?.let {
                    YoupiTemplateBean(TemplateBean().apply {
                        id = it.AttachmentId
                        templateName = it.AttachmentName
                    }, true)
                }
                putExtra(TEMPLATE, template)
            }
            ActivityResultUtil(activity).startForResult(
                1, intent, callback
            )
        }

        private fun getTemplateExtra(activity: PrintTemplateYoupiActivity): YoupiTemplateBean? {
            return activity.intent.getParcelableExtra(TEMPLATE)
        }

        private fun onItemChildClick(
            activity: PrintTemplateYoupiActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            i: Int,
        ) {
            // Only the two views registered in convert reach here; any other id is ignored.
            when (view.id) {
                R.id.tvEdit -> {
                    // The template file's local path is resolved first, and the editor opens only
                    // from that callback.
                    val template = activity.mData[i].template
                    CommonApi.getTemplatePath(
                        activity.activity,
                        template.fileUrl
                    ) { path -> openTemplateEditor(template, activity, path) }
                }

                R.id.clContent -> {
                    // Setting RESULT_OK and finishing hands the chosen id and name back to the
                    // caller's callback.
                    val intent = Intent().apply {
                        putExtra(RESULT_TEMPLATE_ID, activity.mData[i].template.id)
                        putExtra(RESULT_TEMPLATE_NAME, activity.mData[i].template.templateName)
                    }
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }

                else -> {}
            }
        }

        private fun onActivityResult(activity: PrintTemplateYoupiActivity, result: ActivityResult) {
            // the add and edit screens return 400 when the template list should be reloaded
            if (result.resultCode == 400) {
                activity.getPrintTemplate()
            }
        }

        /**
         * Opens the add screen for the same SHEET_TYPE the list query uses, so a template added
         * there shows up when a 400 result triggers the reload.
         */
        private fun openAddTemplate(activity: PrintTemplateYoupiActivity, view: View) {
            val intent = Intent(activity, ReceiptAddActivity::class.java)
            intent.putExtra("intent_type", SHEET_TYPE)
            activity.activityResult.launch(intent)
        }

        private fun openTemplateEditor(template: TemplateBean, activity: PrintTemplateYoupiActivity, path: String) {
            val intent: Intent
            // A template of width 80 opens ReceiptEditActivity; any other width opens
            // PrinterEditActivity, which also needs the size string. Both receive the template and
            // the resolved path.
            if (template.width == 80) {
                intent = Intent(activity.activity, ReceiptEditActivity::class.java)

            } else {
                intent = Intent(activity.activity, PrinterEditActivity::class.java)
                intent.putExtra("intent_str", template.size)
            }
            intent.putExtra("templateBean", template)
            intent.putExtra("path", path)
            activity.activityResult.launch(intent)
        }

    }

    private fun getPrintTemplate() {
        val req: GetAttachmentListReq =
            GetAttachmentListReq(AppHelper.getCustId(), "0", "9999", SHEET_TYPE)
        val observable = api.getAttachmentList(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // AutoDispose binds the subscription to this activity's lifecycle, so the subscription is
        // disposed when the activity goes away.
        observable.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(object : ProgressSubscriber<List<TemplateBean>>(this) {
                override fun onNext(t: List<TemplateBean>) {
                    mData.clear()
                    t.forEach {
                        // Rows are matched by id: if the caller passed a template with id 12, only
                        // the row whose id is 12 gets the selected flag.
                        mData.add(YoupiTemplateBean(it, selectTemplate?.template?.id == it.id))
                    }
                    // Full refresh, because the whole list was replaced.
                    mAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * mBinding and mAdapter must be assigned before getPrintTemplate runs, since its onNext calls
     * mAdapter.notifyDataSetChanged.
     */
    override fun initData() {
        mBinding = ActivityPrintTemplateBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.toolbar.ivRight.visibility = View.VISIBLE
        mBinding.toolbar.ivRight.setImageResource(R.mipmap.add)
        mBinding.toolbar.ivRight.click { openAddTemplate(this, it) }
        mAdapter = TemplateAdapter(mData)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(this, adapter, view, position)
        }
        mBinding.recyclerTemplate.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerTemplate.adapter = mAdapter
        getPrintTemplate()
    }

    inner class TemplateAdapter(data: List<YoupiTemplateBean>) :
        BaseQuickAdapter<YoupiTemplateBean, BaseViewHolder>(R.layout.recycler_item_youpi_template, data) {

        /**
         * Both tvEdit and clContent are registered as child click targets that feed
         * onItemChildClick. tvEdit is then set gone, so in this list only clContent can be tapped.
         * ivSelected is visible only for the row matched in getPrintTemplate.
         */
        public override fun convert(helper: BaseViewHolder, item: YoupiTemplateBean) {
            helper.setVisible(R.id.ivSelected, item.selected)
            helper.setText(R.id.tvName, item.template.templateName)
            helper.setText(R.id.tvSize, item.template.size)
            helper.addOnClickListener(R.id.tvEdit, R.id.clContent)
            helper.setGone(R.id.tvEdit, true)
        }

    }

}
