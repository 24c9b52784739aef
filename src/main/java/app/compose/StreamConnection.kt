/*
 * StreamConnection is one class that serves several unrelated roles, chosen by the constructor and
 * by kind_, with its five untyped fields read differently in each role. As a socket transport,
 * connect must run first: it stores the socket, the output stream and the input stream that write,
 * read and skipAvailable cast back out. As a node graph, findRoute, findNode and mergeResults
 * search the graph's own nodes, then child graphs or the parent graph. As an arc orderer, the arc
 * constructor groups arcs by start vertex and visit writes them into content_ from the end. As a
 * wave sampler, insertSample keeps positions sorted, interpolate integrates between them and
 * sample shapes the phase; as a service-start callback, handleResult, onEvent and onTimeout report
 * to a ServiceCallback.
 */
package app.compose

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.util.Log
import androidx.collection.b1_2
import androidx.collection.d1_2
import com.alipay.iot.bpaas.api.ipc.impl.h_2
import com.alipay.iot.bpaas.api.service.BPaaSResponse
import com.alipay.iot.bpaas.api.service.impl.BPaaSApiImpl
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.decoder.Mode
import curve.CustomCurve
import grid.Arc
import ipc.IpcCall
import ipc.IpcCallback
import fenreren.callback.ServiceCallback
import logging.AppLog
import nav.Match
import nav.Node
import nav.NodeGraph
import params.ServiceParams
import qrcode.QrVersion
import request.MatchRequest
import transport.Transport
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.Socket
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.Arrays
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Multi-purpose holder; [kind_] selects the role the instance plays
 * (QR code data, sample curve, service start callback, node graph, arc ordering or socket transport).
 */
class StreamConnection : Transport, IpcCallback {
    var stream_connection_: Any?  = null // input stream | service impl | custom curve | matrix | grid axis
    var content_: Any?  = null // host | node graph | callback | periods | mode | ordered arcs
    var mode_: Int = 0 // port | request id | wave type | mask pattern | next free slot
    var data_: Any? = null // socket | nodes | positions | ecLevel | arcs by vertex | service name
    var extra_: Any? = null // output stream | service params | areas | version | visit marks
    /**
     * Fixed at construction: the node graph, service callback and arc constructors pass 4, 3 and
     * 5, and toString gives special output only for 0 and 2.
     */
    val kind_: Int // selects the toString output

    /**
     * Leaves every other field at its default, so a role such as the socket transport needs
     * content_ (host) and mode_ (port) set before connect is called.
     */
    constructor(kind: Int) {
        kind_ = kind
    }

    constructor(content: NodeGraph) : this(4) {
        content_ = content
        // findRoute and findNode cast data_ back to this b1_2 and read the graph's nodes from it.
        data_ = b1_2<Node>(0)
    }
    /**
     * mode_ is only logged as the id, data_ is passed back to it.g on a retry, and extra_ goes to
     * notifyInited whenever a result is delivered.
     */
    constructor(obj: BPaaSApiImpl, callback: ServiceCallback, req : Int, data : String, params : ServiceParams?) : this(3) {
        stream_connection_ = obj
        content_ = callback
        mode_ = req
        data_ = data
        extra_ = params
    }
    /**
     * Sorts the arcs into buckets by span.min. Every span.min and span.max must lie in 0..li.f(),
     * or the array writes and reads go out of range. With li.f() = 2 and span.min values 0, 2, 0,
     * sizes becomes [2, 0, 1], so group[0] holds two arcs, group[1] none and group[2] one.
     */
    constructor(li: androidx.gridlayout.widget.a_2, preds: Array<Arc>) : this(5) {
        stream_connection_ = li
        content_ = arrayOfNulls<Arc>(preds.size)
        // Write cursor for visit, which fills the ordered array from its last index downward.
        mode_ = preds.size - 1
        val count = li.f() + 1
        val group = arrayOfNulls<Array<Arc?>>(count)
        val sizes = IntArray(count)
        for (i in preds.indices) {
            sizes[preds[i].span.min]++
        }
        for (i in group.indices) {
            group[i] = arrayOfNulls(sizes[i])
        }
        // The counts are reset so the same array can serve as each bucket's fill cursor in the
        // second pass.
        Arrays.fill(sizes, 0)
        for (p in preds) {
            val j = p.span.min
            group[j]!![sizes[j]++] = p
        }
        data_ = group
        extra_ = IntArray(li.f() + 1)
    }

    /**
     * Returns 0 once the host is resolved, the socket is open and both streams are stored, and -1
     * on any caught failure, after logging under "WIFI". The Socket constructor blocks, and
     * Android raises NetworkOnMainThreadException when this runs on the main thread.
     */
    override fun connect() : Int {
        var rc = -1
        // Only the NetworkOnMainThreadException branch leaves this default message in place, so it
        // is what gets logged in that case.
        var errorMsg = "Error:NewworkOnMainThreadException"
        val host = content_ as String
        val port = mode_
        try {
            val addr = InetAddress.getByName(host)
            data_ = Socket(addr, port)
            extra_ = (data_ as Socket).getOutputStream()
            stream_connection_ = (data_ as Socket).getInputStream()
            rc = 0
        } catch (e : UnknownHostException) {
            e.printStackTrace()
            errorMsg = String.format("connect to %s:%d failed", host, port)
        } catch (e: NetworkOnMainThreadException) {
        } catch (e: IOException) {
            e.printStackTrace()
            errorMsg = "Create Stream failed"
        }
        if (rc != 0) {
            Log.e(
                "WIFI", errorMsg
            )
        }
        return rc
    }


    /**
     * Passes this graph as u, with no v and islocal false, so child graphs are never searched;
     * only this graph and its ancestors are.
     */
    fun getNode(i: Int) : Node? = findNode(i, content_ as NodeGraph, null, false)

    /**
     * Returns the full length on success, or -2 when there is no output stream or the write
     * throws.
     */
    override fun write(b: ByteArray): Int {
        val os = extra_ as OutputStream? ?: return -2
        return try {
            os.write(b)
            b.size
        } catch (e: IOException) {
            e.printStackTrace()
            -2
        }
    }

    /**
     * Fills buffer from index 0 with at most offset bytes, with offset first capped at the buffer
     * length, polling every 20 ms. The loop stops once offset bytes are read, on an IOException,
     * or when timeout ms have passed since the start and the last poll found nothing. With timeout
     * 0 there is normally one poll, and more follow only while each poll brings data.
     */
    override fun read(offset : Int, timeout: Int, buffer : ByteArray): Int {
        var offset = offset
        if (buffer.size < offset) {
            Log.e(
                "WIFI",
                String.format("the Read buffer is Out of Bound[%d < %d]", buffer.size, offset)
            )
            offset = buffer.size
        }
        val input = stream_connection_ as InputStream? ?: return 0
        var read = 0
        var ret = 0
        // This is the start time, not a deadline; the loop compares the elapsed time against
        // timeout.
        val timeLimit = System.currentTimeMillis()
        var currTime = System.currentTimeMillis()
        val buffer2 = buffer
        // keep reading past the timeout while data is still arriving
        while (read < offset && (currTime - timeLimit <= timeout || ret != 0)) {
            try {
                Thread.sleep(20)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            try {
                var size = input.available()
                // Caps the read so the total never goes past offset.
                if (size > offset - read) {
                    size = offset - read
                }
                ret = 0
                if (size > 0) {
                    // The count grows by what read actually returns, which can be fewer than size
                    // bytes.
                    read += input.read(buffer2, read, size)
                    ret = 1
                }
                currTime = System.currentTimeMillis()
            } catch (e: IOException) {
                e.printStackTrace()
                break
            }
        }
        return read
    }


    /**
     * Discards whatever is already buffered on the input stream and returns the number of bytes
     * skipped, or 0 when nothing is waiting, no stream exists or an error occurs.
     */
    override fun skipAvailable(): Int {
        val ins = stream_connection_ as InputStream? ?: return 0
        try {
            val s = ins.available()
            if (s > 0) {
                return ins.skip(s.toLong()).toInt()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return 0
    }

    fun findRoute(route : String, islocal : Boolean) : Node? {
        val nodes = data_ as b1_2<Node>
        // Takes the first node whose route passes the s_2.B check against route, or whose
        // matchRoute returns a result.
        val data : Node? = d1_2(nodes, 0).asSequence().firstOrNull {
            kotlin.text.s_2.B(it.routeInfo.route as String?, route, false) || it.routeInfo.matchRoute(route) != null
        }


        return if (data ==null) {
            // A non-local lookup stops at this graph; a local one climbs through the parent
            // graphs, each again in local mode.
            if (!islocal) return null
            val sup = (content_ as NodeGraph).parent
            if (sup == null)  return null
            else {
                // continue the lookup in the parent graph
                val result = if (kotlin.text.l_2.Y(route)) null else sup.impl.findRoute(route, true)
                return result
            }
        }
        else data
    }
    /**
     * u is the graph the search came from and v, when given, is the exact node wanted. The search
     * checks this graph's own nodes, then child graphs when islocal, then the parent. Passing n as
     * u to the next level stops a child from climbing back into this graph and stops the parent
     * from descending into it again.
     */
    fun findNode(i: Int, u: Node?, v: Node?, islocal: Boolean) : Node? {
        val n = content_ as NodeGraph
        val znodes = data_ as b1_2<Node>
        var z = znodes.c(i) as Node?
        if (v != null) {
            // With a v, the id alone is not enough: the found node must equal v and share its
            // parent, otherwise the search goes on.
            if (z != null && z == v && z.parent == v.parent) return z
            z = null
        } else if (z != null) {
            return z
        }
        if (islocal) {
            for (y in d1_2(znodes, 0).asSequence()) {
                z = if (y is NodeGraph && y != u) y.impl.findNode(i, n, v, true) else null
                if (z != null) break
            }
        }
        return if (z == null) {
            // The parent is skipped when it is the graph the search came from, which ends the walk
            // without revisiting.
            if (n.parent == null || n.parent == u) null else n.parent!!.impl.findNode(i, n, v, islocal)
        } else z
    }
    // depth-first visit that fills the ordered arcs from the end
    fun visit(i: Int) {
        // Marks are 0 for unvisited, 1 for in progress and 2 for done, and any non-zero mark
        // returns at once, so a cycle cannot recurse forever. Arcs starting at span.max are placed
        // before p, at higher indices, so p comes before them. For arcs A(0→1) and B(1→2),
        // visit(0) stores B at index 1 and then A at index 0, giving [A, B].
        val mark = extra_ as IntArray
        if (mark[i] != 0) return
        mark[i] = 1
        val depprec = (data_ as Array<Array<Arc>>)[i]
        for (p in depprec) {
            visit(p.span.max)
            (content_ as Array<Arc?>)[mode_--] = p
        }
        mark[i] = 2
    }
    /**
     * Returns the accumulated value at position i-1 plus the integral, from that position to c, of
     * the straight line through the two neighbouring periods. For c strictly between 0 and 1,
     * index i-1 must exist, which holds when the first position is 0.0. With positions [0.0, 1.0],
     * periods [2, 2] and an accumulated value of 0, c = 0.5 gives 0.5 * 2 = 1.0.
     */
    fun interpolate(c: Double): Double {
        if (c <= 0.0) return 0.0
        if (c >= 1.0) return 1.0
        var i = Arrays.binarySearch(data_ as DoubleArray, c)
        // A missing key gives -(insertion point) - 1, so this yields the index of the first
        // position above c.
        if (i < 0) i = -i - 1
        val sa = content_ as FloatArray
        val sa0 = sa[i]
        val sa1 = sa[i - 1]
        val ca = data_ as DoubleArray
        val ca0 = ca[i]
        val ca1 = ca[i - 1]
        // The line is f(x) = sl * x + (sa1 - sl * ca1); the return expression is its integral from
        // ca1 to c.
        val sl = (sa0 - sa1) / (ca0 - ca1)
        val ia = (extra_ as DoubleArray)[i - 1]
        return (c * c - ca1 * ca1) * sl / 2.0 + ((c - ca1) * (sa1 - sl * ca1) + ia)
    }
    /**
     * The phase is the integrated period at t, offset by d; mode_ picks the waveform, with sine as
     * the default.
     */
    fun sample(t: Double, d: Double): Double {
        val c = interpolate(t) + d
        return when (mode_) {
            // Square wave: a phase of 0.25 gives +1 and a phase of 0.75 gives -1.
            1 -> Math.signum(0.5 - c % 1.0)
            2 -> 1.0 - abs((c * 4.0 + 1.0) % 4.0 - 2.0)
            // Rising sawtooth: a phase of 0.25 gives 1.5 % 2 - 1 = 0.5.
            3 -> (c * 2.0 + 1.0) % 2.0 - 1.0
            4 -> 1.0 - (c * 2.0 + 1.0) % 2.0
            5 -> cos(2.0 * Math.PI * (d + c))
            // Takes the triangle value first, then returns one minus its square.
            6 -> (1.0 - abs(4.0 * c % 4.0 - 2.0)).let { 1.0 - it * it }
            // The custom curve receives only the fractional part of the phase.
            7 -> (stream_connection_ as CustomCurve).evaluate(c % 1.0)
            else -> (sin(2.0 * Math.PI * c))
        }
    }

    /**
     * A null response is reported through handleException with 1001 and "E69001", and a failed one
     * with its own code and subCode. A successful one is delivered to the callback and followed by
     * notifyInited, with one exception: while handlerx.l is at most 2, a null result or subCode
     * "E69002" or "E60002" is sent again through it.g without reporting anything.
     */
    override fun handleResult(result: IpcCall) {
        val code : Int = mode_
        val it : BPaaSApiImpl = stream_connection_ as BPaaSApiImpl
        val callback : ServiceCallback  = content_ as ServiceCallback
        if (result.response != null) {
            if (result.response!!.success) {
                // The success path assumes result is an h_2, and the cast throws for any other
                // IpcCall.
                val handlerx = result as h_2
                val v1xresponse: BPaaSResponse? = (handlerx.response!!.data as BPaaSResponse?)
                if (v1xresponse != null) {
                    AppLog.info(
                        "BPaaSApiImpl",
                        "startService response success, result code="
                                + v1xresponse.code + "; subCode=" + v1xresponse.subCode + "; count=" + handlerx.l + "; id=" + code
                    )
                } else {
                    AppLog.info(
                        "BPaaSApiImpl",
                        "startService response success, result null"
                    )
                }
                if (handlerx.l <= 2) {
                    // A result with code 1001 is never delivered here; it reaches the retry check
                    // and is delivered only if that check does not apply.
                    if (v1xresponse != null && v1xresponse.code != 1001) {
                        callback.onResponse(
                            result.response!!.data as BPaaSResponse?
                        )
                        BPaaSApiImpl.notifyInited(
                            it,
                            extra_ as ServiceParams?
                        )
                    } else if (v1xresponse == null || v1xresponse.subCode == "E69002" || v1xresponse.subCode == "E60002") {
                        // a missing result is retried directly, a known error code only while online
                        val isConnected = if (v1xresponse == null) true else try {
                            // Any exception while checking the network counts as offline, so the
                            // result is delivered instead of retried.
                            val context: Context =
                                it.a
                            val cm =
                                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                            val activeNetwork =
                                cm!!.activeNetworkInfo
                            activeNetwork != null && activeNetwork.isConnected
                        } catch (e: Exception) {
                            e.printStackTrace()
                            false
                        }
                        if (isConnected) {
                            AppLog.debug(
                                "BPaaSApiImpl",
                                "retry"
                            )
                            // Before the same handler object goes back to it.g, its pending
                            // handlerx.g is removed from handlerx.a and the flags b and e and the
                            // stored response are cleared.
                            val handler = handlerx.a
                            if (handler != null) {
                                handler.removeCallbacks(handlerx.g)
                            }
                            handlerx.b = false
                            handlerx.e = false
                            handlerx.response = null
                            it.g(
                                data_ as String, handlerx
                            )
                            // Returning here skips the callback and notifyInited for this attempt.
                            return
                        } else {
                            callback.onResponse(
                                result.response!!.data as BPaaSResponse?
                            )
                            BPaaSApiImpl.notifyInited(
                                it,
                                extra_ as ServiceParams?
                            )
                        }
                    } else {
                        callback.onResponse(
                            result.response!!.data as BPaaSResponse?
                        )
                        BPaaSApiImpl.notifyInited(
                            it,
                            extra_ as ServiceParams?
                        )
                    }
                } else {
                    callback.onResponse(
                        result.response!!.data as BPaaSResponse?
                    )
                    BPaaSApiImpl.notifyInited(
                        it,
                        extra_ as ServiceParams?
                    )
                }
            } else {
                AppLog.error(
                    "BPaaSApiImpl",
                    "startService fail, code=" + result.response!!.code + "; subCode=" + result.response!!.subCode as String? + "; id=" + code
                )
                BPaaSApiImpl.handleException(result.response!!.code, result.response!!.subCode as String?, callback)
            }
        } else {
            AppLog.error("BPaaSApiImpl", "startService fail response null, id=$code")
            // This is the same code and subCode pair that onTimeout sends.
            BPaaSApiImpl.handleException(1001, "E69001", callback)
        }
    }

    /**
     * Passes the event straight on with the service object and callback, adding no handling of its
     * own.
     */
    override fun onEvent(type: String?, data: String?, extra: Bundle?) {
        AppLog.info("BPaaSApiImpl", "onEvent eventId=$type,data=$data,extra")
        val callback : ServiceCallback = content_ as ServiceCallback
        BPaaSApiImpl.handleLargeChannelEvent(
            stream_connection_ as BPaaSApiImpl,
            type,
            data,
            extra,
            callback
        )
    }
    /**
     * Hands the callback a fixed 1001 / "E69001" response; unlike handleResult, it does not call
     * notifyInited.
     */
    override fun onTimeout() {
        AppLog.error("BPaaSApiImpl", "startService fail response timeout, id=$mode_")
        val callback : ServiceCallback = content_ as ServiceCallback
        callback.onResponse(BPaaSResponse(null, "E69001", 1001))
    }


    // combines the given match with the best child match and, if allowed, the parent's match
    fun mergeResults(v: Match?, u: MatchRequest?, lurk : Boolean, xref: Node?) : Match? {
        // Every node except xref is matched against u, and the non-null results are combined by
        // r_2.j0. The parent graph is asked only when lurk is true and the parent is not xref;
        // this graph is passed along with the request.
        val orginFlowEdges = content_ as NodeGraph
        val graphResultList = ArrayList<Match>()
        var sange : Match? = null
        for (flow in orginFlowEdges) {
            sange = if (flow != xref) flow.match(u) else null
            if (sange != null) graphResultList.add(sange)
        }
        val backupFlowGraphResult = kotlin.collections.r_2.j0(graphResultList) as Match?
        val c : NodeGraph? = orginFlowEdges.parent
        sange = if (c != null && lurk && c != xref) c.matchWithParents(u, orginFlowEdges) else null
        // The given match v, the combined child result and the parent result, any of which may be
        // null, are joined by q_2.x and reduced by r_2.j0.
        return kotlin.collections.r_2.j0(kotlin.collections.q_2.x(arrayOf(v, backupFlowGraphResult, sange))) as Match?
    }




    /**
     * 按位置插入采样点，位置从小到大排列
     */
    fun insertSample(t: Double, s: Float) {
        // Grows positions and periods by one slot, putting t at its sorted index; when t already
        // exists, the new entry lands at that index, before the old one. With positions [0.0,
        // 1.0], inserting 0.5 gives index 1, the grown array [0.0, 1.0, 0.0], after the shift
        // [0.0, 1.0, 1.0], and finally [0.0, 0.5, 1.0].
        val count = (content_ as FloatArray).size + 1
        var i = Arrays.binarySearch(data_ as DoubleArray, t)
        if (i < 0) i = -i - 1
        Arrays.copyOf((data_ as DoubleArray), count).also { data_ = it }
        Arrays.copyOf((content_ as FloatArray), count).also { content_ = it }
        // extra_ becomes a new all-zero array of the new length; interpolate reads it as the
        // accumulated value at each position.
        extra_ = DoubleArray(count)
        val d = data_ as DoubleArray
        // Shifts positions and periods from i one slot right into the new last slot.
        System.arraycopy(d, i, d, i + 1, count - i - 1);
        System.arraycopy(content_ as FloatArray, i, content_ as FloatArray, i + 1, count - i - 1)
        (data_ as DoubleArray)[i] = t
        (content_ as FloatArray)[i] = s
    }
    /**
     * Kind 0 prints the QR fields as a multi-line block, kind 2 prints positions and periods, and
     * every other kind falls back to Object.toString.
     */
    override fun toString(): String {

        when (kind_) {
            0 -> { // QR code data

                val result = StringBuilder(200)
                result.append("<<\n")
                result.append(" mode: ").append((content_ as Mode?))

                result.append("\n ecLevel: ").append((data_ as ErrorCorrectionLevel?))
                result.append("\n version: ").append((extra_ as QrVersion?))
                result.append("\n maskPattern: ").append(mode_)
                // A missing matrix is printed as the text "null" rather than skipped.
                if ((stream_connection_) == null) {
                    result.append("\n matrix: null\n")
                } else {
                    result.append("\n matrix:\n").append((stream_connection_).toString())
                }
                result.append(">>\n")
                return result.toString()
            }
            2 -> return "pos =" + Arrays.toString((data_ as DoubleArray)) + " period=" + Arrays.toString((content_ as FloatArray))
            else -> {}

        }
        return super.toString()


    }


}
