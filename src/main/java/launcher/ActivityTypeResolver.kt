package launcher

/**
 * A value tagged with the kind of screen that it is made for; the tutorial's intents hold kind 25.
 */
class ActivityTypeResolver(@JvmField val kind: Int)
