/*
 * Keys for LooperUtils; each one holds at most one running interval.
 */
package com.garsavel.merchantassistant.util

enum class LooperType {
    WAIMAI_LOOPER,ORDER_UPLOAD_LOOPER,PROMOTE_LOOPER,SQLSERVER_DETECT,TSM_LOCATION_UPLOAD
}
