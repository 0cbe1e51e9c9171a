/*
 * Acts on the Twitter name availability result: a passing flag writes the name into the stored
 * params, saves them and emits them, while a failing one goes to validate. It emits no completion
 * itself.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.SignUpParamsEntity
import n.w

/**
 * Обработчик результата валидации
 */
internal class TwitterNameResultHandler(private val parent: TwitterNextButtonCheck, private val emitter: w<SignUpParamsEntity?>) : Function1<Pair<String, Boolean>, Unit> {
    override fun invoke(result: Pair<String, Boolean>) {
        if (result.second) {
            val params = parent.useCase.get().f().a() as SignUpParamsEntity
            params.user.name = parent.userName
            parent.useCase.save(params)
            emitter.onNext(params)
        } else {
            parent.validate(result)
        }
    }
}
