/*
 * Exception with a code, -1 by default, and a description; its message stays null.
 */
package com.garsavel.merchantassistant.util.exception

class SearchItemException(val code: Int = -1, val description: String = "") : Exception()
