/*
 * Works in one of three modes, set by the constructor: a Runnable queue that drains while flags
 * allow, a SlotMap whose values are walked and then cleared, or an insets callback that pads a
 * view and forwards to a TaskHolder. Each method casts payload to the one type it needs, so
 * calling a method from another mode throws ClassCastException. In queue mode the padding flags
 * act as drain state.
 */
package app.ui.listener

import android.view.View
import app.playback.TaskHolder
import collection.GrowableList
import collection.SlotMap
import insets.SystemInsets
import java.util.ArrayDeque
import store.ValueStore

class InsetsPaddingListener : InsetsCallback, ValueStore {
    var padBottom: Boolean
    val payload: Any
    var padLeft: Boolean = false
    var padRight: Boolean = false

    /**
     * Both branches set padBottom true and leave padLeft and padRight false; kind 2 builds a
     * SlotMap, and any other kind builds a Runnable deque.
     */
    constructor(kind: Int) {
        when (kind) {
            2 -> {
                padBottom = true
                payload = SlotMap()
            }
            else -> {
                padBottom = true
                payload = ArrayDeque<Runnable>()
            }
        }
    }

    constructor(padBottom: Boolean, padLeft: Boolean, padRight: Boolean, delegate: TaskHolder) {
        this.padBottom = padBottom
        this.padLeft = padLeft
        this.padRight = padRight
        this.payload = delegate
    }

    // 대기 중인 작업을 실행 가능한 동안 순서대로 실행
    fun drainQueue() {
        val queue = payload as ArrayDeque<*>
        // padRight is set while a drain is running, so a nested call, such as from a runnable,
        // returns at once and the outer loop picks up what was queued.
        if (padRight) {
            return
        }
        try {
            padRight = true
            // Draining continues while padLeft is true or padBottom is false; because this
            // constructor sets padBottom true, nothing runs until padLeft is set.
            while (!queue.isEmpty() && (padLeft || !padBottom)) {
                val runnable = queue.poll() as Runnable?
                if (runnable != null) {
                    runnable.run()
                }
            }
        } finally {
            // This is cleared in finally so a throwing runnable doesn't block later drains; the
            // items after it stay queued.
            padRight = false
        }
    }

    // 맵의 모든 값을 순회한 뒤 비움
    fun clearValues() {
        val map = payload as SlotMap
        val values = map.values
        val metadata = map.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var group = 0
            while (true) {
                var slot = metadata[group]
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Each metadata long covers 8 slots, one byte each. The count is 8 before
                    // lastIndex and 7 at it, because group - lastIndex is negative until the two
                    // are equal; then its inversion is -1 and ushr 31 gives 1.
                    val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                    for (j in 0 until slotCount) {
                        // A low byte below 128 marks a slot to read, at index group * 8 + j, so
                        // group 2, slot 3 reads values[19].
                        if ((0xffL and slot) < 128L) {
                            val value = values[(group shl 3) + j]
                            if (value is GrowableList) {
                                val content = value.content
                                val count = value.count
                                for (k in 0 until count) {
                                    val element = content[k]
                                }
                            }
                        }
                        slot = slot shr 8
                    }
                    if (slotCount != 8) {
                        break
                    }
                }
                if (group == lastIndex) {
                    break
                }
                group++
            }
        }
        map.clear()
    }

    override fun onApplyInsets(v: View, insets: SystemInsets, relativePadding: PaddingState): SystemInsets {
        if (padBottom) {
            // relativePadding is changed in place, so the delegate sees the padding that was
            // applied.
            relativePadding.bottom += insets.bottomInset()
        }
        val isRtl = GroupState.isRtl(v)
        if (padLeft) {
            // In RTL the left edge is the end side, so left insets go to end and right insets go
            // to start. The insets are returned without being consumed.
            if (isRtl) {
                relativePadding.end += insets.leftInset()
            } else {
                relativePadding.start += insets.leftInset()
            }
        }
        if (padRight) {
            if (isRtl) {
                relativePadding.start += insets.rightInset()
            } else {
                relativePadding.end += insets.rightInset()
            }
        }
        v.setPaddingRelative(relativePadding.start, relativePadding.top, relativePadding.end, relativePadding.bottom)
        (payload as TaskHolder).onApplyInsets(v, insets, relativePadding)
        return insets
    }
}
