/*
 * Ways of opening a camera, each paired with an integer code.
 */
package cn.calmebex.yoyocore.enums

enum class OpenCameraMethodEnum(var code:Int){
    DefaultOpen(0),
    UseFdOpen(1),
    NativeOpen(2),
    AndroidOpen(3)
}
