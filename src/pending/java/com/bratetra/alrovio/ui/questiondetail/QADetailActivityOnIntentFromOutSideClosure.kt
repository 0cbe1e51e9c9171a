/*
 * Decides how a question screen opened from a URL intent proceeds, based on whether a user is
 * logged in. A logged-in user gets the question id parsed from the intent's data, a visible
 * progress overlay, and an API request whose subscription is added to the activity's
 * compositeSubscription so it is tracked with the activity's others; the result is shown as a
 * QuestionDetailFragment. Anyone else is told to log in and sent to LoggedOutHomeActivity while
 * this activity finishes.
 */
package com.bratetra.alrovio.ui.questiondetail

import android.content.Intent
import android.widget.Toast
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.realm.Session
import com.bratetra.alrovio.ui.loggedout.LoggedOutHomeActivity
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.onNext
import com.bratetra.alrovio.util.extension.visible
import rx.a.b.a_2
import rx.schedulers.Schedulers

internal class QADetailActivityOnIntentFromOutSideClosure(
    private val activity: QADetailActivity,
    private val intent: Intent)
    : Function1<Boolean, Unit> {

    override operator fun invoke(isLoginUser: Boolean) {
        if (isLoginUser) {
            // The id comes from the intent's data string, so this path needs the activity to have
            // been opened with a URL.
            val questionId = activity.getQuestionIdFromUrl(intent.dataString)
            // Shown before the request starts and hidden in the completion and error handlers.
            activity.binding.progressContainer.visible()
            // map the response to its question, subscribe on io and observe on the main thread
            activity.compositeSubscription.a(
                    Session.getApi().getQuestion(questionId, 1)
                            .c { it.question }
                            .b(Schedulers.io())
                            .a(a_2.a())
                            .onNext { question ->
                                val fragment = QuestionDetailFragment.newInstance(question)
                                activity.supportFragmentManager.beginTransaction().replace(R.id.activity_qadetail, fragment,
                                        "QuestionDetailFragment")
                                        .commitAllowingStateLoss()
                            }
                            .onError {
                                // On error the overlay is hidden and the screen stays open; a
                                // toast is shown.
                                activity.binding.progressContainer.gone()
                                // Unlike the onCreate error handler, a 404 gets no special message
                                // here and onBackPressed is not called.
                                Toast.makeText(activity, R.string.error_common_message, Toast.LENGTH_SHORT).show()
                            }
                            .onCompleted {
                                activity.binding.progressContainer.gone()
                            }
                            .subscribe())
        } else {
            Toast.makeText(activity, R.string.message_must_login_before_open_question, Toast.LENGTH_LONG).show()
            val intent = Intent(activity, LoggedOutHomeActivity::class.java)
            activity.startActivity(intent)
            // Finishing removes this screen from the back stack, so Back from the logged-out home
            // does not return here.
            activity.finish()
        }
    }

}
