/*
 * Runs one of several question-detail callbacks, chosen by the branch number given at
 * construction, on whatever value the caller passes in. Branches 1 to 4 take a Boolean. True shows
 * the progress view and loads the question, and false sends the user to LoggedOutHomeActivity. The
 * Rx loads create new handlers for their own results: branch 1 feeds 11 and 0, branch 2 feeds 5
 * and 6, and branch 3 feeds 9 and 10. Success branches put a QuestionDetailFragment in
 * activity_qadetail, and most failure branches only show a toast.
 */
package app.questiondetail

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.BackStackRecord
import app.audio.AppPrefs
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.loggedout.LoggedOutHomeActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import core.AppContextHolder
import ioschedulers.IoScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import loaders.ActivityCoroutineBlock
import retrofit2.HttpException
import rxsupport.ObservableSubscribers
import uischedulers.MainThreadScheduler
import views.hide
import views.show

/**
 * Callbacks of [QuestionDetailActivity]; [branch] selects which one this instance runs.
 */
class QuestionDetailActionHandler(val activity: QuestionDetailActivity, val branch: Int) : (Any?) -> Unit {
    /**
     * The value's type depends on the branch: Boolean for 1 to 4, QuestionEntity for 5, 7, 9 and
     * 11, and Throwable for 0. A null or wrongly typed value makes the cast throw.
     */
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                val error = value as Throwable
                activity.binding.progressContainer.hide()
                // A 404 from the server gets the question-does-not-exist message, and any other
                // error, HTTP or not, gets the generic one.
                Toast.makeText(activity, if (error is HttpException && error.code() == 404) {
                    R.string.error_question_notExist_message
                } else {
                    R.string.error_common_message
                }, Toast.LENGTH_SHORT).show()
                // After the toast, the activity is sent back as if the user had pressed Back.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                if (value as Boolean) {
                    activity.binding.progressContainer.show()
                    val disposables = activity.compositeSubscription
                    // The question is fetched on the IO scheduler but mapped on the main thread,
                    // because map comes after observeOn. Results go to branch 11.
                    val subscription = ObservableSubscribers.subscribe(
                        AppContextHolder.getInstance().getApplicationComponent().getNewApiClient()
                            .getQuestion(activity.lazyState.value)
                            .subscribeOn(IoScheduler.DEFAULT)
                            .observeOn(MainThreadScheduler.get())
                            .map(QuestionFromActivityMapper.INSTANCE),
                        QuestionDetailActionHandler(activity, 11)
                    )
                    // Errors go to branch 0 and completion goes to QuestionDetailActivityCallback
                    // 16.
                    subscription.onError = QuestionDetailActionHandler(activity, 0)
                    subscription.onComplete = QuestionDetailActivityCallback(activity, 16)
                    // The built subscription is kept in the activity's compositeSubscription
                    // alongside its other subscriptions.
                    disposables.add(subscription.build())
                } else {
                    // When the user is not signed in, a long toast explains why, the logged-out
                    // home screen opens and this activity finishes so Back does not return to it.
                    Toast.makeText(activity, R.string.message_must_login_before_open_question, Toast.LENGTH_LONG).show()
                    activity.startActivity(Intent(activity, LoggedOutHomeActivity::class.java))
                    activity.finish()
                }
            }
            2 -> {
                // This is the same load as branch 1, but it is mapped with ActivityQuestionMapper
                // and handled by branches 5 and 6 and callback 12.
                if (value as Boolean) {
                    activity.binding.progressContainer.show()
                    val disposables = activity.compositeSubscription
                    val subscription = ObservableSubscribers.subscribe(
                        AppContextHolder.getInstance().getApplicationComponent().getNewApiClient()
                            .getQuestion(activity.lazyState.value)
                            .subscribeOn(IoScheduler.DEFAULT)
                            .observeOn(MainThreadScheduler.get())
                            .map(ActivityQuestionMapper.INSTANCE),
                        QuestionDetailActionHandler(activity, 5)
                    )
                    subscription.onError = QuestionDetailActionHandler(activity, 6)
                    subscription.onComplete = QuestionDetailActivityCallback(activity, 12)
                    disposables.add(subscription.build())
                } else {
                    Toast.makeText(activity, R.string.message_must_login_before_open_question, Toast.LENGTH_LONG).show()
                    activity.startActivity(Intent(activity, LoggedOutHomeActivity::class.java))
                    activity.finish()
                }
            }
            3 -> {
                if (value as Boolean) {
                    activity.binding.progressContainer.show()
                    val disposables = activity.compositeSubscription
                    // Here map sits before subscribeOn, so QUESTION_OF_RESPONSE_1 runs on the IO
                    // thread. The question is looked up from extraTarget with a second argument of
                    // 1.
                    val subscription = ObservableSubscribers.subscribe(
                        AppContextHolder.getInstance().getApplicationComponent().getNewApiClient()
                            .getQuestionForAnswer(activity.extraTarget.value.toLong(), 1)
                            .map(IndexedMapper.QUESTION_OF_RESPONSE_1)
                            .subscribeOn(IoScheduler.DEFAULT)
                            .observeOn(MainThreadScheduler.get()),
                        QuestionDetailActionHandler(activity, 9)
                    )
                    subscription.onError = QuestionDetailActionHandler(activity, 10)
                    subscription.onComplete = QuestionDetailActivityCallback(activity, 15)
                    disposables.add(subscription.build())
                } else {
                    Toast.makeText(activity, R.string.message_must_login_before_open_question, Toast.LENGTH_LONG).show()
                    activity.startActivity(Intent(activity, LoggedOutHomeActivity::class.java))
                    activity.finish()
                }
            }
            // Branch 4 loads through a coroutine instead of Rx, launching ActivityCoroutineBlock
            // 11 in the activity's scope.
            4 -> {
                if (value as Boolean) {
                    activity.binding.progressContainer.show()
                    activity.launch(block = ActivityCoroutineBlock(activity, null, 11) as suspend CoroutineScope.() -> Unit)
                } else {
                    Toast.makeText(activity, R.string.message_must_login_before_open_question, Toast.LENGTH_LONG).show()
                    activity.startActivity(Intent(activity, LoggedOutHomeActivity::class.java))
                    activity.finish()
                }
            }
            5 -> {
                val question = value as QuestionEntity
                // Both flags are read from the activity when the result arrives, not when the
                // request started.
                val isQuickPointDescribed = activity.isQuickPointDescribed.value
                val hasQuickPoint = activity.hasQuickPoint.value
                val fragment = QuestionDetailFragment()
                fragment.arguments = Bundle().apply {
                    putParcelable("question", question)
                    putBoolean("isQuickPointDescribed", isQuickPointDescribed)
                    // Stored with putLong under the key hasQuickPoint, so the fragment must read
                    // it back as a long.
                    putLong("hasQuickPoint", hasQuickPoint)
                }
                val transaction = BackStackRecord(activity.supportFragmentManager)
                transaction.e(R.id.activity_qadetail, fragment, "QuestionDetailFragment")
                transaction.i(true, true)
                // The quick-point view count is updated only on this branch-2 success path, after
                // the fragment transaction.
                AppPrefs.updateQuickPointViewCount()
            }
            // Branch 2 errors only show a toast, and unlike branch 0 this branch neither hides the
            // progress view nor leaves the screen.
            6 -> {
                Toast.makeText(activity, R.string.error_common_message, Toast.LENGTH_SHORT).show()
            }
            // Branches 7, 9 and 11 do the same thing: createDetailFragment builds the fragment,
            // which goes to activity_qadetail under the tag QuestionDetailFragment.
            7 -> {
                val fragment = activity.createDetailFragment(value as QuestionEntity)
                val transaction = BackStackRecord(activity.supportFragmentManager)
                transaction.e(R.id.activity_qadetail, fragment, "QuestionDetailFragment")
                transaction.i(true, true)
            }
            8 -> {
                Toast.makeText(activity, R.string.error_common_message, Toast.LENGTH_SHORT).show()
            }
            9 -> {
                val fragment = activity.createDetailFragment(value as QuestionEntity)
                val transaction = BackStackRecord(activity.supportFragmentManager)
                transaction.e(R.id.activity_qadetail, fragment, "QuestionDetailFragment")
                transaction.i(true, true)
            }
            10 -> {
                Toast.makeText(activity, R.string.error_common_message, Toast.LENGTH_SHORT).show()
            }
            11 -> {
                val fragment = activity.createDetailFragment(value as QuestionEntity)
                val transaction = BackStackRecord(activity.supportFragmentManager)
                transaction.e(R.id.activity_qadetail, fragment, "QuestionDetailFragment")
                transaction.i(true, true)
            }
            else -> {
                // Any branch number not listed above, whether negative or above 11, lands here and
                // shows the generic error toast.
                Toast.makeText(activity, R.string.error_common_message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
