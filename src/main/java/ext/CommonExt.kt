package ext

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import app.util.CommonUtils
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.ScopeProvider
import io.reactivex.Observable

/**
 * 常用小工具：生命周期绑定、空串判断、数值转换、加密。
 */
object CommonExt {

    /** 随 owner 生命周期结束而取消订阅 */
    @JvmStatic
    fun <T> bindLifecycle(observable: Observable<T>, owner: LifecycleOwner): ObservableSubscribeProxy<T> =
        CommonUtils.bindToLifecycle(observable, owner)

    /** owner 的 AutoDispose 作用域（已销毁时不再绑定） */
    @JvmStatic
    fun scopeOf(owner: LifecycleOwner): ScopeProvider = CommonUtils.getAutoDisposeScope(owner)

    /**
     * Returns true for null and for "", but false for text made only of blanks, such as " ".
     */
    @JvmStatic
    fun isEmptyText(text: CharSequence?): Boolean = TextUtils.isEmpty(text)

    /** 不是数字（含空）时为 0 */
    @JvmStatic
    fun toDoubleOrZero(text: String?): Double = text?.trim()?.toDoubleOrNull() ?: 0.0

    /** DES 加密 */
    @JvmStatic
    fun encrypt(text: String): String = CommonUtils.encryptDes(text)
}
