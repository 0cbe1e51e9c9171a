/*
 * Decides when the premium lead shows: openQuestionDetail counts question-detail openings and
 * raises the show flag, while closeGlobalPremiumLead clears flag and count.
 */
package com.bratetra.alrovio.data.preference

import com.chibatching.kotpref.KotprefModel

object HomePref : KotprefModel() {

    /**
     * LP の表示条件を満たしたことを示す
     */
    var globalPremiumLeadShouldShow: Boolean by booleanPref()

    /** LP 表示条件（ 質問詳細画面を表示 ） を満たした回数 **/
    var globalPremiumLeadOpenQuestionDetailCount: Int by intPref(
        default = 4,
    )

    /**
     * 復活表示した回数
     */
    var globalPremiumLeadRevivalCount: Int by intPref(-1)

    fun closeGlobalPremiumLead() {
        globalPremiumLeadOpenQuestionDetailCount = 0
        globalPremiumLeadShouldShow = false
    }

    fun openQuestionDetail() {
        // globalPremiumLeadShouldShow == true の 場合 は LPを表示しているので、
        // これ以上、 globalPremiumLeadOpenQuestionDetailCount に対しては何もしない。
        if (globalPremiumLeadShouldShow) {
            return
        }

        // The default of 4 makes the first opening set the flag at once and move the revival count
        // from -1 to 0. After a close, the fifth opening sets it again.
        if (globalPremiumLeadOpenQuestionDetailCount + 1 >= 5) {
            globalPremiumLeadOpenQuestionDetailCount = 0
            globalPremiumLeadRevivalCount++
            globalPremiumLeadShouldShow = true
        } else {
            globalPremiumLeadOpenQuestionDetailCount++
        }
    }
}
