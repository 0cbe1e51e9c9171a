/*
 * Runs one of many unrelated zero-argument actions chosen by caseIndex, each reading its input
 * from the single payload field cast to the type that case expects. The cases include reading an
 * intent extra, binding an activity's layout, looking up factories, making a random UUID, packing
 * version parts, delivering changed elements to snapshot observers and sending a RemoteAction's
 * intent. A payload of the wrong type for the chosen case throws ClassCastException. Any index
 * with no branch of its own falls to the lifecycle registration in the else branch. The secondary
 * constructor always selects case 0.
 */
package app.ui.wrappers

import accountsetting.AccountSettingFactoryHolder
import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.os.Build
import android.util.Log
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.lifecycle.viewModelScope
import app.coroutines3.r2_2
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.common.webview.AnnouncementWebViewActivity
import com.bratetra.alrovio.ui.countoryselector.CountrySelectorActivity
import com.bratetra.alrovio.ui.diamond.DiamondActivity
import com.bratetra.alrovio.ui.setting.notification.NotificationSettingActivity
import com.bratetra.alrovio.ui.setting.premium.PremiumSettingActivity
import app.callbacks3.q1_2
import databinding.ActivityCountrySelectorBinding
import databinding.ActivityDiamondBinding
import databinding.ActivityNotificationSettingBinding
import databinding.ActivityPremiumSettingBinding
import injection.ViewModelFactoryHolder
import java.math.BigInteger
import java.security.cert.X509Certificate
import java.util.UUID
import java.util.concurrent.Callable
import jt.x_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.KTypeParameterBase
import kotlin.time.AbstractLongTimeSource
import app.coroutine.i1_2
import app.coroutine.q0_2
import loader.ScopedLoader
import m9.v_2
import p1.p_2
import p1.q_2
import s2.q2_2
import s2.u_2
import screen.ScreenViewModel
import y1.m_2
import y1.n_2

// The parts of app.ui.wrappers.SwitchFunction0 (an R8 merge of the app's lambdas with library
// internals) that only library code reaches: Compose's brushes, snapshots, tooling and locals,
// Kotlin reflection and time sources, SQLite, OkHttp's certificates, WorkManager and lifecycle
// internals, text classification. Moved here as they stand (the brush constructor and `when` cases
// of invoke), and the cases that no own file constructs with its kind; this file stays out of the build.
class SwitchFunction0LibraryParts(@JvmField val payload: Any?, @JvmField val caseIndex: Int) : Function0<Any?> {

    // The size is not used; case 0 only reads the brush.
    constructor(brush: m_2, size: Long) : this(brush, 0)

    override fun invoke(): Any? =
        when (caseIndex) {
            8 -> {
                val activity = payload as AnnouncementWebViewActivity
                // A missing url extra yields an empty string, so the result is never null.
                activity.intent.getStringExtra("url") ?: ""
            }
            // Inflates the layout, sets it as the activity's content view and returns its binding
            // in one call; cases 15, 20 and 25 do the same for their own layouts.
            14 -> {
                val activity = payload as NotificationSettingActivity
                androidx.databinding.DataBindingUtil.setContentView(activity, R.layout.activity_notification_setting) as ActivityNotificationSettingBinding
            }
            15 -> {
                val activity = payload as CountrySelectorActivity
                androidx.databinding.DataBindingUtil.setContentView(activity, R.layout.activity_country_selector) as ActivityCountrySelectorBinding
            }
            20 -> {
                val activity = payload as DiamondActivity
                androidx.databinding.DataBindingUtil.setContentView(activity, R.layout.activity_diamond) as ActivityDiamondBinding
            }
            21 -> (payload as ViewModelFactoryHolder).viewModelFactory
            22 -> (payload as AccountSettingFactoryHolder).accountSettingViewModelFactory
            // Each call makes a new random UUID; nothing is cached.
            24 -> UUID.randomUUID().toString()
            // Case 25; the other cases stand in SwitchFunction0LibraryParts.kt.
            25 -> {
                val activity = payload as PremiumSettingActivity
                androidx.databinding.DataBindingUtil.setContentView(activity, R.layout.activity_premium_setting) as ActivityPremiumSettingBinding
            }
            0 -> (payload as n_2).c
            // The Callable runs on the calling thread and its result is returned as is; any
            // exception it throws propagates to the caller.
            1 -> (payload as Callable<*>).call()
            2 -> {
                (payload as Runnable).run()
                Unit
            }
            3 -> {
                // BigInteger is needed because the packed value passes 64 bits; for example, parts
                // 1, 2 and 3 give (1 shl 64) + (2 shl 32) + 3 = 18446744082299486211.
                val version = payload as ka.j_2
                // Packs the three parts into one number, 32 bits each.
                BigInteger.valueOf(version.c.toLong()).shiftLeft(32).or(BigInteger.valueOf(version.e.toLong())).shiftLeft(32)
                    .or(BigInteger.valueOf(version.p.toLong()))
            }
            4 -> KTypeParameterBase.a(payload as KTypeParameterBase)
            5 -> AbstractLongTimeSource.a(payload as AbstractLongTimeSource)
            6 -> i1_2(payload as q1_2, 0.0f)
            7 -> (payload as q0_2).d()
            9 -> {
                val span = payload as m3.b_2
                val sizeState = span.p as r2_2
                // The result stays null unless the stored size is specified and x1.e_2.c returns
                // false for it; only then is the shader read.
                var shader: Any? = null
                // 9205357640488583168L is the unspecified size.
                if ((sizeState.value as x1.e_2).a != 9205357640488583168L &&
                    !x1.e_2.c((sizeState.value as x1.e_2).a)
                ) {
                    shader = span.c.c
                }
                shader
            }
            10 -> {
                val task = payload as m5.d_2
                // Passes a runnable built from the task and code 23 to the executor returned by
                // task.e(), so the work runs on that executor rather than the caller's thread.
                task.e().execute(f9.f_2(task, 23))
                Unit
            }
            // The ":memory:" name asks SQLite for a database held only in memory, with no file
            // behind it.
            11 -> (payload as gn.l).a(":memory:")
            12 -> {
                val holder = payload as v_2
                holder.c.a(holder.e)
            }
            16 -> {
                val certificates: Iterable<*> = (payload as x_2).a()
                // Each element is cast, so a certificate that is not an X509Certificate throws
                // ClassCastException; the result is a new list.
                certificates.map { it as X509Certificate }
            }
            17 -> {
                val local = payload as o1.b_2
                val owner = local.c
                // An unset value throws before the owner is called.
                val value = local.q ?: throw IllegalArgumentException("Value should be initialized")
                owner.p(local, value)
            }
            18 -> {
                val adapter = payload as ComposeViewAdapter
                var hasChanges = false
                val composeView = adapter.getChildAt(0) as ComposeView
                // This is a safe cast: when the first child is not a q2_2, the root step is
                // skipped.
                val owner = composeView.getChildAt(0) as? q2_2
                if (owner != null) {
                    u_2.l((owner as u_2).root)
                }
                synchronized(p1.l.c) {
                    val modified = p1.l.j.h
                    if (modified != null && modified.c()) {
                        hasChanges = true
                    }
                }
                // The check runs under the lock on p1.l.c, but p1.l.a() runs only after the lock
                // is released, and only when changes were found.
                if (hasChanges) {
                    p1.l.a()
                }
                Unit
            }
            19 -> {
                val task = payload as o5.c_2
                task.f().execute(f9.f_2(task, 26))
                Unit
            }
            23 -> {
                val observer = payload as q_2
                // The whole pass repeats for as long as observer.b() returns true after a pass.
                do {
                    synchronized(observer.g) {
                        // The c flag blocks re-entry: JVM locks are re-entrant, so a nested call
                        // on the same thread would get in, but it sees the flag and skips the
                        // body; finally clears the flag even if a callback throws.
                        if (!observer.c) {
                            observer.c = true
                            try {
                                val scopes = observer.f
                                val content = scopes.c
                                val size = scopes.p
                                for (index in 0 until size) {
                                    val scope = content[index] as p_2
                                    val invalidated = scope.g
                                    val onChanged = scope.a
                                    val elements = invalidated.b
                                    val metadata = invalidated.a
                                    // The last group index is size - 2; with fewer than two
                                    // metadata words there is nothing to scan.
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            // Each byte of a metadata word marks one slot; a byte below 0x80 is a full slot.
                                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // Every group before the last reads 8 slots.
                                                // Example: with lastGroup 3 and group 1, (-2).inv()
                                                // is 1, ushr 31 gives 0, so slots is 8. At group ==
                                                // lastGroup, (0).inv() is -1, ushr 31 gives 1, so 7
                                                // slots are read.
                                                val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slots) {
                                                    // The low byte is the marker for the current slot;
                                                    // shifting right by 8 after each slot brings the
                                                    // next marker down.
                                                    if ((word and 0xffL) < 128L) {
                                                        // The element index is group * 8 + slot, one element
                                                        // for each metadata byte.
                                                        onChanged.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    word = word shr 8
                                                }
                                                // A group with fewer than 8 slots is the last one,
                                                // so the scan stops there.
                                                if (slots != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // Runs once per scope, after that scope's elements have been
                                    // delivered.
                                    invalidated.e()
                                }
                            } finally {
                                observer.c = false
                            }
                        }
                    }
                } while (observer.b())
                Unit
            }
            26 -> (payload as s0.d_2).K()
            27 -> {
                (payload as o0.g_2).close()
                Unit
            }
            28 -> {
                val actionIntent = (payload as RemoteAction).actionIntent
                // On API 34 and above, the intent is sent with options built from
                // ActivityOptions.makeBasic() and a CanceledException is only logged; below that,
                // a cancelled intent throws to the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        actionIntent.send(f5.l.c(ActivityOptions.makeBasic()).toBundle())
                    } catch (error: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $actionIntent error: $error")
                    }
                } else {
                    actionIntent.send()
                }
                Unit
            }
            else -> {
                // Every index without its own branch arrives here, so its payload must be a
                // q9.f_2.
                val owner = payload as q9.f_2
                owner.lifecycle.a(q9.a_2(owner))
                Unit
            }

        }
}
