/*
 * Shows a paged list of grants that users or devices hold, with a summary of how many grants are
 * used out of the total, and lets the user search, annotate and unbind entries. initData builds
 * the views and then collects AuthManagerViewModel.uiState. Each state either refills the adapter,
 * patches only the rows that changed, or fills the summary fields. Keyword search, paging, memo
 * edits and unbinding go to the view model. The filters picked in AuthManagerSearchActivity come
 * back as a result and go to viewModel.search.
 */
package com.garsavel.merchantassistant.ui.mvvm.grant

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityAuthManagerBinding
import com.garsavel.merchantassistant.net.response.GetBranchListForSettingBean
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.dialog.TextMemoDialog
import com.garsavel.merchantassistant.ui.mvvm.grant.net.AuthManagerList
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.itemDecoration.LinearDividerItemDecoration
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import dagger.hilt.android.AndroidEntryPoint

@UIPath("main-auth_manage")
@AndroidEntryPoint
class AuthManagerActivity : Hilt_AuthManagerActivity() {
  private val binding by lazy {
    ActivityAuthManagerBinding.inflate(layoutInflater)
  }

  private val viewModel: AuthManagerViewModel by viewModels()

  private fun bindUiState() {
    launch {
      viewModel.uiState.collect {
        when (it) {
          UiState.Default -> {}
          is UiState.ShowList -> {
            when {
              adapter.data.isEmpty() -> {
                adapter.setNewData(it.data)
              }

              adapter.data.size != it.data.size -> {
                adapter.setNewData(it.data)
              }

              else -> {
                for (i in 0 until it.data.size) {
                  if (adapter.data[i] != it.data[i]) {
                    adapter.data[i] = it.data[i]
                    adapter.notifyItemChanged(i)
                  }
                }
              }
            }
            // The paging footer is set from hasMore first. A non-null error then overrides it with
            // loadMoreFail.
            if (it.hasMore) {
              adapter.loadMoreComplete()
            } else {
              adapter.loadMoreEnd()
            }
            if (it.error != null) {
              adapter.loadMoreFail()
            }
          }

          is UiState.SumInfo -> showSumInfo(it)
        }
      }
    }
  }

  private val adapter = AuthManagerAdapter()

  private fun initList() {
    adapter.setOnLoadMoreListener({
      viewModel.loadMore()
    }, binding.rv)

    adapter.setOnItemChildClickListener { _, view, position ->
      adapter.updateSelected(position)
      when (view.id) {
        R.id.ivMemo -> {
          val item = adapter.data[position]
          showMemoDialog(item)
        }

        R.id.btn_delete -> {
          val item = adapter.data[position]
          showDeletePromptDialog(item)
        }
      }
    }

    adapter.setEmptyView(EmptyViewFactory.create(getKMString(R.string.empty_view_normal)))

    getKMDrawable(R.drawable.divider_with_15_padding)?.let {
      binding.rv.addItemDecoration(
        LinearDividerItemDecoration(1, it)
      )
    }

    binding.rv.adapter = adapter
  }

  private fun initSearchViews() {
    binding.et.setOnEditorActionListener { _, actionId, _ ->
      return@setOnEditorActionListener when (actionId) {
        // Only the keyboard's Done action starts a search. Any other action returns false, so the
        // system handles it as usual.
        EditorInfo.IME_ACTION_DONE -> {
          realSearch()
          true
        }
        else -> false
      }
    }
    binding.tvSearch.click {
      realSearch()
    }
  }

  private fun initTitleBar() {
    with(binding.titleBar) {
      tvTitle.text = "授权管理"
      ivBack.click {
        finish()
      }
      imgSearch.visibility = View.VISIBLE
      imgSearch.click {
        toSearchActivity()
      }
    }
  }

  override fun initData() {
    // The layout is set before the other init steps, which all go through the views that binding
    // inflates.
    setContentView(binding.root)

    subscribeShowLoading(viewModel.showDialog)

    initTitleBar()
    initSearchViews()
    initList()

    // State collection starts last, so the adapter already has its listeners and is attached to
    // the RecyclerView when the first list arrives.
    bindUiState()
  }

  private fun realSearch() {
    // The keyword is trimmed, so an input made only of spaces searches with an empty string.
    val keyword = binding.et.text.toString().trim()
    viewModel.search(keyword)
  }

  private fun showDeletePromptDialog(item: AuthManagerList) {
    PromptDialog(this).setPromptText("确认解除【${item.UserNo}】绑定？")
      .setCallBack(object : PromptDialog.OkCallBack() {
        override fun btnOk() {
          // The grant is unbound by UserId, while the prompt shows UserNo.
          viewModel.unbindAuth(item.UserId)
        }
      }).show();
  }

  private fun showMemoDialog(item: AuthManagerList) {
    // A null Memo opens the dialog with empty text.
    val dialog = TextMemoDialog(this, "备注", item.Memo ?: "")
    dialog.setCallBack { s ->
      viewModel.updateMemo(item, s)
    }
    dialog.show()
  }

  fun showSumInfo(info: UiState.SumInfo) {
    binding.tvOnTrial.visibility = if (info.isTrail) View.VISIBLE else View.GONE
    binding.tvTotalCount.text = info.totalCount.toString()
    binding.tvUsedCount.text = info.usedCount.toString()
  }

  private fun toSearchActivity() {
    AuthManagerSearchActivity.startForResult(this) {
      if (it.resultCode == Activity.RESULT_OK) {
        it.data?.let {
          // An extra that is missing comes back as null. A LoginBranch of the wrong type also
          // becomes null because of the safe cast. Every value is passed on to search this way.
          val grantType = it.getStringExtra("GrantType")
          val loginBranch = it.getSerializableExtra("LoginBranch") as? GetBranchListForSettingBean
          val startDate = it.getStringExtra("startDate")
          val endDate = it.getStringExtra("endDate")

          viewModel.search(
            grantType = grantType,
            loginBranch = loginBranch,
            startDate = startDate,
            endDate = endDate
          )
        }
      }
    }
  }
}
