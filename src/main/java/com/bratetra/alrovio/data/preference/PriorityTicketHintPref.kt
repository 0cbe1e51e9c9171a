/*
 * Stored through Kotpref delegates, so values persist; the defaults are zero shows and no ticket
 * used.
 */
package com.bratetra.alrovio.data.preference

import com.chibatching.kotpref.KotprefModel

object PriorityTicketHintPref : KotprefModel() {
    /**
     * 表示回数
     */
    var showCount by intPref(0)

    /**
     * ユーザーが優先チケットを使ったことがあるかどうか
     */
    var alreadyUseTicket by booleanPref(false)
}
