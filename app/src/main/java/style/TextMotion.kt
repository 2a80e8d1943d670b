/*
 * Value type that pairs a mode number with a subpixel-positioning flag and offers two shared
 * presets.
 */
package style

/**
 * Specifies what a text element should prefer with respect to motion.
 */
class TextMotion(val mode: Int, val subpixelPositioning: Boolean) {
    companion object {
        @JvmField
        val Static: TextMotion = TextMotion(2, false)

        @JvmField
        val Animated: TextMotion = TextMotion(1, true)
    }

    /**
     * Equality compares both fields, so a new TextMotion(2, false) equals Static.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMotion) return false
        if (mode != other.mode) return false
        return subpixelPositioning == other.subpixelPositioning
    }

    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + subpixelPositioning.hashCode()
        return result
    }

    /**
     * The branches match by equals, so any instance with a preset's values prints that preset's
     * name. Every other combination prints Invalid.
     */
    override fun toString() = when (this) {
        Static -> "TextMotion.Static"
        Animated -> "TextMotion.Animated"
        else -> "Invalid"
    }
}
