package ads

/**
 * Told when an ad row is dismissed.
 */
interface AdDismissListener {
    fun onDismiss()
}
