/*
 * A one-argument function whose behaviour depends on id, and whose target, owner and index mean
 * different things in each branch. Id 0 places a child offset by a scroll value clamped to the
 * range 0 to index. Id 1 removes tracked instances whose recorded token differs from the scope's
 * current one. Every other id, including 2 from the secondary constructor, positions a child
 * vertically so that the cursor area stays in view.
 */
package app.compose.node

import app.callbacks3.OrientationEnum
import app.coroutine.CursorGeometry
import app.coroutine.LayoutHolder
import app.coroutine.ScrollLayoutState
import app.coroutines3.DerivedValue
import app.coroutines3.TrackingComposition
import app.coroutines3.TrackingScope
import collection.ObjectIntTable
import multimap.MultiMaps
import placement.Placeable
import placement.PlacementScope

public class MultiCaseFunction(
    public val target: Any?,
    public val index: Int,
    public val owner: Any?,
    public val id: Int,
) : Function1<Any?, Any?> {

    /**
     * Fixes id to 2, which lands in the else branch, and stores the Placeable as owner.
     */
    public constructor(target: ScrollLayoutState, owner: Placeable, index: Int) : this(target, index, owner, 2)

    override fun invoke(p1: Any?): Any? {
        when (this.id) {
            0 -> {
                val node = this.target as ScrollLayoutNode
                val placeable = this.owner as Placeable
                val scope = p1 as PlacementScope
                var scroll = node.scrollState.currentValue()
                if (scroll < 0) {
                    scroll = 0
                }
                // The scroll value is clamped to the range 0 to index and negated. With index 200,
                // a scroll of 250 gives an offset of -200, and a scroll of -5 gives 0.
                val offset = -(if (scroll <= this.index) scroll else this.index)
                val vertical = node.isVertical
                val x = if (vertical) 0 else offset
                val y = if (!vertical) 0 else offset
                // The flag is true only during this one placement call and is reset right after.
                scope.inMotionFrame = true
                PlacementScope.placeInFrame(scope, placeable, x, y)
                scope.inMotionFrame = false
                return Unit
            }

            1 -> {
                val scope = this.target as TrackingScope
                val instances = this.owner as ObjectIntTable
                val composition = p1
                // The branch does nothing unless the current token equals index, the table is
                // still the scope's tracked set, and p1 is a TrackingComposition.
                if (scope.currentToken == this.index && instances == scope.trackedInstances &&
                    composition is TrackingComposition
                ) {
                    // walks the table's metadata in groups of eight slots and drops entries of other tokens
                    val metadata = instances.metadata
                    // Groups 0 through lastGroup are visited, so a metadata array shorter than two
                    // words skips the loop.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // A group is skipped only when this bit test finds no slot that could
                            // be occupied. Each byte is still checked on its own below.
                            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Gives 8 for every group before the last. For the last group,
                                // group - lastGroup is 0, its inv is -1, and -1 ushr 31 is 1, so
                                // count is 7.
                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // A low byte under 128 marks an occupied slot, whose entry
                                    // index is group × 8 + slot.
                                    if ((word and 0xffL) < 128L) {
                                        val entry = (group shl 3) + slot
                                        val instance = instances.keys[entry]
                                        val remove = instances.values[entry] != this.index
                                        if (remove) {
                                            val observations = composition.observations
                                            // Drops this scope as an observer of the stale
                                            // instance. A derived value that no one else observes
                                            // also leaves derivedStates and the scope's dependency
                                            // set.
                                            MultiMaps.removeEntry(observations, instance, scope)
                                            if (instance is DerivedValue) {
                                                if (!observations.containsKey(instance)) {
                                                    MultiMaps.removeKey(composition.derivedStates, instance)
                                                }
                                                val dependencies = scope.trackedDependencies
                                                dependencies?.remove(instance)
                                            }
                                        }
                                        if (remove) {
                                            // The entry is removed only after the observation
                                            // bookkeeping above has used its key.
                                            instances.removeValueAt(entry)
                                        }
                                    }
                                    word = word shr 8
                                }
                                // Only the final group has a count below 8, so this exits after
                                // it.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                }
                return Unit
            }

            else -> {
                val layout = this.target as ScrollLayoutState
                val placeable = this.owner as Placeable
                val scope = p1 as PlacementScope
                val cursorOffset = layout.cursorOffset
                val scroller = layout.scrollerPosition
                val transformedText = layout.transformedText
                // The layout result may be null when the provider has none, and it is passed on as
                // null.
                val holder = layout.textLayoutProvider.invoke() as LayoutHolder?
                val cursorRect = CursorGeometry.cursorRect(
                    scope,
                    cursorOffset,
                    transformedText,
                    holder?.layoutResult,
                    false,
                    placeable.width
                )
                // The scroller is updated from the cursor rectangle, index and child height before
                // its offset is read for placement.
                scroller.update(OrientationEnum.Vertical, cursorRect, this.index, placeable.height)
                // The negated offset is rounded to whole pixels: an offset of 12.6 places the
                // child at y = -13.
                PlacementScope.placeRelative(scope, placeable, 0, Math.round(-scroller.offset()))
                return Unit
            }
        }
    }
}
