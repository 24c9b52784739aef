/*
 * Maps an integer kind to one of 30 fixed single-argument functions, so one class can serve as any
 * of several (Any?) -> Any? lambdas. invoke casts its argument to the type its branch expects,
 * then forwards it to a helper or computes a small result from it.
 */
package com.garsavel.merchantassistant.ui.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.m_2
import com.garsavel.merchantassistant.net.business.bean.BusinessBean
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.httpResult.YunShangApiHttpResult
import com.garsavel.merchantassistant.net.httpResult.toDataObservable
import com.garsavel.merchantassistant.net.interceptor.RetryAndChangeUrlInterceptor
import com.garsavel.merchantassistant.ui.view.cardview.MultipleCardLayout
import com.garsavel.merchantassistant.util.DBExportUtils
import com.garsavel.merchantassistant.util.UploadErrorFileUtils
import com.garsavel.merchantassistant.util.ViewClick
import com.garsavel.merchantassistant.util.permission.KmPermissionUtils
import com.garsavel.merchantassistant.util.wx.MiniProgramPayUtils
import g4.h_2
import g4.o
import g4.q_2
import kotlinx.coroutines.r_2
import m1.s_2

class FunctionDispatcher(val kind: Int) : (Any?) -> Any? {
  /**
   * A wrong argument type throws ClassCastException at the cast. Any kind outside 0 to 28,
   * including a negative one, falls to the last branch.
   */
  override operator fun invoke(arg: Any?): Any? = when (kind) {
    0 -> ScanGoodsView.ignoreBeforeSearch(arg as String?)
    1 -> ScanGoodsView.onNoResultDefault(arg as String?)
    2 -> MultipleCardLayout.itemClsNoText(arg as Map<String?, String>?)
    3 -> MultipleCardLayout.brandNoText(arg as Map<String?, String>?)
    4 -> MultipleCardLayout.supplierNoText(arg as Map<String?, String>?)
    5 -> {
      // The string is only cast, never used, and the branch returns Unit after the export.
      arg as String?
      DBExportUtils.export()
      Unit
    }
    6 -> {
      // The argument must be a non-null String, yet the zip uses LOG_PATH, not the argument.
      arg as String
      UploadErrorFileUtils.zipErrorFile(UploadErrorFileUtils.LOG_PATH)
    }
    7 -> UploadErrorFileUtils.zipErrorFile(arg as String)
    8 -> ViewClick.handleClickError(arg as Throwable?)
    9 -> KmPermissionUtils.returnUnit(arg as Boolean)
    10 -> MiniProgramPayUtils.decryptRechargeResult(arg as BusinessBean?)
    11 -> MiniProgramPayUtils.handlePayReturn(arg as String?)
    // Kinds 12, 13 and 15 give the same result: the base context of a ContextWrapper, or null for
    // any other Context.
    12 -> (arg as Context).let { if (it is ContextWrapper) it.baseContext else null }
    13 -> (arg as Context).let { if (it is ContextWrapper) it.baseContext else null }
    14 -> {
      arg as a4.c
      h_2()
    }
    15 -> ((arg as Context) as? ContextWrapper)?.baseContext
    // Returns the context itself when it is an Activity, otherwise null.
    16 -> (arg as Context) as? Activity
    17 -> (arg as o).c
    18 -> {
      val destination = arg as o
      if (destination is q_2) {
        val graphImpl = destination.f
        graphImpl.c(graphImpl.b)
      } else null
    }
    19 -> (arg as YunShangApiHttpResult?).toDataObservable()
    20 -> h0.b_2.a(arg as Context?)
    21 -> RetryAndChangeUrlInterceptor.onRestfulConfigError(arg as HttpResult<*>?)
    22 -> {
      val scope = arg as a4.c
      i4.b_2(m_2.c(scope))
    }
    23 -> {
      val destination = arg as o
      val parent = destination.c
      // Kinds 23 and 24 run the same check, and a null c yields null.
      if (parent == null || parent.f.b != destination.b_3.a_4) null else parent
    }
    24 -> {
      val destination = arg as o
      val parent = destination.c
      if (parent == null || parent.f.b != destination.b_3.a_4) null else parent
    }
    25 -> (arg as o).b_3.a_4
    26 -> (arg as oh.f_2?) as? r_2
    27 -> (arg as lj.j_2<*>).iterator()
    // True only for a null argument.
    28 -> arg == null
    else -> (arg as m1.b_2?) !is s_2
  }

}
