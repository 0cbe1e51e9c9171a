/*
 * Routes a user-list load result to the presenter's view. The two success modes cast the result to
 * the matching entity and show its users, while the two failure modes show an empty list and a
 * long error toast.
 */
package daltevex

import android.widget.Toast
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.DisagreersListEntity
import com.bratetra.alrovio.data.entity.LikerListEntity

// mode 0: likers loaded, 1: likers failed, 2: disagreers loaded, otherwise: disagreers failed
class UsersResultHandler(
    private val presenter: LikeDisagreesPresenter,
    private val mode: Int
) : Function1<Any?, Any?> {

    override fun invoke(result: Any?): Any? =
        when (mode) {
            // The cast throws ClassCastException if a mode is paired with the other list's result.
            0 -> (result as LikerListEntity).likers.let(presenter.view::showUsers)
            1 -> {
                presenter.view.showUsers(listOf())
                Toast
                    .makeText(presenter.view.context, R.string.error_common_message, Toast.LENGTH_LONG)
                    .show()
            }
            2 -> (result as DisagreersListEntity).disagreers.let(presenter.view::showUsers)
            else -> {
                presenter.view.showUsers(listOf())
                Toast
                    .makeText(presenter.view.context, R.string.error_common_message, Toast.LENGTH_LONG)
                    .show()

                // Only the disagreers failure ends loading here; the likers path hides it in the
                // presenter's own callbacks.
                presenter.view.hideLoading()
            }
        }
}
