package xe

/**
 * Shared fixed values. A ticker driven by a lifecycle rather than by a callback has no owner to
 * call back, so its owner is defaultOwner: none.
 */
object AppConstants {
    @JvmField
    val defaultOwner: Any? = null
}
