/*
 * Wraps a single required string with value-based equality and copy.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class PostPayWays(val PayWays: String){

}
