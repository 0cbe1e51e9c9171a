/*
 * Handles a click on an option in a survey dialog. Action 0 opens the survey address in a web view
 * with the user id appended, and any other action records that address in the not-now list; both
 * paths then dismiss the dialog.
 */
package app.dialog

import android.view.View
import app.utils.CompositeHelper
import com.bratetra.alrovio.data.preference.SurveyPref
import com.bratetra.alrovio.data.preference.UserPref

class ContactOptionClickListener(val dialog: SurveyRequestDialog, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                dialog.activity?.run {
                    // With a value of "S" and user id 7, the built address is "S?user_id=7".
                    val url =
                        dialog.lazyModel.value + "?user_id=${UserPref.user.id}"
                    startActivity(
                        CompositeHelper.createWebViewIntent(
                            dialog.requireContext(), url
                        )
                    )
                }
                dialog.dismiss()
            }
            else -> {
                SurveyPref.addNotNowList(dialog.lazyModel.value)
                dialog.dismiss()
            }
        }
    }
}
