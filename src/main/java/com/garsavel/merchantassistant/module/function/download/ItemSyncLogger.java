/*
 * Writes a text log of one paged item sync to a file named by second-resolution timestamp under an
 * item_sync folder inside UploadErrorFileUtils.LOG_PATH, and mirrors summary lines to AppLog. The
 * constructor opens the file only when the static ENABLED flag is set. Each public logging method
 * returns early when the flag is off, and writeLog also skips when no writer was opened. Calls are
 * meant to run in this order: construct, logSyncStart, one logPageRequest per page, then
 * logSyncSuccess or logSyncError, then close. Page and item counters are shared between page
 * logging and the final summaries.
 */
package com.garsavel.merchantassistant.module.function.download;

import android.text.TextUtils;

import com.garsavel.merchantassistant.db.bean.Item;
import com.garsavel.merchantassistant.util.UploadErrorFileUtils;

import logging.AppLog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 商品同步日志记录器
 * 记录商品同步的请求参数、返回数量和商品信息
 *
 * ===== 启用/禁用开关 =====
 * 在代码中设置 ItemSyncLogger.ENABLED = true/false 来控制是否记录日志
 * 在代码中设置 ItemSyncLogger.DETAIL_LOG_ENABLED = true/false 来控制是否记录详细商品列表
 */
public class ItemSyncLogger {
    /**
     * Read at construction and again on every call, so turning it on after construction writes
     * nothing (no writer exists), while turning it off stops further writes.
     */
    public static boolean ENABLED;
    /**
     * Read both when the header is written and on each page, so changing it mid-sync changes later
     * pages only.
     */
    public static boolean DETAIL_LOG_ENABLED; // 是否记录每个商品的详细日志

    private static final String LOG_DIR_NAME = "item_sync";
    private static final String LOG_FILE_PREFIX = "item_sync_";
    private static final String LOG_FILE_EXT = ".txt";

    private FileWriter writer;
    private File logFile;
    /**
     * Counts only non-empty pages; logSyncStart resets it.
     */
    private int pageCount = 0;
    private long totalItems = 0;
    /**
     * Fixed at construction and never reset, so reported durations include any time before
     * logSyncStart.
     */
    private long startTime;

    public ItemSyncLogger() {
        startTime = System.currentTimeMillis();
        if (ENABLED) {
            initLogFile();
        }
    }

    private void initLogFile() {
        try {
            // 创建日志目录
            File baseDir = new File(UploadErrorFileUtils.LOG_PATH);
            // The mkdirs results are ignored; if the directory still can't be created, the
            // FileWriter below throws and the catch leaves writer null, which turns later writes
            // into no-ops.
            if (!baseDir.exists()) {
                baseDir.mkdirs();
            }

            File logDir = new File(baseDir, LOG_DIR_NAME);
            if (!logDir.exists()) {
                logDir.mkdirs();
            }

            // 创建日志文件
            String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            String fileName = LOG_FILE_PREFIX + timestamp + LOG_FILE_EXT;
            logFile = new File(logDir, fileName);

            writer = new FileWriter(logFile, true);

            // 写入日志头
            writeLog("=== 商品同步日志 ===");
            writeLog("开始时间: " + formatTime(startTime));
            writeLog("日志文件: " + logFile.getAbsolutePath());
            writeLog("详细日志: " + (DETAIL_LOG_ENABLED ? "启用（记录每个商品）" : "禁用（仅记录汇总）"));
            writeLog("");

            AppLog.info("商品同步日志: " + logFile.getAbsolutePath() + ", 详细日志: " + (DETAIL_LOG_ENABLED ? "启用" : "禁用"));
        } catch (IOException e) {
            // On failure writer stays null, so the rest of the sync is logged only through AppLog
            // calls.
            e.printStackTrace();
            AppLog.error("商品同步日志初始化失败: " + e.getMessage());
        }
    }

    /**
     * 记录同步开始信息
     */
    public void logSyncStart(boolean isFullSync, String timestamp, boolean clearData) {
        if (!ENABLED) return;
        writeLog("=== 商品同步开始 ===");
        writeLog("同步类型: " + (isFullSync ? "全量同步" : "增量同步"));
        writeLog("时间戳: " + timestamp);
        writeLog("清除数据: " + (clearData ? "是" : "否"));
        writeLog("开始时间: " + formatTime(System.currentTimeMillis()));
        writeLog("");

        // 重置计数器
        pageCount = 0;
        totalItems = 0;
    }

    /**
     * 记录请求和响应详情
     */
    public void logPageRequest(String itemNo, String rowVersion, List<Item> items, long duration) {
        if (!ENABLED) return;
        // An empty page prints the next number without counting it; after 3 pages it shows page 4
        // while pageCount stays 3.
        if (items == null || items.isEmpty()) {
            // 空页不计入页数
            writeLog("--- 第" + (pageCount + 1) + "页请求 ---");
            writeLog("请求参数: ItemNo=" + itemNo + ", rowVersion=" + rowVersion);
            writeLog("返回数量: 0 (无数据，同步结束)");
            writeLog("耗时: " + duration + "ms");
            writeLog("");
            return;
        }

        pageCount++;
        totalItems += items.size();

        writeLog("--- 第" + pageCount + "页请求 ---");
        writeLog("请求参数: ItemNo=" + itemNo + ", rowVersion=" + rowVersion);
        writeLog("返回数量: " + items.size());

        // 记录首末条商品基本信息
        if (!items.isEmpty()) {
            Item firstItem = items.get(0);
            Item lastItem = items.get(items.size() - 1);
            writeLog("首条商品ID: " + firstItem.getItemId());
            writeLog("首条条码: " + firstItem.getBarcode());
            writeLog("首条名称: " + firstItem.getName());
            writeLog("末条商品ID: " + lastItem.getItemId());
            writeLog("末条条码: " + lastItem.getBarcode());
            writeLog("末条名称: " + lastItem.getName());
        }

        writeLog("耗时: " + duration + "ms");
        writeLog("当前累计: " + totalItems + " 条");

        // 记录每个商品详情（可通过DETAIL_LOG_ENABLED控制）
        if (DETAIL_LOG_ENABLED) {
            writeLog("");
            writeLog(">>> 详细商品列表:");
            for (int i = 0; i < items.size(); i++) {
                Item item = items.get(i);
                // Items are numbered from 1, and an empty barcode prints a placeholder.
                writeLog(String.format(Locale.getDefault(), "[%d] ID=%s, Barcode=%s, Name=%s",
                        i + 1,
                        item.getItemId(),
                        TextUtils.isEmpty(item.getBarcode()) ? "无" : item.getBarcode(),
                        item.getName()));
            }
            writeLog("<<< 商品列表结束");
        }
        writeLog("");
    }

    /**
     * 记录同步成功完成
     */
    public void logSyncSuccess(long totalCount) {
        if (!ENABLED) return;
        long endTime = System.currentTimeMillis();
        // Measured from construction, not from logSyncStart.
        long totalDuration = endTime - startTime;

        writeLog("=== 商品同步完成 ===");
        writeLog("状态: 成功");
        writeLog("总页数: " + pageCount);
        // Uses the caller's count, which can differ from the internally accumulated totalItems.
        writeLog("总商品数: " + totalCount);
        writeLog("总耗时: " + totalDuration + "ms (" + (totalDuration / 1000) + "秒)");
        writeLog("结束时间: " + formatTime(endTime));
        // Integer division: 2500ms over 3 pages prints 833ms, and zero pages prints 0 instead of
        // dividing by zero.
        writeLog("平均每页耗时: " + (pageCount > 0 ? totalDuration / pageCount : 0) + "ms");
        writeLog("平均每页商品数: " + (pageCount > 0 ? totalCount / pageCount : 0));
        writeLog("");
        writeLog("=== 日志结束 ===");

        AppLog.info("商品同步完成: 总数=" + totalCount + ", 耗时=" + (totalDuration / 1000) + "秒, 日志=" + logFile.getAbsolutePath());
    }

    /**
     * 记录同步失败
     */
    public void logSyncError(String errorMsg) {
        if (!ENABLED) return;
        long endTime = System.currentTimeMillis();
        long totalDuration = endTime - startTime;

        writeLog("=== 商品同步失败 ===");
        writeLog("状态: 失败");
        writeLog("已完成页数: " + pageCount);
        // Unlike the success summary, reports the internal running total of items from non-empty
        // pages.
        writeLog("已下载数量: " + totalItems);
        writeLog("总耗时: " + totalDuration + "ms");
        writeLog("结束时间: " + formatTime(endTime));
        writeLog("错误原因: " + (TextUtils.isEmpty(errorMsg) ? "未知错误" : errorMsg));
        writeLog("");
        writeLog("=== 日志结束 ===");

        AppLog.error("商品同步失败: " + errorMsg + ", 日志=" + logFile.getAbsolutePath());
    }

    /**
     * 记录警告信息
     */
    public void logWarning(String message) {
        if (!ENABLED) return;
        writeLog("[WARNING] " + message);
        AppLog.warn("[商品同步] " + message);
    }

    /**
     * 记录普通信息
     */
    public void logInfo(String message) {
        if (!ENABLED) return;
        writeLog("[INFO] " + message);
        AppLog.info("[商品同步] " + message);
    }

    /**
     * 获取日志文件路径
     */
    public String getLogFilePath() {
        // Returns an empty string when no file was created.
        return logFile != null ? logFile.getAbsolutePath() : "";
    }

    /**
     * 关闭日志文件
     */
    public void close() {
        // writer is not cleared, so close should be the last call; later writes hit the closed
        // stream and only print stack traces.
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void writeLog(String content) {
        if (!ENABLED || writer == null) return;
        try {
            writer.write(content + "\n");
            // Flushing after every line keeps the file complete up to the last written line if the
            // process stops mid-sync.
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private String formatTime(long timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(timestamp));
    }
}
