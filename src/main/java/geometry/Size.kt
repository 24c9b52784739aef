package geometry

import android.support.v4.media.session.a_2

/**
 * A size made of a [width] and a [height] dimension.
 */
class Size(
    @JvmField val width: a_2,
    @JvmField val height: a_2,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Size) {
            return false
        }
        if (width != other.width) {
            return false
        }
        if (height != other.height) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Equal width and height always yield equal hashes, which keeps hashCode consistent with
        // equals.
        val result = width.hashCode() * 31
        return height.hashCode() + result
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    companion object {
        /**
         * A size whose width and height are both [DefaultDimension].
         */
        @JvmField
        val DEFAULT = Size(DefaultDimension, DefaultDimension)
    }
}
