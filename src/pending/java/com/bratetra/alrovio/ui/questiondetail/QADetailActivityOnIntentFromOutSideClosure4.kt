/*
 * Handles a login check result for the detail screen. When true, it shows the spinner, requests
 * the question by questionId converted to Long with a second argument of 1, unwraps its question
 * field and puts a plain QuestionDetailFragment with no quick point data into the container. The
 * subscription is kept in the activity's compositeSubscription. When false, it shows a toast,
 * opens LoggedOutHomeActivity and finishes.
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
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

// Loads the question by id when logged in, otherwise sends the user to the logged-out home.
internal class QADetailActivityOnIntentFromOutSideClosure4(val activity: QADetailActivity) : (Boolean) -> Unit {
    override fun invoke(isLoginUser: Boolean) {
        if (isLoginUser) {
            activity.binding.progressContainer.visible()
            activity.compositeSubscription.add(Session.api
                .getQuestion(activity.questionId.toLong(), 1)
                .map { it.question }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onNext { question ->
                    val fragment = QuestionDetailFragment.newInstance(question)
                    // This uses the same container and tag as
                    // QADetailActivityOnIntentFromOutSideClosure3, so a lookup by
                    // "QuestionDetailFragment" finds whichever one was loaded, and
                    // commitAllowingStateLoss allows a late response.
                    activity.supportFragmentManager.beginTransaction().replace(R.id.activity_qadetail, fragment, "QuestionDetailFragment").commitAllowingStateLoss()
                }
                .onError {
                    // The spinner is cleared here and in onCompleted.
                    activity.binding.progressContainer.gone()
                    Toast.makeText(activity, R.string.error_common_message, Toast.LENGTH_SHORT).show()
                }
                .onCompleted {
                    activity.binding.progressContainer.gone()
                }
                .subscribe())
        } else {
            Toast.makeText(activity, R.string.message_must_login_before_open_question, Toast.LENGTH_LONG).show()
            activity.startActivity(Intent(activity, LoggedOutHomeActivity::class.java))
            // Finishing keeps Back from returning to this screen.
            activity.finish()
        }
    }
}
