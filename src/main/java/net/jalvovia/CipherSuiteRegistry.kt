/*
 * Looks up and caches CipherSuite objects by Java name in the CipherSuite.instances map, which all
 * three registry instances share. It also writes name/value lists as query strings.
 */
package net.jalvovia

class CipherSuiteRegistry : CipherSuiteSource {

    @Synchronized
    fun forJavaName(javaName: String): CipherSuite {
        // Takes the shared map's lock as well as this registry's, because the other registries and
        // register() use the same map.
        synchronized(CipherSuite.instances) {
        val instances = CipherSuite.instances
        var result = instances[javaName]
        if (result == null) {
            // Fall back to the same suite registered under the other prefix
            val standardName = when {
                // If "TLS_X" is missing, the lookup falls back to "SSL_X", and if that is missing
                // too, a new suite is made. Either way the result is cached under the requested
                // name only.
                javaName.startsWith("TLS_") -> "SSL_".plus(javaName.substring(4))
                javaName.startsWith("SSL_") -> "TLS_".plus(javaName.substring(4))
                else -> javaName
            }
            result = instances[standardName]
            if (result == null) {
                result = CipherSuite(javaName)
            }
            instances[javaName] = result
        }
        return result
        }
    }


    companion object {


        @JvmField
        val DEFAULT = CipherSuiteRegistry()
        @JvmField
        val LEGACY = CipherSuiteRegistry()
        @JvmField
        val RESTRICTED = CipherSuiteRegistry()

        @JvmStatic
        fun register(name: String): CipherSuite {
            // Always creates a new suite, replacing any entry already stored under that name.
            return synchronized(CipherSuite.instances) { CipherSuite(name).also { CipherSuite.instances[name] = it } }
        }

        @JvmStatic
        fun appendParams(builder: StringBuilder, list: List<String?>) {
            // list holds names at even indexes and values at odd ones, and it must have an even
            // size because list[a + 1] is read. For example, ["a","1","b",null] appends a=1&b.
            var a = 0
            while (a < list.size) {
                val name = list[a]
                val value = list[a + 1]
                if (a > 0) {
                    builder.append('&')
                }
                builder.append(name)
                if (value != null) {
                    builder.append('=')
                    builder.append(value)
                }
                a += 2
            }
        }

    }


}
