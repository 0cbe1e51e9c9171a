package com.bratetra.alrovio.data.preference

import com.chibatching.kotpref.KotprefModel as d_2

object PriorityTicketHintPref : d_2() {
    /**
     * 表示回数
     */
    var showCount by intPref(0)

    /**
     * ユーザーが優先チケットを使ったことがあるかどうか
     */
    var alreadyUseTicket by booleanPref(false)
}
