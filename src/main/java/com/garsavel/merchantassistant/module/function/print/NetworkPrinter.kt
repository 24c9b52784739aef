/*
 * Sends a raw byte payload to a network printer over a plain TCP socket and reports the outcome as
 * a Boolean through an RxJava Observable. The work runs on the io scheduler. Any exception is
 * caught, logged and turned into false instead of reaching onError.
 */
package com.garsavel.merchantassistant.module.function.print

import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import logging.AppLog

/**
 * desc : 网络打印机
 */
object NetworkPrinter {

    /**
     * Connect timeout in milliseconds, passed to Socket.connect.
     */
    private const val CONNECT_TIME_OUT = 10000

    // Emits true once the contents were sent to the printer, false on any failure.
    fun print(ip: String, port: Int, printContents: ByteArray): Observable<Boolean> {
        return Observable.create(
            { e: ObservableEmitter<Boolean> ->
                try {
                    // getByName may do a DNS lookup and throws for an unknown host, which lands in
                    // the catch and emits false.
                    val inetSockAddr = InetSocketAddress(InetAddress.getByName(ip), port)
                    WifiPrinter().Close()
                    Socket().use { socket ->
                        socket.connect(inetSockAddr, CONNECT_TIME_OUT)
                        socket.getOutputStream().use { os ->
                            os.write(printContents)
                            os.flush()
                        }
                    }
                    AppLog.info("MerchantAssistant", "网络打印机连接成功，IP:${ip}，PORT:${port}")
                    e.onNext(true)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    AppLog.error("MerchantAssistant", "网络打印机连接出错：${exception.message}")
                    e.onNext(false)
                }
            }
        ).subscribeOn(Schedulers.io())
    }
}
