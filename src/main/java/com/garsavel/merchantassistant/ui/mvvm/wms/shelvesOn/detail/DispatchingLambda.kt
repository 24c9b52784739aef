/*
 * Runs one of many unrelated small actions on a single target object, picked by an integer kind
 * when the function is invoked. Each kind casts target to the type that action needs, so the
 * target and kind given at construction must match. Most kinds make one call or cast. Kind 5
 * guards a saved-state lookup by lifecycle state. Kind 6 builds a list of class-path roots,
 * reading each jar's zip directory by hand.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail

import android.app.Application
import android.os.Bundle

import androidx.compose.ui.graphics.y_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import app.core.c1_2

import com.amap.api.mapcore2d.u_2
import com.garsavel.device.KMDeviceManager
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.setting.WholeSaleMallSettingActivity
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.ShelvesOutGoodsAty
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.finishShelvesOutGoodsAty
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.WmsProcurementStorageListAty
import com.garsavel.merchantassistant.ui.view.ScanGoodsView

import app.util3.m_2

import ik.k0_2

import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.Collections

import jk.e_2

import k0.h_2
import k0.k_2

import kotlin.collections.z_2
import kotlin.text.l_2
import kotlin.text.s_2

import okhttp3.internal.http2.ErrorCode

import w1.n_2

import zj.o

/**
 * Single function object that runs one of several small actions, chosen by [kind], on [target].
 */
class DispatchingLambda(val target: Any?, val kind: Int) : Function0<Any?> {

    /**
     * Always selects kind 16 and ignores the Long argument.
     */
    constructor(shape: y_2, unused: Long) : this(shape, 16)

    /**
     * A target whose type does not fit the cast for the chosen kind fails with ClassCastException,
     * and only when invoke runs, not at construction.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> onBePutAwayQtyFocusChanged(target as ShelvesOnDetailViewModel)
            1 -> finishShelvesOutGoodsAty(target as ShelvesOutGoodsAty)
            2 -> WmsProcurementStorageListAty.onSearchBackRequested(target as WmsProcurementStorageListAty)
            3 -> ScanGoodsView.initScanIfEnabled(target as ScanGoodsView)
            4 -> f9.b_2(target as f9.c, 0)
            5 -> {
                val entryState = (target as g4.c).h
                // The not-yet-added check runs first, so an entry that was never added reports
                // that case rather than the destroyed case.
                if (!entryState.i) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (entryState.j.d == Lifecycle.State.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                (u_2.o(entryState.a, entryState.m.value as ViewModelProvider.Factory, 4).a(i4.b_2::class) as i4.b_2).a
            }
            6 -> {
                // Returns the directory roots followed by the jar roots, each paired with the file
                // system that reads it.
                val resourceFileSystem = target as e_2
                val classLoader = resourceFileSystem.b
                val systemFileSystem = resourceFileSystem.c_2

                // Class path roots that are plain directories
                val directoryRoots = ArrayList<Pair<*, *>>()
                // Only resources with the file protocol become directory roots; other protocols
                // are skipped here.
                for (url in Collections.list(classLoader.getResources(""))) {
                    if (url.protocol == "file") {
                        directoryRoots.add(Pair(systemFileSystem, ja.f_2.x(File(url.toURI()))))
                    }
                }

                // Class path roots that are jar files, opened as zip file systems
                val jarRoots = ArrayList<Pair<*, *>>()
                // Each jar on the class path is found through its manifest, so a jar with no
                // manifest entry is not listed.
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val spec = url.toString()
                    if (!s_2.I(spec, "jar:file:", false)) {
                        continue
                    }
                    // Specs that do not start with jar:file: or have no "!" separator are skipped
                    // rather than failing the whole scan.
                    val separatorIndex = l_2.a0(6, spec, "!")
                    if (separatorIndex == -1) {
                        continue
                    }
                    // substring(4, separatorIndex) drops the leading "jar:", so
                    // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" becomes the URI "file:/a/b.jar".
                    val jarPath = ja.f_2.x(File(URI.create(spec.substring(4, separatorIndex))))
                    val fileHandle = systemFileSystem.r(jarPath)
                    val zipFileSystem: k0_2
                    try {
                        // Scan backwards for the end of central directory record
                        var scanOffset = fileHandle.size() - 22
                        // A file shorter than 22 bytes cannot hold the record, so it is rejected
                        // before any read.
                        if (scanOffset < 0L) {
                            throw IOException("not a zip: size=" + fileHandle.size())
                        }
                        // The search is bounded to 65536 bytes before the first candidate. For a
                        // 1000-byte file the scan starts at 978 and stops at 0, because 978 -
                        // 65536 is clamped to 0.
                        val stopOffset = Math.max(scanOffset - 65536L, 0L)
                        lateinit var record: f4.c
                        var commentLength = 0
                        while (true) {
                            val source = w6.e_2.c(fileHandle.a(scanOffset))
                            try {
                                if (source.d() == 101010256) {
                                    // The mask reads these 16-bit fields as unsigned, so a raw
                                    // short of -1 becomes 65535 rather than a negative count.
                                    val diskNumber = source.f().toInt() and 0xffff
                                    val diskWithCentralDirectory = source.f().toInt() and 0xffff
                                    val entryCount = (source.f().toInt() and 0xffff).toLong()
                                    val totalEntryCount = (source.f().toInt() and 0xffff).toLong()
                                    // Split archives are rejected: both disk numbers must be 0 and
                                    // the two entry counts must agree.
                                    if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    source.skip(4L)
                                    // The 32-bit offset is masked to a non-negative Long, so
                                    // offsets above 2^31 are not read as negative.
                                    val centralDirectoryOffset = source.d().toLong() and 0xffffffffL
                                    commentLength = source.f().toInt() and 0xffff
                                    record = f4.c(commentLength, entryCount, centralDirectoryOffset)
                                    source.g(commentLength.toLong())
                                    break
                                }
                            } finally {
                                // Each candidate source is closed before moving one byte earlier,
                                // so a long backward scan does not leak open sources.
                                source.close()
                            }
                            scanOffset -= 1L
                            if (scanOffset < stopOffset) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                        }

                        // A zip64 locator, if present, replaces the record
                        val locatorOffset = scanOffset - 20
                        // The locator is checked only when there is room for it before the found
                        // record; when present with the matching signature, its values replace the
                        // record built above.
                        if (locatorOffset > 0L) {
                            w6.e_2.c(fileHandle.a(locatorOffset)).use { locatorSource ->
                                if (locatorSource.d() == 117853008) {
                                    val diskWithCentralDirectory = locatorSource.d()
                                    val zip64RecordOffset = locatorSource.e()
                                    // Besides the central-directory disk, the disk count read
                                    // after the offset must be exactly 1, or the archive is
                                    // treated as spanned.
                                    if (locatorSource.d() != 1 || diskWithCentralDirectory != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    w6.e_2.c(fileHandle.a(zip64RecordOffset)).use { zip64Source ->
                                        val signature = zip64Source.d()
                                        if (signature != 101075792) {
                                            throw IOException(
                                                "bad zip: expected " + jk.b_2.c(101075792) + " but was " + jk.b_2.c(signature)
                                            )
                                        }
                                        zip64Source.skip(12L)
                                        val diskNumber = zip64Source.d()
                                        val diskWithCentralDirectoryStart = zip64Source.d()
                                        val entryCount = zip64Source.e()
                                        // The first entry count must equal the second one read
                                        // straight after it, and both disk numbers must be 0.
                                        if (entryCount != zip64Source.e() || diskNumber != 0 || diskWithCentralDirectoryStart != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        zip64Source.skip(8L)
                                        val centralDirectoryOffset = zip64Source.e()
                                        record = f4.c(commentLength, entryCount, centralDirectoryOffset)
                                    }
                                }
                            }
                        }

                        // The central directory is read from record.b, one entry per pass,
                        // record.a times. Only entries accepted by c1_2.x are kept.
                        val entries = ArrayList<jk.g>()
                        w6.e_2.c(fileHandle.a(record.b)).use { centralDirectorySource ->
                            for (index in 0L until record.a) {
                                val entry = jk.b_2.d(centralDirectorySource)
                                // An entry whose local header would start at or after the central
                                // directory is treated as corrupt, and the whole jar fails.
                                if (entry.h >= record.b) {
                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                }
                                if (c1_2.x(entry.a)) {
                                    entries.add(entry)
                                }
                            }
                        }
                        zipFileSystem = k0_2(jarPath, systemFileSystem, jk.b_2.b(entries))
                    } catch (e: Throwable) {
                        // On any failure the handle is closed before rethrowing the original
                        // error. A close error is handed to m_2.a together with that error rather
                        // than replacing it.
                        try {
                            fileHandle.close()
                        } catch (closeError: Throwable) {
                            m_2.a(e, closeError)
                        }
                        throw e
                    }
                    // After a successful read, errors from closing the handle are ignored, so the
                    // parsed file system is still added.
                    try {
                        fileHandle.close()
                    } catch (ignored: Throwable) {
                    }
                    jarRoots.add(Pair(zipFileSystem, e_2.e))
                }
                // Directory roots come before jar roots in the returned list.
                directoryRoots + jarRoots
            }
            7 -> {
                val node = target as h_2
                // Clears the field first, then makes three calls on the node in a fixed order, and
                // reports true.
                node.N = null
                androidx.compose.ui.node.l_2.m(node)
                androidx.compose.ui.node.l_2.l(node)
                androidx.compose.ui.node.l_2.k(node)
                true
            }
            8 -> {
                val node = target as k_2
                node.J = null
                androidx.compose.ui.node.l_2.m(node)
                androidx.compose.ui.node.l_2.l(node)
                androidx.compose.ui.node.l_2.k(node)
                true
            }
            // Kinds 9 and 10 return a fresh iterator over the target. Kinds 12, 15 and 18 return
            // the target itself after, at most, a cast.
            9 -> (target as Array<*>).iterator()
            10 -> (target as Iterable<*>).iterator()
            11 -> {
                val owner = target as l4.g
                owner.lifecycle.a(l4.b_2(owner, 0))
                Unit
            }
            12 -> target
            // Each call creates a new KMDeviceManager for the given Application.
            13 -> KMDeviceManager.createWithApplication(target as Application)
            14 -> WholeSaleMallSettingActivity.onSettingAction(target as WholeSaleMallSettingActivity)
            15 -> target as List<*>
            16 -> (target as androidx.compose.ui.graphics.p_2).g_2
            17 -> {
                val painterState = target as v1.b_2
                val sizeState = painterState.c
                // Only when the size is specified and not empty
                if ((sizeState.value as z0.e_2).a != 9205357640488583168L && !z0.e_2.e((sizeState.value as z0.e_2).a)) {
                    painterState.a.g_2
                } else {
                    null
                }
            }
            18 -> target as n_2
            // Every element is cast to X509Certificate, so one element of another type fails the
            // whole list with ClassCastException.
            19 -> (target as sj.n_2).a().map { it as X509Certificate }
            20 -> {
                val holder = target as x0.a_2
                val saver = holder.a
                val value = holder.d
                // A holder whose value has not been set fails with IllegalArgumentException before
                // saver.b is called.
                if (value == null) {
                    throw IllegalArgumentException("Value should be initialized")
                }
                saver.b(holder, value)
            }
            21 -> {
                val registryOwner = target as x0.h_2
                val map = z_2.C() as Map<String, Any?>
                // An empty map skips the copy and yields an empty Bundle. Otherwise each entry is
                // added to the list through n1.n_2.z.
                val pairs: Array<Pair<String, Any?>> = if (map.isEmpty()) {
                    arrayOf()
                } else {
                    val list = ArrayList<Pair<String, Any?>>(map.size)
                    for ((key, value) in map) {
                        n1.n_2.z(value, key, list)
                    }
                    list.toTypedArray()
                }
                val bundle: Bundle = androidx.core.os.bundleOf(*pairs)
                registryOwner.b.b(bundle)
                // The emptiness check runs after registryOwner.b.b has had the Bundle, so anything
                // that call adds still counts. A Bundle left empty is returned as null.
                if (!bundle.isEmpty) bundle else null
            }
            else -> {
                // Any kind outside 0 to 21 falls here. Only IOException from the call is caught;
                // it is passed to connection.a with PROTOCOL_ERROR as both codes, and other
                // exceptions propagate.
                val connection = target as o
                try {
                    connection.H.h(2, 0, false)
                } catch (e: IOException) {
                    val code = ErrorCode.PROTOCOL_ERROR
                    connection.a(code, code, e)
                }
                Unit
            }
        }
    }
}
