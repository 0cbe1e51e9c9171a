/*
 * Serves as the callback for the presenter's language loads. Depending on i, it either treats the
 * value as a Throwable and shows a snackbar over the view's root, or treats it as a list of
 * LanguageEntity and shows those as study languages.
 */
package app.signup

import android.view.ViewGroup
import com.bratetra.alrovio.kotlin.getColor
import app.snackbar.SnackbarFactory
import com.google.android.material.snackbar.SnackbarContentLayout
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity

// i: odd values show an error snackbar, the others pass the loaded languages to the view
internal class SignUpErrorHandler(val presenter: LanguageSignUpPresenter, val i: Int) : (Any) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any) {
        // A value of the wrong type for the branch throws ClassCastException. Any i above 3 falls
        // to the list branch.
        when (i) {
            0 -> {
                presenter.apply {
                    view.showStudyLanguages(it as List<LanguageEntity>)
                }
            }
            1 -> {
                presenter.apply {
                    // The Throwable is only cast and its message is not passed to
                    // SnackbarFactory.make, so the snackbar text comes from the factory.
                    val snackbar = (it as Throwable).run { SnackbarFactory.make(view.binding.root) }
                    // The snackbar's first child must be a SnackbarContentLayout. Its message text
                    // is set to white before the snackbar is shown.
                    view.getColor(R.color.white).run {
                        ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(this)
                    }
                    snackbar.show()
                }
            }
            2 -> {
                presenter.apply {
                    view.showStudyLanguages(it as List<LanguageEntity>)
                }
            }
            3 -> {
                presenter.apply {
                    // Same snackbar path as case 1.
                    val snackbar = (it as Throwable).run { SnackbarFactory.make(view.binding.root) }
                    view.getColor(R.color.white).run {
                        ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(this)
                    }
                    snackbar.show()
                }
            }
            else -> {
                presenter.apply {
                    view.showStudyLanguages(it as List<LanguageEntity>)
                }
            }
        }
    }
}
