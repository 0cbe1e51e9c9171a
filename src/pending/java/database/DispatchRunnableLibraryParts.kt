/*
 * Runs one of thirty deferred actions, picked in run() by the kind passed to the constructor and
 * applied to target. Most branches are single calls on target, such as submitting a list,
 * finishing an activity, requesting focus or showing a refresh spinner. A few carry real logic:
 * kind 2 steps every running animation by one frame and posts another frame callback while any
 * remain, kind 9 builds emoji font metadata and reports success or failure under a lock, kind 11
 * merges queued keyboard commands, kind 22 recreates an activity with a reflective path on older
 * releases, and kind 10 decrements a shared counter.
 */
package database

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.view.Choreographer
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.facebook.appevents.suggestedevents.ViewObserver
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.bratetra.alrovio.ui.answeredit.AnswerEditActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import daltevex.LikeDisagreesFragment
import daltevex.LikeDisagreesUsersFragment
import app.question2.UnansweredFeedFragment
import java.nio.MappedByteBuffer

/**
 * Runs one deferred action chosen by kind; target must be of the type that kind expects, or the
 * cast throws ClassCastException.
 */
// The cases of DispatchRunnable that no own file passes,
// moved here as they stood (R8 merged them into the app's class); this file stays out of the build.
class DispatchRunnableLibraryParts(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
	/**
	 * Nothing follows the when, so the return statements inside kinds 9, 11 and 22 just end the
	 * call.
	 */
	override fun run() {
		when (kind) {
		0 -> (target as MenuAction).perform()
		1 -> (target as UnansweredFeedFragment).let { fragment -> fragment.questionAdapter.submitList(fragment.questionItemAdapter) }
		// Advances every running animation by one frame.
		2 -> ((target as e6.c_2).c.e as e6.c_2).apply {
			// now and nowTime are read separately: now stamps each animation's frame time, and
			// nowTime decides whether a delayed start is due.
			val now = SystemClock.uptimeMillis()
			val elems = this.b
			val nowTime = SystemClock.uptimeMillis()
			var i = 0
			while (i < elems.size) {
				// Null slots are skipped here and removed only afterwards, so indices stay stable
				// during the loop.
				val animation = elems[i++] as e6.i_2? ?: continue
				val scheduledTime = this.a.get(animation) as Long?
				if (scheduledTime != null) {
					// An animation whose scheduled start is at or after nowTime keeps waiting;
					// once due, its entry is removed so it isn't checked again.
					if (scheduledTime >= nowTime)
						continue
					this.a.remove(animation)
				}
				val lastFrameTime = animation.i
				// A zero frame time marks the first frame: the time is recorded and the current
				// value reported, but nothing advances.
				if (lastFrameTime == 0L) {
					animation.i = now
					animation.f(animation.b)
				} else {
					animation.i = now
					val durationScale = e6.i_2.d().g
					// A duration scale of zero makes the elapsed time 2147483647 ms so the
					// animation settles at once; otherwise elapsed time is divided by the scale,
					// so 16 ms at scale 0.5 counts as 32 ms.
					val actualDt = if (durationScale == 0.0f)
						2_147_483_647L
					else
						((now - lastFrameTime) / durationScale).toLong()
					val finished: Boolean
					// When o is set, a pending target in n (Float.MAX_VALUE means none) is moved
					// into m.i first, then the value snaps to m.i with zero velocity.
					if (animation.o) {
						val tmp = animation.n
						if (tmp != Float.MAX_VALUE) {
							animation.m.i = tmp.toDouble()
							animation.n = Float.MAX_VALUE
						}
						animation.b = animation.m.i.toFloat()
						animation.a = 0.0f
						animation.o = false
						finished = true
					} else {
						if (animation.n != Float.MAX_VALUE) {
							// With a pending target, half the time is stepped toward the old
							// target and half toward the new one from the midpoint; long division
							// drops a remainder, so 33 ms runs as 16 plus 16.
							val timeUntilEndOfAnimationSec = actualDt / 2
							val midState = animation.m.c(animation.b, animation.a.toDouble(), timeUntilEndOfAnimationSec)
							val spring = animation.m
							spring.i = animation.n.toDouble()
							animation.n = Float.MAX_VALUE
							val endState = spring.c(midState.a, midState.b.toDouble(), timeUntilEndOfAnimationSec)
							animation.b = endState.a
							animation.a = endState.b
						} else {
							val state = animation.m.c(animation.b, animation.a.toDouble(), actualDt)
							animation.b = state.a
							animation.a = state.b
						}
						// Keeps the value within h and g.
						animation.b = Math.max(animation.b, animation.h)
						animation.b = Math.min(animation.b, animation.g)
						val spring = animation.m
						// At rest needs both the velocity under threshold e and the distance to
						// m.i under threshold d; the value then snaps exactly onto m.i.
						val atRest = Math.abs(animation.a) < spring.e &&
								Math.abs(animation.b - spring.i.toFloat()) < spring.d
						if (atRest) {
							animation.b = animation.m.i.toFloat()
							animation.a = 0.0f
							finished = true
						} else
							finished = false
					}
					// Clamped again because both snapping paths set the value to m.i after the
					// first clamp.
					animation.b = Math.min(animation.b, animation.g)
					animation.b = Math.max(animation.b, animation.h)
					animation.f(animation.b)
					if (finished)
						// animation.c(false) runs only for a finished animation, after its final
						// value has been reported.
						animation.c(false)
				}
			}
			// f marks pending removals; nulls are dropped back to front so the remaining indices
			// don't shift. On API 33 and above, an empty list also unregisters the duration-scale
			// listener and clears its holder.
			if (this.f) {
				for (j in elems.size - 1 downTo 0)
					if (elems[j] == null)
						elems.removeAt(j)
				if (elems.size == 0 && Build.VERSION.SDK_INT >= 33) {
					val listenerHolder = this.h
					ValueAnimator.unregisterDurationScaleChangeListener(listenerHolder.e as e6.a_2)
					listenerHolder.e = null
				}
				this.f = false
			}
			// Another frame callback is posted only while animations remain, which ends the loop
			// once all are removed.
			if (elems.size > 0)
				(this.e.e as Choreographer).postFrameCallback(e6.b_2(this.d, 0))
		}
		3 -> (target as e7.e_2).apply {
			// p keeps this from running twice: the first call passes c to e, removes this from q.n
			// and sets p.
			if (!p) {
				e?.c(c)
				q.n.remove(this)
				p = true
			}
		}
		4 -> (target as e7.c_2).c(null)
		5 -> ViewObserver.a(target as ViewObserver)
		6 -> (target as a4.c_2).F(true)
		// The stored runnable runs once and is cleared, so a second run does nothing.
		7 -> (target as f.k_2).apply { e?.let { it.run(); e = null } }
		8 -> f.o_2.a(target as f.o_2)
		9 -> (target as f6.s_2).apply {
			// u is checked under the lock, and the action stops before any font work when it is
			// null.
			synchronized(q) {
				if (u == null) return
			}
			val throwable: Throwable = try {
				val result = c()
				val status = result.f
				if (status == 2) synchronized(q) {}
				// Only status 0 builds metadata; any other status becomes a RuntimeException
				// naming it, which is reported through B like a thrown error.
				if (status == 0) {
					val metadata = try {
						// The Trace sections nest, and each is closed in a finally block, so they
						// stay balanced when an exception is thrown.
						Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
						val fonts = arrayOf(result)
						Trace.beginSection("TypefaceCompat.createFromFontInfo")
						val typeface = try {
							q4.d_2.a.l(c, fonts, 0)
						} finally {
							Trace.endSection()
						}
						val buffer: MappedByteBuffer? = v6.e_2.a0(c, result.a)
						// A null buffer or typeface becomes an exception that the catch below
						// reports through B.
						if (buffer == null || typeface == null) throw RuntimeException("Unable to open file.")
						try {
							Trace.beginSection("EmojiCompat.MetadataRepo.create")
							sg.r_2(typeface, ra.d0_2.b0(buffer))
						} finally {
							Trace.endSection()
						}
					} finally {
						Trace.endSection()
					}
					// On success the metadata goes to u under the lock, then b() runs and the call
					// returns before the failure path.
					synchronized(q) { u?.C(metadata) }
					b()
					return
				}
				RuntimeException("fetchFonts result is not OK. (" + status + ")")
			} catch (t: Throwable) {
				t
			}
			// b() runs on the failure path too, after u has been notified.
			synchronized(q) { u?.B(throwable) }
			b()
		}
		10 -> countDown()
		11 -> {
			val service = target as i3.x_2
			val inputMethodManager = service.b
			// n is cleared first. If focus has moved to another text editor, the queued commands
			// are discarded without being applied.
			service.n = null
			val commands = service.m
			val view = service.a
			if (!view.isFocused) {
				val focused = view.rootView.findFocus()
				if (focused != null && focused.onCheckIsTextEditor()) {
					commands.g()
					return
				}
			}
			// Collapses the queued commands into one input restart and one keyboard visibility change.
			var startInput: Boolean? = null
			var showKeyboard: Boolean? = null
			val content = commands.c
			val size = commands.p
			// Later commands override earlier ones: ordinal 0 sets both flags true, 1 sets both
			// false, and 2 or 3 change only visibility unless input was stopped, so [1,
			// ShowKeyboard] leaves showKeyboard false.
			for (j in 0 until size) {
				val command = content[j] as i3.w_2
				when (command.ordinal) {
					0 -> {
						startInput = true
						showKeyboard = true
					}
					1 -> {
						startInput = false
						showKeyboard = false
					}
					2, 3 -> if (startInput != false) showKeyboard = command == i3.w_2.ShowKeyboard
					else -> throw NoWhenBranchMatchedException()
				}
			}
			// The queue is emptied before any effect is applied, so its commands are used up even
			// if a later call throws.
			commands.g()
			// A restart for starting input comes before the visibility change, and a restart for
			// stopping input comes after it.
			if (startInput == true)
				((inputMethodManager.p as Lazy<*>).value as InputMethodManager).restartInput(inputMethodManager.e as View)
			val keyboardVisible = showKeyboard
			if (keyboardVisible != null) {
				if (keyboardVisible)
					((inputMethodManager.q as hh.c_2).e as mb.d_2).o()
				else
					((inputMethodManager.q as hh.c_2).e as mb.d_2).j()
			}
			if (startInput == false)
				((inputMethodManager.p as Lazy<*>).value as InputMethodManager).restartInput(inputMethodManager.e as View)
		}
		12 -> (target as bs.b_2).dispose()
		13 -> (target as k7.n_2).apply {
			// Acts only on API 32 and above when s.A0 is set, u?.c is true and a player is
			// present.
			if (s.A0 && Build.VERSION.SDK_INT >= 32) if (u?.c == true) {
				val player = c as b7.p0_2?
				if (player != null) player.t.c(10, null).b()
			}
		}
		14 -> (target as k9.f0_2).apply {
			// Starts the coroutine at most once, and only while c is positive.
			val hasObservers = c > 0
			// compareAndSet runs first, so the flag is used up even when c is zero and nothing is
			// launched.
			if (p.compareAndSet(false, true) && hasObservers)
				l.a.launch(s, block = k9.g0_2(this, null, 0) as suspend CoroutineScope.() -> Unit)
		}
		15 -> MaterialButton.b(target as MaterialButton)
		16 -> (target as EditText).requestFocus()
		17 -> (target as kk.d_2).apply { q!!.focusableViewAvailable(q) }
		18 -> (target as g5.f_2).onResult(null)
		19 -> (target as AnswerEditActivity).finish()
		20 -> (target as LikeDisagreesFragment).binding.swipeRefreshLayout.isRefreshing = true
		21 -> (target as LikeDisagreesUsersFragment).binding.swipeRefreshLayout.isRefreshing = true
		// Recreates the activity; on API 26 and 27 the stop call goes through reflection.
		22 -> (target as Activity).apply {
			// A finishing activity is left alone. API 28 and above call recreate(); below that,
			// the reflective path is tried only when its fields resolved, and API 26 and 27 also
			// need performStopActivity.
			if (!this.isFinishing) {
				val handler = m4.d_2.g
				val performStopActivity = m4.d_2.f
				val sdkInt = Build.VERSION.SDK_INT
				if (sdkInt >= 28)
					this.recreate()
				else {
					if ((sdkInt != 26 && sdkInt != 27 || performStopActivity != null) &&
						(m4.d_2.e != null || m4.d_2.d != null)) {
						try {
							val activityThread = m4.d_2.c.get(this)
							if (activityThread != null) {
								val lifecycleCallbacks = m4.d_2.b.get(this)
								if (lifecycleCallbacks != null) {
									val manager: Application = this.application
									val callback = m4.c_2(this)
									// The callback is registered before recreation, and the work
									// posted in finally runs whether or not the stop call throws.
									manager.registerActivityLifecycleCallbacks(callback)
									handler.post(bf.v_2(callback, activityThread, 4))
									val requiresOlderConfigVerificationLogic = sdkInt == 26 || sdkInt == 27
									try {
										if (requiresOlderConfigVerificationLogic) {
											val isResultExpected = java.lang.Boolean.FALSE
											// On API 26 and 27 the stop method is invoked
											// reflectively, with false for its boolean arguments,
											// in place of recreate().
											performStopActivity.invoke(
												lifecycleCallbacks, activityThread, null, null, 0, isResultExpected, null, null, isResultExpected, isResultExpected)
										} else
											this.recreate()
									} finally {
										handler.post(bf.v_2(manager, callback, 5))
									}
									// Returns once the reflective path completes; any Throwable in
									// it falls through to a plain recreate().
									return
								}
							}
						} catch (ignored: Throwable) {
						}
					}
					this.recreate()
				}
			}
		}
		23 -> (target as CarouselLayoutManager).i1()
		24 -> (target as n5.d_2).f().a(h5.c_2("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.", 3))
		25 -> (target as n7.d_2).i.d()
		// Decrements m directly, with no lock.
		26 -> (target as n7.t_2).m--
		27 -> (target as n7.d0_2).apply { c.postVsyncCallback(this) }
		28 -> (target as z4.a_2).accept(la.h_2(emptyList()))
		else -> (target as jd.b_2).apply {
			// Clears c first, then continues settling while the drag helper reports more work, or
			// hands b to A when the behaviour is in state 2.
			c = false
			val behavior = e as SideSheetBehavior<*>
			val dragHelper = behavior.v
			if (dragHelper != null && dragHelper.h())
				a(b)
			// 2 is the settling state
			else if (behavior.u == 2)
				behavior.A(b)
		}
		}
	}

	/** Decrements the counter of [target]; reaching zero completes it and going below zero records an IllegalStateException. */
	private fun countDown() {
		val counter = target as g7.g_2
		synchronized(counter.a) {
			// While m is set the count is left alone. Otherwise a count of 2 drops to 1 and
			// returns, and the next call reaches 0 and completes.
			if (!counter.m) {
				counter.l--
				if (counter.l > 0) return
				// The nested synchronized block is on the same monitor, which is reentrant, so it
				// does not block.
				if (counter.l < 0) {
					synchronized(counter.a) {
						counter.n = IllegalStateException()
					}
					return
				}
				counter.a()
				return
			}
		}
	}
}
