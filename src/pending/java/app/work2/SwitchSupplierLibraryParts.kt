// Library parts of app.work2.SwitchSupplier, moved here as they stood (this file stays out of the
// build; the class is named SwitchSupplierLibraryParts here so that it does not clash). The
// shrinker merged many lazies into SwitchSupplier. Own files construct only SwitchSupplier(this, 15)
// (IxbeVoSelectFragment's initial language id) and SwitchSupplier(this, 21) (the launcher's splash
// overlay, from AnswerSelectListener): those cases stand in SwitchSupplier.kt. Every other case and
// the Function1 constructor (Compose's closed panel state, kind 24) are here: no own file passes
// their kinds.
package app.work2

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.work.impl.WorkDatabase
import androidx.databinding.DataBindingUtil
import app.core3.MultiFactory
import app.core3.SessionStore
import app.country.CountryLoadLambda
import app.dialog.AnswerSelectListener
import app.enqueue.EnqueueHelper
import app.enqueue.EnqueueLimits
import app.factory.DelegatingFactory
import app.factory.FollowParams
import app.analytics.GiftStepType
import logging.ErrorReporter
import app.http.ProfileUpdateTask
import paypal.ResultKey
import com.bratetra.alrovio.ui.Bases.BaseFragment
import app.likelist.LikeFragment
import app.likelist.LikeUserAdapter
import app.answer2.ConstantFunction0
import app.panel.PanelState
import app.panel.PanelValue
import app.panel.ParamBuilder
import app.question.KindedFunction
import app.question.QuestionDetailModel
import app.questiondetail.dialog.DetailDialogFragment
import app.questiondetail.dialog.InfoDialogFragment
import app.questiondetail.dialog.ProfileFragment
import app.result.DialogDecision
import app.result.WorkChain
import app.signup.SignUpNativeLanguageFragment
import app.signup.IxbeVoSelectFragment
import app.sqlite.DatabaseOpenHelper
import app.sqlite.OpenHelperConfig
import app.support2.AppProvider
import app.sync.SyncNode
import app.sync.SyncNodes
import app.util.BundleUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionId
import com.bratetra.alrovio.ui.MainActivity
import com.bratetra.alrovio.ui.follow.FollowListActivity
import com.bratetra.alrovio.ui.languageselector.LanguageSelectorActivity
import com.bratetra.alrovio.ui.languageselector.LevelSelectorActivity
import com.bratetra.alrovio.ui.languageselector.search.SearchLanguageSelectorActivity
import com.bratetra.alrovio.ui.loggedout.LoggedOutHomeActivity
import com.bratetra.alrovio.ui.maintenance.MaintenanceActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.questionedit.QuestionEditActivity
import com.bratetra.alrovio.ui.signup.SignUpActivity
import databinding.ActivityLanguageSelectorBinding
import databinding.ActivityLoggedoutBinding
import databinding.ActivityQuestionEditBinding
import databinding.CountdownTask
import databinding.TicketBoostParams
import follow.FollowedUserDialog
import java.io.File
import java.io.IOException
import kotlin.collections.CollectionsKt
import paypal.PaypalFragment

/**
 * Lazily produces one of several values; [id] selects the branch and [target] is the object it works on.
 */
class SwitchSupplierLibraryParts(target: Any?, id: Int) : Function0<Any?> {
    /**
     * Read on every invoke to pick the branch. Any value outside 0 through 28 reaches the else
     * branch, which casts target to QuestionEditActivity.
     */
    @JvmField
    val id: Int = id

    /**
     * Each branch casts this to its own type on every invoke, so an id that does not fit its
     * target fails with ClassCastException only when invoked, not at construction.
     */
    @JvmField
    val target: Any? = target

    /**
     * Fixes id at 24, so invoke wraps the function in a closed PanelState. The value read here is
     * not kept; invoke reads PanelValue.Closed again.
     */
    constructor(function: Function1<*, *>) : this(function, 24) {
        val closed = PanelValue.Closed
    }

    /**
     * Nothing is cached: every call recomputes, creates a new object or repeats its side effect,
     * so callers that need one value must keep the result.
     */
    override operator fun invoke(): Any? {
        when (id) {
            0 -> {
                // Returns Unit only after await on the dependency's latch returns, which blocks
                // the calling thread until then.
                val dependency = target as Dependency
                dependency.latch.await()
                return Unit
            }
            1 -> {
                // Binds activity_language_selector as the activity's content view through the data
                // binding helper and returns the binding cast to its generated type; branches 2,
                // 16, 28 and else do the same with their own layouts.
                val activity = target as LanguageSelectorActivity
                val noValue = LanguageSelectorActivity.noValue
                return DataBindingUtil.bindContentView(activity, R.layout.activity_language_selector) as ActivityLanguageSelectorBinding?
            }
            2 -> {
                val activity = target as LevelSelectorActivity
                val noValue = LevelSelectorActivity.noValue
                return DataBindingUtil.bindContentView(activity, R.layout.activity_level_selector) as CountdownTask?
            }
            3 -> {
                // Pings the task's writer with 2, 0 and false. An IOException closes the task with
                // PROTOCOL_ERROR as both codes plus the cause; other exceptions propagate, and the
                // branch returns Unit otherwise.
                val profileUpdateTask = target as ProfileUpdateTask
                try {
                    profileUpdateTask.writer.ping(
                        2,
                        0,
                        false
                    )
                } catch (e: IOException) {
                    val error = ErrorReporter.PROTOCOL_ERROR
                    profileUpdateTask.close(error, error, e)
                }
                return Unit
            }
            4 -> {
                // Only an attached node reaches SyncNodes.resolve; a detached one yields
                // ResultKey.NONE.
                val node = target as SyncNode
                return if (node.isAttached) SyncNodes.resolve(node) else ResultKey.NONE
            }
            5 -> {
                val activity = target as SearchLanguageSelectorActivity
                val noValue = SearchLanguageSelectorActivity.noValue
                // Gives -1 when the intent carries no LANGUAGE_ID.
                return activity.intent
                    .getIntExtra("LANGUAGE_ID", -1)
            }
            6 -> {
                // Copies the chain's ids into a set and treats the chain as cyclic if any of them
                // also appears among its prerequisites. For example, ids {a, b} with prerequisites
                // {c, a} throw, and the message names the chain.
                val chain = target as WorkChain
                val tag = EnqueueHelper.TAG
                val workManagerImpl = chain.runtime
                val workDatabase: WorkDatabase = workManagerImpl.workDatabase
                val ids = HashSet<String>()
                ids.addAll(chain.ids)
                val prerequisites = WorkChain.prerequisitesFor(chain)
                var hasCycles = false
                val iterator = ids.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        ids.removeAll(chain.ids)
                        break
                    }
                    if (prerequisites.contains(iterator.next())) {
                        hasCycles = true
                        break
                    }
                }
                if (hasCycles) {
                    val message = "WorkContinuation has cycles (" + chain + ")"
                    throw IllegalStateException(message)
                }
                val configuration = workManagerImpl.configuration
                // setTransactionSuccessful runs only if both verify and process return normally.
                // The finally block always ends the transaction, so a throw from either rolls back
                // what process wrote.
                workDatabase.beginTransaction()
                val requiresScheduling: Boolean = try {
                    EnqueueLimits.verify(workDatabase, configuration, chain)
                    val result = EnqueueHelper.process(chain)
                    workDatabase.setTransactionSuccessful()
                    result
                } finally {
                    workDatabase.endTransaction()
                }
                // Schedulers are called only after endTransaction, and only when process reported
                // that scheduling is needed.
                if (requiresScheduling) {
                    DialogDecision.schedule(configuration, workDatabase, workManagerImpl.schedulers)
                }
                return Unit
            }
            7 -> return (target as PaypalFragment).viewModelFactory
            8 -> {
                val baseFragment = target as BaseFragment
                // requireArguments throws if the fragment has no arguments; a bundle without
                // question_id gives null.
                return baseFragment.requireArguments().getParcelable<QuestionId>("question_id")
            }
            9 -> {
                val likeFragment = target as LikeFragment
                // Builds a new adapter on every call, with an inflater from the fragment's current
                // context.
                val inflater = LayoutInflater.from(likeFragment.context)
                return LikeUserAdapter(inflater)
            }
            10 -> {
                val profileFragment = target as ProfileFragment
                // Looks up the fragment tagged QuestionDetailFragment in the host activity's
                // manager. If none is found, the cast to the non-null type throws; branch 11 does
                // the same from a dialog.
                val fragment: Fragment? =
                    profileFragment.requireActivity().supportFragmentManager.findFragmentByTag("QuestionDetailFragment")
                return fragment as QuestionDetailFragment
            }
            11 -> {
                val detailDialogFragment = target as DetailDialogFragment
                val fragment: Fragment? =
                    detailDialogFragment.requireActivity().supportFragmentManager.findFragmentByTag("QuestionDetailFragment")
                return fragment as QuestionDetailFragment
            }
            12 -> {
                val infoDialogFragment = target as InfoDialogFragment
                // Reads the parcelable through the compat helper, and the !! throws when the
                // "answer" key is absent.
                val answer = BundleUtils.getParcelableCompat(
                        infoDialogFragment.requireArguments(),
                        "answer",
                        AnswerEntity::class.java
                )
                return answer!! as AnswerEntity
            }
            13 -> {
                val signUpActivity = target as SignUpActivity
                return signUpActivity.viewModelFactory
            }
            14 -> {
                run {
                    val fragment2 = target as SignUpNativeLanguageFragment
                    // Bundle.getLong gives 0 when INITIAL_LANGUAGE_ID is missing; branch 15 reads
                    // the same key from a different fragment.
                    return fragment2.requireArguments().getLong("INITIAL_LANGUAGE_ID")
                }
            }
            15 -> {
                run {
                    val fragment = target as IxbeVoSelectFragment
                    return fragment.requireArguments().getLong("INITIAL_LANGUAGE_ID")
                }
            }
            16 -> {
                run {
                    val activity = target as LoggedOutHomeActivity
                    val noValue = LoggedOutHomeActivity.noValue
                    return DataBindingUtil.bindContentView(
                        activity,
                        R.layout.activity_loggedout
                    ) as ActivityLoggedoutBinding?
                }
            }
            17 -> {
                run {
                    // The MultiFactory's primary must be a View, and its context supplies the
                    // input method service.
                    val view = (target as MultiFactory).primary as View
                    return view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                }
            }
            18 -> {
                run {
                    val view = (target as SessionStore).view
                    // A new connection on every call; false selects the non-full-editor mode.
                    return BaseInputConnection(view, false)
                }
            }
            19 -> {
                run {
                    // Clears the keyword, language and country filters, then returns Unit.
                    val model = target as QuestionDetailModel
                    model.keywordFilter = null
                    model.languageFilter = null
                    model.countryFilter = null
                    return Unit
                }
            }
            20 -> {
                run {
                    val step = target as GiftStepType
                    // The cached value is cleared before measure, layout and draw are invalidated
                    // in that order, and the branch then returns true.
                    step.cachedValue = null
                    CountryLoadLambda.invalidateMeasure(step)
                    CountryLoadLambda.invalidateLayout(step)
                    CountryLoadLambda.invalidateDraw(step)
                    return true
                }
            }
            21 -> {
                run {
                    val listener = target as AnswerSelectListener
                    // The listener's own target must be a MainActivity. The splash view is
                    // inflated with no parent, so it is not attached to any hierarchy.
                    val activity = listener.target as MainActivity
                    return View.inflate(activity, R.layout.splash_screen_view, null) as ViewGroup
                }
            }
            22 -> {
                run {
                    val activity = target as FollowListActivity
                    val noValue = FollowListActivity.noValue
                    // getSerializableExtra gives null when "params" is absent, and the cast to the
                    // non-null FollowParams then throws.
                    return activity.intent.getSerializableExtra("params") as FollowParams
                }
            }
            23 -> {
                run {
                    val config = target as OpenHelperConfig
                    val sqLiteOpenHelper: SQLiteOpenHelper
                    val dbPath = config.name
                    // With a name and useNoBackupDirectory set, the file is placed under
                    // noBackupFilesDir by absolute path, so "app.db" becomes that directory plus
                    // "/app.db". Otherwise config.name is passed as it is and may be null.
                    if (dbPath != null && config.useNoBackupDirectory) {
                        val filesDir: File = config.context.noBackupFilesDir
                        val databaseFile = File(filesDir, dbPath)
                        sqLiteOpenHelper =
                            DatabaseOpenHelper(
                                config.context,
                                databaseFile.absolutePath,
                                DelegatingFactory(3),
                                config.callback,
                                config.allowDataLossOnRecovery
                            )
                    } else {
                        sqLiteOpenHelper = DatabaseOpenHelper(
                            config.context,
                            config.name,
                            DelegatingFactory(3),
                            config.callback,
                            config.allowDataLossOnRecovery
                        )
                    }
                    // The write-ahead logging setting from the config is applied to whichever
                    // helper was built, before it is returned.
                    sqLiteOpenHelper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                    return sqLiteOpenHelper
                }
            }
            24 -> {
                run {
                    val closed = PanelValue.Closed
                    @Suppress("UNCHECKED_CAST")
                    val function = target as Function1<Any?, Any?>
                    // Every call returns a new PanelState that starts Closed and keeps the given
                    // function.
                    return PanelState(closed, function)
                }
            }
            25 -> {
                run {
                    // Asks the PanelState's delegate for its value, with ConstantFunction0.DEFAULT
                    // as the fallback.
                    return (target as PanelState).delegate().withFallback(ConstantFunction0.DEFAULT)
                }
            }
            26 -> {
                run {
                    val paramBuilder = target as ParamBuilder
                    // Without an owner nothing happens. With one, items and KindedFunction(7) go
                    // to CollectionsKt.q, then the job is cancelled if present.
                    if (paramBuilder.owner != null) {
                        CollectionsKt.q(
                            paramBuilder.items,
                            KindedFunction(7)
                        )
                        val job = paramBuilder.job
                        if (job != null) {
                            job.cancel()
                        }
                    }
                    return Unit
                }
            }
            27 -> {
                run {
                    val followedUserDialog = target as FollowedUserDialog
                    val provider: AppProvider = FollowedUserDialog.provider
                    val userName: String? =
                        followedUserDialog.requireArguments().getString("user_name")
                    // Returns an empty string rather than null when user_name is missing from the
                    // arguments.
                    return userName ?: ""
                }
            }
            28 -> {
                run {
                    val activity = target as MaintenanceActivity
                    val noValue = MaintenanceActivity.noValue
                    // Binds activity_maintenance and returns the binding cast to
                    // TicketBoostParams.
                    return DataBindingUtil.bindContentView(
                        activity,
                        R.layout.activity_maintenance
                    ) as TicketBoostParams?
                }
            }
            else -> {
                run {
                    // Reached by every id not listed above, including negative ids and ids above
                    // 28.
                    val activity = target as QuestionEditActivity
                    val noValue = QuestionEditActivity.noValue
                    return DataBindingUtil.bindContentView(
                        activity,
                        R.layout.activity_question_edit
                    ) as ActivityQuestionEditBinding?
                }
            }
        }
    }
}
