/*
 * Tracks a drag gesture on owner. startDrag, prepareFling and resetPressState each reuse or lazily
 * create one state object and store it in currentState. onDragStart and onDragMove feed pointer
 * events to the velocity tracker and dispatch events to the host. onDragStart must run before
 * onDragMove reaches its tracking branch, because onDragStart is the only place velocityTracker is
 * created. Moves of the host in root coordinates are summed into accumulatedDelta, and the last
 * three deltas are averaged before each move event is dispatched.
 */
package app.callbacks3

import app.collection.CollectionErrors
import app.common.MultiTypeHandler
import app.geometry.OffsetMath
import app.input.DragEvent
import app.input.PointerInput
import app.media.SampleBuffer
import app.media.SampleQueue
import app.node.NodeUtils
import app.pointer.PointerKind
import app.scaffold.ScrollerState
import app.util.ErrorMessages
import executors.ViewUtils
import kotlin.math.abs

/** Packed offset with both coordinates set to NaN, used while no position is known. */
private const val UNSPECIFIED_OFFSET = 9205357640488583168L

/** Number of drag deltas kept for averaging. */
private const val HISTORY_SIZE = 3

class DragGestureHandler(
    val owner: LayoutHost
) {
    var pressState: PressState? = null
    var pointerState: PointerState? = null
    var dragState: DragState? = null
    var flingState: FlingState? = null
    var currentState: ErrorMessages? = null
    var velocityTracker: MultiTypeHandler? = null
    var scrollState: ScrollerState? = null
    /**
     * The host's root position from the previous move or drag start. It starts unspecified, so
     * nothing is accumulated until a position has been recorded.
     */
    var lastPosition: Long = UNSPECIFIED_OFFSET
    val velocityFilter = MotionSamples().apply { queue = SampleQueue() }
    val history = SampleRing().apply { buffer = SampleBuffer() }
    /**
     * Sum of the host's root-position changes seen between moves. onDragStart resets it to zero,
     * and it is passed to each trackPointer call.
     */
    var accumulatedDelta: Long = 0L

    /**
     * Reuses the existing PressState when there is one, so repeated calls allocate at most once.
     * Both paths end with phase NotInitialized and isConsumed false.
     */
    fun resetPressState() {
        val state = pressState ?: PressState().apply {
            phase = PressPhase.NotInitialized
            isConsumed = false
        }.also { pressState = it }

        state.apply {
            phase = PressPhase.NotInitialized
            isConsumed = false
        }

        currentState = state
    }

    fun prepareFling(pointer: PointerInput, time: Long, scroll: ScrollerState) {
        val state = flingState ?: FlingState().apply {
            this.pointer = null
            this.timestamp = Long.MAX_VALUE
        }.also { flingState = it }

        state.apply {
            this.pointer = pointer
            this.timestamp = time
        }

        // Clears the scroller offset given by the caller before the fling state becomes current.
        scroll.offset = 0L
        currentState = state
    }

    fun startDrag(
        pointer: PointerInput,
        time: Long,
        offset: Long = 0L
    ) {
        val currentLayout = owner

        val state = dragState ?: DragState().apply {
            this.pointer = null
            this.timestamp = Long.MAX_VALUE
            this.isStarted = false
        }.also { dragState = it }

        state.apply {
            this.pointer = pointer
            this.timestamp = time
        }

        // An existing ScrollerState is updated in place with the owner's orientation and the given
        // offset. A new one is built from the orientation alone, so offset is not applied on that
        // first call.
        scrollState?.run {
            orientation = currentLayout.orientation
            this.offset = offset
        } ?: run {
            scrollState = ScrollerState(currentLayout.orientation)
        }

        state.isStarted = false
        currentState = state
    }

    /**
     * Throws IllegalArgumentException with this message until onDragStart has created the tracker.
     */
    fun getVelocityTracker(): MultiTypeHandler =
        requireNotNull(velocityTracker) { "Velocity Tracker not initialized." }

    fun onDragMove(pointer: PointerInput, drag: DragEvent, delta: Long) {
        val host = owner
        val currentPosition = NodeUtils.requireCoordinates(host).localToRoot(0L)
        // Adds the host's movement only when a previous position exists and differs from the
        // current one. For example, last (10,20) and now (10,25) adds (0,5) to accumulatedDelta.
        if (!OffsetMath.isEqual(lastPosition, UNSPECIFIED_OFFSET) && !OffsetMath.isEqual(currentPosition, lastPosition)) {
            val moved = OffsetMath.minus(currentPosition, lastPosition)
            accumulatedDelta = OffsetMath.plus(accumulatedDelta, moved)
        }
        lastPosition = currentPosition

        val currentOrientation = host.orientation!!
        // Packed component of the delta along the drag axis
        val mainAxisBits = if (currentOrientation == OrientationEnum.Vertical) delta and 0xffffffffL else delta shr 32
        // For example, a vertical delta with y component -3.5 gives 3.5 and passes the check.
        // Deltas of 2 or less along the axis skip tracking, history and dispatch entirely.
        val velocity = abs(Float.fromBits(mainAxisBits.toInt()))

        if (velocity > 2f) {
            ViewUtils.trackPointer(
                getVelocityTracker(),
                pointer,
                host.orientation,
                drag,
                velocityFilter,
                accumulatedDelta
            )

            val ring = history
            val buffer = ring.buffer
            val size = buffer.size
            // The buffer grows through add until it holds HISTORY_SIZE entries. After that,
            // ring.index picks the slot to replace.
            if (size == HISTORY_SIZE) {
                // Full ring: overwrite the oldest entry
                val index = ring.index
                ring.index = index + 1
                if (index < 0 || index >= size) {
                    CollectionErrors.throwIndexOutOfBounds("Index must be between 0 and size")
                    throw NullPointerException()
                }
                buffer.content[index] = delta
            } else {
                buffer.add(delta)
            }
            // Wraps the write position back to slot 0. For example, after writing slot 2, index 3
            // becomes 0.
            if (ring.index == HISTORY_SIZE) ring.index = 0

            val content = buffer.content
            val count = buffer.size
            // Averages each packed component separately, taking x from the high 32 bits and y from
            // the low 32 bits. For example, x deltas 3, 6 and 9 average to 6.
            var sumX = 0f
            for (i in 0 until count) {
                sumX += Float.fromBits((content[i] shr 32).toInt())
            }
            val averageX = sumX / buffer.size
            var sumY = 0f
            for (i in 0 until buffer.size) {
                sumY += Float.fromBits((buffer.content[i] and 0xffffffffL).toInt())
            }
            val averageY = sumY / buffer.size
            // Repacks the two float averages into one Long with the same layout: x in the high
            // half, y in the low half.
            val average = (averageX.toRawBits().toLong() shl 32) or (averageY.toRawBits().toLong() and 0xffffffffL)

            host.dispatchDragEvent(ChoiceClickListener(average, true))
        }
    }

    fun onDragStart(
        pointer: PointerInput,
        pointer2: PointerInput,
        event: DragEvent,
        offset: Long
    ) {
        // Creates the tracker once with argument 20 and keeps it across later drags.
        if (velocityTracker == null) velocityTracker = MultiTypeHandler(20)
        accumulatedDelta = 0L

        val tracker = getVelocityTracker()
        val host = owner
        ViewUtils.trackPointer(
            tracker,
            pointer,
            host.orientation,
            event,
            velocityFilter,
            accumulatedDelta
        )

        // The drag delta of pointer2 along the host's orientation, minus the offset passed in.
        val adjusted = OffsetMath.minus(ViewUtils.dragDelta(pointer2, host.orientation, event), offset)

        // A start position is recorded and DragStartedEvent is dispatched only when canDrag
        // returns true for PointerKind(1). Otherwise lastPosition keeps its earlier value.
        if (host.canDrag.invoke(PointerKind(1)) as Boolean) {
            lastPosition = NodeUtils.requireCoordinates(host).localToRoot(0L)
            host.dispatchDragEvent(DragStartedEvent(adjusted))
        }

        // Empties the averaging ring, so the first moves of a new drag are not averaged with the
        // previous drag's deltas.
        history.apply {
            index = 0
            buffer.size = 0
        }
    }
}
