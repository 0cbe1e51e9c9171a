package com.bratetra.alrovio.ui.questiondetail

import android.content.Intent
import android.widget.Toast
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.realm.Session
import com.bratetra.alrovio.ui.loggedout.LoggedOutHomeActivity
import com.bratetra.alrovio.util.extension.onNext
import com.bratetra.alrovio.util.extension.visible
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

// Loads the activity's question when logged in, otherwise sends the user to the logged-out home.
internal class QADetailActivityOnIntentFromOutSideClosure2(val activity: QADetailActivity) : (Boolean) -> Unit {
    /**
     * Called with the login state; each branch either loads the question or leaves this screen.
     */
    override fun invoke(isLoginUser: Boolean) {
        if (isLoginUser) {
            // Shown before the request starts and hidden from onCompleted once the mapped result
            // has been delivered, or from onError when the request fails.
            activity.binding.progressContainer.visible()
            // Adding the subscription to compositeSubscription lets the activity cancel the
            // request along with its other work.
            activity.compositeSubscription.add(Session.api
                .getActivity(activity.activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(QADetailActivityOnIntentFromOutSideClosure2x1)
                .onNext(QADetailActivityOnIntentFromOutSideClosure2x2(this))
                .onError(QADetailActivityOnIntentFromOutSideClosure2x3(this))
                .onCompleted(QADetailActivityOnIntentFromOutSideClosure2x4(this))
                .subscribe())
        } else {
            Toast.makeText(activity, R.string.message_must_login_before_open_question, Toast.LENGTH_LONG).show()
            activity.startActivity(Intent(activity, LoggedOutHomeActivity::class.java))
            // Finishing after starting the logged-out home keeps Back from returning to a question
            // the user cannot open.
            activity.finish()
        }
    }
}
