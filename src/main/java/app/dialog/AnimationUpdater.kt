package app.dialog

import app.binding.ImageGridBinding

class AnimationUpdater private constructor(val kind: Int, val rate: Float, val thisRef: LevelUpDialogFragment) :
    Function1<Float, Unit> {

    /**
     * The parameter order alone selects kind 0 (scale) or kind 1 (translation).
     */
    constructor(rate: Float, thisRef: LevelUpDialogFragment) : this(0, rate, thisRef)

    constructor(thisRef: LevelUpDialogFragment, rate: Float) : this(1, rate, thisRef)

    override fun invoke(value: Float) {
        if (kind == 0) {
            // Scale grows from rate, the scale set before the animation, at value 0 to 1 at value
            // 1; for example, with rate 0.7 and value 0.5 the scale is 0.85.
            val scale = rate + (1.0f - rate) * value
            val binding: ImageGridBinding = thisRef.binding
            binding.imageOne.let {
                it.scaleY = scale
                it.scaleX = scale
            }
        } else {
            // The caption slides from an offset of rate at value 0 to its resting place at value
            // 1.
            thisRef.binding.captionLayout.translationY = (1.0f - value) * rate
        }
    }
}
