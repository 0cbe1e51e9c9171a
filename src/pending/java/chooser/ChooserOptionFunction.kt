/*
 * Packs several callbacks of InfoHostFragment into one Function0, choosing behaviour by index.
 * Indices 0 and 1 return values read from the fragment's arguments. Every other index toggles a
 * flag on the shared filter held by the fragment's ConfigState and hands the changed filter to the
 * host's applyFilter. Any index outside 0 to 4, negative ones included, falls through to the
 * blocked toggle.
 */
package chooser

import com.bratetra.alrovio.data.entity.QuestionEntity
import compat.getParcelableCompat

// Index 0 and 1 read arguments, 2 to 5 toggle one filter option and clear the others
class ChooserOptionFunction(val fragment: InfoHostFragment, val index: Int) : Function0<Any> {

    override fun invoke(): Any {
        when (index) {
            0 -> {
                // A missing selected key gives an empty string instead of null.
                return fragment.requireArguments().getString("selected", "")
            }
            1 -> {
                // The !! makes a missing question argument throw instead of returning null.
                return getParcelableCompat<QuestionEntity>(
                    fragment.requireArguments(),
                    "question",
                    QuestionEntity::class.java
                )!!
            }
            2 -> {
                val state = fragment.state as ConfigState
                val filter = state.filter
                filter.let {
                    // Turning a flag on clears the other three, so at most one is set, while
                    // turning it off leaves all four false. For example, with all on, index 3 sets
                    // all to false and following to true; index 3 again leaves no flag set.
                    if (!filter.all) {
                        filter.all = true
                        filter.following = false
                        filter.followers = false
                        filter.blocked = false
                    } else {
                        filter.all = false
                    }
                    // The filter is changed in place before applyFilter, so the state already
                    // holds the new flags when the host reacts.
                    val host = state.host() as InfoHostFragment
                    host.applyFilter(filter)
                }
            }
            3 -> {
                val state = fragment.state as ConfigState
                val filter = state.filter
                filter.let {
                    if (!filter.following) {
                        filter.all = false
                        filter.following = true
                        filter.followers = false
                        filter.blocked = false
                    } else {
                        filter.following = false
                    }
                    val host = state.host() as InfoHostFragment
                    host.applyFilter(filter)
                }
            }
            4 -> {
                val state = fragment.state as ConfigState
                val filter = state.filter
                filter.let {
                    if (!filter.followers) {
                        filter.all = false
                        filter.following = false
                        filter.followers = true
                        filter.blocked = false
                    } else {
                        filter.followers = false
                    }
                    val host = state.host() as InfoHostFragment
                    host.applyFilter(filter)
                }
            }
            else -> {
                val state = fragment.state as ConfigState
                val fil = state.filter
                fil.let {
                    if (!fil.blocked) {
                        fil.all = false
                        fil.following = false
                        fil.followers = false
                        fil.blocked = true
                    } else {
                        fil.blocked = false
                    }
                    val host = state.host() as InfoHostFragment
                    host.applyFilter(fil)
                }
            }
        }
        return kotlin.Unit
    }
}
