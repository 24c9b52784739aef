/*
 * Groups the begin and end date strings with OperId and branch_no, and all four are required.
 */
package com.garsavel.merchantassistant.net.request

data class PostDate
    (  val begin_date: String,
       val end_date: String,
       val OperId: String, val branch_no: String)
