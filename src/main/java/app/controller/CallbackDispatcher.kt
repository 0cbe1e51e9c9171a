/*
 * Routes activity and permission results to the screen that asked for them, with kind fixing which
 * branch handles the delivered value. Permission results are matched against a PermissionType and
 * reported to the fragment's listener. Contact-setting results go to the presenter, and feed
 * results push a question id into the view model. Any other kind makes the language selector
 * finish with a result chosen by its stored request code.
 */
package app.controller

import android.app.Activity
import app.async.DispatchTask
import androidx.activity.result.ActivityResult
import app.tormemex.ContactSettingFragment
import app.permission.PermissionRequestFragment
import app.permission.PermissionType
import app.unfolded.feed.UnfoldedFeedFragment
import androidx.activity.result.ActivityResultCallback
import android.content.Intent
import com.bratetra.alrovio.ui.languageselector.LanguageSelectorActivity
import java.io.Serializable

/**
 * A single object that serves many callback interfaces. For the shared entry points invoke and
 * onActivityResult, kind picks the body, and target is cast to whatever that body expects. The
 * refresh and Single-source roles, which no own file reaches, stand in
 * CallbackDispatcherLibraryParts.kt; any other kind is the language selector's level result.
 */
class CallbackDispatcher : ActivityResultCallback<Any?> {
    // Selects which callback body runs for the shared entry points.
    @JvmField val kind: Int
    /**
     * The object the chosen branch casts and acts on; its type must agree with kind or the cast
     * throws ClassCastException.
     */
    @JvmField val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * x is cast unchecked, so it must be the value the registered contract produces for this kind.
     */
    public override fun onActivityResult(x: Any?) {
        var permissionType: PermissionType? = null
        when (kind) {
            10 -> {
                val fragment = target as PermissionRequestFragment
                val grantResults = x as Map<String, Boolean>
                val permissions = grantResults.keys.toTypedArray()
                // On an empty map, all returns true, so an empty request counts as granted.
                val allGranted = grantResults.all { it.value }
                // Find the permission type whose permission set equals the requested keys.
                for (type in PermissionType.values()) {
                    val set = type.permissions.toHashSet()
                    // A type matches only when sizes are equal and every key is in its set; keys
                    // {A, B} match a type listing [B, A] but not one listing [A, B, C].
                    if (type.permissions.size == permissions.size && permissions.all { set.contains(it) }) {
                        permissionType = type
                        break
                    }
                }
                // When no type matches the keys, the listener is not called at all.
                if (permissionType != null) {
                    if (!allGranted) {
                        // If no denied request needs a rationale, a kind-7 task is stored as the
                        // fragment's pending action before the denial is reported.
                        if (permissions.none { fragment.shouldShowRequestPermissionRationale(it) }) {
                            fragment.pendingAction = DispatchTask(permissionType, fragment, 7)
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
                // An ActivityResult carries no request code, so the fixed code 8888 is supplied
                // for the presenter's request-code-based handler.
                fragment.presenter.onActivityResult(8888, result.resultCode, result.data)
                return
            }
            21 -> {
                val fragment = target as UnfoldedFeedFragment
                val result = x as ActivityResult
                // Cancelled or failed results leave the feed
                // unchanged.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // The default of 0 means a missing extra and an explicit 0 are both
                        // ignored by the next check.
                        val questionId = data.getLongExtra("questionId", 0L)
                        if (questionId != 0L) {
                            // Reading value creates the lazily built view model if needed, then
                            // sets its input.
                            fragment.viewModelLazy.value.questionIdInput.value = questionId
                        }
                    }
                }
                return
            }
            else -> {
                val activity = target as LanguageSelectorActivity
                val result = x as ActivityResult
                // A non-OK result leaves the selector open without setting a result.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    val requestCode = activity.requestCode
                    // For 1003 and 1004, a fresh Intent carries only the two ids; a missing extra
                    // becomes -1, and null data puts null for both.
                    if (requestCode == 1003) {
                        val intent = Intent()
                        intent.putExtra("LANGUAGE_ID", data?.getLongExtra("LANGUAGE_ID", -1L) as Serializable?)
                        intent.putExtra("LEVEL_ID", data?.getLongExtra("LEVEL_ID", -1L) as Serializable?)
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    } else if (requestCode == 1004) {
                        val intent = Intent()
                        intent.putExtra("LANGUAGE_ID", data?.getLongExtra("LANGUAGE_ID", -1L) as Serializable?)
                        intent.putExtra("LEVEL_ID", data?.getLongExtra("LEVEL_ID", -1L) as Serializable?)
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    } else if (requestCode == 5) {
                        activity.setResult(Activity.RESULT_OK, data)
                        activity.finish()
                    } else if (requestCode == 4) {
                        activity.setResult(Activity.RESULT_OK, data)
                        activity.finish()
                    }
                }
                return
            }
        }
    }
}
