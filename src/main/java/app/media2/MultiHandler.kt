package app.media2

import app.listeners.ProfileEditPresenter
import io.reactivex.rxjava3.functions.Consumer

/**
 * A consumer whose kind selects what it does with target. Kind 13 is the profile editor's delayed
 * step when no country setting is asked for: the showcase tutorial, which otherwise follows the
 * country requirement dialog.
 */
class MultiHandler(@JvmField val target: Any?, @JvmField val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            13 -> (target as ProfileEditPresenter).view.showShowcase()
        }
    }
}
