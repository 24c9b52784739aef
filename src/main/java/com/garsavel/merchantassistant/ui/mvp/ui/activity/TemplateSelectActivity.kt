/*
 * Shows the customer operating templates fetched from the wholesale service, lets the user filter
 * them by text, and returns the tapped template to the caller. onCreate builds the list UI and an
 * adapter over mList. initData loads the templates into mList in a launched block and refreshes
 * the list. The search watcher swaps the adapter's data for a filtered copy, while mList keeps the
 * full set. A tap packs the template into the result intent, which startActivityForTemplate
 * unwraps and hands to an OnTemplateResult.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityTemplateSelectBinding
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.request.CommonClientReq
import com.garsavel.merchantassistant.net.response.ClientTemplateBean
import com.garsavel.merchantassistant.net.service.WholesaleService
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import toast.ToastUtils2

class TemplateSelectActivity : BaseActivity() {

    private val mBinding by lazy {
        ActivityTemplateSelectBinding.inflate(layoutInflater)
    }

    private val mList = ArrayList<ClientTemplateBean>()

    private lateinit var adapter: BaseQuickAdapter<ClientTemplateBean, BaseViewHolder>

    companion object {

        // Registers request code 1106. The callback acts only on that request with RESULT_OK, so a
        // cancelled selection calls nothing. A result without a "templateBean" extra shows a toast
        // instead of calling onTempResult.
        fun startActivityForTemplate(
            context: Activity,
            templateResult: OnTemplateResult
        ) {
            val intent = Intent(context, TemplateSelectActivity::class.java)
            ActivityResultUtil(context).startForResult(1106, intent) { requestCode, resultCode, data ->
                if (requestCode == 1106 &&
                    resultCode == Activity.RESULT_OK
                ) {
                    val serializableExtra =
                        data?.getSerializableExtra("templateBean") as ClientTemplateBean?
                    if (serializableExtra == null) {
                        ToastUtils2.show("没有经营模板数据")
                        return@startForResult
                    }

                    templateResult.onTempResult(serializableExtra)
                }

            }
        }

    }

    interface OnTemplateResult {
        fun onTempResult(clientTemplateBean: ClientTemplateBean)
    }

    /**
     * The template number and name also go in as plain "ID" and "NAME" strings. The launcher's
     * callback reads only "templateBean".
     */
    private fun setResult(it: ClientTemplateBean) {
        val pIntent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("templateBean", it)
        bundle.putString("ID", it.templateNo)
        bundle.putString("NAME", it.templateName)
        pIntent.putExtras(bundle)
        setResult(RESULT_OK, pIntent)
        finish()
    }

    override fun initData() {
        launch {
            val data = CommonClientReq(
                row_version = "-1",
                CustomerList = "1"
            )

            // realUrl() of the CommonRequest built for the named procedure supplies the endpoint
            // URL.
            val body = CommonRequest(ProName = "ma_pr_get_customer_template_info", params = data)
            val result =
                WholesaleService.service.getClientTempList(url = body.realUrl(), req = body).handlerResult()
            // Results are appended, not swapped in. The adapter was built over mList, so
            // notifyDataSetChanged is enough to show them.
            mList.addAll(result)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(mBinding.root)
        mBinding.top.ivBack.setOnClickListener { finish() }
        mBinding.top.tvTitle.text = "选择经营模板"
        // The search box is made visible only in landscape. Otherwise it keeps the layout's
        // visibility.
        if (isLandscape()) {
            mBinding.top.edSearch.visibility = View.VISIBLE
        }
        mBinding.top.edSearch.hint = getKMString(R.string.selectHint)
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        (mBinding.rvList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        adapter = object :
            BaseQuickAdapter<ClientTemplateBean, BaseViewHolder>(R.layout.item_template, mList) {
            override fun convert(helper: BaseViewHolder, item: ClientTemplateBean) {
                helper.setText(
                    R.id.tv_name,
                    "${item.templateNo}  ${item.templateName}"
                )

            }

        }
        mBinding.rvList.adapter = adapter
        // This reads adapter.data, not mList, because after a search the adapter holds the
        // filtered list. Position 0 then means the first match.
        adapter.setOnItemClickListener { _, _, position ->
            val templateBean = adapter.data[position]
            setResult(templateBean)
        }

        mBinding.top.edSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Does a case-sensitive substring match on the name or the number. An empty query
                // matches every item and so restores the full list. For example, "A1" keeps
                // templateNo "A12" and drops "B3". setNewData replaces the adapter's list and
                // leaves mList whole for the next search.
                val list = ArrayList<ClientTemplateBean>()

                mList.forEach {
                    if (it.templateName.contains(s.toString()) || it.templateNo.contains(s.toString())) {
                        list.add(it)
                    }
                }

                adapter.setNewData(list)
            }


        })

    }


}
