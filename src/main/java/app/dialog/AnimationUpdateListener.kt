/*
 * Writes one animated float onto one property of the level-up dialog's images or caption, so each
 * animator drives a single visual change. The step number fixed at construction chooses which
 * property, or pair of properties, receives every value.
 */
package app.dialog

class AnimationUpdateListener(private val fragment: LevelUpDialogFragment,
                              private val step: Int) : (Float) -> Unit {

    override fun invoke(value: Float) {
        when (step) {
            0 -> fragment.binding.imageThree.translationY = value
            1 -> {
                fragment.binding.imageThree.scaleY = value
                fragment.binding.imageThree.alpha = value

            }
            2 -> fragment.binding.imageOne.alpha = value
            // Step 3 treats the value as a fraction of a 175-degree turn, so 0.5 gives 87.5
            // degrees; the other steps write the value unchanged.
            3 -> fragment.binding.imageTwo.rotation = 175f * value
            4 -> fragment.binding.imageTwo.alpha = value
            5 -> fragment.binding.imageFive.translationY = value
            6 -> fragment.binding.imageFour.translationX = value
            7 -> fragment.binding.imageFour.translationY = value
            8 -> {
                fragment.binding.imageFour.scaleX = value
                fragment.binding.imageFour.scaleY = value
            }
            9 -> fragment.binding.imageFour.alpha = value
            10 -> fragment.binding.imageFive.alpha = value
            else -> {
                // Any step outside 0 to 10, such as the 11 used by the intro sequence, fades the
                // caption layout.
                fragment.binding.captionLayout.alpha = value
            }
        }
    }
}
