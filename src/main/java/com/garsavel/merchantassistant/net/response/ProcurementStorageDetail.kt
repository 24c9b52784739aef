package com.garsavel.merchantassistant.net.response

/**
 * RelationList starts as null, not empty, so callers must check for null before iterating.
 */
class ProcurementStorageDetail(var RelationList: MutableList<DetailBeanItem>? = null) : DetailBean()
