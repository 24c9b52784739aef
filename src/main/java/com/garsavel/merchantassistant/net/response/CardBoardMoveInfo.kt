package com.garsavel.merchantassistant.net.response

/**
 * 换盒 传入参数
 */
data class  CardBoardMoveInfo(val sheet_no :String,
                              val CardBoardNo :String,  //  旧盒号
                              val NewCardBoardNo :String,//  新盒号
                              val FlowIds :String,//  oldFlowId 集合
                              val FjQtys :String,//  数量集合
                              val NewFjQtys :String//  新的数量集合
)
