/*
 * Opens a question from an outside intent once the caller knows whether the user is logged in. For
 * a logged-in user it reads a question id from the intent's data string, fetches that question
 * through the session API on an IO thread, and shows it in a QuestionDetailFragment on the main
 * thread. A progress overlay stays up while this runs. A user who is not logged in gets a
 * login-required message and is sent to LoggedOutHomeActivity.
 */
package com.bratetra.alrovio.presentation.view.activity

import android.content.Intent
import android.widget.Toast
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.realm.Session
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.kotlin.onNext
import com.bratetra.alrovio.util.extension.visible
import com.bratetra.alrovio.presentation.view.fragment.QuestionDetailFragment
import com.bratetra.alrovio.ui.LoggedOutHomeActivity
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class QADetailActivityOnIntentFromOutSideClosure(val activity: QADetailActivity, val intent: Intent) : Function1<Boolean, Unit> {
    override fun invoke(isLoginUser: Boolean) {
        if (isLoginUser) {
            // The id comes only from the intent's data string; intent extras are not read here.
            val id = activity.getQuestionIdFromUrl(intent.dataString)
            activity.binding.progressContainer.visible()
            // Adding the subscription to the activity's composite keeps it reachable, so it can be
            // unsubscribed together with the activity's other subscriptions.
            activity.compositeSubscription.add(
                    Session.getApi().getQuestion(id)
                            .map { it.question }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .onNext { question ->
                                val qaDetailFragment = QuestionDetailFragment.newInstance(question)
                                val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
                                // commitAllowingStateLoss lets the swap go through even when the
                                // response arrives after the activity has saved its state, where a
                                // plain commit would throw.
                                fragmentTransaction.replace(R.id.activity_qadetail, qaDetailFragment, "QADetailFragment").commitAllowingStateLoss()
                            }
                            .onError {
                                activity.binding.progressContainer.gone()
                                Toast.makeText(activity, R.string.error_common_message, Toast.LENGTH_SHORT).show()
                            }
                            .onCompleted {
                                // onCompleted is not reached after an error, so the progress
                                // overlay is also hidden in onError.
                                activity.binding.progressContainer.gone()
                            }
                            .subscribe())
        } else { // not login
            Toast.makeText(activity, R.string.message_must_login_before_open_question,
                    Toast.LENGTH_LONG).show()
            val intent = Intent(activity, LoggedOutHomeActivity::class.java)
            activity.startActivity(intent)
            // Finishing removes this screen from the back stack, so pressing back from the
            // logged-out home does not return here.
            activity.finish()
        }
    }
}
