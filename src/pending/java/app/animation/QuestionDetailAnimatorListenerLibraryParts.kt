package app.animation

// Library parts of the R8-merged QuestionDetailAnimatorListener, moved here as they stood: kind 0,
// the progress ring's animator listener (CircularProgressDrawable and its Ring), which no own file
// constructs. This file stays out of the build.

import android.animation.Animator

class QuestionDetailAnimatorListenerLibraryParts private constructor(
    @JvmField val kind: Int,
    @JvmField val owner: Any,
    @JvmField val state: Any
) {

    /**
     * Kind 0 keeps the task as owner and the ring as state; only repeat and start do anything for
     * this kind.
     */
    constructor(suspendTask: SuspendTask, deleteStripesTask: DeleteStripesTask) : this(0, suspendTask, deleteStripesTask)

    private fun handleStart(animator: Animator) {
        when (kind) {
            // Every start resets the rotation count to zero, so the count only covers repeats
            // since the most recent start.
            0 -> (owner as SuspendTask).rotationCount = 0.0f
        }
    }

    private fun handleRepeat(animator: Animator) {
        when (kind) {
            0 -> {
                val task = owner as SuspendTask
                val ring = state as DeleteStripesTask
                // The transformation is applied at 1.0 first, so the ring's trims and rotation
                // hold their end-of-cycle values before they are copied into the starting fields.
                task.applyTransformation(1.0f, ring, true)
                ring.startingStart = ring.startTrim
                ring.startingEnd = ring.endTrim
                ring.startingRotation = ring.rotation
                // Colors wrap around; with 3 colors, index 2 goes back to 0. An empty colors list
                // makes the modulo throw ArithmeticException.
                ring.setColorIndex((ring.colorIndex + 1) % ring.colors.size)
                // The flag is cleared before the restart, so the next repeat counts a rotation
                // instead of restarting again.
                if (task.finishing) {
                    task.finishing = false
                    animator.cancel()
                    animator.setDuration(1332)
                    animator.start()
                    if (ring.showArrow) {
                        ring.showArrow = false
                    }
                } else {
                    task.rotationCount += 1.0f
                }
            }
        }
    }
}
