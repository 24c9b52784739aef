/*
 * Serializable record holding classPid, classId and an integer ItemRanking.
 */
package com.garsavel.merchantassistant.net.response

import java.io.Serializable

data class UpdateItemRankingResp(val classPid: String, val classId: String, val ItemRanking: Int) : Serializable
