/*
 * Fetches the customer's receipt and label templates, picks one per template type, downloads each
 * picked file and stores it as that type's default in TemplateCacheUtil. download() requests the
 * list, and handlerPrintTemplate filters and groups it through buildTemplateGroups.
 * selectSaveTemplate then decides whether the cached default is still current, and the remaining
 * files are downloaded in parallel by downloadAndProcessTemplate and cached by saveTemplate. The
 * task reports downloadSuccess once the whole stream ends, whether or not single downloads failed.
 */
package com.garsavel.merchantassistant.module.function.download

import com.blankj.utilcode.util.LogUtils
import com.garsavel.merchantassistant.module.function.label.LabelUtil
import com.garsavel.merchantassistant.net.request.GetAttachmentListReq
import com.garsavel.merchantassistant.net.response.TemplateBean
import com.garsavel.merchantassistant.net.service.LabelService
import com.garsavel.merchantassistant.net.subscriber.BaseSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighConfig
import com.garsavel.merchantassistant.util.FilterBean
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.TemplateCacheUtil
import io.reactivex.observers.DisposableObserver

/**
 * 1. 下载模版文件
 * 2. 根据类型下载对应模版
 */
class DownloadPrintTemplate : AbstractDownload() {
    /**
     * Only a failed list request reports downloadFailed; a successful one hands off to
     * handlerPrintTemplate, which reports success itself later.
     */
    override fun download() {
        val sweReq = GetAttachmentListReq(app.defaults.AppHelper.getCustId(), "0", "9999")
        val subscriber =
            BaseSubscriber<MutableList<TemplateBean>>(null, { list ->
                handlerPrintTemplate(list)
            }, false, false, { result ->
                downloadFailed(result?.message)
            })
        GlobeUtil.api.labelService.getAttachmentList(
            LabelService.getAttachmentList, sweReq
        ).compose(RxNetUtils.rxSchedulerHelper()).subscribe(subscriber)
    }

    override fun getTableName(): String {
        return "自定义小票模板"
    }

    private fun handlerPrintTemplate(templateList: List<TemplateBean>) {
        // buildTemplateGroups runs eagerly on the calling thread; only the emission, the per-group
        // selection that reads the cache, and the steps up to each download run on
        // Schedulers.io().
        val groupSource = io.reactivex.Observable.fromIterable(buildTemplateGroups(templateList))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        // 每个类型选出要保存的模版
        val selectedSource = groupSource.map { group: TemplateGroup ->
            Pair(group.tempType, selectSaveTemplate(group.tempType, group.templates))
        }
        // Picks with no fileUrl are dropped here, so that type keeps whatever TemplateCacheUtil
        // already holds.
        val downloadSource = selectedSource.filter { item: Pair<String, TemplateBean> -> hasFileUrl(item) }
        // Int.MAX_VALUE removes the concurrency limit, so all remaining types download
        // concurrently.
        downloadSource.flatMap({ item: Pair<String, TemplateBean> ->
            val tempType = item.first
            val template = item.second
            val resultSource = downloadAndProcessTemplate(template).map { result: Pair<TemplateBean, String> ->
                Triple(tempType, result.first, result.second)
            }
            // 下载失败时返回空路径的结果
            resultSource.onErrorResumeNext(io.reactivex.Observable.just(Triple(tempType, TemplateBean(), "")))
        }, Int.MAX_VALUE)
            .subscribe(object :
                DisposableObserver<Triple<String, TemplateBean, String>>() {
                // An empty path marks a download that failed and was replaced by the placeholder
                // above, so nothing is saved and the type's cache is left as it was.
                override fun onNext(triple: Triple<String, TemplateBean, String>) {
                    if (triple.third.isNotEmpty()) {
                        saveTemplate(triple.first, triple.second, triple.third)
                    }
                }

                // An error that escapes the per-item recovery also ends the task as a success;
                // types that failed are simply not updated.
                override fun onError(t: Throwable) {
                    downloadSuccess()
                }

                override fun onComplete() {
                    downloadSuccess()
                }
            })
    }

    /**
     * With types "5", "5" and "abc", all 80mm and not in fresh-weigh mode, this yields group "5"
     * with two copies and group "abc" with one.
     */
    private fun buildTemplateGroups(templateList: List<TemplateBean>): List<TemplateGroup> {
        val validTemplateTypes = setOf("5", "6", "10")
        return templateList
            .filter(::hasTempType)
            .filter { template -> matchesTemplateFilter(validTemplateTypes, template) }
            .groupBy { template -> template.tempType ?: "" }
            .map { (tempType, templates) ->
                TemplateGroup(
                    tempType = tempType,
                    templates = templates.map { template -> snapshotTemplate(template, tempType) }
                )
            }
    }

    private fun hasTempType(template: TemplateBean): Boolean {
        return !template.tempType.isNullOrEmpty()
    }

    private fun matchesTemplateFilter(validTemplateTypes: Set<String>, template: TemplateBean): Boolean {
        // In fresh-weigh mode only "4" and "10" pass and size is not checked; otherwise the type
        // must be "5", "6", "10" or non-numeric per FilterBean.isNumeric, with size exactly
        // "80mm". So "7" at 80mm and "5" at 58mm fail, and "abc" at 80mm passes.
        return if (FreshWeighConfig.isFreshWeight) {
            template.tempType == "4" || template.tempType == "10"
        } else {
            val tempType = template.tempType
            tempType != null && tempType.isNotEmpty() &&
                (validTemplateTypes.contains(tempType) || !FilterBean.isNumeric(tempType)) &&
                template.size == "80mm"
        }
    }

    private fun hasFileUrl(item: Pair<String, TemplateBean>): Boolean {
        return !item.second.fileUrl.isNullOrEmpty()
    }

    private fun downloadAndProcessTemplate(template: TemplateBean): io.reactivex.Observable<Pair<TemplateBean, String>> {
        // The file is named from the current time in milliseconds rather than from the template,
        // and its path is paired with the template for saveTemplate.
        val fileSource = GlobeUtil.api.downloadFile(template.fileUrl)
            .flatMap({ body ->
                LabelUtil.writeResponseBodyToFile(
                    body,
                    "Receipt_" + System.currentTimeMillis()
                )
            }, Int.MAX_VALUE)
        return fileSource.map { filePath: String -> Pair(template, filePath) }
    }

    private fun saveTemplate(tempType: String, template: TemplateBean, filePath: String) {
        template.tempType = tempType
        val tempUtil = TemplateCacheUtil(tempType)
        // The type's cache is cleared and the new default name is set before the file is parsed,
        // so a parse that returns null is only logged.
        tempUtil.clear()
        val tempName = TemplateCacheUtil.getCacheName(template)
        tempUtil.setDefaultName(tempName)
        // Types "4", "5", "6" and "10" are read as label XML; any other type that gets past the
        // filter is non-numeric and is read as JSON.
        when (tempType) {
            "4", "5", "6", "10" -> {
                val config = LabelUtil.readLabelXml(filePath)
                if (config != null) {
                    tempUtil.setDefaultTemplate(tempName, config)
                } else {
                    LogUtils.e("Download Print Label Error Url：$filePath")
                }
            }

            else -> {
                val config = LabelUtil.readLabelJson(filePath)
                if (config != null) {
                    tempUtil.setDefaultTemplate(tempName, config)
                } else {
                    LogUtils.e("Download Print Template Error Url：$filePath")
                }
            }
        }
    }

    /**
     * Returns a placeholder TemplateBean() when the list is empty or when a template's cache name
     * equals the stored default name. Otherwise it returns the template whose id matches the
     * default's id, or else the first one. Example: with default "12_a.xml" and templates id 12
     * (different cache name) and id 15, id 12 is returned; with no stored default, templates[0] is
     * returned.
     */
    private fun selectSaveTemplate(tempType: String, templates: List<TemplateBean>): TemplateBean {
        return if (templates.isEmpty()) {
            TemplateBean()
        } else {
            val tempUtil = TemplateCacheUtil(tempType)
            val defName = tempUtil.getDefaultName()
            var findFlag = false
            var defTemplate: TemplateBean? = null
            if (!defName.isNullOrEmpty()) {
                // The id is the part before the first "_", as getCacheName builds "id_fileUrl": a
                // default name "12_a.xml" gives "12".
                val defId = defName.split("_").firstOrNull() ?: ""
                for (template in templates) {
                    // The id match is recorded before the name check, so among duplicate ids the
                    // last one seen wins.
                    if (defId == template.id) {
                        defTemplate = template
                    }
                    val tempName = TemplateCacheUtil.getCacheName(template)
                    if (defName == tempName) {
                        findFlag = true
                        break
                    }
                }
            }
            if (!findFlag) {
                defTemplate ?: templates[0]
            } else {
                TemplateBean()
            }
        }
    }

    /**
     * Copies only the listed fields into a new bean, with tempType forced to the group key, so
     * saveTemplate's later write changes the copy rather than the response bean.
     */
    private fun snapshotTemplate(template: TemplateBean, tempType: String): TemplateBean {
        return TemplateBean().apply {
            id = template.id
            custId = template.custId
            templateName = template.templateName
            imgUrl = template.imgUrl
            fileUrl = template.fileUrl
            size = template.size
            createTime = template.createTime
            updateTime = template.updateTime
            cattyType = template.cattyType
            width = template.width
            height = template.height
            space = template.space
            blackLine = template.blackLine
            this.tempType = tempType
        }
    }

    data class TemplateGroup(
        val tempType: String,
        val templates: List<TemplateBean>
    )
}
