/*
 * Holds the last saved SignUpParamsEntity in memory; each save replaces it, and get wraps the
 * current one.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.SignUpParamsEntity
import n.d.e.n_2
import n.x

/**
 * Предоставляет доступ к переданному параметру
 */
class SignUpRepositoryImpl : SignUpRepository {
    /**
     * Because this is lateinit, calling get before any save throws
     * UninitializedPropertyAccessException.
     */
    lateinit var signUpParams: SignUpParamsEntity

    override fun save(signUpParams: SignUpParamsEntity) {
        this.signUpParams = signUpParams
    }

    override fun get(): x<SignUpParamsEntity> {
        return n_2(signUpParams)
    }
}
