package app.version

import app.versioning.SemanticVersionBase

class AppVersion(vararg numbers: Int) : SemanticVersionBase(*numbers) {

    companion object {
        @JvmField
        val CURRENT = AppVersion(1, 0, 7)

        init {
            // Creates an instance without version numbers; it is not kept
            AppVersion()
        }
    }

}
