/*
 * Rebuilds learned data from cached JPEG images kept in one subdirectory per SKU, plus helpers
 * that convert log-match records to learn-data records. LearningLocalLog.matchingStudy first
 * issues a CLEAR to dealMapDataManager, then scans the cache root and learns images on an IO
 * coroutine in two passes: up to five newest images per SKU, then the rest. Progress and result
 * codes go to an optional LearnLocalLogListener, which can also skip SKUs. stopStudy sets a
 * volatile flag checked before each image. Top-level helpers query match logs, learn one log
 * entry, and save study data on the main thread.
 */
package cn.calmebex.yoyouicore.learn

import android.os.Looper
import android.util.Log
import cn.calmebex.yoyocore.YoYoCoreConvertLog2LearnDataInfo
import cn.calmebex.yoyocore.YoYoCoreLogMatchBean
import cn.calmebex.yoyocore.utils.YoYoUtils
import cn.calmebex.yoyocore.utils.log.logE
import cn.calmebex.yoyocore.utils.log.logI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import cn.calmebex.yoyocore.enums.SetStudyModeTypeEnum
import cn.calmebex.yoyocore.utils.yoyo.YoYoInnerUtils
import java.io.File
import java.io.FileFilter
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.math.min

/**
 * Copies only mode type, SKU code and filename; the filename becomes the learn path.
 */
fun covert2LearnData(logInfo: SDKLogInfoReply): YoYoCoreConvertLog2LearnDataInfo {
    val convertLog2LearnData = YoYoCoreConvertLog2LearnDataInfo()
    convertLog2LearnData.mark_mode_type = logInfo.mark_mode_type
    convertLog2LearnData.sku_code = logInfo.sku_code
    convertLog2LearnData.path = logInfo.filename
    return convertLog2LearnData
}

/**
 * A missing created_at or any exception while copying yields null, so callers can drop the record.
 */
fun covert2LogInfo(matchInfo: YoYoCoreLogMatchBean): SDKLogInfoReply? {
    val time = matchInfo.created_at ?: return null
    return try {
        val logInfoReply = SDKLogInfoReply()
        logInfoReply.choose_result_type = matchInfo.choose_result_type
        logInfoReply.create_at = time.toLong()
        logInfoReply.filename = matchInfo.filename
        logInfoReply.image_md5 = matchInfo.image_md5
        logInfoReply.sku_code = matchInfo.sku_code
        logInfoReply
    } catch (e: java.lang.Exception) {
        logE(Log.getStackTraceString(e))
        null
    }
}

/**
 * Mutates the caller's info before conversion, so the forced mode type stays on the passed object.
 */
fun createLearnDataByLog(info: SDKLogInfoReply) {
    val startTime = System.currentTimeMillis()
    if (info.choose_result_type == 9) {		// 选中的是商品库商品
        info.mark_mode_type = 1 // 标注的如果是商品库的一定要走1标注模式
    }
    val sdkBean = covert2LearnData(info)
    YoYoUtils.createLearnedDataByLog(sdkBean)
    val endTime = System.currentTimeMillis()
    logI("一键学习>>学习一条耗时 = ${endTime - startTime}ms, path == plu -->" + info.filename + "," + info.sku_code);
}

fun queryMatchingLog(): List<SDKLogInfoReply> {
    val result = YoYoUtils.queryLearnLogV2()
    val data = result.data as List<YoYoCoreLogMatchBean>?

    if (data != null && data.isNotEmpty()) {
        val resultData: MutableList<SDKLogInfoReply> = mutableListOf()

        for (matchBean in data) {
            // Records that fail conversion are dropped, so the result can be shorter than the
            // queried list.
            val value = covert2LogInfo(matchBean) ?: continue
            resultData.add(value)
        }
        return resultData
    }
    // Returned when the query data is null or empty.
    return emptyList()
}

fun saveLearnData() {
    val saveStudyData = YoYoUtils.saveStudyData()
    logI("一键学习>>保存学习数据 === ${saveStudyData.code} == ${saveStudyData.message}")
}

fun saveLearnDataAsync() {
    if (Looper.getMainLooper() == Looper.myLooper()) {
        saveLearnData()    //主线程，直接执行
    } else {
        // Off the main thread this returns before saving has run.
        CoroutineScope(Dispatchers.Main).launch { saveLearnData() }  //非主线程，切换到主线程执行
    }
}

class LearningLocalLog {


    /**
     * Resets the stop flag and starts work on a new IO scope, returning at once so the call can be
     * chained; listener callbacks run on that IO coroutine.
     */
    fun matchingStudy(maxCount: Int = -1, listener: LearnLocalLogListener? = null): LearningLocalLog{
        isStopStudy = false
        CoroutineScope(Dispatchers.IO).launch { matchingStudySync(maxCount, listener) }
        return this
    }

    /**
     * Result codes sent to the listener: 1 no data, 2 stopped, 0 switch from the first pass to the
     * second, 3 finished, 4 exception.
     */
    private suspend fun matchingStudySync(maxCount: Int = -1, listener: LearnLocalLogListener? = null) {
        val time = System.currentTimeMillis()
        try {
            logI("reStudyAll >> 开始")
            listener?.onEventProcess(0,0,"开始清理学习数据")
            //清空本地数据
            YoYoUtils.dealMapDataManager(SetStudyModeTypeEnum.CLEAR,"")
            // A null cache path is replaced by an empty string before the existence check.
            val cache = YoYoInnerUtils.getCachePath().data ?: ""
            //筛选本地数据
            val file = File(cache)
            logE("reStudyAll >> 根目录:$cache")
            if (!file.exists()) {
                logE("reStudyAll >> 缓存根目录不存在")
                listener?.onEventResult(1,"暂未发现可用于学习的数据")
                return
            }
            listener?.onEventProcess(0,0,"开始统计要学习的数据")

            var totalImageSize = 0

            val skuLogMap = LinkedHashMap<String,MutableList<YoYoCoreConvertLog2LearnDataInfo>>()
            /**
             * 先读取文件夹内图片
             */
            file.listFiles(FileFilter { pathname -> pathname.isDirectory })?.let {
                logI("reStudyAll >> 总商品数${it.size}")
                for (skuDir in it) {
                    val skuCode  = skuDir.name
                    logI("reStudyAll >> 统计商品:$skuCode")
                    //由监听决定是否统计该商品，未设置监听时默认统计
                    val  isContinue = listener?.onSkuList(skuCode) ?: true
                    if (isContinue) {
                        // Keeps regular files ending in .jpg in any letter case; other extensions
                        // are ignored.
                        skuDir.listFiles(FileFilter { pathname ->
                            if (pathname.isFile) {
                                pathname.path.lowercase(Locale.ROOT).endsWith(".jpg")
                            } else false
                        })?.let {
                            // Empty SKU directories get no map entry. The sort is by descending
                            // lastModified, and ties keep their listed order.
                            if(it.isNotEmpty()){
                                //排序下，这样先学习的是最新的图片
                                Arrays.sort(it, Comparator { o1, o2 ->
                                    if (o1.lastModified() < o2.lastModified()) 1
                                    else if (o1.lastModified() > o2.lastModified()) -1
                                    else 0
                                })
                                // LinkedHashMap keeps scan order, so both passes visit SKUs in the
                                // same order.
                                val logList = skuLogMap.getOrPut(skuCode){ mutableListOf() }
                                for (m in it.indices) {
                                    val info = YoYoCoreConvertLog2LearnDataInfo()
                                    // Every scanned image is learned in mark mode 1.
                                    info.mark_mode_type = 1
                                    info.path = it[m].path
                                    info.sku_code = skuCode
                                    logList.add(info)
                                    totalImageSize++
                                }
                                logI("reStudyAll >> 统计商品下图片:$skuCode ${it.size}")
                            }
                        }
                    }
                }
            }

            if (totalImageSize <= 0) {
                listener?.onEventResult(1,"暂未发现可用于学习的数据")
                return
            }
            logI("reStudyAll >> 学习前5张图片")
            listener?.onEventProcess(0,totalImageSize,"必要学习")

            //必要学习
            var studiedIndex = 0
            for (skuCode in skuLogMap.keys){
                //开始学习前5张
                val infoList = skuLogMap[skuCode]  ?: continue
                // For a SKU with 8 images, indices 0 to 4 are learned here and 5 to 7 in the
                // second pass; a SKU with 3 images is fully learned here.
                val count = min(5,infoList.size)
                for (m in 0 until  count){
                    if(isStopStudy){
                        listener?.onEventResult(2,"停止一键学习")
                        return
                    }
                    YoYoUtils.createLearnedDataByLog(infoList[m])
                    // studiedIndex is counted only when a listener exists, because it only feeds
                    // progress reports.
                    listener?.let {
                        studiedIndex ++
                        it.onEventProcess(studiedIndex,totalImageSize,"必要学习")
                    }

                    logI("reStudyAll >> 必要学习${infoList[m].path}")
                }
            }

            logI("reStudyAll >> 学习5张之后的图片")
            // Code 0 marks the change of pass, not the end of learning.
            listener?.onEventResult(0,"辅助学习")
            //辅助学习
            for (skuCode in skuLogMap.keys){
                skuLogMap[skuCode]?.let {
                    // SKUs with fewer than five images were fully handled in the first pass.
                    if (it.size < 5) {
                        return@let
                    }
                    for (m in 5 until it.size) {

                        // The stop flag is checked before each image, so an image already being
                        // learned completes first.
                        if(isStopStudy){
                            listener?.onEventResult(2,"停止一键学习")
                            return
                        }
                        YoYoUtils.createLearnedDataByLog(it[m])
                        listener?.let {
                            studiedIndex ++
                            it.onEventProcess(studiedIndex,totalImageSize,"辅助学习")
                        }
                        logI("reStudyAll >> 辅助学习${it[m].path}")
                    }
                }
            }
            logI("reStudyAll >> 学习结束")
            listener?.let {
                // Reports full progress before result code 3.
                it.onEventProcess(totalImageSize,totalImageSize,"学习结束")
                it.onEventResult(3 ,"一键学习结束")
            }
        } catch (exception: Exception) {
            // Any exception ends the run with code 4; the finally block still logs the elapsed
            // time.
            listener?.onEventResult(4, "异常学习,将直接退出学习")
        }finally {
            logI("一键学习>>整体耗时 = ${System.currentTimeMillis() - time}")
        }
    }

    /**
     * Written by the caller's thread and read by the IO coroutine, so it is volatile.
     */
    @Volatile
    private var isStopStudy =  false


    fun stopStudy(){
        isStopStudy = true
    }

    private fun readMatchLogList(): List<SDKLogInfoReply> =  queryMatchingLog()

    /**
     * Converts seconds to milliseconds and subtracts two seconds; create = 10 gives 8000.
     */
    private  fun getMinLogTime(create: Long):Long = create * 1000 - 2000
}
