/*
 * Shows one branch's detail screen and, for some branch types, the list of YouPi users bound to
 * it. startAty stores the full branch list in DataTransUtil and puts the branch and an optional
 * mobile into the intent. initView reads these back and, through checkGetYouPiUsers, decides
 * whether to set up the user section and load its users. observeData then reacts to the view
 * model: it fills the adapter, reloads after a save, and turns a mobile lookup into either a
 * direct insert or a dialog that can reopen this screen for another branch.
 */
package com.garsavel.merchantassistant.ui.mvvm.branchArchive

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivityBranchArchiveDetailBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.net.response.YouPiUserRep
import com.garsavel.merchantassistant.ui.adapter.YouPiUserAdapter
import com.garsavel.merchantassistant.ui.dialog.MoreMiniUserInfoDialog
import com.garsavel.merchantassistant.ui.mvp.presenter.ClientInfoViewModel
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.DataTransUtil
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMString

/*
        门店档案管理
         */
class BranchArchiveDetailActivity :
    BaseVMActivity<ClientInfoViewModel, ActivityBranchArchiveDetailBinding>() {

    /**
     * Assigned only in initView, and only when the intent carries extras.
     */
    private lateinit var mBranchInfo: BranchInfo
    private lateinit var mBranchInfoList: List<BranchInfo>
    /**
     * Becomes true after a successful save, so later list refreshes clear the selection instead of
     * selecting the launch mobile again.
     */
    private var isUpdateUser = false
    /**
     * Initialized only in checkGetYouPiUsers, when the user section is shown.
     */
    private lateinit var userAdapter: YouPiUserAdapter

    override fun initView() {
        intent.extras?.let { bundle ->
            mBranchInfo = bundle.getSerializable("branch_info_detail") as BranchInfo
            // Unchecked cast; it depends on startAty having stored a List<BranchInfo> under this
            // same key.
            mBranchInfoList = DataTransUtil.get("branch_info_list") as List<BranchInfo>
            vBinding.data = mBranchInfo
            checkGetYouPiUsers()
        }
    }

    private fun checkGetYouPiUsers() {
        // When isYuYun is true, property "3" shows the section. Property "8" hides it only if the
        // parent branch has property "1". A parent missing from the list gives null, and null !=
        // "1" is true, so the section shows. When isYuYun is false, "4" also qualifies.
        val canShowYouPi = if (ErpVersionType.isYuYun()) {
            if (mBranchInfo.property != "8" && mBranchInfo.property != "9") {
                arrayListOf("3", "5", "6").contains(mBranchInfo.property)
            } else {
                // Decided by the property of the parent branch
                mBranchInfoList.find { it.branchId == mBranchInfo.upbranchId }?.property != "1"
            }
        } else {
            arrayListOf("3", "4", "5", "6").contains(mBranchInfo.property)
        }
        if (canShowYouPi) {
            vBinding.rcvYoupi.isNestedScrollingEnabled = false
            vBinding.rcvYoupi.visibility = View.VISIBLE
            vBinding.clYoupi.visibility = View.VISIBLE
            vBinding.rcvYoupi.layoutManager = LinearLayoutManager(this)
            // The adapter callback hands a phones string to insertUser.
            userAdapter = YouPiUserAdapter(activity) { insertUser(it) }
            vBinding.rcvYoupi.adapter = userAdapter
            vBinding.imgAdd.setOnClickListener {
                vModel.showMobileEditorDialog(activity, userAdapter.data)
            }
            vBinding.imgShare.click {
                vModel.getWxaCodeUnLimit()
            }
            // This also runs again after every save, which rebuilds the adapter and the listeners.
            vModel.getYouPiUsers(mBranchInfo.branchId, true)
        }
    }

    private fun insertUser(phones: String) {
        vModel.insertYouPiUsers(
            mBranchInfo.branchId,
            mBranchInfo.branchName,
            mBranchInfo.branchTel, phones,
            true
        )
    }

    override fun observeData() {
        vModel.usersData.observe(this) { list ->
            userAdapter.setNewData(list)
            // Selection is applied only when the screen was launched with a target mobile.
            intent.getStringExtra("mini_bind_mobile")?.let { bindMobile ->
                if (!isUpdateUser) {
                    // If the mobiles are [a, b] and bindMobile is b, selectPos becomes 1; with no
                    // match, selectPos is left unchanged.
                    val selectIndex = list.indexOfFirst { it.mobile == bindMobile }
                    if (selectIndex != -1) {
                        userAdapter.selectPos = selectIndex
                    }
                } else {
                    userAdapter.selectPos = -1
                }
            }
        }
        vModel.updateUserData.observe(this) {
            showToast(getKMString(R.string.save_success))
            isUpdateUser = true
            checkGetYouPiUsers()
        }
        // The dialog logic reads the mobile pair that was last stored in mobileDialogData.
        vModel.usersDataBound.observe(this) { list ->
            showMulUsersDialog(list)
        }
        vModel.qrcodeUrlData.observe(this) { s ->
            vModel.showQRCodeDialog(activity, s!!)
        }
        // pair.first is the mobile used for the lookup and later as the target mobile in startAty;
        // pair.second is what gets inserted.
        vModel.mobileDialogData.observe(this) { pair ->
            vModel.getYouPiUsersByMobile(pair.first, true)
        }
    }

    /**
     * An empty result inserts at once. If any found user's userNo equals this branchId, a toast
     * blocks the duplicate. Otherwise the dialog either confirms the insert or opens the chosen
     * user's branch, then finishes this screen. Nothing happens when mobileDialogData holds no
     * value.
     */
    private fun showMulUsersDialog(youPiUsers: List<YouPiUserRep>) {
        if (youPiUsers.isNotEmpty()) {
            vModel.mobileDialogData.value?.let { data ->
                if (youPiUsers.find { it.userNo == mBranchInfo.branchId } != null) {
                    showToast("手机号已绑定到当前机构，不可重复新增！")
                } else {
                    MoreMiniUserInfoDialog(
                        this,
                        youPiUsers,
                        true,
                        true,
                        { insertUser(data.second) },
                        { userInfo ->
                            mBranchInfoList.find { it.branchId == userInfo.userNo }?.let {
                                startAty(
                                    this,
                                    it,
                                    mBranchInfoList,
                                    data.first
                                )
                                finish()
                            } ?: showToast("未找到选中门店")
                        },
                    ).show()
                }
            }
        } else {
            vModel.mobileDialogData.value?.let { insertUser(it.second) }
        }
    }

    companion object {

        @JvmStatic
        fun startAty(
            aty: Activity,
            branchInfo: BranchInfo,
            branchInfoList: List<BranchInfo>,
            targetMobile: String? = null,
        ) {
            // Returns without starting the screen when ButtonUtils reports a fast double click for
            // 500.
            if (ButtonUtils.isFastDoubleClick(500))
                return

            // The list goes through DataTransUtil rather than the bundle; initView reads it back
            // under this same key.
            DataTransUtil.put("branch_info_list", branchInfoList)
            val intent = Intent(aty, BranchArchiveDetailActivity::class.java)
            val bundle = Bundle()
            // A null targetMobile makes getStringExtra return null in observeData, so nothing is
            // preselected.
            bundle.putString("mini_bind_mobile", targetMobile)
            bundle.putSerializable("branch_info_detail", branchInfo)
            intent.putExtras(bundle)
            aty.startActivity(intent)
        }
    }

}
