/*
 * Bundles identity, device and extension parts, each built with its own defaults unless passed.
 */
package com.garsavel.merchantassistant.net.architecture.bean

data class AuthorizeParam(
    var productCode: String = "DWT-APP",//产品编码
    var identityParam: IdentityParam? = IdentityParam(),//身份信息
    var deviceParam: DeviceParam? = DeviceParam(),//设备信息
    var extParam: ExtParam? = ExtParam()//扩展信息
)
