/*
 * Gathers small helpers for the app: a preference writer, integer and float arithmetic, builders
 * for printer and cast exceptions, list and substring access, string concatenation, logging and
 * pair collection. The object holds no fields, and each helper either returns a value or acts only
 * on what it is given. The concatenation helpers append in parameter order, so argument order
 * decides the output text.
 */
package app.net

import android.util.Log
import com.melbebex.www.jcprintersdk.printer.JCPrinter
import java.util.concurrent.atomic.AtomicInteger
import prefs.SpHelper

object CommonUtils {

    // checkedValue is only required to be non-null; value is what gets stored
    fun storePref(checkedValue: String, paramName: String, prefName: String, key: String, value: String) {
        SpHelper.getInstance(prefName).putString(key, value)
    }

    /**
     * Computes (a - b) * c + d; for example, 5, 2, 3, 1 gives 10.
     */
    fun lerp(a: Float, b: Float, c: Float, d: Float): Float {
        return ((a - b) * c + d)
    }

    /**
     * Same formula on Int, where overflow wraps silently.
     */
    fun lerpInt(a : Int, b : Int, c : Int, d : Int): Int{
        return ((a - b) * c + d)
    }

    /**
     * Sets the counter first and then returns the exception without throwing it, so the caller
     * must throw it.
     */
    fun printerError(counter: AtomicInteger, value : Int, code : Int) : JCPrinter.PrinterException{
        counter.set(value)
        return JCPrinter.PrinterException(code)
    }

    /**
     * Consumes one element from the iterator and returns the exception unthrown.
     */
    fun castFailure(iterator: Iterator<*>) : ClassCastException{
        // Throws a NullPointerException when the next element is null
        iterator.next()!!.javaClass
        return ClassCastException()
    }

    /**
     * An offset of 1 gives the last element, and an offset of 0 or greater than the size throws
     * IndexOutOfBoundsException.
     */
    fun getFromEnd(offset: Int, list: ArrayList<*>): Any?{
        return list[(list.size - offset)]
    }
    /**
     * Drops start characters from the front and end characters from the back; "abcdef" with start
     * 1 and end 2 gives "bcd".
     */
    fun trimSuffix(end : Int, start: Int, str : String) = str.substring(start,str.length - end)

    /**
     * For example, "x=", 3, ",y=", 4 gives "x=3,y=4".
     */
    fun formatPair(a: Int, b: Int, arg0: String,arg1: String): String {
        return StringBuilder(arg0).append(a).append(arg1).append(b).toString()
    }

    fun concatWithInt(i: Int, s: String): String = StringBuilder(s).append(i).toString()
    fun concatWithLong(l: Long, s: String): String = StringBuilder(s).append(l).toString()
    @JvmStatic fun concat2(s: String , t: String): String = StringBuilder(s).append(t).toString()
    fun concat4(string1: String , string2: String , string3: String , string4: String) = string1 + string2 + string3 + string4
    fun concat4Text(s1 : String,s2 : String,s3: String,s4 : String) = StringBuilder(s1).append(s2).append(s3).append(s4).toString()
    fun concat5(baseUrl : String,param : String,point : String,sigText : String,general : String) = StringBuilder(baseUrl).append(param).append(point).append(sigText).append(general).toString()
    /**
     * The list's toString text sits between s1 and s12.
     */
    fun concatWithList(s1 : String,s12 : String,Bean : List<*>) = StringBuilder(s1).append(Bean).append(s12).toString()
    /**
     * Mutates the caller's builder as well as returning its text.
     */
    fun appendListAndString(builder: StringBuilder,Bean : List<*>,s : String): String {
        builder.append(Bean).append(s)
        return builder.toString()
    }
    /**
     * Returns the builder itself so callers can keep appending.
     */
    fun buildStringBuilder(s0 : String,s1 : String,s2 : String,p0 : Long): StringBuilder = StringBuilder(s0).append(s1).append(s2).append(p0)
    fun singletonMap(toastTitle: String, exerciseText: String) = hashMapOf(toastTitle to exerciseText)
    /**
     * s2 is the log tag, and the message is s followed by the status number.
     */
    fun logDebug(funcStatus : Int,s : String,s2 : String) {
        Log.d(s2, StringBuilder(s).append(funcStatus).toString())
    }
    /**
     * The list accepts duplicate keys, so repeated calls with the same retMap add separate
     * entries.
     */
    fun addPair(fReturn: Any?,retMap : String,textMap : ArrayList<Pair<String, Any?>>) {
        textMap.add(retMap to fReturn)
    }

}
