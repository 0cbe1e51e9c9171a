/*
 * Handles results of the presenter's language calls by selector. Selectors 1 and 3 treat the value
 * as a Throwable and show a snackbar on the view's root with white message text. Every other
 * selector treats the value as the study-language list and shows it.
 */
package app.signup

import android.view.ViewGroup
import com.google.android.material.snackbar.SnackbarContentLayout
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity
import app.snackbar.SnackbarFactory
import com.bratetra.alrovio.kotlin.getColor

class ResultHandler(
	val presenter: IxbeVoPresenter,
	val selector: Int,
) : (Any?) -> Unit {
	override fun invoke(it: Any?) {
		when (this.selector) {
			0 -> {
				presenter.view.showStudyLanguages(it as List<LanguageEntity>)
			}

			1 -> {
				it as Throwable
				val view = presenter.view
				val snackbar = SnackbarFactory.make(view.binding.root)
				val textColor = view.getColor(R.color.white)
				((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(textColor)
				snackbar.show()
			}

			2 -> {
				presenter.view.showStudyLanguages(it as List<LanguageEntity>)
			}

			3 -> {
				it as Throwable
				val view = presenter.view
				val snackbar = SnackbarFactory.make(view.binding.root)
				val textColor = view.getColor(R.color.white)
				((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(textColor)
				snackbar.show()
			}

			else -> {
				presenter.view.showStudyLanguages(it as List<LanguageEntity>)
			}
		}
	}
}
