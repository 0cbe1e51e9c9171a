/*
 * Holds shared animation constants and builds animation values and specs from bitmask-selected
 * defaults. It also keeps one remembered animation state in step with a transition across
 * composition passes. The fields are fixed at load: four positive- and four negative-infinity
 * values of one to four components, a 91-slot float array, and nine converter pairs.
 * rememberAnimatedValue creates or reuses a FieldValidState, then calls updateTransitionState,
 * then registers a disposable effect, all on the same composer. The two remembered slots it reads
 * must come in the same order on every pass.
 */
package app.async

import executor.DialogHelper
import app.snapshot.MergePaths
import app.tasks3.Composer
import app.tasks3.ComposerSentinels
import app.tasks3.EffectHelpers
import app.tasks3.StateValue

object AnimationUtil {
    @JvmField
    val posInfinity1: AfState = AfState(Float.POSITIVE_INFINITY)

    @JvmField
    val posInfinity2: FloatPoint = FloatPoint(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)

    @JvmField
    val posInfinity3: LoadingParamInitializer = LoadingParamInitializer(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)

    @JvmField
    val posInfinity4: SearchViewModel = SearchViewModel(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)

    @JvmField
    val negInfinity1: AfState = AfState(Float.NEGATIVE_INFINITY)

    @JvmField
    val negInfinity2: FloatPoint = FloatPoint(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)

    @JvmField
    val negInfinity3: LoadingParamInitializer = LoadingParamInitializer(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)

    @JvmField
    val negInfinity4: SearchViewModel = SearchViewModel(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)

    @JvmField
    val curveSamples: FloatArray = FloatArray(91)

    @JvmField
    val pairConverter0: ConverterPair = ConverterPair(ChannelSignalLambda(0), ChannelSignalLambda(17))

    @JvmField
    val pairConverter1: ConverterPair = ConverterPair(ChannelSignalLambda(1), ChannelSignalLambda(2))

    @JvmField
    val pairConverter2: ConverterPair = ConverterPair(ChannelSignalLambda(3), ChannelSignalLambda(4))

    @JvmField
    val pairConverter3: ConverterPair = ConverterPair(ChannelSignalLambda(5), ChannelSignalLambda(6))

    @JvmField
    val pairConverter4: ConverterPair = ConverterPair(ChannelSignalLambda(7), ChannelSignalLambda(8))

    @JvmField
    val pairConverter5: ConverterPair = ConverterPair(ChannelSignalLambda(9), ChannelSignalLambda(10))

    @JvmField
    val pairConverter6: ConverterPair = ConverterPair(ChannelSignalLambda(11), ChannelSignalLambda(12))

    @JvmField
    val pairConverter7: ConverterPair = ConverterPair(ChannelSignalLambda(13), ChannelSignalLambda(14))

    @JvmField
    val pairConverter8: ConverterPair = ConverterPair(ChannelSignalLambda(15), ChannelSignalLambda(16))

    @JvmStatic
    fun createFloatSpring(value: Float): ActivityCallback {
        // The converter is always pairConverter0 and the last argument is always 0.01f; only the
        // value varies.
        return ActivityCallback(value, pairConverter0, 0.01f)
    }

    @JvmStatic
    fun createTweenSpec(mask: Int, visibilityThreshold: Any?): DeleteAttachmentDialog {
        // bit 2 selects the default second argument, bit 4 clears the threshold
        val duration = if ((mask and 2) != 0) 1500f else 400f
        // Worked example: mask 6 has both bits set, giving duration 1500f and a null threshold;
        // mask 0 gives 400f and keeps the caller's threshold.
        val threshold = if ((mask and 4) != 0) null else visibilityThreshold

        return DeleteAttachmentDialog(1f, duration, threshold)
    }

    @JvmStatic
    fun createRepeatSpec(iterations: Int, mask: Int, easing: Easing?): RepeatSpec {
        // With bit 4 set the caller's easing is ignored, even if it is non-null, and
        // LinearInterpolator.interpolations is used; the second RepeatSpec argument is always 0.
        val dragState = if ((mask and 4) != 0) LinearInterpolator.interpolations else easing

        return RepeatSpec(iterations, 0, dragState)
    }

    @JvmStatic
    fun createFloatAnimation(value: Float, mask: Int): CameraHelper {
        // Bit 2 forces the value placed in the AfState to 0f; otherwise it carries the given
        // value, while both long fields start at Long.MIN_VALUE.
        val velocity = if ((mask and 2) != 0) 0f else value
        return CameraHelper(pairConverter0, 0f, AfState(velocity), Long.MIN_VALUE, Long.MIN_VALUE, false)
    }

    @JvmStatic
    fun createVectorInstance(vector: ProductType): ProductType {
        // The cast assumes newVector returns a ProductType; any other type throws
        // ClassCastException.
        return vector.newVector() as ProductType
    }

    @JvmStatic
    fun copyVector(vector: ProductType): ProductType {
        // Copies by index up to the new vector's size, so the source must allow get for every
        // index below that size.
        val copy = createVectorInstance(vector)
        val size = copy.size()
        for (index in 0 until size) {
            copy.set(vector.get(index), index)
        }
        return copy
    }

    @JvmStatic
    fun updateTransitionState(
        transition: SignUpViewModel,
        animation: FieldValidState,
        initialValue: Any?,
        targetValue: Any?,
        animationSpec: SnapshotHandle,
        composer: Composer,
        changed: Int
    ) {
        // Every argument owns a 3-bit slot in changed and dirty: transition 0x7, animation 0x70,
        // initialValue 0x380, targetValue 0x1c00, animationSpec 0xe000. When the caller leaves a
        // slot zero, the composer compares the argument and sets the slot's higher bit if it
        // changed or its lower bit if not.
        composer.startRestartGroup(867041821)
        // dirty collects which arguments changed since the previous pass
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(transition)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(animation)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            // The 0x200 bit, like 0x1000 and 0x8000 below, selects an instance comparison instead
            // of an equality comparison for that argument.
            val initialChanged = if ((changed and 0x200) == 0) composer.changed(initialValue) else composer.changedInstance(initialValue)
            dirty = dirty or if (initialChanged) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            val targetChanged = if ((changed and 0x1000) == 0) composer.changed(targetValue) else composer.changedInstance(targetValue)
            dirty = dirty or if (targetChanged) 2048 else 1024
        }
        if ((changed and 0x6000) == 0) {
            val specChanged = if ((changed and 0x8000) == 0) composer.changed(animationSpec) else composer.changedInstance(animationSpec)
            dirty = dirty or if (specChanged) 16384 else 8192
        }

        // Example: if no argument changed, dirty is 2|16|128|1024|8192 = 9362, so dirty and 0x2493
        // equals 9362 and the second argument is false. If only the transition changed, dirty is
        // 9364, the masked value is 9360, and the argument is true.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            // While seeking, target and spec are stored, and the animation is rebuilt only when
            // its current initial or target value differs from the one passed in.
            if (transition.isSeeking()) {
                (animation.targetValueState as StateValue).setValue(targetValue)
                (animation.animationSpecState as StateValue).setValue(animationSpec)

                if (animation.currentAnimation().initialValue != initialValue || animation.currentAnimation().targetValue != targetValue) {
                    animation.updateAnimation(initialValue, false)
                }
            } else {
                // A still-initial animation with a null target is left untouched.
                val isTargetChanged: Boolean = !animation.isInitial || targetValue != null

                if (isTargetChanged) {
                    // The block runs when the stored target differs from the new one or
                    // seekFraction is not -1; it ends by writing -1 to fractionState.
                    if (((animation.targetValueState as StateValue).value != targetValue
                                || animation.seekFraction() != -1.0f
                                )
                    ) {
                        (animation.targetValueState as StateValue).setValue(targetValue)
                        (animation.animationSpecState as StateValue).setValue(animationSpec)
                        // When seekFraction is -3 the animation starts from the target itself;
                        // otherwise it starts from the current value. The snap flag is passed
                        // negated.
                        animation.updateAnimation(
                            if (animation.seekFraction() == -3.0f) targetValue else (animation.valueState as StateValue).value,
                            !((animation.snapState as StateValue).value as Boolean)
                        )
                        val isNewAnimation = animation.seekFraction() == -3.0f
                        (animation.snapState as StateValue).setValue(isNewAnimation)

                        // A non-negative fraction is scaled by the duration; for example, 0.5 of a
                        // 300,000,000 ns animation samples the value at 150,000,000 ns.
                        if (animation.seekFraction() >= 0.0f) {
                            val castedPlayTime = animation.currentAnimation().durationNanos()
                            val playTimeNanos = (animation.seekFraction() * castedPlayTime).toLong()
                            (animation.valueState as StateValue).setValue(animation.currentAnimation().valueAtTime(playTimeNanos))
                        } else if (animation.seekFraction() == -3.0f) {
                            (animation.valueState as StateValue).setValue(targetValue)
                        }

                        animation.isInitial = false
                        animation.fractionState.setFloatValue(-1.0f)
                    }
                }
            }
        } else {
            composer.skipToGroupEnd()
        }

        // The restart block captures the original changed mask, not dirty, so a restarted pass
        // recomputes every slot.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = TransitionStateRestarter(transition, animation, initialValue, targetValue, animationSpec, changed, 0)
        }
    }

    @JvmStatic
    fun rememberAnimatedValue(
        transition: SignUpViewModel,
        initial: Any?,
        target: Any?,
        animationSpec: SnapshotHandle,
        vectorConverter: ConverterPair,
        composer: Composer
    ): FieldValidState {
        val transitionChanged = composer.changed(transition)
        var remembered = composer.rememberedValue()
        val empty = ComposerSentinels.empty
        // A new state is built on the first pass, when the slot still holds the empty sentinel, or
        // when the transition has changed; otherwise the remembered one is reused.
        if (transitionChanged || remembered === empty) {
            val snapshot: MergePaths? = DialogHelper.currentSnapshot()
            val readObserver = snapshot?.readObserver()
            // The current snapshot is switched before construction and restored in the finally
            // block, even if the converter or constructor throws.
            val previousSnapshot = DialogHelper.makeCurrent(snapshot)

            val created = try {
                // The vector takes its shape from the target through the converter and is then
                // reset before it is handed to the new state.
                val value = vectorConverter.toVector.invoke(target) as ProductType
                value.reset()
                FieldValidState(
                    transition,
                    initial,
                    value,
                    vectorConverter
                )
            } finally {
                DialogHelper.restoreCurrent(snapshot, previousSnapshot, readObserver)
            }
            composer.updateRememberedValue(created)
            remembered = created
        }

        val animation = remembered as FieldValidState

        // Passing 0 leaves every slot of changed empty, so updateTransitionState compares all five
        // arguments itself.
        updateTransitionState(transition, animation, initial, target, animationSpec, composer, 0)
        val stateChanged = composer.changed(transition) or composer.changed(animation)
        var effect = composer.rememberedValue()
        // The effect is rebuilt when the transition or the animation changes; the or operator
        // makes both changed calls run, keeping the composer's comparison slots in order.
        if (stateChanged || effect === empty) {
            effect = ContinuationDispatcher(transition, animation)
            composer.updateRememberedValue(effect)
        }
        EffectHelpers.disposableEffect(animation, effect as (Any?) -> Any?, composer)
        return animation
    }
}
