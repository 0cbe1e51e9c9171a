/*
 * Places a display item during layout, or prunes stale slots from an object map, depending on the
 * branch number. Branch 0 shifts the item along one axis by a clamped scroll amount. Branch 1
 * walks the map's control groups and drops slots whose stored hash differs from the index. Every
 * other branch, including the one set by the three-argument constructor, measures text and places
 * the item vertically. Each branch casts p1 to the type it expects, so a mismatched argument
 * throws ClassCastException.
 */
package app.coroutines

import app.adapter.AdapterUtils
import app.engine.Axis
import app.placement.ClickEvent
import app.placement.DisplayItem
import app.scatter.ObjectMap
import app.state.CompositionRef
import app.state.Entry
import app.state.SearchBinder
import app.state.WritableState
import app.textinput.ScopeOwner
import app.textinput.SizeInfo
import app.textinput.TextLayoutHelper
import kotlin.Unit
import kotlin.jvm.internal.Intrinsics

/**
 * One-argument lambda whose body is selected by [branch].
 */
class SwitchLambda1(
    @JvmField val extra: Any?,
    @JvmField val index: Int,
    @JvmField val captured: Any?,
    @JvmField val branch: Int,
) : Function1<Any?, Any?> {

    companion object {
        private const val DEFAULT_BRANCH = 2
    }

    /**
     * Stores the owner as extra and the item as captured, which is the order in which the default
     * branch casts them back.
     */
    constructor(owner: ScopeOwner, state: DisplayItem, index: Int) : this(owner, index, state, DEFAULT_BRANCH)

    override fun invoke(p1: Any?): Any? = when (branch) {
        0 -> {
            val holder = extra as ViewHolderState
            val item = captured as DisplayItem
            val gesture = p1 as ClickEvent
            var dist = holder.scrollValue.get()
            // The scroll value is clamped to the range 0..index before it is negated. A value of
            // 30 with index 20 moves the item by -20, and a value of -5 does not move it.
            if (dist < 0) dist = 0
            val moved = -(if (dist <= index) dist else index)
            // reverseLayout picks the axis: true moves the item vertically by moved, false moves
            // it horizontally.
            val positive = holder.reverseLayout
            val dx = if (positive) 0 else moved
            val dy = if (!positive) 0 else moved
            // The placement flag is set only around the placeRelative call and is cleared right
            // after it.
            gesture.inPlacement = true
            ClickEvent.placeRelative(gesture, item, dx, dy)
            gesture.inPlacement = false
            Unit
        }

        1 -> {
            val binder = extra as SearchBinder
            val map = captured as ObjectMap
            val receiver = p1 as CompositionRef?
            if (binder.index == index && Intrinsics.areEqual(map, binder.key) && receiver is WritableState) {
                // Nothing is pruned unless the binder still carries this index, its key equals
                // this map, and the receiver is a WritableState.
                val keys = map.keys
                var i = keys.size - 2
                if (i >= 0) {
                    var pos = 0
                    // Walk the 8-slot control groups and visit every occupied slot
                    while (true) {
                        var group = keys[pos]
                        val candidate = group.inv() shl 7 and group and -0x7f7f7f7f7f7f7f80L
                        if (candidate != -9187201950435737472L) {
                            // The last group, where pos equals i, scans 7 slots because
                            // (0).inv().ushr(31) is 1. Every earlier group scans 8, and the loop
                            // ends after the first group that scans fewer.
                            val slots = 8 - (pos - i).inv().ushr(31)
                            for (j in 0 until slots) {
                                // A slot is handled only when the low byte of the current group is
                                // below 128. The group is shifted right by 8 after each slot.
                                if (group and 255L < 128L) {
                                    val idx = (pos shl 3) + j
                                    val slot = map.values[idx]
                                    // A slot whose stored hash differs from index is stale. Its
                                    // scope is removed from the receiver's observations, and the
                                    // slot is then removed from the map. An Entry slot also loses
                                    // its derived observation, unless the observations still
                                    // contain it, and is dropped from the binder's derivedStates.
                                    val mismatch = map.hashes[idx] != index
                                    if (mismatch) {
                                        val wr = receiver as WritableState
                                        val names = wr.observations
                                        AdapterUtils.removeScope(names, slot, binder)
                                        if (slot is Entry) {
                                            val en = slot as Entry
                                            if (!names.contains(en)) {
                                                AdapterUtils.removeDerived(wr.derivedObservations, en)
                                            }
                                            binder.derivedStates?.remove(slot)
                                        }
                                    }
                                    if (mismatch) {
                                        map.remove(idx)
                                    }
                                }
                                group = group shr 8
                            }
                            if (slots != 8) break
                        }
                        if (pos == i) break
                        pos++
                    }
                }
            }
            Unit
        }

        else -> {
            val owner = extra as ScopeOwner
            val item = captured as DisplayItem
            val gate = p1 as ClickEvent
            val width = owner.cursor
            val offset = owner.scroller
            val alignment = owner.transform
            val sizeFn = owner.layoutProvider.invoke() as SizeInfo?
            val measurement = TextLayoutHelper.measure(gate, width, alignment, sizeFn?.value, false, item.width)
            offset.update(Axis.Vertical, measurement, index, item.height)
            // The scroller's position is negated and rounded, so a position of 12.6 places the
            // item at y = -13; x is always 0.
            val target = -offset.position()
            val rounded = Math.round(target)
            ClickEvent.place(gate, item, 0, rounded)
            Unit
        }
    }
}
