/*
 * Single-method result callback whose onNext is declared to throw FileNotFoundException.
 */
package com.garsavel.merchantassistant.net.subscriber

import java.io.FileNotFoundException

fun interface OnSuccessListener<T> {
    @Throws(FileNotFoundException::class)
    fun onNext(response: T)
}
