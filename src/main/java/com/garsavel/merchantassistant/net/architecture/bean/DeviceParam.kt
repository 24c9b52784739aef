/*
 * Defaults read the device serial from AppSettings at each construction, and GPS starts empty.
 */
package com.garsavel.merchantassistant.net.architecture.bean

import app.config.AppSettings

data class DeviceParam(
    var deviceNo: String = AppSettings.getEquipmentId(),//设备序列号
    var appVersion: String = "6.2.0",//app版本号
    var gps: String = ""//gps信息
)
