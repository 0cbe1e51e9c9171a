package com.bratetra.alrovio.data.realm.signUp

import io.realm.RealmObject

/**
 * Realm model classes are declared open; the default opts a new record into info mail.
 */
open class RealmMailSettingAttributes: RealmObject() {
  var info: Boolean = true
}
