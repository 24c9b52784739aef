/*
 * List adapter that draws one row per grant entry and highlights the row that was tapped last. The
 * activity calls updateSelected on each child click. convert compares each row's layoutPosition
 * with selectedIndex to pick the background colour. The row text depends on GrantType: "1" is
 * drawn as a user grant with a bracketed UserNo, and any other value shows just UserNo.
 */
package com.garsavel.merchantassistant.ui.mvvm.grant

import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.mvvm.grant.net.AuthManagerList
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.isNotEmpty
import com.library.base.base.BaseVHAdapter

class AuthManagerAdapter : BaseVHAdapter<AuthManagerList>(R.layout.item_auth_manager) {
  fun updateSelected(pos: Int) {
    // Tapping the row that is already selected does nothing. Otherwise both the old row and the
    // new row are redrawn, so the highlight moves.
    if (pos != selectedIndex) {
      val previous = selectedIndex
      selectedIndex = pos

      notifyItemChanged(previous)
      notifyItemChanged(pos)
    }
  }

  /** last selected position index */
  private var selectedIndex = -1
  override fun convert(helper: BaseViewHolder, item: AuthManagerList) {
    helper.setText(
      R.id.tvTitle, when (item.GrantType) {
        "1" -> "【${item.UserNo}】${item.authUserName ?: ""}"
        "0" -> item.UserNo
        else -> item.UserNo
      }
    )
    helper.setText(
      R.id.tvGrantType, when (item.GrantType) {
        "1" -> "用户授权"
        "0" -> "设备授权"
        else -> ""
      }
    )
    helper.setText(R.id.tvLoginTime, getLastLoginTimeText(item))
    helper.setText(R.id.tvLoginBranch, item.lastLoginBranchName ?: "")
    // The memo line's visibility depends on whether Memo has text. Its label is set even when Memo
    // is null.
    helper.setGone(R.id.tvMemo, item.Memo.isNotEmpty())
    helper.setText(R.id.tvMemo, "备注：${item.Memo ?: ""}")
    helper.setBackgroundColor(
      R.id.contentView,
      getKMColor(if (selectedIndex == helper.layoutPosition) R.color.item_select_bg else R.color.white)
    )

    // contentView is registered for clicks along with the two buttons, so a tap on the row body
    // also reaches the activity's child click listener.
    helper.addOnClickListener(R.id.ivMemo, R.id.btn_delete, R.id.contentView)
  }

  private fun getLastLoginTimeText(item: AuthManagerList): String {
    // If lastLoginUserName is present, it is trimmed and followed by two spaces. For example, a
    // name of " abc " gives "abc  最后登录  " followed by LastUseDate, or nothing if that date is
    // null.
    return StringBuilder().apply {
      if (item.lastLoginUserName != null) {
        append(item.lastLoginUserName?.trim())
        append("  ")
      }
      append("最后登录  ").append(item.LastUseDate ?: "")
    }.toString()
  }
}
