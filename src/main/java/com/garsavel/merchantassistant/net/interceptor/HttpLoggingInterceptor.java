package com.garsavel.merchantassistant.net.interceptor;

import androidx.compose.foundation.lazy.grid.w_2;

import com.garsavel.merchantassistant.net.architecture.service.ArchitectureService;
import com.maltaisn.calcdialog.g;

import buffer.IndexedCallback;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import log.AppLog;

import net.jalvovia.BillsSettingSwitchListener;
import net.jalvovia.FilterPredicate;
import net.jalvovia.HintDialogClickListener;
import net.jalvovia.Interceptor;
import net.jalvovia.MediaType;
import net.jalvovia.PrintRequestData;
import net.jalvovia.Request;
import net.jalvovia.ResponseBuilder;
import net.jalvovia.SeriesOnePrinterFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 打印日志拦截器
 */
public final class HttpLoggingInterceptor implements net.jalvovia.Interceptor {

  /**
   * Only type 1 makes printResponse write anything. Every other value logs just "response-->" for
   * responses.
   */
  private final int type;

  // 需要过滤的存储过程名
  private static final Set<String> FILTERED_PRO_NAMES = new HashSet<>(Arrays.asList(
      "ma_pr_get_sync_promotemaster",
      "ma_pr_get_sync_promote"
  ));

  public HttpLoggingInterceptor(int type) {
    this.type = type;
  }

  /**
   * 从请求体中提取 ProName 字段
   */
  private String extractProNameFromRequest(net.jalvovia.Request request) {
    net.jalvovia.FilterPredicate requestBody = request.body;
    if (requestBody == null) return null;
    // The body is written into a separate buffer here, so the request body is serialized a second
    // time. Returns null when there is no body, no ProName key, or the body fails to read or is
    // not a JSON object.
    try {
      IndexedCallback buffer = new IndexedCallback();
      requestBody.writeTo(buffer);
      Charset charset = StandardCharsets.UTF_8;
      net.jalvovia.MediaType contentType = requestBody.contentType();
      if (contentType != null) {
        charset = contentType.charset(charset);
      }
      String bodyString = buffer.readString(charset);
      org.json.JSONObject jsonObject = new org.json.JSONObject(bodyString);
      if (jsonObject.has("ProName")) {
        return jsonObject.getString("ProName");
      }
    } catch (IOException | org.json.JSONException e) {
      AppLog.error("提取 ProName 失败: " + e.getMessage());
    }
    return null;
  }

  @SuppressWarnings("NullableProblems")
  @Override
  public net.jalvovia.HintDialogClickListener intercept(net.jalvovia.BillsSettingSwitchListener chain) {
    w_2 realChain = (w_2) chain;
    net.jalvovia.Request request = (net.jalvovia.Request) realChain.i;
    String url = request.url.uri().getPath();
    // Polling order endpoints and file uploads skip URL, header and body logging. The second check
    // reads the path from url() rather than uri().
    if (!url.contains("/mall/OrderForApp/GetNewOrderCountForApp")
        && !request.url.url().getPath().contains("/mall/OrderForApp/GetOrderListForApp")
        && !url.contains("FileUpload")) {
      printUrl(request);
      printHeaders(request);
      ArchitectureService.Companion companion = ArchitectureService.Companion;
      if (!url.contains("/ocr/performOCR")) {
        //ocr 图片上传日志很大.
        printRequestBody(request);
      }
    }
    // GetSqlServerTime is returned untouched, with no timing and no response body read.
    if (url.contains("GetSqlServerTime")) {
      return realChain.f((net.jalvovia.Request) realChain.i);
    }
    long startTime = System.currentTimeMillis();
    net.jalvovia.HintDialogClickListener response = realChain.f((net.jalvovia.Request) realChain.i);
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    net.jalvovia.PrintRequestData responseBody = response.body;
    AppLog.log("响应：" + "|此次请求耗时：" + duration + "ms");
    net.jalvovia.MediaType contentType = responseBody.contentType();
    // string() consumes the response body, so the response is rebuilt below with the same text and
    // content type. Returning the original would hand callers an already-read body.
    String bodyString = responseBody.string();
    
    // 检查是否需要过滤日志
    boolean shouldFilter = shouldFilterLogByProName(request, url);
    if (!shouldFilter) {
      printResponse(request, bodyString);
    }
    net.jalvovia.ResponseBuilder builder = response.newBuilder();
    builder.body = net.jalvovia.PrintRequestData.create(bodyString, contentType);
    return builder.build();
  }

  private void printResponse(net.jalvovia.Request request, String bodyString) {
    AppLog.log("response-->");
    switch (type) {
      case 1:
        String url = request.url.uri().toString();
        
        if (url.contains("/mall/OrderForApp/GetNewOrderCountForApp")
            || url.contains("/mall/OrderForApp/GetOrderListForApp")) {
          return;
        }
        g config = AppLog.config;
        config.d = true;
        AppLog.log(url);
        // Bodies under 2500 characters go through the formatted print. Longer ones are written as
        // a plain log line.
        if (bodyString.length() < 2500) {
          AppLog.print(35, config.f(), bodyString);
        } else {
          AppLog.log(bodyString);
        }
        break;
    }
  }

  private void printUrl(net.jalvovia.Request request) {
    AppLog.log(request.url);
  }

  private void printHeaders(net.jalvovia.Request request) {
    net.jalvovia.SeriesOnePrinterFactory headers = request.headers;
    Set<String> names = headers.names();
    StringBuilder sb = new StringBuilder();
    for (String name : names) {
      sb.append(name)
          .append(" : ")
          .append(headers.get(name))
          .append("\n");
    }
    AppLog.log(sb.toString());
  }

  /**
   * Checks at most 16 code points taken from the first 64 bytes. copyTo leaves the original buffer
   * unread for the caller. Any control character other than whitespace counts as binary.
   */
  private static boolean isPlaintext(IndexedCallback buffer) {
    try {
      IndexedCallback prefix = new IndexedCallback();
      long byteCount = buffer.size < 64 ? buffer.size : 64;
      buffer.copyTo(prefix, 0, byteCount);
      for (int i = 0; i < 16; i++) {
        if (prefix.exhausted()) {
          break;
        }
        int codePoint = prefix.readUtf8CodePoint();
        if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
          return false;
        }
      }
      return true;
    } catch (EOFException e) {
      return false; // Truncated UTF-8 sequence.
    }
  }

  private void printRequestBody(net.jalvovia.Request request) {

    Charset charset = StandardCharsets.UTF_8;
    net.jalvovia.FilterPredicate requestBody = request.body;
    if (requestBody == null) {
      return;
    }
    net.jalvovia.MediaType contentType = requestBody.contentType();
    if (contentType != null) {
      charset = contentType.charset(charset);
    }
    IndexedCallback buffer = new IndexedCallback();
    requestBody.writeTo(buffer);
    if (isPlaintext(buffer)) {
      AppLog.log("request-->");
      // The threshold uses the declared content length in bytes, not the length of the decoded
      // string.
      if (requestBody.contentLength() < 2500) {
        String bodyString = buffer.readString(charset);
        AppLog.print(36, AppLog.config.f(), bodyString);
      } else {
        AppLog.log(buffer.readString(charset));
      }
    }
  }

  /**
   * 检查是否需要过滤该日志
   * @param request 请求
   * @param url 请求URL
   * @return true 表示需要过滤，不打印日志；false 表示正常打印
   */
  private boolean shouldFilterLogByProName(net.jalvovia.Request request, String url) {
    // 检查是否是 RunErpProcedureCommonFunc 接口
    if (!url.contains("RunErpProcedureCommonFunc")) {
      // Only RunErpProcedureCommonFunc calls can be filtered. For those, the request body is
      // parsed again to find ProName.
      return false;
    }
    // 检查 ProName 是否在过滤列表中
    String proName = extractProNameFromRequest(request);
    if (proName != null && FILTERED_PRO_NAMES.contains(proName)) {
      AppLog.debug("过滤日志：ProName=" + proName);
      return true;
    }
    return false;
  }

}
