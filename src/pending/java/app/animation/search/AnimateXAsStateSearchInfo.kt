/*
 * Wraps an animatable with its spec and tooling override as animation search info, converting it
 * to a ComposeAnimation only when the tooling supports it and a current value exists, and wrapping
 * that animation in an adapter.
 */
package app.animation.search

import androidx.compose.animation.tooling.ComposeAnimation
import app.animation.adapter.AnimationAdapter
import app.async.AsyncValue
import app.async.ImageRequest2
import app.lambda.ComposeAnimationImpl
import app.lambda.ToolingSpec
import app.signup.AnswerMapFunction
import app.state.TaggedHolder
import app.tooling.AnswerParamsMapFunction

data class AnimateXAsStateSearchInfo(
    val animatable: AsyncValue,
    val animationSpec: ImageRequest2,
    val toolingOverride: AnswerParamsMapFunction,
) : AnimationSearchInfo {

    override val label: String
        get() = animatable.label
    override val value = animatable

    override fun toComposeAnimation(): ComposeAnimation? {
        // Returns null when ComposeAnimationImpl is unsupported or the animatable has no current
        // value; otherwise toolingOverride.source must be a ToolingSpec or the cast throws.
        return if (ComposeAnimationImpl.supported && animatable.current != null) {
            ComposeAnimationImpl(
                toolingOverride.source as ToolingSpec,
                animationSpec,
                animatable,
            )
        } else {
            null
        }
    }

    override fun createAdapter(animationInfo: ComposeAnimation, mapFunction: AnswerMapFunction): AnimationAdapter {
        // animationInfo must be a ComposeAnimationImpl, such as toComposeAnimation returns, or the
        // cast throws.
        return TaggedHolder(animationInfo as ComposeAnimationImpl)
    }
}
