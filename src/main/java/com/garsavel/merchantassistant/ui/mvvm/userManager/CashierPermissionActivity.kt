/*
 * Builds a cashier permission editor from column definitions loaded by the view model and returns
 * the edited values to the caller. initView requests the columns and reads any map passed in under
 * "intent_map". Once the columns arrive, the form is drawn either from that map or, if none came
 * in and a cashier id is present, after a second request loads the cashier's saved permissions.
 * drawView inflates a title for each parent function, then one switch, number field, spinner or
 * branch radio row for each child column. Saved values are read either by position in the grant
 * string or by column number. On confirm the rows are walked in the same order to rebuild the
 * grant string, number fields and branch list, which go back under the same "intent_map" key.
 */
package com.garsavel.merchantassistant.ui.mvvm.userManager

import android.content.Intent
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityCashierPermissionBinding
import com.garsavel.merchantassistant.databinding.LayoutEditorBranchBinding
import com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding
import com.garsavel.merchantassistant.databinding.LayoutEditorSpinnerBinding
import com.garsavel.merchantassistant.databinding.LayoutEditorSwitchBinding
import com.garsavel.merchantassistant.databinding.LayoutEditorTitleBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.BranchBean
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BranchListActivity
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.CashierPermission
import com.garsavel.merchantassistant.util.ktExpand.click
import com.kyleduo.switchbutton.SwitchButton

/**
 * @des　收银员权限管理界面
 */
class CashierPermissionActivity :
    BaseVMActivity<UserManagerViewModel, ActivityCashierPermissionBinding>() {

    /**
     * En:Data bean of spinner
     * Cn:下拉框数据的实体
     */
    data class SpinnerData(var key: String, var value: String) {
        /**
         * ArrayAdapter shows each item through toString, so the spinner displays the label while
         * key is what onConfirm writes into the grant string.
         */
        override fun toString(): String {
            return value
        }
    }

    /**
     * Keys shared by the incoming and outgoing "intent_map" and by the fetched permission map.
     * sCashierGrant holds the grant string, one character per switch, spinner or branch row.
     * sLoginBranches holds the ";"-joined branch ids.
     */
    companion object {
        const val sLoginBranches = "LoginBranchs"
        const val sCashierGrant = "CashierGrant"
    }

    /**
     * 跳转门店筛选页面回调
     */
    private val activityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        //先判断获取到数据没
        if (result.resultCode == 400) {
            // Reached only for result code 400; any other code, including a cancelled pick, leaves
            // mBranches as it was.
            val data = result.data
            val dataBeanList = data?.getSerializableExtra("Backlist") as List<BranchInfo>?
            //没选门店默认为全部权限
            if (dataBeanList.isNullOrEmpty() || (dataBeanList.size == 1 && dataBeanList[0].getBranchId() == "-1")) {
                // An empty selection, or the single "-1" entry that btnSelect also sends when
                // nothing is chosen, is stored as an empty string, the same value rb1 sets.
                mBranches = ""
            } else {
                // Ids are joined with ";" and no leading separator, e.g. "A01" and "B02" give
                // "A01;B02", which btnSelect splits back apart.
                mBranches = ""
                //拼接选中的门店编号
                for (branch in dataBeanList) {
                    if (mBranches.isNotEmpty()) {
                        mBranches += ";"
                    }
                    mBranches += branch.getBranchId()

                }
            }
        }
    }

    /**
     * Set in onCashierPermissionLoaded before any drawView call; onLoginBranchesLoaded can only
     * run after it because the permission request is made from there.
     */
    private lateinit var mCashierPermission: CashierPermission

    /**
     * Map passed in by the caller; when non-empty, it supplies the values for every row and no
     * permission request is made.
     */
    private var cashierMap: HashMap<String, String>? = null
    /**
     * Selected branch ids joined by ";", or empty for none. Seeded from the incoming or fetched
     * map, changed by the branch picker result and by rb1, and returned on confirm.
     */
    private var mBranches: String = ""
    override fun initView() {
        //获取收银员权限栏位
        vModel.getCashierColumn()

        // The cast assumes the caller put a HashMap<String, String>, which is the shape this
        // activity's own onConfirm returns under the same key.
        val intent = intent.getSerializableExtra("intent_map")
        //先判断获取到的map是否空
        if (null != intent) {
            cashierMap = intent as HashMap<String, String>
            mBranches = cashierMap?.get(sLoginBranches) ?: ""
        }
    }

    override fun observeData() {
        // Column definitions drive the first draw decision; permission data arrives only if
        // onCashierPermissionLoaded asked for it.
        vModel.cashierColumnData.observe(this) { onCashierPermissionLoaded(it as CashierPermission?) }
        vModel.cashierPermissionData.observe(this, ::onLoginBranchesLoaded)
    }

    private fun onLoginBranchesLoaded(data: Any) {
        // The fetched sLoginBranches replaces any value from initView. The same map then goes to
        // drawView, which reads it by column number because cashierMap is empty on this path.
        mBranches = ((data as BaseData1<*>).single as HashMap<String, String>?)?.get(sLoginBranches) ?: ""
        //显示layout
        drawView(mCashierPermission, (data as BaseData1<*>).single as HashMap<String, String>?)
    }

    private fun onCashierPermissionLoaded(cashierColumn: CashierPermission?) {
        //数据中栏位说明DATA_1和DATA_2
        mCashierPermission = cashierColumn!!
        val cashierId = intent.getStringExtra("intent_id")
        // Three cases. A non-empty incoming map draws at once from that map. Otherwise, a cashier
        // id triggers a fetch that draws later through onLoginBranchesLoaded. With neither, every
        // row is drawn at its default: switches off and spinners on their first option.
        if (!cashierMap.isNullOrEmpty()) {
            //显示layout
            drawView(mCashierPermission, null)
        } else {
            //没有权限时获取权限
            if (!cashierId.isNullOrEmpty()) {
                vModel.getCashierPermission(cashierId)
            } else {
                drawView(mCashierPermission, null)
            }
        }
    }

    /**
     * 动态绘制数据
     *
     * @param cashierColumn 请求到的数据
     * @param map 请求到的收银员权限
     */
    private fun drawView(
        cashierColumn: CashierPermission,
        map: HashMap<String, String>?
    ) {
        // Title and row heights come from dimension resources, both at full width; the same params
        // objects are reused for every added view.
        val lpTitle = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, resources
                .getDimensionPixelSize(R.dimen.dp36)
        )
        val lpRow = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, resources
                .getDimensionPixelSize(R.dimen.dp50)
        )

        //记录当前读到权限串的第几位
        var k = 0

        //已存储的权限串
        val cashierGrant = cashierMap?.takeIf {
            (1 <= it.size)
        }?.let {
            // Grant string of a non-empty cashierMap as chars, or null when the map is missing,
            // empty or has no sCashierGrant. The index k advances once per switch, spinner and
            // branch row, never per number row.
            it[sCashierGrant]?.toCharArray()
        }

        //根据第一个数据库字段循环
        for (column1 in cashierColumn.DATA_1) {
            //绘制父标题布局
            val layoutTitle = LayoutEditorTitleBinding.inflate(layoutInflater)
            layoutTitle.title = column1.ParentFunc
            vBinding.llColumn.addView(layoutTitle.root, lpTitle)

            //循环第二个数据库字段,看是那个字段的子类
            for (column2 in cashierColumn.DATA_2) {
                // Children are matched to parents by equal ParentFunc. A child whose ParentFunc
                // matches no DATA_1 entry is never drawn, and a parent listed twice draws its
                // children twice.
                if (column2.ParentFunc == column1.ParentFunc) {
                    when (column2.ColumnType) {
                        "0" -> {
                            //绘制Switch块布局
                            val layoutSwitch = LayoutEditorSwitchBinding.inflate(layoutInflater)
                            layoutSwitch.labelName = column2.ColumnNoDesc
                            // With an incoming map, the value comes from the grant string by
                            // position. Otherwise it comes from the fetched map by column number,
                            // where anything but "1", or no map at all, means off.
                            if (!cashierMap.isNullOrEmpty()) {
                                // A grant string shorter than the number of grant-reading rows
                                // leaves the remaining switches off. E.g. "10" turns the first
                                // such row on and the second off, and a third reads past the end
                                // and stays off.
                                layoutSwitch.checked =
                                    if ((cashierGrant?.size ?: 0) > k && cashierGrant?.get(k) == '1') {
                                        true
                                    } else {
                                        false
                                    }
                            } else {
                                //没有权限时,默认为关闭
                                layoutSwitch.checked =
                                    map?.get(column2.ColumnNo) == "1"
                            }
                            vBinding.llColumn.addView(layoutSwitch.root, lpRow)
                            // Advanced after each switch so the next grant-reading row looks at
                            // the next character.
                            k++
                        }

                        "1" -> {
                            //绘制Row块布局,其值不计入权限串
                            val rowPercent = LayoutEditorRowBinding.inflate(layoutInflater)
                            rowPercent.labelName = column2.ColumnNoDesc
                            rowPercent.hintText = "请输入"
                            // InitValue sets both length and format: "0.00" allows 4 characters
                            // with a decimal point, while "100" allows 3 digits only.
                            rowPercent.maxLength = column2.InitValue.length
                            if (column2.InitValue.contains(".")) {
                                rowPercent.etDetail.inputType =
                                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                            } else {
                                rowPercent.etDetail.inputType = InputType.TYPE_CLASS_NUMBER
                            }
                            if (!cashierMap.isNullOrEmpty()) {
                                // Number fields are kept as their own entries keyed by column
                                // number, not in the grant string, so k is not advanced here.
                                rowPercent.editText = cashierMap?.get(column2.ColumnNo)
                            } else {
                                rowPercent.editText = map?.get(column2.ColumnNo)
                            }
                            // onConfirm reads this tag back as the map key for the field's value.
                            rowPercent.etDetail.tag = column2.ColumnNo
                            vBinding.llColumn.addView(rowPercent.root, lpRow)
                        }

                        "2" -> {
                            //绘制Spinner块布局
                            val layoutSpinner = LayoutEditorSpinnerBinding.inflate(layoutInflater)
                            layoutSpinner.labelName = column2.ColumnNoDesc

                            // def is a one-character string from the grant string when an incoming
                            // map exists, otherwise the fetched value for the column, else null.
                            val def =
                                when {
                                    !cashierMap.isNullOrEmpty() -> if ((cashierGrant?.size
                                            ?: 0) > k
                                    ) {
                                        cashierGrant?.get(k)?.toString()
                                    } else {
                                        null
                                    }
                                    map != null -> map[column2.ColumnNo]
                                    else -> null
                                }
                            val spinnerDatas = ArrayList<SpinnerData>()
                            var position = 0
                            // OtherDesc holds "key.label" pairs separated by "/". E.g.
                            // "0.No/1.Yes" gives items (0, No) and (1, Yes), and def "1" selects
                            // position 1; with no matching key, the first item stays selected.
                            val parts = column2.OtherDesc.split("/")
                            for (index in parts.indices) {
                                val spinnerItem = parts[index].split(".")
                                if (def == spinnerItem[0]) {
                                    position = index
                                }
                                spinnerDatas.add(SpinnerData(spinnerItem[0], spinnerItem[1]))
                            }
                            val spinnerAdapter = ArrayAdapter(
                                this,
                                R.layout.spinner_cashier_model, spinnerDatas
                            )
                            layoutSpinner.spinner.adapter = spinnerAdapter
                            layoutSpinner.spinner.setSelection(position)
                            vBinding.llColumn.addView(layoutSpinner.root, lpRow)
                            // A spinner also consumes one grant character.
                            k++
                        }

                        "3" -> {
                            //绘制Branch块布局
                            val layoutBranch = LayoutEditorBranchBinding.inflate(layoutInflater)
                            layoutBranch.labelName = column2.ColumnNoDesc
                            //RadioButton
                            val parts = column2.OtherDesc.split("/")
                            for (index in parts.indices) {
                                val spinnerItem = parts[index].split(".")
                                when (index) {
                                    0 -> {
                                        layoutBranch.rb2.tag = spinnerItem[0]
                                        layoutBranch.rb2.text = spinnerItem[1]
                                    }

                                    1 -> {
                                        layoutBranch.rb1.tag = spinnerItem[0]
                                        layoutBranch.rb1.text = spinnerItem[1]
                                    }
                                }
                            }
                            if (!cashierMap.isNullOrEmpty()) {
                                // rb2 is checked when the saved value is "0", whatever tag
                                // OtherDesc gave it; rb1 is not set here.
                                layoutBranch.rb2.isChecked =
                                    (cashierGrant?.size ?: 0) > k &&
                                            cashierGrant?.get(k) == '0'
                            } else {
                                layoutBranch.rb2.isChecked =
                                    map?.get(column2.ColumnNo) == "0"
                            }
                            // The branch picker button shows only while rb2 is selected, both at
                            // first draw and through the listener below.
                            if (layoutBranch.rb2.isChecked) {
                                layoutBranch.btnSelect.visibility = View.VISIBLE
                            }
                            //Branch块布局点击事件
                            layoutBranch.radioGroup.setOnCheckedChangeListener { _, checkedId ->
                                when (checkedId) {
                                    // Choosing rb1 hides the picker and clears mBranches, so an
                                    // empty branch list is returned. Any other choice reveals the
                                    // picker without changing mBranches.
                                    layoutBranch.rb1.id -> {
                                        layoutBranch.btnSelect.visibility = View.GONE
                                        //选中rb1时，mBranches置空
                                        mBranches = ""
                                    }

                                    else -> {
                                        layoutBranch.btnSelect.visibility = View.VISIBLE
                                    }
                                }
                            }
                            layoutBranch.btnSelect.click {
                                //跳转门店筛选页面
                                val intent = Intent(activity, BranchListActivity::class.java)
                                intent.putExtra("TITLE", "选择指定门店")
                                intent.putExtra("SheetType", "PA")
                                intent.putExtra("ColumnType", "BranchId")
                                // The current selection is passed to the picker as BranchBean
                                // entries; with none, a single "-1" entry is sent, which the
                                // result handler treats as no selection.
                                if (mBranches.isEmpty()) {
                                    val branchList = ArrayList<BranchBean>()
                                    branchList.add(BranchBean("-1", ""))
                                    intent.putExtra(
                                        "BranchList",
                                        branchList
                                    )
                                } else {
                                    val branchId = ArrayList<BranchBean>()
                                    for (id in mBranches.split(";")) {
                                        branchId.add(
                                            BranchBean(id, "")
                                        )
                                    }
                                    intent.putExtra("BranchList", branchId)
                                }
                                // The picked branches come back through activityResult, which
                                // rewrites mBranches.
                                activityResult.launch(intent)
                            }
                            vBinding.llColumn.addView(layoutBranch.root, lpRow)
                            k++
                        }
                    }
                }
            }
        }
        // The confirm listener is set only after drawing, so confirm does nothing until the
        // columns and any fetched permissions have loaded.
        onConfirm()
    }

    /**
     * 确定事件
     */
    private fun onConfirm() {
        // Walks llColumn's direct children in the order drawView added them, looking only at the
        // direct children of each ConstraintLayout root. Switches, spinners and radio groups
        // append to the grant string in the same order k advanced, so each character returns to
        // the position it was read from. E.g. switch on, spinner key "2", then switch off gives
        // "120".
        vBinding.tvConfirm.click {
            //获取计数开始时间
            val l1 = System.currentTimeMillis()
            val map = HashMap<String, String>()
            //遍历所有控件
            val cashierGrant = vBinding.llColumn.childCount.let {
                var cGrant = ""
                for (child in 0 until it) {
                    when (val childAt = vBinding.llColumn.getChildAt(child)) {
                        is ConstraintLayout -> {
                            for (index in 0 until childAt.childCount) {
                                when (val itemView = childAt.getChildAt(index)) {
                                    is SwitchButton -> {
                                        val `is` = if (itemView.isChecked) "1" else "0"
                                        cGrant += `is`
                                    }

                                    is Spinner -> {
                                        val cSpinner = itemView.selectedItem as SpinnerData
                                        cGrant += cSpinner.key
                                    }

                                    is RadioGroup -> {
                                        for (position in 0 until itemView.childCount) {
                                            val radioBtn = itemView.getChildAt(position)
                                            if (radioBtn is RadioButton && radioBtn.isChecked) {
                                                // The checked button's tag, its key from OtherDesc,
                                                // is appended.
                                                cGrant += radioBtn.tag
                                            }
                                        }
                                    }

                                    is EditText -> {
                                        val val0 = itemView.text.toString()
                                        val val1 = itemView.tag.toString()
                                        // Number fields go into the map under their column-number
                                        // tag, an empty field becoming "0".
                                        map[val1] = val0.ifEmpty { "0" }
                                    }
                                }
                            }
                        }
                    }
                }
                cGrant
            }
            map[sCashierGrant] = cashierGrant
            // mBranches is returned as it stands, empty when rb1 was chosen or nothing was picked.
            map[sLoginBranches] = mBranches

            // Prints the walk's elapsed milliseconds and the resulting grant string to standard
            // output.
            println("获取开关01串时间 = " + (System.currentTimeMillis() - l1))
            println(cashierGrant)
            val intent = Intent()
            // Returned under the same key initView reads, so reopening the screen with this map
            // restores the form from the grant string.
            intent.putExtra("intent_map", map)
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}
