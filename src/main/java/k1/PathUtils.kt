package k1

object PathUtils {
    /**
     * The text with [suffix] appended.
     */
    @JvmStatic
    fun appendSuffix(text: String, suffix: String): String = text + suffix
}
