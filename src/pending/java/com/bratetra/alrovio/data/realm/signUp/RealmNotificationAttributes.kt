package com.bratetra.alrovio.data.realm.signUp

import io.realm.RealmObject

/**
 * The platform defaults to "android", and the token stays null until one is assigned.
 */
open class RealmNotificationAttributes: RealmObject() {
  var token: String? = null
  var platform: String = "android"
}
