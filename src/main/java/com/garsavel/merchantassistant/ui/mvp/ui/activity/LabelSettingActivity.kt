/*
 * Shows the label print templates fetched through LabelSettingPresenter, lets the user pick, edit,
 * delete or add one, and stores per-type default template choices through TemplatePrefs and
 * SpHelper. The list loads in getAttachmentList, is filtered by the optional "intent_type" extra
 * into TemplateListAdapter, and reloads whenever a child editor returns RESULT_OK. Row clicks go
 * through callItemChildClick, which checks presenter grants before deleting, downloading for edit,
 * returning a selection, or opening the default-template dialog. Default-template saves may first
 * download and cache the template file, then update preferences, refresh the adapter's default
 * markers and set RESULT_OK through setResultData.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.config.TemplatePrefs
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivityLabelSettingBinding
import com.garsavel.merchantassistant.module.function.label.LabelProfile
import com.garsavel.merchantassistant.module.function.label.LabelUtil
import com.garsavel.merchantassistant.net.response.TemplateBean
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.adapter.TemplateListAdapter
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.presenter.LabelSettingPresenter
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.BaseListBottomDialog
import com.garsavel.merchantassistant.ui.view.DividerItemDecoration
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout
import com.garsavel.merchantassistant.util.TemplateCacheUtil
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.library.base.base.BaseVHAdapter
import com.uber.autodispose.AutoDispose
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util.CommonUtils
import okhttp3.ResponseBody
import logging.AppLog
import prefs.SpHelper
import java.io.Serializable

@UIPath("my-label_format")
class LabelSettingActivity : Hilt_LabelSettingActivity() {
    /** 传入的模板类型，为空时表示从设置界面进入  */
    private var mType: String? = null
    private lateinit var mPresenter: LabelSettingPresenter
    /**
     * Created with an empty list and filled by setNewData after each load; deletion removes rows
     * from this list by position.
     */
    private val adapter = TemplateListAdapter(ArrayList<TemplateBean>())
    private lateinit var binding: ActivityLabelSettingBinding

    /**
     * Presenter, binding and mType must be set before initAdapter and getAttachmentList, because
     * both read them.
     */
    override fun initData() {
        mPresenter = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
                .get(LabelSettingPresenter::class.java)
        binding = ActivityLabelSettingBinding.inflate(getLayoutInflater())
        setContentView(binding.getRoot())
        mType = getIntent().getStringExtra("intent_type")

        binding.titleBar.tvTitle.setText("标签打印格式")
        binding.titleBar.ivBack.setOnClickListener({ callInitDataFinish(it) })
        initAdapter()

        binding.titleBar.ivRight.setVisibility(View.VISIBLE)
        binding.titleBar.ivRight.setOnClickListener({ callAddClick(it) })

        getAttachmentList()
    }

    private fun callInitDataFinish(view: View) {
        finish()
    }

    /**
     * requestCode is not checked, so an OK result from either the new-label screen (110) or the
     * editor (100) passes RESULT_OK on to this screen's caller and reloads the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            getAttachmentList()
        }
    }

    private fun callAddClick(view: View) {
        // Adding is blocked with a toast when the presenter reports no add grant.
        if (!mPresenter.hasAddNewLabelGrant()) {
            showToast("您没有权限，无法新增")
            return
        }
        showPageTypeSelectDialog()
    }

    private fun showPageTypeSelectDialog() {
        object : BaseListBottomDialog(this) {
            override fun setAdapter(baseRecyclerView: RecyclerView) {
                createDialogAdapter(baseRecyclerView)
            }

            override fun setTitle(): String {
                return "标签纸类型选择"
            }

            private fun createDialogAdapter(baseRecyclerView: RecyclerView) {
                val title = ArrayList<String>()
                title.add("黑标纸")
                title.add("间隙纸")
                // Swiping is disabled on each row so the shared list layout acts as a plain option
                // list.
                val adapter = object : BaseVHAdapter<String>(R.layout.item_delivery_area_branch_list, title) {
                    override fun convert(holder: BaseViewHolder, item: String?) {
                        holder.setText(R.id.tv_branch_name, item).addOnClickListener(R.id.cl)
                                .getView<SwipeMenuLayout>(R.id.swipeMenu)
                                .setSwipeEnable(false)
                    }
                }
                adapter.setOnItemChildClickListener({ adapter, view, position ->
                    onLabelTypeClick(title, adapter, view, position)
                })
                baseRecyclerView.setAdapter(adapter)
            }

            private fun onLabelTypeClick(title: List<String>, adapter: BaseQuickAdapter<*, *>, view: View, position2: Int) {
                dismiss()
                val intent = Intent(this@LabelSettingActivity.activity, LabelProfileActivity::class.java)
                // The chosen option's display text itself is sent as the paper type.
                intent.putExtra("labelPaperType", title[position2])
                this@LabelSettingActivity.startActivityForResult(intent, 110)
            }
        }.show()
    }

    private fun initAdapter() {
        resetDefaultTemplateId()
        binding.rv.addItemDecoration(DividerItemDecoration(this, 1))
        binding.rv.setAdapter(adapter)
        //设置模板选择以及重新编辑
        adapter.setOnItemChildClickListener({ adapter, view, position ->
            callItemChildClick(adapter, view, position)
        })
    }

    /**
     * Dispatches on the clicked child view id, and each branch checks its own presenter grant
     * first.
     */
    private fun callItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val templateBean: TemplateBean = adapter.getData().get(position) as TemplateBean
        if (view.id == R.id.tv_delete) {
            if (!mPresenter.hasDeleteLabelGrant()) {
                showToast("您没有权限，无法删除")
                return
            }
            deleteAttachment(position, templateBean)
            return
        }
        if (view.id == R.id.tvEdit) {
            if (!mPresenter.hasViewLabelGrant()) {
                showToast("您没有权限，无法查看")
                return
            }
            downloadAttachment(templateBean)
            return
        }
        if (view.id == R.id.lay_select_item_to) {
            // When opened with type "7", tapping a row neither returns it nor closes the screen.
            if ("7" == mType) {
                return
            }
            setTemplateResult(templateBean)
            // A selection made from a caller that passed a type is returned at once; from settings
            // (mType null) the result is set but the screen stays open.
            if (!fromSettingAty()) {
                finish()
                return
            }
        } else {
            if (view.id == R.id.tv_default_template) {
                showSetDefaultTemplateDialog(templateBean)
                return
            }
            return
        }
    }

    private fun showSetDefaultTemplateDialog(templateBean: TemplateBean) {
        object : BaseListBottomDialog(this) {
            override fun setAdapter(baseRecyclerView: RecyclerView) {
                val adapter = createAdapter(templateBean)
                adapter.setOnItemChildClickListener({ adapter, view, position ->
                    onTemplateAction(templateBean, adapter, view, position)
                })
                baseRecyclerView.setAdapter(adapter)
            }

            override fun setTitle(): String {
                return "设为默认"
            }

            private fun createAdapter(templateBean: TemplateBean): BaseVHAdapter<String> {
                val title = ArrayList<String>()
                title.add("默认普通模板")
                //云饭版无特价，会员价设置
                if ("1".equals(templateBean.getTempType()) && !ErpVersionType.isYunFan()) {
                    title.add("默认特价模板")
                    title.add("默认会员价模板")
                }
                //云饭独有 单独设置临时折扣和时段折扣模板
                if ("7".equals(templateBean.getTempType()) && ErpVersionType.isYunFan()) {
                    title.clear()
                    title.add("默认临时折扣模板")
                    title.add("默认时段折扣模板")
                }
                if ("9".equals(templateBean.getTempType()) && ErpVersionType.isYunFan()) {
                    title.clear()
                    title.add("默认整件商品标签模板")
                }
                return object : BaseVHAdapter<String>(R.layout.item_delivery_area_branch_list, title) {
                    override fun convert(holder: BaseViewHolder, item: String?) {
                        holder.setText(R.id.tv_branch_name, item).addOnClickListener(R.id.cl)
                                .getView<SwipeMenuLayout>(R.id.swipeMenu)
                                .setSwipeEnable(false)
                    }
                }
            }

            private fun onTemplateAction(templateBean: TemplateBean, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Maps by position, not by text: for type "1" positions 0, 1, 2 save normal,
                // special-price and VIP defaults; for type "7" in YunFan the two options map to
                // normal (0) and discount-time (1); any other case shows one option at position 0.
                when (position) {
                    0 -> {
                        saveDefaultNormalTemplate(templateBean)
                    }
                    1 -> {
                        if ("7".equals(templateBean.getTempType())) {
                            saveDiscountTimeTemplate(templateBean)
                        } else {
                            saveDefaultSpecialPriceTemplate(templateBean)
                        }
                    }
                    2 -> {
                        saveDefaultVipPriceTemplate(templateBean)
                    }
                }
                dismiss()
            }
        }.show()
    }

    /**
     * Prefers the type passed in by the caller and falls back to the template's own type; a null
     * result is only logged, and callers then skip or pass it on.
     */
    private fun getFinalTemplateType(templateBean: TemplateBean): String? {
        var finalType = mType
        if (finalType == null) {
            finalType = templateBean.getTempType()
        }
        if (finalType == null) {
            AppLog.error("LabelSettingActivity-->getFinalTemplateType()-->finalType为空|templateBean=$templateBean")
        }
        return finalType
    }

    /**
     * 保存默认普通模板
     */
    private fun saveDefaultNormalTemplate(templateBean: TemplateBean) {
        // Runs saveCache first so any needed file is cached before the preference is written; with
        // a single item from just, the concurrency limit has no effect.
        val disposable = Observable.just(templateBean)
                .flatMap({
                    saveCache(templateBean)
                }, Integer.MAX_VALUE)
                .observeOn(AndroidSchedulers.mainThread())
        disposable.`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                .subscribe(ProgressSubscriber<Any>(this, {
                    callDefaultNormalTemplateSaved(templateBean, it)
                }))
    }

    /**
     * Keeps one template id in one slot per type: after setting it as the normal default, the same
     * id is cleared from the special-price and VIP slots.
     */
    private fun callDefaultNormalTemplateSaved(templateBean: TemplateBean, o: Any?) {
        var finalType = getFinalTemplateType(templateBean)
        if (finalType != null) {
            TemplatePrefs.setTemplateId(finalType, templateBean.getId())
            // The name key is suffixed with the type, for example "KEY_TemplateName_7" when the
            // final type is "7".
            SpHelper.getInstance("").put("KEY_TemplateName_$finalType", templateBean.getTemplateName())
            // An empty id is stored but not compared, so an empty default cannot clear other
            // slots.
            if (!TextUtils.isEmpty(templateBean.getId())) {
                //若该模板已设为特价或会员价模板，则清除对应的设置
                val specialTemplateId = TemplatePrefs.getSpecialTemplateId(finalType)
                val vipTemplateId = TemplatePrefs.getVipPriceTemplateId(finalType)
                if (templateBean.getId().equals(specialTemplateId)) {
                    TemplatePrefs.setSpecialTemplate(finalType, "", "")
                }
                if (templateBean.getId().equals(vipTemplateId)) {
                    TemplatePrefs.setVipPriceTemplate(finalType, "", "")
                }
            }
        }
        setResultData()
    }

    /**
     * Same download-then-save flow as the normal default, but it caches into the discount-time
     * slot.
     */
    private fun saveDiscountTimeTemplate(templateBean: TemplateBean) {
        val disposable = Observable.just(templateBean)
                .flatMap({
                    saveDiscountTimeCache(templateBean)
                }, Integer.MAX_VALUE)
                .observeOn(AndroidSchedulers.mainThread())
        disposable.`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                .subscribe(ProgressSubscriber<Any>(this, {
                    callDiscountTimeTemplateSaved(templateBean, it)
                }))
    }

    private fun callDiscountTimeTemplateSaved(templateBean: TemplateBean, o: Any?) {
        var finalType = getFinalTemplateType(templateBean)
        if (finalType != null) {
            // Discount-time id and name are written under type-suffixed keys directly, not through
            // TemplatePrefs.
            SpHelper.getInstance("").put("KEY_TemplateId_Discount_Time_$finalType", templateBean.getId())
            SpHelper.getInstance("").put("KEY_TemplateName_Discount_Time_$finalType", templateBean.getTemplateName())
            if (!TextUtils.isEmpty(templateBean.getId())) {
                //若该模板已设为默认普通模板，则清除默认普通模板的设置
                if (templateBean.getId().equals(TemplatePrefs.getTemplateId(finalType))) {
                    TemplatePrefs.setTemplateId(finalType, "")
                }
            }
        }
        setResultData()
    }


    /**
     * 保存特殊默认模板
     */
    private fun saveDefaultSpecialPriceTemplate(templateBean: TemplateBean?) {
        // Saved synchronously with no file caching, unlike the normal and discount-time defaults.
        if (templateBean == null) return
        val id = templateBean.getId()
        val finalType = getFinalTemplateType(templateBean)
        // Written before the null check below, so the special slot is updated even when the
        // conflict clearing is skipped.
        TemplatePrefs.setSpecialTemplate(finalType, id, templateBean.getTemplateName())
        if (!TextUtils.isEmpty(id) && finalType != null) {
            val defaultId = TemplatePrefs.getTemplateId(finalType)
            val vipTemplateId = TemplatePrefs.getVipPriceTemplateId(finalType)
            // Example: if id "A" was the normal default and is now set as special price, the
            // normal slot becomes empty.
            if (id == defaultId) {
                TemplatePrefs.setTemplateId(finalType, "")
            }
            if (id == vipTemplateId) {
                TemplatePrefs.setVipPriceTemplate(finalType, "", "")
            }
        }
        setResultData()
    }

    private fun saveDefaultVipPriceTemplate(templateBean: TemplateBean?) {
        if (templateBean == null) return
        val id = templateBean.getId()
        val finalType = getFinalTemplateType(templateBean)
        // Mirrors the special-price save: it writes the VIP slot, then clears the same id from the
        // normal and special slots.
        TemplatePrefs.setVipPriceTemplate(finalType, templateBean.getId(), templateBean.getTemplateName())
        if (!TextUtils.isEmpty(id) && finalType != null) {
            val defaultId = TemplatePrefs.getTemplateId(finalType)
            val specialId = TemplatePrefs.getSpecialTemplateId(finalType)
            if (id == defaultId) {
                TemplatePrefs.setTemplateId(finalType, "")
            }
            if (id == specialId) {
                TemplatePrefs.setSpecialTemplate(finalType, "", "")
            }

        }
        setResultData()
    }

    /**
     * Shared end step of every default save: refreshes the default markers, redraws, and returns
     * the original intent as an OK result.
     */
    private fun setResultData() {
        resetDefaultTemplateId()
        adapter.notifyDataSetChanged()
        showToast("设置成功")
        setResult(Activity.RESULT_OK, getIntent())
        // Only callers that passed type "7" are closed once a default is saved.
        if ("7" == mType) {
            finish()
        }
    }

    /**
     * 保存默认的自定义模板文件
     */
    private fun saveCache(templateBean: TemplateBean): Observable<out Serializable> {
        // 部分类型的标签模板需要缓存下来，其余的标签不用缓存
        if ("5".equals(templateBean.getTempType()) || "6".equals(templateBean.getTempType()) || "7".equals(templateBean.getTempType())
                || "8".equals(templateBean.getTempType()) || "4".equals(templateBean.getTempType()) || "9".equals(templateBean.getTempType())
                || "10".equals(templateBean.getTempType())) {
            if (!TextUtils.isEmpty(templateBean.getFileUrl())) {
                return mPresenter.downloadAttachment(templateBean.getFileUrl())
                        .map { readCacheProfile(it) }
                        .doOnNext { writeCacheTemplate(templateBean, it) }
            }
        }
        // For any other type, or with no file URL, the bean itself is emitted so the subscriber
        // still runs and saves the preference.
        return Observable.just(templateBean)
    }

    /**
     * Stores the parsed profile under the cache name for the bean as this type's default cache
     * entry.
     */
    private fun writeCacheTemplate(bean: TemplateBean, profile: LabelProfile) {
        val templateCacheUtil = TemplateCacheUtil(bean.getTempType(), false)
        val templateCacheName = TemplateCacheUtil.getCacheName(bean)
        templateCacheUtil.setDefaultName(templateCacheName)
        templateCacheUtil.setDefaultTemplate(templateCacheName, profile)
    }

    /**
     * 保存默认的时段折扣模板文件
     */
    private fun saveDiscountTimeCache(templateBean: TemplateBean): Observable<out Serializable> {
        // Unlike saveCache there is no type filter; any template with a file URL is downloaded and
        // cached.
        if (!TextUtils.isEmpty(templateBean.getFileUrl())) {
            return mPresenter.downloadAttachment(templateBean.getFileUrl())
                    .map { readCacheProfile(it) }
                    .doOnNext { writeDiscountTimeCacheTemplate(templateBean, it) }
        }
        return Observable.just(templateBean)
    }

    /**
     * Same as writeCacheTemplate but writes the discount-time default name and template.
     */
    private fun writeDiscountTimeCacheTemplate(bean: TemplateBean, profile: LabelProfile) {
        val templateCacheUtil = TemplateCacheUtil(bean.getTempType(), false)
        val templateCacheName = TemplateCacheUtil.getCacheName(bean)
        templateCacheUtil.setDiscountTimeDefaultName(templateCacheName)
        templateCacheUtil.setDiscountTimeDefaultTemplate(templateCacheName, profile)
    }

    /**
     * Deletion runs only after the user confirms in the prompt dialog.
     */
    private fun deleteAttachment(position: Int, bean: TemplateBean) {
        PromptDialog(this, "是否删除模板？").setCallBack(object : PromptDialog.OkCallBack() {
            override fun btnOk() {
                val disposable = mPresenter.deleteAttachment(bean.getId())
                disposable.`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this@LabelSettingActivity)))
                        .subscribe(ProgressSubscriber<Boolean>(activity, {
                            callDeleteResult(position, it)
                        }))
            }
        }).show()
    }

    /**
     * On success the row is dropped locally by its click position instead of reloading the list;
     * on failure only a toast appears.
     */
    private fun callDeleteResult(position: Int, b: Boolean) {
        if (b) {
            adapter.getData().removeAt(position)
            adapter.notifyDataSetChanged()
        }
        showToast(if (b) "删除成功" else "删除失败")
    }

    private fun getAttachmentList() {
        // Passes fixed arguments to the presenter and shows a progress subscriber while loading.
        val disposable = mPresenter.getAttachmentList("0", "10000")
        disposable.`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                .subscribe(ProgressSubscriber<List<TemplateBean>>(this, {
                    callAttachmentListLoaded(it)
                }))
    }

    /**
     * A null result leaves the current list unchanged.
     */
    private fun callAttachmentListLoaded(result: List<TemplateBean>?) {
        if (result != null) {
            resetDefaultTemplateId()
            // Without a type every template is shown; with a type the list is filtered before
            // display.
            if (TextUtils.isEmpty(mType)) {
                adapter.setNewData(result)
            } else {
                val list = ArrayList<TemplateBean>()
                for (templateBean: TemplateBean in result) {
                    if ("1".equals(mType)) {
                        //tempType为空的模板也保留
                        if (!TextUtils.isEmpty(templateBean.getTempType()) && mType != templateBean.getTempType()) {
                            continue
                        }
                        list.add(templateBean)
                    } else if (mType == templateBean.getTempType()) {
                        list.add(templateBean)
                    }
                }
                adapter.setNewData(list)
            }
        }
    }

    /**
     * With mType null, as when opened from settings, all three default ids passed to the adapter
     * are null.
     */
    private fun resetDefaultTemplateId() {
        adapter?.let {
            it.updateDefaultTemplateId(mType?.let { TemplatePrefs.getTemplateId(it) }, mType?.let { TemplatePrefs.getSpecialTemplateId(it) }
                    , mType?.let { TemplatePrefs.getVipPriceTemplateId(it) })
        }
    }

    /**
     * Downloads the template file, writes it under the template name, and opens the editor with
     * the resulting path.
     */
    private fun downloadAttachment(bean: TemplateBean) {
        val disposable = mPresenter.downloadAttachment(bean.getFileUrl())
                .flatMap({
                    writeTemplateFile(bean, it)
                }, Int.MAX_VALUE)
                .observeOn(AndroidSchedulers.mainThread())
        disposable.`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                .subscribe(ProgressSubscriber<String>(getActivity(), "正在下载模板...", true, false, true) {
                    callTemplateDownloaded(bean, it)
                })
    }

    private fun callTemplateDownloaded(bean: TemplateBean, path: String) {
        val intent = Intent(getActivity(), LabelEditActivity::class.java)
        intent.putExtra("path", path)
        intent.putExtra("templateBean", bean)
        // Request code 100; an OK result reloads the list through onActivityResult.
        startActivityForResult(intent, 100)
    }

    private fun writeTemplateFile(bean: TemplateBean, file: ResponseBody): ObservableSource<String> {
        // Produces the saved file path that callTemplateDownloaded passes to the editor.
        return LabelUtil.writeResponseBodyToFile(file, bean.templateName)
    }

    private fun readCacheProfile(file: ResponseBody): LabelProfile {
        // Parses the downloaded body as label XML into the LabelProfile that the cache writers
        // store.
        return LabelUtil.readLabelXml(file.byteStream().buffered())
    }

    private fun setTemplateResult(templateBean: TemplateBean) {
        val result = Intent()
        // The caller receives the whole selected bean under "templateBean".
        result.putExtra("templateBean", templateBean)
        setResult(Activity.RESULT_OK, result)
    }

    /**
     * 未传入类型时，视为从设置界面进入
     */
    private fun fromSettingAty(): Boolean {
        // A null mType means settings mode, where selecting a row does not close the screen.
        return mType == null
    }
}
