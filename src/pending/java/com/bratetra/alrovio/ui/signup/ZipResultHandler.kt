/*
 * Turns the combined name and email map into sign-up output: on success it saves and emits the
 * updated params; otherwise each failing field is sent to validate.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.SignUpParamsEntity
import n.w

/**
 * Обработчик общего результата проверки
 */
internal class ZipResultHandler(private val parent: NextButtonCheck, private val emitter: w<SignUpParamsEntity>) : Function1<Map<String, Pair<String, Boolean>>, Unit> {
    override fun invoke(result: Map<String, Pair<String, Boolean>>) {
        // A missing key counts as a failure via ?: false; both flags must be true to save.
        if (result.get(parent.nameKey)?.second ?: false && result.get(parent.emailKey)?.second ?: false) {
            val params = parent.useCase.get().f().a() as SignUpParamsEntity
            params.user.email = parent.email
            params.user.name = parent.userName
            parent.useCase.save(params)
            emitter.onNext(params)
            emitter.onCompleted()
            return
        }
        // Example: if the name passes and the email fails, only the email pair reaches validate
        // before completion.
        if (result.get(parent.nameKey) != null && !result.get(parent.nameKey)!!.second) {
            (parent.validate)(result.get(parent.nameKey)!!, parent.nameKey)
        }
        if (result.get(parent.emailKey) != null && !result.get(parent.emailKey)!!.second) {
            (parent.validate)(result.get(parent.emailKey)!!, parent.emailKey)
        }
        emitter.onCompleted()
    }
}
