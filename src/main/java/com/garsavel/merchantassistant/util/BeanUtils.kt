/*
 * Builds an object from a string map: it calls the class's no-argument constructor, then copies
 * each map entry into the declared field of the same name.
 */
package com.garsavel.merchantassistant.util

/**
 * Bean相关工具
 */
object BeanUtils {
    /**
     * map转javaBean
     */
    fun <T> mapToBean(map: HashMap<String, String>, clazz: Class<T>): T {
        // 得到类对象
        val declaredConstructor = clazz.getDeclaredConstructor()
        if (!declaredConstructor.isAccessible) {
            declaredConstructor.isAccessible = true
        }
        val bean = declaredConstructor.newInstance()
        val fields = clazz.declaredFields
        for (field in fields) {
            val fName = field.name
            if (map.containsKey(fName)) {
                field.isAccessible = true
                val value = map[fName]
                // Only String fields are set; matching keys on other field types, and fields
                // declared in superclasses, are left untouched.
                if (field.type == String::class.java) {
                    field[bean] = value
                }
            }
        }
        return bean
    }
}
