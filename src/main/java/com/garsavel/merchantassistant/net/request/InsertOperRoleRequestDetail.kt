/*
 * Mutable holder whose three nullable fields start null until set.
 */
package com.garsavel.merchantassistant.net.request

class InsertOperRoleRequestDetail {
    var FFuncId: String? = null
    var FValue: String? = null
    var OperGrant: String? = null//上级权限标识
}
