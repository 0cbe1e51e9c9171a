/*
 * Realm-stored record pairing an id with a question id; the zero defaults give Realm the
 * no-argument constructor it requires.
 */
package com.bratetra.alrovio.data.realm.questiondetail

import io.realm.RealmObject

open class RealmCylaVanNotificationHistory(
    var id: Long = 0,
    var questionId: Long = 0
) : RealmObject()
