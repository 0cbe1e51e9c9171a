package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.SignUpParamsEntity
import rx.Emitter

/**
 * Обрабатываем сигнал о завершении доп. проверок после валидации
 */
internal class EmitCompletedAction(private val emitter: Emitter<SignUpParamsEntity>) : () -> Unit {
    override fun invoke() {
        // Runs when the zipped stream finishes, and completes the outer stream.
        emitter.onCompleted()
    }
}
