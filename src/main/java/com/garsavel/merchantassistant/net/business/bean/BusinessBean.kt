/*
 * Wraps a response whose data field is Base64 text of AES/ECB ciphertext and turns it back into a
 * typed object. decryptData and the decrypt extension derive the same key: swap BaseBMRequest's
 * AES key, MD5-hash it and lowercase the hex. decryptData parses with an explicit Type, so nested
 * generic arguments survive; decrypt uses only the reified class.
 */
package com.garsavel.merchantassistant.net.business.bean

import android.util.Base64
import com.garsavel.merchantassistant.net.request.BaseBMRequest
import java.io.StringReader
import java.lang.reflect.Type
import java.nio.charset.Charset
import logging.AppLog
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.EncryptUtils
import com.google.gson.reflect.TypeToken
import com.garsavel.merchantassistant.net.httpResult.HttpBMResult

data class BusinessBean<out T>(val data: String) {

    /**
     * 解密data数据， 并解析成T
     * 如 string/int/或者Bean等
     */
    fun decryptData(type: Type): T {
        val key = EncryptUtils.encryptMD5ToString(BaseBMRequest.swapKey(BaseBMRequest.getAESKey())).lowercase()

        val decode = Base64.decode(data, Base64.NO_WRAP)
        // The 32 hex characters become 32 bytes, which is used as an AES-256 key.
        val iv = key.toByteArray(Charset.defaultCharset())

        // ECB mode takes no IV, so null is passed.
        val decrypted = EncryptUtils.decryptAES(decode, iv, "AES/ECB/PKCS5Padding", null)

        // 解析成bean
        val adapter = GsonUtils.getGson().getAdapter(TypeToken.get(type))
        // The !! throws NullPointerException when decryptAES returns null.
        val jsonStr = String(decrypted!!, Charsets.UTF_8)
        AppLog.log(jsonStr)
        // A TypeAdapter built from the full Type keeps generic arguments, such as the element type
        // of a list.
        val bm = adapter.read(GsonUtils.getGson().newJsonReader(StringReader(jsonStr)))
        // The cast is unchecked, so a mismatch shows up only where the result is used.
        @Suppress("UNCHECKED_CAST")
        return bm as T
    }
}

/**
 * Decrypts the Base64 payload with the derived AES key and parses the JSON result.
 */
inline fun <reified T : HttpBMResult<*>> BusinessBean<T>.decrypt(): T {
    // The key is the lowercase hex hash of the swapped AES key. Its default-charset bytes become
    // the cipher key, so the casing matters.
    val key = EncryptUtils.encryptMD5ToString(BaseBMRequest.swapKey(BaseBMRequest.getAESKey())).lowercase()
    val encrypted = Base64.decode(this.data, Base64.NO_WRAP)
    // T::class.java drops generic arguments, so the HttpBMResult payload is parsed without its
    // type argument.
    val plain = EncryptUtils.decryptAES(encrypted, key.toByteArray(Charset.defaultCharset()), "AES/ECB/PKCS5Padding", null)
    // The !! throws NullPointerException whenever aesCrypt returns null.
    return GsonUtils.getGson().fromJson(String(plain!!, Charsets.UTF_8), T::class.java)
}
