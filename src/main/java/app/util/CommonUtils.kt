/*
 * Shared helpers for decimal arithmetic and formatting, lenient string-to-number parsing,
 * lifecycle-bound RxJava subscriptions, byte-range copying, DES encryption and the check of a
 * timestamp-prefixed payload. Arithmetic builds each BigDecimal from a Double's decimal string.
 * Most format helpers pick a scale from the value's fraction digits and then call formatDecimal.
 * hasTimestampPrefix, copyRange and isExpired work as a chain: the first checks the prefix layout,
 * the second slices out its two fields, and the third compares them with the clock.
 */
package app.util

import android.text.TextUtils
import android.util.Base64
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import java.lang.System.arraycopy
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec
import kotlin.math.min

object CommonUtils {
  /**
   * Eight-byte CBC initialisation vector, shared by both encrypt methods, so the same input and
   * key always give the same ciphertext.
   */
  val iv = byteArrayOf(18, 52, 86, 120, -112, -85, -51, -17)
  var calendar: Calendar? = null
  @JvmStatic
  fun formatToTwoDecimals(value: String?): String {
    // Empty or null gives "0" with no decimals, but unparsable text gives "0.00", because
    // parseDoubleSafe returns 0.0 and is then formatted.
    if (TextUtils.isEmpty(value)) return "0"
    return formatDecimal(parseDoubleSafe(value), 2)
  }

  @JvmStatic
  fun formatDecimal(value: Double, scale: Int): String {
    return try {
      // Building from value.toString() instead of from the Double itself keeps the short decimal
      // form: BigDecimal("0.1") is exactly 0.1, while BigDecimal(0.1) carries the full binary
      // expansion. HALF_UP then turns 2.345 into "2.35".
      val bd = BigDecimal(value.toString())
      bd.setScale(scale, RoundingMode.HALF_UP).toString()
    } catch (e: Exception) {
      "0"
    }
  }

  @JvmStatic
  fun subtract2(minuend: Double, subtrahend: Double): Double {
    // Going through decimal strings gives 0.3 - 0.1 = 0.2 rather than the raw double result
    // 0.19999999999999998.
    return BigDecimal(minuend.toString()).subtract(BigDecimal(subtrahend.toString())).toDouble()
  }

  @JvmStatic
  fun subtractStrings(minuend: String?, subtrahend: String?): Double {
    var m = minuend
    var s = subtrahend
    if (TextUtils.isEmpty(m)) m = "0.00"
    if (TextUtils.isEmpty(s)) s = "0.00"
    // Non-numeric text throws NumberFormatException here; only empty or null is replaced with
    // zero.
    return BigDecimal(m!!).subtract(BigDecimal(s!!)).toDouble()
  }

  @JvmStatic
  fun add2(a: Double, b: Double): Double {
    return BigDecimal(a.toString()).add(BigDecimal(b.toString())).toDouble()
  }

  @JvmStatic
  fun isAfterDateTime(one: String?, two: String?): Boolean {
    val pattern = "yyyy-MM-dd HH:mm:ss"
    val sdf = SimpleDateFormat(pattern)
    try {
      val dateOne = sdf.parse(one)
      val dateTwo = sdf.parse(two)
      // Strictly later only: equal times return false, and so does a ParseException.
      if (dateOne.time > dateTwo.time) {
        return true
      }
    } catch (e: ParseException) {
      e.printStackTrace()
    }
    return false
  }

  @JvmStatic
  fun doubleToString(d: Double): String {
    return try {
      d.toString()
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
      "0"
    }
  }

  @JvmStatic
  fun trimNullToEmpty(str: String?): String {
    // Trims every char up to and including the space, control chars too.
    return if (str == null) "" else str.trim { it <= ' ' }
  }

  @JvmStatic
  fun abbreviate(s: String?): String? {
    // Keeps the first six chars and adds "...", so "abcdefgh" becomes "abcdef..."; a string of six
    // chars or fewer comes back unchanged.
    return if (s != null && s.length > 6) s.substring(0, 6) + "..." else s
  }

  @JvmStatic
  fun parseDoubleSafe(value: String?): Double {
    return try {
      // Null fails the !! and is caught like bad text, so null, empty and non-numeric input all
      // give 0.0.
      value!!.toDouble()
    } catch (e: java.lang.Exception) {
      0.0
    }
  }

  @JvmStatic
  fun parseFloatSafe(value: String?): Float {
    return try {
      value!!.toFloat()
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
      0.0f
    }
  }

  @JvmStatic
  fun parseIntSafe(value: String?): Int {
    return try {
      value!!.toInt()
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
      0
    }
  }

  @JvmStatic
  fun stripTimestampPrefix(data: String): String {
    // Drops everything up to and including the first space, leaving only the payload.
    return if (hasTimestampPrefix(data.toByteArray())) data.substring(data.indexOf(' ') + 1) else data
  }

  @JvmStatic
  fun formatFourDecimals(value: Double): String {
    // Prints at most four fraction digits with no trailing zeros, rounded with DecimalFormat's
    // default HALF_EVEN and the default locale's separator; 2.0 prints as "2".
    return DecimalFormat("#.####").format(value)
  }

  @JvmStatic
  fun formatOptionalTwoDecimals(value: Double): String {
    val text = value.toString()
    return if (text.contains(".")) {
      // A fraction part that parses to zero, as in "3.0", gives "3"; any nonzero fraction gives
      // two places, so 3.5 becomes "3.50".
      val n = parseDoubleSafe(text.substring(text.indexOf(".") + 1))
      if (n > 0) formatDecimal(value, 2) else formatDecimal(value, 0)
    } else formatDecimal(value, 0)
  }

  @JvmStatic
  fun formatOptionalTwoDecimalsString(s: String): String {
    val value = s.toDouble()
    return if (s.contains(".")) {
      val n = parseDoubleSafe(s.substring(s.indexOf(".") + 1))
      if (n > 0) formatDecimal(value, 2) else formatDecimal(value, 0)
    } else formatDecimal(value, 0)
  }

  @JvmStatic
  fun formatOptionalThreeDecimals(value: Double): String {
    val text = value.toString()
    return if (text.contains(".")) {
      val n = parseDoubleSafe(text.substring(text.indexOf(".") + 1))
      if (n > 0) formatDecimal(value, 3) else formatDecimal(value, 0)
    } else formatDecimal(value, 0)
  }

  @JvmStatic
  fun formatOptionalFourDecimals(value: Double): String {
    val text = value.toString()
    return if (text.contains(".")) {
      val n = parseDoubleSafe(text.substring(text.indexOf(".") + 1))
      if (n > 0) formatDecimal(value, 4) else formatDecimal(value, 0)
    } else formatDecimal(value, 0)
  }

  @JvmStatic
  fun toStrippedPlainString(value: Double): String {
    val text = value.toString()
    return if (text.contains(".")) {
      val n = parseDoubleSafe(text.substring(text.indexOf(".") + 1))
      if (n > 0) {
        // Prints every significant fraction digit in plain notation, so 2.50 becomes "2.5"; a
        // whole value like 4.0 takes the other branch and gives "4".
        BigDecimal.valueOf(value).let { if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros() }.toPlainString()
      } else formatDecimal(value, 0)
    } else formatDecimal(value, 0)
  }

  @JvmStatic
  fun formatStringTwoDecimals(s: String?): String {
    if (TextUtils.isEmpty(s)) return "0.00"
    val value = s!!.toDouble()
    return if (s.contains(".")) {
      val tail = s.substring(s.indexOf(".") + 1)
      // Keeps longer precision only when there are more than two fraction digits: "1.2345" stays
      // "1.2345" and "1.2000" becomes "1.2", while "1.5" is padded to "1.50".
      if (tail.length > 2 && parseDoubleSafe(tail) > 0)
        BigDecimal.valueOf(value).let { if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros() }.toPlainString()
      else formatDecimal(value, 2)
    } else formatDecimal(value, 2)
  }

  @JvmStatic
  fun md5Hex(value: String?): String? {
    return try {
      // Each char is turned into one byte by keeping its low eight bits before hashing.
      val digest = MessageDigest.getInstance("MD5").digest(value!!.toCharArray().map { it.code.toByte() }.toByteArray())
      buildString {
        append(digest.fold(StringBuilder()) { acc, byte ->
          var h = Integer.toHexString(byte.toInt() and 255)
          if (h.length < 2) h = "0$h"
          acc.append(h)
        })
      }
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
      null
    }
  }

  @JvmStatic
  fun <T> bindToLifecycle(observable: Observable<T>, view: LifecycleOwner): ObservableSubscribeProxy<T> =
    observable.`as`(AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(view)))

  @JvmStatic
  fun getAutoDisposeScope(view: LifecycleOwner): ScopeProvider = if (view.lifecycle.currentState == Lifecycle.State.DESTROYED) ScopeProvider.UNBOUND else AndroidLifecycleScopeProvider.from(view)
  @JvmStatic
  fun getScopeUntilEvent(view: LifecycleOwner, event: Lifecycle.Event): ScopeProvider = AndroidLifecycleScopeProvider.from(view.lifecycle, event)

  @JvmStatic
  fun copyRange(from: ByteArray, start: Int, end: Int): ByteArray {
    val length = end - start
    if (length < 0) {
      // Only start > end is rejected; an end past the array's size leaves the extra bytes zero, so
      // copyRange([1,2,3], 1, 5) gives [2,3,0,0].
      throw java.lang.IllegalArgumentException("$start > $end")
    } else {
      val copy = ByteArray(length)
      arraycopy(from, start, copy, 0, min(from.size - start, length))
      return copy
    }
  }

  @JvmStatic
  fun divideSafe(dividend: Double, divisor: Double): Double {
    // A zero on either side gives 0.0, so dividing by zero never throws; 1.0 / 3.0 gives 0.3333 at
    // four places, HALF_UP.
    if (dividend == 0.0 || divisor == 0.0) return 0.0
    val a = BigDecimal(dividend.toString())
    return a.divide(BigDecimal(divisor.toString()), 4, RoundingMode.HALF_UP).toDouble()
  }

  @JvmStatic
  fun divideWithScale(dividend: Double, divisor: Double, scale: Int): Double {
    // Only the divisor is checked, because a zero dividend already divides to zero.
    if (divisor == 0.0) return 0.0
    val a = BigDecimal(dividend.toString())
    return a.divide(BigDecimal(divisor.toString()), scale, BigDecimal.ROUND_HALF_UP).toDouble()
  }

  @JvmStatic
  fun isNotBlank(value: String?) = !isNullOrBlank(value)
  @JvmStatic
  fun isNullOrBlank(value: String?) = value == null || value.trim { it <= ' ' }.isEmpty()
  @JvmStatic
  fun equalsWithNulls(arg1: String?, arg2: String?) = arg1 == arg2 || (isNullOrBlank(arg1) && isNullOrBlank(arg2))

  @JvmStatic
  fun roundDouble(value: Double, scale: Int): Double {
    return try {
      val bd = BigDecimal(value.toString())
      bd.setScale(scale, RoundingMode.HALF_UP).toDouble()
    } catch (e: java.lang.Exception) {
      0.0
    }
  }

  @JvmStatic
  fun multiply2(arg1: Double, arg2: Double): Double {
    return BigDecimal(arg1.toString()).multiply(BigDecimal(arg2.toString())).toDouble()
  }

  @JvmStatic
  fun multiplyStrings(arg1: String, arg2: String): Double {
    return BigDecimal(arg1).multiply(BigDecimal(arg2)).toDouble()
  }

  @JvmStatic
  fun encryptDes(key: String): String {
    return try {
      val cipher = Cipher.getInstance("DES/CBC/PKCS5Padding")
      // DESKeySpec takes the first eight bytes of this material as the key.
      val keySpec = DESKeySpec("KEY1_PLACEHOLDER".toByteArray())
      // Mode 1 is Cipher.ENCRYPT_MODE; any failure in setup or encryption makes the method return
      // "".
      cipher.init(1, SecretKeyFactory.getInstance("DES").generateSecret(keySpec), IvParameterSpec(iv))
      // Flag 2 is Base64.NO_WRAP, which keeps the output on one line.
      Base64.encodeToString(cipher.doFinal(key.toByteArray()), 2)
    } catch (e: Exception) {
      ""
    }
  }

  @JvmStatic
  fun encryptDesAlternate(key: String): String {
    return try {
      val cipher = Cipher.getInstance("DES/CBC/PKCS5Padding")
      // Same scheme as encryptDes with the same IV but different key material, so the two give
      // different ciphertexts.
      val keySpec = DESKeySpec("KEY2_PLACEHOLDER".toByteArray())
      cipher.init(1, SecretKeyFactory.getInstance("DES").generateSecret(keySpec), IvParameterSpec(iv))
      Base64.encodeToString(cipher.doFinal(key.toByteArray()), 2)
    } catch (e: Exception) {
      ""
    }
  }

  @JvmStatic
  fun formatNow(pattern: String): String? {
    val calendar = Calendar.getInstance()
    calendar.time = Date()
    // An empty pattern falls back to "yyyy-MM-dd HH:mm:ss"; an invalid pattern throws from
    // SimpleDateFormat.
    return calendar.time?.let { SimpleDateFormat(if (pattern.isEmpty()) "yyyy-MM-dd HH:mm:ss" else pattern).format(it) }
  }

  // Prefix layout: 13-digit time in ms, '-', lifetime in seconds, then a space before the payload
  @JvmStatic
  fun hasTimestampPrefix(data: ByteArray?): Boolean {
    // Byte 45 is the '-' at index 13, after the 13 time digits.
    if (data == null || data.size <= 15 || data[13] != 45.toByte())
      return false
    val index = data.indexOfFirst { it == 32.toByte() }
    // The space (byte 32) must come after index 14, so the lifetime field has at least one char.
    if (index <= 14)
      return false
    return true
  }

  @JvmStatic
  fun isExpired(data: ByteArray?): Boolean {
    val decodedData = if (hasTimestampPrefix(data)) {
      val index = data!!.indexOfFirst { it == 32.toByte() }
      // For "1234567890123-30 body" the space is at 16, which gives the pair ("1234567890123",
      // "30").
      Pair(String(copyRange(data, 0, 13)), String(copyRange(data, 14, index)))
    } else null
    decodedData?.let { pair ->
      val serverTime = pair.first.trimStart('0').toLong()
      val diffTime = pair.second.toLong()
      val localTime = System.currentTimeMillis()
      // The lifetime is in seconds, so it is multiplied by 1000 to compare in ms; data without a
      // valid prefix never counts as expired.
      if (localTime > serverTime + diffTime * 1000) {
        return true
      }
    }
    return false
  }

  @JvmStatic
  fun isEmpty(value: String?) = TextUtils.isEmpty(value)

  @JvmStatic
  fun isNotEmpty(value: String?) = !TextUtils.isEmpty(value)

  /**
   * null、空串或不是数字时为 0
   */
  @JvmStatic
  fun toDouble(value: String?): Double = parseDoubleSafe(value)
}
