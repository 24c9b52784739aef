/*
 * Keeps the default print templates for one template kind in a PrefStore named by a sub-path under
 * "Template". Paper-sized variants get a separate store through an "_a4" suffix. A name key holds
 * the cache key under which the template object itself is stored. Setters must therefore record
 * both the name and the object, and getters look up the name first. A second name key does the
 * same for discount-time labels.
 */
package com.garsavel.merchantassistant.util

import app.util.PrefStore
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.module.function.label.LabelProfile
import com.garsavel.merchantassistant.net.response.TemplateBean
import com.garsavel.merchantassistant.ui.mvvm.entity.ReceiptTemplate
import java.io.File
import java.util.concurrent.atomic.AtomicLong

class TemplateCacheUtil(type: String, isPaper: Boolean = false) {
    private val defaultCacheName = "Template_Default"
    private val defaultDiscountTimeCacheName = "Template_Default_DiscountTime"
    private var aCache: PrefStore

    init {
        var type = type
        // With type "label" and isPaper true, the store becomes "Template/label_a4", kept apart
        // from "Template/label".
        if (isPaper) {
            type = "${type}_a4"
        }
        // The folder under the app cache directory is created before the store is opened with the
        // same relative path.
        val file = File(MyApplication.getContext().cacheDir, getTemplateCacheDir(type))
        if (!file.exists()) {
            file.mkdirs()
        }
        aCache = PrefStore.get(MyApplication.getContext(), getTemplateCacheDir(type))
    }


    private fun getTemplateCacheDir(type: String): String {
        return "$TemplateDir${File.separator}$type"
    }

    fun clear() {
        aCache.clear()
    }

    /**
     * Empties the whole store, exactly as clear does, so both name keys and every stored object
     * are removed.
     */
    fun deleteDefaultTemplate() {
        aCache.clear()
    }

    companion object {
        @JvmStatic
        fun getCacheName(template: TemplateBean): String {
            // Id 7 gives "7_" followed by the URL, and getDefaultTemplateId reads the id back as
            // the text before the first underscore.
            return "${template.id}_${template.fileUrl}"
        }

        private const val TemplateDir = "Template"

        // Empties the whole template cache directory, including one level of sub-directories
        fun clearTemplate() {
            // The usage map and size counter are reset before the files are deleted so that the
            // store's bookkeeping matches the emptied folder; each cast throws ClassCastException
            // if the field holds another type.
            val cacheManager = PrefStore.get(MyApplication.getContext(), TemplateDir).cacheManager
            (cacheManager.lastUsageDates as MutableMap<*, *>).clear()
            (cacheManager.cacheSize as AtomicLong).set(0L)
            val files = (cacheManager.cacheDir as File).listFiles()
            if (files != null) {
                for (file in files) {
                    if (file.isFile) {
                        file.delete()
                    } else if (file.isDirectory) {
                        // Only direct children are removed, and File.delete returns false rather
                        // than throwing on a directory that still has entries.
                        for (child in file.listFiles()) {
                            child.delete()
                        }
                        file.delete()
                    }
                }
            }
        }
    }

    fun setDefaultName(name: String) {
        aCache.putString(defaultCacheName, name)
    }


    fun setDiscountTimeDefaultName(name: String) {
        aCache.putString(defaultDiscountTimeCacheName, name)
    }


    fun getDiscountTimeDefaultName(): String? {
        return aCache.getAsString(defaultDiscountTimeCacheName)
    }

    fun getDefaultName(): String? {
        return aCache.getAsString(defaultCacheName)
    }

    fun getDefaultTemplateId(): String? {
        // "12_a.png" gives "12", and a name without an underscore comes back whole.
        return aCache.getAsString(defaultCacheName)?.split("_")?.get(0)
    }

    fun setDefaultTemplate(defaultName: String, profile: LabelProfile) {
        // Only the object is written here, so setDefaultName must be called with this same key for
        // the getters to find it.
        aCache.putObject(defaultName, profile)
    }

    fun setDiscountTimeDefaultTemplate(defaultName: String, profile: LabelProfile) {
        // Writes to the same store as setDefaultTemplate; only the name key read by the getter
        // differs.
        aCache.putObject(defaultName, profile)
    }

    fun setDefaultTemplate(defaultName: String, profile: ReceiptTemplate) {
        aCache.putObject(defaultName, profile)
    }

    fun getDiscountTimeLabelTemplate(): LabelProfile? {
        return getDiscountTimeDefaultName()?.let {
            // A missing entry gives null, but an object of another type throws ClassCastException.
            aCache.getAsObject(it) as LabelProfile?
        }
    }


    fun getDefaultLabelTemplate(): LabelProfile? {
        return getDefaultName()?.let {
            aCache.getAsObject(it) as LabelProfile?
        }
    }

    fun getDefaultReceiptTemplate(): ReceiptTemplate? {
        // Shares its name key with the label getter, so one store holds either kind under it.
        return getDefaultName()?.let {
            aCache.getAsObject(it) as ReceiptTemplate?
        }
    }
}
