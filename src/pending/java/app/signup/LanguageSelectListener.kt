/*
 * Handles a click on a language row. For i 0 and 1, it loads the language list through the
 * presenter's LanguageUseCase and passes the list to a LanguageSelectAction. That action gets the
 * other index: 1 for case 0 and 0 for case 1. Any other i hands the click to a DispatchTask
 * through performAction.
 */
package app.signup

import android.view.View
import app.async.DispatchTask
import app.questiondetail.SwitchFunction1
import app.remoteconfig.LanguageListSource
import app.rx.ErrorBlock
import app.ui.animation.MixedAdapter
import app.util.AppHelper
import app.views.performAction
import com.bratetra.alrovio.data.entity.LanguageEntity
import io.reactivex.rxjava3.core.Single

internal class LanguageSelectListener(
    private val presenter: MixedAdapter,
    private val language: LanguageEntity,
    private val i: Int
) : View.OnClickListener {

    override fun onClick(it: View?) {
        when (i) {
            0 -> {
                // The adapter callback must be a IxbeVoSelectFragment, or the cast throws.
                val fragment = presenter.callback as IxbeVoSelectFragment
                fragment.presenter.apply {
                    val useCase = (this.useCase as LanguageUseCase)
                    // The returned disposable is kept in the presenter's compositeSubscription
                    // together with its other subscriptions.
                    compositeSubscription.add(AppHelper.withBlock(Single.create(
                        LanguageListSource(useCase, ArrayList())
                    ), LanguageSelectAction(
                        this, language, 1
                    ))
                        .onError(SwitchFunction1(25))
                        .onComplete(ErrorBlock(13))
                        .subscribe())
                }
            }
            // Same load as case 0, but the action gets index 0, and errors go to
            // SignUpErrorHandler with index 3, which shows a snackbar.
            1 -> {
                val fragment = presenter.callback as IxbeVoSelectFragment
                fragment.presenter.apply {
                    val useCase = (this.useCase as LanguageUseCase)
                    compositeSubscription.add(AppHelper.withBlock(Single.create(
                        LanguageListSource(useCase, ArrayList())
                    ), LanguageSelectAction(
                        this, language, 0
                    ))
                        .onError(SignUpErrorHandler(this, 3))
                        .onComplete(ErrorBlock(12))
                        .subscribe())
                }
            }
            else -> {
                // The view is asserted non-null, so a null view throws NullPointerException.
                it!!.performAction(DispatchTask(presenter, language, 14))
            }
        }
    }
}
