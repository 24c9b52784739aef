/*
 * Packs several one-argument actions into a single function object, chosen by the integer kind in
 * a_4, with a fixed string in b. invoke casts its argument to what the kind needs. Kinds 0 and 1
 * set semantics on a receiver, and kinds 2 to 5 pass b together with the argument to app
 * functions. Any other kind gathers a log file, the crash log and the database into one folder
 * under the app cache directory and returns that folder's path.
 */
package androidx.compose.foundation

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import com.garsavel.merchantassistant.db.bean.Operator
import com.garsavel.merchantassistant.net.response.WMSStoreInfo
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailViewModel
import com.garsavel.merchantassistant.ui.mvvm.mall.adapter.MallPromotionGoodsAdapter
import com.garsavel.merchantassistant.ui.mvvm.userManager.UserManagerViewModel
import com.garsavel.merchantassistant.ui.mvvm.wms.setting.store.StoreListViewModel
import com.garsavel.merchantassistant.util.DBExportUtils
import com.garsavel.merchantassistant.util.UploadErrorFileUtils

class j0_2 : (Any?) -> Any? {

    /**
     * Kinds 0 to 5 have their own branch. Every other value runs the file export in the else
     * branch.
     */
    @JvmField
    val a_4: Int

    @JvmField
    val b: String

    /**
     * The parameters come as text and then kind, and they are stored in a_4 and b.
     */
    constructor(text: String, kind: Int) {
        this.a_4 = kind
        this.b = text
    }

    override fun invoke(candidate: Any?): Any? {
        when (a_4) {
            // Kinds 0 and 1 run the same steps, setting b as the content description and the
            // image role on the semantics receiver.
            0 -> {
                val panel = candidate as SemanticsPropertyReceiver
                panel.contentDescription = b
                panel.role = Role.Image
                return Unit
            }

            1 -> {
                val drawable = candidate as SemanticsPropertyReceiver
                drawable.contentDescription = b
                drawable.role = Role.Image
                return Unit
            }

            2 -> {
                val diff = candidate as MutableList<*>
                // For kinds 2 to 5, the fixed string b is always the first argument and the cast
                // candidate the second, and the helper's result is returned unchanged.
                val outcome = FreshWeighPurchaseDetailViewModel.setCustFlagForBranch(
                    b,
                    diff,
                )
                return outcome
            }

            3 -> {
                val payload = candidate as String
                val extra = MallPromotionGoodsAdapter.formatSpecialPriceTip(
                    b,
                    payload,
                )
                return extra
            }

            4 -> {
                val callback = candidate as Operator
                val options = UserManagerViewModel.unbindErp(b, callback)
                return options
            }

            5 -> {
                val line = candidate as WMSStoreInfo
                val checker = StoreListViewModel.matchesQuery(b, line)
                return checker
            }

            else -> {
                // Copies the log, crash log and database into one export folder under the cache dir
                val output = candidate as String
                val crashName = com.blankj.utilcode.util.Utils.getApp()
                val baseDirectory = crashName.cacheDir
                // cacheDir is read through Utils.getApp() on each use, and a null cacheDir gives a
                // path with no directory prefix.
                val status = if (baseDirectory == null) "" else baseDirectory.absolutePath
                val logFolder = UploadErrorFileUtils.FILE_SEP
                val separator = UploadErrorFileUtils.LOG_PATH_SUFFIX
                val level = status + logFolder + separator
                // level is the export folder, made of the cache path, FILE_SEP and
                // LOG_PATH_SUFFIX. The log copy keeps the name b inside it.
                val outputString = level + b
                val token = com.blankj.utilcode.util.Utils.getApp()
                val parent = token.cacheDir
                val appName = if (parent == null) "" else parent.absolutePath
                val sep = UploadErrorFileUtils.FILE_SEP
                val errFileName = UploadErrorFileUtils.CRASH_LOG_PATH_SUFFIX
                // The crash log target is built from the cache path, FILE_SEP and
                // CRASH_LOG_PATH_SUFFIX, so it does not sit under level.
                val appPath = appName + sep + errFileName
                val package_ = "merchantassistant.db"
                val packageName = level + package_
                // Runs before the three FileUtils.copy calls whose target paths use level or the cache
                // dir.
                com.blankj.utilcode.util.FileUtils.createOrExistsDir(level)
                // The log source is LOG_PATH followed by b, so b names the log file to export.
                val surname = UploadErrorFileUtils.LOG_PATH + b
                com.blankj.utilcode.util.FileUtils.copy(surname, outputString)
                com.blankj.utilcode.util.FileUtils.copy(UploadErrorFileUtils.CRASH_LOG_PATH, appPath)
                // The database directory is copied to level followed by "merchantassistant.db",
                // and the folder path level is what invoke returns.
                com.blankj.utilcode.util.FileUtils.copy(DBExportUtils.DB_DIR, packageName)
                return level
            }
        }
    }
}
