/*
 * Wraps a single required FlowNo string in an immutable data class.
 */
package com.garsavel.merchantassistant.net.request

data class PostFlowNo
    ( val FlowNo:String)
