package kotlin.jvm.internal

import app.feed3.FeedFragment

// Kind 9 of kotlin.jvm.internal.a_2 (the feed's back press: pops the parent back stack), passed only
// by app/feed3/FeedFragment, which stays out. Moved here as it stands; this file stays out of the build.
class a_2FeedFragmentParts(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        9 -> {
            val t = target as FeedFragment
            t.parentFragmentManager.U()
            Unit
        }
        else -> Unit
    }
}
