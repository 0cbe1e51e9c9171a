/*
 * Helpers called during composition to keep callbacks in the composer's remembered slots, queue
 * side effects on the current change list and create coroutine scopes tied to the composer's
 * effect context. The remember helpers follow one pattern: a new wrapper is built when the key
 * value changed or the slot still holds the empty sentinel, and otherwise the stored wrapper is
 * reused.
 */
package app.tasks3

import app.alrovio.DeviceIdProvider
import changes.OperationKinds
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

object EffectHelpers {
    val emptyHolder = EffectScope()

    fun rememberFunction(
        value: Any?,
        function: (Any?) -> Any?,
        composer: Composer,
    ) {
        val composer2 = composer.changed(value)
        var rememberedValue = composer.rememberedValue()
        if (composer2 || rememberedValue === ComposerSentinels.empty) {
            rememberedValue = MenuAction(function)
            composer.updateRememberedValue(rememberedValue)
        }
        val cacheCleaner = rememberedValue as MenuAction
    }

    fun rememberEffect(
        composer: Composer,
        value: Any?,
        function: Function2<Any?, Any?, Any?>,
    ) {
        // The effect context is read on every call but captured only when a new CacheCleaner is
        // created.
        val scope = composer.effectCoroutineContext
        val composer2 = composer.changed(value)
        var rememberedValue = composer.rememberedValue()
        if (composer2 || rememberedValue === ComposerSentinels.empty) {
            rememberedValue = CacheCleaner(scope, function)
            composer.updateRememberedValue(rememberedValue)
        }
        val cacheCleaner2 = rememberedValue as CacheCleaner
    }

    fun scheduleSideEffect(
        function: () -> Any?,
        composer: Composer,
    ) {
        val operations = composer.changeListWriter.changeList.operations
        // The side-effect op code is pushed first, and storeLocal then puts the function at index
        // 0 for that operation.
        operations.push(OperationKinds.sideEffect)
        DeviceIdProvider.storeLocal(operations, 0, function)
    }

    /**
     * Returns a [CoroutineScope] bound to the composer's effect context.
     *
     * A [context] that already carries a [Job] yields a scope whose job has failed with an
     * [IllegalArgumentException].
     */
    fun rememberCoroutineScope(
        context: EmptyCoroutineContext,
        composer: Composer,
    ): CoroutineScope {
        val parentJob = context[Job]
        if (parentJob != null) {
            // A failed Job is returned in a scope instead of throwing, so coroutines launched in
            // it are cancelled at once, and composition itself does not crash.
            val job = Job().apply {
                completeExceptionally(
                    IllegalArgumentException(
                        "CoroutineContext supplied to rememberCoroutineScope may not include " +
                            "a parent job"
                    )
                )
            }
            return CoroutineScope(job)
        }
        val composerContext = composer.effectCoroutineContext
        // ComposeCoroutineScope builds its context lazily, so the effect context is not combined
        // with the given context until first use.
        return ComposeCoroutineScope(composerContext, context)
    }
}
