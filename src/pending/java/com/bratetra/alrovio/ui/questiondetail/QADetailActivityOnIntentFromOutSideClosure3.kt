/*
 * Handles a login check result for the detail screen. When true, it shows the spinner, requests
 * the activity by activityId, converts it to a Question and puts a QuestionDetailFragment with
 * quick point data into the container, keeping the subscription in the activity's
 * compositeSubscription. When false, it shows a toast, opens LoggedOutHomeActivity and finishes.
 * The spinner is hidden on either terminal event.
 */
package com.bratetra.alrovio.ui.questiondetail

import android.content.Intent
import android.widget.Toast
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.data.realm.Session
import com.bratetra.alrovio.ui.loggedout.LoggedOutHomeActivity
import com.bratetra.alrovio.util.PreferencesManager
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.onNext
import com.bratetra.alrovio.util.extension.visible
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

// Loads the activity's question with quick point info when logged in, otherwise sends the user to the logged-out home.
internal class QADetailActivityOnIntentFromOutSideClosure3(val activity: QADetailActivity) : (Boolean) -> Unit {
    override fun invoke(isLoginUser: Boolean) {
        if (isLoginUser) {
            activity.binding.progressContainer.visible()
            activity.compositeSubscription.add(Session.api
                .getActivity(activity.activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { Question.createQuestionFromActivity(it.activity) }
                .onNext { question ->
                    val fragment = QuestionDetailFragment.newInstanceWithQuickPoint(question, activity.isQuickPointDescribed, activity.hasQuickPoint)
                    // Replace swaps out whatever fragment already sits in the container, and
                    // commitAllowingStateLoss lets the transaction go through even if the response
                    // arrives after the activity's state was saved.
                    activity.supportFragmentManager.beginTransaction().replace(R.id.activity_qadetail, fragment, "QuestionDetailFragment").commitAllowingStateLoss()
                    // This is written after the fragment was built, so the fragment got the
                    // isQuickPointDescribed value read beforehand.
                    PreferencesManager.setQuickPointDescribed(true)
                }
                .onError {
                    // The spinner is hidden here as well, since onCompleted is not reached after an error.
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
            // Finishing removes this screen, so Back from the logged-out home does not return to
            // it.
            activity.finish()
        }
    }
}
