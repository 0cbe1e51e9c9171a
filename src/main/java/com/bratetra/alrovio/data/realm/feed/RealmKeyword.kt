/*
 * Stores a keyword as a Realm object; defaults give Realm its no-argument constructor.
 */
package com.bratetra.alrovio.data.realm.feed

import io.realm.RealmObject

open class RealmKeyword(
        var id: Long? = 0,
        var name: String? = "",
        var count: Long? = 0,
        var choiced: Boolean = false
): RealmObject()
