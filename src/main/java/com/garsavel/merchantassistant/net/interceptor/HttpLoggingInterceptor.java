/*
 * Logs OkHttp traffic: it prints each request's URL, headers and text body, proceeds down the
 * chain and times the call. When the response looks like text, it reads the whole body, logs it
 * and returns a response rebuilt around that string. Path substring checks keep some endpoints out
 * of the log. ERP procedure calls whose ProName is in FILTERED_PRO_NAMES have their response body
 * suppressed. The int type given at construction decides in printResponse whether a body is
 * printed at all.
 */
package com.garsavel.merchantassistant.net.interceptor;

import okhttp3.internal.http.RealInterceptorChain;

import com.garsavel.merchantassistant.net.architecture.service.ArchitectureService;

import okio.Buffer;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import logging.AppLog;

import okhttp3.RequestBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 打印日志拦截器
 */
public final class HttpLoggingInterceptor implements okhttp3.Interceptor {

  /**
   * Response printing mode: only 1 prints the URL and body, and any other value logs just the
   * response marker.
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
  private String extractProNameFromRequest(okhttp3.Request request) {
    // Writes the body into a fresh buffer and parses it as a JSON object. A missing body, a
    // missing ProName key, or any IO or JSON error gives null, and errors are logged first.
    okhttp3.RequestBody requestBody = request.body();
    if (requestBody == null) return null;
    try {
      Buffer buffer = new Buffer();
      requestBody.writeTo(buffer);
      Charset charset = StandardCharsets.UTF_8;
      okhttp3.MediaType contentType = requestBody.contentType();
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
  public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
    // Casts to OkHttp's concrete chain, so this interceptor must run inside a
    // RealInterceptorChain.
    RealInterceptorChain realChain = (RealInterceptorChain) chain;
    okhttp3.Request request = realChain.request();
    // Path only, without host or query. The checks below are substring matches, so any path
    // containing FileUpload, for example, skips all request logging.
    String url = request.url().uri().getPath();
    if (!url.contains("/mall/OrderForApp/GetNewOrderCountForApp")
        && !request.url().url().getPath().contains("/mall/OrderForApp/GetOrderListForApp")
        && !url.contains("FileUpload")) {
      printUrl(request);
      printHeaders(request);
      ArchitectureService.Companion companion = ArchitectureService.Companion;
      if (!url.contains("/ocr/performOCR")) {
        //ocr 图片上传日志很大.
        printRequestBody(request);
      }
    }
    // Server-time requests skip timing and response logging and return the untouched response.
    if (url.contains("GetSqlServerTime")) {
      return realChain.proceed(realChain.request());
    }
    long startTime = System.currentTimeMillis();
    // The duration covers proceed only, which returns once headers arrive, so reading the body in
    // string() below is not counted.
    okhttp3.Response response = realChain.proceed(realChain.request());
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    okhttp3.ResponseBody responseBody = response.body();
    AppLog.log("响应：" + "|此次请求耗时：" + duration + "ms");
    okhttp3.MediaType contentType = responseBody.contentType();
    // peekBody copies at most 64 bytes without consuming the real body, so a binary response is
    // returned unread.
    Buffer prefix = new Buffer().write(response.peekBody(64).bytes());
    if (!isPlaintext(prefix)) {
      return response;
    }
    // string() consumes the original body, which is why the response is rebuilt below with a new
    // body made from the same string and content type.
    String bodyString = responseBody.string();
    
    // 检查是否需要过滤日志
    boolean shouldFilter = shouldFilterLogByProName(request, url);
    if (!shouldFilter) {
      printResponse(request, bodyString);
    }
    okhttp3.Response.Builder builder = response.newBuilder();
    builder.body(okhttp3.ResponseBody.create(bodyString, contentType));
    return builder.build();
  }

  private void printResponse(okhttp3.Request request, String bodyString) {
    AppLog.log("response-->");
    switch (type) {
      case 1:
        String url = request.url().uri().toString();
        
        if (url.contains("/mall/OrderForApp/GetNewOrderCountForApp")
            || url.contains("/mall/OrderForApp/GetOrderListForApp")) {
          return;
        }
        AppLog.Config config = AppLog.config;
        // Turns AppLog's log switch on before printing and leaves it on afterwards.
        config.logSwitch = true;
        AppLog.log(url);
        // Bodies under 2500 characters go through AppLog.d with the global tag, and longer ones
        // through AppLog.log.
        if (bodyString.length() < 2500) {
          AppLog.d(config.globalTag, bodyString);
        } else {
          AppLog.log(bodyString);
        }
        break;
    }
  }

  private void printUrl(okhttp3.Request request) {
    AppLog.log(request.url().toString());
  }

  private void printHeaders(okhttp3.Request request) {
    okhttp3.Headers headers = request.headers();
    Set<String> names = headers.names();
    StringBuilder sb = new StringBuilder();
    // Each name is listed once with headers.get, which returns the last value, so a repeated
    // header shows only that value.
    for (String name : names) {
      sb.append(name)
          .append(" : ")
          .append(headers.get(name))
          .append("\n");
    }
    AppLog.log(sb.toString());
  }

  private static boolean isPlaintext(Buffer buffer) {
    try {
      Buffer prefix = new Buffer();
      // Inspects at most the first 64 bytes and 16 code points. Any ISO control character that is
      // not whitespace marks the data as binary, so a NUL byte fails while tabs and newlines pass.
      long byteCount = buffer.size() < 64 ? buffer.size() : 64;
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

  private void printRequestBody(okhttp3.Request request) throws IOException {

    Charset charset = StandardCharsets.UTF_8;
    okhttp3.RequestBody requestBody = request.body();
    if (requestBody == null) {
      return;
    }
    okhttp3.MediaType contentType = requestBody.contentType();
    if (contentType != null) {
      charset = contentType.charset(charset);
    }
    Buffer buffer = new Buffer();
    requestBody.writeTo(buffer);
    // isPlaintext works on a copy, so the full body is still in the buffer to be read below.
    if (isPlaintext(buffer)) {
      AppLog.log("request-->");
      // contentLength is in bytes and is -1 when unknown, which also takes the AppLog.i branch.
      if (requestBody.contentLength() < 2500) {
        String bodyString = buffer.readString(charset);
        AppLog.i(AppLog.config.globalTag, bodyString);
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
  private boolean shouldFilterLogByProName(okhttp3.Request request, String url) {
    // 检查是否是 RunErpProcedureCommonFunc 接口
    if (!url.contains("RunErpProcedureCommonFunc")) {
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
