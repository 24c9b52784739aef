/*
 * Shows the client list and routes the user from it. Filtering lives in ClientManagePresenter:
 * checking a tab calls switchStatus, each search edit calls switchSearchKey, and the adapter
 * replaces its data whenever showClientInfos emits. Tapping an item opens either a wholesale order
 * or ClientEditorActivity with 1. The top-right icon opens the editor with 0. Both editor paths
 * pass totalClientInfo's current value. Order and new-client actions run only when the matching
 * operator grant check passes.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivityClientManageBinding
import com.garsavel.merchantassistant.db.bean.ClientInfo
import com.garsavel.merchantassistant.ui.adapter.ClientMangeAdp
import com.garsavel.merchantassistant.ui.mvp.presenter.ClientManagePresenter
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.tabview.Tab
import com.garsavel.merchantassistant.ui.view.tabview.TabView
import com.garsavel.merchantassistant.ui.view.tabview.TabViewLayout
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMString

@UIPath("main-customer")
class ClientManageActivity : Hilt_ClientManageActivity() {

    private val binding: ActivityClientManageBinding by lazy { ActivityClientManageBinding.inflate(layoutInflater) }
    private val viewModel: ClientManagePresenter by viewModels()
    private val clientMangeAdp = ClientMangeAdp()


    /**
     * The content view is set first so that the later steps configure views that are already
     * attached. Only the YunFan edition swaps in its own search hint.
     */
    override fun initData() {
        setContentView(binding.root)
        if (ErpVersionType.isYunFan())
            binding.edSearch.hint = getKMString(R.string.yunFanCustomerHint)
        binding.top.tvTitle.text = getKMString(R.string.customerTitle)
        binding.top.ivRight.visibility = View.VISIBLE

        addStatusBar()
        initAdapter()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list is refreshed each time the screen comes back to the
        // foreground.
        viewModel.loadClients()
    }

    private fun getEmptyView(): View = EmptyViewFactory.createOrderList()


    private fun addStatusBar() {
        // Status tabs appear only for the YuShang/ZhiYing or YunFan editions. Other editions hide
        // the tab row and never call switchStatus.
        if (ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isYunFan()) {
            val tabs = mutableListOf(
                Tab(TAB_STATUS_1, "已启用"),
                Tab(TAB_STATUS_0, "已停用"),
                Tab(TAB_STATUS_2, "待审核")
            )
            binding.tabViews.visibility = View.VISIBLE
            // In landscape, the tab row's padding is zeroed and each TabView is created with the
            // negated landscape flag.
            if (isLandscape()) binding.tabViews.setPadding(0, 0, 0, 0)
            for (tab in tabs) {
                val tabView = TabView.create(this, tab, !isLandscape())
                binding.tabViews.addTabView(tabView)
            }
            // Only the checked tab's status code is used; the layout and index are ignored.
            binding.tabViews.setCheckListener { layout: TabViewLayout?, tab: Tab, index: Int ->

                viewModel.switchStatus(tab.status)
            }
        } else binding.tabViews.visibility = View.GONE
    }


    private fun initAdapter() {
        // Rapid repeat taps are dropped. Otherwise the row is marked selected before navigating.
        // The child view id picks the target: tv_to_order opens an order, and any other child
        // opens the client detail. Every item is cast to ClientInfo.
        clientMangeAdp.setOnItemChildClickListener { _, view, position ->
            if (ButtonUtils.isShortFastClick()) return@setOnItemChildClickListener
            clientMangeAdp.updateSelect(position)
            if (view.id == R.id.tv_to_order) {
                toOrder(clientMangeAdp.data[position] as ClientInfo)
            } else {
                toClientDetail(clientMangeAdp.data[position] as ClientInfo)
            }
        }

        clientMangeAdp.setEmptyView(getEmptyView())
        binding.rvList.layoutManager = LinearLayoutManager(this)
        (binding.rvList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false;
        binding.rvList.adapter = clientMangeAdp

        // Each emission replaces all adapter data, and updates arrive only while this activity's
        // lifecycle is active.
        viewModel.showClientInfos.observe(this, {
            clientMangeAdp.setNewData(it)

        })
    }


    private fun initListener() {

        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit; a null Editable is sent to the presenter as an empty
                // search key.
                viewModel.switchSearchKey(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.top.ivBack.click {
            finish()
        }

        binding.top.ivRight.click {

            if (viewModel.checkOperatorAddKeHuGrant())
                ClientEditorActivity.startAty(this, 0, viewModel.totalClientInfo.value)
        }
    }

    /**
     * 点击订单
     * */
    private fun toOrder(clientData: ClientInfo) {
        // Without the create-order grant nothing happens. Otherwise the client goes in as a
        // serializable entry with wholeSaleOrderType set to 0.
        if (viewModel.checkOperatorCreateWholeOrderGrant())
            Intent(this, WholeSaleOrdersDetailActivity::class.java).also {
                val bundle = Bundle()
                bundle.putSerializable("customer", clientData)
                bundle.putInt("wholeSaleOrderType", 0)
                it.putExtras(bundle)
                startActivity(it)
            }
    }


    /**
     * 顾客详情
     * */
    private fun toClientDetail(clientData: ClientInfo) = ClientEditorActivity.startAty(this, 1,
        viewModel.totalClientInfo.value, clientData)


    companion object {
        // String status codes passed to switchStatus when a tab is checked; the tabs are listed in
        // the order 1, 0, 2.
        const val TAB_STATUS_0 = "0" //已停用
        const val TAB_STATUS_1 = "1" //已启用
        const val TAB_STATUS_2 = "2" //待审核
    }
}
