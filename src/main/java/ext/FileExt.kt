/*
 * copyTo throws when the source file is missing. With overwrite set, an existing dest is replaced
 * rather than causing a failure.
 */
package ext

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import java.io.File

/** 拷贝文件到 dest（已有则覆盖） */
fun File.copyFileTo(dest: File) {
    copyTo(dest, overwrite = true)
}

/** 拷贝整个目录到 dest（已有则覆盖） */
fun File.copyFolderTo(dest: File) {
    copyRecursively(dest, overwrite = true)
}

/** 安装此路径的 apk */
fun String.install() {
    AppUtils.installApp(this)
}

/** 打印调试日志 */
fun String.logd() {
    LogUtils.d(this)
}
