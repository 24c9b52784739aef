/*
 * Class-level annotation holding a path string, readable by reflection at runtime.
 */
package com.garsavel.merchantassistant.util.annotation

@kotlin.annotation.Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME) //保留至运行时
annotation class UIPath(val value: String) {


}
