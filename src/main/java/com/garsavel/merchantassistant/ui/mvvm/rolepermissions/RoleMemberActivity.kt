/*
 * Shows and edits the operator members of one role, which is passed in the launching intent.
 * Members are loaded through the presenter into an adapter. Removing rows, or replacing them with
 * the selection returned from the operator picker, changes only the local list until save sends it
 * to the presenter. When the presenter reports a successful save, the screen returns RESULT_OK,
 * closes and starts a download of operator grant data. Bean supplies the picker with its operator
 * list, read from the local database.
 */
package com.garsavel.merchantassistant.ui.mvvm.rolepermissions

import android.app.Activity
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivityRoleMemberBinding
import com.garsavel.merchantassistant.db.bean.Operator
import com.garsavel.merchantassistant.module.function.download.DownloadManager
import com.garsavel.merchantassistant.module.function.download.DownloadOperGrantInfo
import com.garsavel.merchantassistant.net.request.GetOperRoleListResponse
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.mvvm.operatorselect.OperatorSelectActivity
import com.garsavel.merchantassistant.ui.mvvm.operatorselect.OperatorSelectActivityModel
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.library.base.base.BaseAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import com.garsavel.merchantassistant.util.ActivityResultUtil
import app.util.bindLifecycle
import java.io.Serializable

@AndroidEntryPoint
class RoleMemberActivity : Hilt_RoleMemberActivity<RolePermissionsViewModel>() {
  
  /**
   * Serializable so it can be passed to OperatorSelectActivity. The constructor argument 1 is
   * handed to the base picker model.
   */
  class Bean() : OperatorSelectActivityModel(1), Serializable {
      override fun loadOperatorList(): Observable<List<Operator>> {
          // Reads all operators from the local database in a single emission. On xiaoWa or SaaS
          // versions every operator passes the filter; on other versions an id such as POS01 or
          // 90012 is dropped.
          return Observable.just(GlobeUtil.dbManager.session.operatorDao.loadAll())
              .map {
                  // 非小蛙/SaaS 版本时不显示 9001 和 POS 开头的操作员
                  return@map it.filter { operator ->
                      val xiaoWaOrSaas = ErpVersionType.isXiaoWaOrSaas() || (!operator.operId.startsWith(
                          "9001"
                      ) && !operator.operId.startsWith("POS"))
                      xiaoWaOrSaas
                  }
              }
      }
  }
    
    
    /**
     * Lazy, so the first access inflates the layout and sets it as the content view. initData
     * touches it before doing any other view work.
     */
    private val binding: ActivityRoleMemberBinding by lazy {
        ActivityRoleMemberBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    
    
    private val adapter = object : BaseAdapter<Operator, BaseViewHolder>(R.layout.item_role_member) {
        override fun convert(helper: BaseViewHolder, item: Operator) {
            helper.setText(R.id.tvOperName, item.operName ?: "")
                .setText(R.id.tvOperId, item.operId ?: "")
                .addOnClickListener(R.id.tv_delete)
        }
    }

    /**
     * Non-null asserted: opening this screen without the role extra throws on first access.
     * startActivityForResult below adds that extra.
     */
    private val role: GetOperRoleListResponse by lazy { intent.getParcelableExtra<GetOperRoleListResponse>(ROLE)!! }
    override fun initData() {

        binding.titleBar.ivRight.apply { visibility = View.VISIBLE }
            .click {
                toOperatorSelectPage()
            }

        binding.titleBar.tvTitle.text = role.RoleName?.trim() + "成员"
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_delete -> {
                    // On these versions the last remaining member cannot be deleted; on other
                    // versions the list may be emptied. Any deletion stays local until save.
                    if (ErpVersionType.isWaXiaoOrZhiHaiJing() && adapter.data.size == 1) {
                        showToast("不能删除所有的成员！")
                    } else {
                        adapter.data.removeAt(position)
                        adapter.notifyItemRemoved(position)
                    }
                }
            }
        }
        binding.rvMembers.adapter = adapter



        binding.tvSave.click {
            save()
        }


        // Loaded members replace the adapter's data, and the subscription is bound to this
        // activity's lifecycle.
        mPresenter.loadRoleMembers(role.RoleId)
            .bindLifecycle(this)
            .subscribe(ProgressSubscriber<List<Operator>>(this).ktCallback { adapter.setNewData(this) })

        mPresenter.saveRoleMembersSuccess.observe(this) {
            showToast(getKMString(R.string.save_success))
            setResult(Activity.RESULT_OK)
            // finish does not stop this block from running, so the grant sync below still starts.
            finish()

            syncOperatorGrant()
        }
    }

    private fun save() {
        mPresenter.saveRoleMembers(role.RoleId, adapter.data)
    }

    /**
     * 更新角色权限
     */
    private fun syncOperatorGrant() {
        val downloadManager = DownloadManager()
        downloadManager.add(DownloadOperGrantInfo())
        downloadManager.start()
    }

    /**
     * 跳转到添加员工的页面
     */
    private fun toOperatorSelectPage() {
        val bean = RoleMemberActivity.Bean()
        // A copy of the current members, so the picker cannot alter the adapter's list before a
        // result comes back.
        bean.originalOperatorList = ArrayList(adapter.data.map { it })// 把已有的成员传过去
        OperatorSelectActivity.startActivityForResult(this, bean) { requestCode, resultCode, data ->
            if (resultCode == 112) {
                if (data != null) {
                    val outOperatorList: List<Operator> =
                        data.getSerializableExtra("outOperatorList") as List<Operator>
                    adapter.setNewData(outOperatorList.sortedBy { it.operId }.toMutableList())
                }
            }
        }

    }

    companion object {
        private const val ROLE = "role"

        fun startActivityForResult(
            activity: Activity,
            role: GetOperRoleListResponse, resultCallback: ActivityResultCallback
        ) {
            val intent = Intent(activity, RoleMemberActivity::class.java)
            intent.putExtra(ROLE, role)
            // Uses request code 110, and the outcome is delivered to resultCallback through
            // ActivityResultUtil.
            ActivityResultUtil(activity).startForResult(110, intent, resultCallback)

        }
    }
    
}
