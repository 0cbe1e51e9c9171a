package app.util2

/**
 * Which activity list the notifications tab shows; apiType is the value the activities API takes
 * for it.
 */
enum class ActivityListType(val apiType: String) {
    ALROVIO("alrovio"),
    TREK("trek")
}
