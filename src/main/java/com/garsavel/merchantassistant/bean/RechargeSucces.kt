/*
 * Pairs a required label with its text; neither may be null.
 */
package com.garsavel.merchantassistant.bean

data class RechargeSucces(val infoName: String, val info: String)
