/*
 * Shows the receipt template screen: a list of sheet types and, beside it, the templates of the
 * selected type. On start the view model loads the types. The type observer picks the selected
 * row, which is the type named by the "intent_type" extra if one matches and otherwise the current
 * position, then requests that type's templates. The template observer fills the second list. The
 * add button, a type click and the result of a child screen all use selectedTypePos, so that index
 * must stay inside the loaded type list. TemplateAdapter reads this activity's view model, adapter
 * and launcher directly.
 */
package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityReceiptTemplateBinding
import com.garsavel.merchantassistant.module.function.label.LabelUtil
import com.garsavel.merchantassistant.net.CommonApi
import com.garsavel.merchantassistant.net.request.DeleteAttachmentReq
import com.garsavel.merchantassistant.net.response.TemplateBean
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.entity.SheetTypeInfo
import com.garsavel.merchantassistant.ui.view.DividerItemDecoration
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout
import com.garsavel.merchantassistant.util.TemplateCacheUtil
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import dagger.hilt.android.AndroidEntryPoint
import app.util.bindLifecycle

@UIPath("my-bill_format")
@AndroidEntryPoint
class ReceiptTemplateActivity : Hilt_ReceiptTemplateActivity() {
    /**
     * Activity-scoped view model that supplies both lists, the loading flag, the permission checks
     * and the api; TemplateAdapter also uses it through this field.
     */
    private val vModel: ReceiptViewModel by viewModels()
    /**
     * Inflated lazily, on first use in initData, because the layout inflater is not usable during
     * construction.
     */
    private val vBinding: ActivityReceiptTemplateBinding by lazy { ActivityReceiptTemplateBinding.inflate(layoutInflater) }
    private lateinit var typeAdapter: BaseQuickAdapter<SheetTypeInfo, BaseViewHolder>
    private lateinit var templateAdapter: TemplateAdapter
    /**
     * One launcher serves both the add screen and the edit screens, so a result code of 400 from
     * either one reloads the template list.
     */
    private lateinit var activityResult: ActivityResultLauncher<Intent>
    /**
     * Index into typeAdapter.data of the highlighted type; it starts at 0, so the first type is
     * used when no extra matches.
     */
    private var selectedTypePos = 0

    /**
     * The order matters: initView registers the launcher and starts loading the types before
     * observeData attaches the observers that consume the result.
     */
    override fun initData() {
        setContentView(vBinding.root)
        subscribeShowLoading(vModel.showDialog)
        initView()
        observeData()
    }

    private fun initAdapter() {
        vBinding.rcvType.layoutManager = LinearLayoutManager(this)
        typeAdapter = object : BaseQuickAdapter<SheetTypeInfo, BaseViewHolder>(R.layout.item_wholesale_class_name) {
            override fun convert(helper: BaseViewHolder, item: SheetTypeInfo) {
                helper.setText(R.id.tv_class_name, item.SheetName)
                // Compares against the row's current layout position, so only the row at
                // selectedTypePos gets the theme colour and the left border.
                if (selectedTypePos == helper.layoutPosition) {
                    helper.setTextColor(
                        R.id.tv_class_name,
                        mContext.resources.getColor(
                            ThemeUtil.getThemeCustomResId(
                                mContext,
                                R.attr.theme_main_color
                            )
                        )
                    )
                        .setBackgroundRes(R.id.tv_class_name, R.drawable.border_blue_left)
                } else {
                    helper.setTextColor(R.id.tv_class_name, mContext.resources.getColor(R.color.color_65))
                        .setBackgroundRes(R.id.tv_class_name, R.color.line2_bg)
                }
            }
        }
        typeAdapter.setOnItemClickListener { adapter, _, pos ->
            selectedTypePos = pos
            // A full refresh is needed because both the old highlighted row and the new one must
            // be redrawn.
            adapter.notifyDataSetChanged()
            // A null item or a null SheetType skips the reload, which leaves the previous
            // templates on screen.
            typeAdapter.getItem(pos)?.SheetType?.let { vModel.getTemplateList(it) }
        }

        vBinding.rcvType.adapter = typeAdapter

        vBinding.rcvTemplate.layoutManager = LinearLayoutManager(this)
        templateAdapter = TemplateAdapter(this, R.layout.item_receipt_template)
        vBinding.rcvTemplate.adapter = templateAdapter
        vBinding.rcvTemplate.addItemDecoration(DividerItemDecoration(this, 1))
    }

    private fun initView() {
        vBinding.top.ivRight.visibility = View.VISIBLE
        vBinding.top.ivRight.setImageResource(R.mipmap.add)
        vBinding.top.ivRight.click {
            // The permission check comes first, so a user without the grant sees the permission
            // toast even when no types are loaded.
            if (vModel.hasAddNewLabelGrant()) {
                if (typeAdapter.data.isEmpty()){
                    showToast("没有模板类型，请重新加载")
                    return@click
                }
                val i = Intent(this, ReceiptAddActivity::class.java)
                // Passes the selected type so that the add screen creates a template of that type.
                i.putExtra("intent_type", typeAdapter.data[selectedTypePos].SheetType)
                activityResult.launch(i)
            } else {
                showToast("您没有权限，无法新增")
            }
        }

        initAdapter()
        // Registered inside initView, which runs from initData, so the launcher is ready before
        // either the add button or a template row can use it.
        activityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // 400: a template was added or changed, reload the current type's list
            if (result.resultCode == 400) {
                vModel.getTemplateList(typeAdapter.data[selectedTypePos].SheetType)
            }
        }

        // Starts the chain: the types arrive in sheetTypeData, and the observer then requests the
        // templates.
        vModel.getSheetType()
    }

    private fun observeData() {
        vModel.sheetTypeData.observe(this) {
            val list = it.list ?: return@observe
            // Every match overwrites selectedTypePos, so the last match wins. For example, with
            // the extra "B" and the types A, B, C, the value becomes 1. With no match, the value
            // stays as it was.
            for ((index, item) in list.withIndex()) {
                if (intent.getStringExtra("intent_type") == item.SheetType) {
                    selectedTypePos = index
                }
            }
            typeAdapter.setNewData(list)
            // An empty type list sets no templates, so the template list keeps its old contents.
            if (list.isNotEmpty()) {
                vModel.getTemplateList(list[selectedTypePos].SheetType)
            }
        }
        vModel.templateData.observe(this) {
            // Replaces the whole template list rather than appending to it.
            templateAdapter.setNewData(it)
        }
    }


    /**
     * Nested but not inner, so it takes the activity explicitly. It needs the activity for the
     * view model, for toasts, for its own removal from templateAdapter and for the shared
     * launcher.
     */
    class TemplateAdapter(private val activity: ReceiptTemplateActivity, @param:LayoutRes private val layoutResId: Int) :
        BaseQuickAdapter<TemplateBean, BaseViewHolder>(layoutResId) {

        /**
         * Click listeners are set on every bind, so each reused row acts on the item it currently
         * shows.
         */
        override fun convert(helper: BaseViewHolder, item: TemplateBean) {
            helper.setText(R.id.tv_name, item.templateName).setText(R.id.tv_size, item.size)
            helper.getView<View>(R.id.tv_delete).click {
                delete(item, helper)
            }

            helper.getView<View>(R.id.tv_default_template).click {
                // A template without an id cannot be set as default; the user is asked to save it
                // first.
                if (item.id.isNullOrEmpty()) {
                    activity.showToast("请先保存该模板")
                    return@click
                }
                setDefaultTemplate(item)
            }
            helper.getView<View>(R.id.cl_index).click {
                toDetail(item)
            }
        }

        /**
         * 删除模板
         */
        private fun delete(item: TemplateBean, helper: BaseViewHolder) {
            // Shows the confirmation dialog only with the delete grant. The server call runs only
            // after the user presses OK, and it is tied to the activity lifecycle.
            if (activity.vModel.hasDeleteLabelGrant()) {
                val d = PromptDialog(activity.activity, "确认删除？")
                d.setCallBack(object : PromptDialog.OkCallBack() {
                    override fun btnOk() {
                        activity.vModel.api.deleteAttachment(
                            DeleteAttachmentReq.newBuilder()
                                .Id(item.id)
                                .build()
                        )
                            .bindLifecycle(activity)
                            .subscribe(ProgressSubscriber<Boolean>(activity.activity).ktCallback {
                                // Uses the holder's position at callback time rather than at bind
                                // time, because earlier removals may have shifted the rows.
                                activity.templateAdapter.remove(helper.layoutPosition)
                                // Drops the cached default for this item's type together with the
                                // deleted template.
                                TemplateCacheUtil(item.tempType).deleteDefaultTemplate()
                                helper.getView<SwipeMenuLayout>(R.id.swipe_menu_layout).quickClose()
                            })
                    }
                })
                d.show()
            } else {
                activity.showToast("您没有权限，无法删除")
            }
        }

        /**
         * 设为默认模板
         */
        private fun setDefaultTemplate(item: TemplateBean) {
            // Resolves the template file's local path from fileUrl. A null or empty path only
            // shows a toast and changes no cache.
            CommonApi.getTemplatePath(activity.activity, item.fileUrl) { path ->
                if (!path.isNullOrEmpty()) {
                    val template = LabelUtil.readLabelJson(path)

                    // An item whose size is exactly "80mm" uses the plain cache for its TempType.
                    // Every other size uses the cache built with the extra true argument.
                    val tempCache = if (item.size == "80mm") {
                        TemplateCacheUtil(template.TempType)
                    } else {
                        TemplateCacheUtil(template.TempType, true)
                    }

                    // Clears the cache before writing, then stores the name from getCacheName
                    // together with the parsed template, so that name and content refer to the
                    // same template.
                    tempCache.clear()
                    val defaultName = TemplateCacheUtil.getCacheName(item)
                    tempCache.setDefaultName(defaultName)
                    tempCache.setDefaultTemplate(defaultName, template)
                    activity.showToast("已设置默认模板")

                } else {
                    activity.showToast("未找到该模板路径")
                }
            }
        }

        private fun toDetail(item: TemplateBean) {
            if (activity.vModel.hasViewLabelGrant()) {
                CommonApi.getTemplatePath(activity.activity, item.fileUrl) { path ->
                    val i: Intent
                    // An item whose width is 80 opens ReceiptEditActivity. Any other width opens
                    // PrinterEditActivity and also passes the size as "intent_str".
                    if (item.width == 80) {
                        i = Intent(activity.activity, ReceiptEditActivity::class.java)
                    } else {
                        i = Intent(activity.activity, PrinterEditActivity::class.java)
                        i.putExtra("intent_str", item.size)
                    }
                    i.putExtra("templateBean", item)
                    i.putExtra("path", path)
                    // Uses the activity's shared launcher, so when the edit screen returns 400 the
                    // current type's list is reloaded.
                    activity.activityResult.launch(i)
                }
            } else {
                activity.showToast("您没有权限，无法查看")
            }
        }
    }

}
