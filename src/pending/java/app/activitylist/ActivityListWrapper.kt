/*
 * Implements several unrelated callbacks in one class, with each method casting the untyped target
 * and reading flag in its own way. The constructor used decides which methods can run: target may
 * be a StringBuilder, ActivityListPresenter, SparseBooleanArray, ToolbarWindowHolder,
 * TextDirectionPolicy, BottomSheetBehavior, ChannelItem, CharArrayBuffer or m1_2. A method reached
 * with another target type fails its cast.
 */
package app.activitylist

import a5.InsetsCompat
import a5.WindowInsetsResult
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionMenuView
import androidx.lifecycle.m1_2
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzkw
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ds.ThrowableConsumer
import app.engine.ChannelItem
import action.CharArrayBuffer
import app.state.ToolbarWindowHolder
import lc.BillingLogEntry
import lc.LogPriority
import mf.ErrorHandler
import q.MenuBuilder
import q.MenuPresenterCallback
import q4.Insets
import qu.ViewUtils
import sq.PaddingState
import tf.Joiner
import tf.ListItemValue
import u6.IndexedList
import v3.Duration
import feed.rows.FooterItem
import x4.TextDirectionPolicy
import zd.InsetsAware
import zd.LayoutDirections

class ActivityListWrapper : ThrowableConsumer<Any>, InsetsAware, MenuPresenterCallback, Joiner {
    var target: Any? = null
    /**
     * The meaning of flag depends on the method: first-item marker in append, error-footer
     * suppression in accept, built marker for add and build, re-entry guard in onCloseMenu,
     * fallback result in isRtl, gesture-inset switch in onApplyWindowInsets, enable switch in
     * consumeRemaining, and failed-initialization marker in log.
     */
    var flag: Boolean = false

    constructor(target: Any?) {
        this.target = target
    }

    constructor(target: Any?, flag: Boolean) {
        this.target = target
        this.flag = flag
    }

    /**
     * An empty array is created for add and build to fill.
     */
    constructor() {
        target = SparseBooleanArray()
    }

    constructor(flag: Boolean, text: String?) {
        this.flag = flag
        this.target = text
    }

    constructor(policy: TextDirectionPolicy?, flag: Boolean) : this(policy) {
        this.flag = flag
    }

    constructor(ignored: Int)

    override fun append(item: ListItemValue, value: Int) {
        val builder = target as StringBuilder
        // When flag is true the next value is the first one, so no separator goes before it:
        // starting with true and appending 3 then 5 gives "3, 5".
        if (flag) {
            flag = false
        } else {
            builder.append(", ")
        }
        builder.append(value)
    }

    override fun accept(o: Any) {
        val error = o as Throwable
        error.printStackTrace()
        val presenter = target as ActivityListPresenter
        val data = presenter.viewModel
        val activityList = presenter.view
        // When rows already exist and flag is false, the error becomes a footer so loaded rows
        // stay visible: 4 rows plus an old footer become 4 rows plus FooterItem(error).
        if (data.items.isNotEmpty() && !flag) {
            val items = ArrayList(data.items.filter { it !is FooterItem })
            items.add(FooterItem(error))
            data.items = items
            activityList.showActivities(data)
            return
        }
        // Otherwise the list and progress bar are hidden and the full-screen error view is shown.
        ViewUtils.hide(activityList.binding.progressBar)
        activityList.hideErrorView()
        ViewUtils.hide(activityList.binding.recyclerView)
        ViewUtils.show(activityList.binding.errorState.errorView)
    }

    fun add(value: Int) {
        // Calling add after build fails this check, because build sets flag.
        ViewUtils.checkState(!flag)
        (target as SparseBooleanArray).append(value, true)
    }

    fun addAll(values: IndexedList) {
        for (i in 0 until values.flags.size()) {
            add(values.get(i))
        }
    }

    fun addFlags(vararg values: Int) {
        for (value in values) {
            add(value)
        }
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        val holder = target as ToolbarWindowHolder
        // Flag is true while closing, so a nested call made during the dismissal returns at once.
        if (flag) {
            return
        }
        flag = true
        val menuView: ActionMenuView? = holder.decorToolbar.a.c
        if (menuView != null) {
            val presenter = menuView.G
            if (presenter != null) {
                presenter.f()
                val popup = presenter.H
                if (popup != null && popup.isShowing()) {
                    popup.popup.dismiss()
                }
            }
        }
        holder.windowCallback.onPanelClosed(108, menu)
        // The guard is cleared so the next close request runs normally.
        flag = false
    }

    fun build(): IndexedList {
        ViewUtils.checkState(!flag)
        flag = true
        // The returned list is built over the same array, and setting flag stops later add calls.
        return IndexedList(target as SparseBooleanArray)
    }

    fun defaultValue(): Boolean = flag

    fun isRtl(count: Int, text: CharSequence?): Boolean {
        // Count must lie between 0 and the text length: for text of length 3, a count of 4 throws.
        if (text == null || count < 0 || text.length - count < 0) {
            throw IllegalArgumentException()
        }
        // Without a policy, the flag value is the answer.
        if (target as TextDirectionPolicy? == null) {
            return defaultValue()
        }
        // 0: right-to-left found, 1: left-to-right found, 2: still undecided
        var state = 2
        var i = 0
        while (i < count && state == 2) {
            val directionality = Character.getDirectionality(text[i])
            // These are Character directionality codes, where 0 is left-to-right and 1 and 2 are
            // right-to-left, 14 and 15 are left-to-right embedding and override, and 16 and 17 are
            // right-to-left embedding and override. For "12א", the digits leave the state
            // undecided and the Hebrew letter ends the loop with true.
            state = when (directionality.toInt()) {
                0 -> 1
                1, 2 -> 0
                14, 15 -> 1
                16, 17 -> 0
                else -> 2
            }
            i++
        }
        return when (state) {
            0 -> true
            1 -> false
            else -> defaultValue()
        }
    }

    fun resetFlag() {
        flag = false
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsResult, padding: PaddingState): WindowInsetsResult {
        val impl: InsetsCompat = insets.impl
        val systemInsets: Insets = impl.getInsets(519)
        val gestureInsets: Insets = impl.getInsets(32)
        val behavior = target as BottomSheetBehavior<*>
        val top = systemInsets.top
        val right = systemInsets.right
        val left = systemInsets.left
        behavior.K = top
        val isRtl = LayoutDirections.isLayoutRtl(view)
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        val bottomPaddingEnabled = behavior.C
        if (bottomPaddingEnabled) {
            behavior.J = insets.bottomInset()
            paddingBottom = behavior.J + padding.bottom
        }
        if (behavior.D) {
            // Start and end padding swap sides in RTL and get the system inset of that side added:
            // in LTR, a start padding of 16 and a left inset of 24 give a left padding of 40.
            paddingLeft = (if (isRtl) padding.end else padding.start) + left
        }
        if (behavior.E) {
            paddingRight = (if (isRtl) padding.start else padding.end) + right
        }
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        var changed = false
        if (behavior.G && layoutParams.leftMargin != left) {
            layoutParams.leftMargin = left
            changed = true
        }
        if (behavior.H && layoutParams.rightMargin != right) {
            layoutParams.rightMargin = right
            changed = true
        }
        if (behavior.I && layoutParams.topMargin != systemInsets.top) {
            layoutParams.topMargin = systemInsets.top
            changed = true
        }
        // Layout params are set again only when a margin actually changed, which avoids a needless
        // relayout.
        if (changed) {
            view.layoutParams = layoutParams
        }
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        val gestureInsetEnabled = flag
        if (gestureInsetEnabled) {
            behavior.A = gestureInsets.bottom
        }
        // Insets are returned unchanged on every path; this early return only skips the last
        // behavior call when neither the bottom padding nor the gesture inset was updated.
        if (!bottomPaddingEnabled && !gestureInsetEnabled) {
            return insets
        }
        behavior.a0()
        return insets
    }

    suspend fun consumeRemaining(consumed: Long, available: Long): Duration {
        var result = 0L
        // When flag is false the result is Duration(0). When flag is true and the state is
        // stopped, nothing is consumed, so all of available is returned; otherwise the result is
        // available minus what consume took.
        if (flag) {
            val state = target as ChannelItem
            if (!state.isStopped) {
                result = state.consume(available).value
            }
            result = Duration.minus(available, result)
        }
        return Duration(result)
    }

    fun appendChar(value: Char) {
        val buffer = target as CharArrayBuffer
        // Room for one more char is made before writing at the current length and then increasing
        // it.
        buffer.ensureCapacity(buffer.length, 1)
        (buffer.chars as CharArray)[buffer.length++] = value
    }

    fun onStart() {}

    fun onStop() {}

    fun log(event: zzkw) {
        // A true flag means setup failed, so events are dropped with a log message.
        if (flag) {
            zzc.zzn("BillingLogger", "Skipping logging since initialization failed.")
            return
        }
        // Any throwable from logging is caught and logged, so a logging failure never reaches the
        // caller.
        try {
            (target as m1_2).o(BillingLogEntry(event, LogPriority.DEFAULT, null), ErrorHandler(6))
        } catch (e: Throwable) {
            zzc.zzn("BillingLogger", "logging failed.")
        }
    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        (target as ToolbarWindowHolder).windowCallback.onMenuOpened(108, menu)
        // Returning true reports the submenu open as handled after the window callback is told.
        return true
    }
}
