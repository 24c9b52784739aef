/*
 * Holds a name and value pair; both may be null and default to empty strings.
 */
package com.garsavel.merchantassistant.bean

data class  OrderHeadItem (val name:String? = "", val value:String? = "")
