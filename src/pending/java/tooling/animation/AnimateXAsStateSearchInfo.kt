/*
 * Bundles an animatable, its spec and a tooling override for animation search. Tooling can then
 * build a ComposeAnimation from them, read the label and wrap the animation.
 */
package tooling.animation

import androidx.compose.animation.tooling.ComposeAnimation
import app.messaging.ServiceHolder
import clock.Interceptor
import motion.AnimationSpecification
import motion.EventSource
import preview.AnimateXAsStateComposeAnimation
import preview.AnimationContext
import preview.ToolingState
import state.OverrideHolder

internal data class AnimateXAsStateSearchInfo(
    val animatable: EventSource,
    val animationSpec: AnimationSpecification,
    val toolingOverride: OverrideHolder
) : DeleteStripesTask {

    /**
     * Holds the same reference as animatable, not a copy; getAnimatable returns it.
     */
    val animatableCopy = animatable

    override fun toComposeAnimation(): ComposeAnimation? {
        // Null when the tooling API is unavailable or the animatable has no current value. The
        // override value must be a ToolingState, or the cast throws.
        return if (AnimateXAsStateComposeAnimation.apiAvailable && animatable.currentValue() != null) {
            AnimateXAsStateComposeAnimation(toolingOverride.value as ToolingState, animationSpec, animatable)
        } else {
            null
        }
    }

    override fun getAnimatable(): Any {
        return animatableCopy
    }

    override fun getLabel(): String? {
        return animatable.label
    }

    override fun wrapAnimation(
        animation: ComposeAnimation,
        animType: AnimationContext
    ): Interceptor {
        // The cast requires an AnimateXAsStateComposeAnimation, such as toComposeAnimation builds.
        return ServiceHolder(animation as AnimateXAsStateComposeAnimation)
    }
}
