/*
 * Implements a no-argument function that casts its stored target to the type its kind expects and
 * does one thing with it. Depending on the kind, that might be reading fragment arguments or
 * intent extras, setting an activity's data-binding layout, saving or computing a value, flushing
 * Compose snapshot notifications, loading AboutLibraries data or enqueuing a WorkManager chain.
 * Both target and kind are fixed at construction, so an instance runs the same case on every call.
 * A target of the wrong type fails with ClassCastException only when invoked, and any kind without
 * its own case falls into the WorkChain branch.
 */
package app.ui.dialog

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.os.Build
import android.util.Log
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.ComposeViewAdapter
import app.questiondetail.DatabaseFactory
import app.select.LanguageSelectBaseFragment
import app.select.LanguageSelectDialogFragment
import androidx.databinding.DataBindingUtil
import bundle.BundleCompatHelper
import calls.PendingCall
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.ui.follow.FollowListActivity
import com.bratetra.alrovio.ui.loggedout.LoggedOutHomeActivity
import com.bratetra.alrovio.ui.maintenance.MaintenanceActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.questionedit.QuestionEditActivity
import com.bratetra.alrovio.ui.signup.SignUpActivity
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment
import compose.ComposeOwner
import compose.ComposeRootView
import computed.ComputedSource
import confirm.DestroyConfirmFragment
import databinding.ActivityLoggedoutBinding
import databinding.ActivityMaintenanceBinding
import databinding.ActivityQuestionEditBinding
import enqueue.ContinuationProcessor
import enqueue.EnqueueChecks
import follow.FollowListParams
import geometry.PackedSize
import holders.FloatValueHolder
import holders.ValueReader
import licenses.LicenseDataBuilder
import licenses.LicenseListConfig
import licenseui.LicenseListViewModelFactory
import nodes.AttachableNode
import nodes.NodeResolver
import options.ActivityOptionsHelper
import painting.SizedContentHolder
import references.ReferenceHolder
import restore.RestorableOwner
import restore.RestoreObserver
import saving.SaveableValueHolder
import scope.ScopeDefaults
import scope.ScopedResource
import snapshots.ObservedScopeMap
import snapshots.SnapshotRegistry
import snapshots.StateChangeObserver
import state.SnapshotState
import tls.TlsHandshake
import tree.TreeNode
import user.UserNameFragment
import values.ValueSource
import work.ActionFactory
import work.WorkChain
import work.WorkScheduling
import java.io.BufferedReader
import java.io.InputStreamReader
import java.security.cert.X509Certificate

// The parts of app.ui.dialog.DispatchingFunction0 (an R8 merge of the app's lambdas with library
// internals) that only library code reaches: Compose's snapshots, saveable state, tooling and
// nodes, dynamic animation, SQLite, saved-state restore, AboutLibraries' list, text
// classification and WorkManager's continuation. Moved here as they stand (`when` cases of
// invoke), and the cases that no own file constructs with its kind; this file stays out of the build.
class DispatchingFunction0LibraryParts(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Any? {

    /**
     * The result is typed Any?: effect-only cases return Unit and the others return what they
     * fetched or built, so whoever invokes it must know what its kind yields.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Kind 13 moved here from DispatchingFunction0: only the unbuilt
            // app/questiondetail/QuestionDetailClickListener passes it.
            13 -> {
                val holder = target as ReferenceHolder
                holder.primary = null
                holder.secondary = null
                holder.tertiary = null
                Unit
            }
            // If no fragment carries this tag, the lookup returns null and the cast to a non-null
            // type throws.
            1 -> (target as ProductType).requireActivity().supportFragmentManager
                .findFragmentByTag("QuestionDetailFragment") as QuestionDetailFragment
            // The !! makes a missing or null "answer" argument throw at this point instead of
            // returning null.
            2 -> BundleCompatHelper.getSerializable(
                (target as EditBottomSheetDialog).requireArguments(),
                "answer",
                AnswerEntity::class.java,
            )!!
            3 -> (target as SignUpActivity).viewModelFactory
            // Bundle.getLong returns 0 for an absent key, so a missing initial language reads as
            // id 0 here and in kind 5.
            4 -> (target as LanguageSelectBaseFragment).requireArguments().getLong("INITIAL_LANGUAGE_ID")
            5 -> (target as LanguageSelectDialogFragment).requireArguments().getLong("INITIAL_LANGUAGE_ID")
            6 -> target as List<*>
            11 -> {
                // setContentView both installs the layout on the activity and returns its binding,
                // so each invocation inflates the layout again; kinds 21 and 22 work the same way.
                val binding: ActivityLoggedoutBinding =
                    DataBindingUtil.setContentView(target as LoggedOutHomeActivity, R.layout.activity_loggedout)
                binding
            }
            // If the "params" extra is absent, getSerializableExtra gives null and the cast to the
            // non-null type throws.
            14 -> (target as FollowListActivity).intent.getSerializableExtra("params") as FollowListParams
            // A missing or null user name becomes an empty string.
            20 -> (target as UserNameFragment).requireArguments().getString("user_name") ?: ""
            21 -> {
                val binding: ActivityMaintenanceBinding =
                    DataBindingUtil.setContentView(target as MaintenanceActivity, R.layout.activity_maintenance)
                binding
            }
            22 -> {
                val binding: ActivityQuestionEditBinding =
                    DataBindingUtil.setContentView(target as QuestionEditActivity, R.layout.activity_question_edit)
                binding
            }
            // Kind 27; the other kinds stand in DispatchingFunction0LibraryParts.kt.
            27 -> ActionFactory.create(4, (target as DestroyConfirmFragment).getString(R.string.common_destroy))
            7 -> FloatValueHolder(target as ValueSource, 0.0f)
            8 -> (target as ValueReader).read()
            // ":memory:" is SQLite's name for a database held only in memory, so nothing opened
            // this way is written to a file.
            9 -> (target as DatabaseFactory).open(":memory:")
            10 -> {
                val call = target as PendingCall
                // Runs the stored handler on the stored argument and returns whatever the handler
                // returns.
                call.handler.handle(call.argument)
            }
            12 -> {
                val holder = target as SizedContentHolder
                val sizeState = holder.sizeState
                // Only hand out the content once a known, non-empty size is available.
                if (((sizeState as SnapshotState<*>).value as PackedSize).packedValue != 9205357640488583168L &&
                    !((sizeState as SnapshotState<*>).value as PackedSize).isEmpty()
                ) {
                    val content = holder.content
                    // The content is read only after the size check passes, so a null result means
                    // the size is not ready yet.
                    content.value
                } else {
                    null
                }
            }
            15 -> {
                val holder = target as SaveableValueHolder
                val saver = holder.saver
                // A null value is rejected with IllegalArgumentException before the saver is
                // called.
                val value = holder.value ?: throw IllegalArgumentException("Value should be initialized")
                saver.save(holder, value)
            }
            16 -> {
                val adapter = target as ComposeViewAdapter
                // The adapter's first child must be a ComposeView, or the hard cast throws. The
                // soft cast on that view's child means a missing owner skips the invalidation
                // instead of failing.
                val composeView = adapter.getChildAt(0) as ComposeView
                val owner = composeView.getChildAt(0) as? ComposeOwner
                if (owner != null) {
                    ComposeRootView.invalidateDescendants((owner as ComposeRootView).root)
                }
                var hasPendingChanges = false
                // Only the check for modified state in the global snapshot happens under the
                // registry lock. The notifications themselves are sent after the lock is released.
                synchronized(SnapshotRegistry.lock) {
                    val modifiedSet = SnapshotRegistry.globalSnapshot.modifiedSet
                    if (modifiedSet != null && modifiedSet.isNotEmpty()) {
                        hasPendingChanges = true
                    }
                }
                // Notifications go out only when something changed, so a refresh with no changes
                // costs just the lock and the check.
                if (hasPendingChanges) {
                    SnapshotRegistry.sendApplyNotifications()
                }
                Unit
            }
            // Each peer certificate is cast, so a certificate that is not X.509 throws
            // ClassCastException.
            17 -> (target as TlsHandshake).peerCertificates().map { it as X509Certificate }
            18 -> {
                val observer = target as StateChangeObserver
                // Repeats until drainChanges reports nothing further. Each pass takes the
                // observer's lock, walks every scope map, calls onChanged for each invalidated
                // scope, then clears that set. The flag makes a nested call on the same thread
                // skip the walk. The finally block resets the flag even when onChanged throws.
                do {
                    synchronized(observer.lock) {
                        if (!observer.isSendingNotifications) {
                            observer.isSendingNotifications = true
                            try {
                                val scopeMaps = observer.scopeMaps
                                val content = scopeMaps.content
                                val size = scopeMaps.size
                                for (index in 0 until size) {
                                    val scopeMap = content[index] as ObservedScopeMap
                                    val invalidated = scopeMap.invalidated
                                    val onChanged = scopeMap.onChanged
                                    val elements = invalidated.elements
                                    val metadata = invalidated.metadata
                                    val lastGroup = metadata.size - 2
                                    // A negative lastGroup means the metadata holds no group to
                                    // scan, so that scope map is only cleared.
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var slots = metadata[group]
                                            // Skip groups whose slots are all empty.
                                            if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                                                // Yields 8 for every group before lastGroup and 7
                                                // for lastGroup itself. Example: with lastGroup 2,
                                                // groups 0 and 1 scan 8 slots and group 2 scans 7.
                                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    // A control byte below 0x80 marks an occupied slot.
                                                    if ((slots and 0xffL) < 128L) {
                                                        // Elements are indexed as group times 8 plus slot;
                                                        // for example, group 2, slot 3 reads element 19.
                                                        onChanged.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    // Moves the next slot's control byte into the low 8
                                                    // bits for the next test.
                                                    slots = slots shr 8
                                                }
                                                // Only the last group scans fewer than 8 slots, so
                                                // this ends the scan right after that group.
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // Cleared after its callbacks, so each invalidation is
                                    // delivered once per pass.
                                    invalidated.clear()
                                }
                            } finally {
                                observer.isSendingNotifications = false
                            }
                        }
                    }
                } while (observer.drainChanges())
                Unit
            }
            19 -> {
                val owner = target as RestorableOwner
                owner.lifecycle.addObserver(RestoreObserver(owner))
                Unit
            }
            23 -> {
                val fragment = target as LibsSupportFragment
                val applicationContext = fragment.requireContext().applicationContext
                val arguments = fragment.arguments
                val serializable = arguments?.getSerializable("data")
                // A missing "data" argument, or one of another type, falls back to a default
                // configuration and is logged at info level.
                var config = serializable as? LicenseListConfig
                if (config == null) {
                    Log.i("AboutLibraries", "Fallback to default configuration, due to missing argument")
                    config = LicenseListConfig()
                }
                val dataBuilder = LicenseDataBuilder()
                val context = fragment.requireContext()
                // getIdentifier returns 0 when no raw resource with this name exists.
                // openRawResource then throws, and the catch only logs, so the builder's string
                // data is left unset.
                val identifier = context.resources.getIdentifier("aboutlibraries", "raw", context.packageName)
                try {
                    val stream = context.resources.openRawResource(identifier)
                    val reader = BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192)
                    // use closes the reader, and with it the stream, even when reading throws.
                    val text = reader.use { it.readText() }
                    dataBuilder.stringData = text
                } catch (e: Throwable) {
                    Log.e(
                        "AboutLibraries",
                        "Unable to retrieve library information given the `raw` resource identifier. \nPlease make sure either the gradle plugin is properly set up, or the file is manually provided. ",
                    )
                    println("Could not retrieve libraries")
                }
                LicenseListViewModelFactory(applicationContext, config, dataBuilder)
            }
            24 -> (target as ComputedSource).compute()
            25 -> {
                (target as ScopedResource).close()
                Unit
            }
            26 -> {
                val actionIntent = (target as RemoteAction).actionIntent
                // From API 34 the intent is sent with options that allow a background activity
                // start, and a cancelled intent is only logged. Below 34 a plain send is used, and
                // a CanceledException propagates to the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        actionIntent.send(
                            ActivityOptionsHelper.allowBackgroundActivityStart(ActivityOptions.makeBasic()).toBundle(),
                        )
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $actionIntent error: $e")
                    }
                } else {
                    actionIntent.send()
                }
                Unit
            }
            28 -> {
                val node: TreeNode = target as AttachableNode
                // A detached node gets the fallback value instead of being resolved.
                if (node.isAttached) NodeResolver.resolve(node) else ScopeDefaults.fallback
            }
            else -> {
                // Every kind without its own case ends up here, so its target must be a WorkChain.
                val chain = target as WorkChain
                val workManager = chain.workManager
                val database = workManager.workDatabase
                val visited = HashSet<String>()
                visited.addAll(chain.ids)
                val prerequisites = WorkChain.prerequisitesFor(chain)
                var hasCycles = false
                for (id in visited) {
                    if (prerequisites.contains(id)) {
                        hasCycles = true
                        break
                    }
                }
                if (!hasCycles) {
                    visited.removeAll(chain.ids)
                }
                check(!hasCycles) { "WorkContinuation has cycles ($chain)" }
                val configuration = workManager.configuration
                // The limit check and the processing share one transaction.
                // setTransactionSuccessful is reached only if both finish, so a throw from either
                // is rolled back when endTransaction runs in finally.
                database.beginTransaction()
                val needsScheduling: Boolean
                try {
                    EnqueueChecks.checkLimits(database, configuration, chain)
                    needsScheduling = ContinuationProcessor.process(chain)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // Schedulers run only after the transaction has been committed, and only when
                // processing reported work to schedule.
                if (needsScheduling) {
                    WorkScheduling.schedule(configuration, database, workManager.schedulers)
                }
                Unit
            }

        }
    }
}
