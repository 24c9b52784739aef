/*
 * Drives a screen that creates a new operator or edits an existing one, then posts the result to
 * the server through UserManagerViewModel. When an "intent_id" extra arrives, the detail request
 * fills the form and the private selection fields; without it the form starts empty and a save
 * adds a new operator. Selector screens and the shared result launcher write into those fields,
 * and the save button validates the input, encrypts passwords according to the ERP edition, merges
 * the cashier permission map into the request body and calls save. After a successful save, local
 * operator, cashier and grant data is downloaded again, and the back-press handler compares the
 * form with a stored text baseline to decide whether to ask before leaving.
 */
package com.garsavel.merchantassistant.ui.mvvm.userManager

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.method.DigitsKeyListener
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityUserEditorBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.bean.PosCashierDao
import com.garsavel.merchantassistant.db.helper.OperatorHelper
import com.garsavel.merchantassistant.module.function.download.DownloadCashierInfo
import com.garsavel.merchantassistant.module.function.download.DownloadOperGrantInfo
import com.garsavel.merchantassistant.module.function.download.DownloadOperateInfo
import com.garsavel.merchantassistant.net.request.GetOperRoleListResponse
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.model.LoginModel
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BusinessActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.CashierPermission
import com.garsavel.merchantassistant.ui.mvvm.entity.OperDepartment
import com.garsavel.merchantassistant.ui.mvvm.entity.PostUserDetail
import com.garsavel.merchantassistant.ui.mvvm.entity.UserDetailInfo
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectBranchActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectBusinessActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectClassifyActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectSupplierActivity
import com.garsavel.merchantassistant.ui.mvvm.wechartLogin.WechatLoginBindModel
import com.garsavel.merchantassistant.util.APPUtils
import com.garsavel.merchantassistant.util.EncryptUtils
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.ktExpand.serializeToMap
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import app.util.bindToLifecycle

@AndroidEntryPoint
class UserEditorActivity : Hilt_UserEditorActivity() {

    private val vBinding by lazy { ActivityUserEditorBinding.inflate(layoutInflater) }
    private val vModel by viewModels<UserManagerViewModel>()

    /**
     * Column definitions read by initCashier; it is assigned only in the cashierColumnData
     * observer, so initCashier must not run before that observer has fired once.
     */
    private lateinit var mCashierPermission: CashierPermission
    /**
     * Empty or null means the screen is adding a new operator; the saveData observer sets it to
     * the saved code, so later saves are sent as edits (AddType "0").
     */
    private var mOperId: String? = null
    private var mRoleNos: String? = null
    private var mBranchInfo: BranchInfo? = null
    private var mDeparment: OperDepartment? = null
    private var mType: String? = null
    private var mTypeStr: String? = null
    private var mBranches: String? = null
    private var mSupplier: String? = null
    private var mClassify: String? = null
    /**
     * Semicolon-joined operator ids when several are selected, a single id after a one-item
     * selection, and empty when no restriction is set.
     */
    private var mGrantSale: String = ""
    private var mUserInfo: UserDetailInfo? = null
    /**
     * Text baseline that isShowConfirmPrompt compares with the current form's
     * PostUserDetail.toString(). It is replaced by the loaded detail's toString(), by the YunFan
     * literal in initView and by the posted request on each save.
     */
    private var mUserInfoString: String = "{,,,null,null,null,null,,1,1,0,null,null,null}"
    /**
     * Set only when the permission screen returns a map whose text differs from the current one;
     * it makes the back prompt appear even when the baseline text matches.
     */
    private var isModifyCashierPermission = false
    /**
     * Turns true after the first successful save, so finishActivity reports a result to the caller
     * only when something was stored.
     */
    private var isRefreshList = false
    /**
     * Set by the "save" choice in the back dialog so that the saveData observer closes the screen
     * once the save succeeds.
     */
    private var isSaveBack = false
    /**
     * Holds the operator password that was last sent; after a save the observer shows it in the
     * password row.
     */
    private var encryptOperPw: String = ""
    /**
     * Request fields for cashier permissions: one entry per type-1 column plus "CashierGrant" and
     * "LoginBranchs". It stays null until initCashier runs, and then nothing is merged into the
     * save body.
     */
    private var cashierMap: HashMap<String, String>? = null

    /**
     * initView runs before observeData, so the detail and column requests start before their
     * observers are registered; LiveData still hands the latest value to an observer that is added
     * later.
     */
    override fun initData() {
        setContentView(vBinding.root)
        subscribeShowLoading(vModel.showDialog)
        initView()
        observeData()

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // With no changes the screen closes at once; otherwise the dialog either triggers
                // a save or leaves without saving.
                if (isShowConfirmPrompt()) {
                    PromptDialog(this@UserEditorActivity, "修改内容未保存，是否需要保存？").apply {
                        setCallBack(object : PromptDialog.CallBack {
                            override fun btnOk() {
                                // The flag is cleared first, so a failed validation does not make
                                // the prompt appear again for the permission change alone. The
                                // screen closes only if the save request succeeds.
                                isSaveBack = true
                                isModifyCashierPermission = false
                                vBinding.top.tvRightTx.performClick()
                            }

                            override fun btnCancel() {
                                finishActivity()
                            }
                        })
                        show()
                    }
                } else {
                    finishActivity()
                }
            }
        })
    }

    /**
     * The caller gets result code 400 and the operator code only after at least one save
     * succeeded; otherwise the finish carries no explicit result.
     */
    private fun finishActivity() {
        if (isRefreshList) {
            setResult(400, Intent().apply { putExtra("intent_id", vBinding.rowCode.etDetail.text.toString()) })
        }
        finish()
    }

    /**
     * The password arguments are passed empty, so password edits never count as unsaved changes.
     * The address counts only while its row is shown.
     */
    private fun isShowConfirmPrompt(): Boolean {
        System.out.println("user = $mUserInfoString")
        val postUserDetail = getPostSave(
            vBinding.rowCode.etDetail.text.toString(),
            vBinding.rowName.etDetail.text.toString(),
            vBinding.rowPhone.etDetail.text.toString(),
            "",
            "",
            "",
            if (vBinding.rowAddress.clIndex.isShown) vBinding.rowAddress.etDetail.text.toString() else ""
        )
        System.out.println("post = $postUserDetail")
        // Because this is a comparison of text, any change in a field's toString() output, such as
        // null versus "", counts as a modification.
        return postUserDetail.toString() != mUserInfoString || isModifyCashierPermission
    }

    /**
     * Builds the same request shape as the save button, but with fewer fields, for comparison
     * only. OperPwY is filled only when adding a new operator, and AddType is "1" for a new
     * operator and "0" for an edit.
     */
    private fun getPostSave(code: String, name: String, phone: String, encryptOperPw: String, operPw: String, encryptCashierPw: String, address: String): PostUserDetail {
        return PostUserDetail(
            OperNo = code,
            OperName = name,
            OperTel = phone,
            OperPwY = if ((mOperId.isNullOrEmpty())) encryptOperPw else "",
            OperPw = operPw,
            POperPw = encryptCashierPw,
            RoleNo = mRoleNos,
            BranchNo = mBranchInfo?.branchId,
            DeptNo = mDeparment?.DeptNo,
            OperType = mType,
            OperStatus = if (vBinding.rowStatus.switchBtn.isChecked) "1" else "0",
            InPriceDisplay = if (vBinding.rowInPrice.switchBtn.isChecked) "1" else "0",
            PfPriceDisplay = if (vBinding.rowPfPrice.switchBtn.isChecked) "1" else "0",
            GrantBranch = mBranches,
            GrantSup = mSupplier,
            GrantCls = mClassify,
            OperAddress = address,
            AddType = if ((mOperId.isNullOrEmpty())) "1" else "0",
            LoginName = vBinding.rowLoginName.etDetail.text.toString(),
            PriceDisplay = if (vBinding.rowPrice.switchBtn.isChecked) "1" else "0"
        )
    }

    /**
     * Cashier permissions are loaded only outside the YunFan edition. There, the column
     * definitions come first, followed by the operator's stored values when editing.
     */
    private fun observeData() {

        if (!ErpVersionType.isYunFan()) {
            vModel.cashierColumnData.observe(this) {
                mCashierPermission = it as CashierPermission
                // A new operator has no stored values, so every column starts from its InitValue
                // or "0".
                if (mOperId.isNullOrEmpty()) {
                    initCashier(null)
                } else {
                    // The stored values arrive through cashierPermissionData, whose observer
                    // builds the map from them; the non-null assertion holds because the branch
                    // runs only when mOperId is non-empty.
                    vModel.getCashierPermission(mOperId!!)
                }
            }

            vModel.cashierPermissionData.observe(this) { data ->
                initCashier((data as BaseData1<*>).single as HashMap<String, String>?)
            }
        }

        // Copies the loaded detail into the form binding and into the selection fields that the
        // save button reads. A null detail leaves the form unchanged.
        vModel.detailData.observe(this) { data ->
            mUserInfo = (data as BaseData1<*>).single as UserDetailInfo?
            mUserInfo?.apply {
                vBinding.setData(this)
                mRoleNos = RoleNo
                mType = OperType
                mTypeStr = OperTypeName
                mBranchInfo = BranchInfo(BranchNo, BranchName)
                mDeparment = OperDepartment(DeptNo ?: "", DeptName ?: "")
                mBranches = GrantBranch
                mClassify = GrantCls
                mSupplier = GrantSup
                mGrantSale = GrantSale ?: ""
                // The code and login name of an existing operator are locked, so an edit cannot
                // change the key that "intent_id" refers to.
                vBinding.rowCode.etDetail.isEnabled = false
                vBinding.rowLoginName.etDetail.isEnabled = false
                // The cashier permission row is visible only when the type name marks the operator
                // as a cashier.
                vBinding.rowCashier.setHideRoot(!isCashier())
                // The loaded detail becomes the baseline that later form snapshots are compared
                // with.
                mUserInfoString = mUserInfo.toString()
            }
        }

        // Runs after a successful save: it switches the screen into edit mode for the code that
        // was just saved and locks the identity and password fields.
        vModel.saveData.observe(this) {
            showToast(getKMString(R.string.save_success))
            // From now on the screen treats itself as editing this code, so a second save sends
            // AddType "0".
            mOperId = vBinding.rowCode.etDetail.text.toString()
            vBinding.apply {
                rowPassword.setEditText(encryptOperPw)
                tvReset.visibility = View.VISIBLE
                if (rowPhone.etDetail.text.toString().isNotEmpty()) imgPhone.visibility = View.VISIBLE
                else imgPhone.visibility = View.GONE
                rowCode.etDetail.isEnabled = false
                rowLoginName.etDetail.isEnabled = false
                rowPassword.etDetail.isEnabled = false
            }
            isRefreshList = true
            isModifyCashierPermission = false

            // When the operator is not a cashier, any local cashier record with this id is
            // removed.
            if (!isCashier()) OperatorHelper.deleteCashier(mOperId)

            // Local operator, cashier and grant tables are downloaded again so that they match the
            // server after the change.
            DownloadOperateInfo().start()
            DownloadCashierInfo(true).start()
            DownloadOperGrantInfo().start()

            // The screen closes here only when the save was started from the back dialog.
            if (isSaveBack) finishActivity()
        }
    }

    /**
     * Builds cashierMap from the column definitions; it always starts from a new map, so older
     * entries are discarded. Example: columns in DATA_2 order A(type 0, init "1"), B(type 1),
     * C(type 2, init "0"), with businessMap null, give CashierGrant "10", B = "0" and LoginBranchs
     * "".
     */
    private fun initCashier(businessMap: HashMap<String, String>?) {

        cashierMap = HashMap()

        var cashierGrant = ""
        var loginBranches = ""

        // Columns of type 0/2/3 are concatenated into "CashierGrant"; type 1 columns are stored individually
        mCashierPermission.DATA_2.forEach {
            if (it.ColumnType == "0" || it.ColumnType == "2" || it.ColumnType == "3") {
                // A stored value is used when present, so the position of each character in
                // CashierGrant follows the order of DATA_2.
                val value = businessMap?.get(it.ColumnNo) ?: it.InitValue
                cashierGrant = cashierGrant.plus(value)
            } else if (it.ColumnType == "1") {
                // Type-1 columns without a stored value default to "0", not to InitValue.
                cashierMap?.put(it.ColumnNo, businessMap?.get(it.ColumnNo) ?: "0")
            }
        }
        // Columns of other types are ignored, and "CashierGrant" becomes "" when no type 0/2/3
        // column exists.
        cashierMap?.put("CashierGrant", cashierGrant)
        // loginBranches is never changed above, so without a stored value this puts "".
        cashierMap?.put("LoginBranchs", businessMap?.get("LoginBranchs") ?: loginBranches)
    }

    /**
     * Reads the operator id from the intent first, because later steps (password lock, WeChat bind
     * row) depend on whether mOperId is set.
     */
    private fun initView() {
        intent.getStringExtra("intent_id")?.let {
            mOperId = it
            vModel.getDetail(it)
        }

        vBinding.top.tvRightTx.text = "保存"

        initOnClick()

        if (!ErpVersionType.isYunFan()) {
            vModel.getCashierColumn()
        }

        // An existing operator's password can be changed only through the reset screen, whose
        // result fills this row.
        if (!mOperId.isNullOrEmpty()) {
            vBinding.rowPassword.etDetail.isEnabled = false
        }

        // The digits-only key listener for the code field is set in a coroutine after a 300 ms
        // delay, so input typed before then is not filtered.
        launch(false) {
            delay(300)
            vBinding.rowCode.etDetail.keyListener = DigitsKeyListener.getInstance(getString(R.string.digits_code))
        }

        // YunFan uses its own baseline literal for a new form; when detail data arrives, the
        // detail observer replaces it.
        if (ErpVersionType.isYunFan()) {
            mUserInfoString = "{,,,null,null,null,null,,1,0,0,0,null,null,null,}"
        }
        initWxBindViews()
    }

    /**
     * For a new operator it returns at once, leaving the bind row as laid out.
     */
    private fun initWxBindViews() {
        val targetOperId = mOperId ?: return
        vBinding.clWxBind.visibility =
            if (WechatLoginBindModel.supportWxLoginBind()) View.VISIBLE else View.GONE
        // Only the bound state gets a click handler; "未绑定" text has no action.
        if (vModel.queryOperBindState(targetOperId)) {
            val str = "已绑定，取消绑定"
            val spanColor = ForegroundColorSpan(ThemeUtil.getCustomBackground(this@UserEditorActivity, R.attr.theme_main_color) as Int)
            val spannableString = SpannableString(str)
            // Only the part after the first four characters of an eight-character string is
            // coloured, so indices 4 to 8, the unbind phrase, take the theme colour.
            spannableString.setSpan(spanColor, 4, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            vBinding.tvWxBindDetail.text = spannableString
            vBinding.tvWxBindDetail.click {
                unBind(targetOperId)
            }
        } else {
            vBinding.tvWxBindDetail.text = "未绑定"
        }
    }

    /**
     * On success the row is reset to unbound, the click handler is removed so the request cannot
     * be sent again, and local operator data is downloaded again.
     */
    private fun unBind(operId: String) {
        vModel.unBind(operId)
            .bindToLifecycle(this)
            .subscribe(ProgressSubscriber<Unit>(this).ktCallback {
                vBinding.tvWxBindDetail.text = "未绑定"
                vBinding.tvWxBindDetail.setOnClickListener(null)
                DownloadOperateInfo().start()
            })
    }

    /**
     * Judged by the type display name containing the cashier text, not by the type code in mType;
     * a null name counts as not a cashier.
     */
    private fun isCashier(): Boolean {
        return mTypeStr?.contains("收银员", false) ?: false
    }

    private fun initOnClick() {
        // One launcher serves every selector started with launcher.launch, and the result code
        // tells which screen answered. Registration happens in initOnClick during initData, before
        // the activity is started.
        val launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val data = result.data
                // Role numbers and names are joined with ";" in the XiaoWaSaas edition and with
                // "," otherwise, while branch, supplier, classify and sales lists always use ";".
                val split = if (ErpVersionType.isXiaoWaSaas()) ";" else ","
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        // A returned map replaces cashierMap only if its text differs, so
                        // returning without changes does not mark the form as modified.
                        val map = data?.getSerializableExtra("intent_map") as HashMap<String, String>?
                        if (map != null && cashierMap.toString() != map.toString()) {
                            isModifyCashierPermission = true
                            cashierMap = map
                        }
                    }
                    // Result code 1001 carries the role list; for roles "R1","R2" outside
                    // XiaoWaSaas, mRoleNos becomes "R1,R2", and a null list leaves the old roles
                    // in place.
                    1001 -> {
                        (data?.getSerializableExtra("intent_role") as? ArrayList<GetOperRoleListResponse>).let {
                            it?.apply {
                                mRoleNos = it.joinToString(split) { role -> role.RoleNo.orEmpty() }
                                vBinding.rowRole.setLabelText(it.joinToString(split) { role -> role.RoleName.orEmpty() })
                            }
                        }
                    }
                    // Result code 1003 sets the type code and the type name together; the name
                    // then decides whether the cashier row is shown.
                    1003 -> {
                        val type = data?.getStringExtra("intent_type")
                        mType = data?.getStringExtra("intent_selected")
                        mTypeStr = type
                        vBinding.rowCashier.setHideRoot(!isCashier())
                        vBinding.rowType.setLabelText(type)
                    }
                    // Result code 1002 carries the department object; a missing extra leaves the
                    // department unchanged.
                    1002 -> {
                        (data?.getSerializableExtra("intent_department") as OperDepartment?)?.let {
                            mDeparment = it
                            vBinding.rowDepartment.setLabelText(it.DeptName)
                        }
                    }
                    // Result code 1004 carries the new password from the reset screen; a blank
                    // value keeps the current text.
                    1004 -> {
                        val newPwd = data?.getStringExtra("intent_str")
                        if (!newPwd.isNullOrBlank()) vBinding.rowPassword.setEditText(newPwd)
                    }
                    else -> {}
                }
            }

        vBinding.imgPhone.click {
            val phone = vBinding.rowPhone.etDetail.text.toString()
            if (phone.isNotEmpty()) {
                APPUtils.callPhone(this, phone)
            }
        }

        // The reset screen receives the operator id and the current password text and sends its
        // result back with code 1004.
        vBinding.tvReset.click {
            Intent(this, UserResetPwdActivity::class.java).run {
                putExtra("intent_id", mOperId)
                putExtra("intent_str", vBinding.rowPassword.getEditText().toString())
                launcher.launch(this)
            }
        }

        vBinding.rowRole.tvDetail.click {
            Intent(this, SelectRoleActivity::class.java).run {
                putExtra("role_cache", mRoleNos)
                launcher.launch(this)
            }
        }

        vBinding.rowBranch.tvDetail.click {
            // The YunFan edition passes the filter string "2,8" to the branch picker; other
            // editions pass an empty string.
            SelectBranchActivity.startBranchForSingle(this, "选择机构", true, false, if (ErpVersionType.isYunFan()) "2,8" else "") {
                mBranchInfo = it
                vBinding.rowBranch.setLabelText(it.branchName)
            }
        }

        vBinding.rowDepartment.tvDetail.click {
            launcher.launch(Intent(this, SelectDepartmentActivity::class.java))
        }

        vBinding.rowType.tvDetail.click {
            launcher.launch(Intent(this, SelectOperTypeActivity::class.java).apply { putExtra("intent_selected", mType) })
        }

        // Each multi-select picker rebuilds its value from scratch. Example: ids "01" and "02"
        // give "01;02" with the label "指定", and an empty selection stores "" with the label "全部".
        vBinding.rowAssignBranch.root.click {
            SelectBranchActivity.startBranchForMultiple(this, "选择机构", ";", true, mBranches, true) {
                if (it.isEmpty()) {
                    mBranches = ""
                    vBinding.rowAssignBranch.setLabelText("全部")
                } else {
                    mBranches = ""
                    it.forEach { data ->
                        if (!mBranches.isNullOrEmpty()) mBranches = mBranches + ";"
                        mBranches = mBranches + data.branchId
                    }
                    vBinding.rowAssignBranch.setLabelText("指定")
                }
            }
        }

        vBinding.rowAssignSupplier.root.click {
            SelectSupplierActivity.startSupplierForMultiple(this, false, mSupplier, ";", true) {
                if (it.isEmpty()) {
                    mSupplier = ""
                    vBinding.rowAssignSupplier.setLabelText("全部")
                } else {
                    mSupplier = ""
                    it.forEach { data ->
                        if (!mSupplier.isNullOrEmpty()) mSupplier = mSupplier + ";"
                        mSupplier = mSupplier + data.supId
                    }
                    vBinding.rowAssignSupplier.setLabelText("指定")
                }
            }
        }

        vBinding.rowAssignClassify.root.click {
            SelectClassifyActivity.startClassifyForMultiple(
                this,
                mClassify,
                ErpVersionType.isYunFan(),
                ErpVersionType.isZhiYing(),
                ";",
                true
            ) {
                if (it.isEmpty()) {
                    mClassify = ""
                    vBinding.rowAssignClassify.setLabelText("全部")
                } else {
                    mClassify = ""
                    it.forEach { data ->
                        if (!mClassify.isNullOrEmpty()) mClassify = mClassify + ";"
                        mClassify = mClassify + data.itemClsNo
                    }
                    vBinding.rowAssignClassify.setLabelText("指定")
                }
            }
        }

        // The permission screen gets the current map and returns any edited map with RESULT_OK.
        vBinding.rowCashier.root.click {
            Intent(getActivity(), CashierPermissionActivity::class.java).apply {
                putExtra("intent_id", mOperId)
                putExtra("intent_map", cashierMap)
            }.run {
                launcher.launch(this)
            }
        }

        // Validation runs in order and stops at the first failure with a toast, so nothing is
        // posted until every check passes.
        vBinding.top.tvRightTx.setOnClickListener {
            if (!vModel.isSaveGrant()) {
                showToast("您没有保存权限！")
                return@setOnClickListener
            }
            val code: String = vBinding.rowCode.etDetail.text.toString()
            val name: String = vBinding.rowName.etDetail.text.toString()
            val phone: String = vBinding.rowPhone.etDetail.text.toString()
            val password: String = vBinding.rowPassword.etDetail.text.toString()
            val loginName: String = vBinding.rowLoginName.etDetail.text.toString()
            val address = if (vBinding.rowAddress.clIndex.isShown) {
                vBinding.rowAddress.etDetail.text.toString()
            } else ""

            if (code.isEmpty()) {
                showToast("请输入编码")
                return@setOnClickListener
            }
            if (name.isEmpty()) {
                showToast("请输入姓名")
                return@setOnClickListener
            }
            // An empty phone number is accepted; any other entry must be exactly 11 characters, so
            // a 10-character entry is rejected.
            if (phone.isNotEmpty() && phone.length != 11) {
                showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            if (password.isEmpty()) {
                showToast("请输入密码")
                return@setOnClickListener
            }
            // The login name is required only in the YunFan edition.
            if (loginName.isEmpty() && ErpVersionType.isYunFan()) {
                showToast("请输入登录名")
                return@setOnClickListener
            }

            var encryptCashierPw = ""
            var operPw = ""

            // Outside YunFan, the password row of an existing operator already holds the stored
            // encrypted value, which is sent as is. For a new operator, the plain text is
            // encrypted here and is also sent as OperPwY.
            if (!ErpVersionType.isYunFan()) {
                val targetId = mOperId
                if (!targetId.isNullOrEmpty()) {
                    encryptOperPw = password
                    if (isCashier()) {
                        // Looks up the local POS cashier record by operator id; when it exists,
                        // its stored cashier password is reused without decryption.
                        val cashier = GlobeUtil.dbManager.session.posCashierDao
                            .queryBuilder()
                            .where(PosCashierDao.Properties.CashierId.eq(targetId))
                            .unique()
                        if (cashier == null) {
                            // Without a local record, the operator password is decrypted and then,
                            // in YuShang only, encrypted again with the cashier scheme; other
                            // editions reuse the operator cipher.
                            operPw = LoginModel.DecryptPasswordAdv(encryptOperPw, false)
                            if (ErpVersionType.isYuShang()) {
                                encryptCashierPw = EncryptUtils.getCashierEncryptPwd(operPw)
                            } else {
                                encryptCashierPw = encryptOperPw
                            }
                        } else {
                            encryptCashierPw = cashier.cashierPw
                        }
                    }
                } else {
                    encryptOperPw = EncryptUtils.getOperatorEncryptPwd(password)
                    if (isCashier()) {
                        encryptCashierPw = if (ErpVersionType.isYuShang()) {
                            EncryptUtils.getCashierEncryptPwd(password)
                        } else {
                            encryptOperPw
                        }
                    }
                    operPw = password
                }
                // An empty cipher stops the save. For an existing operator the message from the
                // toast_user_sync string resource is shown, for a new one the encryption failure
                // text.
                if (encryptOperPw.isEmpty()) {
                    if (!targetId.isNullOrEmpty()) {
                        showToast(getString(R.string.toast_user_sync))
                    } else {
                        showToast("加密失败")
                    }
                    return@setOnClickListener
                }
                // The empty cashier cipher check applies only to new operators, so an existing
                // cashier may be saved with an empty POperPw.
                if (isCashier() && encryptCashierPw.isEmpty() && targetId?.isNotEmpty() != true) {
                    showToast("加密失败")
                    return@setOnClickListener
                }
            } else {
                // YunFan sends the password text unchanged and leaves OperPwY and POperPw empty.
                encryptOperPw = password
            }

            // Unlike getPostSave, this also carries the sales grant, the flags from the grant and
            // purchase switches, and the purchase price rate, which is forced to "0" in the
            // YuShang and ZhiYing editions.
            val postUserDetail = PostUserDetail(
                OperNo = code,
                OperName = name,
                OperTel = phone,
                OperPwY = operPw,
                OperPw = encryptOperPw,
                POperPw = encryptCashierPw,
                RoleNo = mRoleNos,
                BranchNo = mBranchInfo?.branchId,
                DeptNo = mDeparment?.DeptNo,
                OperType = mType,
                OperStatus = if (vBinding.rowStatus.switchBtn.isChecked) "1" else "0",
                InPriceDisplay = if (vBinding.rowInPrice.switchBtn.isChecked) "1" else "0",
                PfPriceDisplay = if (vBinding.rowPfPrice.switchBtn.isChecked) "1" else "0",
                GrantBranch = mBranches,
                GrantSup = mSupplier,
                GrantCls = mClassify,
                OperAddress = address,
                AddType = if ((mOperId.isNullOrEmpty())) "1" else "0",
                GrantSale = mGrantSale,
                AllBranchGrantFlag = if (vBinding.rowAllBranchGrantFlag.switchBtn.isChecked) "1" else "0",
                LoginBranchGrantFlag = if (vBinding.rowLoginBranchGrantFlag.switchBtn.isChecked) "1" else "0",
                PoReceiveMofidyInPrice = if (vBinding.rowPoReceiveMofidyInPrice.switchBtn.isChecked) "1" else "0",
                PoInPriceHigherFlag = if (vBinding.rowPoInPriceHigherFlag.switchBtn.isChecked) "1" else "0",
                PoInPriceHigherRate = if (ErpVersionType.isYuShangOrZhiYing()) "0"
                else vBinding.rowPoInPriceHigherRate.etDetail.text.toString(),
                PsPriceDisplay = if (vBinding.rowPsPrice.switchBtn.isChecked) "1" else "0",
                LoginName = loginName,
                PriceDisplay = if (vBinding.rowPrice.switchBtn.isChecked) "1" else "0"
            )
            // Cashier map entries are merged into the request body after serialization, so a key
            // that exists in both keeps the cashier map value.
            val bodyMap: HashMap<String, Any> = postUserDetail.serializeToMap()
            if (cashierMap != null) {
                for ((k, v) in cashierMap!!) {
                    bodyMap[k] = v
                }
            }
            // The baseline is updated before the request finishes, so if the save fails, the back
            // prompt no longer sees these edits as unsaved.
            mUserInfoString = postUserDetail.toString()
            vModel.save(bodyMap)
        }

        vBinding.rowAssignSales.root.click {
            // XiaoWaSaas allows several sales operators, joined with ";" like the other grants;
            // other editions store only the single operator picked in BusinessActivity and show
            // its name.
            if (ErpVersionType.isXiaoWaSaas()) {
                SelectBusinessActivity.startBusinessForMultiple(this, true, mGrantSale, ";", true) {
                    if (it.isEmpty()) {
                        mGrantSale = ""
                        vBinding.rowAssignSales.setLabelText("全部")
                    } else {
                        mGrantSale = ""
                        it.forEach { data ->
                            if (mGrantSale.isNotEmpty()) mGrantSale = mGrantSale + ";"
                            mGrantSale = mGrantSale + data.operId
                        }
                        vBinding.rowAssignSales.setLabelText("指定")
                    }
                }
            } else {
                BusinessActivity.startActivityForBusiness(this, mGrantSale) {
                    vBinding.rowAssignSales.setLabelText(it.operName)
                    mGrantSale = it.operId
                }
            }
        }
    }
}
