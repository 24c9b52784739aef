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

fun covert2LearnData(logInfo: SDKLogInfoReply): YoYoCoreConvertLog2LearnDataInfo {
    val convertLog2LearnData = YoYoCoreConvertLog2LearnDataInfo()
    convertLog2LearnData.mark_mode_type = logInfo.mark_mode_type
    convertLog2LearnData.sku_code = logInfo.sku_code
    convertLog2LearnData.path = logInfo.filename
    return convertLog2LearnData
}

fun covert2LogInfo(matchInfo: YoYoCoreLogMatchBean): SDKLogInfoReply? {
    // Entries without created_at are dropped.
    val time = matchInfo.created_at ?: return null
    return try {
        val logInfoReply = SDKLogInfoReply()
        logInfoReply.choose_result_type = matchInfo.choose_result_type
        // If conversion throws, it is caught below and only this entry is dropped. The whole query
        // does not fail.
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

fun createLearnDataByLog(info: SDKLogInfoReply) {
    val startTime = System.currentTimeMillis()
    // Mutates the caller's info. It must run before covert2LearnData, which copies mark_mode_type.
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
    // A null or empty result gives an empty list, never null.
    val data = result.data as List<YoYoCoreLogMatchBean>?

    if (data != null && data.isNotEmpty()) {
        val resultData: MutableList<SDKLogInfoReply> = mutableListOf()

        for (matchBean in data) {
            val value = covert2LogInfo(matchBean) ?: continue
            resultData.add(value)
        }
        return resultData
    }
    return emptyList()
}

fun saveLearnData() {
    val saveStudyData = YoYoUtils.saveStudyData()
    logI("一键学习>>保存学习数据 === ${saveStudyData.code} == ${saveStudyData.message}")
}

fun saveLearnDataAsync() {
    // On the main thread the save completes before return. Elsewhere it is posted and this returns
    // immediately.
    if (Looper.getMainLooper() == Looper.myLooper()) {
        saveLearnData()    //主线程，直接执行
    } else {
        CoroutineScope(Dispatchers.Main).launch { saveLearnData() }  //非主线程，切换到主线程执行
    }
}
