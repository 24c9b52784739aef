/*
 * Sends kitchen tickets for a sale to network printers over plain TCP sockets. print finds the
 * CookPrint rows that match the sale's detail items on an io thread and groups them by printer
 * name. It then looks each name up in a printer address list kept in PrefStore and sends one
 * ticket per matching detail line. Every send is queued on a single-thread executor, so tickets go
 * out one at a time in submission order. connectTest only opens and closes a socket to check that
 * a printer can be reached, and savePrintIPAndPort and getPrintIPAndPort share one store key.
 */
package com.garsavel.merchantassistant.module.function.print

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import app.util.PrefStore
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.db.bean.CookPrint
import com.garsavel.merchantassistant.db.bean.CookPrintDao
import com.garsavel.merchantassistant.db.bean.PosSalessDetailBean
import com.garsavel.merchantassistant.db.bean.PosSalessMasterBean
import com.garsavel.merchantassistant.util.GlobeUtil
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import logging.AppLog
import java.io.Serializable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.util.ArrayList
import java.util.concurrent.Executors

object CookPrinter {

    private const val KEY_CACHE = "CookPrinterCache"
    /**
     * Timeout in milliseconds, used by both connectAndPrint and connectTest.
     */
    private const val CONNECT_TIME_OUT = 2500
    private val dbManager = GlobeUtil.dbManager
    //线程池
    private val threadPool = Executors.newSingleThreadExecutor()

    /**
     * 打开小票打印机连接并打印
     * IP，端口，数据
     */
    private fun connectAndPrint(ip: String, port:Int, printContents: ByteArray) {
        // The executor has one thread, so concurrent print calls queue up here. A failed send is
        // only logged: it is not retried and the caller is never told.
        threadPool.execute {
            try {
                val socketAddress = InetSocketAddress(InetAddress.getByName(ip), port)
                val socket = Socket()
                socket.connect(socketAddress, CONNECT_TIME_OUT)
                val outputStream = socket.getOutputStream()
                outputStream.write(printContents)
                outputStream.flush()
                outputStream.close()
                socket.close()
                AppLog.info("MerchantAssistant", "网络打印机连接成功，IP:$ip，PORT:$port")
            } catch (e: Exception) {
                e.printStackTrace()
                AppLog.error("MerchantAssistant", "网络打印机连接出错：" + e.message)
            }
        }
    }

    /**
     * 测试打印机连接
     * @param ip
     * @param port
     */
    fun connectTest(ip: String, port:Int): Observable<Boolean> {
        // Emits true if the socket connects within the timeout, and false on any exception,
        // including a host name that cannot be resolved.
        return Observable.create<Boolean> {
            //创建连接
            try {
                val socketAddress = InetSocketAddress(InetAddress.getByName(ip), port)
                val socket = Socket()
                socket.connect(socketAddress, CONNECT_TIME_OUT)
                it.onNext(true)
                //关闭连接
                try {
                    socket.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
                AppLog.error("MerchantAssistant", "网络打印机连接出错：" + ex.message)
                it.onNext(false)
            }
        }
                .subscribeOn(Schedulers.io())
    }

    /**
     * 保存打印机ip,port等信息
     */
    fun savePrintIPAndPort(new: ArrayList<Cache>) {
        // The whole list replaces what was stored before, under the same store name that
        // getPrintIPAndPort reads.
        PrefStore.get(MyApplication.getContext(), "KMACachePDA").put(KEY_CACHE, new)
    }

    /**
     * 获取缓存
     */
    fun getPrintIPAndPort(): List<Cache>? {
        val o = PrefStore.get(MyApplication.getContext(), "KMACachePDA").getObject(KEY_CACHE)
        return try {
            // The cast only checks that the stored object is a List; the element types are not
            // checked here.
            if (o is List<*>) {
                o as List<Cache>
            } else {
                null
            }
        }catch (e : Exception){
            e.printStackTrace()
            null
        }

    }

    /**
     * 打印小票
     */
    fun print(posSalessDetailBeans: List<PosSalessDetailBean>, posSalessMasterBean: PosSalessMasterBean) {

        // An empty detail list is dropped at this point, so queryCookPrint never builds a WHERE
        // clause with no conditions.
        Observable.just(posSalessDetailBeans)
                .filter { it.isNotEmpty() }
                // 按打印机名称分组
                .map { queryCookPrint(it).groupBy { cookPrint -> cookPrint.printName } }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    val printIPAndPorts = getPrintIPAndPort()
                    it.forEach {entry ->
                        var cache : Cache? = null
                        // A printer name with no cache entry, or with a blank IP or port, is
                        // skipped without any log.
                        if (printIPAndPorts != null) {
                            cache = printIPAndPorts.find { it.printerName == entry.key }
                        }
                        // 获取IP和端口号
                        val port = cache?.printerPort ?: ""
                        val ip = cache?.printerIp ?: ""
                        if (ip.isNotEmpty() && port.isNotEmpty()) {
                            // The full detail list is passed, and filterPrintData narrows it to
                            // the items mapped to this printer.
                            print(ip, port, filterPrintData(entry, posSalessDetailBeans), posSalessMasterBean)
                        }
                    }
                }, {
                    it.printStackTrace()
                    AppLog.error("CookPrinter", it.message)
                })
    }

    // 筛选出菜品编号与该打印机配置匹配的明细
    private fun filterPrintData(it: Map.Entry<String, List<CookPrint>>, posSalessDetailBeans: List<PosSalessDetailBean>): List<PosSalessDetailBean> {
        val rst = ArrayList<PosSalessDetailBean>()
        // The identity check on rst keeps a bean from being added twice when several CookPrint
        // rows for one printer match the same item. For example, two rows both holding "A01" with
        // an empty sub number still yield that bean once. A null sub number on either side
        // compares as "".
        if (it.value.isNotEmpty()) {
            it.value.forEach {cp ->
                rst.addAll(posSalessDetailBeans.map {bean ->
                    if (bean.itemNo.trim() == cp.itemId.trim()
                            && (bean.itemSubno?.trim() ?: "") == (cp.itemSubNo?.trim() ?: "")
                            && rst.none { r -> r === bean }) {
                        bean
                    } else {
                        null
                    }
                }.filter {bean ->
                    bean != null
                }.map {bean ->
                    bean!!
                })
            }
        }
        return rst
    }

    private fun print(ip: String, port: String, printDetails: List<PosSalessDetailBean>, posSalessMasterBean: PosSalessMasterBean) {

        // Each detail line becomes its own ticket and its own socket connection.
        printDetails.forEach {
            //获取小票内容
            val receiptCommand = PrintMain.cookPrint(arrayListOf(it), posSalessMasterBean)
            //获取生成的命令
            val sendData = PrinterUtils.getInstance().setReceiptCommand(receiptCommand)
            // A port that is not numeric is logged and replaced by 0 before the send is queued.
            val p = try{
                port.toInt()
            }catch (e : Exception){
                AppLog.errorMessage(e.message)
                e.printStackTrace()
                0
            }
            connectAndPrint(ip, p, sendData)
        }
    }

    private fun queryCookPrint(posSalessDetailBeans: List<PosSalessDetailBean>): List<CookPrint> {

        var query = "SELECT * FROM CookPrint WHERE "
        posSalessDetailBeans.forEach {
            val key1 = it.itemNo?.trim() ?: ""
            val key2 = it.itemSubno?.trim() ?: ""
            // Each item adds an escaped clause. Two items give "(ItemId = 'A' AND ItemSubNo = '')
            // OR (ItemId = 'B' AND ItemSubNo = '1') OR ".
            query = "$query (ItemId = ${DatabaseUtils.sqlEscapeString(key1)} AND ItemSubNo = ${DatabaseUtils.sqlEscapeString(key2)}) OR "
        }
        if (query.trim().contains("OR")){
            // The length is taken from the untrimmed string, which ends in ") OR ". Cutting three
            // characters from the trimmed ") OR" removes only "OR" and leaves ") ", which is still
            // valid SQL.
            query = query.trim().substring(0, query.length - 3)
        }
        val result = ArrayList<CookPrint>()
        try {
            // Any database or query error is swallowed, so callers get an empty or partial list.
            val db = dbManager.session.database.rawDatabase as SQLiteDatabase
            val cursor = db.rawQuery(query, null)
            if (cursor != null){
                while (cursor.moveToNext()) {
                    val cookPrint = CookPrint()
                    // A column that is missing from the cursor leaves that field at its default.
                    var index = cursor.getColumnIndex(CookPrintDao.Properties.PrintName.columnName)
                    if (index != -1) {
                        cookPrint.printName = cursor.getString(index)
                    }
                    index = cursor.getColumnIndex(CookPrintDao.Properties.ItemId.columnName)
                    if (index != -1) {
                        cookPrint.itemId = cursor.getString(index)
                    }
                    index = cursor.getColumnIndex(CookPrintDao.Properties.ItemSubNo.columnName)
                    if (index != -1) {
                        cookPrint.itemSubNo = cursor.getString(index)
                    }
                    result.add(cookPrint)
                }
                cursor.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * Serializable because PrefStore stores the list as an object. printerName is matched against
     * CookPrint.printName.
     */
    data class Cache(
            val printerName: String? = null,
            var printerIp: String? = null,
            var printerPort: String? = null
    ) : Serializable
}
