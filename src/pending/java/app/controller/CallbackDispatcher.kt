package app.controller

import actions.DeferredAction
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.languageselector.LanguageSelectorActivity
import app.tormemex.ContactSettingFragment
import events.QuestionFeedEvents
import app.feed.FeedViewModel
import home.HomeFragment
import io.TemplateSelectFragment
import io.reactivex.rxjava3.core.SingleOnSubscribe
import app.permission.PermissionRequestFragment
import app.permission.PermissionType
import app.question2.UnansweredFeedFragment
import ui.questions.QuestionsLoadJob
import ui.questions.RefreshingState
import app.unfolded.feed.UnfoldedFeedFragment
import java.io.Serializable
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * A single object that serves many callback interfaces. For the shared entry points invoke and
 * onActivityResult, kind picks the body, and target is cast to whatever that body expects.
 */
class CallbackDispatcher : ActivityResultCallback<Any?>, SwipeRefreshLayout.OnRefreshListener, SingleOnSubscribe<Any> {
    // Selects which callback body runs for the shared entry points.
    @JvmField val kind: Int
    @JvmField val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    public override fun onRefresh() {
        val vm = (target as UnansweredFeedFragment).viewModel
        // The page is reset to 0 before the refreshing state is posted, so the load job started
        // next fetches from the first page.
        vm.page = 0
        vm.loadState.setValue(RefreshingState)
        vm.launch { QuestionsLoadJob(vm).load() }
        return
    }

    public override fun subscribe(subscriber: SingleEmitter<Any>) {
        val e: Fragment = target as TemplateSelectFragment
        val fragment = e.requireActivity().supportFragmentManager.findFragmentByTag("questionFeed")
        (fragment as HomeFragment).viewModel.updateUser(UserPref.user)
        QuestionFeedEvents.notifyRefresh()
        // The flag is written to the preferences before success is emitted, so subscribers see the
        // dialog as already shown.
        AppController.instance.getSharedPreferences("PreferenceCountryQuestion", 0).edit()
            .putBoolean("countryRequirementDialogShownFlag", true).apply()
        subscriber.onSuccess(java.lang.Boolean.TRUE)
        return
    }

    public override fun onActivityResult(x: Any?) {
        var permissionType: PermissionType? = null
        when (kind) {
            10 -> {
                val fragment = target as PermissionRequestFragment
                val grantResults = x as Map<String, Boolean>
                val permissions = grantResults.keys.toTypedArray()
                val allGranted = grantResults.all { it.value }
                // Find the permission type whose permission set equals the requested keys.
                for (type in PermissionType.values()) {
                    // A type matches only if it has the same count and contains every key.
                    // Duplicate-free sets are assumed, so order does not matter.
                    val set = type.permissions.toHashSet()
                    if (type.permissions.size == permissions.size && permissions.all { set.contains(it) }) {
                        permissionType = type
                        break
                    }
                }
                // If the results match no known type, or the map is empty with no empty type,
                // nothing is reported.
                if (permissionType != null) {
                    if (!allGranted) {
                        // A deferred denied action is recorded only when no denied permission may
                        // show a rationale, meaning the user can no longer be asked. The listener
                        // is still told false either way.
                        if (permissions.none { fragment.shouldShowRequestPermissionRationale(it) }) {
                            fragment.deniedAction = DeferredAction(permissionType, fragment, 7)
                        }
                        fragment.listener?.onPermissionResult(permissionType, false)
                        return
                    }
                    fragment.listener?.onPermissionResult(permissionType, true)
                }
                return
            }
            18 -> {
                val fragment = target as ContactSettingFragment
                val result = x as ActivityResult
                // The result is passed on under the fixed request code 8888, so the presenter
                // handles it like a classic activity result.
                fragment.presenter.onActivityResult(8888, result.resultCode, result.data)
                return
            }
            21 -> {
                val fragment = target as UnfoldedFeedFragment
                val result = x as ActivityResult
                // A result code of -1 means RESULT_OK. Cancelled or failed results leave the feed
                // unchanged.
                if (result.resultCode == -1) {
                    val data = result.data
                    if (data != null) {
                        val questionId = data.getLongExtra("questionId", 0L)
                        // A missing questionId extra defaults to 0, which is treated as no update.
                        if (questionId != 0L) {
                            (fragment.viewModelLazy.value as FeedViewModel).questionUpdates.onQuestionUpdated(questionId)
                        }
                    }
                }
                return
            }
            else -> {
                val activity = target as LanguageSelectorActivity
                val result = x as ActivityResult
                if (result.resultCode == -1) {
                    val data = result.data
                    val requestCode = activity.requestCode
                    // Request codes 1003 and 1004 both copy out the language and level IDs, with
                    // -1 when absent. Codes 5 and 4 pass the data through as it is. Any other code
                    // leaves the activity open and sets no result.
                    if (requestCode == 1003) {
                        val intent = Intent()
                        intent.putExtra("LANGUAGE_ID", data?.getLongExtra("LANGUAGE_ID", -1L) as Serializable?)
                        intent.putExtra("LEVEL_ID", data?.getLongExtra("LEVEL_ID", -1L) as Serializable?)
                        activity.setResult(-1, intent)
                        activity.finish()
                    } else if (requestCode == 1004) {
                        val intent = Intent()
                        intent.putExtra("LANGUAGE_ID", data?.getLongExtra("LANGUAGE_ID", -1L) as Serializable?)
                        intent.putExtra("LEVEL_ID", data?.getLongExtra("LEVEL_ID", -1L) as Serializable?)
                        activity.setResult(-1, intent)
                        activity.finish()
                    } else if (requestCode == 5) {
                        activity.setResult(-1, data)
                        activity.finish()
                    } else if (requestCode == 4) {
                        activity.setResult(-1, data)
                        activity.finish()
                    }
                }
                return
            }
        }
    }
}
