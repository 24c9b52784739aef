/*
 * Immutable result record where every field must be supplied.
 */
package com.jalsafen.pay.bean

/**
 * Code is the only integer field; all others are non-null strings.
 */
data class AliFaceBean(
  val accountList: String,
  val alipayUid: String,
  val barCode: String,
  val code: Int,
  val ftoken: String,
  val result: String,
  val subCode: String,
  val subMessage: String,
  val tradeNo: String,
  val codeType: String
)
