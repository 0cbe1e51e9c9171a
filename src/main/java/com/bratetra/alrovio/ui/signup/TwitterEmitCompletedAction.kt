/*
 * Forwards completion to an emitter of nullable SignUpParamsEntity, as the Twitter-path
 * counterpart of EmitCompletedAction.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.SignUpParamsEntity
import rx.Emitter

/**
 * Сообщаем о завершении проверки имени
 */
internal class TwitterEmitCompletedAction(private val emitter: Emitter<SignUpParamsEntity?>) : () -> Unit {
    override fun invoke() {
        emitter.onCompleted()
    }
}
