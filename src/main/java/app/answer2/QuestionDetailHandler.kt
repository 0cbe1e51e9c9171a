/*
 * Drives question loading for QuestionDetailActivity by kind. Kinds 1 to 3 take the login state
 * and either fetch the question or send the user to the logged-out home. The other kinds handle a
 * fetch's result or its error. A fetch first shows the progress container. A success replaces the
 * R.id.activity_qadetail container with a QuestionDetailFragment, and an error hides the progress
 * and shows a toast. Each step creates a new handler instance, so no state is kept between steps
 * beyond the activity.
 */
package app.answer2

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.audio.AppPreferences
import app.questiondetail.IndexedMapper
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.loggedout.LoggedOutHomeActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import executors.ViewUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.await
import rx.subscriptions.Subscriptions

class QuestionDetailHandler(
    private val activity: QuestionDetailActivity,
    private val kind: Int,
) : (Any) -> Any {

    override fun invoke(t: Any): Any {
        when (kind) {
            // Kind 0 handles a load error that leaves the screen. A 404 HttpException picks the
            // "question does not exist" message and any other error picks the common one.
            0 -> {
                val error = t as Throwable
                ViewUtils.hide(activity.binding.progressContainer)
                Toast.makeText(
                    activity,
                    if (error is HttpException &&
                        error.code() == 404
                    ) {
                        R.string.error_question_notExist_message
                    } else {
                        R.string.error_common_message
                    },
                    Toast.LENGTH_SHORT,
                ).show()
                // This goes through the activity's back dispatcher, so any enabled registered
                // callbacks run before the default back behaviour.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                // A false value means the user is not logged in. The else branch then shows a
                // toast, opens LoggedOutHomeActivity and finishes this activity, so back does not
                // return here.
                val isLoggedIn = t as Boolean
                if (isLoggedIn) {
                    ViewUtils.show(activity.binding.progressContainer)
                    // Success goes to kind 8 and errors to kind 9. After the success the progress
                    // view hides through IntentExtraReader kind 15. The subscription is added to
                    // the activity's compositeSubscription.
                    val disposables = activity.compositeSubscription
                    // This fetch uses questionNumericId, while kind 3 parses questionIdText, so
                    // the paths read different activity fields.
                    val disposable =
                            AppController.instance.appComponent().getNewApiClient().observeQuestion(
                                activity.questionNumericId, 1,
                            ).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map(
                                    IndexedMapper.QUESTION_OF_RESPONSE_2,
                                )
                                .subscribe({ QuestionDetailHandler(activity, 8)(it); IntentExtraReader(activity, 15)() }, { QuestionDetailHandler(activity, 9)(it) })
                    // Wrapping the RxJava 3 disposable in an RxJava 1 Subscription lets the
                    // activity's compositeSubscription dispose it together with its other
                    // subscriptions.
                    disposables.add(Subscriptions.create { disposable.dispose() })
                } else {
                    Toast.makeText(
                        activity,
                        R.string.message_must_login_before_open_question,
                        Toast.LENGTH_LONG,
                    ).show()
                    activity.startActivity(
                        Intent(
                            activity,
                            LoggedOutHomeActivity::class.java,
                        ),
                    )
                    activity.finish()
                }
            }
            // Unlike kind 1, this path maps with QUESTION_OF_RESPONSE_7, and its success handler
            // builds the fragment itself instead of calling createFragment.
            2 -> {
                val isLoggedIn = t as Boolean
                if (isLoggedIn) {
                    ViewUtils.show(activity.binding.progressContainer)
                    val disposables = activity.compositeSubscription
                    // This is the same flow as kind 1. Success goes to kind 4, errors to kind 5,
                    // and after the success to IntentExtraReader kind 12.
                    val disposable =
                            AppController.instance.appComponent().getNewApiClient().observeQuestion(
                                activity.questionNumericId, 1,
                            ).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map(
                                    IndexedMapper.QUESTION_OF_RESPONSE_7,
                                )
                                .subscribe({ QuestionDetailHandler(activity, 4)(it); IntentExtraReader(activity, 12)() }, { QuestionDetailHandler(activity, 5)(it) })
                    disposables.add(Subscriptions.create { disposable.dispose() })
                } else {
                    Toast.makeText(
                        activity,
                        R.string.message_must_login_before_open_question,
                        Toast.LENGTH_LONG,
                    ).show()
                    activity.startActivity(
                        Intent(
                            activity,
                            LoggedOutHomeActivity::class.java,
                        ),
                    )
                    activity.finish()
                }
            }
            3 -> {
                val isLoggedIn = t as Boolean
                if (isLoggedIn) {
                    ViewUtils.show(activity.binding.progressContainer)
                    // Kind 3 loads through a coroutine block instead of an Rx chain: success goes to
                    // kind 6, errors to kind 7, and after the success the progress view hides. Its
                    // intents (the repay and question pushes) carry the question's id, not an activity's.
                    activity.launch {
                        try {
                            // withContext moves only the network call to the IO dispatcher; the
                            // handlers after it run on the launching scope's dispatcher.
                            val question = withContext(Dispatchers.IO) {
                                // toLong throws NumberFormatException for non-numeric
                                // questionIdText. The catch below sends that exception to kind 7,
                                // along with any HttpException or network failure from await.
                                AppController.instance.appComponent().getNewApiClient().getQuestion(activity.questionIdText.toLong()).await().question
                            }
                            QuestionDetailHandler(activity, 6)(question)
                            IntentExtraReader(activity, 15)()
                        } catch (e: Exception) {
                            QuestionDetailHandler(activity, 7)(e)
                        }
                    }
                } else {
                    Toast.makeText(
                        activity,
                        R.string.message_must_login_before_open_question,
                        Toast.LENGTH_LONG,
                    ).show()
                    activity.startActivity(
                        Intent(
                            activity,
                            LoggedOutHomeActivity::class.java,
                        ),
                    )
                    activity.finish()
                }
            }
            // Kind 4 passes the question and the activity's quick point values to the fragment
            // under the same keys that IntentExtraReader reads from the launching intent.
            4 -> {
                val question = t as QuestionEntity
                val isQuickPoint =
                    activity.isQuickPointDescribed
                val quickPointEnabled =
                    activity.quickPoint
                val fragment = QuestionDetailFragment()
                val bundle = Bundle()
                bundle.putParcelable("question", question)
                bundle.putBoolean("isQuickPointDescribed", isQuickPoint)
                bundle.putLong("hasQuickPoint", quickPointEnabled)
                fragment.arguments = bundle
                val tx =
                    activity.supportFragmentManager.beginTransaction()
                tx.replace(
                    R.id.activity_qadetail,
                    fragment,
                    "QuestionDetailFragment",
                )
                // commitAllowingStateLoss lets the replace run even after the activity has saved
                // its state, but the change is then missing from that saved state.
                tx.commitAllowingStateLoss()
                // Only this success path increments the quick point count; kinds 6 and 8 do not.
                AppPreferences.incrementQuickPointCount()
            }
            // Kinds 5 and 7 and the else branch handle errors alike: unlike kind 0, they keep the
            // activity open and ignore the error's type.
            5 -> {
                val error = t as Throwable
                ViewUtils.hide(activity.binding.progressContainer)
                Toast.makeText(
                    activity,
                    R.string.error_common_message,
                    Toast.LENGTH_SHORT,
                ).show()
            }
            // Kinds 6 and 8 are identical: the activity's createFragment builds the fragment, and
            // the replace drops any fragment already in R.id.activity_qadetail.
            6 -> {
                val question = t as QuestionEntity
                val fragment = activity.createFragment(question)
                val tx =
                    activity.supportFragmentManager.beginTransaction()
                tx.replace(
                    R.id.activity_qadetail,
                    fragment,
                    "QuestionDetailFragment",
                )
                tx.commitAllowingStateLoss()
            }
            7 -> {
                val error = t as Throwable
                ViewUtils.hide(activity.binding.progressContainer)
                Toast.makeText(
                    activity,
                    R.string.error_common_message,
                    Toast.LENGTH_SHORT,
                ).show()
            }
            8 -> {
                val question = t as QuestionEntity
                val fragment = activity.createFragment(question)
                val tx =
                    activity.supportFragmentManager.beginTransaction()
                tx.replace(
                    R.id.activity_qadetail,
                    fragment,
                    "QuestionDetailFragment",
                )
                tx.commitAllowingStateLoss()
            }
            else -> {
                // Kind 9 and any unlisted kind land here, so they must receive a Throwable.
                val error = t as Throwable
                ViewUtils.hide(activity.binding.progressContainer)
                Toast.makeText(
                    activity,
                    R.string.error_common_message,
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
        return Unit
    }
}
