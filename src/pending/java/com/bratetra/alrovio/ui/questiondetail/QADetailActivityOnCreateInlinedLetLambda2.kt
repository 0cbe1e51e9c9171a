/*
 * Handles a failed question load: hides the progress overlay, shows a short toast and then leaves
 * the screen through onBackPressed.
 */
package com.bratetra.alrovio.ui.questiondetail

import android.widget.Toast
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.util.extension.gone
import java.util.concurrent.atomic.AtomicReference
import retrofit.RetrofitError

internal class QADetailActivityOnCreateInlinedLetLambda2(
    private val question: Question,
    private val activity: QADetailActivity,
    private val detail: AtomicReference<Any?>)
    : Function1<Throwable, Unit> {
    override operator fun invoke(it: Throwable) {
        activity.binding.progressContainer.gone()
        val id: Int
        // Only a RetrofitError whose response is present with status 404 gets the not-exist
        // message; status 500, a missing response or any other throwable gets the common one.
        if (it is RetrofitError && it.response != null && it.response.status == 404) {
            id = R.string.error_question_not_exist_message
        } else {
            id = R.string.error_common_message
        }
        Toast.makeText(activity, id, Toast.LENGTH_SHORT).show()
        activity.onBackPressed()

    }
}
