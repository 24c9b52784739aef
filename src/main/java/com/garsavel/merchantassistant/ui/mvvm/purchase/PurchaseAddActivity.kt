/*
 * Screen for binding a phone number and role to a supplier, or for changing the role of an
 * existing user. initView reads the supplier, the supplier list and an optional existing user;
 * when a user is present, the phone field is shown read-only. Saving either updates that user or,
 * for a new one, inserts directly or first looks up users by phone. The lookup answer arrives
 * through usersDataBound and drives showMulUsersDialog, while updateUserData shows success and
 * closes with RESULT_OK.
 */
package com.garsavel.merchantassistant.ui.mvvm.purchase

import android.app.Activity
import android.content.Intent
import android.view.View

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivityPurchaseAddBinding
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.ui.dialog.MoreMiniUserInfoDialog
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.PurchaseData
import com.garsavel.merchantassistant.ui.mvvm.entity.RolePermissionMenuInfo
import com.garsavel.merchantassistant.util.DataTransUtil
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.getKMString

class PurchaseAddActivity : BaseVMActivity<PurchaseViewModel, ActivityPurchaseAddBinding>() {

  private var supInfo: SupInfo? = null
  private var mRole: RolePermissionMenuInfo? = null
  private var mUserInfo: PurchaseData.YouCaiUser? = null
  private var supInfoList: List<SupInfo>? = null

  /**
   * Missing supplier fields fall back to an empty supId and null name and tel, and a missing role
   * to id 0. On the save path, mRole is checked before this runs.
   */
  private fun insertUser(phone: String) {
    vModel.insertYouCaiUser(
      supInfo?.supId ?: "",
      supInfo?.supName,
      supInfo?.tel,
      phone,
      (mRole?.id ?: 0).toString()
    )
  }

  private fun showMulUsersDialog(list: List<PurchaseData.YouCaiUser>) {
    val phone = vBinding.rowPhone.etDetail.text.toString()
    if (list.isNotEmpty()) {
      // A user whose userNo equals the current supId means this phone is already bound to this
      // supplier, so nothing is inserted.
      val chosen = list.find { it.userNo == supInfo?.supId }
      if (chosen != null) {
        showToast("手机号已绑定到当前供应商，不可重复新增！")
        return
      }
      // Here the phone is bound only to other suppliers. Confirming inserts anyway, while tapping
      // an entry opens that supplier's editor with the phone and closes this screen.
      MoreMiniUserInfoDialog(
        this,
        list,
        isYouPi = false,
        confirm = { insertUser(phone) },
        onItemClick = { userInfo ->
          val supInfo = supInfoList?.find { it.supId == userInfo.userNo }
          if (supInfo != null) {
            SupEditorActivity.startAty(this, 1, supInfoList, supInfo, phone)
            finish()
          } else {
            showToast("未找到选中供应商")
          }
        }
      ).show()
    } else {
      // An empty lookup result means no existing bindings, so the user is inserted directly.
      insertUser(phone)
    }
  }

  public override fun initView() {
    supInfo =
      intent.getSerializableExtra("sup_info_detail") as SupInfo?

    supInfoList =
      DataTransUtil.get("sup_info_list") as List<SupInfo>?

    mUserInfo = intent.getSerializableExtra("intent_role") as PurchaseData.YouCaiUser?

    vBinding.rowRole.etSelector.click {
      // The role changes only on RESULT_OK, so cancelling keeps the earlier choice.
      startActivityForResult(
        Intent(activity, PurchaseRoleListActivity::class.java),
        10001
      ) { _, resultCode, data ->
        if (resultCode == Activity.RESULT_OK) {
          val menuInfo =
            data?.getSerializableExtra("intent_serializable") as RolePermissionMenuInfo?
          mRole = menuInfo
          if (menuInfo != null) {
            vBinding.rowRole.setEditText(menuInfo.name)
          }
        }
      }
    }

    mUserInfo?.let {
      vBinding.rowPhone.setEditText(it.mobile)
      vBinding.rowPhone.etDetail.setTextColor(R.color.color_9.getKMColor())
      vBinding.rowPhone.etDetail.isEnabled = false
      vBinding.rowRole.setEditText(it.roleName)
      vBinding.rowTime.clIndex.visibility = View.VISIBLE
      // The time row is always made visible for an existing user, but its label is set only when
      // both openId and updateDate are non-blank.
      if (it.openId?.isNotBlank() == true && it.updateDate?.isNotBlank() == true) {
        vBinding.rowTime.setLabelText(it.updateDate)
      }
    }
    vBinding.tvSave.click {
      val phone = vBinding.rowPhone.etDetail.text.toString()
      // Any input whose length is not exactly 11 is rejected, for example a 10-digit number. The
      // characters themselves are not checked.
      if (phone.isEmpty() || phone.length != 11) {
        showToast("请输入正确的手机号")
        return@click
      }
      if (mUserInfo == null) {
        if (mRole == null) {
          showToast("请选择角色")
          return@click
        }
        // The YunFan version inserts without the duplicate lookup. Otherwise, the lookup answer
        // comes back via usersDataBound.
        if (ErpVersionType.isYunFan()) {
          insertUser(phone)
        } else {
          vModel.getYouCaiUsersByMobile(phone)
        }
      } else {
        // Editing keeps the original mobile. When no new role was picked, the role falls back to
        // the stored roleId parsed with toInt.
        vModel.updateYouCaiUser(
          mUserInfo!!.userId,
          mUserInfo!!.mobile,
          mRole?.id ?: mUserInfo!!.roleId.toInt()
        )
      }
    }
  }

  override fun observeData() {
    vModel.updateUserData
      .observe(this) {
        showToast(R.string.save_success.getKMString())
        setResult(RESULT_OK)
        finish()
      }
    vModel.usersDataBound
      .observe(this) {
        // The !! requires the posted list to be non-null.
        showMulUsersDialog(it!!)
      }
  }

}
