package com.bratetra.alrovio.data.preference

import ub.d_2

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
