package com.garsavel.merchantassistant.ui.mvvm.entity

import java.io.Serializable

/** 把编辑好的栏位值放进 Intent 传给下一个界面 */
class SerializableMap(val map: Map<String, String>?) : Serializable
