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
            // Scale grows from 1 - rate at value 0 to 1 at value 1; for example, with rate 0.5 and
            // value 0.2 the scale is 0.6.
            val scale = 1.0f - ((1.0f - value) * rate)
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
