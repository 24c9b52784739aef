package com.garsavel.merchantassistant.net.business.bean

import android.util.Base64

import com.garsavel.merchantassistant.net.httpResult.HttpBMResult
import com.garsavel.merchantassistant.net.request.BaseBMRequest

import java.nio.charset.Charset

import k7.KeyboardUtils
import k7.ByteArrayUtil

/**
 * Decrypts the Base64 payload with the derived AES key and parses the JSON result.
 */
inline fun <reified T : HttpBMResult<*>> BusinessBean<T>.decrypt(): T {
    // The key is the lowercase hex hash of the swapped AES key. Its default-charset bytes become
    // the cipher key, so the casing matters.
    val key = KeyboardUtils.hashToHexString(BaseBMRequest.swapKey(BaseBMRequest.getAESKey())).lowercase()
    val encrypted = Base64.decode(this.data, Base64.NO_WRAP)
    val plain = KeyboardUtils.aesCrypt(false, encrypted, key.toByteArray(Charset.defaultCharset()))
    // The !! throws NullPointerException whenever aesCrypt returns null.
    return ByteArrayUtil.getGson().fromJson(String(plain!!, Charsets.UTF_8), T::class.java)
}
