// Library parts of the R8-merged app.callbacks2.CallbackDispatcher, moved here as they stood in its
// invoke (this file stays out of the build): the tags whose targets are library internals (Compose
// runtime, recomposer and snapshot internals, text-input edit commands, draw scopes, scroll and drag
// state, kotlinx-coroutines handler/future completions, Room's generated search-history insert, a
// WorkManager executor callback, a lifecycle lock). No own file passes those tags: own callers
// construct CallbackDispatcher(target, argument, tag) with tags 20 and 22 (the required-coin dialog's
// setup), which the class keeps.
// The app's tags 0, 11, 18 and 19, which no own file passes either (lambdas of other versions of the
// option, coin and profile screens), are moved here as well. Where a tag is not kept,
// CallbackDispatcher returns Unit.
// The class is named CallbackDispatcherLibraryParts here so that it does not clash with the class it came from.
package app.callbacks2


import android.view.View
import app.profile.ItemSource
import app.compose.node.r0_2
import app.coroutines3.d2_2
import app.coroutines3.h1_2
import app.coroutines3.k1_2
import app.coroutines3.r2_2
import app.coroutines3.s_2
import app.coroutines3.y0
import app.coroutines3.z1_2
import coin.CoinFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.UserCoinEntity
import app.callbacks3.o3_2
import app.callbacks3.q1_2
import app.callbacks3.s2_2
import app.callbacks3.u2
import app.callbacks3.u_2
import dao.ConnectionBinder
import databinding.FragmentCoinBinding
import executors.ViewUtils
import g0.l1_2
import kotlin.jvm.internal.Ref
import kotlin.sequences.`SequencesKt___SequencesKt$minus$1`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.future.FutureKt
import kotlinx.coroutines.launch
import l2.x_2
import p2.a1_2
import r2.l0_2
import search2.SearchQuery
import userprofile.ProfileUpdater
import w.b1_2
import w.q0_2
import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import app.util.AbstractAppHelper
import androidx.work.WorkInfo
import app.questionoption.QuestionOptionFragment

/**
 * Dispatches one call on the tag fixed at construction. target and argument are captured when the
 * instance is made, and param arrives with each invoke. Every branch casts the three to the types
 * its tag expects, so a tag paired with the wrong objects fails with ClassCastException. Most
 * branches return Unit. Tags 4 and 5 return a Boolean, 21 a String, 17 and 27 a newly built
 * g0.k1_2, and 23 to 25 whatever their delegate returns.
 */
class CallbackDispatcherLibraryParts(
    val target: Any?,
    val argument: Any?,
    val tag: Int
) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        // Any tag without its own branch, such as 20 or 22, falls through to the final else
        // branch.
        return when (tag) {
            // Tags 1 and 6 both call b on the same owner type, here with a subscription and in tag
            // 6 with a pending value; param is ignored.
            1 -> {
                val owner = target as e0.j_2
                val subscription = argument as e0.k_2
                owner.b(subscription)
                Unit
            }
            2 -> {
                val owner = target as y1.h_2
                val host = argument as y1.m_2
                val listener = param as l0_2
                // listener.b() runs before the draw call, and the trailing 60 is passed to
                // a2.f_2.T unchanged; tag 3 does the same with owner.f in place of owner.
                listener.b()
                a2.f_2.T(listener, owner, host, 0.0f, null, 60)
                Unit
            }
            3 -> {
                val owner = target as y1.b0_2
                val host = argument as y1.m_2
                val listener = param as l0_2
                listener.b()
                a2.f_2.T(listener, owner.f, host, 0.0f, null, 60)
                Unit
            }
            4 -> {
                val owner = target as i2.b_2
                val result = argument as Ref.BooleanRef
                val hit = (param as r0_2).b0(owner)
                // The shared BooleanRef only moves from false to true, so once any call hits, this
                // call and every later call sharing the ref return false. Example: a miss leaves
                // it false and returns true, a hit sets it true and returns false, and a later
                // miss still returns false.
                result.element = result.element || hit
                !result.element
            }
            // This is the same accumulation as tag 4, using l0 on an x_2 owner instead of b0.
            5 -> {
                val owner = target as x_2
                val result = argument as Ref.BooleanRef
                val hit = (param as r0_2).l0(owner)
                result.element = result.element || hit
                !result.element
            }
            6 -> {
                val owner = target as e0.j_2
                val pending = argument as e0.i_2
                owner.b(pending)
                Unit
            }
            7 -> {
                val owner = target as k1_2
                val channel = argument as SendChannel<*>
                // The channel and param are wrapped in an h1_2 and appended to owner.d; nothing is
                // sent here.
                owner.d.add(h1_2(channel, param))
                Unit
            }
            8 -> {
                val owner = target as Set<*>
                val applier = argument as k1_2
                // Only values contained in the target set are looked up. For any other value the
                // branch does nothing and returns Unit.
                if (owner.contains(param)) {
                    val channels = applier.c
                    val pending = applier.e
                    val entry = channels.d(param)
                    // A missing entry does nothing. A q0_2 entry holds several channels, which are
                    // walked below, while any other entry is a single SendChannel handed straight
                    // to pending.d.
                    if (entry != null) {
                        if (entry is q0_2) {
                            // Walks the occupied slots of the set's packed metadata
                            val set: b1_2 = entry
                            val elements = set.b
                            val metadata = set.a
                            // Words 0 through size - 2 are scanned, so a metadata array with fewer
                            // than two words is skipped entirely.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // count is 8 for every word before lastIndex and 7 on
                                        // lastIndex. For i = 3 and lastIndex = 5, the difference
                                        // -2 inverts to 1, ushr 31 gives 0 and count is 8. For i =
                                        // lastIndex, 0 inverts to -1, ushr 31 gives 1 and count is
                                        // 7.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            if ((slot and 0xffL) < 128L) {
                                                // Each low byte below 128 selects element (i shl 3)
                                                // + j, so word 2, byte 3 maps to index 19. Shifting
                                                // slot right by 8 then brings the next byte down.
                                                pending.d(elements[(i shl 3) + j] as SendChannel<*>)
                                            }
                                            slot = slot shr 8
                                        }
                                        // count drops below 8 only on the last word, so the loop
                                        // exits right after scanning it; the i == lastIndex check
                                        // handles a last word that fails the mask test.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            pending.d(entry as SendChannel<*>)
                        }
                    }
                }
                Unit
            }
            9 -> {
                val owner = target as s_2
                val observed = argument as q0_2?
                owner.z(param)
                // owner.z always receives param, while d is called only when argument is non-null.
                observed?.d(param)
                Unit
            }
            10 -> {
                val owner = target as d2_2
                val reason = argument as Throwable?
                val error = param as Throwable?
                synchronized(owner.c) {
                    // Both writes happen under owner.c's lock, so the stored reason and the
                    // ShutDown state change together. error is attached as suppressed only when
                    // both are present and error is not a CancellationException, and reason may be
                    // null.
                    if (reason != null && error != null && error !is CancellationException) {
                        reason.addSuppressed(error)
                    }
                    owner.e = reason
                    owner.u.value = z1_2.ShutDown
                }
                Unit
            }
            12 -> {
                val owner = target as ConnectionBinder
                val request = argument as SearchQuery
                val connection = param as u9.a_2
                // The connection from param and the captured request are forwarded together to
                // owner.binder.D.
                owner.binder.D(connection, request)
                Unit
            }
            13 -> {
                // owner.e must be a c1.e_2, or the cast throws before k runs.
                val owner = target as mb.d_2
                val ref = argument as d0.f_2
                (owner.e as c1.e_2).k(ref)
                Unit
            }
            14 -> {
                val owner = target as s2_2
                val controller = argument as u2
                val delta = param as u_2
                // When delta.b is true, the factor passed to owner.a is -1.0f, otherwise 1.0f. The
                // x1.b_2.a call gets 1 when controller.d is Horizontal and 2 for any other value.
                val sign = if (delta.b) -1.0f else 1.0f
                val offset = delta.a
                val axis = if (controller.d == q1_2.Horizontal) {
                    x1.b_2.a(offset, 0.0f, 1)
                } else x1.b_2.a(offset, 0.0f, 2)
                owner.a(1, x1.b_2.f(axis, sign))
                Unit
            }
            15 -> {
                val owner = target as o3_2
                val onDelta = argument as (Float) -> Any?
                val pendingDelta = owner.e
                // owner.e is read and zeroed before onDelta runs, so anything onDelta adds to
                // owner.e is kept for the next call rather than wiped. A pending 0.0f is still
                // passed on.
                owner.e = 0.0f
                onDelta(pendingDelta)
                Unit
            }
            16 -> {
                val owner = target as g0.m0_2
                val image = argument as a1_2
                val scope = param as p2.z0_2
                // owner.F picks between z0_2.i and z0_2.g. Both receive the same image plus
                // owner.B and owner.C converted through scope.e0.
                if (owner.F) {
                    p2.z0_2.i(scope, image, scope.e0(owner.B), scope.e0(owner.C))
                } else {
                    p2.z0_2.g(scope, image, scope.e0(owner.B), scope.e0(owner.C))
                }
                Unit
            }
            17 -> {
                val owner = target as l1_2
                val view = argument as View
                owner.a(view)
                // This returns the new g0.k1_2, built with 0 after owner.a(view); tag 27 builds
                // the same type with 1.
                g0.k1_2(owner, view, 0)
            }
            21 -> {
                val prefix = target as h3.g_2?
                val command = param as h3.g_2
                // Identity marks the current command: the one that is the same object as target
                // gets " > ", and every other gets three spaces so the descriptions line up.
                // Example: a commit command of 5 characters with cursor 1 that is target yields "
                // > CommitTextCommand(text.length=5, newCursorPosition=1)".
                val marker = if (command === prefix) " > " else "   "
                val description = when (command) {
                    is h3.a_2 -> {
                        "CommitTextCommand(text.length=${command.a.e.length}, newCursorPosition=${command.b})"
                    }
                    is h3.s_2 -> {
                        "SetComposingTextCommand(text.length=${command.a.e.length}, newCursorPosition=${command.b})"
                    }
                    is h3.r_2 -> command.toString()
                    is h3.e_2 -> command.toString()
                    is h3.f_2 -> command.toString()
                    is h3.t_2 -> command.toString()
                    is h3.i_2 -> "FinishComposingTextCommand()"
                    is h3.d_2 -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: ${command::class.simpleName ?: "{anonymous EditCommand}"}"
                }
                marker + description
            }
            23 -> {
                // Tags 23 to 25 hand all three values to one static call and return its result
                // unchanged.
                `SequencesKt___SequencesKt$minus$1`.a(target as Ref.BooleanRef, argument, param)
            }
            24 -> {
                HandlerContext.o(target as HandlerContext, argument as e.c_2, param as Throwable?)
            }
            25 -> {
                FutureKt.d(target as CompletableFuture<*>, argument as Deferred<*>, param as Throwable?)
            }
            26 -> {
                val owner = target as l0.q0_2
                val path = argument as y1.m_2
                val scope = param as l0_2
                scope.b()
                // scope.b() always runs, but U is called only when either r2_2 value is true. Both
                // values are cast to Boolean, so any other type throws.
                if ((owner.s as r2_2).value as Boolean || (owner.t as r2_2).value as Boolean) {
                    a2.f_2.U(scope, path, 0L, 0L, 0.0f, null, 126)
                }
                Unit
            }
            27 -> {
                val owner = target as b1.l1_2
                val holder = argument as e0.j_2
                g0.k1_2(owner, holder, 1)
            }
            28 -> {
                val owner = target as Executor
                val sink = argument as f5.h_2
                val error = param as g5.e_2
                // The l5.d_2 built from sink and error is not run here; it is handed to the
                // executor, which decides the thread.
                owner.execute(l5.d_2(sink, error, 0))
                Unit
            }
            0 -> {
                val fragment = target as QuestionOptionFragment
                val question = argument as QuestionEntity
                val workInfo = param as WorkInfo
                // In androidx.work's WorkInfo.State, ordinal 2 is SUCCEEDED, so the output is
                // parsed only after the work succeeds.
                if (workInfo.state.ordinal == 2) {
                    // This `return` leaves `invoke` itself, so when "result_data" is missing the
                    // `state.isFinished` check below is skipped and `finishWithResult` is not called on this
                    // update.
                    val resultData = workInfo.outputData.getString("result_data") ?: return Unit
                    // The shared Gson instance parses the string into a ProfileEntity; malformed
                    // JSON makes fromJson throw.
                    val profile = AbstractAppHelper.getGson().fromJson(resultData, ProfileEntity::class.java) as ProfileEntity
                    val viewModel = fragment.viewModel
                    // launch returns at once, and the profile update runs as a coroutine in the
                    // view model's scope.
                    viewModel.launch(block = a6.d_2(viewModel, profile, null, 9) as suspend CoroutineScope.() -> Unit)
                }
                // This is checked separately from the ordinal test, so the fragment finishes on
                // any update where `state.isFinished` is true, even without a profile refresh.
                if (workInfo.state.isFinished) {
                    fragment.finishWithResult(question)
                }
                Unit
            }
            11 -> {
                val binding = target as FragmentCoinBinding
                val fragment = argument as CoinFragment
                val data = param as UserCoinEntity
                // Example: totalCoins 120, paidCoins 100 and freeCoins 20 show 120 and "<paid
                // label> : 100 / <free label> : 20", with the labels taken from string resources.
                // The group is made visible only after both texts are set.
                binding.coinCount.text = data.totalCoins.toString()
                val paid = fragment.getString(R.string.coinHistory_label_coinBreakdown_detailPaid) + " : " + data.paidCoins
                val free = fragment.getString(R.string.coinHistory_label_coinBreakdown_detailFree) + " : " + data.freeCoins
                binding.coinDetailCount.text = "$paid / $free"
                ViewUtils.showView(binding.coinContentsGroup)
                Unit
            }
            18 -> {
                val owner = target as ProfileUpdater
                val profile = argument as ProfileEntity
                owner.update(profile)
                Unit
            }
            19 -> {
                val sessionId = target as Ref.BooleanRef
                val query = argument as ItemSource
                // The stored query runs only while the flag is true, and the !! makes a null query
                // throw.
                if (sessionId.element) {
                    query.currentItem.query!!.invoke()
                }
                Unit
            }
            else -> {
                val lock = target as lt.g_2
                val state = argument as y0
                // Every unmatched tag lands here, so target must be an lt.g_2 and argument a y0.
                // state.e() runs while holding target's monitor.
                synchronized(lock) {
                    state.e()
                }
                Unit
            }
        }
    }
}
