package app.dialog

/**
 * A [Runnable] that runs one step of the point animation sequence.
 */
class PointAnimationStep : Runnable {

    private val host: PointAnimationDialog
    private val step: Int

    constructor(host: PointAnimationDialog, step: Int) {
        this.host = host
        this.step = step
    }

    /**
     * PointAnimationDialog.onStart schedules steps 0 to 3. Step 3 schedules step 4 for 150 ms
     * later, and step 4 falls to else and dismisses the dialog.
     */
    override fun run() {
        when (step) {
            0 -> {
                // Pulse and fade in the first image
                host.binding!!.let {
                    host.springPulse(70.0, 7.0, it.firstImage)
                    host.bounceIn(it.firstImage)
                }
            }

            1 -> {
                // Fade in the second image
                host.binding!!.let {
                    host.bounceIn(it.secondImage)
                }
            }

            2 -> {
                // Pulse and fade in the number
                host.binding!!.let {
                    host.springPulse(70.0, 7.0, it.text)
                    host.bounceIn(it.text)
                }
            }

            3 -> {
                // Stop running animations, then shrink and fade out every view
                for (animation in host.animators) {
                    animation.cancel()
                }

                // Once the running springs are cancelled they are dropped, so the list holds only
                // the exit springs added below.
                host.animators.clear()

                host.binding!!.let {
                    host.springTo(it.thirdImage, 0.2f)
                    host.springTo(it.fourthImage, 0.2f)
                    host.springTo(it.firstImage, 0.2f)
                    host.springTo(it.secondImage, 1.0f)
                    host.springTo(it.text, 0.1f)
                }

                host.runDelayed(150, PointAnimationStep(host, 4))
            }

            else -> host.dialog?.dismiss()
        }
    }
}
