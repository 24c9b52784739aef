/*
 * Shows a searchable list of clients and hands the one the user taps back to the caller. initData
 * builds the view and gets CustomerPresenter from a ViewModelProvider scoped to this activity. It
 * asks the presenter for the clients of one branch and refills the adapter from the presenter's
 * data LiveData. Search text goes to the presenter's keyword search, and blank text restores
 * presenter.allClients. mPresenter is assigned before initListener runs, because the text watcher
 * reads it.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivityCustomerBinding
import com.garsavel.merchantassistant.db.bean.ClientInfo
import com.garsavel.merchantassistant.ui.mvp.presenter.CustomerPresenter
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.library.base.base.BaseAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.util.CommonUtils

@Deprecated("")
@AndroidEntryPoint
class CustomerActivity : Hilt_CustomerActivity() {
    private lateinit var mBinding: ActivityCustomerBinding
    private lateinit var mPresenter: CustomerPresenter
    private val customerAdp: CustomerAdp = CustomerAdp(ArrayList())

    /**
     * The result carries the whole ClientInfo as Serializable under "customer", plus its id and
     * name as plain strings; the result code is 1 rather than RESULT_OK, so callers must test for
     * 1.
     */
    private fun getClientItem(client: ClientInfo) {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("customer", client)
        bundle.putString("ID", client.custId)
        bundle.putString("NAME", client.custName)
        intent.putExtras(bundle)
        setResult(1, intent)
        finish()
    }

    private fun initListener() {
        mBinding.top.ivBack.setOnClickListener { finish() }
        mBinding.top.edSearch.addTextChangedListener(object : KmTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Blank or whitespace-only text skips the search and puts the presenter's full
                // client list straight back into the adapter.
                if (!CommonUtils.isNullOrBlank(s.toString())) {
                    mPresenter.searchClientByKeyword(s.toString())
                } else {
                    customerAdp.setNewData(mPresenter.allClients)
                }
            }
        })
    }

    override fun initData() {
        mBinding = ActivityCustomerBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mPresenter = ViewModelProvider(this)[CustomerPresenter::class.java]
        mBinding.top.tvTitle.setText("客户查询")
        customerAdp.setOnItemClickListener { adapter, view, position ->
            getClientItem(adapter.data.get(position) as ClientInfo)
        }
        mBinding.rvList.setLayoutManager(LinearLayoutManager(this))
        val animator = mBinding.rvList.getItemAnimator() as DefaultItemAnimator
        // With change animations off, rows whose content is replaced redraw without a cross-fade.
        animator.supportsChangeAnimations = false
        mBinding.rvList.setAdapter(customerAdp)
        // Outside YunFan the branch is always "" whatever the extra holds. In YunFan a missing or
        // blank extra becomes "-1", and a value such as "12" passes through as "12".
        var branchNo = intent.getStringExtra(CUSTOMER_BRANCH)
        if (!ErpVersionType.isYunFan()) {
            branchNo = ""
        } else if (ErpVersionType.isYunFan() && CommonUtils.isNullOrBlank(branchNo)) {
            branchNo = "-1"
        }
        mPresenter.getClient(branchNo, intent.getStringExtra("sheetType"))
        // LiveData gives an active observer its latest value, so clients posted before this line
        // still reach the adapter.
        mPresenter.data.observe(this) { t ->
            customerAdp.setNewData(t)
        }
        initListener()
        if (isLandscape()) mBinding.top.edSearch.setVisibility(View.VISIBLE)
        mBinding.top.edSearch.setHint(R.string.customerListHint)
    }

    /**
     * Each row shows the client name and a contact line: "linkMan  telephone" with two spaces
     * after the contact only when one exists, just the phone when the contact is blank, and empty
     * text when both are blank.
     */
    class CustomerAdp(data: MutableList<ClientInfo>?) : BaseAdapter<ClientInfo, BaseViewHolder>(R.layout.adp_customer, data) {
        protected override fun convert(helper: BaseViewHolder, item: ClientInfo) {
            helper.setText(R.id.tv_clien_name, item.custName)
            val builder = StringBuilder()
            if (CommonUtils.isNotBlank(item.linkMan)) {
                builder.append(item.linkMan)
                builder.append("  ")
            }
            if (CommonUtils.isNotBlank(item.telephone)) builder.append(item.telephone)
            helper.setText(R.id.tv_link_man, builder.toString())
        }
    }

    companion object {
        const val CUSTOMER_BRANCH: String = "CUSTOMER_BRANCH"
    }
}
