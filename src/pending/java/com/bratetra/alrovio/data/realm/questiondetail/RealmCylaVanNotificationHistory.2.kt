package com.bratetra.alrovio.data.realm.questiondetail

import h.d.RealmObject

/**
 * Open, with every field defaulted, so Realm can subclass and instantiate it.
 */
open class RealmCylaVanNotificationHistory(
        var id: Long = 0L,
        var questionId: Long = 0L
) : RealmObject()
