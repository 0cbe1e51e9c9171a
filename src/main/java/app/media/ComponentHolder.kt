package app.media

/**
 * A profile-edit section's presenter as its fragment builds it: first holds the use case, third
 * the CompositeSubscription, and second the fragment itself, set after construction.
 */
class ComponentHolder(@JvmField var first: Any?, @JvmField var third: Any?) {

    @JvmField
    var second: Any? = null
}
