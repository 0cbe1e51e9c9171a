/*
 * Gates a question screen on login and loads the question through the session API's getActivity
 * call using the activity's activityId. The result is converted to a Question and shown in a
 * QuestionDetailFragment, while a progress overlay stays visible until the stream completes or
 * fails. A user who is not logged in gets a login-required message, is sent to
 * LoggedOutHomeActivity, and this activity is finished.
 */
package com.bratetra.alrovio.presentation.view.activity

import android.content.Intent
import android.widget.Toast
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.data.realm.Session
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.kotlin.onNext
import com.bratetra.alrovio.util.extension.visible
import com.bratetra.alrovio.presentation.view.fragment.QuestionDetailFragment
import com.bratetra.alrovio.ui.LoggedOutHomeActivity
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class QADetailActivityOnIntentFromOutSideClosure2(val activity: QADetailActivity) : Function1<Boolean, Unit> {
    override fun invoke(isLoginUser: Boolean) {
        if (isLoginUser) {
            // The overlay is shown before subscribing and hidden in both terminal callbacks, so it
            // comes down whether the request succeeds or fails.
            activity.binding.progressContainer.visible()
            activity.compositeSubscription.add(
                    Session.getApi().getActivity(activity.activityId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map { Question.createQuestionFromActivity(it.activity) }
                            .onNext { question ->
                                val qaDetailFragment = QuestionDetailFragment.newInstance(question)
                                val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
                                // Replacing into activity_qadetail swaps out any fragment already
                                // in that container; allowing state loss avoids an exception when
                                // the result lands after the state is saved.
                                fragmentTransaction.replace(R.id.activity_qadetail, qaDetailFragment, "QADetailFragment").commitAllowingStateLoss()
                            }
                            .onError {
                                activity.binding.progressContainer.gone()
                                Toast.makeText(activity, R.string.error_common_message, Toast.LENGTH_SHORT).show()
                            }
                            .onCompleted {
                                // Runs only on success; the error path hides the progress
                                // overlay itself.
                                activity.binding.progressContainer.gone()
                            }
                            .subscribe())
        } else { // not login
            Toast.makeText(activity, R.string.message_must_login_before_open_question,
                    Toast.LENGTH_LONG).show()
            val intent = Intent(activity, LoggedOutHomeActivity::class.java)
            activity.startActivity(intent)
            // Finishing means pressing back from the logged-out home does not return to this
            // screen.
            activity.finish()
        }
    }
}
