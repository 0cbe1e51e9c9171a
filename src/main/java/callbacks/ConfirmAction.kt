package callbacks

/**
 * What the report confirm dialog sends when confirmed: the reporting activity, the chosen reason's
 * name and the detail text. kind tells the callers' variants apart.
 */
class ConfirmAction(
    @JvmField val activity: Any?,
    @JvmField val reason: Any?,
    @JvmField val detail: Any?,
    @JvmField val kind: Int,
)
