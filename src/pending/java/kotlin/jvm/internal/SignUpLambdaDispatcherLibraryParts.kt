// Library parts of kotlin.jvm.internal.SignUpLambdaDispatcher (an R8 merge of the app's one-argument
// lambdas with library internals: Kotlin reflection and coroutine bridges, Compose text selection,
// semantics and modifier nodes, credential and session stores, recorder and mention helpers of other
// versions), moved here as they stood (this file stays out of the build; the class is named
// SignUpLambdaDispatcherLibraryParts so that it does not clash). Own built files pass only 28
// (SignUpTermsFragment's progress) and 29 (SignUpActivity's navigation, the else case); those stand
// in SignUpLambdaDispatcher.kt, on this version's sign-up classes. Kind 9 is passed only by
// app/feed3/FeedFragment, which stays out.
package kotlin.jvm.internal

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.BackStackRecord
import app.AppAccess
import app.bookmark.BookmarkFragment
import bundle.Bundles
import cache.DiskCache
import callbacks.CredentialCallbackHandler
import callbacks.ErrorDispatchTask
import collection.ReadCountMap
import com.google.android.gms.tasks.CancellationTokenSource
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.ui.languageselector.search.SearchLanguageSelectorActivity
import com.bratetra.alrovio.ui.symero.selector.country.SymeRoCountrySelectorActivity
import com.bratetra.alrovio.ui.signin.SignInActivity
import com.bratetra.alrovio.ui.signup.SignUpActivity
import app.audio.ApiCaller
import app.audio.AppPreferences
import app.audio.CountdownTimer
import app.audio.OAuthProvider
import contextmenu.MenuDataNode
import contextmenu.MenuItemsNode
import credentials.CredentialError
import detail.ItemBinder
import detail.QuestionDetailBinder
import device.AppUtils
import drawing.FeedbackLayout
import events.LoadingEvent
import events.LogoutEvent
import app.feed3.FeedFragment
import graphics.CanvasHelper
import inspect.ModifierCollector
import java.io.File
import java.lang.reflect.Method
import java.util.Locale
import java.util.concurrent.CompletableFuture
import kotlin.reflect.KTypeProjection
import kotlin.text.StringsKt
import kotlinx.coroutines.future.FutureKt
import kotlinx.coroutines.internal.ExceptionsConstructorKt
import kotlinx.coroutines.tasks.TasksKt
import lambdas.ConstructorTag
import languagesearch.LanguageItem
import languagesearch.LanguageSearchItem
import languagesearch.MessageDialog
import languagesearch.MessageItem
import locals.PlatformLocals
import app.util5.LogEntry
import mention.MentionCandidate
import mentionlist.MentionAdapter
import menu.MenuComponentsBuilder
import modifier.ModifierElement
import node.InsetsModifierNode
import node.NodeLocals
import org.greenrobot.eventbus.EventBus
import post.ContentFragment
import app.mapping.QuestionDetailItem
import recorder.AudioRecorderFragment
import recorder.RecorderState
import registration.FinishRegistrationDialog
import results.ResultDispatcher
import results.ResultErrorTask
import selection.CursorHandleState
import selection.HandleAnchor
import selection.HandleInfo
import selection.SelectionSemantics
import semantics.SemanticsReceiver
import sessions.SessionSnapshot
import sessions.SessionStore
import app.contact.ContactSettingFragment
import app.signin.EmailNotConfirmedEvent
import app.signin.SignInEventObjects
import app.signin.SignInFailure
import app.signin.SignInUiEvent
import app.signup.CheckFailedState
import app.signup.CompletedEvent
import signup.IdleStatus
import signup.NoNavigation
import app.signup.NotStartedInProgressStatus
import signup.RegisteringStatus
import app.signup.SignUpFragment
import app.signup.SignUpTermsFragment
import signup.SignUpNavigation
import signup.SignUpProgress
import app.signup.SignUpResult
import app.signup.SignUpTypeState
import snapshot.SyncProcessor
import storage.StoreCorruptionException
import text.FieldCallbacks
import text.Handle
import text.ScrollerPosition
import toast.showToast
import toolbar.ToolbarController
import tracking.Tracker
import tree.TreeEntry
import views.disableButton
import views.enableButton
import views.gone
import views.visible

// Runs one of several single-argument lambda bodies, chosen by [kind], against [target].
class SignUpLambdaDispatcherLibraryParts(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {

    // Builds the traversal callback (kind 24) that forwards to another dispatcher.
    constructor(target: SignUpLambdaDispatcherLibraryParts, tag: ConstructorTag?) : this(target, 24)

    /**
     * kind chooses the body. Each body casts target and p1 to its own types, so a kind paired with
     * the wrong target throws ClassCastException. Most bodies return Unit. Kind 5 returns the
     * Float it applied; kinds 13, 14, 19 and 24 return Booleans; 15 returns a SessionSnapshot; 26
     * returns a FieldCallbacks.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kinds 0 to 3 pass target and p1, cast but otherwise unchanged, to static helpers and
        // return whatever those return.
        0 -> TypeReference.a(target as TypeReference, p1 as KTypeProjection)
        1 -> FutureKt.a(target as CompletableFuture<*>, p1 as Throwable)
        2 -> ExceptionsConstructorKt.d(target as Method, p1 as Throwable)
        3 -> TasksKt.b(target as CancellationTokenSource, p1 as Throwable)
        4 -> {
            val t = target as CursorHandleState
            val receiver = p1 as SemanticsReceiver
            // Publishes a cursor handle at the target's current position with the middle anchor
            // and true, under the selection handle-info key.
            receiver.set(
                SelectionSemantics.handleInfoKey,
                HandleInfo(Handle.Cursor, t.position(), HandleAnchor.Middle, true)
            )
            Unit
        }
        5 -> {
            val t = target as ScrollerPosition
            // The requested delta is clamped so the offset stays within 0 to maxState, and the
            // amount actually applied is returned.
            var r = p1 as Float
            val k = t.offset() + r
            // Example: offset 80, max 100, delta 30 gives k = 110, so r becomes 20 and the offset
            // ends at 100.
            if (k > t.maxState.current()) {
                r = t.maxState.current() - t.offset()
            } else if (k < 0.0f) {
                // Example: offset 30, delta -50 gives k = -20, so r becomes -30 and the offset
                // ends at 0.
                r = -t.offset()
            }
            t.offsetState.update(t.offset() + r)
            r
        }
        6 -> {
            val t = target as ContactSettingFragment
            val i = p1 as List<Nothing>
            // Replaces the whole adapter content with the new list, then sends one change
            // notification. The List<Nothing> cast is unchecked.
            t.adapter.clear()
            t.adapter.addAll(i)
            t.adapter.notifyDataSetChanged()
            Unit
        }
        7 -> {
            val t = target as DiskCache
            // Only sets the flag; p1 is ignored.
            t.journalErrors = true
            Unit
        }
        8 -> {
            val t = target as CredentialCallbackHandler
            val it = p1 as CredentialError
            // The error is handed to the handler's executor instead of running on the calling
            // thread. Kind 11 follows the same pattern with ResultErrorTask and 1.
            t.executor().execute(ErrorDispatchTask(
                t,
                it,
                0
            ))
            Unit
        }
        9 -> {
            val t = target as FeedFragment
            t.parentFragmentManager.U()
            Unit
        }
        10 -> {
            val t = target as SymeRoCountrySelectorActivity
            val pair = p1 as Pair<*, *>
            // p1 must be a Pair of a numeric country id and a File. Each list is searched
            // separately, so an id present in both lists updates both items.
            val countryId = (pair.first as Number).toInt()
            val photoFile = pair.second as File
            // find returns only the first match, so later items with the same id are left
            // unchanged. With no match the list is untouched.
            val country = t.registeredItems.find {
                it.country.id == countryId
            }
            if (country != null) {
                country.photoFile = photoFile
                country.refresh()
            }
            val country2 = t.unregisteredItems.find {
                it.country.id == countryId
            }
            if (country2 != null) {
                country2.photoFile = photoFile
                country2.refresh()
            }
            Unit
        }
        11 -> {
            val t = target as ResultDispatcher
            val it = p1 as CredentialError
            t.executor().execute(ResultErrorTask(t, it, 1))
            Unit
        }
        12 -> {
            val t = target as SyncProcessor
            // The whole step runs under the processor's lock. Both currentOperation and its
            // inputBatch must be non-null here.
            synchronized(t.lock) {
                val operation = t.currentOperation!!
                val activeInputBatch = operation.inputBatch!!
                val index = operation.index
                var batchOutput = operation.output
                // The output map is created only on the first call for an operation. It is then
                // stored on the operation and recorded under the active input batch, so later
                // calls reuse it.
                if (batchOutput == null) {
                    batchOutput = ReadCountMap()
                    operation.output = batchOutput
                    operation.outputs.put(activeInputBatch, batchOutput)
                }
                operation.process(p1, index, activeInputBatch, batchOutput)
            }
            Unit
        }
        // True when the set contains the entry's value.
        13 -> (target as Set<*>).contains((p1 as TreeEntry).value)
        14 -> {
            val t = target as ModifierCollector
            val e = p1 as ModifierElement
            // Compares the exact runtime class name, so subclasses or differently named classes
            // never match. Only a matching element is collected, and the result is true.
            if (e.javaClass.name == "androidx.compose.animation.SizeAnimationModifierElement") {
                t.collected.add(e)
                true
            } else {
                false
            }
        }
        15 -> {
            val t = target as SessionStore
            val ex = p1 as StoreCorruptionException
            // Logs the corruption and returns a new snapshot built from a freshly generated value,
            // with the other two fields null.
            Log.w("FirebaseSessions", "CorruptionException in session data DataStore", ex)
            SessionSnapshot(t.generator.generate(null), null, null)
        }
        16 -> {
            val t = target as BookmarkFragment
            val it = p1 as String
            // Submits the query as well as setting it. Nothing happens when searchView is null.
            t.searchView?.setQuery(it, true)
            Unit
        }
        17 -> {
            val t = target as ContentFragment
            // p1 is ignored; a generic error toast is shown.
            val message = t.getString(R.string.error_common_message)
            t.showToast(message)
            Unit
        }
        18 -> {
            val t = target as Drawable
            val scope = p1 as FeedbackLayout
            val canvas = scope.drawContext().canvas()
            val size = scope.size()
            // The packed size holds the width's float bits in the high 32 bits and the height's in
            // the low 32 bits. Each value is truncated to Int, so 120.7 by 48.2 gives bounds 0, 0,
            // 120, 48.
            t.setBounds(0, 0, Float.fromBits((size shr 32).toInt()).toInt(), Float.fromBits((size and 4294967295L).toInt()).toInt())
            t.draw(CanvasHelper.nativeCanvas(canvas))
            Unit
        }
        19 -> {
            val t = target as MentionAdapter
            val candidate = p1 as MentionCandidate
            (t.query as String?)?.let {
                StringsKt.q(candidate.name, it)
            } ?: false
        }
        20 -> {
            val t = target as ItemBinder
            val it = p1 as QuestionDetailItem
            // The binder must be a QuestionDetailBinder; its callback is copied onto the item.
            it.callback = (t as QuestionDetailBinder).callback
            Unit
        }
        21 -> {
            val t = target as SignInActivity
            val it = p1 as SignInUiEvent
            // Idle events are ignored. Loading posts a loading event and shows progress.
            // Email-not-confirmed and failure both show the sign-in error. Any other type throws
            // NoWhenBranchMatchedException.
            if (it != SignInEventObjects.idle) {
                if (it == SignInEventObjects.loading) {
                    EventBus.getDefault().post(LoadingEvent(true, false))
                    t.binding.signInProgress.visible()
                } else if (it == SignInEventObjects.success) {
                    EventBus.getDefault().post(LogoutEvent())
                    EventBus.getDefault().post(LoadingEvent(false, true))
                    t.binding.signInProgress.gone()
                    // Marks the user as signed in with state 4 and sets "explainedWhat" in the
                    // tutorial preferences before leaving the screen.
                    AppPreferences.setSignedIn(true)
                    AppPreferences.setSignInState(4)
                    AppAccess.controller().getSharedPreferences("PreferenceTutorial", Context.MODE_PRIVATE).edit().putBoolean("explainedWhat", true).apply()
                    val intent = Intent(t, HomeActivity::class.java)
                    // CLEAR_TOP removes any activities above an existing HomeActivity in its task.
                    // finish() then removes the sign-in screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    t.startActivity(intent)
                    t.finish()
                } else if (it is EmailNotConfirmedEvent) {
                    t.showSignInError()
                } else {
                    if (it !is SignInFailure) {
                        throw NoWhenBranchMatchedException()
                    }
                    t.showSignInError()
                }
            }
            Unit
        }
        22 -> {
            val t = target as MenuItemsNode
            val it = p1 as MenuComponentsBuilder
            // Calls the node's items block with the builder and the local context value read at
            // this node.
            t.itemsBlock.invoke(
                it,
                NodeLocals.currentValue(t, PlatformLocals.localContext)
            )
            Unit
        }
        23 -> {
            val t = target as MenuComponentsBuilder
            // Runs the given block with the builder t as its argument.
            val block = p1 as (MenuComponentsBuilder) -> Any?
            block.invoke(t)
            Unit
        }
        24 -> {
            val t = target as (Any?) -> Any?
            val element = p1 as InsetsModifierNode
            // Only MenuDataNode instances may carry this key; any other node throws
            // IllegalStateException. Matching nodes pass their contentBlock to the target function
            // and return true.
            if (element !is MenuDataNode) {
                throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
            }
            t.invoke(element.contentBlock)
            true
        }
        25 -> {
            val t = target as SearchLanguageSelectorActivity
            val it = p1 as LanguageSearchItem
            // A message item shows a dialog built from its string resource id. A language item
            // sets result -1 (RESULT_OK) with the old language id and the chosen language info,
            // then finishes. Any other item throws.
            if (it is MessageItem) {
                MessageDialog().apply {
                    arguments = Bundles.of("KEY_MESSAGE_RES_ID" to it.messageResId)
                    show(t.supportFragmentManager, MessageDialog::class.java.simpleName)
                }
            } else {
                if (it !is LanguageItem) {
                    throw NoWhenBranchMatchedException()
                }
                val intent = Intent()
                val pairs = arrayOf(
                    "OLD_LANGUAGE_ID" to t.oldLanguageId.toInt(),
                    "LANGUAGE_INFO" to it.languageInfo
                )
                intent.putExtras(Bundles.of(*pairs))
                t.setResult(-1, intent)
                t.finish()
            }
            Unit
        }
        26 -> {
            val t = target as ToolbarController
            // p1 is ignored; each call returns a new FieldCallbacks for the controller with 2.
            FieldCallbacks(t, 2)
        }
        27 -> {
            val t = target as AudioRecorderFragment
            // Resets the recorder to its initial state: close enabled, done disabled, and the
            // timer shown at 0:00 with zero progress.
            t.setState(RecorderState.INIT)
            t.binding.recorderLayout.closeButton.enableButton()
            t.binding.recorderLayout.doneButton.disableButton()
            t.binding.recorderLayout.recordNote.setText(R.string.audio_recorder_note_record)
            val premium = t.isPremium()
            // Premium users get 60000 ms and others 10000 ms. A non-premium countdown therefore
            // runs for 10 seconds.
            val durationMillis = if (premium) 60000 else 10000
            t.binding.recorderLayout.recordTimer.setProgressMillis(0)
            t.binding.recorderLayout.recordTimer.setText("0:00")
            t.binding.recorderLayout.setLongRecording(premium)
            CountdownTimer.start(t.recorderViewModel().timerFlow(), durationMillis)
            Unit
        }
        28 -> {
            val t = target as SignUpTermsFragment
            val it = p1 as SignUpProgress
            // Logs a step only for email sign-ups and only once progress has started. The log
            // carries the progress label, the default locale's country and language, and the
            // device uuid.
            if (ApiCaller.fromOauthFrom(t.signUpUser.oauthFrom) == OAuthProvider.VIA_EMAIL && it !is NotStartedInProgressStatus) {
                val uuid = AppUtils.deviceUuid(t.requireContext())
                val step = it.label()
                val type = OAuthProvider.VIA_EMAIL.logType.value
                val country = Locale.getDefault().country
                val language = Locale.getDefault().language
                Tracker.send(LogEntry(step, type, country, language, uuid))
            }
            // Not started does nothing more. Registering shows progress, disables submit and makes
            // the activity non-cancelable. Completed hides progress and shows the finish dialog.
            // Idle does nothing, and any other type throws.
            if (it == NotStartedInProgressStatus) {
                Unit
            } else if (it == RegisteringStatus) {
                t.binding.progressBar.visibility = View.VISIBLE
                t.binding.submitButton.isEnabled = false
                (t.activity as? SignUpActivity)?.cancelable = false
            } else if (it is CompletedEvent) {
                t.binding.progressBar.visibility = View.GONE
                FinishRegistrationDialog()
                    .show(t.requireActivity().supportFragmentManager, "FinishRegistrationDialog")
            } else if (it is CheckFailedState) {
                // On a failed check the error is reported only when present. The message is shown
                // either way, and submit and cancel are enabled again.
                val error = it.error
                if (error != null) {
                    ApiCaller.instance!!
                    ApiCaller.report(error)
                }
                val message = t.getString(R.string.error_unknown_message)
                t.showError(message)
                t.binding.submitButton.isEnabled = true
                t.binding.progressBar.visibility = View.GONE
                (t.activity as? SignUpActivity)?.cancelable = true
            } else {
                if (it !is IdleStatus) {
                    throw NoWhenBranchMatchedException()
                }
            }
            Unit
        }
        else -> {
            val t = target as SignUpActivity
            val it = p1 as SignUpNavigation
            if (it is SignUpResult) {
                // SignUpFragment is built and added only when E returns null for the
                // "SignUp2Fragment" tag. Its arguments carry the sign-up type as a Serializable
                // and the user as a Parcelable.
                if (t.supportFragmentManager.E("SignUp2Fragment") == null) {
                    val gson = AppAccess.controller().appComponent().gson
                    val signUpType = it.signUpType
                    val signUpUser = it.signUpUser
                    val signUp2Fragment = SignUpFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("signUpType", signUpType)
                    bundle.putParcelable("signUpUser", signUpUser)
                    signUp2Fragment.arguments = bundle
                    val transaction = BackStackRecord(t.supportFragmentManager)
                    transaction.c("SignUp2Fragment")
                    transaction.d(R.id.fragment_container, signUp2Fragment, "SignUp2Fragment", 1)
                    transaction.i(true, true)
                }
            } else if (it is SignUpTypeState) {
                // SignUpTermsFragment follows the same path under the "SignUp3Fragment" tag. It
                // receives only the user.
                if (t.supportFragmentManager.E("SignUp3Fragment") == null) {
                    val gson = AppAccess.controller().appComponent().gson
                    val signUpUser = it.signUpUser
                    val signUp3Fragment = SignUpTermsFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("signUpUser", signUpUser)
                    signUp3Fragment.arguments = bundle
                    val transaction = BackStackRecord(t.supportFragmentManager)
                    transaction.c("SignUp3Fragment")
                    transaction.d(R.id.fragment_container, signUp3Fragment, "SignUp3Fragment", 1)
                    transaction.i(true, true)
                }
            } else {
                // NoNavigation does nothing, and any other navigation type throws.
                if (it != NoNavigation) {
                    throw NoWhenBranchMatchedException()
                }
            }
            Unit
        }
    }
}
