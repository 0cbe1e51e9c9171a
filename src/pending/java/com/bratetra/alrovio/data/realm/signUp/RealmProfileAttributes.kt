package com.bratetra.alrovio.data.realm.signUp

import io.realm.RealmObject

/**
 * interfaceId defaults to "1" and timezone to empty until the profile is filled in.
 */
open class RealmProfileAttributes : RealmObject() {

    var interfaceId: String = "1"
    var timezone: String = ""
}
