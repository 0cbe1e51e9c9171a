/*
 * Gson response whose validated flag stays null when the JSON omits it.
 */
package com.bratetra.alrovio.data.entity

class DeleteMembershipResponseEntity {
    // JSONから解析したデータを格納するための変数
    var validated: Boolean? = null
}
