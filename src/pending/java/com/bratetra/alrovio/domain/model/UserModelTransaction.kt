package com.bratetra.alrovio.domain.model

import io.realm.ab

/**
 * for Realm func with lambda expressions
 */
internal class UserModelTransaction(private val function: ab.() -> Any) : ab.a_2 {
    /**
     * Lets a lambda with the realm as receiver run as the transaction body.
     */
    override fun execute(realm: ab) {
        realm.function()
    }
}
