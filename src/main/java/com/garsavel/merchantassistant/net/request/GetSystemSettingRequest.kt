/*
 * Mutable request holder; SysVarId starts as an empty string until it is assigned.
 */
package com.garsavel.merchantassistant.net.request

class GetSystemSettingRequest {
    var SysVarId = ""
}
